/*
 * Runs the active-workout screen for a tachometer-style workout. It builds tachometer, metric and
 * chart view models from the selected program config. It then feeds live stream and engine data
 * into those models and the views. It also maps workout events and states to UI changes and sound
 * effects, and handles touch, pause/resume and end-of-workout navigation. attachView must run
 * first: it rebuilds the view models, initialises metrics and prepares the workout before handing
 * the tachometer model to the view. detachView undoes that, but keeps subscriptions alive across
 * an orientation change. The chart and content data live on the shared activeWorkoutDataViewModel.
 * The overlay and fitness-assessment flags gate how touches are handled.
 */
package com.quamelia.evritix.ui.activeworkout.maxtrainerworkout

import android.content.Context
import android.widget.RelativeLayout

import com.quamelia.evritix.R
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
import com.quamelia.evritix.managers.ProfileDataProvider
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.UserSelectionManager
import com.quamelia.evritix.managers.VolumeMixManager
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.workouts.MaxTrainerWorkoutManager
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workoutData.IWorkoutDataService
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutContract
import com.quamelia.evritix.ui.activeworkout.BaseTakeoverWorkoutPresenter
import com.quamelia.evritix.ui.activeworkout.ETWWorkoutMixin
import com.quamelia.evritix.ui.activeworkout.WorkoutLayoutType
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionContract
import com.quamelia.evritix.ui.presenter.HalPresenter
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.TachometerUtil
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.viewmodel.TachMetricViewModel
import com.quamelia.evritix.viewmodel.TachometerViewModel
import com.quamelia.evritix.viewmodel.VideoViewModel
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel
import com.quamelia.evritix.viewmodel.WorkoutProgramViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.DynamicChartViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.RightLabelChartViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

/**
 * Implements both the contract presenter and the takeover base presenter. Where both supply a
 * default for the same member, each override names the interface it delegates to with a qualified
 * super call.
 */
