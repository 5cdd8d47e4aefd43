/*
 * Backs the programs tab of the workouts screen. It turns the active modality and user id from Rx
 * subjects into LiveData and reacts to them: a modality change reloads the tab, and a user change
 * clears the tab's filters. It loads the tab content into tabContent and rebuilds workoutsSections
 * from it on a background thread, one job at a time. It then posts the view state, the content
 * style (filtered or sectioned), preview events and per-card update payloads for the UI. Filter
 * and sort choices are stored per tab in FilterSelectionHolder, keyed by selectedChannelMenuTab,
 * so every filtered read depends on that field.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.quamelia.evritix.adapter.workouts.Payload
import com.quamelia.evritix.adapter.workouts.UiWorkoutCard
import com.quamelia.evritix.adapter.workouts.WorkoutCardListener
import com.quamelia.evritix.analytics.util.from
import com.quamelia.evritix.analytics.util.getCardColumns
import com.quamelia.evritix.analytics.util.toWorkoutContent
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.WorkoutsSection
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.data.mapper.UiWorkoutMapper
import com.quamelia.evritix.data.sort.JrnyContentSorterFactory
import com.quamelia.evritix.managers.FilterSelectionHolder
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.content.common.JrnyContentCategory
import com.quamelia.evritix.managers.content.data.TabContentConfiguration
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaState
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier
import com.quamelia.evritix.managers.content.sub.FavoritesManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.user.AccessState
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils
import com.quamelia.evritix.ui.filter.jrny.JrnyFiltersContainer
import com.quamelia.evritix.ui.presenter.FavoritesContract
import com.quamelia.evritix.ui.sort.SortType
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.components.FavoriteButtonAnimationView
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.errors.GenericErrorUtil
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.util.ConcurrentModificationException
import javax.inject.Inject
import jrny.analytics.CardInteraction
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.model.ItemDisplayCategory
import jrny.analytics.tracker.JrnyEventTracker
import timber.log.Timber

/**
 * Members of AllowedToProceedUtils and GenericErrorUtil are forwarded to the injected instances
 * through Kotlin class delegation, so the ViewModel exposes them without wrapping each one.
 */
