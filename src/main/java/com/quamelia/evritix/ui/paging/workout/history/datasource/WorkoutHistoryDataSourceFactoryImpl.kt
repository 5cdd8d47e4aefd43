/*
 * Builds paged lists of workout history items, each backed by a new WorkoutHistoryDataSource that
 * shares the injected cache, and pushes every list into a replaying subject. Subscribing to
 * listObservable builds the first list. Invalidating the current list's data source rebuilds and
 * re-emits a list through its invalidation callback. The removal, missing-item and reset methods
 * all go through that path. Every data source reports start, completion and errors into one shared
 * loading-state subject.
 */
package com.quamelia.evritix.ui.paging.workout.history.datasource

import androidx.paging.DataSource
import androidx.paging.PagedList
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.enums.LoadingState
import com.quamelia.evritix.data.enums.StateError
import com.quamelia.evritix.data.enums.StateIdle
import com.quamelia.evritix.data.enums.StateLoading
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.ui.paging.workout.history.BaseWorkoutHistoryUiItem
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.util.concurrent.Executors
import kotlin.math.max
import retrofit.android.MainThreadExecutor

class WorkoutHistoryDataSourceFactoryImpl(
    private val firebaseConfigRepository: FirebaseConfigRepository,
    private val apiWrapper: ApiWrapper,
    private val historyCache: WorkoutHistoryCache
) : WorkoutHistoryDataSourceFactory() {

    /* Internal */
    private var _pagedListSubject: Subject<PagedList<BaseWorkoutHistoryUiItem>> = BehaviorSubject.create()
    /**
     * BehaviorSubject replays the latest state, so a late subscriber still sees whether a load is
     * running or has failed.
     */
    private val _loadingStateSubject: Subject<LoadingState> = BehaviorSubject.create()

    /* Pagination */
    private var currentList: PagedList<BaseWorkoutHistoryUiItem>? = null
    private var preferredIndexToLoad: Int = 0
    /**
     * One thread runs all page fetches, so loads never overlap; results are delivered on the main
     * thread.
     */
    private val fetchExecutor = Executors.newSingleThreadExecutor()

    /* Exposed */
    override val listObservable: Observable<PagedList<BaseWorkoutHistoryUiItem>> = configureListSubject()
    override val loadingStateObservable: Observable<LoadingState> = _loadingStateSubject

    private fun configureListSubject(): Observable<PagedList<BaseWorkoutHistoryUiItem>> {
        return _pagedListSubject.doOnSubscribe {
            // Each new subscription builds and emits a fresh list, replacing whatever list was
            // current.
            configureNewList()
        }
    }

    private fun configureNewList() {
        val list = buildPagedList()
        // This callback is what makes invalidate() on the current data source produce the next
        // list; without it the subject would keep the stale list.
        list.dataSource.addInvalidatedCallback { configureNewList() }
        _pagedListSubject.onNext(list)
        // Kept so the invalidation methods can reach the data source of the latest emitted list.
        currentList = list
    }

    override fun create(): DataSource<Int, BaseWorkoutHistoryUiItem> = createDataSource()

    private fun buildPagedList(): PagedList<BaseWorkoutHistoryUiItem> {
        createDataSource()
        return PagedList.Builder(
            /* dataSource = */ createDataSource(),
            /* config = */ PagedList.Config.Builder()
                .setPageSize(PAGE_SIZE)
                .setInitialLoadSizeHint(INITIAL_LOAD)
                .setPrefetchDistance(PREFETCH_DISTANCE)
                .setEnablePlaceholders(false)
                .build()
        )
            .setNotifyExecutor(MainThreadExecutor())
            .setFetchExecutor(fetchExecutor)
            // The preferred index serves only the list built right after a removal.
            .setInitialKey(preferredIndexToLoad.also { preferredIndexToLoad = 0 })
            .build()
    }

    private fun createDataSource(): WorkoutHistoryDataSource {
        return WorkoutHistoryDataSource(
            firebaseConfigRepository = firebaseConfigRepository,
            apiWrapper = apiWrapper,
            cache = historyCache,
            stateCallback = createLoadingStateCallback()
        )
    }

    override fun invalidateCurrentDataSourceAsItemRemoved(historyId: String) {
        // Starts the rebuilt list one position before the value returned by removeHistoryItem,
        // floored at zero: 5 gives 4, and 0 gives 0. The invalidate call then rebuilds the list,
        // which consumes and resets this value.
        preferredIndexToLoad = max(0, historyCache.removeHistoryItem(historyId) - 1)
        currentList?.dataSource?.invalidate()
    }

    override fun invalidateIfItemMissing(historyId: String) {
        if (!historyCache.isCached(historyId)) {
            invalidateAll()
        }
    }

    override fun invalidateAll() {
        // The cache is emptied before invalidating, so the rebuilt data source starts from an
        // empty cache.
        historyCache.clear()
        currentList?.dataSource?.invalidate()
    }

    /**
     * Each data source gets its own callback object, but all of them write to the same subject.
     */
    private fun createLoadingStateCallback(): WorkoutHistoryDataSource.LoadingCallback {
        return object : WorkoutHistoryDataSource.LoadingCallback {
            override fun onStartLoading() {
                _loadingStateSubject.onNext(StateLoading)
            }

            override fun onLoadCompleted() {
                _loadingStateSubject.onNext(StateIdle)
            }

            override fun onError(error: Throwable) {
                _loadingStateSubject.onNext(StateError(error))
            }
        }
    }

    companion object {
        private const val PAGE_SIZE = 15
        /**
         * This is three pages of 15, so the first load fills more than one page.
         */
        private const val INITIAL_LOAD = 45
        private const val PREFETCH_DISTANCE = 7
    }
}
