/*
 * Shows the journal overview details: a calorie chart plus time, consistency and, for some
 * modalities, distance goal progress bars, all driven by LiveData from
 * JournalOverviewDetailsViewModel. onViewCreated registers the fragment with the view model,
 * requests a reload and observes its streams. A null calorie or goal value switches to error
 * layouts, and a non-null value fills the bindings. Taps on goal containers go back to the view
 * model, whose event opens ManageGoalModalFragment. Each goal bar turns orange with a completed
 * label at 100 percent or more and stays blue below that; a file-level extension applies the tint
 * on every Android version.
 */
package com.quamelia.evritix.ui.view.fragments.journal

import android.graphics.PorterDuff
import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.quamelia.evritix.util.extensions.isPreQ
import com.quamelia.evritix.R
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.WorkoutGoalType
import com.quamelia.evritix.databinding.FragmentJournalOverviewDetailsBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.injection.ViewModelFactory
import com.quamelia.evritix.ui.view.components.CalorieChartView
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.ui.view.modal.ManageGoalModalFragment
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.CalorieSummaryViewModel
import com.quamelia.evritix.viewmodel.GoalSummaryViewModel
import com.quamelia.evritix.viewmodel.journal.JournalOverviewDetailsViewModel
import com.quamelia.evritix.viewmodel.journal.common.GoalModalData
import javax.inject.Inject
import timber.log.Timber

class JournalOverviewDetailsFragment : BaseFragment() {

    companion object {
        /**
         * Takes no arguments and sets no argument bundle; all displayed data comes from the view
         * model.
         */
        fun newInstance() = JournalOverviewDetailsFragment()
    }

    /**
     * The viewModels factory lambda reads this field only when detailsViewModel is first accessed,
     * so it must be injected before onViewCreated touches the view model, or the lateinit access
     * throws.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    private val detailsViewModel: JournalOverviewDetailsViewModel by viewModels { viewModelFactory }
    /**
     * Inflates from the fragment's own layoutInflater with no parent, so the root is not inflated
     * against the container passed to onCreateView.
     */
    private val binding: FragmentJournalOverviewDetailsBinding by FragmentBindingDelegate { fragment ->
        FragmentJournalOverviewDetailsBinding.inflate(fragment.layoutInflater)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The inflater and container arguments are ignored; the view comes from the binding
        // delegate.
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        detailsViewModel.configureUserInteractionListener(this)
        // The reload is requested before the observers attach; LiveData hands its latest value to
        // a new observer, so a result set in between is still rendered.
        detailsViewModel.reloadDetails(true)

        // updateDistanceGoalSummary also sets this container VISIBLE, so whichever of the two runs
        // last decides its visibility.
        detailsViewModel.showDistanceGoal.observe(
            viewLifecycleOwner,
            { show ->
                binding.distanceGoalOuterContainer.visibility = if (show) View.VISIBLE else View.GONE
            }
        )

        // A null summary is the error signal: the chart is hidden and the no-calories message
        // shown.
        detailsViewModel.calorieSummaryData.observe(
            viewLifecycleOwner,
            { data ->
                if (data != null) {
                    updateCalorieChart(data)
                } else {
                    handleCalorieSummaryError()
                }
            }
        )

        detailsViewModel.goalSummaryData.observe(
            viewLifecycleOwner,
            { data ->
                if (data != null) {
                    updateGoalSummary(data)
                } else {
                    updateGoalSummaryError()
                }
            }
        )

        detailsViewModel.showGoalModal.observe(viewLifecycleOwner, EventObserver(::showGoalModal))

        // Does nothing when the base class provides no spinner counter; otherwise the spinner
        // follows isLoading.
        liveDataSpinnerCounter?.connectToMainLiveData(detailsViewModel.isLoading)
        setListeners()
    }

    /**
     * Each container maps to one WorkoutGoalType; the view model decides whether a modal follows.
     */
    private fun setListeners() {
        binding.timeGoalOuterContainer.setOnClickListener {
            detailsViewModel.onWorkoutGoalClick(WorkoutGoalType.TIME)
        }

        binding.consistencyGoalOuterContainer.setOnClickListener {
            detailsViewModel.onWorkoutGoalClick(WorkoutGoalType.CONSISTENCY)
        }

        binding.distanceGoalOuterContainer.setOnClickListener {
            detailsViewModel.onWorkoutGoalClick(WorkoutGoalType.DISTANCE)
        }
    }

    private fun showGoalModal(goalModalData: GoalModalData) {
        // The tag lookup stops a second modal from stacking when taps arrive before the first is
        // dismissed. With no activity, nothing is shown and the null activity is logged.
        baseActivity?.let { activity ->
            if (activity.supportFragmentManager.findFragmentByTag("ManageGoalModalFragment") != null) {
                // Modal already being shown
                return
            }

            ManageGoalModalFragment.newInstance(
                goalModalData.initialValue, goalModalData.goalType
            ).show(activity.supportFragmentManager, "ManageGoalModalFragment")
        } ?: logNullActivityForFragment(this)
    }

