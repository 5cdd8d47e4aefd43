/*
 * Holds one bike stream sample and converts it to and from a fixed 23-byte layout. Resistance, RPM
 * and tilt are 4-byte unsigned values at offsets 0, 4 and 8, and power is a 4-byte float at 12.
 * Crank revolutions take 4 bytes at 16, crank event time 2 bytes at 20, and the error byte sits at
 * 22. The byte constructor decodes this layout, and setObjectBytes writes it back in the same
 * order.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes;

import com.quamelia.einstein.Console.Base.StreamNotification;
import com.quamelia.einstein.Util.BytesUtil;

/**
 * Stream notification sent by the bike console
 */
public class C9C10StreamNotification extends StreamNotification {
    int resistanceLevel;
    int rpm;
    int tilt;
    float power;
    int crankRevCount;
    int crankEventTime;
    int error;

    C9C10StreamNotification(int resistanceLevel, int rpm, int userHealthScoreBpm, int tilt, float power, int crankRevCount, int crankEventTime, int error) {
        this.resistanceLevel = resistanceLevel;
        this.rpm = rpm;
        this.tilt = tilt;
        this.power = power;
        this.crankRevCount = crankRevCount;
        this.crankEventTime = crankEventTime;
        this.error = error;
    }

    /**
     * Decode the byte string containing resistance, RPM, tilt, power, crank revolutions,
     * crank event time and error
     *
     * @param bytes Array of bytes containing data
     */
    C9C10StreamNotification(byte[] bytes) {
        try {
            resistanceLevel = BytesUtil.decodeUint32(bytes, 0);
            rpm = BytesUtil.decodeUint32(bytes, 4);
            tilt = BytesUtil.decodeUint32(bytes, 8);
            power = BytesUtil.decodeFloat(bytes, 12);
            crankRevCount = BytesUtil.decodeUint32(bytes, 16);
            crankEventTime = BytesUtil.decodeUint16(bytes, 20);
            error = BytesUtil.decodeUint8(bytes, 22);
        } catch (IndexOutOfBoundsException e) {
            error = 1;
        }
    }

    @Override
    public void setObjectBytes(byte[] payload, int index) {
        // Each encode call returns the number of bytes it wrote, which advances index; the final
        // error byte needs no advance, and the payload must have at least getSize() bytes from the
        // starting index.
        index += BytesUtil.encodeAsUint32(payload, resistanceLevel, index);
        index += BytesUtil.encodeAsUint32(payload, rpm, index);
        index += BytesUtil.encodeAsUint32(payload, tilt, index);
        index += BytesUtil.encodeFloat(payload, power, index);
        index += BytesUtil.encodeAsUint32(payload, crankRevCount, index);
        index += BytesUtil.encodeAsUint16(payload, crankEventTime, index);
        BytesUtil.encodeAsUint8(payload, error, index);
    }

    @Override
    public String toString() {
        // String.format here uses the default locale, so the decimal separator for power follows
        // the device locale.
        return String.format("rpm: %d", rpm) + System.lineSeparator() +
                String.format("res: %d", resistanceLevel) + System.lineSeparator() +
                String.format("tilt: %d", tilt) + System.lineSeparator() +
                String.format("power: %f", power) + System.lineSeparator() +
                String.format("total crank revolutions: %d", crankRevCount) + System.lineSeparator() +
                String.format("crank event time: %d", crankEventTime) + System.lineSeparator() +
                String.format("errors: %d", error);
    }

    @Override
    public int getSize() {
        return 23;
    }
}
