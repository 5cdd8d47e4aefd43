/*
 * Drives a legacy console over a BLE PIC link, turning its stream notifications and data records
 * into workout state changes, stream callbacks and completed-workout records. Each stream passes
 * through onStreamNotification, where handleWorkoutStates maps the console phase to an
 * NlsWorkoutState and reports changes, while a running snapshot of distance, averages and maxima
 * is built. When a workout ends, notifyWorkoutCompleted either requests the saved record after a
 * delay or reports an empty workout. onDataRecordAvailable checks that saved record against the
 * captured time and calories. setStreamingEnabled(true) resets the snapshot, averages and timing,
 * and a connection dropped mid-workout delivers that snapshot instead.
 */
package com.quamelia.einstein.Console.Legacy.T216T116;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quamelia.einstein.Comm.BLE.PIC;
import com.quamelia.einstein.Comm.BLE.Request;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgFwUpdate;
import com.quamelia.einstein.Console.Base.WorkoutStateReporter;
import com.quamelia.einstein.Console.Legacy.Constants.CardioPhase;
import com.quamelia.einstein.Console.Legacy.T216T116.DataTypes.T216T116StreamData;
import com.quamelia.einstein.Console.Legacy.T216T116.DataTypes.T216T116UserData;
import com.quamelia.einstein.Console.Legacy.T216T116.DataTypes.T216T116WorkoutData;
import com.quamelia.einstein.Console.Legacy.Util.LegacyPauseCalculator;
import com.quamelia.einstein.MIP2.Callbacks.FirmwareUpdateCallback;
import com.quamelia.einstein.MIP2.Callbacks.UserDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutStateChangeCallback;
import com.quamelia.einstein.MIP2.Constants.BleConnectionState;
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsStreamFlags;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.MIP2.MIPPicBleConsole;
import com.quamelia.einstein.Util.Average;

public class T216T116 extends MIPPicBleConsole<T216T116StreamData, EngineData, T216T116WorkoutData> {

    /**
     * Static, so this timing pair is shared by every instance; previousTime is the wall-clock time
     * of the last stream and currentTime the milliseconds since it.
     */
    private static long previousTime;
    private static long currentTime;
    /**
     * Milliseconds in one hour, used to turn a per-hour speed into distance per elapsed
     * millisecond.
     */
    private static final float MILLIS_CONVERSION = 3600000;
    /**
     * Retry limit for re-requesting a workout record that does not match the finished workout.
     */
    private static final int CANT_GET_RECORD_ERROR = 20;
    private UserDataCallback mUserDataCallback;
    private final WorkoutStateReporter stateReporter = new WorkoutStateReporter();
    /**
     * Stays -1 until the first stream supplies the console's user index.
     */
    private int userIndex = -1;
    private CardioPhase currentState = CardioPhase.IDLE;
    /**
     * Counts mismatched workout records since notifyWorkoutCompleted started waiting.
     */
    private int getWorkoutCount;
    /**
     * Calories and active time captured by checkWorkoutDuration once a workout passes 60; a
     * fetched record is accepted only if it matches both.
     */
    private double currentCalorieCount;
    private double currentElapsedTime;
    /**
     * True from the moment notifyWorkoutCompleted schedules a record request until a matching
     * record or the give-up; while false, records go to workoutRecordCallback.
     */
    private boolean waitingForWorkoutRecord = false;
    /**
     * Set by setStreamingEnabled(true) so the first stream can pick up a workout already in
     * progress.
     */
    private boolean waitingForFirstStream = false;
    private boolean willRecordBeSaved = false;
    private NlsWorkoutState mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
    private NlsWorkoutState mPreviousWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
    private final LegacyPauseCalculator mPauseCalculator = new LegacyPauseCalculator();
    /**
     * Running summary built from streams, delivered if the connection drops mid-workout.
     */
    private T216T116WorkoutData mWorkoutDataCompleteWithError = new T216T116WorkoutData();
    private Average<Double> mAverageSpeed = new Average<>(0.0);
    private Average<Integer> mAverageHeartRate = new Average<>(0);
    private Average<Double> mAverageBurnRate = new Average<>(0.0);
    private Average<Integer> mAverageIncline = new Average<>(0);


    public T216T116(Context context) {
        super(context);
        stateReporter.reset();
    }

