package com.quamelia.evritix.service.user.keycloak

/**
 * Base exception for all Keycloak-related errors
 */
open class KeycloakException(
    val error: String,
    override val message: String,
    cause: Throwable? = null
) : RuntimeException("[$error] $message", cause)
