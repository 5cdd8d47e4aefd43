/*
 * Backs the profile screen actions that end the session or delete the account. logOut stops
 * playback, clears the music cache and the stored user colour, logs out through
 * UserSessionService, and then starts a headphone disconnect without waiting for it. deleteUser
 * runs the deletion in viewModelScope and reports the outcome once through deleteUserEvent.
 */
package com.quamelia.evritix.viewmodel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quamelia.evritix.managers.ProfileDataProvider
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.sendEvent

import javax.inject.Inject

import kotlinx.coroutines.launch

class DeleteUserViewModel @Inject constructor(
    private val userSessionService: UserSessionService,
    private val musicManager: MusicManager,
    private val headphonesConnectionManager: HeadphonesConnectionManager,
    private val profileDataProvider: ProfileDataProvider,
    private val sessionStore: SessionStore
) : ViewModel() {

    /**
     * Starts as null, so observers see no event until deleteUser posts a result.
     */
    private val _deleteUserEvent = MutableLiveData<Event<Result<Unit>>>(null)
    val deleteUserEvent: LiveData<Event<Result<Unit>>> = _deleteUserEvent

    fun isGuestSession() = sessionStore.isGuestSession

    fun logOut() {
        // The safe call skips stopping when no player exists.
        musicManager.musicPlayer?.stop(true)
        musicManager.clearCache()

        profileDataProvider.removeCurrentUserColor()

        userSessionService.logoutAdvanced()
        // The disconnect is started here but not awaited, so logOut returns before it finishes.
        headphonesConnectionManager
            .disconnect()
            .doOnError { }
            .subscribe()
    }

    fun deleteUser() {
        viewModelScope.launch {
            try {
                // The Result returned by the service is forwarded unchanged.
                _deleteUserEvent.sendEvent(userSessionService.deleteUser())
            } catch (e: Exception) {
                // Thrown exceptions are wrapped as a failure, so each call still produces one
                // event.
                _deleteUserEvent.sendEvent(Result.failure(e))
            }
        }
    }
}
