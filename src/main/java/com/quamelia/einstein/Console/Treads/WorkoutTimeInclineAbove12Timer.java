/*
 * Counts workout seconds in which the sampled incline is at or above a minimum, 12 by default; the
 * bound is inclusive.
 */
package com.quamelia.einstein.Console.Treads;

public class WorkoutTimeInclineAbove12Timer extends WorkoutCharacteristicStateTimer<Double> {

    private static final double DEFAULT_MINIMAL_INCLINE = 12;

    public WorkoutTimeInclineAbove12Timer() {
        this(DEFAULT_MINIMAL_INCLINE);
    }

    public WorkoutTimeInclineAbove12Timer(double minimalIncline) {
        super(dataSample -> dataSample.value >= minimalIncline);
    }
}
