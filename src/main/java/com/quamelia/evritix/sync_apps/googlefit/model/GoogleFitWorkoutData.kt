package com.quamelia.evritix.sync_apps.googlefit.model

import java.util.concurrent.TimeUnit

/**
 * Class that represents a single Google Fit workout.
 *
 * @param workoutName name of workout
 * @param startMillis start date of workout
 * @param durationSec duration of workout in seconds
 * @param kiloCaloriesBurned total amount of calories burnt during workout
 * @param type activity type of workout
 * @param distance distance of activity
 */
data class GoogleFitWorkoutData(
    val workoutId: String,
    val workoutName: String,
    val startMillis: Long,
    val durationSec: Int,
    val kiloCaloriesBurned: Float,
    val type: ActivityType,
    val distance: Float = 0f
) {
    /**
     * Computed on each read, never stored. For example, startMillis 1000 and durationSec 90 give
     * 1000 + 90000 = 91000.
     */
    val endMillis: Long
        get() = startMillis + TimeUnit.SECONDS.toMillis(durationSec.toLong())
}
