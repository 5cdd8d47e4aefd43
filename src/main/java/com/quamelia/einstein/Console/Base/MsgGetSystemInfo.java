/*
 * Builds a MSG_GET_SYSTEM_INFO request whose body is one four-byte field, and that field is always
 * written as zero.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgGetSystemInfo implements NlsTransport
{


    @Override
    public void setObjectBytes ( byte[] data, int offset )
    {
        // Writes the constant 0 as a uint32 at offset, which fills the four bytes getSize reports.
        BytesUtil.encodeAsUint32(data, 0, offset);
    }

    @Override
    public MessageIds getMessageId ()
    {
        return MessageIds.MSG_GET_SYSTEM_INFO;
    }

    @Override
    public byte getRawId ()
    {
        return MessageIds.getByte(MessageIds.MSG_GET_SYSTEM_INFO);
    }

    @Override
    public int getSize ()
    {
        return 4;
    }
}
