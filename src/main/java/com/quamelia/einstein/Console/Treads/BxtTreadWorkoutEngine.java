/*
 * Treadmill engine that adds speed, incline, frame-emulation and auto-adjust control on top of the
 * base state machine. Pausing first sends speed zero, resuming first sends the helper's pre-pause
 * speed, raised to 1 if below 0.5, and setSpeed during a pause resumes with the chosen speed.
 * Stopping also turns frame emulation off and adds the workout's elapsed seconds to a running
 * total kept in a text file under the console SDK directory.
 */
package com.quamelia.einstein.Console.Treads;

import android.content.Context;
import android.util.Log;

import com.quamelia.einstein.Console.Treads.interfaces.BxtTreadEngineCallback;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.Util.NlsFileWriter;
import com.quamelia.einstein.Util.Util;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Scanner;

public class BxtTreadWorkoutEngine extends BaseSbcTreadWorkoutEngine {
    private final String TAG = this.getClass().getSimpleName();

    public BxtTreadWorkoutEngine(Context context, NlsProductID productID, BxtTreadEngineCallback workoutEngineCallback) {
        super(context, productID, workoutEngineCallback);
    }

    public synchronized void setIncline(int incline) {
        // Incline changes are ignored while no engine thread is active.
        if (!engineThread.isActive()) {
            return;
        }

        workoutHelper.updateLegacyWorkoutOffsets(incline);
    }

    /**
     * Stops a running or paused workout, disables frame emulation and saves the total run time.
     */
    public synchronized boolean stopWorkout() {
        // Repeats the base checks instead of calling super; nothing changes and false is returned
        // unless the workout is running or paused.
        if (getWorkoutState() == NlsWorkoutState.NLS_WORKOUT_RUNNING ||
                getWorkoutState() == NlsWorkoutState.NLS_WORKOUT_PAUSED) {
            autoStopTimeoutEvent.release();
            setWorkoutState(NlsWorkoutState.NLS_WORKOUT_STOPPED);
            workoutHelper.onStop();
            setFrameEmulation(false);
            // Runs after helper.onStop, so the elapsed seconds it adds are read from the helper's
            // final workout data.
            saveTotalRunInHours();
            return true;
        }

        return false;
    }


    /**
     * Resumes a paused workout and sends the desired speed, at least 0.5.
     *
     * @param desiredSpeed the speed the user has selected.
     */
    public synchronized void setSpeed(float desiredSpeed) {


        // Outside a pause this override sends nothing. During a pause resumeWorkout first sends
        // the pre-pause speed, then the chosen speed follows, raised to 0.5 if lower: 0.2 becomes
        // 0.5 and 3.0 stays 3.0.
        if (getWorkoutState() == NlsWorkoutState.NLS_WORKOUT_PAUSED) {
            resumeWorkout();
            notifySpeedChanged(desiredSpeed < 0.5 ? 0.5f : desiredSpeed);
        }
    }

    public synchronized void resumeWorkout() {
        if (getWorkoutState() == NlsWorkoutState.NLS_WORKOUT_PAUSED) {
            float speed = workoutHelper.prePauseTargetSpeed;
            // A saved speed below 0.5 resumes at 1: 0.3 becomes 1.0 and 2.5 stays 2.5. The value
            // is written back so the helper keeps it.
            if (speed < 0.5f) {
                speed = 1f;
            }

            workoutHelper.prePauseTargetSpeed = speed;
            notifySpeedChanged(speed);
        }

        // Called in every state; the base method does nothing unless the workout is paused.
        super.resumeWorkout();
    }

    public synchronized void pauseWorkout() {

        if (getWorkoutState() == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            // Speed zero is sent before the base pause changes the state.
            notifySpeedChanged(0);
        }

        super.pauseWorkout();
    }

    private void saveTotalRunInHours() {
        int totalRunSeconds = 0;
        try {
            // If the file is absent or cannot be found, the total starts from zero.
            File file = new File(SDCARD_EVRITIX_CONSOLE_SDK_PATH + "totalRunSeconds.txt");
            if (file.exists()) {
                Scanner scanner = new Scanner(file);
                while (scanner.hasNextLine()) {
                    // Each line replaces the total, so only the last line counts, and a
                    // non-numeric line gives 0.
                    totalRunSeconds = getRunHours(scanner.nextLine());
                    Log.e(TAG, "total run hours: " + totalRunSeconds);
                }
                scanner.close();
            }

        } catch (FileNotFoundException e) {
            Log.w(TAG, "file not found");
            e.printStackTrace();
        }

        NlsFileWriter fileWriter = new NlsFileWriter(SDCARD_EVRITIX_CONSOLE_SDK_PATH, "totalRunSeconds.txt", false);
        // The value stays in seconds despite the method name: with 3600 stored and a 1200-second
        // workout, 4800 is written.
        fileWriter.write(String.format("%d", totalRunSeconds + workoutHelper.getActualWorkoutData().elapsedTimeInSeconds));
        fileWriter.close();
    }

    private int getRunHours(String line) {
        if (Util.isNumeric(line)) {
            return Integer.parseInt(line);
        }
        return 0;
    }

    public void setFrameEmulation(boolean enable) {
        workoutHelper.setFrameEmulation(enable);
    }

    public void updateFrameTime(double timeOnFrame) {
        workoutHelper.updateFrameTime(timeOnFrame);
    }

    public void enableEtwAutoAdjustment(boolean enable) {
        workoutHelper.changeAutoAdjustState(enable);

        // The setting is stored in every state but applied to the helper only while the engine
        // thread is active.
        if (engineThread.isActive()) {
            workoutHelper.enableAutoAdjustment();
        }
    }

    public boolean isEtwAutoAdjustmentEnabled() {
        return workoutHelper.isEtwAutoAdjustmentEnabled();
    }
}
