/*
 * Adapts a ProgramConfig into a MSG_PROGRAM_CONFIG_DATA message by handing size and serialization
 * straight to it, so the wire layout is whatever ProgramConfig defines.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;

public class MsgProgramConfig implements NlsTransport
{



    public MsgProgramConfig(ProgramConfig programConfig)
    {
        // The config must be non-null because getSize and setObjectBytes both call through it;
        // only the reference is kept, so later changes to the object show up in what is sent.
        mProgramConfig = programConfig;
    }


    ProgramConfig mProgramConfig;

    @Override
    public int getSize ()
    {
        return mProgramConfig.getSize();
    }

    @Override
    public void setObjectBytes ( byte[] data, int offset )
    {
        mProgramConfig.setObjectBytes(data,offset);
    }

    @Override
    public MessageIds getMessageId ()
    {
        return MessageIds.MSG_PROGRAM_CONFIG_DATA;
    }

    @Override
    public byte getRawId ()
    {
        return MessageIds.getByte(MessageIds.MSG_PROGRAM_CONFIG_DATA);
    }
}
