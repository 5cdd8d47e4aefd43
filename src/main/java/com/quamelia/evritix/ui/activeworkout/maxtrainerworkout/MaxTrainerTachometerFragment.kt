/*
 * Shows an active workout as a tachometer gauge with a needle, a target band, a burn-rate chart,
 * upper-body pose images, a metric bar and overlay controls, acting as the view for an injected
 * presenter. onViewCreated copies the fragment arguments into the presenter, and onActivityCreated
 * attaches the view, configures every widget and restores saved state. After that the presenter
 * drives the screen through the contract methods, while LiveData from its
 * activeWorkoutDataViewModel feeds the needle, the elapsed time, the interval colours and the
 * chart. Starting a workout is a timed chain of delayed posts on several Handlers, and
 * clearHandlerQueues cancels all of them before navigating away.
 */
package com.quamelia.evritix.ui.activeworkout.maxtrainerworkout

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider

import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.databinding.FragmentTachometerBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.isVisible
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.HalEndWorkoutResponse
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutFragment
import com.quamelia.evritix.ui.activeworkout.ContentHolderMixin
import com.quamelia.evritix.ui.activeworkout.WorkoutLayoutType
import com.quamelia.evritix.ui.activeworkout.model.UpdateBrickyardData
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionFragment
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.WorkoutControlsOverlayView
import com.quamelia.evritix.ui.view.components.brickyardchartview.BaseChartView
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView
import com.quamelia.evritix.ui.view.components.music.WorkoutMusicPopup
import com.quamelia.evritix.ui.view.fragments.WorkoutCompleteFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutSummaryFragment
import com.quamelia.evritix.ui.view.metrics.WorkoutData
import com.quamelia.evritix.ui.view.metrics.burn_rate.BurnRateIntervalData
import com.quamelia.evritix.util.AnimationCompleteListener
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.OnSettingsClickedListener
import com.quamelia.evritix.util.WorkoutDataUtil
import com.quamelia.evritix.util.binding.dataBindingByInflate
import com.quamelia.evritix.util.fadeOut
import com.quamelia.evritix.util.handleIn
import com.quamelia.evritix.util.isQAorDevelopmentBuild
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.util.updateProfile
import com.quamelia.evritix.viewmodel.CompletedWorkout
import com.quamelia.evritix.viewmodel.MusicPlayerViewModel
import com.quamelia.evritix.viewmodel.RadioButtonViewModel
import com.quamelia.evritix.viewmodel.TachometerViewModel
import com.quamelia.evritix.viewmodel.TopBarViewModel

import javax.inject.Inject

import timber.log.Timber

/**
 * Implements the presenter's view contract and ModalView on top of the shared active-workout
 * fragment. The presenter is attached in onActivityCreated and detached in onDestroyView, so
 * contract calls only reach this view between those two points.
 */
