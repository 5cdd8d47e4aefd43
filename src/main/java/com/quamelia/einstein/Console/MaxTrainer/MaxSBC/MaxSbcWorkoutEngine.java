/*
 * Runs a workout as a state machine of running, paused, stopped and complete. The synchronized
 * start, pause, resume and stop methods change the state and the auto-pause, auto-resume and
 * auto-stop timers. An engine thread calls onTick every 50 milliseconds to report state changes,
 * publish stream data and, once per active second, advance the workout helper. Stream
 * notifications go to the helper while the thread is active, and the helper reports resistance,
 * program and stop events back through the listener from createListener. A stop becomes complete
 * on the next tick, and the tick after that publishes the final data and disposes the thread.
 */
package com.quamelia.einstein.Console.MaxTrainer.MaxSBC;

import android.content.Context;
import android.content.Intent;

import com.quamelia.einstein.Comm.UCB.SimpleTimeoutEvent;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTotalStreamData;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfig14MinuteInterval;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfig21MinuteInterval;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfig7MinuteInterval;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigCalorieBurn;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigFatBurn;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigFitnessAssessment;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigManual;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigStairs;
import com.quamelia.einstein.Console.MaxTrainer.interfaces.MaxSbcEngineCallback;
import com.quamelia.einstein.Console.MaxTrainer.interfaces.MaxSbcWorkoutHelperListener;
import com.quamelia.einstein.Console.VeloCore.CBikes.EngineThread;
import com.quamelia.einstein.Console.VeloCore.CBikes.WorkoutTimeManager;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MaxSbcWorkoutEngine  {
    private static final int DEFAULT_INTERVAL_MS = 50;
    private static final int NO_ACTIVITY_TIMEOUT_MILLIS = (int) TimeUnit.SECONDS.toMillis(5);
    private static final int RESUME_ACTIVITY_TIMEOUT_MILLIS = (int) TimeUnit.SECONDS.toMillis(3);
    @SuppressWarnings("FieldCanBeLocal")
    private static final int AUTO_STOP_TIMEOUT = (int) TimeUnit.HOURS.toMillis(1);

    /**
     * Built once when the class loads; Arrays.asList gives a fixed-size list.
     */
    public static final List<MTProgramConfig> SUPPORTED_PROGRAMS =
            Arrays.asList(
                    ProgramConfig7MinuteInterval.get(), ProgramConfig14MinuteInterval.get(), ProgramConfig21MinuteInterval.get(),
                    ProgramConfigManual.get(), ProgramConfigStairs.get(), ProgramConfigFatBurn.get(), ProgramConfigCalorieBurn.get(),
                    ProgramConfigFitnessAssessment.get());

    /**
     * Active seconds at the last once-per-second update, compared in isOneSecondElapsed.
     */
    private volatile long lastUpdateActiveSeconds = 0;

    private final MaxSbcWorkoutHelper workoutHelper;
    private final WorkoutTimeManager workoutTimeManager = new WorkoutTimeManager();
    private EngineThread engineThread = EngineThread.IDLE;
    /**
     * Calls pauseWorkout after 5 seconds; checkRpmTimeout triggers it while rpm is 0 and releases
     * it when rpm is positive.
     */
    private final SimpleTimeoutEvent autoPauseEvent =
            new SimpleTimeoutEvent(NO_ACTIVITY_TIMEOUT_MILLIS, this::pauseWorkout);
    /**
     * Calls resumeWorkout after 3 seconds; checkRpmTimeout triggers it while paused with positive
     * rpm.
     */
    private final SimpleTimeoutEvent autoResumeEvent =
            new SimpleTimeoutEvent(RESUME_ACTIVITY_TIMEOUT_MILLIS, this::resumeWorkout);
    /**
     * Calls stopWorkout after one hour; restarted on each pause and released on resume or stop.
     */
    private final SimpleTimeoutEvent autoStopTimeoutEvent =
            new SimpleTimeoutEvent(AUTO_STOP_TIMEOUT, this::stopWorkout);
    /**
     * Written by the synchronized methods and read by onTick on the engine thread; after
     * construction prevWorkoutState is written only by onTick.
     */
    private volatile NlsWorkoutState workoutState;
    private volatile NlsWorkoutState prevWorkoutState;
    private final MaxSbcEngineCallback engineCallback;
    private final NlsProductID productId;
    private final Context context;

    public MaxSbcWorkoutEngine(Context context, NlsProductID productId, MaxSbcEngineCallback engineCallback) {
        this.context = context;
        this.engineCallback = engineCallback;
        workoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
        prevWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
        this.productId = productId;
        // The helper's listener calls back into this engine, so its events reach engineCallback.
        workoutHelper = new MaxSbcWorkoutHelper(productId, createListener());
    }

    /**
     * Resets active interval as completed on next interval.
     *
     * @return {@code true} if interval changed; {@code false} - otherwise.
     */
    public synchronized boolean advanceProgram() {
        // Returns false without touching intervals unless the engine thread is active.
        return engineThread.isActive() && workoutHelper.tryCompleteActiveInterval();
    }

    /**
     * Resumes paused workout
     *
     * @return true if workout state changed, false otherwise
     */
    public synchronized boolean resumeWorkout() {
        // Only a paused workout resumes; any other state returns false and changes nothing.
        if (workoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED) {
            autoStopTimeoutEvent.release();
            autoResumeEvent.release();
            workoutTimeManager.onResume();
            workoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING;
            return true;
        }
        return false;
    }

    /**
     * Pauses workout
     *
     * @return true if workout state changed, false otherwise
     */
    public synchronized boolean pauseWorkout() {
        if (workoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            // Pausing starts the one-hour auto-stop countdown and releases the auto-pause timer,
            // which may be the caller.
            autoStopTimeoutEvent.restart();
            autoPauseEvent.release();
            workoutState = NlsWorkoutState.NLS_WORKOUT_PAUSED;
            workoutHelper.onPause();
            workoutTimeManager.onPause();
            return true;
        }

        return false;
    }

    /**
     * Stops workout
     *
     * @return true if workout state changed, false otherwise
     */
    public synchronized boolean stopWorkout() {
        // Stopping only sets STOPPED; onTick turns it into COMPLETE and does the end-of-workout
        // work on the following tick.
        if (workoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING || workoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED) {
            autoStopTimeoutEvent.release();
            autoResumeEvent.release();
            workoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
            workoutHelper.onStop();
            return true;
        }

        return false;
    }

    public NlsProductID getProductId() {
        return productId;
    }

    private void notifyAssetManager(String workoutState) {
        context.sendBroadcast(new Intent(workoutState));
    }

    private void notifyAssetManagerWithWorkoutData() {
        Intent intent = new Intent("com.quamelia.action.ACTION_ASSET_MANAGER_DATA");
        intent.putExtra("com.quamelia.jrny.action.workout_complete", workoutHelper.getAssetManagerWorkoutData());
        context.sendBroadcast(intent);
    }

    /**
     * Starts workout with specified program
     *
     * @return true if successfully started, false otherwise
     */
    public synchronized boolean startWorkout(MTProgramConfig currentProgramConfig) {
        // Proceeds only when the current engine thread reports disposed; otherwise it returns
        // false.
        if (engineThread.isDisposed()) {
            engineThread = new EngineThread(DEFAULT_INTERVAL_MS, this::onTick);
            // The helper gets the program before the thread starts, so the first tick works on the
            // new configuration.
            workoutHelper.onStart(currentProgramConfig);
            workoutTimeManager.onStart();
            notifyAssetManager("com.quamelia.jrny.console_sdk.START_WORKOUT");

            // prevWorkoutState still holds the last state onTick saw, STOPPED on first use or
            // COMPLETE after a finished workout, so the first tick reports the change to RUNNING.
            workoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING;
            autoPauseEvent.restart();
            engineThread.start();
            // Runs the first per-second update at once and publishes engine data before any tick.
            processOneSecondElapsed();
            notifyEngineDataAvailable();
            return true;
        }
        return false;
    }

    /**
     * Called on each stream notification.
     *
     * @param streamNotification notification that contains updated workout data
     */
    public synchronized void updateStreamData(MaxSBCStreamNotification streamNotification) {
        // Once the engine thread is no longer active, notifications skip the helper and are
        // published directly.
        if (engineThread.isActive()) {
            workoutHelper.onNewStreamNotification(streamNotification, workoutState);
        } else {
            sendEndOfWorkoutStreamData(streamNotification);
        }
    }

    private void sendEndOfWorkoutStreamData(MaxSBCStreamNotification streamNotification) {
        // A fresh object copies the notification's raw values with both offsets 0; only the speed
        // comes from the helper.
        MTotalStreamData actStreamData = new MTotalStreamData();
        actStreamData.clear();

        actStreamData.rpm = streamNotification.rpm;
        actStreamData.power = streamNotification.power;
        actStreamData.actualSpeedMph = workoutHelper.calculateActualSpeed(streamNotification);
        actStreamData.resistanceLevel = streamNotification.resistanceLevel;
        actStreamData.targetResistanceLevel = streamNotification.targetResistanceLevel;
        actStreamData.heartRate = streamNotification.heartRate;
        actStreamData.armpower = streamNotification.armpower;
        actStreamData.rawArmpower = streamNotification.rawArmpower;
        actStreamData.immediateOffset = 0;
        actStreamData.futureOffset = 0;

        engineCallback.onStreamDataAvailable(actStreamData);
    }

    private void checkRpmTimeout(float rpm) {
        // While running, zero rpm triggers the auto-pause timer and positive rpm releases it;
        // while paused, positive rpm triggers auto-resume and zero rpm releases it.
        if (workoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            if (rpm > 0) {
                autoPauseEvent.release();
            } else {
                autoPauseEvent.trigger();
            }
            if (workoutHelper.requiresResume()) {
                autoPauseEvent.release();
                resumeWorkout();
            }
        } else if (workoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED) {
            if (rpm > 0) {
                autoResumeEvent.trigger();
            } else {
                autoResumeEvent.release();
            }
        }
    }

    //runs on engine thread
    private void onTick() {

        // Reads the volatile state once so the whole tick acts on one value even if another thread
        // changes the field meanwhile.
        NlsWorkoutState workoutState = getWorkoutState();

        // Trace of a stop: STOPPED differs from RUNNING, so the change is reported and the switch
        // sets COMPLETE; the next tick reports COMPLETE and runs the completion branch.
        if (prevWorkoutState != workoutState) {
            notifyWorkoutStateChanged();
            // Pause and unpause broadcasts go out only for direct switches between running and
            // paused.
            if ((prevWorkoutState.equals(NlsWorkoutState.NLS_WORKOUT_RUNNING) && workoutState.equals(NlsWorkoutState.NLS_WORKOUT_PAUSED))) {
                notifyAssetManager("com.quamelia.jrny.console_sdk.PAUSE_WORKOUT");
            } else if ((prevWorkoutState.equals(NlsWorkoutState.NLS_WORKOUT_PAUSED) && workoutState.equals(NlsWorkoutState.NLS_WORKOUT_RUNNING))) {
                notifyAssetManager("com.quamelia.jrny.console_sdk.UNPAUSE_WORKOUT");
            }
            prevWorkoutState = workoutState;
        }

        //auto pause/resume based on RPM
        checkRpmTimeout(workoutHelper.getLatestRpm());

        switch (workoutState) {
            case NLS_WORKOUT_RUNNING:
                // Stream data is published on every tick, but the helper tick and engine data run
                // only once a whole active second has passed.
                workoutHelper.updateWorkoutElapsedTime(workoutTimeManager.getTotalTimeSeconds());
                notifyStreamDataAvailable();
                if (isOneSecondElapsed()) {
                    processOneSecondElapsed();
                    notifyEngineDataAvailable();
                }
                break;
            case NLS_WORKOUT_PAUSED:
                // When the helper reports isLastRecoveryFitnessAssessment, a pause ends the
                // workout instead.
                if (workoutHelper.isLastRecoveryFitnessAssessment()) {
                    stopWorkout();
                }
                if (workoutHelper.requiresResume()) {
                    resumeWorkout();
                }
                notifyStreamDataAvailable();
                break;

            case NLS_WORKOUT_STOPPED:
                // STOPPED is kept for one tick so its state change is reported before completion.
                this.workoutState = NlsWorkoutState.NLS_WORKOUT_COMPLETE;
                break;

            case NLS_WORKOUT_COMPLETE:
                // Completion runs the helper's final step, both broadcasts and the final callback,
                // then disposes the thread, which startWorkout checks before starting again.
                workoutHelper.onWorkoutCompleted();
                notifyAssetManager("com.quamelia.jrny.console_sdk.STOP_WORKOUT");
                notifyAssetManagerWithWorkoutData();
                notifyWorkoutDataAvailable();
                engineThread.dispose();
                break;
        }
    }

    private void notifyStreamDataAvailable() {
        engineCallback.onStreamDataAvailable(workoutHelper.getActualStreamData());
    }

    private void notifyEngineDataAvailable() {
        engineCallback.onEngineData(workoutHelper.getActualEngineData());
    }

    private void notifyWorkoutDataAvailable() {
        engineCallback.onWorkoutComplete(workoutHelper.getActualWorkoutData());
    }

    private void notifyWorkoutStateChanged() {
        engineCallback.onWorkoutStateChange(workoutState);
    }

    private void notifyProgramConfigChanged(MTProgramConfig configProgram) {
        engineCallback.onProgramConfigChanged(configProgram);
    }

    public NlsWorkoutState getWorkoutState() {
        return workoutState;
    }

    private boolean isOneSecondElapsed() {
        // With lastUpdateActiveSeconds 12 and 13 active seconds this is true; it stays false until
        // the active count moves on.
        return workoutTimeManager.getActiveTimeSeconds() - lastUpdateActiveSeconds >= 1;
    }

    private void processOneSecondElapsed() {
        int elapsedSeconds = workoutTimeManager.getActiveTimeSeconds();
        // Recorded before the helper tick so the next check measures from this second.
        lastUpdateActiveSeconds = elapsedSeconds;
        workoutHelper.onTick(elapsedSeconds);
    }

    public void userAdjustedResistance(int clientLevel) {
        workoutHelper.updateLegacyWorkoutOffsets(clientLevel);
    }

    public void updateFrameTime(double framesTime) {
        workoutHelper.updateFrameTime(framesTime);
    }

    public void enableEtwAutoAdjustment(boolean enabled) {
        // The setting is stored even with no workout running; it is applied to the helper only
        // while the engine thread is active.
        workoutHelper.changeAutoAdjustStatus(enabled);

        if (engineThread.isActive()) {
            workoutHelper.enableEtwAutoAdjustment();
        }
    }

    public boolean isEtwAutoAdjustmentEnabled() {
        return workoutHelper.isEtwAutoAdjustmentEnabled();
    }

    public void setFrameEmulation(boolean enabled) {
        workoutHelper.setFrameEmulation(enabled);
    }

    public MaxSbcWorkoutHelperListener createListener() {
        // Bridges helper events to engineCallback; a stop request goes through stopWorkout, so it
        // takes the engine lock and the usual state checks.
        return new MaxSbcWorkoutHelperListener() {
            @Override
            public void onResistanceChanged(int resistanceLevel) {
                engineCallback.notifyResistanceChange(resistanceLevel);
            }

            @Override
            public void notifyWorkoutStop() {
                stopWorkout();
            }

            @Override
            public void onProgramConfigChanged(MTProgramConfig newProgramConfig) {
                notifyProgramConfigChanged(newProgramConfig);
            }
        };
    }
}
