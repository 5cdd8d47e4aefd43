/*
 * Listener contract for incline change requests and a workout stop notification.
 */
package com.quamelia.einstein.Console.Treads.interfaces;

public interface SbcTreadWorkoutHelperListener {
    void changeIncline(int incline);
    void notifyWorkoutStop();
}
