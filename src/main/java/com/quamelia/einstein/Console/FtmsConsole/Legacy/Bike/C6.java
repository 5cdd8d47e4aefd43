/*
 * Connects a C6 bike console to an FTMS BLE service and passes the broadcast intents it receives
 * on to registered callbacks. handleBleData parses BLE data: bike readings always go to the
 * workout engine through updateEngineData, and also go to the bike callback while streaming is
 * enabled. handleWorkoutData takes the engine's own broadcasts (state, stream, engine data,
 * workout record, program config) and forwards each one to its callback. startWorkout turns
 * streaming on, while stopWorkout and disconnect-type connection changes turn it off. The selected
 * program config starts as the manual config and is handed to a freshly created engine when a
 * workout starts.
 */
package com.quamelia.einstein.Console.FtmsConsole.Legacy.Bike;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.util.Log;

import com.quamelia.einstein.Comm.BLE.BasicFtmsBleService;
import com.quamelia.einstein.Comm.BLE.FtmsBleService;
import com.quamelia.einstein.Comm.MIP2CommService;
import com.quamelia.einstein.Console.Base.Callbacks.BleBikeDataAvailableCallback;
import com.quamelia.einstein.Console.Base.Callbacks.ConsoleInformationCallback;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.CharacteristicData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsFeatureData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.HeartRateData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.IndoorBikeData;
import com.quamelia.einstein.Console.FtmsConsole.Legacy.Bike.DataTypes.C6StreamData;
import com.quamelia.einstein.Console.FtmsConsole.Legacy.Bike.DataTypes.C6WorkoutData;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesProgramConfig;
import com.quamelia.einstein.Console.VeloCore.Programs.ProgramConfigManual;
import com.quamelia.einstein.MIP2.Callbacks.ProgramConfigChangedCallback;
import com.quamelia.einstein.MIP2.Constants.BleConnectionState;
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition;
import com.quamelia.einstein.MIP2.Constants.NlsFwErrorType;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.Interfaces.ControllableWorkout;
import com.quamelia.einstein.MIP2.MIPFtmsConsole;

import java.util.List;

public class C6 extends MIPFtmsConsole<C6StreamData,C6EngineData,C6WorkoutData, CBikesProgramConfig> implements ControllableWorkout< CBikesProgramConfig > {

    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private final String        TAG                      = this.getClass().getSimpleName();
    /**
     * Cleared in handleDisconnectCallback whenever one of the four disconnect-type states arrives.
     */
    protected boolean           mIsConnected             = false;

    /**
     * Receives parsed bike data only while mStreamingEnabled is true; the workout engine is fed
     * regardless.
     */
    protected BleBikeDataAvailableCallback mBikeDataCallback;

    /**
     * Starts as the instance from getInstance, but startWorkout replaces it with a new engine
     * whenever the current one is not running, so every later call goes to that replacement.
     */
    protected C6WorkoutEngine mWorkoutEngineInstance;

    private CBikesProgramConfig mCurrentProgramConfig;
    /**
     * Fetched once from the engine in the constructor; getProgramConfigList hands out this same
     * list.
     */
    private List< CBikesProgramConfig > mProgramConfigs;

    public C6( Context context ) {
        super( context, BasicFtmsBleService.class );
        mWorkoutEngineInstance = C6WorkoutEngine.getInstance( context );
        mCurrentProgramConfig = ProgramConfigManual.get();
        // Programs come from the getInstance engine, before any replacement by startWorkout.
        mProgramConfigs = mWorkoutEngineInstance.getPrograms();
    }

    @Override
    protected MIP2CommService getService( IBinder service ) {
        // Expects the binder to be an FtmsBleService.LocalBinder; any other binder makes the cast
        // throw ClassCastException. The user count is cached together with the service.
        mBleService = ((FtmsBleService.LocalBinder)service).getService();
        mMaxAvailableUsers = mBleService.getMaxUserCount();
        return mBleService;
    }

    @Override
    public NlsProductID getProductId() {
        return NlsProductID.NLS_C6_CONSOLE;
    }

