/*
 * Builds a seven-byte MSG_SET_DATE_TIME message. The constructor takes month, day, year, hour,
 * minute and second, but setObjectBytes writes them in a different order: day, month, a two-byte
 * year, then second, minute and hour.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgSetDateAndTime implements NlsTransport
{

    public MsgSetDateAndTime(int month ,int  day, int year, int hour, int min, int sec)
    {
        this.month   = month;
        this.day     = day;
        this.year    = year;
        this.hour    = hour;
        this.minute  = min;
        this.second  = sec;
    }
    @Override
    public void setObjectBytes ( byte[] data, int offset )
    {
        // Byte positions relative to the starting offset are day at 0, month at 1, year at 2 and
        // 3, second at 4, minute at 5 and hour at 6, which adds up to the 7 that getSize returns.
        int bytesInserted = BytesUtil.encodeAsUint8(data, day, offset);
        offset = offset + bytesInserted;

        bytesInserted = BytesUtil.encodeAsUint8(data, month, offset);
        offset = offset + bytesInserted;

        // The year needs a uint16 because a four-digit year exceeds the one-byte range of 0 to
        // 255.
        bytesInserted = BytesUtil.encodeAsUint16(data, year, offset);
        offset = offset + bytesInserted;

        bytesInserted = BytesUtil.encodeAsUint8(data, second, offset);
        offset = offset + bytesInserted;

        bytesInserted = BytesUtil.encodeAsUint8(data, minute, offset);
        offset = offset + bytesInserted;

        BytesUtil.encodeAsUint8(data, hour, offset);

    }

    @Override
    public MessageIds getMessageId ()
    {
        return MessageIds.MSG_SET_DATE_TIME;
    }

    @Override
    public byte getRawId ()
    {
        return MessageIds.getByte(MessageIds.MSG_SET_DATE_TIME);
    }

    @Override
    public int getSize ()
    {
        return 7;
    }

    public int month;
    public int day;
    public int year;
    public int hour;
    public int minute;
    public int second;
}
