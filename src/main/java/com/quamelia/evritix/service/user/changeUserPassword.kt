/*
 * Sends the old and new password to the Keycloak wrapper and raises an HttpException carrying the
 * response when it is not successful.
 */
package com.quamelia.evritix.service.user

import retrofit2.HttpException

internal suspend fun KeycloakUserServiceImpl.changeUserPassword(
    oldPassword: String,
    newPassword: String
) {
    val obj = mapOf(
        "oldPassword" to oldPassword,
        "newPassword" to newPassword
    )
    val response = keycloakWrapper.updatePassword(obj)
    if (!response.isSuccessful) {
        throw HttpException(response)
    }
}
