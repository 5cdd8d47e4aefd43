/*
 * Models a timed elliptical sub-interval, tagged NLS_INTERVAL_TIME_TARGET, with a display target
 * and a min/max range that the interface calls burn targets. The constructor stores all values and
 * then passes itself to normalizeBurnTargets; the copy constructor routes through it, so each copy
 * is normalized again. Serialization appends the seconds and three floats after the superclass
 * bytes, matching the 16 extra bytes getSize reports. This class overrides the superclass bound to
 * clamp values into 1 to 100.
 */
package com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTimeTarget;
import com.quamelia.einstein.Util.BytesUtil;

public class EllipticalSubIntervalTimeTarget extends EllipticalSubInterval
        implements BytePack, Cloneable, SubIntervalTimeTarget {
    public int timeInSeconds;
    public double dispTarget;
    public double dispTargetRangeMax;
    public double dispTargetRangeMin;



    /**
     * Parameters take min before max, matching the serialized order, while the fields are declared
     * max before min; swapping the arguments at a call site silently inverts the range.
     */
    public EllipticalSubIntervalTimeTarget(NlsIntervalState state, int programInterval, Integer resistance, int incline, int timeInSeconds, double dispTarget,
                                           double dispRangeMin, double dispRangeMax) {
        super(NlsIntervalType.NLS_INTERVAL_TIME_TARGET, state, programInterval, resistance, incline);
        this.timeInSeconds = timeInSeconds;
        this.dispTarget = dispTarget;
        this.dispTargetRangeMax = dispRangeMax;
        this.dispTargetRangeMin = dispRangeMin;
        // Runs after every field is assigned, so the normalizing call sees this instance's values
        // rather than defaults, even though bound is overridden here.
        normalizeBurnTargets(this);
    }

    public EllipticalSubIntervalTimeTarget(EllipticalSubIntervalTimeTarget from){
        this(from.intervalState,
                from.mProgramInterval,
                from.resistance,
                from.incline,
                from.timeInSeconds,
                from.dispTarget,
                from.dispTargetRangeMin,
                from.dispTargetRangeMax);
    }

    @Override
    public int getTimeInSeconds() {
        return this.timeInSeconds;
    }

    @Override
    public void setTimeInSeconds(int seconds) {
        this.timeInSeconds = seconds;
    }

    @Override
    public double getBurnTarget() {
        return this.dispTarget;
    }

    @Override
    public double getBurnTargetMax() {
        return this.dispTargetRangeMax;
    }

    @Override
    public double getBurnTargetMin() {
        return this.dispTargetRangeMin;
    }

    @Override
    public void setBurnTarget(double value) {
        this.dispTarget = value;
    }

    @Override
    public void setBurnTargetMax(double value) {
        this.dispTargetRangeMax = value;
    }

    @Override
    public void setBurnTargetMin(double value) {
        this.dispTargetRangeMin = value;
    }

    @Override
    public int getSize() {
        // The 16 bytes cover the seconds plus the target, min and max floats, 4 each.
        return super.getSize() + 16;
    }

    @Override
    public void setObjectBytes(byte[] buffer, int pos) {
        super.setObjectBytes(buffer, pos);
        int curPos = pos+super.getSize();
        // Each encoder's return value advances curPos, giving the layout seconds, target, min,
        // max. With a superclass size of N, these start at pos+N, pos+N+4, pos+N+8 and pos+N+12 if
        // each encoder returns 4.
        curPos += BytesUtil.encodeAsUint32(buffer, timeInSeconds, curPos);
        // Doubles are narrowed to float, so a value such as 0.1 goes out only to float precision.
        curPos += BytesUtil.encodeFloat(buffer, (float)dispTarget, curPos);
        curPos += BytesUtil.encodeFloat(buffer, (float)dispTargetRangeMin, curPos);
        // The last field, so its return value is not added to curPos.
        BytesUtil.encodeFloat(buffer, (float)dispTargetRangeMax, curPos);
    }

    @Override
    public String toString() {
        return super.toString()+ String.format("time: %d ",timeInSeconds)
                + String.format("target: %f ",dispTarget)
                + String.format("target min: %f ",dispTargetRangeMin)
                + String.format("target max %f ",dispTargetRangeMax);
    }

    @Override
    protected EllipticalSubIntervalTimeTarget clone() {
        return new EllipticalSubIntervalTimeTarget(this);
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof EllipticalSubIntervalTimeTarget)){
            return false;
        }
        EllipticalSubIntervalTimeTarget o = (EllipticalSubIntervalTimeTarget)obj;
        // Exact == on doubles: values that differ only beyond float precision still make two
        // objects unequal, even though their serialized bytes match.
        return super.equals(o) &&
                o.dispTarget == dispTarget &&
                o.dispTargetRangeMax == dispTargetRangeMax &&
                o.dispTargetRangeMin == dispTargetRangeMin &&
                o.timeInSeconds == timeInSeconds;
    }

    @Override
    protected double bound(double num){
        // Clamps to the closed range 1 to 100: 150 gives 100, 0.5 gives 1, and 42.7 stays 42.7.
        // NaN fails both tests and is returned unchanged.
        if(num > 100){
            return 100;
        }
        if(num < 1){
            return 1;
        }
        return num;
    }

}
