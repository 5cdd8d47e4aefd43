/*
 * Sends the unit choice as the SET_UNITS message. The flag set at construction is written as one
 * byte, 1 for imperial and 0 for metric, and getSize reports that single byte. toString returns
 * the matching name.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgTreadmillSetUnits implements NlsTransport
{
    boolean mIsImperial;

    //true is imperial, else false for metric
    public MsgTreadmillSetUnits(boolean isImperial)
    {
        mIsImperial = isImperial;
    }

    @Override
    public void setObjectBytes(byte[] msg, int offset)
    {
        BytesUtil.encodeAsUint8(msg,(mIsImperial ? 1 : 0),offset);
    }

    @Override
    public UcbMessageIds getMessageId()
    {
        return UcbMessageIds.SET_UNITS;
    }

    @Override
    public byte getRawId()
    {
        return UcbMessageIds.getByte(UcbMessageIds.SET_UNITS);
    }

    @Override
    public String toString()
    {
        // Only true gives IMPERIAL and false gives METRIC, the same split as the 1 or 0 written by
        // setObjectBytes.
        if(mIsImperial==true)
        {
            return "IMPERIAL";
        }
        else
        {
            return "METRIC";
        }
    }

    @Override
    public int getSize()
    {
        return 1;//one byte
    }
}
