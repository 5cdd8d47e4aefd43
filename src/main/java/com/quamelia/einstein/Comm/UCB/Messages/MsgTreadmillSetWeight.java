/*
 * Holds a weight value and writes it at the given offset through BytesUtil.encodeFloat, and
 * getSize reports four bytes. The message is tagged USER_DATA, not a dedicated set id, and both
 * getMessageId and getRawId report that id.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgTreadmillSetWeight implements NlsTransport {
    double mWeight;

    public MsgTreadmillSetWeight(double weight)
    {
        mWeight = weight;
    }
    @Override
    public void setObjectBytes(byte[] msg, int offset)
    {
        BytesUtil.encodeFloat(msg,mWeight,offset);
    }

    @Override
    public UcbMessageIds getMessageId()
    {
        // getRawId below returns the byte of this same id, so the two must change together.
        return UcbMessageIds.USER_DATA;
    }

    @Override
    public byte getRawId()
    {
        return UcbMessageIds.getByte(UcbMessageIds.USER_DATA);
    }

    @Override
    public String toString()
    {
        return String.format("%f", mWeight);
    }

    @Override
    public int getSize()
    {
        return 4;//4 bytes in float
    }
}
