/*
 * Drives a bike workout from start to completion on a 50 ms EngineThread tick. startWorkout
 * creates and starts the tick thread. Each onTick reports state changes and applies the RPM-based
 * auto pause and resume; by state, it pushes stream data on every tick and engine data once per
 * active second. It turns STOPPED into COMPLETE, then publishes the final data and disposes the
 * thread. The pause, resume and stop methods only change state and timeouts, leaving notifications
 * to the next tick, and stream notifications feed the workout info while the thread is active and
 * are forwarded raw otherwise.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes;

import static com.quamelia.einstein.MIP2.Constants.NlsWorkoutState.NLS_WORKOUT_COMPLETE;
import static com.quamelia.einstein.MIP2.Constants.NlsWorkoutState.NLS_WORKOUT_PAUSED;
import static com.quamelia.einstein.MIP2.Constants.NlsWorkoutState.NLS_WORKOUT_RUNNING;
import static com.quamelia.einstein.MIP2.Constants.NlsWorkoutState.NLS_WORKOUT_STOPPED;

import android.content.Context;
import android.content.Intent;

import com.quamelia.einstein.Comm.UCB.SimpleTimeoutEvent;
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10StreamData;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesProgramConfig;
import com.quamelia.einstein.Console.VeloCore.Programs.ProgramConfigFitnessAssessment;
import com.quamelia.einstein.Console.VeloCore.Programs.ProgramConfigManual;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;

import java.util.Arrays;
import java.util.List;

/*
 * There are few categories of functionality incorporated into this class:
 * <ul>
 *     <li> Workout Engine </li>
 *     <li> Workout State Management </li>
 *     <li> Pause and Resume, RPM based </li>
 *     <li> 60 minute auto stop timeout and inactivity timeout </li>
 *     <li> Interval Management </li>
 * </ul>
 */
class VeloCoreWorkoutEngine {

    private static final int DEFAULT_INTERVAL_MS = 50;
    /**
     * 3600 * 1000 ms is 60 minutes; this timeout is armed when a workout pauses and released on
     * resume or stop, so a workout left paused that long is stopped.
     */
    private static final int AUTO_STOP_TIMEOUT = 3600 * 1000;
    /**
     * Delay before an RPM-triggered pause while running (5 s); the next constant is the delay
     * before an RPM-triggered resume while paused (3 s).
     */
    private static final int NO_ACTIVITY_TIMEOUT_MILLIS = 5 * 1000;
    private static final int RESUME_ACTIVITY_TIMEOUT_MILLIS = 3 * 1000;

    private static final String ASSET_MANAGER_DATA_INTENT = "com.quamelia.action.ACTION_ASSET_MANAGER_DATA";
    private static final String EXTRA_WORKOUT_COMPLETE_DATA = "com.quamelia.jrny.action.workout_complete";
    private static final String INTENT_TO_ASSET_MANAGER_START_WORKOUT = "com.quamelia.jrny.console_sdk.START_WORKOUT";
    private static final String INTENT_TO_ASSET_MANAGER_PAUSE_WORKOUT = "com.quamelia.jrny.console_sdk.PAUSE_WORKOUT";
    private static final String INTENT_TO_ASSET_MANAGER_UNPAUSE_WORKOUT = "com.quamelia.jrny.console_sdk.UNPAUSE_WORKOUT";
    private static final String INTENT_TO_ASSET_MANAGER_STOP_WORKOUT = "com.quamelia.jrny.console_sdk.STOP_WORKOUT";

    public static final List<CBikesProgramConfig> SUPPORTED_PROGRAMS;

    private final Context context;
    private final VeloCoreEngineCallback engineCallback;

    /**
     * Written by the public methods and read on the tick thread; prevWorkoutState holds the last
     * state onTick reported, so any difference from workoutState is a change still to be
     * announced.
     */
    private volatile NlsWorkoutState workoutState;
    private volatile NlsWorkoutState prevWorkoutState;
    /**
     * Active seconds at the last once-per-second update, which isOneSecondElapsed compares
     * against.
     */
    private volatile long lastUpdateActiveSeconds = 0;

    private final WorkoutTimeManager workoutTimeManager;
    private final VeloCoreWorkoutInfo workoutContext;
    /**
     * Starts as the disposed IDLE placeholder; startWorkout replaces it only while the current one
     * is disposed, so one workout runs at a time.
     */
    private EngineThread engineThread;

    private final SimpleTimeoutEvent autoPauseEvent;
    private final SimpleTimeoutEvent autoResumeEvent;
    private final SimpleTimeoutEvent autoStopTimeoutEvent;

