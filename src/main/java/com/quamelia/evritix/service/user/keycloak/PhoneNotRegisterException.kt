package com.quamelia.evritix.service.user.keycloak

/**
 * Phone number not registered (PHONE_1202)
 */
class PhoneNotRegisterException(
    message: String,
    cause: Throwable? = null
) : PhoneBindException(KeycloakErrorCodes.PHONE_NUMBER_NOT_REGISTER, message, cause)
