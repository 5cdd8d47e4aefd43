/*
 * Defines a bike interval whose goal is a distance in miles. The distance is appended to the base
 * sub-interval bytes as a 4-byte float, and isSubIntervalComplete treats a distance of exactly 0.0
 * as finished. Copy and clone go through the main constructor.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalDistance;
import com.quamelia.einstein.Util.BytesUtil;

public class MY21BikesSubIntervalDistance extends MY21BikesSubInterval implements BytePack, Cloneable, SubIntervalDistance {
    public double distanceInMiles;

    /**
     * The incline set point becomes the base program interval, and the resistance may be null.
     */
    public MY21BikesSubIntervalDistance(NlsIntervalState intervalState, int inclineSetPoint, Integer resistanceSetPoint, double distanceInMiles) {
        super (NlsIntervalType.NLS_INTERVAL_DISTANCE, intervalState, inclineSetPoint, resistanceSetPoint);
        this.distanceInMiles = distanceInMiles;
    }

    public MY21BikesSubIntervalDistance(MY21BikesSubIntervalDistance sid) {
        this(sid.intervalState, sid.mProgramInterval, sid.resistance, sid.distanceInMiles);
    }

    public double getDistanceInMiles() { return distanceInMiles; }
    /**
     * Setting exactly 0.0 makes isSubIntervalComplete report this interval as complete.
     */
    public void setDistanceInMiles(double distanceInMiles) { this.distanceInMiles = distanceInMiles; }

    /**
     * Four extra bytes hold the distance as a float.
     */
    public int getSize() {
        return super.getSize() + 4;
    }

    public void setObjectBytes(byte[] bytes, int offset) {
        super.setObjectBytes(bytes, offset);
        offset += super.getSize();

        // Written right after the base fields; the cast to float rounds values such as 0.1 to the
        // nearest float.
        BytesUtil.encodeFloat(bytes, (float) distanceInMiles, offset);
    }

    @Override
    public String toString() {
        return super.toString() +
                String.format( "distance in Miles: %f ", distanceInMiles);
    }

    @Override
    protected MY21BikesSubIntervalDistance clone() {
        return new MY21BikesSubIntervalDistance( this);
    }

    public boolean equals( Object other ) {
        if (!(other instanceof MY21BikesSubIntervalDistance)) return false;
        MY21BikesSubIntervalDistance o = (MY21BikesSubIntervalDistance)other;
        // Exact double comparison; values that differ only below float precision still compare
        // unequal.
        return super.equals( o ) &&
                distanceInMiles == o.distanceInMiles;
    }
}
