/*
 * Holds one stream-data sample from the trainer. It adds a user index, rpm, resistance level,
 * power and two interval calorie figures to the base StreamData fields. Objects of this class are
 * built, copied, compared and printed, but setObjectBytes writes nothing, while getSize still
 * reports the base size plus 18 bytes. clear restores the defaults that the no-arg constructor
 * sets, and clearStreamDataTimeout resets only the flags, rpm and power.
 */
package com.quamelia.einstein.Console.MaxTrainer.DataTypes;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;

// <editor-fold defaultstate="collapsed" desc="comment">
/**
 *
 * This stream data type is used to handle stream data that has the additional
 * calorie data.
 */
// </editor-fold>

public class MTStreamData extends StreamData implements Serializable, NlsTransport {
    // <editor-fold defaultstate="collapsed" desc="comment">
    /** user index */
    // </editor-fold>
    @SuppressWarnings("unused")
    public int userIndex;
    // <editor-fold defaultstate="collapsed" desc="comment">
    /** equipment data */
    // </editor-fold>
    public double rpm;
    /**
     * Defaults to 1, not 0, in both the constructor and clear.
     */
    public int resistanceLevel;
    public double power;
    // <editor-fold defaultstate="collapsed" desc="comment">
    /** calorie data */
    // </editor-fold>
    public double intervalCalorieSum;
    public double intervalMaxBurnRate;

    /**
     * Copies the base fields through the parent, then each added field one by one.
     */
    public MTStreamData(MTStreamData streamData) {
        super(streamData);
        userIndex = streamData.userIndex;
        rpm = streamData.rpm;
        resistanceLevel = streamData.resistanceLevel;
        power = streamData.power;

        intervalCalorieSum = streamData.intervalCalorieSum;
        intervalMaxBurnRate = streamData.intervalMaxBurnRate;
    }

    public MTStreamData() {
        // All base values start at zero.
        super(0.0,0.0,0.0,0.0,0);
        userIndex = 0;
        rpm = 0;
        // The default resistance is 1, while every other added value starts at 0.
        resistanceLevel = 1;
        power = 0;

        intervalCalorieSum = 0;
        intervalMaxBurnRate = 0;
    }

    @Override
    public void clear() {
        // Keeps the same defaults as the no-arg constructor, so a cleared object equals a freshly
        // built one as far as these fields go.
        super.clear();
        userIndex = 0;
        rpm = 0;
        resistanceLevel = 1;
        power = 0;

        intervalCalorieSum = 0;
        intervalMaxBurnRate = 0;
    }

    @Override
    public void clearStreamDataTimeout() {
        // Flags may be null here, so they are cleared only when present.
        if (flagsArray != null) {
            flagsArray.clear();
        }
        // Resistance, user index and the calorie figures keep their last values; only the flags,
        // rpm and power are reset.
        rpm = 0;
        power = 0;
    }

    /**
     * Writes no bytes, so any buffer passed in keeps its contents.
     */
    @Override
    public void setObjectBytes(byte[] destination, int offset) {
        // stream data is not encoded by this class
    }

    @Override
    public MessageIds getMessageId() {
        return MessageIds.MSG_STREAM_DATA;
    }

    @Override
    public byte getRawId() {
        return MessageIds.getByte(MessageIds.MSG_STREAM_DATA);
    }

    /**
     * Base size plus 6 bytes for user and equipment data plus 12 bytes for calorie data, 18 bytes
     * added in all.
     */
    @Override
    public int getSize() {
        /**
         * userData + equipData + calorieData
         */
        return super.getSize() + 6 + 12;
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder("");
        // Starts with the base dump, then appends the added fields one per line.
        strBuilder.append(super.toString());
        strBuilder.append(String.format("userIndex, %d\n", userIndex));
        strBuilder.append(String.format("rpm: %f\n", rpm));
        strBuilder.append(String.format("resistance: %d\n", resistanceLevel));
        strBuilder.append(String.format("power: %f\n", power));

        strBuilder.append(String.format("interval calorie sum: %f\n", intervalCalorieSum));
        strBuilder.append(String.format("interval Max Burn Rate: %f\n", intervalMaxBurnRate));

        return strBuilder.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MTStreamData)) {
            return false;
        }
        MTStreamData e = (MTStreamData) obj;

        // Flags are compared as packed 32-bit masks and doubles through Double.compare, so NaN
        // matches NaN while 0.0 and -0.0 differ.
        return Integer.compare(
                BytesUtil.flagsArrayToUint32(e.flagsArray),
                BytesUtil.flagsArrayToUint32(flagsArray)) == 0
                && Double.compare(e.elapsedTime, elapsedTime) == 0
                && Integer.compare(e.userIndex, userIndex) == 0
                && Double.compare(e.calories, calories) == 0
                && Double.compare(e.burnRate, burnRate) == 0
                && Double.compare(e.rpm, rpm) == 0
                && Integer.compare(e.resistanceLevel, resistanceLevel) == 0
                && Double.compare(e.power, power) == 0
                && Double.compare(e.intervalCalorieSum, intervalCalorieSum) == 0
                && Double.compare(e.intervalMaxBurnRate, intervalMaxBurnRate) == 0;

    }
}
