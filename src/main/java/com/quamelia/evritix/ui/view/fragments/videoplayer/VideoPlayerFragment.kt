/*
 * Hosts a StyledPlayerView for workout videos, previews, education videos and local files, and
 * drives its overlay, seek bar, metric bar and top menu bar. onCreate builds the fragment's flags
 * from the saved state or the arguments and pushes them into VideoPlayerViewModel. onViewCreated
 * wires the view model's LiveData and events to UI handlers. The player itself is configured only
 * after the video container's first layout pass. The view model then emits VideoState, navigation
 * and end-of-workout values that toggle shared flags such as isVideoPlaying, isOverlayVisible and
 * isWorkoutCompleted. Those flags decide overlay animations, seek-bar polling, orientation
 * requests and whether onDestroyView releases the player.
 */
package com.quamelia.evritix.ui.view.fragments.videoplayer

import android.content.Context
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.ui.TimeBar
import com.google.android.exoplayer2.upstream.HttpDataSource
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.EntertainmentSelection
import com.quamelia.evritix.data.enums.Theme
import com.quamelia.evritix.databinding.FragmentVideoPlayerBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.isPhoneInLandscapeMode
import com.quamelia.evritix.extensions.isPhoneLayout
import com.quamelia.evritix.extensions.isPortraitOrientation
import com.quamelia.evritix.extensions.onGlobalLayout
import com.quamelia.evritix.extensions.setThrottleClickListener
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.BluetoothErrorMessage
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.SubtitleState
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager
import com.quamelia.evritix.metrics.MetricType
import com.quamelia.evritix.receivers.PhoneOrientationSettingsObserver
import com.quamelia.evritix.ui.activeworkout.BaseWorkoutFragment
import com.quamelia.evritix.ui.activeworkout.utils.PreWorkoutEduListener
import com.quamelia.evritix.ui.contract.VideoPlayerContract
import com.quamelia.evritix.ui.contract.WorkoutVideoContract
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.TopMenuBarBluetoothParameters
import com.quamelia.evritix.ui.view.TopMenuBarConfigurator
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.music.WorkoutMusicPopup
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuPageAdapter
import com.quamelia.evritix.ui.view.fragments.WorkoutCompleteFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalClickListener
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.OnSettingsClickedListener
import com.quamelia.evritix.util.AnimationCompleteListener
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.ThrottleDelay
import com.quamelia.evritix.util.asWeakReference
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.handleIn
import com.quamelia.evritix.util.isQAorDevelopmentBuild
import com.quamelia.evritix.util.orDefault
import com.quamelia.evritix.util.runOnUiThread
import com.quamelia.evritix.viewmodel.MusicPlayerViewModel
import com.quamelia.evritix.viewmodel.RightDrawerSubtitleViewModel
import com.quamelia.evritix.viewmodel.TachMetricViewModel
import com.quamelia.evritix.viewmodel.videoplayer.VideoPlayerViewModel
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot
import kotlin.math.min
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Fragment that manages playing a video.
 */
