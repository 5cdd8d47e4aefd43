/*
 * Parent for third-party binding errors; each subclass supplies its own code.
 */
package com.quamelia.evritix.service.user.keycloak

open class ThirdPartyBindException(
    error: String,
    message: String,
    cause: Throwable? = null
) : KeycloakException(error, message, cause)
