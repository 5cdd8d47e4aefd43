/*
 * Outgoing ack or nack for a message, serialized as two bytes: the acked message id, then 1 for
 * ack or 0 for nack. Either enum family can name the acked message.
 */
package com.quamelia.einstein.Comm;

import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class MessageAckNack implements NlsTransport {
    int mMessageId;
    boolean mAckNack;

    public MessageAckNack(MessageIds messageId, boolean ackNack) {
        // Keeps the signed byte widened to int, e.g. MSG_SERIAL_ACK (229) is stored as -27;
        // fromInt casts it back to a byte, so it still matches.
        mMessageId = MessageIds.getByte(messageId);
        mAckNack = ackNack;
    }

    public MessageAckNack(UcbMessageIds messageId, boolean ackNack) {
        mMessageId = UcbMessageIds.getByte(messageId);
        mAckNack = ackNack;
    }

    @Override
    public void setObjectBytes(byte[] buffer, int pos) {
        int offset = 0;
        offset += BytesUtil.encodeAsUint8(buffer, mMessageId, pos + offset);
        BytesUtil.encodeAsUint8(buffer, mAckNack ? 1 : 0, pos + offset);
    }

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_SERIAL_ACK;
    }

    @Override
    public byte getRawId() {
        return MessageIds.getByte(MessageIds.MSG_SERIAL_ACK);
    }

    /**
     * fromInt throws RuntimeException if the stored byte matches no MessageIds constant.
     */
    public MessageIds getAckedMessage() {
        return MessageIds.fromInt(mMessageId);
    }

    @Override
    public int getSize() {
        return 2;
    }
}
