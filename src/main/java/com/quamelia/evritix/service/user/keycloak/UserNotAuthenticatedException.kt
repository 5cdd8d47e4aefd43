package com.quamelia.evritix.service.user.keycloak

/**
 * Exception thrown when user is not authenticated
 */
class UserNotAuthenticatedException(message: String, cause: Throwable? = null)
    : AuthenticationException("KC_1203", message, cause)
