/*
 * Hosts a workout video as two child fragments, a video player and a tachometer, and keeps them in
 * step with the workout on a connected machine. onCreate reads the cookie, content data, product
 * id and content types from saved state or arguments. onViewCreated builds or reuses the player.
 * When the player reports it is attached, videoFragmentHasAttached finds or creates the tachometer
 * and links the two through weak references. Player callbacks (loaded, paused or resumed, stopped,
 * error) then drive the tachometer's presenter. For treadmills whose start and stop the app cannot
 * control, this fragment also shows instruction, pause and end-of-video overlays, plus mock
 * Start/Stop buttons when the console is simulated; the flags behind them survive recreation
 * through the saved-state bundle.
 */
package com.quamelia.evritix.ui.view.fragments

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.exoplayer2.PlaybackException
import com.quamelia.evritix.R
import com.quamelia.evritix.data.CountdownState
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.databinding.FragmentWorkoutVideoBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.receivers.PhoneOrientationSettingsObserver
import com.quamelia.evritix.ui.activeworkout.OrientationHandlingFragment
import com.quamelia.evritix.ui.activeworkout.maxtrainerworkout.WorkoutVideoTachometerFragment
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutPresenter
import com.quamelia.evritix.ui.contract.WorkoutVideoContract
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.fragments.videoplayer.VideoPlayerFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.util.asWeakReference
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot
import java.lang.ref.WeakReference
import java.util.HashMap
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@Suppress("TooManyFunctions")
class WorkoutVideoFragment : OrientationHandlingFragment(), ModalView, WorkoutVideoContract.View {

    /**
     * The binding is built by the delegate from the fragment's own layoutInflater, and
     * onCreateView returns its root, so the container argument is not used for inflation.
     */
    private val binding: FragmentWorkoutVideoBinding by FragmentBindingDelegate { fragment ->
        FragmentWorkoutVideoBinding.inflate(fragment.layoutInflater)
    }
    /**
     * Session value passed to VideoPlayerFragment.newInstance; while it is null,
     * displayWorkoutVideo returns early and no player is created.
     */
    private var cookie: String? = null

    @Inject
    lateinit var settingsManager: SettingsManager

    /**
     * Source of videoViewModel; it comes from saved state or arguments and is cleared in
     * onDestroy.
     */
    private var jrnyContentData: JrnyContentData? = null

    /**
     * Read in displayWorkoutVideo: when a reused player is already added and this is still false,
     * videoFragmentHasAttached is called directly.
     */
    override var isVideoFragmentAttached = false

    private var videoPlayerFragment: VideoPlayerFragment? = null
    /**
     * Held weakly and always dereferenced with get() and safe calls, so every helper that asks the
     * presenter falls back to a default when the tachometer is gone.
     */
    private var workoutVideoTachometerFragment: WeakReference<WorkoutVideoTachometerFragment>? = null

    /**
     * Recomputed on every read rather than cached, and null until jrnyContentData is set.
     */
    private val videoViewModel
        get() = jrnyContentData?.convertToVideoViewModel()

    private var isManualWorkout = false
    /**
     * Handed to the player in displayWorkoutVideo; cleared and dropped in onDestroy.
     */
    private var reshowPreviewListener: WeakReference<ReshowPreviewListener>? = null
    private var connectedProductId: ProductId? = null

