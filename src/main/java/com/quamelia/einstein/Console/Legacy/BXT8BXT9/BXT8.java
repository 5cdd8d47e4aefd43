/*
 * Turns a cardio console's BLE stream notifications into workout state changes, a running workout
 * summary and a fetch of the console's stored workout record when a workout ends. Each stream
 * passes through onStreamNotification to handleWorkoutStates, which maps the phase to an
 * NlsWorkoutState, snapshots active time and, on completion, calls notifyWorkoutCompleted. That
 * method schedules getWorkoutRecord, and the reply reaches onDataRecordAvailable, which hands it
 * to the completion callback. setStreamingEnabled(true) starts a session by resetting the time
 * base, the summary and the averages. If the connection drops while a workout is running or
 * paused, the stream-built summary is delivered instead.
 */
package com.quamelia.einstein.Console.Legacy.BXT8BXT9;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quamelia.einstein.Comm.BLE.PIC;
import com.quamelia.einstein.Comm.BLE.Request;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgFwUpdate;
import com.quamelia.einstein.Console.Base.WorkoutStateReporter;
import com.quamelia.einstein.Console.Legacy.BXT8BXT9.DataTypes.BXT8BXT9StreamData;
import com.quamelia.einstein.Console.Legacy.BXT8BXT9.DataTypes.BXT8BXT9UserData;
import com.quamelia.einstein.Console.Legacy.BXT8BXT9.DataTypes.BXT8BXT9WorkoutData;
import com.quamelia.einstein.Console.Legacy.Constants.CardioPhase;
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

public class BXT8 extends MIPPicBleConsole<BXT8BXT9StreamData, EngineData, BXT8BXT9WorkoutData>
{
    /**
     * Active time in seconds, compared with activeTime. A workout is marked for saving only when
     * it goes strictly above this, so 61 counts and 60 does not.
     */
    private static final int MIN_WORKOUT_DURATION = 60;
    private static final double KM_PER_MILE = 1.60934;
    private static final int CANT_GET_RECORD_ERROR = 20;
    /**
     * Static, so all instances share it. It holds the time of the last stream notification and is
     * the base for the interval used in distance integration.
     */
    private static long previousTime;
    private static long currentTime;
    private final WorkoutStateReporter stateReporter = new WorkoutStateReporter();
    /**
     * Milliseconds per hour (3,600,000). Dividing a per-hour speed by it and multiplying by
     * elapsed milliseconds gives the distance covered in that interval.
     */
    final float MILLIS_CONVERSION = 1000 * 3600;
    UserDataCallback mUserDataCallback;
    int userIndex = -1;
    CardioPhase currentState = CardioPhase.IDLE;
    /**
     * Snapshot taken from the last in-workout stream whose activeTime was above the minimum, and
     * zeroed otherwise. Once the phase is IDLE, currentElapsedTime alone decides
     * willRecordBeSaved.
     */
    double currentCalorieCount, currentElapsedTime;
    /**
     * Set when a record fetch is scheduled after completion. While it is set, the next
     * OBTAIN_WORKOUT_DATA reply goes to workoutCompleteCallback instead of workoutRecordCallback.
     */
    boolean waitingForWorkoutRecord = false;
    /**
     * Set by setStreamingEnabled(true). The first stream after that clears it and, if a workout is
     * already under way, requests record 0.
     */
    boolean waitingForFirstStream = false;
    int getWorkoutCount;
    boolean willRecordBeSaved = false;
    /**
     * Both start as COMPLETE, so a first stream showing an active workout differs from the
     * previous state and gets reported.
     */
    NlsWorkoutState mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_COMPLETE;
    NlsWorkoutState mPreviousWorkoutState = NlsWorkoutState.NLS_WORKOUT_COMPLETE;
    LegacyPauseCalculator mPauseCalculator = new LegacyPauseCalculator();
    /**
     * Summary rebuilt from every stream. A new object built from it is delivered only when the
     * connection drops during a running or paused workout.
     */
    BXT8BXT9WorkoutData mWorkoutDataCompleteWithError = new BXT8BXT9WorkoutData();
    /**
     * Samples are added only when a reading is above zero, so idle readings do not drag the
     * averages down. They are reset when streaming starts and when a stream maps to STOPPED.
     */
    Average<Double> mAverageSpeed = new Average<>(0d);
    Average<Integer> mAverageHeartRate = new Average<>(0);
    Average<Double> mAverageBurnRate = new Average<>(0d);
    Average<Integer> mAverageIncline = new Average<>(0);
    double mMaxBurnRate = 0;

