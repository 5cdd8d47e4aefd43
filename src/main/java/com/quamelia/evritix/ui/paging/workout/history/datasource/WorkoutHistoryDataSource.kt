/*
 * Serves workout history pages to the Paging library from a local cache, and calls the backend
 * only when the requested range is not fully cached. Both load entry points pick one of two
 * request styles on each call, based on a remote config flag: an offset-based request or a
 * bookmark-based one. Either way the response is written into the cache, and the requested slice
 * is then read back from it. Network loads report their progress through the loading callback and
 * are tracked so that disposing the source cancels them.
 */
package com.quamelia.evritix.ui.paging.workout.history.datasource

import androidx.paging.PositionalDataSource

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.api.WorkoutHistoryResponse
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.ui.paging.workout.history.BaseWorkoutHistoryUiItem

import io.reactivex.Scheduler
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import timber.log.Timber

class WorkoutHistoryDataSource(
  private val firebaseConfigRepository: FirebaseConfigRepository,
  private val apiWrapper: ApiWrapper,
  private val cache: WorkoutHistoryCache,
  private val stateCallback: LoadingCallback,
  private val scheduler: Scheduler = Schedulers.io()
) : PositionalDataSource<BaseWorkoutHistoryUiItem>(), Disposable {
  /**
   * Holds every in-flight request; disposing it cancels them, and their callbacks then stop
   * firing.
   */
  private val disposable = CompositeDisposable()

  /**
   * This is a getter, so the flag is read again on every load instead of once when the source is
   * created.
   */
  private val isWorkoutHistoryV2Enabled
    get() = firebaseConfigRepository.isWorkoutHistoryV2Enabled()

  override fun loadInitial(
    params: LoadInitialParams,
    callback: LoadInitialCallback<BaseWorkoutHistoryUiItem>
  ) {
    if (isWorkoutHistoryV2Enabled) {
      doLoadV2(params.requestedLoadSize, params.requestedStartPosition) { workoutHistoryUiItemList ->
        Timber.d("Workout HistoryV2. Load initial list: ${workoutHistoryUiItemList.toTypedArray()
          .contentToString()}")
        // Uses the onResult variant without a total count, reporting the requested start position
        // back unchanged.
        callback.onResult(workoutHistoryUiItemList, params.requestedStartPosition)
      }
    } else {
      doLoad(params.requestedLoadSize, params.requestedStartPosition) { workoutHistoryUiItemList ->
        Timber.d("Workout History. Load initial list: ${workoutHistoryUiItemList.toTypedArray()
          .contentToString()}")
        callback.onResult(workoutHistoryUiItemList, params.requestedStartPosition)
      }
    }
  }

  override fun loadRange(
    params: LoadRangeParams,
    callback: LoadRangeCallback<BaseWorkoutHistoryUiItem>
  ) {
    val onLoaded = { workoutHistoryUiItemList: List<BaseWorkoutHistoryUiItem> ->
      callback.onResult(workoutHistoryUiItemList)
    }

    if (isWorkoutHistoryV2Enabled) {
      doLoadV2(params.loadSize, params.startPosition, onLoaded)
    } else {
      doLoad(params.loadSize, params.startPosition, onLoaded)
    }
  }

  private fun doLoad(
    size: Int,
    startOffset: Int,
    onLoaded: (List<BaseWorkoutHistoryUiItem>) -> Unit
  ) {
    // A cache hit answers synchronously and skips the loading-state callbacks.
    if (cache.hasAllCached(startOffset, size)) {
      onLoaded(cache.getPage(startOffset, size))
    } else {
      stateCallback.onStartLoading()
      // The server offset is the number of items already cached, not startOffset. For example,
      // with 45 cached items and startOffset 60, the request asks for items after the first 45 and
      // then reads position 60 from the cache.
      val actualHistoryItemsCount = cache.actualHistoryItemsCount()

      // The request and the cache write run on the given scheduler. A failure goes to
      // stateCallback instead of onLoaded, so the Paging callback is not called.
      apiWrapper.getWorkoutHistory(size, actualHistoryItemsCount)
        .map { workoutHistoryResponse ->
          prepareHistoryItemsPage(workoutHistoryResponse, startOffset, size)
        }
        .subscribeOn(scheduler)
        .doFinally { stateCallback.onLoadCompleted() }
        .subscribeBy(
          onError = { error -> stateCallback.onError(error) },
          onSuccess = onLoaded
        )
        .addTo(disposable)
    }
  }

  private fun doLoadV2(
    size: Int,
    startOffset: Int,
    onLoaded: (List<BaseWorkoutHistoryUiItem>) -> Unit
  ) {
    if (cache.hasAllCached(startOffset, size)) {
      onLoaded(cache.getPage(startOffset, size))
    } else {
      stateCallback.onStartLoading()

      // Continues from the bookmark held in the cache rather than from an item count.
      apiWrapper.getWorkoutHistoryV2(size, cache.getBookmark())
        .map { workoutHistoryResponse ->
          prepareHistoryItemsPage(workoutHistoryResponse, startOffset, size)
        }
        .subscribeOn(scheduler)
        .doFinally { stateCallback.onLoadCompleted() }
        .subscribeBy(
          onError = { error -> stateCallback.onError(error) },
          onSuccess = onLoaded
        )
        .addTo(disposable)
    }
  }

  override fun isDisposed(): Boolean = disposable.isDisposed

  override fun dispose() = disposable.dispose()

  /**
   * Receives page result from BE, stores it in local cache and returns a list for the sub-page
   * which has been requested as a parameter.
   */
  private fun prepareHistoryItemsPage(
    workoutHistoryResponse: WorkoutHistoryResponse,
    offset: Int,
    size: Int
  ): List<BaseWorkoutHistoryUiItem> {
    cache.addItems(workoutHistoryResponse)
    return cache.getPage(offset, size)
  }

  /**
   * Only network loads call this; each onStartLoading is followed by onLoadCompleted, even on
   * failure or disposal, and on failure onError comes first.
   */
  interface LoadingCallback {
    fun onStartLoading()
    fun onLoadCompleted()
    fun onError(error: Throwable)
  }
}
