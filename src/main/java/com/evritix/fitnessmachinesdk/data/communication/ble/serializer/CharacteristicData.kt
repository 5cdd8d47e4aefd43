/*
 * Base for tables that map an enum id to a value's index, size, sign, scale and unit; subclasses
 * supply fields.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer

import kotlin.reflect.KClass

abstract class CharacteristicData {
    data class FieldData(
        val index: Int,
        val byteSize: Int,
        val signed: Boolean,
        val multiplier: Float,
        val unit: String,
        val type: KClass<*> = Any::class
    )

    abstract val fields: Map<Enum<*>, FieldData>

    /**
     * Throws a plain Exception naming the id when it is missing, so it never returns null.
     */
    @Throws(Exception::class)
    protected fun getField(id: Enum<*>): FieldData {
        val data = fields[id]
        if (data != null) {
            return data
        }
        throw Exception("Field with id $id not in map of field data")
    }
}
