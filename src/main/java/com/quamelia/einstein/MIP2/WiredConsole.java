/*
 * Base class for consoles reached over a bound serial service. Binding hands the service to
 * getService, after which onServiceConnected registers one shared event listener and may resume a
 * pending connection request. Raw objects from that listener go to the subclass's onPayload, OTA
 * objects go to the active MIP2_Platform_OTA session, and connection changes may stop a workout
 * before being reported. Outgoing requests pass through doIfUcbServiceConnected and are dropped
 * with a warning while the service is absent or disconnected. Subclasses report results through
 * the notify* methods, which route through innerCallback, so a combined console callback takes
 * priority over the individual per-event callbacks.
 */
package com.quamelia.einstein.MIP2;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;

import com.quamelia.einstein.Comm.ByteTransport;
import com.quamelia.einstein.Comm.NlsByteStream;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.Messages.Purpose;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgBaseEeprom;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgFwUpdate;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgOtaSessionControl;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgStreamingControl;
import com.quamelia.einstein.Comm.UCB.SerialConsoleEventListener;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Comm.UCB.UcbSerialService;
import com.quamelia.einstein.Console.Base.Constants;
import com.quamelia.einstein.Console.Base.MIP2_Platform_OTA;
import com.quamelia.einstein.Console.Base.UCB2_OtaSessionControl;
import com.quamelia.einstein.MIP2.Callbacks.AsyncWiredConsoleCallback;
import com.quamelia.einstein.MIP2.Callbacks.ConnectionCallback;
import com.quamelia.einstein.MIP2.Callbacks.EngineDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.ErrorLogAvailable;
import com.quamelia.einstein.MIP2.Callbacks.MacAddressCallback;
import com.quamelia.einstein.MIP2.Callbacks.OtaApplyStatusCallback;
import com.quamelia.einstein.MIP2.Callbacks.ProgramConfigChangedCallback;
import com.quamelia.einstein.MIP2.Callbacks.StreamDataCallback;
import com.quamelia.einstein.MIP2.Callbacks.StringCallback;
import com.quamelia.einstein.MIP2.Callbacks.SystemDataAvailable;
import com.quamelia.einstein.MIP2.Callbacks.UserInteractionCallback;
import com.quamelia.einstein.MIP2.Callbacks.WiredConsoleCallback;
import com.quamelia.einstein.MIP2.Callbacks.WiredConsoleCallbackAdapter;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutCompleteCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutRecordCallback;
import com.quamelia.einstein.MIP2.Callbacks.WorkoutStateChangeCallback;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.MIP2.Constants.UserInteractionType;
import com.quamelia.einstein.MIP2.Constants.WiredConnectionState;
import com.quamelia.einstein.MIP2.DataTypes.EngineData;
import com.quamelia.einstein.MIP2.DataTypes.ErrorLog;
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig;
import com.quamelia.einstein.MIP2.DataTypes.StreamData;
import com.quamelia.einstein.MIP2.DataTypes.SubInterval;
import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData;
import com.quamelia.einstein.MIP2.Interfaces.ControllableWorkout;
import com.quamelia.einstein.MIP2.Interfaces.FwUpdateble;
import com.quamelia.einstein.MIP2.Interfaces.WiredConnection;
import com.quamelia.einstein.MIP2.Scanner.ScanData;

import java.util.Objects;
import java.util.UUID;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * Base interaction point for all serial (wired) console implementations
 *
 * @param <T>  The {@link UcbSerialService} subtype used to communicate with the console
 * @param <CONF>   A {@link ProgramConfig} containing the program settings
 * @param <ED> The {@link EngineData} type containing all the base machine stream data as well as custom streaming data
 * @param <WD> The {@link WorkoutData} type containing the workout metrics reported by the console
 * @param <SD> The {@link StreamData} type containing the base machine stream data as well as custom streaming data
 */
