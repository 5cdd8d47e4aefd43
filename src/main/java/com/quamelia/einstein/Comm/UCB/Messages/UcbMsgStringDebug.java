/*
 * Carries a DEBUG_MESSAGE string in both directions. The String constructor appends a NUL
 * terminator for sending, the byte constructor decodes a length-prefixed payload, and
 * setObjectBytes writes a length byte followed by one byte per char.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.Arrays;

public class UcbMsgStringDebug extends UcbMsg implements NlsTransport {
    private String debugMessage;

    /** create a null-terminated debug string message. */
    public UcbMsgStringDebug(String message) {
        debugMessage = message +'\0';
    }

    public UcbMsgStringDebug(byte[] payload)
    {
        try {
            // Byte 0 is taken as a count, and copyOfRange keeps indexes 1 up to but not including
            // it, so a count of 5 yields four bytes. A count of 0 throws, and any exception sets
            // the inherited error field to 1 and leaves debugMessage null.
            int charCount = BytesUtil.decodeUint8(payload, 0);
            byte[] strBytes = Arrays.copyOfRange(payload, 1, charCount);
            debugMessage = new String(strBytes);
        } catch (Exception fe) {
            error = 1;
        }
    }

    @Override
    public int getSize() {
        // The size is one length byte plus one byte per stored char. For "hi", the stored "hi\0"
        // has 3 chars, giving a size of 4.
        return debugMessage.length() + 1;
    }

    @Override
    public void setObjectBytes(byte[] destination, int currentPLocation) {
        int p = currentPLocation;
        BytesUtil.encodeAsUint8(destination, getString().length(), p++);
        char str[] = debugMessage.toCharArray();
        for (char c : str) {
            BytesUtil.encodeAsUint8(destination, (int) c, p++);
        }
    }

    @Override
    public UcbMessageIds getMessageId() {
        return UcbMessageIds.DEBUG_MESSAGE;
    }

    @Override
    public byte getRawId() {
        return UcbMessageIds.getByte(UcbMessageIds.DEBUG_MESSAGE);
    }

    public String getString()
    {
        return debugMessage;
    }
}
