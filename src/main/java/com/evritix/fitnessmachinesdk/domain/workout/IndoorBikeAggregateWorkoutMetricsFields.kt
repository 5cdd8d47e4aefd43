package com.evritix.fitnessmachinesdk.domain.workout

/**
 * Keys the indoor bike adds to the aggregate maps.
 */
enum class IndoorBikeAggregateWorkoutMetricsFields {
    DISTANCE,
    CADENCE,
}
