/*
 * Runs a workout program and keeps its running tallies. Subclasses supply the program config, the
 * fitness-assessment rules, the distance math and the start-up path. Sensor samples come in
 * through updateStreamData, which folds each one into calories, distance, averages and maxima.
 * Each call of run is one tick that branches on the last reported workout state: it broadcasts
 * live data each stream period, processes every elapsed second, and finalizes the record after a
 * stop. processOneSecondElapsed decides whether the current sub-interval is complete and pops the
 * next one through getNextInterval, stopping the workout when none remain. prepareWorkout needs
 * stateReporterCallback and currentThread set beforehand, because it reports state and starts that
 * thread.
 */
package com.quamelia.einstein.Console.FtmsConsole.Common;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quamelia.einstein.Comm.Serial.WorkoutTimeManager;
import com.quamelia.einstein.Console.Base.WorkoutStateReporterCallback;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsEngineData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsStreamData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsWorkoutData;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalType;
import com.quamelia.einstein.MIP2.Constants.NlsStreamFlags;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalFrame;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTime;
import com.quamelia.einstein.MIP2.Interfaces.SubIntervalTimeTarget;
import com.quamelia.einstein.Util.Average;
import com.quamelia.einstein.Util.ConversionUtil;
import com.quamelia.einstein.Util.NlsOnTimeoutEvent;
import com.quamelia.einstein.Util.NlsTimeoutEvent;
import com.quamelia.einstein.Util.StoppableThread;
import com.quamelia.einstein.Util.Util;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Objects;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * CONF ties every config-typed member (currentProgramConfig, the fitness-assessment config and the
 * abstract builders) to one ProgramConfig subtype whose entries are SubIntervals.
 */
public abstract class WorkoutEngine<CONF extends ProgramConfig<? extends SubInterval>> implements Runnable {

    /**
     * Compile-time switch that gates every DEBUG_PRINT call.
     */
    private static final boolean DEBUG = true;
    protected static final double DEFAULT_DISTANCE_VALUE = 0.0;
    /**
     * Length of one run tick; run sleeps for whatever part of this slot its own work did not use.
     */
    private static final int DEFAULT_INTERVAL_MS = 50; // 20 Hz
    /**
     * Converts frame time in seconds to a frame number, e.g. 2.5 s * 60 = frame 150.
     */
    private static final int ETW_FPS = 60;
    /**
     * Upper bound on the interval average burn rate before getNextInterval scales it into recovery
     * targets.
     */
    protected static final int FITNESS_ASSESSMENT_BURN_RATE_CAP = 60;
    /**
     * Delay before a paused workout is stopped by pauseTimeout through mTimeoutStop.
     */
    private static final int PAUSED_TIMEOUT_STOP = 300000;// 5 minutes

    private static final String TAG = "WorkoutEngine";

    /**
     * Minimum gap between live stream broadcasts; isStreamPeriod fires only once more than this
     * has passed.
     */
    private static final int STREAM_PERIOD = 50; // 50 ms 20 Hz
    /**
     * (50 * 5) * 6 = 1500 ms without a received sample before checkStreamTimeout zeroes the live
     * speed, burn rate, cadence and power.
     */
    private static final int STREAM_SAMPLE_TIMEOUT = (STREAM_PERIOD * 5) * 6; // 1.5 s

    /**
     * Static, so every engine instance shares one frame clock; it is in seconds and is compared
     * against previousFrameTime to detect rewinds.
     */
    protected static double currentFrameTime;
    /**
     * Static and weak; the notifyAssetManager overloads dereference it to send system-wide
     * broadcasts.
     */
    private static WeakReference<Context> mContext;
    // NlsOnTimeoutEvent interface implementation
    protected NlsOnTimeoutEvent mTimeoutStop = this::stopWorkout;
    /**
     * The lambda reads the flag and currentPhase when it runs, not when it is created, so the
     * delayed call from prepareWorkout sees the values current at that time.
     */
    private final Runnable autoAdjustRunnable = () -> autoAdjust(this.isAutoAdjustmentEnabled, this.currentPhase);
    /**
     * Bound to the main looper, so the delayed auto-adjust runs on the UI thread; stopWorkout
     * drops anything still queued.
     */
    private final Handler autoAdjustHandler = new Handler(Looper.getMainLooper());
    protected boolean isAutoAdjustmentEnabled = false; // don't default to true on init
    protected boolean emulateFrames = false;
    protected boolean workoutStoppedWithError = false;
    // state reporter for the current workout
    protected WorkoutStateReporterCallback stateReporterCallback;
    /**
     * Only requests carrying this UUID may pause, resume, stop or advance; sendBroadcast attaches
     * it to every local broadcast.
     */
    protected UUID controllingConsoleUUID;
    /**
     * Live per-sample values, overwritten by updateStreamData and broadcast every stream period.
     */
    protected FtmsStreamData ftmsStreamData;
    /**
     * Per-second snapshot refreshed by processOneSecondElapsed and broadcast once per elapsed
     * second.
     */
    protected FtmsEngineData ftmsEngineData; // this is for the last second
    /**
     * Summary record of the whole workout, broadcast once when the workout completes.
     */
    protected FtmsWorkoutData ftmsWorkoutData;
    /**
     * Wall-clock time of the last stream broadcast, used by isStreamPeriod.
     */
    protected long prevStreamTxSampleTime;
    protected double previousFrameTime; // initialized to 0
    /**
     * Owns interval timing; this class reads remaining times from it and forwards start, pause,
     * resume, force-complete and prolong events to it.
     */
    protected final WorkoutTimeManager workoutTimeManager;
    /**
     * Its liveness is what isWorkoutActive and updateStreamData check to decide whether a workout
     * is in progress.
     */
    protected StoppableThread currentThread;