    public BXT8(Context context)
    {
        super(context);
        stateReporter.reset();
    }

    @Override
    public NlsProductID getProductId()
    {
        return null;
    }

    public void handleFirmwareUpdateMsg(final UcbMsgFwUpdate message)
    {
    }

    public void setFirmwareUpdateCallback(final FirmwareUpdateCallback callback)
    {
    }

    /**
     * Handles only connection-change intents. The other actions fall out of the switch with no
     * effect.
     */
    @Override
    protected void handleInternalMsg(Context context, Intent intent)
    {
        switch (intent.getAction())
        {
            case "com.quamelia.einstein.MIP2_CONNECTION_CHANGE":
            {
                BleConnectionState state = (BleConnectionState) intent.getSerializableExtra("com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA");

                // Any of these four states counts as a lost connection, but it only matters while
                // the workout is running or paused.
                if (state == BleConnectionState.NLS_DISCONNECTED
                    || state == BleConnectionState.NLS_BLUETOOTH_OFF
                    || state == BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION
                    || state == BleConnectionState.NLS_UNEXPECTED_DISCONNECT)
                {
                    if (mCurrentWorkoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED || mCurrentWorkoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING)
                    {
                        // The state change, the error report and the error callback all sit inside
                        // this check. Without a completion callback, a drop leaves the state
                        // unchanged.
                        if (workoutCompleteCallback != null)
                        {
                            workoutCompleteCallback.onWorkoutComplete(new BXT8BXT9WorkoutData(mWorkoutDataCompleteWithError));
                            mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;

                            // The reporter is told COMPLETE_WITH_ERROR, while mCurrentWorkoutState
                            // itself becomes STOPPED.
                            stateReporter.onNewState(NlsWorkoutState.NLS_WORKOUT_COMPLETE_WITH_ERROR);

                            if (mErrorCallback != null)
                                mErrorCallback.onError(NlsErrorCondition.NLS_DROPPED_BLE_CONNECTION, state.name());
                        }
                    }
                }
            }
            break;
        }
    }

