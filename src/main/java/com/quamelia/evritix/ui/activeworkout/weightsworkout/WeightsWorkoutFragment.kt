/*
 * Runs the video-based weights workout screen. It hosts the video player, a pause overlay, a
 * metric bar, an end-of-round list for logging exercises with a picker panel, and an optional
 * camera form-coach preview in a picture-in-picture frame. A WeightsWorkoutViewModel shared with
 * the parent fragment drives nearly all of it. The fragment observes its LiveData for player
 * state, overlay visibility, end-of-round intervals and voice state, and sends every tap back to
 * it. onViewCreated wires bindings, observers, views and click listeners first, and only then
 * either restores saved content types or configures a new workout. Content data, program config
 * and content types survive recreation through Bundle keys.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import android.content.res.Configuration
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.ItemClickListener
import com.quamelia.evritix.data.WorkoutInterval
import com.quamelia.evritix.data.enums.Theme
import com.quamelia.evritix.databinding.FragmentWeightsVideoWorkoutBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.setProgressMax
import com.quamelia.evritix.extensions.secondaryProgressAnimateTo
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.activeworkout.BaseWorkoutFragment
import com.quamelia.evritix.ui.activeworkout.model.WeightsWorkoutLogPickerData
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases.PlayerState.BUFFERING
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases.PlayerState.ENDED
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases.PlayerState.ERROR
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases.PlayerState.IDLE
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases.PlayerState.PAUSED
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases.PlayerState.PLAYING
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.TopMenuBarConfigurator
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.music.WorkoutMusicPopup
import com.quamelia.evritix.util.AnimationCompleteListener
import com.quamelia.evritix.util.binding.dataBindingByInflate
import com.quamelia.evritix.util.handleIn
import com.quamelia.evritix.viewmodel.MusicPlayerViewModel
import com.quamelia.evritix.viewmodel.RightDrawerSubtitleViewModel
import com.quamelia.evritix.viewmodel.vay.CameraPreviewViewModel
import com.quamelia.evritix.viewmodel.vay.WeightsWorkoutViewModel
import javax.inject.Inject
import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Also acts as a ModalView and BaseView, so base-class helpers such as
 * showConnectionLostErrorModal, showSpinner, forceHideSpinner and volumeIndicator are used all
 * through the class.
 */
class WeightsWorkoutFragment : BaseWorkoutFragment(), ModalView, BaseView {

    /**
     * Created in configureLogExercisesAdapter during onViewCreated. Every use goes through a safe
     * call, so calls made before that point do nothing.
     */
    private var logExercisesAdapter: WeightsWorkoutLogExercisesAdapter? = null
    /**
     * Row index set when a log-list item is tapped and read by saveExerciseInput. It is not
     * cleared after a save or cancel, so it keeps pointing at the last tapped row.
     */
    private var selectedExercisePosition: Int? = null

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Scoped to the parent fragment, so this fragment must be added as a child fragment or
     * requireParentFragment throws IllegalStateException. The parent and this fragment share one
     * instance, created with the owner's default factory rather than viewModelFactory.
     */
    internal val weightsWorkoutViewModel: WeightsWorkoutViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    /**
     * Scoped to this fragment and built by the injected factory, so injection must finish before
     * the first access in onViewCreated.
     */
    private val metricBarViewModel by viewModels<WeightsWorkoutMetricViewModel> {
        viewModelFactory
    }

    /**
     * The owner is given explicitly as this fragment, so the music state lives and dies with this
     * screen, not with the parent.
     */
    private val musicPlayerViewModel by viewModels<MusicPlayerViewModel>(
        ownerProducer = { this }
    ) {
        viewModelFactory
    }

    private val cameraPreviewViewModel: CameraPreviewViewModel by viewModels {
        viewModelFactory
    }

    /**
     * Activity-scoped, so subtitle state is shared with anything else in the same activity that
     * reads this view model.
     */
    private val subtitleViewModel: RightDrawerSubtitleViewModel by activityViewModels {
        viewModelFactory
    }

    internal val topMenuBarConfigurator = TopMenuBarConfigurator()
    /**
     * The delegate inflates the binding. onCreateView then only sets the lifecycle owner and
     * returns the root view.
     */
    private val binding: FragmentWeightsVideoWorkoutBinding by dataBindingByInflate(FragmentWeightsVideoWorkoutBinding::inflate)

