/*
 * Asks the console to reset, sending one parameter as a 4-byte payload under the reset-request
 * message id. After a successful validation the OTA code sends it with 0.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgConsoleReboot implements NlsTransport {

    public MsgConsoleReboot(int rebootParam) {
        mRebootParam = rebootParam;
    }

    @Override
    public void setObjectBytes(byte[] data, int offset) {
        // Writes all 4 bytes at the given offset, which matches getSize, using encodeAsUint32.
        BytesUtil.encodeAsUint32(data,mRebootParam, offset);
    }

    @Override
    public int getSize() {
        return 4;
    }

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_RESET_REQUEST;
    }

    @Override
    public byte getRawId() {
        return MessageIds.getByte(MessageIds.MSG_RESET_REQUEST);
    }


    int mRebootParam;

}
