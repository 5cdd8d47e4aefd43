/*
 * Drives a wired VeloCore bike console over a UCB serial service, sending control messages out and
 * decoding payloads that come in. Caller commands for logging, BTC, BLE/FTMS, reboot, disconnect
 * and workout control go out through sendMessage. onPayload routes each incoming message id to a
 * dispatcher that parses the bytes, posts results to registered callbacks through callbackHandler
 * and returns the parsed message for a decode error check. Stream notifications feed the
 * VeloCoreWorkoutEngine, whose callback republishes stream, engine, state, completion and config
 * events and posts the merged BLE workout record after each engine update.
 */
package com.quamelia.einstein.Console.VeloCore.CBikes;

import android.content.Context;
import android.util.Log;

import com.quamelia.einstein.Comm.NlsByteStream;
import com.quamelia.einstein.Comm.UCB.Messages.Purpose;
import com.quamelia.einstein.Comm.UCB.Messages.UcbBleControl;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMessageErrorOld;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsg;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgBaseEeprom;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgBtcControl;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgByodStatus;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgConsoleReboot;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgLoggingControl;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgSbcDisconnect;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgStringDebug;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgSystemCalibrated;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgUserInteraction;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Comm.UCB.UcbSerialService;
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10BleWorkoutdata;
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10EngineData;
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10StreamData;
import com.quamelia.einstein.Console.VeloCore.CBikes.DataTypes.C9C10WorkoutData;
import com.quamelia.einstein.Console.Treads.Constants.SubSystem;
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesProgramConfig;
import com.quamelia.einstein.Console.VeloCore.Programs.ProgramConfigManual;
import com.quamelia.einstein.MIP2.Callbacks.BtcDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.CalibrationDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.FtmsCallback;
import com.quamelia.einstein.MIP2.Constants.NlsFwErrorType;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.DataTypes.ErrorLog;
import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.MIP2.Interfaces.BtcCapable;
import com.quamelia.einstein.MIP2.Interfaces.FtmsCapable;
import com.quamelia.einstein.MIP2.Interfaces.FwUpdateble;
import com.quamelia.einstein.MIP2.Interfaces.Rebootable;
import com.quamelia.einstein.MIP2.Interfaces.SensorCalibrationCapable;
import com.quamelia.einstein.MIP2.WiredConsole;

import java.util.List;
import java.util.Locale;

public abstract class AbstractVeloCore<T extends UcbSerialService> extends WiredConsole<T, CBikesProgramConfig, C9C10StreamData, C9C10EngineData, C9C10WorkoutData> implements Rebootable, FwUpdateble, FtmsCapable, BtcCapable, SensorCalibrationCapable {

    /**
     * These callbacks stay null until their setters run; the BTC, BYOD status and calibration
     * dispatchers check them and skip parsing while they are null.
     */
    protected BtcDataCallback btcDataCallback;
    protected FtmsCallback ftmsCallback;
    protected CalibrationDataCallback calibrationDataCallback;

    /**
     * Record posted to the console on each engine update; its crank counters come from stream
     * notifications and its other fields from the engine's stream and engine data callbacks.
     */
    private final C9C10BleWorkoutdata bleWorkoutData = new C9C10BleWorkoutdata();
    /**
     * Refers to the same list object as VeloCoreWorkoutEngine.SUPPORTED_PROGRAMS, and
     * getProgramConfigList returns that object itself rather than a copy.
     */
    private final List<CBikesProgramConfig> programConfigs = VeloCoreWorkoutEngine.SUPPORTED_PROGRAMS;
    private final NlsProductID productId;
    /**
     * Built in a field initializer, which runs after the superclass constructor returns and before
     * the constructor body, so the engine created in the constructor already receives it.
     */
    private final VeloCoreEngineCallback engineCallback = createEngineCallback();
    private VeloCoreWorkoutEngine workoutEngine;
    private CBikesProgramConfig currentProgramConfig;

    /**
     * Starts with a ready engine and the manual program config, so startWorkout has a config even
     * if setProgramConfig is never called.
     */
    protected AbstractVeloCore(Context context, NlsProductID productID, Class<T> serialServiceClass) {
        super(context, serialServiceClass);
        productId = productID;
        workoutEngine = new VeloCoreWorkoutEngine(context, engineCallback);
        currentProgramConfig = ProgramConfigManual.get();
    }

    @Override
    protected void onInitEngine(Context context) {
        // The previous engine is replaced by a fresh one bound to the same callback, so this class
        // no longer sees whatever workout state the old engine held.
        super.onInitEngine(context);
        workoutEngine = new VeloCoreWorkoutEngine(context, engineCallback);
    }

    @Override
    public NlsProductID getProductId() {
        return productId;
    }

