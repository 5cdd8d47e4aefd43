/*
 * Runs a workout on the connected machine while a floating metrics bar is on screen, and turns the
 * workout's state into bar states, audio cues and analytics. onServiceConnected must run first: it
 * picks the workout manager for the machine's modality, and every other method does nothing while
 * no manager is set. subscribeWorkout then wraps the connection manager's existing connection and
 * interaction listeners and starts the state, event and screen streams. subscribeCountdown is
 * called on its own to add the countdown stream. destroy puts the original listeners back and
 * clears the shared subscriptions.
 */
package com.quamelia.evritix.util.floatingmetricsbar

import android.content.Context

import com.quamelia.evritix.R
import com.quamelia.evritix.analytics.util.ActiveWorkoutAnalyticSnapshotOwner
import com.quamelia.evritix.analytics.util.tracker.tabs.MetricBarSettingsTabTracker
import com.quamelia.evritix.analytics.util.tracker.tabs.TabsEventTracker
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.data.CountdownState
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.ObservableProperty
import com.quamelia.evritix.data.SbcScreenState
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.data.enums.AudioSample
import com.quamelia.evritix.data.enums.MetricsScreenType
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.data.enums.MipWorkoutEvent
import com.quamelia.evritix.data.enums.MipWorkoutState
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.EntertainmentFloatingMetricsBarPause
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.EntertainmentFloatingMetricsBarResume
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.ActionType.EntertainmentFloatingMetricsBarStart
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.Screen
import com.quamelia.evritix.managers.UserSelectionManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.workouts.CBikeWorkoutManager
import com.quamelia.evritix.managers.workouts.MaxTrainerWorkoutManager
import com.quamelia.evritix.managers.workouts.SbcTreadmillWorkoutManager
import com.quamelia.evritix.managers.workouts.WorkoutManager
import com.quamelia.evritix.metrics.config.MetricsConfiguration
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView.FloatingBarState.ACTIVE
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView.FloatingBarState.COMPLETED
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView.FloatingBarState.MACHINE_NOT_READY
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView.FloatingBarState.NOT_STARTED
import com.quamelia.evritix.ui.view.components.floatingmetricsbar.FloatingMetricsBarView.FloatingBarState.PAUSED
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuPageAdapter
import com.quamelia.evritix.util.WorkoutDataUtil

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import jrny.analytics.JrnyAnalyticEvent.Auxiliary
import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot
import jrny.analytics.tracker.JrnyEventTracker

import timber.log.Timber

/**
 * Start, pause, resume and stop requests go to whichever workout manager was chosen for the
 * connected machine. The other managers and trackers only receive audio, music and analytics
 * calls.
 */
