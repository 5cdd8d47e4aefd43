/*
 * Builds a MSG_NVRAM_WRITE_LOGICAL message made of a type byte (TYPE_AUDIO or TYPE_PACKAGE), a
 * command byte (one of the CMD_ constants), then any number of raw data bytes. The three-argument
 * constructor supplies all parts. The byte-array constructor reads only type and command from the
 * first two bytes and leaves the data null. getSize and setObjectBytes both treat null data as an
 * empty body.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgNvramLogicalWrite implements NlsTransport
{

    public static byte TYPE_AUDIO = 1;
    public static byte TYPE_PACKAGE = 0;

    public static byte CMD_PREPARE = 0;
    public static byte CMD_PERPARE_AND_WRITE = 1;
    public static byte CMD_WRITE = 2;
    public static byte CMD_REWIND = 3;

    public MsgNvramLogicalWrite(byte type, byte cmd, byte[] bytes)
    {
        mType = type;
        mCmd = cmd;
        mOtaBytes = bytes;
    }

    public MsgNvramLogicalWrite(byte[] bytes)
    {
        mType = (byte) BytesUtil.decodeUint8(bytes, 0);
        mCmd = (byte) BytesUtil.decodeUint8(bytes, 1);
    }

    @Override
    public int getSize ( )
    {
        int size;
        if (mOtaBytes == null)
        {
            // Null data means only the type and command bytes, so the size is 2; a 10-byte array
            // gives 12.
            size = 2;
        }
        else
        {
            size = mOtaBytes.length + 2;
        }
        return size;
    }

    @Override
    public void setObjectBytes ( byte[] data, int offset )
    {
        BytesUtil.encodeAsUint8(data, mType, offset);
        offset++;
        BytesUtil.encodeAsUint8(data, mCmd, offset);
        offset++;
        if ( mOtaBytes != null)
        {
            // Data bytes are copied one at a time after the two header bytes, so byte k of
            // mOtaBytes lands at offset + 2 + k.
            for (byte someByte : mOtaBytes )
            {
                BytesUtil.encodeAsUint8(data, someByte, offset);
                offset++;
            }
        }
    }

    @Override
    public MessageIds getMessageId ( )
    {
        return MessageIds.MSG_NVRAM_WRITE_LOGICAL;
    }

    @Override
    public byte getRawId ( )
    {
        return MessageIds.getByte(MessageIds.MSG_NVRAM_WRITE_LOGICAL);
    }

    byte[] mOtaBytes;
    byte mType;
    byte mCmd;
}