    /**
     * The connection callback is notified first, then state is reset; turning streaming off stops
     * further stream, bike and heart rate data reaching callbacks.
     */
    private void handleDisconnectCallback( BleConnectionState connectionState ) {
        Log.e(TAG, connectionState.name() );
        if( connectionCallback != null ) {
            connectionCallback.onConnectionStateChanged(connectionState);
        }
        mMaxAvailableUsers = 0;
        mIsConnected = false;
        setStreamingEnabled(false);
    }

    @Override
    protected void handleInternalMsg( Context context, Intent intent ) {
        // Only the connection-change action is acted on; any other action passes through the
        // switch with no effect.
        switch( intent.getAction() ) {
            case "com.quamelia.einstein.MIP2_CONNECTION_CHANGE":
                BleConnectionState connectionState = (BleConnectionState) intent.getSerializableExtra( "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA" );
                // Only these four states count as a disconnect; any other connection state is
                // ignored here.
                if( connectionState == BleConnectionState.NLS_DISCONNECTED || connectionState == BleConnectionState.NLS_BLUETOOTH_OFF || connectionState == BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION || connectionState == BleConnectionState.NLS_UNEXPECTED_DISCONNECT ) {
                    handleDisconnectCallback( connectionState );
                    if( workoutStateChangeCallback != null ) {
                        workoutStateChangeCallback.onWorkoutStateChange( NlsWorkoutState.NLS_WORKOUT_COMPLETE_WITH_ERROR );
                    }
                    // The engine is stopped with true, whereas the user-initiated stopWorkout
                    // passes false.
                    mWorkoutEngineInstance.stopWorkout(true);
                    if( mErrorCallback != null ) {
                        mErrorCallback.onError(NlsErrorCondition.NLS_DROPPED_BLE_CONNECTION, connectionState.name() );
                    }
                }
                break;
        }
    }

    @Override
    public NlsWorkoutState getWorkoutState(){
        return mWorkoutEngineInstance.getWorkoutState();
    }

    @Override
    public int workoutReady(){
        // Always reports NONE; no console condition is checked before a workout.
        return NlsFwErrorType.NONE;
    }

    @Override
    public void startWorkout(){
        // Notifications and streaming are enabled before the engine starts, so the first stream
        // broadcasts are not dropped by the mStreamingEnabled gate.
        mBleService.enableStreamNotifications( true );
        setStreamingEnabled(true);

        // When the engine is not running, a new engine is built, started on its own thread and
        // given the selected program. When it is running and advanceable, the program advances.
        // Otherwise the call only re-enables streaming.
        if( mWorkoutEngineInstance.isRunning() == false ) {
            mWorkoutEngineInstance = new C6WorkoutEngine(mContext);
            Thread workoutThread = new Thread(mWorkoutEngineInstance);
            // The engine's run loop is started on its thread before startWorkout hands it the
            // program config.
            workoutThread.start();
            mWorkoutEngineInstance.startWorkout(mCurrentProgramConfig);
        } else if( mWorkoutEngineInstance.isAdvanceable() ) {
            mWorkoutEngineInstance.advanceProgram();
        }
    }

    @Override
    public void stopWorkout() {
        // Streaming is turned off before the engine stops, so stream data broadcast during
        // shutdown is not forwarded.
        setStreamingEnabled(false);
        mWorkoutEngineInstance.stopWorkout(false);
    }

    @Override
    public void pauseWorkout(){
        mWorkoutEngineInstance.pauseWorkout();
    }

    @Override
    public void resumeWorkout(){
        mWorkoutEngineInstance.resumeWorkout();
    }

    @Override
    public List getProgramConfigList() {
        return mProgramConfigs;
    }

    @Override
    public CBikesProgramConfig getSelectedProgramConfig(){
        return mCurrentProgramConfig;
    }

    @Override
    public void setProgramConfig( CBikesProgramConfig programConfig ) {
        // The new config takes effect only the next time startWorkout creates a fresh engine; a
        // running engine keeps its current program.
        mCurrentProgramConfig = programConfig;
    }

