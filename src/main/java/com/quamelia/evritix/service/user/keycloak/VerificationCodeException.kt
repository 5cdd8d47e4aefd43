package com.quamelia.evritix.service.user.keycloak

/**
 * Exception thrown when verification code validation fails
 */
open class VerificationCodeException(error: String, message: String, cause: Throwable? = null)
    : KeycloakException(error, message, cause)
