/*
 * Builds a seven-byte MSG_SET_USER_DATA message from a user index, a units code, a weight and a
 * heart-rate scan flag, which setObjectBytes writes in that order.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgSetUserInfo implements NlsTransport
{

    public MsgSetUserInfo(int userIndex, int units, float weight, boolean enableHR)
    {
        this.userIndex              = userIndex;
        this.units                  = units;
        this.weight                 = weight;
        this.enableBleHeartRateScan = enableHR;
    }

    @Override
    public void setObjectBytes ( byte[] data, int offset )
    {
        int bytesInserted = BytesUtil.encodeAsUint8(data, userIndex, offset);
        offset = offset + bytesInserted;

        // units follows userIndex at offset + 1.
        bytesInserted = BytesUtil.encodeAsUint8(data, units, offset);
        offset = offset + bytesInserted;

        // The float starts at offset + 2; the getSize total of 7 counts it as four bytes (1 + 1 +
        // 4 + 1), which puts the flag at offset + 6.
        bytesInserted = BytesUtil.encodeFloat(data, weight, offset);
        offset = offset + bytesInserted;

        // The heart-rate flag goes out as 1 for true and 0 for false.
        BytesUtil.encodeAsUint8(data, enableBleHeartRateScan?1:0, offset);
    }

    @Override
    public MessageIds getMessageId ()
    {
        return MessageIds.MSG_SET_USER_DATA;
    }

    @Override
    public byte getRawId ()
    {
        return MessageIds.getByte(MessageIds.MSG_SET_USER_DATA);
    }

    @Override
    public int getSize ()
    {
        return 7;
    }



    int userIndex;
    int units;
    float weight;
    boolean enableBleHeartRateScan;


}
