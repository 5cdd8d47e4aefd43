/*
 * Records live workout samples as chart points and, for time-based workouts, pushes the planned
 * end back as it approaches. Each call to getChangedAfterUpdatingEntries stores the elapsed time
 * and distance, appends one point placed by distance or by time, and then may raise
 * workoutTotalTime by sixty seconds.
 */
package com.quamelia.evritix.viewmodel.brickyardchartviewmodel

import com.github.mikephil.charting.data.Entry
import java.util.concurrent.TimeUnit

interface DynamicChartViewModel : WorkoutChartViewModel {
    var workoutTotalTime: Float
    var workoutTargetDistance: Float
    var currentTime: Float
    var currentDistance: Float
    var currentPoint: Entry?
    val allowWorkoutExtension: Boolean

    companion object {
        private val WORKOUT_TIME_EXTENSION_60_SECONDS = TimeUnit.MINUTES.toSeconds(1).toFloat()
    }

    /**
     * Public Functions
     */
    fun getChangedAfterUpdatingEntries(elapsedWorkoutTime: Float, elapsedDistance: Double?, burnRate: Float): Boolean {
        currentTime = elapsedWorkoutTime
        currentDistance = elapsedDistance?.toFloat() ?: 0f
        val newPoint = when (isDistanceTargetWorkout()) {
            true -> Entry(currentDistance, getYPosition(burnRate, tachometerVersion))
            false -> Entry(currentTime, getYPosition(burnRate, tachometerVersion))
        }
        actualEntries?.add(newPoint)
        currentPoint = newPoint
        // Distance-target workouts never extend, so a true result only means the time total just
        // grew.
        return if (isDistanceTargetWorkout()) false else getChangedAfterUpdatingWorkoutTime()
    }

    /**
     * Private Functions
     */
    private fun getChangedAfterUpdatingWorkoutTime(): Boolean {
        if (!allowWorkoutExtension) return false

        // Example: with a 600-second total, a sample at 540 or later raises it to 660, so the
        // extension window keeps moving ahead while samples arrive.
        return if (currentTime >= workoutTotalTime - WORKOUT_TIME_EXTENSION_60_SECONDS) {
            workoutTotalTime += WORKOUT_TIME_EXTENSION_60_SECONDS
            true
        } else {
            false
        }
    }
}
