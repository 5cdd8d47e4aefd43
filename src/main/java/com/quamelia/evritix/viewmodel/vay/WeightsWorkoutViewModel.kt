/*
 * Runs one weights workout screen by turning events from the workout manager, the Vay analyzer,
 * positioning, audio and video use cases into LiveData for the UI, and by passing UI actions back
 * to those collaborators. Construction runs configure, which sets up music and the analyzer and
 * then posts configured; the UI then sets weightsWorkoutConfigurationData and calls
 * configureWorkout and prepareAnalyzerForWorkout, which subscribe to the streams and start the
 * workout. Stream callbacks are subscribed on the io scheduler and mostly reach the UI through
 * postValue. Pausing shows an overlay and arms a six-minute auto-cancel timer, and resuming by tap
 * goes through a five-second countdown. A round end pauses the workout, stops the analyzer and
 * runs a fifteen-second log-exercise countdown. A posted summary leads to a HAL end-of-workout
 * request whose outcome becomes a CompletionResult, and every subscription lives in one
 * CompositeDisposable that onCleared clears.
 */
package com.quamelia.evritix.viewmodel.vay

import ai.vay.client.api.SessionQuality
import ai.vay.client.api.SessionState
import ai.vay.client.api.events.ErrorEvent
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.quamelia.evritix.R
import com.quamelia.evritix.analytics.util.toWorkoutContent
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.enums.HalPostWorkoutScreen
import com.quamelia.evritix.data.enums.MipWorkoutEvent
import com.quamelia.evritix.data.enums.MipWorkoutState
import com.quamelia.evritix.data.enums.TtsState
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.HalEndWorkoutResponse
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.SubtitleTrack
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.workouts.WeightsWorkoutManager
import com.quamelia.evritix.service.workoutData.IWorkoutDataService
import com.quamelia.evritix.ui.activeworkout.ContentHolderMixin
import com.quamelia.evritix.ui.activeworkout.model.WeightsWorkoutLogPickerData
import com.quamelia.evritix.ui.activeworkout.weightsworkout.ExerciseRecordType
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutAudioUseCases
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutConfiguration
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutLogExerciseUseCases
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutPositioningUseCases
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.isDevelopmentBuild
import com.quamelia.evritix.util.isQABuild
import com.quamelia.evritix.util.orDefault
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.vay.domain.usecases.AnalyzerUseCases
import com.quamelia.evritix.viewmodel.CompletedWorkout
import com.quamelia.library.vay.data.network.VayAnalyzer
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.tracker.JrnyEventTracker
import timber.log.Timber
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import kotlin.math.roundToInt

/**
 * All Rx subscriptions share compositeDisposable, and the three timers (autoCompleteTimer,
 * resumeCountdownTimer, logExerciseTimer) plus touchTimeHandler are the mutable state that the
 * pause, resume and end-of-round paths start and cancel, so any new path that pauses or resumes
 * has to stop the right ones.
 */
