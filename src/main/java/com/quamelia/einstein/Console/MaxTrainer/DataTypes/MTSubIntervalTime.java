/*
 * A timed sub-interval with its type fixed to NLS_INTERVAL_TIME. Its duration in seconds is
 * appended as a 4-byte unsigned value after the MTSubInterval encoding, and
 * MTSubInterval.getSubIntervalTimeInSeconds reads it back through a cast on that type. The
 * resistance is passed on without clamping.
 */
package com.quamelia.einstein.Console.MaxTrainer.DataTypes;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTime;
import com.quamelia.einstein.Util.BytesUtil;

/**
 *
 * This implementation of the sub interval can store a time value along
 * with the resistance value.
 *
 */
public class MTSubIntervalTime extends MTSubInterval
        implements BytePack, Cloneable, SubIntervalTime {

    /**
     * This is the value getSubIntervalTimeInSeconds returns for a time-type step.
     */
    public int timeInSeconds;

    public MTSubIntervalTime(NlsIntervalState state,
                             int programInterval,
                             int resistance,
                             int timeInSeconds) {
        // Fixing the type here is what makes the parent's cast to this class hold.
        super(NlsIntervalType.NLS_INTERVAL_TIME,
                state,
                programInterval,
                resistance);

        this.timeInSeconds = timeInSeconds;
    }

    public MTSubIntervalTime(MTSubIntervalTime copyMe) {
        this(copyMe.intervalState,
                copyMe.mProgramInterval,
                copyMe.resistanceLevel,
                copyMe.timeInSeconds);
    }

    @Override
    public int getTimeInSeconds() {
        return timeInSeconds;
    }

    @Override
    public int getSize() {
        // Adds 4 bytes for the uint32 duration.
        return super.getSize() + 4; //sizeof(uint32)
    }

    @Override
    public void setTimeInSeconds(int timeInSeconds) {
        // Stores the value as given, with no range check.
        this.timeInSeconds = timeInSeconds;
    }

    @Override
    public void setObjectBytes(byte[] destination, int offset) {
        super.setObjectBytes(destination, offset);
        // If the parent's size is S, the duration takes bytes offset+S through offset+S+3.
        int nextOffset = offset + super.getSize();
        BytesUtil.encodeAsUint32(destination, timeInSeconds, nextOffset);
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder();
        strBuilder.append(super.toString());
        // Fields are separated by a trailing space, not a newline.
        strBuilder.append(String.format("time: %d ", timeInSeconds));
        return strBuilder.toString();
    }

    @Override
    protected MTSubIntervalTime clone() {
        // Built through the copy constructor, so the result is also a timed sub-interval.
        return new MTSubIntervalTime(this);
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof MTSubIntervalTime)) {
            return false;
        }

        MTSubIntervalTime otherSI = (MTSubIntervalTime) obj;

        // The durations must be equal on top of the parent and resistance checks.
        return super.equals(otherSI)
                && otherSI.timeInSeconds == timeInSeconds;
    }
}
