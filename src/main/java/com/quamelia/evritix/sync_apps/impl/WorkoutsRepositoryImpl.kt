/*
 * Loads workout history as UI items by chaining two API calls. It first asks for the workout count
 * between a start date and now, then requests that many history records from the start date and
 * maps each one through the mapper. The id lookups fetch everything since the epoch and pick the
 * matching item.
 */
package com.quamelia.evritix.sync_apps.impl

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.mapper.WorkoutHistoryMapper
import com.quamelia.evritix.sync_apps.WorkoutsRepository
import com.quamelia.evritix.ui.paging.workout.history.WorkoutHistoryUiItem
import io.reactivex.Single
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class WorkoutsRepositoryImpl(
    private val apiWrapper: ApiWrapper,
    private val workoutHistoryMapper: WorkoutHistoryMapper
) : WorkoutsRepository {

    override fun getWorkoutsFromDate(fromDate: Date): Single<List<WorkoutHistoryUiItem>> {
       // The reported total becomes the page size, so one second request can cover the whole
       // range; both dates go out as UTC strings.
       return apiWrapper.getTotalWorkouts(
            startDate = getDateFormat(fromDate),
            endDate = getDateFormat(Date())
        ).flatMap {
            // Offset 0 starts the page at the first record.
            apiWrapper.getWorkoutHistory(
                limit = it.totalWorkouts,
                offset = OFFSET_SIZE,
                startDate = getDateFormat(fromDate)
            )
        }.map { it -> it.workouts.map{workoutHistoryMapper.map(it)} }
    }

    override fun getWorkoutsFromDateV2(fromDate: Date): Single<List<WorkoutHistoryUiItem>> {
        return apiWrapper.getTotalWorkouts(
            startDate = getDateFormat(fromDate),
            endDate = getDateFormat(Date())
        ).flatMap {
            apiWrapper.getWorkoutHistoryV2(
                pageSize = it.totalWorkouts,
                startDate = getDateFormat(fromDate)
            )
        }.map { it -> it.workouts.map{workoutHistoryMapper.map(it)} }
    }

    override fun getWorkoutById(workoutId: String): Single<WorkoutHistoryUiItem> {
        // Date(0) is the epoch, so the entire history is loaded and searched in memory.
        return getWorkoutsFromDate(Date(0)).map {
            // first() throws NoSuchElementException when no workout has the id, so the Single
            // then fails.
            it.first { item -> item.historyId == workoutId }
        }
    }

    override fun getWorkoutByIdV2(workoutId: String): Single<WorkoutHistoryUiItem> {
        return getWorkoutsFromDateV2(Date(0)).map {
            it.first { item -> item.historyId == workoutId }
        }
    }

    /**
     * A fresh Locale.ROOT formatter per call keeps digits stable and avoids sharing the
     * non-thread-safe SimpleDateFormat; for example, Date(0) becomes 1970-01-01T00:00:00Z.
     */
    private fun getDateFormat(fromDate: Date?): String {
        return fromDate
            ?.run {
                SimpleDateFormat(DATE_FORMAT, Locale.ROOT)
                    .apply {
                        timeZone = TimeZone.getTimeZone("UTC")
                    }
                    .format(time)
            } ?: ""
    }

    companion object {
        private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss'Z'"
        private const val SINGLE_ELEMENT = 1
        private const val OFFSET_SIZE = 0
        private const val DEFAULT_PAGE_SIZE = 30
    }
}
