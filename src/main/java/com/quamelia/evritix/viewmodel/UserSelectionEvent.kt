/*
 * Outcomes of choosing a user; machineSlot defaults to null and email may be null.
 */
package com.quamelia.evritix.viewmodel

sealed class UserSelectionEvent {
    class GoToHome(val machineSlot: Int? = null): UserSelectionEvent()
    object GoAsGuest: UserSelectionEvent()
    class GoToLogin(val email: String?): UserSelectionEvent()
}
