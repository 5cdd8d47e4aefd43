package com.quamelia.evritix.service.user.keycloak

/**
 * Authentication related errors
 */
open class AuthenticationException(
    error: String,
    message: String,
    cause: Throwable? = null
) : KeycloakException(error, message, cause)
