package com.quamelia.evritix.service.user.keycloak

/**
 * User already exists (KC_1402)
 */
class UserAlreadyExistsException(
    message: String,
    cause: Throwable? = null
) : UserManagementException(KeycloakErrorCodes.USER_ALREADY_EXISTS, message, cause)