    /**
     * Steps run in order: wrap, first-stream catch-up, userIndex update, state handling,
     * forwarding to listeners, then summary accumulation. State handling sets or clears the pause
     * flag before listeners see the stream.
     */
    @Override
    protected void onStreamNotification(PIC.StreamData streamData)
    {
        BXT8BXT9StreamData bxt8BXT9StreamData = new BXT8BXT9StreamData(streamData);

        if (waitingForFirstStream)
        {
            waitingForFirstStream = false;
            currentState = bxt8BXT9StreamData.phase;

            switch (bxt8BXT9StreamData.phase)
            {
                case WORKOUT_ACTIVE:
                case PAUSED:
                case COUNTDOWN_RAMP_WARMUP:
                    // Streaming began mid-workout, so the newest record (index 0) for this user is
                    // requested. It goes through the usual record path.
                    getWorkoutRecord(bxt8BXT9StreamData.userIndex, 0);
                    break;
            }
        }

        // Set before handleWorkoutStates because notifyWorkoutCompleted reads userIndex to pick
        // whose record to fetch.
        userIndex = bxt8BXT9StreamData.userIndex;
        handleWorkoutStates(bxt8BXT9StreamData);

        if (streamDataCallback != null)
            streamDataCallback.onStreamDataAvailable(bxt8BXT9StreamData);

        mWorkoutDataCompleteWithError.programId = bxt8BXT9StreamData.programId;
        mWorkoutDataCompleteWithError.userIndex = bxt8BXT9StreamData.userIndex;
        mWorkoutDataCompleteWithError.recordId = 0;
        mWorkoutDataCompleteWithError.deltaTime = 0;
        // Elapsed time and calories are overwritten with the stream's latest values, not summed.
        mWorkoutDataCompleteWithError.elapsedTimeInSeconds = (int) bxt8BXT9StreamData.activeTime;
        mWorkoutDataCompleteWithError.calories = (int) bxt8BXT9StreamData.calories;

        if (bxt8BXT9StreamData.heartRate > 0)
        {
            mWorkoutDataCompleteWithError.avgHeartRate = mAverageHeartRate.addSample(bxt8BXT9StreamData.heartRate).getAverage();
            // Holds the number of non-zero heart-rate samples, not a time span.
            mWorkoutDataCompleteWithError.avgHeartRateMeasurementTime = mAverageHeartRate.getSampleCount();
        }
        if (mWorkoutDataCompleteWithError.maxHeartRate < bxt8BXT9StreamData.heartRate)
            mWorkoutDataCompleteWithError.maxHeartRate = bxt8BXT9StreamData.heartRate;

        // currentTime becomes the interval in milliseconds since the previous stream. The first
        // interval is measured from setStreamingEnabled(true).
        currentTime = System.currentTimeMillis() - previousTime;
        previousTime = System.currentTimeMillis();

        // Example: speed 6.0 over a 500 ms interval adds 6.0 / 3,600,000 × 500 ≈ 0.000833 to
        // distanceMiles.
        double km = bxt8BXT9StreamData.speed / MILLIS_CONVERSION * currentTime;
        mWorkoutDataCompleteWithError.distanceMiles += km;
        // Recomputed from the running total each time, so a total of 1.0 gives 1.60934.
        mWorkoutDataCompleteWithError.distanceKm = mWorkoutDataCompleteWithError.distanceMiles * KM_PER_MILE;

        if (bxt8BXT9StreamData.burnRate > 0)
            mWorkoutDataCompleteWithError.avgBurnRate = mAverageBurnRate.addSample(bxt8BXT9StreamData.burnRate).getAverage();
        if (bxt8BXT9StreamData.speed > 0)
            mWorkoutDataCompleteWithError.avgSpeed = mAverageSpeed.addSample(bxt8BXT9StreamData.speed).getAverage();
        if (bxt8BXT9StreamData.incline > 0)
            mWorkoutDataCompleteWithError.avgInclinePercent = (int) Math.round(mAverageIncline.addSample(bxt8BXT9StreamData.incline).getAverage().doubleValue());
        // The maximum is kept in a field as well, because onDataRecordAvailable copies it onto the
        // console's record.
        if (bxt8BXT9StreamData.burnRate > mMaxBurnRate)
        {
            mWorkoutDataCompleteWithError.maxBurnRate = bxt8BXT9StreamData.burnRate;
            mMaxBurnRate = bxt8BXT9StreamData.burnRate;
        }
    }

    /**
     * User data goes to the user callback. Workout records get their averages and maximum burn
     * rate replaced by the stream-derived values.
     */
    @Override
    protected void onDataRecordAvailable(PIC.DataRecord record)
    {
        switch (record.commandCode)
        {
            case OBTAIN_USER_DATA:
                if (mUserDataCallback != null)
                {
                    BXT8BXT9UserData bxt8BXT9UserData = new BXT8BXT9UserData(record);
                    mUserDataCallback.onUserDataAvailable(bxt8BXT9UserData);
                }
                break;

            case OBTAIN_WORKOUT_DATA:
                BXT8BXT9WorkoutData workoutData = new BXT8BXT9WorkoutData(record);

                // Averages are replaced only when samples exist, so a session with no non-zero
                // readings keeps the record's own values. maxBurnRate is always replaced, even
                // when it is 0.
                if (mAverageBurnRate.getSampleCount() > 0)
                    workoutData.avgBurnRate = mAverageBurnRate.getAverage();
                if (mAverageHeartRate.getSampleCount() > 0)
                    workoutData.avgHeartRate = mAverageHeartRate.getAverage();
                workoutData.maxBurnRate = mMaxBurnRate;

                // The flag clears only when a completion callback exists. Otherwise it stays set,
                // and the record goes to neither callback.
                if (waitingForWorkoutRecord)
                {
                    if (workoutCompleteCallback != null)
                    {
                        waitingForWorkoutRecord = false;
                        workoutCompleteCallback.onWorkoutComplete(workoutData);
                    }
                }
                else if (workoutRecordCallback != null)
                    workoutRecordCallback.onWorkoutRecordAvailable(workoutData);
                break;
        }
    }

