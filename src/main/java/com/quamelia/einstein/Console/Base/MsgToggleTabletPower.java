/*
 * Builds a MSG_TOGGLE_TABLET_POWER message with no payload: getSize is 0 and setObjectBytes writes
 * nothing, so the message id is the whole content.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;

public class MsgToggleTabletPower implements NlsTransport
{
    public MsgToggleTabletPower()
    {
    }

    @Override
    public MessageIds getMessageId ()
    {
        return MessageIds.MSG_TOGGLE_TABLET_POWER;
    }

    @Override
    public byte getRawId ()
    {
        return MessageIds.getByte(MessageIds.MSG_TOGGLE_TABLET_POWER);
    }

    @Override
    public int getSize()
    {
        return 0;
    }

    /**
     * Empty because there are no body bytes to write.
     */
    @Override
    public void setObjectBytes(byte[] data, int offset)
    {
    }
}
