/*
 * Encodes the two-byte STREAMING_CONTROL message. Byte 0 carries the regular streaming flag and
 * byte 1 the manufacturing flag, each written as 1 for true and 0 for false.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgStreamingControl implements NlsTransport {

    boolean mIsEnabled;
    boolean mIsMFGEnabled;
    /**
     * Single-flag form. The manufacturing flag defaults to false, so byte 1 is sent as 0.
     */
    public UcbMsgStreamingControl(boolean enable) {
        mIsEnabled = enable;
        mIsMFGEnabled = false;
    }
    public UcbMsgStreamingControl(boolean enable, boolean mfg) {
        mIsEnabled = enable;
        mIsMFGEnabled = mfg;
    }


    @Override
    public void setObjectBytes(byte[] destination, int currentPLocation) {
        BytesUtil.encodeAsUint8(destination, mIsEnabled ? 1 : 0, currentPLocation);
        // The +1 offset places this flag right after the enable byte, so getSize must stay 2 to
        // cover both writes.
        BytesUtil.encodeAsUint8(destination, mIsMFGEnabled ? 1 : 0, currentPLocation+1);
    }

    @Override
    public UcbMessageIds getMessageId() {
        return UcbMessageIds.STREAMING_CONTROL;
    }

    @Override
    public byte getRawId() {
        return UcbMessageIds.getByte(getMessageId());
    }

    @Override
    public int getSize() {
        return 2;
    }

    @Override
    public String toString() {
        return String.format("reg: %b  mfg: %b", mIsEnabled, mIsMFGEnabled);
    }
}
