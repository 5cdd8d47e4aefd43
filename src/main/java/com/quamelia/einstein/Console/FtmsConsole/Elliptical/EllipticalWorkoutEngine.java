/*
 * Runs the elliptical side of the workout engine. A lazily created singleton takes a program
 * config and keeps a working copy and an original copy, then hands itself to a StoppableThread
 * before preparing the workout. While the workout runs, the shared base class calls back here for
 * the current phase's state, its remaining distance and resistance auto-adjust. Remaining distance
 * is consumed in place on the current distance phase by subtracting sampleDistance and clamping at
 * zero. Resistance goes to resistanceEngine only for non-manual programs, while the workout is
 * active and that engine is running.
 */
package com.quamelia.einstein.Console.FtmsConsole.Elliptical;

import android.content.Context;
import android.util.Log;

import com.quamelia.einstein.Console.Base.WorkoutStateReporterCallback;
import com.quamelia.einstein.Console.FtmsConsole.Common.WorkoutEngine;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Constants.EllipticalProgramId;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalFitnessAssessmentProgramConfig;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalProgramConfig;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalSubInterval;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalSubIntervalDistance;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalSubIntervalTime;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalSubIntervalTimeTarget;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;
import com.quamelia.einstein.Util.StoppableThread;

import java.util.UUID;

class EllipticalWorkoutEngine extends WorkoutEngine<EllipticalProgramConfig> {

    private static final String TAG = "EllipticalWorkoutEngine";
    /**
     * Typed as the base class, so getInstance casts it back. Being private, it is only assigned
     * here, always with an EllipticalWorkoutEngine.
     */
    private static WorkoutEngine<EllipticalProgramConfig> mInstance;

    public static synchronized EllipticalWorkoutEngine getInstance(Context context) {
        if(mInstance == null) {
            mInstance = new EllipticalWorkoutEngine(context);
            // A random controlling console UUID is set once at creation. startWorkout replaces it
            // with the caller's UUID.
            mInstance.setControllingConsoleUUID(UUID.randomUUID());
        }
        return (EllipticalWorkoutEngine) mInstance;
    }

    @Override
    public void setStateReporterCallback(WorkoutStateReporterCallback stateReporterCallback) {
        this.stateReporterCallback = stateReporterCallback;
    }

    @Override
    public synchronized void startWorkout(EllipticalProgramConfig workoutData, UUID controllingConsoleUUID) {
        // A workout starts only when the current engine thread is stopped. A call made during a
        // running workout is ignored silently, and the running config and console UUID are kept.
        boolean mIsCurrentThreadStopped = isCurrentThreadStopped();

        if(mIsCurrentThreadStopped) {
            setControllingConsoleUUID(controllingConsoleUUID);
            // Timer samples restart from now and the accumulated times reset to zero, so time from
            // a previous workout is not carried into this one.
            prevRunTimeSample = System.currentTimeMillis();
            prevActiveTimeSample = System.currentTimeMillis();
            prevElapsedTime = 0;
            pauseWorkoutTime = 0.0;
            activeWorkoutTime = 0.0;

            // Two configs are built from workoutData. buildCurrentProgramConfig copies from
            // originalProgramConfig, not from the working currentProgramConfig.
            currentProgramConfig = new EllipticalProgramConfig(workoutData);
            originalProgramConfig = new EllipticalProgramConfig(workoutData);
            // The thread runs the singleton mInstance. This is set by the time an instance exists,
            // because only getInstance calls the private constructor.
            currentThread = new StoppableThread(mInstance, "EllipticalWorkoutEngine");
            prepareWorkout(workoutData);
        }
    }

    private EllipticalWorkoutEngine(Context context) {
        super(context);
    }

    @Override
    protected EllipticalProgramConfig getFitnessAssessmentConfig() {
        return EllipticalFitnessAssessmentProgramConfig.get();
    }

