/*
 * Tracks the user's subscription action and the access state derived from it, publishing that
 * state through LiveData. Session store callbacks drive it: a new access token triggers a server
 * query of the action, and changed user details reload the action kept in user settings. Each
 * assignment to subscriptionAction recomputes accessState and then runs validateStatus, which
 * schedules backed-off ID token refreshes while a non-SIGNUP user lacks an active subscription.
 * Server answers are applied and saved only when they carry the active user's id.
 */
package com.quamelia.evritix.managers.user

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.SubscriptionAction
import com.quamelia.evritix.managers.SubscriptionStatus
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.service.user.SessionDataChangedListenerAdapter
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.util.postValueIfChanged

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import javax.inject.Inject
import javax.inject.Provider

class AccessManagerImpl @Inject constructor(
    private val sessionStore: SessionStore,
    userSessionServiceProvider: Provider<UserSessionService>,
    private val apiWrapper: ApiWrapper,
    private val connectionManager: Provider<MachineConnectionWrapper>,
    private val settingsManager: SettingsManager
) : AccessManager {

    /**
     * Index into DELAYS for the next timer; it rises with each scheduled refresh and returns to 0
     * once validateStatus sees SIGNUP or an ACTIVE status.
     */
    private var delayStep = 0

    /**
     * Non-null while a timer is pending; doFinally clears it, so at most one refresh timer exists
     * at a time.
     */
    private var tokenRefreshDisposable: Disposable? = null

    companion object {
        /**
         * Waits in milliseconds: three of 3 s, then 10 s, 30 s, 1 min, and 5 min for the seventh
         * and every later attempt.
         */
        private val DELAYS = listOf(
            TimeUnit.SECONDS.toMillis(3),
            TimeUnit.SECONDS.toMillis(3),
            TimeUnit.SECONDS.toMillis(3),
            TimeUnit.SECONDS.toMillis(10),
            TimeUnit.SECONDS.toMillis(30),
            TimeUnit.MINUTES.toMillis(1),
            TimeUnit.MINUTES.toMillis(5)
        )
    }
    /**
     * Resolved from the provider on first use, which happens inside the refresh timer callback.
     */
    private val userSessionService: UserSessionService by lazy {
        userSessionServiceProvider.get()
    }

    /**
     * Last token handled; repeated notifications of the same token do not query the server again.
     */
    private var accessToken: String = ""

    private var currentSubscriptionAction: SubscriptionAction = SubscriptionAction.SIGNUP
    override var subscriptionAction: SubscriptionAction
        get() = currentSubscriptionAction
        /**
         * Order matters: the action is stored, accessState and its LiveData follow, and
         * validateStatus then reads the new action.
         */
        private set(value) {
            currentSubscriptionAction = value
            accessState = convertToAccessState(value)
            validateStatus()
        }

    private fun validateStatus() {
        // For example, UPGRADE with a non-ACTIVE status schedules a refresh, while SIGNUP resets
        // the backoff.
        if (subscriptionAction != SubscriptionAction.SIGNUP &&
            sessionStore.subscriptionStatus != SubscriptionStatus.ACTIVE) {
            delayRefreshToken()
        } else {
            delayStep = 0
        }
    }

    // Schedules one token refresh, backing off through DELAYS and staying at the last one
    private fun delayRefreshToken() {
        if (tokenRefreshDisposable == null) {
            // Past the seventh attempt getOrNull returns null, so the wait stays at 5 min.
            val delay = DELAYS.getOrNull(delayStep) ?: DELAYS.last()
            delayStep++
            tokenRefreshDisposable = Observable.timer(delay, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io()).doFinally { tokenRefreshDisposable = null }
                .subscribeBy(onNext = {
                    userSessionService.refreshIdToken(true).subscribe()
                })
        }
    }

    /**
     * Starts as the NONE access state because the initial action is SIGNUP; it must be declared
     * after currentSubscriptionAction to read it.
     */
    private var currentAccessState: AccessState =
        convertToAccessState(currentSubscriptionAction)
    private val _accessStateData: MutableLiveData<AccessState> = MutableLiveData(currentAccessState)
    override val accessStateData: LiveData<AccessState>
        get() = _accessStateData
    override var accessState: AccessState
        get() = currentAccessState
        /**
         * Direct readers see the new value at once; LiveData observers get it only through
         * postValueIfChanged.
         */
        private set(value) {
            currentAccessState = value
            _accessStateData.postValueIfChanged(value)
        }

    override val hasMusicAccess: Boolean
        get() = accessState.hasMusicAccess

    override val hasMembership: Boolean
        get() = accessState.hasMembership

    override val hasNotMembership: Boolean
        get() = !hasMembership

    /**
     * NONE and DOWNGRADE both give FULL_ACCESS, while SIGNUP gives the NONE state; with no else
     * branch, a new SubscriptionAction constant must be mapped here.
     */
    private fun convertToAccessState(action: SubscriptionAction): AccessState {
        with(action) {
            return when (this) {
                SubscriptionAction.NONE -> AccessState.FULL_ACCESS
                SubscriptionAction.SIGNUP -> AccessState.NONE
                SubscriptionAction.UPGRADE -> AccessState.UPGRADE
                SubscriptionAction.DOWNGRADE -> AccessState.FULL_ACCESS
                SubscriptionAction.GUEST -> AccessState.GUEST
            }
        }
    }

    /**
     * Runs after the property initializers above, so listener callbacks find the backing fields
     * and LiveData already set.
     */
    init {
        configure()
    }

    /**
     * Each call adds another listener; init already calls it once.
     */
    fun configure() {
        sessionStore.addSessionDataChangeListener(object : SessionDataChangedListenerAdapter() {
            override fun onAccessTokenChanged(token: String) {
                processAccessTokenChanged(token)
            }

            override fun onUserDetailsChanged(userDetails: UserDetails?) {
                loadActionFromPreferences()
            }
        })
    }

    private fun processAccessTokenChanged(newToken: String) {
        // A changed token re-queries without forcing another token refresh; errors are dropped,
        // leaving the action reloaded from settings in place.
        if (accessToken != newToken) {
            accessToken = newToken
            refreshMembership(false).ignoreElement().onErrorComplete().subscribe()
        }
    }

    private fun loadActionFromPreferences() {
        // Without an active user nothing changes; guest sessions get GUEST, others the saved
        // action or SIGNUP when none is saved.
        if (sessionStore.activeUserId != null) {
            if (sessionStore.isGuestSession) {
                subscriptionAction = SubscriptionAction.GUEST
            } else {
                subscriptionAction = settingsManager.userSettings.getSubscriptionActionForUser() ?: SubscriptionAction.SIGNUP
            }
        }
    }

    override fun refreshMembership(withForceRefreshToken: Boolean): Single<Boolean> {
        // The saved action is applied before the network call and is what remains if the call
        // fails.
        updateSubscriptionAction(null)
        return if (sessionStore.isGuestSession) {
            updateSubscriptionAction(SubscriptionAction.GUEST)
            Single.just(accessState.hasMembership)
        } else {
            // Sends the connected machine's product id name, or an empty string when no machine is
            // connected.
            apiWrapper.getSubscriptionAction(
                withForceRefreshToken,
                connectionManager.get().connectedMachine?.productId?.name.orEmpty()
            )
                .subscribeOn(Schedulers.io())
                .flatMap {
                    // A reply for a user other than the active one is discarded in favour of the
                    // saved action.
                    updateSubscriptionAction(it.action, it.userID)
                    Single.just(accessState.hasMembership)
                }
        }
    }

    private fun updateSubscriptionAction(action: SubscriptionAction?, currentUserID: String? = sessionStore.activeUserId) {
        // With the default argument the active id is compared with itself, so in practice only a
        // null action falls back to settings.
        if (action != null && sessionStore.activeUserId == currentUserID) {
            subscriptionAction = action
            // Saving after the setter keeps settings equal to the applied action, which
            // loadActionFromPreferences later reads back.
            settingsManager.userSettings.saveSubscriptionActionForUser(action)
        } else {
            loadActionFromPreferences()
        }
    }
}
