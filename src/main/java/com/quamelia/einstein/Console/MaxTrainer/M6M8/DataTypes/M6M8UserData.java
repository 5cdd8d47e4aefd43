package com.quamelia.einstein.Console.MaxTrainer.M6M8.DataTypes;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.MIP2.Constants.NlsUnits;
import com.quamelia.einstein.MIP2.DataTypes.UserData;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;

/*
struct UserData
{
    uint8_t      userIndex;  /// Index of the user to receive this data
    uint8_t      units;      /// Desired units to operate under
    float        weight;     /// Weight of the user
    uint8_t      enableBleHeartRateScan; /// Sets if BLE Heart Rate Monitor scanning is enabled or disabled
};
 */

public class M6M8UserData extends UserData implements NlsTransport, Serializable {

    public M6M8UserData(int index, NlsUnits unit, float wgt) {
        super(index, unit, wgt);
    }

    /**
     * User data Constructor
     *
     * @param bytes byte array to be decoded
     */
    public M6M8UserData(byte[] bytes) {
        // Follows the struct above: index at 0, units at 1, weight float at 2 to 5 and the scan
        // flag at 6. At least 6 bytes are required.
        userIndex = BytesUtil.decodeUint8(bytes, 0);

        // Only 0 decodes as imperial. Any other units byte decodes as metric.
        if (BytesUtil.decodeUint8(bytes, 1) == 0) {
            units = NlsUnits.NLS_IMPERIAL;
        } else {
            units = NlsUnits.NLS_METRIC;
        }

        weight = BytesUtil.decodeFloat(bytes, 2);

        // If the payload has no heart rate scan field, default to false
        if (6 >= bytes.length){
            enableBleHeartRateScan=false;
        } else {
            enableBleHeartRateScan = (BytesUtil.decodeUint8(bytes, 6) != 0);
        }
    }

    /**
     * Writes the same layout the byte constructor reads, with the scan flag as 1 or 0.
     */
    @Override
    public void setObjectBytes(byte[] outBuffer, int offset) {
        offset += BytesUtil.encodeAsUint8(outBuffer, userIndex, offset);
        offset += BytesUtil.encodeAsUint8(outBuffer, units.ordinal(), offset);
        offset += BytesUtil.encodeFloat(outBuffer, weight, offset);
        BytesUtil.encodeAsUint8(outBuffer,(enableBleHeartRateScan)?1:0,offset);
    }

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_SET_USER_DATA;
    }

    @Override
    public byte getRawId() {
        return MessageIds.getByte(MessageIds.MSG_SET_USER_DATA);
    }

    /**
     * Dumps Data to string
     *
     * @return string representation of class
     */
    @Override
    public String toString() {
        String out = "";
        out += "*** User Data ***\n";
        out += String.format("User Index: %d\n", userIndex);
        out += String.format("units: %s\n", units.name());
        out += String.format("weight: %f\n", weight);
        out += String.format("enable hr scan : %b\n",enableBleHeartRateScan);
        return out;
    }


    /**
     * Class size in bytes
     *
     * @return Class size in bytes
     */
    @Override
    public int getSize() {
        // 1 + 1 + 4 + 1 = 7 bytes, matching what setObjectBytes writes.
        return (Byte.SIZE / 8) + (Byte.SIZE / 8) + (Float.SIZE / 8) + (Byte.SIZE/8);
    }
}
