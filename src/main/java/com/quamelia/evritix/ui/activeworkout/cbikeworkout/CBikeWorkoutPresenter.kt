/*
 * Drives the active-workout screen for a bike console: it attaches and detaches views, turns
 * workout events and states from CBikeWorkoutManager into view, HAL and audio calls, and feeds
 * each stream and engine sample to the tachometer, metric and chart view models. attachView sets
 * the parent view and calls attachActiveWorkoutView, which starts the data feed and, except after
 * a rotation, rebuilds the view models, lean settings and metrics config before setupWorkout
 * receives the tachometer model. On upper-body lean layouts, the tilt value in each stream sample
 * drives left and right lean counters whose progress is reported as lean data. Touch handling,
 * fitness-assessment sprint prompts and the overlay share the overlayIsAllowed and
 * waitingForUserToStartFitnessAssessmentSprint flags. Subscriptions live in compositeDisposable
 * and are cleared on detach unless the orientation is changing.
 */
package com.quamelia.evritix.ui.activeworkout.cbikeworkout

import android.content.Context
import android.widget.RelativeLayout

import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.audio.AudioSource
import com.quamelia.evritix.audio.SettingsContentObserver
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.data.enums.AudioSample
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.MipWorkoutEvent
import com.quamelia.evritix.data.enums.MipWorkoutState
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.data.enums.WorkoutActivityType
import com.quamelia.evritix.data.enums.WorkoutIntensityType
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.managers.HalEndWorkoutResponse
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.UserSelectionManager
import com.quamelia.evritix.managers.VolumeMixManager
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.workouts.CBikeWorkoutManager
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workoutData.IWorkoutDataService
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutContract
import com.quamelia.evritix.ui.activeworkout.BaseTakeoverWorkoutPresenter
import com.quamelia.evritix.ui.activeworkout.ETWWorkoutMixin
import com.quamelia.evritix.ui.activeworkout.WorkoutLayoutType
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionContract
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.metrics.CenterLeanData
import com.quamelia.evritix.ui.view.metrics.LeftLeanData
import com.quamelia.evritix.ui.view.metrics.RightLeanData
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.viewmodel.TachMetricViewModel
import com.quamelia.evritix.viewmodel.TachometerViewModel
import com.quamelia.evritix.viewmodel.VideoViewModel
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel
import com.quamelia.evritix.viewmodel.WorkoutProgramViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.DynamicChartViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.RightLabelChartViewModel

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class CBikeWorkoutPresenter(
        override val workoutManager: CBikeWorkoutManager,
        override val connectionManager: MachineConnectionWrapper,
        override val context: Context,
        override val halManager: HalManager,
        override var sessionStore: SessionStore,
        override val accessManager: AccessManager,
        override val audioPlaybackManager: AudioPlaybackManager,
        override val workoutDataService: IWorkoutDataService,
        override val analyticsManager: LegacyAnalyticsMgr,
        override val hrDeviceWrapper: HeartRateConnectionWrapper,
        override val activeWorkoutDataViewModel: ActiveWorkoutDataViewModel,
        override val metricsManager: ActiveWorkoutMetricsManager,
        override val musicManager: MusicManager,
        override val volumeMixManager: VolumeMixManager,
        private val interactionListenerManager: InteractionListenerManager,
        override val settingsManager: SettingsManager,
        private val appConfigStorage: AppConfigStorage,
        override val launcherBroadcastManager: LauncherBroadcastManager,
        override val userSelectionManager: UserSelectionManager,
        override val buildUtils: BuildUtils
) : BaseTakeoverWorkoutPresenter<CBikeWorkoutContract.View>, CBikeWorkoutContract.Presenter {

    /**
     * Holds the coaching audio subscription from configureHal and is also exposed as disposable;
     * detachView clears it only when the view is not being rotated.
     */
    override val compositeDisposable = CompositeDisposable()
    override var view: CBikeWorkoutContract.View? = null
    override var baseActiveWorkoutView: BaseActiveWorkoutContract.View? = null
    override var parentView: EntertainmentSelectionContract.ParentView? = null
    override var videoId: String? = null
    override var radioContentType: Pair<String, ContentType>? = null
    override var autoResistanceEnabled = false
    override var hasStartUpAnimationStarted = false
    override var halEndOfWorkoutResponse: HalEndWorkoutResponse? = null
    override var systemVolumeObserver: SettingsContentObserver? = null
    /**
     * Read through on every access, so it always reflects the manager's current summary model
     * rather than a copy held here.
     */
    override val workoutSummaryDetailsViewModel: WorkoutDetailViewModel?
        get() = workoutManager.workoutSummaryDetailsViewModel
    override val hasConnectedMachine: Boolean
        get() = connectionManager.isMachineConnected()
    override var workoutDifficulty: WorkoutIntensityType? = null
    override var etwWorkoutView: ETWWorkoutMixin.View? = null
    override var recommendedProgrammingConfig: WorkoutProgramConfig? = null
    override var streamingEntertainmentAnalyticsName: String? = null
    override var workoutActivityType: WorkoutActivityType? = null
    /**
     * True while the IFA start button is showing; it blocks both touch handlers so the overlay
     * cannot appear while the user is asked to start the sprint.
     */
    override var waitingForUserToStartFitnessAssessmentSprint = false

    override var tachometerVersion = TachometerVersion.BIKE_TACH

    /**
     * Set once any coaching speed factor other than 1 is chosen and never reset in this class;
     * when it is set, the WorkoutDone event explicitly stops the workout.
     */
    private var workoutWasFastForwarded = false
    /**
     * Last resistance seen in a manual workout, used to push only changed values to the chart.
     * Starting at 0 means an initial reading of 0 is never pushed.
     */
    private var lastResistance: Int = 0

    /**
     * Lean goal in seconds, set by setLeanThresholdsAndGoal; it is the divisor in
     * calculateLeanProgressPercentage, so that method must run before tilt samples are counted.
     */
    private var leanGoalInSeconds = 0.0
    /**
     * A tilt at or below this value counts as a left lean; a tilt at or above rightThreshold
     * counts as a right lean; anything between counts as centred.
     */
    private var leftThreshold = 0
    private var rightThreshold = 0
    /**
     * Counts tilt samples, not seconds; they are reset only when the lean thresholds and goal are
     * recalculated.
     */
    private var leftLeanCounter = 0.0
    private var rightLeanCounter = 0.0

    override val isWorkoutFitnessAssessment: Boolean
        get() = workoutManager.isFitnessAssessmentRunning()

    /**
     * Initial model built while the presenter is constructed; attachActiveWorkoutView replaces it
     * with one that also receives jrnyContentData, and ProgramConfigUpdated replaces it again.
     */
    override var metricViewModel = TachMetricViewModel(
            workoutManager.selectedProgramConfig,
            context,
            isMetric = sessionStore.isUsingMetricsUnits,
            productId = connectionManager.connectedMachine?.productId,
            isVideoWorkout = !workoutManager.videoId.isNullOrEmpty(),
            useCaloriesBurnRate = workoutManager.useCaloriesBurnRate
    )

    override var tachometerViewModel =
            TachometerViewModel(
                    workoutManager.selectedProgramConfig,
                    connectionManager.connectedMachine?.productId
            )

    /**
     * Both receivers point at the same activeWorkoutDataViewModel, so the chart and content set
     * here are shared with anything else holding that view model, and they outlive a view
     * rotation.
     */
    private val chartViewModelReceiver = activeWorkoutDataViewModel
    override var chartViewModel: DynamicChartViewModel
        get() = chartViewModelReceiver.chartViewModel

        set(value) {
            chartViewModelReceiver.chartViewModel = value
        }

    private val jrnyContentDataReceiver = activeWorkoutDataViewModel
    override var jrnyContentData: JrnyContentData?
        get() = jrnyContentDataReceiver.content

        set(value) {
            jrnyContentDataReceiver.content = value
        }

    private val isWorkoutPaused: Boolean
        get() = workoutManager.isWorkoutPaused

    override val isEtwWorkout: Boolean
        get() = (etwWorkoutView != null)

    override val isVideoWorkout: Boolean
        get() = videoId.isNullOrEmpty().not()

    override val isUpperBodyWorkout: Boolean
        get() = workoutManager.selectedProgramConfig?.programId == WorkoutProgramId.NLS_UPPER_BODY

    private val isThirdPartyWorkout: Boolean
        get() = jrnyContentData?.contentType?.isThirdParty() ?: false

    /**
     * Cleared while the upcoming fitness-assessment interval is a sprint, which stops either touch
     * handler from showing the overlay during it.
     */
    var overlayIsAllowed = true

    override var dataDisposable: CompositeDisposable = CompositeDisposable()

    override var parentScreen: LegacyAnalyticsMgr.Screen = LegacyAnalyticsMgr.Screen.Home

    /**
     * The base detach runs first; then parent references, sound-effect stream listeners and the
     * stored HAL end response are dropped. During a rotation the subscriptions are kept so the
     * coaching audio feed survives the new view.
     */
    override fun detachView(view: CBikeWorkoutContract.View) {
        super<BaseTakeoverWorkoutPresenter>.detachView(view)
        this.parentView = null
        detachActiveWorkoutView(view.isOrientationChanging)

        audioPlaybackManager.clearStreamListeners(AudioChannel.SOUND_EFFECTS)

        this.halEndOfWorkoutResponse = null

        if (!view.isOrientationChanging) {
            compositeDisposable.clear()
        }

        halManager.resetAudioAllowanceFlag()
    }

    override fun attachActiveWorkoutView(
            baseView: BaseActiveWorkoutContract.View,
            afterRotation: Boolean
    ) {
        // startReceivingWorkoutData runs before the rotation check, so a rotated view still gets
        // the data feed while reusing the existing view models.
        super<CBikeWorkoutContract.Presenter>.attachActiveWorkoutView(baseView, afterRotation)

        startReceivingWorkoutData()

        if (afterRotation) { return }

        // The chart is rebuilt only before a workout runs; rebuilding it mid-workout would lose
        // the entries already plotted.
        if (!workoutManager.isWorkoutRunning) {
            workoutManager.selectedProgramConfig?.let {
                this@CBikeWorkoutPresenter.chartViewModel = getBrickyardChartViewModel(it)
            }
        }

        // the workout manager listens for completed HAL interval snippets
        halManager.shouldShowIFAButtonListener = workoutManager

        // The tachometer and metric models are rebuilt here with jrnyContentData so layout types
        // reflect the selected content; the lean setup below depends on the new metric layout.
        tachometerViewModel = createTachometerViewModel(workoutManager.selectedProgramConfig, jrnyContentData)

        metricViewModel = TachMetricViewModel(
            workoutManager.selectedProgramConfig,
            context,
            isMetric = sessionStore.isUsingMetricsUnits,
            productId = connectionManager.connectedMachine?.productId,
            isVideoWorkout = !workoutManager.videoId.isNullOrEmpty(),
            useCaloriesBurnRate = workoutManager.useCaloriesBurnRate,
            jrnyContentData = jrnyContentData
        )

        if (metricViewModel.layoutType == WorkoutLayoutType.UPPER_BODY_LEAN_BIKE) {
            setLeanThresholdsAndGoal()
        }
        // The metrics config always names the NLS_SCH_190_CONSOLE product, whatever machine is
        // connected.
        metricsManager.init(buildMetricsConfig(ProductId.NLS_SCH_190_CONSOLE, isEtwWorkout, jrnyContentData))

        activeWorkoutDataViewModel.setTachometerVersion(workoutManager.modality.defaultTachometerVersion)

        autoResistanceEnabled = true

        // prepareWorkout runs only when no time has elapsed, so re-attaching to a workout in
        // progress does not prepare it again.
        if (workoutManager.currentElapsedTime <= 0) {
            workoutManager.prepareWorkout()
        }

        handleMachineDisconnect()
    }

    override fun attachView(view: CBikeWorkoutContract.View) {
        // parentView must be set before attachActiveWorkoutView, and setupWorkout runs last so it
        // receives the tachometer model built during that call.
        super<BaseTakeoverWorkoutPresenter>.attachView(view)
        configureUserInteractionListener(view, interactionListenerManager)
        this.parentView = view
        tachometerVersion = TachometerVersion.BIKE_TACH
        attachActiveWorkoutView(view, view.isOrientationChanging)

        musicManager.initProviders()

        this.view?.setupWorkout(tachometerViewModel)
    }

    /**
     * Goal is 15% of the program's total interval time, or 180 seconds when there is no config or
     * its total is 0. For example, 1200 s of intervals gives 1200 × 0.15 = 180 s. Guest and
     * demo-guest modes use fixed tilt thresholds instead of the stored ones, and both counters
     * restart.
     */
    private fun setLeanThresholdsAndGoal() {
        val totalIntervalTimeInSeconds = workoutManager.selectedProgramConfig?.totalIntervalTimeInSeconds ?: 0
        val calculatedGoal = if (totalIntervalTimeInSeconds > 0) totalIntervalTimeInSeconds * LEAN_PROGRESS_MULTIPLIER else LEAN_PROGRESS_GOAL_NO_SELECTED_PROGRAM
        leanGoalInSeconds = calculatedGoal
        if (settingsManager.deviceSettings.isGuestOrDemoGuestMode()) {
            leftThreshold = GUEST_LEFT_TILT_THRESHOLD
            rightThreshold = GUEST_RIGHT_TILT_THRESHOLD
        } else {
            leftThreshold = appConfigStorage.getBikeLeftLeanThreshold()
            rightThreshold = appConfigStorage.getBikeRightLeanThreshold()
        }
        leftLeanCounter = 0.0
        rightLeanCounter = 0.0
    }

    /**
     * Counts one tilt sample toward the side it falls on and reports LeftLeanData, RightLeanData
     * or CenterLeanData; centred samples are reported at once and change no counter. Each side's
     * label flashes once that side reaches 100% of the goal.
     */
    override fun updateTiltCounter(tilt: Int) {
        var flashingRightLeanLabel: Boolean
        var percentageComplete: Int
        var hasReached100Percent: Boolean
        var flashingLeftLeanLabel: Boolean

        // LEAN_COUNTER_START_THRESHOLD tilt samples count as one second of lean;
        // a side's lean data is only reported once it has been held that long
        if (tilt <= leftThreshold) {
            leftLeanCounter++
            hasReached100Percent = calculateLeanProgressPercentage(rightLeanCounter) >= PERCENTAGE_PROGRESS_AT_FULL_GOAL
            percentageComplete = calculateLeanProgressPercentage(leftLeanCounter)
            flashingLeftLeanLabel = percentageComplete >= PERCENTAGE_PROGRESS_AT_FULL_GOAL
            if (leftLeanCounter >= LEAN_COUNTER_START_THRESHOLD) {
                activeWorkoutDataViewModel.handleLeanData(
                        LeftLeanData(
                                percentageComplete,
                                hasReached100Percent,
                                flashingLeftLeanLabel
                        )
                )
            }
        } else if (tilt >= rightThreshold) {
            rightLeanCounter++
            percentageComplete = calculateLeanProgressPercentage(rightLeanCounter)
            flashingRightLeanLabel = percentageComplete >= PERCENTAGE_PROGRESS_AT_FULL_GOAL
            hasReached100Percent = calculateLeanProgressPercentage(leftLeanCounter) >= PERCENTAGE_PROGRESS_AT_FULL_GOAL
            if (rightLeanCounter >= LEAN_COUNTER_START_THRESHOLD) {
                activeWorkoutDataViewModel.handleLeanData(
                        RightLeanData(
                                percentageComplete,
                                flashingRightLeanLabel,
                                hasReached100Percent
                        )
                )
            }
        } else {
            // Centred tilt only reports which sides have already reached the goal, so completed
            // labels keep flashing while the user sits upright.
            flashingRightLeanLabel = calculateLeanProgressPercentage(rightLeanCounter) >= PERCENTAGE_PROGRESS_AT_FULL_GOAL
            flashingLeftLeanLabel = calculateLeanProgressPercentage(leftLeanCounter) >= PERCENTAGE_PROGRESS_AT_FULL_GOAL
            activeWorkoutDataViewModel.handleLeanData(
                    CenterLeanData(
                            flashingRightLeanLabel,
                            flashingLeftLeanLabel
                    )
            )
        }
    }

    /**
     * Converts samples to seconds, then to a percentage of the goal, truncating. With a goal of
     * 180 s and 1800 samples: 1800 / 20 = 90 s, 90 / 180 = 0.5, giving 50; 3600 samples give 100.
     * Values above 100 are not capped.
     */
    private fun calculateLeanProgressPercentage(counter: Double) = (100.0 * ((counter / LEAN_COUNTER_START_THRESHOLD.toDouble()) / leanGoalInSeconds)).toInt()

    override fun checkIfMusicShouldStop() {
        // isMusicAllowed comes from the contract; when it is false, only the player's pause is
        // requested here.
        if (!this.isMusicAllowed) {
            musicManager.musicPlayer?.pause()
        }
    }

    /**
     * Flips the flag and reapplies it without showing the instruction tooltip.
     */
    override fun onToggleAutoResistance() {
        autoResistanceEnabled = !autoResistanceEnabled
        configureAutoResistance(false)
    }

    /**
     * Support comes only from the selected content; with no content, auto resistance is reported
     * as unsupported.
     */
    override fun autoResistanceSupport() = jrnyContentData?.hasAutoResistance ?: false

    override fun enableAutoResistance(enable: Boolean) {
        workoutManager.enableAutoAdjust(enable)
    }

    /**
     * Applies the current flag to the manager's auto-adjust and to the shared data view model,
     * then asks the view to show the tooltip or not.
     */
    override fun configureAutoResistance(needToShowInstruction: Boolean) {
        enableAutoResistance(autoResistanceEnabled)
        activeWorkoutDataViewModel.onToggleAutoResistance(autoResistanceEnabled)
        view?.showAutoResistanceTooltip(needToShowInstruction)
    }

    override fun handleWorkoutEvent(event: MipWorkoutEvent) {
        when (event) {
            is MipWorkoutEvent.WorkoutCanceled -> onCancelled(event)
            is MipWorkoutEvent.IFAIntervalChanged -> {
                // The overlay is allowed for every upcoming interval except a sprint; the sprint
                // start also withdraws the pending start-button prompt.
                overlayIsAllowed = event.upcomingInterval != WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT
                if (event.upcomingInterval == WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT) {
                    waitingForUserToStartFitnessAssessmentSprint = false
                    view?.hideSprintStartButton()
                }
            }
            is MipWorkoutEvent.IntervalChanged -> {
                baseActiveWorkoutView?.updateWorkoutIntervalState(event.upcomingInterval)
                if (this.shouldPlayIntervalChangeAudio()) {
                    playIntervalChangeAudio(event.upcomingInterval)
                }
            }
            is MipWorkoutEvent.SummaryPosted -> onSummaryPosted(event)
            is MipWorkoutEvent.SummaryReceived -> {
                baseActiveWorkoutView?.onSummaryReceived()
            }
            is MipWorkoutEvent.WorkoutDone -> {
                // A fast-forwarded run is stopped explicitly before the spinner is shown;
                // otherwise the spinner just waits for the summary.
                if (workoutWasFastForwarded) {
                    workoutManager.stopWorkout()
                }
                view?.showSpinner()
            }
            is MipWorkoutEvent.ProgramConfigUpdated -> {
                // Unlike attachActiveWorkoutView, this rebuild passes no jrnyContentData; the lean
                // goal is recalculated from the new layout, which also restarts both lean
                // counters.
                metricViewModel = TachMetricViewModel(
                        event.updatedConfig,
                        context,
                        isMetric = sessionStore.isUsingMetricsUnits,
                        productId = connectionManager.connectedMachine?.productId,
                        isVideoWorkout = !workoutManager.videoId.isNullOrEmpty(),
                        useCaloriesBurnRate = workoutManager.useCaloriesBurnRate

                )
                if (metricViewModel.layoutType == WorkoutLayoutType.UPPER_BODY_LEAN_BIKE) {
                    setLeanThresholdsAndGoal()
                }
                tachometerViewModel = createTachometerViewModel(event.updatedConfig)
            }
            is MipWorkoutEvent.BluetoothServiceLost -> {
                view?.showBluetoothServiceLostDialog(true)
            }
            is MipWorkoutEvent.FitnessAssessmentReadyForSprint -> {
                // The guard keeps a repeated ready event from showing the start button again while
                // one is already waiting.
                if (waitingForUserToStartFitnessAssessmentSprint.not()) {
                    waitingForUserToStartFitnessAssessmentSprint = true
                    view?.showIFAStartButton()
                }
            }
            is MipWorkoutEvent.FitnessAssessmentComplete -> {
                view?.showIFAStopButton()
            }
            else -> {
               Timber.d("MipWorkoutEvent: $event")
            }
        }
    }

    override fun onCancelled(event: MipWorkoutEvent.WorkoutCanceled) {
        // The contract's default cancel handling runs first; then the summary data is reset for
        // the selected program and the video is cleared.
        super<CBikeWorkoutContract.Presenter>.onCancelled(event)
        resetWorkoutData()
        clearVideo()
    }

    override fun handleWorkoutState(appWorkoutState: MipWorkoutState) {
        when (appWorkoutState) {
            MipWorkoutState.PRE_WORKOUT -> baseActiveWorkoutView?.configureStartWorkout()
            MipWorkoutState.PAUSED_WORKOUT -> {
                // A non-adaptive video workout returns early, so neither the pause UI nor the HAL
                // audio pause is applied; adaptive video and non-video workouts pause both.
                val isVideoWorkout = (workoutManager.workoutContent?.isVideoWorkout() ?: false)
                val isVideoAdaptive = (workoutManager.workoutContent?.isVideoAdaptive() ?: false)
                if (isVideoWorkout && !isVideoAdaptive) {
                    return
                }
                baseActiveWorkoutView?.setPauseWorkoutUI()
                halManager.pauseAudio(true)
            }
            MipWorkoutState.RUNNING_WORKOUT -> {
                baseActiveWorkoutView?.setResumeWorkoutUI()
                halManager.allowResumeAudio(true)
            }
            MipWorkoutState.COMPLETED_WORKOUT -> {
                // On completion the auto-resistance state is reset and any entertainment modal is
                // closed before the spinner appears.
                activeWorkoutDataViewModel.resetAutoResistance()
                view?.dismissEntertainmentSelectionModal()
                view?.showSpinner()
            }
            MipWorkoutState.WAITING_FOR_SUMMARY, MipWorkoutState.SAVING_WORKOUT, MipWorkoutState.NO_WORKOUT -> Timber.d("post workout, waiting for something")
            else -> {}
        }
    }

    override fun stopWorkout() {
        // After the base stop, the HAL container and permissions handler attached in configureHal
        // are released.
        super<BaseTakeoverWorkoutPresenter>.stopWorkout()
        view?.updateAppBar()
        halManager.detachContainer()
        halManager.permissionsHandler = null
    }

    override fun updateVideoId(videoId: String) {
        super<BaseTakeoverWorkoutPresenter>.updateVideoId(videoId)
    }

    override fun updateVideo(video: VideoViewModel?) {
        super<BaseTakeoverWorkoutPresenter>.updateVideo(video)
    }

    /**
     * Ignored before the workout starts or while the sprint prompt is up. A visible overlay is
     * hidden only when the workout is running; a hidden one is shown if overlays are allowed.
     */
    override fun handleOuterTouch(overlayIsVisible: Boolean) {
        if (!workoutStarted()) {
            return
        }

        if (waitingForUserToStartFitnessAssessmentSprint) {
            return
        }

        if (overlayIsVisible) {
            if ((isWorkoutRunning)) {
                view?.hideOverlay(duration = 100)
            }
        } else {
            if (overlayIsAllowed) {
                view?.showOverlay()
            }
        }
    }

    override fun startFitnessAssessmentSprint() {
        blockPauseRadio()
        playFitnessAssessmentStartSprintSound()
        workoutManager.startFitnessAssessmentSprint()

        view?.hideSprintStartButton()
        waitingForUserToStartFitnessAssessmentSprint = false
    }

    /**
     * A speed factor of 0 or less is logged and not applied. Any factor other than 1 still marks
     * the workout as fast-forwarded.
     */
    override fun handleCoachingFastForwardSpeedChange(speedFactor: Int) {
        if (speedFactor > 0) {
            workoutManager.coachingEngine?.speedFactor = speedFactor
        } else {
            Timber.e("invalid speed factor, must be greater than 0")
        }
        if (speedFactor != 1) {
            workoutWasFastForwarded = true
        }
    }

    /**
     * Acts only when the overlay is hidden and overlays are allowed, the workout has started and
     * no sprint prompt is waiting. A running workout first goes through playPauseButtonListener,
     * then the overlay is shown.
     */
    override fun handleInnerTouch(overlayIsVisible: Boolean) {
        if (!overlayIsVisible) {
            if (!overlayIsAllowed)
                return

            if (!workoutStarted())
                return

            if (waitingForUserToStartFitnessAssessmentSprint) {
                return
            }

            if ((isWorkoutRunning)) {
                playPauseButtonListener()
            }

            view?.showOverlay()
        }
    }

    override fun workoutStarted(): Boolean = workoutManager.isWorkoutActive

    /**
     * The coaching audio events are read on an IO thread and handled on the main thread. While
     * audio plays, the HAL animates and other audio is ducked; doFinally undoes both when the
     * stream ends or the subscription is disposed.
     */
    override fun configureHal(container: RelativeLayout, permissionsHandler: PermissionsHandlerMixin?) {
        halManager.attachContainer(container, HalPosition.TACH, false)
        halManager.permissionsHandler = permissionsHandler
        // Animate HAL and duck other audio while coaching audio plays
        this.workoutManager.coachingEngine?.getAudioEvents()
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doFinally {
                halManager.stopAnimatingCoachingAudio()
                audioPlaybackManager.unduckAudio()
            }
            ?.subscribeBy(onNext = { audioEvent ->
                if (audioEvent.isPlaying) {
                    halManager.animateCoachingAudio()
                    audioPlaybackManager.artificiallyDuckAudio()
                } else {
                    halManager.stopAnimatingCoachingAudio()
                    audioPlaybackManager.unduckAudio()
                }
            })?.addTo(compositeDisposable)
    }

    /**
     * Each sample goes in turn to the tachometer, the metric and graph models, the lean counter
     * and the base view. Resistance changes are pushed to the chart only for manual programs in
     * the recommended config.
     */
    override fun handleStreamData(streamData: WorkoutStreamData) {
        tachometerViewModel.updateBurnRate(streamData)
        tachometerViewModel.updateDistance(streamData)
        // update metric views
        metricViewModel.updateStreamData(streamData)
        // update graph views
        activeWorkoutDataViewModel.handleStreamData(streamData)

        this.updateStreamData(streamData)

        baseActiveWorkoutView?.updateStreamData(streamData)

        recommendedProgrammingConfig?.programId?.let {

            if (it.isManualWorkout) {
                checkForResistanceChanges(streamData.resistanceLevel)
            }
        }
    }

    private fun updateStreamData(streamData: WorkoutStreamData) {
        // Tilt is counted only while the workout is not paused, so a paused rider's lean does not
        // advance progress.
        if (tachometerViewModel.layoutType == WorkoutLayoutType.UPPER_BODY_LEAN_BIKE) { //cbike only, does not apply to other tachometers
            if (!isWorkoutPaused) {
                updateTiltCounter(streamData.tilt)
            }
        }
    }

    private fun checkForResistanceChanges(newResistance: Int) {
        // Only a RightLabelChartViewModel shows live resistance; other chart types skip the check
        // and leave lastResistance unchanged. For example, readings 5, 5, 7 push 5 and then 7.
        val chartModel = this.chartViewModel as? RightLabelChartViewModel
        chartModel?.let {
            if (lastResistance != newResistance) {
                chartModel.setRealtimeResistanceLevelForManualWorkout(newResistance)
            }
            lastResistance = newResistance
        }
    }

    override fun handleEngineData(engineData: WorkoutEngineData?) {
        // A null engine sample is ignored. The chart advances its entries first, then the
        // tachometer update returns the BES-breach flag passed on to the data view model.
        val data = engineData ?: return

        val chartModel = this.chartViewModel as? RightLabelChartViewModel
        chartModel?.updateEntriesWithPassageOfTimeOrDistance()
        val isBESbreached = tachometerViewModel.updateTargetBurnRateAndInterval(data)

        activeWorkoutDataViewModel.handleEngineData(engineData = data, tachometerViewModel, isBESbreached)

        this.metricViewModel.updateEngineData(data)

        baseActiveWorkoutView?.updateEngineData(data)
    }

    /**
     * Reports the error path, so the next screen is the workout summary rather than the
     * workout-complete screen.
     */
    override fun continueEndOfWorkoutAfterError() {
        Timber.d("continueEndOfWorkoutAfterError, nav to next screen")
        navigateToNextScreen(true)
    }

    override val disposable: CompositeDisposable get() = compositeDisposable

    override fun onAudioStarted() { }

    private fun blockPauseRadio() {
        musicManager.blockAndPause()
    }

    private fun playFitnessAssessmentStartSprintSound() {
        audioPlaybackManager.playAudioSample(AudioSample.FITNESS_ASSESSMENT_START_SPRINT, AudioChannel.SOUND_EFFECTS)
    }

    private fun playIntervalChangeAudio(upComingInterval: WorkoutIntervalState) {
        Timber.d("playIntervalChangeAudio")
        val shouldPlayStereo: Boolean = if (workoutManager.workoutContent?.hasVirtualCoach == true) {
            true
        } else {
            workoutManager.workoutContent?.contentType == ContentType.FITNESS_ASSESSMENT_BIKE || workoutManager.workoutContent?.contentType == ContentType.FITNESS_ASSESSMENT_ELLIPTICAL
        }
        when (upComingInterval) {
            WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER -> audioPlaybackManager.playAudioSample(AudioSample.RECOVER, AudioChannel.SOUND_EFFECTS, shouldPlayStereo)
            WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT -> audioPlaybackManager.playAudioSample(AudioSample.START_SPRINT, AudioChannel.SOUND_EFFECTS, shouldPlayStereo)
            WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN -> audioPlaybackManager.playAudioSample(AudioSample.RECOVER, AudioChannel.SOUND_EFFECTS, shouldPlayStereo)
            else -> audioPlaybackManager.playAudioSample(AudioSample.RECOVER, AudioChannel.SOUND_EFFECTS, shouldPlayStereo)
        }

    }

    override fun playStartWorkoutSound() {
        audioPlaybackManager.playAudioSample(AudioSample.START_WORKOUT, AudioChannel.SOUND_EFFECTS)
    }

    /**
     * Once the audio finishes, navigation runs with the interface's default onError value.
     */
    override fun onAudioComplete(audioSource: AudioSource) {
        navigateToNextScreen()
    }

    override fun navigateToNextScreen(onError: Boolean) {
        view?.closeRadioPopup()

        // an error or a BLE disconnect during the workout goes to the summary screen
        // instead of the normal workout complete screen
        val bleDisconnectedDuringWorkout: Boolean = if (!onError && !wasBleDisconnectedInWorkout()) false else true

        view?.updateAppBar()

        // isWorkoutCompleting is set only on the normal path, not on an error or BLE disconnect.
        if (!bleDisconnectedDuringWorkout) { workoutManager.workoutService.isWorkoutCompleting = true }
        // Goes to the summary on an error, a BLE disconnect or a severed machine acknowledged on
        // the modal. Otherwise it goes to workout-complete only when a HAL end response is stored;
        // with neither, no navigation happens.
        if (this.shouldNavigateWhenBLESevered() || bleDisconnectedDuringWorkout) {
            baseActiveWorkoutView?.navigateToWorkoutSummary()
        } else if (halEndOfWorkoutResponse != null) {
            baseActiveWorkoutView?.navigateToWorkoutComplete(halEndOfWorkoutResponse!!)
        }

        // Content is dropped only once the workout is no longer active, so a still-active workout
        // keeps its content data.
        if (!workoutManager.isWorkoutActive) {
            jrnyContentData = null
        }
    }

    /**
     * True only when the machine is disconnected and the base view reports OK was clicked on the
     * modal; with no base view it is false.
     */
    override fun shouldNavigateWhenBLESevered() = !connectionManager.isMachineConnected() && baseActiveWorkoutView?.wasOkayClickedOnModal ?: false

    override fun playEntertainmentSnippet() {
        halManager.playEntertainmentSnippet()
    }

    /**
     * Returns an empty name when no program is selected; otherwise it combines the program id with
     * the duration in minutes.
     */
    override fun getWorkoutProgramDisplayName(): String {
        val programId = workoutManager.selectedProgramConfig?.programId
        val selectedProgramConfig = workoutManager.selectedProgramConfig ?: return ""

        return FormattingUtil.getProgramDisplayName(
            programId,
            WorkoutProgramViewModel(selectedProgramConfig).getDurationInMinutesString(context),
            context
        )
    }

    override fun resetWorkoutData() {
        val selectedProgramConfig = workoutManager.selectedProgramConfig
        workoutSummaryDetailsViewModel?.resetData(selectedProgramConfig)
    }

    override fun trackAction(action: LegacyAnalyticsMgr.ActionType) {
        analyticsManager.trackActionCommon(action, parentScreen)
    }

    companion object {
        /**
         * Lean goal used when the program has no positive total interval time.
         */
        private const val LEAN_PROGRESS_GOAL_NO_SELECTED_PROGRAM = 180.0
        /**
         * Fraction of the total interval time that makes up the lean goal.
         */
        private const val LEAN_PROGRESS_MULTIPLIER = .15
        /**
         * Fixed tilt thresholds used in guest and demo-guest modes in place of the stored bike
         * lean thresholds.
         */
        private const val GUEST_LEFT_TILT_THRESHOLD = 1186
        private const val GUEST_RIGHT_TILT_THRESHOLD = 2910
        /**
         * Samples needed before a side's lean data is reported; also the number of samples per
         * second in calculateLeanProgressPercentage.
         */
        private const val LEAN_COUNTER_START_THRESHOLD = 20
        private const val PERCENTAGE_PROGRESS_AT_FULL_GOAL = 100
    }

}