    /**
     * POSTs a logging control message; startWorkout turns logging on, while stopWorkout and the
     * engine's workout-complete callback both turn it off.
     */
    public void setLoggingEnabled(boolean enabled) {
        sendMessage(Purpose.POST, new UcbMsgLoggingControl(enabled, 0));
    }

    @Override
    public void setCalibrationDataCallback(CalibrationDataCallback calibrationDataCallback) {
        this.calibrationDataCallback = calibrationDataCallback;
    }

    @Override
    public void getSensorCalibrationState() {
        get(UcbMessageIds.SENSORS_CALIBRATED);
    }

    @Override
    public void setBtcDataCallback(BtcDataCallback btcDataCallback) {
        this.btcDataCallback = btcDataCallback;
    }

    @Override
    public void btcLinkLastDevice() {
        // Every BTC command goes through sendUcbMsgBtcControl with a numeric data id; replies
        // arriving as BTC_CONTROL payloads reach a listener only if btcDataCallback is set.
        sendUcbMsgBtcControl(Purpose.PUT, 14);

    }

    @Override
    public void getPairedBtcDeviceName() {
        sendUcbMsgBtcControl(Purpose.GET, 6);
    }

    @Override
    public void getBtcRecentDeviceList() {
        sendUcbMsgBtcControl(Purpose.GET, 15);
    }

    @Override
    public void enableBtcPairing(boolean enable) {
        sendUcbMsgBtcControl(Purpose.PUT, enable ? 0 : 1);
    }

    @Override
    public void forceBtcDisconnect() {
        sendUcbMsgBtcControl(Purpose.PUT, 4);
    }

    private void sendUcbMsgBtcControl(Purpose purpose, int dataId) {
        sendMessage(purpose, new UcbMsgBtcControl(dataId));
    }

    @Override
    public void disconnectPairedDevice() {
        postUcbBleControl(5);
    }

    @Override
    public void enableFtmsPairing(boolean enable) {
        // Enabling posts 8 and then 6, the same id enableFtmsAdvertising(true) posts; disabling
        // posts only 9, the same id enableFtmsAdvertising(false) posts.
        if (enable) {
            postUcbBleControl(8);
            postUcbBleControl(6);
            return;
        }
        postUcbBleControl(9);
    }

    @Override
    public void enableFtmsAdvertising(boolean enable) {
        postUcbBleControl(enable ? 6 : 9);
    }

    @Override
    public void setAdName(String name) {
        // Three messages go out in a fixed order: POST 7, a PUT carrying the name, then POST 6,
        // which is the same id enableFtmsAdvertising(true) sends.
        postUcbBleControl(7);
        sendMessage(Purpose.PUT, new UcbBleControl(name));
        postUcbBleControl(6);
    }

    private void postUcbBleControl(int dataId) {
        sendMessage(Purpose.POST, new UcbBleControl(dataId));
    }

    @Override
    public void setFtmsCallback(FtmsCallback ftmsCallback) {
        this.ftmsCallback = ftmsCallback;
    }

    @Override
    public void resetConsole() {
        sendMessage(Purpose.POST, new UcbMsgConsoleReboot(0));
    }

    @Override
    public void intendDisconnectConsole(UcbMsgSbcDisconnect.Reason reason) {
        sendMessage(Purpose.POST, new UcbMsgSbcDisconnect(reason));
    }

    @Override
    public int workoutReady() {
        // Always reports NlsFwErrorType.NONE, so this class never refuses a workout on readiness
        // grounds.
        return NlsFwErrorType.NONE;
    }

    @Override
    public void startWorkout() {
        // When the engine reports it completed an active interval, that is the whole effect; only
        // otherwise does a new workout start with currentProgramConfig and logging turn on. A null
        // config stored by setProgramConfig throws a NullPointerException at the toString call in
        // the log line.
        if (!workoutEngine.tryCompleteActiveInterval()) {
            Log.d(TAG, "Starting workout program config: " + currentProgramConfig.toString());
            workoutEngine.startWorkout(currentProgramConfig);
            setLoggingEnabled(true);
        }
    }

    @Override
    public NlsWorkoutState getWorkoutState() {
        return workoutEngine.getWorkoutState();
    }

    @Override
    public void resumeWorkout() {
        workoutEngine.resumeWorkout();
    }

    @Override
    public void pauseWorkout() {
        workoutEngine.pauseWorkout();
    }

    @Override
    public void stopWorkout() {
        // The logging-off message is sent before the engine is told to stop.
        setLoggingEnabled(false);
        workoutEngine.stopWorkout();
    }

    @Override
    public void setProgramConfig(CBikesProgramConfig programConfig) {
        // Only stores the config; it is read at the next startWorkout that starts a new workout,
        // and the engine is not told about it here.
        this.currentProgramConfig = programConfig;
    }

