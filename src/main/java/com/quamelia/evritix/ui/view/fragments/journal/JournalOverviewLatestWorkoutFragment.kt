/*
 * Shows the journal overview's card for the most recent workout, switching between a workout view,
 * a no-data view and a load-error view according to the state published by the fragment's own view
 * model. A load is requested on every start and again whenever the network status is reported as
 * ONLINE, and results arrive through LiveData observers registered in onViewCreated against the
 * view lifecycle. Summary data, the details table and the chart come from separate streams. Taps
 * on the container or on any table cell run one shared click lambda, which is replaced each time
 * new workout data arrives and routes to the activity-scoped journal view model.
 */
package com.quamelia.evritix.ui.view.fragments.journal

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.detailsTable.BaseDetailsTableAdapter
import com.quamelia.evritix.adapter.detailsTable.JournalLatestWorkoutDetailsAdapter
import com.quamelia.evritix.adapter.itemDecoration.ItemDecoration
import com.quamelia.evritix.databinding.FragmentJournalOverviewLatestWorkoutBinding
import com.quamelia.evritix.injection.ViewModelFactory
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.WorkoutChartViewModel
import com.quamelia.evritix.viewmodel.journal.JournalOverviewLatestViewModel
import com.quamelia.evritix.viewmodel.journal.JournalViewModel
import com.quamelia.evritix.viewmodel.journal.common.LatestWorkoutState
import javax.inject.Inject

class JournalOverviewLatestWorkoutFragment : BaseFragment() {

