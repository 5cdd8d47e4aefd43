/*
 * Declares storage for workout summaries, their statuses, analytics summaries and the workout
 * files behind them. Reads and writes are by summary id or user email.
 */
package com.quamelia.evritix.managers.workouts

import com.quamelia.evritix.data.PreservedWorkoutAnalyticsSummary
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.WorkoutSummaryStatus
import io.reactivex.Single
import java.io.File

interface WorkoutSummaryRepository {
    fun getFirstWorkoutSummaryForUserToSync(email: String): WorkoutSummary?

    fun getWorkoutSummaryById(workoutSummaryId: String): WorkoutSummary?

    fun getWorkoutSummaryStatusById(workoutSummaryId: String): WorkoutSummaryStatus?

    fun deleteWorkoutSummaryFile(email: String, workoutSummaryId: String)

    /**
     * The summaryUpdater runs with the stored summary as its receiver, and the returned Single
     * emits the summary to whoever subscribes.
     */
    fun updateWorkoutSummary(workoutSummaryId: String, summaryUpdater: WorkoutSummary.() -> Unit): Single<WorkoutSummary>

    /**
     * Takes the same updater as updateWorkoutSummary but returns nothing to observe.
     */
    fun updateWorkoutSummaryAsync(workoutSummaryId: String, summaryUpdater: WorkoutSummary.() -> Unit)

    fun updateWorkoutSummaryStatus(workoutSummaryId: String, status: WorkoutSummaryStatus)

    fun writeWorkoutSummaryFile(workoutSummary: WorkoutSummary)

    fun getPreservedWorkoutAnalyticSummary(summaryId: String): PreservedWorkoutAnalyticsSummary?

    fun writeWorkoutSummaryAnalyticsFile(preservedWorkoutAnalyticsSummary: PreservedWorkoutAnalyticsSummary)

    fun lockAndGetWorkoutFiles(): List<File>

    fun unlockWorkoutFiles()

    fun cleanUpObsoleteSummaries()
}
