/*
 * Runs one shared workout engine for the MaxSE console, created lazily and controlled by the
 * caller UUID that starts a workout. startWorkout resets the time counters, stores two copies of
 * the program config and creates a worker thread. Each second, processOneSecondElapsed copies
 * stream values into the engine and workout data and, when the interval's remaining time reaches
 * zero, moves to the next interval or finishes the workout. Fitness assessment programs take a
 * separate path: ifaHelper's state decides whether a new interval starts at once or waits for
 * advanceProgram. Later sprints are prolonged while the burn rate stays at target.
 */
package com.quamelia.einstein.Console.FtmsConsole.MaxSE;

import android.content.Context;

import com.quamelia.einstein.Console.Base.WorkoutStateReporterCallback;
import com.quamelia.einstein.Console.FtmsConsole.Common.WorkoutEngine;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsWorkoutData;
import com.quamelia.einstein.Console.MaxTrainer.Constants.MTProgramId;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubInterval;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalTime;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTSubIntervalTimeTarget;
import com.quamelia.einstein.Console.MaxTrainer.IfaHelper;
import com.quamelia.einstein.Console.MaxTrainer.Programs.IFAIntervalState;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigFitnessAssessment;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;
import com.quamelia.einstein.Util.StoppableThread;

import java.util.UUID;

/**
 * {@link WorkoutEngine} for the MaxSE.
 */
public class MaxSEWorkoutEngine extends WorkoutEngine<MTProgramConfig> {

    private final String TAG = getClass().getName();
    /**
     * Static holder filled once by getInstance; startWorkout passes it, not this, to the new
     * StoppableThread.
     */
    private static WorkoutEngine<MTProgramConfig> engineInstance = null;
    /**
     * Length of the current assessment interval, captured when it begins; the first sprint's
     * timeInSeconds is set back to it while waiting for the user and when the user starts.
     */
    private int ifaIntervalTimeInSeconds = 0;
    private IfaHelper ifaHelper = new IfaHelper();

    protected MaxSEWorkoutEngine(Context context) {
        super(context);
    }


    /**
     * Synchronized on the class so concurrent first calls cannot build two engines; later calls
     * ignore their context, and the random UUID stays in control until startWorkout replaces it.
     */
    public static synchronized MaxSEWorkoutEngine getInstance(Context context) {
        if (engineInstance == null) {
            engineInstance = new MaxSEWorkoutEngine(context);
            engineInstance.setControllingConsoleUUID(UUID.randomUUID());
        }
        return (MaxSEWorkoutEngine) engineInstance;
    }

    @Override
    public synchronized void startWorkout(MTProgramConfig programConfig, UUID uuid) {
        // The controlling UUID, the time counters, the config copies and the new thread are set
        // only when no workout thread is running.
        if (isCurrentThreadStopped()) {
            // From here on, advanceProgram accepts only this uuid.
            setControllingConsoleUUID(uuid);
            prevRunTimeSample = System.currentTimeMillis();
            prevActiveTimeSample = System.currentTimeMillis();
            prevElapsedTime = 0;
            pauseWorkoutTime = 0;
            activeWorkoutTime = 0;
            currentProgramConfig = new MTProgramConfig(programConfig);
            // The original copy is kept for buildCurrentProgramConfig, which returns a new config
            // built from it.
            originalProgramConfig = new MTProgramConfig(programConfig);
            currentThread = new StoppableThread(engineInstance, TAG);
            prepareWorkout(programConfig);
        }
    }

    @Override
    protected boolean isInFitnessAssessment() {
        // Reads the config stored by startWorkout rather than the one passed in.
        return MTProgramId.NLS_FITNESS_ASSESSMENT == currentProgramConfig.getProgramId();
    }

    @Override
    protected MTProgramConfig getFitnessAssessmentConfig() {
        return ProgramConfigFitnessAssessment.get();
    }

    @Override
    protected void sendFitnessAssessmentConfig(MTProgramConfig programConfig) {
        // Broadcasts a new MTProgramConfig built from the given one, not the caller's instance.
        sendBroadcast(
            "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_CONFIG_AVAILABLE",
            "com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA",
            new MTProgramConfig(programConfig));
    }

