/*
 * Public training data fields a machine may report. Domain properties are converted by ordinal, so
 * this order must match the domain enum.
 */
package com.evritix.fitnessmachinesdk.api.machine

/**
 * Defines the currently supported training data provided by a fitness machine.
 */
enum class ReadableProperty {
    UNKNOWN,
    AVERAGE_SPEED,
    CADENCE,
    TOTAL_DISTANCE,
    INCLINATION,
    ELEVATION_GAIN,
    PACE,
    STEP_COUNT,
    RESISTANCE_LEVEL,
    STRIDE_COUNT,
    EXPENDED_ENERGY,
    HEART_RATE_MEASUREMENT,
    METABOLIC_EQUIVALENT,
    ELAPSED_TIME,
    REMAINING_TIME,
    POWER_MEASUREMENT,
    FORCE_ON_BELT_AND_POWER_OUTPUT,
    USER_DATA_RETENTION;

    companion object {
        /**
         * Any ordinal outside 0..17 returns UNKNOWN instead of throwing. For example,
         * fromOrdinal(2) gives CADENCE and fromOrdinal(18) gives UNKNOWN.
         */
        fun fromOrdinal(ordinalValue: Int): ReadableProperty {
            return if (ordinalValue in 0..<entries.size) {
                entries[ordinalValue]
            } else {
                UNKNOWN
            }
        }
    }
}
