/*
 * Runs the post-workout screen as a chain of animations. The view model emits an animationState,
 * this fragment plays it, and each completion callback reports back (completeTitleAnimation,
 * completeTrophyAnimation, onShowIntensityRatings, navigateNextScreen) so the view model can emit
 * the next step. Rating picks and the skip button go to the view model, and its navigationEvent
 * opens either the summary or the NPS modal before this fragment closes itself. The VideoViewModel
 * parcel comes from the arguments or the saved state and is kept on the view model.
 * ConnectGoogleFitViewModel is registered with the host activity as its permissions and result
 * observer from onAttach until onDetach.
 */
package com.quamelia.evritix.ui.view.fragments

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.AppsAndServicesState
import com.quamelia.evritix.databinding.FragmentWorkoutCompleteBinding
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.setInvisible
import com.quamelia.evritix.extensions.setVisible
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryFragment
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.ui.view.components.VolumeIndicator
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.ActivityPermissionsAndResultProvider
import com.quamelia.evritix.util.AnimationCompleteListener
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.getScreenHeight
import com.quamelia.evritix.viewmodel.ConnectGoogleFitViewModel
import com.quamelia.evritix.viewmodel.VideoViewModel
import com.quamelia.evritix.viewmodel.WorkoutCompleteViewModel
import com.quamelia.evritix.viewmodel.WorkoutCompleteViewModel.AnimationState.CloseAnimation
import com.quamelia.evritix.viewmodel.WorkoutCompleteViewModel.AnimationState.IntensityRatingsFadeInAnimation
import com.quamelia.evritix.viewmodel.WorkoutCompleteViewModel.AnimationState.RatingsAnimation
import com.quamelia.evritix.viewmodel.WorkoutCompleteViewModel.AnimationState.TitleAnimation
import com.quamelia.evritix.viewmodel.WorkoutCompleteViewModel.AnimationState.TrophyAnimation
import com.quamelia.evritix.viewmodel.WorkoutCompleteViewModel.AnimationState.WorkoutRatingsFadeOutAnimation
import com.quamelia.evritix.viewmodel.WorkoutCompleteViewModel.NavigationEvent.OpenNpsWorkoutEvent
import com.quamelia.evritix.viewmodel.WorkoutCompleteViewModel.NavigationEvent.OpenWorkoutSummaryEvent
import javax.inject.Inject
import timber.log.Timber

class WorkoutCompleteFragment : BaseFragment(), ModalView {
    companion object {
        const val TAG = "WeightsCompleteFragment"
        /**
         * One key serves both the arguments bundle and the saved-instance bundle, so
         * checkSavedViewModel can read either with the same extractor.
         */
        private const val VIDEO_MODEL = "view_model"

        private const val MIN_HEIGHT_DP = 600f // screen height below which the fallback guideline is used
        private const val FALLBACK_GUIDELINE_PERCENT = 0.45f // title guideline percent for short screens

        /**
         * Both parameters are optional, and a null video model is still stored under the key. The
         * extractor then yields null, and the view model's current value is left alone.
         */
        fun newInstance(streamingProviderName: String? = null, videoViewModel: VideoViewModel? = null) = WorkoutCompleteFragment().also {
            it.arguments = Bundle().apply {
                putParcelable(VIDEO_MODEL, videoViewModel)
                // The same literal key is read back in navigateToNPS and navigateToWorkoutSummary,
                // so all three strings must stay in step.
                putString("analytics_streaming_entertainment_name", streamingProviderName)
            }
        }
    }

    private var volumeIndicator: VolumeIndicator? = null

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * The injected factory must be set before either lazy view model is first read, and onAttach
     * already reads googleFitViewModel.
     */
    private val googleFitViewModel: ConnectGoogleFitViewModel by viewModels { modelFactory }

    private val viewModel: WorkoutCompleteViewModel by viewModels { modelFactory }

