package com.quamelia.evritix.service.user.keycloak

/**
 * Phone number binding limit exceeded (PHONE_1203)
 */
class PhoneBindLimitException(
    message: String,
    cause: Throwable? = null
) : PhoneBindException(KeycloakErrorCodes.PHONE_NUMBER_BINDING_LIMIT, message, cause)
