/*
 * Describes the Indoor Bike Data characteristic as an ordered table from FlagField keys to field
 * layout, with one named getter per entry. IndoorBikeDataSerializer hands this table to
 * RealtimeDataSerializer.parseFields. parseFields walks the entries in insertion order and checks
 * the lowest remaining flag bit for each one. Each present field gets the next free bytes after
 * the 2-byte flags field, and the flags shift right after every entry except the two that the
 * serializer lists as duplicates. Adding, removing or reordering entries here therefore changes
 * where every later field is found in a packet.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.CharacteristicData

object IndoorBikeData : CharacteristicData() {
    /**
     * A new map is built on every read. parseFields ignores index and derives byte offsets by
     * adding up byteSize of the fields present. Flag bits follow entry order: bit 0 is instant
     * speed and bit 7 is average power. The three energy fields share bit 8, so heart rate is bit
     * 9 and remaining time is bit 12. Multipliers scale the raw integer to the unit: raw 1234 at
     * 0.01 is 12.34 kph, and raw 150 at 0.5 is 75 rpm. Total distance is a 3-byte little-endian
     * value, so its largest reading is 16777215 × 0.001 = 16777.215 km. Resistance level is the
     * only signed field.
     */
    override val fields: Map<Enum<*>, FieldData>
        get() =
            mapOf(
                FlagField.INSTANT_SPEED to
                    FieldData(
                        index = 0,
                        byteSize = 2,
                        signed = false,
                        multiplier = 0.01f,
                        unit = "kph",
                    ),
                FlagField.AVERAGE_SPEED to
                    FieldData(
                        index = 1,
                        byteSize = 2,
                        signed = false,
                        multiplier = 0.01f,
                        unit = "kph",
                    ),
                FlagField.INSTANT_CADENCE to
                    FieldData(
                        index = 2,
                        byteSize = 2,
                        signed = false,
                        multiplier = 0.5f,
                        unit = "rpm",
                    ),
                FlagField.AVERAGE_CADENCE to
                    FieldData(
                        index = 3,
                        byteSize = 2,
                        signed = false,
                        multiplier = 0.5f,
                        unit = "rpm",
                    ),
                FlagField.TOTAL_DISTANCE to
                    FieldData(
                        index = 4,
                        byteSize = 3,
                        signed = false,
                        multiplier = 0.001f,
                        unit = "km",
                    ),
                FlagField.RESISTANCE_LEVEL to
                    FieldData(
                        index = 5,
                        byteSize = 2,
                        signed = true,
                        multiplier = 1f,
                        unit = "",
                    ),
                FlagField.INSTANT_POWER to
                    FieldData(
                        index = 6,
                        byteSize = 2,
                        signed = false,
                        multiplier = 1f,
                        unit = "watts",
                    ),
                FlagField.AVERAGE_POWER to
                    FieldData(
                        index = 7,
                        byteSize = 2,
                        signed = false,
                        multiplier = 1f,
                        unit = "watts",
                    ),
                FlagField.EXPENDED_ENERGY to
                    FieldData(
                        index = 8,
                        byteSize = 2,
                        signed = false,
                        multiplier = 1f,
                        unit = "kcal",
                    ),
                FlagField.ENERGY_PER_HOUR to
                    FieldData(
                        index = 9,
                        byteSize = 2,
                        signed = false,
                        multiplier = 1f,
                        unit = "kcal/hr",
                    ),
                FlagField.ENERGY_PER_MINUTE to
                    FieldData(
                        index = 10,
                        byteSize = 1,
                        signed = false,
                        multiplier = 1f,
                        unit = "kcal/min",
                    ),
                FlagField.HEART_RATE to
                    FieldData(
                        index = 11,
                        byteSize = 1,
                        signed = false,
                        multiplier = 1f,
                        unit = "bpm",
                    ),
                FlagField.METABOLIC_EQUIV to
                    FieldData(
                        index = 12,
                        byteSize = 1,
                        signed = false,
                        multiplier = 0.1f,
                        unit = "metabolic equivalent",
                    ),
                FlagField.ELAPSED_TIME to
                    FieldData(
                        index = 13,
                        byteSize = 2,
                        signed = false,
                        multiplier = 1f,
                        unit = "seconds",
                    ),
                FlagField.REMAINING_TIME to
                    FieldData(
                        index = 14,
                        byteSize = 2,
                        signed = false,
                        multiplier = 1f,
                        unit = "seconds",
                    ),
            )

    /**
     * Instant speed is the one field that is present when its flag bit is 0, because parseFields
     * inverts the test for this key only. With flags 0x0044, speed fills bytes 2–3, instant
     * cadence bytes 4–5 and instant power bytes 6–7.
     */
    val INSTANT_SPEED: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.INSTANT_SPEED)

    val AVERAGE_SPEED: FieldData
        /**
         * Present only when bit 1 is set; when that bit is clear, the next present field takes the
         * bytes this one would have used.
         */
        @Throws(Exception::class)
        get() = getField(FlagField.AVERAGE_SPEED)

    val INSTANT_CADENCE: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.INSTANT_CADENCE)

    val AVERAGE_CADENCE: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.AVERAGE_CADENCE)

    /**
     * The three bytes are assembled low byte first: 0x10 0x27 0x00 gives 0x002710 = 10000, which
     * is 10 km at multiplier 0.001.
     */
    val TOTAL_DISTANCE: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.TOTAL_DISTANCE)

    /**
     * The getter name is shortened, but it reads the RESISTANCE_LEVEL key, the same key that
     * IndoorBikeDto.resistanceLevel reads.
     */
    val RESISTANCE_LVL: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.RESISTANCE_LEVEL)

    /**
     * Power is unsigned 16-bit with multiplier 1, so raw 250 is 250 watts and 65535 is the top of
     * the range.
     */
    val INSTANT_POWER: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.INSTANT_POWER)

    val AVERAGE_POWER: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.AVERAGE_POWER)

    /**
     * This flag bit is shared: parseFields does not shift after this entry or after
     * ENERGY_PER_HOUR. One set bit therefore makes all three energy fields present and uses 2 + 2
     * + 1 = 5 bytes, and one clear bit drops all three.
     */
    val EXPENDED_ENERGY: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.EXPENDED_ENERGY)

    val ENERGY_PER_HOUR: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.ENERGY_PER_HOUR)

    /**
     * A single byte, so the raw range is 0 to 255 kcal/min; the flag shift after this entry moves
     * parsing on to heart rate.
     */
    val ENERGY_PER_MINUTE: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.ENERGY_PER_MINUTE)

    val HEART_RATE: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.HEART_RATE)

    /**
     * Stored in tenths: raw 45 at multiplier 0.1 is 4.5, and the one-byte field tops out at 25.5.
     */
    val METABOLIC_EQUIV: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.METABOLIC_EQUIV)

    /**
     * Elapsed and remaining time are unsigned 16-bit seconds, so the largest value is 65535 s, a
     * little over 18 hours.
     */
    val ELAPSED_TIME: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.ELAPSED_TIME)

    /**
     * Remaining time is the last entry and the last flag bit the loop consumes; any higher flag
     * bits are never examined.
     */
    val REMAINING_TIME: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.REMAINING_TIME)
}