    @Override
    public CBikesProgramConfig getSelectedProgramConfig() {
        return this.currentProgramConfig;
    }

    @Override
    public List<CBikesProgramConfig> getProgramConfigList() {
        return programConfigs;
    }

    @Override
    protected void onPayload(byte[] bytes) {
        // Splits the payload into its message id and object bytes, then routes by id;
        // DEBUG_MESSAGE is only logged, unknown ids are dropped, and both leave ucbMsg null.
        UcbMessageIds messageId = NlsByteStream.ucbGetMsgId(bytes);
        byte[] objectBytes = NlsByteStream.ucbExtractObjectBytes(bytes);
        // Every message except stream notifications is logged by name.
        if (messageId != UcbMessageIds.STREAM_NTFCN) {
            Log.d(TAG, "onObjectBytes: " + messageId.name());
        }
        UcbMsg ucbMsg = null;
        switch (messageId) {
            case DEBUG_MESSAGE:
                Log.d(TAG, new UcbMsgStringDebug(objectBytes).getString());
                break;
            case ERROR_LOG:
                ucbMsg = dispatchErrorLog(objectBytes);
                break;
            case USER_INTERACTION:
                ucbMsg = dispatchUserInteractionEvent(objectBytes);
                break;
            case STREAM_NTFCN:
                ucbMsg = dispatchStreamNotification(objectBytes);
                break;
            case MSG_ERROR:
                ucbMsg = dispatchErrorMessage(objectBytes);
                break;
            case SYSTEM_DATA:
                ucbMsg = dispatchSystemData(objectBytes);
                break;
            case BLE_BYOD_STATUS:
                ucbMsg = dispatchBleByodStatus(objectBytes);
                break;
            case BASE_EEPROM:
                ucbMsg = dispatchBaseEeprom(objectBytes);
                break;
            case BTC_CONTROL:
                ucbMsg = dispatchBtcControl(objectBytes);
                break;
            case SENSORS_CALIBRATED:
                ucbMsg = dispatchSensorsCalibratedMessage(objectBytes);
                break;
            default:
                break;
        }
        // A dispatcher returns null when its callback was unset or a notify call returned false,
        // and in that case no decode check runs.
        if (ucbMsg != null) {
            checkIfErrorMessage(ucbMsg, messageId);
        }
    }

    private void checkIfErrorMessage(UcbMsg ucbMsg, UcbMessageIds messageId) {
        // A message whose getError() is 1 or 2 is reported under CONSOLE_SDK with its message name
        // and the cached firmware build variant and semantic version. A RuntimeException then ends
        // onPayload and propagates to its caller.
        final int error = ucbMsg.getError();
        // 1 and 2 are the decoding error codes set by the message parsers
        if (error == 1 || error == 2) {
            String msg = String.format(Locale.US,
                    "Decoding Error: %s. api: %s fw: %s_%d.%d.%d ",
                    messageId.name(),
                    "5.4.13",
                    serialService.getCachedSystemData().buildVariant,
                    serialService.getCachedSystemData().semanticMajor,
                    serialService.getCachedSystemData().semanticMinor,
                    serialService.getCachedSystemData().semanticBugFix);
            reportError("CONSOLE_SDK", msg);
            throw new RuntimeException(msg);
        }
    }

    /**
     * Parses only when calibrationDataCallback is set, posting both calibration flags through
     * callbackHandler rather than calling the listener directly; without a callback it logs an
     * error and returns null.
     */
    private UcbMsg dispatchSensorsCalibratedMessage(byte[] objectBytes) {
        if (calibrationDataCallback != null) {
            final UcbMsgSystemCalibrated sensorsCalibratedMsg = new UcbMsgSystemCalibrated(objectBytes);
            callbackHandler.post(() -> calibrationDataCallback.onCalibrationDataAvailable(sensorsCalibratedMsg.isInternalSensorCalibrated(), sensorsCalibratedMsg.isExternalSensorCalibrated()));
            return sensorsCalibratedMsg;
        }
        Log.e(TAG, "calibrationdata callback not set");
        return null;
    }

    private UcbMsg dispatchBtcControl(byte[] objectBytes) {
        // Unlike the calibration path, a missing callback here drops the message without logging.
        if (btcDataCallback != null) {
            UcbMsgBtcControl ucbMsgBtcControl = new UcbMsgBtcControl(objectBytes);
            callbackHandler.post(() -> btcDataCallback.onBtcData(ucbMsgBtcControl.mText));
            return ucbMsgBtcControl;
        }
        return null;
    }

