/*
 * Asks the console for the active user, using a message id with no payload. The byte-array
 * constructor ignores its data, and setObjectBytes writes nothing, which agrees with getSize
 * returning 0.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;

class MsgGetActiveUser implements NlsTransport {

    public MsgGetActiveUser( ) {
    }


    public MsgGetActiveUser(byte[] data) {

    }

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_GET_ACTIVE_USER;
    }

    @Override
    public byte getRawId() {
        return MessageIds.getByte(MessageIds.MSG_GET_ACTIVE_USER);
    }

    @Override
    public int getSize()
    {
        return 0;
    }

    @Override
    public void setObjectBytes(byte[] data, int payloadOffset) {

    }

}
