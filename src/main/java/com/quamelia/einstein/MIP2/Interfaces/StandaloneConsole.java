package com.quamelia.einstein.MIP2.Interfaces;

import com.quamelia.einstein.MIP2.Callbacks.UserDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutRecordListCallback;
import com.quamelia.einstein.MIP2.DataTypes.UserData;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

import org.joda.time.DateTime;

/**
 * A console that works on its own: it keeps its users, their workout records and its clock.
 */
public interface StandaloneConsole<UD extends UserData, WD extends WorkoutData> {

    void setUserDataCallback(UserDataCallback<UD> callback);

    void setWorkoutRecordListCallback(WorkoutRecordListCallback callback);

    void setActiveUser(int userIndex);

    int getActiveUser();

    void getUserData(int userIndex);

    void setUserData(UD userData);

    void getWorkoutRecord(String uuid);

    void setDateTime(DateTime dateTime);
}
