/*
 * Runs the in-workout tachometer screen for a treadmill session. It reads launch arguments into
 * the presenter, then binds the presenter's LiveData to the needle, the target band, the
 * elapsed-time label, the burn-rate chart and the metric bar, and sends taps, countdown changes
 * and lifecycle events back to the presenter. Two modes share these methods. When the app can
 * control start and stop, timed scale and fade animations, a start sound and a delayed
 * presenter.startWorkout begin the session. Otherwise a passive overlay with numbered console
 * instructions waits for the treadmill to start. isOrientationChanging, shouldUpdateMap and
 * presenter.hasStartUpAnimationStarted carry state across lifecycle calls, and clearHandlerQueues
 * drops delayed work before the screen leaves.
 */
package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted

import com.github.mikephil.charting.data.Entry
import com.quamelia.evritix.R
import com.quamelia.evritix.data.CountdownState
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.databinding.FragmentTachometerBinding
import com.quamelia.evritix.extensions.animateAlpha
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.BluetoothErrorMessage
import com.quamelia.evritix.managers.HalEndWorkoutResponse
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.metrics.model.AutoResistanceTooltipData
import com.quamelia.evritix.metrics.model.MetricMessage
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutFragment
import com.quamelia.evritix.ui.activeworkout.model.UpdateBrickyardData
import com.quamelia.evritix.ui.entertainmentselection.EntertainmentSelectionFragment
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.AutoInclineTooltip
import com.quamelia.evritix.ui.view.components.WorkoutControlsOverlayView
import com.quamelia.evritix.ui.view.components.brickyardchartview.BaseChartView
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView
import com.quamelia.evritix.ui.view.components.music.WorkoutMusicPopup
import com.quamelia.evritix.ui.view.fragments.MetricMessageDialogFragment
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuModalFragment
import com.quamelia.evritix.ui.view.fragments.RightDrawerMetricsFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutCompleteFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutSummaryFragment
import com.quamelia.evritix.ui.view.metrics.WorkoutData
import com.quamelia.evritix.ui.view.metrics.burn_rate.BurnRateIntervalData
import com.quamelia.evritix.util.AnimationCompleteListener
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.WorkoutDataUtil
import com.quamelia.evritix.util.binding.dataBindingByInflate
import com.quamelia.evritix.util.handleIn
import com.quamelia.evritix.util.isQAorDevelopmentBuild
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.util.updateProfile
import com.quamelia.evritix.viewmodel.CompletedWorkout
import com.quamelia.evritix.viewmodel.MusicPlayerViewModel
import com.quamelia.evritix.viewmodel.RadioButtonViewModel
import com.quamelia.evritix.viewmodel.TachometerViewModel
import com.quamelia.evritix.viewmodel.TopBarViewModel

import java.util.HashMap

import javax.inject.Inject

import kotlin.math.min

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Implements the contract view the presenter drives: the presenter is attached in
 * onActivityCreated and detached in onDestroyView, so callbacks from it only reach this fragment
 * between those two points.
 */
class SbcTreadmillWorkoutFragment : BaseActiveWorkoutFragment(), SbcTreadmillWorkoutContract.View, ModalView {

    /**
     * Injected before any lifecycle method runs; onViewCreated already writes parentScreen,
     * jrnyContentData and the difficulty into it.
     */
    @Inject
    override lateinit var presenter: SbcTreadmillWorkoutContract.Presenter
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Both view models are created lazily through the injected factory, so they must not be
     * touched before injection has filled viewModelFactory.
     */
    private val topBarViewModel by viewModels<TopBarViewModel> { viewModelFactory }
    private val viewModel: MusicPlayerViewModel by viewModels { viewModelFactory }
    /**
     * Inflated lazily on first access; onCreateView returns its root, and all view lookups go
     * through this binding.
     */
    internal val binding: FragmentTachometerBinding by dataBindingByInflate(FragmentTachometerBinding::inflate)
    var workoutTitle: String? = null
    override val workoutOverlay: View
        get() = binding.workoutOverlay
    override val workoutControlsOverlay: WorkoutControlsOverlayView
        get() = binding.workoutControlsOverlay
    override val workoutInnerGestureView: View
        get() = binding.workoutInnerGestureView

    /**
     * Set only by continueEndWorkout and cleared again in every onResume.
     */
    override var wasOkayClickedOnModal = false
    /**
     * Recomputed in each onPause from the activity's isChangingConfigurations. While true, start
     * animations, the start sound and stopping the workout in onDestroyView are all skipped.
     */
    override var isOrientationChanging = false
    /**
     * These two handlers bind to the looper of the thread that constructs the fragment, or to the
     * main looper if that thread has none; the rest always use the main looper.
     */
    private val workoutStartHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val audioHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    private val viewHandler = Handler(Looper.getMainLooper())
    private val colorHandler = Handler(Looper.getMainLooper())
    private val animationHandler = Handler(Looper.getMainLooper())
    private val showPlaceHolderStopHandler = Handler(Looper.getMainLooper())
    /**
     * Assigned only in configureBurnRateChart, and only when a context exists. Any chart update or
     * restore before that point throws UninitializedPropertyAccessException.
     */
    private lateinit var workoutChartView: BaseChartView
    private var radioButtonModel: RadioButtonViewModel? = null
    var autoInclineTooltip: AutoInclineTooltip? = null
    /**
     * True only when the launch argument asks for auto-start and the presenter can control start
     * and stop; it selects the delay and the flags used by startWorkout.
     */
    private var shouldAutoStartWorkout = false
    /**
     * Controls whether updateBrickyard redraws the expected line. It is cleared in onPause during
     * a configuration change and set again when saved state is restored.
     */
    private var shouldUpdateMap = true

    /**
     * This screen has no sprint buttons, so both overrides are fixed to null.
     */
    override val startIFASprintButton: View? = null

    override val stopIFASprintButton: View? = null

