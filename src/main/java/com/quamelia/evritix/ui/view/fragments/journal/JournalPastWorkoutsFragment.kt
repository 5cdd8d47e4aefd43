package com.quamelia.evritix.ui.view.fragments.journal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.quamelia.evritix.databinding.FragmentJournalPastWorkoutsBinding
import com.quamelia.evritix.injection.ViewModelFactory
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.journal.JournalPastWorkoutsViewModel
import androidx.navigation.fragment.navArgs
import javax.inject.Inject

/**
 * Provides a list of completed workouts.
 *
 * Works in both the multi pane and the one pane layout.
 */
class JournalPastWorkoutsFragment :
    BaseFragment(),
    JournalBackListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Scoped to the activity, so the selected id and list state are shared with other fragments in
     * the same activity and survive this view being recreated.
     */
    private val viewModel: JournalPastWorkoutsViewModel by activityViewModels { viewModelFactory }
    private val binding by FragmentBindingDelegate { FragmentJournalPastWorkoutsBinding.inflate(layoutInflater) }

    private val args: JournalPastWorkoutsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.trackStateCommon(
            LegacyAnalyticsMgr.StateType.JournalPastWorkouts,
            LegacyAnalyticsMgr.Screen.JournalPastWorkouts,
        )
        // Runs on every view creation. historyId is null when no item was passed, so the previous
        // selection in the shared view model is then left to reselectItem.
        viewModel.reselectItem(args.historyId)
        observeViewModel()
    }

    private fun observeViewModel() {
        viewModel.isListVisible.observe(viewLifecycleOwner) { visible ->
            binding.pastWorkoutNoWorkoutsText.isVisible = !visible
            binding.workoutHistoryList.isVisible = visible
        }
        viewModel.useActivityForReview.observe(
            viewLifecycleOwner,
            EventObserver { history ->
                viewModel.proceedToReview(requireActivity(), history)
            },
        )
        // Handle navigation to the workout detail view differently depending
        // on whether or not we're in a multi pane layout.
        // If we are supposed to use the one pane layout, we navigate
        // to the workout details.
        if (!isMultiPaneLayout) {
            // LiveData replays its latest value to a new observer. A non-null id still selected
            // when this view is recreated opens the details again, which is why back clears it.
            viewModel.selectedHistoryId.observe(viewLifecycleOwner) { historyId ->
                if (historyId != null) {
                    findNavController()
                        .navigate(JournalPastWorkoutsFragmentDirections.openWorkoutDetails())
                }
            }
        }
    }

    /**
     * "Emulate" back navigation by removing the selected Id
     * if we're actually in a one pane layout and had one selected.
     */
    override fun onBackButtonClicked(): Boolean {
        // Returning true consumes the back press. In multi pane, or with nothing selected, false
        // leaves back handling to the caller.
        if (!isMultiPaneLayout && viewModel.hasSelectedId()) {
            viewModel.clearSelectedId()
            return true
        }
        return false
    }

    override fun onReloadData() {
        viewModel.doReload()
    }

    override fun onNetworkConnectionChangedChildFragment(mipNetworkStatus: MipNetworkStatus) {
        super.onNetworkConnectionChangedChildFragment(mipNetworkStatus)
        // Runs the base child handling first, then the fragment-level handler.
        onNetworkConnectionChangedFragment(mipNetworkStatus)
    }
}
