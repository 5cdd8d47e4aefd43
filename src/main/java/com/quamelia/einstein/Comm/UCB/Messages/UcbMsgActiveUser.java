/*
 * Carries a user number as one byte for the ACTIVE_USER message. The number is either decoded from
 * byte 0 of a received array or supplied for sending. Unlike the other UcbMsg subclasses here, the
 * decoding constructor catches nothing, so it never sets the inherited error.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgActiveUser extends UcbMsg implements NlsTransport
{
    int mUserId;

    public UcbMsgActiveUser(int userId)
    {
        mUserId = userId;
    }

    public UcbMsgActiveUser(byte[] msg)
    {
        mUserId = BytesUtil.decodeUint8(msg, 0);
    }

    @Override
    public void setObjectBytes(byte[] msg, int offset)
    {
        BytesUtil.encodeAsUint8(msg,mUserId, offset);
    }

    @Override
    public UcbMessageIds getMessageId()
    {
        return UcbMessageIds.ACTIVE_USER;
    }

    @Override
    public byte getRawId() { return UcbMessageIds.getByte(getMessageId()); }

    @Override
    public int getSize()
    {
        return 1;//for user#
    }
}
