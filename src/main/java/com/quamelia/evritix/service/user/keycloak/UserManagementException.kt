package com.quamelia.evritix.service.user.keycloak

/**
 * Exception thrown when user management operations fail
 */
open class UserManagementException(error: String, message: String, cause: Throwable? = null) :
    KeycloakException(error, message, cause)