    @Override
    protected void sendFitnessAssessmentConfig(EllipticalProgramConfig fhrMaxConfig) {
        sendBroadcast("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_CONFIG_AVAILABLE",
                "com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA",
                new EllipticalProgramConfig(fhrMaxConfig));
    }

    @Override
    protected boolean isInFitnessAssessment() {
        // getProgramId decodes the raw id on each call, so this follows the config's numeric id.
        return currentProgramConfig.getProgramId() == EllipticalProgramId.NLS_ELP_FITNESS_ASSESSMENT;

    }

    @Override
    protected synchronized NlsIntervalState getState(SubInterval workout) {
        // Only time and time-target phases report a state. Distance phases and any other type give
        // null, which callers must allow for.
        switch (workout.intervalType) {
            case NLS_INTERVAL_TIME:
                return ((EllipticalSubIntervalTime) workout).intervalState;

            case NLS_INTERVAL_TIME_TARGET:
                return ((EllipticalSubIntervalTimeTarget) workout).intervalState;

            default:
                return null;
        }
    }

    @Override
    protected double getRemainingDistance() {
        double remainingDistance = 0;
        // The result is 0 when there is no current phase or the phase is not a distance phase.
        if (currentPhase != null) {
            switch (currentPhase.intervalType) {
                case NLS_INTERVAL_DISTANCE:
                    EllipticalSubIntervalDistance workout = (EllipticalSubIntervalDistance) currentPhase;
                    // A phase already at 0 miles is skipped, so it reports 0 and nothing more is
                    // subtracted. Example: 0.5 left with a 0.02 sample gives 0.48; 0.01 left with
                    // a 0.02 sample gives -0.01, which is clamped to 0.
                    if (workout.distanceInMiles != 0) {
                        // This mutates the phase itself, so its distance is the running remainder.
                        // Each call consumes one sample, and calling twice per sample would
                        // subtract that sample twice.
                        workout.distanceInMiles -= sampleDistance;
                        resetIntervalDistanceLessThanZero(workout);
                        remainingDistance = workout.distanceInMiles;
                    }
                    break;
                default:

            }
        }
        return remainingDistance;
    }

    @Override
    protected void resetIntervalDistanceLessThanZero(SubInterval workout) {
        // The cast assumes a distance phase, so only a caller that holds one may pass it.
        EllipticalSubIntervalDistance wo = (EllipticalSubIntervalDistance) workout;
        if (wo.distanceInMiles <= 0) {
            wo.distanceInMiles = 0.0;
        }
    }

    @Override
    protected double getSubIntervalDistanceInMiles() {
        // For a phase that is not a distance phase, this gives 0 through
        // getSubIntervalDistanceInMiles.
        return ((EllipticalSubInterval)currentPhase).getSubIntervalDistanceInMiles();
    }

    @Override
    protected EllipticalProgramConfig buildCurrentProgramConfig() {
        // Built from originalProgramConfig, so progress recorded in currentProgramConfig does not
        // show up in the result.
        return new EllipticalProgramConfig(originalProgramConfig);
    }

    @Override
    protected void autoAdjust(boolean sendAutoEtw, SubInterval phase) {
        // All conditions must hold. The null check on resistanceEngine comes before isRunning, so
        // the engine is never called when it is absent.
        if (sendAutoEtw && (currentProgramConfig.getProgramId() != EllipticalProgramId.NLS_ELP_MANUAL) && isWorkoutActive() &&
                resistanceEngine != null && resistanceEngine.isRunning()) {
            autoAdjust((EllipticalSubInterval)phase);
        }
    }

    private void autoAdjust(EllipticalSubInterval phase) {
        // A null resistance means the phase carries no resistance level; the case is logged and
        // nothing is sent.
        Integer resistance = phase.getResistance();

        if (resistance != null) {
            resistanceEngine.autoAdjust(resistance);
        } else {
            Log.d(TAG, "Current interval - road type change interval, resistance is null");
        }
    }

}
