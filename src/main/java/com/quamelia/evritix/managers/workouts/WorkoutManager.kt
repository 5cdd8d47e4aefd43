/*
 * Runs the lifecycle shared by every workout type. configureWorkout resets per-workout state and
 * subscribes to the workout service's stream, engine, state and end callbacks, and startWorkout
 * writes an offline summary file and starts the service. Each engine sample then drives elapsed
 * time, periodic draft saves, coaching and interval events, and the end callback saves the
 * console's final data and posts the summary through SyncWorkoutsService. Progress goes out on
 * mipWorkoutStateObservable and mipWorkoutEventObservable, while all per-workout subscriptions
 * live in workoutCallbacksCompositeDisposable, which is cleared on configure, on final processing
 * and on cancel.
 */
package com.quamelia.evritix.managers.workouts

import android.bluetooth.BluetoothAdapter
import android.content.Context
import com.quamelia.evritix.analytics.util.ActiveWorkoutAnalyticSnapshotOwner
import com.quamelia.evritix.analytics.util.storage.LastSummaryIdStorage
import com.quamelia.evritix.analytics.util.toEtwContent
import com.quamelia.evritix.analytics.util.toWorkoutContent
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.AdaptiveData
import com.quamelia.evritix.data.AppWorkoutData
import com.quamelia.evritix.data.ConsolidatedWorkoutData
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.PowerUnits
import com.quamelia.evritix.data.PreservedWorkoutAnalyticsSummary
import com.quamelia.evritix.data.WorkoutCompletionInfo
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutId
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.AppWorkoutState
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.MipWorkoutEvent
import com.quamelia.evritix.data.enums.MipWorkoutState
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutCanceledDetails
import com.quamelia.evritix.data.enums.WorkoutIntensityType
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.data.enums.WorkoutSummaryStatus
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
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.EngineDataList
import com.quamelia.evritix.util.StreamDataList
import com.quamelia.evritix.util.WorkoutDataUtil
import com.quamelia.evritix.util.orDefault
import com.quamelia.evritix.viewmodel.VideoViewModel
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import java.util.UUID
import java.util.concurrent.TimeUnit
import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot
import jrny.analytics.tracker.JrnyEventTracker
import okhttp3.internal.toImmutableMap
import timber.log.Timber

/**
 * Common parent class for the various workout managers.  Each workout manager is responsible for
 * managing the business logic around a single type of workout.  Each manager is provided services
 * needed to start or stop a workout, receive feedback about the user's interaction, and the like.
 *
 * When a workout is started, an offline workout summary file is created.  Periodically, we
 * update this offline file with what summary information is available.  When the workout ends,
 * the summary is completed with the data returned by the console and posted.
 *
 * Stream data is also collected during the workout and stored with the local summary.
 */
