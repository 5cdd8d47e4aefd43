/*
 * Gathers stream samples and engine updates during a workout and turns them into one
 * AppWorkoutData. Each addStreamData call adds to running averages and maxima and replaces the
 * latest calories, distance and time. addEngineData replaces the interval count and the time.
 * buildWorkoutData takes a snapshot of the current values, and reset returns every field to its
 * start so the same instance can serve the next workout.
 */
package com.quamelia.evritix.managers.workouts

import com.quamelia.evritix.data.AppWorkoutData
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.util.Average
import kotlin.math.max

class WorkoutDataCalculator {
    /**
     * Maxima start at 0.0, so a negative reading never lowers them and a workout with no samples
     * reports 0.0.
     */
    private var maxRpm = 0.0
    private var maxBurnRate = 0.0
    private var maxHeartRate = 0.0
    private var maxPower = 0.0
    private var avgRpm = Average<Double>()
    private var avgBurnRate = Average<Double>()
    private var avgHeartRate = Average<Double>()
    private var avgPower = Average<Double>()
    private var avgResistance = Average<Double>()
    private var avgSpeed = Average<Double>()
    private var avgIncline = Average<Double>()
    private var avgPace = Average<Double>()

    /**
     * These hold the latest value reported, not a sum.
     */
    private var intervalsCompleted = 0
    private var elapsedTimeInSeconds = 0
    private var calories = 0.0
    private var distance = 0.0

    /**
     * Elapsed time is shared with addStreamData, so whichever of the two was called last sets it.
     */
    fun addEngineData(engineData: WorkoutEngineData) {
        intervalsCompleted = engineData.intervalsCompleted
        elapsedTimeInSeconds = engineData.elapsedWorkoutTime
    }

    /**
     * Each call adds one sample to every average, so the averages are weighted by sample count.
     */
    fun addStreamData(time: Int, streamData: WorkoutStreamData) {
        avgRpm.add(streamData.rpm)
        maxRpm = max(maxRpm, streamData.rpm)

        avgBurnRate.add(streamData.burnRate)
        maxBurnRate = max(maxBurnRate, streamData.burnRate)

        avgHeartRate.add(streamData.heartRate)
        maxHeartRate = max(maxHeartRate, streamData.heartRate)

        avgPower.add(streamData.power)
        maxPower = max(maxPower, streamData.power)

        avgResistance.add(streamData.resistanceLevel.toDouble())
        avgSpeed.add(streamData.actualSpeedMPH)
        avgIncline.add(streamData.incline)
        avgPace.add(calculatePace(streamData))

        // Calories and distance are taken from the latest sample rather than added up.
        calories = streamData.calories
        elapsedTimeInSeconds = time
        distance = streamData.distance
    }

    /**
     * The given programId is stored as it is, and a null is passed through.
     */
    fun buildWorkoutData(programId: WorkoutProgramId?): AppWorkoutData {
        return AppWorkoutData(
            elapsedTimeInSeconds = elapsedTimeInSeconds,
            programId = programId,
            calories = calories,
            maxBurnRate = maxBurnRate,
            avgBurnRate = avgBurnRate.average,
            intervalsCompleted = intervalsCompleted,
            maxHeartRate = maxHeartRate,
            avgHeartRate = avgHeartRate.average,
            maxRpm = maxRpm,
            avgRpm = avgRpm.average,
            maxPower = maxPower,
            avgPower = avgPower.average,
            avgResistanceLevel = avgResistance.average,
            avgSpeed = avgSpeed.average,
            distance = distance,
            avgPace = avgPace.average,
            avgIncline = avgIncline.average
        )
    }

    /**
     * New Average instances replace the old ones, so no sample from an earlier workout is counted
     * again.
     */
    fun reset() {
        maxRpm = 0.0
        avgRpm = Average()

        maxBurnRate = 0.0
        avgBurnRate = Average()

        maxHeartRate = 0.0
        avgHeartRate = Average()

        maxPower = 0.0
        avgPower = Average()

        avgResistance = Average()
        avgSpeed = Average()
        avgIncline = Average()
        avgPace = Average()

        intervalsCompleted = 0
        elapsedTimeInSeconds = 0
        calories = 0.0
        distance = 0.0
    }

    /**
     * Takes WorkoutStreamData, and extracts / calculates pace
     */
    private fun calculatePace(workoutStreamData: WorkoutStreamData): Double {
        // Pace is seconds per mile, for example 3600 / 6 mph = 600. A stationary sample adds 0.0
        // to the pace average.
        if (workoutStreamData.actualSpeedMPH != 0.0) {
            return SECONDS_PER_HOUR / workoutStreamData.actualSpeedMPH
        }
        return 0.0
    }

    companion object {
        private const val SECONDS_PER_HOUR = 3600
    }
}
