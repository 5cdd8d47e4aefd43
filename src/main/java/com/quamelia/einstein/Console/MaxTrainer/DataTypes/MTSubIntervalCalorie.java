/*
 * A calorie-goal sub-interval. Its type is fixed to NLS_INTERVAL_CALORIE, its resistance is
 * clamped with boundResistance when it is built, and its calorie target is appended as a 4-byte
 * float after the MTSubInterval encoding.
 */
package com.quamelia.einstein.Console.MaxTrainer.DataTypes;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalCalorie;
import com.quamelia.einstein.Util.BytesUtil;

/**
 *
 * This implementation of the sub interval can store a calorie goal value along
 * with the resistance value.
 *
 */
public class MTSubIntervalCalorie
        extends MTSubInterval
        implements BytePack, Cloneable, SubIntervalCalorie {

    /**
     * Held as a double but sent as a float.
     */
    public double target;

    public MTSubIntervalCalorie(NlsIntervalState state,
                                int programInterval,
                                int resistance,
                                double target) {
        // Resistance is clamped to the trainer limits before it is stored.
        super(NlsIntervalType.NLS_INTERVAL_CALORIE,
                state,
                programInterval,
                MTSubInterval.boundResistance(resistance));

        this.target = target;
    }

    /**
     * The copy passes through the clamp again, which leaves an already clamped level unchanged.
     */
    public MTSubIntervalCalorie(MTSubIntervalCalorie copyMe) {
        this(copyMe.intervalState,
                copyMe.mProgramInterval,
                copyMe.resistanceLevel,
                copyMe.target);
    }

    @Override
    public int getSize() {
        // Adds 4 bytes for the float target.
        return super.getSize() + 4;
    }

    @Override
    public void setObjectBytes(byte[] destination, int offset) {
        super.setObjectBytes(destination, offset);
        // super.getSize() already counts the resistance byte, so the target lands just after it.
        int nextOffset = offset + super.getSize();
        BytesUtil.encodeFloat(destination, (float) target, nextOffset);
    }

    @Override
    public double getCalorieTarget() {
        return target;
    }

    @Override
    public void setCalorieTarget(double target) {
        // Stores the value as given, with no range check.
        this.target = target;
    }

    @Override
    public String toString() {
        StringBuilder strBuilder = new StringBuilder("");

        strBuilder.append(super.toString());
        // Fields are separated by a trailing space, not a newline.
        strBuilder.append(String.format("target: %f ", target));

        return strBuilder.toString();
    }

    @Override
    protected MTSubIntervalCalorie clone() {
        // Built through the copy constructor, so the result is also a calorie sub-interval.
        return new MTSubIntervalCalorie(this);
    }

    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof MTSubIntervalCalorie)) {
            return false;
        }
        boolean isEqual = false;

        MTSubIntervalCalorie subIntervalCalorie = (MTSubIntervalCalorie) obj;
        // The targets are compared with ==, so they must be exactly equal.
        isEqual = super.equals(subIntervalCalorie)
                && subIntervalCalorie.target == target;
        return isEqual;
    }
}