class VideoPlayerFragment : BaseWorkoutFragment(), ModalView, VideoPlayerContract.View,
    ErrorModalClickListener {

    /**
     * Feeds the modular metric bar in configureMetricBar, and its nonBarMetrics stream decides
     * whether the tach container is shown.
     */
    @Inject
    lateinit var activeWorkoutMetricManager: ActiveWorkoutMetricsManager

    /**
     * One factory serves both the fragment-scoped view models and the activity-scoped subtitle
     * view model below.
     */
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * Needed for HTTP playback: when it is null, configurePlayer does nothing for a non-local
     * source. The local-file newInstance never sets it.
     */
    private var cookie: String? = null
    /**
     * Parsed with Uri.parse in configureVideoPlayer and resumeWorkoutAndVideo. A parse failure
     * there is only logged.
     */
    private var url: String? = null
    /**
     * Must be set before onCreate on a fresh start, because its presence then decides
     * isWorkoutVideo. It is cleared in onDestroy.
     */
    var workoutVideoView: WeakReference<WorkoutVideoContract.View>? = null
    private var jrnyContentData: JrnyContentData? = null
    private var videoId: String? = null
    /**
     * Also drives looping (loopVideo) in configurePlayer. The workout newInstance copies it into
     * HIDE_TACH as well.
     */
    private var isThirdParty = false
    private var workoutDifficulty: String? = null
    /**
     * Once true, onDestroyView stops and releases the player, and setOrientationOnCreate stops
     * requesting a sensor orientation. Every navigation or end path sets it.
     */
    var isWorkoutCompleted = false
    private var isEduVideo = false
    private var isLocalFile = false
    private var isPreviewVideo = false
    private var isOverlayVisible = false
    /**
     * On a phone, a restored true value skips attachView and makes configureVideoPlayer reuse the
     * view model's common player instead of building a new one.
     */
    private var isVideoPrepared = false
    /**
     * Gates hideVideoOverlay, the auto-hide timer and the seek-bar polling. Pause and resume
     * states and the navigation paths update it.
     */
    private var isVideoPlaying = false
    private var isPreWorkoutEduVideo = false
    private var previewHasEnded = false
    private var videoHasEnded = false
    /**
     * True only when onCreate received saved state. It is cleared at the end of onViewCreated, so
     * it describes only the first view built after recreation.
     */
    private var afterRotation: Boolean = false
    /**
     * Lets only the first resume of a preview or pre-workout edu video show the overlay. Every
     * later resume hides it instead.
     */
    private var previewFirstResume = true
    // Kept apart from BaseWorkoutFragment.isViewPaused, which super.onResume clears before this
    // class reads its own flag.
    private var isPlayerViewPaused = false
    /**
     * Records a gallery return that arrived while paused, so onResume can replay it once.
     */
    private var isGalleryReturnPending = false

    private var isWorkoutVideo = false

    /**
     * Restored from DEVICE_ORIENTATION in getSavedParameters; getInt returns 0 when the key is
     * absent.
     */
    private var savedOrientation = android.content.res.Configuration.ORIENTATION_PORTRAIT

    /**
     * Read only in onCreate, so it has to be assigned before the fragment is created.
     */
    var entertainmentSelectionList: List<EntertainmentSelection>? = null
    /**
     * Handed to the view model in onViewCreated and then nulled here, so afterwards the view model
     * holds the only link.
     */
    var reshowPreviewListener: WeakReference<ReshowPreviewListener>? = null
    var preWorkoutEduListener: PreWorkoutEduListener? = null
    /**
     * Re-posts itself through this field, so nulling the field in removeSeekBarCallbacks ends the
     * one-second loop.
     */
    private var seekBarRunnable: Runnable? = null
    /**
     * True between scrub start and stop, so the polling loop does not pull the thumb away from the
     * user's finger.
     */
    private var seeking = false
    /**
     * Points at whichever metric bar configureMetricBar picked, modular or plain, so show and hide
     * calls target the right view.
     */
    private var metricBar: WeakReference<View>? = null

    /**
     * Example: an unfinished workout video, not a preview or pre-workout edu video, whose view
     * model reports canJrnyControlProductStartStop true gives true, and
     * setOrientationOnVideoPrepared then requests FULL_SENSOR.
     */
    private val allowOrientationChangeOnVideoPrepared: Boolean
        get() =
            !isWorkoutCompleted && videoPlayerViewModel.canJrnyControlProductStartStop() &&
                !isPreviewVideo && !isPreWorkoutEduVideo

    internal val binding: FragmentVideoPlayerBinding by FragmentBindingDelegate<VideoPlayerFragment, FragmentVideoPlayerBinding> {
        FragmentVideoPlayerBinding.inflate(it.layoutInflater)
    }

    /**
     * The player view model is fragment-scoped, while the subtitle view model below is shared with
     * the activity so other screens see the same tracks and state.
     */
    internal val videoPlayerViewModel: VideoPlayerViewModel by viewModels { modelFactory }
    private val musicPlayerViewModel: MusicPlayerViewModel by viewModels { modelFactory }

    private val subtitleViewModel: RightDrawerSubtitleViewModel by activityViewModels { modelFactory }

    /**
     * Use this rather than assigning isPreviewVideo directly, so the field and the view model's
     * preview state never diverge.
     */
    private fun setPreviewVideo(value: Boolean) {
        isPreviewVideo = value
        videoPlayerViewModel.setStatePreviewVideo(isPreviewVideo)
    }

    /**
     * Same pairing as setPreviewVideo: the view model and the local isEduVideo flag are updated
     * together.
     */
    private fun setEduVideo(value: Boolean) {
        videoPlayerViewModel.setIsEduVideo(value)
        isEduVideo = value
    }

    /**
     * Looks only at the most recently added fragment of the activity. An error modal lower in the
     * list gives null.
     */
    private fun getErrorModalFragment(): ErrorModalFragment? {
        return baseActivity?.supportFragmentManager?.fragments?.last() as? ErrorModalFragment
    }

    private fun isErrorModalShown(): Boolean {
        return getErrorModalFragment() != null
    }

    /**
     * Every seek-bar tick is posted on this main-thread handler. removeSeekBarCallbacks clears all
     * of its messages at once.
     */
    private val seekbarHandler = Handler(Looper.getMainLooper())
    /**
     * Attached in onViewCreated and detached in onDestroyView. The radio popup and volume setup
     * read its items, so they must run after attach.
     */
    internal val topMenuBarConfigurator = TopMenuBarConfigurator()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding delegate inflates the layout, so onCreateView only returns the root of that
        // binding.
        return binding.root
    }

    /**
     * Created and registered in onViewCreated, unregistered in onDestroyView, so it lives exactly
     * as long as the view.
     */
    private var phoneOrientationSettingsObserver: PhoneOrientationSettingsObserver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        afterRotation = savedInstanceState != null
        // Saved state takes priority over the arguments. cookie, url and the playback flags are
        // read again later in getSavedParameters from onViewCreated.
        savedInstanceState?.run {
            isWorkoutCompleted = getBoolean(IS_WORKOUT_COMPLETED, false)
            setEduVideo(getBoolean(IS_EDU_VIDEO, false))
            isVideoPrepared = getBoolean(IS_VIDEO_PREPARED, false)
            isVideoPlaying = getBoolean(IS_VIDEO_PLAYING, false)
            setPreviewVideo(getBoolean(IS_PREVIEW, false))
            jrnyContentData = getParcelable(JRNY_CONTENT_DATA)
            videoId = getString(VIDEO_ID)
        } ?: run {
            arguments?.let { args ->
                args.getString(COOKIE)?.let { cookie = it }
                args.getString(URL)?.let { url = it }
                args.getParcelable<JrnyContentData>(JRNY_CONTENT_DATA)?.let {
                    jrnyContentData = it
                }
                args.getString(VIDEO_ID)?.let { videoId = it }
                args.getString(WORKOUT_DIFFICULTY)?.let { workoutDifficulty = it }
                setEduVideo(args.getBoolean(IS_EDU_VIDEO, false))
                // Only the argument path pushes the program config; the restore path does not set
                // it again.
                args.getParcelable<WorkoutProgramConfig>(WORKOUT_PROGRAM_CONFIG)?.let {
                    videoPlayerViewModel.setProgramConfigValue(it)
                }
                isLocalFile = args.getBoolean(IS_LOCAL_FILE, false)
                setPreviewVideo(args.getBoolean(IS_PREVIEW, false))
                isPreWorkoutEduVideo = args.getBoolean(IS_PRE_WORKOUT_EDU_VIDEO, false)
                // getBoolean defaults to false here, so the local-file instance, which never
                // writes HIDE_TACH, keeps the tach bar.
                val hideTach = args.getBoolean(HIDE_TACH)
                videoPlayerViewModel.setHideTachometerBar(hideTach)
                isThirdParty = args.getBoolean(IS_THIRD_PARTY, false)
            }
        }

        // Runs on both paths. It also marks the activity as running an off-product workout when
        // the content says so.
        jrnyContentData?.let { nonNullJrnyContentData ->
            videoPlayerViewModel.setJrnyContentData(nonNullJrnyContentData)
            baseActivity?.apply {
                isOffProductWorkout = nonNullJrnyContentData.isOffProductWorkout()
            }
        }
        videoId?.let { nonNullVideoId ->
            videoPlayerViewModel.setVideoIdValue(nonNullVideoId)
        }

        // A saved value wins, so a recreated fragment does not depend on workoutVideoView being
        // set again before onCreate.
        isWorkoutVideo = if (savedInstanceState?.containsKey(IS_WORKOUT_VIDEO) == true) {
            savedInstanceState.getBoolean(IS_WORKOUT_VIDEO)
        } else {
            workoutVideoView?.get() != null
        }
        videoPlayerViewModel.setIsWorkoutVideo(isWorkoutVideo)

        entertainmentSelectionList?.apply {
            videoPlayerViewModel.handleEntertainmentSelectionList(this)
        }

        // Re-attaches this fragment as listener of a modal that survived recreation, so its
        // primary button can re-apply orientation.
        getErrorModalFragment()?.listener = this

        setOrientationOnCreate(isErrorModalShown())
        hideSpinner()
    }

    /**
     * Acts only on phones, while added and with no error modal. A locked system rotation forces
     * portrait. A completed, non-workout or preview video leaves the orientation untouched. Any
     * other case allows FULL_SENSOR. Example: an active workout video with rotation unlocked gets
     * FULL_SENSOR.
     */
    private fun setOrientationOnCreate(isErrorScreenShown: Boolean) {
        if (isPhoneLayout() && isAdded && !isErrorScreenShown) {
            when {
                PhoneOrientationSettingsObserver.isOrientationLocked(requireContext()) ->
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                isWorkoutCompleted || !isWorkoutVideo || isPreviewVideo ->
                    Unit

                else ->
                    activity?.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
            }
        }
    }

    override fun errorModalPrimaryClicked(errorModalType: ErrorModalType?) {
        // Passes false because the modal is being dismissed, so the orientation rules apply again.
        setOrientationOnCreate(false)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Back stays disabled for as long as the fragment is attached. onDetach restores it.
        baseActivity?.setBackEnabled(false)
    }

    override fun onDetach() {
        // Back and the off-product flag are restored only when the phone is not in landscape.
        if (!context.isPhoneInLandscapeMode) {
            baseActivity?.setBackEnabled(true)
            baseActivity?.isOffProductWorkout = false
        }
        super.onDetach()
    }

    override fun isMusicAllowed(): Boolean = videoPlayerViewModel.isMusicAllowed()

    override fun onResume() {
        super.onResume()
        // super.onResume runs first. If a gallery return was requested while paused, it happens
        // here, once.
        if (isPlayerViewPaused) {
            isPlayerViewPaused = false
            if (isGalleryReturnPending) {
                isGalleryReturnPending = false
                returnToVideoGallery()
            }
        }

        // The volume indicator is set up on each resume and torn down in onPause, so it listens
        // only while the screen is in front.
        volumeIndicator?.setup()
    }

    override fun onPause() {
        volumeIndicator?.tearDown()
        super.onPause()
        // Set after super.onPause so that returnToVideoGallery, called from here on, defers its UI
        // work until onResume.
        isPlayerViewPaused = true
    }

    override fun onDestroyView() {
        // The player view is read up front, while the binding is still valid, before
        // super.onDestroyView runs.
        val videoPlayerView: StyledPlayerView = binding.videoPlayerView
        phoneOrientationSettingsObserver?.unregister()
        removeSeekBarCallbacks()
        topMenuBarConfigurator.detach()

        // The player is released only after the workout ended. Otherwise it stays with the view
        // model for the next view, for example after rotation. runCatching swallows any failure
        // during release.
        if (isWorkoutCompleted) {
            runCatching {
                videoPlayerView.player?.stop()
                videoPlayerView.player?.release()
                videoPlayerView.player = null
                videoPlayerViewModel.reset()
            }
        }

        super.onDestroyView()
    }

    override fun onDestroy() {
        // Closes the radio popup that configureRadioControlPopup created, then drops the parent
        // link.
        closeRadioPopup()
        workoutVideoView = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        phoneOrientationSettingsObserver = PhoneOrientationSettingsObserver(requireActivity())
        phoneOrientationSettingsObserver?.register()

        setupReshowPreviewListener()

        // Tells the parent workout view which player fragment belongs to it before any state
        // arrives.
        workoutVideoView?.get()?.videoFragmentHasAttached(this)

        videoPlayerViewModel.stateEndWorkout.observe(viewLifecycleOwner) { workoutState ->
            workoutState?.let { handleStateEndWorkout(it) }
        }

        videoPlayerViewModel.stateVideoEvent.observe(viewLifecycleOwner) { videoState ->
            videoState?.let { state ->
                handleVideoState(state)
            }
        }

        // Attaches the view model only on the first preparation and never in phone landscape, so a
        // restored prepared player is not attached twice.
        if (!context.isPhoneInLandscapeMode && !isVideoPrepared) videoPlayerViewModel.attachView()

        // Must run before the isVideoPrepared check below, which depends on the restored value.
        getSavedParameters(savedInstanceState)

        // On a phone, a video that was already prepared before recreation reports loaded to the
        // parent right away, with the afterRotation flag from onCreate.
        if (isPhoneLayout() && isVideoPrepared) {
            workoutVideoView?.get()?.videoHasLoaded(
                afterRotation,
                videoPlayerViewModel.isMachineConnected()
            )
        }

        // Attach comes before every other top-menu call, because those calls read the items it
        // finds under the root view.
        topMenuBarConfigurator.attach(rootView = binding.root, baseActivity = baseActivity)
        topMenuBarConfigurator.configureViewsByOrientation(context.isPortraitOrientation.not())
        configureTapHandlers()
        configureOverlay()
        topMenuBarConfigurator.soundItem?.let { configureVolumeIndicator(volumeIcon = it) }
        topMenuBarConfigurator.configureMusicItem(
            isRadioAllowed = videoPlayerViewModel.isMusicAllowed()
        )
        videoPlayerViewModel.configureMetricBarData()
        // Needs topMenuBarConfigurator.musicItem as its anchor, so it has to follow attach.
        configureRadioControlPopup()
        videoPlayerViewModel.checkIfMusicShouldStop()
        configureVideoPlayerDimensions()

        if (isWorkoutVideo) {
            // Bluetooth reconnect errors only matter for workout videos, so the observer is added
            // only for them.
            videoPlayerViewModel.bluetoothErrorStateWithWorkoutState.observe(viewLifecycleOwner) { errorMessage ->
                handleBluetoothErrorState(errorMessage)
            }
        }

        observeViewModel()
        hideSpinner()
        // A finished workout hides the whole overlay root on the new view.
        binding.rootVideoPlayerOverlay.isVisible = isWorkoutCompleted.not()
        afterRotation = false
    }

    private fun handleBluetoothErrorState(errorMessage: Pair<BluetoothErrorMessage?, Boolean>) {
        // Only CouldNotReconnect is acted on. The second value of the pair tells whether the
        // workout has already completed.
        when (errorMessage.first) {
            is BluetoothErrorMessage.CouldNotReconnect -> handleCouldNotReconnectState(errorMessage.second)
            else -> Unit
        }
    }

    private fun setupReshowPreviewListener() {
        reshowPreviewListener?.let { listener ->
            videoPlayerViewModel.saveReshowPreviewListenerLink(listener)
            reshowPreviewListener = null
        }
    }

    private fun handleCouldNotReconnectState(workoutCompleted: Boolean) {
        // A completed workout goes to the completion screen. Otherwise the modal container is
        // closed, but only once the video had been prepared.
        if (workoutCompleted) {
            handleNavigateToState(NavigateState.WORKOUT_COMPLETE)
        } else {
            if (videoPlayerViewModel.isVideoPrepared) {
                baseActivity?.closeFragmentModalContainerAsync()
            }
        }
    }

    private fun observeViewModel() {
        videoPlayerViewModel.apply {
            // Ties the view model's loading flag to the shared spinner counter with a transparent
            // theme.
            liveDataSpinnerCounter?.connectToMainLiveData(
                this.isLoading,
                Theme.TRANSPARENT
            )

            this.navigateToEvent.observe(viewLifecycleOwner) { navigateState ->
                navigateState?.let { handleNavigateToState(it) }
            }

            // EventObserver delivers each duration event once, so a restored view does not
            // re-apply an old seek-bar max.
            this.setSeekMaxBarEvent.observe(viewLifecycleOwner, EventObserver { data ->
                setSeekBarMax(
                    videoDuration = data.first,
                    progress = data.second
                )
            })

            this.videoPlayerErrorEvent.observe(viewLifecycleOwner, EventObserver { error ->
                displayVideoError(error)
            })

            this.metricBarConfiguration.observe(viewLifecycleOwner) { configurationMetricBar ->
                configurationMetricBar?.apply {
                    setMetricBarConfiguration(this)
                }
            }

            this.tachMetric.observe(viewLifecycleOwner) { tachMetricData ->
                tachMetricData?.apply {
                    updateMetricBar(tachMetricData)
                }
            }

            this.bluetoothButtonParameters.observe(viewLifecycleOwner) { bluetoothParameters ->
                bluetoothParameters?.let { configureBluetoothItem(it) }
            }

            // Completes the hide animation's bookkeeping, which the view model routes back here.
            this.hidedVideoOverlay.observe(viewLifecycleOwner) {
                handleEndOfAnimationHideVideoOverlay()
            }

            this.startAnimationHideVideoOverlay.observe(viewLifecycleOwner) {
                // Uses the slower 1000 ms hide, unlike the 100 ms default.
                hideVideoOverlay(DURATION_HIDE_OVERLAY)
            }

            // A null track list is passed on as empty.
            this.subtitleTrack.observe(viewLifecycleOwner) { tracks ->
                subtitleViewModel.setAvailableTracks(tracks.orEmpty())
            }

            collectSubtitleEvents()
        }
    }

    /**
     * Both collectors run in the view's lifecycle scope, so they are cancelled when the view is
     * destroyed.
     */
    private fun collectSubtitleEvents() = with(subtitleViewModel) {
        viewLifecycleOwner.lifecycleScope.launch {
            SubtitleStateObserver(this@with, this@VideoPlayerFragment).observe()
        }
        viewLifecycleOwner.lifecycleScope.launch {
            SubtitleTrackObserver(this@with, this@VideoPlayerFragment).observe()
        }
    }

    private fun handleVideoState(videoState: VideoState) {
        when (videoState) {
            is VideoState.Paused -> pauseVideo(videoState)
            // Passes the afterRotation field as it stands when the event arrives.
            VideoState.Prepared -> preparedVideo(afterRotation)
            is VideoState.Resumed -> resumeVideo(videoState)
            VideoState.Configuration -> configureVideoPlayerDimensions()
            is VideoState.Loading -> loadingVideo()
        }
    }

    private fun loadingVideo() {
        binding.apply {
            this.playPauseButton.hide()
            endButton.hide()
        }
    }

    private fun pauseVideo(videoState: VideoState.Paused) {
        // Stops the auto-hide timer so the overlay stays up while paused.
        videoPlayerViewModel.stopTouchTimeHandler()
        isVideoPlaying = false

        // In BYOD treadmill mode only the playing flag changes; the overlay and buttons are left
        // alone.
        if (videoPlayerViewModel.shouldDisplayByodTreadmillOverlay()) {
            return
        }

        if (!isOverlayVisible) {
            showVideoOverlay()
        }

        // Cancels any running fade-out and forces the overlay fully opaque, so a pause during a
        // hide animation still shows the controls.
        if (binding.playPauseButton.visibility == View.VISIBLE) {
            binding.videoPlayerOverlay.apply {
                animate().cancel()
                show()
                alpha = 1f
            }
        }

        binding.playPauseButton.setImageResource(R.drawable.ic_play_large)

        // The skip button is hidden while an edu video is paused; resumeVideo shows it again.
        if (videoState.isEduVideo) {
            binding.skipButton.hide(true)
        }
        binding.endButton.show()
        binding.playPauseButton.show()

        // Darkens the overlay background while paused. resumeVideo sets it back to black_0.
        binding.rootVideoPlayerOverlay.setBackgroundColor(
            ContextCompat.getColor(requireContext(), R.color.medium_blue_17)
        )
    }

    override fun pauseVideo() {
        isVideoPlaying = false
        // Only asks the view model to pause. The UI change comes back through a VideoState.Paused
        // event to pauseVideo(videoState).
        videoPlayerViewModel.handlePauseVideo()
    }

    private fun preparedVideo(afterRotation: Boolean) {
        this.isVideoPrepared = true
        // Reports loading to the parent together with the machine connection state, then
        // re-applies orientation.
        this.workoutVideoView?.get()?.videoHasLoaded(
            afterRotation,
            videoPlayerViewModel.isMachineConnected()
        )
        setOrientationOnVideoPrepared()
    }

    private fun setOrientationOnVideoPrepared() {
        // Unlike setOrientationOnCreate, this looks for the error modal itself and allows rotation
        // only through allowOrientationChangeOnVideoPrepared.
        if (isPhoneLayout() && isAdded && !isErrorModalShown()) {
            when {
                PhoneOrientationSettingsObserver.isOrientationLocked(requireContext()) ->
                    activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

                allowOrientationChangeOnVideoPrepared ->
                    activity?.requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR

                else ->
                    Unit
            }
        }
    }

    private fun resumeVideo(videoState: VideoState.Resumed) {
        isVideoPlaying = true

        // In BYOD treadmill mode only the playing flag changes; the overlay and buttons are left
        // alone.
        if (videoPlayerViewModel.shouldDisplayByodTreadmillOverlay()) {
            return
        }

        if (videoState.isEduVideo) {
            binding.skipButton.show()
        }

        // Example: the first resume of a preview shows the overlay and clears previewFirstResume.
        // The second resume takes the else branch and fades the overlay out in 100 ms.
        if ((isPreviewVideo || isPreWorkoutEduVideo) && previewFirstResume) {
            previewFirstResume = false
            showVideoOverlay()
        } else {
            hideVideoOverlay(DEFAULT_DURATION)
        }

        // The end button shows only while paused; resume hides it without removing it from layout.
        binding.endButton.hide(false)

        binding.playPauseButton.setImageResource(R.drawable.ic_pause_large)
        binding.rootVideoPlayerOverlay.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                R.color.black_0
            )
        )
    }

    override fun resumeWorkoutAndVideo() {
        isVideoPlaying = true
        // Any exception from Uri.parse or from the view model call is logged and swallowed; the
        // playing flag stays true.
        try {
            val uri = Uri.parse(url)
            videoPlayerViewModel.handleResumeWorkoutAndVideo(
                surface = binding.videoPlayerView,
                isThirdParty = isThirdParty,
                uri = uri,
                isLocalFile = isLocalFile,
                cookie = cookie
            )
        } catch (e: Exception) {
            Timber.e(e, "Invalid Url in Video Player")
        }
    }

    private fun configureVideoPlayerDimensions() {
        // Non-workout content without the timestamp tooltip is centred in the activity's
        // container, except in phone landscape.
        if (isWorkoutVideo.not() && jrnyContentData.isTimestampTooltipEnabled.not()) {
            if (!context.isPhoneInLandscapeMode) {
                baseActivity?.findViewById<FrameLayout>(R.id.fragment_video_player)?.apply {
                    layoutParams = (layoutParams as FrameLayout.LayoutParams)
                        .apply { gravity = Gravity.CENTER }
                }
            }
        } else {
            when {
                // Portrait: the top margin centres the video in the space left below up to three
                // metric-bar rows. Example: screen 2000 px, container 600 px, bar 100 px gives
                // remaining 2000 − 600 − 300 = 1100 and a margin of 550.
                context.isPortraitOrientation -> {
                    val heightMetricBar: Int = resources.getDimension(R.dimen.metric_bar_height)
                        .toInt()
                    val heightVideoContainer: Int =
                        resources.getDimension(R.dimen.workout_video_player_container_height)
                            .toInt()
                    val remainingHeight = resources.displayMetrics.heightPixels -
                        heightVideoContainer -
                        (MAX_LINES_METRIC_BAR * heightMetricBar)
                    val heightMetricBarToCenterVideo = remainingHeight / 2

                    baseActivity?.findViewById<FrameLayout>(R.id.fragment_video_player)?.apply {
                        layoutParams = (layoutParams as FrameLayout.LayoutParams)
                            .apply { topMargin = heightMetricBarToCenterVideo }
                    }
                }
                // Non-phone layouts with a visible tach bar set the vertical bias once the spacer
                // has laid out. Example: a height of 120 over a container of 600 gives a bias of
                // 0.2.
                context.isPhoneLayout.not() -> binding.videoPlayerTachMetricBar.root.apply {
                    if (isVisible) {
                        binding.videoPlayerMetricsSpacer.onGlobalLayout {
                            val heightMetricBar = height
                            val heightVideoContainer = binding.fragmentVideoPlayer.height
                            val constraintLayoutParams =
                                binding.fragmentVideoPlayer.layoutParams as ConstraintLayout.LayoutParams
                            val bias = heightMetricBar.toFloat() / heightVideoContainer.toFloat()
                            constraintLayoutParams.apply {
                                verticalBias = bias
                            }
                            binding.fragmentVideoPlayer.layoutParams = constraintLayoutParams
                        }
                    }
                }
            }
        }
    }

    /**
     * Closes the metrics settings menu first, whatever the state. States other than the two below
     * are ignored.
     */
    private fun handleNavigateToState(navigateState: NavigateState) {
        (baseActivity as? HomeActivity)?.closeMetricBarSettingsMenu()

        when (navigateState) {
            NavigateState.VIDEO_GALLERY -> returnToVideoGallery()
            NavigateState.WORKOUT_COMPLETE -> navigateToWorkoutComplete()
            else -> Unit
        }
    }

    override fun returnToVideoGallery() {
        // Marking the workout completed makes onDestroyView release the player later.
        isWorkoutCompleted = true
        videoHasEnded = true
        isVideoPrepared = false
        isVideoPlaying = false

        if (isPreviewVideo && previewHasEnded.not()) {
            previewHasEnded = true
        }

        // While paused, only the flags are set. The gallery return itself is replayed from
        // onResume.
        if (isPlayerViewPaused) {
            isGalleryReturnPending = true
            return
        }

        (baseActivity as? HomeActivity)?.closeMetricBarSettingsMenu()
        videoPlayerViewModel.stopTouchTimeHandler()
        // The overlay hide is posted to the UI thread.
        runOnUiThread {
            binding.videoPlayerOverlay.hide(false)
        }
        videoPlayerViewModel.checkStateWorkoutVideoBeforeOpenVideoGallery()
        (parentFragment as? WorkoutVideoFragment)?.setWorkoutUiStateVideoFinished()
            ?: run {
                baseActivity?.startOrientationHandler()
            }
    }

    /**
     * Sets the same completion flags as returnToVideoGallery, closes the modal container and shows
     * the completion screen without animation.
     */
    private fun navigateToWorkoutComplete() {
        isWorkoutCompleted = true
        videoHasEnded = true
        isVideoPrepared = false
        isVideoPlaying = false
        baseActivity?.startOrientationHandler()
        baseActivity?.closeFragmentModalContainer()

        runOnUiThread {
            baseActivity?.displayModalView(
                WorkoutCompleteFragment.newInstance(),
                "back_stack_tag_in_workout",
                AnimationType.NO_ANIMATION
            )
        }

        // The saved-later notice appears only when isNetworkAvailable returns false. A missing
        // activity gives null, which does not match.
        if (baseActivity?.isNetworkAvailable() == true.not()) {
            baseActivity?.displayAlertView(
                ErrorModalFragment.newInstance(
                    ErrorModalType.WORKOUT_SAVED_LATER_ERROR,
                    iconId = R.drawable.ic_saved
                ),
                null
            )
        }
    }

    /**
     * Closes the last VideoPlayerFragment in the activity's fragment list, which need not be this
     * instance.
     */
    private fun closeVideoPlayerFragment() {
        isWorkoutCompleted = true

        baseActivity?.supportFragmentManager?.fragments?.findLast { fragment ->
            fragment is VideoPlayerFragment
        }?.let { baseActivity?.closeFragment(it) }
    }

    private fun handleStateEndWorkout(stateEndWorkout: WorkoutEndState) {
        // Set first, so that whichever branch runs, the player is released when the view goes
        // away.
        isWorkoutCompleted = true

        when (stateEndWorkout) {
            WorkoutEndState.Nothing -> baseActivity?.closeFragmentModalContainerAsync()
            // The player fragment is closed before the preview is reshown through the listener the
            // view model keeps.
            WorkoutEndState.ReshowPreview -> {
                closeVideoPlayerFragment()
                videoPlayerViewModel.reshowPreviewListener?.get()?.reshowPreview()
            }
            is WorkoutEndState.PassiveStopEndWorkout -> {
                // A passive stop shows the BYOD treadmill instructions only when the video track
                // itself finished.
                if (stateEndWorkout.videoTrackCompleted) {
                    workoutVideoView?.get()?.displayEndOfWorkoutBYODTreadmillInstructions()
                }
            }
            is WorkoutEndState.VideoHasStopped -> {
                handleVideoHasStoppedState(stateEndWorkout)
            }
        }
    }

    private fun handleVideoHasStoppedState(stateEndWorkout: WorkoutEndState.VideoHasStopped) {
        // Closing the container and notifying the listeners are independent steps, so both may
        // happen for one state.
        if (stateEndWorkout.isCloseFragment) {
            baseActivity?.closeFragmentModalContainerAsync()
        }
        // An edu video hands everything needed to start the workout to preWorkoutEduListener, and
        // only when content data is present. Other videos just notify the parent view.
        if (stateEndWorkout.isEduVideo) {
            stateEndWorkout.jrnyContentData?.let { jrnyContentData ->
                preWorkoutEduListener?.videoHasStopped(
                    jrnyContentData = jrnyContentData,
                    reshowPreviewListener = videoPlayerViewModel.reshowPreviewListener?.get(),
                    entertainmentSelectionList = stateEndWorkout.entertainmentSelectionList,
                    cookie = cookie,
                    workoutDifficulty = workoutDifficulty,
                    productId = videoPlayerViewModel.connectedMachine
                )
            }
        } else {
            workoutVideoView?.get()?.videoHasStopped()
        }
    }

    /**
     * Restores the values onCreate did not read back, such as cookie, url, the local-file and
     * third-party flags, and re-applies some it did read.
     */
    private fun getSavedParameters(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            savedInstanceState.run {
                getString(COOKIE)?.let { cookie = it }
                getString(URL)?.let { url = it }
                isVideoPrepared = getBoolean(IS_VIDEO_PREPARED, false)
                getString(WORKOUT_DIFFICULTY)?.let { workoutDifficulty = it }
                isVideoPlaying = getBoolean(IS_VIDEO_PLAYING, false)
                savedOrientation = getInt(DEVICE_ORIENTATION)
                setEduVideo(getBoolean(IS_EDU_VIDEO))
                setPreviewVideo(getBoolean(IS_PREVIEW))
                isPreWorkoutEduVideo = getBoolean(IS_PRE_WORKOUT_EDU_VIDEO)
                isLocalFile = getBoolean(IS_LOCAL_FILE, false)
                isThirdParty = getBoolean(IS_THIRD_PARTY, false)
            }
        }
    }

    /**
     * A non-null metrics model is bound and hides the interval layout. A null one shows the
     * interval layout instead.
     */
    private fun updateMetricBar(tachMetricViewModel: TachMetricViewModel?) {
        var isVisible = false
        tachMetricViewModel?.let {
            binding.tachMetricBar = it
            binding.videoPlayerTachMetricBar.intervalLayout.hide()
            isVisible = true
        }
        if (isVisible.not()) {
            binding.videoPlayerTachMetricBar.intervalLayout.show()
        }
    }

    // region Metrics

    private fun openMetricsSettingsMenu() {
        (activity as? HomeActivity)?.openMetricBarSettingsMenu(
            tab = MetricsSettingsMenuPageAdapter.TabType.METRICS,
            childFragmentManager = childFragmentManager
        )
    }

    // endregion

    override fun onSaveInstanceState(outState: Bundle) {
        // The keys saved here are read back in two places: onCreate and getSavedParameters.
        super.onSaveInstanceState(outState)
        outState.apply {
            putString(COOKIE, cookie)
            putString(URL, url)
            putBoolean(IS_THIRD_PARTY, isThirdParty)
            putString(WORKOUT_DIFFICULTY, workoutDifficulty)
            // Saves the orientation at save time, which getSavedParameters puts into
            // savedOrientation.
            putInt(DEVICE_ORIENTATION, resources.configuration.orientation)
            putBoolean(IS_WORKOUT_COMPLETED, isWorkoutCompleted)
            putBoolean(IS_EDU_VIDEO, isEduVideo)
            putBoolean(IS_PREVIEW, isPreviewVideo)
            putBoolean(IS_PRE_WORKOUT_EDU_VIDEO, isPreWorkoutEduVideo)
            putBoolean(IS_VIDEO_PREPARED, isVideoPrepared)
            putBoolean(IS_VIDEO_PLAYING, isVideoPlaying)
            putParcelable(JRNY_CONTENT_DATA, jrnyContentData)
            putString(VIDEO_ID, videoId)
            putBoolean(IS_WORKOUT_VIDEO, isWorkoutVideo)
        }

        // The view model stores the playback position so a rebuilt player can continue from it.
        videoPlayerViewModel.saveProgress()
    }

    private fun setSeekBarMax(videoDuration: Int, progress: Int?) {
        // The work waits for the seek bar's layout and is skipped when the fragment is no longer
        // resumed by then.
        if (isAdded) {
            binding.videoPlayerSeekBar.onGlobalLayout {
                if (!isResumed) {
                    return@onGlobalLayout
                }

                val startProgress = progress.orDefault(0).toLong()
                // A preview's seek bar always spans 30000 ms. Example: a 600000 ms video shown as
                // a preview gets duration 30000.
                val duration =
                    if (isPreviewVideo) PREVIEW_VIDEO_DURATION else videoDuration.toLong()

                binding.videoPlayerSeekBar.apply {
                    this.progress = startProgress
                    this.duration = duration
                }

                // The runnable holds the seek bar only weakly, so a pending tick does not keep a
                // destroyed view alive.
                val videoPlayerSeekBarRef = binding.videoPlayerSeekBar.asWeakReference()
                // Stops any earlier loop first, so only one polling runnable runs at a time.
                removeSeekBarCallbacks()
                seekBarRunnable = Runnable {
                    val seekBar = videoPlayerSeekBarRef.get()
                    // Updates only while playing, with the view alive and no scrub in progress.
                    // The loop still re-posts itself every second either way.
                    if (isVideoPlaying && seekBar != null && !seeking) {
                        val videoPosition = videoPlayerViewModel.getVideoPosition()
                        if (seekBar.progress != videoPosition.toLong()) {
                            seekBar.progress = videoPosition.toLong()
                        }
                        // Ends a preview on the first tick at or past 30 seconds, for example a
                        // position of 30012 ms, by stopping music and returning to the gallery.
                        if (isPreviewVideo && videoPosition >= PREVIEW_VIDEO_DURATION) {
                            previewHasEnded = true
                            stopMusic()
                            returnToVideoGallery()
                        }
                    }
                    // Re-posts through the field, so after removeSeekBarCallbacks has nulled it no
                    // further tick is queued.
                    seekBarRunnable?.let { seekbarHandler.postDelayed(it, SEEKBAR_UPDATE_DELAY) }
                }
                // The first tick runs at once; later ones follow every SEEKBAR_UPDATE_DELAY.
                baseActivity?.runOnUiThread(seekBarRunnable)
            }
        }
    }

    private fun removeSeekBarCallbacks() {
        // Passing null removes every callback and message on this handler, not only the current
        // runnable.
        seekbarHandler.removeCallbacksAndMessages(null)
        seekBarRunnable = null
    }

    // region MetricBar

    private fun setMetricBarConfiguration(configurationMetricBar: MetricBarConfiguration) {
        // Both bars are removed first. configureMetricBar then picks one, and its show and hide
        // calls act only on that choice.
        binding.modularVideoPlayerTachMetricBar?.hide(shouldRemove = true)
        binding.videoPlayerTachMetricBar.root.hide(shouldRemove = true)
        configureMetricBar(stateWorkout = configurationMetricBar.workoutState)
        binding.videoPlayerWorkoutVideoTachContainer.isVisible =
            configurationMetricBar.isVisibleVideoTachContainer
    }

    private fun configureMetricBar(stateWorkout: WorkoutState) {
        // Picks the bar view before any show or hide below, because those act through metricBar.
        configureMetricBar(shouldUseModularMetricsBar = stateWorkout.shouldUseModularMetricsBar)

        // Off-product workouts and workout videos show the chosen bar. A preview or edu video
        // hides it again below.
        if (stateWorkout.isOffProductWorkout || stateWorkout.isWorkoutVideo) {
            metricBar?.get()?.show()
        }

        // Previews just hide the bar. Otherwise edu videos show the overlay and skip button, BYOD
        // mode removes the play and seek controls, and workout videos lock the seek bar.
        if (stateWorkout.isPreview) {
            metricBar?.get()?.hide(false)
        } else {
            if (stateWorkout.isEduVideo) {
                showVideoOverlay()
                binding.skipButton.show()
                metricBar?.get()?.hide(false)
            }
            if (videoPlayerViewModel.shouldDisplayByodTreadmillOverlay()) {
                binding.playPauseButton.hide(true)
                binding.videoPlayerSeekBar.hide(true)
            }

            if (stateWorkout.isWorkoutVideo) {
                binding.videoPlayerSeekBar.isDraggingEnabled = false
            }
        }
    }

    private fun configureMetricBar(shouldUseModularMetricsBar: Boolean) {
        // The modular bar is nullable in the binding, so it can be null in a layout without it;
        // metricBar then holds null and later show or hide calls do nothing.
        val newMetricBar: View? = if (shouldUseModularMetricsBar) {
            binding.modularVideoPlayerTachMetricBar
                ?.also { metricBarContainer ->
                    if (isPortraitLayout().not()) {
                        metricBarContainer.setOnSettingsClickedListener(object : OnSettingsClickedListener {
                            override fun onSettingsClicked() = openMetricsSettingsMenu()
                        })
                        metricBarContainer.setMetricManager(activeWorkoutMetricManager)
                    }
                }
        } else {
            binding.videoPlayerTachMetricBar.root
        }

        metricBar = WeakReference(newMetricBar)

        // The tach container follows LARGE_BURN_RATE_TACH in nonBarMetrics, which can override the
        // visibility set in setMetricBarConfiguration whenever the stream emits.
        activeWorkoutMetricManager.nonBarMetrics.observe(viewLifecycleOwner) {
            val hasTach = it.any { it.metricType == MetricType.LARGE_BURN_RATE_TACH }
            binding.videoPlayerWorkoutVideoTachContainer.isVisible = hasTach
        }
    }

    // endregion

    /**
     * Configure the video player of this fragment.
     */
    private fun configureVideoPlayer() {
        try {
            val uri = Uri.parse(url)
            // A phone with an already prepared player reattaches the view model's common player.
            // Every other case, including any non-phone layout, builds the player from the uri.
            if (isPhoneLayout()) {
                if (isVideoPrepared) {
                    videoPlayerViewModel.prepareCommonPlayer(
                        surface = binding.videoPlayerView,
                        isThirdParty = isThirdParty
                    )
                } else {
                    configurePlayer(uri)
                }
            } else {
                configurePlayer(uri)
            }
        } catch (e: Exception) {
            Timber.e(e, "Invalid Url in Video Player")
        }
    }

    private fun configurePlayer(uri: Uri) {
        // Local files never need the cookie. Remote sources are configured only with a cookie, and
        // both loop only for third-party content.
        if (isLocalFile) {
            videoPlayerViewModel.configureLocalFilePlayer(
                surface = binding.videoPlayerView,
                uri = uri,
                loopVideo = isThirdParty
            )
        } else {
            cookie?.let {
                videoPlayerViewModel.configureHttpPlayer(
                    surface = binding.videoPlayerView,
                    uri = uri,
                    cookie = it,
                    loopVideo = isThirdParty
                )
            }
        }
    }

    override fun onNetworkConnectionChangedFragment(mipNetworkStatus: MipNetworkStatus) {
        // Only ONLINE counts as connected. Any other status is treated as a loss.
        val connected = mipNetworkStatus == MipNetworkStatus.ONLINE
        if (connected) {
            // The connection-lost modal is dismissed only when the view model reports that it
            // resumed playback.
            if (videoPlayerViewModel.networkConnectedResumeVideo(forceRetry = false)) {
                baseActivity?.dismissConnectionLostErrorModalIfShowing()
            }
        } else {
            // The modal is shown only while a workout is active, and at most once per fragment.
            if (videoPlayerViewModel.isWorkoutActive()) {
                showConnectionLostErrorModal(
                    onlyOnceForThisFragment = true,
                    isVideo = true,
                    isWorkout = isWorkoutVideo
                )
            }
        }

        // The radio popup hears about every change, whichever branch ran.
        radioControlPopup?.networkConnectionChanged(connected)
    }

    /**
     * Shows the connection lost modal for network playback errors,
     * otherwise reports the error to the workout view or shows an error modal.
     */
    private fun displayVideoError(error: PlaybackException) {
        // HTTP data-source failures while offline show the connection-lost modal. While online
        // they force a retry instead.
        if (error.cause is HttpDataSource.HttpDataSourceException) {
            if (baseActivity?.isNetworkAvailable() == false) {
                if (isWorkoutVideo) {
                    hideSpinner()
                }
                showConnectionLostErrorModal(
                    onlyOnceForThisFragment = true,
                    isVideo = true,
                    isWorkout = isWorkoutVideo
                )
            } else {
                videoPlayerViewModel.networkConnectedResumeVideo(forceRetry = true)
            }
        } else {
            // Other playback errors go to the parent workout view. Without one, a generic modal is
            // shown, carrying the raw message only in QA or development builds.
            if (isWorkoutVideo) {
                workoutVideoView?.get()?.videoHasError(error)
            } else {
                val message = if (isQAorDevelopmentBuild()) {
                    error.localizedMessage
                } else {
                    getString(R.string.generic_modal_error_message)
                }

                val modal = ErrorModalFragment.newInstance(
                    title = getString(R.string.generic_error_title),
                    message = message!!,
                    primaryButton = getString(R.string.error_generic_ok)
                )

                // The modal container is closed before the alert is shown.
                baseActivity?.closeFragmentModalContainer()
                baseActivity?.apply { displayAlertView(modal) }
            }
        }
    }

    // region Radio Control Popup

    private fun configureRadioControlPopup() {
        radioControlPopup =
            WorkoutMusicPopup(
                fragment = this,
                anchorView = topMenuBarConfigurator.musicItem,
                musicPlayerViewModel = musicPlayerViewModel
            )
    }

    // endregion

    // region Click handlers

    private fun configureTapHandlers() {
        // The inner handler also triggers player configuration, so both run once per view.
        configureInnerTapHandler()
        configureOuterTapHandler()
    }

    private fun configureOverlay() {
        // In BYOD treadmill mode the play, skip and end buttons get no listeners, but the seek bar
        // is still configured.
        if (!videoPlayerViewModel.shouldDisplayByodTreadmillOverlay()) {
            binding.playPauseButton.setOnClickListener { onToggleWorkoutStateFromUI() }
            binding.skipButton.setOnClickListener { returnToVideoGallery() }
            binding.endButton.setOnClickListener {
                // Disabled before ending, so repeated taps cannot end the workout twice.
                disableEndButton()
                videoPlayerViewModel.onWorkoutEnd()
                if (isPreviewVideo) stopMusic()
            }
        }
        configureSeekBar()
    }

    private fun onToggleWorkoutStateFromUI() {
        videoPlayerViewModel.togglePauseResumeVideo()
        // The view model's isVideoPlaying is read after the toggle, so the parent gets the new
        // state.
        workoutVideoView?.get()?.videoHasPausedOrResume(videoPlayerViewModel.isVideoPlaying)
    }

    private fun configureSeekBar() {
        // Workout videos cannot be scrubbed. Every other video gets a scrub listener.
        if (isWorkoutVideo) {
            binding.videoPlayerSeekBar.isDraggingEnabled = false
        } else {
            setOnSeekBarChangeListener()
        }

        jrnyContentData?.let { content ->
            val timestampTooltipEnabled = content.isTimestampTooltipEnabled
            binding.videoPlayerSeekBar.isTimestampTooltipEnabled = timestampTooltipEnabled
            if (timestampTooltipEnabled) {
                // Buffering is shown only when the timestamp tooltip is enabled.
                binding.videoPlayerSeekBar.enableBuffering(binding.videoPlayerView)
            }
        }
    }

    /**
     * True only for non-null whole-body content that is not a preview. Null content gives false.
     */
    private val JrnyContentData?.isTimestampTooltipEnabled: Boolean
        get() = this?.isWholeBody() == true && isPreviewVideo.not()

    private fun setOnSeekBarChangeListener() {
        binding.videoPlayerSeekBar.setOnScrubListener(object : TimeBar.OnScrubListener {
            override fun onScrubStart(timeBar: TimeBar, position: Long) {
                seeking = true
                updateTouchTimeHandler()
            }

            override fun onScrubMove(timeBar: TimeBar, position: Long) =
                updateTouchTimeHandler()

            // The seek happens on stop, including a cancelled scrub, and the polling loop resumes
            // afterwards.
            override fun onScrubStop(timeBar: TimeBar, position: Long, canceled: Boolean) {
                updateTouchTimeHandler()
                videoPlayerViewModel.seekVideo(position = position.toInt())
                seeking = false
            }
        })
    }

    private fun configureOuterTapHandler() {
        // Throttled. A visible overlay hides while playing and is shown again while paused; a
        // hidden overlay is always shown.
        binding.outerGestureView.setThrottleClickListener(throttleDelay = ThrottleDelay.SHORT) {
            if (isOverlayVisible) {
                if (isVideoPlaying) hideVideoOverlay() else showVideoOverlay()
            } else {
                showVideoOverlay()
            }
        }
    }

    private fun configureInnerTapHandler() {
        // Runs once the video container has a size, because both the gesture circle and the player
        // set-up depend on the laid-out view.
        binding.fragmentVideoPlayer.onGlobalLayout {
            // Keep the tach container above the metric bar and the seek bar.
            if (!videoPlayerViewModel.shouldUseModularMetricsBar()) {
                (binding.videoPlayerWorkoutVideoTachContainer.layoutParams as ConstraintLayout.LayoutParams).apply {
                    val heightTachMetricBar = binding.videoPlayerTachMetricBar.root.height
                    val heightSeekBar = binding.videoPlayerSeekBar.height
                    context?.resources?.let { resources ->
                        val heightSeekbarProgress = resources.getDimension(
                            R.dimen.video_player_seekbar_inner_progress_height
                        ).toInt()
                        // Reduces to tach bar height plus the progress line height. Example: bar
                        // 100, seek bar 40, progress 8 gives 100 + 40 − 32 = 108.
                        bottomMargin = heightTachMetricBar + heightSeekBar - (
                            heightSeekBar - heightSeekbarProgress
                            )
                        binding.videoPlayerWorkoutVideoTachContainer.layoutParams = this
                    }
                }
            }

            binding.innerGestureView.apply {
                layoutParams.apply {
                    // The inner tap circle is a square of 60% of the container's shorter side.
                    // Example: 1080×608 gives 364×364.
                    val min: Int =
                        min(binding.fragmentVideoPlayer.height, binding.fragmentVideoPlayer.width)
                    val scale = 0.6
                    width = (min * scale).toInt()
                    height = width
                }.run {
                    layoutParams = this
                }

                invalidate()

                if (!videoPlayerViewModel.shouldDisplayByodTreadmillOverlay()) {
                    setOnTouchListener { _, event ->
                        if (event.action == MotionEvent.ACTION_DOWN) {
                            onInnerCircleTap()
                        }
                        // Returns false, so the touch still reaches the views underneath.
                        false
                    }
                }
            }

            configureVideoPlayer()
        }
    }

    private fun onInnerCircleTap() {
        // A tap on the circle only ever shows the overlay, and hides the circle while it does.
        if (!isOverlayVisible) {
            binding.innerGestureView.visibility = View.INVISIBLE
            showVideoOverlay()
        }
    }

    fun showVideoOverlay() {
        // In BYOD treadmill mode the overlay is never shown here.
        if (!videoPlayerViewModel.shouldDisplayByodTreadmillOverlay()) {
            if (isAdded) {
                binding.apply {
                    videoPlayerOverlay.visibility = View.VISIBLE
                    videoPlayerOverlay.animate().apply {
                        alpha(1f)
                        duration = DEFAULT_DURATION
                        setListener(
                            AnimationCompleteListener {
                                // isOverlayVisible becomes true only when the fade-in finishes,
                                // not when it starts.
                                isOverlayVisible = true

                                innerGestureView.visibility = View.INVISIBLE
                                if (playPauseButton.visibility != View.VISIBLE) {
                                    playPauseButton.show()
                                }
                                // Restarts the auto-hide timer once visible, which only runs while
                                // the video plays.
                                updateTouchTimeHandler()
                            }
                        )
                        handleIn(animationRegistry)
                    }.start()
                }
            }
        }
    }

    private fun hideVideoOverlay(duration: Long = DEFAULT_DURATION) {
        if (!videoPlayerViewModel.shouldDisplayByodTreadmillOverlay()) {
            // Fades out only while playing, so a paused video keeps its controls on screen.
            if (isAdded && isVideoPlaying) {
                binding.videoPlayerOverlay.animate().apply {
                    alpha(0f)
                    setDuration(duration)
                    setListener(
                        AnimationCompleteListener {
                            // The visibility change goes through the view model, which emits
                            // hidedVideoOverlay to trigger handleEndOfAnimationHideVideoOverlay.
                            videoPlayerViewModel.setEndOfAnimationHideVideoOverlay()
                        }
                    )
                    handleIn(animationRegistry)
                }.start()
            }
        }
    }

    fun handleEndOfAnimationHideVideoOverlay() {
        binding.apply {
            // Ends the hide: the overlay turns invisible, the tap circle returns and the button
            // icon matches the playing flag.
            isOverlayVisible = false
            videoPlayerOverlay.visibility = View.INVISIBLE
            innerGestureView.visibility = View.VISIBLE

            if (isVideoPlaying) {
                playPauseButton.setImageResource(R.drawable.ic_pause_large)
            } else {
                playPauseButton.setImageResource(R.drawable.ic_play_large)
            }
        }
    }

    private fun updateTouchTimeHandler() {
        // Each touch restarts the view model's auto-hide timer, but only while the video plays.
        if (isVideoPlaying) {
            videoPlayerViewModel.callTimeHandlerHideVideoOverlay()
        }
    }
    // endregion

    override fun updateMetrics(metricsViewModel: TachMetricViewModel) {
        // Metrics pushed from outside go through the view model, which emits them on tachMetric.
        videoPlayerViewModel.updateTachMetricViewModel(metricsViewModel)
    }

    private fun disableEndButton() {
        binding.endButton.isEnabled = false
    }

    private fun stopMusic() {
        musicPlayerViewModel.stopMusic()
    }

    // region TopMenuBar

    override fun configureVolumeIndicator(volumeIcon: ImageView, withSubtitle: Boolean) {
        super.configureVolumeIndicator(volumeIcon, withSubtitle)
        // Uses the icon chosen by the base volume indicator, or 0 when there is none.
        topMenuBarConfigurator.configureSoundItem(
            volumeIcon = volumeIndicator?.volumeViewModel?.volumeIcon ?: 0
        )
    }

    override fun configureBluetoothButton(
        bluetoothIconView: View,
        shouldHideBluetooth: Boolean,
        withSubtitle: Boolean
    ) {
        super.configureBluetoothButton(bluetoothIconView, shouldHideBluetooth, withSubtitle)
        // The base class configures the icon, and the view model emits parameters observed by
        // configureBluetoothItem.
        videoPlayerViewModel.configureBluetoothButton()
    }

    override fun configureSubtitleButton(
        subtitleIconView: ImageView,
        subtitleState: SubtitleState
    ) {
        super.configureSubtitleButton(subtitleIconView, subtitleState)
        videoPlayerViewModel.configureSubtitleButton()
    }

    private fun configureBluetoothItem(bluetoothParameters: TopMenuBarBluetoothParameters) {
        topMenuBarConfigurator.configureBluetoothItem(parameters = bluetoothParameters)
    }

    // endregion

    fun stopPlayMusic() {
        // Goes through the player view model, unlike the private stopMusic, which calls the music
        // player view model.
        videoPlayerViewModel.stopMusic()
    }

    override fun stopWorkoutFromMockButton() {
        videoPlayerViewModel.onWorkoutEnd()
    }

    /**
     * Prefers the parent workout view's snapshot and falls back to the view model's.
     */
    override val activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?
        get() = workoutVideoView?.get()?.activeWorkoutSnapshot
            ?: videoPlayerViewModel.activeWorkoutSnapshot

    override fun seekToPosition(position: Int) {
        // Passes true as the second argument of seekVideo, unlike the scrub path.
        videoPlayerViewModel.seekVideo(position, true)
    }

    override fun releasePlayer() {
        // Subtitle state is reset before the player is released.
        subtitleViewModel.resetState()
        videoPlayerViewModel.releaseVideoPlayer()
    }

    companion object {
        /**
         * Public so other classes can use the same content-data key.
         */
        const val JRNY_CONTENT_DATA = "jrny_content_data"

        private const val IS_WORKOUT_COMPLETED = "is_workout_completed"
        private const val IS_EDU_VIDEO = "is_edu_video"
        private const val DEVICE_ORIENTATION = "device_orientation"
        private const val COOKIE = "cookie"
        private const val URL = "url"
        private const val IS_THIRD_PARTY = "is_third_party"
        private const val IS_VIDEO_PREPARED = "is_video_prepared"
        private const val IS_VIDEO_PLAYING = "is_video_playing"
        private const val WORKOUT_DIFFICULTY = "workout_difficulty"
        private const val IS_PREVIEW = "is_preview"
        private const val IS_PRE_WORKOUT_EDU_VIDEO = "is_pre_workout_edu_video"
        private const val IS_LOCAL_FILE = "local_video_file"
        private const val WORKOUT_PROGRAM_CONFIG = "workout_program_config"
        private const val VIDEO_ID = "video_id"
        private const val HIDE_TACH = "hide_tach"

        // Maximum number of metric bar rows
        private const val MAX_LINES_METRIC_BAR = 3

        /**
         * 100 ms for the default overlay fades.
         */
        private val DEFAULT_DURATION = TimeUnit.MILLISECONDS.toMillis(100)
        /**
         * 30000 ms: both the preview seek-bar length and the position that ends a preview.
         */
        val PREVIEW_VIDEO_DURATION = TimeUnit.SECONDS.toMillis(30)
        /**
         * 1000 ms between seek-bar ticks.
         */
        private val SEEKBAR_UPDATE_DELAY = TimeUnit.SECONDS.toMillis(1)
        /**
         * 1000 ms fade used by the view model's hide-overlay event.
         */
        private val DURATION_HIDE_OVERLAY = TimeUnit.SECONDS.toMillis(1)
        private const val IS_WORKOUT_VIDEO = "is_workout_video"

        /**
         * Create a new instance for workout video tracks.
         */
        fun newInstance(
            cookie: String,
            url: String,
            isPreview: Boolean,
            videoId: String?,
            isThirdParty: Boolean,
            workoutDifficulty: String?,
            jrnyContentData: JrnyContentData?,
            programConfig: WorkoutProgramConfig?,
            isEduVideo: Boolean = false,
            isPreWorkoutEduVideo: Boolean = false
        ): VideoPlayerFragment {
            val videoPlayerFragment = VideoPlayerFragment()
            // HIDE_TACH copies isThirdParty. videoId and programConfig are written only when
            // non-null, and IS_LOCAL_FILE is never set, so it reads as false.
            videoPlayerFragment.arguments = Bundle().apply {
                putString(COOKIE, cookie)
                putString(URL, url)
                putBoolean(IS_PREVIEW, isPreview)
                putBoolean(HIDE_TACH, isThirdParty)
                putBoolean(IS_THIRD_PARTY, isThirdParty)
                putString(WORKOUT_DIFFICULTY, workoutDifficulty)
                putParcelable(JRNY_CONTENT_DATA, jrnyContentData)
                putBoolean(IS_EDU_VIDEO, isEduVideo)
                putBoolean(IS_PRE_WORKOUT_EDU_VIDEO, isPreWorkoutEduVideo)
                videoId?.let { putString(VIDEO_ID, videoId) }
                programConfig?.let { putParcelable(WORKOUT_PROGRAM_CONFIG, programConfig) }
            }
            return videoPlayerFragment
        }

        /**
         * Create a new instance for a local video file.
         */
        fun newInstance(
            localUri: String
        ): VideoPlayerFragment {
            val videoPlayerFragment = VideoPlayerFragment()
            // Only the uri and the local-file flag are set. No cookie, preview or content data, so
            // configurePlayer takes the local branch.
            videoPlayerFragment.arguments = Bundle().apply {
                putString(URL, localUri)
                putBoolean(IS_LOCAL_FILE, true)
            }
            return videoPlayerFragment
        }
    }
}
