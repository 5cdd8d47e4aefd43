package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

import com.evritix.fitnessmachinesdk.data.communication.Serializer

/**
 * Base of the serializers for status notifications: a frame whose first byte is the op code,
 * read once when the serializer is built.
 */
abstract class StatusSerializer(val rawData: ByteArray) : Serializer<Any> {
    val opCode: OpCode = deserializeOpCode()

    protected abstract fun deserializeOpCode(): OpCode
}

/**
 * One decoded status: its op code and, for op codes with a parameter, the parameter's value.
 */
open class StatusData(val id: Enum<*>, val value: Any?) {
    /** The value as a number, or null when it is none. */
    val intValue: Int? get() = (value as? Number)?.toInt()
}
