package com.quamelia.einstein.Comm.Serial;

import com.quamelia.einstein.Util.BytesUtil;

import java.io.ByteArrayOutputStream;

/**
 * Collects the frames NlsByteStream.hexEncode makes: 0x02, the message as hex text, 0x03. Bytes
 * outside a frame are skipped, and a new 0x02 drops an unfinished frame.
 */
public class SerialAccumulator implements Accumulator {
    private static final byte START = 0x02;
    private static final byte END = 0x03;

    private final ByteArrayOutputStream mIncoming = new ByteArrayOutputStream();
    private boolean mInFrame;

    @Override
    public boolean append(byte b) {
        if (b == START) {
            mIncoming.reset();
            mInFrame = true;
            return false;
        }
        if (!mInFrame) {
            return false;
        }
        if (b == END) {
            mInFrame = false;
            return true;
        }
        mIncoming.write(b);
        return false;
    }

    /**
     * @return the decoded message, or null when the hex text has an odd length
     */
    @Override
    public byte[] extract() {
        byte[] hex = mIncoming.toByteArray();
        mIncoming.reset();
        return BytesUtil.hexToBytes(hex);
    }

    public boolean isEmpty() {
        return !mInFrame && mIncoming.size() == 0;
    }
}
