package com.quamelia.einstein.MIP2.Callbacks;

import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

/**
 * The type parameter ties the completed workout to the console's WorkoutData subtype.
 */
public interface WorkoutCompleteCallback<T extends WorkoutData> {

    /**
     * Notification that a workout is complete.
     *
     * @param data {@link WorkoutData} instance of the completed workout
     */
    void onWorkoutComplete(T data);
}
