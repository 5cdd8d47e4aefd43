/*
 * Turns an MY18 treadmill console's BLE streams and data records into workout-state reports,
 * workout-complete reports and e-stop notices. Each stream passes through onStreamNotification,
 * which drives the phase machine in handleWorkoutStates and builds a fallback report from live
 * samples. When a workout ends, notifyWorkoutCompleted either requests the stored record after a
 * delay or posts a blank report, and onDataRecordAvailable re-requests until the record matches
 * the last streamed time and calories. A disconnection mid-workout sends the fallback report
 * instead. setStreamingEnabled(true) must come first so timers, averages and first-stream handling
 * start fresh.
 */
package com.quamelia.einstein.Console.Legacy.MY18Treads;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Log;

import com.quamelia.einstein.Comm.BLE.PIC;
import com.quamelia.einstein.Comm.BLE.Request;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgFwUpdate;
import com.quamelia.einstein.Console.Base.WorkoutStateReporter;
import com.quamelia.einstein.Console.Legacy.Constants.CardioPhase;
import com.quamelia.einstein.Console.Legacy.MY18Treads.DataTypes.MY18TreadsStreamData;
import com.quamelia.einstein.Console.Legacy.MY18Treads.DataTypes.MY18TreadsUserData;
import com.quamelia.einstein.Console.Legacy.MY18Treads.DataTypes.MY18TreadsWorkoutData;
import com.quamelia.einstein.Console.Legacy.Util.LegacyPauseCalculator;
import com.quamelia.einstein.MIP2.Callbacks.EstopCallback;
import com.quamelia.einstein.MIP2.Callbacks.FirmwareUpdateCallback;
import com.quamelia.einstein.MIP2.Callbacks.UserDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutStateChangeCallback;
import com.quamelia.einstein.MIP2.Constants.BleConnectionState;
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition;
import com.quamelia.einstein.MIP2.Constants.NlsStreamFlags;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.MIP2.Interfaces.EStop;
import com.quamelia.einstein.MIP2.MIPPicBleConsole;
import com.quamelia.einstein.Util.Average;

/**
 * Base class for MY18 treadmills - connection and notifications are handled here.
 * Subclasses share the same streaming, user and workout data types and differ in
 * their product ID. Also provides e-stop detection.
 */
