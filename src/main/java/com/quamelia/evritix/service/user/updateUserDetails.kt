/*
 * Converts a RegistrationUser into a Keycloak user request and sends it to the wrapper's update
 * call.
 */
package com.quamelia.evritix.service.user

import com.quamelia.evritix.data.RegistrationUser
import com.quamelia.evritix.data.RegistrationUser.Companion.toKeycloakUserRequest

internal suspend fun KeycloakUserServiceImpl.updateUserDetails(user: RegistrationUser) {
    // The conversion needs the service's Context in addition to the user.
    val request = toKeycloakUserRequest(user, context)
    keycloakWrapper.updateUserDetails(request)
}
