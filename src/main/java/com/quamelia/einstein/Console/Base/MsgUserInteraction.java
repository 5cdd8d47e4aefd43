/*
 * Builds a MSG_USER_INTERACTION message with no body; getSize returns 0 and setObjectBytes leaves
 * the buffer untouched.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;

public class MsgUserInteraction implements NlsTransport
{
    public MsgUserInteraction() {}

    @Override
    public MessageIds getMessageId ()
    {
        return MessageIds.MSG_USER_INTERACTION;
    }

    @Override
    public byte getRawId ()
    {
        return MessageIds.getByte(MessageIds.MSG_USER_INTERACTION);
    }

    @Override
    public int getSize()
    {
        return 0;
    }

    /**
     * Nothing to write, which matches the zero size.
     */
    @Override
    public void setObjectBytes(byte[] data, int offset)
    {
    }
}
