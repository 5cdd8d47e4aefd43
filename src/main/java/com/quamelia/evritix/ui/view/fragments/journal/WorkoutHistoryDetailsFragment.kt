/*
 * Shows one completed workout from the journal: a summary bound through data binding, a favorite
 * toggle, a stats table in a grid, a brickyard chart, and exercise and muscle lists for strength
 * workouts. All data comes from the activity-scoped JournalPastWorkoutsViewModel, and the
 * observers registered in onViewCreated drive every screen update. The fragment renders that data
 * and passes user actions back to the view model. A popup menu holds the rate and delete actions;
 * it is built once per view, and its click handlers are re-bound each time new details arrive so
 * they act on the latest workout. Delete and rate open modals through the hosting activity, and
 * their results return to the view model through a listener or a fragment result.
 */
package com.quamelia.evritix.ui.view.fragments.journal

import android.graphics.Point
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import androidx.activity.addCallback
import androidx.core.view.doOnLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.WeightsExerciseListAdapter
import com.quamelia.evritix.adapter.WeightsMuscleGroupListAdapter
import com.quamelia.evritix.adapter.detailsTable.WorkoutDetailsTableAdapter
import com.quamelia.evritix.adapter.itemDecoration.ItemDecoration
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.Rating
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.databinding.FragmentWorkoutHistoryDetailsBinding
import com.quamelia.evritix.databinding.PopupWorkoutDetailMenuBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.injection.ViewModelFactory
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.presenter.FavoritesContract
import com.quamelia.evritix.ui.view.components.FavoriteButtonAnimationView
import com.quamelia.evritix.ui.view.components.brickyardchartview.WorkoutChartView
import com.quamelia.evritix.ui.view.fragments.BaseFragment
import com.quamelia.evritix.ui.view.modal.DeleteWorkoutModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.RateWorkoutModalFragment
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.WorkoutChartViewModel
import com.quamelia.evritix.viewmodel.journal.JournalPastWorkoutsViewModel
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import javax.inject.Inject

/**
 * Class used to display a list of program details for a completed program.
 */
class WorkoutHistoryDetailsFragment : BaseFragment(), FavoritesContract.View {
    /**
     * Assigned in updateWorkoutHistory only when the details carry content data; the favorite
     * button listener that reads it is set in that same block, so it is not read before
     * assignment.
     */
    private lateinit var favoriteButtonAnimationView: FavoriteButtonAnimationView
    /**
     * Holds the subscription returned by attachFavoriteStateObserver; it is disposed before each
     * replacement so that only the observer for the latest content stays attached.
     */
    private var favoriteButtonDisposable: Disposable? = null

    companion object {
        /**
         * Right Y-axis label count applied in updateBrickyard only when the chart's program uses
         * the bike tachometer.
         */
        private const val BIKE_RIGHT_Y_AXIS_LABEL_COUNT = 6

        fun newInstance(): WorkoutHistoryDetailsFragment {
            return WorkoutHistoryDetailsFragment()
        }
    }

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so this fragment shares one instance with any other fragment of that
     * activity that requests it the same way.
     */
    private val viewModel: JournalPastWorkoutsViewModel by activityViewModels { viewModelFactory }

    //region Binding
    val binding: FragmentWorkoutHistoryDetailsBinding by FragmentBindingDelegate { fragment: Fragment ->
        FragmentWorkoutHistoryDetailsBinding.inflate(fragment.layoutInflater)
    }

    /**
     * Its root becomes the PopupWindow content in configureDetailMenu, and the rate and delete
     * buttons inside it are re-bound from the workoutDetails observer.
     */
    private val popupBinding: PopupWorkoutDetailMenuBinding by FragmentBindingDelegate { fragment: Fragment ->
        PopupWorkoutDetailMenuBinding.inflate(fragment.layoutInflater)
    }
    //endregion Binding

    //region Adapters
    private val adapter = WorkoutDetailsTableAdapter()
    //endregion Adapters

    //region Popup Menu
    private var menuPopupWindow: PopupWindow? = null
    //endregion Popup Menu