    @Override
    protected void handleInternalMsg(Context context, Intent intent) {
        String action = intent.getAction();

        // Only connection changes are handled; any other action is ignored.
        switch (action) {
            case "com.quamelia.einstein.MIP2_CONNECTION_CHANGE":
                BleConnectionState connectionState = (BleConnectionState) intent.getSerializableExtra("com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA");

                // dropped connection..
                if ((connectionState == BleConnectionState.NLS_DISCONNECTED) ||
                        (connectionState == BleConnectionState.NLS_BLUETOOTH_OFF) ||
                        (connectionState == BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION) ||
                        (connectionState == BleConnectionState.NLS_UNEXPECTED_DISCONNECT)) {
                    // Only a running or paused workout is closed out, and only when a completion
                    // callback exists; setting the state to stopped keeps a second disconnect
                    // event from delivering it again.
                    if ((mCurrentWorkoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED ||
                            mCurrentWorkoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING) &&
                                    workoutCompleteCallback != null) {
                        workoutCompleteCallback.onWorkoutComplete(new T216T116WorkoutData(mWorkoutDataCompleteWithError));
                        mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
                        stateReporter.onNewState(NlsWorkoutState.NLS_WORKOUT_COMPLETE_WITH_ERROR);

                        if (mErrorCallback != null) {
                            mErrorCallback.onError(NlsErrorCondition.NLS_DROPPED_BLE_CONNECTION, connectionState.name());
                        }
                    }
                }

                break;
        }
    }

    @Override
    protected void onDataRecordAvailable(PIC.DataRecord dr) {

        switch (dr.commandCode) {
            case OBTAIN_USER_DATA:
                if(mUserDataCallback != null) {
                    mUserDataCallback.onUserDataAvailable(new T216T116UserData(dr));
                }
                break;
            case OBTAIN_WORKOUT_DATA:
                T216T116WorkoutData workoutData = new T216T116WorkoutData(dr);

                if(waitingForWorkoutRecord) {
                    // Deliver the record only once it matches the time and calories of the
                    // workout that just ended; otherwise ask for it again, up to a limit.
                    if (currentElapsedTime == workoutData.elapsedTimeInSeconds && currentCalorieCount == workoutData.calories) {
                        if(workoutCompleteCallback != null) {
                            waitingForWorkoutRecord = false;
                            workoutCompleteCallback.onWorkoutComplete(workoutData);
                        }
                    }
                    else {
                        // The counter is compared before it is incremented, so with a limit of 20
                        // the record is re-requested 21 times and the 22nd mismatch gives up with
                        // an empty record.
                        if(getWorkoutCount++ > CANT_GET_RECORD_ERROR) {
                            Log.e(TAG, "UNABLE TO GET WORKOUT RECORD!");
                            getWorkoutCount = 0;
                            waitingForWorkoutRecord = false;

                            if(workoutCompleteCallback != null) {
                                workoutCompleteCallback.onWorkoutComplete(new T216T116WorkoutData());
                            }
                        }
                        else {
                            // Re-requests the newest record (index 0) for the user named in the
                            // received record.
                            getWorkoutRecord(workoutData.userIndex, 0);
                        }
                    }
                }
                else if(workoutRecordCallback != null) {
                    workoutRecordCallback.onWorkoutRecordAvailable(workoutData);
                }
                break;
        }
    }

