/*
 * Two-byte serial acknowledgement: byte 0 is the acked message id and byte 1 the sequence id. It
 * is either decoded from received object bytes or built for sending, and both paths use the same
 * layout.
 */
package com.quamelia.einstein.Comm;

import com.quamelia.einstein.Util.BytesUtil;

public class MsgBleAck implements NlsTransport {
    int mSequenceID;
    MessageIds mAckedMessage;

    public MsgBleAck(byte[] objectBytes) {
        mAckedMessage = null;
        // fromInt throws RuntimeException for a byte that names no MessageIds constant, so no
        // object is constructed.
        mAckedMessage = MessageIds.fromInt(BytesUtil.decodeUint8(objectBytes, 0));
        mSequenceID = BytesUtil.decodeUint8(objectBytes, 1);
    }

    public MsgBleAck(MessageIds messageID, int serialID) {
        mSequenceID = serialID;
        mAckedMessage = messageID;
    }

    public MessageIds getAckedMessage() {
        return mAckedMessage;
    }
    public int getSequenceID() {return mSequenceID; }

    @Override
    public void setObjectBytes(byte[] buffer, int pos) {
        int offset = 0;
        buffer[pos + offset] = MessageIds.getByte(mAckedMessage);
        offset++;
        // The cast keeps only the low 8 bits, e.g. a sequence id of 300 is written as 44.
        buffer[pos + offset] = (byte) mSequenceID;
    }

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_SERIAL_ACK;
    }

    @Override
    public byte getRawId() {
        return MessageIds.getByte(getMessageId());
    }

    @Override
    public String toString() {
        return String.format("seqId: %d ackedMsg: %s \n",
                mSequenceID, mAckedMessage.name());
    }

    @Override
    public int getSize() {
        return 2;
    }
}
