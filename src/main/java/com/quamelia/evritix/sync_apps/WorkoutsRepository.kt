/*
 * Declares RxJava lookups of workout history items, either all items from a given date or one item
 * by id, each in a plain form and a V2 form.
 */
package com.quamelia.evritix.sync_apps

import com.quamelia.evritix.ui.paging.workout.history.WorkoutHistoryUiItem
import io.reactivex.Single
import java.util.Date

interface WorkoutsRepository {

    fun getWorkoutsFromDate(
        fromDate: Date
    ): Single<List<WorkoutHistoryUiItem>>

    fun getWorkoutById(
        workoutId: String
    ): Single<WorkoutHistoryUiItem>

    fun getWorkoutsFromDateV2(
        fromDate: Date
    ): Single<List<WorkoutHistoryUiItem>>

    fun getWorkoutByIdV2(
        workoutId: String
    ): Single<WorkoutHistoryUiItem>
}
