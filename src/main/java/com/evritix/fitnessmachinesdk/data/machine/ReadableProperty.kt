package com.evritix.fitnessmachinesdk.data.machine

/**
 * Each entry after UNKNOWN has its bit in fitnessMachineFeatures at its ordinal minus one
 * (AVERAGE_SPEED is bit 0), and the API enum follows the same order, so keep this order.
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
