/*
 * Contract for an outgoing message: an id, a byte size, and serialization into a buffer at an
 * offset.
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol

interface TransportableMessage {
    fun getId(): Enum<*>
    fun getSize(): Int
    fun serialize(array: ByteArray, offset: Int)
}
