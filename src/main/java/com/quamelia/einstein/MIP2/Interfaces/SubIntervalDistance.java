package com.quamelia.einstein.MIP2.Interfaces;

/**
 * A sub interval that lasts a distance.
 */
public interface SubIntervalDistance {

    double getDistanceInMiles();

    void setDistanceInMiles(double distanceInMiles);
}