    //region Lifecycle
    //
    //-----------------------------------------------
    //------------------Lifecycle--------------------
    //-----------------------------------------------
    //
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Connects the shared loading spinner to the view model's loading flag; this step is
        // skipped when no spinner counter is present.
        liveDataSpinnerCounter?.connectToMainLiveData(viewModel.isLoading)
        configureDetailMenu()
        enableBackButton()
        configureAdapters()
        viewModel.favoriteHostingView = this
        viewModel.configureUserInteractionListener(this)
        // doOnLayout runs once after layout. If the subtitle wraps to two or more lines, each
        // hyphen-with-space separator is replaced by a line separator, so the text breaks at the
        // separators and not in the middle of a part.
        binding.pastWorkoutSubtitleDescription.doOnLayout {
            if(binding.pastWorkoutSubtitleDescription.lineCount >= 2) binding.pastWorkoutSubtitleDescription.text = binding.pastWorkoutSubtitleDescription.text?.toString()?.replace(getString(R.string.hyphen_with_space), System.getProperty("line.separator"))
        }

        viewModel.isShowDeleteMenu.observe(viewLifecycleOwner) {
            // INVISIBLE rather than GONE keeps the menu button's space in the layout when delete
            // is not offered.
            binding.workoutDetailMenuButton.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }
        viewModel.isInternalLoading.observe(viewLifecycleOwner) {
            // The internal spinner and the content are mutually exclusive: one is always GONE
            // while the other is VISIBLE.
            binding.internalSpinner.root.visibility = if (it) View.VISIBLE else View.GONE
            binding.content.visibility = if (it) View.GONE else View.VISIBLE
        }
        // Each new details value re-binds the delete action, the rate button, the summary and
        // favorite state, and the strength lists.
        viewModel.workoutDetails.observe(viewLifecycleOwner) { details ->
            popupBinding.deleteWorkoutButton.setOnClickListener {
                // A workout without an id cannot be deleted, so the tap does nothing.
                details.workoutId?.let { onDeleteWorkoutClicked(it) }
            }
            // Must run before the menu is opened, because it sets the rate button's title, icon
            // and click target from these details.
            configureRateButton(details)
            updateWorkoutHistory(details)
            updateStrengthWorkoutDetails(details)
        }

        viewModel.isStrength.observe(viewLifecycleOwner) {
            updateStrengthWorkoutDetailsVisibility(it)
        }

        viewModel.columnsCount.observe(viewLifecycleOwner) {
            // Each column change replaces both the layout manager and the spacing decoration.
            configureGridLayout(it)
        }

        viewModel.workoutDetailsTable.observe(viewLifecycleOwner) { table ->
            table?.let {
                // A null table is ignored, so the adapter keeps its previous rows.
                adapter.updateData(it)
            }
        }

        viewModel.workoutDetailsBrickyard.observe(viewLifecycleOwner) { brickyard ->
            brickyard?.let { updateBrickyard(it) }
        }

