/*
 * Defines a bike interval whose goal is a duration in seconds. The duration is appended to the
 * base sub-interval bytes as a uint32, and isSubIntervalComplete treats -1 seconds as finished.
 * getSubIntervalTimeInSeconds reads it through the NLS_INTERVAL_TIME case.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTime;
import com.quamelia.einstein.Util.BytesUtil;

public class MY21BikesSubIntervalTime extends MY21BikesSubInterval implements BytePack, Cloneable, SubIntervalTime {
    /**
     * A value of -1 marks the interval as complete for isSubIntervalComplete.
     */
    public int timeInSeconds;

    /**
     * The incline set point becomes the base program interval, and the resistance may be null.
     */
    public MY21BikesSubIntervalTime(NlsIntervalState intervalState, int inclineSetPoint, Integer resistanceSetPoint, int timeInSeconds) {
        super (NlsIntervalType.NLS_INTERVAL_TIME, intervalState, inclineSetPoint, resistanceSetPoint);
        this.timeInSeconds = timeInSeconds;
    }

    public MY21BikesSubIntervalTime(MY21BikesSubIntervalTime sit) {
        this(sit.intervalState, sit.mProgramInterval, sit.resistance, sit.timeInSeconds);
    }

    @Override
    public int getTimeInSeconds() {
        return timeInSeconds;
    }

    @Override
    public void setTimeInSeconds(int seconds) {
        this.timeInSeconds = seconds;
    }

    /**
     * Four extra bytes hold the duration.
     */
    public int getSize() {
        return super.getSize() + 4;
    }

    @Override
    public void setObjectBytes(byte[] bytes, int offset) {
        super.setObjectBytes(bytes, offset);
        offset += super.getSize();

        // Written directly after the base and resistance bytes.
        BytesUtil.encodeAsUint32(bytes, timeInSeconds, offset);
    }

    @Override
    public String toString() {
        return super.toString() +
                String.format( "time: %d ", timeInSeconds);
    }

    @Override
    protected MY21BikesSubIntervalTime clone() {
        return new MY21BikesSubIntervalTime( this);
    }

    public boolean equals( Object other ) {
        if (!(other instanceof MY21BikesSubIntervalTime)) return false;
        MY21BikesSubIntervalTime o = (MY21BikesSubIntervalTime)other;
        // Compares the base fields and the exact second count.
        return super.equals( o ) &&
                o.timeInSeconds == this.timeInSeconds;
    }
}
