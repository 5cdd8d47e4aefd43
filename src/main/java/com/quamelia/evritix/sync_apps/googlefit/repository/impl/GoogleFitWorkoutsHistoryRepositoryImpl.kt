/*
 * Loads workouts from a given time through WorkoutsRepository and converts each workout's summary
 * into GoogleFitWorkoutData with the mapper, keeping order and count.
 */
package com.quamelia.evritix.sync_apps.googlefit.repository.impl

import com.quamelia.evritix.data.mapper.GoogleFitWorkoutHistorySummaryMapper
import com.quamelia.evritix.sync_apps.WorkoutsRepository
import com.quamelia.evritix.sync_apps.googlefit.model.GoogleFitWorkoutData
import com.quamelia.evritix.sync_apps.googlefit.repository.GoogleFitWorkoutsHistoryRepository
import io.reactivex.Single
import java.util.Date

class GoogleFitWorkoutsHistoryRepositoryImpl(
    private val mapper: GoogleFitWorkoutHistorySummaryMapper,
    private val workoutsRepository: WorkoutsRepository
) : GoogleFitWorkoutsHistoryRepository {

    override fun getWorkoutsFromTime(fromMillis: Long): Single<List<GoogleFitWorkoutData>> {
        // fromMillis is wrapped in a Date for the workouts source; only workoutSummary of each
        // result is mapped, so any sets are ignored.
        return workoutsRepository.getWorkoutsFromDate(Date(fromMillis))
            .map { workouts ->
                workouts.map { workoutWithSets ->
                    mapper.map(workoutWithSets.workoutSummary)
                }
            }
    }
}
