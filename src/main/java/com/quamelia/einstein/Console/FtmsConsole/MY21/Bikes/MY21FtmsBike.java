/*
 * Connects the app to a model-year-21 FTMS exercise bike over BLE and turns the bike's traffic
 * into workout engine input and app callbacks. Workout commands go to the static
 * MY21BikesFtmsWorkoutEngine tagged with this console's UUID, and the engine's broadcasts come
 * back through handleWorkoutData to the registered callbacks. On connect the code enables status
 * and control point indications after a delay and then requests control. A successful control
 * point response sets a shared static flag that gates setResistance and setPowerTarget, and a
 * disconnect clears it. Terrain maps become per-map program configs, firmware updates go through
 * MIP2_Platform_OTA_FTMS, and subclasses supply the ETW program id and type.
 */
package com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.quamelia.einstein.Comm.BLE.FTMS.ControlPoint;
import com.quamelia.einstein.Comm.BLE.FtmsBleService;
import com.quamelia.einstein.Comm.BLE.NlsFtmsBleService;
import com.quamelia.einstein.Comm.MIP2CommService;
import com.quamelia.einstein.Comm.NlsByteStream;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgOtaSessionControl;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Console.Base.Callbacks.ConsoleInformationCallback;
import com.quamelia.einstein.Console.Base.MIP2_Platform_OTA_FTMS;
import com.quamelia.einstein.Console.Base.WorkoutStateReporter;
import com.quamelia.einstein.Console.Base.WorkoutStateReporterCallback;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsFeatureData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.IndoorBikeData;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bike.MY21ProgramId;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.BikesInclineResistanceMap;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesProgramConfig;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubInterval;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesSubIntervalFrame;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs.ProgramConfigManual;
import com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes.MY21EngineData;
import com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes.MY21StreamData;
import com.quamelia.einstein.Console.FtmsConsole.MY21.DataTypes.MY21WorkoutData;
import com.quamelia.einstein.MIP2.Callbacks.EtwProgramConfigCallback;
import com.quamelia.einstein.MIP2.Callbacks.OtaApplyStatusCallback;
import com.quamelia.einstein.MIP2.Callbacks.ProgramConfigChangedCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutStateChangeCallback;
import com.quamelia.einstein.MIP2.Constants.BleConnectionState;
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition;
import com.quamelia.einstein.MIP2.Constants.NlsFwErrorType;
import com.quamelia.einstein.MIP2.Constants.NlsIntervalState;
import com.quamelia.einstein.MIP2.Constants.NlsOriginator;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsProgramType;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;
import com.quamelia.einstein.MIP2.Interfaces.CloudAutoAdjustCapable;
import com.quamelia.einstein.MIP2.Interfaces.ControllableWorkout;
import com.quamelia.einstein.MIP2.Interfaces.FwUpdateble;
import com.quamelia.einstein.MIP2.MIPFtmsConsole;
import com.quamelia.einstein.MIP2.TerrainMaps.TerrainEntry;
import com.quamelia.einstein.MIP2.TerrainMaps.TerrainMap;
import com.quamelia.einstein.Util.ConversionUtil;
import com.quamelia.einstein.Util.NlsOnTimeoutEvent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public abstract class MY21FtmsBike extends MIPFtmsConsole<MY21StreamData, MY21EngineData, MY21WorkoutData, MY21BikesProgramConfig> implements FwUpdateble, ControllableWorkout<MY21BikesProgramConfig>, CloudAutoAdjustCapable<MY21BikesProgramConfig>, WorkoutStateReporterCallback {

    /**
     * Inclusive resistance bounds checked by setResistance; a level outside them is logged and
     * never sent.
     */
    public static final int MIN_RESISTANCE = 1;
    public static final int MAX_RESISTANCE = 25;
    /**
     * Inclusive target power bounds in watts, checked by setPowerTarget before anything is sent to
     * the bike.
     */
    public static final int MIN_POWER = 10;
    public static final int MAX_POWER = 990;

    /**
     * Holds the last workout state the engine reported and forwards new states to the app
     * callback; it is reset in the constructor, in registerConnectionBroadcastReceiver and after
     * each workout record arrives.
     */
    private final WorkoutStateReporter stateReporter = new WorkoutStateReporter();

    // need to request control to be ready to set resistance level
    protected static boolean mControlPointReady = false;

    /**
     * Runnable engine that receives parsed bike samples; startWorkout swaps in a fresh instance
     * from getInstance and starts it on a new thread when this one is not running.
     */
    protected MY21BikesFtmsWorkoutEngine mWorkoutEngineInstance;
    /**
     * Random per-instance id passed with every engine call and stream update, so the shared static
     * engine can tell which console sent a request.
     */
    private UUID mUuid;

    protected NlsProductID mProductId;

    /**
     * Starts empty in initProgramConfigs; getProgramConfigList returns this same list.
     */
    protected List<MY21BikesProgramConfig> mProgramConfigs;
    /**
     * The config that startWorkout hands to the engine; it defaults to Manual and is replaced by
     * setProgramConfig or setETWProgramConfig.
     */
    protected MY21BikesProgramConfig mCurrentProgramConfig;

    protected EtwProgramConfigCallback mEtwConfigCallback;
    protected ArrayList<TerrainMap> mTerrainMaps;
    /**
     * ETW program configs keyed by terrain map id, filled by setTerrainMaps or setTerrainMap and
     * read by setETWProgramConfig.
     */
    protected HashMap<Integer, MY21BikesProgramConfig> mEtwProgramConfigs;

    /**
     * Consumed by mNlsOnTimeoutEvent, which passes a copy to the record callback and then sets
     * this back to null, so each pending record is delivered at most once.
     */
    protected MY21WorkoutData mPendingWorkoutData = null;

    /**
     * Set by droppedConnection when the link drops during an active workout, and cleared when the
     * resulting workout record reaches a registered complete callback.
     */
    protected boolean mDroppedConnection = false;

    /**
     * Cleared on disconnect; isConnected() asks the BLE service directly instead of reading this
     * field.
     */
    private boolean mIsConnected = false;

    /**
     * Null until the first OTABegin call, so every OTA hook checks for null first; each OTABegin
     * replaces it with a new session object.
     */
    MIP2_Platform_OTA_FTMS ota;

    @Override
    public NlsProductID getProductId() { return mProductId; }

    @Override
    public void onNewStateReported(final NlsWorkoutState newState) {
        stateReporter.onNewState(newState);
    }

    @Override
    public NlsWorkoutState getLastReportedState() {
        final NlsWorkoutState lastReportedState = stateReporter.getLastReportedState();

        // Before any state has been reported, or right after a reset, the reporter has nothing
        // stored and the bike reads as stopped.
        return lastReportedState != null ? lastReportedState : NlsWorkoutState.NLS_WORKOUT_STOPPED;
    }

    public MY21FtmsBike(Context context, NlsProductID aProductId)
    {
        // The base class receives the FTMS service class; getService later casts the bound binder
        // to FtmsBleService.LocalBinder.
        super(context, NlsFtmsBleService.class);
        mProductId = aProductId;
        // Runs inside the constructor, so a subclass override runs before that subclass's own
        // field initializers.
        initProgramConfigs();
        mWorkoutEngineInstance = MY21BikesFtmsWorkoutEngine.getInstance(context);
        mUuid = UUID.randomUUID();
        mEtwProgramConfigs = new HashMap<>();

        stateReporter.reset();
        // Registered through the engine's static setter, so engine state changes reach
        // stateReporter through onNewStateReported.
        MY21BikesFtmsWorkoutEngine.setStateReporterCallback(this);
    }

    @Override
    public void OTABegin(String fwFile, OtaApplyStatusCallback otaApplyStatusCallback){
        //MIP2_Platform_OTA is a standalone class that manages everything requires for OTA
        //BLE messages in/out are accomplished via Callbacks to this class.
        setOTAStreamingEnabled(true);
        // A new OTA session object on each call; cancelOTA and the disconnect and dropped-packet
        // handlers all act on the latest one.
        ota = new MIP2_Platform_OTA_FTMS();
        // The OTA object sends its BLE requests back through the base class sendMessage, so this
        // console only carries the traffic.
        ota.register(otaApplyStatusCallback, (req)->{super.sendMessage(req);});
        // The hardware variant from cached system data is passed to the OTA code as a decimal
        // string.
        int platformId = mBleService.getCachedSystemData().hardwareVariant; //TODO: May need to send as hex string "%x"
        // Waits 2000 ms after enabling custom notifications before the transfer starts; new
        // Handler() binds to the calling thread's Looper, so OTABegin must run on a thread that
        // has one.
        new Handler().postDelayed(()-> ota.execute(fwFile, Integer.toString(platformId)), 2000);
    }

    @Override
    public void cancelOTA(){
        // Only clears the in-OTA flag, and does nothing when no OTA has been started.
        if(ota != null){
            ota.clearIsInOTA();
        }
    }

    public void setFrameEmulation( boolean useEmulation ) {
        // Engine-wide static setting, so it affects every console that shares the engine.
        MY21BikesFtmsWorkoutEngine.setFrameEmulation(useEmulation);
    }

    @Override
    public void setWorkoutStateChangeCallback(WorkoutStateChangeCallback aWorkoutStateChangeCallback) {
        // Kept in the base field, which handleDisconnectCallbacks uses directly, and also in the
        // reporter, which forwards engine-reported states.
        workoutStateChangeCallback = aWorkoutStateChangeCallback;
        stateReporter.setCallback(aWorkoutStateChangeCallback);
    }

    @Override
    public NlsWorkoutState getWorkoutState(){ return getLastReportedState(); }

    @Override // TODO: need a workout ready callback!
    public int workoutReady() { return NlsFwErrorType.NONE; }

    @Override
    public void startWorkout()
    {
        DEBUG_PRINT("StartWorkout!");

        // When the engine can advance, for example to the next stage of a program already running,
        // it advances instead of restarting, and streaming is left as it is.
        if(MY21BikesFtmsWorkoutEngine.isAdvanceable())
        {
            MY21BikesFtmsWorkoutEngine.advanceProgram(mUuid);
        }
        else
        {
            // Streaming is turned on before the engine starts, so bike samples are already flowing
            // when the workout begins with mCurrentProgramConfig.
            setStreamingEnabled(true);
            MY21BikesFtmsWorkoutEngine.startWorkout(mCurrentProgramConfig, mUuid);
        }

        // When the engine thread is not running, a fresh engine instance is fetched and started on
        // a new thread, after the workout state above is set.
        if(!mWorkoutEngineInstance.isRunning())
        {
            mWorkoutEngineInstance = MY21BikesFtmsWorkoutEngine.getInstance(mContext);
            new Thread(mWorkoutEngineInstance).start();
        }
    }

    @Override
    public void stopWorkout()
    {
        Log.d(TAG, "stop workout: " + this);
        // The engine stops first and streaming is disabled after it; the workout record comes back
        // later as a broadcast to handleWorkoutData.
        MY21BikesFtmsWorkoutEngine.stopWorkout(mUuid);
        setStreamingEnabled(false);
    }

    @Override
    public void pauseWorkout()
    {
        // Only forwards to the engine with this console's id, and BLE streaming stays enabled.
        MY21BikesFtmsWorkoutEngine.pauseWorkout(mUuid);
    }

    @Override
    public void resumeWorkout()
    {
        // Only forwards to the engine with this console's id, so streaming must still be on from
        // startWorkout.
        MY21BikesFtmsWorkoutEngine.resumeWorkout(mUuid);
    }

    @Override
    public List<MY21BikesProgramConfig> getProgramConfigList() { return mProgramConfigs; }

    @Override
    public MY21BikesProgramConfig getSelectedProgramConfig() { return mCurrentProgramConfig; }

    @Override
    public void setProgramConfig(final MY21BikesProgramConfig aProgramConfig)
    {
        // Only stores the config, with no callback here; setETWProgramConfig notifies
        // mEtwConfigCallback itself. A running workout keeps its config until the next
        // startWorkout.
        mCurrentProgramConfig = aProgramConfig;
    }

    @Override
    public void setProgramConfigChangedCallback(ProgramConfigChangedCallback<MY21BikesProgramConfig> aProgramConfigChangedCallback) {
        programConfigChangedCallback = aProgramConfigChangedCallback;
    }

    @Override
    public void registerConnectionBroadcastReceiver()
    {
        // Initializes the service only when it is bound but not yet initialized; before binding
        // mBleService is null and this is skipped.
        if(mBleService != null && !mBleService.isInitialized())
        {
            mBleService.initialize();
        }

        if(stateReporter != null){
            // Clears any state left from an earlier session, so getLastReportedState reads as
            // stopped until the engine reports again.
            stateReporter.reset();
        }

        super.registerConnectionBroadcastReceiver();
    }

    /**
     * Sends the FTMS request-control command; the success response, handled in handleBleData, is
     * what sets mControlPointReady.
     */
    protected void requestControl()
    {
        ((NlsFtmsBleService)mBleService).requestControl();
    }

    // TODO: validate with console
    public void setResistance(int resistance)
    {
        // Inclusive check: 0 and 26 are rejected and logged, while 1 and 25 pass.
        if(resistance < MIN_RESISTANCE || resistance > MAX_RESISTANCE)
        {
            Log.e(TAG, String.format("Target resistance level out of range - %d not in valid range [%d-%d]",
                    resistance, MIN_RESISTANCE, MAX_RESISTANCE));
            return;
        }

        // This flag is static, so a success response seen by any bike instance enables commands on
        // all of them until a disconnect clears it.
        if(!mControlPointReady)
        {
            Log.e(TAG, "Error setting resistance level. Control point not ready - was requestControl() called?");
            return;
        }

        // Connection is checked at send time because the control flag may still be true briefly
        // while a drop is being processed.
        if(mBleService.isConnected())
        {
            DEBUG_PRINT("Setting resistance level to " + resistance);
            ((NlsFtmsBleService)mBleService).setResistance(resistance);
        }
        else
        {
            Log.e(TAG, "connection dropped prior to setting resistance! ");
        }
    }

    /**
     * Sets the target power (based on velocity) for the console in watts
     *
     * @param targetPower - target bike power in watts
     */
    public void setPowerTarget(int targetPower)
    {
        // check target power is within valid range
        if(targetPower < MIN_POWER || targetPower > MAX_POWER)
        {
            // For example, 5 W or 995 W is logged and dropped, while 10 W and 990 W pass on to the
            // control point check.
            Log.e(TAG, String.format("Target power out of range - %d not in valid range [%d-%d]",
                    targetPower, MIN_POWER, MAX_POWER));
            return;
        }

        // make sure control point is ready
        if(!mControlPointReady)
        {
            Log.e(TAG, "Error setting target power. Control point not ready - was requestControl() called?");
            return;
        }

        // send command to set power target to the bike
        if(mBleService.isConnected())
        {
            // Sent as an FTMS target power command through the BLE service.
            DEBUG_PRINT("Setting target power to " + targetPower + " watts");
            ((NlsFtmsBleService)mBleService).setPowerTarget(targetPower);
        }
        else
        {
            Log.e(TAG, "connection dropped prior to setting target power! ");
        }
    }

    protected void initProgramConfigs()
    {
        mProgramConfigs = new ArrayList<>();
        // Subclasses can override this to fill mProgramConfigs; the base version leaves the list
        // empty.
        mCurrentProgramConfig = ProgramConfigManual.get();  //Default program is always Manual
    }

    protected boolean isConnected()
    {
        // Reads as false before the service is bound, when mBleService is still null.
        if(mBleService != null)
            return mBleService.isConnected();
        else
            return false;
    }

    @Override
    public void setStreamingEnabled(boolean aEnablesStream)
    {
        // In the golden image the FTMS stream is not used, so this returns early and
        // mStreamingEnabled keeps its old value.
        if(mBleService.isGoldenImage()) return;
        mBleService.enableStreamNotifications(aEnablesStream);   //TODO: hook this up to an actual button!
        mStreamingEnabled = aEnablesStream;
    }

    //notifies machine that we want to recieve custom stream notifications for OTA
    protected void setOTAStreamingEnabled(boolean aEnablesStream)
    {
        DEBUG_PRINT("Enabling OTA Stream: " + aEnablesStream);
        // Enables custom notifications that carry OTA traffic; it writes the same
        // mStreamingEnabled flag that setStreamingEnabled uses.
        mBleService.enableCustomNotifications(aEnablesStream);
        mStreamingEnabled = aEnablesStream;
    }

    @Override
    protected void handleInternalMsg(Context aContext, Intent aIntent)
    {
        String action = aIntent.getAction();
        Log.d(TAG, "handleInternalMsg: " + aIntent.getAction());
        // Switching on a String throws NullPointerException if the intent has no action.
        switch (action) {
            case "com.quamelia.einstein.MIP2_CONNECTION_CHANGE":
            {
                // The connection state arrives as a serializable extra and is cast to
                // BleConnectionState.
                BleConnectionState connectionState = (BleConnectionState)aIntent.getSerializableExtra(
                        "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA");

                // Four states count as a disconnect; NLS_CONNECTED starts setup, and any other
                // state is ignored.
                if(isMachineDisconnected(connectionState)) {
                    handleMachineDisconnect(connectionState);

                } else if(connectionState == BleConnectionState.NLS_CONNECTED) {
                    handleMachineConnect();
                }
            } break;
            // Dropped packets matter only during an OTA transfer; otherwise nothing happens.
            case "com.quamelia.einstein.MIP2_DROPPED_PACKET":
            {
                if(ota != null && ota.isInOTA()){
                    ota.clearIsInOTA();  //this is to mitigate duplicate packets sent/received causing OTA to hang
                    ota.handleOTADroppedPacket(); //OTA Retry
                }
            }
        }
    }

    private void handleMachineDisconnect(BleConnectionState aConnectionState) {
        // Logged at error level for every kind of disconnect, including ones the console forced.
        Log.e(TAG, aConnectionState.name());

        // The OTA session hears of the drop first, so a transfer in progress can react before the
        // workout is torn down.
        if(ota != null){
            ota.handleDisconnect();
        }

        if(connectionCallback != null) {
            connectionCallback.onConnectionStateChanged(aConnectionState);
        }

        // The user count is reset here and read again from the service in getService when the
        // service is rebound.
        mMaxAvailableUsers = 0;
        mIsConnected = false;

        // Clearing the static flag makes later setResistance and setPowerTarget calls fail until
        // control is granted again after a reconnect.
        mControlPointReady = false;
        // Stops an active workout with an error before the callbacks fire, so the engine's record
        // later shows the drop.
        droppedConnection();

        handleDisconnectCallbacks(aConnectionState);
        // Initialization is cancelled last, after every callback has run.
        mBleService.cancelInitialization();
    }

    private void handleMachineConnect() {
        // Setup runs in two delayed stages: 200 ms after connect the indications are enabled, and
        // 500 ms after that control is requested, about 700 ms in all.
        Runnable afterDelayToEnableStatusIndication = () -> {

                    mBleService.getCachedSystemData();
                    //TODO: if we are in the Golden Image, we need to skip
                    //anything regarding FTMS protocol
                    //We really need a TYPE being thrown here so that whatever is trying
                    //to connect is only aware of Console or Machine!
                    if (mBleService.isGoldenImage()) return;
                    //TODO: if this is production firmware with FTMS_EN = 0
                    //we can still request control to verify that this isn't a Console
                    //and throw a warning if an unsupported configuration was flashed!


                    //Status Indications for events like ResumeWorkout, PauseWorkout, StopWorkout, and simulated speed changes
                    ((NlsFtmsBleService) mBleService).enableStatusIndication(true);
                    ((NlsFtmsBleService) mBleService).enableControlPointIndication(true); // FTMS needs this to receive Control Point Indications
                    //The indication is delivered in a notification message, but can only be disabled using an indication on the Control Point characteristic
                    //TODO: May need to disable indications in Enhanced mode so machine
                    //always advertises in Standard mode. This requires saving system data mode

                    Runnable afterSetupFinalizedToRequestControl = () -> {requestControl();};
                    // Control is requested only after control point indications are on, because
                    // its response arrives as such an indication and sets mControlPointReady.
                    new Handler().postDelayed(afterSetupFinalizedToRequestControl, 500 );
                };

        // The first delay; the Handler uses the Looper of the thread that delivered the connection
        // broadcast.
        new Handler().postDelayed(afterDelayToEnableStatusIndication, 200 );
    }

    private void handleDisconnectCallbacks(BleConnectionState aConnectionState) {
        // Reports completion with error straight to the app callback, without going through
        // stateReporter.
        if(workoutStateChangeCallback != null) {
            workoutStateChangeCallback.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_COMPLETE_WITH_ERROR);
        }

        if(mErrorCallback != null) {
            // The state name, such as NLS_UNEXPECTED_DISCONNECT, is passed along as the error
            // detail.
            mErrorCallback.onError(NlsErrorCondition.NLS_DROPPED_BLE_CONNECTION, aConnectionState.name());
        }
    }

    private boolean isMachineDisconnected(BleConnectionState aConnectionState) {
        // Bluetooth being turned off and a disconnect forced by the console count the same as an
        // ordinary disconnect.
        return (aConnectionState == BleConnectionState.NLS_DISCONNECTED ||
                    aConnectionState == BleConnectionState.NLS_BLUETOOTH_OFF ||
                    aConnectionState == BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION ||
                    aConnectionState == BleConnectionState.NLS_UNEXPECTED_DISCONNECT);
    }

    public void droppedConnection() {
        // Only an active workout is stopped and flagged; a drop while idle changes no workout
        // state.
        if(MY21BikesFtmsWorkoutEngine.isWorkoutActive())
        {
            mDroppedConnection = true;
            MY21BikesFtmsWorkoutEngine.stopWorkoutWithError();
        }
    }

    @Override
    protected MIP2CommService getService(IBinder service) {
        // The binder is cast to FtmsBleService.LocalBinder, and the max user count is cached here,
        // then set to 0 on disconnect.
        mBleService = ((FtmsBleService.LocalBinder) service).getService();
        mMaxAvailableUsers = mBleService.getMaxUserCount();
        return mBleService;
    }

    @Override
    protected void handleBleData(Intent aIntent) {
        // Handle availability/unavailability of BLE data
        // details
        final String action = aIntent.getAction();
        Log.d(TAG,"Ble Data Broadcast received - action = " + action + ", Console Object: " + this.toString());
        byte[] data;
        // Set only by the five device-info cases; after the switch, a non-null callback receives
        // the EXTRA_DATA bytes decoded as a string with a newline added.
        ConsoleInformationCallback callback = null;

        switch(action)
        {
            case "com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE":
                // Device info is read in a chain: a firmware revision reply requests the software
                // revision, that reply requests the manufacturer name, and that reply requests the
                // model number.
                callback = mFirmwareRevAvailableCallback;
                getSoftwareRev();
                break;

            case "com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE":
                callback = mSoftwareRevAvailableCallback;
                getManufacturerName();
                break;

            case "com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE":
                callback = mManufacturerNameAvailableCallback;
                getModelNumber();
                break;

            case "com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE":
                // The model number ends the chain, so no further read is requested.
                callback = mModelNumberAvailableCallback;
                break;

            case "com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE":
                // The hardware revision is not part of the chain and only triggers its callback.
                callback = mHardwareRevAvailableCallback;
                break;

            case "com.quamelia.einstein.Console.FtmsConsole.Constants.BIKE_DATA_AVAILABLE":

                data = aIntent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.BIKE_DATA_EXTRA");

                // Every field getter runs inside the try, so a sample that fails to parse is
                // logged and dropped instead of reaching the engine.
                IndoorBikeData bikeData = new IndoorBikeData(data);
                try {
                    // get individual bike data fields
                    float calories = bikeData.getTotalEnergy().getValue(); // cal
                    float kph = bikeData.getInstantSpeed().getValue(); // kph
                    float cadence = bikeData.getInstantCadence().getValue(); // RPM
                    float power = bikeData.getInstantPower().getValue(); // Watts
                    int resistance = (int) bikeData.getResistanceLevel().getValue();
                    float distance = bikeData.getTotalDistance().getValue(); // meters
                    float burnRate = bikeData.getEnergyPerHour().getValue(); // cal/hr
                    int heartRate = (int) bikeData.getHeartRate().getValue();

                    // create MY21StreamData object and update workout engine with updated data
                    MY21StreamData streamData = new MY21StreamData();
                    streamData.calories = calories;
                    // The bike reports km/h and the stream stores mph.
                    streamData.actualSpeedMPH = ConversionUtil.kilometersToMiles(kph);
                    streamData.cadence = cadence;
                    streamData.power = power;
                    streamData.resistanceLevel = resistance;
                    streamData.distance = distance;
                    // Cal/hr becomes cal/min; for example, 600 cal/hr is stored as 10.0.
                    streamData.burnRate = ((double)burnRate)/60.0;
                    streamData.heartRate = heartRate;

                    // update workout engine with new stream data
                    mWorkoutEngineInstance.updateStreamData(streamData, mUuid);

                    // todo: call bike data callback with custom data for User App
                } catch (Exception e) {
                    Log.e(TAG, "Failed to parse indoor bike data: " + e.toString());
                }

                break;

            case "com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_CONTROL_AVAILABLE":
                // A control point response; data[2] is read as the result code, after the response
                // op code and the request op code.
                data = aIntent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.CONTROL_DATA_EXTRA");

                // !!!!!! todo: REMOVE !!!!!!
                {
                    DEBUG_PRINT("control point response data: ");
                    for (byte b : data) {
                        DEBUG_PRINT("data = " + Integer.toString(Byte.toUnsignedInt(b)));
                    }
                    if (data.length >= 3) {
                        DEBUG_PRINT("response code: " + ControlPoint.ResultCode.fromByte(data[2]));
                    }
                }


                // Expects at least three bytes, since a shorter array makes this index throw.
                ControlPoint.ResultCode resultCode = ControlPoint.ResultCode.fromByte(data[2]);

                if(resultCode == ControlPoint.ResultCode.Success)
                {
                    // Any successful response sets the flag, not only the one for requestControl,
                    // and it stays true until a disconnect clears it.
                    mControlPointReady = true;
                }
                else
                {
                    Log.e(TAG, "FTMS control command failed - result code = " + resultCode);
                }


                // todo: call control point callback with custom data for User App
                break;

            case "com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_AVAILABLE":
                data = aIntent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_EXTRA");

                // Feature bytes are parsed only when someone has registered for them.
                if(mFtmsFeatureCallback != null) {
                    // todo: remove this
                    for(byte b : data)
                    {
                        // todo: remove, these will be in the user app
                        Log.d(TAG, "data = " + Integer.toBinaryString(Byte.toUnsignedInt(b)));
                    }

                    // parse ftms feature data into feature object
                    FtmsFeatureData ftmsFeature = new FtmsFeatureData(data);

                    // todo: log for testing, remove
                    Log.d(TAG, "flags = " + Integer.toBinaryString(ftmsFeature.getFlagsField()));

                    // invoke callback
                    mFtmsFeatureCallback.onFtmsFeatureAvailable(ftmsFeature);
                }

                break;

            case "com.quamelia.einstein.Console.FtmsConsole.Constants.CUSTOM_DATA_AVAILABLE":
                // Status bytes are only logged and reach no callback.
                data = aIntent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_STATUS_DATA_EXTRA");

                // todo: REMOVE!!!
                DEBUG_PRINT("FTMS Status Data:");
                for(byte b : data)
                {
                    DEBUG_PRINT("data = " + Integer.toBinaryString(Byte.toUnsignedInt(b)));
                }

                // todo: call some status callback for User App
                break;

            default:
                // Actions outside these cases are logged, and the info callback step after the
                // switch is skipped because callback stays null.
                Log.w(TAG, "Action not handled");
        }

        if( null != callback )
        {
            // Raw bytes are decoded with the platform default charset.
            byte[] dataBytes = aIntent.getExtras().getByteArray("com.quamelia.einstein.nlsconsole.EXTRA_DATA");
            callback.onInfoAvailable( new String(dataBytes) + "\n" );
        }
    }

    @Override
    protected void handleWorkoutData(Intent aIntent) {

        Bundle extras = aIntent.getExtras();
        // Read for every action, but only the stream, engine and config cases use it; the record
        // and resistance cases read the same key again with their own casts.
        Serializable serializableData = extras.getSerializable("com.quamelia.einstein.Console.MY21BikeConstants.Constants.WORKOUT_DATA_EXTRA");
        // The id of the console the engine message is meant for; only the resistance case compares
        // it.
        UUID msg_uuid = (UUID) aIntent.getSerializableExtra("com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_UUID_EXTRA");
        String action = aIntent.getAction();

        switch(action) {
            case "com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_WORKOUT_RECORD_AVAILABLE":

                MY21WorkoutData workoutRecord = (MY21WorkoutData)extras.getSerializable(
                        "com.quamelia.einstein.Console.MY21BikeConstants.Constants.WORKOUT_DATA_EXTRA");

                DEBUG_PRINT("workout complete!");

                // Both branches deliver the same copy; the dropped-connection flag is cleared only
                // when a complete callback is registered.
                if(mDroppedConnection) {
                    if (workoutCompleteCallback != null) {
                        workoutCompleteCallback.onWorkoutComplete(new MY21WorkoutData(workoutRecord));
                        mDroppedConnection = false;
                    }
                } else {
                    if (workoutCompleteCallback != null) {
                        workoutCompleteCallback.onWorkoutComplete(new MY21WorkoutData(workoutRecord));
                    }
                }

                // After a record the reporter is cleared, so the bike reads as stopped until the
                // engine reports a new state.
                stateReporter.reset();
                break;

            case "com.quamelia.einstein.Console.MY21BikeConstants.MSG_PROGRAM_RESISTANCE_CHANGE":
                // The engine sends the resistance level as an Integer under the workout data key.
                int resistanceLevelToSet = (Integer) extras.getSerializable("com.quamelia.einstein.Console.MY21BikeConstants.Constants.WORKOUT_DATA_EXTRA");

                // only set resistance if the console requested resistance level matches this console
                if(msg_uuid == mUuid)
                {
                    // setResistance still applies its own range, control and connection checks
                    // before anything reaches the bike.
                    setResistance(resistanceLevelToSet);
                }
                break;

            case "com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_STREAM_DATA_AVAILABLE":
                // Each data case forwards only when its callback is set, and otherwise the message
                // is dropped.
                if(streamDataCallback != null)
                    streamDataCallback.onStreamDataAvailable((MY21StreamData)serializableData);
                break;

            case "com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_ENGINE_DATA_AVAILABLE":
                if(engineDataCallback != null)
                    engineDataCallback.onEngineData((MY21EngineData)serializableData);
                break;

            case "com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_PROGRAM_CONFIG_AVAILABLE":
                if(programConfigChangedCallback != null) //TODO: use Async to avoid blocking
                    programConfigChangedCallback.onProgramConfigChanged((MY21BikesProgramConfig)serializableData);
                break;
        }
    }

    @Override
    protected void onPayload(byte[] ucbBytes)
    {
        // Pulls the message id and the object payload out of the raw UCB frame.
        UcbMessageIds aMsgId = NlsByteStream.ucbGetMsgId(ucbBytes);
        NlsByteStream.ucbGetSeqId(ucbBytes);
        byte[] payload = NlsByteStream.ucbExtractObjectBytes(ucbBytes);

        Log.d(TAG, "onPayload: " + aMsgId + " " + this.toString());

        // Stream notifications arrive often, so they are left out of this second log line.
        if(aMsgId != UcbMessageIds.STREAM_NTFCN) //TODO: get frequency of these to estimate bandwidth
            Log.d(TAG, this.toString() + " onPayload: " + aMsgId.name());

        switch(aMsgId) {
            // Only OTA session control is handled, and only while an OTA object exists; other
            // message ids are ignored.
            case OTA_SESSION_CONTROL:
                if (ota != null) {
                    ota.handleOTASessionControl(new UcbMsgOtaSessionControl(payload));
                }
                break;
        }
    }

    @Override
    protected IntentFilter getBleDataIntentFilter() {
        // Lists the actions that handleBleData handles, so a new case there also needs its action
        // added here.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.BIKE_DATA_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_CONTROL_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.CUSTOM_DATA_AVAILABLE");
        return intentFilter;
    }

    @Override
    protected IntentFilter getWorkoutDataIntentFilter() {
        // Workout data broadcasts use the same filter that getIntentFilter builds.
        return getIntentFilter();
    }

    protected IntentFilter getIntentFilter(){

        // Lists the engine broadcast actions that handleWorkoutData switches on.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_STREAM_DATA_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_ENGINE_DATA_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.Console.MY21BikeConstants.MSG_PROGRAM_RESISTANCE_CHANGE");
        intentFilter.addAction("com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_WORKOUT_RECORD_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_PROGRAM_CONFIG_AVAILABLE");
        intentFilter.addAction("com.quamelia.einstein.Console.MY21BikeConstants.Constants.MSG_UUID_EXTRA");
        return intentFilter;
    }

    /**
     * Subclasses supply the program id and type that every ETW config built from a terrain map
     * will carry.
     */
    protected abstract MY21ProgramId getETWProgramId();
    protected abstract NlsProgramType getETWProgramType();

    /// CLOUD AUTO-ADJUST IMPLEMENTATion

    @Override
    public void setEtwProgramConfigCallback(EtwProgramConfigCallback<ProgramConfig> aEtwProgramConfigCallback) {
        // Notified by setETWProgramConfig with the chosen config, which may be null.
        mEtwConfigCallback = aEtwProgramConfigCallback;
    }

    /**
     * @return A list of the Terrain Map IDs that can be added to this bike.
     */
    @Override
    public List<Integer> getRouteIDs(){
        // mTerrainMaps is null until setTerrainMaps or setTerrainMap runs, so calling this earlier
        // throws NullPointerException.
        ArrayList<Integer> list = new ArrayList<>();
        for(TerrainMap map: mTerrainMaps){
            list.add(map.getId());
        }
        return list;
    }

    /**
     * Store the Terrain Maps on the app side.
     *
     * @param aTerrainMaps
     */
    @Override
    public void setTerrainMaps(ArrayList<TerrainMap> aTerrainMaps) {
        // Keeps the caller's list and adds to the existing config map, so a map with an id already
        // present replaces its config while the other ids stay.
        mTerrainMaps = aTerrainMaps;

        for(TerrainMap map: mTerrainMaps) {
            ArrayList<MY21BikesSubInterval> intervals = new ArrayList<>();
            // Each terrain entry becomes one frame sub-interval: its index, the resistance mapped
            // from its incline grade, its frame number and its road type, all in the sprint state.
            for(int i = 0; i < map.getSize(); i++) {
                TerrainEntry entry = map.getEntry(i);

                Integer grade = entry.getAngleOfIncline();
                int resistance = BikesInclineResistanceMap.getResistance(grade);

                intervals.add(new MY21BikesSubIntervalFrame(
                        NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                        i, resistance,
                        entry.getFrameNum(), entry.getRoadType()));
            }

            // The id and type come from the subclass, so every map's config shares them and only
            // the intervals differ.
            MY21ProgramId programId = getETWProgramId();
            NlsProgramType programType = getETWProgramType();

            MY21BikesProgramConfig programConfig = new MY21BikesProgramConfig(
                    programId, programType, true, true,
                    intervals, NlsOriginator.NLS_CONSOLE);

            // Keyed by map id, so a duplicate id in the list keeps only the last map's config.
            mEtwProgramConfigs.put(map.getId(), programConfig);

            Log.d(TAG, "Map ID: "+map.getId()+"\nConfig: "+programConfig.toString());
        }
    }

    /**
     * Store the current TerrainMap.
     *
     */
    @Override
    public void setTerrainMap(TerrainMap map) {
        // Unlike setTerrainMaps, this replaces both the map list and the config map, leaving only
        // this map available.
        mTerrainMaps = new ArrayList<>();
        mTerrainMaps.add(map);

        ArrayList<MY21BikesSubInterval> intervals = new ArrayList<>();
        // Builds the intervals the same way as setTerrainMaps, one frame sub-interval per terrain
        // entry.
        for(int i = 0; i < map.getSize(); i++) {
            TerrainEntry entry = map.getEntry(i);

            Integer grade = entry.getAngleOfIncline();
            int resistance = BikesInclineResistanceMap.getResistance(grade);

            intervals.add(new MY21BikesSubIntervalFrame(
                    NlsIntervalState.NLS_INTERVAL_STATE_SPRINT,
                    i, resistance,
                    entry.getFrameNum(), entry.getRoadType()));
        }

        MY21ProgramId programId = getETWProgramId();
        NlsProgramType programType = getETWProgramType();

        MY21BikesProgramConfig programConfig = new MY21BikesProgramConfig(
                programId, programType, true, true,
                intervals, NlsOriginator.NLS_CONSOLE);

        mEtwProgramConfigs = new HashMap<>();
        // After this, setETWProgramConfig finds a config only for this map's id.
        mEtwProgramConfigs.put(map.getId(), programConfig);

        DEBUG_PRINT("Map ID: "+map.getId()+"\nConfig: "+programConfig.toString());

    }

    /**
     * Stores the selected program config to the currentProgramConfig object.
     *
     * @param mapId of the desired program config
     */
    @Override
    public void setETWProgramConfig(int mapId){
        // An unknown map id gives null, which then becomes the current config and is also passed
        // to the callback.
        MY21BikesProgramConfig config = mEtwProgramConfigs.get(mapId);

        setProgramConfig(config);
        if(mEtwConfigCallback != null) {
            mEtwConfigCallback.onProgramConfig(config);
        }
    }

    @Override
    public int getTerrainMapCount(){
        // Counts the stored maps, which is 1 after setTerrainMap; it throws before any maps are
        // set.
        return mTerrainMaps.size();
    }

    @Override
    public void updateFrameTime(double aFrameTime){
        // Forwarded to the static engine; this console keeps no frame state of its own.
        MY21BikesFtmsWorkoutEngine.updateFrameTime(aFrameTime);
    }

    @Override
    public void enableAutoAdjust(boolean aEnable) {
        // Forwarded to the static engine, so it affects every console that shares the engine.
        MY21BikesFtmsWorkoutEngine.enableEtwAutoAdjustment(aEnable);
    }

    @Override
    public boolean isAutoAdjustEnabled() {
        // Read from the engine, not from any field on this console.
        return MY21BikesFtmsWorkoutEngine.isEtwAutoAdjustmentEnabled();
    }

    /**
     * When the timeout fires, a pending record is delivered only if both it and the record
     * callback exist, and the pending slot is then cleared so the same record is not sent twice.
     */
    private NlsOnTimeoutEvent mNlsOnTimeoutEvent = new NlsOnTimeoutEvent(){

        @Override
        public void execute()
        {
            if(workoutRecordCallback != null
                    && mPendingWorkoutData != null) {

                workoutRecordCallback
                        .onWorkoutRecordAvailable(
                                new MY21WorkoutData(mPendingWorkoutData));
                mPendingWorkoutData = null;
            }

        }
    };
}
