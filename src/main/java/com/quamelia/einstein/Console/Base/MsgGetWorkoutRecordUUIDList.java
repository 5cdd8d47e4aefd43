/*
 * Builds a MSG_GET_WORKOUT_RECORD_UUID_LIST request whose whole body is the user id; the
 * constructor stores it and setObjectBytes writes it.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgGetWorkoutRecordUUIDList implements NlsTransport {

    private int userId;

    public MsgGetWorkoutRecordUUIDList(int userId) {
        this.userId = userId;
    }

    @Override
    public void setObjectBytes(byte[] data, int offset) {
        // The int user id is written as a uint8, so it takes exactly the one byte getSize reports.
        BytesUtil.encodeAsUint8(data, userId, offset);
    }

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_GET_WORKOUT_RECORD_UUID_LIST;
    }

    @Override
    public byte getRawId() {
        return MessageIds.getByte(MessageIds.MSG_GET_WORKOUT_RECORD_UUID_LIST);
    }

    @Override
    public int getSize() {
        return 1;
    }
}
