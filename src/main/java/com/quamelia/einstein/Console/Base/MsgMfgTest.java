/*
 * Builds a MSG_MFG_TEST message that carries an intent, a test type and an optional text. The
 * first constructor records whether text is present and how long it is. setObjectBytes then writes
 * a five-byte header followed by one byte per character, and getSize counts the same bytes. The
 * byte-array constructor only logs an error and sets no fields, so its mMsg stays null and getSize
 * returns 5.
 */
package com.quamelia.einstein.Console.Base;

import android.util.Log;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgMfgTest implements NlsTransport
{

    public MsgMfgTest(int intent, int testType, String msg)
    {
        mIntent = intent;
        mTestType = testType;
        mIsStringIcluded = false;
        mStringSize      = 0;

        // A null msg leaves the flag false and the size zero, so only the five header bytes are
        // sent.
        if (msg != null)
        {
            mIsStringIcluded = true;
            mStringSize = msg.length();
            mMsg = msg;
        }
    }

    public MsgMfgTest(byte[] payload)
    {
        Log.e("msgMfgTest", "!!!! ERROR !!!");
    }

    @Override
    public int getSize ( )
    {
        // The five header bytes are intent, test type and flag at one byte each, plus a two-byte
        // string length. For example, msg "ab" gives 5 + 2 = 7.
        int size = 5;
        if (mMsg != null)
        {
            size = size + mMsg.length();
        }
        return size;
    }

    @Override
    public void setObjectBytes ( byte[] data, int offset )
    {
        int bytesInserted = BytesUtil.encodeAsUint8(data, mIntent, offset);
        offset = offset + bytesInserted;

        bytesInserted =  BytesUtil.encodeAsUint8(data, mTestType, offset);
        offset = offset + bytesInserted;

        bytesInserted = BytesUtil.encodeAsUint8(data, mIsStringIcluded?1:0, offset);
        offset = offset + bytesInserted;

        // The length goes out as a uint16, so it can describe up to 65535 characters even though
        // each field before it is one byte.
        bytesInserted = BytesUtil.encodeAsUint16(data, mStringSize, offset);
        offset = offset + bytesInserted;

        if (mMsg != null)
        {
            for (char c : mMsg.toCharArray())
            {
                // Each char is written as one byte, which is why getSize adds mMsg.length() once
                // per character.
                bytesInserted = BytesUtil.encodeAsUint8(data, c, offset);
                offset = offset + bytesInserted;
            }
        }
    }

    @Override
    public MessageIds getMessageId ( )
    {
        return MessageIds.MSG_MFG_TEST;
    }

    @Override
    public byte getRawId ( )
    {
        return MessageIds.getByte(MessageIds.MSG_MFG_TEST);
    }

    public int mIntent;
    public int mTestType;
    public String mMsg;
    private boolean mIsStringIcluded;
    private int mStringSize;
}
