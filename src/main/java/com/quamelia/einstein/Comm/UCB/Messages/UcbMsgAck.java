/*
 * Stands for an acknowledgement: the id of the message being acknowledged and a sequence number,
 * one byte each. It can be decoded from two bytes or built from an id and a number, and it encodes
 * back to the same two bytes. getMessageId returns the acknowledged id, not an id of its own, so
 * getRawId reports that id too.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgAck implements NlsTransport
{
    int mSequenceID;
    UcbMessageIds mAckedMessage;

    public UcbMsgAck(byte[] msg)
    {
        mAckedMessage = UcbMessageIds.fromInt(BytesUtil.decodeUint8(msg, 0));
        mSequenceID = BytesUtil.decodeUint8(msg, 1);
    }

    public UcbMsgAck(UcbMessageIds ackedMsg, int seqId)
    {
        mSequenceID = seqId;
        mAckedMessage = ackedMsg;
    }

    public UcbMessageIds getAckedMessage()
    {
        return mAckedMessage;
    }
    public int getSequenceID()
    {
        return mSequenceID;
    }

    @Override
    public void setObjectBytes(byte[] msg, int offset)
    {
        BytesUtil.encodeAsUint8(msg, UcbMessageIds.getByte(mAckedMessage), offset);
        BytesUtil.encodeAsUint8(msg, mSequenceID, offset+1);
    }

    @Override
    public UcbMessageIds getMessageId()
    {
        return mAckedMessage;
    }

    @Override
    public byte getRawId() { return UcbMessageIds.getByte(getMessageId()); }

    @Override
    public String toString()
    {
        // The output ends in a newline, for example "seqId: 3 ackedMsg: SET_SPEED \n".
        return String.format("seqId: %d ackedMsg: %s \n", mSequenceID, mAckedMessage.name());
    }

    @Override
    public int getSize()
    {
        return 1 + 1;//Msg Ack ID and sequence ID
    }
}
