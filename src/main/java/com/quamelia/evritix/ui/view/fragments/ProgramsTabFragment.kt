/*
 * Shows the programs list of the workouts tab, switching one RecyclerView between a categorized
 * adapter and a flat filtered-cards adapter according to the view model's content style.
 * onViewCreated builds both adapters once and wires the sorting and clear-filter controls. It then
 * observes view state, errors, preview requests, content style and item-update events from
 * activity-scoped view models. Filter and sort choices go to the view model; the fragment then
 * re-reads the filtered content, resubmits it and refreshes header text, counts and brackets.
 * Before the filter dialog or sort popup opens, the current content and applied filters are copied
 * into the shared filter view model.
 */
package com.quamelia.evritix.ui.view.fragments

import android.content.Context
import android.os.Bundle
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.workouts.Payload
import com.quamelia.evritix.adapter.workouts.UiWorkoutCard
import com.quamelia.evritix.adapter.workouts.WorkoutCardsAdapter
import com.quamelia.evritix.adapter.workouts.WorkoutCategoriesAdapter
import com.quamelia.evritix.analytics.ListItemDisplayCategoryProvider
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.enums.BottomNavigationTabs
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.databinding.FragmentProgramsTabBinding
import com.quamelia.evritix.databinding.PopupSortingBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.filter.ProgramFilters
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import com.quamelia.evritix.ui.sort.SortAdapter
import com.quamelia.evritix.ui.sort.SortType
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.components.WorkoutsFilterModeListView
import com.quamelia.evritix.ui.view.dialogs.JrnyFilterDialogFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.util.EventObserver
import com.quamelia.evritix.util.ProceedAllowance
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.JrnyFilterViewModel
import com.quamelia.evritix.viewmodel.ProgramsTabViewModel
import com.quamelia.evritix.viewmodel.ProgramsTabViewModel.ContentStyle
import com.quamelia.evritix.viewmodel.ProgramsTabViewModel.ProgramsTabViewState
import java.lang.ref.WeakReference
import javax.inject.Inject
import jrny.analytics.model.ItemDisplayCategory

/**
 * Also answers analytics display-category lookups for list items by delegating to the content view
 * model.
 */
class ProgramsTabFragment : BaseFragment(), ListItemDisplayCategoryProvider {

    companion object {
        /**
         * Alpha values for the activity's filters button: 0.5 when the view state is
         * NoContentAvailable, 1.0 for Content or Loading.
         */
        const val FILTER_BUTTON_DISABLED_ALPHA = 0.5f
        const val FILTER_BUTTON_ENABLED_ALPHA = 1.0f
        /**
         * One-millisecond change animation set on the list's item animator in filtered mode, so
         * in-place card updates from notifyFilteredItemChanged appear effectively instantly.
         */
        const val SUPPRESS_CHANGE_ANIMATION_DURATION = 1L

        fun newInstance() = ProgramsTabFragment()
    }

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * The binding is inflated from the fragment's own layoutInflater, and onCreateView returns its
     * root.
     */
    private val binding: FragmentProgramsTabBinding by FragmentBindingDelegate { fragment ->
        FragmentProgramsTabBinding.inflate(fragment.layoutInflater)
    }
    /**
     * Both view models are scoped to the activity through the injected factory, so their state is
     * shared with other fragments of the same activity rather than tied to this fragment.
     */
    private val filterViewModel: JrnyFilterViewModel by activityViewModels { modelFactory }
    private val contentViewModel: ProgramsTabViewModel by activityViewModels { modelFactory }
    /**
     * Most recently opened sorting popup; each opening replaces the reference, and
     * closeSortingPopup dismisses it when the network state is re-evaluated.
     */
    private var popup: PopupWindow? = null
    /**
     * Both adapters are created per view in configureCategoriesList and swapped into the same
     * RecyclerView by content style; item-change events go to one or the other.
     */
    private var contentAdapter: WorkoutCategoriesAdapter? = null
    private var filteredContentAdapter: WorkoutCardsAdapter? = null

