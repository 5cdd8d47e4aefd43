package com.quamelia.evritix.service.user.keycloak

/**
 * Parameter format error (KC_1100)
 */
class ParameterFormatException(
    message: String,
    cause: Throwable? = null
) : KeycloakException(KeycloakErrorCodes.PARAMETER_FORMAT_ERROR, message, cause)