@Suppress("SpellCheckingInspection", "UNUSED_PARAMETER")
abstract class WorkoutManager(
    private val launcherBroadcastManager: LauncherBroadcastManager,
    private val syncWorkoutsService: SyncWorkoutsService,
    private val workoutSummaryRepository: WorkoutSummaryRepository,
    private val volumeMixManager: VolumeMixManager,
    private val jrnyEventTracker: JrnyEventTracker,
    val connectionManager: MachineConnectionWrapper,
    private val interactionListenerManager: InteractionListenerManager,
    private val assetManagerBroadcastManager: AssetManagerBroadcastManager,
    protected val workoutDataCalculator: WorkoutDataCalculator,
    private val appConfigStorage: AppConfigStorage,
    private val lastSummaryIdStorage: LastSummaryIdStorage,
    val coachingEngine: CoachingEngine? = null,
    private val buildUtils: BuildUtils,
    ) : ActiveWorkoutAnalyticSnapshotOwner {

    /**
     * Written by configureWorkout. addAdditionalSummaryData puts it in the summary's product list,
     * and processCoachingCompletion uses it to choose the BYOD treadmill and pedal rules.
     */
    var productId: ProductId? = null
    /**
     * Copied into the summary only when non-empty. clearOldWorkoutData clears it together with
     * video and etwVideoViewModel.
     */
    var videoId: String? = null
    var video: VideoViewModel? = null
    /**
     * When set, its toEtwContent() is attached to every workout analytics event and to
     * activeWorkoutSnapshot.
     */
    var etwVideoViewModel: VideoViewModel? = null
    /**
     * Parsed with WorkoutIntensityType.safeValueOf into the summary's difficulty. A null value
     * writes a null difficulty.
     */
    var workoutDifficulty: String? = null
    /**
     * Taken from each engine sample's elapsedWorkoutTime, which already includes any variable
     * speed offset, and reset to 0 in configureWorkout. The setter stores the value first and then
     * runs a non-forced snapshot. As a result, every assignment may trigger a periodic draft save
     * and the valid-threshold check.
     */
    var currentElapsedTime = 0
        set(value) {
            field = value
            createWorkoutDataSnapshot(field, force = false)
        }
    /**
     * Receives only stream samples that arrive while the workout is active.
     */
    var streamDataObservable: PublishSubject<WorkoutStreamData> = PublishSubject.create()
    /**
     * Emits each engine sample received while the workout is not paused, whether or not it is
     * active, after the sample has been stored.
     */
    var engineDataObservable: PublishSubject<WorkoutEngineData> = PublishSubject.create()
    val autoStartObservable: PublishSubject<Boolean> = PublishSubject.create()
    abstract val context: Context
    abstract val sessionStore: SessionStore

    abstract val settingsManager: SettingsManager
    abstract val bluetoothStateManager: BluetoothStateManager
    abstract val networkStateManager: NetworkStateManager
    abstract val musicManager: MusicManager
    abstract val completedManager: CompletedManager
    abstract val apiWrapper: ApiWrapper
    abstract val cacheManager: CacheManager
    abstract val legacyAnalyticsMgr: LegacyAnalyticsMgr

    /**
     * Holds the workout state flags and the selected program config that most properties of this
     * class read through.
     */
    abstract val workoutService: WorkoutServiceWrapper

    /** The current summary id */
    var workoutSummaryId: String = ""
        set(value) {
            // Every assignment, including the one in startWorkout, is also persisted through
            // lastSummaryIdStorage. Analytics events, status updates and summary file updates all
            // key on the current value.
            field = value
            lastSummaryIdStorage.saveSummaryId(value)
        }

    /** Stored stream data */
    private val streamDataList: StreamDataList = StreamDataList()

    /** Content types used in the workout */
    var contentTypes = HashMap<String, ContentType>()

    /** Latest workout metrics used for analytics events */
    private var workoutAvgHeartRate: Double? = null
    /**
     * These metrics start null and are only filled from the draft summary's workoutData inside
     * createWorkoutDataSnapshot. Events sent before the first draft save therefore carry nulls.
     */
    private var workoutCalories: Double? = null
    private var workoutAvgSpeed: Double? = null
    private var workoutDistance: Double? = null
    private var workoutAvgIncline: Double? = null
    private var workoutAvgBurnRate: Double? = null

    /** Engine data */
    private val engineDataList: EngineDataList = EngineDataList()

    /**
     * Backing field for workoutSummaryDetailsViewModel. The public setter wraps it so that
     * clearing can be logged with a stack trace.
     */
    private var _workoutSummaryDetailsViewModel: WorkoutDetailViewModel? = null

    var workoutSummaryDetailsViewModel: WorkoutDetailViewModel?
        get() = _workoutSummaryDetailsViewModel
        set(value) {
            // Logs only on a non-null to null change. Setting null twice, or setting a new value,
            // logs nothing.
            if (value == null && _workoutSummaryDetailsViewModel != null) {
                Timber.d(Throwable(), "Debug: WorkoutManager: workoutSummaryDetailsViewModel cleared (set to null). StackTrace:")
            }
            _workoutSummaryDetailsViewModel = value
        }

    /** Completion data associated with each summary */
    private val _workoutCompletionDataSubject: Subject<WorkoutCompletionInfo> = PublishSubject.create()

    /** The selected program config */
    var selectedProgramConfig: WorkoutProgramConfig?
        get() = workoutService.selectedProgramConfig
        set(value) {
            // Stored on workoutService rather than here, so the service and this manager read the
            // same program config.
            workoutService.selectedProgramConfig = value
        }

    /**
     * Set by configureWorkout. Every track function runs inside workoutContent?.let, so analytics
     * events are skipped while this is null.
     */
    var workoutContent: JrnyContentData? = null

    /**
     * handleEngineData reads this before the new sample is added, so at that point it is the
     * previous sample. checkIfNewIntervalForCoachingEngine depends on this.
     */
    val lastEngineData: WorkoutEngineData?
        get() = if (engineDataList.isNotEmpty) engineDataList.last() else null

    /**
     * Used for the fitness assessment snippets in handleEngineData. It stays null until an
     * active-workout stream sample arrives, and that evaluation is skipped until then.
     */
    val lastStreamData: WorkoutStreamData?
        get() = if (streamDataList.isNotEmpty()) streamDataList.last() else null

    /**
     * Carries one-off events: cancel, summary received or posted, interval change, workout done
     * and Bluetooth lost. Continuing state goes on mipWorkoutStateObservable instead.
     */
    var mipWorkoutEventObservable: PublishSubject<MipWorkoutEvent> = PublishSubject.create()
    /**
     * Drives the summary's modality, the coaching engine configuration, the product category
     * fallback and the simulator check in postWorkoutSummary.
     */
    abstract val modality: MipModality

    /**
     * Holds every console and Bluetooth subscription for the current workout. It is cleared rather
     * than disposed, so it stays usable for the next workout.
     */
    var workoutCallbacksCompositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Refreshed from appConfigStorage in configureWorkout.
     */
    var workoutSaveInterval: Int? = null

    /**
     * Controls whether the workout service is in the process of saving a workout summary or not.
     */
    private var isSavingSummary = false

    /**
     * True only when streaming was selected and coaching is enabled; a null from either side
     * counts as false. resumeWorkout uses it to decide whether to restart coaching.
     */
    private val isStreamingAndCoachingEnabled: Boolean
        get() {
            return workoutService.isStreamingSelected == true && coachingEngine?.isCoachingEnabled == true
        }

    /** Convenience function for determining if the workout is active or not. */
    val isWorkoutActive: Boolean get() = workoutService.isWorkoutActive

    /** Convenience function for determining if the workout is paused or not. */
    val isWorkoutPaused: Boolean get() = workoutService.isWorkoutPaused

    /** Convenience function for determining if the workout is running or not. */
    val isWorkoutRunning: Boolean get() = workoutService.isWorkoutRunning

    /** Convenience function that is a hint for whether the workout is about to begin or not. */
    val isWorkoutPreparing: Boolean get() = workoutService.isWorkoutPreparing

    /** Convenience function for determining if the workout is a manual workout or not. */
    val isWorkoutManual: Boolean get() = selectedProgramConfig?.programId?.isManualWorkout == true

    /** Convenience function for determining if the workout is a variable length workout or not. */
    val isVariableLength: Boolean get() = selectedProgramConfig?.programId?.isVariableLength == true

    /** Convenience function for determining if the workout is an adaptive workout or not. */
    val isAdaptive: Boolean get() = selectedProgramConfig?.programId?.isAdaptive == true

    /** Convenience function for determining if the workout is a video workout or not. */
    val isEtwFrameWorkout: Boolean
        get() = selectedProgramConfig?.programType?.isEtwFrameType == true

    /**
     * A null config or programId counts as false.
     */
    val isDistanceWorkout: Boolean
        get() = selectedProgramConfig?.programId?.isDistanceTargetWorkout ?: false

    /**
     * Indicates if a workout summary is ready: the summary view model is available and no
     * workout is in progress.
     */
    val workoutSummaryReady: Boolean
        get() {
            // Requires both a details view model and the NO_WORKOUT state. configureWorkout clears
            // the view model when it sets up callbacks, so the previous workout's summary stops
            // counting as ready.
            return workoutSummaryDetailsViewModel != null &&
                mipWorkoutStateObservable.value == MipWorkoutState.NO_WORKOUT
        }

    /**
     * True only when the user's power units setting is CALORIES.
     */
    val useCaloriesBurnRate: Boolean
        get() = settingsManager.userSettings.workoutPowerUnitsForUser() == PowerUnits.CALORIES

    /**
     * Read by handleWorkoutState to skip the completed and waiting states when no machine is
     * connected during preparation.
     */
    private val isMachineConnected: Boolean get() = connectionManager.isMachineConnected()

    // Current workout state.
    val mipWorkoutStateObservable: BehaviorSubject<MipWorkoutState> = BehaviorSubject.createDefault(MipWorkoutState.NO_WORKOUT)

    // Read-only view of the workout completion data.
    val workoutCompletionDataObservable: Observable<WorkoutCompletionInfo> get() = _workoutCompletionDataSubject

    /**
     * Non-null only when this manager also implements CoachedFitnessAssessmentHelper. While its
     * fitness assessment runs, the end-of-workout and interval checks defer to it.
     */
    val halCoachedIFAWorkoutManager: CoachedFitnessAssessmentHelper?
        get() = this as? CoachedFitnessAssessmentHelper

    /**
     * Prepares the workout before it's started.
     */
    open fun prepareWorkout() {
        // Delegates entirely to the service; no state in this class changes.
        workoutService.prepareWorkout()
    }

    /**
     * Starts the workout, recording start time information.
     * @param withCoaching If true, coaching is enabled for the workout.
     */
    open fun startWorkout(withCoaching: Boolean = false) {
        // A second start while active is ignored, so the existing summary id and collected samples
        // are kept.
        if (isWorkoutActive) {
            return
        }
        // Coaching is enabled here because startCoaching below runs only if isCoachingEnabled is
        // true.
        coachingEngine?.enableCoaching(withCoaching)
        // The lists are cleared before the offline file is created, so the new summary never
        // carries the previous workout's samples.
        streamDataList.clear()
        engineDataList.clear()
        val workoutSummary = createOfflineWorkoutFile()
        // Set before the service starts and before trackWorkoutStarted, so the start event and the
        // asset manager broadcast use the new id.
        workoutSummaryId = workoutSummary.summaryId
        workoutService.startWorkout(sessionStore.currentUserDetails)
        interactionListenerManager.provideAppInteractionState(InteractionHandler.AppInteractionsState.WORKOUT)

        // Track the start of the workout
        trackWorkoutStarted()

        // Notify the asset manager that the workout has started.
        val content: String? = workoutContent?.content?.contentName
        // The user workout id is built from the freshly written summary, and the status sent is
        // WORKOUT_STARTED.
        assetManagerBroadcastManager.broadcastStartWorkoutToAssetManager(
            context,
            WorkoutDataUtil.buildUserWorkoutId(workoutSummary),
            content,
            WorkoutSummaryStatus.WORKOUT_STARTED,
            workoutSummary.workoutData,
        )
        // Coaching starts only if enableCoaching above left it enabled.
        coachingEngine?.let {
            if (it.isCoachingEnabled) {
                it.startCoaching()
            }
        }

        volumeMixManager.updateWorkoutListVolumeData()
    }

    /**
     * Sends WorkoutStarted only when workoutContent is set. The metric fields carry whatever the
     * last draft save recorded.
     */
    private fun trackWorkoutStarted() {
        workoutContent?.let {
            jrnyEventTracker.trackEvent(
                JrnyAnalyticEvent.InWorkout.WorkoutStarted(
                    workoutSummaryId = this.workoutSummaryId,
                    workoutTitle = it.content.contentName,
                    workoutProductCategory = this.workoutProductCategory.name,
                    programDuration = it.realDurationInSeconds,
                    isConsoleConnected = workoutService.isWorkoutActive,
                    programType = it.contentType.name,
                    jrnyContent = it.toWorkoutContent(),
                    etwContent = this.etwVideoViewModel?.toEtwContent(),
                    averageHeartRate = this.workoutAvgHeartRate,
                    calories = this.workoutCalories,
                    avgSpeed = this.workoutAvgSpeed,
                    distance = this.workoutDistance,
                    avgIncline = this.workoutAvgIncline,
                    avgPower = this.workoutAvgBurnRate,
                    recommendationCategoryId = it.recommendationCategoryId,
                    isHalCoached = (this as? WeightsWorkoutManager)?.isAnalyzerEnabled ?: false,
                ),
            )
        }
    }

    /**
     * Writes both the summary file and a separate analytics file keyed by the same summaryId. The
     * summary starts with only the program config and user id and is filled in by later draft
     * saves.
     */
    private fun createOfflineWorkoutFile(): WorkoutSummary {
        // Create the offline file; its values are updated as information becomes available.
        var workoutSummary = WorkoutSummary(
            programConfig = selectedProgramConfig,
            userId = sessionStore.loggedInUserEmailOrEmpty,
        )

        workoutSummaryRepository.writeWorkoutSummaryFile(workoutSummary)

        // When content is missing, this falls back to an empty title, ContentType.UNKNOWN and a
        // duration of 0.
        val preservedSummary = PreservedWorkoutAnalyticsSummary(
            workoutSummaryId = workoutSummary.summaryId,
            workoutName = this.workoutContent?.title.orEmpty(),
            contentType = this.workoutContent?.contentType?.name ?: ContentType.UNKNOWN.name,
            workoutDurationInSec = this.workoutContent?.realDurationInSeconds.orDefault(0),
        )
        workoutSummaryRepository.writeWorkoutSummaryAnalyticsFile(preservedSummary)
        return workoutSummary
    }

    /**
     * Does nothing when no content is configured.
     */
    fun setVideoWorkoutDuration(durationInSec: Int) {
        workoutContent?.setVideoWorkoutDuration(durationInSec)
    }

    /**
     * Callers that already sent a pause event pass false to avoid a duplicate.
     */
    open fun pauseWorkout(shouldTrackAnalyticsEvent: Boolean = true) {
        workoutService.pauseWorkout()

        if (shouldTrackAnalyticsEvent) {
            trackWorkoutPaused()
        }
    }

    /**
     * Record an analytics event related to a workout being paused.
     */
    protected fun trackWorkoutPaused() {
        // Reports pausedAt as currentElapsedTime, which is the last engine sample's elapsed time.
        workoutContent?.let {
            jrnyEventTracker.trackEvent(
                JrnyAnalyticEvent.InWorkout.WorkoutPaused(
                    workoutSummaryId = this.workoutSummaryId,
                    workoutTitle = it.content.contentName,
                    workoutProductCategory = this.workoutProductCategory.name,
                    programDuration = it.realDurationInSeconds,
                    programType = it.contentType.name,
                    jrnyContent = it.toWorkoutContent(),
                    etwContent = this.etwVideoViewModel?.toEtwContent(),
                    pausedAt = this.currentElapsedTime,
                    averageHeartRate = this.workoutAvgHeartRate,
                    calories = this.workoutCalories,
                    avgSpeed = this.workoutAvgSpeed,
                    distance = this.workoutDistance,
                    avgIncline = this.workoutAvgIncline,
                    avgPower = this.workoutAvgBurnRate,
                    recommendationCategoryId = it.recommendationCategoryId,
                ),
            )
        }
    }

    open fun resumeWorkout(isAnalyticsTrackingEnabled: Boolean = true) {
        // Does nothing unless the service reports paused, so repeated resumes have no effect.
        if (isWorkoutPaused) {
            // Coaching is restarted here, before the service resumes, only when streaming with
            // coaching. In the other cases handleWorkoutState passes the running state to the
            // coaching engine instead.
            if (isStreamingAndCoachingEnabled) {
                coachingEngine?.startCoaching()
            }
            workoutService.resumeWorkout()
            if (isAnalyticsTrackingEnabled) {
                trackWorkoutResumed()
            }
        }
    }

    /**
     * Same payload as the pause event, but the current elapsed time is reported as elapsedTime.
     */
    protected fun trackWorkoutResumed() {
        workoutContent?.let {
            jrnyEventTracker.trackEvent(
                JrnyAnalyticEvent.InWorkout.WorkoutResumed(
                    workoutSummaryId = this.workoutSummaryId,
                    workoutTitle = it.content.contentName,
                    workoutProductCategory = this.workoutProductCategory.name,
                    programDuration = it.realDurationInSeconds,
                    programType = it.contentType.name,
                    jrnyContent = it.toWorkoutContent(),
                    etwContent = this.etwVideoViewModel?.toEtwContent(),
                    elapsedTime = this.currentElapsedTime,
                    averageHeartRate = this.workoutAvgHeartRate,
                    calories = this.workoutCalories,
                    avgSpeed = this.workoutAvgSpeed,
                    distance = this.workoutDistance,
                    avgIncline = this.workoutAvgIncline,
                    avgPower = this.workoutAvgBurnRate,
                    recommendationCategoryId = it.recommendationCategoryId,
                ),
            )
        }
    }

    open fun stopWorkout() {
        // Guard rail against accidentally calling this method twice.
        if (isSavingSummary) {
            // isSavingSummary is set only below and cleared when getAndPostWorkoutSummary
            // finishes. A second stop during that post therefore returns here.
            return
        }

        // After a flagged Bluetooth disconnect, the summary is assembled and posted here. It uses
        // a forced draft save and the locally collected stream samples, not the end callback path.
        if (workoutService.bleDisconnectedInWorkout) {
            isSavingSummary = true
            createWorkoutDataSnapshot(currentElapsedTime, force = true)
            getAndPostWorkoutSummary(streamDataList.toList())
        }

        // Cleared on every stop, even when the service is not active.
        volumeMixManager.setJrnyWorkoutContent(null)
        if (workoutService.isWorkoutActive) {
            workoutService.stopWorkout()
        }
    }

    /**
     * Tracks workout as stopped
     */
    protected fun trackWorkoutStopped() {
        // Called from handleWorkoutState on NLS_WORKOUT_STOPPED, with stoppedAt set to the last
        // known elapsed time.
        workoutContent?.let {
            jrnyEventTracker.trackEvent(
                JrnyAnalyticEvent.InWorkout.WorkoutStopped(
                    workoutSummaryId = this.workoutSummaryId,
                    workoutTitle = it.content.contentName,
                    workoutProductCategory = this.workoutProductCategory.name,
                    programDuration = it.realDurationInSeconds,
                    programType = it.contentType.name,
                    jrnyContent = it.toWorkoutContent(),
                    etwContent = this.etwVideoViewModel?.toEtwContent(),
                    stoppedAt = this.currentElapsedTime,
                    averageHeartRate = this.workoutAvgHeartRate,
                    calories = this.workoutCalories,
                    avgSpeed = this.workoutAvgSpeed,
                    distance = this.workoutDistance,
                    avgIncline = this.workoutAvgIncline,
                    avgPower = this.workoutAvgBurnRate,
                    recommendationCategoryId = it.recommendationCategoryId,
                ),
            )
        }
    }

    /**
     * Cancels a workout that hasn't started yet.
     */
    open fun cancelWorkoutThatHasntStartedYet() {
        // Never touches the service or the summary file. It only resets audio content and
        // coaching, then emits a WorkoutTooShort cancel event followed by NO_WORKOUT.
        volumeMixManager.setJrnyWorkoutContent(null)
        coachingEngine?.enableCoaching(false)
        mipWorkoutEventObservable.onNext(MipWorkoutEvent.WorkoutCanceled(reasonCanceled = WorkoutCanceledDetails.WorkoutTooShort))
        mipWorkoutStateObservable.onNext(MipWorkoutState.NO_WORKOUT)
    }

    /**
     * Called from clearOldWorkoutData and from the simulator branch of getAndPostWorkoutSummary.
     */
    fun clearContentTypes() {
        contentTypes.clear()
    }

    fun clearOldWorkoutData() {
        // Runs at the end of every summary path and every cancel. It leaves workoutContent,
        // productId and the collected sample lists in place, so they stay readable until the next
        // configure or start.
        Timber.d("Debug: DEBUG_SUMMARY_FLOW: WorkoutManager: clearOldWorkoutData called")
        videoId = null
        video = null
        etwVideoViewModel = null
        coachingEngine?.enableCoaching(false)
        clearContentTypes()
    }

    /**
     * Meant to run before startWorkout. It sets the content and product, resets the calculator and
     * elapsed time, and subscribes to the service callbacks when no workout is active.
     */
    fun configureWorkout(workoutContentData: JrnyContentData?, productId: ProductId?) {
        // Cleared here so that stopWorkout takes the local posting path only for a disconnect in
        // this workout.
        workoutService.bleDisconnectedInWorkout = false
        this.workoutContent = workoutContentData
        this.productId = productId

        volumeMixManager.setJrnyWorkoutContent(workoutContentData)

        workoutDataCalculator.reset()
        // Goes through the setter, so this also calls createWorkoutDataSnapshot with time 0.
        currentElapsedTime = 0
        workoutSaveInterval = appConfigStorage.getWorkoutSaveInterval()

        Timber.d("EIN-12794: selected program config in workout service is: $selectedProgramConfig")
        // While a workout is active or completing, the existing subscriptions are kept rather than
        // replaced.
        if (!isWorkoutActive) {
            Timber.d("EIN-12794: workout is not active, initializing console callback subscriptions")
            // Clearing the view model keeps workoutSummaryReady false until the new summary's view
            // model is set.
            workoutSummaryDetailsViewModel = null
            coachingEngine?.configureCoachingEngine(this.modality)
            initializeConsoleCallbacks()
            mipWorkoutStateObservable.onNext(MipWorkoutState.PRE_WORKOUT)
            // Must follow initializeConsoleCallbacks, which clears the shared composite.
            // CompositeDisposable.clear disposes its members, so subscribing first would drop the
            // Bluetooth observer at once.
            observeBluetoothStateChange()
        } else {
            Timber.d("workout is active or in process of completing, not initializing callbacks")
        }
    }

    open fun initializeConsoleCallbacks() {
        // Clearing first drops subscriptions left from a previous workout, so each callback is
        // delivered once. The queued fitness assessment events are dropped as well.
        workoutCallbacksCompositeDisposable.clear()
        halCoachedIFAWorkoutManager?.apply { clearQueuedEvents() }

        // Handle data emitted with real-time updates from the console during the workout.
        workoutService.onWorkoutDataAvailable().subscribeOn(Schedulers.io()).observeOn(Schedulers.io())
            .subscribeBy(onNext = ::handleStreamData)
            .addTo(workoutCallbacksCompositeDisposable)

        // Handle engine data emitted by the console
        workoutService.onEngineDataAvailable()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = ::handleEngineData)
            .addTo(workoutCallbacksCompositeDisposable)

        // Handle data emitted regarding workout state
        workoutService.workoutStateSubject
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onNext = ::handleWorkoutState)
            .addTo(workoutCallbacksCompositeDisposable)

        // Handle the end of the workout
        workoutService.onWorkoutEnded().subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    Timber.w("Workout ended with error: ${it.message}")
                    if (isWorkoutActive || isWorkoutRunning) {
                        // When the end signal errors mid-workout, final data is rebuilt from the
                        // calculator's samples with no adaptive data. The normal end handling
                        // still saves and posts a summary from it.
                        val partialData = ConsolidatedWorkoutData(adaptiveData = null, workoutData = workoutDataCalculator.buildWorkoutData(selectedProgramConfig?.programId))
                        handleWorkoutEnd(partialData)
                    }
                },
                onSuccess = ::handleWorkoutEnd,
            )
            .addTo(workoutCallbacksCompositeDisposable)

        // If coached workout and fitness assessment is running then get updated ifa config's
        halCoachedIFAWorkoutManager?.run {
            // IFA config updates are watched only if the assessment is already running when the
            // callbacks are set up.
            if (isFitnessAssessmentRunning()) {
                watchForUpdatedIFAConfig(workoutCallbacksCompositeDisposable)
            }
        }
    }

    open fun handleStreamData(streamData: WorkoutStreamData) {
        // The offset is added in place, so the same sample object carries the shifted time into
        // the list, the coaching engine and subscribers. For example, elapsedTime 300 with a 45
        // second offset becomes 345.
        coachingEngine?.let {
            if (it.isCoachingEnabled) {
                // Add any time the user spent in variable speed mode.
                streamData.elapsedTime += it.timeOffsetDueToVariableSpeedModeSeconds
            }
        }

        // Samples are stored, passed to coaching and published only while active. The calculator
        // below receives every sample.
        if (isWorkoutActive) {
            streamDataList.add(streamData)
            coachingEngine?.advanceStreamData(streamData)
            streamDataObservable.onNext(streamData)
        }

        // Passes currentElapsedTime from the latest engine sample, not the stream sample's own
        // elapsed time.
        workoutDataCalculator.addStreamData(currentElapsedTime, streamData)
    }

    open fun handleWorkoutEnd(dataList: ConsolidatedWorkoutData) {
        // Receives both the console's normal result and the partial data built after an end error.
        handleConsolidatedWorkoutData(dataList)
        notifyWorkoutCompleted(dataList.workoutData)
    }

    /**
     * Handles engine data received from the connected console.  The data is passed to the
     * workout data calculator and the coaching engine, stored while a workout is active and
     * published while the workout is not paused.
     *
     * @param engineData The engine data received from the connected console.
     */
    open fun handleEngineData(engineData: WorkoutEngineData) {
        // The offset must be added before the calculator and currentElapsedTime see the sample.
        // For example, a sample at 600 seconds with a 30 second variable speed offset is stored
        // and reported as 630.
        coachingEngine?.let {
            if (it.isCoachingEnabled) {
                // Add any time the user spent in variable speed mode.
                engineData.elapsedWorkoutTime += it.timeOffsetDueToVariableSpeedModeSeconds
            }
        }
        workoutDataCalculator.addEngineData(engineData)
        // The setter runs the periodic snapshot logic for this time.
        currentElapsedTime = engineData.elapsedWorkoutTime

        // Runs even while paused, so the end-of-workout event can still fire.
        checkForEndOfWorkout(engineData)

        if (!isWorkoutPaused) {
            coachingEngine?.let {
                if (it.isCoachingEnabled) {
                    // Must run before the sample is added to engineDataList below, because it
                    // compares against lastEngineData.
                    checkIfNewIntervalForCoachingEngine(engineData)
                    it.advanceEngineData(engineData)
                }
            }
        }

        if (isWorkoutActive) {
            engineDataList.add(engineData)
        }

        // Publishing, interval warnings and fitness assessment snippets all stop while paused.
        if (!isWorkoutPaused) {
            engineDataObservable.onNext(engineData)
            checkForUpcomingIntervalChange(engineData)
            // The snippets need both an engine sample and the latest stream sample. With no stream
            // data yet, they are skipped.
            halCoachedIFAWorkoutManager?.let { editor ->
                lastStreamData?.let { it ->
                    editor.evaluateCoachingSnippets(engineData, it, editor.maxBurnRate.toFloat())
                }
            }
        }
    }

    open fun enableAutoAdjust(enable: Boolean) {
        workoutService.enableAutoAdjust(enable)
    }

    /**
     * Sends WorkoutValidThresholdMet with duration set to currentElapsedTime. It is called from
     * every snapshot whose time passes isWorkoutDurationMetMinValidThreshold.
     */
    private fun trackWorkoutMetValidThreshold() {
        workoutContent?.let { workoutContent ->
            jrnyEventTracker.trackEvent(
                JrnyAnalyticEvent.InWorkout.WorkoutValidThresholdMet(
                    workoutSummaryId = this.workoutSummaryId,
                    workoutTitle = workoutContent.content.contentName,
                    workoutProductCategory = this.workoutProductCategory.name,
                    programDuration = workoutContent.realDurationInSeconds,
                    isConsoleConnected = workoutService.isWorkoutActive,
                    programType = workoutContent.contentType.name,
                    jrnyContent = workoutContent.toWorkoutContent(),
                    etwContent = this.etwVideoViewModel?.toEtwContent(),
                    duration = this.currentElapsedTime,
                    averageHeartRate = this.workoutAvgHeartRate,
                    calories = this.workoutCalories,
                    avgSpeed = this.workoutAvgSpeed,
                    distance = this.workoutDistance,
                    avgIncline = this.workoutAvgIncline,
                    avgPower = this.workoutAvgBurnRate,
                    recommendationCategoryId = workoutContent.recommendationCategoryId,
                ),
            )
        }
    }

    open fun handleWorkoutState(workoutState: AppWorkoutState) {
        // Coaching receives state changes only when streaming is not selected. When streaming,
        // resumeWorkout restarts coaching instead.
        if (coachingEngine?.isCoachingEnabled == true && workoutService.isStreamingSelected != true) {
            coachingEngine!!.handleWorkoutStateChange(workoutState)
        }

        when (workoutState) {
            AppWorkoutState.NLS_WORKOUT_PAUSED -> {

                // The state subject is updated before this manager's own pause.
                mipWorkoutStateObservable.onNext(MipWorkoutState.PAUSED_WORKOUT)

                // pauseWorkout is called only when the service still reports running, so a pause
                // that already came from the app is not repeated.
                if (isWorkoutRunning) {
                    pauseWorkout()
                }
                updateWorkoutSummaryStatus(WorkoutSummaryStatus.WORKOUT_PAUSED)
            }
            AppWorkoutState.NLS_WORKOUT_RUNNING -> {

                mipWorkoutStateObservable.onNext(MipWorkoutState.RUNNING_WORKOUT)

                // Likewise, resumeWorkout runs only when the service does not already report
                // running.
                if (!isWorkoutRunning) {
                    resumeWorkout()
                }
                updateWorkoutSummaryStatus(WorkoutSummaryStatus.WORKOUT_IN_PROGRESS)
            }
            AppWorkoutState.NLS_WORKOUT_COMPLETE -> {
                // Progress is posted only for content with a positive duration and an id. For
                // example, 1800 second content ending at 1795 posts 1795 of 1800.
                val contentDuration = workoutContent?.durationInSeconds ?: 0
                if (contentDuration > 0) {
                    workoutContent?.content?.id?.let { contentId ->
                        postWorkoutProgress(
                            contentDuration,
                            currentElapsedTime,
                            contentId,
                        )
                    }
                }
                updateWorkoutSummaryStatus(WorkoutSummaryStatus.WORKOUT_COMPLETED)
            }

            else -> {}
        }
        // Handled outside the when block so that the stopped case also reaches the shared
        // completion path below.
        if (workoutState == AppWorkoutState.NLS_WORKOUT_STOPPED) {
            trackWorkoutStopped()
            updateWorkoutSummaryStatus(WorkoutSummaryStatus.WORKOUT_STOPPED)
        }

        if (workoutState == AppWorkoutState.NLS_WORKOUT_COMPLETE || workoutState == AppWorkoutState.NLS_WORKOUT_STOPPED) {
            // We transition home unless we are streaming
            if (workoutService.isStreamingSelected != true) {
                interactionListenerManager.provideAppInteractionState(InteractionHandler.AppInteractionsState.HOME)
            }

            // When no machine is connected and the workout is still preparing, the completed and
            // waiting states are not emitted. The home transition above has already happened by
            // then.
            if (!isMachineConnected && isWorkoutPreparing) {
                // Skip when the console isn't connected and the workout is still preparing.
                return
            }

            // COMPLETED_WORKOUT is emitted right before WAITING_FOR_SUMMARY. Later subscribers to
            // the behavior subject see only the latter.
            mipWorkoutStateObservable.onNext(MipWorkoutState.COMPLETED_WORKOUT)
            mipWorkoutStateObservable.onNext(MipWorkoutState.WAITING_FOR_SUMMARY)
        }
    }

    protected fun updateWorkoutSummaryStatus(workoutSummaryStatus: WorkoutSummaryStatus) {
        // No status is written until isWorkoutMinCompleteDurationPassed accepts
        // currentElapsedTime.
        if (WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(currentElapsedTime)) {
            workoutSummaryRepository.updateWorkoutSummaryStatus(workoutSummaryId, workoutSummaryStatus)
        }
    }

    /**
     * The completion info is always emitted. The analytics event depends on the console-reported
     * elapsed time, not on currentElapsedTime.
     */
    private fun notifyWorkoutCompleted(workoutData: AppWorkoutData) {
        val info = WorkoutCompletionInfo(
            workoutSummaryId = workoutSummaryId,
            programConfig = selectedProgramConfig,
            workoutData = workoutData,
            contentData = workoutContent,
        )

        // Emit workout completion data
        _workoutCompletionDataSubject.onNext(info)

        // Track analytics if workout duration was valid
        val elapsedTime = info.workoutData.elapsedTimeInSeconds

        if (WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(elapsedTime)) {
            trackWorkoutCompleted(elapsedTime)
        }
    }

    private fun trackWorkoutCompleted(elapsedTimeInSec: Int) {
        workoutContent?.let { workoutContent ->
            jrnyEventTracker.trackEvent(
                JrnyAnalyticEvent.InWorkout.WorkoutCompleted(
                    workoutSummaryId = this.workoutSummaryId,
                    workoutTitle = workoutContent.content.contentName,
                    workoutProductCategory = this.workoutProductCategory.name,
                    programDuration = workoutContent.realDurationInSeconds,
                    programType = workoutContent.contentType.name,
                    jrnyContent = workoutContent.toWorkoutContent(),
                    etwContent = this.etwVideoViewModel?.toEtwContent(),
                    elapsedTime = elapsedTimeInSec,
                    averageHeartRate = this.workoutAvgHeartRate,
                    calories = this.workoutCalories,
                    avgSpeed = this.workoutAvgSpeed,
                    distance = this.workoutDistance,
                    avgIncline = this.workoutAvgIncline,
                    avgPower = this.workoutAvgBurnRate,
                    recommendationCategoryId = workoutContent.recommendationCategoryId,
                ),
            )
        }
    }

    /**
     * Once the workout ends, the console returns summary information about it.  This function
     * processes it.
     *
     * @param workoutData The workout summary emitted by the connected console.
     */
    open fun handleConsolidatedWorkoutData(workoutData: ConsolidatedWorkoutData) {
        // For coached workouts with audio, wait for coaching to finish first
        if (coachingEngine != null && coachingEngine.isCoachingEnabled && coachingEngine.isAudioEnabled()) {
            // With audio coaching, nothing is saved until waitForCoachingCompletion completes;
            // processCoachingCompletion then decides between saving and canceling, and its event
            // is emitted. The subscription sits in the workout composite, so clearing the
            // composite before completion drops this end handling.
            coachingEngine.waitForCoachingCompletion()
                .subscribeOn(Schedulers.io())
                .subscribeBy(
                    onComplete = {
                        val coachingCompletionResult = processCoachingCompletion(workoutData)
                        mipWorkoutEventObservable.onNext(coachingCompletionResult)
                    },
                )
                .addTo(workoutCallbacksCompositeDisposable)
        } else {
            // This path always treats the data as a finished workout: manual intervals are marked
            // done, IFA snippets are cleared and the data is saved, and only then is
            // SummaryReceived emitted.
            setManualAsCompleted(workoutData)
            halCoachedIFAWorkoutManager?.clearIFACoachingSnippets(workoutData)

            processWorkoutData(workoutData)
            mipWorkoutEventObservable.onNext(MipWorkoutEvent.SummaryReceived)
        }
    }

    /**
     * The request is not added to the workout composite, so it runs on after the callbacks are
     * cleared. On success completedManager evaluates the content with the same durations; failures
     * and the 30 second timeout are only logged.
     */
    fun postWorkoutProgress(totalDuration: Int, elapsedDuration: Int, contentId: String) {
        Timber.d("posting workout progress")
        apiWrapper.updateVideoProgress(contentId, elapsedDuration, totalDuration)
            .subscribeOn(Schedulers.io())
            .timeout(30, TimeUnit.SECONDS)
            .subscribeBy(
                onError = { error ->
                    Timber.d("error saving course progress of course id: $contentId, due to ${error.message}")
                },
                onComplete = {
                    Timber.d("progress saved of course id: $contentId")
                    completedManager.evaluateWorkout(contentId, elapsedDuration, totalDuration)
                },
            )
    }

    private fun setManualAsCompleted(dataList: ConsolidatedWorkoutData) {
        if (selectedProgramConfig?.programId?.isManualWorkout == true) {
            // Manual workouts are marked fully done: intervalsCompleted becomes the config's
            // intervalCount, or 1 when that lookup yields null.
            dataList.workoutData.intervalsCompleted = selectedProgramConfig?.intervalCount ?: 1
        }
    }

    /**
     * The verdict returned by determineCoachingEngineWorkoutResult.
     */
    private enum class WorkoutResult { COMPLETED, CANCELED }

    /**
     * Invoked when the coaching engine has reported that its processing has terminated.  The
     * workout is analyzed for completion status and then either processed or canceled.
     *
     * @param dataList The data representing the users workout summary received from the machine
     * along with any additional data provided by the workout manager.
     */
    open fun processCoachingCompletion(dataList: ConsolidatedWorkoutData): MipWorkoutEvent {
        // Defaults to SummaryReceived, which is also what is returned when coachingEngine is null
        // and nothing is processed.
        var returnValue: MipWorkoutEvent = MipWorkoutEvent.SummaryReceived
        coachingEngine?.let {
            // If no engine sample was ever stored, the workout is canceled in the branch below.
            lastEngineData?.let { engineData ->

                // BYOD TREADMILL
                val elapsedTimeFromWorkoutSummary = if (productId != null && productId!!.isByodTreadmill() &&
                    dataList.workoutData.elapsedTimeInSeconds == 0
                ) {
                    // When a BYOD treadmill summary reports 0 seconds, the last engine sample's
                    // elapsed time is used instead. For example, a summary time of 0 with a last
                    // sample at 640 means 640 is checked.
                    engineData.elapsedWorkoutTime
                } else {
                    dataList.workoutData.elapsedTimeInSeconds
                }

                Timber.d("elapsedTimeFromWorkoutSummary: ${dataList.workoutData.elapsedTimeInSeconds}, elapsedWorkoutTimeFromEngineData: ${engineData.elapsedWorkoutTime}")

                // BYOD PEDALS
                val workoutHasActivity = if (productId != null &&
                    productId!!.isByodPedalMachines() &&
                    dataList.workoutData.avgRpm == 0.0
                ) {
                    // A BYOD pedal workout whose average rpm is exactly 0.0 counts as having no
                    // activity. All other products count as active.
                    false
                } else {
                    true
                }

                val result = determineCoachingEngineWorkoutResult(elapsedTimeFromWorkoutSummary, workoutHasActivity)
                // Too short is checked before no activity, so a pedal workout that fails both
                // checks reports WorkoutTooShort. A cancel caused only by a variable speed offset
                // reports None.
                val reasonCanceled: WorkoutCanceledDetails = when {
                    !WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(elapsedTimeFromWorkoutSummary) -> WorkoutCanceledDetails.WorkoutTooShort

                    !workoutHasActivity -> WorkoutCanceledDetails.WorkoutNoActivity

                    else -> WorkoutCanceledDetails.None
                }
                when (result) {
                    WorkoutResult.COMPLETED -> {
                        Timber.d("onWorkoutDataReceived Vi COMPLETED")
                        processWorkoutData(dataList)
                    }

                    WorkoutResult.CANCELED -> {
                        Timber.d("onWorkoutDataReceived Vi CANCELED")
                        // The specific reason goes to cancelWorkout, while the returned event
                        // carries None.
                        cancelWorkout(workoutSummaryId, reasonCanceled)
                        returnValue = MipWorkoutEvent.WorkoutCanceled(WorkoutCanceledDetails.None)
                    }
                }
            } ?: kotlin.run {
                Timber.d("onWorkoutDataReceived lastEngineData is null")
                cancelWorkout(workoutSummaryId, WorkoutCanceledDetails.None)
                returnValue = MipWorkoutEvent.WorkoutCanceled(WorkoutCanceledDetails.None)
            }
        }
        return returnValue
    }

    /**
     * Completed only when no variable speed offset accrued, the minimum duration passed and there
     * was activity; any variable speed time cancels. For example, 1200 elapsed seconds with a 30
     * second offset is canceled. Each branch also tells the coaching engine the outcome.
     */
    private fun determineCoachingEngineWorkoutResult(elapsedTime: Int, workoutHasActivity: Boolean): WorkoutResult {
        if ((coachingEngine?.timeOffsetDueToVariableSpeedModeSeconds ?: 0) == 0 &&
            WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(elapsedTime) &&
            workoutHasActivity
        ) {
            return WorkoutResult.COMPLETED.also {
                Timber.e("Coached workout completed")
                coachingEngine?.onWorkoutCompleted()
            }
        } else {
            Timber.d("workout was too short or console did not save summary or you are in variable speed mode, cancelling coached training")
            coachingEngine?.onWorkoutCanceled()
            return WorkoutResult.CANCELED
        }
    }

    open fun checkForEndOfWorkout(engineData: WorkoutEngineData) {
        halCoachedIFAWorkoutManager?.apply {
            // While a fitness assessment runs, only its time remaining is handled.
            if (isFitnessAssessmentRunning()) {
                fitnessAssessmentTimeRemaining(engineData)
                return
            }
        }

        // Without a program config, no end check is made.
        val programConfig = selectedProgramConfig ?: return

        // Manual workouts use the current interval's remaining time, and others use total minus
        // elapsed. For example, a total of 1800 with 1805 elapsed gives -5.
        val engineDataTimeRemaining = if (isWorkoutManual) {
            engineData.intervalStateTimeRemaining
        } else {
            programConfig.totalIntervalTimeInSeconds - engineData.elapsedWorkoutTime
        }

        // Requires a positive total time and a USB connection type build. It fires on every sample
        // at or past the end, not just once.
        if (programConfig.totalIntervalTimeInSeconds > 0 && engineDataTimeRemaining <= 0 &&
            buildUtils.isUsbConnectionTypeBuild
        ) {
            mipWorkoutEventObservable.onNext(MipWorkoutEvent.WorkoutDone)
        }
    }

    /**
     * Mutates and returns the same summary. It is called on draft saves, adaptive saves and final
     * saves.
     */
    open fun addAdditionalSummaryData(summary: WorkoutSummary): WorkoutSummary {
        if (!videoId.isNullOrEmpty()) {
            summary.videoId = videoId
        }
        // Copies the engine samples collected so far into the summary.
        summary.engineData = engineDataList.toList()
        summary.modality = modality.name
        productId?.let { summary.products = listOf(it) }
        // When workoutData is null, the difficulty is skipped.
        summary.workoutData?.difficulty = workoutDifficulty?.let {
            WorkoutIntensityType.safeValueOf(it)
        }
        summary.programConfig?.contentData = workoutContent?.content
        return summary
    }

    fun addContentType(contentTypeToAdd: Pair<String, ContentType>) = with(contentTypeToAdd) {
        // Each key keeps only its latest type, so adding a key again replaces it.
        contentTypes[first] = second
        assertContentTypesValid()
    }

    private fun assertContentTypesValid() {
        // Radio channel entries are ignored in the count. For example, video, music and radio keys
        // count as two and give no warning; a third non-radio key logs a warning, but the entry is
        // still kept.
        val newContentTypes = contentTypes.toImmutableMap().filterValues { it != ContentType.RADIO_CHANNEL }
        if (newContentTypes.keys.size > 2) {
            Timber.w("Unexpected content types map: $contentTypes")
        }
    }

    fun useMetricUnits(): Boolean = sessionStore.isUsingMetricsUnits

    open fun checkForUpcomingIntervalChange(engineData: WorkoutEngineData) {
        halCoachedIFAWorkoutManager?.apply {
            // While a fitness assessment runs, only its own interval check is made.
            if (isFitnessAssessmentRunning()) {
                checkFitnessAssessmentInterval(engineData)
                return
            }
        }

        // The next interval is announced when the current one has exactly 3 seconds left. Each
        // sample reporting 3 emits the event again.
        if (engineData.intervalStateTimeRemaining == 3) {
            if (isNotFinalInterval(engineData)) {
                getUpcomingInterval(engineData)?.let {
                    mipWorkoutEventObservable.onNext(MipWorkoutEvent.IntervalChanged(it))
                }
            }
        }
    }

    /**
     * Reads index subIntervalIndex + 1. It is only called after isNotFinalInterval confirms that
     * this index exists.
     */
    private fun getUpcomingInterval(engineData: WorkoutEngineData): WorkoutIntervalState? {
        return selectedProgramConfig?.intervals
            ?.get(index = engineData.subIntervalIndex + 1)
            ?.intervalState
    }

    private fun isNotFinalInterval(engineData: WorkoutEngineData): Boolean {
        // With no intervals the final index is -1, so every sample counts as final. For example, 5
        // intervals give a final index of 4, so indexes 0 to 3 announce the next interval.
        val finalIntervalIndex = selectedProgramConfig?.intervals?.let { it.size - 1 } ?: -1
        return engineData.subIntervalIndex < finalIntervalIndex
    }

    private fun processWorkoutData(dataList: ConsolidatedWorkoutData) {
        // The SAVING state goes out first. All workout subscriptions and coaching state are then
        // dropped so no further samples are handled. Finally, adaptive and final data are queued
        // to the file before the stream data is posted.
        mipWorkoutStateObservable.onNext(MipWorkoutState.SAVING_WORKOUT)
        workoutCallbacksCompositeDisposable.clear()
        coachingEngine?.clear()
        halCoachedIFAWorkoutManager?.clearQueuedEvents()

        dataList.adaptiveData?.let {
            saveAdaptiveData(workoutSummaryId, it)
        }

        // Save the workout data to file.
        saveWorkoutData(workoutSummaryId, dataList.workoutData)
        processStreamData()
    }

    private fun saveAdaptiveData(workoutSummaryId: String, adaptiveData: AdaptiveData) {
        // The copy is taken now, so later changes to the map, such as clearContentTypes after
        // posting, don't reach the async update.
        val contentTypesCopy = HashMap(contentTypes)
        workoutSummaryRepository.updateWorkoutSummaryAsync(workoutSummaryId) {
            this.adaptiveData = adaptiveData
            addAdditionalSummaryData(this)
            contents = contentTypesCopy
        }
    }

    fun createWorkoutDataSnapshot() {
        // A public forced snapshot at the current elapsed time. It is still written only once the
        // minimum complete duration has passed.
        createWorkoutDataSnapshot(currentElapsedTime, force = true)
    }

    private fun createWorkoutDataSnapshot(workoutTime: Int = currentElapsedTime, force: Boolean) {
        // A draft is written at each periodic save point, or when forced after the minimum
        // complete duration. The metric fields are set inside the async update block, so they
        // change when the repository runs it, not when this call returns.
        val saveInterval = appConfigStorage.getWorkoutSaveInterval()
        val shouldForcedUpdateDueToMinimumIntervalCompletion = force && WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(workoutTime)
        if (WorkoutDataUtil.isTimeToUpdateWorkoutSummary(workoutTime, saveInterval) || shouldForcedUpdateDueToMinimumIntervalCompletion) {
            workoutSummaryRepository.updateWorkoutSummaryAsync(workoutSummaryId) {
                prepareDraftWorkoutSummary(this)
                this@WorkoutManager.workoutCalories = workoutData?.calories
                this@WorkoutManager.workoutAvgSpeed = workoutData?.avgSpeed
                this@WorkoutManager.workoutDistance = workoutData?.distance
                this@WorkoutManager.workoutAvgIncline = workoutData?.avgIncline
                this@WorkoutManager.workoutAvgBurnRate = workoutData?.avgBurnRate
                this@WorkoutManager.workoutAvgHeartRate = workoutData?.avgHeartRate
            }
        }

        // Runs on every call whose time passes the threshold, whether or not a draft was written.
        if (WorkoutDataUtil.isWorkoutDurationMetMinValidThreshold(workoutTime)) {
            trackWorkoutMetValidThreshold()
            updateWorkoutSummaryStatus(WorkoutSummaryStatus.WORKOUT_IN_PROGRESS)
        }
    }

    private fun prepareDraftWorkoutSummary(workoutSummary: WorkoutSummary) {
        // prepare Summary and save file
        workoutSummary.workoutData = workoutDataCalculator.buildWorkoutData(workoutSummary.programConfig?.programId)
        addAdditionalSummaryData(workoutSummary)
        // blockingGet returns immediately here, because the deferred Single emits a list copy as
        // soon as it is subscribed.
        workoutSummary.streamData = streamDataToSave().blockingGet()
        workoutSummary.manufacturer = selectedProgramConfig?.programId?.associatedManufacturerId
        // A copy, so later changes to contentTypes don't alter the saved draft.
        workoutSummary.contents = HashMap(contentTypes)
    }

    /**
     * Replaces the draft's workoutData with the console's final data. addAdditionalSummaryData
     * then re-adds the engine data and metadata.
     */
    private fun saveWorkoutData(workoutSummaryId: String, workoutData: AppWorkoutData) {
        val contentTypesCopy = HashMap(contentTypes)
        workoutSummaryRepository.updateWorkoutSummaryAsync(workoutSummaryId) {
            this.workoutData = workoutData
            addAdditionalSummaryData(this)
            contents = contentTypesCopy
        }
    }

    private fun streamDataToSave(): Single<List<WorkoutStreamData>> {
        // Deferred so the copy is taken at subscription time, not when the Single is created.
        return Single.defer { Single.just(streamDataList.toList()) }
    }

    private fun processStreamData() {
        // Copies the samples on the computation scheduler and posts on io. clearOldWorkoutData
        // runs once the Single finishes, whatever the result.
        streamDataToSave()
            .subscribeOn(Schedulers.computation())
            .observeOn(Schedulers.io())
            .doFinally { clearOldWorkoutData() }
            .subscribeBy(
                onSuccess = { streamData ->
                    getAndPostWorkoutSummary(streamData)
                },
            )
    }

    /**
     * Called by processStreamData and by stopWorkout after a disconnect. The updater gets the
     * samples, this manager and a copy of the content types, and results are handled on the main
     * thread.
     */
    internal fun getAndPostWorkoutSummary(streamDataToPost: List<WorkoutStreamData>) {
        val contentTypesCopy = HashMap(contentTypes)
        workoutSummaryRepository
            .updateWorkoutSummary(workoutSummaryId, GetAndPostWorkoutSummaryUpdater(streamDataToPost, this, contentTypesCopy))
            .doFinally {
                // Runs on success or error. It releases the stopWorkout guard, writes COMPLETED
                // status once the minimum duration has passed and clears per-workout data.
                isSavingSummary = false
                updateWorkoutSummaryStatus(WorkoutSummaryStatus.WORKOUT_COMPLETED)
                clearOldWorkoutData()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.d(
                        "Unable to update summary, error = ${it.message}",
                    )
                    mipWorkoutEventObservable.onNext(MipWorkoutEvent.SummaryPosted(error = it))
                    mipWorkoutStateObservable.onNext(MipWorkoutState.NO_WORKOUT)
                },
                onSuccess = { summary ->
                    summary?.run {
                        // The calibration is copied from the service's current config onto the
                        // summary before posting.
                        summary.programConfig?.calibration = workoutService.selectedProgramConfig?.calibration
                    }

                    val isSimulatorAndOtherResolution =
                        settingsManager.deviceSettings.isConsoleSimulated() && this !is MaxTrainerWorkoutManager && this !is WeightsWorkoutManager

                    if (isSimulatorAndOtherResolution) {
                        // Simulated consoles skip posting, except in the max trainer and weights
                        // managers, which still post.
                        Timber.e("SIMULATOR MODE *** NOT SAVING WORKOUT")
                        mipWorkoutEventObservable.onNext(MipWorkoutEvent.SummaryPosted())
                        mipWorkoutStateObservable.onNext(MipWorkoutState.NO_WORKOUT)
                        clearContentTypes()
                    } else {
                        // postWorkoutSummary makes its own simulator check for bike and treadmill.
                        postWorkoutSummary(summary)
                    }
                },
            )
    }

    internal fun checkWorkoutCompleted(workoutData: AppWorkoutData?): Boolean {
        // Content for which isEtw() is true never counts as completed here. Otherwise, completed
        // means the elapsed time reached the content duration. For example, a duration of 1200
        // with 1200 elapsed gives true, 1199 gives false, and no duration gives false.
        return if (workoutContent?.isEtw() == true) {
            false
        } else {
            val elapsedTime: Int = workoutData?.elapsedTimeInSeconds ?: 0
            val programTime = workoutContent?.durationInSeconds
            programTime != null && programTime.compareTo(elapsedTime) <= 0
        }
    }

    fun postWorkoutSummary(summary: WorkoutSummary?) {
        if (settingsManager.deviceSettings.isConsoleSimulated() &&
            (modality == MipModality.BIKE || modality == MipModality.TREADMILL)
        ) {
            Timber.e("SIMULATOR MODE *** THIS ${modality.name} SIMULATOR DOES NOT RETURN A FULLY FORMED WORKOUT SUMMARY - NOT SAVING WORKOUT")
            mipWorkoutEventObservable.onNext(MipWorkoutEvent.SummaryPosted())
            mipWorkoutStateObservable.onNext(MipWorkoutState.NO_WORKOUT)
            clearOldWorkoutData()
            return
        }
        Timber.d("postWorkoutSummary")
        summary?.run {
            programConfig?.let { config ->
                val targetIntervalCount = config.intervalCount
                val completedIntervalCount = workoutData?.intervalsCompleted ?: 0

                // Over-reported counts are capped. For example, 8 configured intervals with 10
                // reported posts 8.
                if (completedIntervalCount > targetIntervalCount) {
                    Timber.i("postWorkoutSummary - Correcting intervalsCompleted: $targetIntervalCount")
                    workoutData?.intervalsCompleted = targetIntervalCount
                }
            }
        }
        val summaryUUID = summary?.workoutData?.uuid
        // Without a uuid, the console serial number is requested to build one.
        if (!summaryUUID.isNullOrBlank() || !buildUtils.buildFeatureCapabilities.supportsSerialNumbers) {
            // A null summary ends with an error event and NO_WORKOUT.
            summary?.let { sendWorkoutSummary(it) } ?: run {
                mipWorkoutEventObservable.onNext(MipWorkoutEvent.SummaryPosted(error = Throwable("Error retrieving summary")))
                mipWorkoutStateObservable.onNext(MipWorkoutState.NO_WORKOUT)
            }
        } else {
            val workoutIndex = summary?.workoutData?.userIndex

            val deviceMacAddress = connectionManager.connectedMachine?.macAddress

            // The mac address and the index are both checked before the serial number is
            // requested. If either is missing, this ends with an error event and NO_WORKOUT.
            if (!deviceMacAddress.isNullOrBlank()) {
                if (workoutIndex == null) {
                    mipWorkoutEventObservable.onNext(MipWorkoutEvent.SummaryPosted(error = Throwable("Unable to retrieve index")))
                    mipWorkoutStateObservable.onNext(MipWorkoutState.NO_WORKOUT)
                    return
                }
            } else {
                mipWorkoutEventObservable.onNext(MipWorkoutEvent.SummaryPosted(error = Throwable("Unable to retrieve mac address")))
                mipWorkoutStateObservable.onNext(MipWorkoutState.NO_WORKOUT)
                return
            }

            // The serial number is requested by broadcast, and the first value received is used.
            // No reply within 3 seconds leads to the "Unable to retrieve console sn" error.
            LauncherBroadcastManager.requestSerialNumber(context)
            launcherBroadcastManager.serialNumberObservable.firstOrError().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .timeout(3, TimeUnit.SECONDS).subscribe(
                    { consoleSerialNum ->
                        summary?.let { validSummary ->
                            validSummary.workoutData?.uuid = SummaryHelper.createWorkoutUUID(consoleSerialNum, deviceMacAddress, workoutIndex)
                            sendWorkoutSummary(validSummary)
                        } ?: run {
                            mipWorkoutEventObservable.onNext(MipWorkoutEvent.SummaryPosted(error = Throwable("Error retrieving summary")))
                            mipWorkoutStateObservable.onNext(MipWorkoutState.NO_WORKOUT)
                        }
                    },
                    {
                        mipWorkoutEventObservable.onNext(MipWorkoutEvent.SummaryPosted(error = Throwable("Unable to retrieve console sn")))
                        mipWorkoutStateObservable.onNext(MipWorkoutState.NO_WORKOUT)
                    },
                )
        }
    }

    internal fun sendWorkoutSummary(validWorkoutSummary: WorkoutSummary) {
        // Each sync outcome maps to one path: completion clears caches and sets NO_WORKOUT,
        // success goes to onWorkoutSummaryPosted, and too short or no activity go to
        // cancelWorkout.
        syncWorkoutsService.syncOne(
            validWorkoutSummary,
            object : SyncWorkoutsService.SyncWorkoutCallback() {
                override fun onCompleted() {
                    cacheManager.clearUserWorkoutCache()
                    cacheManager.clearRecommendedCaches()
                    mipWorkoutStateObservable.onNext(MipWorkoutState.NO_WORKOUT)
                }

                override fun onError(error: Throwable) {
                    // A sync error only emits the event; the state subject is left as it was.
                    mipWorkoutEventObservable.onNext(MipWorkoutEvent.SummaryPosted(error = error))
                }

                override fun onTooShort() {
                    cancelWorkout(workoutSummaryId, WorkoutCanceledDetails.WorkoutTooShort)
                }

                override fun onSuccess(workoutId: WorkoutId) {
                    onWorkoutSummaryPosted(workoutId)
                }

                override fun onNoActivity() {
                    cancelWorkout(workoutSummaryId, WorkoutCanceledDetails.WorkoutNoActivity)
                }

                override fun onNoNetwork() {
                    // No network is reported as posted with no error, and the caches and
                    // per-workout data are cleared.
                    mipWorkoutEventObservable.onNext(MipWorkoutEvent.SummaryPosted())
                    mipWorkoutStateObservable.onNext(MipWorkoutState.NO_WORKOUT)
                    cacheManager.clearUserWorkoutCache()
                    cacheManager.clearRecommendedCaches()
                    clearOldWorkoutData()
                }

                override fun onGuestWorkout() {
                    // Guest workouts are not saved but are reported as posted with no error.
                    Timber.d("Guest Mode: Not saving workout")
                    mipWorkoutEventObservable.onNext(MipWorkoutEvent.SummaryPosted())
                    mipWorkoutStateObservable.onNext(MipWorkoutState.NO_WORKOUT)
                }
            },
        )
    }

    open fun onWorkoutSummaryPosted(workoutId: WorkoutId) {
        Timber.d("workout save success")

        // The posted id is handed to the summary view model. Coaching posts its data only when
        // that content has a virtual coach.
        workoutSummaryDetailsViewModel?.updateWorkoutId(workoutId.id)

        mipWorkoutEventObservable.onNext(MipWorkoutEvent.SummaryPosted())

        if (workoutSummaryDetailsViewModel?.primaryContentData?.hasVirtualCoach == true) {
            coachingEngine?.postCompletedWorkoutData()
        }
    }

    /**
     * Cancels the workout because it was too short or had no activity.
     */
    private fun cancelWorkout(workoutSummaryId: String, reasonCanceled: WorkoutCanceledDetails) {
        // Subscriptions and coaching are dropped first, so no further samples are handled. Music
        // is then unblocked and the state and event are emitted. Finally the stored summary is
        // removed, with any reason other than WorkoutNoActivity treated as too short.
        Timber.d("workout canceled: $reasonCanceled")
        workoutCallbacksCompositeDisposable.clear()
        coachingEngine?.clear()
        musicManager.unblock(enableResume = true)
        mipWorkoutStateObservable.onNext(MipWorkoutState.NO_WORKOUT)
        mipWorkoutEventObservable.onNext(MipWorkoutEvent.WorkoutCanceled(reasonCanceled = reasonCanceled))
        clearOldWorkoutData()
        if (reasonCanceled == WorkoutCanceledDetails.WorkoutNoActivity) {
            syncWorkoutsService.removeWorkoutAsNoActivity(workoutSummaryId)
        } else {
            syncWorkoutsService.removeWorkoutAsTooShort(workoutSummaryId)
        }
    }

    private fun checkIfNewIntervalForCoachingEngine(engineData: WorkoutEngineData) {
        // Detects a change by comparing with the previous sample's subIntervalIndex. The first
        // sample of a workout has no previous one and always counts as new, and the config
        // interval at that index goes to the coaching engine.
        if (lastEngineData?.subIntervalIndex != engineData.subIntervalIndex) {
            selectedProgramConfig?.intervals?.let {
                it[engineData.subIntervalIndex]?.let { interval ->
                    coachingEngine?.advanceInterval(interval)
                }
            }
        }
    }

    /**
     * Replaces everything from the last "0" of the given uuid with a random UUID.
     */
    internal fun generateNewUUID(uuidEndingWith0: String): String {
        // For example, "ab0cd0ef" becomes "ab0cd" followed by a random UUID, and the last "0" is
        // dropped as well. The input must contain a "0": otherwise lastIndexOf returns -1 and
        // substring throws.
        val index = uuidEndingWith0.substring(0, uuidEndingWith0.lastIndexOf("0"))
        return index + UUID.randomUUID()
    }

    private fun observeBluetoothStateChange() {
        // Subscribes only when bluetoothStateManager exposes a stream. It emits
        // BluetoothServiceLost on each change seen while the adapter is off or turning off.
        bluetoothStateManager.bluetoothStateChanged?.let { bluetoothStateChanged ->
            bluetoothStateChanged.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).doOnNext {
                if (bluetoothStateManager.state == BluetoothAdapter.STATE_OFF ||
                    bluetoothStateManager.state == BluetoothAdapter.STATE_TURNING_OFF
                ) {
                    mipWorkoutEventObservable.onNext(MipWorkoutEvent.BluetoothServiceLost)
                }
            }.subscribe()
                .addTo(workoutCallbacksCompositeDisposable)
        }
    }

    /**
     * Null unless content is configured and the workout is active.
     */
    override val activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot? get() = workoutContent
        ?.takeIf { isWorkoutActive }
        ?.let { workoutContent ->
            ActiveWorkoutAnalyticSnapshot(
                workoutSummaryId = this.workoutSummaryId,
                workoutProductCategoryName = this.workoutProductCategory.name,
                workoutDurationInSec = workoutContent.realDurationInSeconds,
                workoutContent = workoutContent.toWorkoutContent(),
                etwContent = this.etwVideoViewModel?.toEtwContent(),
                workoutTotalElapsedTime = this.currentElapsedTime,
            )
        }

    /**
     * The program's modality takes precedence over this manager's; the result supplies the product
     * category name in analytics.
     */
    private val workoutProductCategory
        get() = selectedProgramConfig?.programId?.modality ?: this.modality
}
