/*
 * Models a distance-based elliptical sub-interval, tagged NLS_INTERVAL_DISTANCE. The superclass
 * holds the state, program interval, resistance and incline, and this class adds a distance in
 * miles. Copies go through the copy constructor, which feeds every field back into the main
 * constructor.
 */
package com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs;

import com.quamelia.einstein.Console.Base.BytePack;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalDistance;

import java.util.Locale;

public class EllipticalSubIntervalDistance extends EllipticalSubInterval
        implements BytePack, Cloneable, SubIntervalDistance {
    public double distanceInMiles;

    public EllipticalSubIntervalDistance(NlsIntervalState state, int programInterval, Integer resistance, int incline, double distanceInMiles) {
        super(NlsIntervalType.NLS_INTERVAL_DISTANCE, state, programInterval, resistance, incline);
        this.distanceInMiles = distanceInMiles;
    }

    public EllipticalSubIntervalDistance(EllipticalSubIntervalDistance from){
        this(from.intervalState, from.mProgramInterval, from.resistance, from.incline, from.distanceInMiles);
    }

    @Override
    public double getDistanceInMiles() {
        return this.distanceInMiles;
    }

    @Override
    public void setDistanceInMiles(double dist) {
        this.distanceInMiles = dist;
    }

    @Override
    public int getSize() {
        return super.getSize() + 4;
    }

    @Override
    public String toString() {
        // Formats with the default locale, so the decimal separator follows device settings; for
        // example, 1.5 prints as 1,500000 in a locale that uses a comma.
        return super.toString()+ String.format(Locale.getDefault(), "distance in Miles: %f ",distanceInMiles);
    }

    @Override
    protected EllipticalSubIntervalDistance clone() {
        // Built through the copy constructor rather than Object.clone, so it never throws
        // CloneNotSupportedException and always returns a fresh instance.
        return new EllipticalSubIntervalDistance(this);
    }

    @Override
    public boolean equals(Object obj) {
        if(!(obj instanceof EllipticalSubIntervalDistance)){
            return false;
        }
        EllipticalSubIntervalDistance o = (EllipticalSubIntervalDistance)obj;
        // Doubles are compared with ==, so a NaN distance never equals itself, while 0.0 and -0.0
        // compare equal; super.equals must also agree on the shared fields.
        return super.equals(obj) && distanceInMiles == o.distanceInMiles;
    }
}
