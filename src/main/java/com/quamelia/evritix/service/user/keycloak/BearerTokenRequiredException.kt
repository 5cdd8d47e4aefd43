package com.quamelia.evritix.service.user.keycloak

/**
 * Bearer token is required but not provided (KC_1201)
 */
class BearerTokenRequiredException(
    message: String,
    cause: Throwable? = null
) : AuthenticationException(KeycloakErrorCodes.BEARER_TOKEN_REQUIRED, message, cause)
