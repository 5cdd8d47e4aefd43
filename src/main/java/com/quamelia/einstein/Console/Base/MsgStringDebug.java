/*
 * Holds the text of a MSG_BLE_DEBUG_MESSAGE message, either built from a string or parsed from
 * received bytes. On the wire it is a one-byte length followed by one byte per character. The
 * string constructor appends a terminating '\0', and both the length and the body include it.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.Arrays;

public class MsgStringDebug implements NlsTransport
{

    private String debugMessage;

    public MsgStringDebug(String message)
    {
        // The appended '\0' counts in getString().length(), so "hi" becomes three chars.
        debugMessage = message + '\0';
    }

    public MsgStringDebug(byte[] data)
    {
        int length = BytesUtil.decodeUint8(data,0);
        // Takes the bytes from index 1 up to, but not including, index length, so a length byte of
        // 3 yields bytes 1 and 2.
        debugMessage = new String(Arrays.copyOfRange(data, 1, length));
    }

    /**
     * Get The size of the data in bytes
     */
    @Override
    public int getSize()
    {
        // One length byte plus one byte per char: "hi" plus '\0' gives 1 + 3 = 4.
        return (debugMessage.length() + 1);
    }

    @Override
    public void setObjectBytes(byte[] data, int offset)
    {
        //Add string length
        int bytesInserted = BytesUtil.encodeAsUint8(data, getString().length(), offset);
        offset = offset + bytesInserted;

        for (char c : debugMessage.toCharArray())
        {
            bytesInserted = BytesUtil.encodeAsUint8(data, c, offset);
            offset = offset + bytesInserted;
        }
    }

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_BLE_DEBUG_MESSAGE;
    }

    @Override
    public byte getRawId() {
        // Returns a literal byte instead of going through MessageIds.getByte.
        return ((byte)0x1B);
    }

    public String getString()
    {
        return debugMessage;
    }
}
