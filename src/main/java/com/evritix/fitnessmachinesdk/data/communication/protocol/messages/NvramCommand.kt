/*
 * Lists NVRAM commands whose declaration order is their wire value; fromByte maps 0 to PREPARE
 * through 3 to REWIND and throws RuntimeException for anything else.
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol.messages

enum class NvramCommand {
    PREPARE,
    PREPARE_AND_WRITE,
    WRITE,
    REWIND;

    companion object {
        fun fromByte(input: Byte): NvramCommand {
            for (value in NvramCommand.entries) {
                if (value.ordinal == input.toInt()) {
                    return value
                }
            }
            throw RuntimeException("Received invalid input: ${input.toInt()}")
        }
    }
}