    /**
     * The delegate inflates from the fragment's own layoutInflater, so onCreateView ignores the
     * container and returns this root.
     */
    private val binding: FragmentWorkoutCompleteBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentWorkoutCompleteBinding.inflate(fragment.layoutInflater)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (context as? ActivityPermissionsAndResultProvider)?.setPermissionsAndResultObserver(googleFitViewModel)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.onCreate(interactedWith)
        Timber.d("WorkoutComplete is current fragment = %s", isCurrentFragment())
        checkSavedViewModel(savedInstanceState)
    }

    private fun checkSavedViewModel(savedInstanceState: Bundle?) {
        // Uses the typed getParcelable on API 33 and above and a cast on older releases. A null
        // bundle, or a value of another type on the old path, gives null.
        val extractor: (Bundle?) -> VideoViewModel? = { bundle ->
            bundle?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    it.getParcelable(VIDEO_MODEL, VideoViewModel::class.java)
                } else {
                    it.getParcelable(VIDEO_MODEL) as? VideoViewModel
                }
            }
        }

        // Arguments take precedence over the saved state
        (extractor(arguments) ?: extractor(savedInstanceState))?.let {
            // When neither bundle holds a model, nothing is assigned, so a value the view model
            // already had survives recreation.
            viewModel.videoViewModel = it
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Show WORKOUT_SAVED_LATER_ERROR modal only when offline and not recreated by a configuration change
        if (updateNetworkState().not()) {
            // This flag is written in onPause, so after a rotation it is true and the saved-later
            // modal is not shown a second time.
            if (viewModel.isOrientationChanged.not()) {
                baseActivity?.displayAlertView(
                    ErrorModalFragment.newInstance(
                        errorType = ErrorModalType.WORKOUT_SAVED_LATER_ERROR,
                        iconId = R.drawable.ic_saved
                    ),
                    null
                )
            }
        }
        val screenHeightPx = ConversionUtil.getDisplayMetric(requireContext()).heightPixels
        val minHeightPx = with(ConversionUtil) { dpToPx(MIN_HEIGHT_DP) }
        // Both sides are pixels. For example, a 1600 px tall screen on a device where 600 dp
        // converts to 1800 px takes the 0.45 guideline, while a 2000 px screen keeps the layout's
        // own value.
        if (screenHeightPx < minHeightPx) {
            binding.titleGuideline.setGuidelinePercent(FALLBACK_GUIDELINE_PERCENT)
        }
        // Refreshes before the observers are attached, so the connection state they see reflects
        // this refresh.
        googleFitViewModel.refreshConnectionState()
        observerGoogleFitModel()
        observerViewModel()
        setupViews()
    }

    private fun setupViews() {
        with(binding) {
            workoutRating.apply {
                setOnSelectionChangedListener(viewModel::onWorkoutRatingChanged)
                // With changes disallowed, the first pick locks the rating, so each rating reaches
                // the view model at most once through the method reference.
                allowChangeOnceSelected(false)
            }
            intensityRating.apply {
                setOnSelectionChangedListener(viewModel::onIntensityRatingChanged)
                allowChangeOnceSelected(false)
            }
            // The page indicator only makes sense when a second, difficulty page follows the
            // workout rating.
            pageIndicator.isVisible = viewModel.shouldShowDifficultyQuestion()
            skip.onClick {
                viewModel.onCloseScreen()
                // Disabling the button stops a second tap from calling onCloseScreen again while
                // the close animation runs.
                skip.isEnabled = false
            }
        }
    }

    private fun observerViewModel() {
        viewModel.navigationEvent.observe(viewLifecycleOwner) {
            when (it) {
                is OpenWorkoutSummaryEvent -> navigateToWorkoutSummary(it.videoViewModel)
                is OpenNpsWorkoutEvent -> navigateToNPS(it)
                null -> Unit
            }
            // Runs for every emission, including null, so any navigation event also removes this
            // fragment from the host.
            baseActivity?.closeFragment(this)
        }

        // Each state carries its own Animation, and the play methods hook their completion back
        // into the view model to advance the chain.
        viewModel.animationState.observe(viewLifecycleOwner) {
            when (it) {
                is TitleAnimation -> playTitleAnimation(it.animation)
                is TrophyAnimation -> playTrophyAndBurstAnimation(it.burstAnimation)
                is RatingsAnimation -> playRatingsAnimations(it.animation)
                is WorkoutRatingsFadeOutAnimation -> playHideWorkoutRatingsAnimation(it.animation)
                is IntensityRatingsFadeInAnimation -> playShowIntensityRatingsAnimation(it.animation)
                is CloseAnimation -> closingAnimation(it.animation)
            }
        }
    }

    private fun observerGoogleFitModel() {
        googleFitViewModel.connectedStatus.observe(viewLifecycleOwner) {
            // Both missing-permission states lead to the same connect request; only the missing
            // account access is also tracked.
            when (it) {
                // Google Fit permissions are missing: ask for them
                AppsAndServicesState.NO_OAUTH_PERMISSIONS -> {
                    googleFitViewModel.checkPermissionsAndConnect(requireActivity())
                }
                // Google account access is missing: track it and ask to connect
                AppsAndServicesState.NO_ACCOUNT_ACCESS -> {
                    viewModel.trackNoGoogleFitAccess()
                    googleFitViewModel.checkPermissionsAndConnect(requireActivity())
                }
                else -> {
                    /* No-op */
                }
            }
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Lets checkSavedViewModel recover the model from saved state when the arguments do not
        // carry one.
        outState.putParcelable(VIDEO_MODEL, viewModel.videoViewModel)
    }

    override fun onDetach() {
        when (val hostActivity = activity) {
            is ActivityPermissionsAndResultProvider -> hostActivity.setPermissionsAndResultObserver(null)
        }
        super.onDetach()
    }

    override fun onPause() {
        super.onPause()
        // Remember whether the pause comes from a configuration change
        viewModel.isOrientationChanged = baseActivity?.isChangingConfigurations ?: false
        // Torn down here and set up again in onResume, so the indicator is only active while the
        // fragment is resumed.
        volumeIndicator?.tearDown()
    }

    override fun onResume() {
        super.onResume()
        volumeIndicator?.setup()
    }

    override fun onDestroyView() {
        volumeIndicator?.tearDown()
        super.onDestroyView()
    }

    override fun onNetworkConnectionChangedFragment(mipNetworkStatus: MipNetworkStatus) {
        // Dismiss or show modal based on new value
        if (mipNetworkStatus != MipNetworkStatus.ONLINE && viewModel.isOrientationChanged.not()) {
            showConnectionLostErrorModal(true, false, true)
        } else {
            baseActivity?.dismissConnectionLostErrorModalIfShowing()
        }

        // Do update network connection state
        updateNetworkState()

    }

    private fun playTitleAnimation(animation: Animation) {
        // The listener is attached before starting, so the end of the title animation is always
        // reported to the view model.
        animation.setAnimationListener(AnimationCompleteListener { viewModel.completeTitleAnimation() })
        binding.workoutCompleteTitle.startAnimation(animation)
        binding.workoutCompleteTitle.visibility = View.VISIBLE
    }

    private fun playTrophyAndBurstAnimation(burstAnimation: Animation) {
        // The listener is added rather than set, and its completion moves the chain to the ratings
        // step.
        binding.workoutCompleteTrophy.addAnimatorListener(AnimationCompleteListener { viewModel.completeTrophyAnimation() })
        binding.workoutCompleteTrophy.playAnimation()
        // The burst starts right away, so it plays alongside the trophy instead of after it.
        startBurstAnimations(burstAnimation)
    }

    private fun startBurstAnimations(burstAnimation: Animation) {
        // Hide the loading spinner before the burst shows
        hideSpinner()
        binding.workoutCompleteBurst.isVisible = true
        binding.workoutCompleteBurst.startAnimation(burstAnimation)
    }

    private fun playRatingsAnimations(animation: Animation) {
        binding.ratingContainer.startAnimation(animation)
        // A single Animation instance drives both views, so they fade in together.
        binding.skip.startAnimation(animation)

        setVisible(binding.ratingContainer, binding.skip)
    }

    private fun playHideWorkoutRatingsAnimation(animation: Animation) {
        // The listener sits on the shared animation, so it fires once for all three views. It
        // hides them, swaps both texts to the intensity wording, and then asks the view model for
        // the fade-in state.
        animation.setAnimationListener(
            AnimationCompleteListener {
                setInvisible(
                    binding.workoutCompleteRatingMessage,
                    binding.workoutCompleteFooterMessage,
                    binding.workoutRating
                )
                binding.workoutCompleteFooterMessage.setText(R.string.workout_complete_footer_message_intensity)
                binding.workoutCompleteRatingMessage.setText(R.string.workout_complete_rate_intensity_message)
                viewModel.onShowIntensityRatings()
            }
        )

        binding.workoutCompleteRatingMessage.startAnimation(animation)
        binding.workoutCompleteFooterMessage.startAnimation(animation)
        binding.workoutRating.startAnimation(animation)
    }

    private fun playShowIntensityRatingsAnimation(animation: Animation) {
        // Moves the indicator to the second page, matching the intensity question that is about to
        // appear.
        binding.pageIndicator.setPosition(1)
        setVisible(
            binding.workoutCompleteRatingMessage,
            binding.workoutCompleteFooterMessage,
            binding.intensityRating
        )

        // The texts were already swapped while hidden, so the fade-in shows the intensity wording,
        // not the workout wording.
        binding.workoutCompleteRatingMessage.startAnimation(animation)
        binding.workoutCompleteFooterMessage.startAnimation(animation)
        binding.intensityRating.startAnimation(animation)
    }

    private fun closingAnimation(animation: Animation) {
        val layout = binding.contentLayout

        animation.setAnimationListener(
            AnimationCompleteListener {
                // Hiding the layout at the end keeps it from reappearing once the animation no
                // longer applies. navigateNextScreen then leads to a navigationEvent.
                layout.visibility = View.INVISIBLE
                viewModel.navigateNextScreen()
            }
        )
        layout.startAnimation(animation)
    }

    private fun navigateToNPS(navigationInfo: OpenNpsWorkoutEvent) {
        // Shares the back stack tag with the summary screen, and it passes on the analytics name
        // from this fragment's arguments.
        baseActivity?.displayModalView(
            WorkoutNpsFragment.newInstance(
                navigationInfo.videoViewModel,
                navigationInfo.workoutContentFeedbackAction,
                arguments?.getString("analytics_streaming_entertainment_name")
            ),
            "back_stack_tag_in_workout",
            AnimationType.FADE_IN
        )
    }

    private fun navigateToWorkoutSummary(videoViewModel: VideoViewModel?) {
        val workoutSummaryFragment: ModalView =
            if (viewModel.workoutDetailsData?.modality == MipModality.WEIGHTS) {
                WeightsWorkoutSummaryFragment.newInstance()
            } else {
                WorkoutSummaryFragment.newInstance(videoViewModel, arguments?.getString("analytics_streaming_entertainment_name"))
            }
        baseActivity?.displayModalView(
            workoutSummaryFragment,
            "back_stack_tag_in_workout",
            AnimationType.FADE_IN
        )
    }
}
