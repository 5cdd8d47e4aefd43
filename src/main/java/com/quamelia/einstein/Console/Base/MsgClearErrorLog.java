/*
 * Requests that the error log be cleared, using a message id with no payload. The byte-array
 * constructor ignores its data, and setObjectBytes writes nothing, which agrees with getSize
 * returning 0.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;

class MsgClearErrorLog implements NlsTransport {

    public MsgClearErrorLog() {
    }

    public MsgClearErrorLog(byte[] data) {
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_ERRLOG_CLEAR;
    }

    @Override
    public byte getRawId() {
        return MessageIds.getByte(MessageIds.MSG_ERRLOG_CLEAR);
    }

    @Override
    public void setObjectBytes(byte[] data, int payloadOffset) {
    }
}
