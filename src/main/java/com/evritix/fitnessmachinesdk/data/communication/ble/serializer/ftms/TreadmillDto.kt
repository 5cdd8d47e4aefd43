/*
 * Gives the map that TreadmillDataSerializer.factory builds a named getter for each of the
 * eighteen treadmill fields. Each getter looks its key up on every call and returns the decoded
 * BleFieldValue, which holds both the raw and the scaled value.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

/**
 * Typed view over a decoded treadmill data packet; a getter is null when the packet did not carry
 * its field.
 */
class TreadmillDto(
    supportedValues: Map<Enum<*>, RealtimeDto.BleFieldValue>
) : RealtimeDto(supportedValues) {
    val instantSpeed get() = getFieldValue(FlagField.INSTANT_SPEED)
    val averageSpeed get() = getFieldValue(FlagField.AVERAGE_SPEED)
    val totalDistance get() = getFieldValue(FlagField.TOTAL_DISTANCE)
    val inclination get() = getFieldValue(FlagField.INCLINATION)
    val rampAngleSetting get() = getFieldValue(FlagField.RAMP_ANGLE_SETTING)
    val positiveElevationGain get() = getFieldValue(FlagField.ELEVATION_GAIN_POSITIVE)
    val negativeElevationGain get() = getFieldValue(FlagField.ELEVATION_GAIN_NEGATIVE)
    val instantPace get() = getFieldValue(FlagField.INSTANT_PACE)
    val averagePace get() = getFieldValue(FlagField.AVERAGE_PACE)
    /**
     * Reads the EXPENDED_ENERGY field, in kcal at a multiplier of 1, so raw 250 is 250 kcal.
     */
    val totalEnergy get() = getFieldValue(FlagField.EXPENDED_ENERGY)
    val energyPerHour get() = getFieldValue(FlagField.ENERGY_PER_HOUR)
    val energyPerMinute get() = getFieldValue(FlagField.ENERGY_PER_MINUTE)
    val heartRate get() = getFieldValue(FlagField.HEART_RATE)
    val metabolicEquiv get() = getFieldValue(FlagField.METABOLIC_EQUIV)
    /**
     * Reads ELAPSED_TIME, in whole seconds. RealtimeMetrics names the matching value
     * totalElapsedTime.
     */
    val elapsedTime get() = getFieldValue(FlagField.ELAPSED_TIME)
    val remainingTime get() = getFieldValue(FlagField.REMAINING_TIME)
    /**
     * Reads FORCE_ON_BELT, which is signed. A raw 0xFFCE is sign-extended to -50 newtons.
     */
    val forceOnBelt get() = getFieldValue(FlagField.FORCE_ON_BELT)
    val powerOutput get() = getFieldValue(FlagField.POWER_OUTPUT)
}
