/*
 * Shared base for FTMS-style fitness consoles. It forwards workout commands to a subclass-supplied
 * workout engine, tagging each call with a random per-instance UUID, and turns BLE stream
 * notifications on and off around workouts. It also runs firmware updates through a platform OTA
 * helper. Incoming UCB payloads and internal broadcast intents are dispatched here: connection
 * changes lead either to the subclass's connect handling or to a disconnect path that aborts OTA,
 * stops an active workout with an error and fires the error callbacks. Workout state comes from a
 * WorkoutStateReporter, with a fallback to stopped when none has been reported.
 */
package com.quamelia.einstein.Console.FtmsConsole;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.quamelia.einstein.Comm.NlsByteStream;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgOtaSessionControl;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Console.Base.MIP2_Platform_OTA_FTMS;
import com.quamelia.einstein.Console.Base.WorkoutStateReporter;
import com.quamelia.einstein.Console.Base.WorkoutStateReporterCallback;
import com.quamelia.einstein.Console.FtmsConsole.Common.WorkoutEngine;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsEngineData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsStreamData;
import com.quamelia.einstein.Console.FtmsConsole.DataTypes.FtmsWorkoutData;
import com.quamelia.einstein.MIP2.Callbacks.OtaApplyStatusCallback;
import com.quamelia.einstein.MIP2.Callbacks.ProgramConfigChangedCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutStateChangeCallback;
import com.quamelia.einstein.MIP2.Constants.BleConnectionState;
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition;
import com.quamelia.einstein.MIP2.Constants.NlsFwErrorType;
import com.quamelia.einstein.MIP2.Constants.NlsProductID;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;
import com.quamelia.einstein.MIP2.Interfaces.ControllableWorkout;
import com.quamelia.einstein.MIP2.Interfaces.FwUpdateble;
import com.quamelia.einstein.MIP2.MIPFtmsConsole;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

/**
 * CONF is the program-configuration type that subclasses list in programConfigs and pass to the
 * engine when a workout starts.
 */
