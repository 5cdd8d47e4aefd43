/*
 * Base for treadmill workout sub-intervals. It adds a target speed and an integer incline to the
 * generic sub-interval and packs them into bytes right after the parent's block. The type
 * accessors read intervalType and downcast this object to the matching subclass, so the declared
 * type and the runtime class have to agree, or the cast throws ClassCastException. Subclasses
 * append their own fields after this class's bytes and grow getSize to match.
 */
package com.quamelia.einstein.Console.Treads.DataTypes;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;
import com.quamelia.einstein.Util.BytesUtil;

public class BXTreadSubInterval extends SubInterval implements BytePack, Cloneable {

    public double speed;
    public int    incline;

    public BXTreadSubInterval(NlsIntervalType  intervalType,
                              NlsIntervalState intervalState,
                              int  			   programInterval,
                              double 		   speed,
                              int 			     incline)
    {
        super(intervalType, intervalState, programInterval);
        this.speed   = speed;
        this.incline = incline;
    }

    public BXTreadSubInterval(BXTreadSubInterval sub){
        this(sub.intervalType, sub.intervalState, sub.mProgramInterval, sub.speed, sub.incline);
    }

	@Override
	public int getSize() {
		// A 4-byte speed plus a 1-byte incline after the parent's block; subclasses build their
		// own offsets from this total.
		return super.getSize() +
				4+ //4 bytes for the float speed
				1; // 1 byte for the incline
	}

	@Override
	public void setObjectBytes(byte[] objectBytes, int offset) {
		super.setObjectBytes(objectBytes, offset);
        int bytesOffset = offset + super.getSize();
		// encodeFloat returns the number of bytes it wrote, which moves the offset past the speed;
		// e.g. at offset 10 with a 6-byte parent block, the speed fills 16–19 and the incline byte
		// lands at 20.
		bytesOffset += BytesUtil.encodeFloat(objectBytes, speed, bytesOffset);
		BytesUtil.encodeAsUint8(objectBytes, incline, bytesOffset);
	}

    /**
     * Decides completion by runtime class, with later checks overriding earlier ones: a distance
     * sub-interval is done at 0 miles, a calorie one at a target of 0, and time or time-target
     * ones at -1 seconds. Any other class, a frame sub-interval or null returns false.
     */
    public static boolean isSubIntervalComplete(BXTreadSubInterval sub)
    {
        boolean subCompleted = (sub instanceof BXTreadSubIntervalDistance)
                && (((BXTreadSubIntervalDistance) sub).distanceInMiles == 0);

        subCompleted = (sub instanceof BXTtreadSubIntervalCalorie) ?
                ((BXTtreadSubIntervalCalorie)sub).calorieTarget == 0 : subCompleted;

        subCompleted = (sub instanceof BXTreadSubIntervalTime) ?
                ((BXTreadSubIntervalTime)sub).timeInSeconds == -1 : subCompleted;

        subCompleted = (sub instanceof BXTreadSubIntervalTimeTarget) ?
                ((BXTreadSubIntervalTimeTarget)sub).timeInSeconds == -1 : subCompleted;

        return subCompleted;
    }

    @Override
    public int getSubIntervalTimeInSeconds() {
        int result = 0;

        // Only time-based types report a time; every other type yields 0.
        switch(intervalType){

            case NLS_INTERVAL_TIME:
                result = ((BXTreadSubIntervalTime)this).getTimeInSeconds();
                break;
            case NLS_INTERVAL_TIME_TARGET:
                result = ((BXTreadSubIntervalTimeTarget)this).getTimeInSeconds();
                break;
        }
        return result;
    }

    public double getSubIntervalDistanceInMiles()
    {
		double result = 0;
		switch (intervalType)
		{
			case NLS_INTERVAL_DISTANCE:
				result = ((BXTreadSubIntervalDistance) this).getDistanceInMiles();
				break;
		}

		return result;
	}

	public double getSubintervalCalories()
	{
		double calories = 0;
		switch (intervalType)
		{
			case NLS_INTERVAL_CALORIE:
				calories = ((BXTtreadSubIntervalCalorie) this).getCalorieTarget();
				break;
		}
		return calories;

	}

    public int getIncline(){
		return this.incline;
	}

	public double getSpeed(){
		return this.speed;
	}


	@Override
	public String toString()
	{
		return super.toString() +
				String.format("speed: %.2f ", speed)+
				String.format("incline: %2d ", incline);
	}

	@Override
	protected BXTreadSubInterval clone() {
        // Builds the copy through the copy constructor instead of Object.clone, so each subclass
        // overrides this to keep its own type and fields.
        return new BXTreadSubInterval(this);
	}

	@Override
	public boolean equals(Object other){

		if(!(other instanceof BXTreadSubInterval))
			return false;

        BXTreadSubInterval sub = (BXTreadSubInterval)other;

		// Speed is compared with exact double equality, so 1.0 and 1.0000001 count as different.
		return (super.equals(other)) &&
			(sub.incline == incline) &&
			(sub.speed == speed);
	}

}
