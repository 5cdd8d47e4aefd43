/*
 * Specializes the flags-driven parser for indoor bike packets. It supplies a 2-byte flags field,
 * the bike field table, no flag shift after the first two energy entries, and IndoorBikeDto as the
 * result.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.CharacteristicData

class IndoorBikeDataSerializer : RealtimeDataSerializer<IndoorBikeDto>(flagsFieldSizeBytes = 2) {
    override fun getDuplicateFlagsFields(): List<Enum<*>> =
        listOf(FlagField.EXPENDED_ENERGY, FlagField.ENERGY_PER_HOUR)

    override fun getFields(): Map<Enum<*>, CharacteristicData.FieldData> = IndoorBikeData.fields

    override fun factory(fieldValues: Map<Enum<*>, RealtimeDto.BleFieldValue>): IndoorBikeDto = IndoorBikeDto(fieldValues)
}
