/*
 * Builds a one-byte MSG_STREAMING_CONTROL message that switches streaming on or off.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgStreamingControl implements NlsTransport
{


    public MsgStreamingControl(boolean isEnabled)
    {
        mIsEnabled = isEnabled;
    }

    @Override
    public void setObjectBytes ( byte[] data, int i )
    {
        // Here i is the write offset; true becomes 1 and false becomes 0.
        BytesUtil.encodeAsUint8(data, (mIsEnabled) ? 1 : 0, i);
    }

    @Override
    public MessageIds getMessageId ()
    {
        return MessageIds.MSG_STREAMING_CONTROL;
    }

    @Override
    public byte getRawId ()
    {
        // Looks up the raw byte through getMessageId, so it cannot drift from the message id.
        return MessageIds.getByte(getMessageId());
    }

    @Override
    public int getSize ()
    {
        return 1;
    }

    boolean mIsEnabled;

}
