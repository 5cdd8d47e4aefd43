/*
 * Parses a received heartbeat payload into three strings, each sent as a two-byte length followed
 * by that many bytes. A zero length yields the NONE placeholder in place of an empty string. It
 * only decodes and does not implement NlsTransport.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Util.BytesUtil;

import java.util.Arrays;

public class MsgSystemHeartBeat
{
    public static String NONE = "None";

    public MsgSystemHeartBeat(byte[] data)
    {
        int length = 0;
        int offset = 0;

        length = BytesUtil.decodeUint16(data, offset); //length
        offset += 2;

        if(length > 0)
        {
            // Takes length - 1 bytes, leaving out the last byte of the field, yet offset still
            // advances by the full length; with length 5 at offset 2, bytes 2 to 5 become the
            // string and the next length is read at 7.
            mStr0 = new String(Arrays.copyOfRange(data, offset, offset + length - 1));
            offset += length;
        }
        else
        {
            mStr0 = NONE;
        }


        length = BytesUtil.decodeUint16(data, offset); //length
        offset += 2;
        if(length > 0)
        {
            mStr1 = new String(Arrays.copyOfRange(data, offset, offset + length - 1));
            offset += length;
        }
        else
        {
            mStr1 = NONE;
        }

        length = BytesUtil.decodeUint16(data, offset); //length
        offset += 2;
        if(length > 0)
        {
            // No offset update here, since nothing is read after the third string.
            mStr2 = new String(Arrays.copyOfRange(data, offset, offset + length - 1));
        }
        else
        {
            mStr2 = NONE;
        }

    }

    public String mStr0;
    public String mStr1;
    public String mStr2;

}
