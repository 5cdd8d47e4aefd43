/*
 * Builds the current user's Profile from session user details and replays the latest one to
 * subscribers through a BehaviorSubject. The constructor seeds the subject from
 * sessionStore.currentUserDetails and then listens for user detail changes, so a new subscriber
 * gets a value at once. Gradients come from ProfileIconManager, which may pick and persist a color
 * the first time a user is seen.
 */
package com.quamelia.evritix.managers

import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.service.user.SessionDataChangedListenerAdapter
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.view.components.Profile
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import java.util.Optional

class ProfileDataProviderImpl(private val sessionStore: SessionStore,
                              private val profileIconManager: ProfileIconManager)
    : ProfileDataProvider {
    /**
     * Holds the same value last emitted on userIcon, for synchronous reads.
     */
    var currentUserIcon: Profile? = null
        private set
    private val userIcon: BehaviorSubject<Optional<Profile>> = BehaviorSubject.create()

    init {
        onNewUserDetails(sessionStore.currentUserDetails)
        sessionStore.addSessionDataChangeListener(object : SessionDataChangedListenerAdapter() {
            override fun onUserDetailsChanged(userDetails: UserDetails?) {
                onNewUserDetails(userDetails)
            }
        })
    }

    private fun onNewUserDetails(userDetails: UserDetails?) {
        val userId = userDetails?.id
        var initials = userDetails?.initials()
        // Null or empty initials become an empty string, so Profile always receives a non-null
        // value.
        if (initials.isNullOrEmpty()) {
            initials = ""
        }

        // A null or blank id yields no profile, and the subject emits an empty Optional, for
        // example when the user details are null.
        val profile = userId
                ?.takeIf { it.isNotBlank() }
                ?.let {
                    Profile(initials, getUserGradient(it), userDetails?.firstNameLastInitial() ?: "")
                }
        currentUserIcon = profile
        userIcon.onNext(Optional.ofNullable(profile))
    }

    override fun getProfileData(machineProfile: MachineProfile): Profile {
        return Profile(machineProfile.initials(), getUserGradient(machineProfile.userId), machineProfile.firstNameLastInitial())
    }

    override fun getProfile(): Observable<Optional<Profile>> = userIcon

    override fun removeCurrentUserColor() {
        // A missing active user id is passed as an empty string; removeLogOutUserColor changes
        // nothing when that id has no stored gradient.
        profileIconManager.removeLogOutUserColor(sessionStore.activeUserId ?: "")
    }

    private fun getUserGradient(userId: String): Int {
        return profileIconManager.getColorGradient(userId)
    }
}
