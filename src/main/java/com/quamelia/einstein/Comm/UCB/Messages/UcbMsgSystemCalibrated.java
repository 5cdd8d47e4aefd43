/*
 * Decodes the read-only SENSORS_CALIBRATED message, whose payload holds one byte for the internal
 * sensor and one for the external sensor. It has no outgoing bytes, so getSize is 0 and
 * setObjectBytes writes nothing.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

public class UcbMsgSystemCalibrated extends UcbMsg implements NlsTransport {

    protected boolean mInternalSensorCalibrated;
    protected boolean mExternalSensorCalibrated;

    public UcbMsgSystemCalibrated(byte[] payload) {
        try {
            // Only a byte of exactly 1 counts as calibrated; 0, 2 or 255 all give false. If
            // decoding throws IndexOutOfBoundsException, error becomes 2 and any flag not yet read
            // stays false.
            mInternalSensorCalibrated = BytesUtil.decodeUint8(payload, 0) == 1;
            mExternalSensorCalibrated = BytesUtil.decodeUint8(payload, 1) == 1;
        } catch (IndexOutOfBoundsException fe) {
            error = 2;
        }
    }

    public boolean isInternalSensorCalibrated() {
        return mInternalSensorCalibrated;
    }

    public boolean isExternalSensorCalibrated() {
        return mExternalSensorCalibrated;
    }

    @Override
    public int getSize() {
        return 0;
    }

    @Override
    public void setObjectBytes(byte[] destination, int currentPLocation) {
        // do nothing... read only message
    }

    @Override
    public UcbMessageIds getMessageId() {
        return UcbMessageIds.SENSORS_CALIBRATED;
    }

    @Override
    public byte getRawId() {
        return UcbMessageIds.getByte(getMessageId());
    }
}
