package com.evritix.fitnessmachinesdk.api.workout.metrics

import kotlinx.datetime.LocalDateTime

/**
 * Every treadmill metric here is required and non-null. If no intervalData is passed, it defaults
 * to NullTreadmillIntervalMetrics.
 */
public class TreadmillWorkoutSummary(
    public var totalDistance: DataMetric,
    public var averageSpeed: DataMetric,
    public var maximumPace: DataMetric,
    public var averagePace: DataMetric,
    public var averageInclination: DataMetric,
    public var averageRampAngle: DataMetric,
    override val intervalData: TreadmillIntervalMetrics = NullTreadmillIntervalMetrics,
    programId: Int,
    start: LocalDateTime,
    end: LocalDateTime,
    elapsedActiveTime: Int,
    elapsedTotalTime: Int,
    calories: DataMetric,
    maxBurnRate: DataMetric,
    averageBurnRate: DataMetric,
    averageHeartRate: DataMetric,
    maxHeartRate: DataMetric
) : WorkoutSummary(
    programId = programId,
    start = start,
    end = end,
    elapsedActiveTime = elapsedActiveTime,
    elapsedTotalTime = elapsedTotalTime,
    calories = calories,
    maxBurnRate = maxBurnRate,
    averageBurnRate = averageBurnRate,
    averageHeartRate = averageHeartRate,
    maxHeartRate = maxHeartRate,
) {
    public fun toFormattedString(): String = buildString {
        // The base summary comes first, built with withIntervalData = false, and the treadmill lines
        // follow it.
        append(super.toFormattedString(withIntervalData = false))
        appendLine("Total Distance -> ${totalDistance.value} ${totalDistance.unit}")
        appendLine("Average Speed: ${averageSpeed.value} ${averageSpeed.unit}")
        appendLine("Maximum Pace -> ${maximumPace.value} ${maximumPace.unit}")
        appendLine("Average Pace -> ${averagePace.value} ${averagePace.unit}")
        appendLine("Average Inclination -> ${averageInclination.value} ${averageInclination.unit}")
        appendLine("Average Ramp Angle -> ${averageRampAngle.value} ${averageRampAngle.unit}")
        // These interval lines read intervalData directly, so they print whatever the default null
        // interval metrics hold when no interval data was given.
        appendLine("Interval Distance Remaining: ${intervalData.distanceRemaining.value} ${intervalData.distanceRemaining.unit}")
        appendLine("Interval Calories Remaining: ${intervalData.caloriesRemaining.value} ${intervalData.caloriesRemaining.unit}")
        appendLine("Interval Average Speed: ${intervalData.averageSpeed.value} ${intervalData.averageSpeed.unit}")
        appendLine("Interval Average Pace: ${intervalData.averagePace.value} ${intervalData.averagePace.unit}")
        // The interval object's own formatted text is always appended last.
        append(intervalData.toFormattedString())
    }
}
