/*
 * Passes the password as "newPassword" to the Keycloak wrapper's setPassword; the result is
 * discarded.
 */
package com.quamelia.evritix.service.user

internal suspend fun KeycloakUserServiceImpl.setPassword(password: String) {
    val obj = mapOf("newPassword" to password)
    keycloakWrapper.setPassword(obj)
}
