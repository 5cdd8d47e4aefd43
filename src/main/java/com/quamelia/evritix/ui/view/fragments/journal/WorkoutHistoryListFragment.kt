/*
 * Shows past workouts as a paged list backed by a view model scoped to the activity, so other
 * screens in that activity share its state. onViewCreated wires up loading, errors and the list.
 * configureList feeds each paged list to the adapter and passes the selected history id on to it.
 * When a list arrives while a row is selected, an adapter observer follows the insertions until
 * that row exists, then scrolls to it.
 */
package com.quamelia.evritix.ui.view.fragments.journal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.data.enums.ScreenErrorType
import com.quamelia.evritix.databinding.FragmentWorkoutHistoryListBinding
import com.quamelia.evritix.injection.ViewModelFactory
import com.quamelia.evritix.ui.paging.WorkoutHistoryPagedAdapter
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.journal.JournalPastWorkoutsViewModel
import javax.inject.Inject

class WorkoutHistoryListFragment : BaseFragment() {
    companion object {
        fun newInstance(): WorkoutHistoryListFragment {
            return WorkoutHistoryListFragment()
        }
    }

    // INJECTION ===================================================================================

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    // PROPERTIES ==================================================================================

    private val viewModel: JournalPastWorkoutsViewModel by activityViewModels { viewModelFactory }

    // BINDINGS ====================================================================================

    val binding: FragmentWorkoutHistoryListBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentWorkoutHistoryListBinding.inflate(fragment.layoutInflater)
    }

    // LIFECYCLE ===================================================================================

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding delegate inflates the view with the fragment's own layoutInflater, so the
        // inflater and container passed in go unused.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Configure user interactions
        viewModel.configureUserInteractionListener(this)

        // Connect the loading state to the spinner
        liveDataSpinnerCounter?.connectToMainLiveData(viewModel.isLoading)
        // The spinner stays up until the first non-null paged list reaches the adapter, where
        // hideSpinner is called.
        showSpinner()
        
        // The gradient is shown on every layout except the phone one.
        binding.gradient.isVisible = !isPhoneLayout()

        // Configure views
        configureList()

        // Observe list errors
        viewModel.showListError.observe(viewLifecycleOwner, EventObserver {
            // With no base activity attached, the call is skipped and the error is not shown.
            baseActivity?.showGenericErrorScreen(ScreenErrorType.JOURNAL_PAST_WORKOUTS, it)
        })
    }

    // Configuration ===========================================================================
    private fun configureList() {
        // Create the list adapter
        val pagedAdapter = WorkoutHistoryPagedAdapter(
            allowAnimation = isMultiPaneLayout,
            workoutSelectListener = viewModel::selectWorkout
        )

        // Tapping a row hands the workout to the shared view model, and rows animate only in the
        // multi-pane layout.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = pagedAdapter
            // A null animator turns off RecyclerView's default insert, remove and change
            // animations.
            itemAnimator = null
        }

        viewModel.pagedList.observe(viewLifecycleOwner) {
            if (it != null) {
                // The observer is registered before submitList so that it sees the insertions this
                // submission causes.
                pagedAdapter.getSelectedPosition()?.let { position ->
                    binding.recyclerView.let { recyclerView ->
                        pagedAdapter.registerAdapterDataObserver(createAdapterDataObserver(
                            recyclerView,
                            position
                        ))
                    }
                }
                pagedAdapter.submitList(it)
                hideSpinner()
            }
        }

        viewModel.selectedHistoryId.observe(viewLifecycleOwner) {
            pagedAdapter.setSelectedHistoryId(it ?: "")
        }
    }

    /**
     * Scrolls step by step as items are inserted until positionToScroll exists. With target 45 and
     * pages of 20, it scrolls to 19, then to 39, and at 60 it scrolls to 45 and unregisters.
     */
    fun createAdapterDataObserver(recyclerView: RecyclerView, positionToScroll:Int) =
        object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {}
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                val itemsSize = positionStart + itemCount
                // A size equal to the target still lands here, because the target index is then
                // one past the last loaded item.
                if(itemsSize <= positionToScroll) {
                    recyclerView.scrollToPosition(itemsSize - 1)
                }else{
                    recyclerView.scrollToPosition(positionToScroll)
                    // Unregistering stops later pages from pulling the list back to the selected
                    // row.
                    recyclerView.adapter?.unregisterAdapterDataObserver(this)
                }
            }
        }
}
