package com.evritix.fitnessmachinesdk.data.machine

/**
 * Each entry's ordinal is its bit position in fitnessMachineFeatures, so keep this order.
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

    USER_DATA_RETENTION
}
