/*
 * Declares a suspending, argument-free extension on KeycloakUserServiceImpl that returns Unit.
 */
package com.quamelia.evritix.service.user

internal suspend fun KeycloakUserServiceImpl.requestConfirmationCode() {
}
