/*
 * Simulates an M6/M8 console with no BLE link: the connection is a local flag, and user profiles,
 * the clock and the program config live in fields, so each request is answered by calling the
 * matching inherited callback at once. Workout commands are forwarded to static methods on
 * M6M8SimWorkoutEngine. The engine's results come back as local broadcasts, which
 * mWorkoutEngineReceiver unpacks and routes to the engine, stream, state, completion and
 * program-config callbacks. The constructor registers that receiver, so deregister must be called
 * to release it. Most requests first pass through checkConnection, which reports
 * NLS_CONSOLE_NOT_CONNECTED when it fails.
 */
package com.quamelia.einstein.Console.MaxTrainer.M6M8.Simulator;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTEngineData;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTStreamData;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTWorkoutData;
import com.quamelia.einstein.Console.MaxTrainer.M6M8.DataTypes.M6M8UserData;
import com.quamelia.einstein.Console.MaxTrainer.M6M8.M6M8;
import com.quamelia.einstein.MIP2.Callbacks.ConnectionCallback;
import com.quamelia.einstein.MIP2.Callbacks.OtaApplyStatusCallback;
import com.quamelia.einstein.MIP2.Constants.BleConnectionState;
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsUnits;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.DataTypes.ErrorLog;
import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.MIP2.Scanner.ScanData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

import org.joda.time.DateTime;

public class M6M8Simulator extends M6M8 {
    private static final int BASE_PERIOD_MS = 50;
    private static final String TAG = "M6M8Simulator";

    public static final String consoleUUID = "Simulator";

    /**
     * Reported by getSystemInfo; setDateTime replaces it only with values that pass its range
     * check.
     */
    private DateTime mSimDateTime;
    /**
     * Set by setActiveUser, and also used to build the UUID of a completed workout record in the
     * receiver.
     */
    private int mSimActiveUser;
    /**
     * Four profile slots, one per index 0 to 3; getUserData and setUserData pick a slot by index,
     * while mMaxAvailableUsers decides how many of them can be reached.
     */
    private M6M8UserData mSimUserData0;
    private M6M8UserData mSimUserData1;
    private M6M8UserData mSimUserData2;
    private M6M8UserData mSimUserData3;

    private NlsProductID mConsoleType;
    /**
     * Gate read by checkConnection and startWorkout; the constructor sets it to true, so requests
     * work without a call to connectToConsole.
     */
    private boolean mIsConnected = false;

    private int mCurrentResistance;

    private M6M8SimWorkoutEngine mM6M8SimWorkoutEngine;
    /**
     * Last config given to setProgramConfig, passed to the engine on the next fresh start; it
     * stays null until set.
     */
    private MTProgramConfig mCurrentMaxTrainerProgramConfig;

    /**
     * Fakes a connection: copies the scan data, stores the callback and reports NLS_CONNECTED at
     * once.
     */
    @Override
    public void connectToConsole(ScanData scanData, ConnectionCallback connectionCallback) {

        // Its macAddress is read by getWorkoutRecordList, getWorkoutRecord and the workout-record
        // broadcast, so this must run before those calls.
        mScanData = new ScanData(scanData);
        this.connectionCallback = connectionCallback;
        mIsConnected = true;
        connectionCallback.onConnectionStateChanged(BleConnectionState.NLS_CONNECTED);
    }

    /**
     * Only clears the flag; when already disconnected, checkConnection reports
     * NLS_CONSOLE_NOT_CONNECTED and NLS_ALREADY_DISCONNECTED follows, so both errors reach the
     * callback.
     */
    @Override
    public void disconnect() {

        if (checkConnection()) {
            mIsConnected = false;
            if (connectionCallback != null) {
                connectionCallback.onConnectionStateChanged(BleConnectionState.NLS_DISCONNECTED);
            }
        } else if (mErrorCallback != null) {
            mErrorCallback.onError(NlsErrorCondition.NLS_ALREADY_DISCONNECTED, "");
        }
    }

