/*
 * Builds a five-byte MSG_GET_WORKOUT_RECORD request: a one-byte user id followed by a four-byte
 * record uuid, which setObjectBytes writes in that order.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgGetWorkoutRecord implements NlsTransport
{
    byte userId;
    int uuid;

    public MsgGetWorkoutRecord(int mUserId, int mWorkoutDataRecordUUID)
    {
        // The cast keeps only the low 8 bits of the user id, so 257 is stored as 1.
        userId = (byte) mUserId;
        uuid = mWorkoutDataRecordUUID;
    }

    @Override
    public void setObjectBytes ( byte[] data, int offset )
    {
        int bytesInserted = BytesUtil.encodeAsUint8(data, userId, offset);
        // Advancing by the count the encoder returns puts the uuid right after the user byte, at
        // offset + 1 through offset + 4.
        offset = offset + bytesInserted;

        BytesUtil.encodeAsUint32(data, uuid, offset);
    }

    @Override
    public MessageIds getMessageId ()
    {
        return MessageIds.MSG_GET_WORKOUT_RECORD;
    }

    @Override
    public byte getRawId ()
    {
        return MessageIds.getByte(MessageIds.MSG_GET_WORKOUT_RECORD);
    }

    @Override
    public int getSize ()
    {
        return 5;
    }
}
