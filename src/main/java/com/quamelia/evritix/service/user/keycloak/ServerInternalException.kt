/*
 * Built by the factory for code KC_2001, the internal server error.
 */
package com.quamelia.evritix.service.user.keycloak

class ServerInternalException(
    message: String,
    cause: Throwable? = null
) : SystemException(KeycloakErrorCodes.INTERNAL_SERVER_ERROR, message, cause)
