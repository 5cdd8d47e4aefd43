package com.quamelia.evritix.service.user.keycloak

/**
 * Phone number already exists/bound (PHONE_1201)
 */
class PhoneBoundException(
    message: String,
    cause: Throwable? = null
) : PhoneBindException(KeycloakErrorCodes.PHONE_NUMBER_ALREADY_EXISTS, message, cause)
