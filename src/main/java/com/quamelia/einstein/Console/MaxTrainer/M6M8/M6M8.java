/*
 * Connects an M6 or M8 console over BLE to the shared M6M8WorkoutEngine and to the app's
 * callbacks. Calls from the app such as start, stop, user data, record and date requests are
 * checked and sent as console messages. Console payloads come back through onPayload and are
 * either turned into callbacks or passed to the engine. The engine's results return as local
 * broadcasts to mWorkoutEngineReceiver. A finished workout is delivered by joining the engine's
 * record with the console's MSG_WORKOUT_COMPLETE, with a timeout as fallback. mMaxAvailableUsers,
 * taken from system data, bounds every user-index check.
 */
package com.quamelia.einstein.Console.MaxTrainer.M6M8;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quamelia.einstein.Comm.BLE.NlsBleService;
import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.MsgBleAck;
import com.quamelia.einstein.Comm.NlsByteStream;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgFwUpdate;
import com.quamelia.einstein.Console.Base.MIP2_UCB1_OTA;
import com.quamelia.einstein.Console.Base.MsgBleOtaSessionControl;
import com.quamelia.einstein.Console.Base.MsgGetUserInfo;
import com.quamelia.einstein.Console.Base.MsgGetWorkoutRecord;
import com.quamelia.einstein.Console.Base.MsgGetWorkoutRecordUUIDList;
import com.quamelia.einstein.Console.Base.MsgLoggingControl;
import com.quamelia.einstein.Console.Base.MsgSetDateAndTime;
import com.quamelia.einstein.Console.Base.MsgSetUserInfo;
import com.quamelia.einstein.Console.Base.MsgWorkoutRecordUUIDList;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTEngineData;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTStreamData;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTWorkoutData;
import com.quamelia.einstein.Console.MaxTrainer.M6M8.DataTypes.M6M8UserData;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfig14MinuteInterval;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfig21MinuteInterval;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfig7MinuteInterval;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigCalorieBurn;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigFatBurn;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigFitnessAssessment;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigManual;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigStairs;
import com.quamelia.einstein.MIP2.Callbacks.FirmwareUpdateCallback;
import com.quamelia.einstein.MIP2.Callbacks.OtaApplyStatusCallback;
import com.quamelia.einstein.MIP2.Callbacks.ProgramConfigChangedCallback;
import com.quamelia.einstein.MIP2.Callbacks.UserDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutRecordListCallback;
import com.quamelia.einstein.MIP2.Constants.BleConnectionState;
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition;
import com.quamelia.einstein.MIP2.Constants.NlsFwErrorType;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsUnits;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.DataTypes.ErrorLog;
import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.MIP2.Interfaces.ControllableWorkout;
import com.quamelia.einstein.MIP2.Interfaces.FwUpdateble;
import com.quamelia.einstein.MIP2.Interfaces.StandaloneConsole;
import com.quamelia.einstein.MIP2.MIPBleConsole;
import com.quamelia.einstein.Util.NlsOnTimeoutEvent;
import com.quamelia.einstein.Util.NlsTimeoutEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;

/**
 * <p>This is the base class to represent common behaviors and attributes for M6 and M8 consoles</p>
 */
public abstract class M6M8 extends MIPBleConsole implements FwUpdateble,
        StandaloneConsole<M6M8UserData, MTWorkoutData>,
        ControllableWorkout<MTProgramConfig>