    private val videoPlayerView: StyledPlayerView by lazy { binding.videoPlayerView }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Layout data bindings that read LiveData update only while the view lifecycle is active.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back navigation is taken over entirely and cancels the workout instead of popping the
        // fragment. Tying the callback to this fragment's lifecycle removes it when the fragment
        // is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                weightsWorkoutViewModel.cancelWorkout()
            }
        })
    }

    override fun onDetach() {
        // The music popup is closed both here and in onDestroyView, so it is dismissed whichever
        // teardown path runs first.
        closeRadioPopup()
        super.onDetach()
    }

    override fun isMusicAllowed(): Boolean {
        return weightsWorkoutViewModel.isMusicAllowed
    }

    override fun onPause() {
        super.onPause()
        // tearDown and setup of the volume indicator are paired across onPause and onResume. The
        // view model is told about each background and foreground transition.
        volumeIndicator?.tearDown()
        weightsWorkoutViewModel.onBackgrounded()
    }

    override fun onResume() {
        super.onResume()
        volumeIndicator?.setup()
        weightsWorkoutViewModel.onForegrounded()
    }

    override fun onDestroyView() {
        closeRadioPopup()
        forceHideSpinner()
        volumeIndicator?.tearDown()
        // Detaching the player from the view keeps the view model's player from holding on to a
        // view that is being destroyed.
        binding.videoPlayerView.player = null
        topMenuBarConfigurator.detach()
        super.onDestroyView()
    }

    /**
     * The analytics snapshot comes from the workout manager, so it reflects that manager's state
     * and not anything held by this fragment.
     */
    override val activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?
        get() = weightsWorkoutViewModel.workoutManager.activeWorkoutSnapshot

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The top menu bar must be attached before configureViews runs, because that step reads
        // soundItem and musicItem from it.
        topMenuBarConfigurator.attach(binding.root, baseActivity)
        val isLandscape = resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        topMenuBarConfigurator.configureViewsByOrientation(isLandscape)

        // configure view models
        binding.weightsWorkout = weightsWorkoutViewModel
        // Observers and view setup run on every view creation. This includes recreation from saved
        // state, so the screen re-renders from the shared view model's current LiveData values.
        observeViewModels()
        // configure views
        configureViews()
        // set on click listener
        configureOnClickListeners()

        // Restores the content-type map written under this key in onSaveInstanceState. If the
        // stored value is not that map type, the cast gives null, and null is passed to
        // addContentTypes.
        savedInstanceState?.let {
            if (it.containsKey("ARG_CONTENT_TYPE_TO_ADD")){
                val contentTypesMap =
                    savedInstanceState.getSerializable("ARG_CONTENT_TYPE_TO_ADD")
                        as? HashMap<String, ContentType>
                weightsWorkoutViewModel.addContentTypes(contentTypesMap)
            }
        }
        // The workout is configured, and the camera analyzer started, only on a fresh start. When
        // saved state exists, neither configureWorkout nor startAnalyzer runs here.
        if (savedInstanceState == null) {
            weightsWorkoutViewModel.configureWorkout()
            if (weightsWorkoutViewModel.isAnalyzerEnabled){
                startAnalyzer()
            }
        }
    }

    override fun configureVolumeIndicator(volumeIcon: ImageView, withSubtitle: Boolean) {
        super.configureVolumeIndicator(volumeIcon, withSubtitle)
        // The base class creates volumeIndicator. This override also binds its volume view model
        // into the layout so the icon reflects volume changes.
        binding.volume = volumeIndicator?.volumeViewModel
    }

    override fun onNetworkConnectionChangedChildFragment(mipNetworkStatus: MipNetworkStatus) {
        // Any status other than ONLINE counts as a lost connection.
        val isConnectionLost = mipNetworkStatus != MipNetworkStatus.ONLINE
        if(isConnectionLost) {
            // On loss, the modal is shown and the view model is notified. On reconnect, the view
            // model is notified, the video is resumed with false, and any open connection-lost
            // modal is dismissed.
            showConnectionLostErrorModal(false, isVideo = true, isWorkout = true)
            weightsWorkoutViewModel.onNetworkDisconnect()
        } else {
            weightsWorkoutViewModel.onNetworkReconnect()
            weightsWorkoutViewModel.networkConnectedResumeVideo(false)
            baseActivity?.dismissConnectionLostErrorModalIfShowing()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Writes three keys. The two parcelables are null when weightsWorkoutConfigurationData is
        // null, and content types are always written from the workout manager.
        outState.run {
            putParcelable(
                "ARG_JRNY_CONTENT_DATA",
                weightsWorkoutViewModel.weightsWorkoutConfigurationData?.jrnyContentData
            )
            putParcelable(
                "ARG_WORKOUT_PROGRAM_CONFIG",
                weightsWorkoutViewModel.weightsWorkoutConfigurationData?.programConfig
            )
            putSerializable(
                "ARG_CONTENT_TYPE_TO_ADD",
                weightsWorkoutViewModel.workoutManager.contentTypes
            )
        }
    }

    /**
     * Fragments call this after onViewCreated, so the configuration data is restored after the
     * fresh-start check there. If weightsWorkoutConfigurationData is null, both safe-call
     * assignments are skipped and the saved values are dropped.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let { savedState ->
            weightsWorkoutViewModel.weightsWorkoutConfigurationData?.jrnyContentData = savedState.getParcelable("ARG_JRNY_CONTENT_DATA")
            weightsWorkoutViewModel.weightsWorkoutConfigurationData?.programConfig = savedState.getParcelable("ARG_WORKOUT_PROGRAM_CONFIG")
        }
    }

    /**
     * The order here is fixed: view-model LiveData first, then the end-of-round log events, then
     * metric-bar progress.
     */
    private fun observeViewModels() {
        observeWeightsWorkoutViewModel()
        observeWeightsWorkoutVMLogExerciseEvents()
        observeMetricBarViewModel()
    }

    /**
     * Each step depends on the binding and the attached top menu bar. toPipPreview runs last so
     * the form-coach view gets its PIP layout after the other views are set up.
     */
    private fun configureViews() {
        configureVideoPlayer()
        configureMetricBar()
        configureRadioControlPopup()
        configurePauseOverlaySkipButton()
        configurePipBorder()
        configureLogExercisesAdapter()
        configureDebugView()
        configureResumeCountdownView()
        topMenuBarConfigurator.soundItem?.let { configureVolumeIndicator(it) }
        topMenuBarConfigurator.configureMusicItem(weightsWorkoutViewModel.isMusicAllowed)
        toPipPreview()
    }

    private fun configureOnClickListeners() {
        setOnClickListeners()
    }

    private fun setOnClickListeners() {
        binding.apply {
            // The log-exercises button moves to the next round. It is also clicked
            // programmatically when logExerciseScreenComplete emits true.
            weightsVideoWorkoutLogExercisesButton.setOnClickListener {
                weightsWorkoutViewModel.startNextRound()
            }
            // Tapping the overlay's touch view toggles the overlay with a timeout. The play button
            // toggles playback, the end button cancels the workout, and the skip button jumps to
            // the next exercise.
            weightsPauseOverlay.weightsPauseOverlayTouchView.apply {
                setOnClickListener {
                    weightsWorkoutViewModel.togglePauseOverlayWithTimeout()
                }
            }
            weightsPauseOverlay.weightsPauseOverlayPlayButton.apply {
                setOnClickListener {
                    weightsWorkoutViewModel.togglePlayPauseWorkout()
                }
            }
            weightsPauseOverlay.weightsPauseOverlayEndButton.apply {
                setOnClickListener {
                    weightsWorkoutViewModel.cancelWorkout()
                }
            }
            weightsPauseOverlay.weightsPauseOverlaySkipButton.apply {
                setOnClickListener {
                    weightsWorkoutViewModel.skipToNextExercise()
                }
            }
        }

    }

    /**
     * Requires at least one interval. The round number is read from exercises[0], so an empty list
     * throws IndexOutOfBoundsException after the list has been shown.
     */
    private fun showLogExercisesView(exercises: List<WorkoutInterval>) {
        // Hiding the spinner first keeps a buffering spinner from covering the end-of-round list.
        forceHideSpinner()
        updateLogExercisesList(exercises)
        binding.weightsVideoWorkoutLogExercisesGroup.show()
        weightsWorkoutViewModel.onEndOfRoundViewShown(exercises[0].round)
    }

    /**
     * The view model is told the view is hidden before the group is hidden, the reverse of the
     * order used when showing it.
     */
    private fun hideLogExercisesView() {
        weightsWorkoutViewModel.onEndOfRoundViewHidden()
        binding.weightsVideoWorkoutLogExercisesGroup.hide()
    }

    private fun configurePauseOverlaySkipButton() {
        // The pause overlay's included layout gets its own view-model binding and lifecycle owner,
        // so its bound visibility and text can follow LiveData.
        binding.weightsPauseOverlay.setWeightsWorkout(weightsWorkoutViewModel)
        binding.weightsPauseOverlay.lifecycleOwner = viewLifecycleOwner
    }

    private fun configureMetricBar() {
        binding.apply {
            weightsMetricBar = metricBarViewModel
            videoPlayerMetricBar.lifecycleOwner = viewLifecycleOwner
            // Sets the voice-assistant animation height from a dimension resource so it fits the
            // metric bar.
            videoPlayerMetricBar.weightsVoiceAssistantView.setLottieAnimationHeight(
                resources.getDimensionPixelSize(R.dimen.weights_metric_bar_voice_assistant_height)
            )
        }
    }

    private fun configurePipBorder() {
        // Every layout pass of the form-coach view recomputes the spinning border's size, so the
        // border follows the PIP frame when its size changes.
        binding.formCoachView.addOnLayoutChangeListener{ _, _, _, _, _, _, _, _, _ -> updatePipBorder() }
    }

    private fun configureDebugView() {
        binding.vayDebugMenuView.setLifecycleOwner(viewLifecycleOwner)
    }

    private fun startAnalyzer() {
        // Each camera frame goes to cameraPreviewViewModel.setPendingImageProxy. Observers for
        // body points and the overlay are registered next, and the view model prepares the
        // analyzer last.
        binding.formCoachView.startCameraPreview(cameraPreviewViewModel::setPendingImageProxy)
        observeCameraPreviewViewModel()
        weightsWorkoutViewModel.prepareAnalyzerForWorkout()
    }

    private fun saveExerciseInput() {
        with(binding.weightsVideoWorkoutExerciseInput) {
            // The knees radio button stands for a push-up done on the knees. That matches
            // configureRadioButtons, which checks that button when exercise.isModified is true.
            val isPushup =
                weightsVideoWorkoutPushupRadioGroup.checkedRadioButtonId == R.id.weights_video_workout_knees_radio_button

            // store values for exercise record
            val exerciseRecords: MutableMap<ExerciseRecordType, Any?> = mutableMapOf(
                ExerciseRecordType.WEIGHT_PER_SIDE to weightsVideoWorkoutWeightPicker.selectedValue?.toDoubleOrNull(),
                ExerciseRecordType.REPS to weightsVideoWorkoutRepsPicker.selectedValue?.toIntOrNull(),
                ExerciseRecordType.PUSH_UPS_ON_KNEES to isPushup
            )
            // Nothing is recorded when no row has been tapped, but the input panel is still hidden
            // below. The chosen row is refreshed so it shows the logged values.
            selectedExercisePosition?.let { exerciseIndex ->
                weightsWorkoutViewModel.recordLogExercisePickerValues(
                    exerciseRecords, logExercisesAdapter?.exercises?.get(exerciseIndex)
                )
                refreshLogExerciseListItem(exerciseIndex)
            }
        }
        // Hiding the panel also resets both pickers to index 0.
        hideExerciseUserInput()
    }

    private fun showLogExerciseUserInput() {
        binding.weightsVideoWorkoutExerciseInput.root.show()
    }

    private fun refreshLogExerciseListItem(position: Int) {
        logExercisesAdapter?.notifyItemChanged(position)
    }

    private fun observeMetricBarViewModel() {
        // The maximum is set again on each emission, so progress values are on a 0 to
        // METRIC_BAR_PROGRESS_MAX scale. A value of 50, for example, animates the secondary
        // progress to half.
        metricBarViewModel.durationExerciseProgress.observe(viewLifecycleOwner) { progress ->
            binding.videoPlayerMetricBar.progressBar.setProgressMax(METRIC_BAR_PROGRESS_MAX)
            binding.videoPlayerMetricBar.progressBar.secondaryProgressAnimateTo(
                progress,
                binding.videoPlayerMetricBar.progressBar
            )
        }
    }

    private fun observeWeightsWorkoutViewModel() {
        weightsWorkoutViewModel.apply {
            // The debug icon arrives as a drawable resource id and is resolved against the current
            // context in updateDebugIconDrawable.
            updateDebugMenuIconDrawable.observe(viewLifecycleOwner) { icon ->
                updateDebugIconDrawable(icon)
            }
            skipButtonText.observe(viewLifecycleOwner) { text ->
                binding.weightsPauseOverlay.weightsPauseOverlaySkipButton.text = text
            }
            // true shows the overlay at once. false fades it out with the default duration.
            showPauseOverlay.observe(viewLifecycleOwner) { show ->
                if (show) showPauseOverlay() else hidePauseOverlay()
            }
            // Only a true value shows the spinner. false and null leave it as it is.
            workoutComplete.observe(viewLifecycleOwner) { isComplete ->
                if (isComplete == true) {
                    showSpinner()
                }
            }
            // Voice-assistant state is ignored while the end-of-round log group is visible, so the
            // metric-bar animation does not change behind that list.
            ttsState.observe(viewLifecycleOwner) { state ->
                if (binding.weightsVideoWorkoutLogExercisesGroup.visibility != View.VISIBLE) {
                    state?.let { binding.videoPlayerMetricBar.weightsVoiceAssistantView.onPlayStateChanged(it) }
                }
            }
            // A null track list is passed on as empty, so the subtitle view model always receives
            // a list.
            subtitleTrack.observe(viewLifecycleOwner) { tracks ->
                subtitleViewModel.setAvailableTracks(tracks ?: emptyList())
            }
        }
        collectSubtitleEvents()
    }

    private fun collectSubtitleEvents() {
        // Each collector runs only while the view is at least STARTED and stops below that.
        // collectLatest cancels handling of the previous value when a new one arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            subtitleViewModel.subtitleState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest(SubtitleStateCollector(this@WeightsWorkoutFragment))
        }
        viewLifecycleOwner.lifecycleScope.launch {
            subtitleViewModel.selectedSubtitle
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                .collectLatest(SubtitleTrackSelector(this@WeightsWorkoutFragment))
        }
    }

    private fun observeCameraPreviewViewModel() {
        cameraPreviewViewModel.apply {
            // Body points are drawn onto the form-coach view, and showOverlay toggles its overlay.
            // observeAnalyzer is called on cameraPreviewViewModel.
            bodyPoints.observe(viewLifecycleOwner){ bodyPoints ->
                binding.formCoachView.mapBodyPoints(bodyPoints)
            }
            showOverlay.observe(viewLifecycleOwner){ show ->
                binding.formCoachView.showOverlay = show
            }
            observeAnalyzer()
        }
    }

    /**
     * Cancels any running fade and removes its listener first, so a fade still in progress cannot
     * re-show the touch view after the overlay appears. The action buttons are hidden here and
     * shown later by updatePauseOverlayForState.
     */
    private fun showPauseOverlay() {
        binding.weightsPauseOverlay.apply {
            root.animate()?.setListener(null)?.cancel()
            weightsPauseOverlayTouchView.hide()
            weightsPauseOverlayEndButton.hide()
            weightsPauseOverlaySkipButton.hide()
            weightsPauseOverlayRestartButton.hide()
            root.alpha = 1f
        }
    }


    // If no duration specified will default to 100ms. A value of 0 will cause no fade out
    private fun hidePauseOverlay(duration: Long = DEFAULT_DURATION) {
        // Fades the overlay root to transparent. When the animation completes, the touch view is
        // shown again so a tap can bring the overlay back. The animator goes to handleIn with the
        // fragment's animationRegistry before start is called.
        binding.weightsPauseOverlay.apply {
            root.animate()
                .alpha(0f)
                .setDuration(duration)
                .setListener(AnimationCompleteListener { weightsPauseOverlayTouchView.show() })
                .also { animator ->
                    animationRegistry.run {
                        animator.handleIn(this@WeightsWorkoutFragment.animationRegistry)
                    }.start()
                }
        }
    }

    private fun observeWeightsWorkoutVMLogExerciseEvents() {
        // Log data is reset before any end-of-round observer is attached, so a new view does not
        // start from an earlier round's log data.
        weightsWorkoutViewModel.resetLogExerciseData()
        binding.weightsVideoWorkoutLogExercisesInfoBar.weightsWorkout = weightsWorkoutViewModel
        binding.weightsVideoWorkoutLogExercisesInfoBar.setLifecycleOwner(viewLifecycleOwner)
        // Which view is shown depends on endOfRoundIntervals, not on the emitted value. For
        // example, a non-null interval list shows the log view, and null hides it.
        weightsWorkoutViewModel.isEndOfRound.observe(viewLifecycleOwner) { isEndOfRound ->
            weightsWorkoutViewModel.endOfRoundIntervals?.let {
                showLogExercisesView(it)
            } ?: hideLogExercisesView()
        }
        weightsWorkoutViewModel.logExerciseScreenComplete.observe(viewLifecycleOwner) { complete ->
            if (complete) {
                // Completing the log screen simulates a tap on the log button, which goes through
                // the same startNextRound call as a user tap.
                binding.weightsVideoWorkoutLogExercisesButton.performClick()
            }
        }
        // Set numbers start at 1 and adapter positions at 0. For example, set 3 refreshes position
        // 2.
        weightsWorkoutViewModel.intervalSetNumber.observe(viewLifecycleOwner) { setNumber ->
            refreshLogExerciseListItem(setNumber.toInt() - 1)
        }
        // true shows the low-connectivity alert and plays its animation. false only hides it.
        weightsWorkoutViewModel.showAnalyzerConnectivityWarning.observe(viewLifecycleOwner) { isLowConnectivity ->
            if (isLowConnectivity) {
                showLowConnectivityAlert()
            } else {
                binding.lowConnectivityAlert.hide()
            }
        }
        // Both save and cancel refresh the end-of-round timers after closing the input panel.
        binding.weightsVideoWorkoutExerciseInput.weightsVideoWorkoutSaveButton.onClick {
            saveExerciseInput()
            weightsWorkoutViewModel.updateEndOfRoundTimers()
        }
        binding.weightsVideoWorkoutExerciseInput.weightsVideoWorkoutCancelButton.onClick {
            hideExerciseUserInput()
            weightsWorkoutViewModel.updateEndOfRoundTimers()
        }
    }

    /**
     * The whole list is replaced and rebound rather than updated item by item.
     */
    private fun updateLogExercisesList(exercises: List<WorkoutInterval>) {
        logExercisesAdapter?.exercises = exercises
        logExercisesAdapter?.notifyDataSetChanged()
    }

    /**
     * The music popup is created only when music is allowed and the top bar has a music item.
     * Otherwise radioControlPopup keeps whatever value the base class gave it.
     */
    private fun configureRadioControlPopup() {
        if (isMusicAllowed()) {
            topMenuBarConfigurator.musicItem?.let { musicItemView ->
                radioControlPopup =
                    WorkoutMusicPopup(
                        this,
                        musicItemView,
                        musicPlayerViewModel
                    )
            }
        }
    }

    private fun configureLogExercisesAdapter() {
        // Metric or imperial display is fixed when the adapter is created and is not updated
        // afterwards here.
        logExercisesAdapter = WeightsWorkoutLogExercisesAdapter().apply {
            useMetricDisplayUnits = weightsWorkoutViewModel.isMetricValues()
        }
        logExercisesAdapter?.setListener(object : ItemClickListener {
            // getOrNull means a position outside the current list opens no input panel. The view
            // model is still told about the click either way.
            override fun onClick(view: View, position: Int) {
                selectedExercisePosition = position
                logExercisesAdapter
                    ?.exercises
                    ?.getOrNull(position)
                    ?.let { workoutInterval ->
                        configureRadioButtons(workoutInterval)
                        configureLogPickers(workoutInterval)
                        configureIntervalLogDataView(workoutInterval)
                        showLogExerciseUserInput()
                    }
                weightsWorkoutViewModel.onLogExerciseAdapterItemClicked()
            }
        })
        binding.apply {
            weightsVideoWorkoutLogExercisesRecyclerView.layoutManager = LinearLayoutManager(
                context
            )
            weightsVideoWorkoutLogExercisesRecyclerView.adapter = logExercisesAdapter
            // Dragging or settling the log list counts as user activity and refreshes the
            // end-of-round timers.
            weightsVideoWorkoutLogExercisesRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // dragging or settling updates the end of round timers
                    if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        || newState == RecyclerView.SCROLL_STATE_SETTLING
                    ) {
                        weightsWorkoutViewModel.updateEndOfRoundTimers()
                    }
                }
            })
        }
    }

    private fun configureIntervalLogDataView(workoutInterval: WorkoutInterval) {
        // A new log data object is built for each tap and bound to the layout, replacing the
        // previous one.
        WeightsWorkoutLogExerciseData().apply {
            setExercise(workoutInterval)
        }.also {
            binding.logExercise = it
        }
    }

    private fun configureVideoPlayer() {
        weightsWorkoutViewModel.configureVideoPlayer(videoPlayerView)
        // subscribe to player events
        weightsWorkoutViewModel.playerState.observe(viewLifecycleOwner) { state ->
            Timber.d("Video Player----$state")
            // Buffering shows a transparent spinner. Playing and paused update the overlay, ended
            // finishes the workout, and error goes through the connectivity check. Any other state
            // is ignored.
            when (state) {
                IDLE -> onVideoIdle()
                BUFFERING -> showSpinner(Theme.TRANSPARENT)
                PLAYING -> updatePauseOverlayForState(false)
                PAUSED -> updatePauseOverlayForState(true)
                ENDED -> onVideoEnded()
                ERROR -> displayVideoError()
                else -> Unit
            }
        }
    }

    /**
     * Any playing or paused state clears the spinner left over from buffering.
     */
    private fun updatePauseOverlayForState(isPaused: Boolean) {
        forceHideSpinner()
        binding.weightsPauseOverlay.weightsPauseOverlayPlayButton.setImageResource(
            if (isPaused) R.drawable.ic_play_large else R.drawable.ic_pause_large
        )
        // The end button appears only while paused. Skip and restart need both the paused state
        // and a true view-model flag, so a null flag value counts as hidden.
        binding.weightsPauseOverlay.weightsPauseOverlayEndButton.visibility = if (isPaused) View.VISIBLE else View.GONE
        binding.weightsPauseOverlay.weightsPauseOverlaySkipButton.visibility =
            if (isPaused && weightsWorkoutViewModel.showPauseOverlaySkipButton.value == true)
                View.VISIBLE
            else
                View.GONE
        binding.weightsPauseOverlay.weightsPauseOverlayRestartButton.visibility =
            if (isPaused && weightsWorkoutViewModel.showPauseOverlayRestartButton.value == true)
                View.VISIBLE
            else
                View.GONE
    }

    private fun onVideoEnded() {
        // Reaching the end of the video ends the workout through the view model.
        weightsWorkoutViewModel.endWorkout()
    }

    private fun onVideoIdle() {
        hideSpinner()
    }

    private fun displayVideoError() {
        // Only an explicit false shows the modal. If baseActivity is null, the call gives null,
        // which is not false, so the video-resume branch runs instead.
        if (baseActivity?.isNetworkAvailable() == false) {
            // show modal - connectivity dropped.
            hideSpinner()
            showConnectionLostErrorModal(true, isVideo = true, isWorkout = true)
        } else {
            // resume video workout
            weightsWorkoutViewModel.networkConnectedResumeVideo(true)
        }
    }

    /**
     * An interval with isModified set starts with the knees option checked. Otherwise the toes
     * option is checked.
     */
    private fun configureRadioButtons(exercise: WorkoutInterval) {
        val buttonId =
            if (exercise.isModified) {
                R.id.weights_video_workout_knees_radio_button
            } else {
                R.id.weights_video_workout_toes_radio_button
            }
        binding.weightsVideoWorkoutExerciseInput.weightsVideoWorkoutPushupRadioGroup.check(
            buttonId
        )
    }

    /**
     * Both pickers get their values, display labels and selected value from the view model for the
     * given interval.
     */
    private fun configureLogPickers(workoutInterval: WorkoutInterval) {
        configureRepsTimePicker(
            weightsWorkoutViewModel.getLogExerciseRepsPickerValues(workoutInterval)
        )
        configureWeightPicker(weightsWorkoutViewModel.getLogExerciseWeightsPickerValues(workoutInterval))
    }

    private fun configureRepsTimePicker(logData: WeightsWorkoutLogPickerData) {
        binding.weightsVideoWorkoutExerciseInput.weightsVideoWorkoutRepsPicker.setValues(logData.values, logData.displayValues)
        binding.weightsVideoWorkoutExerciseInput.weightsVideoWorkoutRepsPicker.setSelectedValue(logData.selectedValue)
    }

    /**
     * Unlike the reps picker, the weight picker also receives a placeholder along with its values
     * and labels.
     */
    private fun configureWeightPicker(logData: WeightsWorkoutLogPickerData) {
        binding.weightsVideoWorkoutExerciseInput.weightsVideoWorkoutWeightPicker.setValues(
            logData.values, logData.displayValues, logData.placeholder
        )
        binding.weightsVideoWorkoutExerciseInput.weightsVideoWorkoutWeightPicker.setSelectedValue(
            logData.selectedValue
        )
    }

    private fun configureResumeCountdownView() {
        // The countdown number is shown as plain text, with each emitted value converted by
        // toString.
        weightsWorkoutViewModel.resumeCountdownTime.observe(viewLifecycleOwner) { countdownTime ->
            binding.weightsCountdownView.binding.countdown.text = countdownTime.toString()
        }
    }

    private fun configureVoiceAssistantTextView() {
        context?.let {
            val text = getString(R.string.weights_workout_voice_assistant_text1)
            val text2 = getString(R.string.weights_workout_voice_assistant_text2)
            val fullText: CharSequence = getString(
                R.string.weights_workout_voice_assistant_text,
                text,
                text2
            )
            val startIndex1 = fullText.indexOf(text)
            val endIndex1 = startIndex1 + text.length
            val startIndex2 = fullText.indexOf(text2)
            val endIndex2 = startIndex2 + text2.length
            binding.weightsVideoWorkoutVaText.apply {
                val spannableString = SpannableString(fullText).apply {
                    setSpan(StyleSpan(Typeface.BOLD), startIndex1, endIndex1, SPAN_EXCLUSIVE_EXCLUSIVE)
                    setSpan(StyleSpan(Typeface.BOLD), startIndex2, endIndex2, SPAN_EXCLUSIVE_EXCLUSIVE)
                }
                this.text = spannableString
            }
        }

    }

    private fun toPipPreview() {
        // The form-coach view becomes a top-left picture-in-picture frame. A width of 0 with
        // matchConstraintPercentWidth sizes it as a fraction of the parent, and WRAP_CONTENT sets
        // its height. The bottom and end constraints are unset so only the top and start edges,
        // with pipMargin, position it.
        val layoutParams = binding.formCoachView.layoutParams as ConstraintLayout.LayoutParams
        val pipGuidelinePercentage = ResourcesCompat.getFloat(resources, R.dimen.weights_pip_guideline_percentage)
        val pipMargin = resources.getDimension(R.dimen.weights_video_workout_pip_margin).toInt()

        layoutParams.apply {
            matchConstraintPercentWidth = pipGuidelinePercentage

            topMargin = pipMargin
            leftMargin = pipMargin

            width = 0
            height = ConstraintSet.WRAP_CONTENT

            bottomToBottom = ConstraintSet.UNSET
            endToStart = ConstraintSet.UNSET
            bottomToTop = ConstraintSet.UNSET
        }
        binding.formCoachView.apply {
            this.layoutParams = layoutParams
            setBackgroundColor(resources.getColor(R.color.black_0, null))
            visibility = View.VISIBLE
            // useThinLine is set to false, so updatePipBorder resizes the spinning border on every
            // later layout pass of this view.
            shouldTrim = true
            useThinLine = false
            requestLayout()
        }
    }

    private fun updatePipBorder() {
        // The border is resized only when the thin line is off. Its four edges are constrained to
        // the form-coach view so it stays centred around it.
        if (!binding.formCoachView.useThinLine) {
            val layoutParams = binding.spinningBorder.layoutParams as ConstraintLayout.LayoutParams

            layoutParams.apply {
                endToEnd = binding.formCoachView.id
                bottomToBottom = binding.formCoachView.id
                startToStart = binding.formCoachView.id
                topToTop = binding.formCoachView.id

                val pipBorderMargin = resources
                    .getDimension(R.dimen.weights_pip_border_margin)
                    .toInt()
                // Each side adds the border width and the margin. For example, a measured width of
                // 300, a border width of 4 and a margin of 8 give 300 + 4×2 + 8×2 = 324.
                width =
                    binding.formCoachView.measuredWidth + binding.spinningBorder.getBorderWidth()
                        .toInt() * 2 + pipBorderMargin * 2
                height =
                    binding.formCoachView.measuredHeight + binding.spinningBorder.getBorderWidth()
                        .toInt() * 2 + pipBorderMargin * 2

                bottomMargin = 1
            }
            binding.spinningBorder.layoutParams = layoutParams
            binding.spinningBorder.requestLayout()
        }
    }

    private fun showLowConnectivityAlert() {
        binding.lowConnectivityAlert.show()
        binding.lowConnectivityAlert.playAnimation()
    }

    private fun updateDebugIconDrawable(icon: Int) {
        // Nothing is drawn if the fragment has no context, for example after it is detached.
        context?.let {
            binding.vayDebugIcon.setImageDrawable(ContextCompat.getDrawable(it, icon))
        }
    }

    private fun hideExerciseUserInput() {
        with(binding.weightsVideoWorkoutExerciseInput) {
            root.hide()
            // Both pickers are reset to their first entry when the panel closes. Reopening it
            // through a row tap sets their values again.
            weightsVideoWorkoutWeightPicker.setSelectedIndex(0)
            weightsVideoWorkoutRepsPicker.setSelectedIndex(0)
        }
    }


    companion object {
        const val TAG = "WeightsWorkoutFragment"
        /**
         * METRIC_BAR_PROGRESS_MAX is the maximum used for metric-bar progress, and
         * DEFAULT_DURATION is the default fade-out length in milliseconds for hidePauseOverlay.
         */
        const val METRIC_BAR_PROGRESS_MAX = 100

        const val DEFAULT_DURATION = 100L

        /**
         * Takes no arguments. The data it needs comes from the shared parent-scoped view model and
         * from saved instance state.
         */
        fun newInstance() = WeightsWorkoutFragment()
    }
}
