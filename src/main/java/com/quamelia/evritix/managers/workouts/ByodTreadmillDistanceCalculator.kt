/*
 * Sums distance in miles from successive workout samples; reset zeroes the distance and the stored
 * elapsed time.
 */
package com.quamelia.evritix.managers.workouts

import com.quamelia.evritix.data.WorkoutStreamData
import java.util.concurrent.TimeUnit

internal class ByodTreadmillDistanceCalculator {

    companion object {
        private val SECONDS_PER_HOUR = TimeUnit.HOURS.toSeconds(1)
    }

    private var duration = 0.0
    var distanceInMiles = 0.0
        private set

    fun onNewWorkoutData(streamData: WorkoutStreamData) {
        val deltaTime = streamData.elapsedTime - duration
        // The new sample's speed covers the whole interval: 36 seconds at 5 mph adds 36 × 5 / 3600
        // = 0.05 miles.
        val deltaDistance = deltaTime * streamData.actualSpeedMPH / SECONDS_PER_HOUR
        distanceInMiles += deltaDistance
        duration = streamData.elapsedTime
    }

    fun reset() {
        distanceInMiles = 0.0
        duration = 0.0
    }
}
