package com.evritix.fitnessmachinesdk.api.workout.metrics

/**
 * Enum for the type of unit system.
 *
 */
enum class UnitSystem {
    /**
     * Summary metrics store metric values; imperial comes from each alternate conversion.
     */
    METRIC,
    IMPERIAL
}
