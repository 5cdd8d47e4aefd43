/*
 * Drives a wired SBC console over a UCB serial link. Outgoing calls for logging, BTC and BLE
 * control, reboot and disconnect are wrapped in UCB messages and sent with a purpose. onPayload
 * routes each incoming payload by message ID to a parser, which notifies listeners or the workout
 * engine. Workout control calls are handed to a MaxSbcWorkoutEngine whose callback is built once
 * in the constructor; it sends resistance changes back to the console, forwards engine and stream
 * data to listeners, and posts a MaxBleWorkoutData snapshot refreshed from each stream update. The
 * selected program config is kept here and given to the engine when a workout starts.
 */
package com.quamelia.einstein.Console.MaxTrainer.MaxSBC;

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
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgMechanicalControl;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgSbcDisconnect;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgStringDebug;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgUserInteraction;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Comm.UCB.UcbSerialService;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTotalEngineData;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTotalStreamData;
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTotalWorkoutData;
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigManual;
import com.quamelia.einstein.Console.MaxTrainer.interfaces.MaxSbcEngineCallback;
import com.quamelia.einstein.MIP2.Callbacks.BtcDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.FtmsCallback;
import com.quamelia.einstein.MIP2.Constants.NlsFwErrorType;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.Constants.UserInteractionType;
import com.quamelia.einstein.MIP2.DataTypes.ErrorLog;
import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.MIP2.Interfaces.BtcCapable;
import com.quamelia.einstein.MIP2.Interfaces.FtmsCapable;
import com.quamelia.einstein.MIP2.Interfaces.FwUpdateble;
import com.quamelia.einstein.MIP2.Interfaces.Rebootable;
import com.quamelia.einstein.MIP2.WiredConsole;

import java.util.List;
import java.util.Locale;

/**
 * T is the serial service class, passed as a Class object to the WiredConsole constructor.
 */
