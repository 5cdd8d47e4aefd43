/*
 * Backs a workouts channel screen whose tabs are WorkoutSubnavigationMenu values. It takes the
 * selected tab's content configuration from JrnyContentManager and wraps it in ContentUIData. It
 * then applies the filters and sorting saved for that tab in FilterSelectionHolder and publishes
 * the result as ContentState LiveData. Fetches start from tab changes, from active-user and
 * access-state changes wired in init, from picker-bar modality changes after onStart, and from
 * content-update notifications, which also patch single cards through payload events. The screen
 * must bracket its visible period with onStart and onStop. Card taps open a preview over the
 * filtered or full list, and favorite toggles update the cache before the server call.
 */
package com.quamelia.evritix.viewmodel.channel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.workouts.Payload
import com.quamelia.evritix.adapter.workouts.UiWorkoutCard
import com.quamelia.evritix.adapter.workouts.WorkoutCardListener
import com.quamelia.evritix.analytics.ListItemDisplayCategoryProvider
import com.quamelia.evritix.analytics.util.from
import com.quamelia.evritix.analytics.util.getCardColumns
import com.quamelia.evritix.analytics.util.toWorkoutContent
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.WorkoutsSection
import com.quamelia.evritix.data.enums.VideoCategoryType
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu.Companion.toVideoCategoryType
import com.quamelia.evritix.data.mapper.UiWorkoutMapper
import com.quamelia.evritix.data.sort.JrnyContentSorterFactory
import com.quamelia.evritix.managers.FilterSelectionHolder
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.content.common.JrnyContentCategory
import com.quamelia.evritix.managers.content.data.TabContentConfiguration
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsState
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier
import com.quamelia.evritix.managers.content.sub.FavoritesManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.user.AccessState
import com.quamelia.evritix.managers.workouts.TabTitleProvider
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import com.quamelia.evritix.ui.sort.SortType
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.viewmodel.JrnyFilterViewModel
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jrny.analytics.CardInteraction
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.model.ItemDisplayCategory
import jrny.analytics.tracker.JrnyEventTracker
import timber.log.Timber
import javax.inject.Inject

/**
 * Besides being a ViewModel, it serves as the display-category provider for analytics and as the
 * card listener for the workout list. It also re-exposes AllowedToProceedUtils and
 * TabTitleProvider by delegating to the injected instances.
 */
