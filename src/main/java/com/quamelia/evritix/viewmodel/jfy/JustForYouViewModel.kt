/*
 * Drives the recommendations screen by subscribing to the content manager's recommendations state
 * stream and turning each state into loading flags, a UI state and the full list of per-time-range
 * recommendations. The full list is narrowed to the time range chosen in the filters storage,
 * mapped into UI cards, and used to switch the UI state between a content list and an
 * empty-for-this-time state. Content-update notifications copy the favorited flag into matching
 * items in place and repost the list, so every derived LiveData recomputes. User actions such as
 * selecting a card, reopening a preview, starting a workout or picking a time either emit one-shot
 * navigation events or delegate to the start-workout helpers. The stream subscription and the
 * session listener are released in onCleared.
 */
package com.quamelia.evritix.viewmodel.jfy

import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.adapter.workouts.recommendations.RecommendationsListener
import com.quamelia.evritix.adapter.workouts.recommendations.UiRecommendationCard
import com.quamelia.evritix.analytics.util.from
import com.quamelia.evritix.analytics.util.toWorkoutContent
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.RecommendationSet
import com.quamelia.evritix.data.SupportErrorData
import com.quamelia.evritix.data.TimeRangeRecommendations
import com.quamelia.evritix.data.mapper.UiWorkoutMapper
import com.quamelia.evritix.exception.NoNetworkException
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.ScreenDimmingManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsState
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier
import com.quamelia.evritix.managers.content.sub.FavoritesManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.music.MusicManager
import com.quamelia.evritix.managers.settings.TooltipSettingAdapter
import com.quamelia.evritix.service.user.SessionDataChangedListenerAdapter
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.activeworkout.utils.AllowedToProceedUtils
import com.quamelia.evritix.ui.activeworkout.utils.ShowWarningsListener
import com.quamelia.evritix.ui.activeworkout.utils.StartWorkoutUtils
import com.quamelia.evritix.ui.presenter.FavoritesContract
import com.quamelia.evritix.ui.view.ReshowPreviewListener
import com.quamelia.evritix.ui.view.modal.BaseModalFragment
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.UniqueLiveData
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.getOrNull
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.viewmodel.jfy.common.ContentFilterChangedListener
import com.quamelia.evritix.viewmodel.jfy.common.JfyNavigationEvents
import com.quamelia.evritix.viewmodel.jfy.common.JfyUiState
import com.quamelia.evritix.viewmodel.jfy.storage.JustForYouFiltersStorage
import com.quamelia.evritix.viewmodel.jfy.storage.JustForYouFiltersStorageMutable
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.inject.Inject
import jrny.analytics.CardInteraction
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.model.ItemDisplayCategory
import jrny.analytics.tracker.JrnyEventTracker
import timber.log.Timber

