/*
 * Filters workout-state updates so that the callback hears only meaningful transitions. onNewState
 * checks each state against the last reported one, and reportWorkoutState records the new state,
 * then calls the callback if one is set. reset clears that history for a new workout.
 */
package com.quamelia.einstein.Console.Base;

import android.util.Log;

import com.quamelia.einstein.MIP2.Callbacks.WorkoutStateChangeCallback;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;

public class WorkoutStateReporter {

    private static final String TAG = WorkoutStateReporter.class.getSimpleName();
    private NlsWorkoutState lastReportedState = null;
    private boolean isWorkoutStopped = false;
    private WorkoutStateChangeCallback callback;

    public void onNewState(NlsWorkoutState newState) {
        if (isValidStateForReporting(newState)) {
            reportWorkoutState(newState);
        }
    }

    public NlsWorkoutState getLastReportedState() {
        return lastReportedState;
    }

    /**
     * The first state after reset always passes; after that, repeats and null are dropped. Pausing
     * is allowed only from running and running only from paused. STOPPED passes once per reset,
     * and COMPLETE and COMPLETE_WITH_ERROR block each other only when they directly follow one
     * another. For example, RUNNING, STOPPED, RUNNING rejects the last RUNNING because the last
     * state is not PAUSED.
     */
    private boolean isValidStateForReporting(NlsWorkoutState newState) {
        boolean isValid;
        if (lastReportedState == null) {
            isValid = true;
        } else if (newState == null || lastReportedState == newState) {
            isValid = false;
        } else {
            isValid = false;
            switch (newState) {
                case NLS_WORKOUT_PAUSED:
                    isValid = (lastReportedState == NlsWorkoutState.NLS_WORKOUT_RUNNING);
                    break;
                case NLS_WORKOUT_RUNNING:
                    isValid = (lastReportedState == NlsWorkoutState.NLS_WORKOUT_PAUSED);
                    break;
                case NLS_WORKOUT_STOPPED:
                    isValid = !isWorkoutStopped;
                    break;
                case NLS_WORKOUT_COMPLETE:
                    isValid = (lastReportedState != NlsWorkoutState.NLS_WORKOUT_COMPLETE_WITH_ERROR);
                    break;
                case NLS_WORKOUT_COMPLETE_WITH_ERROR:
                    isValid = (lastReportedState != NlsWorkoutState.NLS_WORKOUT_COMPLETE);
                    break;
            }
        }
        return isValid;
    }

    public void reset() {
        lastReportedState = null;
        isWorkoutStopped = false;
    }

    private void reportWorkoutState(NlsWorkoutState state) {
        lastReportedState = state;
        // Once STOPPED is reported, this stays set until reset, so a later STOPPED is refused even
        // after other states.
        isWorkoutStopped = isWorkoutStopped || state == NlsWorkoutState.NLS_WORKOUT_STOPPED;

        if (callback != null) {
            Log.d(TAG, "New Workout State: " + state);
            callback.onWorkoutStateChange(state);
        } else {
            Log.w(TAG, "New Workout State: " + state + " - onWorkoutStateChange callback null");
        }
    }

    public void setCallback(WorkoutStateChangeCallback callback) {
        this.callback = callback;
    }
}