    @Override
    protected void onStreamNotification(PIC.StreamData data) {

        T216T116StreamData streamData = new T216T116StreamData(data);

        // On the first stream after enabling, a console already in an active, paused or countdown
        // phase has a workout in progress, so its latest record is requested.
        if(waitingForFirstStream) {
            waitingForFirstStream = false;
            currentState = streamData.phase;
            switch(streamData.phase) {
                case WORKOUT_ACTIVE:
                case PAUSED:
                case COUNTDOWN_RAMP_WARMUP:
                    getWorkoutRecord(streamData.userIndex, 0);
                    break;
            }
        }

        // Stored before state handling because notifyWorkoutCompleted reads it to request the
        // user's record.
        userIndex = streamData.userIndex;
        // Runs before the stream callback, so listeners see the paused flag as set or cleared by
        // the pause calculator.
        handleWorkoutStates(streamData);

        if (streamDataCallback != null) {
            streamDataCallback.onStreamDataAvailable(streamData);
        }

        // Refreshed on every stream; recordId and deltaTime are always zero because this summary
        // never comes from the console's storage.
        mWorkoutDataCompleteWithError.programId = streamData.programId;
        mWorkoutDataCompleteWithError.userIndex = streamData.userIndex;
        mWorkoutDataCompleteWithError.recordId = 0;
        mWorkoutDataCompleteWithError.deltaTime = 0;
        mWorkoutDataCompleteWithError.elapsedTimeInSeconds = (int) streamData.activeTime;
        mWorkoutDataCompleteWithError.calories = (int) streamData.calories;

        // Zero readings are skipped so they do not pull the averages down; the heart-rate sample
        // count serves as the measurement time.
        if (streamData.heartRate > 0) {
            mWorkoutDataCompleteWithError.avgHeartRate = mAverageHeartRate.addSample(streamData.heartRate).getAverage();
            mWorkoutDataCompleteWithError.avgHeartRateMeasurementTime = mAverageHeartRate.getSampleCount();
        }

        if (mWorkoutDataCompleteWithError.maxHeartRate < streamData.heartRate) {
            mWorkoutDataCompleteWithError.maxHeartRate = streamData.heartRate;
        }

        // Interval since the previous stream in milliseconds; the first stream after enabling
        // measures from when setStreamingEnabled(true) ran.
        currentTime = System.currentTimeMillis() - previousTime;
        previousTime = System.currentTimeMillis();

        // Speed, distance and avg speed...
        double distanceTravelled = (streamData.speed / MILLIS_CONVERSION) * currentTime;
        // Each stream adds speed × interval ÷ one hour to distanceMiles: at 6.0 with a 1000 ms
        // gap, 6.0 / 3600000 × 1000 ≈ 0.00167; km is recomputed from the whole mile total each
        // time.
        mWorkoutDataCompleteWithError.distanceMiles += distanceTravelled;
        mWorkoutDataCompleteWithError.distanceKm = mWorkoutDataCompleteWithError.distanceMiles * 1.60934;

        if (mWorkoutDataCompleteWithError.maxBurnRate < streamData.burnRate) {
            mWorkoutDataCompleteWithError.maxBurnRate = streamData.burnRate;
        }

        if (streamData.burnRate > 0) {
            mWorkoutDataCompleteWithError.avgBurnRate = mAverageBurnRate.addSample(streamData.burnRate).getAverage();
        }

        if (streamData.speed > 0) {
            mWorkoutDataCompleteWithError.avgSpeed = mAverageSpeed.addSample(streamData.speed).getAverage();
        }

        if (streamData.incline > 0) {
            // The incline average is rounded to a whole percent, e.g. 2.5 becomes 3.
            mWorkoutDataCompleteWithError.avgInclinePercent = (int) Math.round(mAverageIncline.addSample(streamData.incline).getAverage().doubleValue());
        }
    }

    @Override
    public void setStreamingEnabled(boolean enabled) {
        // Enabling starts a fresh summary by resetting timing, snapshot and averages and flagging
        // the first stream; disabling marks the workout stopped so a later disconnect does not
        // report an errored completion.
        if (enabled) {
            currentTime = System.currentTimeMillis();
            previousTime = System.currentTimeMillis();

            mWorkoutDataCompleteWithError = new T216T116WorkoutData();
            waitingForFirstStream = true;
            mAverageSpeed = new Average<>(0.0);
            mAverageHeartRate = new Average<>(0);
            mAverageBurnRate = new Average<>(0.0);
            mAverageIncline = new Average<>(0);
        } else {
            mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
        }

        super.setStreamingEnabled(enabled);
    }

    @Override
    public void setWorkoutStateChangeCallback(WorkoutStateChangeCallback callback) {
        stateReporter.setCallback(callback);
    }

    @Override
    public void setUserDataAvailableCallback(UserDataCallback callback) {
        mUserDataCallback = callback;
    }

    public void handleFirmwareUpdateMsg(UcbMsgFwUpdate firmwareMsg) {

    }

    public void setFirmwareUpdateCallback(FirmwareUpdateCallback callback) {

    }

    @Override
    public void getUserData(int userIndex) {
        // The index is narrowed to a byte, so values above 127 wrap.
        super.sendMessage(Request.assemble(PIC.COMMAND_CODE.OBTAIN_USER_DATA,
                new PIC.CommandParameter(PIC.DATA_TYPE.USER_INDEX, (byte) userIndex)));
    }

    @Override
    public void getWorkoutRecord(int userIndex, int workoutRecord) {
        // Only user indexes 1 to 4 are sent; anything else is logged and no request goes out. The
        // record index is narrowed to a short.
        if (userIndex >= 1 && userIndex <= 4) {
            super.sendMessage(Request.assemble(PIC.COMMAND_CODE.OBTAIN_WORKOUT_DATA,
                    new PIC.CommandParameter(PIC.DATA_TYPE.USER_INDEX, (byte) userIndex),
                    new PIC.CommandParameter(PIC.DATA_TYPE.WORKOUT_RECORD_INDEX, (short) workoutRecord)));
        } else {
            Log.e(TAG, "User index out of bounds! 0 - 3.");
        }
    }

    /**
     * Saves the previous mapped state before overwriting it, which the change check in
     * handleWorkoutStates and isSafetyKeyRemoved rely on.
     */
    private void setCurrentWorkoutState(CardioPhase phase) {
        this.currentState = phase;
        mPreviousWorkoutState = mCurrentWorkoutState;

        switch (phase) {
            case WORKOUT_ACTIVE:
                mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING;
                break;
            case PAUSED:
            case COUNTDOWN_RAMP_WARMUP:
                mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_PAUSED;
                break;
            case WORKOUT_COMPLETE:
                mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_COMPLETE;
                break;
            default:
                mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
                break;
        }
    }

