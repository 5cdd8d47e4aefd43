package com.quamelia.evritix.service.user.keycloak

/**
 * Client not found in Keycloak (KC_1501)
 */
class ClientNotFoundException(
    message: String,
    cause: Throwable? = null
) : UserManagementException(KeycloakErrorCodes.CLIENT_NOT_FOUND, message, cause)