@Suppress("LongMethod", "TooManyFunctions")
class MaxTrainerTachometerFragment :
    BaseActiveWorkoutFragment(),
    ModalView,
    MaxTrainerTachometerContract.View {
    /**
     * The presenter is filled with argument data in onViewCreated, before attachView is called in
     * onActivityCreated.
     */
    @Inject
    override lateinit var presenter: MaxTrainerTachometerContract.Presenter

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    /**
     * Both view models are scoped to this fragment and built by the injected factory, so the first
     * access must come after injection.
     */
    private val topBarViewModel: TopBarViewModel by viewModels { viewModelFactory }
    private val viewModel: MusicPlayerViewModel by viewModels { viewModelFactory }
    /**
     * Stays null until configureRadioIcon creates it; while it is null, updateRadioIcon leaves the
     * music icon disabled.
     */
    private var radioButtonModel: RadioButtonViewModel? = null
    /**
     * Read from the arguments and passed as all three flags of triggerStartAnimations. When it is
     * false, the views still fade in, but the needle animation, the start sound and
     * presenter.startWorkout are all skipped.
     */
    private var shouldAutoStartWorkout: Boolean = false
    /**
     * Inflated through the delegate; onCreateView only returns its root.
     */
    val binding: FragmentTachometerBinding by dataBindingByInflate(FragmentTachometerBinding::inflate)
    /**
     * Assigned only in configureBurnRateChart, and only when a context exists. State restore and
     * updateBrickyard both rely on that having happened first.
     */
    private lateinit var workoutChartView: BaseChartView
    var workoutTitle: String? = null

    /**
     * Each handler queues one kind of delayed task, so clearHandlerQueues can cancel them
     * separately. These two use the creating thread's looper and fall back to the main looper when
     * that thread has none.
     */
    private val workoutStartHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val audioHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    /**
     * The remaining handlers always post to the main thread.
     */
    private val viewHandler = Handler(Looper.getMainLooper())
    private val colorHandler = Handler(Looper.getMainLooper())
    private val animationHandler = Handler(Looper.getMainLooper())
    private val showPlaceHolderStopHandler = Handler(Looper.getMainLooper())

    /**
     * Set to false when the fragment pauses for a configuration change and back to true when state
     * is restored. While false, updateBrickyard stops redrawing the expected line.
     */
    private var shouldUpdateMap = true
    /**
     * The pose currently held by the back image view. humanFormAnimation crossfades away from it
     * and then replaces it with the new pose.
     */
    private var previousHumanFormImage = R.drawable.human_form_upper_handles
    /**
     * Set in onPause from the activity's isChangingConfigurations and cleared in onResume. While
     * it is true, the start animations, the start sound and the workout stop in onDestroyView are
     * all skipped.
     */
    override var isOrientationChanging = false
    /**
     * Set to true only by continueEndWorkout and cleared again on every resume.
     */
    override var wasOkayClickedOnModal = false

    /**
     * Null when newInstance received no config, because the key is then never written.
     */
    private val recommendedProgrammingConfig: WorkoutProgramConfig? by lazy {
        arguments?.getParcelable<WorkoutProgramConfig>(RECOMMENDED_PROGRAM_CONFIG) as? WorkoutProgramConfig
    }

    /**
     * Explicitly selects the contract's own implementation of this method rather than any version
     * inherited from the other supertypes, and passes every argument through unchanged.
     */
    override fun onEntertainmentRequested(
        content: JrnyContentData?,
        host: BaseActivity?,
        parentScreen: LegacyAnalyticsMgr.Screen,
        useTimeOffset: Boolean,
        auto: Boolean,
        view: ContentHolderMixin.View

    ): Boolean {
        return super<MaxTrainerTachometerContract.View>.onEntertainmentRequested(
            content,
            host,
            parentScreen,
            useTimeOffset,
            auto,
            view,
        )
    }

    /**
     * These four views shrink and grow together: configureInitialAnimationValues sets them to 0.9
     * scale, and triggerStartAnimations animates them back to 1.
     */
    private fun getViewsToScale(): List<View> {
        return listOf(
            binding.tachView,
            binding.tachNeedleContainer,
            binding.tachOuterRingContainer,
            binding.tachNumbers,
        )
    }

    /**
     * These overrides hand binding views to the base fragment, which declares these members.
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
     * Inflation happens in the binding delegate, so this method only supplies the root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Stays Home when there are no arguments or no parent-screen key.
        var parentScreen: LegacyAnalyticsMgr.Screen = LegacyAnalyticsMgr.Screen.Home
        arguments?.let {
            workoutTitle = presenter.workoutProgramDisplayName
            if (it.containsKey(PARENT_SCREEN)) {
                // API 33 and later use the typed getSerializable; older versions use the untyped
                // call with a safe cast. Both paths fall back to Home on null, and the older path
                // also falls back on a value of the wrong type.
                parentScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        PARENT_SCREEN,
                        LegacyAnalyticsMgr.Screen::class.java,
                    ) ?: LegacyAnalyticsMgr.Screen.Home
                } else {
                    it.getSerializable(PARENT_SCREEN) as? LegacyAnalyticsMgr.Screen ?: LegacyAnalyticsMgr.Screen.Home
                }
            }
            // Null when the key is missing; later checks such as hasVirtualCoach in onResume treat
            // null as false.
            presenter.jrnyContentData = it.getParcelable(CONTENT_DATA)
            shouldAutoStartWorkout = it.getBoolean(SHOULD_AUTO_START_WORKOUT)
            presenter.addDifficulty(it.getString(WORKOUT_DIFFICULTY))
            // This literal key must match the one written in newInstance; the value is null when
            // newInstance got no name.
            presenter.streamingEntertainmentAnalyticsName = it.getString("analytics_streaming_entertainment_name", null)
        }

        // The spinner is shown only for a non-blank name; a null or blank name leaves the spinner
        // as inflated.
        presenter.streamingEntertainmentAnalyticsName?.let { entertainmentName ->
            if (entertainmentName.isNotBlank()) {
                // show the spinner if its a streaming entertainment
                binding.spinnerTachometerContainer.visibility = View.VISIBLE
            }
        }

        presenter.recommendedProgrammingConfig = recommendedProgrammingConfig
        presenter.parentScreen = parentScreen
        presenter.clearVideo()

        // Observers bound to viewLifecycleOwner stop when the view is destroyed, even though the
        // fragment itself survives.
        topBarViewModel.currentUserProfile.observe(viewLifecycleOwner) { binding.appBarTachometer.updateProfile(it) }
        observeActiveViewModel()
    }

    override fun onResume() {
        super.onResume()
        // The tach numbers background is reset on every resume.
        binding.tachNumbers.setBackgroundResource(R.drawable.in_workout_tach_60)
        presenter.configureHal(binding.tachScreenHalContainer, baseActivity as PermissionsHandlerMixin)
        // The container is visible only when content data exists and reports a virtual coach; null
        // content hides it.
        binding.aiGeneratedVoiceContainer?.visibility = if (presenter.jrnyContentData?.hasVirtualCoach == true) View.VISIBLE else View.GONE
        // Both flags are cleared here, so a pause followed by a resume without recreation leaves
        // them false.
        wasOkayClickedOnModal = false
        isOrientationChanging = false
        volumeIndicator?.setup()
    }

    override fun onRestoreFromPausedState() {
        presenter.onViewResumedFromPause()
    }

    override fun onPause() {
        super.onPause()
        // A null activity counts as no configuration change.
        isOrientationChanging = baseActivity?.isChangingConfigurations ?: false
        // On a real pause, clearing the flag lets the startup needle animation run again. During a
        // configuration change the flag is kept, and chart redraws stop until onActivityCreated
        // sets shouldUpdateMap back to true.
        if (!isOrientationChanging) {
            presenter.hasStartUpAnimationStarted = false
        } else {
            shouldUpdateMap = false
        }

        volumeIndicator?.tearDown()
    }

    override fun onDestroyView() {
        // Back navigation is re-enabled before the presenter lets go of this view.
        baseActivity?.setBackEnabled(true)
        // If the view is torn down after its state was saved, outside a configuration change, the
        // workout is stopped as well as detached.
        if (isStateSaved && !isOrientationChanging) {
            presenter.stopWorkout()
        }
        // Detaching comes after the possible stop, so the stop still happens while this view is
        // attached.
        presenter.detachView(this)
        closeRadioPopup()
        super.onDestroyView()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Attaching must happen first, because each configure step below reads presenter state.
        presenter.attachView(this)

        // Only a fresh creation reports a new workout view; a restored instance skips this call.
        if (savedInstanceState == null) {
            presenter.onNewActiveWorkoutView(LegacyAnalyticsMgr.Screen.Home)
        }
        // The chart has to be configured before the saved-state block below, because that block
        // restores entries into workoutChartView.
        configureControlVisibility()
        configureBluetoothButton(binding.appBarTachometer.bluetoothIconContainer, presenter.doesConsoleDisableConnections)
        configureBluetoothIconColor()
        configureBurnRateChart()
        configureVolumeIndicator(binding.appBarTachometer.appBarVolumeIconContainer)
        configureRadioIcon()
        configureRadioControlPopup()
        updateVolumeIcon()
        configureOverlay()
        configureDebugSpeedControls()
        presenter.checkIfMusicShouldStop()

        // This block restores what onSaveInstanceState wrote: the target band, the IFA buttons,
        // the spinner and the parent screen.
        savedInstanceState?.let {
            val tachViewModel = it.getParcelable<TachometerViewModel>(TACH_VIEWMODEL)
            val shouldShowStopButton = it.getBoolean(IS_STOP_BUTTON_VISIBLE)
            val isSpinnerVisible = it.getBoolean(IS_SPINNER_VISIBLE)

            if (it.containsKey(PARENT_SCREEN)) {
                val parentScreen: LegacyAnalyticsMgr.Screen? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable(
                        PARENT_SCREEN,
                        LegacyAnalyticsMgr.Screen::class.java,
                    )
                } else {
                    it.getSerializable(PARENT_SCREEN) as? LegacyAnalyticsMgr.Screen
                }
                // A missing or mismatched saved value falls back to Home, the same way
                // onViewCreated does.
                presenter.parentScreen = parentScreen ?: LegacyAnalyticsMgr.Screen.Home
            }
            // This undoes the false value onPause set during the configuration change, so chart
            // updates redraw the expected line again.
            shouldUpdateMap = true
            tachViewModel?.let { setTachTargetBurnrate(it) }

            // Actual entries come from the presenter's chart view model, not from the Bundle; null
            // means there is nothing to restore.
            val actualEntries = presenter.chartViewModel.actualEntries
            actualEntries?.let { workoutChartView.restoreActualEntries(it) }

            if (isSpinnerVisible) this.showSpinner()
            // The sprint start button's visibility is decided again by the presenter rather than
            // read from the Bundle.
            if (presenter.startSprintShouldBeVisible()) binding.fitnessAssessmentSprintStartButton.show()
            if (shouldShowStopButton) binding.fitnessAssessmentStopButton.show()
        }

        updateNetworkState()
        updateMetricBarState()
    }

    /**
     * Shows the metric bar and wires it to the presenter. The layout listener runs on every layout
     * change of the bar and gives tachLayout whatever height is left. For example, with
     * workoutTachLayout at 1000 px and the bar at 200 px, tachLayout gets 800 px.
     */
    private fun updateMetricBarState() = binding.run {
        modularTachMetricBar.visibility = View.VISIBLE
        modularTachMetricBar.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            val remainingHeight = (workoutTachLayout.measuredHeight - modularTachMetricBar.measuredHeight)

            tachLayout.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                remainingHeight,
            )
        }
        modularTachMetricBar.setOnSettingsClickedListener(
            MetricsSettingsClickAdapter(presenter),
        )
        modularTachMetricBar.setMetricManager(presenter.metricsManager)
    }

    /**
     * The sprint timer is always shown. The IFA buttons are wired only for fitness-assessment
     * layouts, and the upper-body container is shown only for the M10 upper-body layout.
     */
    override fun setupWorkout(vm: TachometerViewModel) {
        presenter.metricViewModel

        binding.sprintTimerContainer.show()
        if (vm.layoutType == WorkoutLayoutType.FITNESS_ASSESSMENT) {
            setupIFAStopButton()
            setupIFAStartButton()
        }
        if (vm.layoutType == WorkoutLayoutType.UPPER_BODY_M10) {
            binding.upperBodyContainer.show()
        }
        // The play/pause control is centred on the outer ring of the tach.
        binding.workoutControlsOverlay.setupAlignPlayPauseToCenterOf(binding.tachOuterRingContainer)
    }

    /**
     * The stop-button flag is written only while a view exists. The spinner flag is true when the
     * activity currently has a view with id spinner.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(TACH_VIEWMODEL, presenter.tachometerViewModel)

        view?.let { outState.putBoolean(IS_STOP_BUTTON_VISIBLE, binding.fitnessAssessmentStopButton.isVisible) }
        outState.putBoolean(IS_SPINNER_VISIBLE, baseActivity?.findViewById<RelativeLayout>(R.id.spinner) != null)
        outState.putSerializable(PARENT_SCREEN, presenter.parentScreen)
    }

    override fun continueEndWorkout() {
        // The flag is set before the presenter continues ending the workout; onResume clears it.
        wasOkayClickedOnModal = true
        presenter.continueEndOfWorkoutAfterError()
    }

    override fun showIFAStartButton() {
        fadeInIFAStartSprint()
    }

    override fun dismissEntertainmentSelectionModal() {
        // The modal is closed only when the current fragment is an entertainment selection screen.
        if (baseActivity?.getCurrentFragment(true) is EntertainmentSelectionFragment) {
            baseActivity?.closeFragmentModalContainerAsync()
        }
    }

    /**
     * Removing pending animation callbacks also cancels any delayed startup needle post.
     */
    override fun showIFAStopButton() {
        binding.fitnessAssessmentStopButton.show()
        binding.fitnessAssessmentSprintStartButton.hide()
        animationHandler.removeCallbacksAndMessages(null)
    }

    /**
     * Clears pending animation posts, then fades the sprint button from fully transparent to
     * opaque over 300 ms.
     */
    private fun fadeInIFAStartSprint() {
        animationHandler.removeCallbacksAndMessages(null)
        binding.fitnessAssessmentSprintStartButton.apply {
            show()
            alpha = 0f
            animate()
                .alpha(1.0f)
                .setDuration(300L)
                .handleIn(animationRegistry)
                .start()
        }
    }

    /**
     * Does nothing once the view is gone. Otherwise it zeroes the needle and the max indicator
     * before the start sequence begins.
     */
    override fun configureStartWorkout() {
        if (view == null) return
        binding.maxIndicatorView.setMaxBurnRate(0f, presenter.tachometerVersion)
        binding.needleView.setBurnRate(0f, presenter.tachometerVersion)
        startWorkout()
    }

    /**
     * Hides and shrinks the gauge immediately, then after fadeInAnimationDuration (500 ms) runs
     * the start animations. Every flag comes from shouldAutoStartWorkout.
     */
    fun startWorkout() {
        configureInitialAnimationValues()
        animationHandler.postDelayed(
            {
                triggerStartAnimations(
                    playSound = shouldAutoStartWorkout,
                    startWorkout = shouldAutoStartWorkout,
                    shouldRunNeedleAnimation = shouldAutoStartWorkout,
                )
            },
            fadeInAnimationDuration,
        )
    }

    private fun configureRadioControlPopup() {
        // The music popup is anchored to the app-bar music icon and shares this fragment's
        // MusicPlayerViewModel.
        radioControlPopup = WorkoutMusicPopup(
            this,
            binding.appBarTachometer.appBarMusicIconContainer,
            viewModel,
        )
    }

    /**
     * Starts hidden; showIFAStartButton fades it in later. A click asks the presenter to start the
     * sprint.
     */
    private fun setupIFAStartButton() = binding.fitnessAssessmentSprintStartButton.apply {
        hide()
        setOnClickListener {
            onSprintStartClicked()
        }
        configureIfaButtonPosition(this, binding.burnRateChartContainer)
    }

    private fun onSprintStartClicked() {
        presenter.startFitnessAssessmentSprint()
    }

    /**
     * Starts hidden until showIFAStopButton runs. A click stops the workout and restores faded
     * elements, the same as the overlay stop button.
     */
    private fun setupIFAStopButton() = binding.fitnessAssessmentStopButton.apply {
        hide()
        setOnClickListener {
            presenter.stopWorkout()
            baseActivity?.resetFadedElements()
        }
        configureIfaButtonPosition(this, binding.burnRateChartContainer)
    }

    /**
     * This is the starting state for triggerStartAnimations: the gauge and app bar are
     * transparent, and the scaled views sit at 90 % size.
     */
    private fun configureInitialAnimationValues() = binding.run {
        tachOuterContainer.alpha = 0f
        appBarTachometer.root.alpha = 0f

        getViewsToScale().forEach {
            it.scaleX = 0.9f
            it.scaleY = 0.9f
        }
    }

    /**
     * Sends the saved band limits straight to the tach view, with no animation, unlike
     * updateTargetBurnRatePosition.
     */
    private fun setTachTargetBurnrate(tachometerViewModel: TachometerViewModel) =
        binding.run {
            val targetBurnRateMin = tachometerViewModel.targetBurnRateMin
            val targetBurnRateMax = tachometerViewModel.targetBurnRateMax
            tachView.setTargetBurnRate(targetBurnRateMin, targetBurnRateMax)
        }

    /**
     * Grows the gauge to full size and fades in the app bar and gauge over 500 ms. When the fade
     * finishes uncancelled, the needle animation runs after 500 ms, the sound after audioDelay and
     * presenter.startWorkout after audioDelay + beginWorkoutDelay. Counted from startWorkout, that
     * is needle at 1500 ms, sound at 2800 ms and workout start at 3800 ms.
     */
    private fun triggerStartAnimations(
        playSound: Boolean,
        startWorkout: Boolean,
        shouldRunNeedleAnimation: Boolean,
    ) = binding.run {
        // During a configuration change nothing animates, so the views stay at the values set in
        // configureInitialAnimationValues.
        if (isOrientationChanging) return@run

        getViewsToScale().forEach {
            it.animate()
                .scaleY(1f)
                .scaleX(1f)
                .setDuration(fadeInAnimationDuration)
                .start()
        }

        appBarTachometer.root.animate()
            .alpha(1f)
            .setDuration(fadeInAnimationDuration)
            .start()
        tachOuterContainer.animate()
            .alpha(1f)
            .setDuration(fadeInAnimationDuration)
            .setListener(
                AnimationCompleteListener { animationCanceled ->
                    if (animationCanceled) return@AnimationCompleteListener
                    // The flag is set only when the delayed post runs, and onPause clears it on a
                    // real pause.
                    if (presenter.hasStartUpAnimationStarted == false) {
                        // DateUtils.SECOND_IN_MILLIS / 2 gives a delay of 500 ms.
                        animationHandler.postDelayed({
                            presenter.hasStartUpAnimationStarted = true
                            if (shouldRunNeedleAnimation) {
                                needleView.runStartAnimation()
                                tachStartupView.runStartupAnimation()
                            }
                        }, DateUtils.SECOND_IN_MILLIS.div(2))
                    }
                    if (playSound) {
                        audioHandler.postDelayed({
                            playAudio()
                        }, audioDelay)
                    }
                    if (startWorkout) {
                        workoutStartHandler.postDelayed({
                            presenter.startWorkout()
                        }, audioDelay + beginWorkoutDelay)
                    }
                },
            )
            .start()
    }

    /**
     * A null context means the fragment is detached, so no sound is played. The sound is also
     * skipped during a configuration change.
     */
    fun playAudio() {
        if (context == null) return
        if (!isOrientationChanging) {
            presenter.playStartWorkoutSound()
        }
    }

    /**
     * Routes each LiveData stream to its own update method. Null workoutData values are dropped.
     */
    private fun observeActiveViewModel() = presenter.activeWorkoutDataViewModel.run {
        zoneTime.observe(viewLifecycleOwner) { updateElapsedTime(it) }
        burnRate.observe(viewLifecycleOwner) { updateBurnRate(it) }
        zoneColor.observe(viewLifecycleOwner) { updateIntervalTextColor(it) }
        burnRareIntervalData.observe(viewLifecycleOwner) { updateBurnRateIntervalData(it) }
        workoutData.observe(viewLifecycleOwner) { it?.let { updateWorkoutData(it) } }
    }

    /**
     * Burn-rate updates are ignored until the needle's start animation has finished, so they
     * cannot interrupt it.
     */
    private fun updateBurnRate(burnRate: Float) = binding.run {
        if (needleView.startAnimationCompleted) {
            needleView.setBurnRate(burnRate, presenter.getTachometerVersionOrDefault())
            maxIndicatorView.setMaxBurnRate(burnRate, presenter.getTachometerVersionOrDefault())
        }
    }

    /**
     * Runs on the UI thread and only after the needle start animation has finished. Power levels 0
     * to 4 pick a matching gauge image; any other value, for example 7 or -1, shows level 0.
     */
    override fun updateUpperBodyPower(armPower: Int) {
        activity?.runOnUiThread {
            if (binding.needleView.startAnimationCompleted) {
                val drawable = when (armPower) {
                    0 -> R.drawable.ic_gauge_upperbody_level00
                    1 -> R.drawable.ic_gauge_upperbody_level01
                    2 -> R.drawable.ic_gauge_upperbody_level02
                    3 -> R.drawable.ic_gauge_upperbody_level03
                    4 -> R.drawable.ic_gauge_upperbody_level04
                    else -> R.drawable.ic_gauge_upperbody_level00
                }
                binding.gaugeUpperbody.setImageResource(drawable)
            }
        }
    }

    private fun updateElapsedTime(time: String) = binding.run {
        elapsedTimeLabel.text = time
    }

    /**
     * Elapsed time and burn rate become floats for the chart; the distance stays nullable.
     */
    private fun updateWorkoutData(workoutData: WorkoutData) {
        updateBrickyard(
            workoutData.burnRate.toFloat(),
            workoutData.distanceInMiles,
            workoutData.elapsedTime.toFloat(),
        )
    }

    /**
     * Passes actual entries on only when updating them changed the chart view model; otherwise it
     * passes null, and the chart's dataset is not touched. Expected entries, the current point and
     * the x-axis maximum are passed every time.
     */
    private fun updateBrickyard(burnRate: Float, distance: Double?, workoutTimeInSeconds: Float) {
        val chartViewModel = presenter.chartViewModel
        val hasActualDataChanged =
            chartViewModel.getChangedAfterUpdatingEntries(workoutTimeInSeconds, distance, burnRate)
        val actualData = if (hasActualDataChanged) {
            chartViewModel.actualEntries
        } else {
            null
        }

        val updateBrickyardData = UpdateBrickyardData(
            chartViewModel.expectedEntries,
            actualData,
            chartViewModel.currentPoint,
            chartViewModel.xAxisMaximum,
            false,
        )
        updateBrickyard(updateBrickyardData)
    }

    /**
     * Draws on the UI thread. The dataset is replaced only when actual entries are present, and
     * the expected line is redrawn with an empty actual list unless shouldUpdateMap is false.
     */
    private fun updateBrickyard(brickyardData: UpdateBrickyardData) {
        activity?.runOnUiThread {
            brickyardData.actualEntries?.let {
                workoutChartView.updateDataset(
                    it,
                    brickyardData.xAxisMaximum,
                )
            }
            if (shouldUpdateMap) {
                workoutChartView.drawLineData(
                    brickyardData.expectedEntries,
                    ArrayList(),
                    dynamicIntervalMap = true,
                    currentPoint = brickyardData.currentPoint,
                )
            }
        }
    }

    /**
     * colorResId is a colour resource id, resolved here against the activity. With no activity,
     * the call is logged and the colour is left unchanged.
     */
    private fun updateIntervalTextColor(colorResId: Int) {
        val context = baseActivity ?: run {
            logNullActivityForFragment(this)
            return
        }
        val color = ContextCompat.getColor(context, colorResId)
        binding.elapsedTimeLabel.setTextColor(color)
    }

    /**
     * Runs on the UI thread. The label comes from the presenter's tachometerViewModel, not from
     * positionsLabelResId.
     */
    override fun updateUpperBodyPosition(humanFormImageResId: Int, positionsLabelResId: Int) {
        activity?.runOnUiThread {
            humanFormAnimation(humanFormImageResId)
            updatePositionLabel(presenter.tachometerViewModel.getPositionLabel())
        }
    }

    /**
     * Crossfades between two stacked image views. The front view gets the new pose at 0.1 alpha
     * and rises to 1, while the back view fades out over 500 ms showing the previous pose. When
     * the front fade completes, the back view takes the new pose at full alpha, ready for the next
     * call.
     */
    private fun humanFormAnimation(currentHumanFormImage: Int): ViewPropertyAnimator = binding.run {
        humanPosition1.apply {
            setImageDrawable(context?.getDrawable(currentHumanFormImage))
            alpha = 0.1f
            show()
        }

        humanPosition2.apply {
            fadeOut(500).handleIn(animationRegistry)
            setImageDrawable(context?.getDrawable(previousHumanFormImage))
            // Recorded now, so the next call fades out from this pose.
            previousHumanFormImage = currentHumanFormImage
        }

        humanPosition1.animate()
            .alpha(1.0f)
            .setDuration(fadeInAnimationDuration)
            .setListener(
                // Once the new pose is fully shown, the back image takes it over for the next transition
                AnimationCompleteListener {
                    humanPosition2.setImageDrawable(humanPosition2.context?.getDrawable(currentHumanFormImage))
                    humanPosition2.alpha = 1f
                },
            )
            .handleIn(animationRegistry)
    }

    /**
     * Expects a string resource id.
     */
    private fun updatePositionLabel(positionsLabelResId: Int) {
        binding.upperbodyPositionLabel.text = getString(positionsLabelResId)
    }

    /**
     * Each interval update animates both the band colour and the band limits.
     */
    private fun updateBurnRateIntervalData(intervalData: BurnRateIntervalData) = intervalData.run {
        updateTargetBurnRateColor(intervalState, prevIntervalColor, intervalColor)
        updateTargetBurnRatePosition(prevBurnRateTargetMin, targetBurnRateMin, prevBurnRateTargetMax, targetBurnRateMax)
    }

    /**
     * With no activity, the call is logged and nothing changes. During cooldown the band switches
     * instantly to light blue. Otherwise it blends over 750 ms; only animatedFraction is used, so
     * at fraction 0.5 each ARGB channel is halfway between the two colours.
     */
    private fun updateTargetBurnRateColor(intervalState: WorkoutIntervalState?, previousColorId: Int, newColorId: Int) {
        val context = baseActivity ?: run {
            logNullActivityForFragment(this)
            return
        }
        if (intervalState == WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN) {
            binding.tachView.setTargetBurnRateColor(ContextCompat.getColor(context, R.color.light_blue_two))
        } else {
            val colorAnimator = ValueAnimator.ofInt(0, 100)
            colorAnimator.duration = 750
            colorAnimator.addUpdateListener { animation ->
                binding.tachView.setTargetBurnRateColor(
                    ArgbEvaluator().evaluate(
                        animation.animatedFraction,
                        ContextCompat.getColor(context, previousColorId),
                        ContextCompat.getColor(context, newColorId),
                    ) as Int,
                )
            }
            colorAnimator.handleIn(animationRegistry).start()
        }
    }

    /**
     * Animates both band edges over 750 ms, from the previous value to the target, with each end
     * clamped at zero. For example, a previous min of -5 and a target of 40 animates from 0 to 40.
     * A max above 100 is logged but still animated.
     */
    private fun updateTargetBurnRatePosition(
        previousMin: Float,
        targetMin: Float,
        previousMax: Float,
        targetMax: Float,
    ) {
        val minTargetAnimator: ValueAnimator =
            ValueAnimator.ofFloat(
                previousMin.coerceAtLeast(0f),
                targetMin.coerceAtLeast(0f),
            )
        val maxTargetAnimator: ValueAnimator =
            ValueAnimator.ofFloat(
                previousMax.coerceAtLeast(0f),
                targetMax.coerceAtLeast(0f),
            )

        if (targetMax > 100f) {
            Timber.w("targetBurnRateMax: $targetMax, maxTargetAnimator: $maxTargetAnimator")
        }

        minTargetAnimator.duration = 750
        maxTargetAnimator.duration = 750
        minTargetAnimator.addUpdateListener { animation ->
            binding.tachView.setTargetBurnRateMin(animation.animatedValue as Float)
        }
        maxTargetAnimator.addUpdateListener { animation ->
            binding.tachView.setTargetBurnRateMax(animation.animatedValue as Float)
        }
        minTargetAnimator.handleIn(animationRegistry).start()
        maxTargetAnimator.handleIn(animationRegistry).start()
    }

    /**
     * Does nothing while the view is paused. Pending start, sound and animation posts are
     * cancelled so they cannot fire after the summary opens. Without a summary view model, it only
     * logs an error.
     */
    override fun navigateToWorkoutSummary() {
        if (isViewPaused) return

        forceHideSpinner()
        baseActivity?.resetFadedElements()
        clearHandlerQueues()
        Timber.d("navigateToWorkoutSummary called")
        val workoutSummaryDetailsViewModel = presenter.workoutSummaryDetailsViewModel

        if (workoutSummaryDetailsViewModel != null) {
            Timber.d("Navigating to workout summary with: %s", workoutSummaryDetailsViewModel.toString())
            Timber.d("Navigating to workout summary with: %s", workoutSummaryDetailsViewModel.tachometerVersion)
            presenter.supplyWorkoutData(workoutSummaryDetailsViewModel, null, volumeIndicator?.volumeViewModel)
            baseActivity?.displayModalView(WorkoutSummaryFragment.newInstance(streamingEntertainmentAnalyticsName = presenter.streamingEntertainmentAnalyticsName), "back_stack_tag_in_workout", AnimationType.FADE_IN, true)
            // The Bluetooth-lost message is shown only when the connection dropped during the
            // workout. Its argument says whether the elapsed time passed the minimum complete
            // duration.
            if (presenter.wasBleDisconnectedInWorkout()) {
                baseActivity?.showBluetoothLostMessageInWorkout(
                    WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(presenter.workoutManager.currentElapsedTime),
                )
            }
        } else {
            Timber.e("navigateToWorkoutSummary workoutSummaryDetailsViewModel null")
        }
    }

    /**
     * Same guard and cleanup as the summary path. Here the presenter's tachometer version is
     * copied onto the summary model, and the completed result is wrapped in CompletedWorkout. A
     * null summary model does nothing, and nothing is logged.
     */
    override fun navigateToWorkoutComplete(halEndWorkoutResponse: HalEndWorkoutResponse) {
        if (isViewPaused) return

        forceHideSpinner()
        baseActivity?.resetFadedElements()
        clearHandlerQueues()
        Timber.d("navigateToWorkoutComplete called")
        val workoutSummaryDetailsViewModel = presenter.workoutSummaryDetailsViewModel
        if (workoutSummaryDetailsViewModel != null) {
            Timber.d("Navigating to workout complete with: %s", workoutSummaryDetailsViewModel.toString())
            workoutSummaryDetailsViewModel.tachometerVersion = presenter.tachometerVersion
            presenter.supplyWorkoutData(workoutSummaryDetailsViewModel, CompletedWorkout(halEndWorkoutResponse), volumeIndicator?.volumeViewModel)
            baseActivity?.displayModalView(WorkoutCompleteFragment.newInstance(presenter.streamingEntertainmentAnalyticsName), "back_stack_tag_in_workout", AnimationType.NO_ANIMATION, true)
        }
    }

    override fun showBluetoothServiceLostDialog(showInWorkoutMsg: Boolean) {
        (baseActivity as? HomeActivity)?.onConnectionStateDisconnected(showInWorkoutMsg = showInWorkoutMsg)
    }

    /**
     * Cancels every delayed task the fragment posted; for touchTimeHandler, only messages with
     * what = 0 are removed.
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
     * Any non-null streaming name, even a blank one, swaps the tach and controls for the mask
     * layout.
     */
    private fun configureControlVisibility() {
        binding.run {
            if (presenter.streamingEntertainmentAnalyticsName != null) {
                maskTachometerLayout.show()
                tachLayout.hide()
                workoutControls.hide()
            }
        }
    }

    /**
     * Binding the top-bar view model with this lifecycle owner lets LiveData-backed binding
     * expressions update the icon.
     */
    override fun configureBluetoothIconColor() {
        binding.setTopBar(topBarViewModel)
        binding.lifecycleOwner = this
    }

    private fun updateVolumeIcon() = binding.apply {
        setVolume(volumeIndicator?.volumeViewModel)
    }

    /**
     * The model is created and then immediately refreshed from the presenter's music state.
     */
    private fun configureRadioIcon() {
        radioButtonModel = RadioButtonViewModel(false, false, isPhoneLayout())

        binding.setRadioButtonViewModel(radioButtonModel)
        updateRadioIcon()
    }

    /**
     * The icon's enabled state follows the model's isEnabled, and is false while the model is
     * null.
     */
    override fun updateRadioIcon() {
        radioButtonModel?.apply {
            authorized = (presenter.isMusicAuthorized)
            blocked = (presenter.isMusicBlocked)
            visible = (presenter.isMusicAllowed)
        }
        binding.appBarTachometer.appBarMusicIconContainer.isEnabled =
            radioButtonModel?.isEnabled() ?: false
    }

    override fun hideSprintStartButton() {
        binding.fitnessAssessmentSprintStartButton.hide()
    }

    /**
     * Shown only in QA or development builds whose content includes a virtual coach. Checked ids
     * map to speeds 1, 2, 3 or 5, and an unknown id maps to 1. Any speed above 1 shows a warning
     * toast before the presenter gets the speed; picking 3x, for example, shows the toast and
     * passes 3.
     */
    private fun configureDebugSpeedControls() {
        val isDebugBuild = isQAorDevelopmentBuild()
        val hasCoaching = presenter.contentTypes.filterValues { it.hasVirtualCoach() }.isNotEmpty()

        if (isDebugBuild && hasCoaching) {
            binding.speedControlLayout.root.visibility = View.VISIBLE
            binding.speedControlLayout.workoutSpeedControlButtons.setOnCheckedChangeListener { _, checkedId ->
                val speed = when (checkedId) {
                    R.id.debug_1x_speed -> {
                        1
                    }

                    R.id.debug_2x_speed -> {
                        2
                    }

                    R.id.debug_3x_speed -> {
                        3
                    }

                    R.id.debug_5x_speed -> {
                        5
                    }

                    else -> {
                        1
                    }
                }
                if (speed > 1) {
                    Toast.makeText(
                        context,
                        "Entering variable playback mode. \n This feature is for testing purposes only. \nYour workout will NOT be saved.",
                        Toast.LENGTH_LONG,
                    ).show()
                }
                presenter.handleCoachingFastForwardSpeedChange(speed)
            }
        } else {
            binding.speedControlLayout.root.visibility = View.GONE
        }
    }

    override fun updateAppBar() {
        baseActivity?.updateAppBar()
    }

    /**
     * The profile name shows the user's first name and last initial.
     */
    override fun setLoggedInUserView(userDetails: UserDetails) = binding.run {
        appBarTachometer.profileName.text = userDetails.firstNameLastInitial()
    }

    /**
     * Skipped entirely when there is no context, which leaves workoutChartView unassigned. The
     * right y-axis label is shown only for resistance-target workouts.
     */
    private fun configureBurnRateChart() = context?.let {
        binding.brickyardRightYAxisLabel.visibility = if (presenter.metricViewModel.isResistanceTargetWorkout) {
            View.VISIBLE
        } else {
            View.GONE
        }
        val textSize = with(ConversionUtil) { it.dp(R.dimen.burn_rate_chart_text_size) }
        val xAxisOffset =
            resources.getInteger(R.integer.burn_rate_chart_x_offset)
        workoutChartView = WorkoutChartView(
            binding.burnRateChart,
            it,
            presenter.chartViewModel,
        )
        workoutChartView.chart?.minOffset = 0f
        // The top offset is half the chart text size, leaving room for the topmost axis label.
        workoutChartView.chart?.setExtraOffsets(
            0f,
            textSize / 2,
            1f,
            1f,
        )
        workoutChartView.configureChart()
        workoutChartView.configureAxes(
            textSize,
            xAxisOffset.toFloat(),
        )

        if (presenter.isWorkoutFitnessAssessment) {
            // Fitness assessments draw the expected line in black.
            workoutChartView.expectedLineColor = ContextCompat.getColor(it, R.color.black_0)
        }

        workoutChartView.setXAxisMaximum(presenter.chartViewModel.xAxisMaximum)
        // The first draw shows only the expected entries; actual data arrives later through
        // updateBrickyard.
        workoutChartView.drawLineData(
            presenter.chartViewModel.expectedEntries,
            ArrayList(),
            dynamicIntervalMap = true,
        )
    }

    private fun configureOverlay() {
        binding.run {
            // The elevation keeps the overlay above the gauge views.
            workoutOverlayLayout.elevation = 6f
            configureInnerTapHandler()
            configureOuterTapHandler()

            workoutControlsOverlay.playPauseButton.setOnClickListener {
                presenter.playPauseButtonListener()
            }
            // Stopping also restores faded elements, the same as the IFA stop button.
            workoutControlsOverlay.stopButton.setOnClickListener {
                presenter.stopWorkout()
                baseActivity?.resetFadedElements()
            }
        }
    }

    /**
     * The inner tap listener is attached only after the first global layout. The layout listener
     * removes itself, so the click listener is set exactly once.
     */
    private fun configureInnerTapHandler() {
        binding.workoutTachLayout.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.workoutTachLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    binding.workoutInnerGestureView.setOnClickListener {
                        onInnerCircleTap()
                    }
                }
            },
        )
    }

    private fun configureOuterTapHandler() {
        binding.workoutOuterGestureView.setOnClickListener {
            // The presenter receives the current overlay visibility with each outer tap.
            presenter.handleOuterTouch(isOverlayVisible)
        }
    }

    private fun onInnerCircleTap() {
        presenter.handleInnerTouch(isOverlayVisible)
    }

    /**
     * With no activity, the call is logged and the UI is left as it is. Otherwise it hides the
     * overlay, hides the stop button and sets the overlay background to black.
     */
    override fun setResumeWorkoutUI() {
        val context = baseActivity ?: run {
            logNullActivityForFragment(this)
            return
        }
        hideOverlay(100)
        workoutControlsOverlay.stopButton.hide(false)
        workoutOverlay.setBackgroundColor(ContextCompat.getColor(context, R.color.black_0))
    }

    /**
     * Stops the touch timer and replays an inner-circle tap so the presenter handles the overlay.
     * It then shows the play icon and the stop button over a blue overlay.
     */
    override fun setPauseWorkoutUI() {
        val context = baseActivity ?: run {
            logNullActivityForFragment(this)
            return
        }
        stopTouchTimeHandler()
        onInnerCircleTap()
        workoutControlsOverlay.playPauseButton.setImageResource(R.drawable.ic_play_large)
        workoutControlsOverlay.stopButton.show()
        workoutOverlay.setBackgroundColor(
            ContextCompat.getColor(
                context,
                R.color.medium_blue_17
            )
        )
    }

    override fun onNetworkConnectionChangedFragment(status: MipNetworkStatus) {
        // Any status other than ONLINE shows the connection-lost modal; ONLINE dismisses it if it
        // is showing.
        if (status != MipNetworkStatus.ONLINE) {
            showConnectionLostErrorModal(
                true,
                false,
                true,
            )
        } else {
            baseActivity?.dismissConnectionLostErrorModalIfShowing()
        }
        // The music popup always learns whether the network is now online.
        radioControlPopup?.networkConnectionChanged(status == MipNetworkStatus.ONLINE)
    }

    /**
     * Returns the base class's result but always hides the app-bar offline layout.
     */
    override fun updateNetworkState(errorContainerView: View?): Boolean {
        val showOfflineLayout = super.updateNetworkState(errorContainerView)
        binding.appBarTachometer.appbarOfflineLayout.hide()
        return showOfflineLayout
    }

    override fun onStopWorkoutInBackground() {
        // The spinner is shown while the workout stops in the background.
        binding.spinnerTachometerContainer.show()
    }

    /**
     * Argument and saved-state keys, plus timing constants in milliseconds.
     */
    companion object {
        const val PARENT_SCREEN = "parent_screen"
        const val CONTENT_DATA = "ARG_CONTENT_DATA"
        const val SHOULD_AUTO_START_WORKOUT = "SHOULD_AUTO_START_WORKOUT"
        const val WORKOUT_DIFFICULTY = "WORKOUT_DIFFICULTY"
        const val TACH_VIEWMODEL = "tach_viewmodel"
        const val IS_STOP_BUTTON_VISIBLE = "is_stop_visible"
        const val IS_SPINNER_VISIBLE = "is_spinner_visible"
        const val RECOMMENDED_PROGRAM_CONFIG = "ARG_RECOMMENDED_PROGRAM_CONFIG"
        /**
         * Serves both as the delay before the start animations and as their duration.
         */
        const val fadeInAnimationDuration = 500L
        const val fadeOutAnimationDuration = 500L
        const val beginWorkoutDelay = 1000L
        /**
         * Counted from the end of the gauge fade-in, the sound plays at 1800 ms and the workout
         * starts at 1800 + 1000 = 2800 ms.
         */
        const val audioDelay = 1800L

        /**
         * Packs every argument read in onViewCreated into a Bundle. The recommended config and the
         * streaming name are written only when non-null, so their reads return null otherwise.
         */
        fun newInstance(
            parentScreen: LegacyAnalyticsMgr.Screen,
            recommendedProgramConfig: WorkoutProgramConfig?,
            contentTypeToAdd: HashMap<String, ContentType>,
            jrnyContentData: JrnyContentData,
            shouldAutoStartWorkout: Boolean,
            difficulty: String?,
            streamingEntertainmentAnalyticsName: String? = null,
        ): MaxTrainerTachometerFragment {
            var fragment: MaxTrainerTachometerFragment = MaxTrainerTachometerFragment()
            var args = Bundle()
            args.putSerializable(PARENT_SCREEN, parentScreen)
            recommendedProgramConfig?.let { args.putParcelable(RECOMMENDED_PROGRAM_CONFIG, it) }
            args.putSerializable("ARG_CONTENT_TYPE_TO_ADD", contentTypeToAdd)
            args.putParcelable(CONTENT_DATA, jrnyContentData)
            args.putBoolean(SHOULD_AUTO_START_WORKOUT, shouldAutoStartWorkout)
            args.putString(WORKOUT_DIFFICULTY, difficulty)
            streamingEntertainmentAnalyticsName?.let {
                args.putString("analytics_streaming_entertainment_name", it)
            }

            fragment.arguments = args

            return fragment
        }
    }
}
