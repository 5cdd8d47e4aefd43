package com.quamelia.einstein.MIP2.Constants;

/**
 * State of a workout; getByte gives the byte a workout state message carries.
 */
public enum NlsWorkoutState {
    NLS_WORKOUT_STOPPED(0),
    NLS_WORKOUT_RUNNING(1),
    NLS_WORKOUT_PAUSED(2),
    NLS_WORKOUT_COMPLETE(3),
    NLS_WORKOUT_COMPLETE_WITH_ERROR(4);

    private final byte value;

    NlsWorkoutState(int value) {
        this.value = (byte) value;
    }

    public static byte getByte(NlsWorkoutState state) {
        return state.value;
    }
}
