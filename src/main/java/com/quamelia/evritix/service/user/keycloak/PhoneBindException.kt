package com.quamelia.evritix.service.user.keycloak

/**
 * Phone number binding related errors
 */
open class PhoneBindException(
    error: String,
    message: String,
    cause: Throwable? = null
) : KeycloakException(error, message, cause)
