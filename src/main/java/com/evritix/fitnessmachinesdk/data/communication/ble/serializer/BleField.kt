/*
 * Describes one field in a byte buffer: its start offset, size, signedness, scale, unit, name and
 * value type.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer

import kotlin.reflect.KClass

data class BleField(
    val startByte: Int,
    val byteSize: Int,
    val signed: Boolean,
    val multiplier: Float,
    val unit: String,
    val name: String,
    val type: KClass<*>
) {
    /**
     * Shorthand for position-only fields: multiplier 0, empty unit and name, and type Any::class.
     */
    constructor(startByte: Int, byteSize: Int, signed: Boolean) :
        this(startByte, byteSize, signed, 0F, "", "", Any::class)

    constructor(
        startByte: Int,
        byteSize: Int,
        signed: Boolean,
        multiplier: Float,
        unit: String,
        name: String
    ) : this(startByte, byteSize, signed, multiplier, unit, name, Any::class)
}