public abstract class MY18Treads
        extends MIPPicBleConsole<MY18TreadsStreamData, EngineData, MY18TreadsWorkoutData>
        implements EStop {

    double currentCalorieCount;                 //Most recently received calorie count
    double currentElapsedTime;                  //Most recently received elapsed time
    int getWorkoutCount;                        //Number of times workout record has been attempted

    int userIndex = -1;                         //User index of the current stream.
    /**
     * While handleWorkoutStates runs this still holds the previous stream's phase; it is
     * overwritten with the new phase at the end.
     */
    CardioPhase currentState = CardioPhase.IDLE;//Cardio phase.
    boolean waitingForWorkoutRecord = false;    //Trigger for requesting workout record after notification
    boolean waitingForFirstStream = false;      //Trigger for the first received stream after streaming is enabled
    boolean willRecordBeSaved = false;          //Trigger that will determine if a workout record will be saved because it meets the time requirements

    EstopCallback mEstopCallback;
    UserDataCallback mUserDataCallback;

    long mCompleteStateTime = 0l;                                       //Timestamp for when workout complete state is received.
    NlsWorkoutState mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;               //Most recent workout state
    /**
     * Saved by setCurrentWorkoutState just before it overwrites mCurrentWorkoutState;
     * handleWorkoutStates compares new states against it so a repeated state is not reported
     * twice.
     */
    NlsWorkoutState mPreviousWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;              //Last workout state
    LegacyPauseCalculator mPauseCalculator = new LegacyPauseCalculator();                     //Wrapper class that calculates paused state.
    MY18TreadsWorkoutData mWorkoutDataCompleteWithError = new MY18TreadsWorkoutData();        //Report to send upon an unexpected workout, disconnection, etc.

    /**
     * Running averages for one streaming session; setStreamingEnabled(true) replaces them, and
     * heart rate, burn rate and speed take only nonzero samples.
     */
    Average<Integer> mAverageHeartRate = new Average<>(0);
    Average<Double> mAverageBurnRate = new Average<>(0.0);
    Average<Integer> mAverageIncline = new Average<>(0);
    Average<Double> mAverageSpeed = new Average<>(0.0);

    private static final int CANT_GET_RECORD_ERROR = 20;        //Max number of retries for obtaining workout record
    private static final int ESTOP_DETECT_TIME_MS = 200;        //Time from complete state to idle state when an estop is detected
    /**
     * currentTime holds the milliseconds between the last two streams rather than a clock reading;
     * both fields are static, so every instance shares them.
     */
    private static long previousTime;
    private static long currentTime;
    final float MILLIS_CONVERSION = 3600000.0f; // 60 * 60 * 1000 converts speed per hour to distance per millisecond
    /**
     * Collects the NlsWorkoutState reports; the callback from setWorkoutStateChangeCallback is
     * handed to it, and it is reset whenever a countdown phase is seen.
     */
    private final WorkoutStateReporter workoutStateReporter = new WorkoutStateReporter();

    public MY18Treads(Context ctx) {
        super(ctx);
    }

    @Override
    protected void onDataRecordAvailable(PIC.DataRecord dataRecord) {

        // Only user-data and workout-data records are handled; other command codes are ignored.
        switch (dataRecord.commandCode) {

            case OBTAIN_USER_DATA:
                if(mUserDataCallback != null)
                    mUserDataCallback.onUserDataAvailable(new MY18TreadsUserData(dataRecord));

                break;
            case OBTAIN_WORKOUT_DATA:
                MY18TreadsWorkoutData workoutData = new MY18TreadsWorkoutData(dataRecord);

                // While a completion is pending, a record is accepted only if its elapsed time and
                // calories equal the values latched by checkWorkoutDuration; a mismatch means the
                // console has not yet stored the finished workout, so record 0 is requested again.
                if (waitingForWorkoutRecord) {
                    if (currentElapsedTime != workoutData.elapsedTimeInSeconds || currentCalorieCount != workoutData.calories) {

                        // Post-increment: mismatches 1 to 21 compare 0 to 20 and retry, and the
                        // 22nd compares 21 > 20 and gives up with a blank report.
                        if (getWorkoutCount++ > CANT_GET_RECORD_ERROR) {
                            Log.e(TAG, "UNABLE TO GET WORKOUT RECORD!");
                            getWorkoutCount = 0;
                            waitingForWorkoutRecord = false;
                            if (workoutCompleteCallback != null)
                                workoutCompleteCallback.onWorkoutComplete(new MY18TreadsWorkoutData()); //blank report - couldn't get record
                            return;
                        }

                        getWorkoutRecord(workoutData.userIndex, 0);
                    }
                    else {
                        // The pending flag is cleared only when a completion callback exists, so
                        // with none set, later records keep taking this branch.
                        if (workoutCompleteCallback != null) {
                            waitingForWorkoutRecord = false;
                            workoutCompleteCallback.onWorkoutComplete(workoutData);
                        }
                    }
                } else if(workoutRecordCallback != null){
                    workoutRecordCallback.onWorkoutRecordAvailable(workoutData);
                }

                break;
        }
    }

    @Override
    protected void handleInternalMsg(Context context, Intent intent) {
        Log.d(TAG, "action: " + intent.getAction());

        switch (intent.getAction()) {
            case "com.quamelia.einstein.MIP2_CONNECTION_CHANGE":
                BleConnectionState state = (BleConnectionState) intent.getSerializableExtra("com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA");
                // Any of these four connection states counts as losing the console.
                if (state == BleConnectionState.NLS_DISCONNECTED
                        || state == BleConnectionState.NLS_BLUETOOTH_OFF
                        || state == BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION
                        || state == BleConnectionState.NLS_UNEXPECTED_DISCONNECT) {

                    Log.d(TAG, "workout state: " + mCurrentWorkoutState);
                    // Only a running or paused workout gets the fallback report; stopped or
                    // completed ones were already handled through the stream path.
                    if (mCurrentWorkoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED
                            || mCurrentWorkoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING) {

                        if (workoutCompleteCallback != null) {
                            // A new MY18TreadsWorkoutData built from the accumulated report is
                            // sent, the state is forced to stopped and the error is reported; all
                            // of this runs only when a completion callback is set.
                            workoutCompleteCallback.onWorkoutComplete(new MY18TreadsWorkoutData(mWorkoutDataCompleteWithError));
                            mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
                            workoutStateReporter.onNewState(NlsWorkoutState.NLS_WORKOUT_COMPLETE_WITH_ERROR);
                            if (mErrorCallback != null) {
                                mErrorCallback.onError(NlsErrorCondition.NLS_DROPPED_BLE_CONNECTION, state.name());
                            }
                        }
                    }

                }

                break;
            default:
                break;
        }
    }

    @Override
    protected void onStreamNotification(PIC.StreamData streamData) {
        MY18TreadsStreamData stream = new MY18TreadsStreamData(streamData);

        // On the first stream after enabling, the console's phase becomes the previous phase, so
        // handleWorkoutStates sees no transition; if a workout is already under way, its stored
        // record is requested at once.
        if (waitingForFirstStream) {
            waitingForFirstStream = false;
            currentState = stream.phase;

            switch (stream.phase){
                case WORKOUT_ACTIVE:
                case PAUSED:
                case COUNTDOWN_RAMP_WARMUP:
                    getWorkoutRecord(stream.userIndex, 0);
                default:
                    break;
            }
        }

        // userIndex is updated before handleWorkoutStates so that notifyWorkoutCompleted requests
        // the record for this stream's user.
        userIndex = stream.userIndex;
        handleWorkoutStates(stream);
        if (streamDataCallback != null) {
            streamDataCallback.onStreamDataAvailable(stream);
        }

        //Constantly write to this report object to hold data from a workout that didn't end in a "Workout Complete" state.
        mWorkoutDataCompleteWithError.programId = stream.programId;
        mWorkoutDataCompleteWithError.userIndex = stream.userIndex;
        mWorkoutDataCompleteWithError.recordId = 0;
        mWorkoutDataCompleteWithError.deltaTime = 0;
        mWorkoutDataCompleteWithError.elapsedTimeInSeconds = (int)stream.activeTime;
        mWorkoutDataCompleteWithError.calories = (int)stream.calories;

        // A zero heart rate is skipped so streams without a reading do not pull the average down;
        // the sample count serves as the measurement time.
        if (stream.heartRate > 0){
            mWorkoutDataCompleteWithError.avgHeartRate = mAverageHeartRate.addSample(stream.heartRate).getAverage();
            mWorkoutDataCompleteWithError.avgHeartRateMeasurementTime  = mAverageHeartRate.getSampleCount();
        }
        if (mWorkoutDataCompleteWithError.maxHeartRate < stream.heartRate)
            mWorkoutDataCompleteWithError.maxHeartRate = stream.heartRate;

        // Distance is integrated from speed over the wall-clock gap between streams: at 6.0 per
        // hour and a 1000 ms gap, 6.0 / 3600000 × 1000 ≈ 0.00167 is added.
        currentTime = System.currentTimeMillis() - previousTime;
        previousTime = System.currentTimeMillis();
        double distanceTraveled =  (stream.speed / MILLIS_CONVERSION) * currentTime;

        mWorkoutDataCompleteWithError.distanceMiles += distanceTraveled;

        if (mWorkoutDataCompleteWithError.maxBurnRate < stream.burnRate)
            mWorkoutDataCompleteWithError.maxBurnRate = stream.burnRate;
        if (stream.burnRate > 0.0)
            mWorkoutDataCompleteWithError.avgBurnRate = mAverageBurnRate.addSample(stream.burnRate).getAverage();
        if (stream.speed > 0.0)
            mWorkoutDataCompleteWithError.avgSpeed = mAverageSpeed.addSample(stream.speed).getAverage();

        // Incline is sampled on every stream, zero included, and rounded to a whole percent.
        mWorkoutDataCompleteWithError.avgInclinePercent = (int)Math.round(mAverageIncline.addSample(stream.incline).getAverage().doubleValue());
    }

    @Override
    public void setStreamingEnabled(boolean enabled) {
        // Enabling clears the timers, averages and fallback report and arms first-stream handling,
        // all before the parent enables the stream.
        if (enabled) {
            currentTime = System.currentTimeMillis();
            previousTime = System.currentTimeMillis();
            mWorkoutDataCompleteWithError = new MY18TreadsWorkoutData();
            waitingForFirstStream = true;
            mAverageSpeed = new Average<>(0.0);
            mAverageHeartRate = new Average<>(0);
            mAverageBurnRate = new Average<>(0.0);
            mAverageIncline = new Average<>(0);
        } else {
            // Disabling forces the state to stopped, so a later disconnection sends no fallback
            // report.
            mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
        }
        super.setStreamingEnabled(enabled);
    }

    @Override
    public void setWorkoutStateChangeCallback(WorkoutStateChangeCallback cb) {
        workoutStateReporter.setCallback(cb);
    }

    @Override
    public void setUserDataAvailableCallback(UserDataCallback cb) {
        this.mUserDataCallback = cb;
    }

    public void setFirmwareUpdateCallback(FirmwareUpdateCallback cb) {
    }

    @Override
    public void getUserData(int userIndex) {
        // The reply arrives in onDataRecordAvailable under OBTAIN_USER_DATA.
        PIC.CommandParameter commandParameter = new PIC.CommandParameter(PIC.DATA_TYPE.USER_INDEX, (byte)userIndex);
        super.sendMessage(Request.assemble(PIC.COMMAND_CODE.OBTAIN_USER_DATA, commandParameter));
    }

    @Override
    public void getWorkoutRecord(int userIndex, int workoutRecordIndex) {
        // Only users 1 to 4 are valid; any other index is logged and nothing is sent, which also
        // ends the retry loop in onDataRecordAvailable.
        if (userIndex < 1 || userIndex > 4) {
            Log.e(TAG, "User index out of bounds! 1 - 4.");
            return;
        }

        PIC.CommandParameter commandParameterA = new PIC.CommandParameter(PIC.DATA_TYPE.USER_INDEX, (byte)userIndex);
        // The record index is sent as a 16-bit value; every caller here passes 0.
        PIC.CommandParameter commandParameterB = new PIC.CommandParameter(PIC.DATA_TYPE.WORKOUT_RECORD_INDEX, (short)workoutRecordIndex);
        super.sendMessage(Request.assemble(PIC.COMMAND_CODE.OBTAIN_WORKOUT_DATA, commandParameterA, commandParameterB));
    }

    @Override
    public void setEstopRemovedCallback(EstopCallback callback) {
        this.mEstopCallback = callback;
    }

    /**
     * Countdown and paused both map to paused, and data save, demo mode and idle all map to
     * stopped.
     */
    private void setCurrentWorkoutState(CardioPhase newState){
        mPreviousWorkoutState = mCurrentWorkoutState;

        switch (newState){
            case WORKOUT_ACTIVE:
                mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING;
                break;
            case COUNTDOWN_RAMP_WARMUP:
            case PAUSED:
                mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_PAUSED;
                break;
            case WORKOUT_COMPLETE:
                mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_COMPLETE;
                break;
            case IDLE:
                mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
                break;
            default:
                mCurrentWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
                break;
        }
    }

    private void handleWorkoutStates(MY18TreadsStreamData stream){

        // newState is this stream's phase and may be replaced by PAUSED when the pause calculator
        // reports a pause, which also sets the engine-paused flag on the stream.
        CardioPhase newState = stream.phase;

        //Check the current streamed data against the legacy pause algorithm
        if (mPauseCalculator.isPaused(stream)) {
            newState = CardioPhase.PAUSED;
            stream.addFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
        } else {
            stream.clearFlag(NlsStreamFlags.NLS_FLAG_WO_ENGINE_PAUSED);
        }

        //Check for save conditions
        switch (currentState) {
            // The save checks use the previous phase; a countdown resets the latched values and
            // then falls through to the duration check.
            case COUNTDOWN_RAMP_WARMUP:
                willRecordBeSaved = false;
                currentCalorieCount = 0;
                currentElapsedTime = 0;
            case PAUSED:
            case WORKOUT_ACTIVE:
                checkWorkoutDuration(stream);
                break;
            default:
                break;
        }
        // Maps the previous phase, so mPreviousWorkoutState ends up holding the mapping of the
        // phase before that one.
        setCurrentWorkoutState(currentState);

        //Went straight from running to idle: finish the workout here.
        if (currentState == CardioPhase.IDLE && mPreviousWorkoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING) {
            // Reached when the previous phase was idle and the one before it mapped to running, so
            // the complete phase was skipped; complete and stopped are both reported and the
            // transition logic below is bypassed.
            checkWorkoutDuration(stream);
            notifyWorkoutCompleted();
            reportWorkoutState(NlsWorkoutState.NLS_WORKOUT_COMPLETE);
            reportWorkoutState(NlsWorkoutState.NLS_WORKOUT_STOPPED);
            currentState = newState;

            return;
        }

        // A countdown starts a fresh workout, so the reporter is reset before any of its states
        // are reported.
        if (newState == CardioPhase.COUNTDOWN_RAMP_WARMUP)
            workoutStateReporter.reset();

        // Only a phase change reports anything, and the report is skipped when its state equals
        // mPreviousWorkoutState.
        if (currentState != newState){
            NlsWorkoutState newWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;

            switch (newState){
                case WORKOUT_ACTIVE:
                    newWorkoutState = NlsWorkoutState.NLS_WORKOUT_RUNNING;
                    break;
                case PAUSED:
                case COUNTDOWN_RAMP_WARMUP:
                    newWorkoutState = NlsWorkoutState.NLS_WORKOUT_PAUSED;
                    break;
                case WORKOUT_COMPLETE:
                    newWorkoutState = NlsWorkoutState.NLS_WORKOUT_COMPLETE;
                    notifyWorkoutCompleted();
                    // The completion time is stamped so that a quickly following idle phase can be
                    // read as an e-stop.
                    mCompleteStateTime = SystemClock.elapsedRealtime();
                    break;
                case IDLE:
                    // Complete at 10000 ms and idle at 10150 ms gives 150 < 200, so the safety-pin
                    // callback fires; either way idle reports stopped.
                    if (currentState == CardioPhase.WORKOUT_COMPLETE //Check to see if workout state was previously state complete
                            && (SystemClock.elapsedRealtime() - mCompleteStateTime < ESTOP_DETECT_TIME_MS)) //Check to see if the complete state was less than ESTOP_DETECT_TIME_MS ago.
                    {
                        if (mEstopCallback != null)
                            mEstopCallback.onMachineSafetyPinPulled();
                    }

                    break;
                default:
                    newWorkoutState = NlsWorkoutState.NLS_WORKOUT_STOPPED;
                    break;
            }

            if (mPreviousWorkoutState != newWorkoutState) {
                reportWorkoutState(newWorkoutState);
            }

        }

        currentState = newState;

    }

    /**
     * Returns true, so the save decision rests on the user index and willRecordBeSaved.
     */
    private boolean isWorkoutSaved() {
        return true;
    }

    private void notifyWorkoutCompleted(){
        // Both branches post to the main looper, so the request or the report runs later on the
        // main thread.
        Handler handler = new Handler(Looper.getMainLooper());

        if ((userIndex > 0 && userIndex < 5) 
                && (isWorkoutSaved()) 
                && (willRecordBeSaved)){

            // The record is requested after 1500 ms while the pending flag is set at once, so the
            // reply is routed to the completion check in onDataRecordAvailable.
            handler.postDelayed(() -> getWorkoutRecord(userIndex, 0), 1500);
            waitingForWorkoutRecord = true;
            getWorkoutCount = 0;
        }
        else {
            // Without a record to save, a blank report is posted after 500 ms.
            if (workoutCompleteCallback != null) {
                handler.postDelayed(() -> workoutCompleteCallback.onWorkoutComplete(new MY18TreadsWorkoutData()), 500);
            }
        }
    }

    private void reportWorkoutState(NlsWorkoutState state){
        workoutStateReporter.onNewState(state);
    }

    private void checkWorkoutDuration(MY18TreadsStreamData stream) {
        if (stream.activeTime > 60) { //Only workouts longer than one minute get a saved record.
            // Time and calories are latched on every stream past one minute, so they track the
            // last values the console will store; willRecordBeSaved stays set until the next
            // countdown clears it.
            currentCalorieCount = stream.calories;
            currentElapsedTime = stream.activeTime;

            if (!willRecordBeSaved) {
                willRecordBeSaved = true;
            }
        }
    }

    public void handleFirmwareUpdateMsg(UcbMsgFwUpdate fwupdate) {
    }

}
