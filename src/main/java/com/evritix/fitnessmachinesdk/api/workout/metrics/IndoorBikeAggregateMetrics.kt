/*
 * Groups indoor-bike workout totals: it keeps average cadence, total distance and per-interval
 * data itself, and hands the six shared readings to AggregateMetrics.
 */
package com.evritix.fitnessmachinesdk.api.workout.metrics

/**
 * Every argument defaults to NullDataMetric or getNullIndoorBikeIntervalMetrics(), so a caller
 * passes only the readings the machine reports.
 */
class IndoorBikeAggregateMetrics(
    val averageCadence: DataMetric = NullDataMetric,
    val totalDistance: DataMetric = NullDataMetric,
    override val intervalData: IndoorBikeIntervalMetrics = getNullIndoorBikeIntervalMetrics(),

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
    averageSpeed = averageSpeed,
)
