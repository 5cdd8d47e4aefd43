/*
 * Treadmill sub-interval whose length is a distance in miles, fixed to the distance interval type.
 * It appends that distance as a 4-byte float after the base speed and incline bytes.
 * BXTreadSubInterval.isSubIntervalComplete treats a distance of 0 as finished, and
 * getSubIntervalDistanceInMiles reads it through getDistanceInMiles.
 */
package com.quamelia.einstein.Console.Treads.DataTypes;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalDistance;
import com.quamelia.einstein.Util.BytesUtil;

public class BXTreadSubIntervalDistance extends BXTreadSubInterval implements BytePack, Cloneable, SubIntervalDistance {

    public double distanceInMiles;

    public BXTreadSubIntervalDistance(NlsIntervalState intervalState,
                                      int              programInterval,
                                      double           speed,
                                      int              incline,
                                      double           distanceInMiles)
    {
        super(NlsIntervalType.NLS_INTERVAL_DISTANCE, intervalState, programInterval, speed, incline);
        this.distanceInMiles = distanceInMiles;
    }

	public BXTreadSubIntervalDistance(BXTreadSubIntervalDistance sub){
		this(sub.intervalState, sub.mProgramInterval, sub.speed, sub.incline, sub.distanceInMiles);
	}

    @Override
    public double getDistanceInMiles() {
        return distanceInMiles;
    }

    @Override
    public void setDistanceInMiles(double distanceInMiles) {
        this.distanceInMiles = distanceInMiles;
    }

    @Override
	public int getSize() {
		// Four bytes after the parent's speed and incline block.
		return super.getSize() + 4; // 4 bytes for the float distance
	}

	@Override
	public void setObjectBytes(byte[] objectBytes, int offset) {
		super.setObjectBytes(objectBytes, offset);
        // super.getSize() here is the parent's size, so the distance starts right after the
        // incline byte.
        int bytesOffset = offset + super.getSize();
        // Narrowed to float for the 4-byte slot, so the packed value can lose precision compared
        // with the stored double.
        BytesUtil.encodeFloat(objectBytes, (float)distanceInMiles, bytesOffset);
	}

	@Override
	public String toString()
	{
		return super.toString() +
                String.format("distance in Miles: %f ", distanceInMiles);
	}

	@Override
	protected BXTreadSubIntervalDistance clone() {
		return new BXTreadSubIntervalDistance(this);
	}

	@Override
	public boolean equals(Object other){

		if(!(other instanceof BXTreadSubIntervalDistance))
			return false;

        BXTreadSubIntervalDistance sub = (BXTreadSubIntervalDistance)other;

		// Also relies on the parent's speed, incline and base comparison, so every field in the
		// chain must match exactly.
		return super.equals(other) &&
              (sub.distanceInMiles == distanceInMiles);
	}

}
