/*
 * Runs a treadmill workout as a state machine. The public start, pause, resume and stop calls only
 * change the shared volatile workout state under the object lock, and a 50 ms engine thread polls
 * that state in onTick and reacts to it. On each tick it reports state changes to the callback,
 * broadcasts pause or unpause intents, feeds elapsed time and stream data to
 * SbcTreadWorkoutHelper, and once per active second runs the helper's per-second step. Stopping
 * takes two ticks: STOPPED becomes COMPLETE, and the COMPLETE tick broadcasts the final data and
 * disposes the thread. Subclasses extend the control calls and use the helper, thread and
 * auto-stop timer directly.
 */
package com.quamelia.einstein.Console.Treads;

import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.util.Log;

import com.quamelia.einstein.Comm.UCB.SimpleTimeoutEvent;
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadProgramConfig;
import com.quamelia.einstein.Console.Treads.Programs.ProgramConfig16Minute;
import com.quamelia.einstein.Console.Treads.Programs.ProgramConfig5K;
import com.quamelia.einstein.Console.Treads.Programs.ProgramConfig8Minute;
import com.quamelia.einstein.Console.Treads.Programs.ProgramConfigCalBurn;
import com.quamelia.einstein.Console.Treads.Programs.ProgramConfigEndurance;
import com.quamelia.einstein.Console.Treads.Programs.ProgramConfigFatBurn;
import com.quamelia.einstein.Console.Treads.Programs.ProgramConfigHeartHealth;
import com.quamelia.einstein.Console.Treads.Programs.ProgramConfigManual;
import com.quamelia.einstein.Console.Treads.Programs.ProgramConfigStairs;
import com.quamelia.einstein.Console.Treads.Programs.ProgramConfigStrength;
import com.quamelia.einstein.Console.Treads.interfaces.BxtTreadEngineCallback;
import com.quamelia.einstein.Console.Treads.interfaces.SbcTreadWorkoutHelperListener;
import com.quamelia.einstein.Console.VeloCore.CBikes.EngineThread;
import com.quamelia.einstein.Console.VeloCore.CBikes.WorkoutTimeManager;
import com.quamelia.einstein.MIP2.Constants.NlsFwErrorType;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public abstract class BaseSbcTreadWorkoutEngine {
    private final String TAG = this.getClass().getSimpleName();

    /**
     * Base directory on external storage for console SDK files; subclasses append a bare file name
     * to it, so it keeps its trailing slash.
     */
    protected final String SDCARD_EVRITIX_CONSOLE_SDK_PATH = Environment
            .getExternalStorageDirectory().getPath() + "/Nautilus/consoleSdk/";

    private final static int DEFAULT_INTERVAL_MS = 50;
    /**
     * Starts as the IDLE instance; startWorkout replaces it only when the current one reports
     * itself disposed, and several methods check isActive on it.
     */
    protected EngineThread engineThread = EngineThread.IDLE;
    /**
     * Active-second count at the last per-second step, set in processOneSecondElapsed and compared
     * in isOneSecondElapsed.
     */
    private volatile long lastUpdateActiveSeconds = 0;
    /**
     * Wall-clock time of the last per-second step; it is zero until the first start, so
     * timeSinceLastRunning returns the full epoch milliseconds before then.
     */
    private volatile long lastRunningTimeMillis = 0;

    protected final SbcTreadWorkoutHelper workoutHelper;
    private final Context context;

    private final WorkoutTimeManager workoutTimeManager = new WorkoutTimeManager();
    /**
     * 3,600,000 ms, which still fits in an int.
     */
    private final static int AUTO_STOP_TIMEOUT = (int) TimeUnit.HOURS.toMillis(1); // 1 hour auto stop

    /**
     * Armed by pauseWorkout and released by resume or stop; when it fires, the bound method
     * reference dispatches virtually, so a subclass override of stopWorkout runs.
     */
    protected final SimpleTimeoutEvent autoStopTimeoutEvent = new SimpleTimeoutEvent(AUTO_STOP_TIMEOUT, this::stopWorkout);

    /**
     * Written by the locked control methods and by onTick, and read by the engine thread without
     * the lock, which is why it is volatile.
     */
    private volatile NlsWorkoutState workoutState;
    /**
     * State seen on the previous tick; after start only onTick updates it, and any difference from
     * workoutState triggers the state-change callback.
     */
    private volatile NlsWorkoutState prevWorkoutState;

    /**
     * Built in a field initializer, so it already exists when the constructor body hands it to the
     * helper; its callbacks route back into stopWorkout and the incline notification.
     */
    private final SbcTreadWorkoutHelperListener listener = createListener();
    private final BxtTreadEngineCallback engineCallback;

    public BaseSbcTreadWorkoutEngine(Context context, NlsProductID productID, BxtTreadEngineCallback workoutEngineCallback) {
        this.engineCallback = workoutEngineCallback;
        this.context = context;
        // Both states start at STOPPED, so the first tick after startWorkout sees STOPPED to
        // RUNNING as a change and reports it.
        setWorkoutState(NlsWorkoutState.NLS_WORKOUT_STOPPED);
        prevWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;

        workoutHelper = new SbcTreadWorkoutHelper(productID, context, listener);
    }

    public synchronized void startWorkout(BXTreadProgramConfig startProgramConfiguration, int startError, UUID ucbTarget) {
        // A start error reports the helper's workout data through onWorkoutComplete and leaves the
        // state and thread untouched.
        if (startError != NlsFwErrorType.NONE) {
            Log.d(TAG, "Workout error detected -> Error = " + startError);
            notifyWorkoutDataAvailable();
            return;
        }

        // Only starts when no engine thread is alive, so a repeated start during a workout is
        // ignored.
        if (engineThread.isDisposed()) {
            engineThread = new EngineThread(DEFAULT_INTERVAL_MS, this::onTick);

            BXTreadProgramConfig startConfig = workoutHelper.onStart(startProgramConfiguration);
            if (startConfig != null) {
                // The callback gets a new config object built from the helper's result, not the
                // helper's own instance.
                notifyProgramConfigChanged(new BXTreadProgramConfig(startConfig));
            }

            workoutTimeManager.onStart();
            notifyAssetManager("com.quamelia.jrny.console_sdk.START_WORKOUT");
            // The state must be RUNNING before the thread starts, or the first tick would see
            // STOPPED and finish the workout at once.
            setWorkoutState(NlsWorkoutState.NLS_WORKOUT_RUNNING);
            engineThread.start();

            // Runs the per-second step right away, so the helper gets its first tick at the
            // starting active time and engine data goes out without a one-second wait.
            processOneSecondElapsed();
            notifyEngineDataAvailable();
        }
    }

    public synchronized void updateStreamData(BXTtreadStreamNotification stream) {
        // Stream data is dropped unless the engine thread is active; the current state is passed
        // along with it.
        if (engineThread.isActive()) {
            workoutHelper.onNewStreamNotification(stream, workoutState);
        }
    }

    /**
     * Milliseconds since the last per-second step; it keeps growing during a pause because that
     * step only runs while running.
     */
    public long timeSinceLastRunning() {
        return System.currentTimeMillis() - lastRunningTimeMillis;
    }

    /**
     * Only forwards the speed to the callback; no state changes here.
     */
    public synchronized void setSpeed(float speed) {
        notifySpeedChanged(speed);
    }

    public synchronized void pauseWorkout() {
        // Only a running workout can pause. The state-change callback and the pause broadcast come
        // later, from the engine thread.
        if (workoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            setWorkoutState(NlsWorkoutState.NLS_WORKOUT_PAUSED);
            workoutHelper.onPause();
            autoStopTimeoutEvent.restart(); //auto stop the workout after 'AUTO_STOP_TIMEOUT' if not resumed
            workoutTimeManager.onPause();
        }
    }

    public synchronized void resumeWorkout() {
        // The auto-stop timer is released first, then the state, time manager and helper return to
        // running.
        if (workoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED) {
            autoStopTimeoutEvent.release();
            setWorkoutState(NlsWorkoutState.NLS_WORKOUT_RUNNING);
            workoutTimeManager.onResume();
            workoutHelper.onResume();
        }
    }

    public synchronized boolean stopWorkout() {
        // Returns false in STOPPED, COMPLETE or any other state, so a second stop does nothing;
        // the engine thread finishes the workout over its next two ticks.
        if (workoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING || workoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED) {
            autoStopTimeoutEvent.release();
            setWorkoutState(NlsWorkoutState.NLS_WORKOUT_STOPPED);
            workoutHelper.onStop();
            return true;
        }

        return false;
    }

    private void notifyAssetManager(String action) {
        context.sendBroadcast(new Intent(action));
    }

    private void notifyAssetManagerWithWorkoutData() {
        Intent intent = new Intent("com.quamelia.action.ACTION_ASSET_MANAGER_DATA");
        intent.putExtra("com.quamelia.jrny.action.workout_complete", workoutHelper.getAssetManagerWorkoutData());
        context.sendBroadcast(intent);
    }

    /**
     * Runs on the engine thread every 50 ms without the object lock, reading the state once so the
     * whole tick acts on a single value.
     */
    private void onTick() {
        NlsWorkoutState currentState = getWorkoutState();

        if (prevWorkoutState != currentState) {
            notifyWorkoutStateChanged();
            // Only RUNNING to PAUSED and PAUSED to RUNNING send an intent here; start and
            // completion send their own broadcasts.
            if (prevWorkoutState.equals(NlsWorkoutState.NLS_WORKOUT_RUNNING) && currentState.equals(NlsWorkoutState.NLS_WORKOUT_PAUSED)) {
                notifyAssetManager("com.quamelia.jrny.console_sdk.PAUSE_WORKOUT");
            } else if (prevWorkoutState.equals(NlsWorkoutState.NLS_WORKOUT_PAUSED) && currentState.equals(NlsWorkoutState.NLS_WORKOUT_RUNNING)) {
                notifyAssetManager("com.quamelia.jrny.console_sdk.UNPAUSE_WORKOUT");
            }

            prevWorkoutState = currentState;
        }

        switch (currentState) {
            case NLS_WORKOUT_RUNNING:
                // Elapsed time and stream data go out on every tick, about 20 times a second,
                // whether running or paused.
                workoutHelper.updateWorkoutElapsedTime(workoutTimeManager.getTotalTimeSeconds());
                notifyStreamDataAvailable();
                // Uses active time from the time manager: with lastUpdateActiveSeconds at 4, the
                // step runs once active time reaches 5, then waits for 6.
                if (isOneSecondElapsed()) {
                    processOneSecondElapsed();
                    notifyEngineDataAvailable();
                }
                break;

            case NLS_WORKOUT_PAUSED:
                workoutHelper.updateWorkoutElapsedTime(workoutTimeManager.getTotalTimeSeconds());
                notifyStreamDataAvailable();
                break;

            case NLS_WORKOUT_STOPPED:
                // On the next tick the state-change check reports COMPLETE, then the COMPLETE
                // branch runs.
                setWorkoutState(NlsWorkoutState.NLS_WORKOUT_COMPLETE);
                break;

            case NLS_WORKOUT_COMPLETE:
            case NLS_WORKOUT_COMPLETE_WITH_ERROR:
                notifyAssetManager("com.quamelia.jrny.console_sdk.STOP_WORKOUT");
                notifyAssetManagerWithWorkoutData();
                notifyWorkoutDataAvailable();
                // Disposing the thread is what lets startWorkout's isDisposed check pass for the
                // next workout.
                engineThread.dispose();
                break;
        }
    }

    public NlsWorkoutState getWorkoutState() {
        return workoutState;
    }

    protected void setWorkoutState(NlsWorkoutState newStats) {
        workoutState = newStats;
    }

    private boolean isOneSecondElapsed() {
        return (workoutTimeManager.getActiveTimeSeconds() - lastUpdateActiveSeconds) >= 1;
    }

    private void processOneSecondElapsed() {
        int activeSeconds = workoutTimeManager.getActiveTimeSeconds();
        // Storing the count rather than adding one means a jump from 4 to 6 runs the step once,
        // not twice.
        lastUpdateActiveSeconds = activeSeconds;
        lastRunningTimeMillis = System.currentTimeMillis();
        workoutHelper.onTick(activeSeconds);
    }

    public List<BXTreadProgramConfig> getPrograms() {
        // Fixed-size list of the ten built-in programs, rebuilt from each config's get() on every
        // call.
        return Arrays.asList(
                ProgramConfigManual.get(),
                ProgramConfig16Minute.get(),
                ProgramConfig5K.get(),
                ProgramConfigCalBurn.get(),
                ProgramConfig8Minute.get(),
                ProgramConfigStairs.get(),
                ProgramConfigFatBurn.get(),
                ProgramConfigStrength.get(),
                ProgramConfigEndurance.get(),
                ProgramConfigHeartHealth.get()
        );
    }

    private SbcTreadWorkoutHelperListener createListener() {
        return new SbcTreadWorkoutHelperListener() {

            @Override
            public void notifyWorkoutStop() {
                // Lets the helper end the workout through the overridable stopWorkout.
                stopWorkout();
            }

            @Override
            public void changeIncline(int incline) {
                notifyInclineChanged(incline);
            }
        };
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

    private void notifyProgramConfigChanged(BXTreadProgramConfig currentProgramConfig) {
        engineCallback.onProgramConfigChanged(currentProgramConfig);
    }

    protected void notifySpeedChanged(float newSpeed) {
        engineCallback.onSpeedChanged(newSpeed);
    }

    protected void notifyInclineChanged(int incline) {
        engineCallback.onInclineChanged(incline);
    }
}
