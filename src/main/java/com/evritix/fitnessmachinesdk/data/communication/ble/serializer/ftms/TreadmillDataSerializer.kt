/*
 * Configures the shared realtime decoder for treadmill data notifications: a 2-byte flags field,
 * the treadmill field table, the fields sharing a flag bit, and a factory that wraps the decoded
 * values in a TreadmillDto.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.CharacteristicData

class TreadmillDataSerializer : RealtimeDataSerializer<TreadmillDto>(flagsFieldSizeBytes = 2) {
    /**
     * Each of these shares its flag bit with the field after it.
     */
    override fun getDuplicateFlagsFields(): List<Enum<*>> =
        listOf(
            FlagField.INCLINATION,
            FlagField.ELEVATION_GAIN_POSITIVE,
            FlagField.EXPENDED_ENERGY,
            FlagField.ENERGY_PER_HOUR,
            FlagField.FORCE_ON_BELT,
        )

    override fun getFields(): Map<Enum<*>, CharacteristicData.FieldData> = TreadmillData.fields

    /**
     * Fields the machine did not send have no entry, so the TreadmillDto's lookups return null for
     * them.
     */
    override fun factory(fieldValues: Map<Enum<*>, RealtimeDto.BleFieldValue>): TreadmillDto = TreadmillDto(fieldValues)
}
