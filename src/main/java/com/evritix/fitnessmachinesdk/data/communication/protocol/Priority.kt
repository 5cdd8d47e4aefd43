/*
 * Ranks message priorities with CRITICAL first; the wire byte is the ordinal, from CRITICAL 0 to
 * LOW 3.
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol

enum class Priority {
    CRITICAL, HIGH, MEDIUM, LOW;

    companion object {
        fun getByte(id: Priority): Byte = id.ordinal.toByte()
        /**
         * Any value outside 0..3 throws.
         */
        fun fromInt(value: Int) = values().find { value == it.ordinal }
            ?: throw RuntimeException("Received invalid input value: $value")
    }

}
