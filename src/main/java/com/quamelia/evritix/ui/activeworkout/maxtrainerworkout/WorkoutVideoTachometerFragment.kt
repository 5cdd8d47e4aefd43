/*
 * Shows the tachometer overlay for a video workout. It passes lifecycle events and user actions to
 * the injected presenter and draws what the presenter's view models publish. Burn-rate emissions
 * move both the needle and a peak marker, each placed by rewriting a ConstraintSet bias, while
 * zone time fills the elapsed label. The video player and workout video views are reached only
 * through weak references assigned from outside, and are told to pause, resume, release or exit as
 * the workout state changes. Navigation at the end of a workout runs through the activity's
 * orientation handler.
 */
package com.quamelia.evritix.ui.activeworkout.maxtrainerworkout

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.R
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.ContentType
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.databinding.FragmentWorkoutVideoTachometerBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.isPhoneInLandscapeMode
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.HalEndWorkoutResponse
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.metrics.MetricType
import com.quamelia.evritix.metrics.model.MetricMessage
import com.quamelia.evritix.ui.activeworkout.BaseActiveWorkoutFragment
import com.quamelia.evritix.ui.activeworkout.ContentHolderMixin
import com.quamelia.evritix.ui.activeworkout.WorkoutVideoTachometerContract
import com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout.SbcTreadmillWorkoutPresenter
import com.quamelia.evritix.ui.contract.VideoPlayerContract
import com.quamelia.evritix.ui.contract.WorkoutVideoContract
import com.quamelia.evritix.ui.view.BurnRateViewConfigurator
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView
import com.quamelia.evritix.ui.view.fragments.MetricMessageDialogFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutCompleteFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutSummaryFragment
import com.quamelia.evritix.ui.view.fragments.WorkoutVideoFragment
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.OnSettingsClickedListener
import com.quamelia.evritix.util.TachometerUtil
import com.quamelia.evritix.util.WorkoutDataUtil
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.CompletedWorkout
import com.quamelia.evritix.viewmodel.VideoViewModel
import java.lang.ref.WeakReference
import java.util.HashMap
import javax.inject.Inject

/**
 * The presenter is field-injected and is used from onCreate onward, where this view is attached to
 * it.
 */
