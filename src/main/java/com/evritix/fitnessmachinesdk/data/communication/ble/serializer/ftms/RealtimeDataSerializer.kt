package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

import com.evritix.fitnessmachinesdk.data.communication.Serializer
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.BleField
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.CharacteristicData

import org.lighthousegames.logging.logging

abstract class RealtimeDataSerializer<T : RealtimeDto>(flagsFieldSizeBytes: Int) : Serializer<T> {
    /**
     * Flags sit at byte 0, so the first field starts at byte flagsFieldSizeBytes.
     */
    val FLAGS_FIELD = BleField(startByte = 0, byteSize = flagsFieldSizeBytes, signed = false)

    // get flags as integer
    private fun flagsFieldValue(characteristicData: ByteArray): UInt =
        getRawFieldValue(
            characteristicData,
            startByte = FLAGS_FIELD.startByte,
            byteSize = FLAGS_FIELD.byteSize,
        )

    protected abstract fun getFields(): Map<Enum<*>, CharacteristicData.FieldData>

    private fun parseFields(characteristicData: ByteArray): Map<Enum<*>, BleField> {
        /* parses available fields when given data
         specific implementations of this will be required for different machines as the fields will vary based
         on the capabilities of the machine and those different specifications are defined by the BLE FTMS
         standard.

         Further clarification:
         -must insert fields sequentially in ascending order
         -byteStart must be sequential
        */

        val fields = mutableMapOf<Enum<*>, BleField>()
        // Flags are consumed from bit 0 up, and each non-duplicate field shifts them right by one.
        // With 2-byte flags 0x0044, speed is at bytes 2–3, instant cadence at 4–5 and instant
        // power at 6–7.
        var flags = flagsFieldValue(characteristicData)
        var currentByte = FLAGS_FIELD.byteSize

        // The iteration order of getFields() fixes both the bit assignment and the byte layout, so
        // reordering the map breaks decoding.
        for ((key, value) in getFields()) {
            // check if flag is high for given bit and field
            if (if (key == FlagField.INSTANT_SPEED) !flags.isFlagSet(0) else flags.isFlagSet(0)) { // Speed field indicates byte existence if flag is 0
                fields[key] =
                    BleField(
                        startByte = currentByte,
                        byteSize = value.byteSize,
                        signed = value.signed,
                        multiplier = value.multiplier,
                        unit = value.unit,
                        name = key.name,
                    )

                currentByte += value.byteSize
            }

            // shift bits right if not duplicate
            if (!getDuplicateFlagsFields().contains(key)) {
                flags = flags shr 1
            }
        }

        return fields
    }

    override fun deserialize(raw: ByteArray): T {
        val fields = parseFields(raw)
        val fieldValues = mutableMapOf<Enum<*>, RealtimeDto.BleFieldValue>()

        for ((key, value) in fields) {
            val rawValue: Int =
                when (value.type) {
                    // Short-typed fields keep their sign. Others are read unsigned and then
                    // converted to Int.
                    Short::class -> getShortFieldValue(raw, value.startByte, value.byteSize).toInt()
                    else -> getRawFieldValue(raw, value.startByte, value.byteSize).toInt()
                }

            fieldValues[key] = RealtimeDto.BleFieldValue(field = value, value = rawValue)
        }

        return factory(fieldValues = fieldValues)
    }

    override fun serialize(dto: T): ByteArray = TODO("Not yet implemented")

    protected abstract fun getDuplicateFlagsFields(): List<Enum<*>>

    internal abstract fun factory(fieldValues: Map<Enum<*>, RealtimeDto.BleFieldValue>): T

    companion object {
        private val logger = logging()

        fun UInt.isFlagSet(bitIndex: Int): Boolean = (this shr bitIndex) and 1u == 1u

        // get unsigned value from specific data based on byte start and size
        fun getRawFieldValue(
            data: ByteArray,
            startByte: Int,
            byteSize: Int,
        ): UInt {
            // Range is out of bounds
            if ((startByte + byteSize) > data.size) return 0u

            // A truncated frame returns 0 above, which can't be told apart from a real zero
            // reading.
            var rawValue = 0u

            for (i in 0 until byteSize) {
                // Little-endian: bytes D2 04 give 0x04D2 = 1234. byteSize must be at most 4 to fit
                // a UInt.
                rawValue = rawValue or ((data[startByte + i].toUInt() and 0xFFu) shl (8 * i))
            }

            return rawValue
        }

        fun getShortFieldValue(
            data: ByteArray,
            startByte: Int,
            byteSize: Int,
        ): Short {
            // Out-of-range reads log an error and return 0 instead of throwing.
            if ((startByte + byteSize) > data.size) {
                logging().e { "getShortFieldValue: Byte range out of bounds!" }
                return 0
            }

            var rawValue: Short = 0

            for (i in 0 until byteSize) {
                // Truncating to Short keeps the sign of a 2-byte field, so bytes FF FF give -1.
                rawValue = (rawValue.toInt() or ((data[startByte + i].toInt() and 0xFF) shl (8 * i))).toShort()
            }

            return rawValue
        }

        // check if flag is high for given bit for given data
        fun getFlag(
            data: ByteArray,
            bit: Int,
            fieldSize: Int,
        ): Boolean {
            // Bits beyond the flags field log an error and report false.
            if (bit < (fieldSize * Byte.SIZE_BITS)) {
                return ((getRawFieldValue(data, startByte = 0, byteSize = fieldSize) and (1 shl bit).toUInt()) == 0u) == false
            } else {
                logging().e { "Bit index out of bounds!" }
                return false
            }
        }
    }
}
