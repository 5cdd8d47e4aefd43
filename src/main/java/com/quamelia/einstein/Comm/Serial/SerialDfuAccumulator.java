/*
 * Collects DFU response bytes in a fixed 256-slot buffer until a preset expected size is reached.
 * The caller sets the size with setExpectedDfuResponseSize and appends bytes one at a time until
 * append returns true, then calls extract, which returns that many bytes and rewinds the write
 * position.
 */
package com.quamelia.einstein.Comm.Serial;

import android.util.Log;

public class SerialDfuAccumulator implements Accumulator {
    public static final int MAX_PACKET_SIZE = 256;
    private static final String TAG = SerialDfuAccumulator.class.getSimpleName();

    Byte[] mIncoming;
    int mWritePos;
    int mMsgSize;

    public SerialDfuAccumulator() {
        Log.d(TAG, "constructor");
        mIncoming = new Byte[MAX_PACKET_SIZE];
        mWritePos = 0;
        mMsgSize = 0;
    }

    @Override
    public boolean append(byte b) {
        // On overflow the write position wraps to 0, so the bytes collected so far are
        // overwritten.
        if (mWritePos >= MAX_PACKET_SIZE) {
            Log.e(TAG, "Incoming exceeds max size!");
            mWritePos = 0;
        }
        mIncoming[mWritePos++] = b;
        // True once the count reaches mMsgSize. For example, with size 4 the fourth append makes
        // mWritePos 4, and 4 > 3. With size 0, every append returns true.
        return mWritePos > mMsgSize - 1;
    }

    @Override
    public byte[] extract() {
        Byte[] temp = new Byte[mMsgSize];
        byte[] returnVal = new byte[mMsgSize];

        // A size above MAX_PACKET_SIZE makes this copy throw.
        System.arraycopy(mIncoming, 0, temp, 0, mMsgSize);

        mWritePos = 0;

        for (int i = 0, j = 0; i < mMsgSize; i++, j++) {
            returnVal[j] = temp[i];
        }

        return returnVal;
    }

    public void setExpectedDfuResponseSize(int rspSize) {
        if (mMsgSize != rspSize) {
            Log.d(TAG, "setExpectedDfuResponseSize to " + rspSize);
            mMsgSize = rspSize;
        }
    }

    public boolean isEmpty() {
        return mWritePos == 0;
    }

}
