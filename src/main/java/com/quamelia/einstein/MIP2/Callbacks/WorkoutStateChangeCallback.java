/*
 * Listener notified with the new NlsWorkoutState whenever the workout state changes.
 */
package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;

public interface WorkoutStateChangeCallback {
    void onWorkoutStateChange(NlsWorkoutState state);
}
