/*
 * Tablet charge report sent as MSG_TABLET_CHARGE: one byte of charge followed by a 16-bit current
 * draw, three bytes in all.
 */
package com.quamelia.einstein.Comm;

import com.quamelia.einstein.Util.BytesUtil;

public class MsgTabletCharge implements NlsTransport {

    private int mCharge;
    private int mCurrentDraw;

    public MsgTabletCharge(int charge, int currentDraw) {
        mCharge = charge;
        mCurrentDraw = currentDraw;
    }

    @Override
    public void setObjectBytes(byte[] buffer, int pos) {
        int offset = 0;

        // CHG
        BytesUtil.encodeAsUint8(buffer, mCharge, pos + offset);
        // Moves past the single charge byte so the 16-bit value fills pos+1 and pos+2, matching
        // getSize of 3.
        offset++;
        BytesUtil.encodeAsUint16(buffer, mCurrentDraw, pos + offset);
    }

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_TABLET_CHARGE;
    }

    @Override
    public byte getRawId() {
        return MessageIds.getByte(MessageIds.MSG_TABLET_CHARGE);
    }

    @Override
    public int getSize() {
        return 3;
    }
}
