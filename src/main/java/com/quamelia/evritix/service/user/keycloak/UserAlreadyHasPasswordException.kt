/*
 * Built by the factory for KRE_1403, when the user already has a password.
 */
package com.quamelia.evritix.service.user.keycloak

class UserAlreadyHasPasswordException(
    message: String,
    cause: Throwable? = null
) : PasswordManagementException(KeycloakErrorCodes.USER_ALREADY_HAS_PASSWORD, message, cause)
