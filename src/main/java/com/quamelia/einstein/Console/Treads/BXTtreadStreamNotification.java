/*
 * Holds one treadmill stream notification. It is decoded from a fixed 30-byte payload or built
 * straight from values, and it reports itself as a STREAM_NTFCN message.
 */
package com.quamelia.einstein.Console.Treads;

import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Console.Base.StreamNotification;
import com.quamelia.einstein.Util.BytesUtil;

public class BXTtreadStreamNotification extends StreamNotification {

    double actualSpeedMPH;
    double targetSpeedMPH;
    double actualGradeInPercent;
    double targetGradeInPercent;
    boolean isEstopPresent;
    double caloriesPerSecond;
    double contactHr;
    double motorCurrent;
    boolean isImperialUnits;
    /**
     * 0 means the payload decoded fully; 2 means it was too short.
     */
    int error = 0;

    /**
     * Layout: floats at offsets 0, 4, 8 and 12, an e-stop byte at 16, floats at 17, 21 and 25, and
     * a units byte at 29, which is 30 bytes in all, matching getSize.
     */
    BXTtreadStreamNotification(byte[] data) {
        try {
            this.actualSpeedMPH = BytesUtil.decodeFloat(data, 0);
            this.targetSpeedMPH = BytesUtil.decodeFloat(data, 4);
            this.actualGradeInPercent = BytesUtil.decodeFloat(data, 8);
            this.targetGradeInPercent = BytesUtil.decodeFloat(data, 12);
            // A flag is true only when its byte is exactly 1; a byte of 2, for example, reads as
            // false.
            this.isEstopPresent =  BytesUtil.decodeUint8(data, 16) == 1;
            this.caloriesPerSecond = BytesUtil.decodeFloat(data, 17);
            this.contactHr = BytesUtil.decodeFloat(data, 21);
            this.motorCurrent = BytesUtil.decodeFloat(data, 25);
            this.isImperialUnits = BytesUtil.decodeUint8(data, 29) == 1;
        } catch (IndexOutOfBoundsException e) {
            error = 2;
        }
    }

    /**
     * Builds a notification from known values without any decoding, so error stays 0.
     */
    BXTtreadStreamNotification(float actualSpeedMPH, float targetSpeedMPH, float actualGradeInPercent,
                                       float targetGradeInPercent, boolean isEstopPresent, float caloriesPerSecond,
                               float contactHr, float motorCurrent, boolean isImperialUnits)  {
        this.actualSpeedMPH = actualSpeedMPH;
        this.targetSpeedMPH = targetSpeedMPH;
        this.actualGradeInPercent = actualGradeInPercent;
        this.targetGradeInPercent = targetGradeInPercent;
        this.isEstopPresent = isEstopPresent;
        this.caloriesPerSecond = caloriesPerSecond;
        this.contactHr = contactHr;
        this.motorCurrent = motorCurrent;
        this.isImperialUnits = isImperialUnits;
    }

    @Override
    public void setObjectBytes(byte[] b, int i) {
        //not used, this object is stream notification and should be already setup
    }

    @Override
    public UcbMessageIds getMessageId() {
        return UcbMessageIds.STREAM_NTFCN;
    }

    @Override
    public byte getRawId() {
        return UcbMessageIds.getByte(getMessageId());
    }

    @Override
    public int getError() {
        return this.error;
    }

    @Override
    public int getSize() {
        return 30;
    }

    /**
     * Burn rate is calories per second times 60, so 0.2 is shown as 12.
     */
    public String toString() {
        return String.format("actual speed: %f",actualSpeedMPH) + System.lineSeparator() +
                String.format("target speed: %f",targetSpeedMPH) + System.lineSeparator() +
                String.format("actual grade: %f ",actualGradeInPercent) + System.lineSeparator() +
                String.format("target grade: %f ",targetGradeInPercent) + System.lineSeparator() +
                String.format("estop: %s",isEstopPresent ? "true":"false") + System.lineSeparator() +
                String.format("burn rate: %f",caloriesPerSecond * 60) + System.lineSeparator() +
                String.format("contact hr: %f",contactHr) + System.lineSeparator() +
                String.format("motor current: %f",motorCurrent) + System.lineSeparator() +
                String.format("units: %s",isImperialUnits ? "imperial":"metric") + System.lineSeparator();
    }
}
