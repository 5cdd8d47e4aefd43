/*
 * Decides when to post an event that asks the UI to show the user selection screen. Three triggers
 * lead there: an inactivity timer that restarts on every machine interaction, the screen dimming
 * signal and the excessive-interactions signal. A fourth path, requestUserSelectionWhenScreenOn,
 * waits once for the screen to turn on. isEnabled is set by handleAppState, where only HOME
 * enables, and canShowScreen checks it for every trigger except the screen-on request. Each
 * restart clears compositeDisposable first, so at most one timer is ever pending.
 */
package com.quamelia.evritix.managers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quamelia.evritix.data.SbcScreenState
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.sendEvent

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class UserSelectionManager(
    private val sessionStore: SessionStore,
    private val appConfigStorage: AppConfigStorage,
    private val firebaseConfigRepository: FirebaseConfigRepository,
    screenDimmingManager: ScreenDimmingManager,
    interactionsThresholdLogger: InteractionsThresholdLogger,
    private val launcherBroadcastManager: LauncherBroadcastManager,
    private val buildUtils: BuildUtils
) : InteractionHandler {
    private val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Holds only the screen-on subscription, so timer resets do not cancel a pending screen-on
     * request, and the reverse.
     */
    private val screenStateDisposable: CompositeDisposable = CompositeDisposable()

    private val canAppShowUserSelectionScreen: Boolean
        get() = buildUtils.buildFeatureCapabilities.supportsUserSelectionScreen

    private val _showUserSelection = MutableLiveData<Event<AnimationType>>()
    val showUserSelection: LiveData<Event<AnimationType>>
        get() = _showUserSelection

    /**
     * Starts true, yet no timer runs until execute or a HOME state arrives; the dimming and
     * excessive-interaction triggers can fire before then.
     */
    private var isEnabled: Boolean = true

    /**
     * These observeForever registrations have no lifecycle owner and are never removed here.
     */
    init {
        screenDimmingManager.isScreenDimOn.observeForever { isScreenDimOn ->
            if (isScreenDimOn) showScreenByDimming()
        }
        interactionsThresholdLogger.excessiveInteractions.observeForever { showScreenByInteractions() }
    }

    /**
     * Each interaction, whatever its kind, cancels the pending timeout and starts a new one, even
     * while disabled; canShowScreen then rejects the timeout when it fires.
     */
    override fun execute(interaction: MachineConnectionWrapper.InteractionStateListener.Interaction) {
        stopTimerAndRemoveInteractionListener()
        undimAndRestartTimer()
    }

    override fun handleAppState(state: InteractionHandler.AppInteractionsState) {
        when (state) {
            InteractionHandler.AppInteractionsState.HOME -> enable()
            else -> disable()
        }
    }

    fun requestUserSelectionWhenScreenOn() {
        if (!canAppShowUserSelectionScreen) return

        // Dropping any earlier request keeps repeated calls to a single subscription.
        screenStateDisposable.clear()
        launcherBroadcastManager.screenStateObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { sbcScreenState ->
                if (sbcScreenState == SbcScreenState.ON) {
                    // This path skips canShowScreen, so it shows the screen even when disabled or
                    // with no session.
                    Timber.i(
                        INTERACTIONS_LOG_MESSAGE,
                        convertBooleanToLog(firebaseConfigRepository.isSBCLockScreenEnabled())
                    )
                    // Uses NO_ANIMATION, while the internal triggers use FADE_IN.
                    _showUserSelection.sendEvent(AnimationType.NO_ANIMATION)
                    // Clearing after the first ON makes the request one-shot, and later ON states
                    // are ignored until it is called again.
                    screenStateDisposable.clear()
                }
            }
            .subscribe()
            .addTo(screenStateDisposable)
    }

    private fun enable() {
        isEnabled = true
        if (buildUtils.isQAorDevelopmentBuild) {
            Timber.v("UserSelection isEnabled: $isEnabled")
        }
        stopTimerAndRemoveInteractionListener()
        undimAndRestartTimer()
    }

    private fun disable() {
        isEnabled = false
        if (buildUtils.isQAorDevelopmentBuild) {
            Timber.v("UserSelection isEnabled: $isEnabled")
        }
        stopTimerAndRemoveInteractionListener()
    }

    /**
     * The stored timeout is read in minutes when each timer starts; a value of 5 completes after
     * five minutes, on the main thread.
     */
    private fun startTimer(): Completable {
        return Completable
            .timer(
                appConfigStorage.getUserScreenTimeout(),
                TimeUnit.MINUTES
            )
            .observeOn(AndroidSchedulers.mainThread())
    }

    private fun stopTimerAndRemoveInteractionListener() {
        compositeDisposable.clear()
    }

    /**
     * Adding to compositeDisposable lets the next clear cancel this timer before it completes.
     */
    private fun undimAndRestartTimer() {
        startTimer()
            .doOnComplete {
                userSelectionLogic()
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun userSelectionLogic() {
        if (canShowScreen()) {
            sendShowUserSelectionEvent()
        }
    }

    private fun showScreenByInteractions() {
        if (canShowScreen()) {
            sendShowUserSelectionEvent()
        }
    }

    /**
     * For example, after a non-HOME state this returns false even for a signed-in user.
     */
    private fun canShowScreen(): Boolean {
        if (buildUtils.isQAorDevelopmentBuild) {
            Timber.d(
                "UserSelection canShowScreen isEnabled: $isEnabled" +
                    " canAppShowUserSelectionScreen: $canAppShowUserSelectionScreen" +
                    " isUserSignedIn: ${sessionStore.isUserSignedIn}" +
                    " isGuestSession: ${sessionStore.isGuestSession} "
            )
        }
        return isEnabled && canAppShowUserSelectionScreen && (
            sessionStore.isUserSignedIn ||
                sessionStore.isGuestSession
            )
    }

    companion object {
        private const val LOG_VALUE_TRUE = "t"
        private const val LOG_VALUE_FALSE = "f"
        private const val INTERACTIONS_LOG_MESSAGE =
            "user-selection-screen-shown:excessive-usage:lock-screen-active=%s"
        private const val TIMEOUT_LOG_MESSAGE =
            "user-selection-screen-shown:timeout:lock-screen-active=%s"

        /**
         * Renders the flag as t or f in lock-screen-active=%s.
         */
        private fun convertBooleanToLog(boolean: Boolean): String =
            if (boolean) LOG_VALUE_TRUE else LOG_VALUE_FALSE
    }

    /**
     * Unlike the timeout and interaction triggers, dimming also requires the lock screen setting
     * from Firebase config.
     */
    private fun showScreenByDimming() {
        if (canShowScreen() && firebaseConfigRepository.isSBCLockScreenEnabled()) {
            sendShowUserSelectionEvent()
        }
    }

    private fun sendShowUserSelectionEvent() {
        _showUserSelection.sendEvent(AnimationType.FADE_IN)
    }
}