    /**
     * The two updaters keep ftmsStreamData.elapsedTime == activeWorkoutTime + pauseWorkoutTime,
     * each deriving one side from the other.
     */
    protected double activeWorkoutTime;
    protected double pauseWorkoutTime;
    /**
     * Time of the last received sample; its difference from now gives each sample's duration and
     * drives the stream timeout.
     */
    protected long prevStreamRxSampleTime;
    protected long currentStreamRxSampleDuration;
    /**
     * Wall-clock anchor for updateRunningElapsedTime. It is set only in the constructor and in
     * that method, so the first running tick counts from construction.
     */
    protected long prevRunTimeSample;
    protected long prevActiveTimeSample;

    /**
     * Whole seconds of active time already handled by isOneSecondElapsed.
     */
    protected int prevElapsedTime;

    /**
     * Null before the first pop and after the last sub-interval has been consumed.
     */
    protected SubInterval currentPhase;
    /**
     * Working config whose sub-interval list getNextInterval consumes; it is swapped for the
     * assessment config or a clone during fitness assessments.
     */
    protected CONF currentProgramConfig;
    protected CONF originalProgramConfig;
    protected ResistanceEngine resistanceEngine;
    /**
     * Last resistance level seen, so that the resistance engine is told only about changes.
     */
    protected int prevResistanceLevel;
    /**
     * Distance covered during the most recent sample only; totals accumulate in
     * ftmsStreamData.distance.
     */
    protected double sampleDistance; // miles

    // track the current interval state
    protected NlsIntervalState previousState;
    /**
     * Non-null only while paused; resume and stop disarm it and clear it.
     */
    protected NlsTimeoutEvent pauseTimeout;
    protected LocalBroadcastManager localBroadcastManager;
    /**
     * All averages are created in prepareWorkout, so they are null until a workout has been
     * prepared.
     */
    protected Average<Double> averageBurnRate;
    protected Average<Double> averageRpm;
    protected Average<Double> averagePower;
    protected Average<Double> averageSpeed;
    protected Average<Double> averageSprintBurnRate;
    protected Average<Integer> averageResistanceLevel;
    protected Average<Integer> averageInclineLevel;
    protected Average<Double> averageIntervalBurnRate;
    protected Average<Integer> averageIntervalHeartRate;

    /**
     * Keeps only the application context. The averages and resistanceEngine are left unset here,
     * so their users need prepareWorkout to run first.
     */
    protected WorkoutEngine(Context context) {
        mContext = new WeakReference<>(context.getApplicationContext());
        currentThread = null;

        ftmsStreamData = new FtmsStreamData();
        ftmsEngineData = new FtmsEngineData();
        ftmsWorkoutData = new FtmsWorkoutData();

        localBroadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
        prevRunTimeSample = System.currentTimeMillis();
        prevActiveTimeSample = System.currentTimeMillis();
        workoutTimeManager = new WorkoutTimeManager();
        prevElapsedTime = 0;
        pauseWorkoutTime = 0.;
        activeWorkoutTime = 0.;
        prevResistanceLevel = 0;
    }

    /**
     * Logs under TAG only when DEBUG is true.
     */
    protected static void DEBUG_PRINT(String msg) {
        if (DEBUG) Log.d(TAG, msg);
    }

