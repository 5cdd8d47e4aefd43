/*
 * Builds the five-byte WORKOUT_RECORD message from a user id and a workout uuid. It sends the user
 * id as one byte, followed by the uuid's epoch part as a uint32.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgWorkoutRecord extends UcbMsg implements NlsTransport {

    byte userId;
    int uuidEpoch;

    // uuid format: <class>_<id>_<epoch>
    public UcbMsgWorkoutRecord(int userId, String uuid) {
        // For "Bike_3_500", the split gives three parts. parts[1] is parsed only so that a
        // non-numeric id throws NumberFormatException, and parts[2] becomes a uuidEpoch of 500.
        // Fewer than three parts throws ArrayIndexOutOfBoundsException.
        String parts[] = uuid.split("_");
        Integer.parseInt(parts[1]);
        int ts = Integer.parseInt(parts[2]);
        this.userId = (byte) userId;
        uuidEpoch = ts;
    }

    @Override
    public void setObjectBytes(byte[] destination, int currentPLocation) {
        int p = currentPLocation;
        p += BytesUtil.encodeAsUint8(destination, userId, p);
        BytesUtil.encodeAsUint32(destination, uuidEpoch, p);
    }

    @Override
    public UcbMessageIds getMessageId() {
        return UcbMessageIds.WORKOUT_RECORD;
    }

    @Override
    public byte getRawId() {
        return UcbMessageIds.getByte(UcbMessageIds.WORKOUT_RECORD);
    }

    @Override
    public int getSize() {
        return 5;
    }
}
