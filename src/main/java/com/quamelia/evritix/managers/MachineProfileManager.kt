/*
 * Fetches the profiles linked to a machine and checks the signed-in user's own profile among them.
 * If its given name or surname initial differs from what the session holds, it first refreshes the
 * user details. The same profile list is emitted either way. The provider defers creating the
 * session service until it is needed.
 */
package com.quamelia.evritix.managers

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import io.reactivex.Single
import javax.inject.Provider

class MachineProfileManager(
    private val apiWrapper: ApiWrapper,
    private val sessionStore: SessionStore,
    private val userSessionServiceProvider: Provider<UserSessionService>
) {

    fun getMachineProfiles(machineId: String): Single<List<MachineProfile>> {
        return apiWrapper.getLinkedProfiles(machineId)
            .flatMap { checkAndRefreshProfile(it) }
    }

    private fun checkAndRefreshProfile(profiles: List<MachineProfile>): Single<List<MachineProfile>> {
        return if (needRefreshUser(profiles)) {
            // The fetched details are dropped and the original list is returned; an error from the
            // refresh fails the whole Single.
            userSessionServiceProvider.get().getUserDetails().map { profiles }
        } else {
            Single.just(profiles)
        }
    }

    private fun needRefreshUser(profiles: List<MachineProfile>): Boolean {
        // No session user, or no profile with that user id, means no refresh. Example: a session
        // user "Ann Smith" matches givenName "Ann" with initial "S", while a profile showing "B"
        // triggers a refresh. A null last name compares null against the initial.
        val currentDetails = sessionStore.currentUserDetails ?: return false
        return profiles.find { it.userId == currentDetails.id }?.let { profile ->
            profile.givenName != currentDetails.firstName ||
            profile.familyNameInitial != currentDetails.lastName?.take(1)
        } ?: false
    }
}
