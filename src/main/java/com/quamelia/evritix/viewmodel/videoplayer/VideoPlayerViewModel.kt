/*
 * Runs one video playback session for the player screen. It builds or reconfigures an ExoPlayer
 * through WorkoutExoPlayer, turns player callbacks into VideoState, seek-bar, error and navigation
 * LiveData for the fragment, and pauses or resumes the connected machine's workout to match the
 * video. For off-product videos it also runs its own one-second clock, folds BLE heart-rate
 * readings into a running average and a stream list, writes and periodically updates a workout
 * summary, and sends JrnyAnalyticEvent events. When the video ends or is left, onWorkoutEnd or
 * checkStateWorkoutVideoBeforeOpenVideoGallery saves progress, syncs or stops, and emits an end or
 * navigation event. The flags set through setJrnyContentData, setIsWorkoutVideo and
 * setStatePreviewVideo are read by the configure methods and player callbacks, so they only take
 * effect if they are set before those run. reset() returns this state to its initial values for
 * the next video.
 */
package com.quamelia.evritix.viewmodel.videoplayer

import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.DefaultHlsExtractorFactory
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.google.android.exoplayer2.video.VideoSize
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.analytics.util.ActiveWorkoutAnalyticSnapshotOwner
import com.quamelia.evritix.analytics.util.storage.LastSummaryIdStorage
import com.quamelia.evritix.analytics.util.toWorkoutContent
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.audio.AudioPlaybackManager
import com.quamelia.evritix.audio.AudioStream
import com.quamelia.evritix.data.AppWorkoutData
import com.quamelia.evritix.data.ConsoleCapabilities
import com.quamelia.evritix.data.HeartRateReading
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.MipModality.Companion.supportsAdaptiveVideos
import com.quamelia.evritix.data.PowerUnits
import com.quamelia.evritix.data.PreservedWorkoutAnalyticsSummary
import com.quamelia.evritix.data.WorkoutId
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.AppWorkoutState
import com.quamelia.evritix.data.enums.AudioChannel
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.data.enums.ManufacturerId
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutProgramType
import com.quamelia.evritix.data.enums.WorkoutSummaryStatus
import com.quamelia.evritix.extensions.isPhoneInLandscapeMode
import com.quamelia.evritix.extensions.isPortraitOrientation
import com.quamelia.evritix.managers.BaseExoPlayer
import com.quamelia.evritix.managers.BluetoothConnectionErrorManager
import com.quamelia.evritix.managers.BluetoothErrorMessage
import com.quamelia.evritix.managers.CacheManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.SubtitleTrack
import com.quamelia.evritix.managers.VideoSubtitleManager
import com.quamelia.evritix.managers.VolumeMixManager
import com.quamelia.evritix.managers.WorkoutExoPlayer
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.content.sub.CompletedManager
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.workouts.SyncWorkoutsService
import com.quamelia.evritix.managers.workouts.WorkoutManager
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository
import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.service.workoutData.IWorkoutDataService
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.TopMenuBarBluetoothParameters
import com.quamelia.evritix.ui.view.fragments.videoplayer.MetricBarConfiguration
import com.quamelia.evritix.ui.view.fragments.videoplayer.NavigateState
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoState
import com.quamelia.evritix.ui.view.fragments.videoplayer.WorkoutEndState
import com.quamelia.evritix.ui.view.fragments.videoplayer.WorkoutState
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.StreamDataList
import com.quamelia.evritix.util.WorkoutDataUtil
import com.quamelia.evritix.util.orDefault
import com.quamelia.evritix.util.runOnUiThread
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.viewmodel.TachMetricViewModel
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot
import jrny.analytics.tracker.JrnyEventTracker
import timber.log.Timber
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class VideoPlayerViewModel @Inject constructor(
    internal val sessionStore: SessionStore,
    private val accessManager: AccessManager,
    private val workoutService: ConsoleConnectionWrapper,
    private val audioPlaybackManager: AudioPlaybackManager,
    internal val apiWrapper: ApiWrapper,
    private val context: AppApplication,
    private val machineConnectionManager: MachineConnectionWrapper,
    private val activeWorkoutDataViewModel: ActiveWorkoutDataViewModel,
    private val syncWorkoutsService: SyncWorkoutsService,
    private val musicManager: MusicManager,
    private val workoutDataService: IWorkoutDataService,
    private val heartRatePeripheral: HeartRateConnectionWrapper,
    private val cacheManager: CacheManager,
    private val volumeMixManager: VolumeMixManager,
    private val interactionListenerManager: InteractionListenerManager,
    private val jrnyEventTracker: JrnyEventTracker,
    private val workoutSummaryRepository: WorkoutSummaryRepository,
    internal val workoutManager: WorkoutManager,
    bluetoothConnectionErrorManager: BluetoothConnectionErrorManager,
    private val pickerBarDataStore: PickerBarDataStore,
    private val completedManager: CompletedManager,
    private val settingsManager: SettingsManager,
    private val appConfigStorage: AppConfigStorage,
    private val lastSummaryIdStorage: LastSummaryIdStorage,
    private val videoSubtitleManager: VideoSubtitleManager
) : ViewModel(), AudioStream,
    ActiveWorkoutAnalyticSnapshotOwner {

    // Wrapper that owns the ExoPlayer instance. It is stopped and released in reset,
    // checkStateWorkoutVideoBeforeOpenVideoGallery, the sync completion callback and
    // releaseVideoPlayer, and it is prepared again through prepareCommonPlayer.
    private var workoutExoPlayer = WorkoutExoPlayer(context, audioPlaybackManager)

    // Read from the session on each access, so a change in the user's unit setting is picked up
    // the next time a TachMetricViewModel or WorkoutDetailViewModel is built.
    private val isMetric: Boolean
        get() = sessionStore.isUsingMetricsUnits

    // True only when the user's power unit setting is CALORIES. It is passed to each new
    // TachMetricViewModel.
    private val useCaloriesBurnRate
        get() = settingsManager.userSettings.workoutPowerUnitsForUser() == PowerUnits.CALORIES

    // Null when no machine is connected. Callers compare the result directly against ProductId
    // values, so null matches none of them.
    private fun getConnectedProductId(): ProductId? =
        machineConnectionManager.connectedMachine?.productId

    // Null when no machine is connected. canJrnyControlProductStartStop treats that as "can
    // control", and consoleDisablesConnections treats it as false.
    private fun getConnectedProductCapabilities(): ConsoleCapabilities? =
        machineConnectionManager.connectedMachine?.capabilities

    val consoleDisablesConnections get() = getConnectedProductCapabilities()?.disablesOtherConnections == true

    // False when no content has been set yet, so before setJrnyContentData every off-product
    // branch (HR subscription, manual clock, tach model) is skipped.
    private fun isOffProductWorkout() = jrnyContentData?.isOffProductWorkout() == true

    private val workoutName get() = jrnyContentData?.content?.contentName.orEmpty()

    private val workoutMipModality get() = pickerBarDataStore.activeModality

    // Gate for all in-workout analytics: an event is sent only for an off-product video that is
    // not a preview, and is otherwise dropped.
    private fun trackWorkoutEvent(event: JrnyAnalyticEvent.InWorkout) {
        if (isOffProductWorkout() && !isPreview) {
            jrnyEventTracker.trackEvent(event = event)
        }
    }

    // Falls back to ContentType.UNKNOWN when no content is set. Its name is what goes into the
    // analytics events.
    private val workoutContentType get() = jrnyContentData?.contentType.orDefault(ContentType.UNKNOWN)

    // Holds the workout-state and heart-rate subscriptions. reset and onCleared call clear rather
    // than dispose, which in RxJava keeps the container usable, so attachView can add new
    // subscriptions after a reset.
    private val compositeDisposable = CompositeDisposable()

    private var lastHeartRateReading: HeartRateReading? = null
    // Number of heart-rate samples folded into avgHRFromBle so far. It is a float so the weights
    // in adjustRunningHRCalculations divide without integer truncation.
    private var bleHRDataCount = 0.0f
    // Running mean of the sampled bpm values. It goes into the summary data and every analytics
    // event, and is 0 until the first sample.
    private var avgHRFromBle = 0.0f
    // Subscription of the one-second manual clock. resetManualClock disposes it and onCleared does
    // the same.
    private var manualClockDisposable: Disposable? = null
    // Keeps attachView from subscribing to workoutStateSubject twice. reset sets it back to false
    // because compositeDisposable.clear has already dropped that subscription.
    private var isWorkoutStateSubscribed = false
    private var tachMetricViewModel: TachMetricViewModel? = null

    // True until prepareVideo has run once for the current player. Together with isVideoPrepared,
    // it limits the one-time prepare work to the first ready callback.
    private var preparing = true

    // Only read when building the edu-video end state in getEduVideoEndState.
    private var entertainmentSelectionList: List<EntertainmentSelection>? = null

    // Seek target in milliseconds that was requested before the video was prepared. 0 means none,
    // and prepareVideo sets it to -1 once it has been applied so later ready callbacks do not seek
    // again.
    private var startVideoPosition = 0

    //data for steam object
    private val streamDataList = StreamDataList()

    // Generated when the ViewModel is constructed. reset does not reassign it, so the same id is
    // used for the summary file, status updates, the last-summary storage and the analytics until
    // a caller sets a new one.
    var workoutSummaryId = WorkoutSummary.createMobileWorkoutSummaryId()

    private var workoutDistance: Double? = null
    private var workoutAvgSpeed: Double? = null
    private var workoutAvgIncline: Double? = null
    private var workoutCalories: Double? = null
    private var workoutAvgBurnRate: Double? = null
    private var workoutSaveInterval: Int? = null

    // Set only through setJrnyContentData and cleared in reset. Almost every off-product decision
    // in this class starts from whether this is null.
    private var jrnyContentData: JrnyContentData? = null

    // At construction jrnyContentData is still null, so this starts at 0. It is set from the
    // player's duration when the first frame renders, and reset puts it back to 0.
    private var workoutVideoDurationInSec = jrnyContentData?.realDurationInSeconds ?: 0

    private var hideTach: Boolean = false
    // Player position in milliseconds captured by saveProgress. getVideoPosition falls back to it
    // when the player reports no position, and updateConfiguration sends it with the seek-bar
    // event.
    private var videoPosition: Int? = null
    var isVideoPlaying: Boolean = false
        private set
    // Null means no progress has been saved. Otherwise it is the playing flag at the last
    // saveProgress, which updateConfiguration uses to restore a paused video after the surface
    // changes.
    private var wasVideoPlaying: Boolean? = null
    private var isEduVideo: Boolean = false

    // Set once by prepareVideo and cleared by reset. seekVideo defers the seek while it is false,
    // and updateConfiguration only reports Prepared or Resumed once it is true.
    var isVideoPrepared: Boolean = false
        private set

    // Kept so reset can detach the same listener instance from the player before releasing it.
    internal var playerListener: Player.Listener? = null

    private var isPreview: Boolean = false
    private var isWorkoutVideo: Boolean = false
    private var videoId: String? = null
    private var programConfig: WorkoutProgramConfig? = null

    // Held weakly so this ViewModel does not keep the listener's owner alive; onCleared drops the
    // reference.
    var reshowPreviewListener: WeakReference<ReshowPreviewListener>? = null
        private set

    private var videoHasEnded: Boolean = false
    // Last error reported by the player. networkConnectedResumeVideo retries automatically only
    // when its cause is an HttpDataSourceException.
    private var lastPlayerError: PlaybackException? = null

    // Both handlers post to the main looper. Each is emptied with
    // removeCallbacksAndMessages(null), which cancels everything queued on that handler.
    private val touchTimeHandler: Handler = Handler(Looper.getMainLooper())
    private val workoutAutoStopHandler: Handler = Handler(Looper.getMainLooper())
    // Runs TIME_DELAY_HIDE_OVERLAY after the last callTimeHandlerHideVideoOverlay call and tells
    // the view to start the hide animation.
    private val runnableHideVideoOverlay: Runnable = Runnable {
        _startAnimationHideVideoOverlay.call()
    }

    private val _shouldTreadmillConnected = SingleLiveEvent<Boolean>()
    val shouldTreadmillConnected: LiveData<Boolean?>
        get() = _shouldTreadmillConnected

    // Carries the seek bar maximum in milliseconds and an optional position to restore.
    // updateConfiguration sends the saved videoPosition, while prepareVideo sends null.
    private val _setSeekMaxBarEvent: MutableLiveData<Event<Pair<Int, Int?>>> = MutableLiveData()
    val setSeekMaxBarEvent: LiveData<Event<Pair<Int, Int?>>>
        get() = _setSeekMaxBarEvent

    private val _videoPlayerErrorEvent: MutableLiveData<Event<PlaybackException>> =
        MutableLiveData<Event<PlaybackException>>()
    val videoPlayerErrorEvent: LiveData<Event<PlaybackException>>
        get() = _videoPlayerErrorEvent

    private val _isLoading: MutableLiveData<Boolean> = MutableLiveData(false)
    val isLoading: LiveData<Boolean>
        get() = _isLoading

    private val _stateVideoEvent: MutableLiveData<VideoState> = MutableLiveData()
    val stateVideoEvent: LiveData<VideoState>
        get() = _stateVideoEvent

    private val _navigateToEvent: SingleLiveEvent<NavigateState> = SingleLiveEvent()
    val navigateToEvent: LiveData<NavigateState?>
        get() = _navigateToEvent

    private val _metricBarConfiguration = MutableLiveData<MetricBarConfiguration?>()
    val metricBarConfiguration: LiveData<MetricBarConfiguration?>
        get() = _metricBarConfiguration

    private val _tachMetric = MutableLiveData<TachMetricViewModel>()
    val tachMetric: LiveData<TachMetricViewModel>
        get() = _tachMetric

    private val _bluetoothButtonParameters = MutableLiveData<TopMenuBarBluetoothParameters>()
    val bluetoothButtonParameters: LiveData<TopMenuBarBluetoothParameters>
        get() = _bluetoothButtonParameters

    private val _stateEndWorkout: SingleLiveEvent<WorkoutEndState> = SingleLiveEvent()
    val stateEndWorkout: LiveData<WorkoutEndState?>
        get() = _stateEndWorkout

    private val _hidedVideOverlay = SingleLiveEvent<Unit>()
    val hidedVideoOverlay: LiveData<Unit?> get() = _hidedVideOverlay

    private val _startAnimationHideVideoOverlay: SingleLiveEvent<Unit> = SingleLiveEvent<Unit>()
    val startAnimationHideVideoOverlay: LiveData<Unit?>
        get() = _startAnimationHideVideoOverlay

    // Starts as null and is filled with the player's subtitle tracks once the video is prepared.
    private val _subtitleTrack = MutableLiveData<List<SubtitleTrack>>(null)
    val subtitleTrack: MutableLiveData<List<SubtitleTrack>>
        get() = _subtitleTrack

    // The off-product, non-preview condition that gates analytics, summary writing, summary status
    // updates and the manual-clock side effects.
    val isNonProductWorkoutVideo get() = isOffProductWorkout() && !isPreview

    // Pairs each bluetooth error with whether the minimum workout duration has passed
    val bluetoothErrorStateWithWorkoutState: LiveData<Pair<BluetoothErrorMessage?, Boolean>> =
        bluetoothConnectionErrorManager.bluetoothErrorState.map {
            // Evaluated each time the bluetooth error state emits, using elapsedTime at that
            // moment, so the Boolean is not refreshed as the clock advances between emissions.
            it to WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(elapsedTime)
        }

    // Both spinner helpers use postValue, so they can be called off the main thread. The value is
    // applied on a later main-thread pass.
    private fun hideSpinner() {
        _isLoading.postValue(false)
    }

    private fun showSpinner() {
        _isLoading.postValue(true)
    }

    fun isMachineConnected(): Boolean = machineConnectionManager.isMachineConnected()

    val connectedMachine get() = machineConnectionManager.connectedMachine?.productId

    // Called when the view attaches. It sets up music providers for logged-in users, marks the app
    // as being in the video player, starts heart-rate scanning for off-product content, and
    // subscribes once to the machine's workout state.
    fun attachView() {
        if (sessionStore.isGuestSession.not()) {
            musicManager.initProviders()
        }
        interactionListenerManager.provideAppInteractionState(InteractionHandler.AppInteractionsState.VIDEO_PLAYER)
        // Needs jrnyContentData to be set before this call; otherwise isOffProductWorkout is false
        // and no heart-rate subscription is made.
        if (isOffProductWorkout()) {
            //only start HR data for VideoPlayerViewModel when it is a non-product workout
            receiveHRData()
        }
        if (isWorkoutStateSubscribed.not()) {
            isWorkoutStateSubscribed = true
            // Subscribed on io and observed on the main thread, because workoutExoPlayer.stop
            // touches the player. An error is swallowed, which ends the subscription.
            workoutService.workoutStateSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = {

                }, onNext = {
                    if (canJrnyControlProductStartStop().not()) {
                        // When the machine, not the app, controls start and stop, a completion
                        // reported by the machine stops the video, so the video follows the
                        // console.
                        if (it == AppWorkoutState.NLS_WORKOUT_COMPLETE) {
                            workoutExoPlayer.stop()
                        }
                    }
                })
                .addTo(compositeDisposable)
        }
        // Stored here but not read by checkForUpdateWorkoutSummary, which reads the interval from
        // appConfigStorage on each call.
        workoutSaveInterval = appConfigStorage.getWorkoutSaveInterval()
    }

    // Returns the ViewModel to its pre-video state. Fields are cleared first, then the player
    // listener is detached and the player released, then subscriptions are cleared, and finally
    // the app interaction state goes back to HOME.
    fun reset() {
        clearLiveData()
        lastHeartRateReading = null
        bleHRDataCount = 0.0f
        avgHRFromBle = 0.0f
        workoutVideoDurationInSec = 0
        // Nulled before resetManualClock below, so the elapsedTime setter run by resetManualClock
        // updates no tach model and appends no stream point.
        tachMetricViewModel = null
        videoPosition = null
        wasVideoPlaying = null
        videoHasEnded = false
        resetManualClock()
        resetHRData()
        // isEduVideo is checked before it is cleared a few lines down. An edu video therefore
        // leaves the current content registered with the volume mix manager.
        if (!isEduVideo) {
            volumeMixManager.setJrnyWorkoutContent(null)
        }
        lastPlayerError = null
        isVideoPlaying = false
        isEduVideo = false
        jrnyContentData = null
        entertainmentSelectionList = null
        videoId = null
        programConfig = null
        isPreview = false
        isVideoPrepared = false
        preparing = true
        hideTach = false
        isWorkoutVideo = false
        hideSpinner()

        // The listener is removed through the player handed to prepare's callback, before release,
        // so a released player keeps no reference back to this ViewModel.
        playerListener?.let { playerEventListener ->
            workoutExoPlayer.prepare { player -> player.removeListener(playerEventListener) }
        }
        workoutExoPlayer.release()
        playerListener = null
        compositeDisposable.clear()

        interactionListenerManager.provideAppInteractionState(InteractionHandler.AppInteractionsState.HOME)
        // Cleared after compositeDisposable.clear has dropped the workout-state subscription, so
        // the next attachView subscribes again.
        isWorkoutStateSubscribed = false
    }

    private fun clearLiveData() {
        _setSeekMaxBarEvent.value?.forceGetContent()
        _videoPlayerErrorEvent.value?.forceGetContent()
        _isLoading.postValue(false)
        _stateVideoEvent.postValue(null)
        _bluetoothButtonParameters.postValue(null)
        _tachMetric.postValue(null)
        _metricBarConfiguration.postValue(null)

    }

    // True only when three things hold together: the elapsed seconds have passed the minimum
    // complete duration, WorkoutDataUtil says the configured save interval is due at this second,
    // and this is an off-product, non-preview video. The elapsedTime setter calls it on every
    // tick.
    private fun checkForUpdateWorkoutSummary(elapsedSecondsOrDefault: Int) =
        appConfigStorage.getWorkoutSaveInterval().let { configuredInterval ->
            val shouldSave =
                WorkoutDataUtil.isTimeToUpdateWorkoutSummary(
                    elapsedSecondsOrDefault,
                    configuredInterval
                )
            WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(elapsedSecondsOrDefault) &&
                    shouldSave &&
                    isNonProductWorkoutVideo
        }

    // Does nothing when the surface is null. Otherwise it registers this class as the VIDEO audio
    // stream, then either reattaches an existing player to the new surface or creates a new player
    // instance.
    fun prepareCommonPlayer(surface: StyledPlayerView?, isThirdParty: Boolean) {
        surface?.let {
            audioPlaybackManager.addStream(AudioChannel.VIDEO, this)
            if (workoutExoPlayer.isInitialized()) {
                updateConfiguration(surface)
            } else {
                preparePlayerInstance(isThirdParty, surface)
            }
        }
    }

    // Reattaches an already initialized player after a surface or configuration change. It
    // re-sends the seek range and the saved position, restores a saved pause, ends a preview that
    // has run past its limit, and picks the video state to show.
    private fun updateConfiguration(surface: StyledPlayerView) {
        workoutExoPlayer.onUpdateConfiguration { player ->
            if (isVideoPrepared || canJrnyControlProductStartStop()) {
                // Uses setValue so Prepared is visible right away on the main thread. The posted
                // state from changeVideoState at the end of this block arrives later and replaces
                // it.
                _stateVideoEvent.value = VideoState.Prepared
            }
            prepareSurface(surface, player)
            val durationMs =
                (if (isPreview) VideoPlayerFragment.PREVIEW_VIDEO_DURATION else workoutExoPlayer.getContentDuration()).toInt()
            _setSeekMaxBarEvent.sendEvent(Pair(durationMs, videoPosition))
            // The player reports milliseconds. For example, a player.duration of 1,805,000 ms
            // becomes 1805 s for the workout manager.
            workoutManager.setVideoWorkoutDuration(TimeUnit.MILLISECONDS.toSeconds(player.duration).toInt())

            // Only runs when saveProgress has stored a value. If the video was paused and is
            // already prepared it is paused again; otherwise a preview whose elapsed seconds have
            // reached the preview length sends the user to the gallery.
            wasVideoPlaying?.let {
                if (!it && isVideoPrepared) {
                    handlePauseVideo()
                } else if (isPreview && getElapsedSecondsOrZero() >= TimeUnit.MILLISECONDS.toSeconds(
                        VideoPlayerFragment.PREVIEW_VIDEO_DURATION
                    ).toInt()
                ) {
                    sendNavigationEvent(NavigateState.VIDEO_GALLERY)
                }
            }
            // Unprepared shows Loading, prepared and playing shows Resumed, and every other case
            // shows Paused. A prepared video that is not playing therefore comes back paused.
            val state = when {
                isVideoPrepared.not() -> VideoState.Loading()
                isVideoPlaying && isVideoPrepared -> VideoState.Resumed(isEduVideo)
                else -> VideoState.Paused(isEduVideo)
            }
            changeVideoState(state)
        }
    }

    private fun changeVideoState(state: VideoState) {
        _stateVideoEvent.postValue(state)
    }

    // Marks preparation as pending again, so the next ready callback runs prepareVideo's one-time
    // setup for the new player.
    private fun preparePlayerInstance(isThirdParty: Boolean, surface: StyledPlayerView) {
        preparing = true
        workoutExoPlayer.prepare { player ->
            prepareSurface(surface, player)
            if (isThirdParty) {
                // Loops the current item. Callers pass their loopVideo flag through this
                // parameter.
                player.repeatMode = Player.REPEAT_MODE_ONE
            }
            // The same listener instance is stored in playerListener so reset can remove it later.
            playerListener = createPlayerListener(player).also { player.addListener(it) }
        }

    }

    // Asynchronously refreshes the stored summary. It sets the id, the current clock-based workout
    // data, video id, program config, modality, manufacturer, user and contents on the
    // repository's summary object.
    private fun updateWorkoutSummary() {
        workoutSummaryRepository.updateWorkoutSummaryAsync(workoutSummaryId) {
            summaryId = workoutSummaryId
            workoutData = buildAppWorkoutData()
            addAdditionalSummaryData(this)
            userId = sessionStore.loggedInUserEmailOrEmpty
            contents = getContents()
        }
    }

    // Mutates and returns the same summary instance, so it can be used both inside a builder
    // lambda and in an also block.
    private fun addAdditionalSummaryData(workoutSummary: WorkoutSummary): WorkoutSummary {
        workoutSummary.videoId = videoId
        workoutSummary.programConfig = programConfig
        val modality: String =
            getCorrectedModality(workoutMipModality, workoutSummary.programConfig?.programType)
        workoutSummary.modality = modality
        // Every summary built here gets the same manufacturer id, whatever machine is connected.
        workoutSummary.manufacturer = ManufacturerId.NLS_MFG_WB_NAUTILUS
        return workoutSummary
    }

    // Only one case is remapped: a NLS_WB_GOAL_WATCH program with modality WEIGHTS is reported as
    // "WHOLE_BODY". A WEIGHTS modality under any other program type, or no program type, stays
    // "WEIGHTS".
    private fun getCorrectedModality(modality: MipModality, programType: WorkoutProgramType?): String {
        return when {
            programType == WorkoutProgramType.NLS_WB_GOAL_WATCH && modality.name == "WEIGHTS" -> "WHOLE_BODY"
            else -> modality.name
        }
    }

    // Builds the final summary from the current clock, heart-rate average, content map and a
    // snapshot of every stream point collected so far, then adds the shared video, program and
    // modality fields.
    private fun buildNonProductWorkoutSummary(workoutSummaryId: String): WorkoutSummary {
        val workoutData = buildAppWorkoutData()
        val userId = sessionStore.loggedInUserEmailOrEmpty
        val contents = getContents()
        val streamArray = streamDataList.toList()
        return WorkoutSummary(
            summaryId = workoutSummaryId,
            userId = userId,
            workoutData = workoutData,
            streamData = streamArray,
            contents = contents
        ).also { addAdditionalSummaryData(it) }
    }

    // Binds the player to the surface and turns off the built-in controls, so the fragment's own
    // overlay handles all playback controls.
    internal fun prepareSurface(surface: StyledPlayerView, exoPlayer: ExoPlayer) {
        surface.player = exoPlayer
        surface.hideController()
        surface.useController = false
        videoSubtitleManager.enableRoundedSubtitles(surface)
    }

    // Status changes are persisted only for off-product, non-preview videos whose manual clock has
    // passed the minimum complete duration. Earlier calls are dropped and are not replayed later.
    fun updateWorkoutSummaryStatus(status: WorkoutSummaryStatus) {
        if (WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(elapsedTime) && isNonProductWorkoutVideo) {
            workoutSummaryRepository.updateWorkoutSummaryStatus(workoutSummaryId, status)
        }
    }

    // Builds an HLS source with the given cookie. The player is prepared before the source is
    // handed to it, and autoplay follows shouldAutoPlayVideo.
    fun configureHttpPlayer(surface: StyledPlayerView?, uri: Uri, cookie: String, loopVideo: Boolean) {
        surface?.let {
            val mediaSourceFactory = BaseExoPlayer.createHlsMediaSourceFactory(context, cookie)
            // These two source-factory settings apply only to looping videos. Non-looping videos
            // keep the factory's defaults.
            if (loopVideo) {
                mediaSourceFactory.setAllowChunklessPreparation(false)
                mediaSourceFactory.setExtractorFactory(DefaultHlsExtractorFactory(2, true))
            }
            val mediaSource = mediaSourceFactory.createMediaSource(MediaItem.fromUri(uri))
            prepareCommonPlayer(surface, loopVideo)
            workoutExoPlayer.playMediaSource(mediaSource, shouldAutoPlayVideo())
        }
    }

    // Same flow as configureHttpPlayer, for a local file given by uri instead of an HLS stream.
    fun configureLocalFilePlayer(surface: StyledPlayerView?, uri: Uri, loopVideo: Boolean) {
        surface?.let {
            prepareCommonPlayer(surface, loopVideo)
            workoutExoPlayer.playUri(uri, shouldAutoPlayVideo())
        }
    }

    // A workout video on a machine the app cannot start or stop is not auto-played and waits for
    // the user. Every other video starts on its own.
    internal fun shouldAutoPlayVideo(): Boolean {
        return canJrnyControlProductStartStop() || !isWorkoutVideo
    }

    // Defaults to true when no machine is connected or the console reports no capabilities, so
    // phone-only playback behaves like a console the app fully controls.
    fun canJrnyControlProductStartStop(): Boolean =
        getConnectedProductCapabilities()?.canJrnyControlStartStop ?: true

    // One listener per player instance. It maps ExoPlayer's callbacks onto prepareVideo, the
    // workout manager's pause and resume, the video state and the end-of-workout flow.
    internal fun createPlayerListener(player: ExoPlayer): Player.Listener = object : Player.Listener {

        // Scoped to this listener instance, so the started event is tracked at most once per
        // player. A new listener after reset tracks it again.
        private var isRenderedFirstFrame: Boolean = false

        override fun onVideoSizeChanged(videoSize: VideoSize) {
            changeVideoState(VideoState.Configuration)

        }

        override fun onPlayerError(error: PlaybackException) {
            // Position and playing state are saved before the error is reported, so a later
            // reconfiguration can restore them.
            saveProgress()
            lastPlayerError = error
            _videoPlayerErrorEvent.sendEvent(error)
        }

        override fun onRenderedFirstFrame() {
            super.onRenderedFirstFrame()
            if (isNonProductWorkoutVideo && !isRenderedFirstFrame){
                // Records the real video length for analytics the first time a frame is shown,
                // before trackWorkoutStarted reads it.
                workoutVideoDurationInSec = TimeUnit.MILLISECONDS.toSeconds(player.duration).toInt()
                trackWorkoutStarted()
                isRenderedFirstFrame = true
            }
        }

        // Both callbacks pass the pair (playWhenReady, playbackState) to one handler, taking the
        // value that did not change from the player.
        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            checkOnPlayerStateChanged(player.playWhenReady, playbackState)
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            checkOnPlayerStateChanged(playWhenReady, player.playbackState)
        }

        private fun checkOnPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
            // On a C6 console, any READY state prepares the video, even while paused. For C6
            // workout videos this is the only place preparation happens, because the call further
            // down is skipped for them.
            if (getConnectedProductId() == ProductId.NLS_C6_CONSOLE && playbackState == Player.STATE_READY) {
                prepareVideo(player)
            }
            // True when the player becomes ready while the UI still shows Loading and the app
            // controls the machine. In that case the machine workout is resumed along with the
            // video.
            val shouldStartVideo =
                playbackState == Player.STATE_READY && _stateVideoEvent.value is VideoState.Loading && canJrnyControlProductStartStop()

            if (shouldStartVideo) {
                sendWorkoutStateCommand { workoutManager.resumeWorkout() }
            }

            // && binds tighter than ||, so this reads as (playWhenReady and READY) or
            // shouldStartVideo. For example, a ready but paused player still enters this branch
            // when shouldStartVideo is true.
            if (playWhenReady && (playbackState == Player.STATE_READY) || shouldStartVideo) {
                val videoDurationInSeconds = TimeUnit.MILLISECONDS.toSeconds(player.duration).toInt()
                activeWorkoutDataViewModel.videoDuration = videoDurationInSeconds
                workoutManager.setVideoWorkoutDuration(videoDurationInSeconds)
                // Set before handleResumeWorkoutAndVideo runs, so that requestResumeVideo call
                // finds the video already playing and only the Resumed state is posted.
                isVideoPlaying = true
                if (getConnectedProductId() != ProductId.NLS_C6_CONSOLE || !isWorkoutVideo) {
                    prepareVideo(player)
                }
                handleResumeWorkoutAndVideo()
                hideSpinner()
            } else if (playbackState == Player.STATE_ENDED) {
                videoHasEnded = true
                saveVideoProgressOnServer()
                onWorkoutEnd()
            } else if (playWhenReady) {
                hideSpinner()
                // While buffering, adaptive content also pauses the machine workout and marks the
                // Loading state as adaptive. togglePauseResumeVideo and handlePauseVideo check
                // that flag.
                if (playbackState == Player.STATE_BUFFERING) {
                    val isAdaptiveLoading = workoutManager.workoutContent?.isAdaptive() == true
                    _stateVideoEvent.value = VideoState.Loading(isAdaptiveLoading)
                    showSpinner()
                    if (isAdaptiveLoading) {
                        sendWorkoutStateCommand { workoutManager.pauseWorkout() }
                    }
                }
            } else {
                // Covers a paused player and the idle or paused-while-buffering states. The pause
                // flow runs only on the transition from playing, not on every repeat callback.
                if (isVideoPlaying) {
                    isVideoPlaying = false
                    handlePauseVideo()
                }
                hideSpinner()
            }
        }
    }

    // Posts to the main thread after dropping any command still queued. For example, if buffering
    // queues pauseWorkout and the player becomes ready before it runs, only resumeWorkout
    // executes.
    private fun sendWorkoutStateCommand(action: () -> Unit) {
        workoutAutoStopHandler.removeCallbacksAndMessages(null)
        workoutAutoStopHandler.post(action)
    }

    fun isWorkoutActive() = workoutManager.isWorkoutActive

    // Stores the summary id before the start event goes out, so the id is saved even when
    // trackWorkoutEvent drops the event.
    private fun trackWorkoutStarted() {
        lastSummaryIdStorage.saveSummaryId(workoutSummaryId)
        trackWorkoutEvent(
            JrnyAnalyticEvent.InWorkout.WorkoutStarted(
                workoutSummaryId = workoutSummaryId,
                workoutName = workoutName,
                workoutModality = workoutMipModality.name,
                workoutDuration = workoutVideoDurationInSec,
                isRelatedToJrny = true,
                workoutContentType = workoutContentType.name,
                content = jrnyContentData?.toWorkoutContent(),

                // data below are not implemented yet
                null,
                heartRate = avgHRFromBle.toDouble(),
                caloriesBurned = workoutCalories,
                speedMph = workoutAvgSpeed,
                distance = workoutDistance,
                incline = workoutAvgIncline,
                workoutPower = workoutAvgBurnRate,
                recommendationCategoryId = jrnyContentData?.recommendationCategoryId,
                false
            )
        )
    }

    // Uses the manual clock's elapsedTime, not the player position, so time spent paused is not
    // counted.
    private fun buildAppWorkoutData(): AppWorkoutData {
        return AppWorkoutData(
            elapsedTimeInSeconds = elapsedTime,
            programId = programConfig?.programId,
            avgHeartRate = avgHRFromBle.toDouble()
        )
    }

    // The first block runs once per preparation cycle. It sends the seek range, marks the video
    // Prepared, starts the off-product clock, writes the initial summary file and publishes the
    // subtitle tracks. The pending-seek check below runs on every call.
    private fun prepareVideo(player: ExoPlayer) {
        if (preparing && !isVideoPrepared) {
            _setSeekMaxBarEvent.sendEvent(Pair(player.duration.toInt(), null))
            _stateVideoEvent.value = VideoState.Prepared
            preparing = false
            isVideoPrepared = true
            startManualClockForNonWorkoutVideo()
            prepareSummaryFileForNonProductWorkoutVideo()
            _subtitleTrack.postValue(workoutExoPlayer.getSubtitleTracks())
        }
        if (startVideoPosition > 0) {
            // isVideoPrepared is already true here, so seekVideo seeks right away. For example, a
            // deferred 45,000 ms target is applied, capped at the content duration, without an
            // analytics event.
            seekVideo(startVideoPosition, false)
            startVideoPosition = -1
        }
    }

    private fun startManualClockForNonWorkoutVideo() {
        if (isOffProductWorkout()) {
            startManualClock()
        }
    }

    // Returns true if doing a retry, so we can listen to the next state changes
    fun networkConnectedResumeVideo(forceRetry: Boolean): Boolean {
        // Network errors of the HttpDataSourceException type are retried when the network returns.
        // Any other error needs forceRetry. The stored error is cleared once a retry is issued.
        val retryRequired = forceRetry || lastPlayerError?.cause is HttpDataSource.HttpDataSourceException
        if (retryRequired) {
            workoutExoPlayer.retry()
            lastPlayerError = null
        }
        return retryRequired
    }

    // The paused event is sent only on a real transition from playing. The same guard in
    // requestResumeVideo applies the other way round.
    private fun requestPauseVideo() {
        if (isVideoPlaying) {
            pauseVideo()
            trackWorkoutPaused()
        }
    }

    private fun requestResumeVideo() {
        if (isVideoPlaying.not()) {
            playVideo()
            trackWorkoutResumed()
            // Persisting the status still depends on the minimum-duration and off-product checks
            // in updateWorkoutSummaryStatus.
            updateWorkoutSummaryStatus(WorkoutSummaryStatus.WORKOUT_IN_PROGRESS)
        }
    }

    fun togglePauseResumeVideo() {
        val videoState = _stateVideoEvent.value
        // During adaptive buffering the machine is already paused, so a tap moves straight into
        // the paused state instead of toggling from isVideoPlaying.
        if (videoState is VideoState.Loading && videoState.isAdaptive) {
            moveToPauseVideoState()
        } else {
            if (isVideoPlaying) requestPauseVideo() else {
                val isValidResume =
                    canResumeVideo()
                if (isValidResume) {
                    requestResumeVideo()
                }
            }
        }
    }

    // The Elvis operator binds tighter than ||, so no connected product or a product that is not
    // an Sbc treadmill allows resuming. On an Sbc treadmill, resuming is allowed only for
    // off-product, educational, edu, preview or guest playback.
    private fun canResumeVideo(): Boolean =
        getConnectedProductId()?.isSbcTreadmill()?.not() ?: true ||
                workoutContentType.isOffProductWorkout() ||
                workoutContentType.isEducationalContent() ||
                isEduVideo ||
                isPreview ||
                sessionStore.isGuestSession

    private fun trackWorkoutPaused() {
        val workoutPaused = JrnyAnalyticEvent.InWorkout.WorkoutPaused(
            workoutSummaryId = workoutSummaryId,
            workoutName = workoutName,
            workoutModality = workoutMipModality.name,
            workoutDuration = workoutVideoDurationInSec,
            workoutContentType = workoutContentType.name,
            content = jrnyContentData?.toWorkoutContent(),

            // data below are not implemented yet
            null,
            elapsedTimeSec = elapsedTime,
            heartRate = avgHRFromBle.toDouble(),
            caloriesBurned = workoutCalories,
            speedMph = workoutAvgSpeed,
            distance = workoutDistance,
            incline = workoutAvgIncline,
            workoutPower = workoutAvgBurnRate,
            recommendationCategoryId = jrnyContentData?.recommendationCategoryId
        )
        trackWorkoutEvent(workoutPaused)
    }

    private fun trackWorkoutResumed() {
        val workoutResumed =  JrnyAnalyticEvent.InWorkout.WorkoutResumed(
            workoutSummaryId = workoutSummaryId,
            workoutName = workoutName,
            workoutModality = workoutMipModality.name,
            workoutDuration = workoutVideoDurationInSec,
            workoutContentType = workoutContentType.name,
            content = jrnyContentData?.toWorkoutContent(),

            // data below are not implemented yet
            null,
            elapsedTimeSec = elapsedTime,
            heartRate = avgHRFromBle.toDouble(),
            caloriesBurned = workoutCalories,
            speedMph = workoutAvgSpeed,
            distance = workoutDistance,
            incline = workoutAvgIncline,
            workoutPower = workoutAvgBurnRate,
            recommendationCategoryId = jrnyContentData?.recommendationCategoryId
        )
        trackWorkoutEvent(workoutResumed)
    }

    // Milliseconds. It uses the live player position, then the position saved by saveProgress,
    // then 0.
    fun getVideoPosition(): Int {
        return workoutExoPlayer.getCurrentPosition()?.toInt() ?: videoPosition ?: 0
    }

    // Before preparation the target is stored in startVideoPosition and applied by prepareVideo.
    // Afterwards it is capped at the content duration; for example, 700,000 on a 600,000 ms video
    // seeks to 600,000.
    fun seekVideo(position: Int, trackAnalytics: Boolean = true) {
        if (isVideoPrepared) {
            val value = position.toLong().coerceAtMost(workoutExoPlayer.getContentDuration())
            workoutExoPlayer.seekTo(value)
        } else {
            startVideoPosition = position
        }
        if (trackAnalytics) {
            trackVideoScrubberMoved()
        }
    }

    private fun trackVideoScrubberMoved() {
        // No event is sent unless activeWorkoutSnapshot is non-null, which needs content and
        // either an active workout or an off-product video.
        val trackSnapshot = activeWorkoutSnapshot ?: return
        jrnyEventTracker.trackEvent(
            event = JrnyAnalyticEvent.Auxiliary.VideoScrubberDrag(
                workoutData = trackSnapshot
            )
        )
    }

    // Off-product, non-preview videos send stopped and, past the minimum duration, completed
    // analytics, then write the summary and analytics files and start the sync. Any other video
    // goes back to the gallery.
    fun onWorkoutEnd() {
        updateWorkoutSummaryStatus(WorkoutSummaryStatus.WORKOUT_STOPPED)
        if (isNonProductWorkoutVideo) {
            trackWorkoutStopped()
            if (WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(getElapsedSecondsOrZero())) {
                trackWorkoutCompleted()
            }
            val workoutSummary = buildNonProductWorkoutSummary(workoutSummaryId)
            val preservedWorkoutAnalyticsSummary = PreservedWorkoutAnalyticsSummary(
                workoutSummaryId = workoutSummaryId,
                workoutName = workoutName,
                workoutDurationInSec = workoutVideoDurationInSec,
                contentType = jrnyContentData?.contentType?.name.orEmpty()
            )
            workoutSummaryRepository.writeWorkoutSummaryAnalyticsFile(preservedWorkoutAnalyticsSummary)
            saveWorkoutData(workoutSummary)
            // Passes the player position in seconds, which may be null if the player reports none.
            // The value is carried through to supplyWorkoutData.
            sendWorkoutSummary(workoutSummary, getElapsedSeconds())
        } else {
            sendNavigationEvent(NavigateState.VIDEO_GALLERY)
        }
    }

    private fun sendNavigationEvent(state: NavigateState) {
        _navigateToEvent.value = state
    }

    private fun trackWorkoutCompleted() {
        val workoutCompleted = JrnyAnalyticEvent.InWorkout.WorkoutCompleted(
            workoutSummaryId = workoutSummaryId,
            workoutName = workoutName,
            workoutModality = workoutMipModality.name,
            workoutDuration = workoutVideoDurationInSec,
            workoutContentType = workoutContentType.name,
            content = jrnyContentData?.toWorkoutContent(),

            // data below are not implemented yet
            null,
            elapsedTimeSec = elapsedTime,
            heartRate = avgHRFromBle.toDouble(),
            caloriesBurned = workoutCalories,
            speedMph = workoutAvgSpeed,
            distance = workoutDistance,
            incline = workoutAvgIncline,
            workoutPower = workoutAvgBurnRate,
            recommendationCategoryId = jrnyContentData?.recommendationCategoryId
        )
        trackWorkoutEvent(workoutCompleted)
    }

    private fun trackWorkoutStopped() {
        val workoutStopped = JrnyAnalyticEvent.InWorkout.WorkoutStopped(
            workoutSummaryId = workoutSummaryId,
            workoutName = workoutName,
            workoutModality = workoutMipModality.name,
            workoutDuration = workoutVideoDurationInSec,
            workoutContentType = workoutContentType.name,
            content = jrnyContentData?.toWorkoutContent(),

            // data below are not implemented yet
            null,
            elapsedTimeSec = elapsedTime,
            heartRate = avgHRFromBle.toDouble(),
            caloriesBurned = workoutCalories,
            speedMph = workoutAvgSpeed,
            distance = workoutDistance,
            incline = workoutAvgIncline,
            workoutPower = workoutAvgBurnRate,
            recommendationCategoryId = jrnyContentData?.recommendationCategoryId
        )
        trackWorkoutEvent(workoutStopped)
    }

    // Holds at most one entry, from jrnyId to content type, and is empty when no content is set.
    private fun getContents(): HashMap<String, ContentType> {
        val contentsMap: HashMap<String, ContentType> = HashMap()
        jrnyContentData?.let {
            contentsMap.put(it.jrnyId, it.contentType)
        }
        return contentsMap
    }

    // Converts the player position from milliseconds with truncation; for example, 90,999 ms gives
    // 90 s. The result is null when the player reports no position.
    private fun getElapsedSeconds() =
        workoutExoPlayer.getCurrentPosition()?.let { TimeUnit.MILLISECONDS.toSeconds(it).toInt() }

    private fun getElapsedSecondsOrZero() = getElapsedSeconds().orDefault(0)

    private fun saveWorkoutData(workoutSummary: WorkoutSummary) {
        workoutSummaryRepository.writeWorkoutSummaryFile(workoutSummary = workoutSummary)
    }

    private fun sendWorkoutSummary(workoutSummary: WorkoutSummary, elapsedSeconds: Int?) {
        // doFinally marks the summary completed whether or not the update succeeds. The workout is
        // synced whether or not the update succeeds.
        workoutSummaryRepository.updateWorkoutSummary(workoutSummaryId) {
            // Only contents is refreshed here. The rest of the summary was already written by
            // saveWorkoutData.
            contents = getContents()
        }
            .doFinally { updateWorkoutSummaryStatus(WorkoutSummaryStatus.WORKOUT_COMPLETED) }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = {
                    sendWorkout(workoutSummary, elapsedSeconds)
                },
                onError = { throwable ->
                    Timber.e(throwable)
                    sendWorkout(workoutSummary, elapsedSeconds)
                }
            )
    }

    // Writes a minimal summary file with id, user and program config as soon as the video is
    // prepared. The periodic updateWorkoutSummary and the final write then update that same id.
    private fun prepareSummaryFileForNonProductWorkoutVideo() {
        if (isNonProductWorkoutVideo) {
            val workoutSummary = WorkoutSummary(
                summaryId = workoutSummaryId,
                userId = sessionStore.loggedInUserEmailOrEmpty,
                programConfig = programConfig
            )
            workoutSummaryRepository.writeWorkoutSummaryFile(workoutSummary)
        }
    }

    private fun sendWorkout(workoutSummary: WorkoutSummary, elapsedSeconds: Int?) {
        // Successful syncs pass the server's workout id on. Guest, no-network and error outcomes
        // still show the workout result without an id, while too-short and no-activity outcomes
        // discard the workout and go back to the gallery.
        syncWorkoutsService.syncOne(workoutSummary, object : SyncWorkoutsService.SyncWorkoutCallback() {
            override fun onSuccess(workoutId: WorkoutId) {
                supplyWorkoutData(workoutSummary, elapsedSeconds, workoutId.id)
            }

            override fun onGuestWorkout() {
                supplyWorkoutData(workoutSummary, elapsedSeconds)
            }

            // Clears the workout and recommendation caches so later lists include this workout,
            // then stops and releases the player.
            override fun onCompleted() {
                cacheManager.clearUserWorkoutCache()
                cacheManager.clearRecommendedCaches()
                workoutExoPlayer.stop()
                workoutExoPlayer.release()
            }

            override fun onTooShort() {
                syncWorkoutsService.removeWorkoutAsTooShort(workoutSummary.summaryId)
                sendNavigationEvent(NavigateState.VIDEO_GALLERY)
                stopMusic()
            }

            override fun onNoActivity() {
                syncWorkoutsService.removeWorkoutAsNoActivity(workoutSummary.summaryId)
                sendNavigationEvent(NavigateState.VIDEO_GALLERY)
                stopMusic()
            }

            override fun onNoNetwork() {
                supplyWorkoutData(workoutSummary, elapsedSeconds)
            }

            override fun onError(error: Throwable) {
                supplyWorkoutData(workoutSummary, elapsedSeconds)
            }
        })
    }

    // Hands a WorkoutDetailViewModel built from the summary to the data service and navigates to
    // the completion screen. The ViewModel resets only when the app controls the machine's start
    // and stop.
    private fun supplyWorkoutData(workoutSummary: WorkoutSummary, elapsedSeconds: Int?, workoutId: String? = null) {
        val workoutData = WorkoutDetailViewModel(
            workoutSummary = workoutSummary,
            useMetricUnits = isMetric,
            context = context,
            workoutContentData = jrnyContentData,
            productId = getConnectedProductId()
        )
        workoutId?.let {
            workoutData.updateWorkoutId(it)
        }
        workoutDataService.supplyWorkoutData(workoutData)
        sendNavigationEvent(NavigateState.WORKOUT_COMPLETE)
        saveVideoProgressOnServer()
        if (canJrnyControlProductStartStop()) {
            reset()
        }
    }

    private fun resetHRData() {
        avgHRFromBle = 0.0f
        bleHRDataCount = 0.0f
        lastHeartRateReading = null
    }

    // Sends progress only when there is a video id, a content duration and a player position. If
    // any of them is missing, nothing is sent.
    private fun saveVideoProgressOnServer() {
        val elapsedSeconds = getElapsedSeconds()
        (videoId?.let {
            jrnyContentData?.durationInSeconds?.let { totalSeconds ->
                elapsedSeconds?.let { elapsed ->
                    updateVideoProgress(
                        it,
                        totalSeconds,
                        elapsed
                    )
                }
            }
        })
    }

    // Stops the music player when isMusicAllowed is false, for example when the content has its
    // own music.
    fun checkIfMusicShouldStop() {
        if (!isMusicAllowed()) {
            musicManager.musicPlayer?.stop(false)
        }
    }

    fun stopMusic() {
        musicManager.unblock()

    }

    // Music needs access, an unblocked music manager, and content that neither carries its own
    // music nor is educational. A null content passes both content checks.
    fun isMusicAllowed(): Boolean {
        return (accessManager.hasMusicAccess && !musicManager.isBlocked()) &&
                jrnyContentData?.hasMusic != true &&
                jrnyContentData?.isEducational() != true &&
                !isEduVideo
    }

    private fun setVideoPlayerVolume(volume: Float) {
        workoutExoPlayer.setVolume(volume)
    }

    // Marks the video completed locally when the elapsed seconds reach the total (for example 300
    // of 300) or the content is already complete, then reports progress on io.
    // ClearContentCachesAction runs when that call completes.
    private fun updateVideoProgress(videoId: String, totalSeconds: Int, elapsedSeconds: Int) {
        completedManager.updateCompleted(
                videoId,
                elapsedSeconds >= totalSeconds || jrnyContentData?.isComplete() == true
        )

        apiWrapper.updateVideoProgress(videoId, elapsedSeconds, totalSeconds)
                .subscribeOn(Schedulers.io())
                .subscribeBy(onError = { throwable ->
                    Timber.e(throwable)
                }, onComplete = ClearContentCachesAction(elapsedSeconds, totalSeconds, this))
    }

    // Off-product videos use the tach bar instead of the modular metrics bar, so this is false for
    // them.
    fun shouldUseModularMetricsBar(): Boolean = isOffProductWorkout().not()

    internal fun playVideo() {
        workoutExoPlayer.setPlayWhenReady(true)
    }

    internal fun pauseVideo() {
        workoutExoPlayer.setPlayWhenReady(false)
    }

    // Clamps the requested volume to 0..1 before applying it; for example, -0.2 becomes 0 and 1.5
    // becomes 1.
    override fun setVolume(volume: Float) {
        val value = when {
            volume < 0.0 -> 0.0f
            volume > 1.0 -> 1.0f
            else -> volume
        }
        setVideoPlayerVolume(value)
    }

    private fun startManualClock() {
        if (elapsedTime > 0) {
            //single long lived timer, dont start a new one
            return
        }
        // Ticks every second on io and is observed on the main thread. Ticks while the video is
        // not playing are dropped, so elapsedTime counts played seconds only.
        Observable.interval(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .filter { isVideoPlaying }
                .subscribeBy {
                    // Each increment runs the elapsedTime setter, which updates the tach model,
                    // appends a stream point, and may send the threshold event and save the
                    // summary.
                    elapsedTime += 1
                }
                .also { manualClockDisposable = it }
    }

    private fun resetManualClock() {
        manualClockDisposable?.dispose()
        manualClockDisposable = null
        // Assigning 0 goes through the setter as well, which lets the next startManualClock call
        // start a new timer.
        elapsedTime = 0
    }

    // An expired or missing reading returns 0. A fresh reading returns its bpm and is folded into
    // the running average on every call, so one reading can be counted several times.
    private fun getLastHeartRate(): Int {
        return lastHeartRateReading?.takeIf { it.isExpired.not() }?.bpm?.also {
            adjustRunningHRCalculations(it)
        } ?: 0
    }

    // The clock value in seconds. Every assignment, including those from reset and each
    // manual-clock tick, runs the side effects below in order: tach update, threshold tracking
    // with status, then the periodic summary save.
    var elapsedTime: Int = 0
        set(value) {
            field = value
            updateTachMetricViewModel(value)
            if (isNonProductWorkoutVideo && WorkoutDataUtil.isWorkoutDurationMetMinValidThreshold(value)) {
                // The setter runs on the main thread. Analytics tracking goes through
                // runOnUiThread, and LiveData updates go through postValue.
                runOnUiThread { trackWorkoutMetValidThreshold() }
                updateWorkoutSummaryStatus(WorkoutSummaryStatus.WORKOUT_IN_PROGRESS)
            }
            if (checkForUpdateWorkoutSummary(value)) {
                updateWorkoutSummary()
            }
        }

    private fun receiveHRData() {
        // Scans for a strap for 60 seconds. An error or completion clears the last reading, so
        // getLastHeartRate then reports 0.
        heartRatePeripheral.subscribeToBleHeartRateReadings(
                scanDurationSeconds = 60
        ).subscribeBy(
                onNext = {
                    lastHeartRateReading = it
                },
                onError = {
                    Timber.d("error: ${it.message}")
                    lastHeartRateReading = null
                }, onComplete = {
                    lastHeartRateReading = null
                }).addTo(compositeDisposable)
    }

    // Incremental mean: new average = bpm / n + (n - 1) / n * old average. For example, 120 then
    // 140 gives 120 and then 70 + 60 = 130.
    private fun adjustRunningHRCalculations(bpm: Int) {

        ++bleHRDataCount
        avgHRFromBle = ((1 / bleHRDataCount) * bpm) + (((bleHRDataCount - 1) / bleHRDataCount) * avgHRFromBle)

    }

    // Called before errors and configuration changes, so updateConfiguration and getVideoPosition
    // can restore the position and the paused state.
    fun saveProgress() {
        videoPosition = getVideoPosition()
        wasVideoPlaying = isVideoPlaying
    }

    fun configureMetricBarData() {
        initMetricBarConfiguration()
        initTachMetricViewModel()
    }

    // The tach container is hidden when the modular bar is used, when hideTach is set, or when a
    // landscape phone is connected to a machine whose modality cannot play adaptive videos. For
    // example, an off-product video always hides it.
    private fun initMetricBarConfiguration() {
        val productModality = getConnectedProductId()?.modality
        val supportsAdaptive = productModality != null && productModality.supportsAdaptiveVideos()
        val showTach =
            !(hideTach && shouldUseModularMetricsBar().not()
                    || shouldUseModularMetricsBar()
                    || context.isPhoneInLandscapeMode && !supportsAdaptive)
        val state = configureStateViews()
        val config = MetricBarConfiguration(isVisibleVideoTachContainer = showTach, workoutState = state)
        _metricBarConfiguration.postValue(config)
    }

    private fun initTachMetricViewModel() {
        // A tach model is made for off-product videos, and for workout videos when the screen is
        // not in portrait. In every other case the model is null.
        val shouldCreateTachModel = when {
            isOffProductWorkout() -> true
            isWorkoutVideo && context.isPortraitOrientation.not() -> true
            else -> false
        }
        var tachVM: TachMetricViewModel? = null
        if (shouldCreateTachModel) {
            tachVM = TachMetricViewModel(
                WorkoutProgramConfig(),
                context,
                isMetric,
                getConnectedProductId(),
                isWorkoutVideo,
                useCaloriesBurnRate,
                jrnyContentData
            )
        }
        // A null model clears the field, but nothing is posted, so tachMetric keeps whatever value
        // it already holds.
        updateTachMetricViewModel(tachMetricViewModel = tachVM)
    }

    // Sets the model and immediately pushes the current elapsed time and heart rate into it, which
    // also appends one stream point.
    fun updateTachMetricViewModel(tachMetricViewModel: TachMetricViewModel?) {
        setTachMetricViewModel(tachMetricViewModel)
        updateTachMetricViewModel(elapsedTime)
    }

    // Reads the heart rate first, which also updates the running average, then updates the model's
    // time and heart rate. The stream point is recorded even when no tach model exists.
    private fun updateTachMetricViewModel(elapsedTimeInSeconds: Int) {
        tachMetricViewModel?.apply {
            val heartRateInBpm = getLastHeartRate().toDouble()
            updateElapsedTime(elapsedTimeInSeconds)
            updateHeartRate(heartRateInBpm)
            updateStreamData(elapsedTimeInSeconds, heartRateInBpm)
        }
        setTachMetricViewModel(tachMetricViewModel)
    }

    private fun setTachMetricViewModel(tachMetricViewModel: TachMetricViewModel?) {
        this.tachMetricViewModel = tachMetricViewModel
        tachMetricViewModel?.let { _tachMetric.postValue(it) }
    }

    // One WorkoutStreamData is appended per call, so the final summary's stream holds one point
    // per clock tick plus one per explicit tach update.
    private fun updateStreamData(currentTime: Int, heartRateInBpm: Double) {
        streamDataList.add(
            WorkoutStreamData().apply {
                this.elapsedTime = currentTime.toDouble()
                this.heartRate = heartRateInBpm
            })
    }

    // Also registers the content with the volume mix manager. reset unregisters it unless the
    // video was an edu video.
    fun setJrnyContentData(contentData: JrnyContentData) {
        jrnyContentData = contentData
        volumeMixManager.setJrnyWorkoutContent(contentData)
    }

    fun setHideTachometerBar(hideTach: Boolean) {
        this.hideTach = hideTach
    }

    fun setStatePreviewVideo(isPreview: Boolean) {
        this.isPreview = isPreview
    }

    // True for workout videos on a console the app cannot start or stop. In that case the user
    // starts the video and the machine runs its own workout.
    fun shouldDisplayByodTreadmillOverlay(): Boolean = !canJrnyControlProductStartStop() && isWorkoutVideo

    private fun configureStateViews(): WorkoutState {
        return WorkoutState(
            isPreview = isPreview,
            isEduVideo = isEduVideo,
            shouldDisplayByodTreadmillOverlay = shouldDisplayByodTreadmillOverlay(),
            isWorkoutVideo = isWorkoutVideo,
            isOffProductWorkout = isOffProductWorkout(),
            shouldUseModularMetricsBar = shouldUseModularMetricsBar()
        )
    }

    // Posted so it can be called from any thread. setIsWorkoutVideo calls it so the button
    // reflects the current video type.
    fun configureBluetoothButton() {
        _bluetoothButtonParameters.postValue(TopMenuBarBluetoothParameters(
            isWorkoutVideo = isWorkoutVideo,
            isEduVideo = isEduVideo,
            isPreview = isPreview,
            isOffProductWorkout = isOffProductWorkout(),
            consoleDisablesConnection = consoleDisablesConnections
        ))
    }

    // Chooses the end state. A workout video on an uncontrollable console reports whether the
    // position reached the content length (for example 1800 s against 1,800,000 ms is complete).
    // An edu video always takes getEduVideoEndState's result.
    fun checkStateWorkoutVideoBeforeOpenVideoGallery() {
        var stateEndWorkout: WorkoutEndState = WorkoutEndState.Nothing
        if (isWorkoutVideo) {
            if (canJrnyControlProductStartStop().not()) {
                val complete = getElapsedSecondsOrZero() >=
                        TimeUnit.MILLISECONDS.toSeconds(workoutExoPlayer.getContentDuration())
                stateEndWorkout = WorkoutEndState.PassiveStopEndWorkout(complete)
            } else {
                stateEndWorkout = WorkoutEndState.VideoHasStopped(isEduVideo, isWorkoutVideo.not())
            }
        } else if (isEduVideo || isPreview) {
            stateEndWorkout = WorkoutEndState.ReshowPreview
        }
        stateEndWorkout = if (isEduVideo) getEduVideoEndState() else stateEndWorkout
        // Progress is saved before stop and release, because it reads the player's current
        // position.
        saveVideoProgressOnServer()
        workoutExoPlayer.stop()
        workoutExoPlayer.release()
        _stateEndWorkout.value = stateEndWorkout
        // Edu videos and uncontrollable consoles keep their state after leaving, and every other
        // case is reset.
        if (canJrnyControlProductStartStop() && !isEduVideo) {
            reset()
        }
    }

    // Ignored while an adaptive video is buffering, because the machine workout has already been
    // paused by the listener.
    fun handlePauseVideo() {
        val videoState = _stateVideoEvent.value
        if (videoState is VideoState.Loading && videoState.isAdaptive) {
            return
        } else {
            moveToPauseVideoState()
        }
    }

    private fun moveToPauseVideoState() {
        requestPauseVideo()
        // With the overlay shown, the Paused state is not posted, but the playing flag and summary
        // status still change.
        if (!shouldDisplayByodTreadmillOverlay()) changeVideoState(VideoState.Paused(isEduVideo))
        isVideoPlaying = false
        updateWorkoutSummaryStatus(WorkoutSummaryStatus.WORKOUT_PAUSED)
    }

    // A VideoHasStopped state carrying the content and entertainment list is returned only while a
    // machine is connected; otherwise Nothing.
    private fun getEduVideoEndState(): WorkoutEndState {
        return if (isMachineConnected()) {
            WorkoutEndState.VideoHasStopped(
                isEduVideo,
                isWorkoutVideo.not(),
                jrnyContentData,
                entertainmentSelectionList
            )
        } else WorkoutEndState.Nothing
    }

    // With the overlay shown, an unprepared player is first configured from the given uri, using
    // the local file or the cookie-authenticated HLS stream, and marked Prepared. Otherwise only
    // the Resumed state is posted.
    fun handleResumeWorkoutAndVideo(
        surface: StyledPlayerView? = null,
        isThirdParty: Boolean? = null,
        uri: Uri? = null,
        isLocalFile: Boolean? = null,
        cookie: String? = null,
    ) {
        if (shouldDisplayByodTreadmillOverlay()) {
            // Setup runs only when the player has not been initialized and the caller supplied a
            // surface and the looping flag. Calls from the player listener pass none of these, so
            // they skip it.
            if (!isVideoPrepared && surface != null && isThirdParty != null && !workoutExoPlayer.isInitialized()) {
                when {
                    isLocalFile == true && uri != null -> {
                        configureLocalFilePlayer(surface, uri, isThirdParty)
                    }

                    cookie != null && uri != null -> {
                        configureHttpPlayer(surface, uri, cookie, isThirdParty)
                    }
                }
                prepareCommonPlayer(surface, isThirdParty)
                _stateVideoEvent.value = VideoState.Prepared
            }
            requestResumeVideo()
        } else {
            changeVideoState(VideoState.Resumed(isEduVideo))
            requestResumeVideo()
        }
        // Set after requestResumeVideo, whose guard needs the old value; setting it first would
        // suppress the resume.
        isVideoPlaying = true
    }

    fun setIsEduVideo(value: Boolean) {
        isEduVideo = value
    }

    // Also refreshes the bluetooth button parameters, which include this flag.
    fun setIsWorkoutVideo(isWorkoutVideo: Boolean) {
        this.isWorkoutVideo = isWorkoutVideo
        configureBluetoothButton()
        configureSubtitleButton()
    }

    fun setProgramConfigValue(programConfig: WorkoutProgramConfig) {
        this.programConfig = programConfig
    }

    fun setVideoIdValue(videoId: String) {
        this.videoId = videoId
    }

    fun handleEntertainmentSelectionList(entertainmentSelectionList: List<EntertainmentSelection>) {
        this.entertainmentSelectionList = entertainmentSelectionList
    }

    // Pending machine commands, the manual clock and the subscriptions are stopped before the
    // player is released, so no late callback acts on a released player.
    override fun onCleared() {
        workoutAutoStopHandler.removeCallbacksAndMessages(null)
        manualClockDisposable?.dispose()
        compositeDisposable.clear()
        releaseVideoPlayer()
        reshowPreviewListener = null
        super.onCleared()
        stopTouchTimeHandler()
    }

    private fun trackWorkoutMetValidThreshold() {
        trackWorkoutEvent(
            JrnyAnalyticEvent.InWorkout.WorkoutValidThresholdMet(
                workoutSummaryId = workoutSummaryId,
                workoutName = workoutName,
                workoutModality = workoutMipModality.name,
                workoutDuration = workoutVideoDurationInSec,
                isRelatedToJrny = true,
                workoutContentType = workoutContentType.name,
                content = jrnyContentData?.toWorkoutContent(),

                // data below are not implemented yet
                null,
                elapsedTimeSec = elapsedTime,
                heartRate = avgHRFromBle.toDouble(),
                caloriesBurned = workoutCalories,
                speedMph = workoutAvgSpeed,
                distance = workoutDistance,
                incline = workoutAvgIncline,
                workoutPower = workoutAvgBurnRate,
                recommendationCategoryId = jrnyContentData?.recommendationCategoryId
            )
        )
    }

    fun setEndOfAnimationHideVideoOverlay() {
        _hidedVideOverlay.call()
    }

    // Each call cancels whatever is pending and schedules the hide again; for example, touches at
    // 0 s and 2 s hide the overlay at 5 s.
    fun callTimeHandlerHideVideoOverlay() {
        stopTouchTimeHandler()
        touchTimeHandler.postDelayed(runnableHideVideoOverlay, TIME_DELAY_HIDE_OVERLAY)
    }

    // Removes every pending callback on touchTimeHandler, including the hide-overlay runnable.
    fun stopTouchTimeHandler() {
        touchTimeHandler.removeCallbacksAndMessages(null)
    }

    fun saveReshowPreviewListenerLink(reshowPreviewListener: WeakReference<ReshowPreviewListener>?) {
        this.reshowPreviewListener = reshowPreviewListener
    }

    // Returns null when no content is set, or when the machine workout is inactive and the video
    // is not off-product. The !! below is reached only after the null check.
    override val activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?
        get() {
        return if (jrnyContentData == null || !isWorkoutActive() && !isNonProductWorkoutVideo) {
            null
        } else {
            ActiveWorkoutAnalyticSnapshot(
                workoutSummaryId = workoutSummaryId,
                workoutProductCategoryName = workoutMipModality.name,
                workoutDurationInSec = workoutVideoDurationInSec,
                workoutContent = jrnyContentData!!.toWorkoutContent(),
                null,
                workoutTotalElapsedTime = elapsedTime
            )
        }
    }

    fun selectSubtitle(track: SubtitleTrack) {
        workoutExoPlayer.selectSubtitle(track)
    }

    // Wrapped in runCatching, so a failure during stop or release is returned as a failed Result
    // instead of thrown. onCleared ignores the result.
    fun releaseVideoPlayer(): Result<Unit> = runCatching {
        videoSubtitleManager.disableRoundedSubtitles()
        workoutExoPlayer.stop()
        workoutExoPlayer.release()
    }

    fun configureSubtitleButton(){

    }

    companion object {
        /**
         * 3000 ms between the last touch and the start of the overlay-hide animation.
         */
        private val TIME_DELAY_HIDE_OVERLAY = TimeUnit.SECONDS.toMillis(3)
    }
}
