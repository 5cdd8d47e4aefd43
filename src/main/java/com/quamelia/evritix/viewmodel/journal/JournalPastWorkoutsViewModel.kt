/*
 * Backs the journal's past-workouts screen. It keeps a paged workout history list in step with the
 * list and loading-state streams of WorkoutHistoryDataSourceFactory. It tracks which history entry
 * is selected, loads that entry's details through the API and wraps them in a
 * WorkoutDetailViewModel. The table, column-count, strength and chart LiveData are all derived
 * from that wrapper. Deleting sets a delete-loading flag, so the next list emission moves the
 * selection and reloads instead of running the normal selection check. Every Rx subscription is
 * collected in one CompositeDisposable and released in onCleared.
 */
package com.quamelia.evritix.viewmodel.journal

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.paging.PagedList
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.detailsTable.WorkoutDetailsTableData
import com.quamelia.evritix.analytics.util.toWorkoutContent
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.RateWorkoutContext
import com.quamelia.evritix.data.Rating
import com.quamelia.evritix.data.WorkoutDetails
import com.quamelia.evritix.data.enums.StateError
import com.quamelia.evritix.data.enums.StateIdle
import com.quamelia.evritix.data.enums.StateLoading
import com.quamelia.evritix.extensions.isMultiPaneLayout
import com.quamelia.evritix.extensions.getJrnyApiErrorCode
import com.quamelia.evritix.managers.CacheManager
import com.quamelia.evritix.managers.GooglePlayReviewManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier
import com.quamelia.evritix.managers.content.sub.FavoritesManager
import com.quamelia.evritix.managers.details.WorkoutDetailsTableConfigurator
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.settings.TimeSettingsService
import com.quamelia.evritix.repository.RatingsRepository
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.ui.model.UiRating
import com.quamelia.evritix.ui.paging.workout.history.BaseWorkoutHistoryUiItem
import com.quamelia.evritix.ui.paging.workout.history.WorkoutHistoryUiItem
import com.quamelia.evritix.ui.paging.workout.history.datasource.WorkoutHistoryDataSourceFactory
import com.quamelia.evritix.ui.presenter.FavoritesContract
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.errors.GenericErrorUtil
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.util.sendEvent
import com.quamelia.evritix.viewmodel.WorkoutDetailViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.BenefitWorkoutDetailsChartViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.DistanceTargetWorkoutDetailsChartViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.IntervalWorkoutDetailsChartViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.TreadmillWorkoutDetailChartViewModel
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.WorkoutChartViewModel
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.tracker.JrnyEventTracker
import retrofit2.HttpException
import timber.log.Timber
import javax.inject.Inject

/**
 * Error handling is delegated to the injected GenericErrorUtil. Favorites handling is delegated to
 * a FavoritesContract.DefaultInstance built from the API wrapper, legacy analytics, favorites
 * manager and content notifier, so the favorite calls that are not overridden here run in that
 * instance.
 */