    public VeloCoreWorkoutEngine(Context context, VeloCoreEngineCallback callback) {
        this.workoutTimeManager = new WorkoutTimeManager();
        this.workoutContext = new VeloCoreWorkoutInfo();
        this.engineThread = EngineThread.IDLE;

        this.autoPauseEvent = new SimpleTimeoutEvent(NO_ACTIVITY_TIMEOUT_MILLIS, this::pauseWorkout);
        this.autoResumeEvent = new SimpleTimeoutEvent(RESUME_ACTIVITY_TIMEOUT_MILLIS, this::resumeWorkout);
        this.autoStopTimeoutEvent = new SimpleTimeoutEvent(AUTO_STOP_TIMEOUT, this::stopWorkout);

        this.context = context;
        this.engineCallback = callback;

        this.workoutState = NLS_WORKOUT_STOPPED;
        this.prevWorkoutState = NLS_WORKOUT_STOPPED;
    }

    /**
     * Acts only from PAUSED: clears the auto-stop and auto-resume timeouts and resumes the time
     * manager; returns false in any other state.
     */
    public synchronized boolean resumeWorkout() {
        if (workoutState == NLS_WORKOUT_PAUSED) {
            autoStopTimeoutEvent.release();
            autoResumeEvent.release();
            workoutTimeManager.onResume();
            workoutState = NLS_WORKOUT_RUNNING;

            return true;
        }

        return false;
    }

    /**
     * Acts only from RUNNING: arms the 60 minute auto-stop and clears the pending auto-pause
     * before pausing the workout info and clock.
     */
    public synchronized boolean pauseWorkout() {
        if (workoutState == NLS_WORKOUT_RUNNING) {
            autoStopTimeoutEvent.restart();
            autoPauseEvent.release();
            workoutState = NLS_WORKOUT_PAUSED;
            workoutContext.onPause();
            workoutTimeManager.onPause();

            return true;
        }

        return false;
    }

    /**
     * From RUNNING or PAUSED sets STOPPED, which the tick loop then moves to COMPLETE before
     * finishing the workout; calling it again after that returns false.
     */
    public synchronized boolean stopWorkout() {
        if (workoutState == NLS_WORKOUT_RUNNING || workoutState == NLS_WORKOUT_PAUSED) {
            autoStopTimeoutEvent.release();
            autoResumeEvent.release();
            workoutState = NLS_WORKOUT_STOPPED;
            workoutContext.onStop();

            return true;
        }

        return false;
    }

    public synchronized boolean tryCompleteActiveInterval() {
        if (engineThread.isActive()) {
            return workoutContext.tryCompleteActiveInterval();
        }

        return false;
    }

    private void notifyAssetManager(String action) {
        Intent intent = new Intent(action);
        context.sendBroadcast(intent);
    }

    private void notifyAssetManagerWithWorkoutData() {
        Intent intent = new Intent(ASSET_MANAGER_DATA_INTENT);
        intent.putExtra(EXTRA_WORKOUT_COMPLETE_DATA, workoutContext.getAssetManagerWorkoutData());
        context.sendBroadcast(intent);
    }

    /**
     * Refused while a tick thread is live. The state is set to RUNNING before the thread starts,
     * so the first tick already takes the RUNNING branch. The immediate one-second update records
     * the starting active seconds as the baseline and sends an initial engine data notification.
     */
    public synchronized boolean startWorkout(CBikesProgramConfig config) {
        if (engineThread.isDisposed()) {
            engineThread = new EngineThread(DEFAULT_INTERVAL_MS, this::onTick);
            workoutContext.onStart(config, this::notifyProgramConfigChanged);
            workoutTimeManager.onStart();

            notifyAssetManager(INTENT_TO_ASSET_MANAGER_START_WORKOUT);

            workoutState = NLS_WORKOUT_RUNNING;

            autoPauseEvent.restart();
            engineThread.start();
            processOneSecondElapsed();
            notifyEngineDataAvailable();

            return true;
        }

        return false;
    }

    /**
     * Decides by the tick thread's liveness, not by workoutState, so after completion the raw RPM,
     * power, resistance and tilt are still passed on.
     */
    public synchronized void updateStreamData(C9C10StreamNotification notification) {
        if (engineThread.isActive()) {
            workoutContext.onNewStreamNotification(notification, workoutState);
        } else {
            // No workout is running: forward the raw notification values directly
            sendEndOfWorkoutStreamData(notification);
        }
    }

    private void sendEndOfWorkoutStreamData(C9C10StreamNotification notification) {
        C9C10StreamData streamData = new C9C10StreamData();
        streamData.cadence = notification.rpm;
        streamData.power = notification.power;
        streamData.resistanceLevel = notification.resistanceLevel;
        streamData.tilt = notification.tilt;

        engineCallback.onStreamDataAvailable(streamData);
    }