    override var hasWorkoutStarted = false
    /**
     * These three flags, with hasWorkoutStarted, record the state of a treadmill the app cannot
     * control. They are saved in onSaveInstanceState, and onViewCreated uses them to pick which
     * overlay to redraw.
     */
    private var isWorkoutTreadmillResumed = false
    private var isWorkoutTreadmillPaused = false
    private var isShowedScreenStopWorkoutTreadmill = false
    /**
     * Filled in onCreate from the "ARG_CONTENT_TYPE_TO_ADD" argument and passed on when a new
     * tachometer is created.
     */
    private val contentTypes = HashMap<String, ContentType>()
    /**
     * Tracks which mock treadmill button is showing; videoHasPausedOrResume uses it to flip
     * between the Start and Stop layouts.
     */
    private var simulatedButtonState = SimulateButtonState.START
    /**
     * Main-looper handler used to switch back to the Start button TIME_SET_RESUME ms after a
     * simulated pause.
     */
    private val timeHandler: Handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    @Suppress("SuspiciousPublicProperty")
    override var workoutFragmentState = WorkoutFragmentState.WORKOUT_ACTIVE
        set(value) {
            field = value
            if (view != null) {
                updateTachAndVideoContainersVisibility()
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Restores the saved state, or falls back to WORKOUT_ACTIVE; because the view already
        // exists here, the setter also updates container visibility.
        workoutFragmentState =
            (savedInstanceState?.getSerializable(WORKOUT_FRAGMENT_STATE) as? WorkoutFragmentState)
                ?: WorkoutFragmentState.WORKOUT_ACTIVE

        savedInstanceState?.let {
            cookie = it.getString(COOKIE)
            jrnyContentData = it.getParcelable("jrny_content_data")
            // Runs after jrnyContentData is restored, so videoViewModel reflects the restored
            // data; if the model is null, the current value is kept.
            isManualWorkout = videoViewModel?.isManualWorkout() ?: isManualWorkout
            connectedProductId = it.getSerializable(CONNECTED_PRODUCT_ID) as? ProductId
            hasWorkoutStarted = it.getBoolean(HAS_WORKOUT_STARTED, false)
            isWorkoutTreadmillResumed = it.getBoolean(IS_WORKOUT_RESUMED, false)
            isWorkoutTreadmillPaused = it.getBoolean(IS_WORKOUT_PAUSED, false)
            isShowedScreenStopWorkoutTreadmill = it.getBoolean(IS_SHOWED_STOP_SCREEN, false)
            // settingsManager is read only while a context is attached.
            if (context != null) {
                setMockTreadmillControlVisibility(settingsManager.deviceSettings.isConsoleSimulated())
            }
        }
        // Both containers start hidden. updateTachAndVideoContainersVisibility shows them again
        // when videoHasLoaded runs or the state is set.
        binding.workoutVideoTachContainer.hide()
        binding.workoutVideoPlayerContainer.hide()
        // In the closing state no player is built and no overlay is chosen.
        if (workoutFragmentState != WorkoutFragmentState.CLOSING_WORKOUT) {
            displayWorkoutVideo()
            // This depends on the tachometer reference, which displayWorkoutVideo may have just
            // set through videoFragmentHasAttached. Without it, canJrnyControlProductStartStop
            // returns true and this branch is skipped. Inside, the flags are checked in order:
            // resumed, then paused, then stop screen, then the initial instructions.
            if (!canJrnyControlProductStartStop()) {
                when {
                    isWorkoutTreadmillResumed -> {
                        hideBYODTreadmillInstructions()
                    }

                    isWorkoutTreadmillPaused -> {
                        displayBYODTreadmillPauseOverlay()
                    }

                    isShowedScreenStopWorkoutTreadmill -> {
                        displayEndOfWorkoutBYODTreadmillInstructions()
                    }

                    else -> {
                        displayBYODTreadmillInstructions()
                    }
                }
                setOrientationOnViewCreated()
            }
        }
    }

    /**
     * Acts only on phone layouts and only while a player exists and reports isWorkoutCompleted as
     * false; a null player compares as not false and returns. A locked rotation setting forces
     * portrait, otherwise full-sensor rotation. The request is written only when it differs from
     * the current one.
     */
    private fun setOrientationOnViewCreated() {
        if (!isPhoneLayout()) return
        val workoutSegmentNotComplete = videoPlayerFragment?.isWorkoutCompleted == false
        if (!workoutSegmentNotComplete) return
        val activity = activity
        val currentOrientation = activity?.requestedOrientation
        if (PhoneOrientationSettingsObserver.isOrientationLocked(requireContext())) {
            if (currentOrientation == null || currentOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        } else if (currentOrientation == null || currentOrientation != ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR) {
            activity?.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
    }

    /**
     * Called on CountdownState.Reset and on a tap on the countdown view: it puts the tachometer
     * into its paused UI, restores the video overlay and hides the countdown.
     */
    private fun resetCountdown() {
        workoutVideoTachometerFragment?.get()?.setPauseWorkoutUI()
        videoPlayerFragment?.showVideoOverlay()
        binding.countdownView?.hide()
    }

    /**
     * The state setter shows the spinner and hides both containers; then the tachometer child is
     * removed.
     */
    fun setWorkoutUiStateClosing() {
        workoutFragmentState = WorkoutFragmentState.CLOSING_WORKOUT
        closeChildFragmentNow(workoutVideoTachometerFragment?.get())
    }

    /**
     * The state setter hides the spinner and both containers; then the player child is removed.
     */
    fun setWorkoutUiStateVideoFinished() {
        workoutFragmentState = WorkoutFragmentState.WORKOUT_VIDEO_PART_FINISHED
        closeChildFragmentNow(videoPlayerFragment)
    }

    /**
     * Uses commit(), so the removal runs asynchronously; a null fragment is ignored.
     */
    private fun closeChildFragmentNow(fragment: Fragment?) {
        fragment?. let {
            childFragmentManager.beginTransaction().remove(it).commit()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        hasWorkoutStarted = savedInstanceState?.getBoolean(HAS_WORKOUT_STARTED, false) ?: false
        // A cookie from saved state wins over the one in arguments; if neither exists, the field
        // keeps its value.
        val previousCookie = savedInstanceState?.getString(COOKIE) ?: arguments?.getString(COOKIE)
        previousCookie?.let { cookie = previousCookie }
        isManualWorkout = videoViewModel?.isManualWorkout() ?: isManualWorkout
        extractJrnyContentData(savedInstanceState)?.let { jrnyContentData = it }
        extractConnectedProductId(savedInstanceState)?.let { connectedProductId = it }
        (arguments?.getSerializable("ARG_CONTENT_TYPE_TO_ADD") as? HashMap<*, *>)?.forEach {
            if (it.key is String && it.value is ContentType) contentTypes[it.key as String] =
                it.value as ContentType
        }
    }

    /**
     * Saved state is preferred over arguments, both under CONTENT_DATA.
     */
    private fun extractJrnyContentData(savedInstanceState: Bundle?): JrnyContentData? {
        val stateData = savedInstanceState?.getParcelable<JrnyContentData?>(CONTENT_DATA)
        val argumentData = arguments?.getParcelable<JrnyContentData?>(CONTENT_DATA)
        return (stateData ?: argumentData)
    }

    private fun extractConnectedProductId(savedInstanceState: Bundle?): ProductId? {
        val stateData = savedInstanceState?.getSerializable(CONNECTED_PRODUCT_ID)
        val argumentData = arguments?.getSerializable(CONNECTED_PRODUCT_ID)
        // Saved state is preferred; a value that is not a ProductId yields null, and the field is
        // then left as it was.
        return (stateData ?: argumentData) as? ProductId
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The status bar stays hidden for as long as the fragment is attached, and onDetach shows
        // it again.
        baseActivity?.hideStatusBar()
    }

    override fun onDetach() {
        super.onDetach()
        baseActivity?.showStatusBar()
    }

    /**
     * Drops references to children, data and listener, and removes any handler messages with what
     * 0 before the superclass teardown.
     */
    override fun onDestroy() {
        videoPlayerFragment = null
        jrnyContentData = null
        connectedProductId = null
        reshowPreviewListener?.clear()
        reshowPreviewListener = null
        cookie = null
        timeHandler.removeMessages(0)
        super.onDestroy()
    }

    /**
     * Saves every flag and the fragment state that onCreate and onViewCreated read back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(COOKIE, cookie)
        outState.putParcelable("jrny_content_data", jrnyContentData)
        outState.putSerializable(CONNECTED_PRODUCT_ID, connectedProductId)
        outState.putBoolean(HAS_WORKOUT_STARTED, hasWorkoutStarted)
        outState.putBoolean(IS_WORKOUT_RESUMED, isWorkoutTreadmillResumed)
        outState.putBoolean(IS_WORKOUT_PAUSED, isWorkoutTreadmillPaused)
        outState.putBoolean(IS_SHOWED_STOP_SCREEN, isShowedScreenStopWorkoutTreadmill)
        outState.putSerializable(WORKOUT_FRAGMENT_STATE, workoutFragmentState)
    }

    /**
     * requireArguments throws if the fragment was built without arguments. The found or new
     * tachometer gets weak references to the player and to this fragment, and it is shown only
     * while the state is WORKOUT_ACTIVE.
     */
    override fun videoFragmentHasAttached(videoPlayerFragment: VideoPlayerFragment) {
        val fragment = findTachometerFragment(
            requireArguments().getParcelable<JrnyContentData>(CONTENT_DATA)
        )
        workoutVideoTachometerFragment = fragment?.apply {
            videoPlayer = videoPlayerFragment.asWeakReference()
            workoutVideo = this@WorkoutVideoFragment.asWeakReference()
        }?.asWeakReference()
        if (workoutFragmentState == WorkoutFragmentState.WORKOUT_ACTIVE) {
            displayChildFragment(R.id.workout_video_tach_container, workoutVideoTachometerFragment?.get(), false)
        }
    }

    /**
     * Reuses a tachometer already held by the child fragment manager, such as one restored after
     * recreation. Otherwise it creates one, which needs videoViewModel and yields null without it.
     */
    private fun findTachometerFragment(contentData: JrnyContentData?): WorkoutVideoTachometerFragment? =
        (
            childFragmentManager.fragments
                .firstOrNull { it is WorkoutVideoTachometerFragment }
            ) as? WorkoutVideoTachometerFragment
            ?: getNewWorkoutVideoTachometerFragment(contentData)

    private fun getNewWorkoutVideoTachometerFragment(contentData: JrnyContentData?): WorkoutVideoTachometerFragment? =
        videoViewModel?.run {
            WorkoutVideoTachometerFragment.newInstance(
                videoViewModel = this,
                contentTypes = contentTypes,
                contentData = contentData
            )
        }

    override val childVideoPlayerFragment: VideoPlayerFragment? get() = videoPlayerFragment

    /**
     * Needs both videoViewModel and cookie, otherwise it does nothing. An existing player child is
     * reused; otherwise a new one is built from the view model's url, video id and third-party
     * flag.
     */
    private fun displayWorkoutVideo() {
        val videoViewModel = videoViewModel ?: return
        val cookie = cookie ?: return
        videoPlayerFragment = (
            childFragmentManager.fragments
                .firstOrNull { it is VideoPlayerFragment }
            ) as? VideoPlayerFragment
            ?: VideoPlayerFragment.newInstance(
                cookie,
                videoViewModel.url,
                false,
                videoViewModel.videoId,
                videoViewModel.isThirdParty(),
                null,
                videoViewModel.convertToJrnyContentData(),
                null
            )
        // Assigned every time, so a reused player also points at this fragment's listener and
        // view.
        videoPlayerFragment?.reshowPreviewListener = reshowPreviewListener
        videoPlayerFragment?.workoutVideoView = WeakReference(this)
        videoPlayerFragment?.let {
            // A reused, already-added player may not call back again, so the attach step is run
            // here to wire up the tachometer.
            if (it.isAdded && !isVideoFragmentAttached) videoFragmentHasAttached(it)
        }

        displayChildFragment(containerId = R.id.workout_video_player_container, fragment = videoPlayerFragment, false)
    }

    /**
     * Called by the player once its video is ready. The binding is copied to a local so the
     * observer and click lambdas capture it.
     */
    override fun videoHasLoaded(isRotation: Boolean, isMachineConnected: Boolean) {
        val binding = binding
        hideSpinner()
        // The instructions overlay is kept when the treadmill is paused, the stop screen is
        // showing, or the load came from a rotation.
        if (!isWorkoutTreadmillPaused && !isShowedScreenStopWorkoutTreadmill && !isRotation) {
            hideBYODTreadmillInstructions()
        }
        // Only an SbcTreadmillWorkoutPresenter has a countdown; any other presenter type gives
        // null, and no observer is added.
        val tachometerPresenter = (workoutVideoTachometerFragment?.get()?.presenter as? SbcTreadmillWorkoutPresenter)
        tachometerPresenter?.countdown?.observe(viewLifecycleOwner, { status: CountdownState ->
            binding.countdownView?.let {
                when (status) {
                    is CountdownState.Reset -> resetCountdown()
                    is CountdownState.Countdown -> {
                        it.show()
                        videoPlayerFragment?.handleEndOfAnimationHideVideoOverlay()
                        it.setCountdownValueText(status.timeRemaining.toString())
                    }

                    is CountdownState.Complete -> it.hide()
                    else -> {
                        // Do nothing
                    }
                }
            }
        })
        // Tapping the countdown cancels it and pauses the SBC treadmill workout.
        binding.countdownView?.setOnClickListener {
            resetCountdown()
            (workoutVideoTachometerFragment?.get()?.presenter as? SbcTreadmillWorkoutPresenter)?.pauseWorkout(true)
        }
        // Once the video part is finished, loading neither shows the containers nor starts a
        // workout.
        if (workoutFragmentState != WorkoutFragmentState.WORKOUT_VIDEO_PART_FINISHED) {
            updateTachAndVideoContainersVisibility()
            val isWorkoutStarted = workoutVideoTachometerFragment?.get()?.isWorkoutStarted() ?: false
            // Starts the workout only with a connected machine and either a first load that is not
            // a rotation, or a workout not yet started that the app can control. Example:
            // connected, isRotation true, already started → no start; connected, isRotation false
            // → start.
            if (isMachineConnected && (
                (!isWorkoutStarted && canJrnyControlProductStartStop()) ||
                    !isRotation
                )
            ) {
                workoutVideoTachometerFragment?.get()?.startWorkout()
                // With a simulated treadmill console, the mock controls move to the Stop layout
                // once the workout starts.
                if (context != null && isTreadmill() && settingsManager.deviceSettings.isConsoleSimulated()) {
                    startSimulatorTreadmillState()
                }
            }
        }
    }

    /**
     * Maps each state to a visibility for the spinner and both containers; only WORKOUT_ACTIVE
     * shows the containers, and only CLOSING_WORKOUT shows the spinner.
     */
    private fun updateTachAndVideoContainersVisibility() = binding.let {
        when (workoutFragmentState) {
            WorkoutFragmentState.WORKOUT_ACTIVE -> {
                it.localSpinner.visibility = View.GONE
                it.workoutVideoPlayerContainer.visibility = View.VISIBLE
                it.workoutVideoTachContainer.visibility = View.VISIBLE
            }
            WorkoutFragmentState.WORKOUT_VIDEO_PART_FINISHED -> {
                it.localSpinner.visibility = View.GONE
                it.workoutVideoPlayerContainer.visibility = View.GONE
                it.workoutVideoTachContainer.visibility = View.GONE
            }
            WorkoutFragmentState.CLOSING_WORKOUT -> {
                it.localSpinner.visibility = View.VISIBLE
                it.workoutVideoPlayerContainer.visibility = View.GONE
                it.workoutVideoTachContainer.visibility = View.GONE
            }
        }
    }

    override fun videoHasStopped() {
        workoutVideoTachometerFragment?.get()?.stopWorkout()
    }

    /**
     * Toggles the presenter when it is null (a no-op, given the safe calls), when its running flag
     * disagrees with the player, or always on an SBC treadmill. Example: the video starts playing
     * while isWorkoutRunning is false, so the toggle runs.
     */
    override fun videoHasPausedOrResume(isPlayingVideo: Boolean) {
        val presenter = workoutVideoTachometerFragment?.get()?.presenter

        if (presenter == null || presenter.isWorkoutRunning != isPlayingVideo || isSBCTreadmill()) {
            workoutVideoTachometerFragment?.get()?.presenter?.playPauseButtonListener()
        }
        if (context != null) {
            // With a simulated treadmill, the mock buttons flip to the opposite layout of
            // simulatedButtonState; otherwise both are hidden.
            if (settingsManager.deviceSettings.isConsoleSimulated() && isTreadmill()) {
                if (simulatedButtonState == SimulateButtonState.STOP) {
                    configureSimulatorButtonsForStart()
                } else {
                    startSimulatorTreadmillState()
                }
            } else {
                binding.mockTreadmillStartButton?.hide()
                binding.mockTreadmillStopButton?.hide()
            }
        }
    }

    /**
     * Whatever the error, it hides the spinner, closes any modal and shows a generic error modal;
     * the exception's details are not shown to the user.
     */
    override fun videoHasError(error: PlaybackException) {
        hideSpinner()
        baseActivity?.closeFragmentModalContainerAsync()
        val title = getString(R.string.generic_error_title)
        val message = getString(R.string.generic_modal_error_message)
        val buttonText = getString(R.string.error_generic_ok)
        val modal = ErrorModalFragment.newInstance(
            title = title,
            message = message,
            primaryButton = buttonText
        )
        baseActivity?.displayAlertView(modal)
    }

    /**
     * Marks the workout started, shows the treadmill instructions (which appear only when the app
     * cannot control start and stop) and refreshes the mock buttons.
     */
    override fun configureStartWorkout() {
        hasWorkoutStarted = true
        displayBYODTreadmillInstructions()
        if (context != null) {
            setMockTreadmillControlVisibility(settingsManager.deviceSettings.isConsoleSimulated())
        }
    }

    override fun videoResumeFromConsole() {
        isWorkoutTreadmillResumed = true
        isWorkoutTreadmillPaused = false
        hideBYODTreadmillInstructions()
    }

    /**
     * Records the paused state; the pause overlay appears only once the workout has started.
     */
    override fun videoPauseFromConsole() {
        isWorkoutTreadmillResumed = false
        isWorkoutTreadmillPaused = true
        if (hasWorkoutStarted) {
            displayBYODTreadmillPauseOverlay()
        }
    }

    /**
     * Shown only when the app cannot control start and stop; otherwise the overlay is hidden with
     * shouldRemove = false. The BXT8 console gets its own instructions and paused layouts, and
     * every other console gets the generic ones with the start title.
     */
    private fun displayBYODTreadmillInstructions() {
        if (!canJrnyControlProductStartStop()) {
            binding.layoutPausedOverlay?.root?.show()
            binding.layoutPausedOverlay?.root?.show()
            binding.layoutPausedOverlay?.cancel?.show()
            context?.resources?.let {
                // Moves the instructions guideline to the vi_instructions_height dimension,
                // measured from the end of the overlay.
                setInstructionsToGivenHeight(
                    it.getDimension(R.dimen.vi_instructions_height).toInt()
                )
            }
            if (isTreadmillBXT8()) {
                binding.layoutPausedOverlay?.apply {
                    passiveWorkoutInstructionsLayoutBtx.show()
                    passiveWorkoutInstructionsLayout.root.hide()
                    passiveWorkoutPausedLinearLayoutBtx.show()
                    passiveWorkoutPausedLinearLayout.hide()
                }
            } else {
                binding.layoutPausedOverlay?.apply {
                    passiveWorkoutInstructionsLayoutBtx.hide()
                    passiveWorkoutInstructionsLayout.root.show()
                    passiveWorkoutPausedLinearLayoutBtx.hide()
                    passiveWorkoutPausedLinearLayout.show()
                    context?.also {
                        passiveWorkoutPausedLinearLayout.setBackgroundColor(
                            ContextCompat.getColor(
                                it,
                                R.color.background
                            )
                        )
                    }
                    passiveWorkoutPausedViewTitle.hide()
                    passiveWorkoutStartTitle.show()
                    passiveWorkoutPausedViewSubtitle.hide()
                }
            }
            binding.layoutPausedOverlay?.apply {
                // Cancel stops the player's music, cancels the not-yet-started workout, closes the
                // conditional workout modal and, on phones, lets the activity reset orientation.
                cancel?.setOnClickListener {
                    videoPlayerFragment?.stopPlayMusic()
                    cancelWorkoutThatHasntStartedYet()
                    baseActivity?.closeConditionalWorkoutModal()
                    if (isPhoneLayout()) {
                        baseActivity?.setOrientation()
                    }
                }
            }
        } else {
            binding.layoutPausedOverlay?.root?.hide(shouldRemove = false)
        }
    }

    private fun hideBYODTreadmillInstructions() {
        binding.layoutPausedOverlay?.root?.hide()
    }

    /**
     * Does nothing when the app controls start and stop. Otherwise it shows the paused title and
     * the treadmill instructions on the background_80 colour, with Cancel hidden.
     */
    private fun displayBYODTreadmillPauseOverlay() {
        if (!canJrnyControlProductStartStop()) {
            context?.resources?.let {
                setInstructionsToGivenHeight(
                    it.getDimension(R.dimen.vi_instructions_height).toInt()
                )
            }
            binding.layoutPausedOverlay?.apply {
                root.show()
                passiveWorkoutInstructionsLayout.root.hide()
                passiveWorkoutPausedLinearLayoutBtx.hide()
                passiveWorkoutInstructionsLayoutBtx.hide()
                passiveWorkoutPausedLinearLayout.show()
                context?.also {
                    passiveWorkoutPausedLinearLayout.setBackgroundColor(
                        it.getColor(
                            R.color.background_80
                        )
                    )
                }
                passiveWorkoutPausedViewTitle.show()
                passiveWorkoutStartTitle.hide()
                passiveWorkoutPausedViewSubtitle.show()
                passiveWorkoutPausedViewSubtitle.text =
                    getString(R.string.passive_workout_paused_treadmill_instructions)
                cancel.hide(shouldRemove = false)
            }
        }
    }

    /**
     * Ends in the stop-screen state: resumed and paused are cleared, so both onViewCreated and the
     * mock Stop button treat this as the last step. It shows the video-complete title and subtitle
     * with Cancel hidden.
     */
    override fun displayEndOfWorkoutBYODTreadmillInstructions() {
        isShowedScreenStopWorkoutTreadmill = true
        isWorkoutTreadmillResumed = false
        isWorkoutTreadmillPaused = false
        binding.layoutPausedOverlay?.apply {
            root.show()
            passiveWorkoutInstructionsLayoutBtx.hide()
            passiveWorkoutInstructionsLayout.root.hide()
            passiveWorkoutPausedLinearLayoutBtx.hide()
            passiveWorkoutPausedLinearLayout.show()
            context?.also {
                passiveWorkoutPausedLinearLayout.setBackgroundColor(
                    it.getColor(
                        R.color.background
                    )
                )
            }
            passiveWorkoutPausedViewTitle.text =
                getString(R.string.treadmill_video_complete_title)
            passiveWorkoutPausedViewTitle.show()
            passiveWorkoutStartTitle.hide()
            passiveWorkoutPausedViewSubtitle.show()
            passiveWorkoutPausedViewSubtitle.text =
                getString(R.string.treadmill_video_complete_subtitle)
            cancel.hide(shouldRemove = false)
        }
    }

    /**
     * The guideline's end offset sets how much room the instruction text gets.
     */
    private fun setInstructionsToGivenHeight(height: Int) {
        val guide = binding.layoutPausedOverlay?.passiveWorkoutInstructionsGuide
        guide?.setGuidelineEnd(height)
    }

    override fun onNetworkConnectionChangedFragment(mipNetworkStatus: MipNetworkStatus) {
        childVideoPlayerFragment?.onNetworkConnectionChangedFragment(mipNetworkStatus)
    }

    /**
     * Without a tachometer or presenter this returns true, so every BYOD overlay branch is
     * skipped.
     */
    private fun canJrnyControlProductStartStop(): Boolean =
        workoutVideoTachometerFragment?.get()?.presenter?.canJrnyControlWorkoutStartStop ?: true

    private fun isSBCTreadmill() =
        workoutVideoTachometerFragment?.get()?.presenter?.connectedProductId()?.isSbcTreadmill() ?: false

    private fun cancelWorkoutThatHasntStartedYet() {
        workoutVideoTachometerFragment?.get()?.presenter?.cancelWorkoutThatHasntStartedYet()
    }

    /**
     * True only for the NLS_BXT8_CONSOLE product id.
     */
    private fun isTreadmillBXT8() =
        workoutVideoTachometerFragment?.get()?.presenter?.connectedProductId() == ProductId.NLS_BXT8_CONSOLE

    private fun isLegacyTreadmill() =
        workoutVideoTachometerFragment?.get()?.presenter?.connectedProductId()
            ?.isByodTreadmillWithPartialCannedWorkoutList() ?: false

    /**
     * False when no presenter or product id is available.
     */
    private fun isTreadmill() =
        workoutVideoTachometerFragment?.get()?.presenter?.connectedProductId()?.modality == MipModality.TREADMILL

    /**
     * Example: paused, not resumed, no stop screen → Start is visible and Stop is gone.
     * Afterwards, configureSimulatorButtonsForStart or startSimulatorTreadmillState sets the final
     * show/hide pair and the click handlers.
     */
    private fun setMockTreadmillControlVisibility(isConsoleSimulated: Boolean) {
        if (isConsoleSimulated && isTreadmill()) {
            binding.mockTreadmillStartButton?.apply {
                visibility = if (isWorkoutTreadmillPaused && !isShowedScreenStopWorkoutTreadmill ||
                    (!isWorkoutTreadmillResumed && !isWorkoutTreadmillPaused)
                ) View.VISIBLE else View.GONE
            }
            binding.mockTreadmillStopButton?.apply {
                visibility = if (isWorkoutTreadmillResumed || isShowedScreenStopWorkoutTreadmill) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }

            binding.mockTreadmillStartButton?.isEnabled = true
            binding.mockTreadmillStopButton?.isEnabled = true

            if (!isWorkoutTreadmillResumed && !isShowedScreenStopWorkoutTreadmill) {
                configureSimulatorButtonsForStart()
            } else {
                startSimulatorTreadmillState()
            }
        } else {
            binding.mockTreadmillStartButton?.hide()
            binding.mockTreadmillStopButton?.hide()
        }
    }

    /**
     * Tapping Start switches at once to the Stop layout. It resumes a paused workout, or starts
     * one if the presenter's workout manager has a selected program config.
     */
    private fun configureSimulatorButtonsForStart() {
        simulatedButtonState = SimulateButtonState.START
        binding.mockTreadmillStartButton?.text = getString(R.string.start)
        binding.mockTreadmillStartButton?.show()
        binding.mockTreadmillStopButton?.hide()
        binding.mockTreadmillStartButton?.setOnClickListener {
            startSimulatorTreadmillState()
            if (isWorkoutTreadmillPaused) {
                workoutVideoTachometerFragment?.get()?.playPauseWorkout()
            } else if (workoutVideoTachometerFragment?.get()
                    ?.presenter?.workoutManager?.selectedProgramConfig != null
            ) {
                workoutVideoTachometerFragment?.get()?.startWorkout()
            }
        }
    }

    /**
     * Each Stop tap acts on the first flag that is true. Resumed pauses the workout and reverts to
     * Start after TIME_SET_RESUME ms. Paused drops pending messages and shows the end screen. Stop
     * screen stops the video and workout and clears hasWorkoutStarted.
     */
    private fun startSimulatorTreadmillState() {
        simulatedButtonState = SimulateButtonState.STOP
        binding.mockTreadmillStopButton?.text = getString(R.string.stop)
        binding.mockTreadmillStopButton?.show()
        binding.mockTreadmillStartButton?.hide()
        binding.mockTreadmillStopButton?.setOnClickListener {
            when {
                isWorkoutTreadmillResumed -> {
                    workoutVideoTachometerFragment?.get()?.playPauseWorkout()
                    timeHandler.postDelayed({ configureSimulatorButtonsForStart() }, TIME_SET_RESUME)
                }
                isWorkoutTreadmillPaused -> {
                    if (timeHandler.hasMessages(0)) timeHandler.removeMessages(0)
                    displayEndOfWorkoutBYODTreadmillInstructions()
                }
                isShowedScreenStopWorkoutTreadmill -> {
                    videoPlayerFragment?.stopWorkoutFromMockButton()
                    workoutVideoTachometerFragment?.get()?.stopWorkout()
                    hasWorkoutStarted = false
                }
            }
        }
    }

    override val activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?
        get() = workoutVideoTachometerFragment?.get()?.activeWorkoutSnapshot

    /**
     * Puts the fragment in the closing state, pauses the video and queues closing the active
     * workout fragment; the queue exists only when the host is a HomeActivity.
     */
    fun stopWorkoutInBackground() {
        workoutFragmentState = WorkoutFragmentState.CLOSING_WORKOUT
        videoPlayerFragment?.pauseVideo()
        (baseActivity as? HomeActivity)?.addPostEtwOperation { homeActivity -> homeActivity.closeActiveWorkoutFragment() }
    }

    companion object {

        /**
         * Bundle keys shared by newInstance, onCreate, onViewCreated and onSaveInstanceState.
         */
        private const val CONTENT_DATA = "arg_jrny_content_data"
        private const val COOKIE = "cookie"
        private const val HAS_WORKOUT_STARTED = "has.workout.started"
        private const val IS_WORKOUT_RESUMED = "is.workout.resumed"
        private const val IS_WORKOUT_PAUSED = "is.workout.paused"
        private const val IS_SHOWED_STOP_SCREEN = "is.showed.stop.screen"
        private const val CONNECTED_PRODUCT_ID = "connected_product_id"
        private const val WORKOUT_FRAGMENT_STATE = "workout_fragment_state"

        /**
         * 3 seconds, which is 3000 ms.
         */
        private val TIME_SET_RESUME = TimeUnit.SECONDS.toMillis(3L)

        fun newInstance(
            cookie: String,
            contentTypes: HashMap<String, ContentType>,
            jrnyContentData: JrnyContentData,
            connectedProductId: ProductId?
        ): WorkoutVideoFragment = WorkoutVideoFragment().apply {
            // contentTypes is stored as a Serializable HashMap; onCreate filters it back entry by
            // entry.
            arguments = Bundle().apply {
                putParcelable(CONTENT_DATA, jrnyContentData)
                putString(COOKIE, cookie)
                putSerializable("ARG_CONTENT_TYPE_TO_ADD", contentTypes)
                putSerializable(CONNECTED_PRODUCT_ID, connectedProductId)
            }
        }
    }

    /**
     * Each state maps to one visibility set in updateTachAndVideoContainersVisibility.
     */
    enum class WorkoutFragmentState {
        WORKOUT_ACTIVE,
        WORKOUT_VIDEO_PART_FINISHED,
        CLOSING_WORKOUT
    }
}
