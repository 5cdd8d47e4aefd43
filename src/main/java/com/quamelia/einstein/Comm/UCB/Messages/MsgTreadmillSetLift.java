/*
 * Holds an incline level for the SET_LIFT message and writes it at the given offset through
 * BytesUtil.encodeFloat, while getSize reports four bytes.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgTreadmillSetLift implements NlsTransport {
    float mInclineLevel;

    public MsgTreadmillSetLift(float InclineLevel)
    {
        mInclineLevel = InclineLevel;
    }

    @Override
    public void setObjectBytes(byte[] msg, int offset)
    {
        // Widening a float to double is exact, so encodeFloat receives exactly the value given to
        // the constructor.
        BytesUtil.encodeFloat(msg, (double)mInclineLevel, offset);
    }

    @Override
    public UcbMessageIds getMessageId()
    {
        return UcbMessageIds.SET_LIFT;
    }

    @Override
    public byte getRawId()
    {
        return UcbMessageIds.getByte(UcbMessageIds.SET_LIFT);
    }

    @Override
    public String toString()
    {
        return String.format("%f", mInclineLevel);
    }

    @Override
    public int getSize()
    {
        return 4;//4 bytes in float
    }

}
