/*
 * Serves pages from a fixed in-memory list. Both loads slice the list by position and return an
 * empty page once the start lies past the end.
 */
package com.quamelia.evritix.util.paging

import androidx.paging.PositionalDataSource
import kotlin.math.min

class StaticListDataSource<T>(private val items: List<T>) : PositionalDataSource<T>() {
    override fun loadInitial(
        params: LoadInitialParams, callback: LoadInitialCallback<T>
    ) {
        callback.onResult(
            items.getListPartOrEmptyList(params.requestedStartPosition, params.requestedLoadSize),
            params.requestedStartPosition
        )
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<T>) {
        callback.onResult(items.getListPartOrEmptyList(params.startPosition, params.loadSize))
    }

    /**
     * For example, with 5 items, a start of 3 and a size of 4 give subList(3, 5), which is two
     * items. The result is a view of items.
     */
    private fun List<T>.getListPartOrEmptyList(fromIndex: Int, size: Int): List<T> {
        return if (fromIndex >= items.size) {
            emptyList()
        } else {
            subList(fromIndex, min(items.size, (fromIndex + size)))
        }
    }
}
