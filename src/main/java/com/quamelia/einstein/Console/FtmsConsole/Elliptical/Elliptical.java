/*
 * Abstract elliptical console that links to the machine over an FTMS Bluetooth LE service, turns
 * its broadcasts into stream data and hands workout control to an EllipticalWorkoutEngine. Raw BLE
 * broadcasts arrive in handleBleData, where device-information replies trigger the next request
 * and cross-trainer packets are converted and pushed into the engine. The engine's own broadcasts
 * come back through handleWorkoutData, which forwards them to registered callbacks or to
 * setResistance. Resistance can be written only after a connect has enabled indications and a
 * control request has returned Success, which sets the static controlPointReady flag; any
 * disconnect clears it and stops an active workout with an error. Terrain maps become program
 * configs keyed by map id and are selected later by setETWProgramConfig, while OTA updates reuse
 * the BLE link and route session-control payloads through onPayload.
 */
package com.quamelia.einstein.Console.FtmsConsole.Elliptical;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import com.quamelia.einstein.Comm.BLE.EllipticalFtmsBleService;
import com.quamelia.einstein.Comm.BLE.FTMS.ControlPoint;
import com.quamelia.einstein.Comm.BLE.FtmsBleService;
import com.quamelia.einstein.Comm.MIP2CommService;
import com.quamelia.einstein.Comm.NlsByteStream;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgOtaSessionControl;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Console.Base.Callbacks.ConsoleInformationCallback;
import com.quamelia.einstein.Console.Base.MIP2_Platform_OTA_FTMS;
import com.quamelia.einstein.Console.Base.WorkoutStateReporter;
import com.quamelia.einstein.Console.Base.WorkoutStateReporterCallback;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.CrossTrainerData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.EllipticalWorkoutData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsEngineData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsFeatureData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsStreamData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsWorkoutData;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Constants.EllipticalProgramId;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalProgramConfig;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalSubInterval;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalSubIntervalFrame;
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.ProgramConfigManualElliptical;
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.BikesInclineResistanceMap;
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

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

