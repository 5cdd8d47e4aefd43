/*
 * Runs a treadmill workout on top of the shared WorkoutManager. Its behaviour depends on whether
 * the connected machine lets the app control start and stop. For machines without that control,
 * stream samples are reduced to one per elapsed second, distance comes from a local calculator,
 * and engine data is built from the program's interval durations, then passed through
 * handleEngineData like real engine data. Workout states for those machines go through a manual
 * state machine that emits MIP states itself. Delayed Completables held in autoStartDisposable
 * either inject a running state or cancel a workout that stopped too early, and every new workout
 * state clears them. Workout end and coaching completion both rebuild empty workout data once the
 * minimum duration has passed.
 */
package com.quamelia.evritix.managers.workouts

import android.content.Context

import com.quamelia.evritix.analytics.util.storage.LastSummaryIdStorage
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.ConsolidatedWorkoutData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.AppWorkoutState
import com.quamelia.evritix.data.enums.MipWorkoutEvent
import com.quamelia.evritix.data.enums.MipWorkoutState
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.data.enums.WorkoutSummaryStatus
import com.quamelia.evritix.extensions.toTreadmillUiVersion
import com.quamelia.evritix.managers.AssetManagerBroadcastManager
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.CacheManager
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.VolumeMixManager
import com.quamelia.evritix.managers.coachingengine.CoachingEngine
import com.quamelia.evritix.managers.content.sub.CompletedManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.WorkoutDataUtil

import io.reactivex.Completable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

import jrny.analytics.tracker.JrnyEventTracker

/**
 * Overridden vals expose dependencies the base class reads through abstract members; the others go
 * straight to the super constructor, along with a new WorkoutDataCalculator per manager that
 * getTimeRespectingWorkoutDataList later reads as workoutDataCalculator.
 */
