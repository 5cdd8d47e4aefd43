/*
 * Decodes the inbound SYSTEM_HEART_BEAT message into a FirmwareState taken from payload byte 0.
 * Nothing is sent, so getSize is 0 and setObjectBytes is empty.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgSystemHeartbeat extends UcbMsg implements NlsTransport
{
    /**
     * Ordinal order is the wire mapping: byte 9 selects WORKOUT. Inserting or reordering constants
     * changes how every byte decodes.
     */
    public enum FirmwareState {BOOTING_FAIL_SAFE, POWER_ON_0, POWER_ON_1, POWER_ON_2, UPDATES, TRANSITION_STATE_0, MFG, OTA, SELECTION, WORKOUT, SLEEP, RESET, SBC_DISCONNECTED};

    public FirmwareState mFirmwareState;

    public UcbMsgSystemHeartbeat()
    {
    }

    public UcbMsgSystemHeartbeat(byte[] payload)
    {
        try
        {
            mFirmwareState = byteToFirmwareState(BytesUtil.decodeUint8(payload, 0));
        }
        catch(IndexOutOfBoundsException fe)
        {
            error = 2;
        }
    }

    static FirmwareState byteToFirmwareState(int b)
    {
        // Values of 13 or more index past the 13 constants and throw
        // ArrayIndexOutOfBoundsException. The constructor catches this as an
        // IndexOutOfBoundsException and sets error to 2.
        return FirmwareState.values()[b];
    }

    @Override
    public void setObjectBytes(byte[] destination, int currentPLocation)
    {

    }

    @Override
    public UcbMessageIds getMessageId() {  return UcbMessageIds.SYSTEM_HEART_BEAT; }

    @Override
    public byte getRawId() { return UcbMessageIds.getByte(getMessageId()); }

    @Override
    public int getSize() { return 0; }

}
