/*
 * Selects the treadmill-only aggregates in TreadmillAggregateWorkoutMetrics.
 */
package com.evritix.fitnessmachinesdk.domain.workout

enum class TreadmillAggregateWorkoutMetricsFields {
    DISTANCE,
    PACE,
}