    companion object {

        const val CONTENT_DATA = "ARG_CONTENT_DATA"
        const val SHOULD_AUTO_START_WORKOUT = "SHOULD_AUTO_START_WORKOUT"
        const val WORKOUT_DIFFICULTY = "WORKOUT_DIFFICULTY"

        /**
         * Packs every launch parameter into the arguments bundle so it survives recreation. The
         * streaming name is stored only when non-null, and onViewCreated reads it back with a null
         * default.
         */
        fun newInstance(
            screen: LegacyAnalyticsMgr.Screen,
            contentTypes: HashMap<String, ContentType>?,
            jrnyContentData: JrnyContentData,
            shouldAutoStartWorkout: Boolean,
            workoutDifficulty: String?,
            streamingEntertainment: String? = null,
        ): SbcTreadmillWorkoutFragment {
            return SbcTreadmillWorkoutFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("parent_screen", screen)
                    putSerializable("ARG_CONTENT_TYPE_TO_ADD", contentTypes)
                    putParcelable(CONTENT_DATA, jrnyContentData)
                    putBoolean(SHOULD_AUTO_START_WORKOUT, shouldAutoStartWorkout)
                    putString(WORKOUT_DIFFICULTY, workoutDifficulty)
                    streamingEntertainment?.let { putString("analytics_streaming_entertainment_name", it) }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Arguments are unpacked straight into the presenter, so presenter state after recreation
        // comes from the bundle and not from this fragment's fields.
        arguments?.let { args ->
            workoutTitle = presenter.getWorkoutProgramDisplayName()
            if (args.containsKey("parent_screen")) {
                // From Android 13 the typed getSerializable overload is used. On both paths a
                // missing or wrongly typed value falls back to Screen.Home.
                val parentScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable("parent_screen", LegacyAnalyticsMgr.Screen::class.java)
                        ?: LegacyAnalyticsMgr.Screen.Home
                } else {
                    args.getSerializable("parent_screen") as? LegacyAnalyticsMgr.Screen
                        ?: LegacyAnalyticsMgr.Screen.Home
                }
                presenter.parentScreen = parentScreen
            }

            presenter.streamingEntertainmentAnalyticsName = args.getString("analytics_streaming_entertainment_name", null)
            presenter.jrnyContentData = args.getParcelable(CONTENT_DATA)
            // Example: a bundle flag of true while canJrnyControlWorkoutStartStop is false gives
            // false, so startWorkout takes the passive path.
            shouldAutoStartWorkout =
                args.getBoolean(SHOULD_AUTO_START_WORKOUT) && presenter.canJrnyControlWorkoutStartStop
            presenter.addDifficulty(args.getString(WORKOUT_DIFFICULTY))
        }

        // A null or blank streaming name leaves the spinner container in its layout state; any
        // other value makes it visible.
        if (!presenter.streamingEntertainmentAnalyticsName.isNullOrBlank()) {
            binding.spinnerTachometerContainer.visibility = View.VISIBLE
        }

        topBarViewModel.currentUserProfile.observe(viewLifecycleOwner, Observer {
            binding.appBarTachometer.updateProfile(it)
        })

        // Maps countdown states to the overlay. Countdown shows the remaining value and switches
        // to the resume UI, Reset returns to the pause UI, Complete only hides the view, and
        // Prepared changes nothing. If the layout has no countdownView, every state is ignored.
        presenter.countdown.observe(viewLifecycleOwner) { state ->
            binding.countdownView?.let { countdownView ->
                when (state) {
                    is CountdownState.Reset -> {
                        resetCountdown()
                    }
                    is CountdownState.Countdown -> {
                        countdownView.show()
                        setResumeWorkoutUI()
                        countdownView.setCountdownValueText("${state.timeRemaining}")
                    }
                    is CountdownState.Complete -> {
                        countdownView.hide()
                    }
                    CountdownState.Prepared -> Unit
                }
            }
        }

        // Tapping the countdown cancels it: the UI goes back to paused and the presenter pauses
        // the workout, with true passed as its argument.
        binding.countdownView?.setOnClickListener {
            resetCountdown()
            presenter.pauseWorkout(true)
        }

        // CouldNotReconnect is the only Bluetooth error handled here; it ends the screen through
        // the summary path, which checks the minimum duration.
        presenter.bluetoothErrorState.observe(viewLifecycleOwner) {
            when (it) {
                is BluetoothErrorMessage.CouldNotReconnect -> {
                    navigateToWorkoutSummary()
                }
                else -> Unit
            }
        }

        observeActiveViewModel()
    }

    /**
     * Shared by the Reset state and the countdown tap, so both leave the same paused UI with the
     * countdown hidden.
     */
    private fun resetCountdown() {
        setPauseWorkoutUI()
        binding.countdownView?.hide()
    }


    /**
     * Runs on every return to the foreground, so the tachometer style, the HAL container and the
     * volume indicator are reconfigured each time, and the modal and orientation flags start again
     * from false.
     */
    override fun onResume() {
        super.onResume()

        binding.apply {
            tachView.setTachometerVersion(presenter.tachometerVersion)
            tachNumbers.setBackgroundResource(R.drawable.in_workout_tach_30)

            // The cast throws ClassCastException unless the hosting activity implements
            // PermissionsHandlerMixin.
            presenter.configureHal(tachScreenHalContainer, baseActivity as PermissionsHandlerMixin)

            aiGeneratedVoiceContainer.visibility = if (presenter.jrnyContentData?.hasVirtualCoach == true) View.VISIBLE else View.GONE

            wasOkayClickedOnModal = false
            isOrientationChanging = false
            // Paired with tearDown in onPause, so the indicator is active only while the fragment
            // is resumed.
            volumeIndicator?.setup()
        }
        // If the BYOD flow had already reached its last step, the instruction views are shown
        // again in that state.
        if (presenter.byodShouldShow(SbcTreadmillWorkoutPresenter.ByodInstructions.SHOW_INSTRUCTIONS_4_FINISHED)) {
            applyByodInstructionVisibility()
        }
    }

    override fun onRestoreFromPausedState() {
        presenter.onViewResumedFromPause()
    }

    /**
     * Records whether this pause is part of a configuration change before onDestroyView reads the
     * flag.
     */
    override fun onPause() {
        super.onPause()

        isOrientationChanging = baseActivity?.isChangingConfigurations ?: false
        // A real pause clears the startup flag so the needle animation can play again on the next
        // start. A configuration change instead stops redraws of the expected chart line until the
        // state is restored.
        if (!isOrientationChanging) {
            presenter.hasStartUpAnimationStarted = false
        } else {
            shouldUpdateMap = false
        }
        volumeIndicator?.tearDown()
        // Also dismisses any open metric message dialog, because its width was computed for the
        // current layout.
        closeMetricsMessage()
    }

    private fun closeMetricsMessage() {
        // Dismiss the metric message dialog if it is showing
        childFragmentManager.findFragmentByTag(MetricMessageDialogFragment.TAG)?.let {
            if (it is DialogFragment) it.dismiss()
        }
    }

    override fun onDestroyView() {
        if (!isOrientationChanging) {
            baseActivity?.forceHideSpinner()
        }
        baseActivity?.setBackEnabled(true)
        // The workout is stopped here only when the view is torn down after onSaveInstanceState
        // has already run, and not during a configuration change.
        if (isStateSaved && !isOrientationChanging) {
            presenter.stopWorkout()
        }
        presenter.detachView(this)
        closeRadioPopup()
        super.onDestroyView()
    }

