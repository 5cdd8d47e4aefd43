/*
 * Carries one OTA session-control code as a single byte under the BLE OTA session-control message
 * id. The OTA code builds it from UCB2_OtaSessionControl.getByte and reads replies back through
 * fromInt on mRawOtaSessionControl.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgBleOtaSessionControl implements NlsTransport {
    public MsgBleOtaSessionControl(int otaSessionControl)
    {
        mRawOtaSessionControl = otaSessionControl;
    }
    public MsgBleOtaSessionControl(byte[] data)
    {
        mRawOtaSessionControl = BytesUtil.decodeUint8(data, 0);
    }
    @Override
    public void setObjectBytes(byte[] data, int offset) {
        // The value is stored as an int but written as one byte, which matches the size of 1.
        BytesUtil.encodeAsUint8(data, mRawOtaSessionControl, offset);
    }

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_BLE_OTA_SESSION_CONTROL;
    }

    @Override
    public byte getRawId() {
        return MessageIds.getByte(MessageIds.MSG_BLE_OTA_SESSION_CONTROL);
    }
    @Override
    public int getSize()
    {
        return 1;
    }
    public int mRawOtaSessionControl;
}