    companion object {
        fun newInstance() = JournalOverviewLatestWorkoutFragment()
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Scoped to this fragment, so the card keeps its own loading state; the journal view model
     * below is scoped to the activity and shared with other fragments there.
     */
    private val viewModel: JournalOverviewLatestViewModel by viewModels { viewModelFactory }
    private val journalViewModel: JournalViewModel by activityViewModels { viewModelFactory }
    private val binding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentJournalOverviewLatestWorkoutBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Starts as a no-op so taps before any workout data arrives do nothing; both click paths read
     * this field at tap time rather than capturing a lambda, so they always use the most recently
     * delivered workout.
     */
    private var latestClickListener: () -> Unit = { }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Ties the shared spinner to this view model's loading flag; the ?. skips this when the
        // base fragment has no counter.
        liveDataSpinnerCounter?.connectToMainLiveData(viewModel.isLoading)
        // Must run before the observers below, because the table observer expects the adapter that
        // initViews installs.
        initViews()

        // Any state other than the three handled leaves the layouts exactly as they are.
        viewModel.latestWorkoutState.observe(viewLifecycleOwner) {
            when (it) {
                LatestWorkoutState.WORKOUT -> showWorkout()
                LatestWorkoutState.NO_DATA -> showNoData()
                LatestWorkoutState.ERROR -> showLoadError()
                else -> { /*No action*/
                }
            }
        }
        viewModel.latestWorkout.observe(viewLifecycleOwner) { showWorkoutData(it) }
        viewModel.showSecondaryDescription.observe(viewLifecycleOwner) { show ->
            binding.pastWorkoutSecondaryTitle.visibility = if (show) View.VISIBLE else View.GONE
        }
        // Null chart models are ignored, so a previously drawn chart stays on screen.
        viewModel.latestWorkoutBrickyard.observe(viewLifecycleOwner) { brickyard ->
            brickyard?.let { updateBrickyard(it) }
        }
        // If the adapter is not a BaseDetailsTableAdapter the cast yields null and the update is
        // skipped.
        viewModel.latestWorkoutTable.observe(viewLifecycleOwner) { details ->
            (binding.recyclerViewLatestWorkoutDetails.adapter as? BaseDetailsTableAdapter)?.updateData(
                details
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start rather than once per view, so the card reloads each time the
        // fragment returns to the foreground.
        viewModel.loadLatestWorkout()
    }

    override fun onNetworkConnectionChangedChildFragment(mipNetworkStatus: MipNetworkStatus) {
        super.onNetworkConnectionChangedChildFragment(mipNetworkStatus)
        // Only ONLINE triggers a reload; other statuses keep whatever state is currently shown.
        if (mipNetworkStatus == MipNetworkStatus.ONLINE) {
            viewModel.loadLatestWorkout()
        }
    }

    private fun initViews() {
        binding.apply {
            // Initial layout before any result: the info layout is visible with its list hidden,
            // until a WORKOUT state arrives.
            journalOverviewLatestInfoNoDataLayout.visibility = View.GONE
            journalOverviewLatestInfoList.visibility = View.GONE
            journalOverviewLatestInfoLayout.visibility = View.VISIBLE
            journalOverviewLatestLoadErrorLayout.visibility = View.GONE
            latestWorkoutChart.setNoDataText("")

            // One column count drives both the grid and the decoration, so the spacing matches the
            // columns.
            val detailsColumnSpanCount =
                resources.getInteger(R.integer.latest_workout_detail_num_columns)
            recyclerViewLatestWorkoutDetails.layoutManager =
                GridLayoutManager(context, detailsColumnSpanCount)
            recyclerViewLatestWorkoutDetails.addItemDecoration(
                ItemDecoration(
                    detailsColumnSpanCount,
                    1,
                    false,
                    true,
                    true
                )
            )
            latestWorkoutDetailsContainer.isClickable = true
            latestWorkoutDetailsContainer.setOnClickListener {
                latestClickListener.invoke()
            }
            // Starts empty; rows are filled later by updateData from the table observer.
            recyclerViewLatestWorkoutDetails.adapter = JournalLatestWorkoutDetailsAdapter(listOf()) {
                latestClickListener.invoke()
            }
        }
    }

    private fun showWorkout() {
        with(binding) {
            journalOverviewLatestInfoNoDataLayout.visibility = View.GONE
            journalOverviewLatestInfoList.visibility = View.VISIBLE
            journalOverviewLatestInfoLayout.visibility = View.VISIBLE
            journalOverviewLatestLoadErrorLayout.visibility = View.GONE
        }
    }

    private fun showWorkoutData(data: WorkoutDetailViewModel) {
        binding.apply {
            workoutHistoryDetail = data
            // Captures this data's workout id, replacing any listener set for an earlier workout.
            latestClickListener = {
                journalViewModel.openDetails(
                    data.workoutDetails.workoutId
                )
            }
        }
    }

    private fun showNoData() {
        with(binding) {
            journalOverviewLatestInfoNoDataLayout.visibility = View.VISIBLE
            journalOverviewLatestInfoList.visibility = View.GONE
            journalOverviewLatestInfoLayout.visibility = View.GONE
            journalOverviewLatestLoadErrorLayout.visibility = View.GONE
        }
    }

    private fun showLoadError() {
        with(binding) {
            journalOverviewLatestInfoNoDataLayout.visibility = View.GONE
            journalOverviewLatestInfoList.visibility = View.GONE
            journalOverviewLatestInfoLayout.visibility = View.GONE
            journalOverviewLatestLoadErrorLayout.visibility = View.VISIBLE
        }
    }

    private fun updateBrickyard(model: WorkoutChartViewModel) {
        // Drawing is skipped when the fragment has no context.
        context?.let { context ->
            WorkoutChartView(binding.latestWorkoutChart, context, model).apply {
                configureChart()
                configureAxes()
                // For these programs the x axis ends at the largest non-NaN x among the actual
                // entries; for example, x values 0, 120, NaN and 300 give 300, while no entries or
                // only NaN fall back to the model's xAxisMaximum.
                if (model.programConfig.programId.isTimeBasedVariableLength) {
                    setXAxisMaximum(
                        model.actualEntries.orEmpty()
                            .mapNotNull { entry ->
                                entry.x.takeUnless { it.isNaN() }
                            }
                            .maxOrNull() ?: model.xAxisMaximum
                    )
                }
                setChartFullScreen()
                val actualEntries = model.actualEntries
                // Without actual entries no lines are drawn, so expected entries are never shown
                // on their own.
                if (actualEntries != null) {
                    drawLineData(
                        expectedEntries = model.expectedEntries,
                        actualEntries = actualEntries,
                        showFillColor = true
                    )
                }
                hideXAxis()
                hideYAxis()
            }
        }
    }
}
