/*
 * Drives a user-picking screen: it builds a list of options from the profiles linked to the
 * connected machine and turns taps on them into navigation events. Connectivity reported by
 * NetworkStateManager is posted into hasNetwork, which the class observes itself. Going online
 * reloads profiles for the machine's MAC address, and going offline cancels pending Rx work. A
 * tapped profile either returns home for the active user, logs in a cached device user, or falls
 * back to login after logout and session cleanup. Every Rx subscription shares one
 * CompositeDisposable, which the cleanup steps empty and onCleared disposes.
 */
package com.quamelia.evritix.viewmodel

import android.os.SystemClock

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.quamelia.evritix.data.DeviceUser
import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.data.UserSelectionOption
import com.quamelia.evritix.managers.CacheManager
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.MachineProfileManager
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.ScreenDimmingManager
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.storage.DeviceUsersStorage
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.sendEvent

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import timber.log.Timber

/**
 * Registers itself as a network listener in init, so each instance must reach onCleared to be
 * unregistered.
 */
class UserSelectionViewModel @Inject constructor(
    private val sessionStore: SessionStore,
    private val sessionService: UserSessionService,
    private val machineProfileManager: MachineProfileManager,
    private val networkStateManager: NetworkStateManager,
    private val connectionManager: MachineConnectionWrapper,
    private val jrnyContentManager: JrnyContentManager,//make sure we clear jrny cache
    private val ifaStore: IfaStore,
    private val musicManager: MusicManager,
    private val heartRateConnectionWrapper: HeartRateConnectionWrapper,
    private val deviceUsersStorage: DeviceUsersStorage,
    private val screenDimmingManager: ScreenDimmingManager,
    private val cacheManager: CacheManager,
    val halManager: HalManager
) : ViewModel(), NetworkStateManager.OnNetworkConnectionChangedListener {

    /**
     * clear() cancels the login and profile requests but leaves the container usable for later
     * ones, while dispose() in onCleared ends it for good.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Starts empty so observers get a list before any fetch; when filled, AddProfileOption is
     * always the last entry.
     */
    private val _userSelectionOptions = MutableLiveData<List<UserSelectionOption>>(emptyList())
    val userSelectionOptions: LiveData<List<UserSelectionOption>> = _userSelectionOptions

    private val _userSelectionEvent = MutableLiveData<Event<UserSelectionEvent>>()
    val userSelectionEvent: LiveData<Event<UserSelectionEvent>> = _userSelectionEvent

    /**
     * Seeded with the current connectivity. observeForever in init receives this initial value at
     * once, so a connected start triggers loadMachineProfiles straight away.
     */
    private val _hasNetwork = MutableLiveData(networkStateManager.isConnected)
    val hasNetwork: LiveData<Boolean> = _hasNetwork

    /** Ghost-click guard: timestamp of the last accepted option tap. */
    private var lastEventTime = 0L

    /**
     * true fetches the profiles again; false drops in-flight requests so their callbacks never
     * run.
     */
    private val networkObserver = Observer<Boolean> {
        if (it) {
            loadMachineProfiles()
        } else {
            compositeDisposable.clear() // clear disposables when network is off
        }
    }

    init {
        // The listener is added before the observer, so later status changes reach hasNetwork and
        // are then turned into a reload or a cancel.
        networkStateManager.addNetworkStateListeners(this)
        hasNetwork.observeForever(networkObserver)
    }

    override fun onCleared() {
        super.onCleared()
        // Both registrations outlive the view model otherwise, since observeForever has no
        // lifecycle to end it.
        networkStateManager.removeNetworkStateListeners(this)
        hasNetwork.removeObserver(networkObserver)
        compositeDisposable.dispose()
    }

    override fun onNetworkConnectionChanged(mipNetworkStatus: MipNetworkStatus?) {
        // postValue is used so the callback may arrive on any thread; any status other than
        // ONLINE, including null, counts as offline.
        _hasNetwork.postValue(mipNetworkStatus == MipNetworkStatus.ONLINE)
    }

    fun selectOption(option: UserSelectionOption) {
        // Blocking this while on screen dim.
        if (isScreenDim()) {
            Timber.d("selectOption - Eating event isScreenDim true")
            return
        }

        // Example: a tap accepted at 5000 ms sets lastEventTime, a tap at 5600 gives 600 < 1000
        // and is dropped, and a tap at 6000 gives 1000 and is accepted.
        if(SystemClock.elapsedRealtime() - lastEventTime < EVENT_DEBOUNCE_TIME) {
            Timber.d("selectOption - Eating double click event")
            return
        }

        // Only accepted taps move the timestamp, so a burst of dropped taps does not stretch the
        // window.
        lastEventTime = SystemClock.elapsedRealtime()
        when (option) {
            is UserSelectionOption.UserOption -> switchUser(option.userId, option.userIndex)
            // Adding a profile opens login with no pre-filled email and without triggering
            // disconnect observers.
            UserSelectionOption.AddProfileOption -> goToLogin(null, false)
        }
    }

    /**
     * Tries to find a cached user with the given [userId] and switches user, otherwise
     * requires a new login.
     */
    private fun switchUser(userId: String, machineSlot: Int?) {
        // Tapping the already active user goes home with no machine slot and skips all cleanup and
        // the slot notification.
        if(userId == sessionStore.activeUserId) {
            _userSelectionEvent.sendEvent(UserSelectionEvent.GoToHome(null))
            return
        }
        // Per-user state from the previous session is dropped before any login attempt.
        ifaStore.clearValue()
        heartRateConnectionWrapper.disconnect()
        if (isGuestMode()) {
            logout()//for guest user this is necessary
        }
        // A user with no device copy cannot be logged in silently, so login is shown instead.
        val localUser = deviceUsersStorage.getCopyOfDeviceUser(userId)
        if (localUser == null) {
            Timber.d("UserSelection switchUser: null")
            goToLogin(null, false)
        } else {
            Timber.d("UserSelection switchUser: ${localUser.userGivenName}")
            musicManager.clearCache()
            loadCachedUser(localUser, machineSlot)
        }
    }

    /**
     * Attempts logging in the cached [deviceUser] by its user id, under which its token is saved.
     */
    private fun loadCachedUser(deviceUser: DeviceUser, machineSlot: Int?) {
        // Runs off the main thread and reports back on it; on failure, login opens with the user's
        // email pre-filled and observers triggered through the default argument.
        sessionService.loginCachedUserByEmail(deviceUser.userId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e(it, "UserSelection loadCachedUser failed for ${deviceUser.userEmail}")
                    goToLogin(deviceUser.userEmail)
                },
                onComplete = {
                    onSwitchUserComplete(machineSlot)
                }
            )
            .addTo(compositeDisposable)
    }

    fun goAsGuest() {
        // Unlike goToLogin, this ends the machine and session state without calling logout.
        clearCurrentSession(false)
        _userSelectionEvent.sendEvent(UserSelectionEvent.GoAsGuest)
    }
    private fun isGuestMode(): Boolean = sessionStore.isGuestSession

    /**
     * Switches to the login Fragment.
     * Optionally an [email] can be passed to pre-fill the text field for users that have a
     * cached user but unable to automatically login.
     */
    private fun goToLogin(email: String?, triggerObservers: Boolean = true) {
        // Logging out first clears the session and the content data; clearCurrentSession then
        // tears down the machine and heart-rate connections.
        logout()
        clearCurrentSession(triggerObservers)
        _userSelectionEvent.sendEvent(UserSelectionEvent.GoToLogin(email))
    }

    private fun isScreenDim(): Boolean {
        // A null dim state counts as not dimmed, so taps pass.
        return screenDimmingManager.isScreenDimOn.value ?: false
    }
    private fun clearCurrentSession(triggerObservers: Boolean) {
        cacheManager.clearUserCache()
        musicManager.musicPlayer?.stop(false)//stop the music player
        musicManager.clearCache()//remove the caches from the music player
        // triggerObservers decides whether disconnect observers are told about this teardown.
        connectionManager.disconnectMachine(triggerObservers)
        halManager.changeUserCleanup()
        clearMachineConnection()
    }
    /**
     * Attempts to logout the session.
     */
    private fun logout() {
        cacheManager.clearUserCache()
        musicManager.musicPlayer?.stop(false)//stop the music player
        musicManager.clearCache()//remove the caches from the music player
        sessionService.logout()
        jrnyContentManager.clearAllData()
    }

    /** Called upon switching a user successfully through [UserSessionService.loginCachedUserByEmail]. */
    private fun onSwitchUserComplete(machineSlot: Int?) {
        cacheManager.clearUserCache()
        // A null slot still navigates home but skips notifying the connection wrapper.
        if(machineSlot != null) connectionManager.onActiveUserSwitched(machineSlot)
        _userSelectionEvent.sendEvent(UserSelectionEvent.GoToHome(machineSlot))
    }


    private fun clearMachineConnection() {
        // Cancels every pending request, including profile loads and cached logins still running.
        compositeDisposable.clear()
        // A wired machine connection is kept; only other connection kinds are dropped here.
        if (!connectionManager.isWiredConnection()) {
            connectionManager.disconnectMachine(false)
        }
        heartRateConnectionWrapper.disconnect()
    }

    /**
     * Retrieves existing linked machine-profiles with the API.
     */
    private fun loadMachineProfiles() {

        val macAddress = connectionManager.connectedMachine?.macAddress
        // A missing machine or an empty MAC gives nothing to look up, so login is shown instead.
        if (macAddress.isNullOrEmpty()) {
            goToLogin(null, false)
            Timber.d("loadMachineProfiles - connected machine has empty macAddress")
            return
        }
        // Results are handled in the doOn hooks on the main thread, and subscribe() only starts
        // the chain.
        machineProfileManager.getMachineProfiles(macAddress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSuccess { machineProfiles(it) }
            .doOnError {
                Timber.d(this@UserSelectionViewModel.javaClass.simpleName + " Failed to get linked profiles " + it)
                goToLogin(null, false)
            }
            .subscribe()
            .addTo(compositeDisposable)
    }
    /**
        All api profiles are loaded into mutableList
     */
    private fun machineProfiles(apiProfiles: List<MachineProfile>) {
        // Example: profiles with userIndex 1, 3 and 2 become options in the order 3, 2, 1,
        // followed by AddProfileOption.
        val options: MutableList<UserSelectionOption> = apiProfiles.sortedByDescending {
            it.userIndex // highest user index first
        }.map { machineProfile ->
            UserSelectionOption.UserOption.from(machineProfile)
        }.toMutableList()
        options.add(UserSelectionOption.AddProfileOption)
        _userSelectionOptions.postValue(options)
    }

    companion object {

        /**
         * Milliseconds, compared against SystemClock.elapsedRealtime differences in selectOption.
         */
        private const val EVENT_DEBOUNCE_TIME = 1000L

    }
}
