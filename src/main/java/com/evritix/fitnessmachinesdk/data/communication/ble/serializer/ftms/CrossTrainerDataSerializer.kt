/*
 * Plugs cross-trainer details into RealtimeDataSerializer: it wraps decoded values in
 * CrossTrainerDto, supplies the CrossTrainerData layout table and names five fields for the
 * duplicate-flags hook.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.CharacteristicData

class CrossTrainerDataSerializer : RealtimeDataSerializer<CrossTrainerDto>(3) {
    override fun factory(fieldValues: Map<Enum<*>, RealtimeDto.BleFieldValue>): CrossTrainerDto {
        return CrossTrainerDto(fieldValues)
    }

    override fun getFields(): Map<Enum<*>, CharacteristicData.FieldData> {
        return CrossTrainerData.fields
    }

    /**
     * Builds a new list on each call; all five ids are keys of CrossTrainerData.fields.
     */
    override fun getDuplicateFlagsFields(): List<Enum<*>> {
        return listOf(
            FlagField.STEP_PER_MINUTE,
            FlagField.ELEVATION_GAIN_POSITIVE,
            FlagField.INCLINATION,
            FlagField.EXPENDED_ENERGY,
            FlagField.ENERGY_PER_HOUR
        )
    }
}