    @Override
    public void setProgramConfigChangedCallback( ProgramConfigChangedCallback<CBikesProgramConfig> programConfigChangedCallback ) {
        this.programConfigChangedCallback = programConfigChangedCallback;
    }

    public void setBikeDataAvailableCallback(BleBikeDataAvailableCallback callback){
        mBikeDataCallback = callback;
    }

    @Override
    public void registerConnectionBroadcastReceiver() {
        // A bound but uninitialized service is initialized before the receivers are registered. If
        // the service is not bound yet, only the registration happens.
        if( mBleService != null && !mBleService.isInitialized() ) {
            mBleService.initialize();
        }
        super.registerConnectionBroadcastReceiver();
    }

    @Override
    protected void onPayload( byte[] payload ) {}

    @Override
    protected void handleWorkoutData( Intent intent ) {
        switch( intent.getAction() ) {
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_WORKOUT_STATE_AVAILABLE":
                Log.d(TAG, "Workout state available");
                NlsWorkoutState workoutState = (NlsWorkoutState) intent.getExtras().getSerializable("com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA");
                if (workoutStateChangeCallback != null) {
                    workoutStateChangeCallback.onWorkoutStateChange(workoutState);
                }
                break;
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_STREAM_DATA_AVAILABLE":
                // Stream data is dropped while streaming is disabled. State, engine data, record
                // and config broadcasts are forwarded regardless of streaming.
                if( mStreamingEnabled ) {
                    C6StreamData streamData = (C6StreamData) intent.getSerializableExtra("com.quamelia.einstein.MIP2_STREAM_DATA_OBJECT_EXTRA");
                    if (streamDataCallback != null) {
                        streamDataCallback.onStreamDataAvailable(streamData);
                    }
                }
                break;
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_ENGINE_DATA_AVAILABLE":
                C6EngineData engineData = (C6EngineData) intent.getExtras().getSerializable("com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA");
                if ( engineDataCallback != null ) {
                    engineDataCallback.onEngineData(engineData);
                }
                break;
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_WORKOUT_RECORD_AVAILABLE":
                Log.d(TAG, "Workout record available");
                C6WorkoutData workoutData = (C6WorkoutData) intent.getSerializableExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA");
                Log.d(TAG, "Workout data: " + workoutData.toString());
                if ( workoutCompleteCallback != null ) {
                    workoutCompleteCallback.onWorkoutComplete(workoutData);
                }
                break;
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_CONFIG_AVAILABLE":
                Log.d(TAG, "Program config available");
                CBikesProgramConfig programConfig = (CBikesProgramConfig) intent.getExtras().getSerializable("com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA");
                if( programConfigChangedCallback != null ) {
                    programConfigChangedCallback.onProgramConfigChanged( programConfig );
                }
                break;
            default:
                Log.w(TAG, "Action not handled!");
                break;
        }
    }

