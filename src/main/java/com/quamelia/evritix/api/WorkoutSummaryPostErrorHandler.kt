/*
 * Error callback for posting one workout summary: an HTTP 400 makes the repository delete that
 * summary's file under the session's user email.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.data.WorkoutSummary

import retrofit2.HttpException

import timber.log.Timber

internal class WorkoutSummaryPostErrorHandler(
        private val workoutSummary: WorkoutSummary,
        private val wrapper: EinsteinApiWrapper) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        // Any other status, or any non-HTTP failure, leaves the file in place.
        if (e is HttpException && e.code() == 400) {
            Timber.d("400 while posting workout summary, DELETING [%s]", workoutSummary.summaryId)
            wrapper.workoutSummaryRepository
                    .deleteWorkoutSummaryFile(wrapper.sessionStore.loggedInUserEmailOrEmpty, workoutSummary.summaryId)
        }
    }
}
