/*
 * Carries one BleConnectSessionControl value as a single-byte payload under the BLE
 * connect-session-control message id. The byte-array constructor decodes byte 0 through fromInt,
 * and setObjectBytes writes it back with getByte.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgBleConnectionSessionControl implements NlsTransport {
    public MsgBleConnectionSessionControl(BleConnectSessionControl bleConnectSessionControl)
    {
        mBleConnectSessionControl = bleConnectSessionControl;
    }
    public MsgBleConnectionSessionControl(byte[] data)
    {
        mBleConnectSessionControl = BleConnectSessionControl.fromInt(BytesUtil.decodeUint8(data, 0));

    }
    @Override
    public void setObjectBytes(byte[] data, int offset) {
        // Writes one byte at the offset the caller gives, which matches getSize returning 1.
        BytesUtil.encodeAsUint8(data, BleConnectSessionControl.getByte(mBleConnectSessionControl), offset);
    }

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_BLE_CONNECT_SESSION_CNTRL;
    }

    @Override
    public byte getRawId() {
        return MessageIds.getByte(MessageIds.MSG_BLE_CONNECT_SESSION_CNTRL);
    }

    public int getSize()
    {
        return 1;
    }
    public BleConnectSessionControl mBleConnectSessionControl;

}
