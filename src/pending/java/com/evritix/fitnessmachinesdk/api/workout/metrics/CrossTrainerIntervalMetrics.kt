package com.evritix.fitnessmachinesdk.api.workout.metrics

/**
 * Cross-trainer fields default to nullDataMetric. Shared fields go to IntervalMetrics with
 * defaults of index -1, zero completed and UNKNOWN state.
 */
class CrossTrainerIntervalMetrics(
    val distanceRemaining: DataMetric = nullDataMetric,
    val caloriesRemaining: DataMetric = nullDataMetric,
    val averageSpeed: DataMetric = nullDataMetric,
    val averageStepsPerMinute: DataMetric = nullDataMetric,
    index: Int = -1,
    totalCompleted: Int = 0,
    state: IntervalState = IntervalState.UNKNOWN,
    timeRemaining: DataMetric = nullDataMetric,
    averageBurnRate: DataMetric = nullDataMetric,
) : IntervalMetrics(
    index = index,
    totalCompleted = totalCompleted,
    state = state,
    timeRemaining = timeRemaining,
    averageBurnRate = averageBurnRate
)
