/*
 * Runs the active treadmill workout screen. It subscribes to the workout service's countdown and
 * data streams and routes workout events and states to the view, audio playback, Hal and the
 * metric view models. attachView sets parentView and then calls attachActiveWorkoutView, which
 * enables stream data on every attach; only on a fresh attach, not a rotation, does it rebuild
 * metricViewModel, tachometerViewModel and possibly the chart, set up metrics and prepare the
 * workout when no time has elapsed. Stream and engine samples then fan out to the tachometer,
 * metric and active-workout view models, with chart offsets remembered between samples.
 * Subscriptions collect in compositeDisposable, which detachView clears only when the view is not
 * rotating. A separate instruction flow reveals console steps on a main-looper Handler driven by
 * byodInstructionsMap, optionally waiting for Hal audio to start.
 */
package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.audio.AudioSource
import com.quamelia.evritix.audio.SettingsContentObserver
import com.quamelia.evritix.data.CountdownState
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.HalAction
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.AppWorkoutState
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
import com.quamelia.evritix.managers.BluetoothConnectionErrorManager
import com.quamelia.evritix.managers.BluetoothErrorMessage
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
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.workouts.SbcTreadmillWorkoutManager
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workoutData.IWorkoutDataService
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutContract
import com.quamelia.evritix.ui.activeworkout.BaseTakeoverWorkoutPresenter
import com.quamelia.evritix.ui.activeworkout.ETWWorkoutMixin
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.WorkoutVideoTachometerFragment
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionContract
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.ui.view.metrics.WorkoutData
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
import java.util.concurrent.TimeUnit

/**
 * Implements both the base takeover presenter and the treadmill contract, and each override picks
 * which parent's logic runs with an explicit super<...> call. It is also the Hal audio listener,
 * registered in startByodTreadmillInstructions.
 */
