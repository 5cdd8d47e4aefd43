/*
 * Base sub-interval for the trainer: it adds a resistance level to the shared SubInterval and
 * appends it as one byte after the base encoding. The calorie, frame and time subclasses extend
 * both getSize and setObjectBytes by writing their own field right after that byte. Each layer
 * finds its offset as the start offset plus its parent's getSize. getSubIntervalTimeInSeconds
 * switches on the stored interval type and casts to the matching subclass, and boundResistance
 * gives subclasses a clamp to the trainer's fixed limits.
 */
package com.quamelia.einstein.Console.MaxTrainer.DataTypes;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.Console.MaxTrainer.Constants.MaxTrainerConstants;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigManual;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;
import com.quamelia.einstein.Util.BytesUtil;

/**
 *
 * This implementation of the sub interval can store the resistance value.
 *
 */
public class MTSubInterval extends SubInterval
        implements BytePack, Cloneable {

    /**
     * Stored unclamped here; only callers that pass it through boundResistance keep it within
     * limits.
     */
    public int resistanceLevel;

    public MTSubInterval(
            NlsIntervalType intervalType,
            NlsIntervalState state,
            int programInterval,
            int resistanceLevel) {
        super(intervalType, state, programInterval);
        this.resistanceLevel = resistanceLevel;
    }

    /**
     * Goes through the main constructor, so the copy keeps the same interval type as the original.
     */
    public MTSubInterval(MTSubInterval copyMe) {
        this(copyMe.intervalType,
                copyMe.intervalState,
                copyMe.mProgramInterval,
                copyMe.resistanceLevel);
    }

    @Override
    public int getSubIntervalTimeInSeconds() {
        ProgramConfigManual.get();
        // The cast relies on the interval type matching the concrete class; a time type stored on
        // a plain MTSubInterval cannot be cast this way.
        switch (intervalType) {
            case NLS_INTERVAL_TIME_TARGET:
                return ((MTSubIntervalTimeTarget) this).getTimeInSeconds();
            case NLS_INTERVAL_TIME:
                return ((MTSubIntervalTime) this).getTimeInSeconds();
            default:
                // Calorie, frame and any other types have no fixed duration and report 0.
                return 0;
        }
    }

    public int getResistancelevel(){
        return resistanceLevel;
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder("");

        strBuilder.append(super.toString());

        return strBuilder.toString();
    }

    /**
     * A level below MIN_RESISTANCE returns MIN_RESISTANCE, one above MAX_RESISTANCE returns
     * MAX_RESISTANCE, and anything in between is returned unchanged.
     */
    protected static int boundResistance(int resistanceLevel) {
        if (resistanceLevel < MaxTrainerConstants.MIN_RESISTANCE) {
            resistanceLevel = MaxTrainerConstants.MIN_RESISTANCE;
        }
        if (resistanceLevel > MaxTrainerConstants.MAX_RESISTANCE) {
            resistanceLevel = MaxTrainerConstants.MAX_RESISTANCE;
        }
        return resistanceLevel;
    }

    @Override
    public int getSize() {
        // One extra byte for the resistance level.
        return super.getSize() + 1;
    }

    @Override
    public void setObjectBytes(byte[] destination, int offset) {
        super.setObjectBytes(destination, offset);
        // The resistance byte sits right after the base encoding.
        int nextOffset = offset + super.getSize();
        // Only the low 8 bits of the level fit in this byte.
        BytesUtil.encodeAsUint8(destination, resistanceLevel, nextOffset);
    }

    @Override
    protected MTSubInterval clone() {
        return new MTSubInterval(this);
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MTSubInterval)) {
            return false;
        }
        boolean isEqual = false;

        MTSubInterval mtSubInterval = (MTSubInterval) obj;
        // The base fields must match first, then the resistance level.
        isEqual = super.equals(mtSubInterval)
                && mtSubInterval.resistanceLevel == resistanceLevel;
        return isEqual;
    }
}
