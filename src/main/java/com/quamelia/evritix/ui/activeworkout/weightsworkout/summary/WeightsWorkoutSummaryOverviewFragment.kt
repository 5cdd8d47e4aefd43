/*
 * Builds the overview tab of a weights workout summary: a grid of workout detail cells, plus a
 * list and body diagram of the primary muscle groups. The layout is inflated once through a
 * binding delegate and returned from onCreateView. The button views the base summary fragment
 * overrides are read from the binding's optional button layout. onViewCreated fills both lists
 * from the injected presenter and its view model, and onResume attaches the fragment to the
 * presenter only on phone layouts. Favorite toggles and network state changes go to the presenter
 * and show or hide the favorite button.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout.summary

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.lottie.LottieAnimationView
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.WeightsMuscleGroupListAdapter
import com.quamelia.evritix.adapter.detailsTable.WorkoutDetailsTableAdapter
import com.quamelia.evritix.adapter.itemDecoration.ItemBorderColorDecorator
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.databinding.FragmentWeightsWorkoutSummaryOverviewBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.ui.contract.WorkoutSummaryContract
import com.quamelia.evritix.ui.view.components.RateWorkoutButton
import com.quamelia.evritix.ui.view.fragments.BaseSummaryFragment
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel
import javax.inject.Inject

class WeightsWorkoutSummaryOverviewFragment : BaseSummaryFragment() {

    /**
     * The [WorkoutSummaryContract.Presenter] instance.
     * */
    @Inject
    override lateinit var presenter: WorkoutSummaryContract.Presenter

    private val binding: FragmentWeightsWorkoutSummaryOverviewBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentWeightsWorkoutSummaryOverviewBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Each button property is read from the binding on first access and then cached; it is null
     * wherever the inflated layout has no buttonLayout.
     */
    override val rateWorkoutButton: RateWorkoutButton? by lazy {
        binding.buttonLayout?.rateWorkoutButton
    }

    override val shareButton: View? by lazy {
        binding.buttonLayout?.shareButton
    }

    override val shareContentView: View by lazy {
        binding.overviewTabContent
    }

    override val favoriteButtonLayout: View? by lazy {
        binding.buttonLayout?.favoriteButtonLayout
    }

    override val deleteButton: View? by lazy {
        binding.buttonLayout?.deleteButton
    }

    override val favoriteAnimationView: LottieAnimationView? by lazy {
        binding.buttonLayout?.favoriteAnimationView
    }

    override val continueButton: View? by lazy {
        binding.buttonLayout?.continueButton
    }

    private var muscleGroupListAdapter: WeightsMuscleGroupListAdapter? = null

    /** Called immediately after onCreateView(LayoutInflater, ViewGroup, Bundle)
     * has returned but before any saved state has been restored in to the view.
     *
     * @param view The View returned by onCreateView(LayoutInflater, ViewGroup, Bundle)
     * @param savedInstanceState If non-null, this fragment is being re-constructed
     * from a previous saved state as given here.
     * */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        displayWorkoutDetails()
        displayMuscleEngagements(presenter.workoutDetailViewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // The presenter is attached here only when isPhoneLayout() holds; on other layouts this
        // fragment does not attach itself.
        if (isPhoneLayout()) presenter.attachView(this)
    }

    /** Displays the workout details.
     * */
    private fun displayWorkoutDetails() {
        // The column count comes from a resource, so it can vary by configuration; the same value
        // sizes the grid, the border decoration and the list requested from
        // presenter.getDetailsList.
        val numColumns = resources.getInteger(R.integer.workout_complete_summary_num_columns)
        val chartSpacing =
            resources.getDimensionPixelSize(R.dimen.weights_workout_detail_chart_spacing)

        binding.recyclerViewCompletedWorkoutDetails.apply {
            layoutManager = GridLayoutManager(this@WeightsWorkoutSummaryOverviewFragment.context, numColumns)
            // Cells get top and right borders but no bottom border, spaced by chartSpacing and
            // colored with white_33 resolved against the host activity.
            addItemDecoration(
                ItemBorderColorDecorator(
                    numColumns,
                    chartSpacing,
                    hasBottomBorder = false,
                    hasTopBorder = true,
                    hasRightBorder = true,
                    ContextCompat.getColor(activity as Context, R.color.white_33)
                )
            )
            // orEmpty turns a null details list into an empty table instead of failing.
            adapter = WorkoutDetailsTableAdapter(
                presenter.getDetailsList(numColumns).orEmpty(),
                numColumns
            )
        }
    }

    /**
     * The adapter is built from the distinct primary body engagements, so [A, B, A] becomes [A,
     * B]; with a null view model only the layout manager is set and both lists stay empty.
     */
    private fun displayMuscleEngagements(workoutDetailViewModel: WorkoutDetailViewModel?) {
        with(binding.recyclerViewMuscleEngagement) {
            layoutManager = LinearLayoutManager(this@WeightsWorkoutSummaryOverviewFragment.context)
        }

        val primaryMuscleGroupList = workoutDetailViewModel?.primaryMuscleGroupList
        val primaryBodyEngagements = workoutDetailViewModel?.primaryBodyEngagements

        muscleGroupListAdapter = primaryBodyEngagements?.let { bodyEngagementList ->
            WeightsMuscleGroupListAdapter(
                bodyEngagementList.distinct(),
                isJournal = false
            )
        }

        // The adapter is attached only inside this branch, so if engagements exist but
        // primaryMuscleGroupList is null the recycler gets no adapter; the muscle view receives a
        // mutable copy of the list.
        primaryMuscleGroupList?.toMutableList()?.let { muscleGroupList ->
            binding.muscleSystemView.muscleGroups = muscleGroupList

            with(binding.recyclerViewMuscleEngagement) {
                adapter = muscleGroupListAdapter
            }
        }
    }

    override fun toggledFavoriteStatus(
        contentId: String,
        contentData: JrnyContentData,
        isFavorited: Boolean
    ) {
        // The new status is recorded with the presenter first, then the action is tracked against
        // the WorkoutSummary screen.
        presenter.toggledFavoriteStatus(contentId, isFavorited)
        presenter.trackActionFavorite(
            contentData,
            isFavorited,
            LegacyAnalyticsMgr.Screen.WorkoutSummary
        )
    }

    override fun updateNetworkState(errorContainerView: View?): Boolean {
        // The base result is returned unchanged; the favorite button is hidden only when it is
        // false and not in guest mode, e.g. false with guest mode true still shows the button.
        val updateNetworkState = super.updateNetworkState(errorContainerView)
        if (!updateNetworkState && !presenter.isGuestMode) {
            binding.buttonLayout?.favoriteButtonLayout?.hide()
        } else {
            binding.buttonLayout?.favoriteButtonLayout?.show()
        }
        return updateNetworkState
    }

    override fun navigateJournal() {
        // Workout modals are closed before the active workout fragment; each call is skipped when
        // baseActivity is null.
        baseActivity?.closeWorkoutModals()
        baseActivity?.closeActiveWorkoutFragment()
    }
}