    /**
     * Resolved on every access; null when the host is not a HomeActivity, in which case every
     * filter-button call is skipped.
     */
    private val filtersButton
        get() = (baseActivity as? HomeActivity)?.getFiltersButton()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (!isAdded) {
            (activity as? HomeActivity)?.setNavigationTabs(
                BottomNavigationTabs.WORKOUTS to WorkoutSubnavigationMenu.PROGRAMS
            )
        }
        contentViewModel.trackOnCreate()
        contentViewModel.updateContentStyle()

        configureCategoriesList()
        binding.sortingHeaderTitle.onClick { openSortingPopup() }
        binding.sortingIcon.onClick { openSortingPopup() }
        binding.clearFiltersTitle.onClick { contentViewModel.clearFilters() }

        // The shared loading spinner follows the view model's isLoading flag.
        liveDataSpinnerCounter?.connectToMainLiveData(contentViewModel.isLoading)

        // Content and Loading hide the empty and error views and restore full button opacity;
        // NoContentAvailable shows the empty view and dims the button; NoContentError shows the
        // error view without touching the button. Every state ends with updateNetworkState, which
        // sets the errors and categories containers from connectivity.
        contentViewModel.viewState.observe(viewLifecycleOwner) { state ->
            when (state) {
                ProgramsTabViewState.Content, ProgramsTabViewState.Loading -> {
                    hideEmptyState()
                    updateFilterButtonAlpha(false)
                }
                ProgramsTabViewState.NoContentAvailable -> {
                    showEmptyState()
                    updateFilterButtonAlpha(true)
                }
                ProgramsTabViewState.NoContentError -> {
                    showEmptyStateError()
                }
                else -> {}
            }

            updateNetworkState()
        }
        // Only ALERT_NOT_CONNECTED opens a modal; other error types are ignored here.
        contentViewModel.error.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                ProgramsTabViewModel.ProgramsTabErrorType.ALERT_NOT_CONNECTED -> displayErrorAlert()
                else -> {}
            }
        })
        contentViewModel.showPreview.observe(viewLifecycleOwner, EventObserver {
            displayPreviewScreen(it)
        })
        // Any style other than FILTERED falls back to the categorized list; the filter header and
        // button are refreshed afterwards in both cases.
        contentViewModel.contentStyle.observe(viewLifecycleOwner) { style ->
            when (style) {
                ContentStyle.DEFAULT -> displayDefaultContent()
                ContentStyle.FILTERED -> displayFilteredContent()
                else -> displayDefaultContent()
            }
            updateFilterSection()
        }
        // Null events are ignored; payloads go to the categorized adapter here and to the flat
        // adapter in the next observer.
        contentViewModel.itemUpdatedEvent.observe(viewLifecycleOwner) {
            it?.let(::notifyItemChanged)
        }
        contentViewModel.filteredItemUpdatedEvent.observe(viewLifecycleOwner) {
            it?.let(::notifyFilteredItemChanged)
        }
    }

    /**
     * The categorized adapter is attached first; displayFilteredContent later swaps in the flat
     * adapter on the same list.
     */
    private fun configureCategoriesList() {
        contentAdapter = createWorkoutsAdapter()
        filteredContentAdapter = createFilteredWorkoutsAdapter()

        binding.categoriesList.adapter = contentAdapter
        binding.categoriesList.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    /**
     * Removes the click listener set in updateFilterSection, because the button belongs to the
     * activity and outlives this fragment's view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        filtersButton?.setOnClickListener(null)
    }

    /**
     * Installs a fresh vertical layout manager, re-attaches the categorized adapter and submits
     * workoutsSections, scrolling to the top in the submit callback.
     */
    private fun displayDefaultContent() = with(binding.categoriesList) {
        prepareList(ContentStyle.DEFAULT)
        layoutManager = LinearLayoutManager(requireContext())
        adapter = contentAdapter
        contentAdapter?.submitList(contentViewModel.workoutsSections) {
            scrollToPosition(0)
        }
    }

    /**
     * Asks the view model to recompute the content style, which drives the contentStyle observer.
     */
    override fun reloadData() {
        super.reloadData()
        contentViewModel.updateContentStyle()
    }

    override fun onNetworkConnectionChangedFragment(mipNetworkStatus: MipNetworkStatus) {
        updateNetworkState()
    }

    /**
     * hideEmptyState first resets every container and makes the list visible; the list is then
     * hidden again and its adapter emptied, leaving only the no-content view for the current
     * modality.
     */
    private fun showEmptyState() {
        hideEmptyState()

        binding.programsNoContentContainer
            .setNoContentForModality(contentViewModel.activeModality.value)
        binding.programsNoContentContainer.show()
        binding.categoriesList.visibility = View.GONE
        contentAdapter?.submitList(emptyList())

        updateFilterSection()
    }

    /**
     * Shows both the errors container and the generic error container; email addresses in the
     * description become links only when external links are supported.
     */
    private fun showEmptyStateError() {
        binding.categoriesList.visibility = View.GONE
        binding.errorsContainer.show()

        binding.genericErrorScreen?.genericErrorDescription?.setText(
            contentViewModel.getGenericErrorDescription(requireContext())
        )
        if (contentViewModel.supportsExternalLinks) {
            binding.genericErrorScreen?.genericErrorDescription?.let {
                Linkify.addLinks(it, Linkify.EMAIL_ADDRESSES)
            }
        }
        binding.workoutProgramsGenericErrorContainer.show()
    }

    private fun hideEmptyState() {
        binding.programsNoContentContainer.hide(true)
        binding.errorsContainer.hide(true)
        binding.workoutProgramsGenericErrorContainer.hide(true)
        binding.categoriesList.visibility = View.VISIBLE
    }

    /**
     * The connection type chooses the not-connected variant, wired or BLE, which is then mapped to
     * its error modal type.
     */
    private fun displayErrorAlert() {
        val type = if (contentViewModel.isWiredConnection) {
            ProceedAllowance.NOT_CONNECTED_WIRED
        } else {
            ProceedAllowance.NOT_CONNECTED_BLE
        }
        val fragment = ErrorModalFragment.newInstance(type.getCorrespondingErrorModalType())
        baseActivity?.displayAlertView(fragment, null)
    }

    /**
     * The pair's first value is passed as-is, and its content list is converted to ids; the view
     * model is registered as the preview's reshow listener before the modal fades in.
     */
    private fun displayPreviewScreen(preview: Pair<Int, List<JrnyContentData>>) {
        val allContent = JrnyContentData.convertToIdList(preview.second)
        val fragment = PreviewFragment.newInstance(
            preview.first,
            allContent,
            LegacyAnalyticsMgr.Screen.WorkoutsPrograms
        )
        fragment.reshowPreviewListener = contentViewModel
        baseActivity?.run {
            displayModalView(
                fragment,
                this.rootTag,
                AnimationType.FADE_IN,
                true
            )
        }
    }

    /**
     * Unlike the default mode, this keeps the current layout manager and only swaps the adapter,
     * configures the list by device layout, then pushes the filtered content.
     */
    private fun displayFilteredContent() {
        binding.errorsContainer.hide(true)

        binding.categoriesList.adapter = filteredContentAdapter
        binding.categoriesList.itemAnimator?.changeDuration = SUPPRESS_CHANGE_ANIMATION_DURATION
        prepareList(ContentStyle.FILTERED)

        updateFiltersAndSorts()
    }

    private fun setResultText(size: Int) {
        binding.filtersTitleResult.text = getString(
            R.string.ui_filter_modality_picker_enable_result,
            size
        )
    }

    /**
     * Does nothing when the content is empty. A returned ProgramFilters with any selection
     * rebuilds the filtered list at once; with none, sorting resets to Shortest. In both cases the
     * style is recomputed, and the contentStyle observer picks the list. Results of other types
     * are ignored.
     */
    private fun openFiltersDialog() {
        if (contentViewModel.isEmptyContent) return

        setProgramsFilterParameters()
        JrnyFilterDialogFragment.newInstance { filters ->
            if (filters is ProgramFilters) {
                contentViewModel.updateFilters(filters)
                if (filters.isAnySelected) {
                    updateFiltersAndSorts()
                } else {
                    contentViewModel.updateSorting(SortType.Shortest)
                }
                contentViewModel.updateContentStyle()
            }
        }.show(childFragmentManager, "FilterDialogFragment")
    }

    /**
     * The result count comes from the same list that is submitted, so seven filtered cards show a
     * result text formatted with 7.
     */
    private fun updateFiltersAndSorts() {
        val result = contentViewModel.getFilteredUiContent()
        filteredContentAdapter?.submitList(result) {
            binding.categoriesList.scrollToPosition(0)
        }
        updateFilterSection()
        setResultText(result.size)
    }

    /**
     * The listener is reassigned on every call; the isAdded guard stops the dialog from opening
     * once the fragment is detached.
     */
    private fun updateFilterSection() {
        // Configure Filter button functionality
        filtersButton?.show()
        filtersButton?.setOnClickListener {
            if (isAdded) {
                openFiltersDialog()
            }
        }

        updateFilterSelection(contentViewModel.getAppliedFilters())
        updateSortingSelection(contentViewModel.getAppliedSorting())
        // The filters header shows only while at least one filter is selected.
        val visibility = if (contentViewModel.getAppliedFilters().isAnySelected)
            View.VISIBLE else View.GONE
        binding.filtersHeader.visibility = visibility
    }

    /**
     * When screen type state is no content, set opacity for the filters button to 0.5 (disabled)
     */
    private fun updateFilterButtonAlpha(isEmpty: Boolean) {
        filtersButton?.alpha = if (isEmpty) {
            FILTER_BUTTON_DISABLED_ALPHA
        } else {
            FILTER_BUTTON_ENABLED_ALPHA
        }
    }

    /**
     * Sets the bracket summary and the activity's count badge, which uses selectedFilters.size and
     * is shown only when any filter is selected.
     */
    private fun updateFilterSelection(filters: JrnyFiltersContainer) {
        binding.apply {
            configureFilterBrackets(filters)
            configureFiltersCount(filters.isAnySelected, filters.selectedFilters.size)
        }
    }

    /**
     * The sort type's title resource is inserted into the ui_sorted_by format.
     */
    private fun updateSortingSelection(sortType: SortType) {
        binding.sortingHeaderTitle.text = getString(
            R.string.ui_sorted_by, getString(sortType.title)
        )
    }

    override fun getItemDisplayCategory(contentData: JrnyContentData?): ItemDisplayCategory {
        return contentViewModel.findItemCategory(contentData)
    }

    /**
     * Opens only when the programs sort list is non-empty, with the currently applied sort
     * preselected.
     */
    fun openSortingPopup() {
        val sortsList = SortType.sortingOptionsForProgramsFilter()
        if (sortsList.isNotEmpty()) {
            openSortingPopup(contentViewModel.getAppliedSorting(), sortsList)
        }
    }

    private fun configureFiltersCount(show: Boolean, count: Int) {
        baseActivity?.showPickerFiltersCount(show, count)
    }

    /**
     * The popup is focusable and touchable outside, and anchored below the sort icon. Choosing a
     * sort updates the view model, dismisses the popup and resubmits the filtered list; tapping
     * the popup background also dismisses it.
     */
    private fun openSortingPopup(sortProperty: SortType, sortsList: List<SortType>) {
        setProgramsFilterParameters()
        val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupBinding = PopupSortingBinding.inflate(inflater)
        popup = PopupWindow(
            popupBinding.root,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT,
            true
        )

        popupBinding.sortsList.layoutManager = LinearLayoutManager(requireContext())
        popupBinding.sortsList.adapter = SortAdapter(sortsList, sortProperty) { selectedSort ->
            contentViewModel.updateSorting(selectedSort)
            popup?.dismiss()
            updateFiltersAndSorts()
        }

        popupBinding.root.setOnClickListener {
            popup?.dismiss()
        }

        popup?.isOutsideTouchable = true
        popup?.showAsDropDown(binding.sortingIcon)
    }

    /**
     * Dismisses only a popup that is showing; the reference itself is kept.
     */
    private fun closeSortingPopup() {
        popup?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    /**
     * The categorized adapter receives the whole payload, while the flat adapter is updated with
     * its programsIndex and data.
     */
    fun notifyItemChanged(payload: Payload<UiWorkoutCard>) {
        contentAdapter?.notifyItemChanged(payload)
    }

    fun notifyFilteredItemChanged(payload: Payload<UiWorkoutCard>) {
        filteredContentAdapter?.updateItem(payload.programsIndex, payload.data)
    }

    /**
     * Copies the current content, title, parent screen and applied filters into the shared filter
     * view model, so the dialog or popup starts from the present state.
     */
    private fun setProgramsFilterParameters() {
        filterViewModel.contentList = contentViewModel.getAllContent()
        filterViewModel.filterTitle = getString(R.string.programs_favorites_section_header)
        filterViewModel.parentScreen = LegacyAnalyticsMgr.Screen.WorkoutsPrograms
        filterViewModel.filterConfig = contentViewModel.getAppliedFilters()
    }

    /**
     * Counts as online when the base check passes or in guest mode; an offline guest still sees
     * the categories. The sorting popup is closed whichever way the check goes.
     */
    override fun updateNetworkState(errorContainerView: View?): Boolean {
        val hasInternetConnection = super.updateNetworkState(binding.errorsContainer)
                || contentViewModel.isGuestMode

        if (hasInternetConnection) {
            binding.errorsContainer.visibility = View.GONE
            binding.baseCategoriesContainer.visibility = View.VISIBLE
        } else {
            binding.errorsContainer.visibility = View.VISIBLE
            binding.baseCategoriesContainer.visibility = View.GONE
        }

        closeSortingPopup()

        return hasInternetConnection
    }

    /**
     * Each adapter receives the view model twice: once wrapped in a WeakReference and once as a
     * direct reference.
     */
    private fun createWorkoutsAdapter() = WorkoutCategoriesAdapter(
        WeakReference(contentViewModel),
        contentViewModel
    )

    private fun createFilteredWorkoutsAdapter() = WorkoutCardsAdapter(
        WeakReference(contentViewModel),
        contentViewModel
    )

    /**
     * DEFAULT maps to DEFAULT; FILTERED maps to the phone layout, the 600 tablet layout or the
     * other tablet layout, checked in that order.
     */
    private fun prepareList(mode: ContentStyle) = binding.categoriesList.configureForMode(
        when (mode) {
            ContentStyle.DEFAULT -> WorkoutsFilterModeListView.Mode.DEFAULT
            ContentStyle.FILTERED -> if (isPhoneLayout()) {
                WorkoutsFilterModeListView.Mode.FILTERED_PHONE
            } else if (is600()) {
                WorkoutsFilterModeListView.Mode.FILTERED_TABLET_7
            } else {
                WorkoutsFilterModeListView.Mode.FILTERED_TABLET_OTHER
            }
        }, false
    )

    /**
     * Null titles are dropped. Beyond two names, the rest collapse into a counted "more" string:
     * names A, B, C, D give "A, B" plus a "more" text formatted with 2, all inside brackets. No
     * names give an empty string.
     */
    private fun configureFilterBrackets(filters: JrnyFiltersContainer) {
        val filtersNames = filters.visibleFilters.map { it.getSelectedValueTitle(true) }
            .filterNotNull()
        binding.resultBracketsTitle?.text = when {
            filtersNames.isEmpty() -> ""
            filtersNames.size > 2 ->
                getString(
                    R.string.ui_filter_brackets,
                    (filtersNames.subList(0, 2) + getString(
                        R.string.ui_filter_more,
                        filtersNames.size - 2
                    )).joinToString(", ")
                )
            else -> getString(R.string.ui_filter_brackets, filtersNames.joinToString(", "))
        }
        // Scrolls back to the top after the summary changes.
        binding.categoriesList.scrollToPosition(0)
    }
}