    @Override
    protected void handleBleData( Intent intent ) {
        // callback stays null for the bike, heart rate and feature cases, so the trailing info
        // block runs only for the five device-information actions.
        ConsoleInformationCallback callback = null;
        byte[] data;
        HeartRateData heartRateData;
        IndoorBikeData bikeData;
        FtmsFeatureData features;
        switch ( intent.getAction() ) {
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.HEART_RATE_AVAILABLE":
                data = intent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.HEART_RATE_EXTRA");
                heartRateData = new HeartRateData(data);
                // Heart rate data is parsed on every broadcast but passed on only while streaming
                // is enabled.
                if( mHeartRateCallback != null && mStreamingEnabled ){
                    mHeartRateCallback.onHeartRateDataAvailable(heartRateData);
                }
                break;
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.BIKE_DATA_AVAILABLE":
                data = intent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.BIKE_DATA_EXTRA");

                bikeData = new IndoorBikeData(data);

                float speedKph = bikeData.getInstantSpeed().getValue();
                float instantCadence = bikeData.getInstantCadence().getValue();
                float power = bikeData.getInstantPower().getValue();
                // A bike packet without the optional heart rate field contributes 0 to the engine.
                int heartRate = getHeartRate( bikeData );
                // The engine is updated on every bike sample, even while streaming is disabled.
                mWorkoutEngineInstance.updateEngineData( speedKph, instantCadence, power, heartRate );

                if( mBikeDataCallback != null && mStreamingEnabled ){
                    mBikeDataCallback.onBikeDataAvailable( bikeData );
                }
                break;
            case "com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_AVAILABLE":
                data = intent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_EXTRA");
                if( mFtmsFeatureCallback != null ) {
                    // Each feature byte is logged in binary, e.g. 0x05 logs as "101". Parsing and
                    // logging happen only when a feature callback is registered.
                    for ( byte temp : data ) {
                        Log.d(TAG, "data = " + Integer.toBinaryString(Byte.toUnsignedInt(temp)));
                    }
                    features = new FtmsFeatureData(data);
                    Log.d(TAG, "flags = " + Integer.toBinaryString(features.getFlagsField()));
                    mFtmsFeatureCallback.onFtmsFeatureAvailable(features);
                }
                break;
            case "com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE":
                callback = this.mSoftwareRevAvailableCallback;
                break;
            case "com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE":
                callback = mFirmwareRevAvailableCallback;
                break;
            case "com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE":
                callback = mHardwareRevAvailableCallback;
                break;
            case "com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE":
                callback = mModelNumberAvailableCallback;
                break;
            case "com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE":
                callback = mManufacturerNameAvailableCallback;
                break;
            default:
                // CUSTOM_DATA_AVAILABLE is in the BLE filter but has no case, so it reaches this
                // branch and is only logged.
                Log.w( TAG, "Action not handled") ;
        }

        if( callback != null ){
            // The info bytes are decoded with the platform default charset, and a newline is
            // appended before delivery.
            String wholeData = new String( intent.getExtras().getByteArray("com.quamelia.einstein.nlsconsole.EXTRA_DATA") );
            callback.onInfoAvailable(wholeData.concat("\n"));
        }
    }

    @Override
    protected IntentFilter getBleDataIntentFilter(){
        // Each action added here reaches handleBleData; the actions and the switch cases there
        // need to be kept in step.
        IntentFilter filter = new IntentFilter();
        filter.addAction( "com.quamelia.einstein.Console.FtmsConsole.Constants.BIKE_DATA_AVAILABLE" );
        filter.addAction( "com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_AVAILABLE" );
        filter.addAction( "com.quamelia.einstein.Console.FtmsConsole.Constants.CUSTOM_DATA_AVAILABLE" );
        filter.addAction( "com.quamelia.einstein.Console.FtmsConsole.Constants.HEART_RATE_AVAILABLE" );
        filter.addAction( "com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE" );
        filter.addAction( "com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE" );
        filter.addAction( "com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE" );
        filter.addAction( "com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE" );
        filter.addAction( "com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE" );
        return filter;
    }

    @Override
    protected IntentFilter getWorkoutDataIntentFilter() {
        // These five actions match the cases in handleWorkoutData one for one.
        IntentFilter filter = new IntentFilter();
        filter.addAction( "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_ENGINE_DATA_AVAILABLE" );
        filter.addAction( "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_STREAM_DATA_AVAILABLE" );
        filter.addAction( "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_WORKOUT_RECORD_AVAILABLE" );
        filter.addAction( "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_WORKOUT_STATE_AVAILABLE" );
        filter.addAction( "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_CONFIG_AVAILABLE" );
        return filter;
    }

    // Bike data may come without the optional heart rate field
    private int getHeartRate( IndoorBikeData bikeData ) {
        // Stays 0 when the field is absent.
        int heartRate = 0;
        CharacteristicData.BleFieldValue heartRateFieldValue = bikeData.getHeartRate();
        if( heartRateFieldValue != null ) {
            // The cast to int truncates any fraction, e.g. 72.9 becomes 72.
            heartRate = (int) heartRateFieldValue.getValue();
        }
        return heartRate;
    }
}
