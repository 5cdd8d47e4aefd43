/*
 * Adds lean tracking to the shared workout manager for bike machines, but only when the connected
 * product is a lean bike. After the base start, startWorkout sets the lean goal, reads the left
 * and right thresholds from app config and clears both counters. Each stream sample is then sorted
 * into left, right or center tilt, which bumps the matching side's counter, and gets per-side
 * progress percentages written into it before the base handler runs. The goal, thresholds and
 * counters are mutable state shared by these steps, so startWorkout has to run before samples
 * arrive for progress to use the current goal.
 */
package com.quamelia.evritix.managers.workouts

import android.content.Context

import com.quamelia.evritix.analytics.util.storage.LastSummaryIdStorage
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.managers.AssetManagerBroadcastManager
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.CacheManager
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.SprintBasedIfaCoachingManager
import com.quamelia.evritix.managers.VolumeMixManager
import com.quamelia.evritix.managers.coachingengine.CoachingEngine
import com.quamelia.evritix.managers.content.sub.CompletedManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.ui.activeworkout.TiltDirection
import com.quamelia.evritix.util.BuildUtils

import io.reactivex.disposables.CompositeDisposable

import jrny.analytics.tracker.JrnyEventTracker

class CBikeWorkoutManager(
        override val workoutService: WorkoutServiceWrapper,
        override val sessionStore: SessionStore,
        override val apiWrapper: ApiWrapper,
        override val bluetoothStateManager: BluetoothStateManager,
        override val networkStateManager: NetworkStateManager,
        override val context: Context,
        override val cacheManager: CacheManager,
        override val ifaCoachingManager: SprintBasedIfaCoachingManager,
        override val legacyAnalyticsMgr: LegacyAnalyticsMgr,
        override val musicManager: MusicManager,
        override val settingsManager: SettingsManager,
        launcherBroadcastManager: LauncherBroadcastManager,
        syncWorkoutsService: SyncWorkoutsService,
        override val workoutSummaryRepository: WorkoutSummaryRepository,
        connectionManager: MachineConnectionWrapper,
        volumeMixManager: VolumeMixManager,
        eventTracker: JrnyEventTracker,
        interactionListenerManager: InteractionListenerManager,
        override val completedManager: CompletedManager,
        assetManagerBroadcastManager: AssetManagerBroadcastManager,
        private val appConfigStorage: AppConfigStorage,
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
        buildUtils
), CoachedFitnessAssessmentHelper {
    override var maxBurnRate: Double = 0.0
    override var fitnessAssessmentInterval: WorkoutIntervalState? = null
    override val queuedEventsCompositeDisposable = CompositeDisposable()
    // When there is no connected machine, or its product id or modality is null, the modality
    // falls back to BIKE.
    override val modality: MipModality
        get() = connectionManager.connectedMachine?.productId?.modality
                ?: MipModality.BIKE

    // The goal is set in whole seconds at workout start, while the counters grow by exactly one
    // for each sample that passes a threshold.
    private var leanGoalInSeconds: Int = 0
    private var leftThreshold: Int = 0
    private var rightThreshold: Int = 0
    private var leftLeanCounter = 0.0
    private var rightLeanCounter = 0.0

    // Returns false when productId is null, so no lean state is touched for non-lean bikes.
    private fun isLeanBike(): Boolean = productId?.isLeanBike == true

    override fun startWorkout(withCoaching: Boolean) {
        super.startWorkout(withCoaching)
        if (isLeanBike()) {
            setLeanThresholdsAndGoal()
        }
    }

    override fun handleStreamData(streamData: WorkoutStreamData) {
        if (isLeanBike()) {
            updateTiltDirectionAndProgress(streamData)
        }
        // The base handler runs after the tilt fields are filled, so whatever it does with
        // streamData already sees direction and progress.
        super.handleStreamData(streamData)
    }

    private fun setLeanThresholdsAndGoal() {
        // The goal is 15% of the program's total interval time, truncated. For example, 1200 s
        // gives 180; with no selected program config it defaults to 180.
        leanGoalInSeconds = (workoutService.selectedProgramConfig?.totalIntervalTimeInSeconds?.times(0.15) ?: 180.0).toInt()
        // The goal is passed to the coaching engine only when the engine is non-null and coaching
        // is enabled.
        coachingEngine.takeIf { it?.isCoachingEnabled ?: false }?.setLeanGoal(leanGoalInSeconds)
        leftThreshold = appConfigStorage.getBikeLeftLeanThreshold()
        rightThreshold = appConfigStorage.getBikeRightLeanThreshold()
        // The counters are cleared here so that each lean-bike workout starts from zero progress.
        leftLeanCounter = 0.0
        rightLeanCounter = 0.0
    }

    private fun updateTiltDirectionAndProgress(streamData: WorkoutStreamData) {
        streamData.tiltDirection = calculateTiltDirection(streamData.tilt)
        // Progress is computed after calculateTiltDirection has incremented a counter, so the
        // current sample is already counted.
        streamData.leftTiltProgressPercentage = calculateLeanProgressPercentage(leftLeanCounter)
        streamData.rightTiltProgressPercentage = calculateLeanProgressPercentage(rightLeanCounter)
    }

    // Calculates the tilt direction based on tilt value and thresholds, and updates respective lean counter (left or right)
    private fun calculateTiltDirection(tiltValue: Int): TiltDirection  = when {
        // Both comparisons are inclusive and left is checked first, so a tilt value that meets
        // both thresholds counts as LEFT.
        tiltValue <= leftThreshold -> {
            leftLeanCounter++
            TiltDirection.LEFT
        }
        tiltValue >= rightThreshold -> {
            rightLeanCounter++
            TiltDirection.RIGHT
        }
        else -> TiltDirection.CENTER
    }

    // Every 20 counter increments count as one second against the goal. For example, a counter of
    // 1800 with a goal of 180 gives 1800/20 = 90, then 90/180 × 100 = 50. toInt truncates the
    // result, and nothing caps it at 100.
    private fun calculateLeanProgressPercentage(leanCounter: Double) =
            ((leanCounter / 20) / leanGoalInSeconds * 100).toInt()
}
