/*
 * Builds a two-byte MSG_BLE_LOGGING_CONTROL message that turns logging on or off for a user;
 * setObjectBytes writes the enabled flag first and the user id second, both taken from fields the
 * constructor sets.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgLoggingControl implements NlsTransport
{

    public MsgLoggingControl(boolean isEnabled, int userId)
    {
        mIsEnabled = isEnabled;
        mUserId    = userId;
    }

    @Override
    public void setObjectBytes ( byte[] data, int offset )
    {
        // The boolean becomes 1 or 0 because the wire field is a plain byte.
        int byteInserted = BytesUtil.encodeAsUint8(data, (mIsEnabled) ? 1 : 0, offset);
        offset += byteInserted;

        BytesUtil.encodeAsUint8(data, mUserId, offset);
    }

    @Override
    public MessageIds getMessageId ()
    {
        return MessageIds.MSG_BLE_LOGGING_CONTROL;
    }

    @Override
    public byte getRawId ()
    {
        return MessageIds.getByte(MessageIds.MSG_BLE_LOGGING_CONTROL);
    }

    @Override
    public int getSize ()
    {
        return 2;
    }

    /**
     * Both fields are set only in the constructor and read only by setObjectBytes.
     */
    boolean mIsEnabled;
    int     mUserId;
}
