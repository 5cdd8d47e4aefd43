/*
 * Extends the shared stream data with bike readings such as resistance, tilt, cadence, speed,
 * distance and power. It offers two reset levels and builds debug, CSV and spreadsheet text for
 * them. It implements the transport interface under MSG_STREAM_DATA, but getSize always throws, so
 * it cannot be serialized to bytes. C9C10BleWorkoutdata reads its values when it refreshes.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.MIP2.Constants.NlsStreamFlags;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;

public class C9C10StreamData extends StreamData implements Serializable, NlsTransport {
    public int userIndex;
    public int resistanceLevel;
    public int tilt;
    public double cadence;
    public double actualSpeedMPH;
    public double distance;
    public double power;
    public double intervalCalorieSum;
    public double intervalMaxBurnRate;

    /**
     * Copies inherited state through the superclass copy constructor, and routes distance through
     * setDistance like the other reset paths.
     */
    public C9C10StreamData(C9C10StreamData streamData) {
        super(streamData);
        this.userIndex = streamData.userIndex;
        this.cadence = streamData.cadence;
        this.resistanceLevel = streamData.resistanceLevel;
        this.tilt = streamData.tilt;
        this.actualSpeedMPH = streamData.actualSpeedMPH;
        this.setDistance(streamData.distance);
        this.power = streamData.power;
        this.intervalCalorieSum = streamData.intervalCalorieSum;
        this.intervalMaxBurnRate = streamData.intervalMaxBurnRate;
    }

    public C9C10StreamData() {
        super(0.0, 0.0, 0.0, 0.0, 0);
        this.userIndex = 0;
        // Resistance defaults to 1, not 0, here and in clear.
        this.resistanceLevel = 1;
        this.tilt = 0;
        this.cadence = 0.0;
        this.actualSpeedMPH = 0.0;
        this.distance = 0.0;
        this.power = 0.0;
        this.intervalCalorieSum = 0.0;
        this.intervalMaxBurnRate = 0.0;
    }


    /**
     * Full reset: the superclass state is cleared too, and resistance returns to 1.
     */
    public void clear() {
        super.clear();
        this.userIndex = 0;
        this.resistanceLevel = 1;
        this.tilt = 0;
        this.cadence = 0.0;
        this.actualSpeedMPH = 0.0;
        this.setDistance(0.0);
        this.power = 0.0;
        this.intervalCalorieSum = 0.0;
        this.intervalMaxBurnRate = 0.0;

    }

    /**
     * Lighter reset for when the stream stops: it empties the flags (guarded against a null list)
     * and zeroes the motion and interval values. It leaves userIndex, resistanceLevel and all
     * inherited fields such as elapsed time and calories untouched.
     */
    public void clearStreamDataTimeout() {
        if (this.flagsArray != null) {
            this.flagsArray.clear();
        }

        this.power = 0.0;
        this.tilt = 0;
        this.cadence = 0.0;
        this.actualSpeedMPH = 0.0;
        this.setDistance(0.0);
        this.intervalCalorieSum = 0.0;
        this.intervalMaxBurnRate = 0.0;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    // getSize() always throws, so no bytes are ever written here
    public void setObjectBytes(byte[] buf, int dest_offset) {
        int neededSize = buf.length - dest_offset;
        int bufSize = this.getSize();
        if (neededSize < bufSize) {
            throw new RuntimeException("Not enough space!");
        }
        for (NlsStreamFlags flag : this.flagsArray) {
            flag.ordinal();
        }
    }

    public int getSize() {
        throw new RuntimeException("not implemented for transfer!");
    }

    /**
     * Uses the MessageIds table, unlike C9C10BleWorkoutdata, which uses UcbMessageIds.
     */
    public MessageIds getMessageId() {
        return MessageIds.MSG_STREAM_DATA;
    }

    public byte getRawId() {
        return MessageIds.getByte(MessageIds.MSG_STREAM_DATA);
    }


    /**
     * Adds the bike fields after the superclass text. Each line ends in a bare newline rather than
     * the platform separator.
     */
    public String toString() {
        StringBuilder stringBuilder = new StringBuilder(super.toString());
        stringBuilder.append(String.format("power: %f\n", this.power));
        stringBuilder.append(String.format("cadence: %f\n", this.cadence));
        stringBuilder.append(String.format("resistance: %d\n", this.resistanceLevel));
        stringBuilder.append(String.format("tilt: %d\n", this.tilt));
        stringBuilder.append(String.format("speed mph: %f\n", this.actualSpeedMPH));
        stringBuilder.append(String.format("distance: %f\n", this.distance));
        stringBuilder.append(String.format("interval calorie sum: %f\n", this.intervalCalorieSum));
        stringBuilder.append(String.format("interval Max Burn Rate: %f\n", this.intervalMaxBurnRate));

        return stringBuilder.toString();
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        } else if (!(object instanceof C9C10StreamData)) {
            return false;
        } else {
            C9C10StreamData streamData = (C9C10StreamData) object;
            // Cadence, distance and the two interval values are not compared, so two readings that
            // differ only in those count as equal.
            return Integer.compare(BytesUtil.flagsArrayToUint32(streamData.flagsArray), BytesUtil.flagsArrayToUint32(flagsArray)) == 0 && Double.compare(streamData.elapsedTime, elapsedTime) == 0 && Integer.compare(streamData.userIndex, userIndex) == 0 && Double.compare(streamData.calories, calories) == 0 && Double.compare(streamData.burnRate, burnRate) == 0 && Double.compare(streamData.actualSpeedMPH, actualSpeedMPH) == 0 && Integer.compare(streamData.resistanceLevel, resistanceLevel) == 0 && Integer.compare(streamData.tilt, tilt) == 0 && Double.compare(streamData.power, power) == 0;
        }
    }


    public String getXlsxHeader() {
        // Names the six extra columns in the same order getCsvData writes them, and closes the
        // header row with the platform line separator.
        return super.getXlsxHeader() + "power, cadence, resistance, tilt, mph, distance" + System.lineSeparator();
    }

    public String getCsvData() {
        // Each value is followed by a comma, including the last, then the line separator. For
        // example, power 120.5 gives "120.500000,", since %f prints six decimals using the default
        // locale.
        return super.getCsvData() + String.format("%f,", power) + String.format("%f,", cadence) + String.format("%d,", resistanceLevel) + String.format("%d,", tilt) + String.format("%f,", actualSpeedMPH) + String.format("%f,", distance) + System.lineSeparator();
    }


    public String getAssetManagerHeader() {
        return this.getClass().getSimpleName();
    }
}