class JournalPastWorkoutsViewModel @Inject constructor(
    private val application: AppApplication,
    apiWrapper: ApiWrapper,
    favoritesManager: FavoritesManager,
    contentUpdateNotifier: ContentUpdateNotifier,
    legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val jrnyContentManager: JrnyContentManager,
    private val interactionListenerManager: InteractionListenerManager,
    val workoutHistoryDataSourceFactory: WorkoutHistoryDataSourceFactory,
    private val workoutDetailsTableConfigurator: WorkoutDetailsTableConfigurator,
    private val timeSettingsService: TimeSettingsService,
    private val cacheManager: CacheManager,
    private val sessionStore: SessionStore,
    private val googlePlayReviewManager: GooglePlayReviewManager,
    private val jrnyEventTracker: JrnyEventTracker,
    private val ratingsRepository: RatingsRepository,
    private val genericErrorUtil: GenericErrorUtil
) : ViewModel(), UserInteractionConfigurator, GenericErrorUtil by genericErrorUtil,
    FavoritesContract.Presenter by FavoritesContract.DefaultInstance(
        apiWrapper,
        legacyAnalyticsMgr,
        favoritesManager,
        contentUpdateNotifier
    ) {

    /**
     * Forwards straight to the default implementation declared in UserInteractionConfigurator.
     */
    override fun configureUserInteractionListener(view: BaseView?, manager: InteractionListenerManager) {
        super<UserInteractionConfigurator>.configureUserInteractionListener(view, manager)
    }

    /**
     * Overload that supplies the injected InteractionListenerManager, so callers only pass the
     * view, which may be null.
     */
    fun configureUserInteractionListener(baseView: BaseView? = null) {
        configureUserInteractionListener(baseView, interactionListenerManager)
    }

    /**
     * Holds the in-flight details request so that a newer selection can dispose it before starting
     * its own.
     */
    private var fetchDetailsDisposable: Disposable? = null

    /**
     * Current selection. hasSelectedId, checkAndUpdateSelection and doReload read its value to
     * decide whether to select, keep or move a selection.
     */
    private val _selectedHistoryId = SingleLiveEvent<String>()
    val selectedHistoryId: LiveData<String?> = _selectedHistoryId

    /**
     * Synchronous copy of the latest list. _pagedList is updated with postValue, which is applied
     * later, so selection logic reads this field to see the newest list right away. It stays null
     * until the first emission.
     */
    private var pagedListData: PagedList<BaseWorkoutHistoryUiItem>? = null
    private val _pagedList = MutableLiveData<PagedList<BaseWorkoutHistoryUiItem>>(pagedListData)
    val pagedList: LiveData<PagedList<BaseWorkoutHistoryUiItem>> = _pagedList

    private val _isListLoading = MutableLiveData<Boolean>()
    private val _isDeleteLoading = MutableLiveData<Boolean>()
    /**
     * True while either the list load or a delete is running, with a missing value counted as
     * false. For example, list false and delete true gives true.
     */
    val isLoading: LiveData<Boolean> = CombineLiveData(_isListLoading, _isDeleteLoading) { isListLoading, isDeleteLoading ->
        isListLoading == true || isDeleteLoading == true
    }

    private val _showListError = MutableLiveData<Event<String>>()
    val showListError: LiveData<Event<String>> = _showListError

    private val _useActivityForReview = MutableLiveData<Event<Int>>()
    val useActivityForReview: LiveData<Event<Int>> = _useActivityForReview

    private val _isListVisible = MutableLiveData<Boolean>()
    val isListVisible: LiveData<Boolean> = _isListVisible

    private val compositeDisposable = CompositeDisposable()

    private val _showDeleteError = MutableLiveData<Event<String>>()
    val showDeleteError: LiveData<Event<String>> = _showDeleteError

    /**
     * Loading flag for the details request only, kept apart from the list and delete flags.
     */
    private val _isInternalLoading = MutableLiveData<Boolean>()
    val isInternalLoading: LiveData<Boolean> = _isInternalLoading

    /**
     * Becomes true only after details load successfully and is reset to false on every selection.
     */
    private val _isShowDeleteMenu = MutableLiveData<Boolean>()
    val isShowDeleteMenu: LiveData<Boolean> = _isShowDeleteMenu

    private val _workoutDetails = MutableLiveData<WorkoutDetailViewModel>()
    val workoutDetails: LiveData<WorkoutDetailViewModel> = _workoutDetails

    private val _navigateBackEvent = MutableLiveData<Event<Unit>>()
    val navigateBackEvent: LiveData<Event<Unit>> = _navigateBackEvent

    /**
     * Recomputed on every post to _workoutDetails, including reposts of the same object after a
     * rating or favorite change.
     */
    val isStrength: LiveData<Boolean> = _workoutDetails.map { isStrength(it) }

    val columnsCount: LiveData<Int> = _workoutDetails.map { getColumnsCount(it) }

    /**
     * @return [WorkoutDetailsTableData] if the detailed workout list should appear, or null to hide it.
     */
    val workoutDetailsTable: LiveData<WorkoutDetailsTableData?> = CombineLiveData(workoutDetails, columnsCount) { model, columnCount ->

        if (model != null && columnCount != null) {
            // Rows are built for the current column count. The table is null while either source
            // has no value, which hides it.
            val rows = workoutDetailsTableConfigurator.generateListForSummary(model, columnCount)
            WorkoutDetailsTableData(rows, columnCount)
        } else null
    }

    /**
     * Null when the details carry no program config, because getBrickyard then has no chart to
     * build.
     */
    val workoutDetailsBrickyard: LiveData<WorkoutChartViewModel?> = workoutDetails.map {
        val workoutDetails = it.workoutDetails
        getBrickyard(workoutDetails)
    }

    /**
     * The two streams are subscribed once for the ViewModel's lifetime and disposed in onCleared.
     */
    init {
        subscribeHistoryList()
    }

    private fun subscribeHistoryList() {
        // Each new PagedList is handled on the main thread by onNewListAvailable.
        workoutHistoryDataSourceFactory.listObservable
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(::onNewListAvailable)
            .addTo(compositeDisposable)

        // doOnDispose resets the list-loading flag, so clearing the subscriptions cannot leave the
        // combined isLoading stuck at true.
        workoutHistoryDataSourceFactory
            .loadingStateObservable
            .observeOn(AndroidSchedulers.mainThread())
            .doOnDispose { _isListLoading.postValue(false) }
            .subscribeBy(
                onError = { proceedListError(it) },
                onNext = {
                    when (it) {
                        is StateError -> proceedListError(it.error)
                        is StateIdle, is StateLoading -> {
                            // Idle ends loading and then runs the selection check against the
                            // stored list. States other than error, idle and loading are ignored.
                            val isLoading = it is StateLoading
                            _isListLoading.postValue(isLoading)
                            if (!isLoading) {
                                checkAndUpdateSelection()
                            }
                        }
                        else -> {
                        }
                    }
                }
            )
            .addTo(compositeDisposable)
    }

    /**
     * Stops the list loading state and posts the API error code of the failure for the UI.
     */
    private fun proceedListError(error: Throwable) {
        // A non-HTTP failure has no API error code, so the event falls back to an empty string.
        _isListLoading.postValue(false)
        _showListError.sendEvent((error as? HttpException)?.getJrnyApiErrorCode() ?: "")
        Timber.e(error, "getWorkoutHistory error - ${error.localizedMessage}")
    }

    /**
     * Select a workout and post an update
     */
    fun selectWorkout(historyId: String?) {
        // The delete menu stays hidden until the new details arrive. A null id clears the
        // selection without fetching anything.
        _isShowDeleteMenu.postValue(false)
        _selectedHistoryId.postValue(historyId)
        historyId?.let {
            fetchWorkoutHistoryDetails(it)
        }
    }

    /**
     * Read from the application context each time, so it follows the layout currently in use.
     */
    private fun isMultiPanel() = application.applicationContext.isMultiPaneLayout

    /**
     * Runs after the list stops loading or changes without a delete. It publishes list visibility
     * and sends the count of workout items for the review prompt. In the multi-pane layout with
     * nothing selected, it auto-selects the first workout item. For example, [non-workout item, A,
     * B] sends a count of 2 and selects A.
     */
    private fun checkAndUpdateSelection() {
        val searchList: List<BaseWorkoutHistoryUiItem> = pagedListData.orEmpty()

        _isListVisible.postValue(searchList.isNotEmpty())

        val activityCount = searchList.filterIsInstance<WorkoutHistoryUiItem>().count()
        _useActivityForReview.sendEvent(activityCount)

        if (isMultiPanel() && selectedHistoryId.value == null) {
            val firstDetail = searchList.firstOrNull { it is WorkoutHistoryUiItem }
            if (firstDetail != null) {
                val historyToSelect = firstDetail as WorkoutHistoryUiItem
                selectWorkout(historyToSelect.historyId)
            }
        }
    }

    /**
     * Moves the selection away from the removed workout and invalidates the history list.
     */
    fun doReload() {
        // The list and selection are captured before the background step. computeNewSelection
        // records which id was removed, and the subscriber then uses that id to choose the kind of
        // invalidation.
        val searchList = pagedListData
        val value = selectedHistoryId.value
        var removedHistoryId: String? = null

        fun computeNewSelection() {
            when {
                // In the single-pane layout the selection is simply cleared. removedHistoryId
                // stays null, so the whole list is invalidated.
                !isMultiPanel() -> {
                    removedHistoryId = null
                    selectWorkout(null)
                }
                value.isNullOrBlank() -> {
                    // Nothing was selected; no changes to make
                    return
                }
                else -> {
                    // Set before the early returns below, so a missing list or an unknown id still
                    // leads to invalidating that id as removed.
                    removedHistoryId = value

                    val list = searchList ?: return
                    val indexOfLastSelected = list.indexOfFirst {
                        when (it) {
                            is WorkoutHistoryUiItem -> {
                                it.historyId == value
                            }
                            else -> false
                        }
                    }
                    if (indexOfLastSelected < 0) return

                    // Picks the nearest workout item above the removed one. For example, [W1, X,
                    // W2, W3] with W3 selected gives [W2, X, W1] after reversing, so W2 is
                    // selected. If the removed item is the first workout, the sublist is empty and
                    // the selection becomes null.
                    val nextValidSelection = list.subList(0, indexOfLastSelected)
                        .reversed()
                        .firstOrNull {
                            when (it) {
                                is WorkoutHistoryUiItem -> true
                                else -> false
                            }
                        }

                    val historyId = (nextValidSelection as? WorkoutHistoryUiItem)?.historyId
                    selectWorkout(historyId)
                }
            }
        }

        // The selection work runs on the computation scheduler. selectWorkout publishes only
        // through postValue, which LiveData accepts from any thread. The subscriber also runs on
        // that thread, since there is no observeOn.
        Single.fromCallable {
            computeNewSelection()
        }
            .subscribeOn(Schedulers.computation())
            .subscribeBy { _ ->
                val validAndVisibleRemovedItemId = removedHistoryId
                if (validAndVisibleRemovedItemId != null) {
                    // If a selected id was recorded, only that item is marked as removed.
                    // Otherwise, when nothing was selected or the layout is single-pane, the whole
                    // list is invalidated.
                    workoutHistoryDataSourceFactory.invalidateCurrentDataSourceAsItemRemoved(validAndVisibleRemovedItemId)
                } else {
                    workoutHistoryDataSourceFactory.invalidateAll()
                }
            }
            .addTo(compositeDisposable)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the list streams, reloads, deletes and the current details request, since all
        // of them are added to this container.
        compositeDisposable.clear()
    }

    //region PagedList

    fun clearSelectedId() {
        // Clears the selection without starting a details fetch.
        _selectedHistoryId.postValueIfChanged(null)
    }

    fun hasSelectedId() = selectedHistoryId.value != null

    /**
     * When the id is null or a selection already exists, the first workout item is picked again in
     * the multi-pane layout, and the selection is cleared in single-pane. Only when nothing is
     * selected does a non-null id get selected directly. For example, no selection and "x" selects
     * "x".
     */
    fun reselectItem(historyId: String?) {
        when {
            historyId == null || _selectedHistoryId.value != null -> {
                // Pick the first workout item; it is only selected in the multi-pane layout.
                val searchList = pagedListData.orEmpty()
                val firstDetail = searchList.firstOrNull { it is WorkoutHistoryUiItem }
                selectWorkout(if (isMultiPanel()) (firstDetail as? WorkoutHistoryUiItem)?.historyId else null)
            }
            else -> selectWorkout(historyId)
        }
    }

    /**
     * The list is stored first so that doReload or checkAndUpdateSelection works on the new items.
     * The delete flag makes an emission caused by deleting move the selection instead of running
     * the normal check.
     */
    private fun onNewListAvailable(pagedList: PagedList<BaseWorkoutHistoryUiItem>) {
        setPagedListData(pagedList)
        // If this list update was as a result of a deletion, find another item to select
        if (_isDeleteLoading.value == true) {
            doReload()
            _isDeleteLoading.postValue(false)
        } else {
            checkAndUpdateSelection()
        }
    }

    private fun setPagedListData(value: PagedList<BaseWorkoutHistoryUiItem>) {
        this.pagedListData = value
        // Updates the synchronous copy and the observable LiveData together, so they always refer
        // to the same list.
        _pagedList.postValue(value)
    }

    //endregion PagedList

    fun trackStateCommon(state: LegacyAnalyticsMgr.StateType, screen: LegacyAnalyticsMgr.Screen) =
        legacyAnalyticsMgr.trackStateCommon(state, screen)

    /**
     * The count passed in is the one sent through useActivityForReview.
     */
    fun proceedToReview(activity: FragmentActivity, count: Int) {
        googlePlayReviewManager.proceedToReview(activity, count)
    }

    private fun fetchWorkoutHistoryDetails(historyId: String) {
        // Check whether we currently know that this id belongs to this list.
        workoutHistoryDataSourceFactory.invalidateIfItemMissing(historyId)

        // Disposing the previous request keeps a slower, older response from overwriting the
        // details of the latest selection.
        fetchDetailsDisposable?.dispose()
        // doFinally resets this flag on both success and error.
        _isInternalLoading.postValue(true)
        val observable: Single<WorkoutDetails> = apiWrapper.getWorkoutDetails(historyId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { _isInternalLoading.postValue(false) }

        // Errors go out as an API error code, or an empty string for non-HTTP failures. On success
        // the details are wrapped using the user's unit preference, given a title and a start date
        // formatted in the user's time format, and posted, and the delete menu is then shown.
        fetchDetailsDisposable = observable.subscribeBy(
            onError = {
                logError(it, "Failed to fetchWorkoutHistoryDetails for id: $historyId")
                // Sent on the event the details screen shows, since the list is not on screen
                // while the details are.
                _showDeleteError.sendEvent((it as? HttpException)?.getJrnyApiErrorCode() ?: "")
            },
            onSuccess = {
                val workoutDetails = WorkoutDetailViewModel(
                    it,
                    it.tachVersion(),
                    useMetricDisplayUnits()
                )
                workoutDetails.updateWorkoutTitleAndDateTime(application.applicationContext)
                workoutDetails.formattedStartDateTime = FormattingUtil.formatWorkoutHistoryDetailDate(
                    (workoutDetails.workoutDetails.startDateTime),
                    timeSettingsService.timeFormat
                )
                _workoutDetails.postValue(workoutDetails)
                _isShowDeleteMenu.postValue(true)
            }
        )
        // Added to the composite as well, so onCleared also cancels a request that is still
        // running.
        fetchDetailsDisposable?.let { compositeDisposable.add(it) }
    }

    fun deleteWorkout(workoutId: String) {
        // Tracking happens before the request, so a failed delete is still recorded as an attempt.
        trackDeleteWorkout()
        // Marks the next list emission as caused by a delete and keeps the combined isLoading
        // true.
        _isDeleteLoading.postValue(true)

        apiWrapper.deleteWorkout(workoutId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                // Cached workout, goal and recommendation data is dropped once the server confirms
                // the deletion.
                cacheManager.clearUserWorkoutCache()
                cacheManager.clearUserGoalsCache()
                cacheManager.clearRecommendedCaches()
                // If successful, set the record as removed from data source
                workoutHistoryDataSourceFactory.invalidateCurrentDataSourceAsItemRemoved(workoutId)
                doReload()

                // Refresh the recommendations after the deletion
                jrnyContentManager.refreshRecommendations(true)
            }
            .doOnError {
                // On failure the error code is shown and the delete flag is reset, so later list
                // emissions take the normal selection path.
                logError(it, "WorkoutHistoryDetailsPresenter.deleteWorkout")
                _showDeleteError.sendEvent((it as? HttpException)?.getJrnyApiErrorCode() ?: "")
                _isDeleteLoading.postValue(false)
            }
            .doFinally {
                // Runs after success or failure. In the single-pane layout the details screen is
                // left either way.
                if (!isMultiPanel()) {
                    _navigateBackEvent.sendEvent(Unit)
                }
            }
            .onErrorComplete()
            .subscribe()
            .addTo(compositeDisposable)
    }

    // region Analytics
    private fun trackJournalWorkoutDisplayed(workoutName: String, workoutContent: JrnyContentData?) {
        jrnyEventTracker.trackEvent(JrnyAnalyticEvent.Journal.JournalWorkoutDisplayed(workoutName, workoutContent?.toWorkoutContent()))
    }

    private fun trackDeleteWorkout() {
        // Records the delete action under the Journal screen.
        legacyAnalyticsMgr.trackActionCommon(
            LegacyAnalyticsMgr.ActionType.DeleteWorkout,
            LegacyAnalyticsMgr.Screen.Journal
        )
    }
    // endregion

    fun useMetricDisplayUnits(): Boolean {
        // Read from the session store on each call and passed to every new WorkoutDetailViewModel.
        return sessionStore.isUsingMetricsUnits
    }

    /**
     * A missing program id counts as not strength.
     */
    private fun isStrength(details: WorkoutDetailViewModel) = details.programId?.isWeightsWorkout ?: false
    private fun getColumnsCount(details: WorkoutDetailViewModel): Int {
        return when {
            // Column counts come from integer resources, so they can vary with Android resource
            // qualifiers.
            isStrength(details) -> application.resources.getInteger(R.integer.weights_workout_history_detail_num_columns)
            else -> application.resources.getInteger(R.integer.workout_history_detail_num_columns)
        }
    }

    private fun logError(exception: Throwable, message: String? = null) {
        // The message is optional and is passed to Timber together with the exception.
        Timber.e(exception, message)
    }

    fun updateWorkoutRating(uiRating: UiRating) {
        // Does nothing when no details are loaded. Otherwise it changes the current wrapper in
        // place, reposts it so derived LiveData and observers update, and then saves the rating
        // with the workout id and primary content.
        workoutDetails.value?.let {
            it.rating = Rating.WorkoutContentRating.fromUiRating(uiRating)
            _workoutDetails.postValue(it)

            ratingsRepository.saveWorkoutRating(
                RateWorkoutContext(
                    workoutId = it.workoutId,
                    content = it.primaryContentData,
                    rating = it.rating
                )
            )
        }
    }

    override fun toggledFavoriteStatus(contentId: String?, favorited: Boolean) {
        // The delegated presenter handles the toggle first. Then the first content entry of the
        // shown details, if there is one, is updated and the wrapper is reposted so the UI shows
        // the new state.
        super<FavoritesContract.Presenter>.toggledFavoriteStatus(contentId, favorited)
        workoutDetails.value?.let { vm ->
            vm.workoutDetails.contentsData?.firstOrNull()?.let { contentData ->
                contentData.setFavorited(favorited)
                _workoutDetails.postValue(vm)
            }
        }
    }

    companion object {

        /**
         * Chooses the chart type from the program id, and the first matching check wins. For
         * example, a program that is both treadmill and distance-target gets the treadmill chart.
         * Any program without a specific type falls to the interval chart. A missing program
         * config returns null.
         */
        fun getBrickyard(workoutDetails: WorkoutDetails): WorkoutChartViewModel? {
            val programConfig = workoutDetails.programConfig
                ?: return null

            return when {
                programConfig.programId.isTreadmillWorkout -> {
                    TreadmillWorkoutDetailChartViewModel(
                        workoutDetails,
                        programConfig,
                        workoutDetails.firstProductId
                    )
                }
                programConfig.programId.isDistanceTargetWorkout -> {
                    DistanceTargetWorkoutDetailsChartViewModel(
                        workoutDetails,
                        programConfig
                    )
                }
                programConfig.programId.isNonBurnRateTargetWorkout -> {
                    BenefitWorkoutDetailsChartViewModel(
                        workoutDetails,
                        programConfig,
                        workoutDetails.firstProductId
                    )
                }
                else -> {
                    IntervalWorkoutDetailsChartViewModel(
                        workoutDetails,
                        programConfig
                    )
                }
            }
        }
    }

    /**
     * Returns the x extent used for chart scaling, which by default is the largest expected x. If
     * that is 0 or the program has a time-based variable length, the largest non-NaN actual x is
     * used, and with none it falls back to xAxisMaximum. For example, expected [0, 60, 120] gives
     * 120. Empty expected entries with actual [30, NaN, 45] give 45.
     */
    fun getBrickyardScale(viewModel: WorkoutChartViewModel): Float {
        var newScale = viewModel.expectedEntries.maxOfOrNull { it.x } ?: 0f
        if (newScale == 0f || viewModel.programConfig.programId.isTimeBasedVariableLength) {
            val actualEntries = viewModel.actualEntries ?: emptyList()
            newScale = actualEntries.map { it.x }.filterNot { it.isNaN() }.maxOrNull() ?: return viewModel.xAxisMaximum
        }
        return newScale
    }

}
