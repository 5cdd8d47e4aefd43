/*
 * Payload-free message that asks for entry into the manufacturing test state. It reports a size of
 * zero and writes no bytes.
 */
package com.quamelia.einstein.Console.MfgTest;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;

public class MsgEnterMfgMode implements NlsTransport {
    /**
     * The constructor is package-private, so only classes in this package can create the message.
     */
    MsgEnterMfgMode() {
    }

    @Override
    public UcbMessageIds getMessageId() {
        return UcbMessageIds.ENTER_MFG_TEST_STATE;
    }

    @Override
    public byte getRawId() {
        return UcbMessageIds.getByte(UcbMessageIds.ENTER_MFG_TEST_STATE);
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setObjectBytes(byte[] payloadBytes, int offset) {
    }
}
