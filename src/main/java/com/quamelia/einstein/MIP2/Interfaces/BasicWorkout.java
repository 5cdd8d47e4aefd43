/*
 * Adds to BasicConsole the callbacks through which a running console hands workout data to the
 * app. The type parameters tie each callback to the console's own StreamData, EngineData and
 * WorkoutData subclasses, so a receiver gets them without casts; T passes through to BasicConsole.
 */
package com.quamelia.einstein.MIP2.Interfaces;

import com.quamelia.einstein.MIP2.Callbacks.EngineDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.StreamDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutCompleteCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutRecordCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutStateChangeCallback;
import com.quamelia.einstein.MIP2.Constants.ConnectionState;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;

/**
 * A console that delivers workout data: stream, engine, completed workout and state changes.
 */
public interface BasicWorkout<SD extends StreamData, ED extends EngineData, WD extends WorkoutData, T extends ConnectionState>
        extends BasicConsole<T> {

    void setStreamDataCallback(StreamDataCallback<SD> streamDataCallback);

    void setEngineDataCallback(EngineDataCallback<ED> engineDataCallback);

    void setWorkoutComplete(WorkoutCompleteCallback<WD> workoutCompleteCallback);

    /**
     * Takes the same WD type as setWorkoutComplete, so a finished workout and a stored record
     * arrive as the same class.
     */
    void setWorkoutRecordCallback(WorkoutRecordCallback<WD> workoutRecordCallback);

    void setWorkoutStateChangeCallback(WorkoutStateChangeCallback stateChangeCallback);
}