    @Override
    protected double getRemainingDistance() {
        // The MaxSE engine tracks no distance, so the remaining distance is always 0.
        return 0;
    }

    @Override
    protected void resetIntervalDistanceLessThanZero(SubInterval interval) {
        // NO-OP
    }

    @Override
    protected double getSubIntervalDistanceInMiles() {
        // Sub-intervals carry no distance here, so this is always 0.
        return 0;
    }

    @Override
    protected MTProgramConfig buildCurrentProgramConfig() {
        return new MTProgramConfig(originalProgramConfig);
    }

    @Override
    public void setStateReporterCallback(WorkoutStateReporterCallback stateReporterCallback) {
        this.stateReporterCallback = stateReporterCallback;
    }

    @Override
    public synchronized void advanceProgram(UUID callerId) {
        // Only UUID that start the workout can advance program
        if (controllingConsoleUUID == null ? callerId != null : !controllingConsoleUUID.equals(callerId)) {
            return;
        }
        // In a recovery or warmup interval, advancing completes it now and flags the next interval
        // to auto-start. During a sprint it records the user's start, which
        // processFirstSprintIFAInterval applies on the next tick.
        if (isFitnessAssessment() && currentIntervalRecoverOrWarmup()) {
            updateIntervalWorkoutTime();
            ifaHelper.setState(IFAIntervalState.ADVANCED_AUTO_START_INTERVAL);
        } else if (isFitnessAssessment() && currentIntervalSprint()) {
            ifaHelper.setState(IFAIntervalState.USER_START_SPRINT_INTERVAL);
        }
    }

    private boolean currentIntervalRecoverOrWarmup() {
        return ifaHelper.isCurrentIntervalRecoverOrWarmup((MTSubInterval) currentPhase);
    }

    private boolean currentIntervalSprint() {
        return ifaHelper.isCurrentIntervalSprint((MTSubInterval) currentPhase);
    }

    private boolean isFitnessAssessment() {
        return ifaHelper.isFitnessAssessment(currentProgramConfig);
    }

    private void updateIntervalWorkoutTime() {
        if (currentPhase instanceof MTSubIntervalTime) {
            workoutTimeManager.forceCompleteInterval();
        } else {
            workoutTimeManager.forceCompleteInterval();
        }
    }

    @Override
    protected synchronized void processOneSecondElapsed() {
        // Both elapsed fields truncate activeTime to whole seconds, e.g. 61.9 becomes 61.
        ftmsEngineData.elapsedTime = (int) ftmsStreamData.activeTime;
        ftmsWorkoutData.elapsedTimeInSeconds = (int)ftmsStreamData.activeTime;
        // One burn-rate sample per second; the average resets whenever a new sub-interval's engine
        // data is set up.
        ftmsEngineData.intervalAvgBurnRate = averageIntervalBurnRate.addSample(ftmsStreamData.burnRate).getAverage();
        ftmsEngineData.intervalStateTimeRemaining = getRemainingTime();
        ftmsEngineData.heartRate = ftmsStreamData.heartRate;
        ftmsWorkoutData.intervalsCompleted = ftmsEngineData.intervalsCompleted;
        // An interval ends exactly when its remaining time reads 0.
        boolean subIntervalFinished = (0 == ftmsEngineData.intervalStateTimeRemaining);
        if (isFitnessAssessment()) {
            processIfaOneSecondElapsed(subIntervalFinished);
        } else if (subIntervalFinished) {
            processCompletedInterval();
        }
    }

    private void processCompletedInterval() {
        // A null next interval means the program has no more intervals.
        currentPhase = getNextInterval();
        if (currentPhase != null) {
            handleCompletedIntervals();
            updateEngineDataOnSubIntervalComplete();
        } else {
            processWorkoutFinished();
        }
    }