    /**
     * While running, zero RPM triggers the auto-pause and positive RPM releases it, and a resume
     * requested by the workout info overrides both; while paused, positive RPM triggers the
     * auto-resume.
     */
    private void checkRpmTimeout(float currentRpm) {
        if (workoutState == NLS_WORKOUT_RUNNING) {
            if (currentRpm > 0) {
                autoPauseEvent.release();
            } else {
                autoPauseEvent.trigger();
            }

            if (workoutContext.requiresResume()) {
                autoPauseEvent.release();
                resumeWorkout();
            }
        } else if (workoutState == NLS_WORKOUT_PAUSED) {
            if (currentRpm > 0) {
                autoResumeEvent.trigger();
            }
        }
    }

    /**
     * Called every 50 ms on the EngineThread. Example: after stopWorkout, one tick sees STOPPED,
     * reports it and sets COMPLETE; the next tick reports COMPLETE, sends the completion
     * broadcasts and data, and disposes the thread.
     */
    private void onTick() {
        final NlsWorkoutState currState = getWorkoutState();
        if (prevWorkoutState != currState) {
            notifyWorkoutStateChanged();

            // Only the RUNNING to PAUSED and PAUSED to RUNNING transitions produce broadcasts
            // here; start and stop send their own elsewhere.
            if (prevWorkoutState.equals(NLS_WORKOUT_RUNNING) && currState.equals(NLS_WORKOUT_PAUSED)) {
                notifyAssetManager(INTENT_TO_ASSET_MANAGER_PAUSE_WORKOUT);
            } else if (prevWorkoutState.equals(NLS_WORKOUT_PAUSED) && currState.equals(NLS_WORKOUT_RUNNING)) {
                notifyAssetManager(INTENT_TO_ASSET_MANAGER_UNPAUSE_WORKOUT);
            }

            prevWorkoutState = currState;
        }

        float currentRpm = workoutContext.getLatestRpm();
        checkRpmTimeout(currentRpm);

        switch (currState) {
            case NLS_WORKOUT_RUNNING:
                workoutContext.updateWorkoutElapsedTime(workoutTimeManager.getTotalTimeSeconds());
                notifyStreamDataAvailable();

                // With ticks every 50 ms, stream data goes out about 20 times per active second
                // while engine data goes out about once.
                if (isOneSecondElapsed()) {
                    processOneSecondElapsed();
                    notifyEngineDataAvailable();
                }
                break;
            case NLS_WORKOUT_PAUSED:

                // stopWorkout runs first, so when both conditions hold the resume check below
                // finds STOPPED and does nothing.
                if (workoutContext.isLastRecoveryFitnessAssessment()) {
                    stopWorkout();
                }

                if (workoutContext.requiresResume()) {
                    resumeWorkout();
                }

                notifyStreamDataAvailable();
                break;
            case NLS_WORKOUT_STOPPED:
                workoutState = NLS_WORKOUT_COMPLETE;
                break;
            case NLS_WORKOUT_COMPLETE:
                workoutContext.onWorkoutCompleted();

                notifyAssetManager(INTENT_TO_ASSET_MANAGER_STOP_WORKOUT);
                notifyAssetManagerWithWorkoutData();

                notifyWorkoutDataAvailable();
                // Disposing lets the next startWorkout create a fresh thread; workoutState stays
                // COMPLETE until then.
                engineThread.dispose();
                break;
            default:
                break;

        }
    }

    private void notifyStreamDataAvailable() {
        engineCallback.onStreamDataAvailable(workoutContext.getActualStreamData());
    }

    private void notifyEngineDataAvailable() {
        engineCallback.onEngineData(workoutContext.getActualEngineData());
    }

    private void notifyWorkoutDataAvailable() {
        engineCallback.onWorkoutComplete(workoutContext.getActualWorkoutData());
    }

    private void notifyWorkoutStateChanged() {
        engineCallback.onWorkoutStateChange(workoutState);
    }

    private void notifyProgramConfigChanged(CBikesProgramConfig config) {
        engineCallback.onProgramConfigChanged(config);
    }

    public NlsWorkoutState getWorkoutState() {
        return workoutState;
    }

    /**
     * Example: active time 12 s with the last update at 11 gives 1, so an update runs and
     * processOneSecondElapsed moves the baseline to 12.
     */
    private boolean isOneSecondElapsed() {
        return workoutTimeManager.getActiveTimeSeconds() - lastUpdateActiveSeconds >= 1;
    }

    /**
     * A true result from the workout info's onTick stops the workout.
     */
    private void processOneSecondElapsed() {
        final int currentActiveSeconds = workoutTimeManager.getActiveTimeSeconds();

        lastUpdateActiveSeconds = currentActiveSeconds;

        if (workoutContext.onTick(currentActiveSeconds)) {
            stopWorkout();
        }
    }

    static {
        // Fixed-size list holding the manual and fitness assessment program configs.
        SUPPORTED_PROGRAMS = Arrays.asList(
            ProgramConfigManual.get(),
            ProgramConfigFitnessAssessment.get()
        );
    }
}