class WeightsWorkoutViewModel
@Inject constructor(
    private val appContext: Context,
    private val analyzerUseCases: AnalyzerUseCases,
    private val weightsWorkoutAudioUseCases: WeightsWorkoutAudioUseCases,
    private val weightsWorkoutPositioningUseCases: WeightsWorkoutPositioningUseCases,
    override val workoutManager: WeightsWorkoutManager,
    private val weightsWorkoutVideoUseCases: WeightsWorkoutVideoUseCases,
    private val weightsWorkoutLogExerciseUseCases: WeightsWorkoutLogExerciseUseCases,
    private val halManager: HalManager,
    private val workoutDataService: IWorkoutDataService,
    private val jrnyEventTracker: JrnyEventTracker,
    private val networkStateManager: NetworkStateManager,
    private val settingsManager: SettingsManager,
    private val firebaseConfigRepository: FirebaseConfigRepository,
    private val machineConnectionManager: MachineConnectionWrapper,
) : ViewModel(), ContentHolderMixin.Presenter {

    // The setter copies jrnyContentData and passes the content types to addContentTypes; assigning
    // null, as reset does, clears jrnyContentData and hands null to addContentTypes. Set this
    // before configureWorkout, which passes it to configureAndStartWorkout.
    var weightsWorkoutConfigurationData: WeightsWorkoutConfiguration? = null
        set(value) {
            field = value
            jrnyContentData = value?.jrnyContentData
            addContentTypes(value?.contentTypes)
        }

    override
    var jrnyContentData: JrnyContentData? = null

    // True only when the connected machine's capabilities set disablesOtherConnections; no machine
    // or null capabilities gives false.
    val hideBluetooth: Boolean
        get() = machineConnectionManager.connectedMachine?.capabilities?.disablesOtherConnections ?: false

    val isAnalyzerEnabled: Boolean
        get() = workoutManager.isAnalyzerEnabled
    val isMusicAllowed: Boolean
        get() = weightsWorkoutAudioUseCases.isMusicAllowed()
    val isWorkoutActive: Boolean
        get() = workoutManager.isWorkoutActive

    // Complete follows a successful HAL end-of-workout response (including the timeout fallback),
    // ContinueToSummary follows a save error or a HAL request error, and Cancel follows a
    // WorkoutCanceled event from the workout manager.
    enum class CompletionResult {
        Complete,
        ContinueToSummary,
        Cancel
    }
    private val _completionResult = SingleLiveEvent<CompletionResult>()
    val completionResult: LiveData<CompletionResult?> get() = _completionResult

    private val _workoutComplete = SingleLiveEvent<Boolean>()
    val workoutComplete: LiveData<Boolean?> get() = _workoutComplete

    // Posted true once configure has finished, whether the analyzer setup succeeded or failed,
    // because the post sits in doFinally or in the branch with nothing to wait for.
    private val _configured = SingleLiveEvent<Boolean>()
    val configured: LiveData<Boolean?> get() = _configured

    private val _showPreview = MutableLiveData(false)
    val showPreview: LiveData<Boolean> get() = _showPreview

    private val _showPipBorder = MutableLiveData(false)
    val showPipBorder: LiveData<Boolean> get() = _showPipBorder

    private val _animatePipBorder = MutableLiveData(false)
    val animatePipBorder: LiveData<Boolean> get() = _animatePipBorder

    private val _intervalSetNumber = MutableLiveData<Long>()
    val intervalSetNumber: LiveData<Long> get() = _intervalSetNumber

    private val _isEndOfRound = MutableLiveData(false)
    val isEndOfRound: LiveData<Boolean> get() = _isEndOfRound

    private val _hideLogExerciseTimer = MutableLiveData<Boolean>()
    val hideLogExerciseTimer: LiveData<Boolean> get() = _hideLogExerciseTimer

    private val _logExerciseScreenComplete = MutableLiveData<Boolean>()
    val logExerciseScreenComplete: LiveData<Boolean> get() = _logExerciseScreenComplete

    private val _logExerciseTimerText = MutableLiveData<String>()
    val logExerciseTimerText: LiveData<String> get() = _logExerciseTimerText

    // Non-null from an EndOfRound event until startNextRound; while set, IntervalChanged stops
    // analysis instead of starting it, and its last element decides whether the next round ends
    // the workout.
    var endOfRoundIntervals: List<WorkoutInterval>? = null
    // Set by onEndOfRoundViewShown and onEndOfRoundViewHidden; while true, resuming turns off
    // analytics tracking and network loss or return leaves the workout's pause state alone.
    private var isEndOfRoundViewShown = false

    private val _playerState = MutableLiveData<WeightsWorkoutVideoUseCases.PlayerState>()
    val playerState: LiveData<WeightsWorkoutVideoUseCases.PlayerState> get() = _playerState

    private val _subtitleTrack = MutableLiveData<List<SubtitleTrack>?>(null)
    val subtitleTrack: LiveData<List<SubtitleTrack>?> get() = _subtitleTrack

    private val _showPauseOverlaySkipButton = MutableLiveData<Boolean>()
    val showPauseOverlaySkipButton: LiveData<Boolean> get() = _showPauseOverlaySkipButton

    private val _skipButtonText = MutableLiveData<String>()
    val skipButtonText: LiveData<String> get() = _skipButtonText

    private val _showPauseOverlayRestartButton = MutableLiveData<Boolean>()
    val showPauseOverlayRestartButton: LiveData<Boolean> get() = _showPauseOverlayRestartButton

    private val _showPauseOverlay = MutableLiveData(false)
    val showPauseOverlay: LiveData<Boolean> get() = _showPauseOverlay

    private val _showPauseOverlayRoundsText = MutableLiveData(false)
    val showPauseOverlayRoundsText: LiveData<Boolean> get() = _showPauseOverlayRoundsText

    private val _pauseOverlayCurrentRoundText = MutableLiveData<String>()
    val pauseOverlayCurrentRoundText: LiveData<String> get() = _pauseOverlayCurrentRoundText

    private val _logExerciseLastRoundText = MutableLiveData<String>()
    val logExerciseLastRoundText: LiveData<String> get() = _logExerciseLastRoundText

    // Starts at RESUME_COUNTDOWN_TOTAL (5) and counts down once per second while the resume
    // countdown runs.
    private val _resumeCountdownTime = MutableLiveData(RESUME_COUNTDOWN_TOTAL)
    val resumeCountdownTime: LiveData<Int> get() = _resumeCountdownTime

    private val _showResumeCountdown = MutableLiveData(false)
    val showResumeCountdown: LiveData<Boolean> get() = _showResumeCountdown

    // A java.util.Timer cannot take new tasks after cancel, so stopAutoCompleteTimer replaces it
    // with a fresh instance each time it cancels.
    private var autoCompleteTimer = Timer()

    private val _ttsState = SingleLiveEvent<TtsState>()
    val ttsState: LiveData<TtsState?> get() = _ttsState

    private val _sessionQuality = MutableLiveData<SessionQuality>()
    val sessionQuality: LiveData<SessionQuality> get() = _sessionQuality

    private val _currentExerciseName = MutableLiveData<String>()
    val currentExerciseName: LiveData<String> get() = _currentExerciseName

    private val _currentExerciseMaxLines = MutableLiveData<Int>()
    val currentExerciseMaxLines: LiveData<Int> get() = _currentExerciseMaxLines

    private val _showAnalyzerConnectivityWarning = MutableLiveData(false)
    val showAnalyzerConnectivityWarning: LiveData<Boolean> get() = _showAnalyzerConnectivityWarning

    // Last analyzer error; it stays set until a repetition, an interval change with the analyzer
    // on, or reset clears it, and it is combined with latency quality to decide the connectivity
    // warning.
    private var analyzerError: ErrorEvent? = null

    private val compositeDisposable = CompositeDisposable()
    // Main-looper handler that only carries the delayed overlay hide;
    // removeCallbacksAndMessages(null) drops every pending hide at once.
    private val touchTimeHandler = Handler(Looper.getMainLooper())
    private val runnableHidePauseOverlay = Runnable { hidePauseOverlay() }
    private var vaWakeUpWordTriggered: Boolean = false
    private var resumeCountdownTimer: CountDownTimer? = null
    private var logExerciseTimer: CountDownTimer? = null

    /**
     *  Vay Debugging
     */
    val showDiagnostics = isQABuild() || isDevelopmentBuild()
    // Initial visibility comes from the persisted device setting, so the debug menu keeps its last
    // toggled state across screens.
    private val _showVayDebugMenu = MutableLiveData(settingsManager.deviceSettings.getVayDebugToggledState())
    val showVayDebugMenu: LiveData<Boolean> get() = _showVayDebugMenu

    enum class VaySessionState {
        NO_HUMAN,
        POSITIONING,
        EXERCISING,
        OFFLINE;

        companion object {
            /**
             * Any SessionState other than NO_HUMAN, POSITIONING or EXERCISING maps to OFFLINE.
             */
            fun fromSessionState(state: SessionState): VaySessionState {
                return when(state) {
                    SessionState.NO_HUMAN -> NO_HUMAN
                    SessionState.POSITIONING -> POSITIONING
                    SessionState.EXERCISING -> EXERCISING
                    else -> OFFLINE
                }
            }
        }
    }
    // Starts OFFLINE and is forced back to OFFLINE when the analyzer reports Closing or Closed.
    private val _vaySessionState = MutableLiveData(VaySessionState.OFFLINE)
    val vaySessionState: LiveData<VaySessionState>
        get() = _vaySessionState

    // Positioning states
    data class PositioningDebugData(
        var previousPositioningState: WeightsWorkoutPositioningUseCases.PositioningState?,
        var currentPositioningState: WeightsWorkoutPositioningUseCases.PositioningState?
    )
    // Updated for every positioning event received while the network is connected, even outside
    // active intervals.
    private val _positioningDebugData = MutableLiveData<PositioningDebugData>()
    val positioningDebugData: LiveData<PositioningDebugData> get() = _positioningDebugData

    // Session data
    data class VaySessionData(
        val sessionId: String?,
        val exerciseKey: String
    )
    private val _vayDebugSessionData = MutableLiveData<VaySessionData>()
    val vayDebugSessionData: MutableLiveData<VaySessionData> get() = _vayDebugSessionData

    private val _updateDebugMenuIconDrawable = MutableLiveData<Int>()
    val updateDebugMenuIconDrawable: LiveData<Int> get() = _updateDebugMenuIconDrawable

    private val _vayFeedbackEventString = MutableLiveData<String>()
    val vayFeedbackEventString: LiveData<String> get() = _vayFeedbackEventString

    // configure runs once per ViewModel instance, so configured fires at most once per screen.
    init {
        configure()
    }

    // Pending overlay hides are removed before reset, so no queued runnable touches overlay state
    // after teardown.
    override fun onCleared() {
        touchTimeHandler.removeCallbacksAndMessages(null)
        reset()
        super.onCleared()
    }

    // onBackgrounded always stops the auto-complete timer, so coming back while paused re-arms the
    // full six-minute window.
    fun onForegrounded() {
        if (workoutManager.isWorkoutPaused) {
            startAutoCompleteTimer()
        }
    }

    // Pauses a running workout, freezes the log-exercise countdown, and swaps a running resume
    // countdown for the pause overlay. The timer stop comes last on purpose: pauseWorkout and
    // updateEndOfRoundTimers both start the auto-complete timer, and stopping it afterwards leaves
    // none running while the app is in the background.
    fun onBackgrounded() {
        if (workoutManager.isWorkoutRunning) {
            pauseWorkout()
        }
        if (logExerciseTimer != null) {
            updateEndOfRoundTimers()
        }
        if (resumeCountdownTimer != null) {
            hideResumeCountdown()
            showPauseOverlay()
        }

        stopAutoCompleteTimer()
    }

    // Analyzer and subscriptions are cleared before the manager and use cases are reset, so
    // teardown events from those collaborators no longer reach this ViewModel's handlers.
    private fun reset() {
        analyzerUseCases.clearAnalyzer()
        compositeDisposable.clear()
        weightsWorkoutConfigurationData = null
        workoutManager.reset()
        weightsWorkoutAudioUseCases.clear()
        resetLogExerciseData()
        weightsWorkoutVideoUseCases.clear()
        weightsWorkoutPositioningUseCases.clear()
        stopResumeCountdown()
        stopAutoCompleteTimer()
        resetAnalyzerError()
        workoutManager.clearOldWorkoutData()
    }

    // The list holds at most the analyzer's Completable, which is added only when
    // analyzerUseCases.configure returns non-null. mergeDelayError waits for every source before
    // reporting, errors are only logged, and configured is posted either way; with nothing to wait
    // for it is posted at once.
    private fun configure() {
        weightsWorkoutAudioUseCases.configureMusicPlayer()
        val observables = mutableListOf<Completable>()
        analyzerUseCases.configure()?.let { observables.add(it.subscribeOn(Schedulers.io())) }
        if (observables.isNotEmpty()) {
            Completable.mergeDelayError(observables)
                .subscribeOn(Schedulers.io())
                .doOnError { e ->
                    Timber.e("Initialization for dumbbells workout failed. Error: ${e.localizedMessage}")
                }
                .doFinally {
                    _configured.postValue(true)
                }
                .subscribe()
                .addTo(compositeDisposable)
        } else {
            _configured.postValue(true)
        }
    }

    // Must run before player states can reach playerState or subtitleTrack; each call adds two
    // more subscriptions to compositeDisposable.
    fun configureVideoPlayer(playerView: StyledPlayerView) {
        weightsWorkoutVideoUseCases.configureVideoPlayer(playerView)
        subscribeToPlayerStateChange()
    }

    // The first subscription mirrors every player state on the main thread. The second takes only
    // the first PLAYING state, reads the subtitle tracks once and then completes, so later PLAYING
    // states do not reload subtitles.
    private fun subscribeToPlayerStateChange() {
        this.weightsWorkoutVideoUseCases.playerStateSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy { state ->
                _playerState.value = state
            }
            .addTo(compositeDisposable)

        this.weightsWorkoutVideoUseCases.playerStateSubject
            .filter { it == WeightsWorkoutVideoUseCases.PlayerState.PLAYING }
            .take(1)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy {
                _subtitleTrack.value = weightsWorkoutVideoUseCases.getSubtitleTracks()
            }
            .addTo(compositeDisposable)
    }

    fun selectSubtitle(track: SubtitleTrack?) {
        this.weightsWorkoutVideoUseCases.selectSubtitle(track)
    }

    fun networkConnectedResumeVideo(forceRetry: Boolean) {
        this.weightsWorkoutVideoUseCases.networkConnectedResumeVideo(forceRetry)
    }

    /**
     * Supplies the summary data for the next screen, then posts the completion
     * result so the UI can navigate forward.
     */
    private fun navigateToNextScreen(
        halEndWorkoutResponse: HalEndWorkoutResponse,
        didReceiveRegularFailure: Boolean = false
    ) {
        // The audio value from onNavigateToNextScreen is passed on as volume. Summary data is
        // supplied only when workoutSummaryDetailsViewModel exists, but a completion result is
        // posted in every case.
        val audiosToPlay = weightsWorkoutAudioUseCases.onNavigateToNextScreen()
        workoutManager.workoutSummaryDetailsViewModel?.let {
            workoutDataService.supplyWorkoutData(
                workoutDetails = it,
                workoutComplete = CompletedWorkout(halEndWorkoutResponse),
                volume = audiosToPlay
            )
        }

        if (didReceiveRegularFailure) {
            this._completionResult.postValue(CompletionResult.ContinueToSummary)
        } else {
            this._completionResult.postValue(CompletionResult.Complete)
        }
    }

    private fun showCameraPreview() {
        _showPreview.value = true
    }

    private fun showPauseOverlay() {
        _showPauseOverlay.postValueIfChanged(true)
    }

    // Dismissing the overlay also cancels any pending auto-hide and the six-minute auto-cancel,
    // because both only belong to the overlay being visible.
    private fun hidePauseOverlay() {
        touchTimeHandler.removeCallbacksAndMessages(null)
        stopAutoCompleteTimer()
        _showPauseOverlay.postValueIfChanged(false)
    }

    // Taps are ignored while the resume countdown shows. Showing the overlay during a running
    // workout schedules an auto-hide after TIME_DELAY_HIDE_OVERLAY (3000 ms), and the earlier hide
    // is removed first so repeated taps do not stack hides. While paused the overlay stays until
    // dismissed.
    fun togglePauseOverlayWithTimeout() {
        if (showResumeCountdown.value == true) return
        if (showPauseOverlay.value == true) {
            hidePauseOverlay()
        } else {
            showPauseOverlay()
            if (workoutManager.isWorkoutRunning) {
                touchTimeHandler.removeCallbacks(runnableHidePauseOverlay)
                touchTimeHandler.postDelayed(runnableHidePauseOverlay, TIME_DELAY_HIDE_OVERLAY)
            }
        }
    }

    // Resuming by tap always goes through the five-second countdown; only pausing is immediate.
    fun togglePlayPauseWorkout() {
        when {
            workoutManager.isWorkoutRunning -> pauseWorkout()
            else -> resumeWorkout(showCountdown = true)
        }
    }

    // Skip reads as the cool-down label on the last set, is hidden during cool-down, and restart
    // shows only in an active interval. Rounds text shows for active, positioning or recover
    // intervals when both numbers are known; round 2 of 4 gives "2/4". The text is posted even
    // when hidden, so it can read "null/4".
    private fun configurePauseOverlayView() {
        val isCurrentIntervalAnActiveInterval = workoutManager.currentInterval?.isActiveInterval() ?: false
        val isCurrentIntervalACoolDownInterval = workoutManager.currentInterval?.isCooldownInterval() ?: false
        val isCurrentIntervalAPositioningInterval = workoutManager.currentInterval?.isPositioningInterval() ?: false
        val isCurrentIntervalARecoverInterval = workoutManager.currentInterval?.isRecoverInterval() ?: false

        val skipText = if (workoutManager.isLastSet) {
            appContext.getString(R.string.weights_pause_overlay_to_cool_down)
        } else {
            appContext.getString(R.string.weights_pause_overlay_skip_button)
        }

        _skipButtonText.postValue(skipText)
        _showPauseOverlaySkipButton.postValue(!isCurrentIntervalACoolDownInterval)
        _showPauseOverlayRestartButton.postValue(isCurrentIntervalAnActiveInterval)
        val currentRound = workoutManager.currentInterval?.round
        val numberOfRounds = workoutManager.numberOfRounds
        val isRepWorkout = isCurrentIntervalAnActiveInterval || isCurrentIntervalAPositioningInterval || isCurrentIntervalARecoverInterval
        val shouldShowRoundsText = isRepWorkout && (currentRound != null) && (numberOfRounds != null)
        _showPauseOverlayRoundsText.postValue(shouldShowRoundsText)
        _pauseOverlayCurrentRoundText.postValue("$currentRound/$numberOfRounds")
    }

    // The display is reset to 5 before the timer starts, so a second countdown does not begin from
    // the previous value.
    private fun showResumeCountdown() {
        _resumeCountdownTime.postValue(RESUME_COUNTDOWN_TOTAL)
        _showResumeCountdown.postValue(true)
        startResumeCountdown()
    }

    private fun hideResumeCountdown() {
        stopResumeCountdown()
        _showResumeCountdown.postValue(false)
    }

    // Runs 5000 ms with 1000 ms ticks; each tick divides by 1000.0 and rounds, so 4998 ms shows 5
    // and 3995 ms shows 4. On finish the countdown is hidden and resumeWorkout runs without a
    // countdown, which is the point where the workout manager actually resumes.
    private fun startResumeCountdown() {
        val resumeCountdownDurationInMS = RESUME_COUNTDOWN_TOTAL * 1000L
        resumeCountdownTimer = object : CountDownTimer(resumeCountdownDurationInMS, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                _resumeCountdownTime.postValue((millisUntilFinished / 1000.toDouble()).roundToInt())
            }

            override fun onFinish() {
                hideResumeCountdown()
                resumeWorkout()
            }

        }.apply { start() }
    }

    // Nulling the field matters because onBackgrounded uses a non-null resumeCountdownTimer to
    // detect a running countdown.
    private fun stopResumeCountdown() {
        resumeCountdownTimer?.cancel()
        resumeCountdownTimer = null
    }

    // Stopping first keeps at most one pending task. After AUTO_COMPLETE_TIMEOUT (360000 ms, six
    // minutes) cancelWorkout runs on the Timer's own background thread, not the main thread.
    private fun startAutoCompleteTimer() {
        stopAutoCompleteTimer()
        autoCompleteTimer.schedule(object : TimerTask() {
            override fun run() = cancelWorkout()
        }, AUTO_COMPLETE_TIMEOUT)
    }

    private fun stopAutoCompleteTimer() {
        autoCompleteTimer.cancel()
        autoCompleteTimer = Timer()
    }

    // Subscriptions to workout events, workout state and TTS state are made before
    // configureAndStartWorkout is called, so the handlers are in place when the workout starts.
    fun configureWorkout() {
        weightsWorkoutAudioUseCases.disableDuckMode()
        observeWorkoutManager()
        observeVoiceAssistantState()
        workoutManager.configureAndStartWorkout(weightsWorkoutConfigurationData)
    }

    // Positioning observables are configured before they are subscribed to. Calling this again
    // adds a second set of analyzer and positioning subscriptions.
    fun prepareAnalyzerForWorkout() {
        analyzerUseCases.resetVayExercise()
        observeAnalyzer()
        weightsWorkoutPositioningUseCases.configureObservables()
        observePositioningUseCases()
        showCameraPreview()
    }

    fun enableAnalyzer() {
        workoutManager.enableAnalyzer()
    }

    fun disableAnalyzer() {
        workoutManager.disableAnalyzer()
    }

    private fun resumeAnalyzer() {
        workoutManager.resumeAnalyzer()
    }

    // With showOverlay false, as at a round end, only the manager is paused: no overlay, no
    // auto-cancel timer, no analyzer pause and no TTS cancel. Any resume countdown is cancelled in
    // both cases, and the manager is paused only if it is running, so repeated calls do not pause
    // it twice.
    fun pauseWorkout(showOverlay: Boolean = true) {
        touchTimeHandler.removeCallbacksAndMessages(null)

        hideResumeCountdown()
        if (showOverlay) {
            showPauseOverlay()
            startAutoCompleteTimer()
            analyzerUseCases.onPauseWorkout()
            weightsWorkoutAudioUseCases.cancelTextToSpeech()
        }
        if (workoutManager.isWorkoutRunning)
            workoutManager.pauseWorkout(showOverlay)
    }

    // With a countdown, the analyzer resumes at once and the manager resumes only when the
    // countdown finishes. Without one, the manager resumes directly, with analytics tracking off
    // while the end-of-round view is shown, and the trainer alert feedback timer restarts.
    fun resumeWorkout(showCountdown: Boolean = false) {
        hidePauseOverlay()
        if (showCountdown) {
            resumeAnalyzer()
            showResumeCountdown()
        } else {
            workoutManager.resumeWorkout(isAnalyticsTrackingEnabled = !isEndOfRoundViewShown)
            weightsWorkoutPositioningUseCases.startTrainerAlertFeedbackTimer(resumed = true)
        }
    }

    fun endWorkout() {
        workoutManager.stopWorkout()
    }

    fun cancelWorkout() {
        workoutManager.cancelWorkout()
    }

    // If the round's last interval is the workout's last, the workout is stopped; otherwise it
    // resumes with no countdown. A null endOfRoundIntervals passes null to isLastInterval. The
    // end-of-round state and log-exercise data are cleared on both paths.
    fun startNextRound() {
        if (workoutManager.isLastInterval(endOfRoundIntervals?.last())) {
            endWorkout()
        } else {
            resumeWorkout()
        }
        endOfRoundIntervals = null
        _isEndOfRound.postValue(false)
        resetLogExerciseData()
    }

    // Hiding the overlay first cancels the auto-hide and auto-cancel timers; positioning is
    // notified before the manager restarts the exercise.
    fun restartExercise() {
        hidePauseOverlay()
        weightsWorkoutPositioningUseCases.onRestartExercise()
        workoutManager.restartExercise()
    }

    // After the skip, resuming goes through the five-second countdown, just as a tap would.
    fun skipToNextExercise() {
        workoutManager.skipToNextExercise()
        resumeWorkout(showCountdown = true)
    }

    private fun skipInterval() {
        workoutManager.skipToNextInterval()
    }

    // Requested on io and handled on the main thread. If no reply arrives within 20 seconds, the
    // timeout substitutes a default response (no actions, WORKOUT_SUMMARY screen) that goes
    // through onSuccess and yields Complete. An error builds the same default but yields
    // ContinueToSummary.
    private fun getEndOfWorkoutHalActions() {
        halManager.getEndOfWorkoutHalActions()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .timeout(20, TimeUnit.SECONDS, Single.just(HalEndWorkoutResponse(emptyList(), null, HalPostWorkoutScreen.WORKOUT_SUMMARY, false, null, null)))
            .subscribeBy(
                onError = {
                    val halEndWorkoutResponse = HalEndWorkoutResponse(emptyList(), null, HalPostWorkoutScreen.WORKOUT_SUMMARY, false, null, null)
                    navigateToNextScreen(halEndWorkoutResponse, true)
                },
                onSuccess = { halEndWorkoutResponse ->
                    navigateToNextScreen(halEndWorkoutResponse)
                })
            .addTo(compositeDisposable)
    }

    // Clears the stored error and recomputes the warning from the last session quality, so latency
    // alone can keep it shown.
    private fun resetAnalyzerError() {
        handleAnalyzerError(null)
    }

    // Outside the end-of-round view, the manager is paused directly and the overlay shown. The
    // auto-cancel timer is stopped so a workout paused by network loss is not cancelled after six
    // minutes, and the analyzer is paused only when enabled.
    fun onNetworkDisconnect() {
        if (isEndOfRoundViewShown.not()) {
            workoutManager.pauseWorkout()
            showPauseOverlay()
        }
        if (isAnalyzerEnabled) {
            analyzerUseCases.pauseAnalyzer()
        }

        stopAutoCompleteTimer()
        weightsWorkoutAudioUseCases.cancelTextToSpeech()
    }

    // Resumes without a countdown only when the end-of-round view is hidden and showPauseOverlay
    // is exactly false, so a visible or null overlay state leaves the workout paused. The analyzer
    // resumes whenever it is enabled.
    fun onNetworkReconnect() {
        if (isEndOfRoundViewShown.not() && showPauseOverlay.value == false) {
            resumeWorkout()
        }

        if (isAnalyzerEnabled) {
            resumeAnalyzer()
        }
    }

    fun getLogExerciseWeightsPickerValues(interval: WorkoutInterval): WeightsWorkoutLogPickerData {
        return weightsWorkoutLogExerciseUseCases.getWeightPickerValues(interval)
    }

    fun getLogExerciseRepsPickerValues(interval: WorkoutInterval): WeightsWorkoutLogPickerData {
        return weightsWorkoutLogExerciseUseCases.getRepsTimePickerValues(interval)
    }

    // Values are keyed by ExerciseRecordType and may be null; they go to the log-exercise use case
    // unchanged with the selected interval.
    fun recordLogExercisePickerValues(exerciseDataTypeValueMap: Map<ExerciseRecordType, Any?>, selectedInterval: WorkoutInterval?) {
        weightsWorkoutLogExerciseUseCases.recordLogExercisePickerValues(exerciseDataTypeValueMap, selectedInterval)
    }

    fun isMetricValues(): Boolean {
        return weightsWorkoutLogExerciseUseCases.isMetric()
    }

    // Puts the log-exercise timer back in view, clears the completion flag and cancels any running
    // countdown; called from reset and startNextRound.
    fun resetLogExerciseData() {
        _hideLogExerciseTimer.postValue(false)
        _logExerciseScreenComplete.postValue(false)
        resetLogExerciseTimer()
    }

    // Marks the view shown, which changes how resume and network events behave, starts the
    // fifteen-second log countdown and sets the round header.
    fun onEndOfRoundViewShown(round: Long?) {
        isEndOfRoundViewShown = true
        configureLogExerciseCountdownTimer()
        configureRoundsHeaderText(round)
    }

    // Stops the auto-cancel timer that log-exercise taps may have started.
    fun onEndOfRoundViewHidden() {
        stopAutoCompleteTimer()
        isEndOfRoundViewShown = false
    }

    private fun resetLogExerciseTimer() {
        logExerciseTimer?.cancel()
        logExerciseTimer = null
    }

    // 15000 ms becomes 15 seconds for the first text. Ticks come every 1000 ms, and toSeconds
    // truncates, so 14999 ms shows 14. When it finishes, logExerciseScreenComplete is posted true.
    private fun configureLogExerciseCountdownTimer() {
        val totalSeconds: Int = TimeUnit.MILLISECONDS.toSeconds(LOG_EXERCISE_TIMER_TOTAL_TIME_MILLISECS).toInt()
        _logExerciseTimerText.value = FormattingUtil.formatDuration(totalSeconds, false)

        logExerciseTimer = object : CountDownTimer(LOG_EXERCISE_TIMER_TOTAL_TIME_MILLISECS, LOG_EXERCISE_TIMER_INTERVAL_TIME_MILLISECS) {
            override fun onTick(millisUntilFinished: Long) {
                val secondsRemaining = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished).toInt()
                _logExerciseTimerText.value = FormattingUtil.formatDuration(secondsRemaining, false)
            }

            override fun onFinish() {
                _logExerciseScreenComplete.postValue(true)
            }

        }.apply { start() }
    }

    // Round 3 with numberOfRounds 4 gives "3/4"; a null on either side appears as "null".
    private fun configureRoundsHeaderText(round: Long?) {
        val numberOfRounds = workoutManager.numberOfRounds
        _logExerciseLastRoundText.value = "$round/$numberOfRounds"
    }

    // The first interaction hides and cancels the log countdown, only when the flag is exactly
    // false. Every call restarts the six-minute auto-cancel, so each tap in the end-of-round view
    // extends that window.
    fun updateEndOfRoundTimers() {
        if (_hideLogExerciseTimer.value == false) {
            _hideLogExerciseTimer.value = true
            resetLogExerciseTimer()
        }
        startAutoCompleteTimer()
    }

    fun onLogExerciseAdapterItemClicked() {
        updateEndOfRoundTimers()
    }

    // A repetition is passed to audio and clears any analyzer error, and a count above 0 restarts
    // the trainer alert feedback timer. Quality, session state, analyzer state and error streams
    // each feed their own handler.
    private fun observeAnalyzer() {
        analyzerUseCases.repetitionSubject
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                weightsWorkoutAudioUseCases.onAnalyzerRepetition(it)
                resetAnalyzerError()
                if (it > 0) weightsWorkoutPositioningUseCases.restartTrainerAlertFeedbackTimer()
            })
            .addTo(compositeDisposable)

        analyzerUseCases.sessionQualityChangeSubject
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { qualityEvent ->
                val quality = qualityEvent.getSessionQuality()
                handleSessionQuality(quality)
            })
            .addTo(compositeDisposable)

        analyzerUseCases.sessionStateChangeSubject
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                handleSessionStateChange(it.getSessionState())
            })
            .addTo(compositeDisposable)

        analyzerUseCases.analyzerStateChangeSubject
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                handleAnalyzerStateChange(it)
            }).addTo(compositeDisposable)

        analyzerUseCases.errorSubject
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                handleAnalyzerError(it)
            }).addTo(compositeDisposable)
    }

    // Events drive interval changes, round ends, cancellation and summary handling; state changes
    // only matter for workout completion.
    private fun observeWorkoutManager() {
        workoutManager.mipWorkoutEventObservable
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { event -> handleWorkoutEvent(event) })
            .addTo(compositeDisposable)

        workoutManager.mipWorkoutStateObservable
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = { state -> handleWorkoutState(state) })
            .addTo(compositeDisposable)
    }

    // Positioning events are dropped while the network is disconnected; rep feedback only feeds
    // the debug string.
    private fun observePositioningUseCases() {
        weightsWorkoutPositioningUseCases.positioningSubject
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    if (networkStateManager.isConnected) {
                        handlePositioningEvent(it)
                    }
                }
            ).addTo(compositeDisposable)

        weightsWorkoutPositioningUseCases.repFeedbackSubject
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = {
                    updateVayFeedbackEventString(it)
                }
            ).addTo(compositeDisposable)
    }

    private fun observeVoiceAssistantState() {
        weightsWorkoutAudioUseCases.ttsStateSubject
            .subscribeOn(Schedulers.io())
            .subscribeBy(onNext = {
                _ttsState.postValue(it)
            })
            .addTo(compositeDisposable)
    }

    // Quality is posted and the warning is recomputed against the last stored error.
    private fun handleSessionQuality(quality: SessionQuality) {
        _sessionQuality.postValue(quality)
        updateAnalyzerConnectivityAlert(analyzerError, quality)
    }

    // Debug session data and icon are refreshed before the mapped session state is posted.
    private fun handleSessionStateChange(vayEventSessionState: SessionState) {
            updateVayDebugViewSessionData()
            updateDebugIconDrawable()
            var newSessionState = VaySessionState.fromSessionState(vayEventSessionState)
            _vaySessionState.postValue(newSessionState)
    }

    // Only Closing or Closed change the session state here; other analyzer states leave it as it
    // was.
    private fun handleAnalyzerStateChange(analyzerState: VayAnalyzer.AnalyzerState) {
        if (analyzerState == VayAnalyzer.AnalyzerState.Closing || analyzerState == VayAnalyzer.AnalyzerState.Closed) {
            _vaySessionState.postValue(VaySessionState.OFFLINE)
        }
    }

    private fun handleAnalyzerError(error: ErrorEvent?) {
        analyzerError = error
        updateAnalyzerConnectivityAlert(error, _sessionQuality.value)
    }

    // The warning shows when there is an error or the LATENCY quality is BAD, and only while the
    // network is connected. For example, no error with BAD latency shows it while online and hides
    // it while offline, and a null quality counts as not BAD.
    private fun updateAnalyzerConnectivityAlert(error: ErrorEvent?, sessionQuality: SessionQuality?) {
        val showWarningForSessionQuality = sessionQuality
            ?.getQuality()
            ?.get(SessionQuality.Subject.LATENCY) == SessionQuality.Quality.BAD

        val showWarningForError = error != null
        val showWarning = (showWarningForError || showWarningForSessionQuality) &&
                networkStateManager.isConnected

        _showAnalyzerConnectivityWarning.postValue(showWarning)
    }

    // On each interval change the pause overlay texts are rebuilt and the name gets two lines for
    // recover intervals and one otherwise. With the analyzer on, the pip border shows for active
    // or positioning intervals while online. Analysis stops when the app is in the background or a
    // round has ended, and otherwise the analyzer gets the new interval. Debug views refresh only
    // in diagnostic builds, and unhandled events are only logged.
    private fun handleWorkoutEvent(event: MipWorkoutEvent) {
        when (event) {
            is MipWorkoutEvent.IntervalChanged -> {
                configurePauseOverlayView()
                workoutManager.currentInterval?.let { currentInterval ->

                    _currentExerciseMaxLines.postValue(
                        if (currentInterval.isRecoverInterval()) MAX_LINES_RECOVER_INTERVAL
                        else MAX_LINES_OTHER_INTERVALS
                    )
                    val nextInterval = workoutManager.nextInterval
                    _currentExerciseName.postValue(currentInterval.getDisplayName(appContext, nextInterval?.getDisplayName(appContext, null)))
                    if (isAnalyzerEnabled) {
                        val shouldShowPipBorder = (
                                currentInterval.isActiveInterval() ||
                                        currentInterval.isPositioningInterval()
                                ) && networkStateManager.isConnected
                        _showPipBorder.postValue(shouldShowPipBorder)

                        val isEndOfRound = endOfRoundIntervals != null
                        if (!workoutManager.isAppOnForeground() || isEndOfRound) {
                            analyzerUseCases.stopExerciseAnalysis()
                        } else {
                            analyzerUseCases.onIntervalChanged(currentInterval)
                        }
                        resetAnalyzerError()
                    }
                }
                if (showDiagnostics) {
                    updateVayDebugViewSessionData()
                    updateDebugIconDrawable()
                }
            }
            is MipWorkoutEvent.EndOfRound -> handleEndOfRound(event.intervalsInRound)
            is MipWorkoutEvent.WorkoutCanceled -> handleWorkoutCanceled()
            is MipWorkoutEvent.SummaryPosted -> handleSummaryPosted(event)
            else -> Timber.d("MipWorkoutEvent $event")
        }
    }

    // Only COMPLETED_WORKOUT has an effect; other states are ignored.
    private fun handleWorkoutState(state: MipWorkoutState) {
        if (state == MipWorkoutState.COMPLETED_WORKOUT) {
            _workoutComplete.postValue(true)
        }
    }

    // Debug data is posted for every event before the interval check. The border animates only on
    // the transition into Looking: Looking after Looking gives false, while Looking after any
    // other or null state gives true and plays the positioning audio cue.
    private fun handlePositioningEvent(event: WeightsWorkoutPositioningUseCases.PositioningEvent) {
        _positioningDebugData.postValue(PositioningDebugData(event.previousState, event.currentState))
        // The pip border only reacts during active or positioning intervals
        if (workoutManager.currentInterval?.isActiveInterval() != true &&
            workoutManager.currentInterval?.isPositioningInterval() != true) {
            return
        }
        val shouldAnimatePip = event.currentState == WeightsWorkoutPositioningUseCases.PositioningState.Looking &&
                event.previousState != WeightsWorkoutPositioningUseCases.PositioningState.Looking

        _animatePipBorder.postValue(shouldAnimatePip)
        if (shouldAnimatePip) {
            weightsWorkoutAudioUseCases.onActivePositioningStateLooking()
        }
    }

    // The workout is paused without the overlay so the end-of-round view replaces it; the round
    // audio plays only when the app is in the foreground.
    private fun handleEndOfRound(intervalsInRound: List<WorkoutInterval>) {
        pauseWorkout(showOverlay = false)
        analyzerUseCases.stopAnalyzer()
        endOfRoundIntervals = intervalsInRound
        _isEndOfRound.postValue(true)
        if (workoutManager.isAppOnForeground()) {
            weightsWorkoutAudioUseCases.onEndOfRound()
        }
    }

    private fun handleWorkoutCanceled() {
        _completionResult.postValue(CompletionResult.Cancel)
    }

    // Timber.e returns Unit rather than null, so the success path runs only when event.error is
    // null; a save error skips the HAL request and goes to the summary with ContinueToSummary.
    private fun handleSummaryPosted(event: MipWorkoutEvent.SummaryPosted) {
        event.error
            ?.run {
                handleWorkoutSaveError()
                Timber.e("workout save error: $this")
            } ?: kotlin.run {
            handleWorkoutSaveSuccess()
        }
    }

    private fun handleWorkoutSaveSuccess() {
        getEndOfWorkoutHalActions()
    }

    // Uses the same default response as the HAL timeout and error paths, with no actions and the
    // WORKOUT_SUMMARY screen.
    private fun handleWorkoutSaveError() {
        val halEndWorkoutResponse = HalEndWorkoutResponse(emptyList(), null, HalPostWorkoutScreen.WORKOUT_SUMMARY, false, null, null)
        navigateToNextScreen(halEndWorkoutResponse, true)
    }

    fun getUserId(): String? {
        return workoutManager.sessionStore.activeUserId
    }

    // The string starts with a space and appends "key[importance]:count, " per entry, so one entry
    // with key A, importance 2 and count 3 gives " A[2]:3, "; an empty list gives " ".
    private fun updateVayFeedbackEventString(feedbackMap: List<WeightsWorkoutPositioningUseCases.RepFeedback>) {
        var newString = " "
        for (feedback in feedbackMap) {
            newString += (feedback.key.toString() + "[" + feedback.importance + "]:" + feedback.triggeredCount.toString()) + ", "
        }

        _vayFeedbackEventString.postValue(newString)
    }

    // When the analyzer has no exercise key, the unsupported-key resource string takes its place;
    // the session id may be null.
    private fun updateVayDebugViewSessionData() {
        val debugSessionData = (VaySessionData(analyzerUseCases.getVaySessionId(), analyzerUseCases.getCurrentExerciseKey()?.toString()
            ?: appContext.getString(R.string.weights_debug_exercise_key_unsupported)))
        _vayDebugSessionData.postValue(debugSessionData)
    }

    // The red-background bug icon marks that the analyzer has no current exercise.
    private fun updateDebugIconDrawable() {
        val drawable = if (analyzerUseCases.getCurrentExercise() == null) R.drawable.ic_icon_bug_red_background
        else R.drawable.ic_icon_bug

        _updateDebugMenuIconDrawable.postValue(drawable)
    }

    // Flips the menu and persists the new state; nothing happens while the current value is null.
    fun showHideVayDebugMenu() {
        showVayDebugMenu.value?.let {
            _showVayDebugMenu.postValue(!it)
            settingsManager.deviceSettings.setVayDebugToggledState(!it)
        }
    }

    // Log countdown 15 s with 1 s ticks, overlay auto-hide 3 s, resume countdown 5 s, auto-cancel
    // 6 minutes, exercise name at most 1 line, or 2 for recover intervals.
    companion object {
        private const val LOG_EXERCISE_TIMER_TOTAL_TIME_MILLISECS = 15000L
        private const val LOG_EXERCISE_TIMER_INTERVAL_TIME_MILLISECS: Long = 1000L

        private val TIME_DELAY_HIDE_OVERLAY = TimeUnit.SECONDS.toMillis(3)
        private const val RESUME_COUNTDOWN_TOTAL = 5
        private const val AUTO_COMPLETE_TIMEOUT = 360_000L

        private const val MAX_LINES_OTHER_INTERVALS = 1
        private const val MAX_LINES_RECOVER_INTERVAL = 2
    }

    // Skipped when no content data is set. The modality comes from the program config and passes
    // WEIGHTS to orDefault as the fallback when any link in that chain is null.
    fun trackWorkoutIntroductionStarted() {
        val workoutIntroductionData = jrnyContentData ?: return
        jrnyEventTracker.trackEvent(
            JrnyAnalyticEvent.InWorkout.WorkoutInitialUserPositioning(
                contentName = workoutIntroductionData.content.contentName,
                modality = (weightsWorkoutConfigurationData?.programConfig?.programId?.modality).orDefault(MipModality.WEIGHTS).name,
                durationInSeconds = workoutIntroductionData.realDurationInSeconds,
                contentType = workoutIntroductionData.contentType.name,
                workoutContent = workoutIntroductionData.toWorkoutContent()
            )
        )
    }
}
