/*
 * A typed read view over decoded realtime fields: each property is recomputed on every access by
 * passing one FlagField key to getFieldValue, which is inherited from RealtimeDto along with the
 * supportedValues map the constructor hands up. Nothing is stored here, so what a property yields
 * for a field the map lacks depends entirely on getFieldValue.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

class CrossTrainerDto(
    supportedValues: Map<Enum<*>, RealtimeDto.BleFieldValue>
) : RealtimeDto(supportedValues) {
    /**
     * The FlagField key, not the property name, decides which entry is read; a wrong key yields
     * another field's value without any error.
     */
    val instantSpeed get() = getFieldValue(FlagField.INSTANT_SPEED)
    val averageSpeed get() = getFieldValue(FlagField.AVERAGE_SPEED)
    val totalDistance get() = getFieldValue(FlagField.TOTAL_DISTANCE)
    val stepsPerMinute get() = getFieldValue(FlagField.STEP_PER_MINUTE)
    val averageStepRate get() = getFieldValue(FlagField.AVERAGE_STEP_RATE)
    val strideCount get() = getFieldValue(FlagField.STRIDE_COUNT)
    val positiveElevationGain get() = getFieldValue(FlagField.ELEVATION_GAIN_POSITIVE)
    val negativeElevationGain get() = getFieldValue(FlagField.ELEVATION_GAIN_NEGATIVE)
    val inclination get() = getFieldValue(FlagField.INCLINATION)
    val rampAngleSetting get() = getFieldValue(FlagField.RAMP_ANGLE_SETTING)
    val resistanceLevel get() = getFieldValue(FlagField.RESISTANCE_LEVEL)
    val instantPower get() = getFieldValue(FlagField.INSTANT_POWER)
    val averagePower get() = getFieldValue(FlagField.AVERAGE_POWER)
    val totalEnergy get() = getFieldValue(FlagField.EXPENDED_ENERGY)
    val energyPerHour get() = getFieldValue(FlagField.ENERGY_PER_HOUR)
    val energyPerMinute get() = getFieldValue(FlagField.ENERGY_PER_MINUTE)
    val heartRate get() = getFieldValue(FlagField.HEART_RATE)
    val metabolicEquiv get() = getFieldValue(FlagField.METABOLIC_EQUIV)
    val elapsedTime get() = getFieldValue(FlagField.ELAPSED_TIME)
    val remainingTime get() = getFieldValue(FlagField.REMAINING_TIME)

}
