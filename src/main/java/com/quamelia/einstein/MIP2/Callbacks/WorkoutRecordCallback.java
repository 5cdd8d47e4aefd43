package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

/**
 * Callback used to pass workout record data.
 * @param <T> type of {@link WorkoutData} of the workout record
 */
public interface WorkoutRecordCallback<T extends WorkoutData> {

    /**
     * This is called when the specified workout record is available.
     *
     * @param data the workout record
     */
    void onWorkoutRecordAvailable(final T data);
}
