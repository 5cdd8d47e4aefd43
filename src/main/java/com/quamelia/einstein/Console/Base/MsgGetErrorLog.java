/*
 * Asks the console for its error log, using a message id with no payload. The byte-array
 * constructor ignores its data, and setObjectBytes writes nothing, which agrees with getSize
 * returning 0.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;

public class MsgGetErrorLog implements NlsTransport {

    public MsgGetErrorLog( ) {
    }

    public MsgGetErrorLog(byte[] data) {

    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_GET_ERROR_LOG;
    }

    @Override
    public byte getRawId() {
        return MessageIds.getByte(MessageIds.MSG_GET_ERROR_LOG);
    }

    @Override
    public void setObjectBytes(byte[] data, int payloadOffset) {

    }
}