public abstract class WiredConsole<T extends UcbSerialService, CONF extends ProgramConfig<? extends SubInterval>, SD extends StreamData, ED extends EngineData, WD extends WorkoutData>
        extends MIPBaseConsole<SD, ED, WD, WiredConnectionState>
        implements WiredConnection<SD, ED, WD>, FwUpdateble, ControllableWorkout<CONF>{

    protected static final String TAG = WiredConsole.class.getSimpleName();
    /**
     * Assigned in getService when the binder arrives and null before that; the send helpers check
     * it before each use.
     */
    protected T serialService;
    /**
     * Non-null only while an OTA session started by OTABegin is live. cancelOTA sets it back to
     * null, and incoming OTA events are ignored while it is null.
     */
    protected MIP2_Platform_OTA ota;
    /**
     * Records the last value passed to setStreamingEnabled, but only when the service reference
     * existed at that call.
     */
    protected boolean streamingEnabled;

    /**
     * These five per-event callbacks are set only by the deprecated setters. innerCallback uses
     * them when no combined callback is set, or when the combined callback throws.
     */
    protected StringCallback eepromReadCallback;
    protected ErrorLogAvailable errorLogAvailable;
    protected SystemDataAvailable systemDataAvailable;
    protected UserInteractionCallback userInteractionCallback;
    protected ProgramConfigChangedCallback<CONF> programConfigChangedCallback;
    /**
     * The combined callback, stored already wrapped by setConsoleCallback; innerCallback tries it
     * before any per-event callback.
     */
    protected WiredConsoleCallback<SD, ED, WD, ProgramConfig<?>> wiredConsoleCallback;
    /**
     * A single listener instance is registered with every bound service, so a MAC listener set
     * through getMacAddress stays in place across rebinds.
     */
    protected WiredConsoleSerialEventListener serialConsoleEventListener = new WiredConsoleSerialEventListener();


    /**
     * Every notify* method goes through this adapter. It reads the callback fields when each event
     * is delivered, not when it is created, so setters called later still take effect.
     */
    protected WiredConsoleCallback<SD, ED, WD, CONF> innerCallback = createInnerWiredConsoleCallbackAdapter();

    /**
     * Bound to the main looper; processRawOtaObjectEvent posts OTA handling here, so that handling
     * runs on the main thread.
     */
    protected final Handler callbackHandler = new Handler(Looper.getMainLooper());

    protected UUID uuid = UUID.randomUUID();

    /**
     * Instantiates a new wired console.
     *
     * @param context the context
     * @param clz     the serial service class to bind to
     */
    protected WiredConsole(Context context, Class<T> clz) {
        super(context, clz);
    }

    @Override
    protected IntentFilter createIntentFilter() {
        IntentFilter filter = new IntentFilter();
        // The filter gets one action for each string returned by Constants.getMIP2broadcasts().
        String[] mip2broadcasts = Constants.getMIP2broadcasts();
        for (String mip2broadcast : mip2broadcasts) {
            filter.addAction(mip2broadcast);
        }
        return filter;
    }

    @Override
    protected BroadcastReceiver createBroadcastReceiver() {
        return null;
    }

    @Override
    protected T getService(IBinder service) {
        // The binder must be a UcbSerialService.ServiceBinder, otherwise the cast throws
        // ClassCastException; the result is also cached in serialService.
        serialService = (T) ((UcbSerialService.ServiceBinder) service).getService();
        return serialService;
    }

    @Override
    protected void onServiceConnected(ComponentName name, IBinder service) {
        T ucbSerialService = getService(service);
        // The listener is registered before the MAC address is requested, so the service's answer
        // reaches onMacAddressAvailable.
        ucbSerialService.setSerialConsoleEventListener(serialConsoleEventListener);
        ucbSerialService.getMacAddress();

        super.onServiceConnected(name, service);

        // When scan data and a combined callback are both present at bind time, the connection is
        // requested again with the stored background-callback flag.
        if (mScanData != null && wiredConsoleCallback != null) {
            connectToConsole(mScanData, wiredConsoleCallback, allowBackgroundCallbacks);
        }
    }



    @Override
    protected void handleInternalMsg(Context context, Intent intent) {

    }

    @Override
    public abstract void stopWorkout();

    @Override
    public void connectToConsole(ScanData scanData, WiredConsoleCallback<SD, ED, WD, ProgramConfig<?>> cb, boolean runCallbacksOnBackgroundThread) {
        // The flag is stored before the callback is wrapped, so a retry from onServiceConnected
        // reuses the same threading choice.
        this.allowBackgroundCallbacks = runCallbacksOnBackgroundThread;
        setConsoleCallback(cb, runCallbacksOnBackgroundThread);
        connectToConsole(scanData);
    }

    /**
     * The deprecated setters below only store their callback. Each one takes effect only when no
     * combined callback is set, or when the combined callback throws.
     */
    @Deprecated
    @Override
    public void setUserInteractionCallback(UserInteractionCallback userInteractionCallback) {
        this.userInteractionCallback = userInteractionCallback;
    }

    @Deprecated
    @Override
    public void setStreamDataCallback(StreamDataCallback<SD> streamDataCallback) {
        this.streamDataCallback = streamDataCallback;
    }


    @Deprecated
    @Override
    public void setConnectionCallback(ConnectionCallback<WiredConnectionState> connectionCallback) {
        this.connectionCallback = connectionCallback;
    }

    @Deprecated
    @Override
    public void setSystemDataCallback(SystemDataAvailable systemDataAvailable) {
        this.systemDataAvailable = systemDataAvailable;
    }


    @Deprecated
    @Override
    public void setErrorLogCallback(ErrorLogAvailable errorLogAvailable) {
        this.errorLogAvailable = errorLogAvailable;
    }


    @Deprecated
    @Override
    public void setEepromReadCallback(StringCallback eepromReadCallback) {
        this.eepromReadCallback = eepromReadCallback;
    }



    /**
     * This registers the listener and, when the service is bound, asks it for the address again.
     * A later call replaces the previous listener. The address is delivered when the service
     * reports it.
     */
    @Override
    public void getMacAddress(MacAddressCallback callback) {
        serialConsoleEventListener.setExtraMacAddressListener(callback);
        if (serialService != null) {
            serialService.getMacAddress();
        }
    }

    @Override
    public void getSerialNumber() {
        // Read-section command; together with the serial-number section constant below it asks for
        // the product serial number.
        UcbMsgBaseEeprom.IdControlCommandTypes cmd = UcbMsgBaseEeprom.IdControlCommandTypes.IdEepromReadSectionId;

        // build the payload structure
        UcbMsgBaseEeprom obj = new UcbMsgBaseEeprom(cmd, UcbMsgBaseEeprom.EepromSectionConst.EEPROM_BASE_ID_PRD_SERIAL_NUM, "a");
        // Nothing is returned here; any reply arrives later through the serial event listener. The
        // message is dropped if the service is not connected.
        sendMessage(Purpose.POST, obj);
    }

    @Override
    public void getErrorLog() {
        get(UcbMessageIds.ERROR_LOG);
    }

    @Override
    public void setStreamingEnabled(boolean on) {
        // Without a service the flag is left unchanged. With a service that is disconnected,
        // sendMessage drops the command but the flag is still updated.
        if (serialService == null){
            Log.e(TAG, "serial Service is null ");
            return;
        }
        sendMessage(Purpose.POST, new UcbMsgStreamingControl(on));
        this.streamingEnabled = on;
    }

    @Override
    public void getSystemInfo() {
        get(UcbMessageIds.SYSTEM_DATA);
    }

    @Override
    public void OTABegin(String otaFile, OtaApplyStatusCallback otaApplyStatusCallback) {
        // Each call creates a fresh session object and replaces any previous one held in ota.
        ota = new MIP2_Platform_OTA();
        // The sender lambda routes the OTA engine's outgoing messages. RESET_CONSOLE is not sent
        // to the console; the service's completeOtaTransfer runs instead. Every other message is
        // POSTed.
        ota.register(otaApplyStatusCallback, message -> {
            if(message.getMessageId() == UcbMessageIds.RESET_CONSOLE) {
                doIfUcbServiceConnected(UcbSerialService::completeOtaTransfer);
            } else {
                sendMessage(Purpose.POST, message);
            }
        });


        // The hardware variant from the service's cached system data is passed to the OTA engine
        // as a decimal string, for example variant 3 becomes "3".
        SystemData systemData = serialService.getCachedSystemData();
        int hardwareVariant =  systemData.hardwareVariant;
        ota.execute(otaFile, Integer.toString(hardwareVariant));
    }

    @Override
    public void cancelOTA() {
        // With a local session, cancelling only clears its in-OTA flag and drops it, and nothing
        // is sent. Without one, a cancel request is sent to the console.
        if (ota != null) {
            ota.clearIsInOTA();
            ota = null;
        }
        else {
            sendMessage(Purpose.POST, new UcbMsgOtaSessionControl(UCB2_OtaSessionControl.getByte(UCB2_OtaSessionControl.OTA_SESSION_REQUEST_CANCEL)));
        }
    }

    /**
     * Public send path; like the other helpers it runs only when the service is bound and
     * connected.
     */
    public void sendMessage(Purpose purpose, NlsTransport message){
        doIfUcbServiceConnected(ucbSerialService -> ucbSerialService.sendMessage(purpose, message));
    }

    protected void sendMessage(ByteTransport bt){
        doIfUcbServiceConnected(ucbSerialService -> ucbSerialService.sendMessage(bt));
    }

    protected void get(UcbMessageIds messageId){
        doIfUcbServiceConnected(ucbSerialService -> ucbSerialService.getMessage(messageId));
    }

    /**
     * Shared guard for all outgoing traffic. It needs both a service reference and a live
     * connection; otherwise the action is skipped and only a warning is logged.
     */
    private void doIfUcbServiceConnected(Consumer<UcbSerialService> consumer) {
        if (serialService != null && serialService.isConnected()) {
            consumer.accept(serialService);
        } else {
            Log.w(TAG, "service is null: " + (serialService == null) + " and not connected");
        }
    }

    /**
     * Subclasses decode each raw object delivered through onRawObjectAvailable.
     */
    protected abstract void onPayload(byte[] b);


    protected void processConnectionChangedEvent(WiredConnectionState connectionState){
        // On a communication error the workout is stopped before the state change is reported.
        if (connectionState == WiredConnectionState.NLS_COMM_ERROR){
            stopWorkout();
        }
        // With no combined callback, innerCallback falls back to connectionCallback, or does
        // nothing if that is null as well.
        if (wiredConsoleCallback != null) {
            wiredConsoleCallback.onConnectionStateChanged(connectionState);
        } else {
            innerCallback.onConnectionStateChanged(connectionState);
        }
    }

    /**
     * Subclasses that handle DFU traffic override this; the base class ignores such events.
     */
    protected void processRawDfuObjectEvent(byte[] dfuEventObject){
        // default implementation is empty
    }

    protected void processRawOtaObjectEvent(byte[] otaEventObject){
        // The message id and body are parsed on the calling thread; only the dispatch is posted to
        // the main thread.
        UcbMessageIds messageId = NlsByteStream.ucbGetMsgId(otaEventObject);
        byte[] objectBytes = NlsByteStream.ucbExtractObjectBytes(otaEventObject);

        callbackHandler.post(() -> {
            // ota is read once when the posted task runs, because cancelOTA may have cleared it
            // after the listener's check. If it has, the event is dropped.
            MIP2_Platform_OTA currentOta = ota;
            if (currentOta == null) {
                return;
            }
            // Only FW_UPDATE and OTA_SESSION_CONTROL objects are passed to the session; any other
            // id is ignored.
            if (messageId == UcbMessageIds.FW_UPDATE) {
                currentOta.handleOTASessionControl(new UcbMsgFwUpdate(objectBytes));
            } else if (messageId == UcbMessageIds.OTA_SESSION_CONTROL) {
                currentOta.handleOTASessionControl(new UcbMsgOtaSessionControl(objectBytes));
            }
        });
    }

    /**
     * Bridges service events into this console. It forwards connection, raw, OTA and DFU events to
     * the matching methods here and holds the single extra MAC listener.
     */
    private class WiredConsoleSerialEventListener implements SerialConsoleEventListener{

        /**
         * Only one listener is held; null means reported addresses go nowhere.
         */
        private MacAddressCallback extraMacAddressListener = null;

        public void setExtraMacAddressListener(MacAddressCallback extraMacAddressListener) {
            this.extraMacAddressListener = extraMacAddressListener;
        }

        @Override
        public void onConnectionChanged(WiredConnectionState connectionState) {
            processConnectionChangedEvent(connectionState);
        }

        @Override
        public void onRawObjectAvailable(byte[] ucbObject) {
            onPayload(ucbObject);
        }

        @Override
        public void onRawOtaObjectAvailable(byte[] event) {
            // OTA events arriving when no session is active are discarded here and never parsed.
            if(ota != null){
                processRawOtaObjectEvent(event);

            }
        }

        @Override
        public void onRawDfuObjectAvailable(byte[] event){
            processRawDfuObjectEvent(event);
        }

        @Override
        public void onMacAddressAvailable(String macAddress) {
            if (extraMacAddressListener != null) {
                extraMacAddressListener.onMacAddressAvailable(macAddress);
            }
        }

        @Override
        public void onHardwareRevisionAvailable(byte[] e) {

        }
    }

    /**
     * Deprecated setters kept for the older per-event API; they store the callback here or in the
     * base class, as fallbacks behind the combined callback.
     */
    @Deprecated
    @Override
    public void setWorkoutStateChangeCallback(WorkoutStateChangeCallback workoutStateChangeCallback) {
        this.workoutStateChangeCallback = workoutStateChangeCallback;
    }

    @Deprecated
    @Override
    public void setProgramConfigChangedCallback(ProgramConfigChangedCallback<CONF> programConfigChangedCallback) {
        this.programConfigChangedCallback = programConfigChangedCallback;
    }

    @Deprecated
    @Override
    public void setStreamDataCallback(Handler handler, StreamDataCallback<SD> streamDataCallback) {
        super.setStreamDataCallback(handler, streamDataCallback);
    }

    @Deprecated
    @Override
    public void setEngineDataCallback(EngineDataCallback<ED> engineDataCallback) {
        super.setEngineDataCallback(engineDataCallback);
    }

    @Deprecated
    @Override
    public void setWorkoutComplete(WorkoutCompleteCallback<WD> workoutCompleteCallback) {
        super.setWorkoutComplete(workoutCompleteCallback);
    }

    @Deprecated
    @Override
    public void setWorkoutRecordCallback(WorkoutRecordCallback<WD>  workoutRecordCallback) {
        super.setWorkoutRecordCallback(workoutRecordCallback);
    }

    public void setConsoleCallback(WiredConsoleCallback<SD, ED, WD, ProgramConfig<?>> consoleCallback, boolean runOnBackgroundThread) {
        // A null callback throws NullPointerException here. A valid one replaces any earlier
        // combined callback, wrapped with the thread choice.
        this.wiredConsoleCallback = new AsyncWiredConsoleCallback<>(Objects.requireNonNull(consoleCallback), runOnBackgroundThread);
    }

    /**
     * The boolean notify methods return what the chosen callback returns, or false when no
     * callback handles the event.
     */
    protected boolean notifyErrorLogAvailable(ErrorLog errorLog) {
        return innerCallback.onErrorLogAvailable(errorLog);
    }

    protected void notifyStreamDataAvailable(SD streamData) {
        innerCallback.onStreamDataAvailable(streamData);
    }

    protected boolean notifyEepromResponse(String responseString) {
        return innerCallback.onResponse(responseString);
    }

    protected boolean notifySystemDataAvailable(SystemData systemData) {
        return innerCallback.onSystemDataAvailable(systemData);
    }

    protected boolean notifyUserInteractionOccurred(UserInteractionType interaction, float data) {
        return innerCallback.onUserInteraction(interaction,data);
    }

    protected void notifyWorkoutStateChange(NlsWorkoutState workoutState) {
        innerCallback.onWorkoutStateChange(workoutState);
    }

    protected void notifyWorkoutCompleted(WD workoutData) {
        innerCallback.onWorkoutComplete(workoutData);
    }

    protected void notifyProgramConfigUpdated(CONF config) {
        innerCallback.onProgramConfigChanged(config);
    }


    protected void notifyEngineDataAvailable(ED engineData) {
        innerCallback.onEngineData(engineData);
    }

    /**
     * Each adapter method chooses between the combined callback and the matching per-event
     * callback, using one of the two helpers below.
     */
    private WiredConsoleCallbackAdapter<SD, ED, WD, CONF> createInnerWiredConsoleCallbackAdapter() {
        return new WiredConsoleCallbackAdapter<SD, ED, WD, CONF>() {
            @Override
            public boolean onErrorLogAvailable(ErrorLog errorLog) {
                return InvokeConsoleCallbackOrFalse(errorLogAvailable, cb -> cb.onErrorLogAvailable(errorLog));
            }

            @Override
            public void onStreamDataAvailable(SD streamData) {
                InvokeConsoleCallbackOrElse(streamDataCallback, cb -> cb.onStreamDataAvailable(streamData));
            }

            @Override
            public boolean onResponse(String responseString) {
                return InvokeConsoleCallbackOrFalse(eepromReadCallback, cb -> cb.onResponse(responseString));
            }

            @Override
            public boolean onSystemDataAvailable(SystemData systemData) {
                return InvokeConsoleCallbackOrFalse(systemDataAvailable, cb -> cb.onSystemDataAvailable(systemData));
            }

            @Override
            public boolean onUserInteraction(UserInteractionType interaction, float data) {
                return InvokeConsoleCallbackOrFalse(userInteractionCallback, cb -> cb.onUserInteraction(interaction, data));
            }

            @Override
            public void onWorkoutStateChange(NlsWorkoutState workoutState) {
                InvokeConsoleCallbackOrElse(workoutStateChangeCallback, cb -> cb.onWorkoutStateChange(workoutState));
            }

            @Override
            public void onEngineData(ED engineData) {
                InvokeConsoleCallbackOrElse(engineDataCallback, cb -> cb.onEngineData(engineData));
            }

            @Override
            public void onWorkoutComplete(WD workoutData) {
                InvokeConsoleCallbackOrElse(workoutCompleteCallback, cb -> cb.onWorkoutComplete(workoutData));
            }

            @Override
            public void onProgramConfigChanged(CONF programConfig) {
                InvokeConsoleCallbackOrElse(programConfigChangedCallback, cb -> cb.onProgramConfigChanged(programConfig));
            }

            @Override
            public void onConnectionStateChanged(WiredConnectionState connectionState) {
                InvokeConsoleCallbackOrElse(connectionCallback, cb -> cb.onConnectionStateChanged(connectionState));
            }

            // The combined callback is tried first, cast to the per-event type. If it throws, the
            // per-event callback is used instead, or false is returned when that is null. Without
            // a combined callback, only the per-event one is tried. Example: combined null and
            // errorLogAvailable set gives errorLogAvailable's result; both null gives false. A
            // throw from the per-event callback propagates.
            private <E> Boolean InvokeConsoleCallbackOrFalse(E innerWiredConsoleCallback, Function<E, Boolean> consoleCallbackFunction) {
                if (wiredConsoleCallback != null) {
                    try {
                        return consoleCallbackFunction.apply((E) wiredConsoleCallback);
                    } catch (Throwable throwable) {
                        if (innerWiredConsoleCallback != null) {
                            return consoleCallbackFunction.apply(innerWiredConsoleCallback);
                        }
                    }
                } else if (innerWiredConsoleCallback != null) {
                    return consoleCallbackFunction.apply(innerWiredConsoleCallback);
                }
                return false;
            }

            // Adapts void callbacks to the boolean helper by always returning false; the result is
            // discarded, so void events get the same fallback rules.
            private <E> void InvokeConsoleCallbackOrElse(E innerWiredConsoleCallback, Consumer<E> consoleCallbackFunction) {
                InvokeConsoleCallbackOrFalse(innerWiredConsoleCallback, (E wd) -> {
                    consoleCallbackFunction.accept(wd);
                    return false;
                });
            }
        };
    }

    protected void reportError(String sourceSpecific, String message) {
        // Builds text such as "SS=MCU,msg=timeout" for sourceSpecific "MCU" and message "timeout".
        String fwmsg = "SS=" + sourceSpecific + ",msg=" + message;
        Intent intent = new Intent("com.quamelia.action.ACTION_ASSET_MANAGER_DATA")
                .putExtra("com.quamelia.jrny.action.error_message", fwmsg);
        // The error is broadcast through the context held by the base class, then logged locally.
        weakRefContext.get().sendBroadcast(intent);
        Log.e(TAG, "report: " + message);
    }

}
