package com.evritix.fitnessmachinesdk.domain.workout

/**
 * Enum representing available workout metric fields.
 *
 * @property ELAPSED_TOTAL_TIME Total workout duration excluding pauses
 * @property ELAPSED_ACTIVE_TIME Active workout duration
 * @property HEART_RATE Current beats per minute
 * @property BURN_RATE Calories burned per minute
 * @property POWER Instantaneous power output in watts
 * @property SPEED Current speed in kilometers per hour
 */
enum class AggregateWorkoutMetricsFields {
    /**
     * getMetricValue uses an exhaustive when over these entries, so adding an entry requires a
     * matching branch there.
     */
    ELAPSED_TOTAL_TIME,      // Total workout duration (excluding pauses)
    ELAPSED_ACTIVE_TIME,     // Active workout duration
    HEART_RATE,              // Beats per minute
    BURN_RATE,               // Calories burned per minute
    POWER,                   // Instantaneous power - watts
    SPEED,                   // metric in km/h
}
