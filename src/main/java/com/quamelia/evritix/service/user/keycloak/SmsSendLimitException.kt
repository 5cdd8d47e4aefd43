package com.quamelia.evritix.service.user.keycloak

/**
 * SMS send limit exceeded (PHONE_1003)
 */
class SmsSendLimitException(
    message: String,
    cause: Throwable? = null
) : VerificationCodeException(KeycloakErrorCodes.SMS_SEND_LIMIT, message, cause)
