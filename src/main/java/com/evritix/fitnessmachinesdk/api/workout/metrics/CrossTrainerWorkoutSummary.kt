package com.evritix.fitnessmachinesdk.api.workout.metrics

import kotlinx.datetime.LocalDateTime

/**
 * The last ten parameters go unchanged, in order, to WorkoutSummary. intervalData falls back to
 * NullCrossTrainerIntervalMetrics when omitted. The inclination and ramp-angle metrics are
 * var, so they can be reassigned after construction.
 */
class CrossTrainerWorkoutSummary(
    val totalDistance: DataMetric,
    val maximumSpeed: DataMetric,
    val averageSpeed: DataMetric,
    val maximumStepsPerMinute: DataMetric,
    val averageStepsPerMinute: DataMetric,
    var maximumInclination: DataMetric,
    var averageInclination: DataMetric,
    var maximumRampAngle: DataMetric,
    var averageRampAngle: DataMetric,
    val maximumResistance: DataMetric,
    val averageResistance: DataMetric,
    val maximumPower: DataMetric,
    val averagePower: DataMetric,
    override val intervalData: CrossTrainerIntervalMetrics = NullCrossTrainerIntervalMetrics,
    // Passed on to WorkoutSummary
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
    programId,
    start,
    end,
    elapsedActiveTime,
    elapsedTotalTime,
    calories,
    maxBurnRate,
    averageBurnRate,
    averageHeartRate,
    maxHeartRate
)
