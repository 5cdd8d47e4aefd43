/*
 * Builds or reads a one-byte MSG_USER_IDX_CHANGE message that carries the active user's index; the
 * class is package-private, so only code in this package can create it.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

class MsgSetActiveUser implements NlsTransport{

    public MsgSetActiveUser(int userId)
    {
        mUserId = userId;
    }

    public MsgSetActiveUser(byte[] payload)
    {
        // Reads the index from the first payload byte, the same single byte that setObjectBytes
        // writes.
        mUserId = BytesUtil.decodeUint8(payload, 0);
    }


    @Override
    public void setObjectBytes(byte[] data, int offset)
    {
        BytesUtil.encodeAsUint8(data, mUserId, offset);
    }

    @Override
    public MessageIds getMessageId ( )
    {
        return MessageIds.MSG_USER_IDX_CHANGE;
    }

    @Override
    public byte getRawId() {
        // Derived from getMessageId, so the raw id always matches the message id above.
        return MessageIds.getByte(getMessageId());
    }

    @Override
    public int getSize() {
        return 1;
    }

    int mUserId;
}
