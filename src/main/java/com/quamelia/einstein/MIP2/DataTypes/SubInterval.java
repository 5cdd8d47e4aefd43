/*
 * Base unit of a program: an interval type, an interval state and a program-interval number,
 * packed as three unsigned bytes. Cloning goes through the copy constructor, and equals compares
 * the same three fields. Subclasses that carry burn targets must supply bound() before
 * normalizeBurnTargets can run.
 */
package com.quamelia.einstein.MIP2.DataTypes;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTimeTarget;
import com.quamelia.einstein.Util.BytesUtil;

public class SubInterval implements BytePack, Cloneable
{
    @Override
    public int getSize()
    {
        return 1 +  // interval type
               1 +  // sub interval state
               1 ;  // program interval count
    }

    @Override
    public void setObjectBytes(byte[] data, int offset) {
        // Byte layout: type at offset, state at offset + 1, interval number at offset + 2. The
        // enums' getRaw values are written, not their ordinals.
        BytesUtil.encodeAsUint8(data, this.intervalType.getRaw(), offset);
        BytesUtil.encodeAsUint8(data, this.intervalState.getRaw(), offset + 1);
        BytesUtil.encodeAsUint8(data, this.mProgramInterval, offset + 2);
    }

    @Override
    protected SubInterval clone()
    {
        // A subclass that does not override this yields a plain SubInterval copy, which
        // ProgramConfig then casts to its element type.
        return new SubInterval(this);
    }

    public boolean equals(Object b)
    {
        if(b instanceof SubInterval == false)
        {
            return false;
        }
        SubInterval other = (SubInterval) b;
        // The enums are compared by reference, which is exact for enum constants.
        return (intervalType == other.intervalType &&
                intervalState == other.intervalState &&
                mProgramInterval == other.mProgramInterval);
    }

    public SubInterval(SubInterval other)
    {
        this(other.intervalType, other.intervalState, other.mProgramInterval);
    }

    public SubInterval(NlsIntervalType aIntervalType, NlsIntervalState aIntervalState, int aProgramInterval)
    {
        intervalType = aIntervalType;
        intervalState = aIntervalState;
        mProgramInterval = aProgramInterval;
    }

    public String toString()
    {
        return String.format("\t SUB-INTERVAL ") +
                String.format("state: %s ", intervalState.name()) +
                String.format("type: %s ", intervalType.name()) +
                String.format("interval: %2d ", mProgramInterval);
    }

    public NlsIntervalType   intervalType;
    public NlsIntervalState  intervalState;
    public int mProgramInterval;

    public int getSubIntervalTimeInSeconds()
    {
        // The base returns 0; time-based subclasses supply the real duration.
        return 0;
    }

    public NlsIntervalState getIntervalState()
    {
        return intervalState;
    }

    // derived classes return a clamped value, since sub-intervals can have custom limits
    protected double bound(double x)
    {
        // Any call that reaches this base version throws, so normalizeBurnTargets fails unless the
        // subclass overrides bound.
        throw new RuntimeException("bound not implemented in derived class. Must specify Max and Min outputs for a product");
    }

    protected void normalizeBurnTargets(SubIntervalTimeTarget sub)
    {
        // After clamping, the three values are ordered so that min ≤ target ≤ max. For example,
        // max 5, min 8, target 10 becomes 8, 8, 8. Max 6, min 2, target 9 becomes target 6. Max 6,
        // min 4, target 3 becomes min 3.
        double max =  bound(sub.getBurnTargetMax());
        double min =  bound(sub.getBurnTargetMin());
        double tar =  bound(sub.getBurnTarget());

        // if max doesn't exceed min, level max and target to min
        if(max <= min)
        {
            max = min;
            tar = max;
        }

        // keep target no higher than max
        if(max < tar) tar = max;

        // keep min no higher than target
        if(min > tar) min = tar;

        // finalize the ordered values
        sub.setBurnTarget(tar);
        sub.setBurnTargetMax(max);
        sub.setBurnTargetMin(min);
    }
}
