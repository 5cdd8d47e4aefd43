/*
 * Typed view over the map that deserialize builds, which holds only the fields whose flags marked
 * them present. Each property looks up one FlagField key. value is the unscaled integer and field
 * carries the multiplier: raw 2500 × 0.01 = 25 kph for instantSpeed. A flagged field cut off by a
 * short packet still appears, with raw value 0.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

class IndoorBikeDto(
    fieldValues: Map<Enum<*>, RealtimeDto.BleFieldValue>,
) : RealtimeDto(fieldValues) {
    val instantSpeed: BleFieldValue?
        get() = getFieldValue(FlagField.INSTANT_SPEED)
    val averageSpeed: BleFieldValue?
        get() = getFieldValue(FlagField.AVERAGE_SPEED)
    val instantCadence: BleFieldValue?
        get() = getFieldValue(FlagField.INSTANT_CADENCE)
    val averageCadence: BleFieldValue?
        get() = getFieldValue(FlagField.AVERAGE_CADENCE)
    val totalDistance: BleFieldValue?
        get() = getFieldValue(FlagField.TOTAL_DISTANCE)
    val resistanceLevel: BleFieldValue?
        get() = getFieldValue(FlagField.RESISTANCE_LEVEL)
    val instantPower: BleFieldValue?
        get() = getFieldValue(FlagField.INSTANT_POWER)
    val averagePower: BleFieldValue?
        get() = getFieldValue(FlagField.AVERAGE_POWER)
    /**
     * Named totalEnergy, but it reads the EXPENDED_ENERGY key.
     */
    val totalEnergy: BleFieldValue?
        get() = getFieldValue(FlagField.EXPENDED_ENERGY)
    val energyPerHour: BleFieldValue?
        get() = getFieldValue(FlagField.ENERGY_PER_HOUR)
    val energyPerMinute: BleFieldValue?
        get() = getFieldValue(FlagField.ENERGY_PER_MINUTE)
    val heartRate: BleFieldValue?
        get() = getFieldValue(FlagField.HEART_RATE)
    val metEquiv: BleFieldValue?
        get() = getFieldValue(FlagField.METABOLIC_EQUIV)
    val elapsedTime: BleFieldValue?
        get() = getFieldValue(FlagField.ELAPSED_TIME)
    val remainingTime: BleFieldValue?
        get() = getFieldValue(FlagField.REMAINING_TIME)
}