public abstract class BaseMaxSbcConsole<T extends UcbSerialService>
        extends WiredConsole<T, MTProgramConfig, MTotalStreamData, MTotalEngineData, MTotalWorkoutData>
        implements Rebootable, FwUpdateble, FtmsCapable, BtcCapable {

    protected final NlsProductID productId;
    /**
     * A single snapshot reused for every BLE data post; the engine callback updates it from stream
     * data and sends it whole on each engine data event.
     */
    private final MaxBleWorkoutData bleWorkoutData;
    /**
     * Holds a reference to MaxSbcWorkoutEngine.SUPPORTED_PROGRAMS itself, so getProgramConfigList
     * returns that shared list rather than a copy.
     */
    protected final List<MTProgramConfig> programConfigs;
    protected MaxSbcWorkoutEngine workoutEngine;
    /**
     * Created once and given to every engine instance, including the one rebuilt in onInitEngine,
     * so events from either engine follow the same routing.
     */
    private final MaxSbcEngineCallback engineCallback;
    /**
     * The program used by the next startWorkout; it starts as the manual program until
     * setProgramConfig replaces it.
     */
    private MTProgramConfig currentProgramConfig;
    /**
     * This field and btcDataCallback are read into a local inside the handlers, so a later setter
     * call cannot change which callback an already posted task uses.
     */
    private FtmsCallback ftmsCallback;
    private BtcDataCallback btcDataCallback;


    protected BaseMaxSbcConsole(Context context, NlsProductID productId,
                                Class<T> t) {
        super(context, t);
        bleWorkoutData = new MaxBleWorkoutData();
        this.programConfigs = MaxSbcWorkoutEngine.SUPPORTED_PROGRAMS;
        // createEngineCallback runs here, so an override of it executes before any subclass field
        // initialisers.
        engineCallback = createEngineCallback();
        // productId is assigned before the engine is built because
        // LegacyMaxSbcConsole.getProductId returns this field, and that value is passed to the
        // engine constructor.
        this.productId = productId;

        currentProgramConfig = ProgramConfigManual.get();
        // onInitEngine builds a new engine with the same callback, and that new engine replaces
        // this instance.
        workoutEngine = new MaxSbcWorkoutEngine(context, getProductId(), engineCallback);
    }


    @Override
    protected void onInitEngine(Context context) {
        super.onInitEngine(context);
        // Replaces the engine built in the constructor. getWorkoutState and every other delegating
        // method then use the new instance.
        workoutEngine = new MaxSbcWorkoutEngine(context, getProductId(), engineCallback);
    }

    public void setLoggingEnabled(boolean enabled) {
        // Posts logging control with the flag and a second argument of 0. startWorkout turns
        // logging on; stopWorkout and workout completion turn it off.
        sendMessage(Purpose.POST, new UcbMsgLoggingControl(enabled, 0));
    }


    @Override
    public void setBtcDataCallback(BtcDataCallback callback) {
        this.btcDataCallback = callback;
    }

    @Override
    public void btcLinkLastDevice() {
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
        // Passing true sends code 0 and passing false sends code 1.
        sendUcbMsgBtcControl(Purpose.PUT, enable ? 0 : 1);
    }

    /**
     * Each BTC method sends a UcbMsgBtcControl with a fixed code, using GET for the two queries
     * and PUT for the actions. Replies come back through handleBtcControl.
     */
    private void sendUcbMsgBtcControl(Purpose purpose, int mText) {
        sendMessage(purpose, new UcbMsgBtcControl(mText));
    }

    @Override
    public void forceBtcDisconnect() {
        sendUcbMsgBtcControl(Purpose.PUT, 4);
    }

    @Override
    public void disconnectPairedDevice() {
        postUcbBleControl(5);

    }

    @Override
    public void enableFtmsPairing(boolean enabled) {
        if (enabled) {
            // Enabling sends 8 and then 6. Code 6 is also what enableFtmsAdvertising(true) sends
            // and what setAdName sends last. Disabling sends 9, the same code
            // enableFtmsAdvertising(false) sends.
            postUcbBleControl(8);
            postUcbBleControl(6);
        } else {
            postUcbBleControl(9);
        }
    }

    @Override
    public void setAdName(String name) {

        // The name goes out between control code 7 and control code 6, as a PUT of a UcbBleControl
        // built from the string, so these three messages are sent in this order.
        postUcbBleControl(7);

        UcbBleControl msg = new UcbBleControl(name);
        sendMessage(Purpose.PUT, msg);


        postUcbBleControl(6);
    }

    @Override
    public void enableFtmsAdvertising(boolean enabled) {
        postUcbBleControl(enabled ? 6 : 9);
    }

    @Override
    public void setFtmsCallback(FtmsCallback callback) {
        this.ftmsCallback = callback;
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
        // Always returns NONE, so a caller checking readiness never receives a firmware error code
        // from this console.
        return NlsFwErrorType.NONE;
    }

    /**
     * Every numeric BLE control code is sent as a POST, unlike the name message in setAdName,
     * which is sent as a PUT.
     */
    private void postUcbBleControl(int mMessage) {
        sendMessage(Purpose.POST, new UcbBleControl(mMessage));
    }


    @Override
    public void startWorkout() {
        // The current config is started only when advanceProgram returns false. When it returns
        // true, no start call and no logging message are sent.
        if (!workoutEngine.advanceProgram()) {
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
        // Logging is switched off before the engine is told to stop.
        setLoggingEnabled(false);
        workoutEngine.stopWorkout();
    }

    @Override
    public void setProgramConfig(MTProgramConfig config) {
        this.currentProgramConfig = config;
    }

    @Override
    public MTProgramConfig getSelectedProgramConfig() {
        return currentProgramConfig;
    }

    @Override
    public List<MTProgramConfig> getProgramConfigList() {
        return programConfigs;
    }

    @Override
    protected void onPayload(byte[] payload) {
        // response stays null for unhandled IDs, for debug messages, and when a handler declines
        // the message. Only parsed messages that were accepted therefore reach the decoding-error
        // check.
        UcbMsg response = null;
        UcbMessageIds msgId = NlsByteStream.ucbGetMsgId(payload);
        byte[] objectBytes = NlsByteStream.ucbExtractObjectBytes(payload);

        // Stream notifications are left out of this log; every other message ID is logged before
        // dispatch.
        if (msgId != UcbMessageIds.STREAM_NTFCN) {
            Log.d(TAG, "onObjectBytes: " + msgId.name());
        }

        switch (msgId) {
            case STREAM_NTFCN:
                response = handleStreamNotification(objectBytes);
                break;
            case USER_INTERACTION:
                response = handleUserInteraction(objectBytes);
                break;
            case DEBUG_MESSAGE:
                // Debug strings are only logged and leave response null, so they are never checked
                // for errors.
                UcbMsgStringDebug publicMessage = new UcbMsgStringDebug(objectBytes);
                Log.d(TAG, publicMessage.getString());
                break;
            case BASE_EEPROM:
                response = handleBaseEeprom(objectBytes);
                break;
            case MSG_ERROR:
                response = handleErrorMessage(objectBytes);
                break;
            case SYSTEM_DATA:
                response = handleSystemData(objectBytes);
                break;
            case ERROR_LOG:
                response = handleErrorLog(objectBytes);
                break;
            case TERRAIN_MAP:
                response = handleTerrainMapMessage(msgId, objectBytes);
                break;
            case BLE_BYOD_STATUS:
                response = handleBleStatus(objectBytes);
                break;
            case BTC_CONTROL:
                response = handleBtcControl(objectBytes);
                break;
            default:
                break;
        }

        if (response != null) {
            checkIfErrorMessage(response, msgId);
        }
    }

    private void checkIfErrorMessage(UcbMsg response, UcbMessageIds msgId) {
        // getError values 1 and 2 count as decoding errors; any other value returns without
        // action.
        int i = response.getError();
        if ((i == 1 || i == 2)) {
            // The text combines the message ID name, a fixed API string, and the firmware build
            // variant and semantic version read from the serial service's cached system data.
            String errorMessage = String.format(Locale.US, "Decoding Error: %s. api: %s fw: %s_%d.%d.%d ",
                    msgId.name(), "5.4.13",
                    serialService.getCachedSystemData().buildVariant, serialService.getCachedSystemData().semanticMajor,
                    serialService.getCachedSystemData().semanticMinor, serialService.getCachedSystemData().semanticBugFix);

            reportError("CONSOLE_SDK", errorMessage);
            // After reporting, the exception propagates out of onPayload to whatever delivered the
            // payload.
            throw new RuntimeException(errorMessage);

        }
    }

    private UcbMsg handleUserInteraction(byte[] objectBytes) {
        UcbMsgUserInteraction response = new UcbMsgUserInteraction(objectBytes);


        // A resistance change reaches the engine before listeners are notified, and it reaches the
        // engine even when no listener accepts the interaction.
        if (response.interactionType == UserInteractionType.RESISTANCE) {
            workoutEngine.userAdjustedResistance((int) response.value);
        }
        // When the notification returns false, the message is left out of the error check.
        if (!notifyUserInteractionOccurred(response.interactionType, response.value)) {
            response = null;
        }
        return response;

    }

    private UcbMsg handleBleStatus(byte[] objectBytes) {
        UcbMsg response = null;
        // Reading the field once keeps the null check and the posted task on the same callback
        // instance. If no callback is set, the payload is not parsed at all.
        final FtmsCallback callback = ftmsCallback;
        if (callback != null) {
            UcbMsgByodStatus byodStatus = new UcbMsgByodStatus(objectBytes);
            response = byodStatus;
            Log.d(TAG, "onPayload: BLE_BYOD_STATUS " + byodStatus.status.name());

            // Runs on callbackHandler and passes "BYOD" as the second argument.
            callbackHandler.post(() -> callback.onFtmsData(byodStatus.status, "BYOD"));


        }
        return response;
    }

    private UcbMsg handleStreamNotification(byte[] objectBytes) {
        UcbMsg response;
        final MaxSBCStreamNotification streamData = new MaxSBCStreamNotification(objectBytes);
        response = streamData;
        // The parsed notification goes to the engine and is also returned, so its error code is
        // checked.
        workoutEngine.updateStreamData(streamData);
        return response;
    }

    private UcbMsg handleBaseEeprom(byte[] objectBytes) {
        UcbMsg response;
        final UcbMsgBaseEeprom eepromResponse = new UcbMsgBaseEeprom(objectBytes);
        // The parsed object is kept for the error check only when the EEPROM notification returns
        // true.
        if (notifyEepromResponse(eepromResponse.s)) {
            response = eepromResponse;
        } else {
            response = null;
        }
        return response;
    }

    /**
     * Returns null, so terrain map messages are ignored unless a subclass overrides this method,
     * as LegacyMaxSbcConsole does.
     */
    protected UcbMsg handleTerrainMapMessage(UcbMessageIds msgId, byte[] objectBytes) {
        return null;
    }

    private UcbMsg handleErrorMessage(byte[] objectBytes) {
        final UcbMessageErrorOld ucbMessageError = new UcbMessageErrorOld(objectBytes);
        Log.d(TAG, "MSG_ERROR Message String: " + ucbMessageError.getErrorMsg());

        // The firmware error callback receives 0 followed by the subsystem, level, timestamp and
        // text of the message. The message is returned for the error check whether or not a
        // callback is set.
        if (mFwErrorCallback != null) {

            callbackHandler.post(() -> mFwErrorCallback.onFwMsg(0, ucbMessageError.subsystem, ucbMessageError.level,
                    ucbMessageError.timestamp, ucbMessageError.getErrorMsg()));
        }
        return ucbMessageError;
    }

    private UcbMsg handleSystemData(byte[] objectBytes) {
        UcbMsg response;


        final SystemData systemData = new SystemData(objectBytes);
        response = systemData;
        // Listeners receive the parsed SystemData, and the same object is returned for the
        // decoding-error check.
        notifySystemDataAvailable(systemData);
        return response;
    }

    private UcbMsg handleErrorLog(byte[] objectBytes) {
        UcbMsg response;
        final ErrorLog errorLog = new ErrorLog(objectBytes);
        response = errorLog;
        notifyErrorLogAvailable(errorLog);
        return response;
    }

    private UcbMsg handleBtcControl(byte[] objectBytes) {
        UcbMsg response = null;
        // As in handleBleStatus, the callback is read once and nothing is parsed when none is set.
        // The listener receives the message's mText field.
        final BtcDataCallback callback = btcDataCallback;
        if (callback != null) {
            final UcbMsgBtcControl btcMessage = new UcbMsgBtcControl(objectBytes);
            response = btcMessage;
            callbackHandler.post(() -> callback.onBtcData(btcMessage.mText));
        }
        return response;
    }


    /**
     * Runs from the constructor, before productId is assigned and before any subclass fields are
     * initialised. The returned callback calls back into this console.
     */
    public MaxSbcEngineCallback createEngineCallback() {
        return new MaxSbcEngineCallback() {
            @Override
            public void notifyResistanceChange(int newLevel) {
                // Resistance changes from the engine are written to the console as a PUT of a
                // mechanical resistance control.
                sendMessage(Purpose.PUT, new UcbMsgMechanicalControl(UcbMsgMechanicalControl.MechanicalControl.RESISTANCE, newLevel));
            }

            @Override
            public void onWorkoutStateChange(NlsWorkoutState state) {
                notifyWorkoutStateChange(state);
            }

            @Override
            public void onWorkoutComplete(MTotalWorkoutData workoutData) {
                notifyWorkoutCompleted(workoutData);
                // Completing a workout turns logging off, just as stopWorkout does.
                setLoggingEnabled(false);
            }

            @Override
            public void onStreamDataAvailable(MTotalStreamData streamData) {
                notifyStreamDataAvailable(streamData);
                // Refreshes the shared BLE snapshot that onEngineData sends. Until the first
                // stream update, the snapshot holds the defaults from MaxBleWorkoutData's
                // no-argument constructor.
                bleWorkoutData.updateWithStreamData(streamData);
            }

            @Override
            public void onProgramConfigChanged(MTProgramConfig config) {
                notifyProgramConfigUpdated(config);
            }

            @Override
            public void onEngineData(MTotalEngineData engineData) {
                notifyEngineDataAvailable(engineData);
                // Each engine data event posts the current BLE snapshot, so the BLE data reflects
                // the most recent stream update rather than this engine data.
                sendMessage(Purpose.POST, bleWorkoutData);
            }
        };
    }
}