class SbcTreadmillWorkoutPresenter(
  override val workoutManager: SbcTreadmillWorkoutManager,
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
  private val interactionListenerManager: InteractionListenerManager,
  private val bluetoothConnectionErrorManager: BluetoothConnectionErrorManager,
  override val settingsManager: SettingsManager,
  override val launcherBroadcastManager: LauncherBroadcastManager,
  override val userSelectionManager: UserSelectionManager,
  override val buildUtils: BuildUtils
) : BaseTakeoverWorkoutPresenter<SbcTreadmillWorkoutContract.View>, SbcTreadmillWorkoutContract.Presenter,
  HalManager.HalAudioListener {

  /**
   * Local toggle state, flipped by onToggleAutoIncline and sent to the workout manager and view
   * model only through configureAutoIncline.
   */
  override var autoInclineEnabled: Boolean = false
  override var baseActiveWorkoutView: BaseActiveWorkoutContract.View? = null
  override var etwWorkoutView: ETWWorkoutMixin.View? = null
  override var halEndOfWorkoutResponse: HalEndWorkoutResponse? = null
  override var hasStartUpAnimationStarted: Boolean = false
  /**
   * Holds the countdown, coaching-audio and chart-rebuild subscriptions; detachView keeps them
   * across an orientation change and clears them on a real detach.
   */
  override val compositeDisposable = CompositeDisposable()
  /**
   * Construction-time model built from the program config. It is replaced on a fresh attach (then
   * with jrnyContentData) and on ProgramConfigUpdated, and the stream and engine handlers always
   * update whichever instance is current.
   */
  override var metricViewModel: TachMetricViewModel =
    TachMetricViewModel(
      workoutManager.selectedProgramConfig,
      context,
      isMetric = sessionStore.isUsingMetricsUnits,
      productId = connectionManager.connectedMachine?.productId,
      isVideoWorkout = workoutManager.videoId.isNullOrEmpty().not(),
      useCaloriesBurnRate = workoutManager.useCaloriesBurnRate
    )

  override var parentView: EntertainmentSelectionContract.ParentView? = null
  override var parentScreen: LegacyAnalyticsMgr.Screen = LegacyAnalyticsMgr.Screen.Home
  override var streamingEntertainmentAnalyticsName: String? = null
  override var tachometerVersion: TachometerVersion = TachometerVersion.TREADMILL_TACH
  override var tachometerViewModel: TachometerViewModel =
    TachometerViewModel(workoutManager.selectedProgramConfig, connectionManager.connectedMachine?.productId)
  override var videoId: String? = null
  override var workoutActivityType: WorkoutActivityType? = null
  override var workoutDifficulty: WorkoutIntensityType? = null
  override var radioContentType: Pair<String, ContentType>? = null
  /**
   * Delegates to activeWorkoutDataViewModel's content, so reads and writes go straight to that
   * view model; navigateToNextScreen sets it to null once the workout is no longer active.
   */
  override var jrnyContentData: JrnyContentData? by activeWorkoutDataViewModel::content
  /**
   * Delegated like jrnyContentData, so a chart swapped in by a stream-data rebuild is stored on
   * activeWorkoutDataViewModel.
   */
  override var chartViewModel: DynamicChartViewModel by activeWorkoutDataViewModel::chartViewModel
  override val workoutSummaryDetailsViewModel: WorkoutDetailViewModel?
    get() = workoutManager.workoutSummaryDetailsViewModel
  override var view: SbcTreadmillWorkoutContract.View? = null
  override var systemVolumeObserver: SettingsContentObserver? = null
  /**
   * Becomes true on any speed factor other than 1 and is not cleared anywhere in this class;
   * WorkoutDone then stops the workout explicitly.
   */
  private var workoutWasFastForwarded = false

  override val hasConnectedMachine: Boolean
    get() = connectionManager.isMachineConnected()

  override val bluetoothErrorState: LiveData<BluetoothErrorMessage?>
    get() = bluetoothConnectionErrorManager.bluetoothErrorState

  override val disposable: CompositeDisposable get() = compositeDisposable

  /**
   * False while the upcoming IFA interval is a sprint; both touch handlers check it before showing
   * the overlay.
   */
  var overlayIsAllowed: Boolean = true

  override var dataDisposable: CompositeDisposable = CompositeDisposable()

  /**
   * Written on the main thread by the countdown subscription in attachActiveWorkoutView and read
   * by isCountdownStarted.
   */
  private val _countdown: MutableLiveData<CountdownState> = MutableLiveData()
  override val countdown: LiveData<CountdownState> = _countdown

  /**
   * True only while an ETW view is attached.
   */
  override val isEtwWorkout: Boolean get() = etwWorkoutView != null

  override val isVideoWorkout: Boolean get() = !videoId.isNullOrEmpty()

  override val isUpperBodyWorkout: Boolean get() =
    workoutManager.selectedProgramConfig?.programId == WorkoutProgramId.NLS_UPPER_BODY

  override fun isBXT8Device(): Boolean =
    connectionManager.connectedMachine?.productId == ProductId.NLS_BXT8_CONSOLE

  /**
   * The base detach runs first, then parentView and the active view are dropped. During a rotation
   * the disposables are kept, so the countdown and coaching-audio subscriptions keep running into
   * the next attach, which skips re-subscribing when afterRotation is true.
   */
  override fun detachView(view: SbcTreadmillWorkoutContract.View) {
    super<BaseTakeoverWorkoutPresenter>.detachView(view)
    parentView = null
    detachActiveWorkoutView(view.isOrientationChanging)
    halEndOfWorkoutResponse = null
    if (!view.isOrientationChanging) {
      compositeDisposable.clear()
    }
    // Runs on every detach, rotations included.
    halManager.resetAudioAllowanceFlag()
  }

  /**
   * Stream data is enabled and data reception restarted on every attach; everything after the
   * early return runs only on a fresh attach. The chart is rebuilt from the program config only
   * when no workout is running, so a running workout keeps its current chart.
   */
  override fun attachActiveWorkoutView(view: BaseActiveWorkoutContract.View, afterRotation: Boolean) {
    super<SbcTreadmillWorkoutContract.Presenter>.attachActiveWorkoutView(view, afterRotation)
    workoutManager.workoutService.enableStreamData()
    startReceivingWorkoutData()
    if (afterRotation) return

    if (!workoutManager.isWorkoutRunning) {
      workoutManager.selectedProgramConfig?.let {
        chartViewModel = getBrickyardChartViewModel(config = it)
      }
    }

    // States are produced on the computation scheduler and handled on the main thread.
    // onCountdownState runs before each value reaches _countdown, so the audio and resume side
    // effects happen before observers see the new state.
    workoutManager.workoutService.onCountdownChanged()
      .subscribeOn(Schedulers.computation())
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(::onCountdownState)
      .subscribe(_countdown::setValue)
      .addTo(compositeDisposable)

    // Rebuilt here with jrnyContentData, unlike the construction-time instance, so settings from
    // the loaded content take effect.
    metricViewModel =
      TachMetricViewModel(
        workoutManager.selectedProgramConfig,
        context,
        isMetric = sessionStore.isUsingMetricsUnits,
        productId = connectionManager.connectedMachine?.productId,
        isVideoWorkout = workoutManager.videoId.isNullOrEmpty().not(),
        useCaloriesBurnRate = workoutManager.useCaloriesBurnRate,
        jrnyContentData = jrnyContentData
      )
    tachometerViewModel = createTachometerViewModel(workoutManager.selectedProgramConfig, jrnyContentData)
    metricViewModel.setSpeedLabel()
    metricViewModel.setInclineLabel()
    // The metrics config is built with the fixed BXT218 console product id, while the connected
    // machine's id, or UNKNOWN, goes to activeWorkoutDataViewModel below.
    metricsManager.init(
      buildMetricsConfig(
        ProductId.NLS_BXT218_CONSOLE,
        isEtwWorkout,
        jrnyContentData
      )
    )
    activeWorkoutDataViewModel.setTachometerVersion(workoutManager.modality.defaultTachometerVersion)
    activeWorkoutDataViewModel.setDeviceId(connectionManager.connectedMachine?.productId ?: ProductId.UNKNOWN)
    activeWorkoutDataViewModel.observeActionUser()
    // Only a workout with no elapsed time (0 or less) is prepared, so attaching again mid-workout
    // does not prepare it a second time.
    if (workoutManager.currentElapsedTime <= 0) {
      workoutManager.prepareWorkout()
    }
    handleMachineDisconnect()
  }

  /**
   * Prepared plays the sprint-start sample, Reset stops sound effects and Complete resumes the
   * workout; every other state, CountdownState.Countdown included, has no side effect here.
   */
  internal fun onCountdownState(state: CountdownState) {
    when (state) {
      is CountdownState.Prepared ->
        audioPlaybackManager.playAudioSample(AudioSample.START_SPRINT, AudioChannel.SOUND_EFFECTS)
      is CountdownState.Reset ->
        audioPlaybackManager.stopPlaying(AudioChannel.SOUND_EFFECTS)
      is CountdownState.Complete ->
        resumeWorkout()
      else -> {
      }
    }
  }

  /**
   * Order matters: parentView is set before attachActiveWorkoutView, and setupWorkout receives
   * tachometerViewModel only after that call may have replaced it, so the view gets the current
   * instance.
   */
  override fun attachView(view: SbcTreadmillWorkoutContract.View) {
    super<BaseTakeoverWorkoutPresenter>.attachView(view)
    configureUserInteractionListener(view, interactionListenerManager)
    parentView = view
    attachActiveWorkoutView(view, view.isOrientationChanging)
    musicManager.initProviders()
    this.view?.setupWorkout(tachometerViewModel)
  }

  /**
   * Flips the toggle and applies it without showing the tooltip instruction.
   */
  override fun onToggleAutoIncline() {
    autoInclineEnabled = !autoInclineEnabled
    configureAutoIncline(false)
  }

  /**
   * Missing content counts as no auto-resistance support.
   */
  override fun autoInclineSupport(): Boolean = jrnyContentData?.hasAutoResistance ?: false

  override fun enableAutoIncline(enable: Boolean) {
    workoutManager.enableAutoAdjust(enable)
  }

  /**
   * Sends the current toggle to the workout manager and to activeWorkoutDataViewModel, then passes
   * the tooltip request on to the view.
   */
  override fun configureAutoIncline(needToShowInstruction: Boolean) {
    enableAutoIncline(this.autoInclineEnabled)
    activeWorkoutDataViewModel.onToggleAutoIncline(this.autoInclineEnabled)
    view?.showAutoInclineTooltip(needToShowInstruction)
  }

  /**
   * Dispatches workout service events; kinds not listed are only logged at debug level.
   */
  override fun handleWorkoutEvent(event: MipWorkoutEvent) {
    when (event) {
      is MipWorkoutEvent.WorkoutCanceled -> {
        onCancelled(event)
      }
      is MipWorkoutEvent.IFAIntervalChanged -> {
        // do not show the overlay during the sprint interval
        overlayIsAllowed = event.upcomingInterval != WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT
      }
      is MipWorkoutEvent.IntervalChanged -> {
        baseActiveWorkoutView?.updateWorkoutIntervalState(event.upcomingInterval)
        if (shouldPlayIntervalChangeAudio()) {
          playIntervalChangeAudio(event.upcomingInterval)
        }
      }
      is MipWorkoutEvent.SummaryPosted -> {
        onSummaryPosted(event)
      }
      is MipWorkoutEvent.SummaryReceived -> {
        (baseActiveWorkoutView as? BaseView)?.showSpinner()
        baseActiveWorkoutView?.onSummaryReceived()
        // The video is cleared on summary only when Jrny cannot control start and stop itself.
        if (this.isVideoWorkout && !canJrnyControlWorkoutStartStop) clearVideo()
      }
      is MipWorkoutEvent.WorkoutDone -> {
        // a fast-forwarded workout is stopped explicitly
        if (workoutWasFastForwarded) {
          workoutManager.stopWorkout()
        }
        (view as? BaseView)?.showSpinner()
      }
      is MipWorkoutEvent.ProgramConfigUpdated -> {
        // Both the metric and tachometer models are rebuilt from the updated config, so later
        // stream and engine samples update models that match it.
        metricViewModel = TachMetricViewModel(
          event.updatedConfig,
          context,
          isMetric = sessionStore.isUsingMetricsUnits,
          productId = connectionManager.connectedMachine?.productId,
          isVideoWorkout = !workoutManager.videoId.isNullOrEmpty(),
          useCaloriesBurnRate = workoutManager.useCaloriesBurnRate
        )
        tachometerViewModel = createTachometerViewModel(event.updatedConfig)
      }
      is MipWorkoutEvent.BluetoothServiceLost -> {
        view?.showBluetoothServiceLostDialog(true)
      }
      is MipWorkoutEvent.FitnessAssessmentReadyForSprint, is MipWorkoutEvent.FitnessAssessmentComplete -> {
        // do nothing
      }
      else -> {
        Timber.d("MipWorkoutEvent: $event}")
      }
    }
  }

  /**
   * Clears the service's preparing state before asking the manager to cancel.
   */
  override fun cancelWorkoutThatHasntStartedYet() {
    workoutManager.workoutService.clearPreparing()
    cancelNotStartedWorkout()
  }

  /**
   * The contract's cancel handling runs first, then any video is cleared.
   */
  override fun onCancelled(event: MipWorkoutEvent.WorkoutCanceled) {
    super<SbcTreadmillWorkoutContract.Presenter>.onCancelled(event)
    clearVideo()
  }

  /**
   * The stuck-button check runs before the contract's summary handling, so the modal decision uses
   * the connection state at the moment the summary is posted.
   */
  override fun onSummaryPosted(event: MipWorkoutEvent.SummaryPosted) {
    stuckButtonShowSbcTreadmill()
    super<SbcTreadmillWorkoutContract.Presenter>.onSummaryPosted(event)
  }

  /**
   * PAUSED shows pause UI and pauses Hal audio, RUNNING restores resume UI and audio, PRE
   * configures start, COMPLETED resets auto-incline and dismisses the entertainment modal; the
   * waiting states only log, and anything else is ignored.
   */
  override fun handleWorkoutState(appWorkoutState: MipWorkoutState) {
    Timber.e("JPD-5963 appWorkoutState =>>>>> $appWorkoutState")
    when (appWorkoutState) {
      MipWorkoutState.PAUSED_WORKOUT -> {
        baseActiveWorkoutView?.setPauseWorkoutUI()
        halManager.pauseAudio(true)
      }
      MipWorkoutState.RUNNING_WORKOUT -> {
        onWorkoutRunningEvent()
      }
      MipWorkoutState.PRE_WORKOUT -> {
        baseActiveWorkoutView?.configureStartWorkout()
      }
      MipWorkoutState.COMPLETED_WORKOUT -> {
        activeWorkoutDataViewModel.resetAutoIncline()
        view?.dismissEntertainmentSelectionModal()
        (view as? BaseView)?.showSpinner()
      }
      MipWorkoutState.WAITING_FOR_SUMMARY, MipWorkoutState.SAVING_WORKOUT, MipWorkoutState.NO_WORKOUT -> {
        Timber.d("post workout, waiting for something")
      }
      else -> {
      }
    }
  }

  override fun startWorkout(etwEntertainmentAnalyticsName: String?) {
    // Read before the base start can change state: true when the service already reports
    // NLS_WORKOUT_RUNNING.
    val wasPaused = (workoutManager.workoutService.appWorkoutState == AppWorkoutState.NLS_WORKOUT_RUNNING)
    super<BaseTakeoverWorkoutPresenter>.startWorkout(etwEntertainmentAnalyticsName)
    val shouldUpdateUI = workoutManager.isFmsdkProduct() && canJrnyControlWorkoutStartStop
    // Only for FMSDK products where Jrny controls start and stop, and only if the service was
    // already running, are the resume UI and audio applied directly after the base start.
    if (wasPaused && shouldUpdateUI) {
      onWorkoutRunningEvent()
    }
  }

  /**
   * Shared by the RUNNING_WORKOUT state and startWorkout.
   */
  private fun onWorkoutRunningEvent() {
    baseActiveWorkoutView?.setResumeWorkoutUI()
    halManager.allowResumeAudio(true)
  }

  override val isWorkoutFitnessAssessment: Boolean get() = jrnyContentData?.isIfa() ?: false

  /**
   * A factor of 0 or less is only logged, yet any factor other than 1 sets the fast-forward flag.
   * For example, 4 sets the engine factor and the flag, 1 sets only the factor, and -2 sets only
   * the flag. When coachingEngine is null, no factor is stored.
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

  override fun isButtonStuck(): FirmwareStuckButtonInfo? {
    return connectionManager.isButtonStuck()
  }

  override fun updateVideo(video: VideoViewModel?) {
    super<BaseTakeoverWorkoutPresenter>.updateVideo(video)
  }

  /**
   * Does nothing unless the workout is active; during a countdown it forces a countdown pause
   * instead of the base play/pause toggle.
   */
  override fun playPauseButtonListener() {
    if (!workoutManager.isWorkoutActive) return

    if (isCountdownStarted()) pauseWorkout(isCountDownForced = true) else super<BaseTakeoverWorkoutPresenter>.playPauseButtonListener()
  }

  override fun pauseWorkout() = pauseWorkout(isCountDownForced = false)

  /**
   * Hal audio is paused before the manager pauses, in both branches.
   */
  override fun pauseWorkout(isCountDownForced: Boolean) {
    halManager.pauseAudio()
    if (isCountDownForced) workoutManager.pauseWorkoutCountdownForced() else workoutManager.pauseWorkout()
  }

  /**
   * Ignored unless Jrny controls start and stop. An inactive workout only shows pause UI, an
   * active running one is paused, and an active paused one is left as it is.
   */
  override fun pauseWorkoutToViewEntertainmentOptions() {
    if (!canJrnyControlWorkoutStartStop) return
    if (!workoutManager.isWorkoutActive) view?.setPauseWorkoutUI()
    else if (workoutManager.isWorkoutRunning) pauseWorkout()
  }

  /**
   * True only when the latest countdown state is CountdownState.Countdown; no state yet (null)
   * gives false.
   */
  private fun isCountdownStarted() = countdown.value is CountdownState.Countdown

  override fun checkIfMusicShouldStop() {
    if (!this.isMusicAllowed) musicManager.musicPlayer?.stop(false)
  }

  override fun checkIfMusicShouldBlock() {
    if (isWorkoutFitnessAssessment) musicManager.blockAndPause()
  }

  override fun cancelNotStartedWorkout() {
    workoutManager.cancelWorkoutThatHasntStartedYet()
  }

  override val isMockControlsVisible: Boolean get() = settingsManager.deviceSettings.isConsoleSimulated()

  /**
   * Touches are ignored until the workout is active. A visible overlay is hidden over 100 ms only
   * while running; a hidden one is shown only when overlayIsAllowed.
   */
  override fun handleOuterTouch(overlayIsVisible: Boolean) {
    if (workoutStarted()) {
      if (overlayIsVisible) {
        if (isWorkoutRunning) view?.hideOverlay(duration = 100L)
      } else {
        if (overlayIsAllowed) view?.showOverlay()
      }
    }
  }

  /**
   * Acts only on a hidden overlay after the workout is active and when the overlay is allowed. A
   * running workout is also sent through playPauseButtonListener, which may pause it or
   * force-pause a countdown, before the overlay is shown.
   */
  override fun handleInnerTouch(overlayIsVisible: Boolean) {
    if (!overlayIsVisible && overlayIsAllowed && workoutStarted()) {
      if (isWorkoutRunning) {
        playPauseButtonListener()
      }
      view?.showOverlay()
    }
  }

  override fun workoutStarted(): Boolean = workoutManager.isWorkoutActive

  /**
   * Any previous container is detached before attaching at the tachometer position. If there is no
   * coaching engine, no audio-event subscription is made.
   */
  override fun configureHal(container: RelativeLayout, permissionsHandler: PermissionsHandlerMixin?) {
    halManager.detachContainer(true)
    halManager.attachContainer(container, HalPosition.TACH, false)
    halManager.permissionsHandler = permissionsHandler

    workoutManager.coachingEngine?.getAudioEvents()?.subscribeOn(Schedulers.io())
      ?.observeOn(AndroidSchedulers.mainThread())
      ?.doFinally {
        halManager.stopAnimatingCoachingAudio()
        audioPlaybackManager.unduckAudio()
      }
      ?.subscribeBy(
        onNext = { event ->
          if (event.isPlaying) {
            halManager.animateCoachingAudio()
            audioPlaybackManager.artificiallyDuckAudio()
          } else {
            halManager.stopAnimatingCoachingAudio()
            audioPlaybackManager.unduckAudio()
          }
        }
      )?.addTo(compositeDisposable)
  }

  /**
   * BLE products also get a WorkoutData built from burn rate and elapsed time, with null as its
   * third argument. Every sample then updates the tachometer, metric, base view and active-workout
   * models in that order.
   */
  override fun handleStreamData(streamData: WorkoutStreamData) {
    if (connectedProductId()?.isBleDevice == true) {
      val workoutData = WorkoutData(streamData.burnRate, streamData.elapsedTime, null)
      view?.updateWorkoutDataFromStreamData(workoutData)
    }
    tachometerViewModel.updateBurnRate(streamData)
    tachometerViewModel.updateDistance(streamData)
    metricViewModel.updateStreamData(streamData)
    baseActiveWorkoutView?.updateStreamData(streamData)
    activeWorkoutDataViewModel.handleStreamData(streamData)

    // The chart is rebuilt only when either offset differs from the last stream sample. The
    // rebuild runs on the main thread after this sample, in order, on the current chart.
    // Both offsets start at 0, so a first sample with zero offsets triggers no rebuild.
    chartViewModel.run {
      // Offset tracking applies only to RightLabelChartViewModel charts; with any other chart type
      // the stored offsets stay unchanged.
      if (this is RightLabelChartViewModel) {
        if (lastImmediateOffset != streamData.immediateOffset ||
          lastFutureOffset != streamData.futureOffset
        ) {
          Timber.v(
            "Offset change lastImmediateOffset: $lastImmediateOffset  " +
              "streamData.immediateOffset: ${streamData.immediateOffset}"
          )
          Timber.v(
            "                 lastFutureOffset: $lastFutureOffset  " +
              "streamData.futureOffset: ${streamData.futureOffset}"
          )
          // The callable reads chartViewModel when it runs and falls back to the instance this
          // sample was checked on. For example, offsets moving from (0,0) to (2,5) schedule one
          // rebuild and record (2,5), so an identical next sample schedules none.
          Single.fromCallable {
            TachometerUtil.getUpdatedChartVmFromStreamData(chartViewModel as? RightLabelChartViewModel ?: this, streamData)
          }
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onSuccess = { chartViewModel = it })
            .addTo(compositeDisposable)
        }
        // Recorded whether or not a rebuild was scheduled, so each comparison uses the previous
        // sample.
        lastImmediateOffset = streamData.immediateOffset
        lastFutureOffset = streamData.futureOffset
      }
    }
  }

  /**
   * Null engine data is ignored entirely. Otherwise the chart advances its entries first, then the
   * tachometer targets are updated, and whether the next step changed is passed on to
   * activeWorkoutDataViewModel.
   */
  override fun handleEngineData(engineData: WorkoutEngineData?) {
    if (engineData == null) {
      return
    }

    (chartViewModel as? RightLabelChartViewModel)?.updateEntriesWithPassageOfTimeOrDistance()
    val isNextStepChanged = tachometerViewModel.updateTargetBurnRateAndInterval(engineData)
    activeWorkoutDataViewModel.handleEngineData(engineData, tachometerViewModel, isNextStepChanged)
    metricViewModel.updateEngineData(engineData)
    baseActiveWorkoutView?.updateEngineData(engineData)
  }

  /**
   * Acts only when Jrny does not control start and stop and a start is requested. It seeks the
   * video to the total time in milliseconds, for example 90 becomes 90000; a missing total seeks
   * to 0.
   */
  override fun handleAutoStartEvent(shouldStart: Boolean) {
    // Handle Treadmill Interaction
    if (canJrnyControlWorkoutStartStop || !shouldStart) return
    val timeElapsed = activeWorkoutDataViewModel.timeTotal.value ?: 0
    (baseActiveWorkoutView as? WorkoutVideoTachometerFragment)?.videoPlayer?.get()
      ?.seekToPosition(TimeUnit.SECONDS.toMillis(timeElapsed.toLong()).toInt())
  }

  override fun continueEndOfWorkoutAfterError() {
    Timber.d("continueEndOfWorkoutAfterError, nav to next screen")
    navigateToNextScreen(onError = true)
  }

  /**
   * Only SPRINT plays the sprint sample; recover, cooldown and every other state play RECOVER.
   * hasVirtualCoach is null when there is no workout content and is passed on unchanged.
   */
  fun playIntervalChangeAudio(upComingInterval: WorkoutIntervalState) {
    Timber.d("playIntervalChangeAudio")

    val hasVirtualCoach = workoutManager.workoutContent?.hasVirtualCoach

    when (upComingInterval) {
      WorkoutIntervalState.NLS_INTERVAL_STATE_RECOVER ->
        audioPlaybackManager.playAudioSample(AudioSample.RECOVER, AudioChannel.SOUND_EFFECTS, hasVirtualCoach)

      WorkoutIntervalState.NLS_INTERVAL_STATE_SPRINT ->
        audioPlaybackManager.playAudioSample(AudioSample.START_SPRINT, AudioChannel.SOUND_EFFECTS, hasVirtualCoach)

      WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN ->
        audioPlaybackManager.playAudioSample(AudioSample.RECOVER, AudioChannel.SOUND_EFFECTS, hasVirtualCoach)
      else -> {
        audioPlaybackManager.playAudioSample(AudioSample.RECOVER, AudioChannel.SOUND_EFFECTS, hasVirtualCoach)
      }
    }
  }

  override fun playStartWorkoutSound(): Unit = audioPlaybackManager.playAudioSample(AudioSample.START_WORKOUT, AudioChannel.SOUND_EFFECTS)

  /**
   * Capable when either local or cloud auto-adjust is supported.
   */
  override fun autoInclineCapable(): Boolean = connectionManager.isAutoAdjustCapable() || connectionManager.isAutoAdjustCloudCapable()

  override fun stopPlayMusic() = musicManager.unblock()

  /**
   * A completion is normal only when there is no error and no BLE disconnect during the workout,
   * and only then is the service marked as completing. The summary screen is shown when BLE was
   * severed and OK was pressed, or on an abnormal completion. Otherwise the complete screen is
   * shown only if a Hal end response is held; without one, no navigation happens here.
   */
  override fun navigateToNextScreen(onError: Boolean) {
    view?.closeRadioPopup()
    view?.updateAppBar()

    val normalCompletion = !onError && !wasBleDisconnectedInWorkout()
    if (normalCompletion) workoutManager.workoutService.isWorkoutCompleting = true

    if (shouldNavigateWhenBLESevered() || !normalCompletion) {
      baseActiveWorkoutView?.navigateToWorkoutSummary()
    } else {
      halEndOfWorkoutResponse?.let { baseActiveWorkoutView?.navigateToWorkoutComplete(it) }
    }

    audioPlaybackManager.clearStreamListeners(AudioChannel.SOUND_EFFECTS)
    // Content is kept while the workout is still active.
    if (!workoutManager.isWorkoutActive) {
      jrnyContentData = null
    }
  }

  /**
   * True only when the machine is disconnected and the view reports OK was clicked on its modal; a
   * null view gives false.
   */
  override fun shouldNavigateWhenBLESevered(): Boolean =
    !connectionManager.isMachineConnected() && baseActiveWorkoutView?.wasOkayClickedOnModal == true

  /**
   * Returns an empty string when there is no program config or no product id; a null program id is
   * still passed on to the formatter.
   */
  override fun getWorkoutProgramDisplayName(): String {
    val workoutProgramId = workoutManager.selectedProgramConfig?.programId

    val programDuration = workoutManager.selectedProgramConfig?.let { WorkoutProgramViewModel(it) }
      ?.getDurationInMinutesString(context)
      ?: return ""

    val productId = workoutManager.productId ?: return ""

    return FormattingUtil.getProgramDisplayName(
      workoutProgramId,
      programDuration,
      context,
      productId
    )
  }

  override fun trackAction(action: LegacyAnalyticsMgr.ActionType) {
    analyticsManager.trackActionCommon(action, parentScreen)
  }

  /**
   * Steps of the timed instruction reveal, each with a visibility flag in byodInstructionsMap.
   */
  enum class ByodInstructions {
    SHOW_CONSOLE,
    SHOW_INSTRUCTIONS_1,
    SHOW_INSTRUCTIONS_2,
    SHOW_INSTRUCTIONS_3,
    SHOW_INSTRUCTIONS_4_FINISHED
  }

  /**
   * Every step starts hidden; setAllByodViewState overwrites all flags at once, and
   * byodSetShouldShow marks single steps.
   */
  private val byodInstructionsMap: MutableMap<ByodInstructions, Boolean> =
    mutableMapOf(
      ByodInstructions.SHOW_CONSOLE to false,
      ByodInstructions.SHOW_INSTRUCTIONS_1 to false,
      ByodInstructions.SHOW_INSTRUCTIONS_2 to false,
      ByodInstructions.SHOW_INSTRUCTIONS_3 to false,
      ByodInstructions.SHOW_INSTRUCTIONS_4_FINISHED to false
    )

  override fun onAudioComplete(audioSource: AudioSource) {}

  /**
   * When Hal audio queued by startByodTreadmillInstructions starts, the multi-step reveal launches
   * once, since the flag is cleared right after.
   */
  override fun onAudioStarted() {
    if (startMultiStepInstructionAnimationQueued) {
      startMultiStepInstructionAnimation()
      startMultiStepInstructionAnimationQueued = false
    }
  }

  /**
   * For a fitness assessment with Hal instructions, audio links queue the multi-step reveal to
   * start with the audio; without audio links, or in an IFA without Hal instructions, the
   * single-step animation runs. Other workouts get the instruction screen.
   */
  override fun startByodTreadmillInstructions(isPhoneLayout: Boolean) {
    val haltAction: HalAction? = halManager.halStartingInstructionsByodTreadmill
    val isIFA = isWorkoutFitnessAssessment
    // if we have hal instructions for their treadmill, show them
    if (haltAction != null && isIFA) {
      haltAction.data.audioLinks?.let { audioAssets ->
        Timber.v("startByodTreadmillInstructions with audio: $audioAssets")
        startMultiStepInstructionAnimationQueued = true
        // The flag is reset and the listener registered before playback, so onAudioStarted for
        // this list reaches this presenter.
        halManager.resetAudioAllowanceFlag()
        halManager.halAudioListener = this@SbcTreadmillWorkoutPresenter
        halManager.playAudioList(audioAssets)
      } ?: run {
        Timber.v("startByodTreadmillInstructions missing audio")
        startSingleStepInstructionAnimation()
      }
      // without Hal instructions, fall back to the single-step animation or the instruction screen
    } else if (isIFA) {
      startSingleStepInstructionAnimation()
    } else {
      view?.showByodInstructions()
    }
  }

  /**
   * Marks every step visible at once, then animates the instructions up.
   */
  private fun startSingleStepInstructionAnimation() {
    setAllByodViewState(true)
    view?.applyByodInstructionVisibility(false)
    view?.animateByodInstructionsUp(1)
  }

  /**
   * Hides all steps first, so the timed sequence below reveals them one by one.
   */
  private fun startMultiStepInstructionAnimation() {
    setAllByodViewState(false)
    view?.applyByodInstructionVisibility(false)
    view?.animateByodInstructionsUp(1)
    startByodRevealInstructionStepsSequence()
  }

  /**
   * Delays count from this call: the console fades in at 0 s, then steps 1 to 4 at 2, 3, 5 and 7
   * s, each step followed by a visibility refresh.
   */
  private fun startByodRevealInstructionStepsSequence() {
    byodAnimationHandler.removeCallbacksAndMessages(null) // Make sure any old calls to update UI are cancelled before starting new ones

    view?.applyByodInstructionVisibility() // Hide all non-console views

    // Schedule the view calls for future display
    byodAnimationHandler.postDelayed({
      view?.fadeByodConsoleIn()
    }, 0.times(1000).toLong())
    byodAnimationHandler.postDelayed({
      byodSetShouldShow(ByodInstructions.SHOW_INSTRUCTIONS_1, true)
      view?.applyByodInstructionVisibility()
    }, 2.times(1000).toLong())
    byodAnimationHandler.postDelayed({
      byodSetShouldShow(ByodInstructions.SHOW_INSTRUCTIONS_2, true)
      view?.applyByodInstructionVisibility()
    }, 3.times(1000).toLong())
    byodAnimationHandler.postDelayed({
      byodSetShouldShow(ByodInstructions.SHOW_INSTRUCTIONS_3, true)
      view?.applyByodInstructionVisibility()
    }, 5.times(1000).toLong())
    byodAnimationHandler.postDelayed({
      byodSetShouldShow(ByodInstructions.SHOW_INSTRUCTIONS_4_FINISHED, true)
      view?.applyByodInstructionVisibility()
    }, 7.times(1000).toLong())
  }

  override fun playEntertainmentSnippet() {}

  override fun byodSetShouldShow(byodInstructions: ByodInstructions, show: Boolean) {
    // always marks the step as shown; `show` is not used
    byodInstructionsMap[byodInstructions] = true
  }

  /**
   * A step missing from the map reads as hidden.
   */
  override fun byodShouldShow(byodInstructions: ByodInstructions): Boolean {
    return byodInstructionsMap[byodInstructions] ?: false
  }

  /**
   * Sets every step's flag to the given value.
   */
  override fun setAllByodViewState(visibility: Boolean) {
    byodInstructionsMap.forEach { (key, _) ->
      byodInstructionsMap[key] = visibility
    }
  }

  /**
   * Offsets from the previous stream sample, compared in handleStreamData.
   */
  private var lastImmediateOffset = 0
  private var lastFutureOffset = 0
  /**
   * Set when Hal instruction audio is queued and cleared by onAudioStarted.
   */
  private var startMultiStepInstructionAnimationQueued: Boolean = false
  /**
   * Bound to the main looper, so the delayed reveal steps run on the UI thread; its pending
   * callbacks are removed before each new sequence.
   */
  private val byodAnimationHandler: Handler = Handler(Looper.getMainLooper())

  /**
   * Asks the connection for stuck-button info and passes the result to the view, even when it is
   * null.
   */
  private fun stuckButtonShowSbcTreadmill() {
    val btnStuck = connectionManager.isButtonStuck()
    view?.showButtonStuckErrorModalIfNeeded(btnStuck)
  }
}
