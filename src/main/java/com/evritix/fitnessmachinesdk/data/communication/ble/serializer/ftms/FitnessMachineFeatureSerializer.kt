/*
 * Converts between the feature payload bytes and FitnessMachineFeatureDto. The companion computes
 * once, in Flag enum order, each field's byte offset and the total payload size from
 * FitnessMachineFeatureData. deserialize checks the length and reads each field little-endian into
 * an Int. serialize writes each DTO value back as 4 little-endian bytes at the offset of the spec
 * at the same list position.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

import com.evritix.fitnessmachinesdk.data.communication.Serializer
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.CharacteristicData
import org.lighthousegames.logging.logging

class FitnessMachineFeatureSerializer : Serializer<FitnessMachineFeatureDto> {
    companion object {
        private val logger = logging()

        // Each field starts where the previous one ends.
        private val fieldSpecs = buildList<Triple<Enum<*>, CharacteristicData.FieldData, Int>> {
            FitnessMachineFeatureData.Flag.entries.forEach {
                val enum = it
                // The !! throws during class initialisation if a Flag entry has no matching
                // FieldData.
                val field = FitnessMachineFeatureData.fields[it]!!
                val offset =
                    this.lastOrNull()?.let {
                        // Offset is the previous field's offset plus its byteSize; with two 4-byte
                        // fields the offsets are 0 and 4.
                        it.second.byteSize + it.third
                    } ?: 0
                add(Triple(enum, field, offset))
            }
        }
        /**
         * Sum of the last field's offset and size, so 8 bytes for two 4-byte fields; last() throws
         * if Flag had no entries.
         */
        private val payloadSize =
            fieldSpecs.last().let {
                it.second.byteSize + it.third
            }
    }

    override fun deserialize(raw: ByteArray): FitnessMachineFeatureDto {
        // Any other length throws IllegalArgumentException instead of reading past or ignoring
        // bytes.
        require(raw.size == payloadSize) { "raw: Expecting $payloadSize bytes but got ${raw.size}!" }
        val values = mutableMapOf<Enum<*>, Int?>()

        fieldSpecs.forEach {
            val (enum, field, offset) = it
            var value = 0
            repeat(field.byteSize) {
                // The mask stops a byte such as 0x80 from sign-extending to a negative Int before
                // it is shifted.
                val currValue = raw[offset + it].toInt() and 0xFF
                // Little-endian: the byte at index it lands in bits it*8 and up, so bytes 01 02 00
                // 00 give 0x0201 = 513.
                value = value or (currValue shl (it * 8))
            }
            values[enum] = value
        }

        return FitnessMachineFeatureDto(
            values[FitnessMachineFeatureData.Flag.FITNESS_MACHINE_FEATURES] ?: 0,
            values[FitnessMachineFeatureData.Flag.TARGET_SETTING_FEATURES] ?: 0
        )
    }

    override fun serialize(dto: FitnessMachineFeatureDto): ByteArray {
        val result = ByteArray(payloadSize) { 0 }

        // Offsets come from list positions 0 and 1, which must match the Flag declaration order
        // for each DTO value to land in its own field.
        result.toByteArray(dto.fitnessMachineFeatures, fieldSpecs[0].third)
        result.toByteArray(dto.targetSettingFeatures, fieldSpecs[1].third)
        return result
    }

    // Writes the value little-endian as 4 bytes starting at offset.
    private fun ByteArray.toByteArray(value: Int, offset: Int) {
        repeat(4) { idx ->
            val bitShift = idx * 8
            this[offset + idx] = (value shr bitShift).toByte()
        }
    }
}
