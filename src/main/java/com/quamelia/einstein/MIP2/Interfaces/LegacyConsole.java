package com.quamelia.einstein.MIP2.Interfaces;

import com.quamelia.einstein.MIP2.Callbacks.UserDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutRecordCallback;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

/**
 * A console that keeps users and workout records, read by user and record index.
 */
public interface LegacyConsole<WD extends WorkoutData> {

    void setUserDataAvailableCallback(UserDataCallback callback);

    void getUserData(int userIndex);

    void getWorkoutRecord(int userIndex, int recordIndex);

    void setWorkoutRecordAvailable(WorkoutRecordCallback<WD> workoutRecordCallback);
}