        viewModel.showDeleteError.observe(viewLifecycleOwner, EventObserver { errorCode ->
            showErrorMessage(errorCode)
        })
        viewModel.navigateBackEvent.observe(viewLifecycleOwner, EventObserver {
            // Leaves this screen for the past workouts list when the view model raises its
            // navigate-back event.
            findNavController().navigate(JournalPastWorkoutsFragmentDirections.openPastWorkouts())
        })
    }

    private fun configureAdapters() {
        binding.recyclerViewWorkoutHistoryDetails.adapter = adapter
        // These binding fields are nullable, which means some layout variants lack those views;
        // the calls are then skipped.
        binding.weightsExerciseList?.layoutManager = LinearLayoutManager(context)
        binding.muscleEngagementList?.layoutManager = LinearLayoutManager(context)
    }

    private fun configureRateButton(details: WorkoutDetailViewModel) {
        // An unrated workout offers "rate"; an already rated one offers "re-rate".
        val rateWorkoutTitle = if (details.rating == null) {
            R.string.workout_popup_menu_rate_workout
        } else {
            R.string.workout_popup_menu_rerate_workout
        }
        popupBinding.rateWorkoutButton.setText(rateWorkoutTitle)
        // The icon reflects the current rating, and any other value, including null, falls back to
        // the plain rate icon.
        val rateWorkoutButtonIcon = when(details.rating) {
            Rating.WorkoutContentRating.NotGreat -> {
                R.drawable.ic_rerate_workout_dislike
            }
            Rating.WorkoutContentRating.Good -> {
                R.drawable.ic_rerate_workout_good
            }
            Rating.WorkoutContentRating.Awesome -> {
                R.drawable.ic_rerate_workout_awesome
            }
            else -> {
                R.drawable.ic_rate_workout_white
            }
        }
        popupBinding.rateWorkoutButton.setCompoundDrawablesWithIntrinsicBounds(
                rateWorkoutButtonIcon,
                0,
                0,
                0
        )
        // Re-bound on every details update so the modal always opens with the latest rating.
        popupBinding.rateWorkoutButton.onClick {
            onRateWorkoutClicked(details)
        }
    }

    private fun configureDetailMenu() {
        // UNSPECIFIED mode with zero size, used for both width and height, lets the popup content
        // measure to its natural size.
        val contentHeightPx = View.MeasureSpec.makeMeasureSpec(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
        )
        // Created as focusable and outside-touchable, so taps outside the popup dismiss it.
        menuPopupWindow = PopupWindow(popupBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
            isOutsideTouchable = true
        }

        // Measured before it is first shown so that calculatePopupLocation can read measuredWidth;
        // without this step the width would be 0.
        menuPopupWindow?.contentView?.measure(contentHeightPx, contentHeightPx)

        binding.workoutDetailMenuButton.setOnClickListener {
            onDetailMenuClicked()
        }
    }

    private fun updateWorkoutHistory(details: WorkoutDetailViewModel) {
        // Sets the data binding variable that fills the summary views.
        binding.workoutHistoryDetail = details
        // Only the first content entry drives the favorite button. When the details have no
        // content entries, this block is skipped and the button is left as it is.
        details.workoutDetails.contentsData?.firstOrNull()?.let { contentData ->
            favoriteButtonAnimationView = FavoriteButtonAnimationView(
                WeakReference(binding.favoriteButton),
                contentData.isFavorited()
            )

            binding.favoriteButton.setOnClickListener {
                favoriteButtonAnimationView.toggleState()
            }
            // Disposes of the previous observer first, so repeated details updates do not stack
            // subscriptions on an old content object.
            favoriteButtonDisposable?.dispose()
            favoriteButtonDisposable = favoriteButtonAnimationView.attachFavoriteStateObserver(
                contentData,
                WeakReference(this)
            )

            binding.favoriteButton.show()
        }
    }

    private fun configureGridLayout(columns: Int) {
        with(binding.recyclerViewWorkoutHistoryDetails) {
            layoutManager = GridLayoutManager(context, columns)
            // Removing index 0 before adding keeps a single spacing decoration instead of stacking
            // a new one on every column change.
            if (itemDecorationCount > 0) {
                removeItemDecorationAt(0)
            }
            addItemDecoration(ItemDecoration(columns, 1, false, true, true))
        }
    }

    private fun updateStrengthWorkoutDetailsVisibility(isStrength: Boolean) {
        binding.weightsContainer?.visibility = if (isStrength) View.VISIBLE else View.GONE
        binding.weightsExerciseList?.visibility = if (isStrength) View.VISIBLE else View.GONE
        binding.journalMuscleForm?.visibility = if (isStrength) View.VISIBLE else View.GONE
    }

    private fun updateStrengthWorkoutDetails(details: WorkoutDetailViewModel) {
        // Only active intervals are listed; when there is no program config or intervals, the list
        // is empty.
        val intervals = details.workoutDetails.programConfig?.intervals
                ?.filter { interval ->
                    interval.intervalState == WorkoutIntervalState.NLS_INTERVAL_STATE_ACTIVE
                } ?: emptyList()
        // The adapter is also given the user's unit preference, metric or not.
        binding.weightsExerciseList?.adapter = WeightsExerciseListAdapter(
            intervals,
            viewModel.useMetricDisplayUnits()
        )
        binding.journalMuscleForm?.muscleGroups = details.primaryMuscleGroupList.toMutableList()
        updateMuscleEngagementList(details = details)
    }

    private fun updateMuscleEngagementList(details: WorkoutDetailViewModel) {
        val list = details.primaryBodyEngagements.toMutableList()
        // distinct() removes entries that are equal by equals(), so a body engagement that appears
        // twice is shown once.
        binding.muscleEngagementList?.adapter = WeightsMuscleGroupListAdapter(list.distinct(), true)
    }

    private fun updateBrickyard(chartViewModel: WorkoutChartViewModel) {
        // The chart is rebuilt on every brickyard update; when the fragment has no context,
        // nothing is drawn.
        context?.let { context ->
            val chartView = WorkoutChartView(
                    binding.workoutChart,
                    context,
                    chartViewModel
            )

            // Reads the dimension and converts it through ConversionUtil.dp for use as the chart's
            // dot radius.
            val dotRadius = with(ConversionUtil) { context.dp(R.dimen.workout_detail_digit_size) }

            // Bike charts use their own right Y-axis label count
            if (chartViewModel.programConfig.programId.tachVersion() === TachometerVersion.BIKE_TACH) {
                chartView.setRightYAxisLabelCount(BIKE_RIGHT_Y_AXIS_LABEL_COUNT)
            }

            chartView.configureChart()
            chartView.configureAxes(dotRadius)

            // The X-axis maximum comes from the view model's scale for this chart rather than from
            // the data points.
            chartView.setXAxisMaximum(viewModel.getBrickyardScale(chartViewModel))

            // Lines are drawn only when actual entries exist, with the expected entries passed
            // alongside them.
            chartViewModel.actualEntries?.let {
                chartView.drawLineData(chartViewModel.expectedEntries, it, false, null, true, false)
            }

            binding.run {
                // Order matters: the watch check comes before the weights check, so a watch
                // program takes the first branch even if it would also count as a weights workout.
                when {
                    // Watches hide the chart and its title
                    chartViewModel.programConfig.programId === WorkoutProgramId.NLS_WB_WATCH -> {
                        workoutChart.hide()
                        workoutChartTitle.hide()
                    }
                    // Weights don't have charts or calories
                    chartViewModel.programConfig.programId.isWeightsWorkout() -> {
                        workoutChart.hide(true)
                        brickyardCalorieLabel.hide(true)
                        brickyardRightYAxisLabel.hide(true)
                    }
                    else -> {
                        workoutChart.show()
                        workoutChartTitle.show()
                        brickyardCalorieLabel.show()
                        // The right axis label text is set only in this branch, from the target
                        // axis name of the chart view model.
                        brickyardRightYAxisLabel.text = chartViewModel.getTargetAxisNameString(context)
                        brickyardRightYAxisLabel.show()
                    }
                }
            }
        }
    }

    /**
     * Works as a toggle: a tap on the menu button shows the popup if it is hidden and dismisses it
     * if it is showing.
     */
    private fun onDetailMenuClicked() = with(binding) {
        menuPopupWindow?.let { popupWindow ->
            if (!popupWindow.isShowing) {
                val location = calculatePopupLocation(workoutDetailMenuButton)
                menuPopupWindow?.showAtLocation(
                        workoutDetailMenuButton,
                        Gravity.START or Gravity.TOP,
                        location.x,
                        location.y
                )
            } else {
                menuPopupWindow?.dismiss()
            }
        }
    }

    /**
     * Closes the menu, then opens a confirmation modal. The delete request reaches the view model
     * only when the modal calls deleteListener.
     */
    private fun onDeleteWorkoutClicked(workoutId: String) {
        menuPopupWindow?.dismiss()
        val deleteWorkoutModal = DeleteWorkoutModalFragment.newInstance(workoutId)
        deleteWorkoutModal.deleteListener = {
            viewModel.deleteWorkout(workoutId)
        }
        baseActivity?.displayAlertView(deleteWorkoutModal)
    }

    private fun onRateWorkoutClicked(details: WorkoutDetailViewModel) {
        // The menu is dismissed first so it does not stay over the modal.
        menuPopupWindow?.dismiss()

        // The current rating's UI value, or null when the workout is unrated, is passed to the
        // modal.
        val uiRating = details.rating?.uiRating
        val rateWorkoutModal = RateWorkoutModalFragment.newInstance(uiRating, null)
        baseActivity?.displayAlertView(rateWorkoutModal)

        // Listens on the activity's fragment manager for the "rating" result, bound to the view
        // lifecycle. Registering again under the same key replaces the earlier listener, and a
        // bundle from which no rating can be extracted is ignored.
        baseActivity?.supportFragmentManager?.setFragmentResultListener(
            "rating",
            viewLifecycleOwner
        ) { _, bundle ->
            RateWorkoutModalFragment.extractWorkoutRating(bundle)?.let { rating ->
                viewModel.updateWorkoutRating(rating)
            }
        }
    }

    private fun enableBackButton() {
        // In multi-pane layouts, neither back handling nor the back-button click is registered. In
        // single-pane layouts, system back and the back button both pop the navigation stack, and
        // the callback is removed when the view is destroyed.
        if (!isMultiPaneLayout) {
            val onBackPressed: () -> Unit = {
                findNavController().popBackStack()
            }
            baseActivity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner) {
                onBackPressed()
            }
            binding.backButton?.setOnClickListener {
                onBackPressed()
            }
        }
        binding.backButton?.visibility = if (isMultiPaneLayout) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Method to calculate the offset position of the pop up menu
     */
    private fun calculatePopupLocation(anchorView: View): Point {
        val location = IntArray(2)
        // Fills location with the anchor's screen x and y, which showAtLocation expects.
        anchorView.getLocationOnScreen(location)

        val resources = requireContext().resources
        // Half the arrow width, so the popup's arrow can line up with the anchor's center.
        val popupArrowSize = resources.getDimensionPixelSize(R.dimen.workout_detail_pop_menu_arrow_widht) / 2
        val popupWidth = menuPopupWindow?.contentView?.measuredWidth ?: 0
        // Example: anchor at x=900 and width 100, half arrow 10, popup width 300, end margin 20.
        // The offset is 10-300+20 = -270, so x = 900+50-270 = 680, which puts most of the popup to
        // the left of the anchor center.
        val offsetArrowPosition = popupArrowSize - popupWidth + resources.getDimensionPixelSize(
            R.dimen.popup_workout_menu_margin_end
        )

        // decrease x position to minus menu size
        var x = location[0] + (anchorView.width / 2) + offsetArrowPosition
        // Places the popup's top edge at the anchor's bottom edge.
        var y = location[1] + anchorView.height

        return Point(x, y)
    }

    private fun showErrorMessage(errorCode: String) {
        val title = getString(R.string.generic_error_title)
        val message = viewModel.getGenericErrorDescription(requireContext())
        // A blank error code gives an empty details line instead of a formatted code message.
        val details = if(errorCode.isNotBlank()) getString(R.string.error_code_message, errorCode) else ""
        val action = getString(R.string.error_generic_ok)
        val modalFragment = ErrorModalFragment.newInstance(
            title = title,
            message = message,
            errorCodeMessage = details,
            primaryButton = action
        )
        baseActivity?.displayAlertView(modalFragment, null)
    }

    override fun onNetworkConnectionChangedChildFragment(mipNetworkStatus: MipNetworkStatus) {
        super.onNetworkConnectionChangedChildFragment(mipNetworkStatus)
        // Any status other than ONLINE closes the popup menu.
        if (mipNetworkStatus != MipNetworkStatus.ONLINE) {
            menuPopupWindow?.dismiss()
        }
    }

    //endregion Lifecycle

    //
    //-----------------------------------------------
    //--------------Content Interactions-------------
    //-----------------------------------------------
    //
    //region Content Interactions
    override fun toggledFavoriteStatus(contentId: String, contentData: JrnyContentData, isFavorited: Boolean) {
        // Reports the new favorite state to the view model, then records the analytics event for
        // the journal past workouts screen.
        viewModel.toggledFavoriteStatus(
            contentId,
            isFavorited
        )

        viewModel.trackActionFavorite(
            contentData,
            isFavorited,
            LegacyAnalyticsMgr.Screen.JournalPastWorkouts
        )
    }
    //endregion Content Interactions
}
