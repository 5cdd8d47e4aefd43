package com.quamelia.evritix.util.paging

import androidx.paging.PagedList
import java.util.concurrent.Executors
import retrofit.android.MainThreadExecutor

/**
 * Creates paged list with no data.
 */
fun <T> emptyPagedList(): PagedList<T> = pagedListOf(emptyList())

/**
 * Creates a paged list backed by the given static items.
 */
fun <T> pagedListOf(items: List<T>): PagedList<T> {
    // The size is at least one, so an empty list still gets a valid page size. Otherwise the whole
    // list fits in one page.
    val pageSize = maxOf(MIN_PAGE_SIZE, items.size)
    val pagedListConfig = PagedList.Config.Builder()
        .setPageSize(pageSize)
        .setInitialLoadSizeHint(pageSize * 2)
        .setPrefetchDistance(pageSize)
        .setEnablePlaceholders(false)
        .build()

    val dataSource = StaticListDataSource(items)

    // All calls share one single-thread fetch executor. Results are delivered on the main
    // thread.
    return PagedList.Builder(dataSource, pagedListConfig)
        .setNotifyExecutor(MainThreadExecutor())
        .setFetchExecutor(FETCH_EXECUTOR)
        .build()
}

private const val MIN_PAGE_SIZE = 1

private val FETCH_EXECUTOR = Executors.newSingleThreadExecutor()
