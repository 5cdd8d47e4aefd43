/*
 * Parses a received MSG_WORKOUT_RECORD_UUID_LIST payload into string keys for one user's workout
 * records. The payload is a user byte, a two-byte length, then four-byte record ids. The class
 * only decodes, and setObjectBytes writes nothing.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.ArrayList;

public class MsgWorkoutRecordUUIDList implements NlsTransport
{
    public MsgWorkoutRecordUUIDList(byte[] payload, String mac)
    {
        //each entry is <prefix>_<userIndex>_<record id>
        mUserIndex = BytesUtil.decodeUint8(payload, 0);
        mLength = BytesUtil.decodeUint16(payload, 1);
        mUUIDlist = new ArrayList<>();
        // The loop runs to the end of the payload and does not use mLength; an 11-byte payload
        // gives ids at 3 and 7, so two keys such as mac + "_2_" + id.
        for (int i = 3; i < payload.length; i = i + 4)
        {
            mUUIDlist.add(mac + "_" + mUserIndex + "_" + BytesUtil.decodeUint32(payload, i));
        }
    }

    @Override
    public MessageIds getMessageId ()
    {
        return MessageIds.MSG_WORKOUT_RECORD_UUID_LIST;
    }

    @Override
    public byte getRawId ()
    {
        return MessageIds.getByte(MessageIds.MSG_WORKOUT_RECORD_UUID_LIST);
    }

    @Override
    public int getSize()
    {
        return 1;
    }

    @Override
    public void setObjectBytes(byte[] data, int offset)
    {
    }

    public int mUserIndex;
    public int mLength;
    public ArrayList<String> mUUIDlist;

}
