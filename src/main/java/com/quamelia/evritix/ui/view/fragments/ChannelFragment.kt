/*
 * Shows the workouts channel screen: a tab selector, a vertical list of workout categories or
 * filtered workout cards, and sorting and filter controls. Almost all state lives in the
 * activity-scoped ChannelViewModel. The fragment forwards clicks to it and draws whatever its
 * LiveData emits. onViewCreated picks the tab, builds both adapters, wires the tab controls,
 * subscribes the observers and only then calls setTabAndReload. After that, each ContentState
 * update goes through updateContentState, which swaps adapters or shows an empty view. The sorting
 * popup and filter dialog open only when the view model emits an event in reply to the fragment's
 * request, never straight from a click.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.workouts.Payload
import com.quamelia.evritix.adapter.workouts.UiWorkoutCard
import com.quamelia.evritix.adapter.workouts.WorkoutCardsAdapter
import com.quamelia.evritix.adapter.workouts.WorkoutCategoriesAdapter
import com.quamelia.evritix.analytics.ListItemDisplayCategoryProvider
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.BottomNavigationTabs
import com.quamelia.evritix.data.enums.ScreenErrorType
import com.quamelia.evritix.data.enums.VideoCategoryType
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.databinding.ChannelTabNavigationBinding
import com.quamelia.evritix.databinding.FragmentChannelBinding
import com.quamelia.evritix.databinding.PopupSortingBinding
import com.quamelia.evritix.extensions.hide
import com.quamelia.evritix.extensions.onClick
import com.quamelia.evritix.extensions.show
import com.quamelia.evritix.managers.MipNetworkStatus
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import com.quamelia.evritix.ui.presenter.FavoritesContract
import com.quamelia.evritix.ui.sort.SortAdapter
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.activity.AnalyticsHelperListeners
import com.quamelia.evritix.ui.view.activity.AnimationType
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.components.FavoriteButtonAnimationView
import com.quamelia.evritix.ui.view.components.WorkoutsFilterModeListView
import com.quamelia.evritix.ui.view.dialogs.JrnyFilterDialogFragment
import com.quamelia.evritix.ui.view.modal.PhoneTabMenu
import com.quamelia.evritix.util.binding.FragmentBindingDelegate
import com.quamelia.evritix.viewmodel.JrnyFilterViewModel
import com.quamelia.evritix.viewmodel.channel.ChannelViewModel
import com.quamelia.evritix.viewmodel.channel.ContentState
import com.quamelia.evritix.viewmodel.channel.FilterSectionState
import com.quamelia.evritix.viewmodel.channel.PreviewModalInfo
import com.quamelia.evritix.viewmodel.channel.SortingControlState
import com.quamelia.evritix.viewmodel.channel.SortingPopupInfo
import com.quamelia.evritix.viewmodel.channel.UITabContent
import jrny.analytics.model.ItemDisplayCategory
import java.lang.ref.WeakReference
import javax.inject.Inject
import timber.log.Timber

class ChannelFragment :
    BaseFragment(),
    FavoritesContract.View,
    AnalyticsHelperListeners,
    FavoriteButtonAnimationView.Delegate,
    ListItemDisplayCategoryProvider,
    ReshowPreviewListener {

    /**
     * Each binding is inflated by FragmentBindingDelegate from the fragment's layoutInflater. The
     * tab views come from a separate binding, and several of them are nullable depending on the
     * layout variant.
     */
    private val binding: FragmentChannelBinding by FragmentBindingDelegate { FragmentChannelBinding.inflate(it.layoutInflater) }
    private val channelTabBinding: ChannelTabNavigationBinding by FragmentBindingDelegate { ChannelTabNavigationBinding.inflate(it.layoutInflater) }
    private val popupSortingBinding: PopupSortingBinding by FragmentBindingDelegate { PopupSortingBinding.inflate(it.layoutInflater) }

    @Inject
    lateinit var modelFactory: ViewModelProvider.Factory

    /**
     * Both view models are scoped to the activity, so other fragments of the same activity share
     * them. modelFactory must be injected before either one is first accessed.
     */
    private val filterViewModel: JrnyFilterViewModel by activityViewModels { modelFactory }
    private val channelViewModel: ChannelViewModel by activityViewModels { modelFactory }

    /**
     * This is assigned only in configurePhoneListeners, so it may be read only when
     * hasHamburgerMenu is true, as updateTabContent checks.
     */
    private lateinit var phoneTabMenu: PhoneTabMenu<WorkoutSubnavigationMenu>
    /**
     * Both adapters are created in setupContentList. Only one is attached to categoriesList at a
     * time, and prepareList gives the other an empty list.
     */
    private var categoriesAdapter: WorkoutCategoriesAdapter? = null
    private var filteredContentAdapter: WorkoutCardsAdapter? = null
    /**
     * Holds the most recently opened sorting popup so that a sort choice or a network change can
     * dismiss it.
     */
    private var popup: PopupWindow? = null
    /**
     * The tab button currently drawn as selected on non-phone layouts. updateNonTabMenuButton
     * resets its style when another button is picked.
     */
    private var currentButton: Button? = null

    /**
     * The layout variant decides the tab style: if the hamburger view exists, the phone menu is
     * used, otherwise the separate tab buttons.
     */
    private val hasHamburgerMenu: Boolean
        get() = channelTabBinding.channelHamburgerView != null

    /**
     * Stored in the view model instead of the fragment, so the value survives the fragment's view
     * being recreated while the activity lives.
     */
    override var jrnyContentDataForReshow: JrnyContentData?
        get() = channelViewModel.curJrnyContentData
        set(value) {
            channelViewModel.curJrnyContentData = value
        }

    /**
     * The delegate has already inflated the binding, so inflater and container are not used here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tab priority is saved state first, then the newInstance arguments, then VIDEOS. For
        // example, a fresh fragment made with newInstance(FAVORITES) opens FAVORITES, and after
        // recreation it opens whatever tab was saved.
        val selectedTab = savedInstanceState?.getSerializable(CHANNEL_NAV_KEY) as? WorkoutSubnavigationMenu
            ?: restoreSelectedChannelMenuTab()
        if (!isAdded) {
            val homeActivity = activity as? HomeActivity
            homeActivity?.setNavigationTabs(BottomNavigationTabs.WORKOUTS to selectedTab)
        }

        // The adapters must exist before any observer delivers content, because prepareList only
        // calls their methods through safe calls.
        setupContentList()

        if (hasHamburgerMenu) {
            configurePhoneListeners()
        } else {
            configureNonPhoneListeners()
        }

        // Both the header title and the icon only ask the view model for the popup;
        // openSortingPopup runs when openSortingEvent fires.
        binding.sortingHeaderTitle.onClick { requestSortingPopup() }
        binding.sortingIcon.onClick { requestSortingPopup() }
        binding.clearFiltersTitle.onClick { channelViewModel.clearFilters() }
        observeViewModel()
        // Runs after the observers are registered, so the content state produced by this reload
        // reaches updateContentState.
        channelViewModel.setTabAndReload(selectedTab)

        val homeActivity = activity as? HomeActivity
        homeActivity?.configureHal()

        updateNetworkState()
        updateFilterSection()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so none outlives the view. Event observers
     * that use let ignore null values.
     */
    private fun observeViewModel() {
        with(channelViewModel) {
            previewModalEvent.observe(viewLifecycleOwner) { it?.let(::showPreviewModal) }
            contentState.observe(viewLifecycleOwner) { updateContentState(it) }
            itemUpdatedEvent.observe(viewLifecycleOwner) { it?.let(::refreshItem) }
            filteredItemUpdatedEvent.observe(viewLifecycleOwner) { it?.let(::refreshFilteredItem) }
            openFiltersEvent.observe(viewLifecycleOwner) { openFiltersDialog() }
            openSortingEvent.observe(viewLifecycleOwner) { it?.let(::openSortingPopup) }
            filterVisibility.observe(viewLifecycleOwner) { setFiltersVisibility(it) }
            sortingControlState.observe(viewLifecycleOwner) { it?.let(::updateSortingSelection) }
            filtersSectionState.observe(viewLifecycleOwner) { it?.let(::updateFilterSelection) }

            // The spinner is connected only if the fragment is already visible at subscription
            // time.
            if (isVisible) {
                liveDataSpinnerCounter?.connectToMainLiveData(spinnerVisibility)
            }
        }
    }

    private fun restoreSelectedChannelMenuTab(): WorkoutSubnavigationMenu =
        arguments?.getSerializable(CHANNEL_NAV_KEY) as? WorkoutSubnavigationMenu ?: WorkoutSubnavigationMenu.VIDEOS

    /**
     * The adapters hold the fragment through a WeakReference along with the shared view model. The
     * list starts with categoriesAdapter, and prepareList swaps it when filtering starts or stops.
     */
    private fun setupContentList() = with(binding) {
        categoriesAdapter = WorkoutCategoriesAdapter(
            WeakReference(this@ChannelFragment),
            channelViewModel
        )
        filteredContentAdapter = WorkoutCardsAdapter(
            WeakReference(this@ChannelFragment),
            channelViewModel
        )

        categoriesList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        categoriesList.adapter = categoriesAdapter
    }

    override fun onStop() {
        // The view model is told before super.onStop runs, matching onStart, which tells it after
        // super.onStart.
        channelViewModel.onStop()
        super.onStop()
    }

    override fun onStart() {
        super.onStart()
        channelViewModel.onStart(this)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saves the view model's current tab under CHANNEL_NAV_KEY, the same key onViewCreated
        // reads back first.
        outState.putSerializable(CHANNEL_NAV_KEY, channelViewModel.selectedChannelMenuTab)
        super.onSaveInstanceState(outState)
    }

    override fun onNetworkConnectionChangedFragment(mipNetworkStatus: MipNetworkStatus) {
        super.onNetworkConnectionChangedFragment(mipNetworkStatus)
        // Reloads only on a transition to ONLINE; other statuses are left to the base class.
        if (mipNetworkStatus == MipNetworkStatus.ONLINE) {
            reloadData()
        }
    }

    /**
     * The base class is always given errorsContainer, whatever argument is passed in. While
     * online, the list and both empty views are hidden here. They come back when the next content
     * state is drawn, for example through hideEmptyState. Any open sorting popup is always closed.
     */
    override fun updateNetworkState(errorContainerView: View?): Boolean {
        val isOffline = super.updateNetworkState(binding.errorsContainer)
        if (!isOffline) {
            binding.categoriesList.hide()
            binding.noContentAlert.hide()
            binding.channelNoContentContainer.hide()
        }

        binding.errorsContainer.visibility = if (isOffline) View.GONE else View.VISIBLE
        closeSortingPopup()
        return isOffline
    }

    /**
     * Re-sends the tab analytics each time the fragment comes back into view.
     */
    override fun onFragmentAboutToReappear() {
        channelViewModel.trackSelectedTabAnalytics()
    }

    private fun showError(message: String?) {
        // A missing message leads to the generic channel error screen; a present message is shown
        // in a modal with an okay button.
        if (message == null) {
            baseActivity?.showGenericErrorScreen(ScreenErrorType.CHANNEL, "")
        } else {
            baseActivity?.showErrorModal(getString(R.string.error), message, getString(R.string.okay_caps))
        }
    }

    override fun onReloadData() {
        channelViewModel.reloadContent()
    }

    private fun configureContentList(uiTabContent: UITabContent) {
        prepareList(uiTabContent)
        updateFilterSection()
    }

    /**
     * Picks the list mode. Unfiltered content always uses DEFAULT. Filtered content checks the
     * phone layout before the 600 width check, so a filtered 600-wide tablet gets
     * FILTERED_TABLET_7 and any other tablet gets FILTERED_TABLET_OTHER.
     */
    private fun prepareList(uiTabContent: UITabContent) = with(binding) {
        val mode = if (uiTabContent.isFiltered) {
            when {
                isPhoneLayout() -> WorkoutsFilterModeListView.Mode.FILTERED_PHONE
                is600() -> WorkoutsFilterModeListView.Mode.FILTERED_TABLET_7
                else -> WorkoutsFilterModeListView.Mode.FILTERED_TABLET_OTHER
            }
        } else {
            WorkoutsFilterModeListView.Mode.DEFAULT
        }

        // Only a rebuild reconfigures the list and swaps the adapter. Its scroll-to-top Runnable
        // is passed to submitList, so it runs after the new list is committed. Without a rebuild
        // the callback is null and the scroll position is left as it is.
        val listCommitCallback = if (uiTabContent.shouldRebuildList) {
            categoriesList.configureForMode(mode, false)
            categoriesList.adapter = if (uiTabContent.isFiltered) filteredContentAdapter else categoriesAdapter
            Runnable { categoriesList.scrollToPosition(0) }
        } else {
            null
        }

        // The inactive adapter gets an empty list, so switching back to it later never briefly
        // shows stale cards.
        if (uiTabContent.isFiltered) {
            val content = uiTabContent.filteredContent
            refreshFilteredContentList(content.size)
            filteredContentAdapter?.submitList(content, listCommitCallback)
            categoriesAdapter?.submitList(emptyList())
        } else {
            categoriesAdapter?.submitList(uiTabContent.categories, listCommitCallback)
            filteredContentAdapter?.submitList(emptyList())
        }
    }

    private fun configureFavorites(uiTabContent: UITabContent) = with(binding) {
        configureContentList(uiTabContent)

        // The no-favorites text is set only after the list has been configured, and only when the
        // content is empty.
        if (uiTabContent.isEmpty()) {
            noContentAlert.show()
            noContentAlert.text = getString(R.string.no_favorites_yet)
        }
    }

    // Displays description for selected filter
    private fun configureModalityFilterSection(anySelected: Boolean, selectedCount: Int) = with(binding) {
        // Sends the count to the activity's picker first. The brackets and the clear link then
        // show only when something is selected and the selected category has filters. Selections
        // exist, but a category without filters still hides both.
        baseActivity?.showPickerFiltersCount(anySelected, selectedCount)

        val isModalityFilterTextEmpty = !anySelected || !channelViewModel.isSelectedCategoryHasFilters()
        resultBracketsTitle?.visibility = if (isModalityFilterTextEmpty) View.GONE else View.VISIBLE
        clearFiltersTitle.visibility = if (isModalityFilterTextEmpty) View.GONE else View.VISIBLE
    }

    private fun requestSortingPopup() {
        channelViewModel.requestSortingPopup(filterViewModel)
    }

    /**
     * A new focusable, wrap-content PopupWindow is built around the same binding root each time
     * this runs. Picking a sort dismisses the popup through the field and forwards the type to the
     * view model, and tapping the root also dismisses it. The popup is anchored below sortingIcon.
     */
    private fun openSortingPopup(sortingPopupInfo: SortingPopupInfo) {
        val popupRoot = popupSortingBinding.root
        popup = PopupWindow(popupRoot, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).also { popup ->
            with(popupSortingBinding) {
                sortsList.layoutManager = LinearLayoutManager(requireContext())
                sortsList.adapter = SortAdapter(
                    sortingPopupInfo.sortsList,
                    sortingPopupInfo.sortMode
                ) { sortType ->
                    this@ChannelFragment.popup?.dismiss()
                    channelViewModel.updateSorting(sortType)
                }

                root.onClick { popup.dismiss() }
                popup.isOutsideTouchable = true
                popup.showAsDropDown(binding.sortingIcon)
            }
        }
    }

    private fun closeSortingPopup() {
        with(popup) {
            if (this?.isShowing == true) dismiss()
        }
    }

    /**
     * The activity's filter button gets its click listener again on every call. The isAdded check
     * stops a detached fragment from requesting the dialog. refreshFiltersSection causes the
     * filtersSectionState emission that updateFilterSelection draws.
     */
    private fun updateFilterSection() {
        filterButton?.setOnClickListener {
            if (isAdded) {
                requestShowFiltersDialog()
            }
        }
        channelViewModel.refreshFiltersSection()
    }

    /**
     * This is null whenever the activity is not a HomeActivity or has no filters button, and
     * callers use safe calls.
     */
    private val filterButton: View?
        get() = (baseActivity as? HomeActivity)?.getFiltersButton()

    private fun updateSortingSelection(sortingControlState: SortingControlState) = with(binding) {
        sortingHeaderTitle.text = sortingControlState.title
    }

    private fun updateFilterSelection(filterSectionState: FilterSectionState) {
        // Any state other than WithFilters simply hides the filters header.
        if (filterSectionState is FilterSectionState.WithFilters) {
            updateFilterSelection(filterSectionState.filters)
        } else {
            binding.filtersHeader.visibility = View.GONE
        }
    }

    private fun updateFilterSelection(filters: JrnyFiltersContainer) = with(binding) {
        // The header is visible exactly when at least one filter is selected.
        configureModalityFilterSection(filters.isAnySelected, filters.selectedFilters.size)

        filtersHeader.visibility = if (filters.isAnySelected) View.VISIBLE else View.GONE
        configureFilterBrackets(filters)
    }

    // Displays short names of enabled filter with parentheses
    private fun configureFilterBrackets(filters: JrnyFiltersContainer) = with(binding) {
        // Collects the selected value titles of the visible filters and drops nulls. Four titles
        // [A, B, C, D] become A, B plus the ui_filter_more string formatted with 2, joined by ", "
        // and wrapped in ui_filter_brackets. Two or fewer are joined in full, and none gives empty
        // text.
        val selected = filters.visibleFilters.mapNotNull { it.getSelectedValueTitle(true) }

        resultBracketsTitle?.let {
            it.text = when {
                selected.isEmpty() -> ""
                selected.size > 2 -> getString(
                    R.string.ui_filter_brackets,
                    (selected.subList(0, 2) + getString(R.string.ui_filter_more, (selected.size - 2))).joinToString(", ")
                )
                else -> getString(R.string.ui_filter_brackets, selected.joinToString(", "))
            }
        }
    }

    private fun openFiltersDialog() {
        // The dialog's chosen filter goes straight back to the view model. It is shown on
        // childFragmentManager, so it is tied to this fragment.
        JrnyFilterDialogFragment.newInstance { filter -> channelViewModel.updateFilters(filter) }
            .show(childFragmentManager, "FilterDialogFragment")
    }

    private fun requestShowFiltersDialog() {
        channelViewModel.requestFiltersDialog(filterViewModel)
    }

    /**
     * Runs on every filtered update, not only on rebuilds, so the result count refreshes and the
     * list jumps to the top each time.
     */
    private fun refreshFilteredContentList(filteredResultCount: Int) = with(binding) {
        updateFilterSection()
        filtersTitleResult.text = getString(R.string.ui_filter_modality_picker_enable_result, filteredResultCount)
        categoriesList.scrollToPosition(0)
    }

    override fun reshowPreview() {
        channelViewModel.reshowPreview()
    }

    /**
     * Deselect currently selected button & select new one, clicked by user
     */
    private fun updateNonTabMenuButton(newButton: View) {
        // Without an activity the colors cannot be resolved, so the old selection is kept and the
        // problem is logged. newButton must be a Button, or the cast throws.
        val activity = baseActivity ?: run {
            logNullActivityForFragment(this)
            return
        }

        currentButton?.setBackgroundResource(R.drawable.tab_navigation_unselected_border)
        currentButton?.setTextColor(ContextCompat.getColor(activity, R.color.white_50))
        (newButton as Button).apply {
            setBackgroundResource(R.drawable.tab_navigation_selected_border)
            setTextColor(ContextCompat.getColor(activity, R.color.white))
        }.also {
            currentButton = it
        }
    }

    private fun configurePhoneListeners() {
        // Throws if the fragment has no activity. The menu starts on the view model's current tab,
        // and each option picked reloads through setTabAndReload.
        val activity = baseActivity ?: error("Required value was null.")
        val options = WorkoutSubnavigationMenu.phoneChannelTabs.map { PhoneTabMenu.MenuOption(it, channelViewModel.getTabTitle(it)) }
        phoneTabMenu = PhoneTabMenu(
            activity,
            channelTabBinding.channelHamburgerView,
            channelTabBinding.channelTabPhone,
            channelViewModel.selectedChannelMenuTab,
            channelTabBinding.channelSelectedTab,
            options,
            PhoneTabMenu.OnOptionSelectedListener { channelViewModel.setTabAndReload(it) }
        )
    }

    /**
     * A tab button missing from this layout variant gets no listener.
     */
    private fun configureNonPhoneListeners() = with(channelTabBinding) {
        channelLibrary?.let { configureNonPhoneListener(it, WorkoutSubnavigationMenu.VIDEOS) }
        channelExploreTheWorld?.let { configureNonPhoneListener(it, WorkoutSubnavigationMenu.ETW) }
        channelFavorites?.let { configureNonPhoneListener(it, WorkoutSubnavigationMenu.FAVORITES) }
        channelLearn?.let { configureNonPhoneListener(it, WorkoutSubnavigationMenu.LEARN) }
    }

    private fun configureNonPhoneListener(v: View, category: WorkoutSubnavigationMenu) {
        v.setOnClickListener { onTabSelected(it, category) }
    }

    /**
     * The clicked button is highlighted right away, before the Ready state arrives. The activity's
     * bottom navigation is told which subtab is now showing.
     */
    private fun onTabSelected(v: View, category: WorkoutSubnavigationMenu) {
        channelViewModel.setTabAndReload(category)
        updateNonTabMenuButton(v)
        (activity as? HomeActivity)?.setNavigationTabs(BottomNavigationTabs.WORKOUTS to category)
    }

    private fun updateContentState(state: ContentState) {
        when (state) {
            is ContentState.Empty -> showEmptyState(state.messageId)
            is ContentState.EmptyForModality -> showEmptyStateForModality(state.modality)
            is ContentState.ErrorModal -> showError(state.message)
            is ContentState.Ready -> updateTabContent(state.content)
        }
    }

    /**
     * Every Ready state hides the empty views and sends tab analytics. FAVORITES adds the
     * empty-favorites handling. A tab outside the four handled ones logs and returns before the
     * selection and the filter button are updated.
     */
    private fun updateTabContent(uiTabContent: UITabContent) = with(channelTabBinding) {
        hideEmptyState()
        channelViewModel.trackSelectedTabAnalytics()

        val tabView = when (uiTabContent.tab) {
            WorkoutSubnavigationMenu.VIDEOS -> {
                configureContentList(uiTabContent)
                channelLibrary
            }
            WorkoutSubnavigationMenu.ETW -> {
                configureContentList(uiTabContent)
                channelExploreTheWorld
            }
            WorkoutSubnavigationMenu.FAVORITES -> {
                configureFavorites(uiTabContent)
                channelFavorites
            }
            WorkoutSubnavigationMenu.LEARN -> {
                configureContentList(uiTabContent)
                channelLearn
            }
            else -> {
                Timber.e("Unexpected selection in updateSelectedTab(): ${this@ChannelFragment::class.java}")
                return@with
            }
        }

        // Matching the control to the tab inside the content also corrects the highlight when the
        // view model changed the tab itself, such as on restore.
        if (hasHamburgerMenu) {
            phoneTabMenu.select(uiTabContent.tab)
        } else {
            if (tabView != null) {
                updateNonTabMenuButton(tabView)
            }
        }

        // Undoes the dimming applied by either empty state.
        updateFilterButtonAlpha(true)
    }

    private fun updateFilterButtonAlpha(enable: Boolean) {
        filterButton?.alpha = if (enable) FILTER_BUTTON_ENABLED_ALPHA else FILTER_BUTTON_DISABLED_ALPHA
    }

    /**
     * Both views follow the same flag, hidden when it is false.
     */
    private fun setFiltersVisibility(visible: Boolean) = with(binding) {
        resultBracketsTitle?.visibility = if (visible) View.VISIBLE else View.GONE
        clearFiltersTitle.visibility = if (!visible) View.GONE else View.VISIBLE
    }

    /**
     * Hides the modality view and the list, shows the message from the given resource, and dims
     * the filter button to 0.5 alpha.
     */
    private fun showEmptyState(noContentMessageResId: Int) = with(binding) {
        channelNoContentContainer.hide()
        noContentAlert.show()
        noContentAlert.setText(noContentMessageResId)
        categoriesList.hide(false)
        updateFilterButtonAlpha(false)
    }

    /**
     * Only the modality container changes here; the list and noContentAlert keep whatever state
     * they already had.
     */
    private fun showEmptyStateForModality(mipModality: MipModality?) = with(binding) {
        channelNoContentContainer.apply {
            updateFilterButtonAlpha(false)
            setNoContentForModality(mipModality)
            show()
        }
    }

    private fun hideEmptyState() = with(binding) {
        noContentAlert.hide()
        channelNoContentContainer.hide()
        categoriesList.show()
    }

    override fun toggledFavoriteStatus(videoUniqueId: String, videoData: JrnyContentData, isFavorite: Boolean) {
        channelViewModel.toggledFavoriteStatus(videoUniqueId, videoData, isFavorite)
    }

    private fun refreshItem(payload: Payload<UiWorkoutCard>) {
        // The category adapter is given the whole payload, while the filtered adapter is given
        // only the index and the card data.
        categoriesAdapter?.notifyItemChanged(payload)
    }

    private fun refreshFilteredItem(payload: Payload<UiWorkoutCard>) {
        filteredContentAdapter?.updateItem(payload.programsIndex, payload.data)
    }

    private fun showPreviewModal(previewModalInfo: PreviewModalInfo) {
        // VideoModal is the only case handled; other kinds show nothing.
        when (previewModalInfo) {
            is PreviewModalInfo.VideoModal -> {
                displayVideoPreview(previewModalInfo)
            }
        }
    }

    private fun displayVideoPreview(
        modalInfo: PreviewModalInfo.VideoModal
    ) {
        // Returns silently when there is no activity or its state is already saved, so no preview
        // is added at that point.
        val activity = baseActivity ?: return
        if (activity.supportFragmentManager.isStateSaved) return

        PreviewFragment.newInstance(
            modalInfo.index,
            modalInfo.programsIds,
            modalInfo.screen
        ).also {
            // Lets the preview call reshowPreview on this fragment, which passes the request to
            // the view model.
            it.reshowPreviewListener = this
            activity.displayModalView(it, activity.rootTag, AnimationType.FADE_IN)
        }
    }

    override fun getItemDisplayCategory(item: JrnyContentData?): ItemDisplayCategory {
        return channelViewModel.getItemDisplayCategory(item)
    }

    override fun onActivityBackPressed() {
        // No action on back press
    }

    fun getSelectedCategory(): VideoCategoryType = channelViewModel.selectedVideoCategory

    fun anyProgramsAvailable(): Boolean = channelViewModel.isAnyProgramAvailable()

    companion object {
        // Used both as the newInstance argument key and as the saved-state key.
        const val CHANNEL_NAV_KEY = "channelNavigationTabKey"
        const val FILTER_BUTTON_ENABLED_ALPHA = 1.0f
        // Applied to the activity's filter button: full alpha while content is ready, half alpha
        // on either empty state.
        const val FILTER_BUTTON_DISABLED_ALPHA = 0.5f

        // With no tab the arguments stay null, so restoreSelectedChannelMenuTab falls back to
        // VIDEOS.
        fun newInstance(defaultTab: WorkoutSubnavigationMenu? = null): ChannelFragment =
            ChannelFragment().apply {
                arguments = defaultTab?.let { bundleOf(CHANNEL_NAV_KEY to it) }
            }
    }
}
