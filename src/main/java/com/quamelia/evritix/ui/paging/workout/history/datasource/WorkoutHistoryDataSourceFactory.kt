/*
 * Sets the paging sizes for workout history and the factory contract, which exposes the paged list
 * and loading state as streams and provides ways to invalidate the data sources.
 */
package com.quamelia.evritix.ui.paging.workout.history.datasource

import androidx.paging.DataSource
import androidx.paging.PagedList

import com.quamelia.evritix.data.enums.LoadingState
import com.quamelia.evritix.ui.paging.workout.history.BaseWorkoutHistoryUiItem

import io.reactivex.Observable

abstract class WorkoutHistoryDataSourceFactory : DataSource.Factory<Int, BaseWorkoutHistoryUiItem>() {
  companion object {
    const val PAGE_SIZE = 15
    const val PRE_FETCH_DISTANCE = 7
    /**
     * The first load covers three pages: 15 × 3 = 45 items.
     */
    const val INITIAL_LOAD_SIZE = PAGE_SIZE * 3
  }

  abstract val listObservable: Observable<PagedList<BaseWorkoutHistoryUiItem>>

  abstract val loadingStateObservable: Observable<LoadingState>

  abstract fun invalidateAll()

  abstract fun invalidateCurrentDataSourceAsItemRemoved(historyId: String)

  abstract fun invalidateIfItemMissing(historyId: String)
}
