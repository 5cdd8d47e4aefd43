/*
 * Parent for password errors: wrong old password, rejected new password, password already set.
 */
package com.quamelia.evritix.service.user.keycloak

open class PasswordManagementException(
    error: String,
    message: String,
    cause: Throwable? = null
) : KeycloakException(error, message, cause)
