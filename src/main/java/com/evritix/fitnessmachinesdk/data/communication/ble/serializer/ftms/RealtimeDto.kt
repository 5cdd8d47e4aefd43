package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.BleField

/**
 * The fields one realtime data packet carried, by FlagField. A field the machine did not send has
 * no entry.
 */
abstract class RealtimeDto(val supportedValues: Map<Enum<*>, BleFieldValue>) {

    /**
     * One decoded field: the raw little-endian integer, sign-extended for a signed field and
     * scaled by the field's multiplier into its unit (raw 1234 at 0.01 is 12.34 kph, a signed
     * 2-byte 0xFFF6 at 0.1 is -1.0 percent).
     */
    class BleFieldValue(val field: BleField, value: Int) {
        val rawValue: Int =
            if (field.signed && field.byteSize in 1..3) {
                val unusedBits = 32 - 8 * field.byteSize
                (value shl unusedBits) shr unusedBits
            } else {
                value
            }

        val value: Float = rawValue * field.multiplier
    }

    protected fun getFieldValue(field: Enum<*>): BleFieldValue? = supportedValues[field]
}