class WorkoutVideoTachometerFragment : BaseActiveWorkoutFragment(),
    WorkoutVideoTachometerContract.View, ModalView {

    /**
     * Copied from the arguments in onCreate, replaced by the saved copy in onViewCreated after
     * recreation, and written back in onSaveInstanceState.
     */
    private var videoViewModel: VideoViewModel? = null
    /**
     * Each MetricMessage event opens a dialog as wide as one metric bar slot; e.g. a 1920 px
     * screen, a 120 px bar dimension and three bars give (1920 - 120) / 3 = 600 px.
     */
    private val observerEventMessage = EventObserver<MetricMessage> {
        // A null or empty bar list counts as one bar, so the message spans the full width left
        // after the metric bar dimension.
        val size = presenter.metricsManager.barMetrics.value?.size?.takeIf { it > 0 } ?: 1
        val width = (ConversionUtil.getDisplayMetric(requireContext()).widthPixels -
                resources.getDimensionPixelSize(R.dimen.metric_bar_height)) / size
        val fragment =
            MetricMessageDialogFragment.newInstance(it, width)
        // Shown through the child fragment manager so that closeMetricsMessage can find it by tag
        // and dismiss it on pause.
        fragment.show(childFragmentManager)
    }

    @Inject
    override lateinit var presenter: WorkoutVideoTachometerContract.Presenter

    private val binding by FragmentBindingDelegate { fragment ->
        FragmentWorkoutVideoTachometerBinding.inflate(fragment.layoutInflater)
    }
    private var workoutChartView: WorkoutChartView? = null

    /**
     * Assigned by the owning code; every use goes through get(), so once a view has been collected
     * the call becomes a no-op.
     */
    var workoutVideo: WeakReference<WorkoutVideoContract.View>? = null
    var videoPlayer: WeakReference<VideoPlayerContract.View>? = null
    /**
     * Highest burn rate seen by this instance; starting at -1 lets the first reading of zero or
     * more move the peak marker.
     */
    private var maxBurnRate = -1f
    /**
     * True when onCreate received saved state, which tells onResume to ask the presenter to resume
     * from the paused state.
     */
    private var afterRotation = false

    /**
     * Set from isChangingConfigurations in onPause and onDetach and cleared in onResume.
     */
    override var isOrientationChanging: Boolean = false
    override var wasOkayClickedOnModal: Boolean = false

    private var burnRateViewConfigurator: BurnRateViewConfigurator? = null

    override fun dismissEntertainmentSelectionModal() {
        // The qualified super call picks the implementation from the contract View among the
        // supertypes.
        super<WorkoutVideoTachometerContract.View>.dismissEntertainmentSelectionModal()
    }

    override fun onEntertainmentRequested(
        data: JrnyContentData?,
        activity: BaseActivity?,
        screen: LegacyAnalyticsMgr.Screen,
        isSafeToCommit: Boolean,
        isWorkoutActive: Boolean,
        contentHolderView: ContentHolderMixin.View
    ) : Boolean{
        return super<WorkoutVideoTachometerContract.View>.onEntertainmentRequested(data, activity, screen, isSafeToCommit, isWorkoutActive, contentHolderView)
    }

    companion object {
        /**
         * Packs the arguments that onCreate reads; content data is stored only when non-null, so
         * when it is absent onCreate leaves presenter.jrnyContentData unchanged.
         */
        fun newInstance(
            videoViewModel: VideoViewModel,
            contentTypes: HashMap<String, ContentType>,
            contentData: JrnyContentData?
        ): WorkoutVideoTachometerFragment {
            val fragment = WorkoutVideoTachometerFragment()
            val bundle = Bundle()

            bundle.putParcelable(VIEW_MODEL, videoViewModel)

            contentData?.let {
                bundle.putParcelable(CONTENT_DATA, it)
            }
            // The content type map is stored under a literal key, and this class never reads it
            // back.
            bundle.putSerializable("ARG_CONTENT_TYPE_TO_ADD", contentTypes)
            fragment.arguments = bundle

            return fragment
        }

        const val VIEW_MODEL = "view_model"
        private const val CONTENT_DATA = "arg_content_data"
    }

    override fun updateAppBar() {
        baseActivity?.updateAppBar()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return binding.root
    }

    override fun navigateBack() {
        forceHideSpinner()
        baseActivity?.closeActiveWorkoutFragment()
        // On a phone in landscape, the activity is also asked to set its orientation after the
        // workout fragment closes.
        if (requireContext().isPhoneInLandscapeMode) {
            baseActivity?.setOrientation()
        }
    }

    override fun configureBluetoothIconColor() {}

    override fun isPopupListenerEnabled(): Boolean {
        return false
    }

    override fun onPause() {
        super.onPause()
        // Recorded before the message dialog is dismissed, so a rotation can be told apart from
        // leaving the screen.
        isOrientationChanging = baseActivity?.isChangingConfigurations ?: false
        closeMetricsMessage()
    }

    override fun onResume() {
        super.onResume()
        // The dial drawable depends on orientation, so it is reapplied on every resume.
        updateTachometerRange()
        if (afterRotation) {
            onRestoreFromPausedState()
        }
        isOrientationChanging = false
    }

    private fun closeMetricsMessage() {
        (childFragmentManager.findFragmentByTag(MetricMessageDialogFragment.TAG) as? DialogFragment)?.dismiss()
    }

    override fun onDetach() {
        isOrientationChanging = baseActivity?.isChangingConfigurations ?: false
        // Recomputed here and passed on, so a detach that happens during a configuration change is
        // reported as one.
        presenter.detachActiveWorkoutView(isOrientationChanging)
        baseActivity?.setBackEnabled(true)
        super.onDetach()
    }

    override fun onDestroyView() {
        // The configurator subscribes for the view lifecycle in onViewCreated, so it is destroyed
        // together with the view.
        burnRateViewConfigurator?.destroy()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The weak references are cleared and dropped, so nothing points at the video views after
        // destruction.
        videoPlayer?.clear()
        videoPlayer = null
        workoutVideo?.clear()
        workoutVideo = null
        workoutChartView = null
        videoViewModel = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a fresh creation announces a new workout view; a recreated fragment skips this
        // step.
        if (savedInstanceState == null) {
            presenter.onNewActiveWorkoutView(LegacyAnalyticsMgr.Screen.Workouts)
        }

        // Hides the peak, burn-rate line and sprint timer containers; the nonBarMetrics observer
        // below may show the first two again.
        configureMetricsBar()
        if (null != savedInstanceState) {
            // After recreation, the saved view model replaces the one copied from the arguments in
            // onCreate.
            savedInstanceState.getParcelable<VideoViewModel>(VIEW_MODEL)?.let {
                videoViewModel = it
            }
        }
        videoViewModel?.let {
            presenter.updateVideo(it)
        }
        // Metric messages are observed only when the presenter is an SbcTreadmillWorkoutPresenter;
        // with any other presenter, no message dialogs appear.
        val pres = presenter as? SbcTreadmillWorkoutPresenter

        pres?.activeWorkoutDataViewModel?.eventShowMessage?.observe(
            viewLifecycleOwner,
            observerEventMessage
        )
        binding.modularTachMetricBar?.setOnSettingsClickedListener(object : OnSettingsClickedListener {
            override fun onSettingsClicked() = presenter.handleOpenMetricsSettingsMenu()
        })
        binding.modularTachMetricBar?.setMetricManager(presenter.metricsManager)

        // Each change to the non-bar metric list toggles the burn-rate line and the peak marker
        // together, showing them only when some metric is LARGE_BURN_RATE_TACH; the target
        // container is hidden for manual workouts.
        presenter.metricsManager.nonBarMetrics.observe(viewLifecycleOwner) {
            val showBurnRate = it.any { item -> item.metricType == MetricType.LARGE_BURN_RATE_TACH }
            binding.containerBurnRateLine.isVisible = showBurnRate
            binding.workoutVideoPeakIndicatorContainer.isVisible = showBurnRate
            binding.targetContainer.isGone = presenter.workoutManager.isWorkoutManual
        }

        // Receives the burn-rate views and a landscape flag, then follows the active workout data
        // for this view's lifetime.
        burnRateViewConfigurator = BurnRateViewConfigurator(
            requireContext(),
            binding.targetContainer,
            binding.burnRateTarget,
            binding.workoutVideoBurnRateContainer,
            binding.burnRateMin,
            binding.burnRateMax,
            binding.workoutVideoBurnRate,
            !isPortraitLayout()
        ).apply {
            subscribe(viewLifecycleOwner, presenter.activeWorkoutDataViewModel)
        }

        // Observe zone time and burn rate from the active workout data view model
        observeActiveViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Any saved state means the fragment is being recreated, for example after a rotation.
        afterRotation = savedInstanceState != null

        arguments?.getParcelable<VideoViewModel>(VIEW_MODEL)?.let {
            videoViewModel = it
        }
        // The video id and content data reach the presenter only on first creation.
        if (savedInstanceState == null) {
            videoViewModel?.videoId?.let {
                presenter.updateVideoId(it)
            }
            arguments?.getParcelable<JrnyContentData>(CONTENT_DATA)?.let {
                presenter.jrnyContentData = it
            }
        }
        // Attaching comes last, so the presenter already holds the video id and content data set
        // above; the second argument marks a restore.
        presenter.attachActiveWorkoutView(this, savedInstanceState != null)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable(VIEW_MODEL, videoViewModel)
    }

    override fun continueEndWorkout() {
        wasOkayClickedOnModal = true
    }

    private fun observeActiveViewModel() {
        with(presenter.activeWorkoutDataViewModel) {
            zoneTime.observe(viewLifecycleOwner, Observer(::updateTimeElapsedText))
            burnRate.observe(viewLifecycleOwner, Observer(::updateBurnRate))
        }
    }

    override fun updateStreamData(streamData: WorkoutStreamData) {
        // The streamData argument is ignored; in landscape the player receives the presenter's
        // metricViewModel instead.
        if (!isPortraitLayout()) {
            videoPlayer?.get()?.updateMetrics(presenter.metricViewModel)
        }
    }

    override fun onRestoreFromPausedState() {
        presenter.onViewResumedFromPause()
    }

    override fun showBluetoothServiceLostDialog(showInWorkoutMsg: Boolean) {
        (baseActivity as? HomeActivity)?.onConnectionStateDisconnected(
            showInWorkoutMsg = showInWorkoutMsg
        )
    }

    /**
     * When proceeding to the complete screen, the player is released only if the app is
     * backgrounded, and a stuck-button modal may appear. Otherwise the player is released, the
     * workout fragment closes through the orientation handler, and the parent is marked as
     * closing.
     */
    override fun workoutFinished(proceedingToWorkoutComplete: Boolean, bluetoothServiceLost: Boolean) {
        if (proceedingToWorkoutComplete) {
            stuckButtonShowWorkoutVideo()

            if (AppApplication.isBackgrounded) {
                videoPlayer?.get()?.releasePlayer()
            }
        } else {
            videoPlayer?.get()?.releasePlayer()

            baseActivity?.startOrientationHandler {
                it.closeActiveWorkoutFragment()
            }

            (parentFragment as? WorkoutVideoFragment)?.setWorkoutUiStateClosing()
        }
    }

    override fun configureStartWorkout() {
        workoutVideo?.get()?.configureStartWorkout()
    }

    override fun setResumeWorkoutUI() {
        val wk = workoutVideo?.get()
        // If the workout video view is gone, wk is null and the comparison is true, so the player
        // still resumes; only the finished state blocks resuming.
        if (wk?.workoutFragmentState != WorkoutVideoFragment.WorkoutFragmentState.WORKOUT_VIDEO_PART_FINISHED) {
            videoPlayer?.get()?.resumeWorkoutAndVideo()
            workoutVideo?.get()?.videoResumeFromConsole()
        }
    }

    override fun setPauseWorkoutUI() {
        val wk = workoutVideo?.get()
        if (wk?.hasWorkoutStarted == true) {
            val modality = presenter.connectedProductId()?.modality
            // && binds tighter than ||, so the video pauses for a treadmill on a non-USB build or
            // for any bike; other modalities keep playing.
            if (modality == MipModality.TREADMILL && !buildUtils.isUsbConnectionTypeBuild || modality == MipModality.BIKE) {
                videoPlayer?.get()?.pauseVideo()
                workoutVideo?.get()?.videoPauseFromConsole()
            }
        }
    }

    override fun setCompletedWorkoutUI() {
        // When the workout completes, only a treadmill on a non-USB build sends the player back to
        // the video gallery.
        if (presenter.connectedProductId()?.modality == MipModality.TREADMILL && !buildUtils.isUsbConnectionTypeBuild) {
            exitVideoPlayer()
        }
    }

    override fun setLoggedInUserView(userDetails: UserDetails) { /* NO-OP */ }

    private fun exitVideoPlayer() {
        videoPlayer?.get()?.returnToVideoGallery()
    }

    override fun navigateToWorkoutSummary() {
        closeRadioPopup()

        exitVideoPlayer()

        forceHideSpinner()

        // Stays a no-op when there is no summary view model; even then the orientation handler
        // still runs and the parent is still marked as closing.
        var onOrientationChanged: (BaseActivity) -> Unit = {}
        presenter.workoutSummaryDetailsViewModel?.let { workoutSummaryDetailViewModel ->
            presenter.supplyWorkoutData(workoutSummaryDetailViewModel, null, null)

            onOrientationChanged = {
                it.closeFragmentModalContainerAsync()

                it.displayModalView(
                    WorkoutSummaryFragment.newInstance(videoViewModel, presenter.streamingEntertainmentAnalyticsName),
                    "back_stack_tag_in_workout", AnimationType.FADE_IN
                )
                if (presenter.wasBleDisconnectedInWorkout()) {
                    // The value passed on is whether the elapsed time has passed the minimum
                    // complete duration.
                    WorkoutDataUtil.isWorkoutMinCompleteDurationPassed(presenter.workoutManager.currentElapsedTime).let { wasWorkoutChallenge ->
                        it.showBluetoothLostMessageInWorkout(wasWorkoutChallenge)
                    }
                }
            }
        }
        // The summary is shown inside the callback given to the activity's orientation handler,
        // not directly here.
        baseActivity?.startOrientationHandler(onOrientationChanged)

        (parentFragment as? WorkoutVideoFragment)?.setWorkoutUiStateClosing()
    }

    override fun navigateToWorkoutComplete(halEndWorkoutResponse: HalEndWorkoutResponse) {
        closeRadioPopup()

        exitVideoPlayer()

        forceHideSpinner()

        var onOrientationChanged: (BaseActivity) -> Unit = {}
        // Unlike the summary path, this closes the modal container synchronously, passes the
        // end-workout response as a CompletedWorkout and shows the next screen with no animation.
        presenter.workoutSummaryDetailsViewModel?.let { workoutSummaryDetailViewModel ->
            presenter.supplyWorkoutData(
                workoutSummaryDetailViewModel, CompletedWorkout(halEndWorkoutResponse), volume = null
            )
            onOrientationChanged = {
                it.closeFragmentModalContainer()

                it.displayModalView(
                    WorkoutCompleteFragment.newInstance(videoViewModel = videoViewModel),
                    "back_stack_tag_in_workout", AnimationType.NO_ANIMATION
                )
            }
        }
        baseActivity?.startOrientationHandler(onOrientationChanged)

        (parentFragment as? WorkoutVideoFragment)?.setWorkoutUiStateClosing()
    }

    private fun updateTachometerRange() {
        // Each known version picks a dial drawable for the current orientation: EXPERT the plain
        // drawables, INTERMEDIATE the 0_60 ones and BEGINNER the 0_30 ones. Any other version
        // leaves the background unchanged.
        when (presenter.tachometerVersion) {
            TachometerVersion.EXPERT -> {
                (if (isPortraitLayout()) R.drawable.workout_video_phone_tach_numbers_port else R.drawable.workout_video_tablet_tach_numbers).let {
                    binding.workoutVideoTachNumbers?.setBackgroundResource(
                        it
                    )
                }
            }

            TachometerVersion.INTERMEDIATE -> {
                (if (isPortraitLayout()) R.drawable.workout_video_phone_tach_numbers_port_0_60 else R.drawable.workout_video_tablet_tach_numbers_0_60).let {
                    binding.workoutVideoTachNumbers?.setBackgroundResource(
                        it
                    )
                }
            }

            TachometerVersion.BEGINNER -> {
                (if (isPortraitLayout()) R.drawable.workout_video_phone_tach_numbers_port_0_30 else R.drawable.workout_video_tablet_tach_numbers_0_30).let {
                    binding.workoutVideoTachNumbers?.setBackgroundResource(
                        it
                    )
                }
            }

            else -> {
                /* other versions keep the current tach numbers */
            }
        }

        // An empty WorkoutStreamData is enough to trigger updateStreamData, which refreshes the
        // player's metrics in landscape.
        updateStreamData(WorkoutStreamData())
    }

    /**
     * Every burn-rate emission moves the needle and may raise the peak marker.
     */
    private fun updateBurnRate(burnRate: Float) {
        updateNeedleView(burnRate)
        updateMaxIndicator(burnRate)
    }

    private fun updateTimeElapsedText(time: String) {
        binding.elapsedTimeLabel.text = time
    }

    private fun updateMaxIndicator(burnRate: Float) {
        // The peak only moves upward; a lower reading leaves both maxBurnRate and the marker
        // unchanged, and unlike the needle, the value is not clamped at zero here.
        if (maxBurnRate < burnRate) {
            maxBurnRate = burnRate
            val barLayoutPosition: Float =
                TachometerUtil.getVideoTachBias(maxBurnRate, presenter.getTachometerVersionOrDefault())
            binding.workoutVideoPeakIndicatorLayout?.let { updateBias(it, R.id.workout_video_peak_indicator, barLayoutPosition) }
        }
    }

    private fun updateBias(
        constraintLayout: ConstraintLayout,
        viewId: Int,
        bias: Float
    ){
        // Cloning copies the layout's current constraints, so applying the set changes only this
        // view's bias.
        val cs: ConstraintSet = ConstraintSet().apply { clone(constraintLayout) }

        if (isPortraitLayout()) {
            cs.setHorizontalBias(viewId, bias)
        } else {
            // Vertical bias 0 is the top, so the value is inverted to place higher readings
            // higher: a bias of 0.25 becomes 0.75, near the bottom.
            cs.setVerticalBias(viewId, 1 - bias)
        }

        cs.applyTo(constraintLayout)
    }

    private fun updateNeedleView(burnRate: Float) {
        val barLayoutPosition: Float =
            TachometerUtil.getVideoTachBias(burnRate.coerceAtLeast(0f), presenter.getTachometerVersionOrDefault())
        binding.workoutVideoTachNeedleLayout?.let { updateBias(it, R.id.workout_video_tach_needle, barLayoutPosition) }
    }

    private fun configureMetricsBar() {
        configureBurnRate(true)
    }

    /**
     * true hides the three containers and false shows them; this class only ever passes true.
     */
    private fun configureBurnRate(isNewMetric: Boolean) {
        if (isNewMetric) {
            with(binding) {
                workoutVideoPeakIndicatorContainer.hide(true)
                containerBurnRateLine.hide(true)
                sprintTimerContainer.hide(true)
            }
        } else {
            with(binding) {
                workoutVideoPeakIndicatorContainer.show()
                containerBurnRateLine.show()
                sprintTimerContainer.show()
            }
        }
    }

    /**
     * Hands the background stop to the parent WorkoutVideoFragment.
     */
    override fun onStopWorkoutInBackground() {
        (parentFragment as WorkoutVideoFragment).stopWorkoutInBackground()
    }

    private fun stuckButtonShowWorkoutVideo() {
        // The presenter reports whether a button is stuck, and the activity receives that result
        // to decide on the error modal.
        val stuckButton = presenter.isButtonStuck()
        baseActivity?.showButtonStuckErrorModalIfNeeded(stuckButton)
    }

    /**
     * These public controls forward to the presenter, letting the owning code start, query, stop
     * or toggle the workout.
     */
    fun startWorkout() {
        presenter.startWorkout()
    }

    fun isWorkoutStarted() : Boolean {
        return presenter.isWorkoutActive
    }

    fun stopWorkout() {
        presenter.stopWorkout()
    }

    fun playPauseWorkout() {
        presenter.playPauseButtonListener()
    }
}
