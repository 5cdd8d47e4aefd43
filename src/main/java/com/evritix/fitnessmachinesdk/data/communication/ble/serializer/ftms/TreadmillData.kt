/*
 * Holds the treadmill field table that TreadmillDataSerializer hands to RealtimeDataSerializer
 * through getFields. Each entry gives a field's position index, its size in little-endian bytes,
 * whether it is signed, the multiplier that scales the raw integer, and the unit. Indexes run from
 * 0 to 17 without a gap, one per field. Five fields are signed: inclination, ramp angle, force on
 * belt and power output are signed 2-byte values that may go negative. Pace and metabolic
 * equivalent are single bytes at 0.1, so raw 25 reads as 2.5.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.CharacteristicData

/**
 * Field layout for treadmill data (FTMS Treadmill Data). Entry order gives the flag bits, as in
 * IndoorBikeData: inclination and ramp angle share bit 3, the two elevation gains bit 4, the three
 * energy fields bit 7 and force on belt and power output bit 12.
 */
object TreadmillData : CharacteristicData() {
    /**
     * This is a getter, so each read builds a new map. mapOf keeps the order the entries are
     * written in, which is what ties each field to its flag bit. For example, TOTAL_DISTANCE is 3
     * bytes at 0.001, so raw 5000 gives 5.0 km, and a signed INCLINATION of 0xFFEC is -20, giving
     * -2.0 percent.
     */
    override val fields: Map<Enum<*>, FieldData>
        get() =
            mapOf(
                FlagField.INSTANT_SPEED to
                    FieldData(index = 0, byteSize = 2, signed = false, multiplier = 0.01f, unit = "kph"),
                FlagField.AVERAGE_SPEED to
                    FieldData(index = 1, byteSize = 2, signed = false, multiplier = 0.01f, unit = "kph"),
                FlagField.TOTAL_DISTANCE to
                    FieldData(index = 2, byteSize = 3, signed = false, multiplier = 0.001f, unit = "km"),
                FlagField.INCLINATION to
                    FieldData(index = 3, byteSize = 2, signed = true, multiplier = 0.1f, unit = "percent"),
                FlagField.RAMP_ANGLE_SETTING to
                    FieldData(index = 4, byteSize = 2, signed = true, multiplier = 0.1f, unit = "degrees"),
                FlagField.ELEVATION_GAIN_POSITIVE to
                    FieldData(index = 5, byteSize = 2, signed = false, multiplier = 0.1f, unit = "meters"),
                FlagField.ELEVATION_GAIN_NEGATIVE to
                    FieldData(index = 6, byteSize = 2, signed = false, multiplier = 0.1f, unit = "meters"),
                FlagField.INSTANT_PACE to
                    FieldData(index = 7, byteSize = 1, signed = false, multiplier = 0.1f, unit = "km/min"),
                FlagField.AVERAGE_PACE to
                    FieldData(index = 8, byteSize = 1, signed = false, multiplier = 0.1f, unit = "km/min"),
                FlagField.EXPENDED_ENERGY to
                    FieldData(index = 9, byteSize = 2, signed = false, multiplier = 1f, unit = "kcal"),
                FlagField.ENERGY_PER_HOUR to
                    FieldData(index = 10, byteSize = 2, signed = false, multiplier = 1f, unit = "kcal/hr"),
                FlagField.ENERGY_PER_MINUTE to
                    FieldData(index = 11, byteSize = 1, signed = false, multiplier = 1f, unit = "kcal/min"),
                FlagField.HEART_RATE to
                    FieldData(index = 12, byteSize = 1, signed = false, multiplier = 1f, unit = "bpm"),
                FlagField.METABOLIC_EQUIV to
                    FieldData(index = 13, byteSize = 1, signed = false, multiplier = 0.1f, unit = "metabolic equivalent"),
                FlagField.ELAPSED_TIME to
                    FieldData(index = 14, byteSize = 2, signed = false, multiplier = 1f, unit = "seconds"),
                FlagField.REMAINING_TIME to
                    FieldData(index = 15, byteSize = 2, signed = false, multiplier = 1f, unit = "seconds"),
                FlagField.FORCE_ON_BELT to
                    FieldData(index = 16, byteSize = 2, signed = true, multiplier = 1f, unit = "newtons"),
                FlagField.POWER_OUTPUT to
                    FieldData(index = 17, byteSize = 2, signed = true, multiplier = 1f, unit = "watts"),
            )
}
