/*
 * Defines a timed bike interval that also carries a displayed target value and an allowed minimum
 * and maximum, exposed through the burn-target accessors. The constructor stores every field and
 * then hands the object to normalizeBurnTargets, and the copy constructor takes the same path. The
 * byte image appends the time as a uint32 and then the target, minimum and maximum as floats after
 * the base sub-interval bytes.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTimeTarget;
import com.quamelia.einstein.Util.BytesUtil;

public class MY21BikesSubIntervalTimeTarget extends MY21BikesSubInterval implements BytePack, Cloneable, SubIntervalTimeTarget {
    public int timeInSeconds;
    public double dispTarget;
    public double dispTargetRangeMin;
    public double dispTargetRangeMax;

    /**
     * All four fields are assigned before normalizeBurnTargets receives this, so it sees the
     * complete values.
     */
    public MY21BikesSubIntervalTimeTarget(NlsIntervalState intervalState, int inclineSetPoint, Integer resistanceSetPoint, int timeInSeconds, double dispTarget, double dispTargetRangeMin, double dispTargetRangeMax) {
        super (NlsIntervalType.NLS_INTERVAL_TIME_TARGET, intervalState, inclineSetPoint, resistanceSetPoint);
        this.timeInSeconds = timeInSeconds;
        this.dispTarget = dispTarget;
        this.dispTargetRangeMax = dispTargetRangeMax;
        this.dispTargetRangeMin = dispTargetRangeMin;
        normalizeBurnTargets(this);
    }

    public MY21BikesSubIntervalTimeTarget(MY21BikesSubIntervalTimeTarget sit) {
        // Copying goes through the main constructor, so normalizeBurnTargets runs again on the
        // copy.
        this(sit.intervalState, sit.mProgramInterval, sit.resistance, sit.timeInSeconds, sit.dispTarget, sit.dispTargetRangeMin, sit.dispTargetRangeMax);
    }

    /**
     * Read by getSubIntervalTimeInSeconds for NLS_INTERVAL_TIME_TARGET; -1 marks the interval
     * complete.
     */
    public int getTimeInSeconds() {
        return timeInSeconds;
    }

    @Override
    public void setTimeInSeconds(int seconds) {
        this.timeInSeconds = seconds;
    }

    public double getBurnTarget() { return dispTarget; }
    public double getBurnTargetMax() { return dispTargetRangeMax; }
    public double getBurnTargetMin() { return dispTargetRangeMin; }

    /**
     * The setters assign directly, with no normalization, unlike the constructor.
     */
    public void setBurnTarget(double target) {
        this.dispTarget = target;
    }
    public void setBurnTargetMax(double max) { this.dispTargetRangeMax = max; }
    public void setBurnTargetMin(double min) { this.dispTargetRangeMin = min; }

    public int getSize() {
        // Sixteen bytes for four 4-byte values: time, target, minimum and maximum.
        return super.getSize() + 16;
    }

    @Override
    public void setObjectBytes(byte[] bytes, int offset) {
        super.setObjectBytes(bytes, offset);
        offset += super.getSize();

        // Each encoder's return value advances the offset, so the four values sit back to back in
        // the order time, target, minimum, maximum; the minimum is written before the maximum, the
        // reverse of the constructor's assignment order.
        offset += BytesUtil.encodeAsUint32(bytes, timeInSeconds, offset);
        offset += BytesUtil.encodeFloat(bytes, (float)dispTarget, offset);
        offset += BytesUtil.encodeFloat(bytes, (float)dispTargetRangeMin, offset);
        BytesUtil.encodeFloat(bytes, (float)dispTargetRangeMax, offset);
    }

    @Override
    public String toString() {
        return super.toString() +
                String.format( "time: %d ", timeInSeconds) +
                String.format( "target: %f ", dispTarget) +
                String.format( "target min: %f ", dispTargetRangeMin) +
                String.format( "target max %f ", dispTargetRangeMax);
    }

    @Override
    protected MY21BikesSubIntervalTimeTarget clone() {
        return new MY21BikesSubIntervalTimeTarget( this);
    }

    public boolean equals( Object other ) {
        if (!(other instanceof MY21BikesSubIntervalTimeTarget)) return false;
        MY21BikesSubIntervalTimeTarget o = (MY21BikesSubIntervalTimeTarget)other;
        // All four goal values are compared exactly, as well as the base fields.
        return super.equals( o ) &&
                o.dispTarget == this.dispTarget &&
                o.dispTargetRangeMax == this.dispTargetRangeMax &&
                o.dispTargetRangeMin == this.dispTargetRangeMin &&
                o.timeInSeconds == this.timeInSeconds;
    }

    /**
     * Clamps to the range 1 to 100: for example 150 becomes 100, 0.5 becomes 1, and 42.5 is
     * returned unchanged.
     */
    protected double bound(double x ) {
        final int min =1, max=100;
        if (x > max) return max;
        if (x < min) return min;
        return x;
    }
}
