/*
 * Receives reported workout states and can return the last one it received.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;

public interface WorkoutStateReporterCallback {

    void onNewStateReported(NlsWorkoutState state);

    NlsWorkoutState getLastReportedState();
}
