/*
 * Describes the byte layout of each value in cross-trainer data: for each FlagField key it records
 * an index, a byte size, signedness, a scale multiplier and a unit. The fields getter hands this
 * table to code built on CharacteristicData. Each upper-case property fetches one entry through
 * the inherited getField, which throws if the key is absent. The table is a plain list of
 * constants, so changing a size or multiplier changes how every reader of that entry sees the
 * field.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.CharacteristicData

/**
 * A singleton, so all callers share one table definition.
 */
object CrossTrainerData : CharacteristicData() {
    /**
     * This getter has no backing field, so mapOf runs on every access and returns a new map.
     * Indexes run 0 to 19 in declaration order, and the twenty sizes add up to 38 bytes. Energy
     * per minute, heart rate and metabolic equivalent take one byte each, total distance takes
     * three, and the rest take two.
     */
    override val fields: Map<Enum<*>, FieldData>
        get() = mapOf(
            FlagField.INSTANT_SPEED to FieldData(
                index = 0,
                byteSize = 2,
                signed = false,
                multiplier = 0.01f,
                unit = "kph"
            ),
            FlagField.AVERAGE_SPEED to FieldData(
                index = 1,
                byteSize = 2,
                signed = false,
                multiplier = 0.01f,
                unit = "kph"
            ),
            FlagField.TOTAL_DISTANCE to FieldData(
                index = 2,
                byteSize = 3,
                signed = false,
                multiplier = 0.001f,
                unit = "km"
            ),
            FlagField.STEP_PER_MINUTE to FieldData(
                index = 3,
                byteSize = 2,
                signed = false,
                multiplier = 1f,
                unit = "steps/min"
            ),
            FlagField.AVERAGE_STEP_RATE to FieldData(
                index = 4,
                byteSize = 2,
                signed = false,
                multiplier = 1f,
                unit = "steps/min"
            ),
            FlagField.STRIDE_COUNT to FieldData(
                index = 5,
                byteSize = 2,
                signed = false,
                multiplier = 0.1f,
                unit = "strides"
            ),
            FlagField.ELEVATION_GAIN_POSITIVE to FieldData(
                index = 6,
                byteSize = 2,
                signed = false,
                multiplier = 1f,
                unit = "meters"
            ),
            FlagField.ELEVATION_GAIN_NEGATIVE to FieldData(
                index = 7,
                byteSize = 2,
                signed = false,
                multiplier = 1f,
                unit = "meters"
            ),
            FlagField.INCLINATION to FieldData(
                index = 8,
                byteSize = 2,
                signed = true,
                multiplier = 0.1f,
                unit = "percent"
            ),
            FlagField.RAMP_ANGLE_SETTING to FieldData(
                index = 9,
                byteSize = 2,
                signed = true,
                multiplier = 0.1f,
                unit = "degrees"
            ),
            FlagField.RESISTANCE_LEVEL to FieldData(
                index = 10,
                byteSize = 2,
                signed = false,
                multiplier = 1f,
                unit = ""
            ),
            FlagField.INSTANT_POWER to FieldData(
                index = 11,
                byteSize = 2,
                signed = true,
                multiplier = 1f,
                unit = "watts"
            ),
            FlagField.AVERAGE_POWER to FieldData(
                index = 12,
                byteSize = 2,
                signed = true,
                multiplier = 1f,
                unit = "watts"
            ),
            FlagField.EXPENDED_ENERGY to FieldData(
                index = 13,
                byteSize = 2,
                signed = false,
                multiplier = 1f,
                unit = "kcal"
            ),
            FlagField.ENERGY_PER_HOUR to FieldData(
                index = 14,
                byteSize = 2,
                signed = false,
                multiplier = 1f,
                unit = "kcal/hr"
            ),
            FlagField.ENERGY_PER_MINUTE to FieldData(
                index = 15,
                byteSize = 1,
                signed = false,
                multiplier = 1f,
                unit = "kcal/min"
            ),
            FlagField.HEART_RATE to FieldData(
                index = 16,
                byteSize = 1,
                signed = false,
                multiplier = 1f,
                unit = "bpm"
            ),
            FlagField.METABOLIC_EQUIV to FieldData(
                index = 17,
                byteSize = 1,
                signed = false,
                multiplier = 0.1f,
                unit = "metabolic equivalent"
            ),
            FlagField.ELAPSED_TIME to FieldData(
                index = 18,
                byteSize = 2,
                signed = false,
                multiplier = 1f,
                unit = "seconds"
            ),
            FlagField.REMAINING_TIME to FieldData(
                index = 19,
                byteSize = 2,
                signed = false,
                multiplier = 1f,
                unit = "seconds"
            )
        )