    /**
     * Registers the broadcast receiver before any workout can start, seeds four identical
     * profiles, makes user 1 active, sets the clock to now and marks the console connected.
     */
    public M6M8Simulator(Context context, NlsProductID consoleType) {
        super(context, consoleType);

        mM6M8SimWorkoutEngine = M6M8SimWorkoutEngine.getInstance(context);

        // Without a context no receiver is registered, so engine results never reach the
        // callbacks.
        if (mContext != null) {
            LocalBroadcastManager.getInstance(mContext).registerReceiver(
                    mWorkoutEngineReceiver,
                    getIntentFiler());
        }

        //init the simulated M6/M8 data
        Calendar c = Calendar.getInstance();
        c.set(2017, 9, 1, 13, 32);

        mSimUserData0 = new M6M8UserData(1, NlsUnits.NLS_IMPERIAL, 150.0f);
        mSimUserData1 = new M6M8UserData(1, NlsUnits.NLS_IMPERIAL, 150.0f);
        mSimUserData2 = new M6M8UserData(1, NlsUnits.NLS_IMPERIAL, 150.0f);
        mSimUserData3 = new M6M8UserData(1, NlsUnits.NLS_IMPERIAL, 150.0f);

        mSimActiveUser = 1;

        //set simulated date/time
        mSimDateTime = DateTime.now();

        mIsConnected = true;
    }

