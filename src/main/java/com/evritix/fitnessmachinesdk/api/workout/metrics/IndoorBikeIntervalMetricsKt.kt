/*
 * Returns one shared all-default IndoorBikeIntervalMetrics instance on every call instead of
 * allocating a new one.
 */
package com.evritix.fitnessmachinesdk.api.workout.metrics

private val NullIndoorBikeIntervalMetrics = IndoorBikeIntervalMetrics()

fun getNullIndoorBikeIntervalMetrics(): IndoorBikeIntervalMetrics {
    return NullIndoorBikeIntervalMetrics
}
