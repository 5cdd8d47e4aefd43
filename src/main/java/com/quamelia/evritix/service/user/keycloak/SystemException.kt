package com.quamelia.evritix.service.user.keycloak

/**
 * System errors
 */
open class SystemException(
    error: String,
    message: String,
    cause: Throwable? = null
) : KeycloakException(error, message, cause)
