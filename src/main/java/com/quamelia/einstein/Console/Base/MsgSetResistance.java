/*
 * Builds or reads a one-byte MSG_RES_SET_TARGET message holding a resistance value; the int
 * constructor takes the value directly and the byte-array constructor parses it from a received
 * payload.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgSetResistance implements NlsTransport
{

    public MsgSetResistance(int resistance)
    {
        this.resistance = resistance;
    }

    public MsgSetResistance(byte[] data)
    {
        // Parses the first payload byte as unsigned, so the value ranges from 0 to 255.
        resistance = BytesUtil.decodeUint8(data, 0);
    }


    @Override
    public void setObjectBytes ( byte[] data, int offset )
    {
        // Writes the same single byte that the array constructor reads back.
        BytesUtil.encodeAsUint8(data, resistance, offset);
    }

    @Override
    public MessageIds getMessageId ()
    {
        return MessageIds.MSG_RES_SET_TARGET;
    }

    @Override
    public byte getRawId ()
    {
        return MessageIds.getByte(MessageIds.MSG_RES_SET_TARGET);
    }

    @Override
    public int getSize ()
    {
        return 1;
    }

    int resistance;
}
