/*
 * Extends the shared engine data with treadmill fields: distance and calories left in the active
 * interval, plus average speed and pace. It can be built empty, copied from another instance, or
 * decoded from a fixed 26-byte message. equals compares only timing, interval progress and heart
 * rate.
 */
package com.quamelia.einstein.Console.Treads.DataTypes;

import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;

public final class BXTreadEngineData extends EngineData implements Serializable {
    // state of current active interval
    public double intervalStateDistanceRemaining;
    public double intervalStateCaloriesRemaining;
    // avg speed for workout
    public double avgSpeedInMph;
    // athlete's current avg pace in minutes/mile
    public double avgPace;

    public BXTreadEngineData() {
        super();
    }

    /**
     * Decodes a fixed layout. Elapsed time is a uint32 at offset 0, then time remaining (uint32)
     * at 4, distance remaining (float) at 8 and calories remaining (float) at 12. The interval
     * state (uint8) is at 16, intervals completed (uint8) at 17, the sub-interval index (uint32)
     * at 18 and heart rate (float) at 22, for 26 bytes in all. Average speed and pace are not in
     * the message and stay 0.
     */
    public BXTreadEngineData(final byte[] objBytes) {
        int offset = 0;

        elapsedTime = BytesUtil.decodeUint32(objBytes, offset);
        offset += 4;

        intervalStateTimeRemaining = BytesUtil.decodeUint32(objBytes, offset);
        offset += 4;

        intervalStateDistanceRemaining = BytesUtil.decodeFloat(objBytes, offset);
        offset += 4;

        intervalStateCaloriesRemaining = BytesUtil.decodeFloat(objBytes, offset);
        offset += 4;

        intervalState = NlsIntervalState.fromInt(BytesUtil.decodeUint8(objBytes, offset));
        offset += 1;

        intervalsCompleted = BytesUtil.decodeUint8(objBytes, offset);
        offset += 1;

        subIntervalIndex = BytesUtil.decodeUint32(objBytes, offset);
        offset += 4;

        heartRate = BytesUtil.decodeFloat(objBytes, offset);
    }

    /**
     * The parent copy constructor copies the inherited fields; the four fields declared here are
     * copied afterwards.
     */
    public BXTreadEngineData(BXTreadEngineData other) {
        super(other);

        intervalStateCaloriesRemaining = other.intervalStateCaloriesRemaining;
        intervalStateDistanceRemaining = other.intervalStateDistanceRemaining;
        avgSpeedInMph = other.avgSpeedInMph;
        avgPace = other.avgPace;
    }

    /**
     * Delegates to the parent only, so the four fields declared in this class keep their values.
     */
    @Override
    public void clear() {
        super.clear();
    }

    /**
     * Average pace is derived from average speed: 7.5 mph gives 60 / 7.5 = 8 min/mile.
     */
    public void setAvgs(double avgSpeedInMph) {
        this.avgSpeedInMph = avgSpeedInMph;
        this.avgPace = 60.0 / avgSpeedInMph;
    }


    @Override
    public boolean equals(Object obj) {
        if (obj == this)
            return true;

        if (!(obj instanceof BXTreadEngineData))
            return false;

        BXTreadEngineData second = (BXTreadEngineData) obj;

        // Remaining distance, calories and time, and both averages, are ignored. Calling ordinal()
        // on both interval states requires that neither is null.
        return (Integer.compare(second.elapsedTime, elapsedTime) == 0 &&
                Integer.compare(second.intervalState.ordinal(), intervalState.ordinal()) == 0 &&
                Integer.compare(second.intervalsCompleted, intervalsCompleted) == 0 &&
                Integer.compare(second.subIntervalIndex, subIntervalIndex) == 0 &&
                Double.compare(second.heartRate, heartRate) == 0
        );
    }

    @Override
    public String toString() {
        StringBuilder string = new StringBuilder();
        string.append("**** Engine Data ****\n");
        string.append(String.format("elapsed time: %d\n", elapsedTime));
        string.append(String.format("interval time remaining: %d\n", intervalStateTimeRemaining));
        string.append(String.format("interval distance remaining: %.2f\n", intervalStateDistanceRemaining));
        string.append(String.format("interval calories remaining: %.2f\n", intervalStateCaloriesRemaining));

        // Checks for null here because a state decoded from bytes comes from
        // NlsIntervalState.fromInt and may be null.
        if (intervalState != null) {
            string.append(String.format("interval state: " + intervalState.name() + "\n"));
        } else {
            string.append(String.format("interval state: null\n"));
        }

        string.append(String.format("intervals completed: %d\n", intervalsCompleted));
        string.append(String.format("sub interval index: %d\n", subIntervalIndex));
        string.append(String.format("heart rate: %.2f\n", heartRate));
        return string.toString();
    }
}
