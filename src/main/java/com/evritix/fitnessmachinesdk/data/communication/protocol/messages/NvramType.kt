/*
 * Maps wire bytes to NVRAM targets by declaration order: fromByte turns 0 into PACKAGE, 1 into
 * AUDIO, and throws for other bytes.
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol.messages

enum class NvramType {
    PACKAGE,
    AUDIO;

    companion object {
        fun fromByte(input: Byte): NvramType {
            for (value in NvramType.entries) {
                if (value.ordinal == input.toInt()) {
                    return value
                }
            }
            throw RuntimeException("Received invalid input: ${input.toInt()}")
        }
    }
}
