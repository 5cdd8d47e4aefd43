/*
 * Builds the one-byte SET_LED message. A chosen LedRoutine is stored at construction, and
 * setObjectBytes writes its numeric value as a single unsigned byte at the caller's offset,
 * matching getSize of 1.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgSetLed implements NlsTransport {

    public enum LedRoutine
    {
        /**
         * Each constant's number is what goes on the wire, so changing a number changes the byte
         * sent. The enum's ordinal order is not used.
         */
        OFF(0), SLOW_BLINK(1), FAST_BLINK(2), BURST(3), ON(4);

        private final byte mValue;
        LedRoutine(int value) { mValue = (byte)value;  }
        public int getValue() { return mValue; }

        public static byte getByte(LedRoutine key)
        {
            return key.mValue;
        }
    }

    private LedRoutine mLedRoutine;

    // LedRoutine: 0=off, 1=blink-slo, 2=blink-fast, 3=3blinksreset, 4=on
    public UcbMsgSetLed(LedRoutine ledRoutine) {
        mLedRoutine = ledRoutine;
    }

    @Override
    public void setObjectBytes(byte[] destination, int currentPLocation) {
        // Writes the routine code into exactly one byte; FAST_BLINK, for example, goes out as 2.
        BytesUtil.encodeAsUint8(destination, mLedRoutine.getValue(), currentPLocation);
    }

    @Override
    public UcbMessageIds getMessageId() {
        return UcbMessageIds.SET_LED;
    }

    @Override
    public byte getRawId() {
        return UcbMessageIds.getByte(UcbMessageIds.SET_LED);
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String toString() {
        return String.format("%s", mLedRoutine.name());
    }

    public LedRoutine getLedRoutine() {
        return mLedRoutine;
    }
}
