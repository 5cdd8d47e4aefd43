/*
 * Bundles a raw byte payload with the descriptor naming its endpoint; toString prints the byte
 * contents rather than the array reference.
 */
package com.evritix.fitnessmachinesdk.data.communication

open class TransportableData(
    val payload: ByteArray,
    val descriptor: DataDescriptor = DataDescriptor()
) {
    override fun toString(): String {
        return "payload: ${payload.contentToString()}, descriptor: ($descriptor)"
    }
}
