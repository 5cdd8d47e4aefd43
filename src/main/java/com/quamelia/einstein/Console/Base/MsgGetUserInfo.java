/*
 * Builds a one-byte MSG_GET_USER_DATA request that names the user whose data is wanted; the
 * constructor stores the index and setObjectBytes writes it.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgGetUserInfo implements NlsTransport
{
    int userIndex;

    public MsgGetUserInfo(int index)
    {
        userIndex = index;
    }


    @Override
    public void setObjectBytes ( byte[] data, int offset )
    {
        // The index goes out as a single uint8 to match getSize of 1, so only values 0 to 255 fit
        // the field.
        BytesUtil.encodeAsUint8(data, userIndex, offset);
    }

    @Override
    public MessageIds getMessageId ()
    {
        return MessageIds.MSG_GET_USER_DATA;
    }

    @Override
    public byte getRawId ()
    {
        return MessageIds.getByte(MessageIds.MSG_GET_USER_DATA);
    }

    @Override
    public int getSize ()
    {
        return 1;
    }
}
