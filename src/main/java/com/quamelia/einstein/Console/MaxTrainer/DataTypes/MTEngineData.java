/*
 * Holds one engine-data message from the trainer. It adds interval burn-rate and heart-rate
 * figures to the shared EngineData fields and packs them into a fixed 34-byte image. The transport
 * side asks getMessageId or getRawId for the message type and getSize for the buffer space, then
 * calls setObjectBytes, which writes the fields in a fixed order. The copy constructor, clear,
 * equals, toString and the byte layout each handle the added fields on their own, so a new field
 * has to be added to each of them.
 */
package com.quamelia.einstein.Console.MaxTrainer.DataTypes;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.MIP2.Constants.NlsFlags;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;

/**
 * This engine data type is used to handle engine data that has the interval
 * data.
 */

public class MTEngineData extends EngineData implements Serializable, NlsTransport {
    /**
     * interval data
     */
    public double intervalAvgBurnRate;
    /**
     * Declared after the max heart rate but written to the byte image after it, so a reader of the
     * bytes must follow setObjectBytes, not the declaration order.
     */
    @SuppressWarnings("unused")
    public double intervalAvgHeartRate;
    @SuppressWarnings("unused")
    public double intervalMaxHeartRate;

    public MTEngineData() {
        super();
    }

    /**
     * Copies the base fields through the parent copy constructor, then the three interval figures
     * that the parent does not know about.
     */
    public MTEngineData(MTEngineData engineData) {
        super(engineData);
        intervalAvgBurnRate = engineData.intervalAvgBurnRate;
        intervalAvgHeartRate = engineData.intervalAvgHeartRate;
        intervalMaxHeartRate = engineData.intervalMaxHeartRate;
    }

    @Override
    public void clear() {
        // The parent resets its own fields first, and then the three added figures go back to
        // zero.
        super.clear();
        intervalAvgBurnRate = 0;
        intervalAvgHeartRate = 0;
        intervalMaxHeartRate = 0;
    }

    @Override
    public void setObjectBytes(byte[] destination, int offset) {
        // Checks the room up front, so a too-short buffer throws before any byte is written rather
        // than leaving a half-written image.
        if (destination.length - offset < getSize()) {
            throw new RuntimeException("Not enough space!");
        }
        // Each flag sets the bit at its enum ordinal, so flags with ordinals 0 and 3 give 0b1001 =
        // 9.
        int tmpFlags = 0;
        for (NlsFlags nf : flagsArray) {
            tmpFlags |= 1 << nf.ordinal();
        }
        // Each encoder returns the bytes it wrote, so n always points at the next free slot.
        int n = offset;
        n += BytesUtil.encodeAsUint32(destination, tmpFlags, n);
        n += BytesUtil.encodeAsUint32(destination, elapsedTime, n);

        n += BytesUtil.encodeAsUint32(destination, intervalStateTimeRemaining, n);
        // The interval state goes out as its enum ordinal in a single byte, and the completed
        // count also takes a single byte.
        n += BytesUtil.encodeAsUint8(destination, intervalState.ordinal(), n);
        n += BytesUtil.encodeAsUint8(destination, intervalsCompleted, n);

        n += BytesUtil.encodeAsUint32(destination, subIntervalIndex, n);
        // The doubles are narrowed to 4-byte floats on the wire, so precision beyond float is lost
        // in the image.
        n += BytesUtil.encodeFloat(destination, (float) intervalAvgBurnRate, n);

        // Max heart rate is written before the average, the reverse of the field declarations.
        n += BytesUtil.encodeFloat(destination, (float) intervalMaxHeartRate, n);
        n += BytesUtil.encodeFloat(destination, (float) intervalAvgHeartRate, n);

        // This is the last field, so the returned byte count is not needed.
        BytesUtil.encodeFloat(destination, (float) heartRate, n);
    }

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_ENGINE_DATA;
    }

    @Override
    public byte getRawId() {
        // Returns the one-byte form of the same id that getMessageId reports.
        return MessageIds.getByte(MessageIds.MSG_ENGINE_DATA);
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder("");

        strBuilder.append("**** Engine Data ****").append("\n");
        strBuilder.append("flags: ");
        for (NlsFlags flag : flagsArray) {
            strBuilder.append(flag.name());
        }

        strBuilder.append(System.lineSeparator());
        strBuilder.append(String.format("elapsed time: %d\n", elapsedTime));
        strBuilder.append(String.format("interval state time remaining, %d\n", intervalStateTimeRemaining));
        // Guards against a null state so printing still works on a partly filled object.
        if (intervalState != null) {
            strBuilder.append(String.format("interval state: " + intervalState.name() + "\n"));
        } else {
            strBuilder.append(String.format("interval state: null"));
        }
        strBuilder.append(String.format("intervals completed: %d\n", intervalsCompleted));
        strBuilder.append(String.format("sub interval index: %d\n", subIntervalIndex));
        strBuilder.append(String.format("interval avg burn rate: %f\n", intervalAvgBurnRate));
        strBuilder.append(String.format("interval max heart rate: %f\n", intervalMaxHeartRate));
        strBuilder.append(String.format("interval avg heart rate: %f\n", intervalAvgHeartRate));
        strBuilder.append(String.format("heartrate: %f\n", heartRate));
        return strBuilder.toString();
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }

        if (!(obj instanceof MTEngineData)) {
            return false;
        }

        MTEngineData e = (MTEngineData) obj;

        // Flags are compared as packed 32-bit masks. Double.compare treats NaN as equal to NaN and
        // treats 0.0 and -0.0 as different.
        return Integer.compare(BytesUtil.flagsArrayToUint32(e.flagsArray),
                BytesUtil.flagsArrayToUint32(flagsArray)) == 0
                && Integer.compare(e.elapsedTime, elapsedTime) == 0
                && e.intervalState == intervalState
                && Integer.compare(e.intervalsCompleted, intervalsCompleted) == 0
                && Integer.compare(e.subIntervalIndex, subIntervalIndex) == 0
                && Double.compare(e.intervalAvgBurnRate, intervalAvgBurnRate) == 0
                && Double.compare(e.intervalMaxHeartRate, intervalMaxHeartRate) == 0
                && Double.compare(e.intervalAvgHeartRate, intervalAvgHeartRate) == 0
                && Double.compare(e.heartRate, heartRate) == 0;
    }

    @Override
    public int getSize() {
        // 34 = 4 flags + 4 elapsed + 4 time remaining + 1 state + 1 completed + 4 sub-interval
        // index + 4 × 4 floats, matching exactly what setObjectBytes writes.
        return 34;
    }
}
