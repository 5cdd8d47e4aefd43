package com.quamelia.evritix.service.user.keycloak

/**
 * Bearer token parse error (KC_1200)
 */
class BearerTokenParseException(
    message: String,
    cause: Throwable? = null
) : AuthenticationException(KeycloakErrorCodes.BEARER_TOKEN_PARSE_ERROR, message, cause)
