package com.quamelia.evritix.service.user.keycloak

/**
 * Bearer token is invalid (KC_1202)
 */
class BearerTokenInvalidException(
    message: String,
    cause: Throwable? = null
) : AuthenticationException(KeycloakErrorCodes.BEARER_TOKEN_INVALID, message, cause)