class JustForYouViewModel @Inject constructor(
    private val context: Context,
    override val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    override val apiWrapper: ApiWrapper,
    override val contentUpdateNotifier: ContentUpdateNotifier,
    private val jrnyContentManager: JrnyContentManager,
    private val sessionStore: SessionStore,
    private val musicManager: MusicManager,
    private val jrnyEventTracker: JrnyEventTracker,
    private val startWorkoutUtils: StartWorkoutUtils,
    private val allowedToProceedUtils: AllowedToProceedUtils,
    private val pickerBarDataStore: PickerBarDataStore,
    private val settingsManager: SettingsManager,
    val genericErrorUtil: GenericErrorUtil,
    private val filtersStorage: JustForYouFiltersStorageMutable,
    private val uiWorkoutMapper: UiWorkoutMapper,
    private val screenDimmingManager: ScreenDimmingManager,
    private val tooltipSettingAdapter: TooltipSettingAdapter,
    private val connectionManager: MachineConnectionWrapper
) : ViewModel(),
    FavoritesContract.Presenter,
    RecommendationsListener,
    ContentFilterChangedListener,
    ReshowPreviewListener,
    ShowWarningsListener,
    StartWorkoutUtils by startWorkoutUtils,
    JustForYouFiltersStorage by filtersStorage {
    /**
     * Holds the recommendations stream subscription so that onCleared can dispose of it.
     */
    private val compositeDisposable = CompositeDisposable()

    override var favoriteHostingView: FavoritesContract.View? = null
    override var favoritesCompositeDisposable = CompositeDisposable()
    /**
     * The content manager is cast to FavoritesManager, so construction throws ClassCastException
     * if the injected manager does not implement it.
     */
    override val favoritesManager = jrnyContentManager as FavoritesManager

    /**
     * Set by showPreview and read by reshowPreview, so that the same workout's preview can be
     * reopened later.
     */
    override var jrnyContentDataForReshow: JrnyContentData? = null

    private val _recommendationsLoading = MutableLiveData(false)
    private val _fitonEulaTermsLoading = MutableLiveData(false)

    val isScreenDimOn = screenDimmingManager.isScreenDimOn

    /**
     * Shows loading while either flag is true, and treats a null flag as false.
     */
    val isLoading = CombineLiveData(
        _recommendationsLoading, _fitonEulaTermsLoading
    ) { recommendationsHandling, eulaHandling ->
        recommendationsHandling == true || eulaHandling == true
    }

    /**
     * Holds one entry per time range, and its positions line up with the index of the selected
     * time in filtersStorage.
     */
    private val _allRecommendations= MutableLiveData<List<TimeRangeRecommendations>>()


    /**
     * For example, with three time ranges and a selected index of 1, this yields the second
     * range's sets. Whenever getOrNull yields null, the result is an empty list instead of null.
     */
    private val filteredRecommendations: LiveData<List<RecommendationSet>> = CombineLiveData(
        filtersStorage.selectedTime,
        _allRecommendations
    ) { selectedTimeRange, allRecommendations->
        allRecommendations
            ?.getOrNull(selectedTimeRange?.index)
            ?.recommendations
            ?: emptyList()
    }

    val recommendationsList: CombineLiveData<List<RecommendationSet>, Boolean, List<UiRecommendationCard>> =
        CombineLiveData(filteredRecommendations, tooltipSettingAdapter.hasTooltip)
        { filtered, hasTooltip ->
            val recommendations = filtered ?: emptyList()
            // Because all() is true on an empty list, an empty or all-blank set of titles marks
            // every card as having no description.
            val isAllTitlesEmpty = recommendations.all { it.description.isBlank() }
            // The hint is shown only when the first set has a non-empty description and the
            // tooltip setting is true.
            val showHint = !recommendations.firstOrNull()?.description.isNullOrEmpty() && hasTooltip == true
            // Each set produces at most one card, built from its first content. Sets without
            // content are dropped, but index stays the set's position, so card indices can skip
            // numbers. For example, sets A("Morning") and B("") with the tooltip on give A
            // hasTooltip true and noDescription false.
            recommendations.mapIndexedNotNull { index, categoryModel ->
                val data = categoryModel.contents.firstOrNull()
                data?.let {
                    uiWorkoutMapper.map(
                        input = data,
                        index = index,
                        title = categoryModel.description,
                        noDescription = isAllTitlesEmpty,
                        hasTooltip = index == 0 && showHint
                    )
                }
            }

        }

    private val _uiState: MutableLiveData<JfyUiState> = MutableLiveData()
    /**
     * Only the two list states are re-derived from the filtered list, so choosing a time range
     * with no sets shows NoContentForTime without a new server state. Error and
     * NoContentForModality pass through unchanged.
     */
    val uiState: LiveData<JfyUiState> = CombineLiveData(_uiState, filteredRecommendations) { uiState, filteredList ->
        if ((uiState is JfyUiState.ContentList || uiState is JfyUiState.NoContentForTime)) {
            if (!filteredList.isNullOrEmpty()) {
                JfyUiState.ContentList
            } else {
                JfyUiState.NoContentForTime
            }
        } else {
            uiState
        }
    }

    /**
     * Starts from the current session and is updated through postValue by guestListener whenever
     * the user email changes.
     */
    private val _isGuest = MutableLiveData(sessionStore.isGuestSession)
    val isGuest: LiveData<Boolean> = _isGuest

    private val guestListener = object : SessionDataChangedListenerAdapter() {
        override fun onUserEmailChanged(newUserEmail: String?) {
            _isGuest.postValue(sessionStore.isGuestSession)
        }
    }

    /**
     * The time filter is visible only in the two list states, and getItemDisplayCategory reads
     * this value as well.
     */
    val showTimeFilter: LiveData<Boolean> = Transformations.map(uiState) {
        it is JfyUiState.ContentList || it is JfyUiState.NoContentForTime
    }

    /**
     * The comparison lambda is true only when the ordered list of jrnyIds differs, so lists that
     * carry the same ids with different favorite flags compare as the same.
     */
    val analyticsContent = UniqueLiveData(recommendationsList) { old, new ->
        old?.map { it.jrnyContentData.jrnyId } != new?.map { it.jrnyContentData.jrnyId }
    }

    /**
     * Navigation is wrapped in Event so that each request is a one-shot event for the screen.
     */
    private val _navigate: MutableLiveData<Event<JfyNavigationEvents>> = MutableLiveData()
    val navigate: LiveData<Event<JfyNavigationEvents>> = _navigate


    init {
        setUpRecommendationsObservable()
        watchContentChanges()
        watchGuest()

        // Each new full list pushes its time ranges and the list itself into the filters storage,
        // so the time options and selected filters follow the loaded data.
        _allRecommendations.observeForever { list ->
            val timeRanges = list.map { it.timeRange }
            filtersStorage.updateTimeRanges(timeRanges)
            filtersStorage.updateSelectedFilters(list)
        }
    }

    /**
     * Tapping a card's info icon asks the screen to open the hint modal for that card.
     */
    override fun onInfoItemSelected(item: View, workout: UiRecommendationCard) {
        _navigate.sendEvent(JfyNavigationEvents.HintModal(item, workout))
    }

    /**
     * Sends one CardDisplayed event per card, in list order, and passes the card's position into
     * the display category.
     */
    fun trackCardDisplayed() {
        analyticsContent.value?.map { it.jrnyContentData }?.forEachIndexed { index, jrnyContentData ->
            jrnyEventTracker.trackEvent(
                CardInteraction.CardDisplayed(
                    workoutName = jrnyContentData.title,
                    workoutProductCategoryName = pickerBarDataStore.activeModality.name,
                    contentTypeName = jrnyContentData.contentType.name,
                    workoutContent = jrnyContentData.toWorkoutContent(),
                    itemCategory = getItemDisplayCategory(index),
                    recommendationCategoryId = jrnyContentData.recommendationCategoryId
                )
            )
        }
    }

    /**
     * watch for changes of user session and update the guest state
     */
    private fun watchGuest(){
        sessionStore.addSessionDataChangeListener(guestListener)
    }

    private fun setUpRecommendationsObservable() {
        // State handling runs in doOnNext on the emitting thread, which is why
        // handleRecommendationState only uses postValue. Each DataReady replaces the previous
        // subscription to content updates, while every other state leaves it running.
        val disposable = jrnyContentManager.getRecommendedStateObservable()
            .doOnNext { recommendationsState ->
                handleRecommendationState(recommendationsState)
            }.observeOn(Schedulers.io())
            .filter { it is RecommendationsState.DataReady }
            .switchMapCompletable { state ->
                if (state is RecommendationsState.DataReady) {
                    observeContentChange()
                } else Completable.complete()
            }
            .subscribe()
        // Tying the subscription to compositeDisposable stops both the state stream and the
        // content-update watcher in onCleared.
        disposable.addTo(compositeDisposable)
    }

    /**
     * Ignores elements, so the returned Completable only ends when the update stream ends, and it
     * keeps refreshing items until switchMap replaces it or it is disposed.
     */
    private fun observeContentChange(): Completable {
        return contentUpdateNotifier.contentUpdateStateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                refreshItem(it.id)
            }.ignoreElements()
    }

    private fun handleRecommendationState(recommendationsState: RecommendationsState) {
        Timber.v("getRecommendedStateObservable recommendationsState: $recommendationsState")
        when (recommendationsState) {
            is RecommendationsState.UpdatingFromServer -> {
                _recommendationsLoading.postValue(true)
            }
            // A cancelled or invalid state only stops the loading indicator and leaves the current
            // UI state and list as they are.
            RecommendationsState.UpdatingFromServerCancelled,
            is RecommendationsState.InvalidState -> {
                _recommendationsLoading.postValue(false)
            }
            is RecommendationsState.EmptyState -> {
                _recommendationsLoading.postValue(false)
                // Reports an empty result for the modality active in the picker bar at the time
                // the state arrives.
                _uiState.postValue(JfyUiState.NoContentForModality(pickerBarDataStore.activeModality))
            }
            is RecommendationsState.DataReady -> {
                _recommendationsLoading.postValue(false)
                _uiState.postValue(JfyUiState.ContentList)
                // A null recommendations list becomes an empty list. The uiState combination then
                // turns ContentList into NoContentForTime whenever the filtered list is empty.
                _allRecommendations.postValue(recommendationsState.recommendations ?: emptyList())
            }
            is RecommendationsState.Error -> {
                _recommendationsLoading.postValue(false)
                val connectedMachine = connectionManager.connectedMachine
                // With no connected machine, or unknown capabilities, external links default to
                // allowed.
                val supportsExternalLinks = connectedMachine?.capabilities?.supportsExternalLinks ?: true
                _uiState.postValue(JfyUiState.Error(recommendationsState.error, sessionStore.isGuestSession, supportsExternalLinks))
                trackError(recommendationsState)

                // A support error is saved for every failure except NoNetworkException and
                // UnknownHostException, so a SocketTimeoutException is still saved.
                if (
                    recommendationsState.error !is NoNetworkException&&
                    recommendationsState.error !is UnknownHostException
                ) {
                    settingsManager
                        .deviceSettings
                        .saveMostRecentSupportError(
                            SupportErrorData(JrnyAnalyticsConstant.ClientSideErrorCode.ZEROM.value)
                        )
                }
            }
        }
    }

    /**
     * A null id returns early, without calling super. Otherwise only the in-memory flags change,
     * and nothing is reposted here.
     */
    override fun toggledFavoriteStatus(jrnyId: String?, isFavorited: Boolean) {
        refreshStatusProperty(jrnyId ?: return, isFavorited)
        super.toggledFavoriteStatus(jrnyId, isFavorited)
    }


    /**
     * Looks up the content by id and copies its favorited state into every matching item, then
     * posts the list so the cards recompute. A null id or content that cannot be found leaves
     * everything unchanged.
     */
    override fun refreshItem(jrnyId: String?) {
        val jrnyContentData = jrnyContentManager.getContentById(jrnyId ?: return, true)
        jrnyContentData?.let {
            refreshStatusProperty(
                jrnyId = jrnyContentData.jrnyId,
                isFavorited = jrnyContentData.isFavorited()
            )?.let { updatedList ->
                    _allRecommendations.postValue(updatedList)
            }
        }
    }

    /**
     * Mutates the existing item objects in place across all time ranges and sets, because the same
     * content can appear more than once. Returns the same list instance, or null when no list has
     * been loaded yet.
     */
    private fun refreshStatusProperty(jrnyId: String, isFavorited: Boolean): List<TimeRangeRecommendations>? {
        val prepareFilteredListAfterChange = _allRecommendations.value ?: return null

        prepareFilteredListAfterChange.forEach { timeRange ->
            timeRange.recommendations.forEach { recommendationSet ->
                recommendationSet.contents.forEach { recommendationsItem ->
                    if (recommendationsItem.jrnyId == jrnyId) {
                        recommendationsItem.setFavorited(isFavorited)
                    }
                }
            }
        }
        return prepareFilteredListAfterChange
    }

    override fun selectCard(item: UiRecommendationCard) {
        showPreview(item)
    }

    /**
     * On a treadmill with the safety key removed, the start request is dropped silently.
     */
    private fun skipStartWorkoutClick(content: JrnyContentData): Boolean {
        return content.isTreadmill() && isSafetyKeyRemoved()
    }

    /**
     * Checks run in order: the safety key, then the proceed rules with this object as the warnings
     * listener, then the coach script download for virtual-coach content only, then the music
     * block, then tracking, and finally the getting-started videos.
     */
    fun startWorkout(content: JrnyContentData) {
        if (skipStartWorkoutClick(content)) return
        if (!allowedToProceedUtils.allowedToProceed(true, content, this)) return
        if (content.hasVirtualCoach) downloadCoachingScriptForContent(content)
        blockRadioIfContentHasMusic(content)
        trackWorkoutSelect(content)
        preparedGettingStartedVideos(
            content,
            false,
            LegacyAnalyticsMgr.Screen.WorkoutsJustForYou
        )
    }

    override fun showButtonStuckErrorModalIfNeeded(info: FirmwareStuckButtonInfo?) {
        _navigate.sendEvent(JfyNavigationEvents.ButtonStuckErrorModal(info))
    }

    override fun displayAlertView(modalFragment: BaseModalFragment, tag: String?) {
        _navigate.sendEvent(JfyNavigationEvents.AlertView(modalFragment, tag))
    }

    /**
     * Guests get a tooltip instead of a change to the selected time, so their filter stays where
     * it was.
     */
    override fun onUserSelection(selectionIndex: Int, item: String) {
        if(sessionStore.isGuestSession)_navigate.sendEvent(JfyNavigationEvents.GuestTooltip)
        else filtersStorage.selectTime(selectionIndex)
    }

    /**
     * Does nothing when there is no stored content, or when that content is no longer among the
     * current cards, for example after switching time range.
     */
    override fun reshowPreview(){
        jrnyContentDataForReshow?:return
        val selectedWorkError = recommendationsList.value.orEmpty().find {
            it.jrnyContentData.jrnyId == jrnyContentDataForReshow!!.jrnyId
        } ?: return
        showPreview(selectedWorkError, true)
    }

    /**
     * Passes every current card's content with the selected position to the preview modal, so for
     * cards X, Y and Z, selecting Y sends index 1. Content missing from the current cards opens
     * nothing.
     */
    private fun showPreview(uiRecommendation: UiRecommendationCard, isReshow: Boolean = false) {
        val jrnyContentData: JrnyContentData = uiRecommendation.jrnyContentData
        val allContentDataList = recommendationsList.value
            .orEmpty()
            .map { it.jrnyContentData }
            .toMutableList()
        val index = allContentDataList.indexOfFirst { it.jrnyId ==  jrnyContentData.jrnyId }
        //Sanity check
        if (index == -1) return
        // Workout selection is tracked on every open, while CardOpened is tracked only on a first
        // open and not on a reshow.
        jrnyContentDataForReshow = jrnyContentData
        trackWorkoutSelect(jrnyContentData)
        _navigate.sendEvent(JfyNavigationEvents.PreviewModal(allContentDataList, index))
        if(!isReshow) trackEventCardOpened(uiRecommendation)

    }

    /**
     * Disposing of the stream and removing the session listener stops later state posts to this
     * ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        compositeDisposable.clear()
        sessionStore.removeSessionDataChangeListener(guestListener)
    }

    private fun blockRadioIfContentHasMusic(displayContent: JrnyContentData?) {
        displayContent?.let {
            if (it.hasMusic) {
                musicManager.blockAndPause()
            }
        }
    }

    fun blockPauseMusic() {
        musicManager.blockAndPause()
    }


    /**
     * Network-type failures, meaning no network, socket timeout or unknown host, share one log
     * message, and any other error is logged as not yet handled.
     */
    private fun trackError(state: RecommendationsState.Error) {
        val error = state.error
        when (error) {
            is NoNetworkException -> {
                Timber.e(error, "0M: " + "JustForYou no network exception, unknown host exception, socket timeout exception, getRecommendedStateObservable bad state: $state ")
            }

            is SocketTimeoutException -> {
                Timber.e(error, "0M: " + "JustForYou no network exception, unknown host exception, socket timeout exception, getRecommendedStateObservable bad state: $state ")
            }

            is UnknownHostException -> {
                Timber.e(error, "0M: " + "JustForYou no network exception, unknown host exception, socket timeout exception, getRecommendedStateObservable bad state: $state ")
            }

            else -> {
                Timber.e(error, "getRecommendedStateObservable should handle this error")
            }
        }
    }

    // analytics tracking
    fun trackOnCreate() {
        legacyAnalyticsMgr.trackStateCommon(LegacyAnalyticsMgr.StateType.WorkoutsJustForYou, LegacyAnalyticsMgr.Screen.WorkoutsJustForYou)
    }
    private fun trackEventCardOpened(uiRecommendation: UiRecommendationCard){
        val jrnyContentData = uiRecommendation.jrnyContentData
        val index = recommendationsList.value.orEmpty().indexOfFirst { it.jrnyContentData.jrnyId == jrnyContentData.jrnyId }
        jrnyEventTracker.trackEvent(
            CardInteraction.CardOpened(
                workoutName = jrnyContentData.title,
                workoutProductCategoryName = pickerBarDataStore.activeModality.name,
                contentTypeName = jrnyContentData.contentType.name,
                workoutContent = jrnyContentData.toWorkoutContent(),
                tab = JrnyAnalyticsConstant.SelectedTab.from(LegacyAnalyticsMgr.Screen.WorkoutsJustForYou),
                itemCategory = getItemDisplayCategory(index),
                recommendationCategoryId = jrnyContentData.recommendationCategoryId,
                shouldTrackItemPosition = true
            )
        )
    }
    private fun trackWorkoutSelect(contentData: JrnyContentData) {
        legacyAnalyticsMgr.trackActionWorkoutSelect(LegacyAnalyticsMgr.Screen.WorkoutsJustForYou, contentData)
    }

    /**
     * The row index is always 0, and itemIndex stays null unless a position is given. The item ids
     * are those of all current cards, and the category text depends on whether the time filter is
     * shown.
     */
    fun getItemDisplayCategory(index : Int? = null) : ItemDisplayCategory {
        val categorySelection = filtersStorage.getDisplayedCategorySelection(
            context,
            showTimeFilter.value == true
        )
        val contentIds = recommendationsList.value.orEmpty().map { it.jrnyContentData.jrnyId }
        return ItemDisplayCategory.Categorized(
            categoryName = categorySelection,
            categoryRowIndex = 0,
            itemsIds = contentIds,
            itemIndex = index
        )
    }

    /**
     * When the manager's refresh returns false, the current list is re-applied to the filters
     * storage instead. With no list loaded, nothing happens.
     */
    fun refreshRecommendations(){
        if (!jrnyContentManager.refreshRecommendations()) {
            filtersStorage.updateSelectedFilters(_allRecommendations.value ?: return)
        }
    }
}