class SbcTreadmillWorkoutManager(
    override val workoutService: ConsoleConnectionWrapper,
    override val sessionStore: SessionStore,
    override val apiWrapper: ApiWrapper,
    override val bluetoothStateManager: BluetoothStateManager,
    override val networkStateManager: NetworkStateManager,
    override val context: Context,
    override val cacheManager: CacheManager,
    override val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    override val musicManager: MusicManager,
    override val settingsManager: SettingsManager,
    launcherBroadcastManager: LauncherBroadcastManager,
    syncWorkoutsService: SyncWorkoutsService,
    workoutSummaryRepository: WorkoutSummaryRepository,
    connectionManager: MachineConnectionWrapper,
    val volumeMixManager: VolumeMixManager,
    eventTracker: JrnyEventTracker,
    interactionListenerManager: InteractionListenerManager,
    override val completedManager: CompletedManager,
    assetManagerBroadcastManager: AssetManagerBroadcastManager,
    appConfigStorage: AppConfigStorage,
    lastSummaryIdStorage: LastSummaryIdStorage,
    coachingEngine: CoachingEngine,
    buildUtils: BuildUtils
) : WorkoutManager(
    launcherBroadcastManager,
    syncWorkoutsService,
    workoutSummaryRepository,
    volumeMixManager,
    eventTracker,
    connectionManager,
    interactionListenerManager,
    assetManagerBroadcastManager,
    WorkoutDataCalculator(),
    appConfigStorage,
    lastSummaryIdStorage,
    coachingEngine,
    buildUtils,
) {
    companion object {
        /**
         * Wait before cancelling a workout whose stop arrived with under five seconds of stream
         * time.
         */
        private const val AUTO_COMPLETE_DELAY_SECONDS = 5L
        /**
         * Wait between the first second with positive elapsed time and injecting the running
         * state.
         */
        private const val AUTO_START_DELAY_MILLIS = 500L
    }

    /**
     * Set by NLS_WORKOUT_RUNNING and cleared on completion or console re-initialization; it blocks
     * further auto-start timers, gates pause handling and is passed to the coaching engine.
     */
    private var isWorkoutStarted = false
    override val modality = MipModality.TREADMILL
    /**
     * Fed once per elapsed second in injectFauxEngineDataForByodTreadmill, read in
     * handleStreamData, and reset in PRE_WORKOUT and on completion.
     */
    private val distanceCalculator = ByodTreadmillDistanceCalculator()

    /**
     * Whether JRNY can start and stop the connected product. Defaults to true when no machine or capabilities are known.
     */
    private val canJrnyControlProductStartStop get() = connectionManager.connectedMachine?.capabilities?.canJrnyControlStartStop ?: true

    /**
     * False when productId is null, so such products get local distance and synthesized engine
     * data.
     */
    fun isFmsdkProduct() = productId?.isFmsdkSupported == true

    /**
     * Holds both the auto-start and auto-stop timers, so clearing it also drops a pending cancel
     * of a stopped workout.
     */
    private val autoStartDisposable = CompositeDisposable()

    override fun initializeConsoleCallbacks() {
        if (!canJrnyControlProductStartStop) {
            // Products that JRNY can't start/stop begin in a not-started state on every new connection.
            isWorkoutStarted = false
        }

        super.initializeConsoleCallbacks()
    }

    /**
     * For products whose start/stop JRNY can't control, the running state is injected
     * [AUTO_START_DELAY_MILLIS] milliseconds after stream data shows elapsed time.
     */
    private fun scheduleAutoStartForByod() {
        // Each call made before the workout starts adds another timer; pending ones run until
        // handleWorkoutState or handleWorkoutEnd clears the composite.
        if (!isWorkoutStarted) {
            Completable.complete()
                .delay(AUTO_START_DELAY_MILLIS, TimeUnit.MILLISECONDS)
                .doOnComplete {
                    // Observers of autoStartObservable see true before the running state is
                    // injected into the console.
                    autoStartObservable.onNext(true)
                    workoutService.injectWorkoutStateRunning()
                }
                .subscribe()
                .addTo(autoStartDisposable)
        }
    }

    /**
     * Cancels the workout after [AUTO_COMPLETE_DELAY_SECONDS] seconds if it stopped before five seconds had elapsed.
     */
    private fun scheduleAutoStopForByod() {
        // A missing sample counts as 0 seconds. A stop at 3.2 s schedules the cancel; a stop at
        // exactly 5.0 s does not.
        if ((lastStreamData?.elapsedTime ?: 0.0) < 5.0) {
            Completable.complete()
                .delay(AUTO_COMPLETE_DELAY_SECONDS, TimeUnit.SECONDS)
                .doOnComplete(::cancelWorkoutThatHasntStartedYet)
                .subscribe()
                .addTo(autoStartDisposable)
        }
    }

    override fun handleStreamData(streamData: WorkoutStreamData) {
        if (!canJrnyControlProductStartStop) {
            // For products without fmsdk support the distance is calculated here, in miles.
            if (!isFmsdkProduct()) {
                // Runs before the per-second check, so duplicate samples within a second also get
                // a distance. The value is read before onNewWorkoutData sees this sample, so it
                // reflects earlier samples only.
                streamData.distance = distanceCalculator.distanceInMiles
            }

            // The first sample of each new whole second continues; later samples in the same
            // second only update distance.
            if (streamTimeIsNextSecond(streamData)) {
                if (!isFmsdkProduct()) {
                    injectFauxEngineDataForByodTreadmill(streamData, workoutService.selectedProgramConfig)
                }

                // Samples at zero time never start the auto-start timer.
                if (streamData.elapsedTime > 0.0) {
                    scheduleAutoStartForByod()
                }
            }
        }

        // The base class receives every sample, whether or not it was used to synthesize engine
        // data.
        super.handleStreamData(streamData)
    }

    /**
     * If we get multiple data sample within one second we should ignore all but one.
     */
    private fun streamTimeIsNextSecond(streamData: WorkoutStreamData) =
        ((lastEngineData != null) && (streamData.elapsedTime.toInt() == lastEngineData?.elapsedWorkoutTime)).not()

    override fun handleEngineData(engineData: WorkoutEngineData) {
        // Defaults to 1 interval when no program is selected, which gives the UI mapping a
        // non-zero total.
        val totalIntervals = selectedProgramConfig?.intervalCount ?: 1
        val currentInterval = engineData.subIntervalIndex
        // Converts the interval state into the treadmill UI form using the current sub-interval
        // and the total count.
        engineData.intervalState = engineData.intervalState?.toTreadmillUiVersion(currentInterval, totalIntervals)

        // Without a variable speed time offset, the elapsed time never goes back below the current elapsed time.
        if ((coachingEngine?.timeOffsetDueToVariableSpeedModeSeconds ?: 0) == 0) {
            // With currentElapsedTime 120 and an engine report of 118, the value stays 120.
            engineData.elapsedWorkoutTime = maxOf(engineData.elapsedWorkoutTime, currentElapsedTime)
        }

        super.handleEngineData(engineData)
    }

    override fun handleWorkoutState(workoutState: AppWorkoutState) {
        // Cleared first so a timer queued under the previous state can't inject running or cancel
        // after this state takes over.
        autoStartDisposable.clear()

        if (!canJrnyControlProductStartStop) {
            handleWorkoutStateForManualStartByodTreadmill(workoutState)
        } else {
            super.handleWorkoutState(workoutState)
        }
    }

    override fun handleWorkoutEnd(dataList: ConsolidatedWorkoutData) {
        // True only when both counters are zero and the app can't control start/stop; any elapsed
        // time leads to the normal end path.
        if (byodTreadmillWorkoutNotStarted(dataList)) {
            autoStartDisposable.clear()
            cancelWorkoutThatHasntStartedYet()
        } else {
            super.handleWorkoutEnd(getTimeRespectingWorkoutDataList(dataList))
        }
    }

    override fun processCoachingCompletion(dataList: ConsolidatedWorkoutData): MipWorkoutEvent {
        // Coaching completion uses the same time correction as workout end, so both see identical
        // data.
        return super.processCoachingCompletion(getTimeRespectingWorkoutDataList(dataList))
    }

    /**
     * If the workout data has no elapsed time but the minimum complete duration has passed, the workout data is
     * rebuilt by the workout data calculator for the selected program.
     */
    private fun getTimeRespectingWorkoutDataList(dataList: ConsolidatedWorkoutData): ConsolidatedWorkoutData {
        // Rebuilds only when the summary reports 0 s while the manager's own counter has passed
        // the minimum-complete threshold; otherwise the incoming data is kept.
        val workoutData = if (dataList.workoutData.elapsedTimeInSeconds == 0 && WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(currentElapsedTime)) {
            workoutDataCalculator.buildWorkoutData(workoutService.selectedProgramConfig?.programId)
        } else dataList.workoutData

        // The adaptive data is always carried over unchanged into a new container.
        return ConsolidatedWorkoutData(dataList.adaptiveData, workoutData)
    }

    private fun injectFauxEngineDataForByodTreadmill(streamData: WorkoutStreamData, programConfig: WorkoutProgramConfig?) {
        // The distance calculator sees each second's sample before the synthetic engine data is
        // built.
        distanceCalculator.onNewWorkoutData(streamData)

        val workoutEngineData = WorkoutEngineData()
        // Fractional seconds are truncated, so 12.9 s becomes 12, which matches the comparison in
        // streamTimeIsNextSecond.
        workoutEngineData.elapsedWorkoutTime = streamData.elapsedTime.toInt()
        val (completedIntervals, intervalTimeRemaining) =
            getCompletedIntervalsAndIntervalTimeRemainingForByodTreadmill(streamData, programConfig)
        workoutEngineData.intervalsCompleted = completedIntervals
        workoutEngineData.intervalStateTimeRemaining = intervalTimeRemaining

        // Set the sub-interval index to the intervals completed.
        workoutEngineData.subIntervalIndex = workoutEngineData.intervalsCompleted
        // With no program config, the interval walk returns intervalCount's default of 1, which is
        // above this 0, so the state becomes cooldown.
        val lastIntervalIndex = programConfig?.intervals?.lastIndex ?: 0

        workoutEngineData.heartRate = streamData.heartRate

        // An index past the last interval means every interval has finished. Otherwise the index
        // is within range for get.
        if (workoutEngineData.subIntervalIndex > lastIntervalIndex) {
            workoutEngineData.intervalState = WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN
        } else {
            workoutEngineData.intervalState = programConfig?.intervals?.get(workoutEngineData.subIntervalIndex)?.intervalState
        }

        // Goes through this class's override, so the UI state mapping and the elapsed-time clamp
        // also apply to synthesized data.
        handleEngineData(workoutEngineData)
    }

    /**
     * Return (the current interval index, and the amount of time remaining in the current interval)
     */
    private fun getCompletedIntervalsAndIntervalTimeRemainingForByodTreadmill(streamData: WorkoutStreamData, programConfig: WorkoutProgramConfig?): Pair<Int, Int> {
        // Walks the interval durations, subtracting each from the elapsed time. With intervals of
        // 60 and 120 s at 100 s: 100-60=40 gives 1 completed, then 40-120 is negative, so it
        // returns (1, 80).
        val intervals = programConfig?.intervals ?: emptyList()

        var completedIntervals = 0
        var elapsedTime = streamData.elapsedTime.toInt()
        for (interval in intervals) {
            // An interval without a duration counts as 0 s and is treated as already completed.
            val timeInSeconds = interval.timeInSeconds ?: 0
            val remainingTime = elapsedTime - timeInSeconds

            if (remainingTime < 0) {
                return completedIntervals to (timeInSeconds - elapsedTime)
            }

            elapsedTime = remainingTime
            completedIntervals++
        }

        // Workout has gone past all workout intervals into cooldown
        val totalIntervals = programConfig?.intervalCount ?: 1
        // Past all intervals, this is the time since the interval total ended, not a countdown: a
        // 180 s total at 200 s gives 20.
        val cooldownIntervalTimeRemaining =
            streamData.elapsedTime.toInt() - (programConfig?.totalIntervalTimeInSeconds ?: 0)
        return totalIntervals to cooldownIntervalTimeRemaining
    }

    private fun handleWorkoutStateForManualStartByodTreadmill(workoutState: AppWorkoutState) {
        // The coaching engine gets the previous isWorkoutStarted value, because the when block
        // below updates it afterwards.
        if (mipWorkoutStateObservable.value != MipWorkoutState.PRE_WORKOUT) {
            coachingEngine?.let {
                if (it.isCoachingEnabled) {
                    it.handleWorkoutStateChange(workoutState, isWorkoutStarted)
                }
            }
        }

        if (mipWorkoutStateObservable.value == MipWorkoutState.PRE_WORKOUT) {
            // Each pre-workout state starts distance from zero.
            distanceCalculator.reset()
        }

        when (workoutState) {
            AppWorkoutState.NLS_WORKOUT_COMPLETE -> {
                // A complete message that arrives before any time has elapsed is ignored.
                val totalCoachingElapsedTime = currentElapsedTime
                // Returning here also skips the distance reset and leaves isWorkoutStarted
                // unchanged.
                if (totalCoachingElapsedTime == 0) {
                    return
                }

                updateWorkoutSummaryStatus(WorkoutSummaryStatus.WORKOUT_COMPLETED)
                // COMPLETED_WORKOUT is always emitted immediately before WAITING_FOR_SUMMARY.
                mipWorkoutStateObservable.onNext(MipWorkoutState.COMPLETED_WORKOUT)
                mipWorkoutStateObservable.onNext(MipWorkoutState.WAITING_FOR_SUMMARY)
                val coachingDurationInSeconds = workoutContent?.durationInSeconds ?: 0
                // Progress is posted only for coaching content that has a positive duration and a
                // content id.
                if (coachingDurationInSeconds > 0) {
                    workoutContent?.content?.id?.let { postWorkoutProgress(coachingDurationInSeconds, currentElapsedTime, it) }
                }
                distanceCalculator.reset()
                // Cleared so the next workout's first timed sample can schedule auto-start again.
                isWorkoutStarted = false
            }

            AppWorkoutState.NLS_WORKOUT_PAUSED -> {
                updateWorkoutSummaryStatus(WorkoutSummaryStatus.WORKOUT_PAUSED)
                // The summary status is updated on every pause, but the MIP pause state and
                // tracking happen only after the workout has started.
                if (mipWorkoutStateObservable.value != MipWorkoutState.PRE_WORKOUT && isWorkoutStarted) {
                    mipWorkoutStateObservable.onNext(MipWorkoutState.PAUSED_WORKOUT)
                    trackWorkoutPaused()
                }
            }

            AppWorkoutState.NLS_WORKOUT_RUNNING -> {
                updateWorkoutSummaryStatus(WorkoutSummaryStatus.WORKOUT_IN_PROGRESS)
                isWorkoutStarted = true
                mipWorkoutStateObservable.onNext(MipWorkoutState.RUNNING_WORKOUT)
                // The resume is tracked only when the base class reports the workout as active.
                if (this.isWorkoutActive) {
                    trackWorkoutResumed()
                }
            }

            AppWorkoutState.NLS_WORKOUT_STOPPED -> {
                updateWorkoutSummaryStatus(WorkoutSummaryStatus.WORKOUT_STOPPED)
                trackWorkoutStopped()
                // Stopping leaves the MIP state unchanged here; only a very short workout is later
                // cancelled by the timer.
                scheduleAutoStopForByod()
            }

            else -> {}
        }
    }

    /**
     * Resumes a paused workout through the console with a countdown.
     */
    fun resumeWorkoutWithCountdown() {
        // Does nothing unless the base class reports the workout as paused.
        if (isWorkoutPaused) {
            workoutService.resumeWorkoutWithCountdown()
        }
    }

    fun pauseWorkoutCountdownForced() {
        // Sends the pause to the console whatever the current state.
        workoutService.pauseWorkout()
    }

    private fun byodTreadmillWorkoutNotStarted(dataList: ConsolidatedWorkoutData) =
        (currentElapsedTime == 0) && (dataList.workoutData.elapsedTimeInSeconds == 0) && !canJrnyControlProductStartStop

}
