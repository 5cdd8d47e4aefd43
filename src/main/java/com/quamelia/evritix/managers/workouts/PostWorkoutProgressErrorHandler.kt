/*
 * Logs a failed workout progress save with the content id and the active user id.
 */
package com.quamelia.evritix.managers.workouts

import retrofit2.HttpException
import timber.log.Timber

internal class PostWorkoutProgressErrorHandler(
    private val contentId: String,
    private val workoutManager: WorkoutManager
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        var errorMessage = "contentId: $contentId, userId: ${workoutManager.sessionStore.activeUserId}"
        // For HTTP failures the retrofit response is appended, so the log also shows the response.
        if (error is HttpException) {
            errorMessage += ", ${error.response()}"
        }
        Timber.e("workout progress save error: ${error.message}, $errorMessage")
    }
}
