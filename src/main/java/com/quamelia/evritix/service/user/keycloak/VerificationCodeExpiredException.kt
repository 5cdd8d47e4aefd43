package com.quamelia.evritix.service.user.keycloak

/**
 * Exception thrown when verification code has expired
 */
class VerificationCodeExpiredException(message: String, cause: Throwable? = null)
    : VerificationCodeException("PHONE_1002", message, cause)