class ChannelViewModel @Inject constructor(
    private val context: Context,
    private val apiWrapper: ApiWrapper,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val jrnyContentManager: JrnyContentManager,
    private val interactionListenerManager: InteractionListenerManager,
    private val filterSelectionHolder: FilterSelectionHolder,
    private val sessionStore: SessionStore,
    private val pickerBarDataStore: PickerBarDataStore,
    private val contentUpdateNotifier: ContentUpdateNotifier,
    private val accessManager: AccessManager,
    private val workoutMapper: UiWorkoutMapper,
    private val jrnyEventTracker: JrnyEventTracker,
    private val jrnyContentSorterFactory: JrnyContentSorterFactory,
    private val tabTitleProvider: TabTitleProvider,
    private val allowedToProceedUtils: AllowedToProceedUtils
) : ViewModel(), ListItemDisplayCategoryProvider, AllowedToProceedUtils by allowedToProceedUtils, WorkoutCardListener<UiWorkoutCard>, TabTitleProvider by tabTitleProvider {
    /**
     * Holds the subscriptions that live between onStart and onStop, and every executeAsync task.
     * onStop clears it, which cancels any of those tasks still pending.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Holds only the content-update subscription made by watchContentChanges. It is cleared and
     * refilled on each fetch, so at most one such subscription is live through this container.
     */
    private val favoritesCompositeDisposable = CompositeDisposable()
    /**
     * Holds favorite server updates. Cleared only in onCleared, so an update outlives onStop.
     */
    private val favoriteUpdatesDisposable = CompositeDisposable()
    /**
     * Kept apart from the composite containers so the active-user subscription made in init
     * survives onStop. It is disposed only in onCleared.
     */
    private var userIdDisposable: Disposable? = null
    /**
     * The content manager also serves as the favorites cache. Favorite toggles write into the same
     * cache from which tab content is read.
     */
    private val favoritesManager: FavoritesManager = jrnyContentManager

    /**
     * Current tab content. It stays null until the first fetchVideos, and many entry points return
     * early or post an empty state while it is null.
     */
    private var contentUIData: ContentUIData? = null

    /**
     * Assigning this directly changes which tab the filter, sorting and analytics lookups use, but
     * it does not reload content. setTabAndReload does both.
     */
    var selectedChannelMenuTab = WorkoutSubnavigationMenu.VIDEOS


    /**
     * True while recommendations are updating from the server, and reset to false when that
     * subscription is disposed on onStop.
     */
    private val _spinnerVisibility = MutableLiveData(false)
    val spinnerVisibility: LiveData<Boolean> get() = _spinnerVisibility

    private val _contentState = MutableLiveData<ContentState>()
    val contentState: LiveData<ContentState> get() = _contentState

    // This is the program to show in the preview modal
    var curJrnyContentData: JrnyContentData? = null
    /**
     * Single-shot event, so a preview request is delivered to an observer once, not replayed after
     * rotation.
     */
    private val _previewModalEvent = SingleLiveEvent<PreviewModalInfo>()
    val previewModalEvent: LiveData<PreviewModalInfo?> get() = _previewModalEvent

    /**
     *  Exposed event notifying that an item has been updated.
     *  Sends the update via the payload, which contains the data to be updated and its positions(s).
     */
    private val _itemUpdatedEvent = SingleLiveEvent<Payload<UiWorkoutCard>>()
    val itemUpdatedEvent: LiveData<Payload<UiWorkoutCard>?> get() = _itemUpdatedEvent

    /**
     *  Exposed event notifying that a filtered item has been updated
     *  Sends the update via the payload, which contains the data to be updated and its positions(s).
     */
    private val _filteredItemUpdatedEvent = SingleLiveEvent<Payload<UiWorkoutCard>>()
    val filteredItemUpdatedEvent: LiveData<Payload<UiWorkoutCard>?> get() = _filteredItemUpdatedEvent


    /**
     * Emitted only for the VIDEOS and ETW categories, after the filter view model has been filled.
     */
    private val _openFiltersEvent = SingleLiveEvent<Unit>()
    val openFiltersEvent: LiveData<Unit?> get() = _openFiltersEvent

    private val _openSortingEvent = SingleLiveEvent<SortingPopupInfo>()
    val openSortingEvent: LiveData<SortingPopupInfo?> get() = _openSortingEvent

    /**
     * Shows the filter chips row only when the category supports filters and at least one filter
     * is selected.
     */
    private val _filterVisibility = MutableLiveData<Boolean>()
    val filterVisibility: LiveData<Boolean> get() = _filterVisibility

    private val _sortingControlState = SingleLiveEvent<SortingControlState>()
    val sortingControlState: LiveData<SortingControlState?> get() = _sortingControlState

    private val _filtersSectionState = SingleLiveEvent<FilterSectionState>()
    val filtersSectionState: LiveData<FilterSectionState?> get() = _filtersSectionState

    /**
     * Derived on every read from the selected tab, so it always matches selectedChannelMenuTab.
     */
    val selectedVideoCategory get() = selectedChannelMenuTab.toVideoCategoryType()

    /**
     * Last modality seen. Only a different value from the picker-bar subject triggers a reset and
     * refetch.
     */
    private var activeModality: MipModality = pickerBarDataStore.activeModality

    /**
     * Any access-state emission refetches the current tab.
     */
    private val refreshAccessObserver = Observer<AccessState> { fetchVideos() }

    /**
     * Kotlin runs initializers in declaration order, so the fields above (activeModality,
     * refreshAccessObserver, the LiveData holders) must stay declared before this block that
     * already calls fetchVideos paths. If the access LiveData already holds a value,
     * observeForever delivers it at once and triggers a fetch.
     */
    init {
        subscribeToActiveUser()
        subscribeToHaveAccess()
        setChipsContainerVisibility()
    }

    /**
     * Used to reopen the preview for the last shown program. It passes reshowing so the
     * card-opened event is not tracked twice.
     */
    fun reshowPreview() {
        curJrnyContentData?.let { showPreview(it, reshowing = true) }
    }

    fun setTabAndReload(selectedTab: WorkoutSubnavigationMenu) {
        selectedChannelMenuTab = selectedTab
        reloadContent()
    }

    fun reloadContent() {
        // When the category changes, we need to get the appropriate list of workouts, based on that,
        // populate the relevant workouts UI data
        fetchVideos()
    }

    /**
     * Saves first so that appliedSorting and later fetches see the new choice, then re-sorts the
     * current content without refetching.
     */
    fun updateSorting(sortType: SortType) {
        filterSelectionHolder.saveSorting(selectedChannelMenuTab, sortType)
        updateFiltersAndSortMode(sorting = sortType)
    }

    /**
     * Order matters. The spinner subscription is in place before refreshContent can change the
     * recommendations state, and all start-scoped subscriptions go into compositeDisposable so
     * that onStop removes them.
     */
    fun onStart(baseView: BaseView) {
        subscribeRecommendationsUpdateState()
        configureUserInteractionListener(baseView)
        jrnyContentManager.refreshContent(false)
        subscribeToActiveModality()
    }

    fun onStop() {
        compositeDisposable.clear()
    }

    /**
     * Returns without change when the view has no interaction listener.
     */
    private fun configureUserInteractionListener(baseView: BaseView) {
        val interactionListener = baseView.interactedWith ?: return
        interactionListenerManager.setUpInteractionObservable(interactionListener)
    }

    private fun subscribeRecommendationsUpdateState() {
        jrnyContentManager.getRecommendedStateObservable()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { _spinnerVisibility.value = false }
            .subscribeBy(
                onNext = { recommendationsState ->
                    _spinnerVisibility.value = recommendationsState is RecommendationsState.UpdatingFromServer
                }
            )
            .addTo(compositeDisposable)
    }

    private fun subscribeToActiveModality() {
        // map is used only for its side effect. On a modality change it clears the old content's
        // filters, records the new modality and refetches. Equal values are ignored.
        pickerBarDataStore.activeModalitySubject
            .subscribeOn(Schedulers.io())
            .map {
                if (it != activeModality) {
                    resetAllFilters()
                    activeModality = it
                    fetchVideos()
                }
            }
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun subscribeToActiveUser() {
        // Every emitted user id, including the first, resets filters on the current content and
        // refetches, on an io thread.
        userIdDisposable = sessionStore.activeUserIdSubject
            .subscribeOn(Schedulers.io())
            .map {
                resetAllFilters()
                fetchVideos()
            }
            .subscribe()
    }

    private fun subscribeToHaveAccess() {
        accessManager.accessStateData.observeForever(refreshAccessObserver)
    }

    /**
     * Does nothing before the first fetch, when contentUIData is null.
     */
    private fun resetAllFilters() {
        contentUIData?.resetFiltersAndSorting()
    }

    private fun fetchVideos() {
        // Rebuilds content from scratch. It resolves the tab configuration, resubscribes to
        // content updates, creates a new ContentUIData, applies the saved filters and sorting,
        // posts the resulting state and updates chip visibility. Values are posted, so it may run
        // on any thread.
        val jrnyTabContentConfig = getContentForCategory(selectedVideoCategory)

        // Called on each fetch so that a reloadEverything update, which loops back here, replaces
        // the old subscription rather than stacking a new one.
        watchContentChanges()

        contentUIData = buildContentViewModel(jrnyTabContentConfig)
        contentUIData?.applyFiltersAndSorting(appliedFilters, appliedSorting)
        // postContentReadyState may swap the sorting for one allowed by the current filters and
        // applies it again before posting.
        postContentReadyState(checkNotNull(contentUIData))

        setChipsContainerVisibility()
    }

    private fun buildContentViewModel(tabContent: TabContentConfiguration): ContentUIData =
        ContentUIData(
            tabContent = tabContent,
            workoutsMapper = workoutMapper,
            sortersFactory = jrnyContentSorterFactory
        )

    /**
     * Maps the UI video category to the content manager's category and asks for that tab's
     * configuration.
     */
    private fun getContentForCategory(videoCategory: VideoCategoryType): TabContentConfiguration {
        return jrnyContentManager.getTabContent(JrnyContentCategory.from(videoCategory))
    }

    private fun watchContentChanges() {
        favoritesCompositeDisposable.clear()

        // Each update looks up the changed item without forcing a refresh (false) and patches its
        // card if it is found. A reloadEverything update then also rebuilds the whole tab.
        contentUpdateNotifier.contentUpdateStateObservable
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onNext = { contentUpdateState ->

                    // Refresh items when content changes in JrnyContentManager even if it doesn't affect any of the tabs
                    jrnyContentManager.getContentById(contentUpdateState.id, false)?.let {
                        refreshItem(it)
                    }
                    if (contentUpdateState.reloadEverything) {
                        // This reenters fetchVideos, which clears favoritesCompositeDisposable and
                        // so ends the subscription delivering this very update before it
                        // subscribes again.
                        reloadContent()
                    }
                },
                onError = { Timber.e(it, "getContentUpdateStateObservable error") }
            )
            .addTo(favoritesCompositeDisposable)
    }

    /**
     * When data changes, find the program and send back an UI item with updated data
     * so that the list can be refreshed.
     * Data can be in the filtered list or normal list
     */
    private fun refreshItem(jrnyContentData: JrnyContentData) {
        // Ignored until content exists. The filter state is read now, before the async step, so
        // the payload targets the list that was showing at the time of the call.
        val data = contentUIData ?: return
        val anyFilterActive = appliedFilters.isAnySelected

        // Favorites can gain or lose items, so a position-based patch is not enough. The whole
        // favorites content is rebuilt and posted as unfiltered.
        if (selectedChannelMenuTab == WorkoutSubnavigationMenu.FAVORITES) {
            val tabContent = data.copyWithRefreshedFavorites()
            _contentState.postValue(
                ContentState.Ready(UITabContent(selectedChannelMenuTab, tabContent, false))
            )
            return
        }

        executeAsync {
            if (anyFilterActive) {

                val updateSubcategoryPosition = 0
                //No concept of sub-categories with filters
                val updateItemPositionInSubcategory = data.filteredContent.indexOfFirst {
                    it.jrnyId == jrnyContentData.jrnyId
                }
                val payload = workoutMapper.map(jrnyContentData).createPayload(
                    updateSubcategoryPosition,
                    updateItemPositionInSubcategory
                )
                _filteredItemUpdatedEvent.postValue(payload)
            } else {
                // Both stay -1 if no section holds the item. Otherwise they mark the first section
                // containing it and its index there. For sections [[a,b],[c,d]] and item d, the
                // result is section 1, position 1.
                var subcategoryPosition = -1
                var updateItemPositionInSubcategory = -1

                data.sections.forEachIndexed { index, category ->
                    if (updateItemPositionInSubcategory == -1) {
                        updateItemPositionInSubcategory = category.workouts.indexOfFirst {
                            it.jrnyId == jrnyContentData.jrnyId
                        }
                        if (updateItemPositionInSubcategory != -1) {
                            subcategoryPosition = index
                        }
                    }
                }

                val payload = workoutMapper.map(jrnyContentData).createPayload(
                    subcategoryPosition,
                    updateItemPositionInSubcategory
                )

                _itemUpdatedEvent.postValue(payload)
            }
        }
    }

    /**
     * Resets the saved filters for the current tab off the main thread, then refetches so the
     * content is rebuilt without them.
     */
    fun clearFilters() {
        executeAsync {
            filterSelectionHolder.resetFilter(selectedChannelMenuTab)
            reloadContent()
        }
    }

    /**
     * Runs the action on an io thread. A thrown exception turns into the Completable's error
     * rather than propagating to the caller. The task joins compositeDisposable, so onStop cancels
     * it if it has not run yet.
     */
    private fun executeAsync(action: () -> Unit) {
        Completable.create { emitter: CompletableEmitter ->
            runCatching { action() }
                .onSuccess { emitter.onComplete() }
                .onFailure { emitter.onError(it) }
        }.subscribeOn(Schedulers.io())
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun postContentReadyState(contentUIData: ContentUIData) {
        val appliedFilters = appliedFilters
        // Some sort types are not offered for every filter combination. If the saved sorting is
        // not among the allowed options, Shortest is preferred, otherwise the first option. For
        // example, with options [Longest, Shortest] and saved Newest, Shortest is used. With
        // [Longest, Newest] and saved Popular, Longest is used. With no options, the saved sorting
        // stays. The substitute is not saved to FilterSelectionHolder.
        val existingSortOptions = SortType.sortingOptionsForFilter(
            category = selectedVideoCategory,
            filters = appliedFilters.selectedFilters
        )
        val appropriateSortType = if (existingSortOptions.isNotEmpty() && !existingSortOptions.contains(appliedSorting)) {
            if (SortType.Shortest in existingSortOptions) SortType.Shortest else existingSortOptions.first()
        } else {
            appliedSorting
        }
        contentUIData.applyFiltersAndSorting(appliedFilters, appropriateSortType)
        val tabContentState = UITabContent(
            tab = selectedChannelMenuTab,
            content = contentUIData,
            isFiltered = appliedFilters.isAnySelected
        )

        // Empty content gets a tab-specific message. ETW under the WEIGHTS or WHOLE_BODY modality
        // gets a modality state and also keeps the filters section visible.
        if (tabContentState.isEmpty()) {
            when {
                // Favorites tab
                selectedChannelMenuTab == WorkoutSubnavigationMenu.FAVORITES -> {
                    _contentState.postValue(ContentState.Empty(R.string.no_favorites_yet))
                }
                // Explore the World tab
                (activeModality == MipModality.WEIGHTS || activeModality == MipModality.WHOLE_BODY)
                    && selectedChannelMenuTab == WorkoutSubnavigationMenu.ETW -> {
                    _contentState.postValue(ContentState.EmptyForModality(activeModality))
                    _filtersSectionState.postValue(FilterSectionState.WithFilters(appliedFilters))
                    }
                else -> {
                    _contentState.postValue(ContentState.Empty(R.string.no_content_yet))
                }
            }
        } else {
            _contentState.postValue(ContentState.Ready(tabContentState))
        }
    }

    /**
     * Maps each supported tab to its legacy analytics state and screen. Any other tab value
     * throws.
     */
    fun trackSelectedTabAnalytics() {
        when (selectedChannelMenuTab) {
            WorkoutSubnavigationMenu.ETW -> legacyAnalyticsMgr.trackStateCommon(
                state = LegacyAnalyticsMgr.StateType.ChannelEtw,
                screen = LegacyAnalyticsMgr.Screen.WorkoutsExploreTheWorld
            )

            WorkoutSubnavigationMenu.VIDEOS -> legacyAnalyticsMgr.trackStateCommon(
                state = LegacyAnalyticsMgr.StateType.ChannelLibrary,
                screen = LegacyAnalyticsMgr.Screen.WorkoutsVideos
            )

            WorkoutSubnavigationMenu.FAVORITES -> legacyAnalyticsMgr.trackStateCommon(
                state = LegacyAnalyticsMgr.StateType.ChannelFavorites,
                screen = LegacyAnalyticsMgr.Screen.WorkoutsFavorites
            )

            WorkoutSubnavigationMenu.LEARN -> legacyAnalyticsMgr.trackStateCommon(
                state = LegacyAnalyticsMgr.StateType.ChannelLearn,
                screen = LegacyAnalyticsMgr.Screen.WorkoutsLearn
            )

            else -> throw IllegalStateException("Unexpected tab value $selectedChannelMenuTab")
        }
    }

    /**
     * Releases everything that outlives onStop: the user subscription, both composite containers,
     * pending favorite calls, and the forever observer, which would otherwise keep this instance
     * referenced by the access LiveData.
     */
    override fun onCleared() {
        super.onCleared()

        userIdDisposable?.dispose()
        compositeDisposable.clear()
        favoritesCompositeDisposable.clear()
        favoriteUpdatesDisposable.clear()
        accessManager.accessStateData.removeObserver(refreshAccessObserver)
    }

    /**
     * The filter view model is filled even for categories that do not open the dialog.
     * prepareFiltersParameters returns early for those.
     */
    fun requestFiltersDialog(filterViewModel: JrnyFilterViewModel) {
        prepareFiltersParameters(filterViewModel)
        when (selectedVideoCategory) {
            VideoCategoryType.VIDEOS, VideoCategoryType.ETW -> _openFiltersEvent.postValue(Unit)
            else -> {}
        }
    }

    /**
     * The allowed options come from the filter config just written into the view model. With no
     * allowed options, no popup is requested.
     */
    fun requestSortingPopup(filterViewModel: JrnyFilterViewModel) {
        prepareFiltersParameters(filterViewModel)
        val existingSortOptions = SortType.sortingOptionsForFilter(
            category = selectedVideoCategory,
            filters = filterViewModel.filterConfig?.selectedFilters ?: emptyList()
        )
        if (existingSortOptions.isNotEmpty()) {
            when (selectedVideoCategory) {
                VideoCategoryType.VIDEOS, VideoCategoryType.ETW -> _openSortingEvent.postValue(
                    SortingPopupInfo(
                        appliedSorting,
                        existingSortOptions
                    )
                )

                else -> {}
            }
        }
    }

    /**
     * Only VIDEOS and ETW have a title and take part in filtering. For any other category the
     * method returns without touching the view model, and it also does nothing when no content is
     * loaded.
     */
    private fun prepareFiltersParameters(filterViewModel: JrnyFilterViewModel) {
        val screenTitleId = when (selectedVideoCategory) {
            VideoCategoryType.VIDEOS -> R.string.videos_favorites_section_header
            VideoCategoryType.ETW -> R.string.video_category_header_explore_the_world
            else -> return
        }

        contentUIData?.let {
            setFiltersParameters(
                filterViewModel = filterViewModel,
                content = it.content,
                title = context.getString(screenTitleId),
                container = appliedFilters
            )
        }
    }

    /**
     * A null content list becomes empty. The dialog receives container.copy() rather than the
     * stored container instance.
     */
    private fun setFiltersParameters(
        filterViewModel: JrnyFilterViewModel,
        content: List<JrnyContentData>?,
        title: String,
        container: JrnyFiltersContainer
    ) {
        filterViewModel.contentList = content ?: emptyList()
        filterViewModel.filterTitle = title
        filterViewModel.parentScreen = screenForAnalytics
        filterViewModel.filterConfig = container.copy()
    }

    /**
     * This when has no else branch, so it must list every VideoCategoryType value. A new value
     * needs a branch here.
     */
    private val screenForAnalytics: LegacyAnalyticsMgr.Screen
        get() = when (selectedVideoCategory) {
            VideoCategoryType.VIDEOS -> LegacyAnalyticsMgr.Screen.WorkoutsVideos
            VideoCategoryType.ETW -> LegacyAnalyticsMgr.Screen.WorkoutsExploreTheWorld
            VideoCategoryType.FAVORITES -> LegacyAnalyticsMgr.Screen.WorkoutsFavorites
            VideoCategoryType.LEARN -> LegacyAnalyticsMgr.Screen.WorkoutsLearn
        }

    /**
     * Read live from FilterSelectionHolder for the current tab on each access, never cached here.
     */
    private val appliedFilters: JrnyFiltersContainer
        get() = filterSelectionHolder.getFiltersForTab(selectedChannelMenuTab)

    private val appliedSorting: SortType
        get() = filterSelectionHolder.getSortingForTab(selectedChannelMenuTab)

    /**
     * Records the program first so reshowPreview can reopen it later.
     */
    fun showPreview(contentData: JrnyContentData, reshowing: Boolean = false) {
        curJrnyContentData = contentData
        handleShowSbcPreview(contentData.jrnyId, getProgramsListForPreview(), reshowing)
    }


    /**
     *  Get the list to show in the preview.  Uses the filtered list
     *  if there are filters applied.
     */
    private fun getProgramsListForPreview(): List<JrnyContentData>? {
        // The preview list must match what the user sees. It is the filtered cards' underlying
        // data when any filter is active, otherwise the full content. It is null before the first
        // fetch.
        val anyFilterActive = appliedFilters.isAnySelected
        return if (anyFilterActive) {
            contentUIData?.filteredContent?.map { uiWorkoutCard -> uiWorkoutCard.jrnyContentData }
        } else {
            contentUIData?.content
        }
    }

    /**
     * Receives a program ID and a list of programs (which may be filtered), which contain the selected
     * program to show in the preview.   Includes setting up scrolling to the selected item in the preview.
     */
    private fun handleShowSbcPreview(jrnyId: String?, programs: List<JrnyContentData>?, reshowing: Boolean) {
        if (jrnyId == null) {
            Timber.w("Error: jrnyId is null")
            return
        }

        if (programs == null) {
            Timber.w("Error: ProgramList is null")
            return
        }

        // indexOfFirst gives -1 when the program is not in the list, for example when it is
        // excluded by the current filters. In that case no preview is posted.
        val programIndex = programs.indexOfFirst { it.jrnyId == jrnyId }
        if (programIndex < 0 || programIndex >= programs.size) {
            Timber.w("Error: Could not find matching jrnyId to show the Preview")
            return
        }

        val currentItemContent = programs[programIndex]
        // The card-tapped action is tracked on every show, including reshows. Card opened is
        // tracked only on the first show.
        trackActionCardTapped(currentItemContent)

        // The modal receives ids plus the start index, so it can page through the same list
        // beginning at the tapped program.
        val programsForPreview = JrnyContentData.convertToIdList(programs)

        _previewModalEvent.postValue(
            PreviewModalInfo.VideoModal(
                index = programIndex,
                programsIds = programsForPreview,
                screen = screenForAnalytics
            )
        )

        if (!reshowing) {
            trackCardOpened(currentItemContent)
        }
    }

    private fun trackCardOpened(currentItemContent: JrnyContentData) {
        val jrnyDetail = currentItemContent
        // The product category comes from the picker bar's current modality at the time of the
        // call, not from the activeModality field cached here.
        jrnyEventTracker.trackEvent(
            CardInteraction.CardOpened(
                workoutName = jrnyDetail.title,
                workoutProductCategoryName = pickerBarDataStore.activeModality.name,
                contentTypeName = jrnyDetail.contentType.name,
                workoutContent = jrnyDetail.toWorkoutContent(),
                tab = JrnyAnalyticsConstant.SelectedTab.from(screenForAnalytics),
                itemCategory = getItemDisplayCategory(currentItemContent),
                recommendationCategoryId = null,
                shouldTrackItemPosition = true
            )
        )
    }

    /**
     * With filters active, the category is the filter titles joined with ", " and the ids of all
     * filtered cards. Otherwise it is the first non-empty section that contains the item, or
     * Undefined when the item is null or not in any section.
     */
    override fun getItemDisplayCategory(item: JrnyContentData?): ItemDisplayCategory {
        if (appliedFilters.isAnySelected) {
            val filters = appliedFilters.selectedFiltersTitles.joinToString()
            val filteredContentIds = contentUIData?.filteredContent?.map { it.jrnyId } ?: emptyList()
            return ItemDisplayCategory.Filtered(
                categoryName = filters,
                itemIds = filteredContentIds,
                columns = getCardColumns(context)
            )
        }

        val (index, category) = getChannelCategory(item) ?: return ItemDisplayCategory.Undefined
        return ItemDisplayCategory.Categorized(
            categoryName = category.sectionLabel,
            categoryRowIndex = index,
            itemsIds = category.workouts.map { it.jrnyId }
        )
    }


    private fun getChannelCategory(selectedCard: JrnyContentData?): Pair<Int, WorkoutsSection>? =
        selectedCard?.let { findItemCategory(it) }

    /**
     * Channel videos and favorites have "sections" where a program can be
     * in the "All Videos" section and other sections as well.
     * In that scenario, we want to send the section as the actionCategory and the
     * programList related to that section, not the entire all videos list.
     *
     * @return pair of the section's index among the non-empty sections and the section itself
     */
    private fun findItemCategory(item: JrnyContentData): Pair<Int, WorkoutsSection>? {
        // The row index counts only non-empty sections, matching the rows shown. For sections
        // [Featured(empty), New[x], All[x,y]] and item y, the non-empty list is [New, All], giving
        // index 1 and section All. Item x matches New first.
        val section = contentUIData?.sections
            ?.filter { it.workouts.isNotEmpty() }
            ?.find { it.workouts.any { sectionItem -> sectionItem.jrnyId == item.jrnyId } }

        return section?.let {
            contentUIData?.sections
                ?.filter { it.workouts.isNotEmpty() }
                ?.run { indexOf(section) to section }
        }
    }

    private fun trackActionCardTapped(jrnyContentData: JrnyContentData) {
        legacyAnalyticsMgr.trackActionCardTapped(LegacyAnalyticsMgr.Screen.Channel, jrnyContentData)
    }

    /**
     * Saves before applying so appliedFilters, chips and later fetches see the new selection.
     */
    fun updateFilters(filters: JrnyFiltersContainer) {
        filterSelectionHolder.saveFilter(selectedChannelMenuTab, filters)
        updateFiltersAndSortMode(filters = filters)
    }

    /**
     * Defaults read the saved values at call time. Only the argument passed in differs from what
     * is stored, and the other value comes from FilterSelectionHolder. It is a no-op before the
     * first fetch.
     */
    private fun updateFiltersAndSortMode(filters: JrnyFiltersContainer = appliedFilters, sorting: SortType = appliedSorting) {
        val data = contentUIData ?: return

        executeAsync {
            data.applyFiltersAndSorting(filters, sorting)
            _contentState.postValue(
                ContentState.Ready(UITabContent(selectedChannelMenuTab, data, filters.isAnySelected))
            )
        }
    }

    /**
     * Call to have the content manager set/unset the "favorited" state
     * in its cache, then update the server.
     * @param contentId Item whose favorite state is changing
     */
    fun toggledFavoriteStatus(contentId: String?, contentData: JrnyContentData?, isFavorited: Boolean) = contentId?.let {
        favoritesManager.updateFavorited(contentId, isFavorited)

        val apiObservable = if (isFavorited) apiWrapper.addFavorite(it) else apiWrapper.removeFavorite(it)
        apiObservable
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onError = {
                    favoritesManager.updateFavorited(contentId, !isFavorited)
                    Timber.e(it, "Favorite Status: ERROR $contentId")
                },
                onComplete = {
                    // We changed the favorites on the server, so clear the
                    // content caches
                    apiWrapper.clearContentCaches()
                    favoritesManager.updateFavorited(contentId, isFavorited) // i.e., allow update from server
                    Timber.v("Favorite Status: ${if (isFavorited) "ON" else "OFF"} $contentId")
                }
            )
            .addTo(favoriteUpdatesDisposable)

        // Tracked right away, whatever the server result turns out to be.
        contentData?.let {
            trackActionFavorite(it, isFavorited)
        }
    }

    private fun trackActionFavorite(contentData: JrnyContentData, favorited: Boolean) {
        val screenAnalytic = screenForAnalytics
        legacyAnalyticsMgr.trackActionFavorite(
            content = contentData,
            isFavorited = favorited,
            screen = screenAnalytic
        )
    }

    /**
     * No event is sent when no filter titles are selected.
     */
    fun trackActionFiltered(filterConfig: JrnyFiltersContainer) {
        val selectedFilters = filterConfig.selectedFiltersTitles
        if (!selectedFilters.isNullOrEmpty()) {
            legacyAnalyticsMgr.trackActionFiltered(screenForAnalytics, selectedFilters)
        }
    }

    private fun setChipsContainerVisibility() =
        _filterVisibility.postValue(isVisibleModalFilterSection() && appliedFilters.isAnySelected)

    private fun isVisibleModalFilterSection(): Boolean = isSelectedCategoryHasFilters()

    /**
     * Only VIDEOS and ETW support filters and sorting. Chips, the filter dialog, the sorting popup
     * and the sorting label all depend on this check.
     */
    fun isSelectedCategoryHasFilters(): Boolean = when (selectedVideoCategory) {
        VideoCategoryType.VIDEOS, VideoCategoryType.ETW -> true
        else -> false
    }

    /**
     * Other categories get empty text, which clears any previous sorting label.
     */
    private fun refreshSortingControl() {
        val state = when (selectedVideoCategory) {
            VideoCategoryType.VIDEOS, VideoCategoryType.ETW -> {
                val sortTypeText = context.getString(appliedSorting.title)
                SortingControlState(context.getString(R.string.ui_sorted_by, sortTypeText))
            }
            else -> SortingControlState("")
        }
        _sortingControlState.postValue(state)
    }

    /**
     * Posts Empty before the first fetch or for categories without filters. Otherwise it posts the
     * saved filters and refreshes the sorting label.
     */
    fun refreshFiltersSection() {
        when {
            contentUIData == null -> {
                _filtersSectionState.postValue(FilterSectionState.Empty)
            }
            isSelectedCategoryHasFilters() -> {
                _filtersSectionState.postValue(FilterSectionState.WithFilters(appliedFilters))
                refreshSortingControl()
            }
            else -> {
                _filtersSectionState.postValue(FilterSectionState.Empty)
            }
        }
    }

    fun isAnyProgramAvailable(): Boolean {
        // True when the loaded content has at least one section. Sections are counted even if they
        // hold no workouts. False before the first fetch.
        return !contentUIData?.sections.isNullOrEmpty()
    }

    /**
     * The card listener's tap path opens the preview for the card's underlying program.
     */
    override fun selectCard(item: UiWorkoutCard) {
        showPreview(item.jrnyContentData)
    }
}
