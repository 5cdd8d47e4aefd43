package com.quamelia.evritix.service.user.keycloak

/**
 * Exception thrown when user is not found in Keycloak
 */
class UserNotFoundException(message: String, cause: Throwable? = null)
    : UserManagementException("KC_1401", message, cause)
