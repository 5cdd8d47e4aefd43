package com.quamelia.einstein.MIP2.Interfaces;

import com.quamelia.einstein.MIP2.Callbacks.ProgramConfigChangedCallback;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;

import java.util.List;

/**
 * A console whose workout the app selects, starts, pauses, resumes and stops.
 */
public interface ControllableWorkout<CONF extends ProgramConfig> {

    /**
     * @return NlsFwErrorType.NONE when a workout can start, else the firmware error that blocks it
     */
    int workoutReady();

    void startWorkout();

    void stopWorkout();

    void pauseWorkout();

    void resumeWorkout();

    NlsWorkoutState getWorkoutState();

    List<CONF> getProgramConfigList();

    CONF getSelectedProgramConfig();

    void setProgramConfig(CONF programConfig);

    void setProgramConfigChangedCallback(ProgramConfigChangedCallback<CONF> programConfigChangedCallback);
}