public abstract class Elliptical extends MIPFtmsConsole<FtmsStreamData,
										 	 	 	 	FtmsEngineData,
										 	 	 	 	FtmsWorkoutData,
										 	 	 	 	EllipticalProgramConfig>
										 implements FwUpdateble,
										 			ControllableWorkout<EllipticalProgramConfig>,
										 			CloudAutoAdjustCapable<EllipticalProgramConfig>,
										 			WorkoutStateReporterCallback {

	/**
	 * Inclusive bounds checked by setResistance; a level outside 1..25 is logged and dropped
	 * without any BLE write.
	 */
	public static final int MAX_RESISTANCE = 25;
	public static final int MIN_RESISTANCE = 1;

	/**
	 * Starts empty in initProgramConfigs and is returned as is by getProgramConfigList.
	 */
	protected List<EllipticalProgramConfig> programConfigs;
	/**
	 * Config handed to the engine when startWorkout begins a new workout; defaults to the manual
	 * program and is replaced by setProgramConfig or setETWProgramConfig, which sets null if the
	 * id has no entry.
	 */
	protected EllipticalProgramConfig currentProgramConfig;
	/**
	 * Set only when a disconnect stops an active workout, and cleared once the resulting workout
	 * record reaches a completion callback.
	 */
	protected boolean droppedConnection = false;
	/**
	 * Every control call and stream update made on this engine passes uuid along with it.
	 */
	protected EllipticalWorkoutEngine workoutEngineInstance;
	/**
	 * Holds the last workout state reported by the engine and relays it to the workout state
	 * callback; reset on construction, on receiver registration and after each workout record.
	 */
	private final WorkoutStateReporter stateReporter = new WorkoutStateReporter();
	/**
	 * Random per instance; identifies this console to the engine and is compared with the uuid
	 * carried by resistance-change broadcasts.
	 */
	private final UUID uuid;
	protected NlsProductID productId;

	public Elliptical(Context context, NlsProductID productId) {
		super(context, EllipticalFtmsBleService.class);
		this.productId = productId;
		initProgramConfigs();
		workoutEngineInstance = EllipticalWorkoutEngine.getInstance(context);
		uuid = UUID.randomUUID();
		etwProgramConfigs = new HashMap<>();
		stateReporter.reset();
		// States the engine reports now flow through onNewStateReported into stateReporter.
		workoutEngineInstance.setStateReporterCallback(this);
	}

	@Override
	public NlsProductID getProductId() {
		return productId;
	}

	@Override
	public void onNewStateReported(NlsWorkoutState currentState) {
		stateReporter.onNewState(currentState);
	}

	/**
	 * Falls back to NLS_WORKOUT_STOPPED when nothing is stored, so callers never get null.
	 */
	@Override
	public NlsWorkoutState getLastReportedState() {
		NlsWorkoutState lastState = stateReporter.getLastReportedState();
		return lastState != null ? lastState : NlsWorkoutState.NLS_WORKOUT_STOPPED;
	}

	/**
	 * Switches notifications to the custom channel, creates a fresh OTA session whose outgoing
	 * transport is the base sendMessage, and starts the transfer 2000 ms later on a Handler,
	 * passing the hardware variant as a decimal string, e.g. 3 becomes "3".
	 */
	@Override
	public void OTABegin(String file, OtaApplyStatusCallback callback){
		setOTAStreamingEnabled(true);
		ota = new MIP2_Platform_OTA_FTMS();
		ota.register(callback, transport -> {super.sendMessage(transport ); });
		// Read before the delay, so the lambda uses the value cached when OTA begins.
		int hardwareVariant = mBleService.getCachedSystemData().hardwareVariant;
		Handler handler = new Handler();
		handler.postDelayed(() -> {
			ota.execute(file, Integer.toString(hardwareVariant));
		},2000);

	}

	/**
	 * Only clears the in-OTA flag on the current session, if one exists.
	 */
	@Override
	public void cancelOTA() {
		if (ota != null) {
			ota.clearIsInOTA();
		}
	}

	public void setFrameEmulation(boolean enabled) {
		workoutEngineInstance.setFrameEmulation(enabled);
	}

	/**
	 * Stored in the base field used by handleDisconnectCallbacks and also in stateReporter, which
	 * delivers normal state changes.
	 */
	@Override
	public void setWorkoutStateChangeCallback(WorkoutStateChangeCallback newCallback) {
		workoutStateChangeCallback = newCallback;
		stateReporter.setCallback(newCallback);
	}

	/**
	 * Reflects what the engine last reported, not a query to the machine.
	 */
	@Override
	public NlsWorkoutState getWorkoutState() {
		return getLastReportedState();
	}

	/**
	 * Always reports NONE; no readiness check runs here.
	 */
	@Override
	public int workoutReady() {
		return NlsFwErrorType.NONE;
	}

	/**
	 * Initializes the BLE service if it is bound but not yet initialized, and clears stale
	 * reported state before the base class registers the receiver.
	 */
	@Override
	public void registerConnectionBroadcastReceiver() {
		if( (mBleService != null) && !mBleService.isInitialized() ){
			mBleService.initialize();
		}

		if (stateReporter != null) stateReporter.reset();

		super.registerConnectionBroadcastReceiver();
	}

    /**
     * When the engine says the program can be advanced, this call advances it instead of starting
     * anew; otherwise stream notifications are enabled before the engine starts with
     * currentProgramConfig.
     */
    @Override
    public void startWorkout(){
	    DEBUG_PRINT("StartWorkout!");

        if(workoutEngineInstance.isAdvanceable()){
            workoutEngineInstance.advanceProgram(uuid);
        }else {
            setStreamingEnabled(true);
            workoutEngineInstance.startWorkout(currentProgramConfig, uuid);
        }
    }

    /**
     * Stops the engine first, then turns stream notifications off.
     */
    @Override
    public void stopWorkout(){
        Log.d(TAG, "stop workout: " + this);
        workoutEngineInstance.stopWorkout(uuid);
        setStreamingEnabled(false);
    }

    @Override
    public void pauseWorkout(){
        workoutEngineInstance.pauseWorkout(uuid);
    }

    @Override
    public void resumeWorkout(){
        workoutEngineInstance.resumeWorkout(uuid);
    }

	@Override
	public List<EllipticalProgramConfig> getProgramConfigList() {
		return programConfigs;
	}

	@Override
	public void setProgramConfig(EllipticalProgramConfig programConfig) {
		currentProgramConfig = programConfig;
	}

	@Override
	public void setProgramConfigChangedCallback(ProgramConfigChangedCallback programConfigChangedCallback){
		this.programConfigChangedCallback = programConfigChangedCallback;
	}

	/**
	 * Sends the FTMS request-control command; the reply arrives as FTMS_CONTROL_AVAILABLE in
	 * handleBleData, which sets controlPointReady on Success.
	 */
	protected void requestControl(){
		((EllipticalFtmsBleService)mBleService).requestControl();
	}

	/**
	 * Checks run in order: range, control granted, link up. Each failure only logs and returns, so
	 * e.g. level 0 or 26 is never sent, and a valid level sent before the control reply is dropped
	 * rather than queued.
	 */
	public void setResistance(int level) {
		if(level < MIN_RESISTANCE || level > MAX_RESISTANCE){
			Log.e(TAG, String.format("Target resistance level out of range - %d not in valid range [%d-%d]",level, MIN_RESISTANCE, MAX_RESISTANCE));
			return;
		}

		if(!controlPointReady) {
			Log.e(TAG, "Error setting resistance level. Control point not ready - was requestControl() called?");
			return;
		}

		if(mBleService.isConnected()){
			DEBUG_PRINT("Setting resistance level to " + level);
			((EllipticalFtmsBleService) mBleService).setResistance(level);
		}else{
			Log.e(TAG, "connection dropped prior to setting resistance! ");
		}
	}

	/**
	 * Subclasses can override this to supply their own list; here the list stays empty and the
	 * manual program is selected.
	 */
	protected void initProgramConfigs() {
		programConfigs = new ArrayList<>();
		currentProgramConfig = ProgramConfigManualElliptical.get();
	}

	protected boolean isConnected() {
		if (mBleService != null)
			return mBleService.isConnected();
		else
			return false;
	}

	/**
	 * Returns early on a golden image, so mStreamingEnabled keeps its old value in that case.
	 */
	@Override
	public void setStreamingEnabled(boolean enable) {
		if (mBleService.isGoldenImage() == true) {
			return;
		}

		mBleService.enableStreamNotifications(enable);

		mStreamingEnabled = enable;
	}

	/**
	 * Unlike setStreamingEnabled, there is no golden-image check; it toggles the custom
	 * notifications used by OTA while sharing the same mStreamingEnabled flag.
	 */
	protected void setOTAStreamingEnabled(boolean enable) {
		mBleService.enableCustomNotifications(enable);

		mStreamingEnabled = enable;
	}

	/**
	 * Connection changes split into disconnect-like states and NLS_CONNECTED, and any other state
	 * is ignored. A dropped packet matters only during an OTA, where the session is marked as out
	 * of OTA before it handles the loss.
	 */
	@Override
	protected void handleInternalMsg(Context context, Intent intent){
		Log.d(TAG, "handleInternalMsg: " + intent.getAction());

		switch(intent.getAction()){
			case "com.quamelia.einstein.MIP2_CONNECTION_CHANGE":
				BleConnectionState connectionState = (BleConnectionState) intent.getSerializableExtra("com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA");

				if(isMachineDisconnected(connectionState)) {
					handleMachineDisconnect(connectionState);
				}else if(connectionState == BleConnectionState.NLS_CONNECTED) {
					handleMachineConnect();
				}
				break;
			case "com.quamelia.einstein.MIP2_DROPPED_PACKET":
				if (ota != null && ota.isInOTA()) {
					ota.clearIsInOTA();
					ota.handleOTADroppedPacket();
				}
				break;
			default:
				break;
		}
	}

	/**
	 * Order: OTA and connection callbacks first, then the user count and control flag are reset so
	 * no resistance write goes out, then an active workout is stopped with an error before the
	 * error callbacks fire, and last automatic reconnection is cancelled.
	 */
	private void handleMachineDisconnect(BleConnectionState connectionState) {
		Log.e(TAG, connectionState.name());
		if (ota != null) {
			ota.handleDisconnect();
		}
		if(connectionCallback != null){
			connectionCallback.onConnectionStateChanged(connectionState);
		}
		mMaxAvailableUsers = 0;
		controlPointReady = false;
		//Stop workout, if it was in progress.
		droppedConnection();
		//Notify callbacks of the disconnection.
		handleDisconnectCallbacks(connectionState);
		//Cancel automatic (re)connection
		mBleService.cancelInitialization();
	}

	/**
	 * Two delayed stages: 200 ms after connecting it reads the cached system data and, unless the
	 * device runs a golden image, enables status and control-point indications; 500 ms after that
	 * it requests control, so the request follows the indication setup.
	 */
	private void handleMachineConnect() {
		Runnable getExtraBleData = () -> {
			mBleService.getCachedSystemData();
			if (mBleService.isGoldenImage() == true) {
				return;
			}
			((EllipticalFtmsBleService) mBleService).enableStatusIndication(true);
			((EllipticalFtmsBleService) mBleService).enableControlPointIndication(true);
			Handler handler = new Handler();
			Runnable runnable = () -> requestControl();
			handler.postDelayed(runnable, 500);
		};
		Handler handler = new Handler();
		handler.postDelayed(getExtraBleData, 200);
	}

	/**
	 * Reports the workout as complete with error and raises NLS_DROPPED_BLE_CONNECTION with the
	 * state name as detail, whether or not a workout was running.
	 */
	private void handleDisconnectCallbacks(BleConnectionState connectionState) {
		if(workoutStateChangeCallback != null){
			workoutStateChangeCallback.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_COMPLETE_WITH_ERROR);
		}
		if(mErrorCallback != null){
			mErrorCallback.onError(NlsErrorCondition.NLS_DROPPED_BLE_CONNECTION, connectionState.name());
		}
	}

	/**
	 * Four states count as a disconnect; NLS_CONNECTED and any other state fall outside this set.
	 */
	private boolean isMachineDisconnected(BleConnectionState connectionState) {
		return connectionState == BleConnectionState.NLS_DISCONNECTED
				|| connectionState == BleConnectionState.NLS_BLUETOOTH_OFF
				|| connectionState == BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION
				|| connectionState == BleConnectionState.NLS_UNEXPECTED_DISCONNECT;
	}

	/**
	 * Acts only when the engine has an active workout; the flag then marks that the coming workout
	 * record ended because the link was lost.
	 */
	public void droppedConnection() {
		if(workoutEngineInstance.isWorkoutActive()) {
			droppedConnection = true;
			workoutEngineInstance.stopWorkoutWithError();
		}
	}

	/**
	 * Captures the bound BLE service and reads the max user count from it; handleMachineDisconnect
	 * later resets that count to 0.
	 */
	@Override
	protected MIP2CommService getService(IBinder service) {
		mBleService = ((FtmsBleService.LocalBinder) service).getService();
		mMaxAvailableUsers = mBleService.getMaxUserCount();
		return mBleService;
	}

	/**
	 * Static, so it is shared by every Elliptical instance; set true by a Success control reply
	 * and false on any disconnect.
	 */
	protected static boolean controlPointReady = false;

	/**
	 * Device-information replies form a chain: manufacturer name requests the model number,
	 * firmware revision requests the software revision, and software revision requests the
	 * manufacturer name. Those five actions pick a callback that gets the EXTRA_DATA bytes as a
	 * string plus a newline; the other actions handle their own data and leave callback null.
	 */
	@Override
	protected void handleBleData(final Intent intent) {
		final String action = intent.getAction();
		Log.d(TAG, "Ble Data Broadcast received - action = " + action + ", Console Object: " + this.toString());

		ConsoleInformationCallback callback = null;

		switch (action) {

			case "com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE":
				callback = mManufacturerNameAvailableCallback;

				getModelNumber();
				break;

			case "com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE":
				callback = mModelNumberAvailableCallback;
				break;

			case "com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE":
				callback = mFirmwareRevAvailableCallback;
				getSoftwareRev();
				break;

			case "com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE":
				callback = mHardwareRevAvailableCallback;
				break;

			case "com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE":
				callback = mSoftwareRevAvailableCallback;
				getManufacturerName();
				break;

			case "com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_CONTROL_AVAILABLE":
				byte[] controlData = intent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.CONTROL_DATA_EXTRA");
				DEBUG_PRINT("control point response data: ");
				for(byte data : controlData){
					DEBUG_PRINT("data = " + Integer.toString(Byte.toUnsignedInt(data)));
				}
				//ON Success will receive: [default Ftms Opcode, requested Ftms Opcode, ResultCode]

				if(controlData.length >= 3){
					DEBUG_PRINT("response code: " + ControlPoint.ResultCode.fromByte(controlData[2]));
				}

				// Result code is the third byte; a reply shorter than three bytes yields null and
				// is logged as a failure, e.g. a two-byte reply logs "result code = null".
				ControlPoint.ResultCode rc = controlData.length >= 3 ? ControlPoint.ResultCode.fromByte(controlData[2]) : null;
				if(rc == ControlPoint.ResultCode.Success){
					controlPointReady = true;
				}else{
					Log.e(TAG, "FTMS control command failed - result code = " + rc);
				};
				break;

			case "com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_AVAILABLE": {
				byte[] featureData = intent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_EXTRA");
				// The payload is parsed only when a feature callback is registered; otherwise it
				// is ignored.
				if (mFtmsFeatureCallback != null) {
					for (byte data : featureData) {
						Log.d(TAG, "data = " + Integer.toBinaryString(Byte.toUnsignedInt(data)));
					}

					FtmsFeatureData ftmsFeatureData = new FtmsFeatureData(featureData);
					Log.d(TAG, "flags = " + Integer.toBinaryString(ftmsFeatureData.getFlagsField()));
					mFtmsFeatureCallback.onFtmsFeatureAvailable(ftmsFeatureData);
				}
				break;
			}

			case  "com.quamelia.einstein.Console.FtmsConsole.Constants.CROSS_TRAINER_DATA_AVAILABLE": {
				byte[] data = intent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.CROSS_TRAINER_DATA_EXTRA");
				CrossTrainerData crossTrainerData = new CrossTrainerData(data);
				// An exception while reading any field skips the whole update, so the engine gets
				// nothing for that packet.
				try{
					float speedKmh   = crossTrainerData.getInstantaneousSpeed().getValue();
					float distanceKm = crossTrainerData.getTotalDistance().getValue();
					int   cadence    = (int)crossTrainerData.getStepPerMinute().getValue();
					int   incline    = (int)crossTrainerData.getRampAngle().getValue();
					int   resistance = (int)crossTrainerData.getResistanceLevel().getValue();
					int   power      = (int)crossTrainerData.getInstantaneousPower().getValue();
					float calories   = crossTrainerData.getTotalEnergy().getValue();
					float caloriesPerHr = crossTrainerData.getEnergyPerHour().getValue();

					FtmsStreamData streamData = new FtmsStreamData();
					streamData.calories = calories;
					// Speed is converted to miles per hour, while distance is passed on in
					// kilometres unchanged.
					streamData.actualSpeedMPH = ConversionUtil.kilometersToMiles(speedKmh);
					streamData.power = power;
					streamData.resistanceLevel = resistance;
					streamData.distance = distanceKm;
					// E.g. 600 calories per hour becomes 10 calories per minute.
					streamData.burnRate = caloriesPerHr/60.0; //calories/hr --> calories/min
					streamData.incline = incline;
					streamData.cadence = cadence;
					workoutEngineInstance.updateStreamData(streamData, uuid);
				}catch(Exception ex){
					Log.e(TAG, "Failed to parse indoor bike data: " + ex.toString());
				}
				break;
			}

			// Status bytes are only logged; nothing is forwarded.
			case "com.quamelia.einstein.Console.FtmsConsole.Constants.CUSTOM_DATA_AVAILABLE": {
				byte[] data = intent.getByteArrayExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_STATUS_DATA_EXTRA");
				DEBUG_PRINT("FTMS Status Data:");
				for(byte b : data) {
					DEBUG_PRINT("data = " + Integer.toBinaryString(Byte.toUnsignedInt(b)));
				}
				break;
			}

			default:
				Log.w(TAG, "Action not handled");
		}


		// Reached with a callback only for the five device-information actions, since only they
		// assign one.
		if(callback != null) {
			String data = new String(intent.getExtras().getByteArray("com.quamelia.einstein.nlsconsole.EXTRA_DATA"));
			callback.onInfoAvailable(data.concat("\n"));
		}
	}

	/**
	 * Handles broadcasts from the workout engine; WORKOUT_DATA_EXTRA carries a different type per
	 * action, so each cast depends on the action. Unlisted actions are ignored.
	 */
	@Override
	protected void handleWorkoutData(Intent intent) {
		FtmsWorkoutData workoutRecord;
		int currentResistance;

		Serializable serializable = intent.getExtras().getSerializable("com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA");
		UUID broadcastUuid = (UUID)intent.getSerializableExtra("com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_UUID_EXTRA");

		String action = intent.getAction();

		switch (action) {

			case "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_STREAM_DATA_AVAILABLE":
				if (streamDataCallback != null) {
					streamDataCallback.onStreamDataAvailable((FtmsStreamData)serializable);
				}
				break;

			case "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_ENGINE_DATA_AVAILABLE":
				if (engineDataCallback != null) {
					engineDataCallback.onEngineData((FtmsEngineData)serializable);
				}
				break;

			case "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_RESISTANCE_CHANGE":
				currentResistance = (Integer)intent.getExtras().getSerializable("com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA");
				// Writes the resistance only when the broadcast carries this console's uuid.
				if(broadcastUuid == uuid) {
					setResistance(currentResistance);
				}
				break;

			case "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_PROGRAM_CONFIG_AVAILABLE":
				if(programConfigChangedCallback != null) {
					programConfigChangedCallback.onProgramConfigChanged((EllipticalProgramConfig)serializable);
				}
				break;

			case "com.quamelia.einstein.Console.FtmsConsole.Constants.MSG_WORKOUT_RECORD_AVAILABLE":
				workoutRecord = (FtmsWorkoutData)intent.getExtras().getSerializable("com.quamelia.einstein.Console.FtmsConsole.Constants.WORKOUT_DATA_EXTRA");
				DEBUG_PRINT("workout complete!");
				// The dropped-connection flag is cleared only when a completion callback is set;
				// stateReporter is reset in either case.
				if(workoutCompleteCallback != null) {
					workoutCompleteCallback.onWorkoutComplete(new EllipticalWorkoutData(workoutRecord));
					if(droppedConnection)
						droppedConnection = false;
				}
				stateReporter.reset();
				break;

		}
	}

	/**
	 * Reads the UCB message id, reads and discards the sequence id, and extracts the object bytes;
	 * only OTA_SESSION_CONTROL is acted on, and only while an OTA session object exists.
	 */
	@Override
	protected void onPayload(byte[] payload)
	{
		UcbMessageIds ucbMessageId = NlsByteStream.ucbGetMsgId(payload);
		NlsByteStream.ucbGetSeqId(payload);
		byte[] data = NlsByteStream.ucbExtractObjectBytes(payload);
		Log.d(TAG, "onPayload: "+ucbMessageId + " " + this.toString());

		if (ucbMessageId != UcbMessageIds.STREAM_NTFCN)
			Log.d(TAG, this + " onPayload: " + ucbMessageId.name());

		switch (ucbMessageId)
		{
			case OTA_SESSION_CONTROL:
				if (ota != null) {
					UcbMsgOtaSessionControl msg = new UcbMsgOtaSessionControl(data);
					ota.handleOTASessionControl(msg);
				}
				break;

			default:
				break;
		}
	}

	@Override
	protected IntentFilter getBleDataIntentFilter(){
		// Must list every action handled in handleBleData, or those broadcasts never reach it.
		final IntentFilter ble_data_filter = new IntentFilter();
		ble_data_filter.addAction("com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE");
		ble_data_filter.addAction("com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE");
		ble_data_filter.addAction("com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE");
		ble_data_filter.addAction("com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE");
		ble_data_filter.addAction("com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE");
		ble_data_filter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_CONTROL_AVAILABLE");
		ble_data_filter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_AVAILABLE");
		ble_data_filter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.CUSTOM_DATA_AVAILABLE");
		ble_data_filter.addAction("com.quamelia.einstein.Console.FtmsConsole.Constants.CROSS_TRAINER_DATA_AVAILABLE");
		return ble_data_filter;
	}

	@Override
	protected IntentFilter getWorkoutDataIntentFilter() {
		return EllipticalWorkoutEngine.getIntentFilter();
	}

	/**
	 * Subclasses supply the id and type given to every program config built from a terrain map.
	 */
	protected abstract EllipticalProgramId getETWProgramId();
	protected abstract NlsProgramType getETWProgramType();

	/**
	 * Returns null here, independent of currentProgramConfig.
	 */
	@Override
	public EllipticalProgramConfig getSelectedProgramConfig() {
		return null;
	}

	@Override
	public void setEtwProgramConfigCallback(EtwProgramConfigCallback<ProgramConfig> callback) {
		this.etwConfigCallback = callback;
	}

	/**
	 * Replaced wholesale by setTerrainMaps or setTerrainMap; getRouteIDs and getTerrainMapCount
	 * read it.
	 */
	protected ArrayList<TerrainMap> terrainMaps = new ArrayList<>();
	@Override
	public List<Integer> getRouteIDs() {
		List<Integer> routeIds = new ArrayList<>();
		for (TerrainMap map : terrainMaps) {
			routeIds.add(map.getId());
		}
		return routeIds;
	}


	/**
	 * Keyed by terrain map id; setTerrainMaps adds to the existing entries, while setTerrainMap
	 * replaces them with a single one.
	 */
	protected HashMap<Integer, EllipticalProgramConfig> etwProgramConfigs;
	@Override
	public void setTerrainMaps(ArrayList<TerrainMap> terrainMaps) {
		this.terrainMaps = terrainMaps;
		for (TerrainMap map : this.terrainMaps) {

			ArrayList<EllipticalSubInterval> steps = new ArrayList<>();

			for (int i = 0; i < map.getSize(); i++) {
				TerrainEntry entry = map.getEntry(i);
				EllipticalSubIntervalFrame step = new EllipticalSubIntervalFrame(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, i,
						BikesInclineResistanceMap.getResistance(entry.getAngleOfIncline()), 1, entry.getFrameNum(), entry.getRoadType());
				steps.add(step);
			}


			EllipticalProgramId id = getETWProgramId();
			NlsProgramType type = getETWProgramType();
			EllipticalProgramConfig programConfig = new EllipticalProgramConfig(id, type, true,
					true, steps, NlsOriginator.NLS_CONSOLE);

			etwProgramConfigs.put(map.getId(), programConfig);
			Log.d(TAG, "Map ID: " + map.getId() + "\nConfig: " + programConfig.toString());
		}
	}

	/**
	 * Same conversion as setTerrainMaps for one map, but all stored maps and configs are discarded
	 * first, so afterwards only this map's id can be selected.
	 */
	@Override
	public void setTerrainMap(TerrainMap map){
		terrainMaps = new ArrayList<>();
		terrainMaps.add(map);

		ArrayList<EllipticalSubInterval> steps = new ArrayList<>();

		for (int i = 0; i < map.getSize(); i++) {
			TerrainEntry entry = map.getEntry(i);
			EllipticalSubIntervalFrame step = new EllipticalSubIntervalFrame(NlsIntervalState.NLS_INTERVAL_STATE_SPRINT, i,
					BikesInclineResistanceMap.getResistance(entry.getAngleOfIncline()), 1, entry.getFrameNum(), entry.getRoadType());
			steps.add(step);
		}


		EllipticalProgramId id = getETWProgramId();
		NlsProgramType type = getETWProgramType();
		EllipticalProgramConfig programConfig = new EllipticalProgramConfig(id, type, true,
				true, steps, NlsOriginator.NLS_CONSOLE);
		etwProgramConfigs = new HashMap<>();
		etwProgramConfigs.put(map.getId(), programConfig);
		DEBUG_PRINT("Map ID: " + map.getId() + "\nConfig: " + programConfig.toString());
	}

	protected EtwProgramConfigCallback etwConfigCallback;

	/**
	 * Looks up the config for a route id and makes it current; an unknown id yields null, which is
	 * still set and passed to the callback.
	 */
	@Override
	public void setETWProgramConfig(int id) {
		EllipticalProgramConfig config = etwProgramConfigs.get(id);
		setProgramConfig(config);
		if (etwConfigCallback != null) {
			etwConfigCallback.onProgramConfig(config);
		}
	}

	@Override
	public int getTerrainMapCount() {
		return terrainMaps.size();
	}

	/**
	 * Passed straight to the engine.
	 */
	@Override
	public void updateFrameTime(double frameTime) {
		workoutEngineInstance.updateFrameTime(frameTime);
	}

	/**
	 * The auto-adjust state lives in the engine; this console keeps no copy.
	 */
	@Override
	public void enableAutoAdjust(boolean isAutoEnabled) {
		workoutEngineInstance.enableAutoAdjustment(isAutoEnabled);
	}

	@Override
	public boolean isAutoAdjustEnabled() {
		return workoutEngineInstance.isAutoAdjustmentEnabled();
	}
	/**
	 * Current OTA session; null until OTABegin, which replaces it with a new one on each call.
	 */
	MIP2_Platform_OTA_FTMS ota;
}