    /**
     * Enabling starts a fresh session: time base, summary, averages and maximum are reset and the
     * first stream is awaited. Disabling marks the state STOPPED without telling the reporter.
     * Both paths then call the base class.
     */
    @Override
    public void setStreamingEnabled(boolean status)
    {
        if (status)
        {
            currentTime = System.currentTimeMillis();
            previousTime = System.currentTimeMillis();
            mWorkoutDataCompleteWithError = new BXT8BXT9WorkoutData();
            waitingForFirstStream = true;
            mAverageSpeed = new Average<>(0d);
            mAverageHeartRate = new Average<>(0);
            mAverageBurnRate = new Average<>(0d);
            mAverageIncline = new Average<>(0);
            mMaxBurnRate = 0;
        }
        else
        {
            // set workout state to stopped when disable streaming
            mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
        }

        super.setStreamingEnabled(status);
    }

    @Override
    public void setWorkoutStateChangeCallback(WorkoutStateChangeCallback callback)
    {
        stateReporter.setCallback(callback);
    }

    @Override
    public void setUserDataAvailableCallback(UserDataCallback callback)
    {
        mUserDataCallback = callback;
    }

    @Override
    public void getUserData(int userIndex)
    {
        // No range check here. The index is cast to byte, keeping only its low 8 bits.
        PIC.CommandParameter userIndexParam = new PIC.CommandParameter(PIC.DATA_TYPE.USER_INDEX, (byte) userIndex);

        super.sendMessage(Request.assemble(PIC.COMMAND_CODE.OBTAIN_USER_DATA, userIndexParam));
    }

    @Override
    public void getWorkoutRecord(int userIndex, int recordIndex)
    {
        // Only user indexes 1 to 4 are sent. Anything else is logged and dropped with no request
        // made.
        if ((userIndex < 1) || (userIndex > 4))
        {
            Log.e(TAG, "User index out of bounds! 0 - 3.");
            return;
        }

        PIC.CommandParameter userIndexParam = new PIC.CommandParameter(PIC.DATA_TYPE.USER_INDEX, (byte) userIndex);
        PIC.CommandParameter indexParam = new PIC.CommandParameter(PIC.DATA_TYPE.WORKOUT_RECORD_INDEX, (short) recordIndex);

        super.sendMessage(Request.assemble(PIC.COMMAND_CODE.OBTAIN_WORKOUT_DATA, userIndexParam, indexParam));
    }

    /**
     * mPreviousWorkoutState is overwritten on every call, even when the phase is unchanged. That
     * lets handleWorkoutStates spot a change between two consecutive streams.
     */
    private void setCurrentWorkoutState(CardioPhase state)
    {
        currentState = state;
        mPreviousWorkoutState = mCurrentWorkoutState;

        switch (state)
        {
            case WORKOUT_ACTIVE:
                mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING;
                break;

            case COUNTDOWN_RAMP_WARMUP:
            case PAUSED:
                mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_PAUSED;
                break;

            case WORKOUT_COMPLETE:
            case DATA_SAVE:
                mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_COMPLETE;
                break;

            default:
                mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
                break;
        }
    }

