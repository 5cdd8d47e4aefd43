package com.evritix.fitnessmachinesdk.api.workout.metrics

/**
 * intervalData is not passed to the base constructor. Because the property is overridden, the base
 * toFormattedString still prints these cross-trainer interval values.
 */
class CrossTrainerAggregateMetrics(
    val totalDistance: DataMetric = nullDataMetric,
    val averageStepsPerMinute: DataMetric = nullDataMetric,
    val strideCount: DataMetric = nullDataMetric,
    override val intervalData: CrossTrainerIntervalMetrics = NullCrossTrainerIntervalMetrics,

    totalElapsedTime: DataMetric = nullDataMetric,
    activeElapsedTime: DataMetric = nullDataMetric,
    instantHeartRate: DataMetric = nullDataMetric,
    averageBurnRate: DataMetric = nullDataMetric,
    averagePower: DataMetric = nullDataMetric,
    averageSpeed: DataMetric = nullDataMetric,
) : AggregateMetrics(
    totalElapsedTime = totalElapsedTime,
    activeElapsedTime = activeElapsedTime,
    instantHeartRate = instantHeartRate,
    averageBurnRate = averageBurnRate,
    averagePower = averagePower,
    averageSpeed = averageSpeed
)
