/*
 * Holds a speed value for the SET_SPEED message and writes it at the given offset through
 * BytesUtil.encodeFloat. The field is a double, but getSize reports four bytes, the width of a
 * float.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgTreadmillSetSpeed implements NlsTransport {
    double mSpeedInMph;

    public MsgTreadmillSetSpeed(double speedInMph)
    {
        mSpeedInMph = speedInMph;
    }

    @Override
    public void setObjectBytes(byte[] msg, int offset)
    {
        BytesUtil.encodeFloat(msg, mSpeedInMph, offset);
    }

    @Override
    public UcbMessageIds getMessageId()
    {
        return UcbMessageIds.SET_SPEED;
    }

    @Override
    public byte getRawId()
    {
        return UcbMessageIds.getByte(UcbMessageIds.SET_SPEED);
    }

    @Override
    public String toString()
    {
        // %f prints six decimals, so a speed of 3.5 shows as "3.500000".
        return String.format("%f", mSpeedInMph);
    }

    @Override
    public int getSize()
    {
        return 4;//4 bytes in float
    }
}
