/*
 * Wraps a block of bytes as a MSG_NVRAM_WRITE_LOGICAL message whose body is a fixed 2048 bytes,
 * copied straight into the output buffer.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;

public class MsgOTApacket implements NlsTransport
{


    public MsgOTApacket(byte[] bytes)
    {
        mBytes = bytes;
    }

    public MsgOTApacket()
    {

    }

    @Override
    public void setObjectBytes ( byte[] data, int offset )
    {
        // Copies exactly 2048 bytes whatever the length of mBytes, so mBytes must be non-null and
        // hold at least that many, or arraycopy throws.
        System.arraycopy(mBytes, 0, data, offset, 2048);
    }

    @Override
    public MessageIds getMessageId ()
    {
        return MessageIds.MSG_NVRAM_WRITE_LOGICAL;
    }

    @Override
    public byte getRawId ()
    {
        return MessageIds.getByte(MessageIds.MSG_NVRAM_WRITE_LOGICAL);
    }

    @Override
    public int getSize ()
    {
        return 2048;
    }

    byte[] mBytes;
}
