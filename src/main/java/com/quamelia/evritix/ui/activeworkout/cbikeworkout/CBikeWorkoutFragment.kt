/*
 * Runs the screen of an active bike workout: a tachometer dial with needle and target band, a
 * burn-rate chart, lean-progress bars for the upper-body layout, and a tap-driven controls
 * overlay. The injected presenter owns the workout state. The fragment attaches itself to the
 * presenter in onActivityCreated and detaches in onDestroyView, and the presenter calls back
 * through the contract methods here. Live values flow from the presenter's
 * activeWorkoutDataViewModel LiveData, observed in onViewCreated, into update methods that move
 * the needle, redraw the chart, fade target colors and set the lean bars. Startup is a chain of
 * delayed posts on separate handlers that ends in presenter.startWorkout, and clearHandlerQueues
 * cancels the whole chain before navigating away.
 */
package com.quamelia.evritix.ui.activeworkout.cbikeworkout

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.databinding.FragmentTachometerBikeBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.HalEndWorkoutResponse
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.metrics.model.AutoResistanceTooltipData
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutFragment
import com.quamelia.evritix.ui.activeworkout.WorkoutLayoutType
import com.quamelia.evritix.ui.activeworkout.model.UpdateBrickyardData
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionFragment
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.AutoResistanceTooltip
import com.quamelia.evritix.ui.view.components.WorkoutControlsOverlayView
import com.quamelia.evritix.ui.view.components.brickyardchartview.BaseChartView
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView
import com.quamelia.evritix.ui.view.components.music.WorkoutMusicPopup
import com.quamelia.evritix.ui.view.fragments.WorkoutCompleteFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutSummaryFragment
import com.quamelia.evritix.ui.view.metrics.CenterLeanData
import com.quamelia.evritix.ui.view.metrics.LeanData
import com.quamelia.evritix.ui.view.metrics.LeftLeanData
import com.quamelia.evritix.ui.view.metrics.RightLeanData
import com.quamelia.evritix.ui.view.metrics.WorkoutData
import com.quamelia.evritix.ui.view.metrics.burn_rate.BurnRateIntervalData
import com.quamelia.evritix.util.AnimationCompleteListener
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.WorkoutDataUtil
import com.quamelia.evritix.util.binding.dataBindingByInflate
import com.quamelia.evritix.util.handleIn
import com.quamelia.evritix.util.isQAorDevelopmentBuild
import com.quamelia.evritix.util.updateProfile
import com.quamelia.evritix.viewmodel.CompletedWorkout
import com.quamelia.evritix.viewmodel.MusicPlayerViewModel
import com.quamelia.evritix.viewmodel.RadioButtonViewModel
import com.quamelia.evritix.viewmodel.TachometerViewModel
import com.quamelia.evritix.viewmodel.TopBarViewModel
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The presenter drives this view through CBikeWorkoutContract.View, and the base class supplies
 * the overlay, touch timer, spinner and network helpers used below.
 */
