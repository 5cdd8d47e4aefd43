/*
 * Indoor-bike interval metrics add distance remaining to the shared IntervalMetrics fields,
 * defaulting to NullDataMetric, index -1 and UNKNOWN state.
 */
package com.evritix.fitnessmachinesdk.api.workout.metrics

class IndoorBikeIntervalMetrics(
    val distanceRemaining: DataMetric = NullDataMetric,
    index: Int = -1,
    totalCompleted: Int = 0,
    state: IntervalState = IntervalState.UNKNOWN,
    timeRemaining: DataMetric = NullDataMetric,
    averageBurnRate: DataMetric = NullDataMetric
) : IntervalMetrics(index, totalCompleted, state, timeRemaining, averageBurnRate)
