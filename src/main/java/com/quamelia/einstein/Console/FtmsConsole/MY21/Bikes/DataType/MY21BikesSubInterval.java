/*
 * Adds a bike resistance set point to the generic sub-interval and serves as the shared base for
 * the calorie, distance, frame, time and time-target bike intervals. Each subclass appends its own
 * fields to the byte image after this class's bytes, so getSize and setObjectBytes must grow
 * together down the chain. The goal getters switch on the interval type and cast this to the
 * matching subclass, and isSubIntervalComplete checks each goal type's finished marker: zero
 * distance or calories, or -1 seconds.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;
import com.quamelia.einstein.Util.BytesUtil;

public class MY21BikesSubInterval extends SubInterval implements BytePack, Cloneable {
    /**
     * May be null; it is then encoded as 0 and printed as "null".
     */
    protected Integer resistance;

    /**
     * Subclasses pass their incline set point as programInterval.
     */
    public MY21BikesSubInterval (NlsIntervalType intervalType, NlsIntervalState intervalState, int programInterval, Integer resistance) {
        super(intervalType, intervalState, programInterval);
        this.resistance = resistance;
    }

    public MY21BikesSubInterval (MY21BikesSubInterval mi) {
        // A plain copy of the type, state, program interval and resistance; subclass copies
        // rebuild through their own constructors instead.
        this(mi.intervalType, mi.intervalState, mi.mProgramInterval, mi.resistance);
    }

    // Counts 4 bytes for resistance, which setObjectBytes encodes as a uint32 (0 when null)
    public int getSize() { return super.getSize() + 4; }

    public Integer getResistance() {
        return this.resistance;
    }

    public void setObjectBytes(byte[] bytes, int offset) {
        super.setObjectBytes(bytes, offset);
        BytesUtil.encodeAsUint32(bytes, resistance == null ? 0 : resistance, offset + super.getSize());
    }

    /**
     * Checks the instance's class rather than its interval type, so a frame interval or a plain
     * base instance always yields false.
     */
    public static boolean isSubIntervalComplete(MY21BikesSubInterval subInterval) {
        boolean completed = false;

        if (subInterval instanceof MY21BikesSubIntervalDistance) {
            completed = ((MY21BikesSubIntervalDistance)subInterval).distanceInMiles == 0.0;
            if (completed) return true;
        }

        if (subInterval instanceof MY21BikesSubIntervalCalorie) {
            completed = ((MY21BikesSubIntervalCalorie)subInterval).calorieTarget == 0.0;
            if (completed) return true;
        }

        if (subInterval instanceof MY21BikesSubIntervalTime) {
            completed = ((MY21BikesSubIntervalTime)subInterval).timeInSeconds == -1;
            if (completed) return true;
        }

        if (subInterval instanceof MY21BikesSubIntervalTimeTarget) {
            completed = ((MY21BikesSubIntervalTimeTarget)subInterval).timeInSeconds == -1;
            if (completed) return true;
        }

        return completed;
    }

    public int getSubIntervalTimeInSeconds() {
        int subIntervalTimeInSeconds = 0;

        // Each cast depends on the interval type matching the subclass; a base instance created
        // with a time type would throw ClassCastException here. Types without a time goal return
        // 0.
        switch (intervalType) {
            case NLS_INTERVAL_TIME_TARGET:
                MY21BikesSubIntervalTimeTarget timeTargetSubInterval = (MY21BikesSubIntervalTimeTarget)this;
                subIntervalTimeInSeconds = timeTargetSubInterval.getTimeInSeconds();
                break;

            case NLS_INTERVAL_TIME:
                MY21BikesSubIntervalTime timeSubInterval = (MY21BikesSubIntervalTime)this;
                subIntervalTimeInSeconds = timeSubInterval.getTimeInSeconds();
                break;
        }

        return subIntervalTimeInSeconds;
    }

    public double getSubIntervalDistanceInMiles() {
        double subIntervalDistanceInMiles = 0.0;

        // Returns 0.0 unless the type is distance, and the same cast pairing applies.
        switch (intervalType) {
            case NLS_INTERVAL_DISTANCE:
                MY21BikesSubIntervalDistance distanceSubInterval = (MY21BikesSubIntervalDistance)this;
                subIntervalDistanceInMiles = distanceSubInterval.getDistanceInMiles();
                break;
        }

        return subIntervalDistanceInMiles;
    }

    public double getSubintervalCalories() {
        double subIntervalCalories = 0.0;

        // Returns 0.0 unless the type is calorie, and the same cast pairing applies.
        switch (intervalType) {
            case NLS_INTERVAL_CALORIE:
                MY21BikesSubIntervalCalorie calorieSubInterval = (MY21BikesSubIntervalCalorie)this;
                subIntervalCalories = calorieSubInterval.getCalorieTarget();
                break;
        }

        return subIntervalCalories;
    }

    @Override
    public String toString() {
        // Subclasses append their own fields to this text.
        return super.toString() +
                String.format( "resistance: %2d ", resistance);
    }

    @Override
    protected MY21BikesSubInterval clone() {
        return new MY21BikesSubInterval( this);
    }

    public boolean equals( Object other) {
        if (!(other instanceof MY21BikesSubInterval)) return false;
        // Only the inherited SubInterval fields are compared; resistance does not take part.
        return super.equals( (MY21BikesSubInterval)other);
    }
}
