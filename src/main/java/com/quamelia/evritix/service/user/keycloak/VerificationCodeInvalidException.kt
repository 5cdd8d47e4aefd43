package com.quamelia.evritix.service.user.keycloak

/**
 * Exception thrown when verification code is invalid
 */
class VerificationCodeInvalidException(message: String, cause: Throwable? = null)
    : VerificationCodeException("PHONE_1001", message, cause)
