/*
 * Supplies the MaxTrainer variant of the workout manager: it forwards most constructor
 * dependencies to WorkoutManager, along with a new WorkoutDataCalculator, and exposes the rest as
 * overridden properties. It also implements CoachedFitnessAssessmentHelper, and every
 * fitness-assessment and coaching member is forwarded to that interface's own implementation. The
 * class keeps the interval, queued-event container and burn-rate values those forwarded members
 * are declared against.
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
import com.quamelia.evritix.util.BuildUtils

import io.reactivex.disposables.CompositeDisposable

import jrny.analytics.tracker.JrnyEventTracker

/**
 * Parameters marked override val satisfy abstract properties of a supertype. The plain parameters
 * only feed the WorkoutManager constructor call, so they are not kept as properties of this class
 * and cannot be read from its own methods.
 */
class MaxTrainerWorkoutManager(
    override val workoutService: WorkoutServiceWrapper,
    override val sessionStore: SessionStore,
    override val apiWrapper: ApiWrapper,
    override val bluetoothStateManager: BluetoothStateManager,
    override val networkStateManager: NetworkStateManager,
    override val ifaCoachingManager: SprintBasedIfaCoachingManager,
    override val context: Context,
    override val cacheManager: CacheManager,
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
    appConfigStorage: AppConfigStorage,
    lastSummaryIdStorage: LastSummaryIdStorage,
    coachingEngine: CoachingEngine,
    buildUtils: BuildUtils,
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

    // Fixed for every instance, so all code holding this manager sees the MAX_TRAINER modality.
    override val modality = MipModality.MAX_TRAINER

    // Starts as null and is never assigned in this class, so any value comes from the helper
    // implementation or other callers.
    override var fitnessAssessmentInterval: WorkoutIntervalState? = null
    // Built once per manager and held in a val, so the same container lasts for the manager's
    // lifetime. The clearQueuedEvents forward below is its only use shown here.
    override val queuedEventsCompositeDisposable = CompositeDisposable()
    // Starts at 0.0 for each new manager. The class never writes it directly, only through the
    // forwarded updateMaxBurnRateForCoaching.
    override var maxBurnRate = 0.0
    // Each forward uses an expression body, so its return type is inferred from the helper's
    // method. The qualified super call selects the CoachedFitnessAssessmentHelper implementation
    // rather than any WorkoutManager one.
    override fun checkFitnessAssessmentInterval(data: WorkoutEngineData) =
        super<CoachedFitnessAssessmentHelper>.checkFitnessAssessmentInterval(data)


    override fun updateMaxBurnRateForCoaching(data: WorkoutStreamData) =
        super<CoachedFitnessAssessmentHelper>.updateMaxBurnRateForCoaching(data)

    override fun fitnessAssessmentTimeRemaining(data: WorkoutEngineData) =
        super<CoachedFitnessAssessmentHelper>.fitnessAssessmentTimeRemaining(data)

    override fun hasCompletedAllIntervals(data: ConsolidatedWorkoutData) =
        super<CoachedFitnessAssessmentHelper>.hasCompletedAllIntervals(data)

    override fun isFitnessAssessmentRunning() =
        super<CoachedFitnessAssessmentHelper>.isFitnessAssessmentRunning()

    override fun startFitnessAssessmentSprint() =
        super<CoachedFitnessAssessmentHelper>.startFitnessAssessmentSprint()

    // The data, stream data and seconds values are passed through unchanged, so any timing math
    // happens in the helper.
    override fun evaluateCoachingSnippets(
        data: WorkoutEngineData,
        streamData: WorkoutStreamData,
        seconds: Float
    ) = super<CoachedFitnessAssessmentHelper>.evaluateCoachingSnippets(data, streamData, seconds)

    override fun clearIFACoachingSnippets(data: ConsolidatedWorkoutData) =
        super<CoachedFitnessAssessmentHelper>.clearIFACoachingSnippets(data)

    override fun updateFitnessAssessmentProgramConfig(programConfig: WorkoutProgramConfig) =
        super<CoachedFitnessAssessmentHelper>.updateFitnessAssessmentProgramConfig(programConfig)

    // Passes the caller's CompositeDisposable, not queuedEventsCompositeDisposable, so the
    // caller's container decides when that watch is disposed.
    override fun watchForUpdatedIFAConfig(disposable: CompositeDisposable) =
        super<CoachedFitnessAssessmentHelper>.watchForUpdatedIFAConfig(disposable)

    override fun onIntervalSnippetsComplete() =
        super<CoachedFitnessAssessmentHelper>.onIntervalSnippetsComplete()

    // Delegates to the helper, which has access to queuedEventsCompositeDisposable through the
    // overridden property above.
    override fun clearQueuedEvents() =
        super<CoachedFitnessAssessmentHelper>.clearQueuedEvents()
}