    /**
     * Collects the actions this engine sends through LocalBroadcastManager, for receivers that
     * register for its broadcasts.
     */
    public static IntentFilter getIntentFilter() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_STREAM_DATA_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_ENGINE_DATA_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_RESISTANCE_CHANGE");
        intentFilter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_WORKOUT_STATE_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_WORKOUT_RECORD_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_CONFIG_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_UUID_EXTRA");
        return intentFilter;
    }

    /* expose the callbacks/services of the engine */

    protected synchronized boolean isCurrentThreadStopped() {
        // A null thread counts as stopped.
        return (currentThread == null || currentThread.isStopped());
    }

    /* additional setter/getters and non-public methods */
    public void updateStreamData(FtmsStreamData streamData, UUID uuid) {
        updateStreamData(streamData);
    }

    /**
     * Shifts the old value into previousFrameTime before storing the new one, so a later call with
     * a smaller time reads as a rewind in checkEtwIntervalComplete.
     */
    public void updateFrameTime(double time) {
        previousFrameTime = currentFrameTime;
        currentFrameTime = time;
    }

    public void setControllingConsoleUUID(UUID uuid) {
        this.controllingConsoleUUID = uuid;
    }

    public UUID getControllingConsoleUUID() {
        return controllingConsoleUUID;
    }

    /**
     * Stores the flag for later sub-intervals and applies it at once only while the workout thread
     * is alive.
     */
    public void enableAutoAdjustment(boolean enable) {
        DEBUG_PRINT("Setting Auto-Adjust to " + enable);
        isAutoAdjustmentEnabled = enable;
        // Only auto-adjust if a workout is running.
        if (isWorkoutActive()) {
            autoAdjust(isAutoAdjustmentEnabled, currentPhase);
        }
    }

    /**
     * Remaining time of the current interval, as tracked by the time manager.
     */
    protected int getRemainingTime() {
        return workoutTimeManager.getIntervalRemainingTime();
    }

    /**
     * Remaining time reported for the interval that has just become current;
     * processOneSecondElapsed reads it after switching phase.
     */
    protected int getRemainingTimeForInterval() {
        return workoutTimeManager.getNextIntervalRemainingTime();
    }

    /**
     * @return null when the list is completed otherwise a phase
     */
    protected SubInterval getNextInterval() {
        SubInterval interval = null;

        if (currentPhase == null) {
            interval = currentProgramConfig.popSubInterval();
        } else {
            NlsIntervalState phaseState = currentPhase.intervalState;

            // Guards the pop, so an exhausted list yields null and the caller ends or restarts the
            // program.
            if (currentProgramConfig.mSubIntervals.size() > 0) {

                interval = currentProgramConfig.popSubInterval();

                // Only a change of interval state triggers the assessment switch and the reset of
                // the interval tallies.
                if (phaseState != interval.intervalState) {
                    if (isInFitnessAssessment() && interval.mProgramInterval == 1 && interval.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_RECOVER) {

                        // Get the burn rate caps for this fitness assessment.
                        double burnRateRecoverA = Math.min(FITNESS_ASSESSMENT_BURN_RATE_CAP,
                                averageIntervalBurnRate.getAverage()) * 0.5; // 50%
                        double burnRateRecoverB = Math.min(FITNESS_ASSESSMENT_BURN_RATE_CAP,
                                averageIntervalBurnRate.getAverage()) * 0.75; // 75%
                        double burnRateRecoverC = Math.min(FITNESS_ASSESSMENT_BURN_RATE_CAP,
                                averageIntervalBurnRate.getAverage()) * 0.9; // 90%

                        // A new config from the subclass, filled below before it replaces the
                        // current one.
                        CONF config = getFitnessAssessmentConfig();

                        // Put the calculated burn targets into the config.
                        ((SubIntervalTimeTarget) config.subIntervals().get(3)).setBurnTarget(burnRateRecoverC); // 90%
                        ((SubIntervalTimeTarget) config.subIntervals().get(3)).setBurnTargetMin(burnRateRecoverC * 0.9); // 90%
                        ((SubIntervalTimeTarget) config.subIntervals().get(5)).setBurnTarget(burnRateRecoverA); // 50%
                        ((SubIntervalTimeTarget) config.subIntervals().get(5)).setBurnTargetMin(burnRateRecoverA * 0.9); // 50%
                        ((SubIntervalTimeTarget) config.subIntervals().get(7)).setBurnTarget(burnRateRecoverB); // 75%
                        ((SubIntervalTimeTarget) config.subIntervals().get(7)).setBurnTargetMin(burnRateRecoverB * 0.9); // 75%

                        DEBUG_PRINT("Fitness assessment calculated: " + config.toString());
                        // The subclass receives the config with its targets filled but before its
                        // first two entries are removed.
                        sendFitnessAssessmentConfig(config);

                        // Use the new config, skip its first two sub-intervals and take the next one.
                        currentProgramConfig = config;
                        currentProgramConfig.subIntervals().remove(0);
                        currentProgramConfig.subIntervals().remove(0);
                        interval = currentProgramConfig.popSubInterval();
                    }

                    // Starts the interval calorie sum and max burn rate afresh for the new
                    // interval state.
                    ftmsStreamData.intervalMaxBurnRate = 0.;
                    ftmsStreamData.intervalCalorieSum = 0.;
                }
            }
        }

        return interval;
    }

    public boolean isAutoAdjustmentEnabled() {
        return isAutoAdjustmentEnabled;
    }

    /**
     * When true, processOneSecondElapsed advances the frame clock by 1/60 s per processed second
     * instead of waiting for updateFrameTime.
     */
    public synchronized void setFrameEmulation(boolean emulateFrames) {
        this.emulateFrames = emulateFrames;
    }

    /**
     * True only while the workout thread has been started and has not finished.
     */
    public synchronized boolean isWorkoutActive() {
        return (currentThread != null && currentThread.isAlive());
    }

    /**
     * The UUID check short-circuits, so a mismatched caller gets false and no state changes.
     */
    public synchronized boolean resumeWorkout(UUID requestUUID) {
        return (Objects.equals(controllingConsoleUUID, requestUUID) && resumeWorkout());
    }

    /**
     * Acts only from the paused state: it cancels the pending auto-stop, reports running so the
     * next run tick takes the running branch, and resumes interval timing.
     */
    protected synchronized boolean resumeWorkout() {
        if (stateReporterCallback.getLastReportedState() == NlsWorkoutState.NLS_WORKOUT_PAUSED) {
            pauseTimeout.disarm();
            pauseTimeout = null;
            stateReporterCallback.onNewStateReported(NlsWorkoutState.NLS_WORKOUT_RUNNING);
            workoutTimeManager.onResume();
            return true;
        } else {
            return false;
        }
    }

    /**
     * Same UUID gate as resumeWorkout.
     */
    public synchronized boolean pauseWorkout(UUID requestUUID) {
        return (Objects.equals(controllingConsoleUUID, requestUUID) && pauseWorkout());
    }

    /**
     * Acts only from running: it arms a 300000 ms timeout that calls stopWorkout, reports paused
     * and freezes interval timing.
     */
    protected synchronized boolean pauseWorkout() {
        if (stateReporterCallback.getLastReportedState() == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            pauseTimeout = new NlsTimeoutEvent(PAUSED_TIMEOUT_STOP, mTimeoutStop, "5minPauseTimeout");
            pauseTimeout.beginCountdown();
            stateReporterCallback.onNewStateReported(NlsWorkoutState.NLS_WORKOUT_PAUSED);
            workoutTimeManager.onPause();
            return true;
        } else {
            return false;
        }
    }

    /**
     * The flag makes the next run tick in the stopped state report NLS_WORKOUT_COMPLETE_WITH_ERROR
     * instead of NLS_WORKOUT_COMPLETE.
     */
    public synchronized boolean stopWorkoutWithError() {
        workoutStoppedWithError = true;
        return stopWorkout();
    }

    /**
     * Same UUID gate as the pause and resume requests.
     */
    public synchronized boolean stopWorkout(UUID requestUUID) {
        return (Objects.equals(controllingConsoleUUID, requestUUID) && stopWorkout());
    }

    /**
     * Moves a running or paused workout to stopped and returns true; any other state returns
     * false. run then reports completion on its next tick and publishes the record on the tick
     * after that.
     */
    protected synchronized boolean stopWorkout() {
        NlsWorkoutState lastState = stateReporterCallback.getLastReportedState();

        // Runs before the state check, so a finished assessment records 4 intervals even when this
        // call returns false.
        handleCompletedIFA();

        // If the lastState is really something other than running or paused, don't post the stopped state.
        if ((lastState == NlsWorkoutState.NLS_WORKOUT_RUNNING) || (lastState == NlsWorkoutState.NLS_WORKOUT_PAUSED)) {
            if (pauseTimeout != null) {
                pauseTimeout.disarm();
                pauseTimeout = null;
            }

            // resistanceEngine is created in prepareWorkout, so a stop needs a prepared workout.
            resistanceEngine.reset();

            isAutoAdjustmentEnabled = false;

            // Copies the final count into the summary record before the stopped state is reported.
            ftmsWorkoutData.intervalsCompleted = ftmsEngineData.intervalsCompleted;
            stateReporterCallback.onNewStateReported(NlsWorkoutState.NLS_WORKOUT_STOPPED);
            ftmsWorkoutData.setEndTime(Util.getCurrentTimeUtc());
            // Passing null removes every queued callback, including the delayed autoAdjustRunnable
            // from prepareWorkout.
            autoAdjustHandler.removeCallbacksAndMessages(null);

            return true;
        } else {
            return false;
        }
    }

    /**
     * Notifies subscriber/asset manager that a workout has started or stopped and the state of the workout
     *
     * @param action broadcast action
     */
    protected void notifyAssetManager(String action) {
        // Sends a system-wide broadcast with no extras, unlike sendBroadcast, which stays
        // in-process.
        Intent intent = new Intent(action);
        // mContext is a WeakReference<Context>, you will need to use the get() method to retrieve the
        // underlying Context object.
        mContext.get().sendBroadcast(intent);
    }

    /**
     * Notifies subscriber/asset manager with extra parameters
     *
     * @param action extra key
     * @param data   parameters to transmit to asset manager
     */
    protected void notifyAssetManager(String action, String data) {
        // Here action becomes the extra key, while the intent action is fixed.
        Intent intent = new Intent("com.quamelia.action.ACTION_ASSET_MANAGER_DATA").putExtra(action, data);
        // mContext is a WeakReference<Context>, you will need to use the get() method to retrieve the
        // underlying Context object.
        mContext.get().sendBroadcast(intent);
    }

    /**
     * Resets every tally, reports the workout as running, loads the first usable sub-interval,
     * starts the resistance engine and finally starts currentThread. The config must hold at least
     * one sub-interval or the requireNonNull below throws.
     */
    protected void prepareWorkout(CONF programConfig) {
        ftmsWorkoutData = new FtmsWorkoutData();
        ftmsStreamData = new FtmsStreamData();
        ftmsEngineData = new FtmsEngineData();
        averageBurnRate = new Average<>(0.);
        averagePower = new Average<>(0.);
        averageRpm = new Average<>(0.);
        averageSprintBurnRate = new Average<>(0.);
        averageIntervalBurnRate = new Average<>(0.);
        averageResistanceLevel = new Average<>(0);
        averageInclineLevel = new Average<>(0);
        averageIntervalHeartRate = new Average<>(0);
        averageSpeed = new Average<>(0.);
        currentPhase = null;
        currentFrameTime = 0.; // tracked after current phase
        prevResistanceLevel = 0;

        sampleDistance = DEFAULT_DISTANCE_VALUE;
        workoutStoppedWithError = false;

        // Set the program id before notifying the asset manager so the correct program id is stored.
        ftmsWorkoutData.setProgramId(programConfig);
        ftmsWorkoutData.dateTime = DateTime.now();
        ftmsWorkoutData.setStartTime(Util.getCurrentTimeUtc());
        // Timing starts from the same config before any sub-interval is popped.
        workoutTimeManager.onStart(programConfig);
        // notify the asset manager
        notifyAssetManager("com.quamelia.jrny.console_sdk.START_WORKOUT");


        // get the next interval
        currentPhase = getNextInterval();
        // Reported before the thread starts, so the first run tick already takes the running
        // branch.
        setWorkoutState(NlsWorkoutState.NLS_WORKOUT_RUNNING);

        // Both clocks start now, so the first sample duration and the first stream period are
        // measured from preparation.
        prevStreamTxSampleTime = prevStreamRxSampleTime = System.currentTimeMillis();

        // A zero-length time sub-interval that is neither calorie, distance nor ETW-frame is
        // skipped, while the index still counts it.
        if (canSkipFirstInterval()) {
            ftmsEngineData.subIntervalIndex++;

            currentPhase = getNextInterval();
        }

        // initialize the engine data
        // start at -1 so the first processed second is treated as elapsed
        ftmsEngineData.elapsedTime = -1;
        // Throws NullPointerException when the config yielded no sub-interval.
        ftmsEngineData.intervalState = Objects.requireNonNull(currentPhase).getIntervalState();
        ftmsEngineData.intervalStateDistanceRemaining = getSubIntervalDistanceInMiles();
        if (currentPhase != null) {
            if (isAutoAdjustInterval()) {

                autoAdjust(isAutoAdjustmentEnabled, currentPhase);
            }
        }

        // Processes second 0 at once; with activeTime still 0, the elapsed time becomes 0 instead
        // of -1.
        processOneSecondElapsed();   // process the current second

        DEBUG_PRINT("SubIntervaltype: " + currentPhase.intervalType.name() + " etw auto enabled: " + isAutoAdjustmentEnabled);

        resistanceEngine = new ResistanceEngine();
        // Every resistance the engine emits goes out as a local broadcast tagged with the
        // controlling UUID.
        resistanceEngine.setResistanceChangeCallback(newResistance -> sendBroadcast("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_RESISTANCE_CHANGE", "com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA", newResistance));
        resistanceEngine.start();

        // Auto-adjust again 100 ms after initialization.
        autoAdjustHandler.postDelayed(autoAdjustRunnable, 100);


        // A copy is broadcast so that receivers do not hold the object this engine keeps mutating.
        sendBroadcast("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_ENGINE_DATA_AVAILABLE", "com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA", new FtmsEngineData(ftmsEngineData));

        currentThread.start();

    }

    /**
     * All three conditions must hold: not calorie or distance, zero seconds long, and not an
     * ETW-frame interval.
     */
    private boolean canSkipFirstInterval() {
        return !isCalorieOrDistanceInterval() && currentPhase.getSubIntervalTimeInSeconds() == 0 && !isAutoAdjustInterval();
    }

    private boolean isDistanceInterval() {
        return currentPhase.intervalType == NlsIntervalType.NLS_INTERVAL_DISTANCE;
    }

    private boolean isCalorieOrDistanceInterval() {
        return isCalorieInterval() || isDistanceInterval();
    }

    /**
     * Ignored for other consoles. It only force-completes the current interval while a fitness
     * assessment is in a recovery or warm-up phase.
     */
    public synchronized void advanceProgram(UUID requestId) {
        if (!Objects.equals(controllingConsoleUUID, requestId)) {
            return;
        }

        if (isInFitnessAssessment() && isRecoverOrWarmupInterval()) {
            if (currentPhase instanceof SubIntervalTime) {
                workoutTimeManager.forceCompleteInterval();
            } else {
                workoutTimeManager.forceCompleteInterval();
            }
        }
    }

    /**
     * Example: elapsed 100.0 s with 20.0 s paused gives 80.0 s active.
     */
    private synchronized void updateActiveWorkoutTime() {
        activeWorkoutTime = ftmsStreamData.elapsedTime - pauseWorkoutTime;
    }

    /**
     * While paused, active time stays fixed, so the growth of elapsed time lands here; elapsed
     * 105.0 with 80.0 active gives 25.0 paused.
     */
    private synchronized void updatePauseWorkoutTime() {
        pauseWorkoutTime = ftmsStreamData.elapsedTime - activeWorkoutTime;
    }

    /**
     * ETW-frame intervals end on frame position rather than on time.
     */
    protected boolean isAutoAdjustInterval() {
        return (currentPhase.intervalType == NlsIntervalType.NLS_INTERVAL_ETW_FRAMES);
    }

    protected boolean isCalorieInterval() {
        return (currentPhase.intervalType == NlsIntervalType.NLS_INTERVAL_CALORIE);
    }

    protected boolean isRecoverOrWarmupInterval() {
        return (currentPhase.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_RECOVER)
                || (currentPhase.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_WARMUP);
    }

    /**
     * True only while the thread runs and is not stopped, in a fitness assessment, in a recovery
     * or warm-up phase of program interval 1 to 3.
     */
    public boolean isAdvanceable() {
        return (currentThread != null && currentThread.isAlive() && !currentThread.isStopped())
                && isInFitnessAssessment()
                && ((currentPhase.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_RECOVER) || (currentPhase.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_WARMUP))
                && (currentPhase.mProgramInterval < 4);
    }

    /* internal methods */

    protected synchronized void updateStreamData(FtmsStreamData streamData) {

        if ((currentThread != null) && currentThread.isAlive()) {

            ftmsStreamData.cadence = streamData.cadence;
            ftmsStreamData.power = streamData.power;
            ftmsStreamData.resistanceLevel = streamData.resistanceLevel;

            ftmsStreamData.burnRate = streamData.burnRate;
            ftmsStreamData.actualSpeedMPH = streamData.actualSpeedMPH;
            ftmsStreamData.heartRate = streamData.heartRate;
            ftmsStreamData.incline = streamData.incline;

            // Only a change reaches the resistance engine, which keeps it from being fed repeats.
            if (ftmsStreamData.resistanceLevel != prevResistanceLevel) {
                // Update the engine with the new resistance level.
                resistanceEngine.updateResistance(streamData.resistanceLevel);
            }

            // Update the resistance tracker.
            prevResistanceLevel = ftmsStreamData.resistanceLevel;

            // Measured on every sample, paused ones included, so the first sample after a resume
            // covers only the gap since the last paused sample.
            currentStreamRxSampleDuration = System.currentTimeMillis() - prevStreamRxSampleTime;
            prevStreamRxSampleTime = System.currentTimeMillis();

            // Update calories
            if (stateReporterCallback.getLastReportedState() == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
                // Watts become calories per second, then per millisecond, and are multiplied by
                // the sample duration in milliseconds.
                double calorieDelta = ConversionUtil.caloriesPerSecondToMillisecond(ConversionUtil.caloriesPerSecondFromWatts(streamData.power)) * currentStreamRxSampleDuration;
                ftmsStreamData.calories = ftmsStreamData.calories + calorieDelta;

                // Update distance.
                sampleDistance = ConversionUtil.milesPerHourToMilesPerMillisecond(ftmsStreamData.actualSpeedMPH) * currentStreamRxSampleDuration;
                ftmsStreamData.distance = ftmsStreamData.distance + sampleDistance;

                // Update calories burned in current sub-interval
                ftmsStreamData.intervalCalorieSum = ftmsStreamData.intervalCalorieSum + calorieDelta;

                // The subclass computes what is left of a distance interval after the new distance
                // is added.
                ftmsEngineData.intervalStateDistanceRemaining = getRemainingDistance();

                // See if we have a new max for the current interval.
                ftmsStreamData.intervalMaxBurnRate = Math.max(ftmsStreamData.intervalMaxBurnRate, ftmsStreamData.burnRate);

                // reset averages and such if we're in a new zone
                if (currentPhase != null && previousState != currentPhase.intervalState) {
                    ftmsStreamData.intervalCalorieSum = 0.;
                    ftmsStreamData.intervalMaxBurnRate = 0.;

                    previousState = currentPhase.intervalState;
                }

                // Sprint statistics grow only while the current phase is a sprint.
                if ((currentPhase != null) && (currentPhase.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_SPRINT)) {
                    // Update average and max during sprint zones
                    ftmsWorkoutData.sprintAvgBurnRate = averageSprintBurnRate.addSample(ftmsStreamData.burnRate).getAverage();

                    ftmsWorkoutData.sprintMaxBurnRate = Math.max(ftmsWorkoutData.sprintMaxBurnRate, ftmsStreamData.burnRate);
                }

                // Each running sample adds equal weight to these averages, however long the gap
                // since the previous sample.
                ftmsEngineData.totalAvgSpeed = averageSpeed.addSample(ftmsStreamData.actualSpeedMPH).getAverage();
                ftmsWorkoutData.avgSpeed = ftmsEngineData.totalAvgSpeed;

                ftmsEngineData.totalAvgPower = averagePower.addSample(ftmsStreamData.power).getAverage();
                ftmsWorkoutData.avgPower = ftmsEngineData.totalAvgPower;

                ftmsEngineData.totalAvgCadence = averageRpm.addSample(ftmsStreamData.cadence).getAverage();
                ftmsWorkoutData.avgCadence = ftmsEngineData.totalAvgCadence;

                ftmsWorkoutData.calories = ftmsStreamData.calories;

                ftmsWorkoutData.maxBurnRate = Math.max(ftmsWorkoutData.maxBurnRate, ftmsStreamData.burnRate);
                ftmsWorkoutData.maxCadence = Math.max(ftmsWorkoutData.maxCadence, ftmsStreamData.cadence);
                ftmsWorkoutData.maxPower =  Math.max(ftmsWorkoutData.maxPower, ftmsStreamData.power);
                ftmsWorkoutData.avgBurnRate = averageBurnRate.addSample(ftmsStreamData.burnRate).getAverage();

                ftmsWorkoutData.totalDistance = ftmsStreamData.distance;
                ftmsWorkoutData.maxSpeed = Math.max(ftmsWorkoutData.maxSpeed, ftmsStreamData.actualSpeedMPH);
                ftmsWorkoutData.avgResistanceLevel = averageResistanceLevel.addSample(ftmsStreamData.resistanceLevel).getAverage();
                ftmsWorkoutData.avgIncline = averageInclineLevel.addSample(ftmsStreamData.incline).getAverage();

                // Truncates wall-clock elapsed seconds to whole seconds for the record.
                ftmsWorkoutData.elapsedTotalTimeInSeconds = (int) ftmsStreamData.elapsedTime;

                // Running again clears the paused flag that a paused sample had raised.
                if (ftmsStreamData.containsFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED))
                    ftmsStreamData.clearFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
            } else if (stateReporterCallback.getLastReportedState() == NlsWorkoutState.NLS_WORKOUT_PAUSED) {
                ftmsStreamData.addFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
            }
        } else {  // this is a special case in the idle state (not running) we need to trigger the broadcast here
            // Clears the old values first, so only cadence, power and resistance describe the idle
            // sample.
            ftmsStreamData.clear();
            ftmsStreamData.cadence = streamData.cadence;
            ftmsStreamData.power = streamData.power;
            ftmsStreamData.resistanceLevel = streamData.resistanceLevel;

            sendBroadcast("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_STREAM_DATA_AVAILABLE", "com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA", new FtmsStreamData(ftmsStreamData));
        }
    }

    /**
     * Reports through the subclass-supplied callback, whose last state drives the branch run
     * takes.
     */
    protected synchronized void setWorkoutState(NlsWorkoutState state) {
        stateReporterCallback.onNewStateReported(state);
    }

    /**
     * Fires when active time has moved at least one whole second past the last handled second, or
     * when the engine's elapsed second differs from the stream's activeTime. Example: active time
     * 3.02 with 2 handled returns true and records 3.
     */
    protected synchronized boolean isOneSecondElapsed() {

        boolean returnVal = false;
        // Has activeTime changed to a new second?
        if ((activeWorkoutTime - prevElapsedTime >= 1) || (ftmsEngineData.elapsedTime != (int) ftmsStreamData.activeTime)) {
            returnVal = true;
        }

        if (returnVal) {
            prevElapsedTime = (int) activeWorkoutTime;
        }

        return returnVal;
    }

    /**
     * Strictly greater than 50 ms, and it moves the anchor only when it fires.
     */
    protected synchronized boolean isStreamPeriod() {
        long time = System.currentTimeMillis();

        if ((time - prevStreamTxSampleTime) > STREAM_PERIOD) {

            prevStreamTxSampleTime = time;
            return true;
        }

        return false;
    }

    /**
     * Adds wall-clock seconds since the last call, e.g. 50 ms adds 0.05, in both the running and
     * paused branches.
     */
    protected synchronized void updateRunningElapsedTime() {
        ftmsStreamData.elapsedTime += (System.currentTimeMillis() - prevRunTimeSample) / 1000.0;
        prevRunTimeSample = System.currentTimeMillis();
    }

    /**
     * Zeroes the live values once no sample has arrived for more than 1500 ms; the resistance
     * level keeps its last value.
     */
    protected void checkStreamTimeout() {

        long time = System.currentTimeMillis();

        if ((time - prevStreamRxSampleTime) > STREAM_SAMPLE_TIMEOUT) {

            ftmsStreamData.actualSpeedMPH = 0;
            ftmsStreamData.burnRate = 0;
            ftmsStreamData.cadence = 0;
            ftmsStreamData.power = 0;
        }
    }

    /**
     * One tick: the action depends on the last reported state. Stopped only turns into a
     * completion state, and the completion branch publishes the record and kills the thread. The
     * rest of the 50 ms slot is then slept away.
     */
    @Override
    public void run() {
        long start = System.nanoTime();
        long time;
        int runningInterval;
        int expectedInterval;
        long millis;
        int nanos;
        NlsWorkoutState lastRptState = stateReporterCallback.getLastReportedState();

        switch (lastRptState) {
            case NLS_WORKOUT_RUNNING:

                // Wall-clock time, which also grows while paused.
                updateRunningElapsedTime(); // tracked for real world live time running the workout
                // Derived from wall-clock time minus paused time, so it stays still while paused.
                updateActiveWorkoutTime(); // tracked for engine run time of the workout

                if (isStreamPeriod()) {
                    sendBroadcast("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_STREAM_DATA_AVAILABLE", "com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA", new FtmsStreamData(ftmsStreamData));
                }

                if (isOneSecondElapsed()) {
                    //For now just keep activeTime increments so it works with our current code structure
                    ftmsStreamData.activeTime += 1;

                    processOneSecondElapsed();   // process the current second
                    // Runs after the second is processed, so a stalled sensor is zeroed before the
                    // engine data is broadcast.
                    checkStreamTimeout();
                    sendBroadcast("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_ENGINE_DATA_AVAILABLE", "com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA", new FtmsEngineData(ftmsEngineData));
                }

                break;
            case NLS_WORKOUT_PAUSED:
                updateRunningElapsedTime();
                updatePauseWorkoutTime();
                // A paused assessment in its last recovery phase is stopped instead of waiting out
                // the pause timeout.
                if (isLastRecoveryFitnessAssessment()) {
                    stopWorkout();
                }

                // Pauses are undone during assessment sprints, so the sprint keeps running.
                if (isInFitnessAssessment() && currentPhase.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_SPRINT) {
                    resumeWorkout();
                }

                if (isStreamPeriod()) {
                    sendBroadcast("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_STREAM_DATA_AVAILABLE", "com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA", new FtmsStreamData(ftmsStreamData));
                }

                break;
            case NLS_WORKOUT_STOPPED:

                // The flag set by stopWorkoutWithError picks which completion state the next tick
                // handles.
                if (workoutStoppedWithError) {
                    setWorkoutState(NlsWorkoutState.NLS_WORKOUT_COMPLETE_WITH_ERROR);
                } else {
                    setWorkoutState(NlsWorkoutState.NLS_WORKOUT_COMPLETE);
                }

                break;
            case NLS_WORKOUT_COMPLETE:
            case NLS_WORKOUT_COMPLETE_WITH_ERROR:

                // Goes out on the system-wide broadcast together with the record text, while the
                // full record object goes out as a local broadcast.
                notifyAssetManager("com.quamelia.jrny.console_sdk.STOP_WORKOUT");

                String data = ftmsWorkoutData.getAssetManagerHeader() + ftmsWorkoutData.getAssetManagerData();
                notifyAssetManager("com.quamelia.jrny.action.workout_complete", data);

                Log.e(TAG, "workout complete!");
                sendBroadcast("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_WORKOUT_RECORD_AVAILABLE", "com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA", new FtmsWorkoutData(ftmsWorkoutData));
                // Ends the workout thread after the record has been sent.
                currentThread.kill();

                break;
        }
        // If the tick took longer than 50 ms, millis clamps to 0. Masking with 999999, a positive
        // int, keeps nanos inside the 0 to 999999 range that Thread.sleep accepts.
        time = System.nanoTime();
        runningInterval = (int) (time - start);
        expectedInterval = DEFAULT_INTERVAL_MS * 1000000;
        nanos = expectedInterval - runningInterval;
        millis = Math.max(0, nanos / 1000000);
        nanos &= 999999;
        try {
            Thread.sleep(millis, nanos);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Records 4 completed intervals when the assessment is in the recovery phase of program
     * interval 4.
     */
    protected void handleCompletedIFA() {
        if ((isLastRecoveryFitnessAssessment())) {
            ftmsEngineData.intervalsCompleted = 4;
            ftmsWorkoutData.intervalsCompleted = ftmsEngineData.intervalsCompleted;
        }
    }

    /**
     * Reads the engine data's interval state rather than currentPhase's own state.
     */
    protected boolean isLastRecoveryFitnessAssessment() {
        return (isInFitnessAssessment()
                && (ftmsEngineData.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_RECOVER)
                && (currentPhase != null)
                && (lastInterval()));

    }

    /**
     * Requires a non-null currentPhase; the caller checks that first.
     */
    private boolean lastInterval() {
        return (currentPhase.mProgramInterval == 4);
    }

    /**
     * Distance ends only when the remaining distance is exactly 0, time types when the remaining
     * time reaches 0 or below, and ETW frames by position. Calorie and unknown types return false.
     */
    protected boolean isSubIntervalComplete(SubInterval subInterval) {
        boolean rtn = false;

        switch (subInterval.intervalType) {
            case NLS_INTERVAL_CALORIE:
                // Calorie intervals are never reported as complete here.
                break;
            case NLS_INTERVAL_DISTANCE:
                rtn = (ftmsEngineData.intervalStateDistanceRemaining == 0.);
                break;
            case NLS_INTERVAL_ETW_FRAMES:
                rtn = checkEtwIntervalComplete((SubIntervalFrame) subInterval);
                DEBUG_PRINT("current frame time: " + currentFrameTime + " previous frame time: " + previousFrameTime + " is complete: " + rtn + " frame: " + ((SubIntervalFrame) subInterval).getFrame());
                break;
            case NLS_INTERVAL_TIME:
            case NLS_INTERVAL_TIME_TARGET:
                rtn = (ftmsEngineData.intervalStateTimeRemaining <= 0);
                break;
            default:
                Log.e(TAG, "default? no interval type? ");
                rtn = false;
        }

        return rtn;
    }

    // Complete when the current frame reaches the interval's frame or the frame time went backwards.
    private Boolean checkEtwIntervalComplete(SubIntervalFrame subIntervalFrame) {
        double currentFrame = currentFrameTime * ETW_FPS;
        if (subIntervalFrame.getFrame() == 0.) {
            return currentFrame >= getFrameFromNextInterval();
        } else {
            return ((currentFrame >= subIntervalFrame.getFrame()) || (currentFrameTime < previousFrameTime));
        }
    }

    /**
     * Reads the head of the remaining list, which must be a SubIntervalFrame. With one entry or
     * none left it returns 0, which any frame satisfies.
     */
    private double getFrameFromNextInterval() {
        ArrayList<? extends SubInterval> subIntervals = currentProgramConfig.mSubIntervals;
        if (subIntervals.size() > 1) {
            return ((SubIntervalFrame) subIntervals.get(0)).getFrame();
        } else {
            return 0.;
        }
    }

    /**
     * Refreshes the per-second engine snapshot and, when the current sub-interval is complete,
     * advances to the next one. In a fitness assessment an exhausted list is replaced by a clone
     * of the config; otherwise running out stops the workout. It ends with the assessment's sprint
     * prolongation check.
     */
    protected synchronized void processOneSecondElapsed() {

        // check if a sub-interval has been completed, if so, we need to iterate to the next one

        if (emulateFrames) {
            // Emulated frames move 1/60 s per processed second, so a 60-frame target takes 60
            // seconds.
            updateFrameTime(currentFrameTime + (1. / ETW_FPS));
        }

        ftmsEngineData.elapsedTime = (int) ftmsStreamData.activeTime;
        ftmsWorkoutData.elapsedTimeInSeconds = (int) ftmsStreamData.activeTime;
        ftmsEngineData.intervalAvgBurnRate = averageIntervalBurnRate.addSample(ftmsStreamData.burnRate).getAverage();
        ftmsEngineData.intervalStateTimeRemaining = getRemainingTime();
        ftmsEngineData.heartRate = ftmsStreamData.heartRate;

        // Always update the workout data intervals completed to the value in the engine data.
        ftmsWorkoutData.intervalsCompleted = ftmsEngineData.intervalsCompleted;

        // Throws if currentPhase is null, so this relies on the workout being stopped once the
        // list is exhausted.
        boolean isComplete = isSubIntervalComplete(currentPhase);
        DEBUG_PRINT(currentPhase.intervalType.name() + " isComplete: " + isComplete + " frame: " + currentFrameTime);

        if (isComplete && currentPhase.intervalType != NlsIntervalType.NLS_INTERVAL_CALORIE) {
            currentPhase = getNextInterval();

            if (currentPhase == null && isInFitnessAssessment()) {
                if (emulateFrames) {
                    previousFrameTime = 0.;
                    currentFrameTime = 0.;
                }

                // Restarts the assessment from a clone of the current config, resetting emulated
                // frame time so frame targets start over.
                CONF config = (CONF) currentProgramConfig.clone();
                currentProgramConfig = config;
                currentPhase = getNextInterval();
            }

            if (currentPhase != null) {
                // Completed intervals follow the program interval number, e.g. entering program
                // interval 3 means 2 are complete.
                if (currentPhase.mProgramInterval - 1 != ftmsEngineData.intervalsCompleted) {
                    ftmsEngineData.intervalsCompleted = currentPhase.mProgramInterval - 1;
                }

                DEBUG_PRINT("SubIntervaltype: " + currentPhase.intervalType.name() + " etw auto enabled: " + isAutoAdjustmentEnabled);
                autoAdjust(isAutoAdjustmentEnabled, currentPhase);
                ftmsEngineData.subIntervalIndex++;
                //Time target subintervals have both target time and target burn. Only the target time is stored here.
                ftmsEngineData.intervalStateTimeRemaining = getRemainingTimeForInterval();
                ftmsEngineData.intervalStateDistanceRemaining = getRemainingDistance();
                ftmsEngineData.intervalState = currentPhase.getIntervalState();
                // The interval average starts fresh for each sub-interval.
                averageIntervalBurnRate.clear();
            } else { // no sub-intervals left
                // The last interval counts as completed before the stop, and the summary record
                // receives the same count.
                ftmsEngineData.intervalsCompleted++;
                ftmsWorkoutData.intervalsCompleted = ftmsEngineData.intervalsCompleted; // Keep the workout and engine data in sync.
                DEBUG_PRINT("processOneSecondElapsed: TIME workout finished");
                stopWorkout();
            }
        }

        // Handle updating any necessary components around fitness assessment.
        if (isInFitnessAssessment()) {
            processOneSecondFitnessAssessment();
        }
    }

    /**
     * The current phase must be a SubIntervalTimeTarget whenever it is a sprint past program
     * interval 1, or the cast throws.
     */
    protected void processOneSecondFitnessAssessment() {
        // During sprints after the first interval, prolong the interval while the burn rate
        // stays at or above the minimum target.
        if (currentPhase == null) {
            return;
        }
        if ((currentPhase.mProgramInterval > 1) && (currentPhase.intervalState == NlsIntervalState.NLS_INTERVAL_STATE_SPRINT)) {
            // Example: a burn rate of 33 against a minimum of 32.4 keeps extending the sprint,
            // while 30 stops the extension.
            if (ftmsStreamData.burnRate >= ((SubIntervalTimeTarget) currentPhase).getBurnTargetMin()) {
                workoutTimeManager.prolongCurrentInterval();
            } else {
                workoutTimeManager.stopIntervalProlongation();
            }
        }
    }

    /**
     * Returns the state only for time and time-target sub-intervals and null for every other type.
     */
    protected synchronized NlsIntervalState getState(SubInterval subInterval) {

        NlsIntervalState rtn = null;

        switch (subInterval.intervalType) {
            case NLS_INTERVAL_TIME:
            case NLS_INTERVAL_TIME_TARGET:
                rtn = subInterval.intervalState;
                break;
        }

        return rtn;
    }

    // generic
    protected abstract void sendFitnessAssessmentConfig(CONF config);

    // time based
    protected abstract boolean isInFitnessAssessment();

    /**
     * Distance left in the current distance interval; isSubIntervalComplete treats exactly 0 as
     * done.
     */
    protected abstract double getRemainingDistance();

    protected abstract double getSubIntervalDistanceInMiles();

    protected abstract void resetIntervalDistanceLessThanZero(SubInterval currentInterval);

    // engine initialization
    public abstract void startWorkout(CONF config, UUID requestUUID);

    public abstract void setStateReporterCallback(WorkoutStateReporterCallback callback);

    /**
     * Every local broadcast carries the controlling console's UUID so receivers can tell which
     * console it belongs to.
     */
    protected void sendBroadcast(String action, String dataExtra, Serializable data) {
        Intent intent = new Intent(action);
        intent.putExtra(dataExtra, data);
        intent.putExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_UUID_EXTRA", controllingConsoleUUID);
        localBroadcastManager.sendBroadcast(intent);
    }

    protected abstract CONF buildCurrentProgramConfig();

    /**
     * No-op here, so auto-adjust calls do nothing unless a subclass overrides this.
     */
    protected void autoAdjust(boolean adjust, SubInterval interval) {
        // This method should be overridden in a subclass to do something different.
    }

    /**
     * Must return at least 8 sub-intervals, with entries 3, 5 and 7 of type SubIntervalTimeTarget.
     */
    protected abstract CONF getFitnessAssessmentConfig();
}
