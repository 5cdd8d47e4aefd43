/*
 * Shows a rating-scale question taken from a feedback action, stores the tapped value in
 * WorkoutNpsViewModel and, on a navigation event, swaps this modal for a workout summary modal.
 * The view model reads the arguments and publishes the feedback action, and configureNps builds
 * one button per scale value. A tap goes through selectRatingView to saveSelectedRating. The
 * selected-rating LiveData enables Continue. Continue and Skip both call onRatingSelected, and the
 * view model answers with the navigation event.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.quamelia.evritix.R
import com.quamelia.evritix.data.HalAction
import com.quamelia.evritix.databinding.FragmentWorkoutNpsBinding
import com.quamelia.evritix.databinding.WorkoutNpsRaitingItemBinding
import com.quamelia.evritix.ui.activeworkout.weightsworkout.summary.WeightsWorkoutSummaryFragment
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.activity.ModalView
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.util.binding.getInflater
import com.quamelia.evritix.viewmodel.VideoViewModel
import com.quamelia.evritix.viewmodel.WorkoutNpsViewModel
import javax.inject.Inject
import kotlin.LazyThreadSafetyMode

class WorkoutNpsFragment : BaseFragment(), ModalView {
    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * The binding is inflated with the fragment's own layoutInflater, and onCreateView returns its
     * root, so the inflater and container passed to onCreateView go unused.
     */
    private val binding: FragmentWorkoutNpsBinding by FragmentBindingDelegate { FragmentWorkoutNpsBinding.inflate(this.layoutInflater) }
    /**
     * The injected modelFactory must be set before viewModel is first read in onViewCreated.
     */
    private val viewModel: WorkoutNpsViewModel by viewModels { modelFactory }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.navigateToWorkoutSummaryEvent.observe(viewLifecycleOwner) {
            // Every event other than OpenWeightsWorkoutSummaryEvent is cast to
            // OpenWorkoutSummaryEvent.
            if (it == WorkoutNpsViewModel.NavigationEvent.OpenWeightsWorkoutSummaryEvent) {
                navigateToWeightsWorkoutSummary()
            } else {
                navigateToWorkoutSummary(it as WorkoutNpsViewModel.NavigationEvent.OpenWorkoutSummaryEvent)
            }
        }
        viewModel.workoutContentFeedbackAction.observe(viewLifecycleOwner) {
            it?.let { workoutContentFeedbackAction ->
                configureNps(workoutContentFeedbackAction)
            }
        }
        // A non-null rating enables Continue, and nothing here disables it again.
        viewModel.selectedRating.observe(viewLifecycleOwner) {
            it?.let {
                binding.continueButton.isEnabled = true
            }
        }

        // Hands over the Bundle built by newInstance.
        viewModel.initBundle(arguments)
        viewModel.configureUserInteractionListener(this)
        viewModel.trackStateRecommendApp()
    }

    private fun configureNps(workoutContentFeedbackAction: HalAction) {
        binding.npsTitle.text = workoutContentFeedbackAction.data?.questionText
        // With no feedback data the scale defaults to 0..10, which gives eleven items, and a 1..5
        // scale gives five.
        val startIndex = workoutContentFeedbackAction.data?.feedbackData?.scaleLowValue ?: 0
        val endIndex = workoutContentFeedbackAction.data?.feedbackData?.scaleHighValue ?: 10
        // One lazy binding per scale value, each inflated on its first value read in the loop
        // below; NONE skips locking for these view bindings.
        val ratingViews = (startIndex..endIndex).map {
            val ratingGroup = binding.ratingGroup
            lazy(LazyThreadSafetyMode.NONE) {
                WorkoutNpsRaitingItemBinding.inflate(ratingGroup.getInflater(), ratingGroup, false)
            }
        }
        // Clearing first keeps a repeated emission from stacking a second set of items.
        binding.ratingGroup.removeAllViews()
        // Items are inserted at the front, so the highest rating ends up first
        ratingViews.forEachIndexed { index, lazyRating ->
            if (index > 0) {
                val dividerView =
                    layoutInflater.inflate(R.layout.workout_nps_rating_divider, binding.ratingGroup, false)
                binding.ratingGroup.addView(dividerView, 0)
            }
            binding.ratingGroup.addView(
                lazyRating.value.apply {
                    ratingLabel.text = (index + startIndex).toString()
                    ratingButton.setOnClickListener { selectRatingView(ratingViews, startIndex, this@WorkoutNpsFragment, root) }
                }.root,
                0
            )
        }
        // Continue and the optional Skip button lead to the same view model call.
        binding.continueButton.setOnClickListener { viewModel.onRatingSelected() }
        binding.btnSkip?.setOnClickListener {viewModel.onRatingSelected()  }
    }

    private fun selectRatingView(ratingViews: List<Lazy<WorkoutNpsRaitingItemBinding>>, startIndex: Int, fragment: WorkoutNpsFragment, view: View?) {
        // The rating is startIndex plus the tapped item's list position, so on a 1..5 scale the
        // third item saves 3, and a null view saves -1.
        val index = view?.let { startIndex + ratingViews.map { it.value.root }.indexOf(view) } ?: -1
        fragment.viewModel.saveSelectedRating(index)
        // Only the tapped item stays checked and all others are cleared, so one rating is shown at
        // a time.
        ratingViews.forEach { rating ->
            val isSelected = rating.value.root == view
            rating.value.ratingButton.isChecked = isSelected
            rating.value.ratingLabel.isSelected = isSelected
        }
    }

    private fun navigateToWorkoutSummary(event: WorkoutNpsViewModel.NavigationEvent.OpenWorkoutSummaryEvent) {
        // The current modal is closed before the summary opens under the same back stack tag with
        // a fade.
        baseActivity?.closeFragmentModalContainer()
        baseActivity?.displayModalView(WorkoutSummaryFragment.newInstance(event.videoViewModel, event.analyticsStreamingEntertainmentName), "back_stack_tag_in_workout", AnimationType.FADE_IN)
    }

    private fun navigateToWeightsWorkoutSummary() {
        baseActivity?.closeFragmentModalContainer()
        baseActivity?.displayModalView(WeightsWorkoutSummaryFragment.newInstance(), "back_stack_tag_in_workout", AnimationType.FADE_IN)
    }

    companion object {
        /**
         * These keys and the analytics name key label the Bundle entries built below.
         */
        const val VIEW_MODEL = "view_model"
        const val CONTENT_FEEDBACK_ACTION = "content_feedback_action"
        /**
         * videoViewModel may be left out, while the feedback action and analytics name must be
         * passed even when null.
         */
        fun newInstance(
            videoViewModel: VideoViewModel? = null,
            workoutContentFeedbackAction: HalAction?,
            streamingEntertainmentAnalyticsName: String?
        ): WorkoutNpsFragment {
            return WorkoutNpsFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(VIEW_MODEL, videoViewModel)
                    putParcelable(CONTENT_FEEDBACK_ACTION, workoutContentFeedbackAction)
                    putString(
                        "analytics_streaming_entertainment_name",
                        streamingEntertainmentAnalyticsName
                    )
                }
            }
        }
    }
}