class ProgramsTabViewModel @Inject constructor(
    private val context: Context,
    private val jrnyContentManager: JrnyContentManager,
    override val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    override val apiWrapper: ApiWrapper,
    private val sessionStore: SessionStore,
    private val accessManager: AccessManager,
    private val pickerBarDataStore: PickerBarDataStore,
    private val ifaStore: IfaStore,
    private val workoutMapper: UiWorkoutMapper,
    private val jrnyContentSorterFactory: JrnyContentSorterFactory,
    private val jrnyEventTracker: JrnyEventTracker,
    override val contentUpdateNotifier: ContentUpdateNotifier,
    private val allowedToProceedUtils: AllowedToProceedUtils,
    private val filterSelectionHolder: FilterSelectionHolder,
    private val genericErrorUtil: GenericErrorUtil,
    private val machineConnectionWrapper: MachineConnectionWrapper
) : ViewModel(),
    FavoritesContract.Presenter,
    FavoriteButtonAnimationView.Delegate,
    ReshowPreviewListener,
    WorkoutCardListener<UiWorkoutCard>,
    AllowedToProceedUtils by allowedToProceedUtils,
    GenericErrorUtil by genericErrorUtil {

    /**
     * The ViewModel can only be built when the content manager also implements FavoritesManager;
     * otherwise this cast throws ClassCastException during construction.
     */
    override val favoritesManager: FavoritesManager = jrnyContentManager as FavoritesManager

    /**
     * FILTERED is posted whenever any filter is selected for the current tab, and DEFAULT
     * otherwise; refreshItem uses it to decide which list gets the update payload.
     */
    enum class ContentStyle {
        DEFAULT,
        FILTERED
    }

    enum class ProgramsTabErrorType {
        ALERT_NOT_CONNECTED
    }

    /**
     * loadContent posts these states: first Loading, then Content, or one of the two no-content
     * states when the tab has nothing to show.
     */
    enum class ProgramsTabViewState {
        Content,
        Loading,
        NoContentAvailable,
        NoContentError
    }

    /**
     * Set by loadContent, and set to null when reading the tab content hits a
     * ConcurrentModificationException; every content getter below treats null as empty.
     */
    var tabContent: TabContentConfiguration? = null
    private val compositeDisposable = CompositeDisposable()
    private val _viewState = MutableLiveData<ProgramsTabViewState>()
    val viewState: LiveData<ProgramsTabViewState> = _viewState
    val isLoading: LiveData<Boolean> = viewState.map { it == ProgramsTabViewState.Loading }
    val isGuestMode: Boolean get() = sessionStore.isGuestSession

    private val _error = MutableLiveData<Event<ProgramsTabErrorType>>()
    val error: LiveData<Event<ProgramsTabErrorType>> = _error

    override var favoriteHostingView: FavoritesContract.View? = null

    override var favoritesCompositeDisposable: CompositeDisposable = CompositeDisposable()

    override var jrnyContentDataForReshow: JrnyContentData? = null

    /**
     * The Int is the position of the chosen item inside the list that is sent with it, so the
     * preview can page through that list.
     */
    private val _showPreview = MutableLiveData<Event<Pair<Int, List<JrnyContentData>>>>()
    val showPreview: LiveData<Event<Pair<Int, List<JrnyContentData>>>> = _showPreview

    /**
     * Carries updates for the sectioned list; the filtered list gets its own event below, and
     * refreshItem posts to only one of the two.
     */
    private val _itemUpdatedEvent = SingleLiveEvent<Payload<UiWorkoutCard>>()
    val itemUpdatedEvent: LiveData<Payload<UiWorkoutCard>?> = _itemUpdatedEvent

    private val _filteredItemUpdatedEvent = SingleLiveEvent<Payload<UiWorkoutCard>>()
    val filteredItemUpdatedEvent: LiveData<Payload<UiWorkoutCard>?> = _filteredItemUpdatedEvent

    /**
     * Written inside executeAsync on an io thread and read from other threads, so it is replaced
     * with a whole new list rather than changed in place.
     */
    @Volatile
    var workoutsSections = emptyList<WorkoutsSection>()
        private set

    private val _contentStyle = MutableLiveData<ContentStyle>()
    val contentStyle: LiveData<ContentStyle> = _contentStyle

    private val _activeModality = MutableLiveData<MipModality>()
    val activeModality: LiveData<MipModality>
        get() = _activeModality

    private val _activeUserId = MutableLiveData<String>()
    val activeUserId: LiveData<String>
        get() = _activeUserId

    /**
     * Key used for every filter and sorting read or write in FilterSelectionHolder.
     */
    var selectedChannelMenuTab = WorkoutSubnavigationMenu.PROGRAMS

    /**
     * An IFA state change re-sorts and re-maps the current content without posting Loading, unlike
     * a modality change.
     */
    private val refreshSortingByIFAObserver = Observer<IfaState> {
        refreshContent()
    }

    private val refreshSortingByAccessObserver = Observer<AccessState> {
        refreshContent()
    }

    /**
     * Each modality posted to activeModality triggers a full reload of the tab.
     */
    private val modalityObserver = Observer<MipModality> {
        loadContent(it)
    }

    private val activeUserIdObserver = Observer<String> {
        clearFilters()
    }

    /**
     * The Rx subscriptions are set up before the LiveData observers are added. observeForever must
     * be called on the main thread, so the ViewModel has to be created there.
     */
    init {
        subscribeToActiveModality()
        subscribeToActiveUserId()
        activeModality.observeForever(modalityObserver)
        activeUserId.observeForever(activeUserIdObserver)
        ifaStore.ifaState.observeForever(refreshSortingByIFAObserver)
        accessManager.accessStateData.observeForever(refreshSortingByAccessObserver)
        watchContentChanges()
    }

    /**
     * Observers added with observeForever have no lifecycle owner, so they must be removed here by
     * hand. Clearing compositeDisposable also disposes the Rx subscriptions and any pending
     * executeAsync work.
     */
    override fun onCleared() {
        favoritesCompositeDisposable.clear()
        compositeDisposable.clear()
        ifaStore.ifaState.removeObserver(refreshSortingByIFAObserver)
        accessManager.accessStateData.removeObserver(refreshSortingByAccessObserver)
        activeModality.removeObserver(modalityObserver)
        activeUserId.removeObserver(activeUserIdObserver)
        super.onCleared()
    }

    private fun refreshContent() {
        handleNewContent()
    }

    fun getAppliedFilters() = filterSelectionHolder.getFiltersForTab(selectedChannelMenuTab)
    fun getAppliedSorting() = filterSelectionHolder.getSortingForTab(selectedChannelMenuTab)
    fun updateFilters(filters: JrnyFiltersContainer) { filterSelectionHolder.saveFilter(selectedChannelMenuTab, filters) }
    fun updateSorting(sortType: SortType) {
        filterSelectionHolder.saveSorting(selectedChannelMenuTab, sortType)
        updateContentStyle()
    }

    /**
     * Load content in view.
     */
    private fun loadContent(modality: MipModality) {
        // postValue is used because this can run off the main thread; Loading stays posted until
        // one of the branches below replaces it.
        _viewState.postValue(ProgramsTabViewState.Loading)

        try {
            // Only ConcurrentModificationException is caught here; any other exception from
            // getTabContent escapes loadContent.
            tabContent = jrnyContentManager.getTabContent(JrnyContentCategory.PROGRAMS)
        } catch (e: ConcurrentModificationException) {
            tabContent = null
            Timber.e(e, "Trying to load content in Programs Tab!")
        }

        val selectedTabContent = tabContent?.getContent()
        // Null and empty content are handled alike. For example, empty content under WEIGHTS gives
        // NoContentAvailable, while the same under any other modality gives NoContentError.
        if (selectedTabContent.isNullOrEmpty()) {
            with(modality) {
                if (this == MipModality.WEIGHTS || this == MipModality.WHOLE_BODY) {
                    _viewState.postValue(ProgramsTabViewState.NoContentAvailable)
                } else {
                    _viewState.postValue(ProgramsTabViewState.NoContentError)
                }
            }
        } else {
            // Content is posted only after the sections are rebuilt; if both attempts in
            // executeAsync fail, the callback never runs and the state stays Loading.
            handleNewContent {
                _viewState.postValue(ProgramsTabViewState.Content)
            }
        }
    }

    /**
     * Also run for every new active user id, so filters never carry over between users.
     */
    fun clearFilters() {
        filterSelectionHolder.resetFilter(selectedChannelMenuTab)
        updateContentStyle()
    }

    /**
     * The index is searched by jrnyId in the same list the preview receives. For example, a
     * filtered list [A, B, C] and item B give the pair (1, that list). When reshowing, the
     * analytics calls are skipped so a reopened card is not counted twice.
     */
    fun showPreview(contentData: JrnyContentData, reshowing: Boolean = false) {
        val contentList = getProgramsListForPreview()
        val index = contentList.indexOfFirst { it.jrnyId == contentData.jrnyId }

        if (index < 0) {
            Timber.w("Error: Could not find matching jrnyId to show the Preview")
        } else {
            _showPreview.sendEvent(Pair(index, contentList))
            if (!reshowing) {
                trackWorkoutSelect(contentData)
                trackCardOpened(contentData)
            }
        }
    }

    override fun reshowPreview() {
        // Does nothing when no content is stored for reshowing.
        jrnyContentDataForReshow?.let { showPreview(it, true) }
    }

    /**
     * Matches the list the user sees: the filtered and sorted list when any filter is selected,
     * else all tab content.
     */
    private fun getProgramsListForPreview(): List<JrnyContentData> =
        if (getAppliedFilters().isAnySelected) getFilteredContent() else tabContent?.getContent() ?: emptyList()

    private fun trackCardOpened(currentItemContent: JrnyContentData) {
        // The category reflects the filter state at the moment the card is opened.
        val itemDisplayCategory = findItemCategory(currentItemContent)
        val selectedItem = currentItemContent.title
        val selectedModality = pickerBarDataStore.activeModality.name
        val contentType = currentItemContent.contentType.name
        val workoutContent = currentItemContent.toWorkoutContent()
        val screenTab = JrnyAnalyticsConstant.SelectedTab.from(LegacyAnalyticsMgr.Screen.WorkoutsPrograms)

        jrnyEventTracker.trackEvent(
            CardInteraction.CardOpened(
                selectedItem,
                selectedModality,
                contentType,
                workoutContent,
                screenTab,
                itemDisplayCategory,
                null,
                true
            )
        )
    }

    private fun subscribeToActiveModality() {
        // Each emitted modality is posted into _activeModality, where modalityObserver picks it up
        // and reloads the content; the subscription ends when compositeDisposable is cleared.
        pickerBarDataStore.activeModalitySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { _activeModality.postValueIfChanged(it) }
            .subscribe()
            .addTo(compositeDisposable)
    }

    private fun subscribeToActiveUserId() {
        // Feeds _activeUserId, which activeUserIdObserver watches to clear filters.
        sessionStore.activeUserIdSubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { _activeUserId.postValueIfChanged(it) }
            .subscribe()
            .addTo(compositeDisposable)
    }

    /**
     * Refreshing the rows, rebuilding the sections and posting the style happen under the
     * executeAsync lock, so they never interleave with refreshItem's section lookup.
     */
    private fun handleNewContent(onContentReady: () -> Unit = {}) {
        executeAsync(onContentReady) {
            tabContent?.refreshRows()
            workoutsSections = mapContentToSections()
            updateContentStyle()
        }
    }

    /**
     * Filters first and then sorts the result with a sorter built for the tab's current sort type.
     */
    private fun getFilteredContent(): List<JrnyContentData> =
        jrnyContentSorterFactory.createFilteredContentSorter(getAppliedSorting())
            .sort(
                getAppliedFilters().filterData(tabContent?.getContent() ?: emptyList())
            )

    /**
     * Recomputes the filter and the sort on every call; nothing is cached.
     */
    fun getFilteredUiContent(): List<UiWorkoutCard> =
        getFilteredContent().map { workoutMapper.map(it) }

    /**
     * Uses postValue, so callers on any thread may call it, and observers see the change on the
     * main thread later.
     */
    fun updateContentStyle() {
        _contentStyle.postValue(if (getAppliedFilters().isAnySelected) ContentStyle.FILTERED else ContentStyle.DEFAULT)
    }

    override fun toggledFavoriteStatus(contentId: String, contentData: JrnyContentData, isFavorited: Boolean) {
        // Forwards to the two-argument overload, then records the favorite action for the programs
        // screen.
        toggledFavoriteStatus(contentId, isFavorited)
        trackActionFavorite(contentData, isFavorited, LegacyAnalyticsMgr.Screen.WorkoutsPrograms)
    }

    private fun trackWorkoutSelect(contentData: JrnyContentData) {
        legacyAnalyticsMgr.trackActionWorkoutSelect(LegacyAnalyticsMgr.Screen.WorkoutsPrograms, contentData)
    }

    fun trackOnCreate() {
        legacyAnalyticsMgr.trackStateCommon(LegacyAnalyticsMgr.StateType.WorkoutsPrograms, LegacyAnalyticsMgr.Screen.WorkoutsPrograms)
    }

    override fun refreshContentData() {
        super.refreshContentData()
        // Does nothing if no modality has been posted yet.
        activeModality.value?.run(::loadContent)
    }

    override fun refreshItem(id: String?) {
        // A null id returns at once, and an id unknown to the content manager does nothing.
        jrnyContentManager.getContentById(id ?: return, false)?.let { itemContent ->
            executeAsync(action = {
                when (_contentStyle.value) {
                    ContentStyle.FILTERED -> {
                        // Filtered cards are reported with section 0 and their index in the
                        // freshly filtered list, which is -1 if the item no longer passes the
                        // filters.
                        var indexOfItem = getFilteredUiContent().indexOfFirst { it.jrnyId == itemContent.jrnyId }
                        val payload = workoutMapper.map(itemContent).createPayload(0, indexOfItem)
                        _filteredItemUpdatedEvent.postValue(payload)
                    }
                    else -> {
                        var sectionPosition = -1
                        var positionInSection = -1

                        // The position is looked up before workoutsSections is rebuilt, so it
                        // refers to the list the adapter is showing. For example, sections [[A,
                        // B], [C]] and item C give section 1, position 0; if the item is not
                        // found, both stay -1.
                        for ((index, section) in workoutsSections.withIndex()) {
                            positionInSection = section.workouts.indexOfFirst { it.jrnyId == itemContent.jrnyId }
                            if (positionInSection != -1) {
                                sectionPosition = index
                                break
                            }
                        }

                        workoutsSections = mapContentToSections()
                        val payload = workoutMapper.map(itemContent).createPayload(sectionPosition, positionInSection)
                        _itemUpdatedEvent.postValue(payload)
                    }
                }
            })
        }
    }

    /**
     * Runs the action on the io scheduler and calls onSuccess on the main thread. Actions run one
     * at a time. onSuccess runs when either attempt succeeds. A failed action is run a second
     * time, and if that also fails the error is logged.
     */
    private fun executeAsync(onSuccess: () -> Unit = {}, action: () -> Unit) {
        Completable.create { emitter ->
            synchronized(this@ProgramsTabViewModel) {
                // A retry starts from whatever state the first attempt left, since nothing it
                // changed is rolled back.
                runCatching(action)
                    .recoverCatching { action() }
                    .onSuccess { emitter.onComplete() }
                    .onFailure { emitter.tryOnError(it) }
            }
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(onComplete = onSuccess)
            .addTo(compositeDisposable)
    }

    /**
     * Builds one section per map entry, in the map's iteration order, labelled with the entry's
     * key; a null tabContent gives an empty list.
     */
    private fun mapContentToSections(): List<WorkoutsSection> {
        val contentMap = tabContent?.getContentMap().orEmpty()
        return contentMap.entries.map { entry ->
            WorkoutsSection(
                sectionLabel = entry.key,
                workouts = entry.value.map { workoutMapper.map(it) }
            )
        }
    }

    fun findItemCategory(item: JrnyContentData?): ItemDisplayCategory {
        // With filters, the category is the joined filter titles plus the ids of the filtered
        // cards in display order.
        return if (getAppliedFilters().isAnySelected) {
            ItemDisplayCategory.Filtered(
                categoryName = getAppliedFilters().selectedFiltersTitles.joinToString(),
                itemIds = getFilteredUiContent().map { it.jrnyId },
                columns = getCardColumns(context)
            )
        } else {
            val contentMap = tabContent?.getContentMap().orEmpty()
            // This search is repeated below for the row index. An item found in no row gives the
            // name "", row index -1 (the index of null) and an empty id list.
            val categoryTitle = contentMap.entries.find { item in it.value }?.key

            ItemDisplayCategory.Categorized(
                categoryName = categoryTitle ?: "",
                categoryRowIndex = contentMap.entries.indexOf(contentMap.entries.find { item in it.value }),
                itemsIds = contentMap.entries.find { categoryTitle == it.key }?.value.orEmpty().map { it.jrnyId }
            )
        }
    }

    /**
     * A null tabContent counts as empty.
     */
    val isEmptyContent: Boolean
        get() {
            val content = tabContent?.getContent()
            return content?.isEmpty() ?: true
        }

    fun getAllContent() = tabContent?.getContent() ?: emptyList()

    override fun selectCard(item: UiWorkoutCard) {
        showPreview(item.jrnyContentData)
    }

    override val supportsExternalLinks: Boolean
        get() = machineConnectionWrapper.connectedMachine?.capabilities?.supportsExternalLinks ?: true

    val isWiredConnection: Boolean get() = machineConnectionWrapper.isWiredConnection()
}