    private fun updateCalorieChart(calorieSummary: CalorieSummaryViewModel) {
        // The summary is handed to the binding for layout expressions before the chart views are
        // rebuilt from it.
        binding.calorieSummary = calorieSummary
        configureChart(calorieSummary)
    }

    /**
     * configureChart undoes exactly these visibility changes, so a later successful load restores
     * the chart.
     */
    private fun handleCalorieSummaryError() {
        binding.fragmentJournalCalorieChart.run {
            chartAxis.hide()
            gridChart.hide()
            caloriesChart.hide()
            journalNoWorkoutsText.hide()
            journalNoCaloriesError.show()
        }
    }

    private fun updateGoalSummary(goalSummary: GoalSummaryViewModel) {
        // The error layouts are hidden first so a successful reload after a failed one clears
        // them. Only the five listed modalities get a distance goal; for others the distance views
        // keep whatever state showDistanceGoal left.
        binding.journalTimeGoalLoadErrorLayout.hide()
        binding.journalConsistencyGoalLoadErrorLayout.hide()
        updateTimeGoalSummary(goalSummary)
        updateConsistencyGoalSummary(goalSummary)
        when (goalSummary.modality) {
            MipModality.TREADMILL,
            MipModality.BIKE,
            MipModality.RECUMBENT_BIKE,
            MipModality.UPRIGHT_BIKE,
            MipModality.ELLIPTICAL -> updateDistanceGoalSummary(goalSummary)
            else -> Timber.d("Modality without Distance Goal: ${goalSummary.modality}")
        }
    }

    private fun updateDistanceGoalSummary(goalSummary: GoalSummaryViewModel) {
        // Without a context no colors can be resolved, so the goal error layouts are shown
        // instead; those do not cover the distance views.
        val context = this.context ?: run {
            updateGoalSummaryError()
            return
        }
        val isMetric = detailsViewModel.isUsingMetricsUnits
        binding.distanceGoalOuterContainer.visibility = View.VISIBLE
        // One branch picks both the goal text and the matching progress format, so metric users
        // never get an imperial progress label.
        val stringFormatRes = when {
            isMetric -> {
                binding.distanceGoalValue.text = getString(
                    R.string.journal_goal_distance_goal_text_metric,
                    goalSummary.getDistanceGoalString()
                )
                R.string.journal_goal_distance_goal_progress_metric
            }
            else -> {
                binding.distanceGoalValue.text = getString(
                    R.string.journal_goal_distance_goal_text_imperial,
                    goalSummary.getDistanceGoalString()
                )
                R.string.journal_goal_distance_goal_progress_imperial
            }
        }

        // Goals below 0.25 count as not set. For example, 0.2 only overwrites the goal text,
        // leaving the progress bar and labels as before, while 0.25 draws the full bar.
        if (goalSummary.distanceGoal < 0.25) {
            binding.distanceGoalValue.text = getString(R.string.journal_goal_distance_goal_text_not_set)
        } else {
            with(binding) {
                distanceGoalTimeLabel.text =
                    String.format(getString(stringFormatRes), goalSummary.getDistanceMaxString(isMetric))
                val percentage = goalSummary.distanceGoalPercentage(isMetric)

                // At 100 or above, for example 120, the bar turns orange and the completed
                // container shows the same text; ProgressBar clamps the 120 to its maximum.
                if (percentage >= 100) {
                    distanceGoalTimeLabel.hide()
                    distanceGoalProgress.progressDrawable.setColorFilterSrcIn(
                        ContextCompat.getColor(
                            context, R.color.faded_orange
                        )
                    )
                    completedDistanceGoalTimeLabel.text =
                        String.format(getString(stringFormatRes), goalSummary.getDistanceMaxString(isMetric))
                    journalCompletedDistanceGoalContainer.show()
                } else {
                    distanceGoalTimeLabel.show()
                    distanceGoalProgress.progressDrawable.setColorFilterSrcIn(
                        ContextCompat.getColor(
                            context, R.color.light_blue_two
                        )
                    )
                    journalCompletedDistanceGoalContainer.hide()
                }
                // Progress is set after the tint, so the bar redraws with the new color.
                distanceGoalProgress.progress = percentage
            }
        }
    }