    /**
     * The pause calculator can override the console's phase with PAUSED and mark the stream with
     * the engine-paused flag. A COUNTDOWN_RAMP_WARMUP phase resets the reporter. In-workout phases
     * snapshot active time before the state is updated.
     */
    private void handleWorkoutStates(BXT8BXT9StreamData bxt8BXT9StreamData)
    {
        // todo: should we look for virtual console pauses, too
        // note: assuming that WORKOUT_ACTIVE' also means NLS_WORKOUT_RUNNING
        CardioPhase workoutState = bxt8BXT9StreamData.phase;

        boolean cardioPaused = mPauseCalculator.isPaused(bxt8BXT9StreamData);
        if (cardioPaused)
        {
            workoutState = CardioPhase.PAUSED;
            bxt8BXT9StreamData.addFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
        }
        else
        {
            bxt8BXT9StreamData.clearFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
        }

        if (workoutState == CardioPhase.COUNTDOWN_RAMP_WARMUP)
            stateReporter.reset();

        switch (workoutState)
        {
            case WORKOUT_ACTIVE:
            case PAUSED:
            case COUNTDOWN_RAMP_WARMUP:
                // checkWorkoutDuration reads the stream's own phase, not workoutState, so a PAUSED
                // override does not change which branch it takes.
                checkWorkoutDuration(bxt8BXT9StreamData);
                break;
        }

        setCurrentWorkoutState(workoutState);

        // IDLE right after RUNNING ends the workout, using the last snapshot. For example, a
        // snapshot of 125 s triggers a record fetch, while 0 s reports STOPPED and then, on the
        // next line, COMPLETE. Averages are not reset on this path, so the record reply still gets
        // them.
        if (workoutState == CardioPhase.IDLE && mPreviousWorkoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING)
        {
            checkWorkoutDuration(bxt8BXT9StreamData);
            notifyWorkoutCompleted();
            stateReporter.onNewState(NlsWorkoutState.NLS_WORKOUT_COMPLETE);
        }

        else if (mCurrentWorkoutState != mPreviousWorkoutState)
        {
            NlsWorkoutState newState;

            switch (workoutState)
            {
                case WORKOUT_ACTIVE:
                    newState = NlsWorkoutState.NLS_WORKOUT_RUNNING;
                    break;

                case COUNTDOWN_RAMP_WARMUP:
                case PAUSED:
                    newState = NlsWorkoutState.NLS_WORKOUT_PAUSED;
                    break;

                case WORKOUT_COMPLETE:
                    // Fall through
                case DATA_SAVE:
                    newState = NlsWorkoutState.NLS_WORKOUT_COMPLETE;
                    notifyWorkoutCompleted();
                    break;

                default:
                    newState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
                    mAverageSpeed = new Average<>(0d);
                    mAverageHeartRate = new Average<>(0);
                    mAverageBurnRate = new Average<>(0d);
                    mAverageIncline = new Average<>(0);
                    mMaxBurnRate = 0;

                    break;
            }

            stateReporter.onNewState(newState);
        }
    }

    /**
     * In-workout phases record the snapshot; an IDLE phase decides from it. Example: activeTime 61
     * stores 61 and sets the flag; activeTime 45 stores 0 and clears it.
     */
    private void checkWorkoutDuration(BXT8BXT9StreamData bxt8BXT9StreamData)
    {
        if (bxt8BXT9StreamData.phase == CardioPhase.IDLE)
        {
            willRecordBeSaved = currentElapsedTime <= MIN_WORKOUT_DURATION ? false : true;
        }
        else
        {
            if (bxt8BXT9StreamData.activeTime > MIN_WORKOUT_DURATION)
            {
                currentCalorieCount = bxt8BXT9StreamData.calories;
                currentElapsedTime = bxt8BXT9StreamData.activeTime;

                willRecordBeSaved = true;
            }
            else
            {
                currentCalorieCount = 0;
                currentElapsedTime = 0;

                willRecordBeSaved = false;
            }
        }
    }

    private void notifyWorkoutCompleted()
    {
        // A saved workout with user 1 to 4 gets its record 0 fetched 1500 ms later on the main
        // looper. The waiting flag is set straight away, before that fetch runs, so the reply is
        // routed to completion. Any other case reports STOPPED and passes an empty
        // BXT8BXT9WorkoutData to the completion callback.
        if (userIndex > 0 && userIndex < 5 && willRecordBeSaved)
        {
            Handler mHandler = new Handler(Looper.getMainLooper());
            mHandler.postDelayed(() -> getWorkoutRecord(userIndex, 0), 1500);
            waitingForWorkoutRecord = true;
            getWorkoutCount = 0;
        }
        else
        {
            stateReporter.onNewState(NlsWorkoutState.NLS_WORKOUT_STOPPED);

            if (workoutCompleteCallback != null)
                workoutCompleteCallback.onWorkoutComplete(new BXT8BXT9WorkoutData());
        }
    }

    private boolean isWorkoutSaved()
    {
        return true;
    }
}
