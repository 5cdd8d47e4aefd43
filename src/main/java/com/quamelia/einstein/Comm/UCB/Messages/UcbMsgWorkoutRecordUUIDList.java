/*
 * Parses an inbound WORKOUT_RECORD_UUID_LIST payload into workout uuid strings of the form
 * class_user_id, the same three-part form that UcbMsgWorkoutRecord's constructor splits. The
 * header gives the user index and a count, and the ids follow as uint32 values.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.ArrayList;

public class UcbMsgWorkoutRecordUUIDList extends UcbMsg implements NlsTransport {

    public int mUserIndex;
    /**
     * Holds the count read from the header. The size of mUUIDlist comes from the payload length
     * instead, so the two can differ.
     */
    public int mLength;
    public ArrayList<String> mUUIDlist;

    public UcbMsgWorkoutRecordUUIDList(byte[] data, String ftmsClassName) {

        int userIndex = BytesUtil.decodeUint8(data, 0);
        int uuidCount = BytesUtil.decodeUint16(data, 1);

        mUserIndex = userIndex;
        mLength = uuidCount;
        mUUIDlist = new ArrayList<>();

        int p = 3;
        // Reads four-byte ids from offset 3 until the payload ends, ignoring the header count. For
        // example, class "Bike", user 2 and id 500 give "Bike_2_500".
        while (p < data.length) {

            int id = BytesUtil.decodeUint32(data, p);
            p += 4;

            String workoutID = ftmsClassName + "_" + userIndex + "_" + id;
            mUUIDlist.add(workoutID);
        }
    }

    public UcbMsgWorkoutRecordUUIDList() {
    }

    @Override
    public void setObjectBytes(byte[] destination, int currentPLocation) {

    }

    @Override
    public UcbMessageIds getMessageId() {
        return UcbMessageIds.WORKOUT_RECORD_UUID_LIST;
    }

    @Override
    public byte getRawId() {
        return UcbMessageIds.getByte(UcbMessageIds.WORKOUT_RECORD_UUID_LIST);
    }

    @Override
    public int getSize() {
        return 1;
    }

    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append(String.format("UserIndex: %d", mUserIndex));
        sb.append(System.lineSeparator());
        sb.append(String.format("UUID Count: %d", mLength));
        sb.append(System.lineSeparator());
        for (String workoutID : mUUIDlist) {
            sb.append(String.format("%s", workoutID));
            sb.append(System.lineSeparator());
        }
        return sb.toString();
    }

}