    private void processIFACompletedInterval() {
        currentPhase = getNextInterval();
        if (currentPhase != null) {
            // Captured before any state change so the first sprint can later be reset to this
            // length.
            ifaIntervalTimeInSeconds = getIntervalTime();
            handleCompletedIntervals();
            // Engine data moves on only for an auto-start interval or after the user has started.
            // A sprint reached otherwise sits in WAIT_USER_ACTION with subIntervalIndex and
            // intervalState unchanged.
            if (advancedInterval() || userStartSprintInterval() ) {
                updateEngineDataOnSubIntervalIFAComplete();
            } else if (currentIntervalSprint()) {
                ifaHelper.setState(IFAIntervalState.WAIT_USER_ACTION);
            }
        } else {
            processWorkoutFinished();
        }
    }

    private void processIfaOneSecondElapsed(boolean subIntervalFinished) {
        if (subIntervalFinished) {
            processIFACompletedInterval();
        } else if (currentIntervalSprint()) {
            processSprintIFAInterval();
        }
    }

    private int getIntervalTime() {
        return ifaHelper.getIntervalTime((MTSubInterval) currentPhase);
    }

    private boolean advancedInterval() {
        return ifaHelper.isAdvancedInterval((MTSubInterval) currentPhase);
    }

    private boolean firstSprintInterval() {
        return ifaHelper.isFirstSprintInterval((MTSubInterval) currentPhase);
    }

    private boolean userStartSprintInterval() {
        return ifaHelper.isUserStartSprintInterval();
    }

    private void updateEngineDataOnSubIntervalIFAComplete() {
        ifaHelper.setState(IFAIntervalState.INTERVAL_IN_PROGRESS);
        updateEngineDataOnSubIntervalComplete();
    }

    private void updateEngineDataOnSubIntervalComplete() {
        // subIntervalIndex counts each sub-interval whose data is set up. Clearing both averages
        // makes the new interval's averages start empty.
        ftmsEngineData.subIntervalIndex++;
        ftmsEngineData.intervalStateTimeRemaining = getRemainingTimeForInterval();
        ftmsEngineData.intervalState = currentPhase.getIntervalState();
        averageIntervalHeartRate.clear();
        averageIntervalBurnRate.clear();
    }

    private void processSprintIFAInterval() {
        // The first sprint depends on the user starting it; later sprints run on the burn-rate
        // target.
        if (firstSprintInterval()) {
            processFirstSprintIFAInterval();
        } else {
            processIFASubIntervalTimeTarget();
        }
    }

    private void processFirstSprintIFAInterval() {
        // Each tick restores the sprint length to ifaIntervalTimeInSeconds. On user start, the
        // state becomes INTERVAL_IN_PROGRESS, so neither branch applies afterwards.
        if (ifaHelper.getState() == IFAIntervalState.USER_START_SPRINT_INTERVAL) {
            ((MTSubIntervalTime) currentPhase).timeInSeconds = ifaIntervalTimeInSeconds;
            updateEngineDataOnSubIntervalIFAComplete();
        } else if (ifaHelper.getState() == IFAIntervalState.WAIT_USER_ACTION) {
            ((MTSubIntervalTime) currentPhase).timeInSeconds = ifaIntervalTimeInSeconds;
        }
    }

    private void processIFASubIntervalTimeTarget() {
        // At or above the minimum burn target the interval is prolonged, e.g. minimum 10 and burn
        // rate 12; below it, prolongation stops.
        if (ftmsStreamData.burnRate >= ((MTSubIntervalTimeTarget)currentPhase).getBurnTargetMin()) {
            workoutTimeManager.prolongCurrentInterval();
        } else {
            workoutTimeManager.stopIntervalProlongation();
        }
    }

    private void handleCompletedIntervals() {
        // Completed intervals follow the program interval number: starting interval 3 means 2 are
        // complete. The assignment is skipped when the count already matches.
        if ((currentPhase.mProgramInterval - 1) != ftmsEngineData.intervalsCompleted) {
            ftmsEngineData.intervalsCompleted = currentPhase.mProgramInterval - 1;
        }
    }

    private void processWorkoutFinished() {
        // With no next interval to derive the count from, the last interval is counted here, and
        // the workout data is synced before stopWorkout runs.
        ftmsEngineData.intervalsCompleted++;
        ftmsWorkoutData.intervalsCompleted = ftmsEngineData.intervalsCompleted;
        stopWorkout();
    }
}
