/*
 * Dims the screen after five minutes without interaction. Each interaction clears all pending Rx
 * work, broadcasts an undim, restarts the five-minute timer and re-subscribes to the launcher
 * mode. When the timer fires, the manager requests demo mode, logs the user out, or broadcasts a
 * dim. App state changes arm dimming only for HOME and AUTHORIZATION. The timer, the delayed
 * LiveData posts and the mode subscription all share one CompositeDisposable, so a single clear()
 * cancels all of them.
 */
package com.quamelia.evritix.managers

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.user.UserSessionService
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.util.sendDimScreenBroadcast
import com.quamelia.evritix.util.sendUndimScreenBroadcast

import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import timber.log.Timber

class ScreenDimmingManager(
    val context: Context,
    private val launcherBroadcastManager: LauncherBroadcastManager,
    val userSessionService: UserSessionService,
    val sessionStore: SessionStore,
    private val settingsManager: SettingsManager,
    private val musicManager: MusicManager
) : InteractionHandler {

    /**
     * Set from the latest launcher-mode emission; when true, timer expiry requests demo mode even
     * while isEnabled is false.
     */
    private var isDemoMode: Boolean = false
    private val compositeDisposable = CompositeDisposable()

    private val _isScreenDimOn = MutableLiveData<Boolean>()
    val isScreenDimOn: LiveData<Boolean> = _isScreenDimOn

    /**
     * Completes after five minutes and delivers on the main thread; nothing starts until it is
     * subscribed in undimAndRestartTimer.
     */
    private fun startTimer(): Completable =
        Completable.timer(FIVE_MIN_DELAY, TimeUnit.MINUTES)
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Listen for all screen interactions
     * On a new interaction, cancel current timer and restart it
     */
    override fun execute(interaction: MachineConnectionWrapper.InteractionStateListener.Interaction) {
        // Clearing first drops the previous countdown and mode subscription, so only one of each
        // stays live. This path does not check isEnabled, so a disabled manager still restarts the
        // timer.
        stopTimerAndRemoveInteractionListener()
        undimAndRestartTimer()

        launcherBroadcastManager.launcherModeObservable
            .subscribeOn(Schedulers.io())
            .subscribe {
                Timber.d("Launcher mode: $it")
                // Any other mode string turns demo mode off.
                isDemoMode = it == "LAUNCHER_MODE_TYPE_DEMO"
            }
            .addTo(compositeDisposable)
    }

    override fun handleAppState(state: InteractionHandler.AppInteractionsState) {
        when (state) {
            // Only these two states re-arm dimming; every other state disables it.
            InteractionHandler.AppInteractionsState.HOME, InteractionHandler.AppInteractionsState.AUTHORIZATION -> {
                enable()
            }
            else -> disable()
        }
    }

    /**
     * Read only when the timer fires, so a timer that expires while disabled neither dims nor logs
     * out unless demo mode is on.
     */
    private var isEnabled = true

    private fun enable() {
        isEnabled = true
        stopTimerAndRemoveInteractionListener()
        undimAndRestartTimer()
    }

    private fun disable() {
        isEnabled = false
        // No timer is restarted, so the screen stays undimmed until enable() or the next
        // interaction.
        stopTimerAndRemoveInteractionListener()
    }

    private fun stopTimerAndRemoveInteractionListener() {
        compositeDisposable.clear()
    }

    private fun undimAndRestartTimer() {
        sendUndimScreenBroadcast(context)
        // The delayed callback runs off the main thread, so it uses postValue. Because it joins
        // compositeDisposable, a clear within that second cancels it.
        doWithDelay {
            _isScreenDimOn.postValue(false)
        }
        startTimer()
            .doOnComplete { dimScreen() }
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun dimScreen() {
        if (isDemoMode) {
            Timber.d("Demo mode broadcast")
            LauncherBroadcastManager.requestDemoMode(context)
        } else if (isEnabled) {
            // Auto-logout takes priority: a signed-in user with the setting on is logged out and
            // sent to login, and no dim broadcast is sent.
            if (settingsManager.deviceSettings.autoLogoutEnabled() && sessionStore.isUserSignedIn) {
                Timber.i("Screen dim broadcast - logging user out")
                musicManager.clearCache()
                userSessionService.logout()
                OnboardingActivity.startLogin(context)
            } else {
                Timber.d("Screen dim broadcast")
                sendDimScreenBroadcast(context)
                doWithDelay {
                    _isScreenDimOn.postValue(true)
                }
            }
        }
    }

    /**
     * Runs the action after SCREEN_DIM_DELAY, and it is cancelled with everything else by
     * stopTimerAndRemoveInteractionListener.
     */
    private fun doWithDelay(function: () -> Unit) {
        Completable.timer(SCREEN_DIM_DELAY, TimeUnit.MILLISECONDS)
            .doOnComplete { function() }
            .subscribe()
            .addTo(compositeDisposable)
    }

    companion object {
        private val SCREEN_DIM_DELAY = TimeUnit.SECONDS.toMillis(1)
        /**
         * Counted in minutes by startTimer.
         */
        private val FIVE_MIN_DELAY = 5L
    }
}
