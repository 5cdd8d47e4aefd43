/*
 * Runs the same teardown as DeleteUserViewModel.logOut, but first calls
 * userSessionService.signOut. The method suspends, so callers need a coroutine.
 */
package com.quamelia.evritix.viewmodel.profile

import androidx.lifecycle.ViewModel

import com.quamelia.evritix.managers.ProfileDataProvider
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService

import javax.inject.Inject

class LogOutModalViewModel @Inject constructor(
    private val userSessionService: UserSessionService,
    private val musicManager: MusicManager,
    private val headphonesConnectionManager: HeadphonesConnectionManager,
    private val profileDataProvider: ProfileDataProvider,
    private val sessionStore: SessionStore
) : ViewModel() {

    fun isGuestSession() = sessionStore.isGuestSession

    /**
     * If signOut throws, the exception propagates and none of the later cleanup steps run.
     */
    suspend fun logOut() {
        userSessionService.signOut()
        musicManager.musicPlayer?.stop(true)
        musicManager.clearCache()

        profileDataProvider.removeCurrentUserColor()

        userSessionService.logoutAdvanced()
        // The disconnect is started but not awaited, so logOut can return before it completes.
        headphonesConnectionManager.disconnect()
            .doOnError { }
            .subscribe()
    }
}
