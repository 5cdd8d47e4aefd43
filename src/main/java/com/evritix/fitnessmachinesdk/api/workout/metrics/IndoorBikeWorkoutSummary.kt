package com.evritix.fitnessmachinesdk.api.workout.metrics

import kotlinx.datetime.LocalDateTime

/**
 * Describes the set of data metrics produced by an indoor bike
 * when a workout completes
 */
class IndoorBikeWorkoutSummary(
    val distance: DataMetric,
    val maxResistance: DataMetric,
    val averageResistance: DataMetric,
    val maxCadence: DataMetric,
    val averageCadence: DataMetric,
    val maxSpeed: DataMetric,
    val averageSpeed: DataMetric,
    val maxPower: DataMetric,
    val averagePower: DataMetric,
    val sprintMaxBurnRate: DataMetric,
    val sprintAverageBurnRate: DataMetric,
    override val intervalData: IndoorBikeIntervalMetrics = getNullIndoorBikeIntervalMetrics(),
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
    maxHeartRate = maxHeartRate
)
