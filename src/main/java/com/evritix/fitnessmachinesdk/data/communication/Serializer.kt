/*
 * Converts between raw bytes and a typed value T in both directions.
 */
package com.evritix.fitnessmachinesdk.data.communication

interface Serializer<T> {
    fun deserialize(raw: ByteArray): T
    fun serialize(dto: T):ByteArray
}