    private void handleWorkoutStates(T216T116StreamData streamData) {
        CardioPhase phase = streamData.phase;

        // The pause calculator can override the console phase to PAUSED and sets or clears the
        // engine-paused flag on the stream to match.
        if (mPauseCalculator.isPaused(streamData)) {
            phase = CardioPhase.PAUSED;
            streamData.addFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
        } else {
            streamData.clearFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
        }

        // A countdown begins a new workout, so the reporter is reset before any state is reported.
        if(phase == CardioPhase.COUNTDOWN_RAMP_WARMUP) {
            stateReporter.reset();
        }

        switch (phase) {
            case WORKOUT_ACTIVE:
            case PAUSED:
            case COUNTDOWN_RAMP_WARMUP:
                // The duration check reads the console's own phase, not the overridden one.
                checkWorkoutDuration(streamData);
                break;
        }

        // Must run before isSafetyKeyRemoved, which needs mPreviousWorkoutState to hold the state
        // from the prior stream.
        setCurrentWorkoutState(phase);

        // Dropping to IDLE from running or paused ends the workout; the early return means
        // COMPLETE is reported here instead of STOPPED from the switch below.
        if (isSafetyKeyRemoved(phase)) {
            // The stream phase is IDLE here, so this decides from the time captured on earlier
            // streams.
            checkWorkoutDuration(streamData);
            notifyWorkoutCompleted();
            stateReporter.onNewState(NlsWorkoutState.NLS_WORKOUT_COMPLETE);
            return;
        }

        // Reports only when the mapped state changed, so a run of WORKOUT_COMPLETE streams calls
        // notifyWorkoutCompleted once.
        if(mCurrentWorkoutState != mPreviousWorkoutState) {
            NlsWorkoutState mWorkoutState;

            switch(phase) {
                case WORKOUT_ACTIVE:
                    mWorkoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING;
                    break;

                case PAUSED:
                case COUNTDOWN_RAMP_WARMUP:
                    mWorkoutState = NlsWorkoutState.NLS_WORKOUT_PAUSED;
                    break;

                case WORKOUT_COMPLETE:
                    mWorkoutState = NlsWorkoutState.NLS_WORKOUT_COMPLETE;
                    notifyWorkoutCompleted();
                    break;

                default:
                    mWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
                    break;
            }

            stateReporter.onNewState(mWorkoutState);
        }
    }

    // Fetches the saved record after a delay, or reports an empty workout when none was saved.
    private void notifyWorkoutCompleted() {
        int id = userIndex;
        if(id > 0 && id < 5 && willRecordBeSaved) {
            // The lambda reads the userIndex field when it runs 1500 ms later, not the id checked
            // here; the waiting flag is set at once, before the request goes out.
            new Handler(Looper.getMainLooper()).postDelayed(() -> getWorkoutRecord(userIndex, 0), 1500);
            waitingForWorkoutRecord = true;
            getWorkoutCount = 0;
        }
        else {
            // Without a saved record the workout ends as STOPPED with an empty record.
            stateReporter.onNewState(NlsWorkoutState.NLS_WORKOUT_STOPPED);
            if(workoutCompleteCallback != null) {
                workoutCompleteCallback.onWorkoutComplete(new T216T116WorkoutData());
            }
        }
    }


    private boolean isSafetyKeyRemoved(CardioPhase phase) {
        // True when the console falls to IDLE from running or paused without passing through
        // WORKOUT_COMPLETE.
        return (phase == CardioPhase.IDLE) &&
                (mPreviousWorkoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING || mPreviousWorkoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED);
    }

    private void checkWorkoutDuration(T216T116StreamData streamData) {
        // Idle: decide from the last recorded elapsed time..
        if (streamData.phase == CardioPhase.IDLE) {
            // currentElapsedTime still holds the last captured value, so a workout that passed 60
            // before stopping is still fetched.
            willRecordBeSaved = currentElapsedTime > 60;
        // We're in a legit workout state...
        } else {
            // At activeTime 61 the calories and time are captured and a record is expected; at 60
            // or below both are zeroed, so a short workout reports an empty record.
            if (streamData.activeTime > 60) {

                currentCalorieCount = streamData.calories;
                currentElapsedTime = streamData.activeTime;

                willRecordBeSaved = true;
            } else {
                currentCalorieCount = 0;
                currentElapsedTime = 0;

                willRecordBeSaved = false;
            }
        }
    }

    @Override
    public NlsProductID getProductId() {
        return null;
    }
}
