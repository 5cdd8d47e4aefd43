/*
 * Carries an error report laid out as a subsystem byte, a four-byte text length, the text at one
 * byte per character, a level byte, a four-byte timestamp and a two-byte system state.
 * setObjectBytes writes this layout from the field constructor's values. The byte-array
 * constructor reads it back by taking the last seven bytes as the fixed trailing fields, counted
 * from the end of the array. If that parse raises IndexOutOfBoundsException, error in the UcbMsg
 * base is set to 1.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.Arrays;

public class UcbMessageErrorOld extends UcbMsg implements NlsTransport
{
    public int subsystem;
    private String errorMsg;
    public int level;
    public int timestamp;
    public int systemstate;

    public UcbMessageErrorOld(
                     int subsystem,
                     String errorMsg,
                     int level,
                     int timestamp,
                     int systemstate)
    {
        this.subsystem = subsystem;
        this.errorMsg = errorMsg;
        this.level = level;
        this.timestamp = timestamp;
        this.systemstate = systemstate;
    }

    public UcbMessageErrorOld(byte[] msg)
    {
        try {
            subsystem = BytesUtil.decodeUint8(msg, 0);
            // The stored length is read but not used. The text span comes from the total array
            // length instead.
            BytesUtil.decodeUint32(msg, 1);
            // Text runs from offset 5 up to length minus 7.
            errorMsg = new String(Arrays.copyOfRange(msg, 5, msg.length - 7));
            // For a 17-byte array the text is bytes 5 to 9, the level is at 10, the timestamp is
            // at 11 to 14 and the system state is at 15 to 16. This matches getSize for a
            // five-character text.
            level = BytesUtil.decodeUint8(msg, msg.length - 7);
            timestamp = BytesUtil.decodeUint32(msg, msg.length - 6);
            systemstate = BytesUtil.decodeUint16(msg, msg.length - 2);
        }
        catch (IndexOutOfBoundsException e)
        {
            error = 1;
        }
    }

    @Override
    public int getSize()
    {
        // 1+4+1+4+2 = 12 fixed bytes plus one byte per character. A five-character text gives 17.
        // An empty text still takes its single zero byte.
        return 12 + Math.max(1, errorMsg.length());
    }

    @Override
    public void setObjectBytes(byte[] msg, int offset)
    {
        BytesUtil.encodeAsUint8(msg, subsystem, offset);
        // The length field counts the text's characters, so an empty text records 0 even though
        // one zero byte still follows.
        BytesUtil.encodeAsUint32(msg, this.getErrorMsg().length(), offset + 1);
        int delta = 5;
        if (errorMsg.isEmpty())
        {
            BytesUtil.encodeAsUint8(msg, 0, offset + delta);
            ++delta;
        }
        else
        {
            for (char c : errorMsg.toCharArray())
            {
                BytesUtil.encodeAsUint8(msg, (int) c, offset + delta);
                ++delta;
            }
        }
        // Whichever branch ran, delta now points just past the text bytes.
        BytesUtil.encodeAsUint8(msg, level, offset + delta);
        ++delta;
        BytesUtil.encodeAsUint32(msg, timestamp, offset + delta);
        delta += 4;
        BytesUtil.encodeAsUint16(msg, systemstate, offset + delta);
    }

    @Override
    public UcbMessageIds getMessageId()
    {
        return UcbMessageIds.MSG_ERROR;
    }

    @Override
    public byte getRawId()
    {
        return UcbMessageIds.getByte(UcbMessageIds.MSG_ERROR);
    }

    public String getErrorMsg()
    {
        return this.errorMsg;
    }

    public int getLevel()
    {
        return level;
    }

    public int getSubsystem()
    {
        return subsystem;
    }

    public int getTimestamp() {return timestamp;}

    public int getSystemstate() {return systemstate;}
}
