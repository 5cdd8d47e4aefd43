/*
 * Defines a bike interval whose goal is a calorie target. The target is appended to the base
 * sub-interval bytes as a 4-byte float, and the copy constructor and clone both rebuild through
 * the main constructor.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.Util.BytesUtil;

public class MY21BikesSubIntervalCalorie extends MY21BikesSubInterval implements BytePack, Cloneable {
    public double calorieTarget;

    /**
     * The parameter order differs from the sibling classes: resistance comes before the incline,
     * yet both reach the base in the same slots.
     */
    public MY21BikesSubIntervalCalorie(NlsIntervalState intervalState, int resistance, Integer inclineSetPoint, double calorieTarget) {
        super (NlsIntervalType.NLS_INTERVAL_CALORIE, intervalState, inclineSetPoint, resistance);
        this.calorieTarget = calorieTarget;
    }

    public MY21BikesSubIntervalCalorie(MY21BikesSubIntervalCalorie sic) {
        this(sic.intervalState, sic.resistance, sic.mProgramInterval, sic.calorieTarget);
    }

    public double getCalorieTarget() { return calorieTarget; }
    /**
     * Four extra bytes hold the calorie target as a float.
     */
    public int getSize() {
        return super.getSize() + 4;
    }

    public void setObjectBytes(byte[] bytes, int offset) {
        super.setObjectBytes(bytes, offset);
        offset += super.getSize();

        // Narrowing to float can lose precision, so the encoded target may differ slightly from
        // the stored double.
        BytesUtil.encodeFloat(bytes, (float) calorieTarget, offset);
    }

    @Override
    public String toString() {
        return super.toString() +
                String.format( "target: %f ", calorieTarget);
    }

    @Override
    protected MY21BikesSubIntervalCalorie clone() {
        return new MY21BikesSubIntervalCalorie( this);
    }

    public boolean equals( Object other ) {
        if (!(other instanceof MY21BikesSubIntervalCalorie)) return false;
        MY21BikesSubIntervalCalorie o = (MY21BikesSubIntervalCalorie)other;
        // The doubles are compared exactly, which a copy made through the copy constructor
        // satisfies.
        return super.equals( o ) &&
                o.calorieTarget == this.calorieTarget;
    }
}
