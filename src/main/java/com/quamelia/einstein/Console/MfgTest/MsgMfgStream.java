/*
 * Decodes a received manufacturing stream message whose first byte gives the length of the text
 * that follows it.
 */
package com.quamelia.einstein.Console.MfgTest;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.Arrays;

public class MsgMfgStream implements NlsTransport {
    public String mStreamData;

    /**
     * For data {3,'a','b','c'} the size is 3 and bytes 1 to 3 become "abc", decoded with the
     * platform default charset. If the length byte is larger than the bytes present, copyOfRange
     * pads the result with zero bytes.
     */
    public MsgMfgStream(byte[] data) {
        int size = BytesUtil.decodeUint8(data, 0);
        mStreamData = new String(Arrays.copyOfRange(data, 1, size + 1));
    }

    @Override
    public UcbMessageIds getMessageId() {
        return UcbMessageIds.MFG_STREAM;
    }

    @Override
    public byte getRawId() {
        return UcbMessageIds.getByte(UcbMessageIds.MFG_STREAM);
    }

    @Override
    public int getSize() {
        // Reports zero size and writes nothing, so only the byte-array constructor fills
        // mStreamData.
        return 0;
    }

    @Override
    public void setObjectBytes(byte[] payloadBytes, int offset) {
    }
}
