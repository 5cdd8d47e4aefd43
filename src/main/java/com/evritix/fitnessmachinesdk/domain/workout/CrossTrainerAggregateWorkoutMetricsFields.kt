package com.evritix.fitnessmachinesdk.domain.workout

/**
 * Enum representing cross trainer-specific workout metric fields.
 */
enum class CrossTrainerAggregateWorkoutMetricsFields {
    /**
     * Separate enum entries never equal the base field keys in dataMetrics.
     */
    DISTANCE,            // Distance in meters
    STEP_RATE,           // Steps per minute
    STRIDE_COUNT,        // Total stride count
}
