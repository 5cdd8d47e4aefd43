// Stand-in for the Google Fit client (com.google.android.gms.fitness, play-services-fitness, which no
// registry here serves). The Fit cloud is not reached: SessionsClient keeps the sessions and data
// sets inserted in this process and answers reads from them.
package com.google.android.gms.fitness;

public final class FitnessActivities {
    public static final String BIKING_STATIONARY = "biking.stationary";
    public static final String ELLIPTICAL = "elliptical";
    public static final String OTHER = "other";
    public static final String RUNNING_TREADMILL = "running.treadmill";
    public static final String WALKING_TREADMILL = "walking.treadmill";

    private FitnessActivities() {
    }
}
