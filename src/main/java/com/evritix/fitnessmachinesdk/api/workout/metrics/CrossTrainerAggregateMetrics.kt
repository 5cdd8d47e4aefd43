/*
 * Extends the shared aggregate metrics with cross-trainer distance, step rate and stride count.
 * The six shared metrics are handed to the parent constructor.
 */
package com.evritix.fitnessmachinesdk.api.workout.metrics

/**
 * intervalData is never passed to the parent, so the parent's stored value stays
 * NullIntervalMetrics. Reads go through this override, toFormattedString included.
 */
class CrossTrainerAggregateMetrics(
    val totalDistance: DataMetric = NullDataMetric,
    val averageStepsPerMinute: DataMetric = NullDataMetric,
    val strideCount: DataMetric = NullDataMetric,
    override val intervalData: CrossTrainerIntervalMetrics = NullCrossTrainerIntervalMetrics,

    totalElapsedTime: DataMetric = NullDataMetric,
    activeElapsedTime: DataMetric = NullDataMetric,
    instantHeartRate: DataMetric = NullDataMetric,
    averageBurnRate: DataMetric = NullDataMetric,
    averagePower: DataMetric = NullDataMetric,
    averageSpeed: DataMetric = NullDataMetric,
) : AggregateMetrics(
    totalElapsedTime = totalElapsedTime,
    activeElapsedTime = activeElapsedTime,
    instantHeartRate = instantHeartRate,
    averageBurnRate = averageBurnRate,
    averagePower = averagePower,
    averageSpeed = averageSpeed
)