    /**
     * Runs after onViewCreated. The presenter is attached before any configure call, because most
     * of them read presenter state. onNewActiveWorkoutView runs only on a fresh start and not when
     * the fragment is recreated.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        presenter.attachView(this)
        presenter.setAllByodViewState(false)
        if (savedInstanceState == null) {
            presenter.onNewActiveWorkoutView()
        }

        // The configure calls below set up the views on each creation. configureBurnRateChart must
        // come before the saved-state block, because that block restores entries into
        // workoutChartView.
        configureControlVisibility()

        configureBluetoothButton(binding.appBarTachometer.bluetoothIconContainer, presenter.doesConsoleDisableConnections)
        configureBluetoothIconColor()
        configureBurnRateChart()
        configureVolumeIndicator(binding.appBarTachometer.appBarVolumeIconContainer)

        configureRadioIcon()
        configureRadioControlPopup()
        configureAutoInclineTooltip()
        updateVolumeIcon()
        configureOverlay()
        configureDebugSpeedControls()

        setByodPhoneBackground()
        presenter.checkIfMusicShouldStop()

        // The mock controls are applied only while a context is attached.
        context?.let {
            setMockTreadmillControlVisibility(presenter.isMockControlsVisible)
        }

        // On recreation this restores the target band, the parent screen, the actual chart entries
        // and the spinner and stop-button visibility. getBoolean yields false for any missing key.
        if (savedInstanceState != null) {
            val savedTachViewModel = savedInstanceState.getParcelable<TachometerViewModel>("tach_viewmodel")
            val isStopWorkoutButtonVisible = savedInstanceState.getBoolean("is_stop_visible")
            val isSpinnerVisible = savedInstanceState.getBoolean("is_spinner_visible")
            if (savedInstanceState.containsKey("parent_screen")) {
                val parentScreen = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    savedInstanceState.getSerializable("parent_screen", LegacyAnalyticsMgr.Screen::class.java)
                        ?: LegacyAnalyticsMgr.Screen.Home
                } else {
                    savedInstanceState.getSerializable("parent_screen") as? LegacyAnalyticsMgr.Screen
                        ?: LegacyAnalyticsMgr.Screen.Home
                }
                presenter.parentScreen = parentScreen
            }

            // Set back to true here, because onPause set it to false during the configuration
            // change.
            shouldUpdateMap = true
            savedTachViewModel?.let { setTachTargetBurnrate(it) }
            presenter.chartViewModel.actualEntries?.let { workoutChartView.restoreActualEntries(it) }
            if (isSpinnerVisible) {
                showSpinner()
            }
            if (isStopWorkoutButtonVisible) {
                binding.fitnessAssessmentStopButton.show()
            }
        }

        updateNetworkState()

        updateMetricBarState()

        // Metric messages are delivered as events, so each message opens its dialog at most once.
        presenter.activeWorkoutDataViewModel.eventShowMessage.observe(viewLifecycleOwner, observerEventMessage)
    }

    /**
     * Each time the metric bar lays out, the tachometer container is resized to what remains below
     * it. Example: a 1000 px workoutTachLayout with a 120 px bar gives an 880 px tall tachLayout.
     */
    private fun updateMetricBarState() {
        binding.apply {
            modularTachMetricBar.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
                val tachLayoutHeight = workoutTachLayout.measuredHeight - modularTachMetricBar.measuredHeight
                val layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, tachLayoutHeight)
                tachLayout.layoutParams = layoutParams
            }
            modularTachMetricBar.setOnSettingsClickedListener(SbcTreadmillWorkoutFragmentSettingsListener(presenter))
            modularTachMetricBar.setMetricManager(presenter.metricsManager)
        }
    }

    /**
     * On phone layouts the settings menu is a drawer fragment in the activity's manager; otherwise
     * it is a modal in this fragment's child manager. Only the first match is closed.
     */
    private fun closeMetricsSettingsMenu() {
        if (isPhoneLayout()) {
            activity?.supportFragmentManager?.fragments?.filterIsInstance<RightDrawerMetricsFragment>()?.firstOrNull()?.onCloseDrawer()
        } else {
            childFragmentManager.fragments.filterIsInstance<MetricsSettingsMenuModalFragment>().firstOrNull()?.dismiss()
        }
    }

    /**
     * The tooltip is shown only once the lifecycle is at least STARTED. If the lifecycle is
     * destroyed first, lifecycleScope cancels the wait and nothing is shown.
     */
    override fun showAutoInclineTooltip(needToShowInstruction: Boolean) {
        lifecycleScope.launch {
            lifecycle.withStarted {
                // The tooltip is anchored to the incline metric's rectangle in the metric bar, so
                // the bar must already be laid out.
                autoInclineTooltip?.show(AutoResistanceTooltipData(
                    presenter.autoInclineEnabled,
                    needToShowInstruction,
                    binding.modularTachMetricBar.inclineMetricRect
                ))
            }
        }
    }

    /**
     * Shows the sprint timer and centres the play/pause button on the tachometer ring; the passed
     * view model is not read here.
     */
    override fun setupWorkout(vm: TachometerViewModel) {
        presenter.metricViewModel
        binding.sprintTimerContainer.show()

        configureWorkoutOverlay()
    }

    private fun configureWorkoutOverlay() {
        val outerRing = binding.tachOuterRingContainer
        binding.workoutControlsOverlay.setupAlignPlayPauseToCenterOf(outerRing)
    }

    /**
     * Saves the tach view model, whether a view with the spinner id is currently in the activity,
     * and the parent screen. onActivityCreated reads these keys back.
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
     * Marks the modal as confirmed before the presenter resumes the end-of-workout flow after an
     * error.
     */
    override fun continueEndWorkout() {
        wasOkayClickedOnModal = true
        presenter.continueEndOfWorkoutAfterError()
    }

    /**
     * The dialog is sized to one metric column. Example: a 1920 px wide display, a 120 px
     * dimension and 4 bar metrics give (1920 - 120) / 4 = 450 px. A null or empty metric list
     * counts as 1 column.
     */
    private val observerEventMessage = EventObserver<MetricMessage> { message ->
        val columnCount = presenter.metricsManager.barMetrics.value?.size?.takeIf { it > 0 } ?: 1
        val perItemWidth = (ConversionUtil.getDisplayMetric(requireContext()).widthPixels - resources.getDimensionPixelSize(R.dimen.metric_bar_height)) / columnCount
        MetricMessageDialogFragment.newInstance(message, perItemWidth).show(childFragmentManager)
    }

    /**
     * Zeroes the needle and the max indicator with the treadmill tachometer style, then starts.
     * Nothing happens when the view is already gone.
     */
    override fun configureStartWorkout() {
        view?.let {
            binding.maxIndicatorView.setMaxBurnRate(0f, TachometerVersion.TREADMILL_TACH)
            binding.needleView.setBurnRate(0f, TachometerVersion.TREADMILL_TACH)
            startWorkout()
        }
    }

    /**
     * Without start/stop control, it shows the passive overlay and the BYOD instructions and
     * zeroes the needle with no startup animation, unless the workout is already running. With
     * control, it hides the tachometer pieces and starts the animated start sequence.
     */
    private fun startWorkout() {
        if (!presenter.canJrnyControlWorkoutStartStop) {
            if (presenter.isWorkoutRunning) {
                return
            }

            binding.layoutPassiveWorkoutPausedOverlay.apply {
                root.show()
                // BXT8 devices use their own paused layout; other devices get a subtitle that
                // depends on the selected program.
                if (presenter.isBXT8Device()) {
                    passiveWorkoutPausedLinearLayoutBtx.show()
                } else {
                    // Programs that need the auto-incline subtitle get two strings formatted with
                    // the program's display name; all others get the generic not-started
                    // instructions.
                    val instructions = if (presenter.workoutManager.selectedProgramConfig?.programId?.isShowSBCSubtitleInstruction() == true) {
                        val programName = presenter.getWorkoutProgramDisplayName()
                        passiveWorkoutInstructionsLayout.viInstructions2.text = getString(R.string.vi_instructions_2_auto_incline, programName)
                        getString(R.string.passive_workout_instructions_enabled_auto_incline, programName)
                    } else {
                        getString(R.string.passive_workout_not_started_instructions)
                    }
                    passiveWorkoutPausedViewTitle.hide()
                    passiveWorkoutStartTitle.show()
                    passiveWorkoutPausedViewSubtitle.text = instructions
                }
            }

            // The presenter drives the instruction steps and calls back into showByodInstructions,
            // animateByodInstructionsUp and fadeByodConsoleIn.
            presenter.startByodTreadmillInstructions(isPhoneLayout())

            with(binding) {
                needleView.disableStartAnimation()
                needleView.setBurnRate(0f, presenter.tachometerVersion)
                maxIndicatorView.setMaxBurnRate(0f, presenter.tachometerVersion)
            }
        } else {
            // Example: with auto-start the animations begin after 500 ms, end 500 ms later, and
            // presenter.startWorkout runs 2800 ms after that, about 3.8 s in total. Without
            // auto-start there is no delay, and the sound, the needle sweep and the start are all
            // skipped.
            val delayTime = if (shouldAutoStartWorkout) 500L else 0L


            // The views start faded out and scaled to 0.9, so triggerStartAnimations has a
            // starting point to animate from.
            configureInitialAnimationValues()
            animationHandler.postDelayed(
                {
                    // The single auto-start flag controls all three parts of the sequence: the
                    // sound, the workout start and the needle sweep.
                    shouldAutoStartWorkout.also { shouldAutoStartWorkout ->
                        triggerStartAnimations(shouldAutoStartWorkout, shouldAutoStartWorkout, shouldAutoStartWorkout)
                    }
                },
                delayTime
            )
        }
    }


    /**
     * The popup is tied to the music icon and the music view model; network changes are later
     * forwarded to it in onNetworkConnectionChangedFragment.
     */
    private fun configureRadioControlPopup() {
        radioControlPopup = WorkoutMusicPopup(this, binding.appBarTachometer.appBarMusicIconContainer, viewModel)
    }

    private fun configureInitialAnimationValues() {
        binding.tachOuterContainer.alpha = 0f
        binding.appBarTachometer.root.alpha = 0f
        for (view in viewsToScale) {
            view.scaleX = 0.9f
            view.scaleY = 0.9f
        }
    }

    /**
     * A new list is built on each access from the current binding. The same four views are scaled
     * down in configureInitialAnimationValues and back up in triggerStartAnimations.
     */
    private val viewsToScale: List<View>
        get() = listOf(
            binding.tachView,
            binding.tachNeedleContainer,
            binding.tachOuterRingContainer,
            binding.tachNumbers
        )

    /**
     * Copies the restored minimum and maximum target burn rate into the tachometer band after
     * recreation.
     */
    private fun setTachTargetBurnrate(tachViewModel: TachometerViewModel) {
        val minTargetRate = tachViewModel.targetBurnRateMin
        val maxTargetRate = tachViewModel.targetBurnRateMax
        binding.tachView.setTargetBurnRate(minTargetRate, maxTargetRate)
    }

    /**
     * Does nothing during a configuration change. All follow-up work hangs on the end of the
     * outer-container fade: the needle sweep after 500 ms, the sound after 1800 ms and the workout
     * start after 2800 ms. A cancelled fade skips all three.
     */
    private fun triggerStartAnimations(playSound: Boolean, startWorkout: Boolean, shouldRunNeedleAnimation: Boolean) {
        if (isOrientationChanging) {
            return
        }

        for (view in viewsToScale) {
            view.animate().scaleY(1f).scaleX(1f).setDuration(500L)
                .handleIn(animationRegistry)
                .start()
        }

        binding.appBarTachometer.root.animate()
            .alpha(1f)
            .setDuration(500L)
            .handleIn(animationRegistry)
            .start()

        binding.tachOuterContainer.animate()
            .alpha(1f)
            .setDuration(500L)
            .setListener(AnimationCompleteListener { wasCanceled ->
                if (wasCanceled) return@AnimationCompleteListener

                runNeedleAnimationIfNeeded(shouldRunNeedleAnimation)

                if (playSound) {
                    audioHandler.postDelayed(
                        {
                            playAudio()
                        },
                        1800L
                    )
                }

                if (startWorkout) {
                    // The start is posted on workoutStartHandler so isWorkoutStarting can see it
                    // pending and clearHandlerQueues can drop it. Once it runs, it sets up the
                    // incline listener and enables auto incline when supported.
                    workoutStartHandler.postDelayed(
                        {
                            presenter.startWorkout()
                            setUpButtonsOnWorkoutStart()

                            if (presenter.autoInclineSupport()) {
                                presenter.configureAutoIncline(true)
                            }
                        },
                        2800L
                    )
                }
            })
            .handleIn(animationRegistry)
            .start()
    }

    /**
     * The presenter's flag lets the sweep run once per start. It is set inside the 500 ms
     * runnable, and onPause clears it again unless the pause is a configuration change.
     */
    private fun runNeedleAnimationIfNeeded(shouldRunNeedleAnimation: Boolean) {
        if (!presenter.hasStartUpAnimationStarted) {
            animationHandler.postDelayed(
                {
                    presenter.hasStartUpAnimationStarted = true
                    if (shouldRunNeedleAnimation) {
                        binding.needleView.runStartAnimation()
                        binding.tachStartupView.runStartupAnimation()
                    }
                },
                500L
            )
        }
    }

    /**
     * A runnable posted with postDelayed is queued as a message whose what is 0. This is therefore
     * true both after the needle sweep has begun and while the delayed start is still pending.
     */
    override fun isWorkoutStarting(): Boolean {
        return (presenter.hasStartUpAnimationStarted || workoutStartHandler.hasMessages(0))
    }

    /**
     * Waits for at least STARTED before adding the incline click listener, because it may be
     * called from a handler callback while the fragment is stopped.
     */
    private fun setUpButtonsOnWorkoutStart(): Job = lifecycleScope.launch {
        lifecycle.withStarted {
            if (presenter.autoInclineSupport()) {
                binding.modularTachMetricBar.setOnInclineClickedListener(SbcTreadmillWorkoutFragmentInclineListener(presenter))
            }
        }
    }

    /**
     * Skipped when the fragment is detached or in the middle of a configuration change, because
     * the 1800 ms delay can outlive either.
     */
    private fun playAudio() {
        context ?: return
        if (!isOrientationChanging) {
            presenter.playStartWorkoutSound()
        }
    }


    /**
     * Each LiveData from the active workout view model feeds one view update, bound to
     * viewLifecycleOwner so no update reaches a destroyed view. A null workoutData value is
     * ignored.
     */
    private fun observeActiveViewModel() {
        presenter.activeWorkoutDataViewModel.apply {
            zoneTime.observe(viewLifecycleOwner, {
                updateElapsedTime(it)
            })

            burnRate.observe(viewLifecycleOwner, {
                updateBurnRate(it)
            })

            zoneColor.observe(viewLifecycleOwner, {
                updateIntervalTextColor(it)
            })

            burnRareIntervalData.observe(viewLifecycleOwner, {
                updateBurnRateIntervalData(it)
            })

            workoutData.observe(viewLifecycleOwner, { workoutData ->
                workoutData?.let {
                    updateWorkoutData(workoutData, false)
                }
            })
        }
    }

    /**
     * Local LiveData updates pass false and stream updates pass true. The flag later forces a
     * redraw of the expected line even when shouldUpdateMap is false.
     */
    private fun updateWorkoutData(workoutData: WorkoutData, fromStreamData: Boolean) {
        updateBrickyardData(workoutData.burnRate.toFloat(), workoutData.distanceInMiles, workoutData.elapsedTime.toFloat(), fromStreamData)
    }

    /**
     * Stream data can arrive off the main thread, so the update is moved to the UI thread; nothing
     * happens without an activity.
     */
    override fun updateWorkoutDataFromStreamData(workoutData: WorkoutData) {
        activity?.runOnUiThread {
            updateWorkoutData(workoutData, true)
        }
    }

    private fun updateElapsedTime(time: String) {
        binding.elapsedTimeLabel.text = time
    }

    /**
     * Values that arrive before the needle's start animation has completed are dropped, not
     * queued. The next value after completion moves the needle.
     */
    private fun updateBurnRate(burnRate: Float) {
        with(binding) {
            if (needleView.startAnimationCompleted) {
                needleView.setBurnRate(burnRate, presenter.tachometerVersion)
                maxIndicatorView.setMaxBurnRate(burnRate, presenter.tachometerVersion)
            }
        }
    }

    /**
     * The incoming value is a color resource id, resolved through the activity. When no activity
     * is attached, the change is logged and skipped.
     */
    private fun updateIntervalTextColor(color: Int) {
        val safeActivity = baseActivity ?: run {
            logNullActivityForFragment(this)
            return
        }
        val newColor = ContextCompat.getColor(safeActivity, color)
        binding.elapsedTimeLabel.setTextColor(newColor)
    }

    /**
     * Colour and position are animated together on the UI thread, each from the previous
     * interval's value to the new one.
     */
    private fun updateBurnRateIntervalData(intervalData: BurnRateIntervalData) {
        activity?.runOnUiThread {
            updateTargetBurnRateColor(intervalData.intervalState, intervalData.prevIntervalColor, intervalData.intervalColor)
            updateTargetBurnRatePosition(
                intervalData.prevBurnRateTargetMin,
                intervalData.targetBurnRateMin,
                intervalData.prevBurnRateTargetMax,
                intervalData.targetBurnRateMax
            )
        }
    }

    /**
     * Cooldown sets a fixed color at once. Any other state blends from the previous to the new
     * color over 750 ms, so at a fraction of 0.5 the band shows the halfway ARGB mix. Both color
     * ids are resolved again on every frame.
     */
    private fun updateTargetBurnRateColor(intervalState: WorkoutIntervalState?, previousColorId: Int, newColorId: Int) {
        val safeActivity = baseActivity ?: run {
            logNullActivityForFragment(this)
            return
        }
        if (intervalState == WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN) {
            val coolDownColorId = R.color.light_blue_two
            binding.tachView.setTargetBurnRateColor(ContextCompat.getColor(safeActivity, coolDownColorId))
        } else {
            // The 0 to 100 range is never read; only the animated fraction drives the color blend.
            val colorAnimator = ValueAnimator.ofInt(0, 100).apply {
                duration = 750
                addUpdateListener { animation: ValueAnimator ->
                    binding.tachView.setTargetBurnRateColor(
                        ArgbEvaluator()
                            .evaluate(
                                animation.animatedFraction,
                                ContextCompat.getColor(safeActivity, previousColorId),
                                ContextCompat.getColor(safeActivity, newColorId)
                            ) as Int
                    )
                }
            }

            colorAnimator.handleIn(animationRegistry).start()
        }
    }

    /**
     * All four bounds are clamped to at least 0, so a previous minimum of -2 animates from 0. The
     * minimum and maximum animate on their own animators, each over 750 ms.
     */
    private fun updateTargetBurnRatePosition(prevBurnTargetMin: Float, burnRateTargetMin: Float, prevBurnTargetMax: Float, burnRateTargetMax: Float) {
        val minBurnRate = prevBurnTargetMin.coerceAtLeast(0f)
        val maxBurnRate = prevBurnTargetMax.coerceAtLeast(0f)
        val newMinTarget = burnRateTargetMin.coerceAtLeast(0f)
        val newMaxTarget = burnRateTargetMax.coerceAtLeast(0f)

        val minTargetAnim = ValueAnimator.ofFloat(minBurnRate, newMinTarget)
        val maxTargetAnim = ValueAnimator.ofFloat(maxBurnRate, newMaxTarget)
        minTargetAnim.duration = 750
        maxTargetAnim.duration = 750

        minTargetAnim.addUpdateListener { animation: ValueAnimator ->
            binding.tachView.setTargetBurnRateMin((animation.animatedValue as Float))
        }

        maxTargetAnim.addUpdateListener { animation: ValueAnimator ->
            binding.tachView.setTargetBurnRateMax((animation.animatedValue as Float))
        }

        minTargetAnim.handleIn(animationRegistry).start()
        maxTargetAnim.handleIn(animationRegistry).start()
    }


    /**
     * Closes the modal container only while the entertainment selection is the activity's current
     * fragment.
     */
    override fun dismissEntertainmentSelectionModal() {
        Timber.e("dismissEntertainmentSelectionModal")
        baseActivity?.let {
            if (it.getCurrentFragment(true) is EntertainmentSelectionFragment) {
                it.closeFragmentModalContainerAsync()
            }
        }
    }

    /**
     * Ends the screen after a workout. It clears the spinner, faded elements, pending handlers and
     * the metric menu. A workout shorter than the minimum complete duration closes the fragment
     * with no summary; a missing elapsed time counts as 0 seconds.
     */
    override fun navigateToWorkoutSummary() {
        forceHideSpinner()
        baseActivity?.resetFadedElements()
        clearHandlerQueues()

        (baseActivity as? HomeActivity)?.closeMetricBarSettingsMenu()

        val workoutSummaryDetailsViewModel = presenter.workoutSummaryDetailsViewModel
        val elapsedTimeInSeconds = presenter.workoutSummaryDetailsViewModel?.workoutData?.elapsedTimeInSeconds ?: 0
        val isMinCompleteDurationPassed = WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(elapsedTimeInSeconds)

        if (!isMinCompleteDurationPassed) {
            closeFragment()
            return
        }

        // The summary fragment is shown even when no details view model exists; only supplying
        // data depends on it.
        workoutSummaryDetailsViewModel?.let {
            presenter.supplyWorkoutData(it, null, volumeIndicator?.volumeViewModel)
        }

        baseActivity?.displayModalView(
            WorkoutSummaryFragment.newInstance(streamingEntertainmentAnalyticsName = presenter.streamingEntertainmentAnalyticsName),
            "back_stack_tag_in_workout",
            AnimationType.FADE_IN,
            true
        )

        // The Bluetooth-lost message is told whether the workout manager's own elapsed time has
        // passed the minimum duration.
        if (presenter.wasBleDisconnectedInWorkout()) {
            baseActivity?.showBluetoothLostMessageInWorkout(WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(
                presenter.workoutManager.currentElapsedTime
            ))
        }
    }

    /**
     * Removes this fragment synchronously. commitNowAllowingStateLoss also works after state has
     * been saved. The activity then re-detects its current fragment.
     */
    private fun closeFragment() {
        val currentActivity = baseActivity ?: return
        val fragmentManager = parentFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.remove(this).commitNowAllowingStateLoss()
        currentActivity.detectCurrentFragment()
    }

    /**
     * Shown only when summary details exist. The details get the tachometer version and the HAL
     * response before the complete modal opens with no animation.
     */
    override fun navigateToWorkoutComplete(halEndWorkoutResponse: HalEndWorkoutResponse) {
        forceHideSpinner()
        baseActivity?.resetFadedElements()
        clearHandlerQueues()

        (baseActivity as? HomeActivity)?.closeMetricBarSettingsMenu()
        Timber.d("navigateToWorkoutComplete called")
        presenter.workoutSummaryDetailsViewModel?.let {
            Timber.d("Navigating to workout complete with: %s", it.toString())
            it.tachometerVersion = presenter.tachometerVersion
            val completedWorkout = CompletedWorkout(halEndWorkoutResponse)
            presenter.supplyWorkoutData(it, completedWorkout, volumeIndicator?.volumeViewModel)
            baseActivity?.displayModalView(
                WorkoutCompleteFragment.newInstance(presenter.streamingEntertainmentAnalyticsName),
                "back_stack_tag_in_workout",
                AnimationType.NO_ANIMATION,
                true
            )
        }
    }

    override fun showBluetoothServiceLostDialog(showInWorkoutMsg: Boolean) {
        (baseActivity as? HomeActivity)?.onConnectionStateDisconnected(showInWorkoutMsg = showInWorkoutMsg)
    }

    override fun handleTreadmillButtonStuckError(firmwareStuckButtonInfo: FirmwareStuckButtonInfo?) {
        baseActivity?.showButtonStuckErrorModalIfNeeded(firmwareStuckButtonInfo)
    }

    /**
     * Drops every pending callback on the fragment's handlers, so a delayed start, sound or needle
     * sweep cannot fire after the screen has moved on. touchTimeHandler drops only messages whose
     * what is 0.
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
     * Any non-null streaming name, blank or not, masks the tachometer and hides the workout
     * controls.
     */
    private fun configureControlVisibility() {
        presenter.streamingEntertainmentAnalyticsName?.let {
            binding.maskTachometerLayout.show()
            binding.tachLayout.hide()
            binding.workoutControls.hide()
        }
    }

    /**
     * The listener forwards every touch to the tooltip's own handling and dismisses the tooltip on
     * a touch outside it.
     */
    private fun configureAutoInclineTooltip() {
        val tooltip = AutoInclineTooltip(this)
        autoInclineTooltip = tooltip
        tooltip.setOnTouchListener { view, event ->
            view.performClick()
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                tooltip.dismiss()
            }
            view.onTouchEvent(event)
        }
    }

    /**
     * Setting the binding's lifecycle owner lets the LiveData in topBarViewModel update the
     * Bluetooth icon through data binding.
     */
    override fun configureBluetoothIconColor() {
        with(binding) {
            topBar = topBarViewModel
            lifecycleOwner = this@SbcTreadmillWorkoutFragment
        }
    }

    private fun updateVolumeIcon() {
        binding.volume = volumeIndicator?.volumeViewModel
    }

    /**
     * The model starts unauthorized and unblocked, and updateRadioIcon fills in the presenter's
     * current values right away.
     */
    private fun configureRadioIcon() {
        radioButtonModel = RadioButtonViewModel(false, false, isPhoneLayout())

        with(binding) {
            radioButtonViewModel = radioButtonModel
        }

        updateRadioIcon()
    }

    /**
     * Recomputes the block state first, so the blocked flag copied below is current. The icon
     * container is enabled only when the model reports it is enabled.
     */
    override fun updateRadioIcon() {
        presenter.checkIfMusicShouldBlock()

        radioButtonModel?.also { model ->
            model.authorized = presenter.isMusicAuthorized
            model.blocked = presenter.isMusicBlocked
            model.visible = presenter.isMusicAllowed
        }
        binding.appBarTachometer.appBarMusicIconContainer.isEnabled = radioButtonModel?.isEnabled() == true
    }

    override fun updateAppBar() {
        baseActivity?.updateAppBar()
    }

    override fun setLoggedInUserView(userDetails: UserDetails) {
        binding.appBarTachometer.profileName.text = userDetails.firstNameLastInitial()
    }

    /**
     * The right axis label appears only for incline-target or distance-target workouts. The chart
     * is created, given its offsets, axes and x maximum, then drawn with the expected entries and
     * an empty actual series.
     */
    private fun configureBurnRateChart() {
        val chart = binding.burnRateChart
        context?.let {
            val requiresRightAxis = presenter.metricViewModel.isInclineTargetWorkout || presenter.metricViewModel.isDistanceTargetWorkout
            val rightAxisLabel = binding.brickyardRightYAxisLabel
            if (requiresRightAxis) {
                rightAxisLabel.visibility = View.VISIBLE
                rightAxisLabel.text = presenter.chartViewModel.getTargetAxisNameString(it)
            } else {
                rightAxisLabel.visibility = View.GONE
            }

            // Example: with a text size of 24 px, the top extra offset is 12 px, half the label
            // size.
            val textSize = with(ConversionUtil) { it.dp(R.dimen.burn_rate_chart_text_size) }
            val xAxisOffset = resources.getInteger(R.integer.burn_rate_chart_x_offset).toFloat()
            this.workoutChartView = WorkoutChartView(chart, it, presenter.chartViewModel)
            with(workoutChartView) {
                chart?.apply {
                    minOffset = 0f
                    setExtraOffsets(0f, textSize / 2, 1f, 4f)
                }
                configureChart()
                configureAxes(textSize, xAxisOffset)
                setXAxisMaximum(presenter.chartViewModel.xAxisMaximum)
                drawLineData(presenter.chartViewModel.expectedEntries, arrayListOf(), true)
            }
        }
    }

    /**
     * Actual entries are passed on only when the chart view model reports that adding this sample
     * changed them. Otherwise they stay null and updateBrickyard leaves the actual dataset alone.
     */
    private fun updateBrickyardData(burnRate: Float, distance: Double?, timeElapsedSeconds: Float, forceExpectedUpdate: Boolean) {
        val actualEntries: List<Entry>? =
            if (presenter.chartViewModel.getChangedAfterUpdatingEntries(timeElapsedSeconds, distance, burnRate)) {
                presenter.chartViewModel.actualEntries
            } else {
                null
            }

        updateBrickyard(
                UpdateBrickyardData(
                    expectedEntries = presenter.chartViewModel.expectedEntries,
                    actualEntries = actualEntries,
                    currentPoint = presenter.chartViewModel.currentPoint,
                    xAxisMaximum = presenter.chartViewModel.xAxisMaximum,
                    forceExpectedUpdate = forceExpectedUpdate
                )
            )

    }

    /**
     * Redraws the expected line with the current point only when redraws are enabled or the update
     * came from stream data.
     */
    private fun updateBrickyard(brickyardData: UpdateBrickyardData) {
        activity?.runOnUiThread {
            brickyardData.actualEntries?.let { workoutChartView.updateDataset(it, brickyardData.xAxisMaximum) }
            if (shouldUpdateMap || brickyardData.forceExpectedUpdate) {
                workoutChartView.drawLineData(brickyardData.expectedEntries, arrayListOf(), true, brickyardData.currentPoint)
            }
        }
    }

    /**
     * In passive mode only the paused overlay is shown, and only when the workout is not running.
     * In controlled mode the overlay is raised, tap areas are wired, and play/pause and stop go to
     * the presenter.
     */
    private fun configureOverlay() {
        if (!presenter.canJrnyControlWorkoutStartStop) {
            if (!presenter.isWorkoutRunning) {
                binding.layoutPassiveWorkoutPausedOverlay.root.show()
            }
        } else {
            binding.workoutOverlayLayout.elevation = 6f
            configureInnerTapHandler()
            configureOuterTapHandler()
            workoutControlsOverlay.playPauseButton.setOnClickListener { presenter.playPauseButtonListener() }
            workoutControlsOverlay.stopButton.setOnClickListener {
                presenter.stopWorkout()
                baseActivity?.resetFadedElements()
            }
        }
    }

    /**
     * Sizes the inner gesture area once, after the first layout, as a square 0.6 of the
     * tachometer's shorter side. Example: 1000 x 800 px gives 480 x 480. The listener then removes
     * itself.
     */
    private fun configureInnerTapHandler() {
        with(binding) {
            workoutTachLayout.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    val lp = workoutInnerGestureView.layoutParams
                    lp.width = ((min(workoutTachLayout.height, workoutTachLayout.width)) * 0.6).toInt()
                    lp.height = lp.width
                    workoutInnerGestureView.layoutParams = lp
                    workoutInnerGestureView.invalidate()
                    workoutTachLayout.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Returning false leaves every touch unconsumed, so it passes through to the
                    // views beneath.
                    workoutInnerGestureView.setOnTouchListener { _, _ -> false }
                }
            })
        }
    }

    /**
     * The outer area passes the current overlay visibility, so the presenter decides whether a tap
     * shows or hides the controls.
     */
    private fun configureOuterTapHandler() {
        binding.workoutOuterGestureView.setOnClickListener {
            presenter.handleOuterTouch(isOverlayVisible)
        }
    }

    private fun onInnerCircleTap() {
        presenter.handleInnerTouch(isOverlayVisible)
    }

    /**
     * In passive mode the back button is disabled and the overlay is hidden. If the workout has
     * not started yet, the overlay is switched to its paused content and the workout is started.
     * In controlled mode the overlay fades out after 100 ms and the stop button hides.
     */
    override fun setResumeWorkoutUI() {
        binding.modularTachMetricBar.visibility = View.VISIBLE
        if (!presenter.canJrnyControlWorkoutStartStop) {
            baseActivity?.setBackEnabled(false)
            binding.layoutPassiveWorkoutPausedOverlay.apply {
                root.hide()
                if (!presenter.workoutStarted()) {
                    passiveWorkoutInstructionsLayoutBtx.hide()
                    passiveWorkoutPausedLinearLayoutBtx.hide()
                    passiveWorkoutInstructionsLayout.root.hide()
                    cancel.hide()
                    passiveWorkoutPausedLinearLayout.show()
                    passiveWorkoutPausedViewTitle.show()
                    passiveWorkoutStartTitle.hide()

                    passiveWorkoutPausedViewSubtitle.text =
                        getString(R.string.passive_workout_paused_treadmill_instructions)
                    presenter.startWorkout()
                }
            }
        } else {
            val safeActivity = baseActivity ?: run {
                logNullActivityForFragment(this)
                return
            }
            hideOverlay(100L)
            workoutControlsOverlay.stopButton.hide(false)
            workoutOverlay.setBackgroundColor(ContextCompat.getColor(safeActivity, R.color.black_0))
        }
    }

    /**
     * In passive mode the metric bar becomes INVISIBLE, which keeps its layout space, and the
     * paused overlay is shown. In controlled mode the touch timer stops and an inner tap is
     * simulated to show the controls, with a play icon and the stop button.
     */
    override fun setPauseWorkoutUI() {
        if (!presenter.canJrnyControlWorkoutStartStop) {
            binding.modularTachMetricBar.visibility = View.INVISIBLE
        }

        closeMetricsSettingsMenu()
        if (!presenter.canJrnyControlWorkoutStartStop) {
            binding.layoutPassiveWorkoutPausedOverlay.apply {
                passiveWorkoutInstructionsLayout.root.hide()
                cancel.hide()
                passiveWorkoutPausedViewTitle.show()
                passiveWorkoutStartTitle.hide()
                passiveWorkoutPausedViewSubtitle.text =
                    getString(R.string.passive_workout_paused_treadmill_instructions)
                root.show()
            }
        } else {
            val safeActivity = baseActivity ?: run {
                logNullActivityForFragment(this)
                return
            }
            stopTouchTimeHandler()
            onInnerCircleTap()
            workoutControlsOverlay.playPauseButton.setImageResource(R.drawable.ic_play_large)
            workoutControlsOverlay.stopButton.show()
            workoutOverlay.setBackgroundColor(ContextCompat.getColor(safeActivity, R.color.medium_blue_17))
        }
    }

    /**
     * Debug workout speed controls
     */
    private fun configureDebugSpeedControls() {
        // The speed controls appear only in debug or QA builds and only when some content type has
        // a virtual coach.
        val isBuildDebugOrQA = isQAorDevelopmentBuild()
        val hasContentWithCoaching = presenter.contentTypes.filterValues { it.hasVirtualCoach() }.isNotEmpty()
        if (isBuildDebugOrQA && hasContentWithCoaching) {
            binding.speedControlLayout.root.visibility = View.VISIBLE
            binding.speedControlLayout.workoutSpeedControlButtons.setOnCheckedChangeListener { _, checkedId ->
                val rate = when (checkedId) {
                    R.id.debug_1x_speed -> 1
                    R.id.debug_2x_speed -> 2
                    R.id.debug_3x_speed -> 3
                    R.id.debug_5x_speed -> 5
                    else -> 1
                }

                if (rate > 1) {
                    Toast.makeText(
                        context,
                        "Entering variable playback mode. \n This feature is for testing purposes only. " +
                            "\nYour workout will NOT be saved.",
                        Toast.LENGTH_LONG
                    ).show()
                }
                presenter.handleCoachingFastForwardSpeedChange(rate)
            }
        } else {
            binding.speedControlLayout.root.visibility = View.GONE
        }
    }

    /**
     * Any status other than ONLINE shows the connection-lost modal; ONLINE dismisses it if shown.
     * The music popup is told whether the device is online either way.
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
     * Keeps the base class's online result but always hides the app bar's offline layout on this
     * screen.
     */
    override fun updateNetworkState(errorContainerView: View?): Boolean {
        val isOnline = super.updateNetworkState(errorContainerView)
        binding.appBarTachometer.appbarOfflineLayout.hide()
        return isOnline
    }

    /**
     * Drops pending delayed work before cancelling, so the start sequence cannot start a workout
     * the user has just cancelled.
     */
    override fun stopWorkoutBeforeStarted() {
        clearHandlerQueues()
        presenter.cancelNotStartedWorkout()
        baseActivity?.closeRootFragmentModalContainer()
    }

    /**
     * Simulated treadmills get a start button in the speed control layout. Otherwise only the
     * button is hidden and the layout's visibility is left as configureDebugSpeedControls set it.
     */
    private fun setMockTreadmillControlVisibility(isSimulated: Boolean) = with(binding.speedControlLayout) {
        if (isSimulated) {
            root.show()
            mockTreadmillStartStopButton.show()
            mockTreadmillStartStopButton.isEnabled = true
            configureSimulatorButtonsForStart()
        } else {
            mockTreadmillStartStopButton.hide()
        }
    }

    private fun configureSimulatorButtonsForStart() {
        val buttonDebugStart = binding.speedControlLayout.mockTreadmillStartStopButton
        buttonDebugStart.text = getString(R.string.start)
        buttonDebugStart.setOnClickListener { startSimulatorTreadmillState() }
    }

    /**
     * The button becomes a stop button before the program check, so it reads Stop even when no
     * program is selected and nothing starts. With a program, it repeats the delayed start steps
     * from triggerStartAnimations.
     */
    private fun startSimulatorTreadmillState() {
        val buttonDebugStart = binding.speedControlLayout.mockTreadmillStartStopButton
        buttonDebugStart.text = getString(R.string.stop)

        buttonDebugStart.setOnClickListener { presenter.stopWorkout() }
        val workoutProgramConfig = presenter.workoutManager.selectedProgramConfig

        workoutProgramConfig?.let {
            presenter.startWorkout()
            setUpButtonsOnWorkoutStart()

            if (presenter.autoInclineSupport()) {
                presenter.configureAutoIncline(true)
            }
        } ?: run { Timber.d("Unable to start simulated treadmill, no selected program") }
    }

    /**
     * On phone layouts the paused overlay gets the background color, provided a context is
     * attached.
     */
    private fun setByodPhoneBackground() {
        if (isPhoneLayout()) {
            context?.let {
                binding.layoutPassiveWorkoutPausedOverlay.passiveWorkoutPausedLinearLayout.setBackgroundColor(
                    it.getColor(R.color.background)
                )
            }
        }
    }

    /**
     * Enables every BYOD view state in the presenter, then shows the instructions with the guide
     * height set.
     */
    override fun showByodInstructions() {
        presenter.setAllByodViewState(true)
        applyByodInstructionVisibility(true)
    }

    /**
     * Slides the instruction guide from 0 to the instructions height with deceleration. Example:
     * durationSecs 3 gives a 3000 ms animation. Visibility is applied with the default argument,
     * so the animator alone moves the guide.
     */
    override fun animateByodInstructionsUp(durationSecs: Int) {
        context?.resources?.let { resource ->
            val viInstructions1EndPosition = resource.getDimension(R.dimen.vi_instructions_height)
            ValueAnimator.ofFloat(0f, viInstructions1EndPosition).apply {
                duration = durationSecs * 1000L
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    (it.animatedValue as? Float)?.let { instructionsHeight ->
                        setInstructionsToGivenHeight(instructionsHeight.toInt())
                    }
                }
                applyByodInstructionVisibility()
                handleIn(animationRegistry).start()
            }
        }
    }

    /**
     * The console icon is set to alpha 0 before the flag that makes it visible, so it fades in
     * from invisible over 1000 ms. Visibility is applied again when the fade ends.
     */
    override fun fadeByodConsoleIn() {
        Timber.d("fadeByodConsoleIn start")
        binding.layoutPassiveWorkoutPausedOverlay.passiveWorkoutInstructionsLayout.consoleIcon.alpha = 0f
        presenter.byodSetShouldShow(SbcTreadmillWorkoutPresenter.ByodInstructions.SHOW_CONSOLE, true)
        applyByodInstructionVisibility()
        val animation = binding.layoutPassiveWorkoutPausedOverlay.passiveWorkoutInstructionsLayout.consoleIcon.animateAlpha(
            1f,
            1000L,
            AnimationCompleteListener {
                applyByodInstructionVisibility()
                Timber.d("fadeByodConsoleIn end")
            }
        )
        animation.handleIn(animationRegistry)
    }

    /**
     * guideEnd measures the guideline's offset from the bottom edge, so larger values raise the
     * instructions.
     */
    private fun setInstructionsToGivenHeight(instructionsHeight: Int) {
        binding.layoutPassiveWorkoutPausedOverlay.passiveWorkoutInstructionsGuide?.apply {
            val constraintLayoutParam = layoutParams as? ConstraintLayout.LayoutParams
            constraintLayoutParam?.guideEnd = instructionsHeight
            setLayoutParams(constraintLayoutParam)
        }
    }

    /**
     * The console icon shows when either the console or the first-step flag is set. BXT8 devices
     * show their own layout and return before the numbered steps. On other devices each of the
     * four steps shows or hides its icon, number and text from its own presenter flag.
     */
    override fun applyByodInstructionVisibility(shouldSetHeight: Boolean) {
        binding.layoutPassiveWorkoutPausedOverlay.apply {
            if (presenter.byodShouldShow(SbcTreadmillWorkoutPresenter.ByodInstructions.SHOW_CONSOLE) || presenter.byodShouldShow(SbcTreadmillWorkoutPresenter.ByodInstructions.SHOW_INSTRUCTIONS_1)) {
                if (shouldSetHeight) {
                    context?.resources?.let { resource ->
                        val viInstructions1EndPosition = resource.getDimension(R.dimen.vi_instructions_height)
                        setInstructionsToGivenHeight(viInstructions1EndPosition.toInt())
                    }
                }
                passiveWorkoutInstructionsLayout.consoleIcon.show()
            } else {
                passiveWorkoutInstructionsLayout.consoleIcon.hide(false)
            }
            if (presenter.isBXT8Device()) {
                passiveWorkoutInstructionsLayoutBtx.show()
                setCancelButtonForInstructions()
                return
            }

            // The root and the cancel button are set up only on the first transition to visible,
            // so repeat calls do not reattach the listener.
            if (passiveWorkoutInstructionsLayout.root.visibility != View.VISIBLE) {
                passiveWorkoutInstructionsLayout.root.show()
                setCancelButtonForInstructions()
            }
            passiveWorkoutInstructionsLayout.apply {
                if (presenter.byodShouldShow(SbcTreadmillWorkoutPresenter.ByodInstructions.SHOW_INSTRUCTIONS_1)) {
                    consoleIconInstructions1.show()
                    viInstructionsNumber1.show()
                    viInstructions1.show()
                } else {
                    consoleIconInstructions1.hide(false)
                    viInstructionsNumber1.hide(false)
                    viInstructions1.hide(false)
                }

                if (presenter.byodShouldShow(SbcTreadmillWorkoutPresenter.ByodInstructions.SHOW_INSTRUCTIONS_2)) {
                    consoleIconInstructions2.show()
                    viInstructionsNumber2.show()
                    viInstructions2.show()
                } else {
                    consoleIconInstructions2.hide(false)
                    viInstructionsNumber2.hide(false)
                    viInstructions2.hide(false)
                }

                if (presenter.byodShouldShow(SbcTreadmillWorkoutPresenter.ByodInstructions.SHOW_INSTRUCTIONS_3)) {
                    consoleIconInstructions3.show()
                    viInstructionsNumber3.show()
                    viInstructions3.show()
                } else {
                    consoleIconInstructions3.hide(false)
                    viInstructionsNumber3.hide(false)
                    viInstructions3.hide(false)
                }

                if (presenter.byodShouldShow(SbcTreadmillWorkoutPresenter.ByodInstructions.SHOW_INSTRUCTIONS_4_FINISHED)) {
                    consoleIconInstructions4.show()
                    viInstructionsNumber4.show()
                    viInstructions4.show()
                } else {
                    consoleIconInstructions4.hide(false)
                    viInstructionsNumber4.hide(false)
                    viInstructions4.hide(false)
                }
            }
        }
    }

    /**
     * Cancelling from the instructions stops music first, then ends the not-yet-started workout
     * through stopWorkoutBeforeStarted.
     */
    private fun setCancelButtonForInstructions() {
        binding.layoutPassiveWorkoutPausedOverlay.cancel.apply {
            show()
            setOnClickListener {
                presenter.stopPlayMusic()
                stopWorkoutBeforeStarted()
            }
        }
    }

    /**
     * Shows the spinner while the workout is being stopped in the background.
     */
    override fun onStopWorkoutInBackground() {
        binding.spinnerTachometerContainer.show()
    }

}
