/*
 * Models a time-based sub-interval that carries a burn-rate target and its allowed range, on top
 * of MTSubInterval. The main constructor passes resistance through boundResistance and runs
 * normalizeBurnTargets only after every field is set. The copy constructor and clone go through
 * that same path. setObjectBytes writes the base interval's bytes and then a 16-byte tail that
 * matches getSize.
 */
package com.quamelia.einstein.Console.MaxTrainer.DataTypes;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.Console.MaxTrainer.Constants.MaxTrainerConstants;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTimeTarget;
import com.quamelia.einstein.Util.BytesUtil;

public class MTSubIntervalTimeTarget extends MTSubInterval implements BytePack, Cloneable, SubIntervalTimeTarget {
    public int timeInSeconds;
    public double dispTarget;
    public double dispTargetRangeMin;
    public double dispTargetRangeMax;

    @Override
    protected double bound(double target){
        if (target > MaxTrainerConstants.MAX_BURN_TARGET) return MaxTrainerConstants.MAX_BURN_TARGET;
        else if (target < MaxTrainerConstants.MIN_BURN_TARGET) return MaxTrainerConstants.MIN_BURN_TARGET;
        return target;
    }

    public MTSubIntervalTimeTarget(NlsIntervalState state, int programInterval, int resistanceLevel, int timeInSeconds,
                                   double dispTarget, double dispTargetRangeMin, double dispTargetRangeMax)
    {
        super(NlsIntervalType.NLS_INTERVAL_TIME_TARGET, state, programInterval, boundResistance(resistanceLevel));
        this.timeInSeconds  = timeInSeconds;
        this.dispTarget     = dispTarget;
        this.dispTargetRangeMin = dispTargetRangeMin;
        this.dispTargetRangeMax = dispTargetRangeMax;
        // Runs last so it works on the assigned target and range rather than on their zero
        // defaults.
        normalizeBurnTargets(this);
    }

    public MTSubIntervalTimeTarget(MTSubIntervalTimeTarget o) {
        // Re-enters the main constructor, so the copy's resistance and targets are bounded and
        // normalized again rather than copied as they are.
        this(o.intervalState, o.mProgramInterval, o.resistanceLevel, o.timeInSeconds, o.dispTarget,
             o.dispTargetRangeMin, o.dispTargetRangeMax);
    }

    @Override
    protected MTSubIntervalTimeTarget clone() {
        // Builds the copy through the copy constructor instead of Object.clone.
        return new MTSubIntervalTimeTarget(this);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof MTSubIntervalTimeTarget)) return false;
        MTSubIntervalTimeTarget o = (MTSubIntervalTimeTarget) obj;
        // Doubles are compared with ==, so targets must match exactly, and a NaN target never
        // equals itself.
        return (super.equals(o) &&
                o.dispTarget == dispTarget &&
                o.dispTargetRangeMax == dispTargetRangeMax &&
                o.dispTargetRangeMin == dispTargetRangeMin &&
                o.timeInSeconds == timeInSeconds);
    }

    public double getBurnTarget()
    {
        return dispTarget;
    }

    public double getBurnTargetMax()
    {
        return dispTargetRangeMax;
    }

    public double getBurnTargetMin()
    {
        return dispTargetRangeMin;
    }

    public void setBurnTarget(double d)
    {
        // Stores the value as given; unlike the constructor, this runs no bounding or
        // normalization.
        dispTarget = d;
    }

    public void setBurnTargetMax(double d)
    {
        dispTargetRangeMax = d;
    }

    public void setBurnTargetMin(double d)
    {
        dispTargetRangeMin = d;
    }


    public int getTimeInSeconds()
    {
        return timeInSeconds;
    }

    public void setTimeInSeconds(int s)
    {
        timeInSeconds = s;
    }

    @Override
    public int getSize()
    {
        // The base size plus 16 bytes: a uint32 duration and three 4-byte floats.
        return super.getSize() + 4 + 4 + 4 + 4;
    }

    @Override
    public void setObjectBytes(byte[] bytes, int offset)
    {
        super.setObjectBytes(bytes, offset);
        // The subclass fields start right after the base interval's bytes, so this depends on
        // super.getSize() matching what super.setObjectBytes wrote.
        int tempOffset = offset + super.getSize();

        tempOffset += BytesUtil.encodeAsUint32(bytes, timeInSeconds, tempOffset);
        // Doubles are narrowed to float here, so they lose any precision a float cannot hold.
        tempOffset += BytesUtil.encodeFloat(bytes, (float) dispTarget, tempOffset);
        tempOffset += BytesUtil.encodeFloat(bytes, (float) dispTargetRangeMin, tempOffset);
        // This is the last write, so its returned length is not needed; the buffer must hold
        // getSize() bytes from offset.
        BytesUtil.encodeFloat(bytes, (float) dispTargetRangeMax, tempOffset);
    }

    @Override
    public String toString()
    {
        return super.toString() +
            String.format("time: %d ", timeInSeconds) +
            String.format("target: %f ", dispTarget) +
            String.format("target min: %f ", dispTargetRangeMin) +
            String.format("target max %f ", dispTargetRangeMax);
    }
}