    private UcbMsg dispatchErrorLog(byte[] objectBytes) {
        // Error logs are always parsed and forwarded, and system data is handled the same way, so
        // both always reach the decode check.
        ErrorLog errorLog = new ErrorLog(objectBytes);
        notifyErrorLogAvailable(errorLog);
        return errorLog;
    }

    private UcbMsg dispatchSystemData(byte[] objectBytes) {
        SystemData systemData = new SystemData(objectBytes);
        notifySystemDataAvailable(systemData);
        return systemData;
    }

    private UcbMsg dispatchErrorMessage(byte[] objectBytes) {
        // The error text goes to reportError and to the log whether or not a firmware error
        // callback is set; mFwErrorCallback, when present, receives 0 as its first argument.
        UcbMessageErrorOld ucbMsgError = new UcbMessageErrorOld(objectBytes);
        reportError(SubSystem.getName(ucbMsgError.subsystem), ucbMsgError.getErrorMsg());
        Log.d(TAG, "Error Msg: " + ucbMsgError.getErrorMsg());

        if (mFwErrorCallback != null) {
            callbackHandler.post(() -> mFwErrorCallback.onFwMsg(0,
                    ucbMsgError.subsystem, ucbMsgError.level, ucbMsgError.timestamp, ucbMsgError.getErrorMsg()));
        }
        return ucbMsgError;
    }

    private UcbMsg dispatchBaseEeprom(byte[] objectBytes) {
        // Returned for the decode check only when notifyEepromResponse returns true for the
        // decoded value.
        UcbMsgBaseEeprom ucbMsgBaseEeprom = new UcbMsgBaseEeprom(objectBytes);
        if (notifyEepromResponse(ucbMsgBaseEeprom.s)) {
            return ucbMsgBaseEeprom;
        }
        return null;
    }

    private UcbMsg dispatchStreamNotification(byte[] objectBytes) {
        // Crank counters are copied into bleWorkoutData before the engine sees the notification,
        // so any engine data callback that follows already posts the new crank values.
        C9C10StreamNotification streamNotification = new C9C10StreamNotification(objectBytes);
        bleWorkoutData.cumulativeCrankRevolutions = streamNotification.crankRevCount;
        bleWorkoutData.lastCrankEventTime = streamNotification.crankEventTime;
        workoutEngine.updateStreamData(streamNotification);
        return streamNotification;
    }

    private UcbMsg dispatchUserInteractionEvent(byte[] objectBytes) {
        // Returned for the decode check only when notifyUserInteractionOccurred returns true.
        UcbMsgUserInteraction ucbMsgUserInteraction = new UcbMsgUserInteraction(objectBytes);
        if (notifyUserInteractionOccurred(ucbMsgUserInteraction.interactionType, ucbMsgUserInteraction.value)) {
            return ucbMsgUserInteraction;
        }
        return null;
    }

    private UcbMsg dispatchBleByodStatus(byte[] objectBytes) {
        // Without ftmsCallback the payload is neither parsed nor logged; otherwise its status is
        // posted with the fixed tag BYOD.
        if (ftmsCallback != null) {
            UcbMsgByodStatus byodStatus = new UcbMsgByodStatus(objectBytes);
            Log.d(TAG, "onPayload: BLE_BYOD_STATUS " + byodStatus.status.name());
            callbackHandler.post(() -> ftmsCallback.onFtmsData(byodStatus.status, "BYOD"));
            return byodStatus;
        }
        return null;
    }

    private VeloCoreEngineCallback createEngineCallback() {
        // Anonymous callback given to each engine instance; it forwards every event to the
        // console's notify methods and keeps bleWorkoutData current.
        return new VeloCoreEngineCallback() {
            @Override
            public void onStreamDataAvailable(C9C10StreamData streamData) {
                notifyStreamDataAvailable(streamData);
                bleWorkoutData.updateWithStreamData(streamData);
            }

            @Override
            public void onEngineData(C9C10EngineData engineData) {
                // Listeners are notified first, and then the merged record is POSTed to the
                // console, once for every engine data event.
                notifyEngineDataAvailable(engineData);
                bleWorkoutData.updateWithEngineData(engineData);
                sendMessage(Purpose.POST, bleWorkoutData);
            }

            @Override
            public void onWorkoutStateChange(NlsWorkoutState workoutState) {
                notifyWorkoutStateChange(workoutState);
            }

            @Override
            public void onWorkoutComplete(C9C10WorkoutData workoutData) {
                // Completion turns logging off just as stopWorkout does, covering workouts that
                // end without a stop call.
                notifyWorkoutCompleted(workoutData);
                setLoggingEnabled(false);
            }

            @Override
            public void onProgramConfigChanged(CBikesProgramConfig programConfig) {
                notifyProgramConfigUpdated(programConfig);
            }
        };
    }
}
