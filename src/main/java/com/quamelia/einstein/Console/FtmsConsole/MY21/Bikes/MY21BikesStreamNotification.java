/*
 * Carries one bike stream reading: resistance, cadence, power, crank revolution data and an error
 * code. It is built either from values or by decoding a byte array. setObjectBytes writes some
 * fields back into a buffer, and getSize reports 23 bytes, which is what the decoding constructor
 * reads.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes;

import com.quamelia.einstein.Console.Base.StreamNotification;
import com.quamelia.einstein.Util.BytesUtil;

public class MY21BikesStreamNotification extends StreamNotification {
    int resistanceLevel       ;
    int rpm                   ;
    int tilt                  ;
    int calibratedResistance  ;
    int unCalibratedResistance;
    float power               ;
    int crankRevCount         ;
    int crankEventTime        ;
    /**
     * tilt is set only by the value constructor and unCalibratedResistance only by decoding;
     * otherwise each stays 0.
     */
    int error                 ;

    MY21BikesStreamNotification(int resistanceLevel, int rpm, int calibratedResistance, int tilt, float power, int crankRevCount, int crankEventTime, int error) {
        this.resistanceLevel = resistanceLevel;
        this.rpm = rpm;
        this.calibratedResistance = calibratedResistance;
        this.tilt = tilt;
        this.power = power;
        this.crankRevCount = crankRevCount;
        this.crankEventTime = crankEventTime;
        this.error = error;
    }

    /**
     * Reads fields in order from offset 0: resistance as uint32 at 0, calibrated and uncalibrated
     * resistance as uint16 at 4 and 6, rpm as uint32 at 8, power as a float at 12, crank count as
     * uint32 at 16, crank time as uint16 at 20 and error as uint8 at 22, 23 bytes in all.
     */
    MY21BikesStreamNotification(byte [] data) {
        int offset = 0;
        try {
            resistanceLevel = BytesUtil.decodeUint32(data, offset);
            offset += 4;
            calibratedResistance = BytesUtil.decodeUint16(data, offset);
            offset += 2;
            unCalibratedResistance = BytesUtil.decodeUint16(data, offset);
            offset += 2;
            rpm = BytesUtil.decodeUint32(data, offset);
            offset += 4;
            power = BytesUtil.decodeFloat(data, offset);
            offset += 4;
            crankRevCount = BytesUtil.decodeUint32(data, offset);
            offset += 4;
            crankEventTime = BytesUtil.decodeUint16(data, offset);
            offset += 2;
            error = BytesUtil.decodeUint8(data, offset);

        } catch (IndexOutOfBoundsException e) {
            error = 1;
        }
    }

    @Override
    public void setObjectBytes(byte[] buffer, int offset) {
        // Writes rpm, resistance level and tilt as uint32 and then power as a float, moving offset
        // on by the byte count each encode returns.
        offset += BytesUtil.encodeAsUint32(buffer, rpm, offset);
        offset += BytesUtil.encodeAsUint32(buffer, resistanceLevel, offset);
        offset += BytesUtil.encodeAsUint32(buffer, tilt, offset);
        BytesUtil.encodeFloat(buffer, power, offset);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("res: " + String.format("%d", resistanceLevel));
        builder.append(System.lineSeparator()).append("calibrated res: ").append(String.format("%d", calibratedResistance));
        builder.append(System.lineSeparator()).append("un-calibrated res: " + String.format("%d", unCalibratedResistance));
        builder.append(System.lineSeparator()).append("rpm: " + String.format("%d", rpm));
        builder.append(System.lineSeparator()).append("power: " + String.format("%f", power));
        builder.append(System.lineSeparator()).append("total crank revolutions: " + String.format("%d", crankRevCount));
        builder.append(System.lineSeparator()).append("crank event time: " + String.format("%d", crankEventTime));
        builder.append(System.lineSeparator()).append("errors: " + String.format("%d", error));
        return builder.toString();
    }

    @Override
    public int getSize() { return 23; }
}