    private fun updateTimeGoalSummary(goalSummary: GoalSummaryViewModel) {
        val context = this.context ?: run {
            updateGoalSummaryError()
            return
        }
        with(binding) {
            timeGoalValue.text = getString(
                R.string.journal_goal_time_goal_text,
                goalSummary.getTimeGoalString()
            )
            // The time label is used as returned, with no format resource, unlike the distance
            // label.
            timeGoalTimeLabel.text = goalSummary.getTimeMaxString()
            val timeGoalPercentage = goalSummary.timeGoalPercentage()

            // Same threshold and coloring rule as the distance goal; the completed label repeats
            // the max string.
            if (timeGoalPercentage >= 100) {
                timeGoalTimeLabel.hide()
                timeGoalProgress.progressDrawable.setColorFilterSrcIn(
                    ContextCompat.getColor(
                        context,
                        R.color.faded_orange
                    )
                )
                completedTimeGoalTimeLabel.text = goalSummary.getTimeMaxString()
                journalCompletedTimeGoalContainer.show()
            } else {
                timeGoalTimeLabel.show()
                timeGoalProgress.progressDrawable.setColorFilterSrcIn(
                    ContextCompat.getColor(
                        context,
                        R.color.light_blue_two
                    )
                )
                journalCompletedTimeGoalContainer.hide()
            }
            timeGoalProgress.progress = timeGoalPercentage
        }
    }

    private fun updateConsistencyGoalSummary(goalSummary: GoalSummaryViewModel) {
        val context = this.context ?: run {
            updateGoalSummaryError()
            return
        }

        with(binding) {
            // context.getString gives the same result as the fragment's getString used on the next
            // statement.
            consistencyGoalValue.text = context.getString(
                R.string.journal_goal_consistency_goal_text,
                goalSummary.consistencyGoal
            )
            // The format receives the progress count first and the goal count second.
            consistencyGoalTimeLabel.text = getString(
                R.string.journal_goal_consistency_progress,
                goalSummary.consistencyProgress, goalSummary.consistencyGoal
            )
            val consistencyPercentage = goalSummary.consistencyGoalPercentage()

            // A percentage of 100 or more swaps the live label for the completed container, which
            // repeats the same progress text.
            if (consistencyPercentage >= 100) {
                consistencyGoalTimeLabel.hide()
                consistencyGoalProgress.progressDrawable.setColorFilterSrcIn(
                    ContextCompat.getColor(
                        context,
                        R.color.faded_orange
                    )
                )
                completedConsistencyGoalTimeLabel.text =
                    getString(
                        R.string.journal_goal_consistency_progress,
                        goalSummary.consistencyProgress, goalSummary.consistencyGoal
                    )
                journalCompletedConsistencyGoalContainer.show()
            } else {
                consistencyGoalTimeLabel.show()
                consistencyGoalProgress.progressDrawable.setColorFilterSrcIn(
                    ContextCompat.getColor(
                        context,
                        R.color.light_blue_two
                    )
                )
                journalCompletedConsistencyGoalContainer.hide()
            }
            consistencyGoalProgress.progress = consistencyPercentage
        }
    }

    /**
     * Only the time and consistency views are touched: their labels and completed containers are
     * hidden and both error layouts shown, while goal values, progress bars and all distance views
     * keep their last state.
     */
    private fun updateGoalSummaryError() {
        with(binding) {
            consistencyGoalTimeLabel.hide()
            journalCompletedTimeGoalContainer.hide()
            timeGoalTimeLabel.hide()
            journalCompletedConsistencyGoalContainer.hide()
            journalConsistencyGoalLoadErrorLayout.show()
            journalTimeGoalLoadErrorLayout.show()
        }
    }

    /**
     * Public unlike the other helpers. Every call first resets visibility, so it recovers from
     * handleCalorieSummaryError, then builds a new CalorieChartView from the chart views, the
     * phone layout flag and the activity.
     */
    fun configureChart(calorieSummary: CalorieSummaryViewModel) {
        binding.fragmentJournalCalorieChart.run {
            chartAxis.show()
            gridChart.show()
            caloriesChart.show()
            journalNoCaloriesError.hide()
            journalNoWorkoutsText.hide()
        }

        // With no activity the chart visibility is already reset but no chart is drawn; the null
        // activity is only logged.
        baseActivity?.let { activity ->
            CalorieChartView(
                binding.fragmentJournalCalorieChart.caloriesChart,
                binding.fragmentJournalCalorieChart.gridChart,
                binding.fragmentJournalCalorieChart.xAxisContainer,
                binding.fragmentJournalCalorieChart.xAxisLabels,
                isPhoneLayout(), activity
            ).configureChart(calorieSummary)
        } ?: logNullActivityForFragment(this)
    }
}

/**
 * Tints the drawable with the given color using SRC_IN blending. BlendModeColorFilter needs
 * Android Q; older versions fall back to the PorterDuff mode.
 */
internal fun Drawable.setColorFilterSrcIn(color: Int) {
    // The PorterDuff overload is deprecated from Q on, hence the suppression on the older path
    // only.
    if (isPreQ()) {
        @Suppress("DEPRECATION")
        setColorFilter(color, PorterDuff.Mode.SRC_IN)
    } else {
        // Assigning colorFilter replaces any earlier filter, so switching between orange and blue
        // on reload leaves no trace of the old tint.
        colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
    }
}
