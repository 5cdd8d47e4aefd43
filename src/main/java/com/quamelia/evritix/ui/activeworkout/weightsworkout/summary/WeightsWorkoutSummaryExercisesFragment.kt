/*
 * Shows the exercise list on the weights-workout summary screen. When the view is created, it
 * takes the workout's active intervals from the injected presenter and binds them to a vertical
 * RecyclerView. The shared summary buttons come from an optional button layout and reach
 * BaseSummaryFragment through overridden properties. Favorite toggles go to the presenter, network
 * changes update the button layout, and journal navigation goes to the hosting activity.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout.summary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.quamelia.evritix.adapter.WeightsExerciseListAdapter
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.databinding.FragmentWeightsWorkoutSummaryExercisesBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.ui.contract.WorkoutSummaryContract
import com.quamelia.evritix.ui.view.components.RateWorkoutButton
import com.quamelia.evritix.ui.view.fragments.BaseSummaryFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import javax.inject.Inject

class WeightsWorkoutSummaryExercisesFragment : BaseSummaryFragment() {

    /**
     * Inflates from the fragment's own layoutInflater, not the inflater passed to onCreateView,
     * and with no parent container.
     */
    private val binding: FragmentWeightsWorkoutSummaryExercisesBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentWeightsWorkoutSummaryExercisesBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Each button is resolved on first access and is null when the binding has no buttonLayout.
     */
    override val rateWorkoutButton: RateWorkoutButton? by lazy { binding.buttonLayout?.rateWorkoutButton }
    override val shareButton: View? by lazy { binding.buttonLayout?.shareButton }
    /**
     * The shared content is the exercise list itself, the only non-null view among these
     * overrides.
     */
    override val shareContentView: View by lazy { binding.exerciseTabWeightsList }
    override val favoriteButtonLayout: View? by lazy { binding.buttonLayout?.favoriteButtonLayout }
    override val deleteButton: View? by lazy { binding.buttonLayout?.deleteButton }
    override val favoriteAnimationView: LottieAnimationView? by lazy { binding.buttonLayout?.favoriteAnimationView }
    override val continueButton: View? by lazy { binding.buttonLayout?.continueButton }

    /**
     * Must be injected before onViewCreated, because the list setup reads it there.
     */
    @Inject
    override lateinit var presenter: WorkoutSummaryContract.Presenter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        binding?.root!!

    override fun onResume() {
        super.onResume()
        // On non-phone layouts no attach happens here.
        if (isPhoneLayout()) {
            presenter.attachView(WeightsWorkoutSummaryExercisesFragment@ this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureExerciseMuscleChart()
    }

    private fun configureExerciseMuscleChart() {
        // A null anywhere in the chain yields an empty list, so the adapter always receives a
        // list; three intervals of which two are active give two rows.
        val intervals = presenter.workoutDetailViewModel?.workoutDetails?.programConfig?.intervals?.filter {
            it.intervalState == WorkoutIntervalState.NLS_INTERVAL_STATE_ACTIVE
        } ?: listOf()
        // The metric-units choice is read once, when the list is set up.
        val adapter = WeightsExerciseListAdapter(intervals, presenter.useMetricDisplayUnits())
        binding?.exerciseTabWeightsList?.layoutManager = LinearLayoutManager(this.context)
        binding?.exerciseTabWeightsList?.adapter = adapter
    }

    override fun toggledFavoriteStatus(
        contentId: String,
        contentData: JrnyContentData,
        isFavorited: Boolean
    ) {
        // The favorite state is updated before the analytics event is recorded.
        presenter.toggledFavoriteStatus(contentId, isFavorited)
        presenter.trackActionFavorite(contentData, isFavorited, LegacyAnalyticsMgr.Screen.WorkoutSummary)
    }

    override fun updateNetworkState(errorContainerView: View?): Boolean {
        val retVal = super.updateNetworkState(errorContainerView)
        // The favorite button is hidden only when the network check fails for a signed-in user
        if (retVal || presenter.isGuestMode) {
            binding?.buttonLayout?.favoriteButtonLayout?.show()
        } else {
            binding?.buttonLayout?.favoriteButtonLayout?.hide()
        }

        // The share button is never shown on this screen
        shareButton?.hide(true)
        // Returns the base result unchanged, so callers see the real network state.
        return retVal
    }

    override fun navigateJournal() {
        // Closes the modals first, then the active workout fragment; if there is no baseActivity,
        // neither call runs.
        baseActivity?.closeWorkoutModals()
        baseActivity?.closeActiveWorkoutFragment()
    }

}