class MaxTrainerTachometerPresenter(
    override val workoutManager: MaxTrainerWorkoutManager,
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
    override val musicManager: MusicManager,
    override val metricsManager: ActiveWorkoutMetricsManager,
    override val volumeMixManager: VolumeMixManager,
    private val profileDataProvider: ProfileDataProvider,
    private val interactionListenerManager: InteractionListenerManager,
    override val settingsManager: SettingsManager,
    override val launcherBroadcastManager: LauncherBroadcastManager,
    override val userSelectionManager: UserSelectionManager,
    override val buildUtils: BuildUtils
) : HalPresenter(halManager),
    MaxTrainerTachometerContract.Presenter,
    AudioPlaybackManager.AudioListener,
    BaseTakeoverWorkoutPresenter<MaxTrainerTachometerContract.View> {

    /**
     * Holds the coaching-audio and chart-update subscriptions. detachView clears it only when the
     * view is not rotating, so these subscriptions outlive an orientation change.
     */
    override val compositeDisposable: CompositeDisposable = CompositeDisposable()
    /**
     * Read from the connection manager on each access rather than cached, so it reflects drops
     * that happen mid-workout.
     */
    override val hasConnectedMachine: Boolean
        get() = connectionManager.isMachineConnected()

    /**
     * Returns the same container as compositeDisposable, so clearing either one disposes the same
     * subscriptions.
     */
    override val disposable: CompositeDisposable
        get() = compositeDisposable

    override lateinit var metricViewModel: TachMetricViewModel

    /**
     * Starts at INTERMEDIATE and is never reassigned here; attachActiveWorkoutView sets the
     * version on activeWorkoutDataViewModel instead.
     */
    override var tachometerVersion: TachometerVersion = TachometerVersion.INTERMEDIATE

    /**
     * Delegates to activeWorkoutDataViewModel, so every assignment here replaces the chart held by
     * that shared model.
     */
    override var chartViewModel: DynamicChartViewModel by activeWorkoutDataViewModel::chartViewModel
    override lateinit var tachometerViewModel: TachometerViewModel

    override var parentScreen: LegacyAnalyticsMgr.Screen = LegacyAnalyticsMgr.Screen.Home
    /**
     * Becomes false when the upcoming fitness-assessment interval is a sprint and true for any
     * other interval; while false, touches cannot show the overlay.
     */
    var overlayIsAllowed = true
    override var dataDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Also delegated to the shared model; navigateToNextScreen nulls it once the workout is no
     * longer active.
     */
    override var jrnyContentData: JrnyContentData? by activeWorkoutDataViewModel::content

    override val workoutSummaryDetailsViewModel: WorkoutDetailViewModel?
        get() = workoutManager.workoutSummaryDetailsViewModel

    override var videoId: String? = null
    /**
     * Stays true from a ready-for-sprint event until the sprint starts; while true, touch handling
     * is ignored and repeated ready events do nothing.
     */
    override var waitingForUserToStartFitnessAssessmentSprint: Boolean = false

    override var systemVolumeObserver: SettingsContentObserver? = null

    override var etwWorkoutView: ETWWorkoutMixin.View? = null

    /**
     * A null or empty id counts as a non-video workout.
     */
    override val isVideoWorkout: Boolean
        get() = !videoId.isNullOrEmpty()

    override val isEtwWorkout: Boolean
        get() = etwWorkoutView != null

    override val isUpperBodyWorkout: Boolean
        get() = workoutManager.selectedProgramConfig?.programId == WorkoutProgramId.NLS_UPPER_BODY

    override var recommendedProgrammingConfig: WorkoutProgramConfig? = null

    override var workoutActivityType: WorkoutActivityType? = null

    override var workoutDifficulty: WorkoutIntensityType? = null

    override var halEndOfWorkoutResponse: HalEndWorkoutResponse? = null

    override var radioContentType: Pair<String, ContentType>? = null

    override var streamingEntertainmentAnalyticsName: String? = null

    override var view: MaxTrainerTachometerContract.View? = null

    override var baseActiveWorkoutView: BaseActiveWorkoutContract.View? = null

    override var parentView: EntertainmentSelectionContract.ParentView? = null

    /**
     * Offsets from the last stream sample, used only when the chart is a RightLabelChartViewModel.
     * A chart rebuild is scheduled only when either offset differs from the stored one.
     */
    private var lastFutureOffset: Int = 0
    private var lastImmediateOffset: Int = 0

    private val isThirdPartyWorkout: Boolean
        get() = jrnyContentData?.contentType?.isThirdParty() ?: false

    /**
     * Set by any speed factor other than 1 and never cleared in this class. When set, WorkoutDone
     * stops the workout explicitly.
     */
    private var workoutWasFastForwarded: Boolean = false
    override var hasStartUpAnimationStarted: Boolean = false

    /**
     * Builds initial view models from whatever config and machine are current at construction.
     * attachActiveWorkoutView replaces both, and the metric model it builds also carries the
     * content data.
     */
    init {
        metricViewModel = TachMetricViewModel(
            workoutManager.selectedProgramConfig,
            context,
            sessionStore.isUsingMetricsUnits,
            connectionManager.connectedMachine?.productId,
            workoutManager.videoId.isNullOrEmpty().not(),
            useCaloriesBurnRate = workoutManager.useCaloriesBurnRate
        )

        tachometerViewModel =
            TachometerViewModel(workoutManager.selectedProgramConfig, connectionManager.connectedMachine?.productId)
    }

    /**
     * During a rotation the subscriptions and the start-up animation flag are kept, so the
     * reattached view continues the same session.
     */
    override fun detachView(view: MaxTrainerTachometerContract.View) {
        super<BaseTakeoverWorkoutPresenter>.detachView(view)
        parentView = null
        detachActiveWorkoutView(view.isOrientationChanging)
        // Sound-effect stream listeners are dropped on every detach, including a rotation.
        audioPlaybackManager.clearStreamListeners(AudioChannel.SOUND_EFFECTS)
        halEndOfWorkoutResponse = null
        if (view.isOrientationChanging == false) {
            compositeDisposable.clear()
            hasStartUpAnimationStarted = false
        }
        // Runs last on every detach, whatever the rotation state.
        halManager.resetAudioAllowanceFlag()
    }

    /**
     * Data delivery restarts on every attach. After a rotation the method returns early, so view
     * models, metrics and workout preparation are not rebuilt over a session in progress.
     */
    override fun attachActiveWorkoutView(view: BaseActiveWorkoutContract.View, afterRotation: Boolean) {
        super<MaxTrainerTachometerContract.Presenter>.attachActiveWorkoutView(view, afterRotation)

        startReceivingWorkoutData()

        if (afterRotation) {
            return
        }

        // The chart is regenerated from the config only while the workout is not running, so a
        // running workout keeps its live chart.
        if (workoutManager.isWorkoutRunning.not()) {
            workoutManager.selectedProgramConfig?.let { config ->
                chartViewModel = getBrickyardChartViewModel(config)
            }
        }

        // The workout manager becomes the listener that decides whether the HAL shows the IFA
        // button.
        halManager.shouldShowIFAButtonListener = workoutManager
        tachometerViewModel = createTachometerViewModel(
            workoutManager.selectedProgramConfig,
            jrnyContentData
        )

        // Unlike the init block and the ProgramConfigUpdated branch, this metric model also
        // receives jrnyContentData.
        metricViewModel = TachMetricViewModel(
            workoutManager.selectedProgramConfig, context,
            sessionStore.isUsingMetricsUnits,
            connectionManager.connectedMachine?.productId,
            workoutManager.videoId.isNullOrEmpty().not(),
            workoutManager.useCaloriesBurnRate,
            jrnyContentData = jrnyContentData
        )
        // Metrics are configured with the NLS_M8_CONSOLE product id, whatever machine is
        // connected.
        metricsManager.init(buildMetricsConfig(ProductId.NLS_M8_CONSOLE, isEtwWorkout, jrnyContentData))

        activeWorkoutDataViewModel.setTachometerVersion(workoutManager.modality.defaultTachometerVersion)

        // Preparation runs only when no time has elapsed, so reattaching partway through a workout
        // does not prepare it again.
        if (workoutManager.currentElapsedTime <= 0) {
            workoutManager.prepareWorkout()
        }

        // Checked after all setup so a machine lost during the detach is handled with fresh view
        // models in place.
        handleMachineDisconnect()
    }

    /**
     * Order matters: the base attach, the interaction listener and parentView come first.
     * attachActiveWorkoutView then builds the tachometer model that setupWorkout receives, or
     * keeps the previous one after a rotation.
     */
    override fun attachView(view: MaxTrainerTachometerContract.View) {
        super<BaseTakeoverWorkoutPresenter>.attachView(view)
        configureUserInteractionListener(view, interactionListenerManager)
        parentView = view
        attachActiveWorkoutView(view, view.isOrientationChanging)
        musicManager.initProviders()
        this.view?.setupWorkout(tachometerViewModel)
    }

    /**
     * Dispatches engine events to UI, audio and navigation updates; unhandled events are only
     * logged.
     */
    override fun handleWorkoutEvent(event: MipWorkoutEvent) {
        when (event) {
            is MipWorkoutEvent.WorkoutCanceled -> onCancelled(event)
            is MipWorkoutEvent.IFAIntervalChanged -> {
                // The overlay is blocked while the assessment sprint is coming and re-allowed on
                // any other interval.
                overlayIsAllowed = event.upcomingInterval != WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT
                if (event.upcomingInterval == WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT) {
                    // When the sprint arrives without the user pressing start, the start button is
                    // hidden and the waiting flag cleared so touches work again.
                    waitingForUserToStartFitnessAssessmentSprint = false
                    view?.hideSprintStartButton()
                }
            }
            is MipWorkoutEvent.IntervalChanged -> {
                baseActiveWorkoutView?.updateWorkoutIntervalState(event.upcomingInterval)
                // The interval sound plays only when shouldPlayIntervalChangeAudio allows it.
                if (shouldPlayIntervalChangeAudio()) {
                    playIntervalChangeAudio(event.upcomingInterval)
                }
            }
            is MipWorkoutEvent.SummaryPosted -> onSummaryPosted(event)
            is MipWorkoutEvent.SummaryReceived -> {
                removeHal()
                baseActiveWorkoutView?.onSummaryReceived()
                // Video workouts navigate away as soon as the summary arrives; other workouts do
                // not navigate from this branch.
                if (isVideoWorkout) {
                    navigateToNextScreen(false)
                }
            }
            is MipWorkoutEvent.WorkoutDone -> {
                // Stop the workout manually if it was completed via fast-forward.
                if (workoutWasFastForwarded) {
                    // The workout is stopped here only when a speed factor other than 1 was ever
                    // requested.
                    workoutManager.stopWorkout()
                }
                view?.showSpinner()
            }
            is MipWorkoutEvent.ProgramConfigUpdated -> {
                // Rebuilt from the event's config rather than the selected one, without content
                // data.
                metricViewModel = TachMetricViewModel(
                    event.updatedConfig, context,
                    sessionStore.isUsingMetricsUnits,
                    connectionManager.connectedMachine?.productId,
                    workoutManager.videoId.isNullOrEmpty().not(),
                    workoutManager.useCaloriesBurnRate
                )
                tachometerViewModel = createTachometerViewModel(
                    event.updatedConfig
                )
            }
            is MipWorkoutEvent.BluetoothServiceLost -> {
                view?.showBluetoothServiceLostDialog(true)
            }
            is MipWorkoutEvent.FitnessAssessmentReadyForSprint -> {
                // Repeated ready events are ignored while the start button is already showing.
                if (waitingForUserToStartFitnessAssessmentSprint) {
                    return
                }
                waitingForUserToStartFitnessAssessmentSprint = true
                view?.showIFAStartButton()
            }
            is MipWorkoutEvent.FitnessAssessmentComplete -> {
                view?.showIFAStopButton()
            }
            else -> Timber.d("MipWorkoutEvent: $event")
        }
    }

    /**
     * Runs the contract's cancellation handling first, then resets the summary view model.
     */
    override fun onCancelled(event: MipWorkoutEvent.WorkoutCanceled) {
        super<MaxTrainerTachometerContract.Presenter>.onCancelled(event)
        resetWorkoutData()
    }

    /**
     * Maps each workout state to a view update; pause and resume also gate HAL audio.
     */
    override fun handleWorkoutState(appWorkoutState: MipWorkoutState) {
        when (appWorkoutState) {
            MipWorkoutState.PRE_WORKOUT -> baseActiveWorkoutView?.configureStartWorkout()
            MipWorkoutState.PAUSED_WORKOUT -> {
                baseActiveWorkoutView?.setPauseWorkoutUI()
                halManager.pauseAudio(true)
            }
            MipWorkoutState.RUNNING_WORKOUT -> {
                baseActiveWorkoutView?.setResumeWorkoutUI()
                halManager.allowResumeAudio(true)
            }
            MipWorkoutState.COMPLETED_WORKOUT -> {
                baseActiveWorkoutView?.setCompletedWorkoutUI()
                view?.dismissEntertainmentSelectionModal()
                view?.showSpinner()
            }
            // These post-workout states change no UI here.
            MipWorkoutState.WAITING_FOR_SUMMARY,
            MipWorkoutState.SAVING_WORKOUT,
            MipWorkoutState.NO_WORKOUT -> Timber.d("post workout, waiting for something")
        }
    }

    /**
     * The radio is blocked and the sprint sound played before the manager starts the sprint. The
     * button is then hidden and the waiting flag cleared so touches resume.
     */
    override fun startFitnessAssessmentSprint() {
        blockPauseRadio()
        playFitnessAssessmentStartSprintSound()
        workoutManager.startFitnessAssessmentSprint()
        view?.hideSprintStartButton()
        waitingForUserToStartFitnessAssessmentSprint = false
    }

    /**
     * The factor reaches the coaching engine only when positive, and only if an engine exists. For
     * example, 4 sets the engine speed and marks the workout fast-forwarded, while 1 sets the
     * speed and leaves the flag as it was.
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

    override fun stopWorkout() {
        super<BaseTakeoverWorkoutPresenter>.stopWorkout()
        view?.updateAppBar()
    }

    override fun updateVideoId(videoId: String) {
        super<BaseTakeoverWorkoutPresenter>.updateVideoId(videoId)
    }

    override fun updateVideo(video: VideoViewModel?) {
        super<BaseTakeoverWorkoutPresenter>.updateVideo(video)
    }

    /**
     * Ignored unless a workout is active. Pausing silences HAL audio before pausing the workout,
     * and resuming restarts the workout before re-allowing audio.
     */
    override fun playPauseButtonListener() {
        if (workoutManager.isWorkoutActive.not()) {
            return
        }
        if (workoutManager.isWorkoutRunning) {
            halManager.pauseAudio()
            workoutManager.pauseWorkout()
            analyticsManager.trackActionPauseWorkout(parentScreen, jrnyContentData)
        } else {
            workoutManager.resumeWorkout()
            halManager.allowResumeAudio()
        }
    }

    /**
     * A tap outside the centre does nothing while the assessment waits for the sprint start. A
     * visible overlay is hidden only while the workout runs, and a hidden one is shown only when
     * overlayIsAllowed.
     */
    override fun handleOuterTouch(overlayIsVisible: Boolean) {
        if (workoutStarted()) {
            if (waitingForUserToStartFitnessAssessmentSprint) {
                return
            }
            if (overlayIsVisible) {
                if (isWorkoutRunning) {
                    view?.hideOverlay(100)
                }
            } else if (overlayIsAllowed) {
                view?.showOverlay()
            }
        }
    }

    /**
     * A tap on the centre with the overlay hidden pauses a running workout and then shows the
     * overlay; when paused, it only shows the overlay.
     */
    override fun handleInnerTouch(overlayIsVisible: Boolean) {
        if (!overlayIsVisible && overlayIsAllowed && workoutStarted() && !waitingForUserToStartFitnessAssessmentSprint) {
            if (isWorkoutRunning) {
                playPauseButtonListener()
            }
            view?.showOverlay()
        }
    }

    override fun workoutStarted(): Boolean = workoutManager.isWorkoutActive
    override val isWorkoutFitnessAssessment: Boolean get() = workoutManager.isFitnessAssessmentRunning()

    /**
     * Attaches the HAL at the tachometer position and follows the coaching audio events. Playing
     * audio animates the HAL and ducks other audio; a stop, stream end or disposal stops the
     * animation and unducks. With no coaching engine, nothing is subscribed.
     */
    override fun configureHal(container: RelativeLayout, permissionsHandler: PermissionsHandlerMixin?) {
        halManager.attachContainer(container, HalPosition.TACH, false)
        halManager.permissionsHandler = permissionsHandler

        workoutManager.coachingEngine?.getAudioEvents()?.apply {
            subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally {
                    halManager.stopAnimatingCoachingAudio()
                    audioPlaybackManager.unduckAudio()
                }
                .subscribeBy {
                    if (it.isPlaying) {
                        halManager.animateCoachingAudio()
                        audioPlaybackManager.artificiallyDuckAudio()
                    } else {
                        halManager.stopAnimatingCoachingAudio()
                        audioPlaybackManager.unduckAudio()
                    }
                }
                .addTo(compositeDisposable)
        }
    }

    /**
     * Each sample goes to the tachometer, metrics, base view, upper-body power and the shared data
     * model, in that order, before any chart work.
     */
    override fun handleStreamData(streamData: WorkoutStreamData) {
        tachometerViewModel.updateBurnRate(streamData)
        metricViewModel.updateStreamData(streamData)
        baseActiveWorkoutView?.updateStreamData(streamData)
        updateUpperBodyPower(streamData.upperBodyPower)
        activeWorkoutDataViewModel.handleStreamData(streamData)

        (chartViewModel as? RightLabelChartViewModel)?.let { dynamicChart ->
            if (lastImmediateOffset != streamData.immediateOffset || lastFutureOffset != streamData.futureOffset) {
                // The rebuild is posted as a separate main-thread task. It re-reads chartViewModel
                // when it runs, falling back to the chart captured here if the current one is no
                // longer a RightLabelChartViewModel. For example, stored offsets (3, 10) with a
                // new sample of (3, 12) schedule a rebuild, while (3, 10) again schedules none.
                Single.fromCallable {
                    TachometerUtil.getUpdatedChartVmFromStreamData(
                        chartViewModel as? RightLabelChartViewModel ?: dynamicChart,
                        streamData
                    )
                }.subscribeOn(AndroidSchedulers.mainThread())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onSuccess = {
                            chartViewModel = it
                        }
                    )
                    .addTo(compositeDisposable)
            }
            // The offsets are stored after every sample while the chart has right labels, whether
            // or not they changed.
            lastImmediateOffset = streamData.immediateOffset
            lastFutureOffset = streamData.futureOffset
        }
    }

    /**
     * A null sample is dropped before any view model is touched.
     */
    override fun handleEngineData(engineData: WorkoutEngineData?) {
        if (engineData == null) {
            return
        }

        (chartViewModel as? RightLabelChartViewModel)?.updateEntriesWithPassageOfTime()

        // Returns true when the interval or target burn rate changed, and only then is the
        // upper-body form image refreshed.
        val updatedIntervalAndTarget = tachometerViewModel.updateTargetBurnRateAndInterval(engineData)
        if (updatedIntervalAndTarget) {
            updateUpperBodyPosition()
        }

        activeWorkoutDataViewModel.handleEngineData(engineData, tachometerViewModel, updatedIntervalAndTarget)
        metricViewModel.updateEngineData(engineData)
        baseActiveWorkoutView?.updateEngineData(engineData)
    }

    /**
     * Arm power is shown only on the M10 upper-body layout and not during the warm-up interval.
     */
    private fun updateUpperBodyPower(armPower: Int) {
        if (tachometerViewModel.layoutType == WorkoutLayoutType.UPPER_BODY_M10 &&
            tachometerViewModel.getIntervalName() != R.string.warm_up
        ) {
            view?.updateUpperBodyPower(armPower)
        }
    }

    /**
     * Does nothing when the layout is not M10 upper body or no form image is available for the
     * current interval.
     */
    private fun updateUpperBodyPosition() {
        if (tachometerViewModel.layoutType == WorkoutLayoutType.UPPER_BODY_M10) {
            tachometerViewModel.getHumanFormImage()?.let { formImage ->
                view?.updateUpperBodyPosition(formImage, tachometerViewModel.getPositionLabel())
            }
        }
    }

    override fun continueEndOfWorkoutAfterError() {
        Timber.d("continueEndOfWorkoutAfterError, nav to next screen")
        navigateToNextScreen(true)
    }

    private fun blockPauseRadio() {
        musicManager.blockAndPause()
        view?.updateRadioIcon()
    }

    private fun playFitnessAssessmentStartSprintSound() {
        audioPlaybackManager.playAudioSample(AudioSample.FITNESS_ASSESSMENT_START_SPRINT, AudioChannel.SOUND_EFFECTS)
    }

    private fun playIntervalChangeAudio(upComingInterval: WorkoutIntervalState) {
        Timber.d("playIntervalChangeAudio")

        val usesVirtualCoach = workoutManager.workoutContent?.hasVirtualCoach ?: false
            || workoutManager.workoutContent?.contentType == ContentType.FITNESS_ASSESSMENT_MAX

        // During a fitness assessment, a recover interval plays the sprint-start sample, while
        // sprint and cooldown play nothing. Otherwise sprint plays START_SPRINT and every other
        // interval plays RECOVER.
        when (upComingInterval) {
            WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER -> {
                if (workoutManager.isFitnessAssessmentRunning()) {
                    audioPlaybackManager.playAudioSample(
                        AudioSample.FITNESS_ASSESSMENT_START_SPRINT, AudioChannel.SOUND_EFFECTS
                    )
                } else {
                    audioPlaybackManager.playAudioSample(
                        AudioSample.RECOVER, AudioChannel.SOUND_EFFECTS, usesVirtualCoach
                    )
                }
            }
            WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT -> {
                if (workoutManager.isFitnessAssessmentRunning()) {
                    return
                }
                audioPlaybackManager.playAudioSample(
                    AudioSample.START_SPRINT, AudioChannel.SOUND_EFFECTS, usesVirtualCoach
                )
            }
            WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN -> {
                if (workoutManager.isFitnessAssessmentRunning()) {
                    return
                }
                audioPlaybackManager.playAudioSample(
                    AudioSample.RECOVER, AudioChannel.SOUND_EFFECTS, usesVirtualCoach
                )
            }
            else -> {
                audioPlaybackManager.playAudioSample(
                    AudioSample.RECOVER, AudioChannel.SOUND_EFFECTS, usesVirtualCoach
                )
            }
        }
    }

    override fun playStartWorkoutSound() {
        audioPlaybackManager.playAudioSample(AudioSample.START_WORKOUT, AudioChannel.SOUND_EFFECTS)
    }

    /**
     * Audio start needs no reaction here.
     */
    override fun onAudioStarted() {
        // no-op
    }

    /**
     * Whichever audio source finishes, the presenter moves on to the next screen.
     */
    override fun onAudioComplete(audioSource: AudioSource) {
        when (audioSource) {
            else -> navigateToNextScreen()
        }
    }

    override fun clearVideo() {
        super<BaseTakeoverWorkoutPresenter>.clearVideo()
    }

    /**
     * The player is stopped only when music is not allowed.
     */
    override fun checkIfMusicShouldStop() {
        if (!isMusicAllowed) {
            musicManager.musicPlayer?.stop(false)
        }
    }

    /**
     * An error or a BLE drop during the workout routes to the summary. Otherwise the workout is
     * marked completing, and the completion screen opens only if the BLE link is not severed and a
     * HAL end-of-workout response exists; with a null response nothing navigates. For example,
     * onError true always reaches navigateToWorkoutSummary.
     */
    override fun navigateToNextScreen(onError: Boolean) {
        // The workout summary is shown instead of the completion screen after an error or a BLE drop
        val navigateToSummary = onError || wasBleDisconnectedInWorkout()
        view?.closeRadioPopup()
        view?.updateAppBar()
        if (!navigateToSummary) {
            workoutManager.workoutService.isWorkoutCompleting = true
        }
        if (!shouldNavigateWhenBLESevered() && !navigateToSummary) {
            halEndOfWorkoutResponse?.let { response ->
                baseActiveWorkoutView?.navigateToWorkoutComplete(response)
            }
        } else {
            baseActiveWorkoutView?.navigateToWorkoutSummary()
        }
        if (!workoutManager.isWorkoutActive) {
            jrnyContentData = null
        }
    }

    /**
     * True only when the machine is disconnected and the user clicked okay on the disconnect
     * modal; a missing view gives false.
     */
    override fun shouldNavigateWhenBLESevered(): Boolean =
        !connectionManager.isMachineConnected() && baseActiveWorkoutView?.wasOkayClickedOnModal == true

    override fun playEntertainmentSnippet() {
        halManager.playEntertainmentSnippet()
    }

    /**
     * Returns an empty string when no program is selected; otherwise it combines the program id
     * with the duration in minutes.
     */
    override val workoutProgramDisplayName: String
        get() {
            val programId = workoutManager.selectedProgramConfig?.programId
            val config = workoutManager.selectedProgramConfig ?: return ""
            return FormattingUtil.getProgramDisplayName(
                programId,
                WorkoutProgramViewModel(config).getDurationInMinutesString(context),
                context
            )
        }

    /**
     * Resets the summary with the current selection, which may be null.
     */
    override fun resetWorkoutData() {
        val selectedProgramConfig = workoutManager.selectedProgramConfig
        workoutSummaryDetailsViewModel?.resetData(selectedProgramConfig)
    }

    /**
     * Uses the parentScreen current at the time of the call.
     */
    override fun trackAction(action: LegacyAnalyticsMgr.ActionType) {
        analyticsManager.trackActionCommon(action, parentScreen)
    }
}
