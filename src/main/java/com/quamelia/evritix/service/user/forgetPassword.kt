/*
 * Sends the new password, with the given token, to the Keycloak wrapper's forget-password call;
 * the result is discarded.
 */
package com.quamelia.evritix.service.user

internal suspend fun KeycloakUserServiceImpl.forgetPassword(password: String, token: String) {
    val tokenRequest = mapOf("newPassword" to password)
    keycloakWrapper.forgetPassword(tokenRequest, token)
}
