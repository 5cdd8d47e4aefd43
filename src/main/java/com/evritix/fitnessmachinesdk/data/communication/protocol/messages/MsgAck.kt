/*
 * Builds a two-byte acknowledgement that echoes the id of the message being acknowledged plus a
 * sequence number, which serialize writes into a caller-supplied buffer starting at the given
 * offset.
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol.messages

import com.evritix.fitnessmachinesdk.data.communication.protocol.ByteUtil
import com.evritix.fitnessmachinesdk.data.communication.protocol.MessageId
import com.evritix.fitnessmachinesdk.data.communication.protocol.TransportableMessage

class MsgAck(
    val ackedMessageId: MessageId,
    val sequenceId: Int,
) : TransportableMessage {

    private val MSG_SIZE_BYTES = 2 // 1byte for id + 1byte for uint8 for seq number

    override fun getSize(): Int {
        return MSG_SIZE_BYTES
    }

    override fun getId(): MessageId {
        // Returns the acknowledged message's id, not an ack-specific id, so the first serialized
        // byte echoes that id.
        return ackedMessageId
    }

    override fun serialize(
        array: ByteArray,
        offset: Int,
    ) {
        ByteUtil.encodeAsUint8(array, MessageId.getByte(getId()).toInt(), offset)
        ByteUtil.encodeAsUint8(array, sequenceId, offset + 1)
    }

    override fun toString(): String {
        return "acked message: $ackedMessageId, sequence id: $sequenceId"
    }
}
