/*
 * Contract for asynchronously loading workouts from a millisecond start time as
 * GoogleFitWorkoutData.
 */
package com.quamelia.evritix.sync_apps.googlefit.repository

import com.quamelia.evritix.sync_apps.googlefit.model.GoogleFitWorkoutData
import io.reactivex.Single

interface GoogleFitWorkoutsHistoryRepository {
    fun getWorkoutsFromTime(fromMillis: Long): Single<List<GoogleFitWorkoutData>>
}