    /**
     * Five actions, each with a matching case in mWorkoutEngineReceiver.
     */
    private IntentFilter getIntentFiler() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_STREAM_DATA_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_ENGINE_DATA_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_WORKOUT_STATE_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_WORKOUT_RECORD_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_PROGRAM_CONFIG_AVAILABLE");
        return intentFilter;
    }

    /**
     * Reads the flag directly instead of calling checkConnection, so nothing is reported when
     * disconnected. If the engine says the program can advance, it advances; otherwise a new
     * workout starts with the stored config.
     */
    @Override
    public void startWorkout() {
        if (mIsConnected) {
            if (M6M8SimWorkoutEngine.isAdvanceable()) {
                Log.d(TAG, "advance");
                M6M8SimWorkoutEngine.advanceProgram();
            } else {
                Log.d(TAG, "start");
                M6M8SimWorkoutEngine.startWorkout(mCurrentMaxTrainerProgramConfig);
            }
        }
    }

    @Override
    public void resumeWorkout() {
        if (checkConnection()) {
            M6M8SimWorkoutEngine.resumeWorkout();
        }
    }

    @Override
    public void pauseWorkout() {
        if (checkConnection()) {
            M6M8SimWorkoutEngine.pauseWorkout();
        }
    }

    @Override
    public void stopWorkout() {
        if (checkConnection()) {
            M6M8SimWorkoutEngine.stopWorkout();
        }
    }

    /**
     * Only checks the connection; the flag is not used, and stream broadcasts are forwarded
     * whatever its value.
     */
    @Override
    public void setStreamingEnabled(boolean enabled) {
        if (!checkConnection()) {
            return;
        }
    }

    @Override
    public void setDateTime(DateTime dateTime) {
        if (checkConnection()) {
            int month = dateTime.getMonthOfYear();
            int day = dateTime.getDayOfMonth();
            int year = dateTime.getYear();
            int hour = dateTime.getHourOfDay();
            int minute = dateTime.getMinuteOfHour();
            int second = dateTime.getSecondOfMinute();

            // Accepts year 2018 to 2999, month 1 to 12, day 1 to 31, hour 0 to 24, and minute and
            // second 0 to 59, with no days-per-month check; for example, year 2017 gets
            // NLS_INVALID_DATE_TIME and the old time is kept.
            if (month < 1 || month > 12 || day <= 0 || day >= 32 || year < 2018 || year >= 3000
                    || hour < 0 || hour > 24 || minute < 0 || minute >= 60
                    || second < 0 || second >= 60) {
                sendError(NlsErrorCondition.NLS_INVALID_DATE_TIME);
            } else {
                mSimDateTime = dateTime;
            }
        }
    }

    @Override
    public void setActiveUser(int userIndex) {
        if (!checkConnection()) {
            return;
        }

        // The range is fixed at 0 to 3 and does not consult mMaxAvailableUsers, so an M6 also
        // accepts 2 and 3.
        if ((userIndex < 0) || (userIndex > 3)) {
            if (mErrorCallback != null) {
                mErrorCallback.onError(NlsErrorCondition.NLS_INVALID_USER_INDEX, "");
            }
        } else {
            mSimActiveUser = userIndex;
        }
    }

    @Override
    public int getActiveUser() {
        return mSimActiveUser;
    }

    @Override
    public void getUserData(int userIndex) {
        if (!checkConnection()) {
            return;
        }

        // Only the upper bound is checked here; a negative index reaches the final branch and
        // returns slot 3.
        if (userIndex >= mMaxAvailableUsers) {
            if (mErrorCallback != null) {
                mErrorCallback.onError(NlsErrorCondition.NLS_INVALID_USER_INDEX, "");
            }
            return;
        }

        if (mUserDataCallback != null) {
            if (userIndex == 0) {
                mUserDataCallback.onUserDataAvailable(mSimUserData0);
            } else if (userIndex == 1) {
                mUserDataCallback.onUserDataAvailable(mSimUserData1);
            } else if (userIndex == 2) {
                mUserDataCallback.onUserDataAvailable(mSimUserData2);
            } else {
                mUserDataCallback.onUserDataAvailable(mSimUserData3);
            }
        }
    }

    @Override
    public void setUserData(M6M8UserData simUserData) {
        if (!checkConnection()) {
            return;
        }

        // Both bounds are checked against mMaxAvailableUsers; an out-of-range index is logged and
        // reported, and no slot changes.
        if ((simUserData.userIndex >= mMaxAvailableUsers) || (simUserData.userIndex < 0)) {
            Log.e(TAG, "user index: " + simUserData.userIndex + " outside the range of: " + mMaxAvailableUsers + " users");
            if (mErrorCallback != null) {
                mErrorCallback.onError(NlsErrorCondition.NLS_INVALID_USER_INDEX,
                        "user index: " + simUserData.userIndex + "outside the range of: " + mMaxAvailableUsers + "users");
            }
            return;
        }

        // Stores the caller's object itself in the slot for its index, replacing the previous
        // profile.
        if (simUserData.userIndex == 0) {
            this.mSimUserData0 = simUserData;
        } else if (simUserData.userIndex == 1) {
            this.mSimUserData1 = simUserData;
        } else if (simUserData.userIndex == 2) {
            this.mSimUserData2 = simUserData;
        } else {
            this.mSimUserData3 = simUserData;
        }
    }

    @Override
    public void getSystemInfo() {
        if (!checkConnection()) {
            return;
        }

        // Fills fixed version and build fields, plus the simulated clock and the user count, then
        // hands the callback a copy built with the copy constructor.
        if (mSystemDataAvailable != null) {
            SystemData systemInfo = new SystemData();
            systemInfo.hardwareVariant = 0;
            systemInfo.dateIsValid = true;
            systemInfo.dateTime = mSimDateTime;
            systemInfo.maxUsers = mMaxAvailableUsers;
            systemInfo.semanticMajor = 5;
            systemInfo.semanticMinor = 2;
            systemInfo.semanticBugFix = 3;
            systemInfo.buildNumber = 777;
            systemInfo.buildVariant = "RJA";
            mSystemDataAvailable.onSystemDataAvailable(new SystemData(systemInfo));
        }
    }

    @Override
    public void getWorkoutRecordList(int userIndex) {
        if (!checkConnection()) {
            return;
        }
        // Without a registered callback nothing happens, not even the error for a bad index.
        if ((mWorkoutRecordListCallback != null)) {
            if ((userIndex >= 0) && (userIndex < mMaxAvailableUsers)) {
                // Always three IDs of the form mac_user_n with n from 0 to 2; for macAddress M and
                // user 1 they are M_1_0, M_1_1 and M_1_2.
                ArrayList<String> uuidList = new ArrayList<>();
                uuidList.add(String.format("%s_%d_%d", mScanData.macAddress, userIndex, 0));
                uuidList.add(String.format("%s_%d_%d", mScanData.macAddress, userIndex, 1));
                uuidList.add(String.format("%s_%d_%d", mScanData.macAddress, userIndex, 2));
                mWorkoutRecordListCallback.onWorkoutRecordListAvailable(userIndex, uuidList);
            } else {
                sendError(NlsErrorCondition.NLS_INVALID_USER_INDEX);
            }
        }
    }

    @Override
    public void getWorkoutRecord(String workoutUUID) {
        if (!checkConnection()) {
            return;
        }

        // Expects the mac_user_n form from getWorkoutRecordList; a missing part throws
        // ArrayIndexOutOfBoundsException and a non-numeric user or n throws NumberFormatException.
        String[] uuidMembers = workoutUUID.split("_");
        String macAddress = uuidMembers[0];
        int userIndex = Integer.parseInt(uuidMembers[1]);
        // The third part is parsed only to validate it; its value is not used.
        Integer.parseInt(uuidMembers[2]);
        // String.matches treats the stored address as a regular expression and compares it with
        // the first part.
        if (!macAddress.matches(mScanData.macAddress)) {
            sendError(NlsErrorCondition.NLS_REQ_INVALID_UUID);
            return;
        }
        if ((userIndex >= 0) && (userIndex < mMaxAvailableUsers)) {
            if (workoutRecordCallback != null) {
                // The record returned carries only the user index and the UUID.
                MTWorkoutData workoutData = new MTWorkoutData();
                workoutData.userIndex = userIndex;
                workoutData.uuid = workoutUUID;
                workoutRecordCallback.onWorkoutRecordAvailable(workoutData);
            }
        } else {
            sendError(NlsErrorCondition.NLS_INVALID_USER_INDEX);
        }
    }

    @Override
    public void OTABegin(String fileName, OtaApplyStatusCallback statusCallback) {
        // OTA does nothing in simulation apart from this log line.
        Log.e(TAG, "Not implemented for simulation!");
    }

    @Override
    public void cancelOTA() {
        Log.e(TAG, "Not implemented for simulation!");
    }

    @Override
    public void getErrorLog() {
        if (!checkConnection()) {
            return;
        }

        if (mErrorLogAvailable != null) {
            //simulate no errors
            ErrorLog errorLog = new ErrorLog();
            mErrorLogAvailable.onErrorLogAvailable(errorLog);
        }
    }

    /**
     * Public, so callers can test the connection; every false result also reports
     * NLS_CONSOLE_NOT_CONNECTED if an error callback is set.
     */
    public boolean checkConnection() {
        if (mIsConnected) {
            return true;
        } else {
            if (mErrorCallback != null) {
                mErrorCallback.onError(NlsErrorCondition.NLS_CONSOLE_NOT_CONNECTED, "no BLE connection");
            }
            return false;
        }
    }

    @Override
    public void setProgramConfig(MTProgramConfig programConfig) {
        if (checkConnection()) {
            // Kept for the next fresh start in startWorkout and echoed to the change callback.
            mCurrentMaxTrainerProgramConfig = programConfig;
            if (mProgramConfigChangedCallback != null) {
                mProgramConfigChangedCallback.onProgramConfigChanged(mCurrentMaxTrainerProgramConfig);
            }
        }
    }

    /**
     * Turns engine broadcasts into callback calls; each action's payload sits under the same
     * WORKOUT_DATA_EXTRA key and is cast to the type that action carries.
     */
    protected final BroadcastReceiver mWorkoutEngineReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Read once for every action before the switch; an intent with no extras would throw
            // here.
            Serializable extra = intent.getExtras().getSerializable("com.quamelia.einstein.Console.M6M8.M6M8Simulator.WORKOUT_DATA_EXTRA");
            if (intent.getAction() != "com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_STREAM_DATA_AVAILABLE")
            {
                Log.d(TAG, intent.getAction());
            }

            switch (intent.getAction()) {
                case "com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_ENGINE_DATA_AVAILABLE":
                    if (engineDataCallback != null) {
                        engineDataCallback.onEngineData((MTEngineData) extra);
                    }
                    break;
                case "com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_STREAM_DATA_AVAILABLE":
                    if (streamDataCallback != null) {
                        streamDataCallback.onStreamDataAvailable((MTStreamData) extra);
                    }
                    break;
                case "com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_WORKOUT_STATE_AVAILABLE":
                    if (workoutStateChangeCallback != null) {
                        workoutStateChangeCallback.onWorkoutStateChange((NlsWorkoutState) extra);
                    }
                    break;

                case "com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_WORKOUT_RECORD_AVAILABLE":
                    MTWorkoutData workoutData = (MTWorkoutData)intent.getExtras().getSerializable("com.quamelia.einstein.Console.M6M8.M6M8Simulator.WORKOUT_DATA_EXTRA");
                    // Replaces the UUID with mac_activeUser_0, so it matches the first entry
                    // getWorkoutRecordList gives for that user; for example, with active user 1
                    // and macAddress M it becomes M_1_0.
                    workoutData.uuid = mScanData.macAddress + "_" +
                            Integer.toString(mSimActiveUser) + "_" + Integer.toString(0);
                    if (workoutCompleteCallback != null) {
                        // The callback gets a copy, and mDroppedConnection is cleared only when a
                        // callback is there to receive it.
                        workoutCompleteCallback.onWorkoutComplete(new MTWorkoutData(workoutData));
                        mDroppedConnection = false;
                    }
                    break;
                case "com.quamelia.einstein.Console.M6M8.M6M8Simulator.MSG_PROGRAM_CONFIG_AVAILABLE":
                    if (mProgramConfigChangedCallback != null) {
                        mProgramConfigChangedCallback.onProgramConfigChanged((MTProgramConfig) extra);
                    }
                    break;

            }
        }
    };

    /**
     * Unregisters the receiver added in the constructor before the base class cleans up.
     */
    @Override
    public void deregister() {
        if (mContext != null) {
            LocalBroadcastManager.getInstance(mContext).unregisterReceiver(
                    mWorkoutEngineReceiver);
        }
        super.deregister();
    }
}