{
    /**
     * Lower bound passed to clampResistanceValues by both the base setProgramConfig and the M6
     * override; the base upper bound is MAX_RESISTANCE.
     */
    public final int MIN_RESISTANCE = 1;
    /**
     * Any buildVariant containing this substring counts as golden-image firmware, and user data
     * from the console is then withheld from the app.
     */
    private static final String GOLDEN_IMAGE_BUILD_VARIANT = "G";

    /**
     * Built once per instance by initProgramConfigs and returned as is by getProgramConfigList, so
     * callers share this list.
     */
    protected List<MTProgramConfig> mProgramConfigs;
    /**
     * The program handed to the engine by startWorkout; it starts as the 14-minute interval
     * program and setProgramConfig replaces it.
     */
    protected MTProgramConfig mCurrentProgramConfig;
    protected ProgramConfigChangedCallback<MTProgramConfig> mProgramConfigChangedCallback;
    protected UserDataCallback<M6M8UserData> mUserDataCallback;
    protected WorkoutRecordListCallback mWorkoutRecordListCallback;
    /**
     * Milliseconds to wait after the engine's record arrives for the console's
     * MSG_WORKOUT_COMPLETE before the record is delivered alone.
     */
    private static final int WORKOUT_COMPLETE_TIMEOUT = 3000;
    /**
     * Index of the user whose logging is toggled around workouts and whose number is placed in
     * generated workout uuids; setActiveUser changes it only when the index is in range.
     */
    protected int mActiveUser;
    protected M6M8WorkoutEngine mWorkoutEngineInstance;
    /**
     * Random per instance and passed with every engine call, so the single shared engine is always
     * told which console is acting.
     */
    private UUID mUuid;
    /**
     * Engine record held between the MSG_WORKOUT_RECORD_AVAILABLE broadcast and either
     * MSG_WORKOUT_COMPLETE or the timeout; whichever comes first delivers it and sets it back to
     * null.
     */
    protected MTWorkoutData mPendingMTWorkoutData = null;
    protected NlsTimeoutEvent workoutCompleteTimeoutEvent = null;
    /**
     * Set by droppedConnection when an active workout is stopped by a disconnect, so the record
     * that follows is delivered at once instead of waiting for the console.
     */
    protected boolean mDroppedConnection = false;
    /**
     * Last MSG_SYSTEM_DATA received; stays null until the console sends one, and
     * isGoldenImageFirmware reads false until then.
     */
    private SystemData systemData = null;
    public final int MAX_RESISTANCE = 20;

    protected NlsProductID productId;
    /**
     * Null until OTABegin runs, so every OTA hook in this class checks for null before use.
     */
    MIP2_UCB1_OTA ota;

    @Override
    public NlsProductID getProductId ()
    {
        return productId;
    }

    /**
     * Casts the BLE service to NlsBleService, so the service must be that type or this throws
     * ClassCastException.
     */
    @Override
    public void disconnect ()
    {
        ((NlsBleService) mNlsBleService).disconnect ();
    }

    /**
     * Begin the firmware update process for this console
     */
    @Override
    public void OTABegin (String fileUrl, OtaApplyStatusCallback otaApplyStatusCallback)
    {
        // A new updater is made on each call, replacing any earlier one; the disconnect, ack and
        // session-control hooks then act on the newest.
        ota = new MIP2_UCB1_OTA ();
        // The updater sends its messages through the base class sendMessage, so OTA traffic uses
        // the same BLE path as every other message.
        ota.register (otaApplyStatusCallback, super::sendMessage);
        // Passes the first entry of the service's console information cache with the file URL.
        ota.execute (fileUrl, ((NlsBleService) mNlsBleService).getConsoleInformationCache()[0]);
    }

    @Override
    public void cancelOTA()
    {
        // Only clears the in-OTA flag; the updater object is kept, so later session-control
        // messages still reach it.
        if (ota != null)
        {
            ota.clearIsInOTA();
        }
    }

    /**
     * Constructor
     *
     * @param   context         Context to use (usually the Application Context)
     * @param   productId       Product ID of this M6M8
     */
    public M6M8 (Context context, NlsProductID productId)
    {
        // Order matters: the base constructor runs first, then program configs and the engine are
        // set up before the receiver is registered, so broadcasts never find those fields unset.
        super (context, productId);
        mContext = context;
        initProgramConfigs ();
        // One engine is shared by all consoles; getInstance receives the context while the control
        // calls below are static and take mUuid.
        mWorkoutEngineInstance = M6M8WorkoutEngine.getInstance (mContext);
        Context ctx = weakRefContext.get ();
        mUuid = UUID.randomUUID ();
        this. productId = productId;

        // If the weak context reference has already been cleared, the engine receiver is not
        // registered here and engine broadcasts are not delivered until
        // registerConnectionBroadcastReceiver runs.
        if (ctx != null)
        {
            LocalBroadcastManager.getInstance (ctx.getApplicationContext ())
                    .registerReceiver (mWorkoutEngineReceiver, M6M8WorkoutEngine.getIntentFilter ());
        }
        else
        {
            Log.e (TAG, "Instantiation. Context Reference lost!");
        }
    }

    /**
     * The engine receiver follows the connection receiver: deregister removes both, and the
     * factory's reuse of this console registers both again; the engine receiver is removed first
     * so a console that was not deregistered keeps one registration. The base constructor calls
     * this before mWorkoutEngineReceiver is set, and the constructor above registers it then.
     */
    @Override
    public void registerConnectionBroadcastReceiver ()
    {
        super.registerConnectionBroadcastReceiver ();
        if ((mWorkoutEngineReceiver != null) && (mContext != null))
        {
            // Removing before adding keeps at most one registration of this receiver, even when
            // the constructor has already registered it.
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance (mContext.getApplicationContext ());
            manager.unregisterReceiver (mWorkoutEngineReceiver);
            manager.registerReceiver (mWorkoutEngineReceiver, M6M8WorkoutEngine.getIntentFilter ());
        }
    }

    @Override
    public void unregisterConnectionBroadcastReceiver ()
    {
        // Removes the engine receiver together with the connection receiver, so after this call no
        // engine broadcast reaches this console.
        super.unregisterConnectionBroadcastReceiver ();
        if (mContext != null)
        {
            LocalBroadcastManager.getInstance (mContext.getApplicationContext ())
                    .unregisterReceiver (mWorkoutEngineReceiver);
        }
    }

    @Override
    public NlsWorkoutState getWorkoutState ()
    {
        // With no engine the state reads as stopped, the same value that makes onPayload forward
        // raw stream data straight to the app.
        if (mWorkoutEngineInstance != null)
        {
            return mWorkoutEngineInstance.getWorkoutState ();
        }
        else
        {
            return NlsWorkoutState.NLS_WORKOUT_STOPPED;
        }
    }

    @Override
    public int workoutReady ()
    {
        // Always reports no error, so this console is always ready for a workout.
        return NlsFwErrorType.NONE;
    }

    @Override
    public void startWorkout ()
    {
        // When the engine reports it is advanced, a second start moves the program on instead of
        // starting a new workout, and logging is not sent again.
        if (M6M8WorkoutEngine.isAdvanced ())
        {
            M6M8WorkoutEngine.advanceProgram (mUuid);
        }
        else
        {
            // Logging for the active user is turned on before the engine starts, so the console is
            // told before the workout begins.
            setLoggingEnabled (true, mActiveUser);
            M6M8WorkoutEngine.startWorkout (mCurrentProgramConfig, mUuid);
        }
    }

    @Override
    public void stopWorkout ()
    {
        Log.d (TAG, "stop workout: " + this);
        // Logging is turned off before the engine is told to stop; the record broadcast that
        // follows turns it off again.
        setLoggingEnabled (false, mActiveUser);
        M6M8WorkoutEngine.stopWorkout (mUuid);
    }

    @Override
    public void pauseWorkout ()
    {
        M6M8WorkoutEngine.pauseWorkout (mUuid);
    }

    @Override
    public void resumeWorkout ()
    {
        M6M8WorkoutEngine.resumeWorkout (mUuid);
    }

    @Override
    public List<MTProgramConfig> getProgramConfigList ()
    {
        return mProgramConfigs;
    }

    @Override
    public MTProgramConfig getSelectedProgramConfig ()
    {
        return mCurrentProgramConfig;
    }

    @Override
    public void setProgramConfig (MTProgramConfig config)
    {
        // The caller's object is stored and then changed in place by the clamp, so the caller sees
        // the clamped values; a null config throws NullPointerException here.
        mCurrentProgramConfig = config;
        mCurrentProgramConfig.clampResistanceValues(MIN_RESISTANCE, MAX_RESISTANCE);
    }

    @Override
    public void setProgramConfigChangedCallback (ProgramConfigChangedCallback<MTProgramConfig> callback)
    {
        mProgramConfigChangedCallback = callback;
    }

    @Override
    public void setUserDataCallback (UserDataCallback<M6M8UserData> callback)
    {
        mUserDataCallback = callback;
    }

    @Override
    public void setWorkoutRecordListCallback (WorkoutRecordListCallback callback)
    {
        mWorkoutRecordListCallback = callback;
    }

    private void initProgramConfigs ()
    {
        // Eight programs in a fixed order; getProgramConfigList returns this same list each time.
        mProgramConfigs = new ArrayList<> ();
        mProgramConfigs.add (ProgramConfig7MinuteInterval.get ());
        mProgramConfigs.add (ProgramConfig14MinuteInterval.get ());
        mProgramConfigs.add (ProgramConfig21MinuteInterval.get ());
        mProgramConfigs.add (ProgramConfigManual.get ());
        mProgramConfigs.add (ProgramConfigStairs.get ());
        mProgramConfigs.add (ProgramConfigFatBurn.get ());
        mProgramConfigs.add (ProgramConfigCalorieBurn.get ());
        mProgramConfigs.add (ProgramConfigFitnessAssessment.get ());

        mCurrentProgramConfig = ProgramConfig14MinuteInterval.get ();
    }

    public void setLoggingEnabled (boolean enable, int userIndex)
    {
        // An out-of-range index is only logged; the MsgLoggingControl is sent whatever the index.
        if (userIndex >= mMaxAvailableUsers || userIndex < 0)
        {
            Log.e (TAG, "User Index: " + userIndex + " is invalid for range: " + mMaxAvailableUsers + " users");
        }
        sendMessage (new MsgLoggingControl (enable, userIndex));
    }

    @Override
    public void setActiveUser (int userIndex)
    {
        // Valid indices run from 0 to mMaxAvailableUsers minus 1. After a disconnect the count is
        // 0, so every index is refused with NLS_INVALID_USER_INDEX until system data arrives
        // again.
        if (userIndex >= 0 && userIndex < mMaxAvailableUsers)
        {
            mActiveUser = userIndex;
        }
        else
        {
            sendError (NlsErrorCondition.NLS_INVALID_USER_INDEX);
        }
    }

    @Override
    public int getActiveUser ()
    {
        return mActiveUser;
    }

    @Override
    public void getUserData (int userIndex)
    {
        // The index is checked before the callback, so a bad index sends an error even when no
        // callback is set, while a good index with no callback throws.
        if (userIndex >= 0 && userIndex < mMaxAvailableUsers)
        {
            if (mUserDataCallback != null)
            {
                // The reply comes back as MSG_USER_DATA in onPayload, where it is withheld from
                // the callback for golden-image firmware.
                sendMessage (new MsgGetUserInfo (userIndex));
            }
            else
            {
                throw new RuntimeException ("UserDataAvailableCallback is not set");
            }
        }
        else
        {
            sendError (NlsErrorCondition.NLS_INVALID_USER_INDEX);
        }
    }

    @Override
    public void setUserData (M6M8UserData userData)
    {
        int units;
        // Imperial maps to 0 and any other unit value to 1 in the message's units field.
        if (userData.units == NlsUnits.NLS_IMPERIAL)
        {
            units = 0;
        }
        else
        {
            units = 1;
        }
        setUserData (userData.userIndex,
                units,
                userData.weight,
                userData.enableBleHeartRateScan);
    }

    protected boolean isConnected ()
    {
        boolean result = false;
        
        // Reports false while no BLE service is attached, without asking the service.
        if (mNlsBleService != null)
        {
            result = ((NlsBleService)mNlsBleService).isConnected();
        }

        return result;
    }

    protected void setUserData (int userIndex,
                          int units,
                          float weightInLbs,
                          boolean enableHrReporting)
    {
        // As in setLoggingEnabled, an out-of-range index is only logged and the message is still
        // sent.
        if (userIndex >= mMaxAvailableUsers || userIndex < 0)
        {
            Log.e (TAG, "user index: " + userIndex + "outside the range of: " + mMaxAvailableUsers + "users");
        }
        MsgSetUserInfo setUser = new MsgSetUserInfo (userIndex, units, weightInLbs, enableHrReporting);
        sendMessage (setUser);
    }

    @Override
    public void getWorkoutRecord (String uuid)
    {
        // Upper-casing happens before the split, so a lower-case uuid gives an upper-case address
        // to compare with the scan data.
        uuid = uuid.toUpperCase();
        if (workoutRecordCallback != null)
        {
            // Expects address, user index and record index joined by underscores, the form built
            // in the engine receiver. For example a uuid ending in _1_3 requests record 3 of user
            // 1. Fewer than three parts throws ArrayIndexOutOfBoundsException, and non-numeric
            // indices throw NumberFormatException.
            String[] parsedId = uuid.split ("_");
            String macAddress = parsedId[0];
            int userIndex = Integer.parseInt (parsedId[1]);
            int workoutRecordIndex = Integer.parseInt (parsedId[2]);
            
            // Check for an invalid Uuid
            if (!macAddress.matches (mScanData.macAddress))
            {
                sendError(NlsErrorCondition.NLS_REQ_INVALID_UUID);
            }
            // Check to see that the user index is valid
            else if (userIndex >= 0 && userIndex < mMaxAvailableUsers)
            {
                // The reply arrives as MSG_WORKOUT_DATA and goes to workoutRecordCallback in
                // onPayload.
                sendMessage (new MsgGetWorkoutRecord (userIndex, workoutRecordIndex));
            }
            // UserIndex is unacceptable
            else
            {
                sendError(NlsErrorCondition.NLS_INVALID_USER_INDEX);
            }
        }
        else
        {
            throw new RuntimeException ("WorkoutRecordCallback is not set");
        }
    }

    protected void setDateTime (int month, int day, int year, int hours, int minutes, int seconds)
    {
        // Each field is checked alone, so day 31 in any month passes. Any failed field, for
        // example month 13, sends NLS_INVALID_DATE_TIME and nothing is sent to the console.
        if (month < 1 || month > 12 ||
                day <= 0 || day >= 32 ||
                year < 2018 || year >= 3000 ||
                hours < 0 || hours > 24 ||
                minutes < 0 || minutes >= 60 ||
                seconds < 0 || seconds >= 60)
        {
            sendError (NlsErrorCondition.NLS_INVALID_DATE_TIME);
        }
        else
        {
            sendMessage (new MsgSetDateAndTime (month, day, year, hours, minutes, seconds));
        }
    }

    @Override
    public void setDateTime (DateTime dateTime)
    {
        // Joda months run from 1 to 12, the same range the overload above checks.
        setDateTime (dateTime.getMonthOfYear (),
                dateTime.getDayOfMonth (),
                dateTime.getYear (),
                dateTime.getHourOfDay (),
                dateTime.getMinuteOfHour (),
                dateTime.getSecondOfMinute ());
    }

    public void getWorkoutRecordList (int userIndex)
    {
        // Unlike getUserData, the callback is checked first, so a missing callback throws even
        // when the index is bad.
        if (mWorkoutRecordListCallback != null)
        {
            if (userIndex >= 0 && userIndex < mMaxAvailableUsers)
            {
                // The reply MSG_WORKOUT_RECORD_UUID_LIST is parsed with the scan address in
                // onPayload and passed to mWorkoutRecordListCallback.
                sendMessage (new MsgGetWorkoutRecordUUIDList (userIndex));
            }
            // UserIndex is unacceptable
            else
            {
                sendError(NlsErrorCondition.NLS_INVALID_USER_INDEX);
            }
        }
        else
        {
            throw new RuntimeException ("WorkoutRecordUuidListAvailableCallback is not set");
        }
    }

    /**
     * Handles non Ble related interactions for MIP messages 
    */
    @Override
    protected void handleInternalMsg (Context context, Intent intent)
    {
        switch (intent.getAction ())
        {
            case "com.quamelia.einstein.MIP2_CONNECTION_CHANGE":
            {
                BleConnectionState connectionState = (BleConnectionState) intent.getSerializableExtra ("com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA");
                // Only these four states count as a disconnect; other connection changes are
                // ignored here.
                if (connectionState == BleConnectionState.NLS_DISCONNECTED ||
                    connectionState == BleConnectionState.NLS_BLUETOOTH_OFF ||
                    connectionState == BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION || 
                    connectionState == BleConnectionState.NLS_UNEXPECTED_DISCONNECT) {

                    handleDisconnectCallback (connectionState);
                }
            }
            break;
            case "com.quamelia.einstein.MIP2_DROPPED_PACKET":
                // A dropped packet matters only during an update: the flag is cleared first and
                // the updater then handles the drop.
                if (ota != null && ota.isInOTA())
                {
                    ota.clearIsInOTA();
                    ota.handleOTADroppedPacket();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPayload (byte[] msg)
    {
        // Message id and payload body are taken from the pre-UCB framing before dispatch on the
        // id.
        int msgId = NlsByteStream.preUcbGetMsgId (msg);
        NlsByteStream.preUcbGetSeqId (msg);
        byte[] msgBytes = NlsByteStream.preUcbExtractObjectBytes (msg);

        switch (MessageIds.fromInt (msgId))
        {
            case MSG_SERIAL_ACK:
            {
                MsgBleAck msgBleAck = new MsgBleAck (msgBytes);
                // Only acks of NVRAM logical writes matter here, and only while an update runs;
                // they let the updater go on.
                if (msgBleAck.getAckedMessage () == MessageIds.MSG_NVRAM_WRITE_LOGICAL)
                {
                    if (ota != null && ota.isInOTA())
                    {
                        ota.MsgNvramLogicalWriteAcked ();
                    }
                }
            }
            break;
            case MSG_BLE_OTA_SESSION_CONTROL:
            {
                if (ota != null)
                {
                    MsgBleOtaSessionControl msgBleOtaSessionControl = new MsgBleOtaSessionControl (msgBytes);
                    ota.handleOTASessionControl (msgBleOtaSessionControl);
                }
            }
            break;
            case MSG_STREAM_NTFCN:
            {
                M6M8StreamNotification notification = new M6M8StreamNotification(msgBytes);
                // While no workout runs, console readings go straight to the app as stream data.
                // During a workout the raw bytes go to the engine with mUuid instead, and its
                // results return through mWorkoutEngineReceiver.
                if (mWorkoutEngineInstance.getWorkoutState() == NlsWorkoutState.NLS_WORKOUT_STOPPED &&
                        streamDataCallback != null)
                {
                    MTStreamData streamData = new MTStreamData();
                    streamData.rpm = notification.rpm;
                    streamData.power = notification.power;
                    streamData.resistanceLevel = notification.resistanceLevel;
                    streamData.heartRate = notification.heartRate;
                    streamDataCallback.onStreamDataAvailable (streamData);
                }
                else
                {
                    mWorkoutEngineInstance.updateStreamNotification(msgBytes, mUuid);
                }
            }
            break;
            case MSG_SYSTEM_DATA:
            {
                // Cached before the callback so the golden-image check and the user count reflect
                // the newest message.
                systemData = new SystemData(msgBytes);
                if (mSystemDataAvailable != null)
                {
                    mSystemDataAvailable.onSystemDataAvailable (systemData);
                }
                // Cache the system data information
                mMaxAvailableUsers = systemData.maxUsers;
            }
            break;
            case MSG_ERROR_LOG:
            {
                if (mErrorLogAvailable != null)
                {
                    mErrorLogAvailable.onErrorLogAvailable (new ErrorLog (msgBytes));
                }
            }
            break;
            case MSG_USER_DATA:
            {
                // A golden-image build's user data is dropped even with a callback set.
                if (mUserDataCallback != null && !isGoldenImageFirmware())
                {
                    mUserDataCallback.onUserDataAvailable (new M6M8UserData (msgBytes));
                }
            }
            break;
            case MSG_WORKOUT_RECORD_UUID_LIST:
            {
                if (mWorkoutRecordListCallback != null)
                {
                    MsgWorkoutRecordUUIDList list = new MsgWorkoutRecordUUIDList (msgBytes, mScanData.macAddress);
                    mWorkoutRecordListCallback.onWorkoutRecordListAvailable (list.mUserIndex, list.mUUIDlist);
                }
            }
            break;
            case MSG_WORKOUT_COMPLETE:
            {
                if (workoutCompleteCallback != null)
                {
                    // Valid only after the engine's record has armed the timeout: the timer is
                    // disarmed, the console's data is joined into the pending record by marry, and
                    // the app gets a copy before the pending record is cleared.
                    if (mPendingMTWorkoutData != null)
                    {
                        workoutCompleteTimeoutEvent.disarm();
                        workoutCompleteTimeoutEvent = null;
                        MTWorkoutData workoutData = new MTWorkoutData(msgBytes, mScanData.macAddress);
                        mPendingMTWorkoutData.marry(workoutData);
                        workoutCompleteCallback.onWorkoutComplete (new MTWorkoutData(mPendingMTWorkoutData));
                        mPendingMTWorkoutData = null;
                    }
                    else {
                        Log.e (TAG, "Completed workout received with no pending BYOD ");
                    }
                }
            }
            break;
            case MSG_WORKOUT_DATA:
            {
                if (workoutRecordCallback != null)
                {
                    // Built with the scan address so the record carries this console's identity,
                    // as in the other workout-data paths.
                    MTWorkoutData workoutData = new MTWorkoutData (msgBytes, mScanData.macAddress);
                    workoutRecordCallback.onWorkoutRecordAvailable (workoutData);
                }
            }
        }
    }
    
    private boolean isGoldenImageFirmware()
    {
        boolean result = false;

        if(systemData != null)
        {
            // Substring match, so any variant containing the golden marker anywhere counts.
            result = systemData.buildVariant.contains(GOLDEN_IMAGE_BUILD_VARIANT);
        }

        return result;
    }

    private void handleDisconnectCallback (BleConnectionState status)
    {
        // Steps run in order: app callback, updater disconnect, user count reset to 0, then
        // stopping any active workout.
        Log.e (TAG, status.name ());
        if (connectionCallback != null)
        {
            connectionCallback.onConnectionStateChanged (status);
        }
        if (ota != null)
        {
            ota.handleDisconnect();
        }

        // Setting this to 0 makes every user-index check fail until the console sends system data
        // again.
        mMaxAvailableUsers = 0;
        droppedConnection();
    }

    public void droppedConnection()
    {
        // Only an active workout is stopped. The flag set here makes the engine's next record go
        // to the app at once, since no completion message will come from a dropped console.
        if (M6M8WorkoutEngine.isWorkoutActive())
        {
            mDroppedConnection = true;
            M6M8WorkoutEngine.stopWorkout (mUuid);
        }
    }

    // Firmware Update stuff applicable to UCB communications.
    public void handleFirmwareUpdateMsg (UcbMsgFwUpdate in)
    {

    }

    public void setFirmwareUpdateCallback (FirmwareUpdateCallback callback)
    {

    }

    /**
     * Runs when WORKOUT_COMPLETE_TIMEOUT passes with no MSG_WORKOUT_COMPLETE, delivering a copy of
     * the pending engine record alone. The null check on the pending record skips delivery when
     * the console message came first.
     */
    private NlsOnTimeoutEvent completeTimeoutEvent = new NlsOnTimeoutEvent() {
        @Override
        public void execute() {
            if (workoutCompleteCallback != null && mPendingMTWorkoutData != null)
            {
                workoutCompleteCallback.onWorkoutComplete(new MTWorkoutData(mPendingMTWorkoutData));
                mPendingMTWorkoutData = null;
            }
        }


    };
    /*
     * Broadcast Receiver to handle the receiving of Stream Data and Engine Data from the WorkoutEngine
     */
    protected final BroadcastReceiver mWorkoutEngineReceiver = new BroadcastReceiver()
    {
        @Override
        public void onReceive (Context context, Intent intent)
        {
            // Each action carries its payload under this one extra key, so the switch below casts
            // it to the type that action implies.
            Serializable data = intent.getExtras ().getSerializable ("com.quamelia.einstein.Console.M6M8Constants.WORKOUT_DATA_EXTRA");

            switch (intent.getAction ()) {
                case "com.quamelia.einstein.Console.M6M8Constants.MSG_STREAM_DATA_AVAILABLE":
                    if (streamDataCallback != null)
                    {
                        streamDataCallback.onStreamDataAvailable ((MTStreamData)data);
                    }
                    break;
                case "com.quamelia.einstein.Console.M6M8Constants.MSG_ENGINE_DATA_AVAILABLE":
                    if (engineDataCallback != null)
                    {
                        engineDataCallback.onEngineData ((MTEngineData)data);
                    }
                    break;
                case "com.quamelia.einstein.Console.M6M8Constants.MSG_WORKOUT_STATE_AVAILABLE":
                    if (workoutStateChangeCallback != null)
                    {
                        workoutStateChangeCallback.onWorkoutStateChange ((NlsWorkoutState)data);
                    }
                    break;
                case "com.quamelia.einstein.Console.M6M8Constants.MSG_PROGRAM_CONFIG_AVAILABLE":
                    if (mProgramConfigChangedCallback != null)
                    {
                        mProgramConfigChangedCallback.onProgramConfigChanged ((MTProgramConfig)data);
                    }
                    break;
                case "com.quamelia.einstein.Console.M6M8Constants.MSG_WORKOUT_RECORD_AVAILABLE":
                    MTWorkoutData workoutData = (MTWorkoutData)intent.getExtras ().getSerializable ("com.quamelia.einstein.Console.M6M8Constants.WORKOUT_DATA_EXTRA");
                    // Record index is always 0 and the user is the active one, so a later
                    // getWorkoutRecord on this uuid asks for record 0 of that user.
                    workoutData.uuid = mScanData.macAddress + "_" + Integer.toString (mActiveUser) + "_" + Integer.toString (0);
                    // After a dropped connection the record is delivered at once; the flag is
                    // cleared only when a callback was set, so without one it stays set for the
                    // next record.
                    if (mDroppedConnection) {
                        if (workoutCompleteCallback != null)
                        {
                            workoutCompleteCallback.onWorkoutComplete (new MTWorkoutData(workoutData));
                            mDroppedConnection = false;
                        }
                    }
                    else {
                        // Otherwise the record waits for the console's completion message. Any
                        // earlier timer is disarmed so that only one countdown runs, and a second
                        // record replaces the first.
                        mPendingMTWorkoutData = workoutData;
                        if (workoutCompleteTimeoutEvent != null)
                        {
                            workoutCompleteTimeoutEvent.disarm();
                        }
                        workoutCompleteTimeoutEvent = new NlsTimeoutEvent(WORKOUT_COMPLETE_TIMEOUT,
                                completeTimeoutEvent,
                                "WorkoutCompleteTimeout");
                        workoutCompleteTimeoutEvent.beginCountdown ();
                    }

                    // Runs on both branches, so console logging for the active user ends whenever
                    // the engine publishes a record.
                    setLoggingEnabled (false, mActiveUser);
                    break;
                default:
                    break;
            }
        }
    };
}