public abstract class BaseFtmsConsole<CONF extends ProgramConfig<? extends SubInterval>> extends
        MIPFtmsConsole<FtmsStreamData, FtmsEngineData, FtmsWorkoutData, CONF>
        implements FwUpdateble, ControllableWorkout<CONF>, WorkoutStateReporterCallback {

    /**
     * Passed to every workout engine call. It is assigned after initProgramConfigs runs, so it is
     * still null inside that subclass hook.
     */
    protected final UUID uuid;
    protected NlsProductID productId;
    protected List<CONF> programConfigs;
    protected CONF currentProgramConfig;
    /**
     * Milliseconds to wait between creating the OTA helper and running it, so 2000 gives a
     * two-second delay.
     */
    private static final int OTA_BEGIN_DELAY = 2000;
    protected final int REQUEST_CONTROL_DEFAULT_DELAY = 500;
    protected final int MACHINE_CONNECT_DEFAULT_DELAY = 200;
    protected boolean controlPointReady = false;
    protected WorkoutEngine<CONF> workoutEngineInstance;
    protected WorkoutStateReporter stateReporter;
    protected MIP2_Platform_OTA_FTMS ota;
    /**
     * Bound to the main looper, so the delayed OTA start runs on the main thread. Only OTA work is
     * posted here, which lets removeCallbacksAndMessages(null) cancel a pending start.
     */
    private Handler otaHandler = new Handler(Looper.getMainLooper());

    /**
     * Any state outside this list other than NLS_CONNECTED is ignored by handleInternalMsg.
     */
    protected List<BleConnectionState> BLE_DISCONNECTED_STATES = Arrays.asList(
            BleConnectionState.NLS_DISCONNECTED,
            BleConnectionState.NLS_BLUETOOTH_OFF,
            BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION,
            BleConnectionState.NLS_UNEXPECTED_DISCONNECT);

    /**
     * stateReporter and productId are set before initProgramConfigs so the subclass hook can use
     * them.
     */
    protected BaseFtmsConsole(Context context, Class<?> serviceClass, NlsProductID productId) {
        super(context, serviceClass);
        this.stateReporter = new WorkoutStateReporter();
        this.productId = productId;
        initProgramConfigs();
        uuid = UUID.randomUUID();
        stateReporter.reset();
    }

    /**
     * A null state is not in the list, so it counts as not disconnected.
     */
    protected boolean isMachineDisconnected(BleConnectionState connectionState) {
        return BLE_DISCONNECTED_STATES.contains(connectionState);
    }

    protected abstract void initProgramConfigs();

    protected abstract void requestControl();

    protected abstract void handleMachineConnect();

    @Override
    public NlsProductID getProductId() {
        return productId;
    }

    @Override
    public void startWorkout() {
        // An advanceable engine moves to the next program step instead of restarting.
        // workoutEngineInstance must already be set, because this method has no null check.
        if (workoutEngineInstance.isAdvanceable()){
            workoutEngineInstance.advanceProgram(uuid);
        }else {
            // Streaming is enabled before the engine starts, so data is flowing from the first
            // state change.
            setStreamingEnabled(true); // Always enable streaming on workout start
            workoutEngineInstance.startWorkout(currentProgramConfig, uuid);
        }
    }

    @Override
    protected void onPayload(byte[] payload) {
        UcbMessageIds ucb_msg_id = NlsByteStream.ucbGetMsgId(payload);
        // Only the sequence id is read here; its value is not kept.
        NlsByteStream.ucbGetSeqId(payload);
        byte[] objectBytes = NlsByteStream.ucbExtractObjectBytes(payload);

        Log.d(TAG, "onPayload: " + ucb_msg_id + " " + toString());

        if (ucb_msg_id != UcbMessageIds.STREAM_NTFCN) {
            Log.d(TAG, this + " onPayload: " + ucb_msg_id.name());
        }

        // OTA_SESSION_CONTROL is the only message acted on. It is dropped if no OTA session has
        // been created.
        switch (ucb_msg_id) {

            case OTA_SESSION_CONTROL:
                if (ota != null) {
                    ota.handleOTASessionControl(new UcbMsgOtaSessionControl(objectBytes));
                }
                break;
        }
    }

    @Override
    protected void handleInternalMsg(Context context, Intent intent) {
        switch (intent.getAction()) {
            case "com.quamelia.einstein.MIP2_CONNECTION_CHANGE":
                BleConnectionState connectionState = (BleConnectionState) intent.getSerializableExtra("com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA");
                if (isMachineDisconnected(connectionState)){
                    handleMachineDisconnect(connectionState);
                }else if (connectionState == BleConnectionState.NLS_CONNECTED){
                    handleMachineConnect();
                }
                break;

            // A dropped packet matters only during OTA. The in-OTA flag is cleared before the
            // helper handles the drop; outside OTA the broadcast is ignored.
            case "com.quamelia.einstein.MIP2_DROPPED_PACKET":
                if (ota != null && ota.isInOTA()) {
                    ota.clearIsInOTA();
                    ota.handleOTADroppedPacket();
                }
                break;
        }
    }

    @Override
    public void OTABegin(String url, OtaApplyStatusCallback callback) {
        // Custom notifications are turned on before the helper exists, so its session-control
        // replies can arrive through onPayload.
        setOTAStreamingEnabled(true); // Always enable streaming on OTA start
        // Each call replaces any previous helper. The helper sends through the base class's
        // sendMessage.
        ota = new MIP2_Platform_OTA_FTMS();
        ota.register(callback, BaseFtmsConsole.super::sendMessage);
        // The hardware variant is read now from cached system data and passed as a decimal string
        // when the delayed run fires.
        int hardwareVariant = mBleService.getCachedSystemData().hardwareVariant;
        Runnable runnable = () -> ota.execute(url, Integer.toString(hardwareVariant));
        otaHandler.postDelayed(runnable, OTA_BEGIN_DELAY);
    }

    /**
     * Unlike setStreamingEnabled, this enables custom notifications and skips the golden-image
     * check.
     */
    protected void setOTAStreamingEnabled(boolean enabled){
        mBleService.enableCustomNotifications(enabled);
        mStreamingEnabled = enabled;
    }

    @Override
    public void cancelOTA() {
        // Clears the in-OTA flag and drops a start that has not fired yet. The helper object stays
        // in ota.
        if (ota != null){
            ota.clearIsInOTA();
            otaHandler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void stopWorkout() {
        if (workoutEngineInstance != null) {
            workoutEngineInstance.stopWorkout(uuid);
            // Streaming is turned off only when an engine exists, so stopping with no engine
            // leaves it unchanged.
            setStreamingEnabled(false); // Always disable streaming on workout stop
        }
    }

    @Override
    public void pauseWorkout() {
        if (workoutEngineInstance != null) {
            workoutEngineInstance.pauseWorkout(uuid);
        }
    }

    @Override
    public void resumeWorkout() {
        if (workoutEngineInstance != null) {
            workoutEngineInstance.resumeWorkout(uuid);
        }
    }

    @Override
    public List<CONF> getProgramConfigList() {
        return programConfigs;
    }

    @Override
    public CONF getSelectedProgramConfig() {
        return currentProgramConfig;
    }

    @Override
    public void setProgramConfig(CONF conf) {
        this.currentProgramConfig = conf;
    }

    @Override
    public void setProgramConfigChangedCallback(ProgramConfigChangedCallback callback) {
        programConfigChangedCallback = callback;
    }

    @Override
    public void setWorkoutStateChangeCallback(WorkoutStateChangeCallback callback) {
        // Stored in the base field used by handleDisconnectCallbacks and also handed to the
        // reporter.
        workoutStateChangeCallback = callback;
        stateReporter.setCallback(callback);
    }

    @Override
    public void setStreamingEnabled(boolean enabled) {
        // On a golden image it returns without touching the notifications or mStreamingEnabled.
        if (mBleService.isGoldenImage()) return;
        mBleService.enableStreamNotifications(enabled);
        mStreamingEnabled = enabled;
    }

    @Override
    public NlsWorkoutState getWorkoutState() {
        return getLastReportedState();
    }

    @Override
    public void registerConnectionBroadcastReceiver() {
        // The BLE service is initialized and stale reported state is cleared before the base class
        // registers the receiver.
        if (mBleService != null && !mBleService.isInitialized()) {
            mBleService.initialize();
        }
        if (stateReporter != null) {
            stateReporter.reset();
        }
        super.registerConnectionBroadcastReceiver();
    }

    @Override
    public int workoutReady() {
        return NlsFwErrorType.NONE;
    }

    // ---------------- BLE Connections ----------------

    protected void handleMachineDisconnect(BleConnectionState connectionState) {
        // connectionState is non-null here because it matched BLE_DISCONNECTED_STATES.
        Log.e(TAG, connectionState.name());
        // OTA is notified first and any pending delayed start is removed, so an update cannot
        // begin on a dropped link.
        if (ota != null){
            ota.handleDisconnect();
            otaHandler.removeCallbacksAndMessages(null);
        }
        if (connectionCallback != null) {
            connectionCallback.onConnectionStateChanged(connectionState);
        }
        // Order of the remaining steps: user count reset, active workout stopped with an error,
        // then the COMPLETE_WITH_ERROR state and the dropped-connection error are reported.
        mMaxAvailableUsers = 0;
        droppedConnection();
        handleDisconnectCallbacks(connectionState);
    }

    protected boolean isConnected() {
        // Returns false when no BLE service is attached.
        if (mBleService != null) {
            return mBleService.isConnected();
        } else {
            return false;
        }
    }

    @Override
    public void disconnect() {
        mBleService.disconnect();
    }

    protected void handleDisconnectCallbacks(BleConnectionState connectionState) {
        if (workoutStateChangeCallback != null) {
            workoutStateChangeCallback.onWorkoutStateChange(NlsWorkoutState.NLS_WORKOUT_COMPLETE_WITH_ERROR);
        }
        if (mErrorCallback != null) {
            mErrorCallback.onError(NlsErrorCondition.NLS_DROPPED_BLE_CONNECTION, connectionState.name());
        }
    }

    protected void droppedConnection() {
        // Only an active workout is stopped, so a disconnect while idle does not call the engine.
        if (workoutEngineInstance != null && workoutEngineInstance.isWorkoutActive()) {
            workoutEngineInstance.stopWorkoutWithError();
        }

    }

    // ---------------- State Machine ----------------

    @Override
    public void onNewStateReported(NlsWorkoutState state) {
        // Forwarded to the reporter, whose last state backs getLastReportedState and
        // getWorkoutState.
        stateReporter.onNewState(state);
    }

    @Override
    public NlsWorkoutState getLastReportedState() {
        NlsWorkoutState state = stateReporter.getLastReportedState();
        // Before any state has been reported this returns NLS_WORKOUT_STOPPED rather than null.
        return (state != null) ? state : NlsWorkoutState.NLS_WORKOUT_STOPPED;
    }
}
