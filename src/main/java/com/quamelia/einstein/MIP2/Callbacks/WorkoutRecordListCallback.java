package com.quamelia.einstein.MIP2.Callbacks;

import java.util.List;

/**
 * Callback used to pass workout record list data
 */
public interface WorkoutRecordListCallback {
    /**
     * This is called when the specified workout record list is available.
     *
     * @param recentIndex most recent workout index
     * @param data        list containing workout records
     */
    void onWorkoutRecordListAvailable(final int recentIndex,
                                      final List<String> data);
}
