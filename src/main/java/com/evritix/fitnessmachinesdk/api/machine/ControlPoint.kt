/*
 * Public control points a fitness machine may support. DeviceCapabilities converts domain control
 * points by ordinal, so the order here must match the domain enum entry for entry.
 */
package com.evritix.fitnessmachinesdk.api.machine

/**
 * Defines the currently supported control points of a fitness machine.
 */
enum class ControlPoint {
    UNKNOWN,
    SPEED_TARGET_SETTING,
    INCLINATION_TARGET_SETTING,
    RESISTANCE_TARGET_SETTING,
    POWER_TARGET_SETTING,
    HEART_RATE_TARGET_SETTING,
    TARGETED_EXPENDED_ENERGY_CONFIGURATION,
    TARGETED_STEP_NUMBER_CONFIGURATION,
    TARGETED_STRIDE_NUMBER_CONFIGURATION,
    TARGETED_DISTANCE_CONFIGURATION,
    TARGETED_TRAINING_TIME_CONFIGURATION,
    TARGETED_TIME_IN_TWO_HEART_RATE_ZONES_CONFIGURATION,
    TARGETED_TIME_IN_THREE_HEART_RATE_ZONES_CONFIGURATION,
    TARGETED_TIME_IN_FIVE_HEART_RATE_ZONES_CONFIGURATION,
    INDOOR_BIKE_SIMULATION_PARAMETERS,
    WHEEL_CIRCUMFERENCE_CONFIGURATION,
    SPIN_DOWN_CONTROL,
    TARGETED_CADENCE_CONFIGURATION;

    companion object {
        /**
         * Out-of-range ordinals fall back to UNKNOWN rather than throwing. With 18 entries,
         * fromOrdinal(3) gives RESISTANCE_TARGET_SETTING, while -1 or 18 gives UNKNOWN, as does 0.
         */
        fun fromOrdinal(ordinalValue: Int): ControlPoint {
            return if (ordinalValue in 0..<entries.size) {
                entries[ordinalValue]
            } else {
                UNKNOWN
            }
        }
    }
}
