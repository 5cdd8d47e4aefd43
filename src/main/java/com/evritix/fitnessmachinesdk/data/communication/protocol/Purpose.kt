/*
 * Lists what a message asks the other side to do, from ACK to RESET, with wire bytes 0 to 5;
 * fromInt maps a received value back and throws on any other value.
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol

enum class Purpose(input: Int) {
    ACK(0),
    GET(1),
    POST(2),
    PUT(3),
    DELETE(4),
    RESET(5);

    private val inputType: Byte = (input).toByte()

    companion object {
        fun getByte(p: Purpose) = p.inputType
        fun fromInt(value: Int) = values().find { it.inputType.toInt() == value }
            ?: throw RuntimeException("Received invalid input: $value")
    }
}