class CBikeWorkoutFragment : BaseActiveWorkoutFragment(), ModalView,
    CBikeWorkoutContract.View {

    /**
     * Backs both viewModels delegates below, so it must be injected before either delegate is
     * first read; the first read happens in onViewCreated.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    private val topBarViewModel: TopBarViewModel by viewModels { viewModelFactory }
    private val viewModel: MusicPlayerViewModel by viewModels { viewModelFactory }
    /**
     * Stays null until configureRadioIcon runs in onActivityCreated, which is why updateRadioIcon
     * treats it as optional.
     */
    private var radioButtonModel: RadioButtonViewModel? = null
    /**
     * Inflated lazily on first access; onCreateView hands back its root, and every view reference
     * in the fragment goes through it.
     */
    internal val binding: FragmentTachometerBikeBinding by dataBindingByInflate(FragmentTachometerBikeBinding::inflate)

    /**
     * Attached in onActivityCreated and detached in onDestroyView; calls made outside that window
     * rely on the presenter tolerating a missing view.
     */
    @Inject
    override lateinit var presenter: CBikeWorkoutContract.Presenter
    /**
     * Filled from the presenter's program display name in onViewCreated, and only when the
     * fragment has arguments.
     */
    var workoutTitle: String? = null
    /**
     * Set in onPause from isChangingConfigurations and cleared in onResume. While true, the intro
     * animations and start sound are skipped, and onDestroyView does not stop the workout.
     */
    override var isOrientationChanging = false
    /**
     * Set when the user continues past an end-of-workout error via continueEndWorkout, and reset
     * on every resume.
     */
    override var wasOkayClickedOnModal = false
    /**
     * Assigned only inside configureBurnRateChart, and only when a context is available; the
     * restore path and updateBrickyard both read it, so that method must run first.
     */
    private lateinit var workoutChartView: BaseChartView
    /**
     * Uses the calling thread's looper when it has one, else the main looper; this handler holds
     * the delayed presenter.startWorkout step.
     */
    private val workoutStartHandler: Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    /**
     * Holds the delayed start-sound step; it is kept separate so clearHandlerQueues can drop it on
     * its own queue.
     */
    private val audioHandler: Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val viewHandler: Handler = Handler(Looper.getMainLooper())
    private val colorHandler: Handler = Handler(Looper.getMainLooper())
    private val animationHandler = Handler(Looper.getMainLooper())
    private val showPlaceHolderStopHandler = Handler(Looper.getMainLooper())
    var autoResistanceTooltip: AutoResistanceTooltip? = null
    /**
     * Gates the redraw of the expected line in updateBrickyard. It turns false when a pause is a
     * configuration change and true again when saved state is restored in onActivityCreated.
     */
    private var shouldUpdateMap: Boolean = true
    /**
     * Copied from presenter.canConsoleControlWorkoutStartStop in onActivityCreated and forced
     * false by showIFAStopButton. It chooses between the passive overlay behavior and the
     * base-class behavior in the show, hide, pause and resume methods.
     */
    private var hasPassivePauseResumeScreen: Boolean? = false

    /**
     * Read fresh from the binding on each access. These four views start at 90% scale in
     * configureInitialAnimationValues and grow back to full size in triggerStartAnimations.
     */
    private val viewsToScale: List<View>
        get() = listOf(binding.tachView, binding.tachNeedleContainer, binding.tachOuterRingContainer, binding.tachNumbers)

    /**
     * Hands the base class the fitness-assessment buttons, gesture view and overlays from this
     * layout, so shared workout logic can drive them without knowing the binding.
     */
    override val startIFASprintButton: View
        get() = binding.fitnessAssessmentSprintStartButton

    override val stopIFASprintButton: View
        get() = binding.fitnessAssessmentStopButton

    override val workoutInnerGestureView: View
        get() = binding.workoutInnerGestureView

    override val workoutOverlay: View
        get() = binding.workoutOverlay

    override val workoutControlsOverlay: WorkoutControlsOverlayView
        get() = binding.workoutControlsOverlay

    /**
     * Read from the arguments and passed as all three flags of triggerStartAnimations. When false,
     * the dial still fades in, but no needle sweep, start sound or presenter.startWorkout is
     * scheduled from here.
     */
    private var shouldAutoStartWorkout = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is built entirely by the lazy binding delegate, so nothing else happens here.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only arguments set by newInstance are parsed; a fragment without arguments keeps the
        // presenter's defaults.
        arguments?.let { bundle ->
            workoutTitle = presenter.getWorkoutProgramDisplayName()
            if (bundle.containsKey("parent_screen")) {
                // API 33 and up use the typed getSerializable, older releases use a cast; both
                // fall back to Screen.Home when the value is missing or of another type.
                presenter.parentScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("parent_screen", LegacyAnalyticsMgr.Screen::class.java)
                        ?: LegacyAnalyticsMgr.Screen.Home
                } else {
                    @Suppress("DEPRECATION")
                    bundle.getSerializable("parent_screen") as? LegacyAnalyticsMgr.Screen
                        ?: LegacyAnalyticsMgr.Screen.Home
                }
            }
            // Stored before onResume, which reads hasVirtualCoach from it to show or hide the
            // coach voice container.
            presenter.jrnyContentData = bundle.getParcelable(CONTENT_DATA)
            shouldAutoStartWorkout = bundle.getBoolean(SHOULD_AUTO_START_WORKOUT)
            // May pass null when no difficulty was given; the presenter decides what that means.
            presenter.addDifficulty(bundle.getString(WORKOUT_DIFFICULTY))
            // Read with a null default, because newInstance only writes this key when a name was
            // supplied.
            presenter.streamingEntertainmentAnalyticsName = bundle.getString("analytics_streaming_entertainment_name", null)
        }
        // The spinner appears only for a non-blank name, whereas configureControlVisibility hides
        // the dial for any non-null name, including a blank one.
        presenter.streamingEntertainmentAnalyticsName?.takeIf { !it.isNullOrBlank() }
            ?.let { binding.spinnerTachometerContainer.visibility = View.VISIBLE }
        // Bound to the view lifecycle, so the app bar profile stops updating once the view is
        // destroyed.
        topBarViewModel.currentUserProfile.observe(viewLifecycleOwner) { profile ->
            binding.appBarTachometer.updateProfile(profile)
        }
        // Registers the live-data observers once per view; they feed every dial, chart and lean
        // update below.
        observeActiveViewModel()
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume so the dial face matches the presenter's current version; a
        // null version leaves the tach view untouched and shows the 30 face.
        updateTachometerVersionType(presenter.tachometerVersion)
        // The HAL container is configured again on each resume, after any pause.
        presenter.configureHal(binding.tachScreenHalContainer, baseActivity)
        binding.aiGeneratedVoiceContainer.visibility = if (presenter.jrnyContentData?.hasVirtualCoach == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Both flags start clean on each resume; onPause and continueEndWorkout set them again as
        // needed.
        wasOkayClickedOnModal = false
        isOrientationChanging = false
        // Paired with tearDown in onPause, so the volume indicator is only active while resumed.
        volumeIndicator?.setup()
    }

    override fun onRestoreFromPausedState() {
        presenter.onViewResumedFromPause()
    }

    override fun onPause() {
        super.onPause()
        // A rotation or other configuration change reports true here, which onResume, playAudio
        // and onDestroyView all read.
        isOrientationChanging = baseActivity?.isChangingConfigurations == true
        if (!isOrientationChanging) {
            // A real pause clears the startup flag, so the needle sweep can run again on return; a
            // configuration change instead freezes the expected-line redraw until state is
            // restored.
            presenter.hasStartUpAnimationStarted = false
        } else {
            shouldUpdateMap = false
        }
        volumeIndicator?.tearDown()
    }

    override fun onDestroyView() {
        // Back navigation is turned on again whatever happens to the workout.
        baseActivity?.setBackEnabled(true)
        // The workout is stopped here only when the fragment's state has already been saved before
        // the view is destroyed, and not during a configuration change.
        if (isStateSaved && !isOrientationChanging) {
            presenter.stopWorkout()
        }
        // Detached before super so the presenter stops calling into views that are about to go
        // away.
        presenter.detachView(this)
        // The radio popup is anchored to a view in this layout, so it is closed along with the
        // view.
        closeRadioPopup()
        super.onDestroyView()
    }

    /**
     * The order matters here. The presenter is attached first so setup calls can reach the view,
     * and the chart is built before the saved-state block restores entries into it.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        presenter.attachView(this)
        if (savedInstanceState == null) {
            // Only a fresh creation reports a new workout view, and it always reports Screen.Home
            // rather than the parent screen read from the arguments.
            presenter.onNewActiveWorkoutView(LegacyAnalyticsMgr.Screen.Home)
        }
        // Read before configureOverlay and the overlay overrides, which branch on it.
        hasPassivePauseResumeScreen = presenter.canConsoleControlWorkoutStartStop
        configureControlVisibility()
        configureBluetoothButton(
            binding.appBarTachometer.bluetoothIconContainer,
            presenter.doesConsoleDisableConnections
        )
        configureBluetoothIconColor()
        // Must run before the restore block below, since restoreActualEntries uses the
        // workoutChartView built here.
        configureBurnRateChart()
        configureVolumeIndicator(binding.appBarTachometer.appBarVolumeIconContainer)
        configureRadioIcon()
        configureRadioControlPopup()
        configureAutoResistanceTooltip()
        updateVolumeIcon()
        configureOverlay()
        configureDebugSpeedControls()
        presenter.checkIfMusicShouldStop()
        configureIfaButtons()
        // Only runs when the fragment is being recreated, for example after rotation.
        savedInstanceState?.let {
            val vm: TachometerViewModel? = it.getParcelable("tach_viewmodel")
            val isStopVisible: Boolean = it.getBoolean("is_stop_visible")
            val isSpinnerVisible: Boolean = it.getBoolean("is_spinner_visible")
            if (it.containsKey("parent_screen")) {
                presenter.parentScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("parent_screen", LegacyAnalyticsMgr.Screen::class.java)
                        ?: LegacyAnalyticsMgr.Screen.Home
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("parent_screen") as? LegacyAnalyticsMgr.Screen
                        ?: LegacyAnalyticsMgr.Screen.Home
                }
            }
            // Undoes the freeze set in onPause during the configuration change, so updateBrickyard
            // resumes drawing the expected line.
            shouldUpdateMap = true

            // Puts the target band back immediately without animation, using the saved tach view
            // model.
            vm?.let { model ->
                this.setTachTargetBurnrate(model)
            }
            // Restore points
            val actualEntries = presenter.chartViewModel.actualEntries
            if (actualEntries != null) {
                workoutChartView.restoreActualEntries(actualEntries)
            }
            // Re-shows the spinner if a view with the spinner id existed when state was saved.
            if (isSpinnerVisible) {
                showSpinner()
            }
            if (isStopVisible) {
                stopIFASprintButton.show()
            }
        }
        // Calls the base overload; the override below also hides the app bar offline layout.
        updateNetworkState()
        updateMetricBarState()
    }

    /**
     * Wires the fitness-assessment sprint buttons. Start goes to the presenter; stop ends the
     * whole workout just as endWorkout does. Both buttons are positioned relative to the burn-rate
     * chart container.
     */
    private fun configureIfaButtons() {
        startIFASprintButton.setOnClickListener {
            presenter.startFitnessAssessmentSprint()
        }
        configureIfaButtonPosition(
            startIFASprintButton, binding.burnRateChartContainer
        )
        stopIFASprintButton.setOnClickListener {
            presenter.stopWorkout()
            baseActivity?.resetFadedElements()
        }
        configureIfaButtonPosition(
            stopIFASprintButton, binding.burnRateChartContainer
        )
    }

    /**
     * Gives the dial whatever height the metric bar leaves free. On every layout change the tach
     * layout height becomes the workout layout height minus the bar height, so 1000 px minus 180
     * px gives 820 px. New FrameLayout params replace any earlier margins or gravity on
     * tachLayout.
     */
    private fun updateMetricBarState() {
        binding.modularTachMetricBar.visibility = View.VISIBLE
        binding.modularTachMetricBar.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val metricBarHeight = binding.modularTachMetricBar.measuredHeight
            val workoutLayoutHeight = binding.workoutTachLayout.measuredHeight
            val tachLayoutHeight = workoutLayoutHeight - metricBarHeight
            binding.tachLayout.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                tachLayoutHeight,
            )
        }
        // Settings taps and metric data both route through the presenter.
        binding.modularTachMetricBar.setOnSettingsClickedListener(MetricsSettingsClickListener(presenter))
        binding.modularTachMetricBar.setMetricManager(presenter.metricsManager)
    }

    /**
     * Deferred until the lifecycle is at least STARTED, so a call made in the background waits.
     * The resistance metric's rectangle is read only then, so the tooltip anchors to the bar's
     * current layout. Nothing shows if the tooltip was not yet created.
     */
    override fun showAutoResistanceTooltip(needToShowInstruction: Boolean) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                val data = AutoResistanceTooltipData(
                    presenter.autoResistanceEnabled,
                    needToShowInstruction,
                    binding.modularTachMetricBar.resistanceMetricRect
                )
                autoResistanceTooltip?.show(data)
            }
        }
    }

    /**
     * Chooses the layout once the presenter has the workout's view model. Upper-body lean bikes
     * get the lean panel, and all others only align the play/pause button; both paths align it to
     * the outer ring.
     */
    override fun setupWorkout(vm: TachometerViewModel) {
        presenter.metricViewModel
        binding.sprintTimerContainer.show()
        if (vm.layoutType == WorkoutLayoutType.UPPER_BODY_LEAN_BIKE) {
            configureLayoutForUpperBodyLeanBike()
        } else {
            configureWorkoutOverlay()
        }
    }

    /**
     * Closes the modal only when the entertainment selection screen is the current fragment; any
     * other modal is left open.
     */
    override fun dismissEntertainmentSelectionModal() {
        val currentFragment = baseActivity?.getCurrentFragment(true)
        if (currentFragment is EntertainmentSelectionFragment) {
            baseActivity?.closeFragmentModalContainerAsync()
        }
    }

    private fun configureWorkoutOverlay() {
        binding.workoutControlsOverlay.setupAlignPlayPauseToCenterOf(
            binding.tachOuterRingContainer
        )
    }

    /**
     * Puts the lean panel in its neutral start state: both bars at 0 with medium-blue tint and
     * dark-gray text, the same look setBikeCenterUI gives a side whose goal is not completed.
     */
    private fun configureLayoutForUpperBodyLeanBike() {
        binding.humanBodyImage.setImageResource(R.drawable.human_body_bike_centered)

        with(binding.leftProgressBarBike) {
            progressTintList = ColorStateList.valueOf(
                resources.getColor(R.color.medium_blue, context?.theme)
            )
            progress = 0
        }
        binding.leftProgressLabel.setTextColor(
            resources.getColor(R.color.dark_gray, context?.theme)
        )
        with(binding.leftProgressPercentage) {
            this.setTextColor(
                resources.getColor(R.color.dark_gray, context?.theme)
            )
            text = getString(R.string.lean_progress_percentage, 0)
        }

        with(binding.rightProgressBarBike) {
            progressTintList = ColorStateList.valueOf(
                resources.getColor(R.color.medium_blue, context?.theme)
            )
            progress = 0
        }
        binding.rightProgressLabel.setTextColor(
            resources.getColor(R.color.dark_gray, context?.theme)
        )
        with(binding.rightProgressPercentage) {
            this.setTextColor(
                resources.getColor(R.color.dark_gray, context?.theme)
            )
            text = getString(R.string.lean_progress_percentage, 0)
        }

        binding.upperBodyContainerBike.show()
        binding.workoutControlsOverlay.setupAlignPlayPauseToCenterOf(
            binding.tachOuterRingContainer
        )
    }

    /**
     * Saves what onActivityCreated restores: the tach model for the target band, whether a view
     * with the spinner id exists in the activity, and the parent screen.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("tach_viewmodel", presenter.tachometerViewModel)
        outState.putBoolean(
            "is_spinner_visible",
            baseActivity?.findViewById<RelativeLayout>(R.id.spinner) != null
        )
        outState.putSerializable("parent_screen", presenter.parentScreen)
    }

    /**
     * The flag records the user's choice before the presenter resumes the end-of-workout flow.
     */
    override fun continueEndWorkout() {
        wasOkayClickedOnModal = true
        presenter.continueEndOfWorkoutAfterError()
    }

    /**
     * The presenter can call this after the view is gone, so it bails out then. Otherwise it zeros
     * the needle and max marker on the bike scale before the intro starts.
     */
    override fun configureStartWorkout() {
        if (view == null) {
            return
        }
        binding.maxIndicatorView.setMaxBurnRate(0.0f, TachometerVersion.BIKE_TACH)
        binding.needleView.setBurnRate(0.0f, TachometerVersion.BIKE_TACH)
        startWorkout()
    }

    /**
     * Sets the hidden, shrunken start values at once and runs the intro 500 ms later on
     * animationHandler, so clearHandlerQueues or showIFAStopButton can still cancel it.
     */
    fun startWorkout() {
        configureInitialAnimationValues()
        animationHandler.postDelayed({
            triggerStartAnimations(shouldAutoStartWorkout, shouldAutoStartWorkout, shouldAutoStartWorkout)
        }, 500L)
    }

    /**
     * radioControlPopup lives in the base class; the popup is anchored to the app bar music icon
     * and shares the music player view model.
     */
    private fun configureRadioControlPopup() {
        binding.appBarTachometer.let { radioControlPopup = WorkoutMusicPopup(this, it.appBarMusicIconContainer, viewModel) }
    }

    /**
     * The dial container and app bar start fully transparent, and the four scaled views start at
     * 90%, so the intro has something to fade and grow from.
     */
    private fun configureInitialAnimationValues() {
        binding.tachOuterContainer.alpha = 0f
        binding.appBarTachometer.root.alpha = 0f
        for (view in viewsToScale) {
            view.scaleX = 0.9f
            view.scaleY = 0.9f
        }
    }

    /**
     * Picks the numbers face from the version: EXPERT shows the 100 face, INTERMEDIATE the 60
     * face, and anything else, null included, the 30 face.
     */
    private fun updateTachometerVersionType(tachometerVersion: TachometerVersion?) {
        tachometerVersion?.let { binding.tachView.setTachometerVersion(it) }

        when (tachometerVersion) {
            TachometerVersion.EXPERT -> {
                binding.tachNumbers.setBackgroundResource(R.drawable.in_workout_tach_100)
            }
            TachometerVersion.INTERMEDIATE -> {
                binding.tachNumbers.setBackgroundResource(R.drawable.in_workout_tach_60)
            }
            else -> {
                binding.tachNumbers.setBackgroundResource(R.drawable.in_workout_tach_30)
            }
        }
    }

    /**
     * Sets the band directly with no animation, unlike updateTargetBurnRatePosition; it is used
     * when restoring after recreation.
     */
    private fun setTachTargetBurnrate(viewModel: TachometerViewModel) {
        // use float min/max
        val tachTargetBurnRateMin = viewModel.targetBurnRateMin
        val tachTargetBurnRateMax = viewModel.targetBurnRateMax
        binding.tachView.setTargetBurnRate(tachTargetBurnRateMin, tachTargetBurnRateMax)
    }

    // this is how we animate in
    private fun triggerStartAnimations(
        playAudio: Boolean,
        animate: Boolean,
        fromNewWorkout: Boolean
    ) {
        // Runs the timed start sequence unless a configuration change is in progress. From
        // startWorkout, the fade runs 500 to 1000 ms; its end listener then posts the needle sweep
        // at about 1500 ms, the start sound at about 2800 ms and presenter.startWorkout at about
        // 3800 ms. A cancelled fade posts none of them.
        if (!isOrientationChanging) {
            for (view in viewsToScale) {
                (view.animate()
                        .scaleY(1.0f)
                        .scaleX(1.0f)
                        .setDuration(500L)).handleIn(animationRegistry).start()
            }
            (binding.appBarTachometer.root.animate()
                    .alpha(1f)
                    .setDuration(500L)).handleIn(animationRegistry).start()
            (binding.tachOuterContainer.animate()
                    .alpha(1f)
                    .setDuration(500L)
                    .setListener(
                        AnimationCompleteListener { isCancelled ->
                            if (!isCancelled) {
                                // The flag keeps the needle and startup sweep from repeating; only
                                // onPause on a real pause clears it.
                                if (!presenter.hasStartUpAnimationStarted) {
                                    animationHandler.postDelayed({
                                        presenter.hasStartUpAnimationStarted = true
                                        // Without this flag the flag above still becomes true, but
                                        // the needle is left where configureStartWorkout put it.
                                        if (fromNewWorkout) {
                                            binding.needleView.runStartAnimation()
                                            binding.tachStartupView.runStartupAnimation()
                                        }
                                    }, 500L)
                                }
                                if (playAudio) {
                                    audioHandler.postDelayed(
                                        { this.playAudio() },
                                        1800L
                                    )
                                }
                                if (animate) {
                                    workoutStartHandler.postDelayed({
                                        presenter.startWorkout()
                                        setUpButtonsOnWorkoutStart()
                                        // Auto-resistance is switched on only for equipment the
                                        // presenter reports as supporting it.
                                        if (presenter.autoResistanceSupport()) {
                                            presenter.configureAutoResistance(true)
                                        }
                                    }, 2800L)
                                }
                            }
                        }
                    )).handleIn(animationRegistry).start()
        }
    }

    /**
     * Waits for STARTED before touching the metric bar; resistance taps are wired only when
     * auto-resistance is supported.
     */
    private fun setUpButtonsOnWorkoutStart() = lifecycleScope.launch {
        lifecycle.withStarted {
            if (presenter.autoResistanceSupport()) {
                binding.modularTachMetricBar
                    .setOnResistanceClickedListener(ResistanceClickedAdapter(presenter))
            }
        }
    }

    /**
     * The sound is posted 1.8 s ahead, so the fragment may have lost its context or begun rotating
     * by the time it runs; either case skips it.
     */
    private fun playAudio() {
        if (context == null) {
            return
        }
        if (!isOrientationChanging) {
            presenter.playStartWorkoutSound()
        }
    }

    /**
     * Each LiveData of the presenter's data model feeds one update method below; null workout data
     * is dropped before reaching the chart.
     */
    private fun observeActiveViewModel() {
        val activeWorkoutDataViewModel = presenter.activeWorkoutDataViewModel
        activeWorkoutDataViewModel.zoneTime.observe(viewLifecycleOwner) { updateElapsedTime(it) }
        activeWorkoutDataViewModel.burnRate.observe(viewLifecycleOwner) { updateBurnRate(it) }
        activeWorkoutDataViewModel.zoneColor.observe(viewLifecycleOwner) { updateIntervalTextColor(it) }
        activeWorkoutDataViewModel.burnRareIntervalData.observe(viewLifecycleOwner) { updateBurnRateIntervalData(it) }
        activeWorkoutDataViewModel.leanData.observe(viewLifecycleOwner) { updateLeanData(it) }
        activeWorkoutDataViewModel.workoutData.observe(viewLifecycleOwner) {
            it?.let {
                updateWorkoutData(it)
            }
        }
    }

    /**
     * The label shows the time text exactly as the data model formats it.
     */
    private fun updateElapsedTime(time: String) {
        binding.elapsedTimeLabel.text = time
    }

    /**
     * Values are ignored until the needle's start animation has finished, so live data does not
     * cut the startup sweep short; the max marker is handed the same value on the same scale.
     */
    private fun updateBurnRate(burnRate: Float) {
        if (binding.needleView.startAnimationCompleted) {
            val tachometerVersion = presenter.tachometerVersion
            binding.needleView.setBurnRate(burnRate, tachometerVersion)
            binding.maxIndicatorView.setMaxBurnRate(burnRate, tachometerVersion)
        }
    }

    /**
     * Adapts the data model's numeric types to the Float and nullable Double that the chart update
     * expects.
     */
    private fun updateWorkoutData(workoutData: WorkoutData) {
        updateBrickyardData(
            workoutData.burnRate.toFloat(),
            workoutData.distanceInMiles,
            workoutData.elapsedTime.toFloat()
        )
    }

    /**
     * The chart model decides whether this sample adds a point. Actual entries are sent only when
     * it does, so the actual line is rebuilt per new point, while the expected line and current
     * point go out on every sample.
     */
    private fun updateBrickyardData(
        burnRate: Float,
        distance: Double?,
        timeElapsed: Float,
    ) {
        val didAddNewPoint = presenter.chartViewModel.getChangedAfterUpdatingEntries(
            timeElapsed,
            distance,
            burnRate
        )

        updateBrickyard(
            UpdateBrickyardData(
                presenter.chartViewModel.expectedEntries,
                (if (didAddNewPoint) presenter.chartViewModel.actualEntries else null),
                presenter.chartViewModel.currentPoint,
                presenter.chartViewModel.xAxisMaximum,
            )
        )
    }

    /**
     * A null actualEntries means no new point, so the dataset is left as is.
     */
    private fun updateBrickyard(brickyardData: UpdateBrickyardData) {
        brickyardData.actualEntries?.let {
            workoutChartView.updateDataset(it, brickyardData.xAxisMaximum)
        }
        // Stays false between a rotating pause and the restore, so no expected line is drawn
        // against a chart that is being rebuilt.
        if (shouldUpdateMap) {
            workoutChartView.drawLineData(
                brickyardData.expectedEntries,
                ArrayList(),
                true,
                brickyardData.currentPoint
            )
        }
    }

    /**
     * colorResId is a color resource id resolved against the activity; without an activity the
     * call is logged and dropped.
     */
    private fun updateIntervalTextColor(colorResId: Int) {
        val activity: BaseActivity? = baseActivity
        if (activity == null) {
            logNullActivityForFragment(this)
            return
        }
        val toastTimeColor = ContextCompat.getColor(activity, colorResId)
        binding.elapsedTimeLabel.setTextColor(toastTimeColor)
    }

    /**
     * Color and position updates both take the previous and new interval values, so each can
     * animate from the old band to the new one.
     */
    private fun updateBurnRateIntervalData(burnRateData: BurnRateIntervalData) {
        updateTargetBurnRateColor(
            burnRateData.intervalState,
            burnRateData.prevIntervalColor,
            burnRateData.intervalColor
        )
        updateTargetBurnRatePosition(
            burnRateData.prevBurnRateTargetMin,
            burnRateData.targetBurnRateMin,
            burnRateData.prevBurnRateTargetMax,
            burnRateData.targetBurnRateMax
        )
    }

    /**
     * Cooldown gets light_blue_two at once. Any other state, null included, cross-fades from
     * prevColor to newColor over 750 ms; the 0 to 100 animator only supplies the fraction, so at
     * 0.5 each ARGB channel sits halfway between the two colors.
     */
    private fun updateTargetBurnRateColor(
        state: WorkoutIntervalState?,
        prevColor: Int,
        newColor: Int
    ) {
        val activity: BaseActivity? = baseActivity
        if (activity == null) {
            logNullActivityForFragment(this)
            return
        }

        if (state === WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN) {
            binding.tachView.setTargetBurnRateColor(
                ContextCompat.getColor(activity, R.color.light_blue_two)
            )
        } else {
            val color = ValueAnimator.ofInt(0, 100)
            color.duration = 750L
            color.addUpdateListener { animation: ValueAnimator ->
                binding.tachView
                    .setTargetBurnRateColor(
                        ArgbEvaluator().evaluate(
                            animation.animatedFraction,
                            ContextCompat.getColor(activity, prevColor),
                            ContextCompat.getColor(activity, newColor)
                        ) as Int
                    )
            }
            (color).handleIn(animationRegistry).start()
        }
    }

    /**
     * Min and max animate separately over 750 ms, and negative values are clamped to 0 first, so a
     * move from min -5 to min 20 animates 0 to 20.
     */
    private fun updateTargetBurnRatePosition(
        prevTargetMin: Float,
        newTargetMin: Float,
        prevTargetMax: Float,
        newTargetMax: Float
    ) {
        val targetMin = ValueAnimator.ofFloat(
            prevTargetMin.coerceAtLeast(0.0f),
            newTargetMin.coerceAtLeast(0.0f)
        )
        val targetMax = ValueAnimator.ofFloat(
            prevTargetMax.coerceAtLeast(0.0f),
            newTargetMax.coerceAtLeast(0.0f)
        )
        targetMin.duration = 750L
        targetMax.duration = 750L
        targetMin.addUpdateListener { animation: ValueAnimator ->
            binding.tachView.setTargetBurnRateMin(animation.animatedValue as Float)
        }
        targetMax.addUpdateListener { animation: ValueAnimator ->
            binding.tachView.setTargetBurnRateMax(animation.animatedValue as Float)
        }
        (targetMin).handleIn(animationRegistry).start()
        (targetMax).handleIn(animationRegistry).start()
    }

    /**
     * Leaves for the summary screen unless the view is paused. It hides the spinner, restores
     * faded elements and clears all pending start steps so none fire after leaving. With no
     * summary model it only logs.
     */
    override fun navigateToWorkoutSummary() {
        // Don't navigate if paused.
        if (isViewPaused) {
            return
        }
        forceHideSpinner()
        baseActivity?.resetFadedElements()

        clearHandlerQueues()
        Timber.d("navigateToWorkoutSummary called")
        val model: WorkoutDetailViewModel? = presenter.workoutSummaryDetailsViewModel
        if (model != null) {
            Timber.d("Navigating to workout summary with: %s", model.toString())
            Timber.d(
                "Navigating to workout summary with: %s",
                model.tachometerVersion
            )

            // The summary passes no completed workout, unlike navigateToWorkoutComplete, which
            // wraps the HAL response.
            presenter.supplyWorkoutData(model, null, volumeIndicator?.volumeViewModel)
            baseActivity?.displayModalView(
                WorkoutSummaryFragment.newInstance(
                    streamingEntertainmentAnalyticsName = presenter.streamingEntertainmentAnalyticsName
                ),
                "back_stack_tag_in_workout", AnimationType.FADE_IN, true
            )
            // The Bluetooth-lost message is told whether the elapsed time already passed the
            // minimum duration for a completed workout.
            if (presenter.wasBleDisconnectedInWorkout()) {
                baseActivity?.showBluetoothLostMessageInWorkout(
                    WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(
                        presenter.workoutManager.currentElapsedTime
                    )
                )
            }
        } else {
            Timber.e("navigateToWorkoutSummary workoutSummaryDetailsViewModel null")
        }
    }

    /**
     * Same guards as the summary path, but it copies the tachometer version into the model and
     * supplies the HAL response. It returns once displayModalView gives a result; a null model or
     * a null activity falls through to the error log.
     */
    override fun navigateToWorkoutComplete(halEndWorkoutResponse: HalEndWorkoutResponse) {
        // Don't navigate if paused.
        if (isViewPaused) {
            return
        }
        forceHideSpinner()
        baseActivity?.resetFadedElements()

        clearHandlerQueues()
        Timber.d("navigateToWorkoutComplete called")
        val model: WorkoutDetailViewModel? = presenter.workoutSummaryDetailsViewModel
        if (model != null) {
            Timber.d("Navigating to workout complete with: %s", model.toString())
            model.tachometerVersion = presenter.tachometerVersion

            val workout = CompletedWorkout(halEndWorkoutResponse)

            presenter.supplyWorkoutData(model, workout, volumeIndicator?.volumeViewModel)
            val displayed = baseActivity?.displayModalView(
                WorkoutCompleteFragment.newInstance(
                    streamingProviderName = presenter.streamingEntertainmentAnalyticsName
                ),
                "back_stack_tag_in_workout", AnimationType.NO_ANIMATION, true
            )
            if (displayed != null) {
                return
            }
        }
        Timber.e("navigateToWorkoutComplete workoutSummaryDetailsViewModel null")
    }

    /**
     * Only a HomeActivity host shows this dialog; other hosts ignore the call.
     */
    override fun showBluetoothServiceLostDialog(showInWorkoutMsg: Boolean) {
        (baseActivity as? HomeActivity)?.onConnectionStateDisconnected(showInWorkoutMsg = showInWorkoutMsg)
    }

    /**
     * Cancels every delayed step queued by the start sequence and this screen. touchTimeHandler
     * comes from the base class and has only messages with code 0 removed, not every callback.
     */
    override fun clearHandlerQueues() {
        workoutStartHandler.removeCallbacksAndMessages(null)
        audioHandler.removeCallbacksAndMessages(null)
        viewHandler.removeCallbacksAndMessages(null)
        colorHandler.removeCallbacksAndMessages(null)
        touchTimeHandler.removeMessages(0)
        animationHandler.removeCallbacksAndMessages(null)
        showPlaceHolderStopHandler.removeCallbacksAndMessages(null)
    }

    /**
     * For streaming-entertainment workouts, any non-null name swaps the dial and controls for the
     * mask layout.
     */
    private fun configureControlVisibility() {
        presenter.streamingEntertainmentAnalyticsName?.let {
            binding.maskTachometerLayout.show()
            binding.tachLayout.hide()
            binding.workoutControls.hide()
        }
    }

    /**
     * Every touch counts as a click for accessibility; a touch outside the tooltip dismisses it,
     * and the view's own result tells whether the touch was consumed.
     */
    private fun configureAutoResistanceTooltip() {
        val tooltip = AutoResistanceTooltip(this)
        autoResistanceTooltip = tooltip
        tooltip.setOnTouchListener { v, motionEvent ->
            v.performClick()
            if (motionEvent.action == MotionEvent.ACTION_OUTSIDE) {
                tooltip.dismiss()
            }
            v.onTouchEvent(motionEvent)
        }
    }

    /**
     * Binding the top bar model with this fragment as lifecycle owner lets the layout's binding
     * expressions keep the Bluetooth icon color current.
     */
    override fun configureBluetoothIconColor() {
        binding.apply {
            topBar = topBarViewModel
            lifecycleOwner = this@CBikeWorkoutFragment
        }
    }

    /**
     * Null when no volume indicator exists; configureVolumeIndicator runs just before this in
     * onActivityCreated.
     */
    private fun updateVolumeIcon() {
        binding.volume = volumeIndicator?.volumeViewModel
    }

    /**
     * The model starts with both flags false and the phone-layout flag, then takes its real values
     * from the presenter in updateRadioIcon.
     */
    private fun configureRadioIcon() {
        radioButtonModel = RadioButtonViewModel(
            false,
            false,
            isPhoneLayout()
        )
        binding.radioButtonViewModel = radioButtonModel
        updateRadioIcon()
    }

    private fun updateRadioIcon() {
        radioButtonModel?.let {
            it.authorized = presenter.isMusicAuthorized
            it.blocked = presenter.isMusicBlocked
            it.visible = presenter.isMusicAllowed
        }
        // The music icon is disabled whenever the model is missing or reports not enabled.
        binding.appBarTachometer.appBarMusicIconContainer.isEnabled =
            radioButtonModel?.isEnabled() == true
    }

    override fun updateAppBar() {
        baseActivity?.updateAppBar()
    }

    override fun setLoggedInUserView(userDetails: UserDetails) {
        binding.appBarTachometer.profileName.text = userDetails.firstNameLastInitial()
    }

    /**
     * Builds the burn-rate chart from the presenter's chart model. When there is no context,
     * nothing is built and workoutChartView stays uninitialized. A right-axis label is shown only
     * for resistance-target or distance-target workouts.
     */
    private fun configureBurnRateChart() {
        context?.let { ctx ->
            if (presenter.metricViewModel.isResistanceTargetWorkout ||
                presenter.metricViewModel.isDistanceTargetWorkout
            ) {
                binding.brickyardRightYAxisLabel.visibility = View.VISIBLE
                binding.brickyardRightYAxisLabel.text =
                    presenter.chartViewModel.getTargetAxisNameString(ctx)
            } else {
                binding.brickyardRightYAxisLabel.visibility = View.GONE
            }
            // The top extra offset is half the text size, so a 24 px label gets 12 px of room
            // above the chart.
            val textSize = with(ConversionUtil) { ctx.dp(R.dimen.burn_rate_chart_text_size) }
            val defaultXAxisOffset = resources.getInteger(R.integer.burn_rate_chart_x_offset)
            workoutChartView = WorkoutChartView(
                binding.burnRateChart,
                ctx,
                presenter.chartViewModel
            )
            workoutChartView.chart?.setMinOffset(0F)
            workoutChartView.chart?.setExtraOffsets(
                0F,
                (textSize / 2).toFloat(),
                1F,
                1F
            )
            (workoutChartView as WorkoutChartView).setRightYAxisLabelCount(6)
            // Configuring the chart and axes comes before the x maximum and the first expected
            // line, which are drawn with an empty actual list.
            workoutChartView.configureChart()
            workoutChartView.configureAxes(
                textSize.toFloat(),
                defaultXAxisOffset.toFloat()
            )
            workoutChartView.setXAxisMaximum(presenter.chartViewModel.xAxisMaximum)
            workoutChartView.drawLineData(presenter.chartViewModel.expectedEntries, ArrayList(), true)
        }
    }

    /**
     * Inner-circle taps, outer taps, play/pause and stop all route to the presenter; stop ends the
     * workout outright.
     */
    private fun configureOverlay() {
        configureInnerTapHandler()
        configureOuterTapHandler()
        workoutControlsOverlay.playPauseButton.setOnClickListener {
            presenter.playPauseButtonListener()
        }
        workoutControlsOverlay.stopButton.onClick {
            endWorkout()
        }
    }

    /**
     * Shared by the overlay stop button; it stops through the presenter and restores any faded
     * elements.
     */
    internal fun endWorkout() {
        presenter.stopWorkout()
        baseActivity?.resetFadedElements()
    }

    /**
     * The inner tap target is wired only after the first full layout. The listener removes itself
     * first, so this happens once per call.
     */
    private fun configureInnerTapHandler() {
        binding.workoutTachLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // Hook up the inner circle tap once the layout is ready
                    binding.workoutTachLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.workoutInnerGestureView.setOnClickListener {
                        onInnerCircleTap()
                    }
                }
            }
        )
    }

    /**
     * The presenter decides what an outer tap does, given whether the overlay is currently
     * showing.
     */
    private fun configureOuterTapHandler() {
        binding.workoutOuterGestureView.setOnClickListener {
            presenter.handleOuterTouch(isOverlayVisible)
        }
    }

    /**
     * Also called from setPauseWorkoutUI, so pausing behaves like a tap on the inner circle.
     */
    private fun onInnerCircleTap() {
        presenter.handleInnerTouch(isOverlayVisible)
    }

    /**
     * On consoles with a passive pause screen, the overlay shows without instructions, is marked
     * visible, and restarts the base class's touch timer; otherwise the base behavior runs.
     */
    override fun showOverlay() {
        if (hasPassivePauseResumeScreen == true) {
            workoutControlsOverlay.show(false)
            workoutControlsOverlay.instructionsText.hide(false)
            isOverlayVisible = true
            updateTouchTimeHandler()
        } else {
            super.showOverlay()
        }
    }

    /**
     * Sprint controls come back first in both branches. The passive branch ignores duration and
     * hides the controls according to whether the workout is running.
     */
    override fun hideOverlay(duration: Long) {
        showIfaControls()
        if (hasPassivePauseResumeScreen == true) {
            isOverlayVisible = false
            workoutOverlay.show()
            workoutControlsOverlay.hide(presenter.isWorkoutRunning)
        } else {
            super.hideOverlay(duration)
        }
    }

    /**
     * Hides the overlay quickly. The stop button and clear background are reset only when the
     * passive flag is exactly false, so a null flag skips that part.
     */
    override fun setResumeWorkoutUI() {
        hideOverlay(100L)
        if (hasPassivePauseResumeScreen == false) {
            val activity: BaseActivity? = baseActivity
            if (activity == null) {
                logNullActivityForFragment(this)
                return
            }
            workoutControlsOverlay.stopButton.hide(false)
            workoutOverlay.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.black_0
                )
            )
        }
    }

    /**
     * With a passive screen and a started workout, it shows the instructions and overlay.
     * Otherwise it simulates an inner tap, shows the play icon and stop button, and tints the
     * overlay. The touch timer stops in both branches.
     */
    override fun setPauseWorkoutUI() {
        if (hasPassivePauseResumeScreen == true && presenter.workoutStarted()) {
            workoutControlsOverlay.instructionsText.show()
            workoutControlsOverlay.show(true, true)
        } else {
            val activity: BaseActivity? = baseActivity
            if (activity == null) {
                logNullActivityForFragment(this)
                return
            }
            onInnerCircleTap()
            workoutControlsOverlay.playPauseButton.setImageResource(R.drawable.ic_play_large)
            workoutControlsOverlay.stopButton.show()
            workoutOverlay.setBackgroundColor(
                ContextCompat.getColor(
                    activity,
                    R.color.medium_blue_17
                )
            )
        }
        stopTouchTimeHandler()
    }

    /**
     * Both sprint buttons are shown and hidden only on request from the presenter.
     */
    override fun showIFAStartButton() {
        startIFASprintButton.show()
    }

    override fun hideSprintStartButton() {
        startIFASprintButton.hide()
    }

    /**
     * The speed selector appears only on QA or development builds when at least one content type
     * has a virtual coach. Checked ids map to 1, 2, 3 or 5, unknown ids to 1, and any speed above
     * 1 shows a warning toast before the presenter is told.
     */
    private fun configureDebugSpeedControls() {
        val isDebugBuild = isQAorDevelopmentBuild()
        val hasVirtualCoachWorkout =
            presenter.contentTypes.filter { it.value.hasVirtualCoach() }.isNotEmpty()
        if (isDebugBuild && hasVirtualCoachWorkout) {
            binding.speedControlLayout.root.visibility = View.VISIBLE
            binding.speedControlLayout.workoutSpeedControlButtons
                .setOnCheckedChangeListener { _, checkedId ->
                    val fastForwardSpeed = when (checkedId) {
                        R.id.debug_1x_speed -> 1
                        R.id.debug_2x_speed -> 2
                        R.id.debug_3x_speed -> 3
                        R.id.debug_5x_speed -> 5
                        else -> 1
                    }
                    if (fastForwardSpeed > 1) {
                        Toast.makeText(
                            context,
                            "Entering variable playback mode. \n " +
                                "This feature is for testing purposes only. \n" +
                                "Your workout will NOT be saved.",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                    presenter.handleCoachingFastForwardSpeedChange(fastForwardSpeed)
                }
        } else {
            binding.speedControlLayout?.root?.visibility = View.GONE
        }
    }

    /**
     * Entering the stop phase of a sprint turns the passive overlay behavior off for good and
     * cancels anything still queued on animationHandler, including a pending intro or needle
     * sweep.
     */
    override fun showIFAStopButton() {
        hasPassivePauseResumeScreen = false
        stopIFASprintButton.show()
        startIFASprintButton.hide()
        animationHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Any status other than ONLINE shows the connection-lost modal; going back online dismisses
     * it. The radio popup is told the new state either way.
     */
    override fun onNetworkConnectionChangedFragment(mipNetworkStatus: MipNetworkStatus) {
        if (mipNetworkStatus != MipNetworkStatus.ONLINE) {
            showConnectionLostErrorModal(true, false, true)
        } else {
            baseActivity?.dismissConnectionLostErrorModalIfShowing()
        }
        radioControlPopup?.networkConnectionChanged(mipNetworkStatus == MipNetworkStatus.ONLINE)
    }

    /**
     * Connectivity comes from the base class; this layout's app bar offline banner is always
     * hidden, whatever the result.
     */
    override fun updateNetworkState(errorContainerView: View?): Boolean {
        val isOnline: Boolean = super.updateNetworkState(errorContainerView)
        binding.appBarTachometer.appbarOfflineLayout.hide()
        return isOnline
    }

    override fun onStopWorkoutInBackground() {
        // show the loading spinner over the workout view
        binding.spinnerTachometerContainer.show()
    }

    companion object {
        /**
         * Builds the fragment with its arguments bundle; the keys must match the ones
         * onViewCreated reads.
         */
        fun newInstance(
            screen: LegacyAnalyticsMgr.Screen,
            contentTypes: HashMap<String, ContentType>,
            jrnyContentData: JrnyContentData,
            shouldAutoStartWorkout: Boolean,
            workoutDifficulty: String?,
            streamingEntertainment: String? = null
        ): CBikeWorkoutFragment {
            val workoutFragment = CBikeWorkoutFragment()
            val args = Bundle()
            args.putSerializable("parent_screen", screen)
            args.putSerializable("ARG_CONTENT_TYPE_TO_ADD", contentTypes)
            args.putParcelable(CONTENT_DATA, jrnyContentData)
            args.putBoolean(SHOULD_AUTO_START_WORKOUT, shouldAutoStartWorkout)
            args.putString(WORKOUT_DIFFICULTY, workoutDifficulty)
            // The streaming name is written only when present, which is why onViewCreated reads it
            // with a null default.
            if (streamingEntertainment != null) {
                args.putString("analytics_streaming_entertainment_name", streamingEntertainment)
            }
            workoutFragment.arguments = args
            return workoutFragment
        }

        /**
         * Shared between newInstance and onViewCreated, so changing one side without the other
         * breaks argument passing.
         */
        const val SHOULD_AUTO_START_WORKOUT = "SHOULD_AUTO_START_WORKOUT"
        const val CONTENT_DATA = "ARG_CONTENT_DATA"
        const val WORKOUT_DIFFICULTY = "WORKOUT_DIFFICULTY"
    }

    /**
     * Dispatches on the lean subtype; null or any other subtype leaves the panel unchanged.
     */
    private fun updateLeanData(leanData: LeanData?) {
        if (leanData is CenterLeanData) {
            setBikeCenterUI(leanData.rightGoalCompleted, leanData.leftGoalCompleted)
        } else if (leanData is LeftLeanData) {
            setBikeLeftTiltUI(
                leanData.rightGoalCompleted,
                leanData.leftProgressPercentage,
                leanData.leftGoalCompleted
            )
        } else if (leanData is RightLeanData) {
            setBikeRightTiltUI(
                leanData.rightProgressPercentage,
                leanData.rightGoalCompleted,
                leanData.leftGoalCompleted
            )
        }
    }

    /**
     * The left side gets new text and progress, with the 100% left-lean image and faded orange
     * when its goal is done, else the plain left-lean image, light-blue bar and white text. The
     * right side only shows completion: russet potato when done, neutral otherwise, with its
     * progress untouched.
     */
    private fun setBikeLeftTiltUI(
        isRightGoalCompleted: Boolean,
        leftProgressPercentageValue: Int,
        isLeftGoalCompleted: Boolean
    ) {
        binding.leftProgressPercentage.text = getString(
            R.string.lean_progress_percentage,
            leftProgressPercentageValue
        )
        if (isLeftGoalCompleted) {
            binding.humanBodyImage.setImageResource(R.drawable.human_body_bike_100_left_lean)
            binding.leftProgressBarBike.progress = leftProgressPercentageValue
            binding.leftProgressBarBike.progressTintList = ColorStateList.valueOf(
                binding.leftProgressBarBike.resources.getColor(
                    R.color.faded_orange,
                    binding.leftProgressBarBike.context?.theme
                )
            )
            binding.leftProgressLabel.setTextColor(
                resources.getColor(R.color.faded_orange, context?.theme)
            )
            binding.leftProgressPercentage.setTextColor(
                resources.getColor(R.color.faded_orange, context?.theme)
            )
        } else {
            binding.humanBodyImage.setImageResource(R.drawable.human_body_bike_left_lean)
            binding.leftProgressBarBike.progress = leftProgressPercentageValue
            binding.leftProgressBarBike.progressTintList = ColorStateList.valueOf(
                binding.leftProgressBarBike.resources.getColor(
                    R.color.light_blue_two,
                    binding.leftProgressBarBike.context?.theme
                )
            )
            binding.leftProgressLabel.setTextColor(
                resources.getColor(R.color.white, context?.theme)
            )
            binding.leftProgressPercentage.setTextColor(
                resources.getColor(R.color.white, context?.theme)
            )
        }
        if (isRightGoalCompleted) {
            binding.rightProgressBarBike.progressTintList = ColorStateList.valueOf(
                resources.getColor(R.color.russet_potato, context?.theme)
            )
            binding.rightProgressLabel.setTextColor(
                resources.getColor(R.color.russet_potato, context?.theme)
            )
            binding.rightProgressPercentage.setTextColor(
                resources.getColor(R.color.russet_potato, context?.theme)
            )
        } else {
            binding.rightProgressBarBike.progressTintList = ColorStateList.valueOf(
                resources.getColor(R.color.medium_blue, context?.theme)
            )
            binding.rightProgressLabel.setTextColor(
                resources.getColor(R.color.dark_gray, context?.theme)
            )
            binding.rightProgressPercentage.setTextColor(
                resources.getColor(R.color.dark_gray, context?.theme)
            )
        }
    }

    /**
     * Mirrors setBikeLeftTiltUI with the sides swapped: the right side gets text, progress and the
     * lean image, while the left shows only whether its goal is completed.
     */
    private fun setBikeRightTiltUI(
        rightProgressPercentageValue: Int,
        isRightGoalCompleted: Boolean,
        isLeftGoalCompleted: Boolean
    ) {
        binding.rightProgressPercentage.text = getString(
            R.string.lean_progress_percentage,
            rightProgressPercentageValue
        )
        if (isRightGoalCompleted) {
            binding.humanBodyImage.setImageResource(R.drawable.human_body_bike_100_right_lean)
            binding.rightProgressBarBike.progress = rightProgressPercentageValue
            binding.rightProgressBarBike.progressTintList = ColorStateList.valueOf(
                binding.rightProgressBarBike.resources.getColor(
                    R.color.faded_orange,
                    binding.rightProgressBarBike.context?.theme
                )
            )
            binding.rightProgressLabel.setTextColor(
                resources.getColor(R.color.faded_orange, context?.theme)
            )
            binding.rightProgressPercentage.setTextColor(
                resources.getColor(R.color.faded_orange, context?.theme)
            )
        } else {
            binding.humanBodyImage.setImageResource(R.drawable.human_body_bike_right_lean)
            binding.rightProgressBarBike.progress = rightProgressPercentageValue
            binding.rightProgressBarBike.progressTintList = ColorStateList.valueOf(
                binding.rightProgressBarBike.resources.getColor(
                    R.color.light_blue_two,
                    binding.rightProgressBarBike.context?.theme
                )
            )
            binding.rightProgressLabel.setTextColor(
                resources.getColor(R.color.white, context?.theme)
            )
            binding.rightProgressPercentage.setTextColor(
                resources.getColor(R.color.white, context?.theme)
            )
        }
        if (isLeftGoalCompleted) {
            binding.leftProgressBarBike.progressTintList = ColorStateList.valueOf(
                resources.getColor(R.color.russet_potato, context?.theme)
            )
            binding.leftProgressLabel.setTextColor(
                resources.getColor(R.color.russet_potato, context?.theme)
            )
            binding.leftProgressPercentage.setTextColor(
                resources.getColor(R.color.russet_potato, context?.theme)
            )
        } else {
            binding.leftProgressBarBike.progressTintList = ColorStateList.valueOf(
                resources.getColor(R.color.medium_blue, context?.theme)
            )
            binding.leftProgressLabel.setTextColor(
                resources.getColor(R.color.dark_gray, context?.theme)
            )
            binding.leftProgressPercentage.setTextColor(
                resources.getColor(R.color.dark_gray, context?.theme)
            )
        }
    }

    /**
     * Returns the figure to center and recolors both sides by completion alone; bar progress and
     * percentage text keep their last values from the tilt methods.
     */
    private fun setBikeCenterUI(isRightGoalCompleted: Boolean, isLeftGoalCompleted: Boolean) {
        binding.humanBodyImage.setImageResource(R.drawable.human_body_bike_centered)
        if (isLeftGoalCompleted) {
            binding.leftProgressBarBike.progressTintList = ColorStateList.valueOf(
                resources.getColor(R.color.russet_potato, context?.theme)
            )
            binding.leftProgressLabel.setTextColor(
                resources.getColor(R.color.russet_potato, context?.theme)
            )
            binding.leftProgressPercentage.setTextColor(
                resources.getColor(R.color.russet_potato, context?.theme)
            )
        } else {
            binding.leftProgressBarBike.progressTintList = ColorStateList.valueOf(
                resources.getColor(R.color.medium_blue, context?.theme)
            )
            binding.leftProgressLabel.setTextColor(
                resources.getColor(R.color.dark_gray, context?.theme)
            )
            binding.leftProgressPercentage.setTextColor(
                resources.getColor(R.color.dark_gray, context?.theme)
            )
        }
        if (isRightGoalCompleted) {
            binding.rightProgressBarBike.progressTintList = ColorStateList.valueOf(
                resources.getColor(R.color.russet_potato, context?.theme)
            )
            binding.rightProgressLabel.setTextColor(
                resources.getColor(R.color.russet_potato, context?.theme)
            )
            binding.rightProgressPercentage.setTextColor(
                resources.getColor(R.color.russet_potato, context?.theme)
            )
        } else {
            binding.rightProgressBarBike.progressTintList = ColorStateList.valueOf(
                resources.getColor(R.color.medium_blue, context?.theme)
            )
            binding.rightProgressLabel.setTextColor(
                resources.getColor(R.color.dark_gray, context?.theme)
            )
            binding.rightProgressPercentage.setTextColor(
                resources.getColor(R.color.dark_gray, context?.theme)
            )
        }
    }
}
