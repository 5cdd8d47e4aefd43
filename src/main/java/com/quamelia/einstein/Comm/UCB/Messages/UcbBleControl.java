/*
 * Builds the BLE_CONTROL message: a command byte, a length byte, then up to 18 name bytes. The int
 * constructor sends a bare command with length 0. The String constructor selects NAME and caps the
 * length at 18. The byte-array constructor reads only the command byte and leaves mSize 0 and
 * mName null, so a decoded object encodes again as a two-byte command. getSize and setObjectBytes
 * both work from mSize, so they agree.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbBleControl implements NlsTransport {

    public static final int BLE_RSVD = 0;
    public static final int ENABLE_CYCLING = 1;
    public static final int ENABLE_TREADMILL = 2;
    public static final int ENABLE_CROSS_TRAINER = 3;
    public static final int DISCONNECT = 5;
    public static final int START_ADVERTISING = 6;
    public static final int STOP_ADVERTISING = 7;
    public static final int ENABLE_CONNECTABLE_STATE = 8;
    public static final int DISABLE_CONNECTABLE_STATE = 9;
    public static final int CONFIGURE_PROFILES = 10;
    public static final int FORGET_PROFILES = 11;
    public static final int START_RND = 12;
    public static final int STOP_RND = 13;
    public static final int INCREASE_RND_POWER = 14;
    public static final int DECREASE_RND_POWER = 15;
    public static final int INCREASE_RND_CADENCE = 16;
    public static final int DECREASE_RND_CADENCE = 17;
    public static final int INCREASE_RND_SPEED = 18;
    public static final int DECREASE_RND_SPEED = 19;
    public static final int NAME = 20;

    public int mBleCommand;
    public int mSize;
    public String mName;


    public UcbBleControl(int command) {
        mBleCommand = command;
        mSize = 0;
    }

    public UcbBleControl(String name) {
        mBleCommand = NAME;
        // A name of 18 or more characters is cut to 18: a 25-character name gives mSize 18 and
        // getSize 20.
        if (name.length() >= 18) {
            mSize = 18;
        }
        else {
            mSize = name.length();
        }
        mName = name;
    }

    public UcbBleControl(byte[] msg) {
        mBleCommand = BytesUtil.decodeUint8(msg, 0);
    }

    @Override
    public int getSize()
    {
        return 2 + mSize;
    }

    @Override
    public void setObjectBytes(byte[] msg, int offset)
    {
        int delta = 0;
        // delta adds up what each encode call returns and so holds the running write position. The
        // length byte therefore lands right after the command byte.
        delta += BytesUtil.encodeAsUint8(msg, mBleCommand, offset + delta);
        delta += BytesUtil.encodeAsUint8(msg, mSize, offset + delta);
        if (mSize > 0) {
            // only the first mSize characters fit the announced length
            for (char c: mName.substring(0, mSize).toCharArray()) {
                delta += BytesUtil.encodeAsUint8(msg, (int) c, offset + delta);
            }
        }
    }

    @Override
    public UcbMessageIds getMessageId()
    {
        return UcbMessageIds.BLE_CONTROL;
    }

    @Override
    public byte getRawId()
    {
        return UcbMessageIds.getByte(UcbMessageIds.BLE_CONTROL);
    }

    @Override
    public String toString()
    {
        // Only the command number is printed. The name is left out even when the command is NAME.
        return String.format("%d", mBleCommand);
    }

}
