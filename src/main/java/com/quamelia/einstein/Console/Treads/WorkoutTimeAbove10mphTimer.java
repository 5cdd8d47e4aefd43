/*
 * Counts workout seconds in which the sampled speed is at or above a minimum, 10 mph unless
 * another is given.
 */
package com.quamelia.einstein.Console.Treads;

public class WorkoutTimeAbove10mphTimer extends WorkoutCharacteristicStateTimer<Double> {

    private static final double DEFAULT_MINIMAL_SPEED_MPH = 10;

    public WorkoutTimeAbove10mphTimer() {
        this(DEFAULT_MINIMAL_SPEED_MPH);
    }

    public WorkoutTimeAbove10mphTimer(double minimalSpeedMph) {
        super(dataSample -> dataSample.value >= minimalSpeedMph);
    }
}
