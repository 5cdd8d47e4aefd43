/*
 * Keeps one lazily created workout engine for the bike console, starting it with a random
 * controlling-console UUID. startWorkout resets the timers, copies the program config twice and
 * creates a new StoppableThread, but only when no workout thread is running. Fitness assessment
 * detection uses the current program id, and the assessment config is broadcast on the
 * program-config action that BikeSE forwards. Both distance queries return 0.
 */
package com.quamelia.einstein.Console.FtmsConsole.BikeSE;

import android.content.Context;

import com.quamelia.einstein.Console.Base.WorkoutStateReporterCallback;
import com.quamelia.einstein.Console.FtmsConsole.Common.WorkoutEngine;
import com.quamelia.einstein.Console.VeloCore.Constants.CBikesProgramId;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesProgramConfig;
import com.quamelia.einstein.Console.VeloCore.Programs.ProgramConfigFitnessAssessment;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;
import com.quamelia.einstein.Util.StoppableThread;

import java.util.UUID;

public class BikeSEWorkoutEngine extends WorkoutEngine<CBikesProgramConfig> {

    /**
     * Typed as the base engine and cast back to BikeSEWorkoutEngine in getInstance.
     */
    private static WorkoutEngine<CBikesProgramConfig> engineInstance;

    private final String TAG = getClass().getName();

    public BikeSEWorkoutEngine(Context appContext) {
        super(appContext);
    }

    /**
     * Synchronized so concurrent first calls create one instance; the context passed on later
     * calls is ignored.
     */
    public synchronized static BikeSEWorkoutEngine getInstance(Context appContext) {
        if (engineInstance == null) {
            engineInstance = new BikeSEWorkoutEngine(appContext);
            // A random UUID stands until startWorkout sets the controlling console.
            engineInstance.setControllingConsoleUUID(UUID.randomUUID());
        }
        return (BikeSEWorkoutEngine) engineInstance;
    }

    @Override
    public void setStateReporterCallback(WorkoutStateReporterCallback stateReporterCallback) {
        this.stateReporterCallback = stateReporterCallback;
    }

    /**
     * Initialize workout tracking and set program config
     */
    @Override
    public synchronized void startWorkout(CBikesProgramConfig config, UUID controllingConsole) {
        // The controlling console, the timers, a new thread and config copies are set only when no
        // workout thread is running; otherwise the running workout is kept.
        if (isCurrentThreadStopped()) {
            this.setControllingConsoleUUID(controllingConsole);
            prevRunTimeSample = System.currentTimeMillis();
            prevActiveTimeSample = System.currentTimeMillis();
            prevElapsedTime = 0;
            pauseWorkoutTime = 0;
            activeWorkoutTime = 0;
            // The current copy can change during the workout while the original copy stays fixed
            // for buildCurrentProgramConfig.
            currentProgramConfig = new CBikesProgramConfig(config);
            originalProgramConfig = new CBikesProgramConfig(config);
            // The thread wraps the static instance, which is this object when the engine was
            // created through getInstance.
            currentThread = new StoppableThread(engineInstance, TAG);
            prepareWorkout(config);
        }
    }

    @Override
    protected boolean isInFitnessAssessment() {
        return (currentProgramConfig.getProgramId()
                == CBikesProgramId.NLS_FITNESS_ASSESSMENT);
    }

    @Override
    protected void resetIntervalDistanceLessThanZero(SubInterval targetSubInterval) {

    }

    @Override
    protected CBikesProgramConfig getFitnessAssessmentConfig() {
        return ProgramConfigFitnessAssessment.get();
    }

    @Override
    protected void sendFitnessAssessmentConfig (CBikesProgramConfig config) {
        // A copy is broadcast so receivers do not hold the engine's own object.
        sendBroadcast("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_CONFIG_AVAILABLE",
                "com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA", new CBikesProgramConfig(config));
    }

    @Override
    protected CBikesProgramConfig buildCurrentProgramConfig() {
        // A fresh copy of the original config is returned, leaving out changes made to the current
        // config.
        return new CBikesProgramConfig(originalProgramConfig);
    }

    @Override
    protected double getRemainingDistance() {
        return 0;
    }

    @Override
    protected double getSubIntervalDistanceInMiles() {
        return 0;
    }

}
