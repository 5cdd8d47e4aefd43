package com.evritix.fitnessmachinesdk.api.workout.metrics

/**
 * Cross-trainer fields default to NullDataMetric. Shared fields go to IntervalMetrics with
 * defaults of index -1, zero completed and UNKNOWN state.
 */
class CrossTrainerIntervalMetrics(
    val distanceRemaining: DataMetric = NullDataMetric,
    val caloriesRemaining: DataMetric = NullDataMetric,
    val averageSpeed: DataMetric = NullDataMetric,
    val averageStepsPerMinute: DataMetric = NullDataMetric,
    index: Int = -1,
    totalCompleted: Int = 0,
    state: IntervalState = IntervalState.UNKNOWN,
    timeRemaining: DataMetric = NullDataMetric,
    averageBurnRate: DataMetric = NullDataMetric,
) : IntervalMetrics(
    index = index,
    totalCompleted = totalCompleted,
    state = state,
    timeRemaining = timeRemaining,
    averageBurnRate = averageBurnRate
)
