/*
 * Keeps fetched workout history as a flat list of day headers and workout entries, and remembers
 * the server bookmark and whether more records exist. Each entry holds its UTC day and a sort
 * time. A header's sort time is the end of its day, so in descending order it comes before that
 * day's workouts. getPage sorts and slices the list, and removeHistoryItem rebuilds every entry
 * after the removed one through addItems. Mutating methods lock on the instance.
 */
package com.quamelia.evritix.ui.paging.workout.history.datasource

import com.quamelia.evritix.api.WorkoutHistoryResponse
import com.quamelia.evritix.data.WorkoutHistorySummary
import com.quamelia.evritix.data.mapper.Mapper
import com.quamelia.evritix.ui.paging.workout.history.BaseWorkoutHistoryUiItem
import com.quamelia.evritix.ui.paging.workout.history.WorkoutHistoryPeriodUiItem
import com.quamelia.evritix.ui.paging.workout.history.WorkoutHistoryUiItem
import com.quamelia.evritix.util.ConversionUtil
import com.quamelia.evritix.util.WorkoutSummaryUtil

import java.util.Date

class WorkoutHistoryCache constructor(
    private val mapper: Mapper<WorkoutHistorySummary, WorkoutHistoryUiItem>
    ){

    private val cachedItems = mutableListOf<IndexedElement>()
    private var lastBookmark: Date = Date(0)
    private var isAllServerItemsCached: Boolean = false

    fun addItems(workoutHistoryResponse: WorkoutHistoryResponse) {
        addItems(workoutHistoryResponse.workouts)
        // When the server reports no more records, hasAllCached will always return true until
        // clear.
        isAllServerItemsCached = !workoutHistoryResponse.moreRecordsAvailable
        // A null or empty bookmark leaves the previous bookmark date in place.
        workoutHistoryResponse.bookMark
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                addBookMark(it)
            }
    }

    private fun addBookMark(bookmark: String) = synchronized(this) {
        val bookmarkDate = ConversionUtil.convertStringToDate(bookmark)
        lastBookmark = bookmarkDate
    }

    private fun addItems(histories: List<WorkoutHistorySummary>) = synchronized(this){
        histories.forEach { history ->
            val groupDate = WorkoutSummaryUtil.beggingOfTheDayUTC(history.startDateTime)
            val headerItem = WorkoutHistoryPeriodUiItem(groupDate)
            val uiItem = mapper.map(history)
            // Only one header is added per UTC day.
            val dayAlreadyAdded = cachedItems.count { it.groupDate == groupDate } != 0
            if (!dayAlreadyAdded) cachedItems.add(
                IndexedElement(
                    groupDate,
                    headerItem,
                    WorkoutSummaryUtil.endOfTheDayUTC(history.startDateTime)
                )
            )
            // A workout whose historyId is already cached is skipped.
            if (!isCached(history.historyId)) {
                cachedItems.add(
                    IndexedElement(
                        groupDate,
                        uiItem,
                        history.startDateTime
                    )
                )
            }
        }
    }

    fun isCached(historyId: String) = cachedItems.any { (it.element as? WorkoutHistoryUiItem)?.historyId == historyId }

    fun getSize() = cachedItems.size

    fun getPage(offset: Int, limit: Int): List<BaseWorkoutHistoryUiItem> = synchronized(this) {
        // For example, with 10 entries, offset 8 and limit 5, this gives 2; with offset 12 it
        // gives 0.
        val safeLimit = maxOf(getSize() - offset, 0).coerceAtMost(limit)
        cachedItems.asSequence()
            .sortedByDescending { it.sortTime }
            .map {
                it.element
            }
            .drop(offset)
            .take(safeLimit)
            .toList()
    }

    /**
     * Headers count toward the size, so this checks entries, not workouts.
     */
    fun hasAllCached(from: Int, size: Int): Boolean = isAllServerItemsCached || cachedItems.size >= from + size


    /**
     * Returns the removed workout's index in insertion order, or -1 if no workout has that id.
     */
    fun removeHistoryItem(historyId: String): Int = synchronized(this) {
        val stayInCache = mutableListOf<IndexedElement>()
        val toUpdate: MutableList<WorkoutHistorySummary>

        val indexedElement = cachedItems.firstOrNull { (it.element as? WorkoutHistoryUiItem)?.historyId == historyId}
            ?: return -1
        // The count includes the day header.
        val groupMembers = cachedItems.count { it.groupDate == indexedElement.groupDate }
        val elementIndex = cachedItems.indexOf(indexedElement)
        var removalIndex = elementIndex
        cachedItems.removeAt(removalIndex)
        removalIndex--
        // Only the day header is left for this group, so drop it too
        if (groupMembers == 2){
            // This removes the entry just before the workout. For [H1, W1, H2, W2], removing W2
            // also removes H2 and leaves [H1, W1].
            cachedItems.removeAt(removalIndex)
            removalIndex--
        }

        // Entries before the removal point stay as they are. The summaries after it go back
        // through addItems so that their headers are rebuilt.
        stayInCache.addAll(cachedItems.subList(0, ++removalIndex))
        toUpdate = cachedItems
            .subList(removalIndex, cachedItems.size)
            .mapNotNull { (it.element as? WorkoutHistoryUiItem)?.workoutSummary }.toMutableList()

        cachedItems.clear()
        cachedItems.addAll(stayInCache)
        // The lock is reentrant, so addItems' own synchronized block does not block here.
        addItems(toUpdate)
        return elementIndex
    }

    fun actualHistoryItemsCount(): Int = synchronized(this) {
        cachedItems.count { it.element is WorkoutHistoryUiItem }
    }

    fun getBookmark(): String = synchronized(this) {
        // Before any bookmark is set, this formats the epoch date from Date(0).
        lastBookmark.toString()
    }

    fun clear(){
        synchronized(this) {
            cachedItems.clear()
            isAllServerItemsCached = false
            lastBookmark = Date(0)
        }
    }

    private data class IndexedElement(
        val groupDate: Date,
        val element: BaseWorkoutHistoryUiItem,
        val sortTime: Date
    )

}
