/*
 * Carries a single on/off flag for the SET_EMULATION message. The flag is fixed at construction,
 * and setObjectBytes writes it at the given offset as one byte, 1 for true and 0 for false.
 * getSize reports that single byte, which matches what setObjectBytes writes.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgTreadmillEmulation implements NlsTransport
{
    boolean mIsEnabled;
    public MsgTreadmillEmulation(boolean isEnabled)
    {
        mIsEnabled = isEnabled;
    }

    @Override
    public void setObjectBytes(byte[] msg, int offset)
    {
        BytesUtil.encodeAsUint8(msg,(mIsEnabled ? 1 : 0),offset);
    }

    @Override
    public UcbMessageIds getMessageId()
    {
        return UcbMessageIds.SET_EMULATION;
    }

    @Override
    public byte getRawId()
    {
        return UcbMessageIds.getByte(UcbMessageIds.SET_EMULATION);
    }

    @Override
    public String toString()
    {
        if(mIsEnabled==true)
        {
            return "enable";
        }
        else
        {
            return "disable";
        }
    }

    @Override
    public int getSize()
    {
        return 1;//one byte
    }
}