class FloatingMetricsWorkoutToolkit(
    private val connectionManager: MachineConnectionWrapper,
    private val maxTrainerWorkoutManager: MaxTrainerWorkoutManager,
    private val treadmillWorkoutManager: SbcTreadmillWorkoutManager,
    private val cBikeWorkoutManager: CBikeWorkoutManager,
    private val audioPlaybackManager: AudioPlaybackManager,
    private val musicManager: MusicManager,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val metricsBarSettingsMenuTracker: MetricBarSettingsTabTracker,
    private val jrnyEventTracker: JrnyEventTracker,
    private val userSelectionManager: UserSelectionManager,
    private val launcherBroadcastManager: LauncherBroadcastManager,
) {
    /**
     * Called at most once, on the first screen-off event, with whether the workout passed the
     * minimum useful duration. It is then set to null so it cannot fire again.
     */
    var onReturnToApp: ((Boolean) -> Unit)? = { }

    /**
     * Stored so destroy can check that the connection manager still holds this wrapper before it
     * restores the wrapped base listener.
     */
    private var interactionStateListenerWrapper: InteractionStateListenerWrapper? = null
    private var connectionStateListenerWrapper: ConnectionStateListenerWrapper? = null
    /**
     * Assigned only when onServiceConnected matches a modality, so an unmatched machine leaves the
     * earlier value, or null, in place.
     */
    private var workoutManager: WorkoutManager? = null
    /**
     * Holds the countdown, workout state and workout event subscriptions, and destroy clears it.
     * The screen subscription is not kept here.
     */
    private val disposable = CompositeDisposable()
    /**
     * Stays null until subscribeWorkout sets it, so countdown states before then still play audio
     * but are not passed on.
     */
    private var onCountdownChanged: ((CountdownState, Boolean) -> Unit)? = null

    /**
     * Sits in front of the previously installed interaction listener. It forwards everything to
     * that listener, and after each hardware press it also reports whether the workout is active.
     * It is an inner class because it calls isWorkoutStarted.
     */
    private inner class InteractionStateListenerWrapper(
        val base: MachineConnectionWrapper.InteractionStateListener?,
        private val onHardwarePressed: (ConsoleUserInteraction, Boolean) -> Unit
    ) : MachineConnectionWrapper.InteractionStateListener {
        /**
         * Reads and writes go straight to the wrapped listener. With no base, a read gives null
         * and a write is dropped.
         */
        override var interactedWith: ObservableProperty<MachineConnectionWrapper.InteractionStateListener.Interaction>?
            get() = base?.interactedWith
            set(value) {
                base?.interactedWith = value
            }

        override fun handleHardwareButtonPress(withButton: ConsoleUserInteraction) {
            base?.handleHardwareButtonPress(withButton)
            // Runs after the base listener has handled the press, so the active flag reflects any
            // change that handler made.
            onHardwarePressed(withButton, isWorkoutStarted())
        }
    }

    /**
     * Sits in front of the previous connection listener. Every callback is forwarded, and only a
     * disconnect also triggers the extra onDisconnected callback.
     */
    private class ConnectionStateListenerWrapper(
        val base: MachineConnectionWrapper.ConnectionStateListener?,
        private val onDisconnected: () -> Unit
    ) : MachineConnectionWrapper.ConnectionStateListener {
        override fun onFirmwareUpdateInProgress(consoleData: ConsoleData?) {
            base?.onFirmwareUpdateInProgress(consoleData)
        }

        override fun onConnectionStateConnected() {
            base?.onConnectionStateConnected()
        }

        override fun onConnectionStateDisconnected(
            mipConnectionState: MipConnectionState,
            showModal: Boolean,
            showInWorkoutMsg: Boolean
        ) {
            base?.onConnectionStateDisconnected(mipConnectionState, showModal, showInWorkoutMsg)
            // Runs after the base listener, so the original disconnect handling finishes first.
            onDisconnected()
        }
    }

    /**
     * Selects the manager by modality and builds a floating-screen metrics configuration from its
     * manual, variable-length and adaptive flags. For example, a treadmill gives
     * treadmillWorkoutManager with its own flags. A product with an unmatched modality still gets
     * a configuration, with all three flags false. The result is null only when no machine or
     * product id is available.
     */
    fun onServiceConnected(): MetricsConfiguration? {
        val productId: ProductId? = connectionManager.connectedMachine?.productId
        val manager: WorkoutManager? = when (productId?.modality) {
            MipModality.MAX_TRAINER -> maxTrainerWorkoutManager
            MipModality.TREADMILL -> treadmillWorkoutManager
            MipModality.BIKE -> cBikeWorkoutManager
            else -> null
        }
        if (manager != null) {
            workoutManager = manager
        }

        // Flags are false when the modality matched no manager. The configuration reads the local
        // manager, not the field.
        val isWorkoutManual = manager?.isWorkoutManual ?: false
        val isVariableLength = manager?.isVariableLength ?: false

        return productId?.let {
            return MetricsConfiguration.Builder(it, MetricsScreenType.FLOATING)
                .setManual(isWorkoutManual)
                .setExcludeTimeRemaining(isVariableLength)
                .setAdaptive(manager?.isAdaptive ?: false)
                .build()
        }
    }

    /**
     * Does nothing if no manager is set yet. Work runs on the io scheduler and states arrive on
     * the main thread. subscribeWorkout does not call this, so the caller must.
     */
    fun subscribeCountdown() {
        workoutManager?.workoutService
            ?.onCountdownChanged()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeBy(
                onNext = ::onCountdownState,
                onError = { Timber.e(it, "Countdown State error") }
            )
            ?.addTo(disposable)
    }

    /**
     * Installs both listener wrappers before starting the streams, so hardware presses and
     * disconnects are caught from the moment state updates begin. onServiceConnected must have run
     * first, or the three streams are skipped.
     */
    fun subscribeWorkout(
        floatingMetricsBarToolkit: FloatingMetricsBarToolkit,
        onDisconnected: () -> Unit,
        onCountdownChanged: (CountdownState, Boolean) -> Unit,
        onHardwarePressed: (ConsoleUserInteraction, Boolean) -> Unit
    ) {
        connectionStateListenerWrapper = ConnectionStateListenerWrapper(
            connectionManager.connectionStateListener,
            onDisconnected = onDisconnected
        ).also {
            connectionManager.connectionStateListener = it
        }
        interactionStateListenerWrapper = InteractionStateListenerWrapper(
            connectionManager.interactionStateListener,
            onHardwarePressed
        ).also {
            connectionManager.interactionStateListener = it
        }
        // Countdown states read this field each time one arrives, so it takes effect even when
        // subscribeCountdown was called earlier.
        this.onCountdownChanged = onCountdownChanged

        subscribeWorkoutState(floatingMetricsBarToolkit)
        subscribeWorkoutEvents()
        subscribeScreenEvents()
    }

    /**
     * Watches the screen state. On the first OFF it ends the workout and reports to the app. The
     * subscription goes into a local container, so destroy does not dispose it; clearing that
     * container after the first OFF ends it.
     */
    private fun subscribeScreenEvents() {
        val disposable = CompositeDisposable()
        launcherBroadcastManager.screenStateObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
                when (it) {
                    SbcScreenState.OFF -> {
                        // Read before the pause and stop so the usefulness check uses the time at
                        // screen-off. It falls back to 0 when no manager is set.
                        val elapsedTime = workoutManager?.currentElapsedTime ?: 0

                        // Pause first, then take the data snapshot, then stop, so the snapshot
                        // records a paused workout before it is stopped.
                        workoutManager?.pauseWorkout()
                        workoutManager?.createWorkoutDataSnapshot()
                        workoutManager?.stopWorkout()

                        onReturnToApp?.apply {
                            val isWorkoutUseful = WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(elapsedTime)
                            invoke(isWorkoutUseful)
                            onReturnToApp = null
                        }

                        // The user-selection request is made on every OFF event handled here,
                        // whether or not onReturnToApp was still set.
                        userSelectionManager.requestUserSelectionWhenScreenOn()
                        // Clears the local container, which disposes this screen subscription.
                        disposable.clear()
                    }
                    else -> {}
                }
            }
            .subscribe()
            .addTo(disposable)
    }

    /**
     * Forwards each state first, with the active flag, then reacts to it. Prepared plays the
     * sprint cue, Reset silences the sound-effects channel, and Complete calls resumeWorkout,
     * which acts only on an active, paused workout.
     */
    private fun onCountdownState(countdownState: CountdownState) {
        onCountdownChanged?.invoke(countdownState, isWorkoutStarted())

        @Suppress("NON_EXHAUSTIVE_WHEN_STATEMENT")
        when (countdownState) {
            is CountdownState.Prepared -> {
                audioPlaybackManager.playAudioSample(
                    AudioSample.START_SPRINT,
                    AudioChannel.SOUND_EFFECTS
                )
            }
            is CountdownState.Reset -> {
                audioPlaybackManager.stopPlaying(AudioChannel.SOUND_EFFECTS)
            }
            is CountdownState.Complete -> {
                resumeWorkout()
            }
            else -> {}
        }
    }

    /**
     * An error is logged and ends this stream, so bar updates stop until subscribeWorkout runs
     * again.
     */
    private fun subscribeWorkoutState(floatingMetricsBarToolkit: FloatingMetricsBarToolkit) {
        workoutManager?.mipWorkoutStateObservable
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeBy(
                onNext = { handleWorkoutState(floatingMetricsBarToolkit, it) },
                onError = { Timber.e(it, "No modality connected") }
            )
            ?.addTo(disposable)
    }

    /**
     * Gives the observable's latest value, or null when no manager is set.
     */
    fun getCurrentWorkoutState() = workoutManager?.mipWorkoutStateObservable?.value

    /**
     * Only IntervalChanged events have an effect; handleWorkoutEvent ignores all others.
     */
    private fun subscribeWorkoutEvents() {
        workoutManager?.mipWorkoutEventObservable
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeBy(
                onNext = ::handleWorkoutEvent,
                onError = { Timber.e("EIN-12794: event error: $it") }
            )
            ?.addTo(disposable)
    }

    /**
     * Falls back to the localized custom-workout string when there is no manager, no content or no
     * title.
     */
    fun getWorkoutProgramDisplayName(context: Context): String {
        return workoutManager?.workoutContent?.title
            ?: context.resources.getString(R.string.custom_workout)
    }

    /**
     * Pairs the machine state with the workout-active flag. PAUSED_WORKOUT becomes PAUSED when
     * active and MACHINE_NOT_READY otherwise. RUNNING_WORKOUT becomes ACTIVE when active and
     * NOT_STARTED otherwise. COMPLETED_WORKOUT becomes COMPLETED. Any other state leaves the bar
     * unchanged.
     */
    private fun handleWorkoutState(
        floatingMetricsBarToolkit: FloatingMetricsBarToolkit,
        appWorkoutState: MipWorkoutState
    ) {
        val floatingBarState = when (appWorkoutState) {
            MipWorkoutState.PAUSED_WORKOUT -> {
                if (isWorkoutStarted()) PAUSED else MACHINE_NOT_READY
            }
            MipWorkoutState.RUNNING_WORKOUT -> {
                if (isWorkoutStarted()) ACTIVE else NOT_STARTED
            }
            MipWorkoutState.COMPLETED_WORKOUT -> COMPLETED
            else -> null
        }
        floatingBarState?.run(floatingMetricsBarToolkit::updateState)
    }

    private fun handleWorkoutEvent(event: MipWorkoutEvent) {
        when (event) {
            is MipWorkoutEvent.IntervalChanged -> {
                // Only an upcoming sprint plays START_SPRINT. Recover, cooldown and any other
                // interval play RECOVER.
                val sample = when (event.upcomingInterval) {
                    WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER -> AudioSample.RECOVER
                    WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT -> AudioSample.START_SPRINT
                    WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN -> AudioSample.RECOVER
                    else -> AudioSample.RECOVER
                }
                audioPlaybackManager.playAudioSample(sample, AudioChannel.SOUND_EFFECTS)
            }
            else -> {}
        }
    }

    /**
     * The start analytics action and the workout-started tracking are sent on every call. Starting
     * the manager and the start sound happen only when the workout is not yet active.
     */
    fun startWorkout(entertainmentName: String?) {
        sendAnalyticsAction(EntertainmentFloatingMetricsBarStart)
        if (!isWorkoutStarted()) {
            workoutManager?.startWorkout()
            audioPlaybackManager.playAudioSample(AudioSample.START_WORKOUT, AudioChannel.SOUND_EFFECTS)
        }
        workoutManager?.workoutContent?.let {
            legacyAnalyticsMgr.trackStateWorkoutStarted(
                contentData = it,
                etwEntertainmentName = entertainmentName
            )
        }
    }

    /**
     * Restores each base listener only if the connection manager still holds this toolkit's
     * wrapper, so a listener installed later by other code is left alone. The workout is not
     * stopped here.
     */
    fun destroy() {
        if (connectionManager.connectionStateListener == connectionStateListenerWrapper) {
            connectionManager.connectionStateListener = connectionStateListenerWrapper?.base
        }
        if (connectionManager.interactionStateListener == interactionStateListenerWrapper) {
            connectionManager.interactionStateListener = interactionStateListenerWrapper?.base
        }

        disposable.clear()
    }

    /**
     * All three checks return false when no manager is set.
     */
    private fun isWorkoutStarted() = workoutManager?.isWorkoutActive ?: false
    private fun isWorkoutRunning() = workoutManager?.isWorkoutRunning ?: false
    private fun isWorkoutPaused() = workoutManager?.isWorkoutPaused ?: false

    // returns true if the workout was cancelled before it had started
    fun stopWorkout(isWorkoutCompleted: Boolean): Boolean {
        // Music is unblocked on every path, including the early return for a workout that never
        // started.
        musicManager.unblock()

        // Example: a workout that was not completed and is not yet active is cancelled and the
        // method returns true. One that is active gets stopWorkout, then continues below.
        if (!isWorkoutCompleted) {
            if (isWorkoutStarted().not()) {
                workoutManager?.cancelWorkoutThatHasntStartedYet()
                return true
            }
            workoutManager?.stopWorkout()
        }
        // Covers completed workouts and anything still reported as running after the stop above.
        // In that case stopWorkout is called again and the method returns false.
        if (isWorkoutRunning()) {
            workoutManager?.stopWorkout()
        }
        return false
    }

    /**
     * Does nothing unless the workout is active. A treadmill with a forced countdown always takes
     * the forced-countdown pause and sends no analytics. Otherwise the workout is paused only if
     * running, with the pause action sent before the pause.
     */
    fun pauseWorkout(isCountdownForced: Boolean) {
        if (isWorkoutStarted()) {
            // workoutManager is a mutable property, so the is check does not smart cast and an
            // explicit cast is needed.
            if (workoutManager is SbcTreadmillWorkoutManager && isCountdownForced) {
                (workoutManager as SbcTreadmillWorkoutManager).pauseWorkoutCountdownForced()
            } else if (isWorkoutRunning()) {
                sendAnalyticsAction(EntertainmentFloatingMetricsBarPause)
                workoutManager?.pauseWorkout()
            }
        }
    }

    /**
     * Acts only on an active, paused workout. A treadmill resumes through a countdown and sends no
     * resume action here. Other machines resume at once and then send the resume action.
     */
    fun resumeWorkout() {
        if (isWorkoutStarted() && isWorkoutPaused()) {
            if (workoutManager is SbcTreadmillWorkoutManager) {
                (workoutManager as SbcTreadmillWorkoutManager).resumeWorkoutWithCountdown()
            } else {
                workoutManager?.resumeWorkout()
                sendAnalyticsAction(EntertainmentFloatingMetricsBarResume)
            }
        }
    }

    /**
     * Every legacy action from this toolkit is recorded against the Entertainment screen.
     */
    private fun sendAnalyticsAction(actionType: LegacyAnalyticsMgr.ActionType) {
        legacyAnalyticsMgr.trackActionCommon(actionType, Screen.Entertainment)
    }

    /**
     * A workout counts as ended in COMPLETED_WORKOUT or NO_WORKOUT. A null state, as with no
     * manager, does not count as ended. Example: a paused, active workout in PAUSED_WORKOUT is
     * resumed. A press after completion is only logged.
     */
    fun onHardwareStartPressed(entertainmentName: String?) {
        val currentWorkoutState = getCurrentWorkoutState()
        val workoutEnded = currentWorkoutState == MipWorkoutState.COMPLETED_WORKOUT ||
            currentWorkoutState == MipWorkoutState.NO_WORKOUT
        if (!isWorkoutStarted() && !workoutEnded) {
            startWorkout(entertainmentName)
        } else if (isWorkoutPaused() && !workoutEnded) {
            resumeWorkout()
        } else {
            Timber.d("START_BUTTON ignored because workout ended")
        }
    }

    /**
     * Passed straight to the connection manager, with no change to this toolkit's state.
     */
    fun onEmergencyStopActivated() {
        connectionManager.emergencyStopActivated()
    }

    fun onEmergencyStopDeactivated() {
        connectionManager.emergencyStopDeactivated()
    }

    /**
     * Converts the adapter's tab type into the tracker's tab type before recording the selection.
     */
    fun trackMetricBarMenuOpened(tab: MetricsSettingsMenuPageAdapter.TabType) {
        tryTakeWorkoutSnapshot { snapshot ->
            metricsBarSettingsMenuTracker.trackTabSelected(
                TabsEventTracker.Tab.from(tab),
                snapshot,
            )
        }
    }

    fun trackMetricSettingsClosed() {
        tryTakeWorkoutSnapshot {
            metricsBarSettingsMenuTracker.trackDrawerClosed(it)
        }
    }

    fun trackVolumeDialogOpened() {
        tryTakeWorkoutSnapshot {
            jrnyEventTracker.trackEvent(Auxiliary.VolumeSettingsOpened(it))
        }

    }

    fun trackVolumeDialogClosed() {
        tryTakeWorkoutSnapshot {
            jrnyEventTracker.trackEvent(Auxiliary.VolumeSettingsClosed(it))
        }
    }

    /**
     * The chosen manager must implement ActiveWorkoutAnalyticSnapshotOwner. A null manager gives
     * null from the nullable cast, and the block runs only when a snapshot exists, so tracking is
     * silently skipped otherwise.
     */
    private fun tryTakeWorkoutSnapshot(block: (ActiveWorkoutAnalyticSnapshot) -> Unit) {
        ((workoutManager as ActiveWorkoutAnalyticSnapshotOwner?)?.activeWorkoutSnapshot)?.run {
            block(this)
        }

    }
}