    /**
     * Each accessor below fetches its entry through getField. Every key they use is present in the
     * map, so none of them throws while the table keeps all twenty keys.
     */
    val INSTANT_SPEED: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.INSTANT_SPEED)

    /**
     * Both speed entries use two unsigned bytes at 0.01 kph, so raw 1234 means 12.34 kph and the
     * largest raw value, 65535, means 655.35 kph.
     */
    val AVERAGE_SPEED: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.AVERAGE_SPEED)

    /**
     * Three unsigned bytes at 0.001 km: raw 0 to 16777215 covers 0 to 16777.215 km, and raw 5250
     * is 5.25 km.
     */
    val TOTAL_DISTANCE: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.TOTAL_DISTANCE)

    val STEP_PER_MINUTE: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.STEP_PER_MINUTE)

    val AVERAGE_STEP_RATE: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.AVERAGE_STEP_RATE)

    /**
     * Stride count is scaled by 0.1, so raw 153 means 15.3 strides.
     */
    val STRIDE_COUNT: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.STRIDE_COUNT)

    /**
     * Positive and negative elevation gain are both unsigned two-byte meter counts.
     */
    val ELEVATION_GAIN_POSITIVE: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.ELEVATION_GAIN_POSITIVE)

    val ELEVATION_GAIN_NEGATIVE: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.ELEVATION_GAIN_NEGATIVE)

    /**
     * Signed two-byte value at 0.1 percent: raw -25 is -2.5 percent, and the range is -3276.8 to
     * 3276.7.
     */
    val INCLINATION: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.INCLINATION)

    /**
     * Also signed and scaled by 0.1, but in degrees.
     */
    val RAMP_ANGLE_SETTING: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.RAMP_ANGLE_SETTING)

    /**
     * Unit is the empty string, so this level carries no unit label.
     */
    val RESISTANCE_LEVEL: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.RESISTANCE_LEVEL)

    /**
     * Power fields are signed, so a two-byte raw value ranges from -32768 to 32767 watts.
     */
    val INSTANT_POWER: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.INSTANT_POWER)

    val AVERAGE_POWER: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.AVERAGE_POWER)

    /**
     * Expended energy and energy per hour are unsigned two-byte values, in kcal and kcal/hr.
     */
    val EXPENDED_ENERGY: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.EXPENDED_ENERGY)

    val ENERGY_PER_HOUR: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.ENERGY_PER_HOUR)

    /**
     * One unsigned byte, so at most 255 kcal/min.
     */
    val ENERGY_PER_MINUTE: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.ENERGY_PER_MINUTE)

    /**
     * One unsigned byte: 0 to 255 bpm.
     */
    val HEART_RATE: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.HEART_RATE)

    /**
     * One byte scaled by 0.1: raw 42 is 4.2, and raw 255 caps the value at 25.5.
     */
    val METABOLIC_EQUIV: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.METABOLIC_EQUIV)

    /**
     * Two unsigned bytes of seconds reach 65535 s, about 18.2 hours; remaining time has the same
     * layout.
     */
    val ELAPSED_TIME: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.ELAPSED_TIME)

    val REMAINING_TIME: FieldData
        @Throws(Exception::class)
        get() = getField(FlagField.REMAINING_TIME)
}
