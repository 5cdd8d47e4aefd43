/*
 * Runs the wired console protocol behind UcbSerialService. Incoming frames arrive from
 * UcbSerialPortThread at handlePacket. From there they go to handleIncomingMessage, which
 * completes pending requests on ACKs, and then to processIncomingUcbPayload, which routes by
 * message ID. Routed frames go to session control, OTA forwarding, cached system data or heartbeat
 * handling. Outgoing messages are built by NlsByteStream, hex-encoded and queued in a
 * SerialRequestController, whose observable writes them to the port thread.
 * SerialConnectionStatusManager reports session progress back through onConnectionStatusChanged,
 * which notifies the listener and starts or stops a periodic heartbeat. Events are delivered only
 * while a SerialConsoleEventListener is set.
 */
package com.quamelia.einstein.Comm.UCB;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.util.Log;

import com.quamelia.einstein.Comm.ByteTransport;
import com.quamelia.einstein.Comm.MIP2CommService;
import com.quamelia.einstein.Comm.NlsByteStream;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.RequestController;
import com.quamelia.einstein.Comm.Serial.SerialPacket;
import com.quamelia.einstein.Comm.Serial.SerialRequestController;
import com.quamelia.einstein.Comm.Serial.UcbSerialPortThread;
import com.quamelia.einstein.Comm.UCB.Messages.Purpose;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgConnectionSessionControl;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgLoggingControl;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgSbcDisconnect;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgSystemHeartbeat;
import com.quamelia.einstein.Comm.iNlsCommService;
import com.quamelia.einstein.Comm.iRequestController;
import com.quamelia.einstein.MIP2.Constants.WiredConnectionState;
import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.Util.LauncherMacAdBroadcastReceiver;
import com.quamelia.einstein.services.LogUpdateCallback;
import com.quamelia.einstein.services.NlsLogger;
import com.quamelia.einstein.services.iNlsLogger;

import java.util.Arrays;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.Future;
import java.util.function.Consumer;

public class UcbSerialServiceDelegate implements iNlsCommService, iNlsLogger, SerialConnectionStatusManager.ConnectionStatusListener, MIP2CommService {
    private static final String TAG = UcbSerialServiceDelegate.class.getSimpleName();
    /**
     * Buffer size handed to each NlsLogger created by startLog.
     */
    private static final int BUFFER_SIZE = 500;
    private static final String SERVICE_ID = "ucbSerial";
    /**
     * Interval between heartbeats; the first heartbeat is delayed 10000 ms, as set in
     * scheduleHeartBeatTimer.
     */
    private static final long HEART_BEAT_PERIOD_MILLIS = 3000L;
    protected final UcbSerialPortThread serialPortThread;
    protected final SerialConnectionStatusManager serialConnectionStatusManager;
    protected final RequestController.Observable requestControllerObservable;
    protected final iRequestController requestController;
    protected final NlsTransport systemInfoTransportPackage;
    private final Context appContext;
    protected final UcbSerialBroadcastReceiver ucbSerialBroadcastReceiver;
    /**
     * Set when FW_UPDATE or OTA_SESSION_CONTROL payloads arrive, and cleared by heartbeats
     * reporting BOOTING_FAIL_SAFE or any idle state. While set, an UPDATES heartbeat is reported
     * as NLS_FW_UPDATE.
     */
    protected boolean isUpdateHappening;
    /**
     * Zero means no SYSTEM_DATA has been taken during connecting yet, and
     * getConsoleInformationCache returns null.
     */
    protected int maxUserCount;
    private SerialConsoleEventListener serialConsoleEventListener;
    private BroadcastReceiver macAddressReceiver;
    private String macAddress;
    /**
     * Last firmware state reported by a heartbeat, starting at SBC_DISCONNECTED; the SYSTEM_DATA
     * branch reads it to decide whether to disable logging.
     */
    private UcbMsgSystemHeartbeat.FirmwareState firmwareState;
    private SystemData systemData;
    /**
     * One-element array holding the hardware variant; null until the first SYSTEM_DATA payload.
     */
    private byte[] hardwareRev;
    /**
     * Null until startLog runs.
     */
    private NlsLogger nlsLogger;
    /**
     * This task and the timer below are only read and replaced inside the two synchronized
     * heartbeat methods.
     */
    private TimerTask heartbeatTask;
    private Timer heartbeatTimer;

    public UcbSerialServiceDelegate(Context context) {
        this.isUpdateHappening = false;
        this.firmwareState = UcbMsgSystemHeartbeat.FirmwareState.SBC_DISCONNECTED;
        // The port thread gets handlePacket as its callback but is not started until connect.
        serialPortThread = new UcbSerialPortThread(this::handlePacket);
        serialConnectionStatusManager = new SerialConnectionStatusManager(this);
        systemInfoTransportPackage = new UcbSystemInfoTransportPackage();
        // Messages raised by the broadcast receiver are queued as POST through postMessage.
        ucbSerialBroadcastReceiver = new UcbSerialBroadcastReceiver(this::postMessage);
        // The observable must exist before the controller, which takes it as its sink for outgoing
        // bytes.
        requestControllerObservable = createControllerObservable();
        requestController = new SerialRequestController(requestControllerObservable, 3, 1000);
        // Assigned before the receiver registrations below, which both use appContext.
        appContext = context.getApplicationContext();
        ucbSerialBroadcastReceiver.register(this.appContext);
        // Each MAC broadcast is cached and then pushed to the listener, if one is set.
        registerMacReceiver(macAddress -> {
            this.macAddress = macAddress;
            callListener(listener-> listener.onMacAddressAvailable(macAddress));
        });
    }

    private void registerMacReceiver(LauncherMacAdBroadcastReceiver.MacAddressListener macAddressListener) {
        // destroy unregisters this receiver from appContext.
        macAddressReceiver = new LauncherMacAdBroadcastReceiver(appContext, macAddress -> {
            this.macAddress = macAddress;
            if (macAddressListener != null) {
                macAddressListener.onMacAddress(macAddress);
            }
        });
    }

    /**
     * Repeated connect calls start the port thread only when it is not already running.
     */
    private void startSerialPortThread() {
        if (!serialPortThread.isRunning()) {
            serialPortThread.start();
        }
    }

    /**
     * An established or in-progress session is only re-reported to the listener; otherwise the
     * status manager begins a session, and its progress comes back through
     * onConnectionStatusChanged.
     */
    private void connectInternal() {
        startSerialPortThread();
        if (serialConnectionStatusManager.isConnected()) {
            notifyConnectionChanged(WiredConnectionState.NLS_CONNECTED);
        } else if (serialConnectionStatusManager.isConnecting()) {
            notifyConnectionChanged(WiredConnectionState.NLS_CONNECTING);
        } else if (!serialConnectionStatusManager.isConnected()) {
            serialConnectionStatusManager.connect();
        } else {
            notifyConnectionChanged(WiredConnectionState.NLS_DISCONNECTED);
        }
    }

    private UcbRequestControllerObservable createControllerObservable() {
        return new UcbRequestControllerObservable() {
            @Override
            public void send(byte[] rawRequest) {
                // Bytes released by the request controller go to the port thread as they are,
                // already hex-encoded by sendMessage or getMessage.
                serialPortThread.send(rawRequest);
            }

            // Drops that happen before the session is connected are ignored, so only an
            // established session is reset.
            @Override
            void onPacketDropped() {
                // a dropped packet is treated as a comm error and the connection is reset.
                if (serialConnectionStatusManager.isConnected()) {
                    Log.e(TAG, "dropped packet. closing connection ");
                    notifyConnectionChanged(WiredConnectionState.NLS_COMM_ERROR);
                    serialConnectionStatusManager.reset();
                }
            }
        };
    }

    @Override
    public void onConnectionStatusChanged(int whatIsHappening) {
        // Codes come from SerialConnectionStatusManager. Code 0 reports CONNECTING and then falls
        // into case 6, so both 0 and 6 request SYSTEM_DATA. That reply is handed to systemDataSet
        // while the session is still connecting.
        switch (whatIsHappening) {
            case 0: // MSG_CONNECTING:
                logDebug("MSG_CONNECTING");

                notifyConnectionChanged(WiredConnectionState.NLS_CONNECTING);
                // break intentionally omitted.
            case 6:
                getMessage(UcbMessageIds.SYSTEM_DATA);
                break;

            case 11:
                cancelHeartBeatTask();
                notifyConnectionChanged(WiredConnectionState.NLS_DISCONNECTED);
                // Clears the cached system data and cancels pending requests; the port thread
                // keeps running.
                disconnect();
                break;

            case 13:
                notifyConnectionChanged(WiredConnectionState.NLS_FAIL_SAFE_MODE);
                // Fail-safe is reported first so the listener sees NLS_FAIL_SAFE_MODE before
                // NLS_CONNECTED, and the heartbeat starts in both the fail-safe and normal cases.
                scheduleHeartBeatTimer();
                notifyConnectionChanged(WiredConnectionState.NLS_CONNECTED);
                break;

            case 9:
                scheduleHeartBeatTimer();
                notifyConnectionChanged(WiredConnectionState.NLS_CONNECTED);
                break;

            case 8:
            case 12:
                notifyConnectionChanged(WiredConnectionState.NLS_COMM_ERROR);
                break;

            default:
                // do nothing
        }
    }

    /**
     * Timer.cancel also ends the timer's background thread, so each scheduling needs a new Timer;
     * both fields are nulled so a second cancel does nothing.
     */
    protected synchronized void cancelHeartBeatTask() {
        if (heartbeatTask != null) {
            heartbeatTask.cancel();
            heartbeatTask = null;
        }
        if (heartbeatTimer != null) {
            heartbeatTimer.cancel();
            heartbeatTimer = null;
        }
    }

    protected synchronized void scheduleHeartBeatTimer() {
        // Cancelling first keeps at most one heartbeat timer alive.
        cancelHeartBeatTask();
        final TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // The timer keeps firing while disconnected but sends nothing until the session is
                // connected again.
                if (isConnected()) {
                    UcbSerialServiceDelegate.this.postMessage(new UcbMsgSystemHeartbeat());
                }
            }
        };
        final Timer timer = new Timer();
        // First heartbeat 10 s after scheduling, then one every 3 s, each measured from the
        // previous run's start.
        timer.schedule(timerTask, 10000L, HEART_BEAT_PERIOD_MILLIS);
        heartbeatTask = timerTask;
        heartbeatTimer = timer;
    }

    /**
     * The ACK's sequence ID and message ID byte complete the matching pending request. The ACK
     * then stops there, unless isAcknowledgeMessageConsumed says otherwise. By default only an
     * OTA_SESSION_CONTROL ACK also goes on to payload processing.
     */
    protected void handleIncomingMessage(byte[] bytes) {
        final UcbMessageIds ucbMessageId = NlsByteStream.ucbGetMsgId(bytes);
        if (NlsByteStream.ucbGetPurpose(bytes) == Purpose.ACK) {
            int seqId = NlsByteStream.ucbGetSeqId(bytes);
            requestController.compareAndComplete(seqId, UcbMessageIds.getByte(ucbMessageId));
            final boolean isConsumed = isAcknowledgeMessageConsumed(ucbMessageId);
            if (isConsumed) return;
        }

        processIncomingUcbPayload(ucbMessageId, bytes);
    }

    protected boolean isAcknowledgeMessageConsumed(UcbMessageIds ucbMessageId) {
        // Protected so a subclass can choose which ACKs are also processed as payloads.
        return ucbMessageId != UcbMessageIds.OTA_SESSION_CONTROL;
    }

    private void processIncomingUcbPayload(UcbMessageIds ucbMessageId, byte[] bytes){
        // SYSTEM_DATA has no break and falls into default, so the full frame also reaches the
        // listener as a raw object. SYSTEM_HEART_BEAT sits after default but is still matched by
        // its own label.
        switch (ucbMessageId) {
            case CONNECT_SESSION_CNTRL:
                // Session control is parsed from the extracted object bytes, while OTA frames are
                // forwarded whole.
                bytes = NlsByteStream.ucbExtractObjectBytes(bytes);
                handleConnectionStatus(bytes);
                break;
            case FW_UPDATE:
            case OTA_SESSION_CONTROL:
                // Marks an update as running so that a later UPDATES heartbeat is reported as
                // NLS_FW_UPDATE.
                isUpdateHappening = true;
                notifyRawOtaObjectAvailable(bytes);
                break;
            case SYSTEM_DATA:
                if(!serialConnectionStatusManager.isConnected() &&
                        (firmwareState == UcbMsgSystemHeartbeat.FirmwareState.WORKOUT ||
                                firmwareState == UcbMsgSystemHeartbeat.FirmwareState.SBC_DISCONNECTED)){
                    // not connected yet while firmware reports workout or SBC disconnected:
                    // send the 'disable logging' command.
                    postMessage(new UcbMsgLoggingControl(false, 0));
                }
                // Parsed from the extracted object bytes; the local bytes variable still holds the
                // full frame, which is what falls through to the listener.
                final SystemData systemData = new SystemData(NlsByteStream.ucbExtractObjectBytes(bytes));
                this.systemData = systemData;
                // The byte cast keeps only the low 8 bits, so a variant of 300 would be stored as
                // 44.
                this.hardwareRev = new byte[]{(byte) (systemData.hardwareVariant)};

                hardwareRev[0] &= 0xFF;

                logDebug("HW Rev/Variant: " + Arrays.toString(hardwareRev) + " / " + systemData.hardwareVariant);
                // Only during connecting is system data handed to the status manager and the user
                // count stored; later SYSTEM_DATA frames just refresh the cache.
                if (serialConnectionStatusManager.isConnecting()) {
                    serialConnectionStatusManager.systemDataSet(systemData);
                    setMaxUser(systemData.maxUsers);
                }
            default:
                notifyRawObjectAvailable(bytes);
                break;
            case SYSTEM_HEART_BEAT:
                handleSystemHeartBeat(new UcbMsgSystemHeartbeat(NlsByteStream.ucbExtractObjectBytes(bytes)));
                break;
        }
    }

    private void handleSystemHeartBeat(UcbMsgSystemHeartbeat nlsSystemHeartBeat) {
        final UcbMsgSystemHeartbeat.FirmwareState firmwareState = nlsSystemHeartBeat.mFirmwareState;
        // Stored before the switch so that SYSTEM_DATA handling sees the newest firmware state.
        this.firmwareState = nlsSystemHeartBeat.mFirmwareState;
        switch (firmwareState) {
            case BOOTING_FAIL_SAFE:
                isUpdateHappening = false;
                notifyConnectionChanged(WiredConnectionState.NLS_BOOTING_FAIL_SAFE);
                break;

            case UPDATES:
                if (isUpdateHappening) {
                    notifyConnectionChanged(WiredConnectionState.NLS_FW_UPDATE);
                }
                break;
            case SELECTION:
            case WORKOUT:
            case MFG:
            case SLEEP:
            case SBC_DISCONNECTED:
                // These states also end any running update. If the session has dropped to
                // disconnected, a heartbeat in one of these states starts a new connection
                // attempt.
                isUpdateHappening = false;
                // reconnect if the session state machine left us disconnected
                if (serialConnectionStatusManager.isDisconnected()) {
                    serialConnectionStatusManager.connect();
                }
                break;

            default:
                break;
        }
    }

    protected void handlePacket(SerialPacket nlsSerialPacket) {
        // Non-payload packets are ignored and do not reset the watchdog; only a payload packet
        // resets it, before its message is handled.
        if (nlsSerialPacket.type == SerialPacket.PackageType.PAYLOAD) {
            // good packet
            serialConnectionStatusManager.resetWatchDogTimeout();
            handleIncomingMessage(nlsSerialPacket.payload);
        }
    }

    /**
     * Each call with a known address also pushes it to the listener; before the MAC broadcast
     * arrives the result is null.
     */
    public String getMacAddress(){
        if (macAddress != null){
            callListener(listener-> listener.onMacAddressAvailable(macAddress));
            return macAddress;
        } else return null;
    }

    @Override
    public SystemData getCachedSystemData() {
        return systemData;
    }

    @Override
    public String[] getConsoleInformationCache() {
        // Returns null while no user count has been stored. Once set, for example to 4, it returns
        // the hardware revision byte as a string together with "4".
        if (this.maxUserCount == 0) {
            sendMessage(systemInfoTransportPackage);
            return null;
        } else {
            return new String[]{new String(hardwareRev), Integer.toString(this.maxUserCount)};
        }
    }

    /**
     * Stops heartbeats and feeds the watchdog so the session is not timed out when the transfer
     * finishes.
     */
    public void completeOtaTransfer() {
        cancelHeartBeatTask();
        serialConnectionStatusManager.resetWatchDogTimeout();
    }

    /**
     * Used by the broadcast receiver, the heartbeat and destroy for messages that need no reply
     * payload.
     */
    public void postMessage(NlsTransport packet) {
        sendMessage(Purpose.POST, packet);
    }

    public void sendMessage(Purpose purpose, NlsTransport packet) {
        byte[] msg = NlsByteStream.createPayload(purpose, packet);
        // Sequence and message IDs are read before hex encoding, because the controller matches
        // incoming ACKs against these raw values.
        final int seqId = NlsByteStream.ucbGetSeqId(msg);
        final int msgId = NlsByteStream.ucbGetRawMsgId(msg);
        msg = NlsByteStream.hexEncode(msg);
        logDebug("Tx["+UcbMessageIds.fromInt(msgId)+"]["+seqId+"]");
        requestController.pushRequest(msg, seqId, msgId);
    }

    /**
     * Serialises the transport as raw bytes, with no hex encoding and no sequence ID for ACK
     * matching.
     */
    public void sendMessage(ByteTransport transport) {
        byte[] msg = new byte[transport.getSize()];
        transport.setObjectBytes(msg, 0);
        requestController.pushRequest(msg);
    }

    /**
     * Same path as sendMessage, but the payload is built as a GET request for the given ID.
     */
    public void getMessage(UcbMessageIds msgId) {
        byte[] msg = NlsByteStream.createGet(msgId);
        final int seqId = NlsByteStream.ucbGetSeqId(msg);
        final int msgLmtId = NlsByteStream.ucbGetRawMsgId(msg);
        msg = NlsByteStream.hexEncode(msg);
        Log.d(TAG, "Tx["+UcbMessageIds.fromInt(msgLmtId)+"]["+seqId+"]");
        requestController.pushRequest(msg, seqId, msgLmtId);
    }

    @Override
    public void connect(String connectionInfo) {
        connectInternal();
    }

    /**
     * Receivers are unregistered first so nothing new is posted, then heartbeats stop and the
     * disconnect message is queued. The blocking part runs on a new thread. There it waits for the
     * queue to drain, stops the port thread, kills the controller and resets the status manager,
     * in that order.
     */
    public void destroy() {
        ucbSerialBroadcastReceiver.unregister(appContext);
        if (macAddressReceiver != null) appContext.unregisterReceiver(macAddressReceiver);
        cancelHeartBeatTask();

        // send the poison pill while we're connected, but before we shutdown the
        // listener and sendThread
        postMessage(new UcbMsgSbcDisconnect(UcbMsgSbcDisconnect.Reason.REBOOT));

        new Thread(() -> {
            awaitRequestsAreSent();
            destroySerialChannel();
            requestController.kill();
            serialConnectionStatusManager.reset();
        }).start();
    }

    /**
     * Polls every 100 ms until the controller reports no outstanding requests, so the queued
     * disconnect is written before the port closes.
     */
    private void awaitRequestsAreSent() {
        // ensure the UCB disconnect is sent out
        while (requestController.numOutstandingRequests() > 0) {
            try {
                Thread.sleep(100);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    private void destroySerialChannel() {
        Future<Boolean> threadFuture = serialPortThread.shutdown();
        Log.d(TAG, "Waiting for serial port thread to stop");
        try {
            // Blocks until the port thread reports it has stopped; an exception is logged and
            // teardown continues.
            threadFuture.get();
        } catch (Exception ex) {
            Log.e(TAG, "Done with error", ex);
        }
        Log.d(TAG, "Done.");
    }

    @Override
    public void disconnect() {
        // Cached system data is dropped, so getCachedSystemData returns null until the next
        // SYSTEM_DATA arrives.
        systemData = null;
        requestController.cancel();
    }

    @Override
    public boolean isConnected() {
        return serialConnectionStatusManager.isConnected();
    }

    @Override
    public void setMaxUser(int max) {
        this.maxUserCount = max;
    }

    @Override
    public void pushRequest(byte[] requestData) {

    }

    @Override
    public void clearCache() {

    }

    @Override
    public void consoleReqDisconnect() {

    }

    @Override
    public void getFirmwareRev() {

    }

    @Override
    public void getSoftwareRev() {

    }

    @Override
    public void getManufacturerName() {

    }

    @Override
    public void getModelNumber() {

    }


    /**
     * These notify helpers all go through callListener, so events raised while no listener is set
     * are dropped.
     */
    private void notifyRawOtaObjectAvailable(byte[] otaObject){
        callListener(listener-> listener.onRawOtaObjectAvailable(otaObject));
    }

    private void notifyRawObjectAvailable(byte[] rawObject){
        callListener(listener-> listener.onRawObjectAvailable(rawObject));
    }

    private void notifyConnectionChanged(WiredConnectionState connectionState){
        callListener(listener-> listener.onConnectionChanged(connectionState));
    }

    private void notifyHardwareRevisionAvailable(byte[] hardwareRev){
        callListener(listener-> listener.onHardwareRevisionAvailable(hardwareRev));
    }

    protected void callListener(Consumer<SerialConsoleEventListener> action){
        if (serialConsoleEventListener != null){
            action.accept(serialConsoleEventListener);
        }
    }

    private void handleConnectionStatus(byte[] statusPayload) {
        final UcbMsgConnectionSessionControl connectionSessionControl = new UcbMsgConnectionSessionControl(statusPayload);

        // Session control values other than accept and reject are ignored.
        switch (connectionSessionControl.mBleConnectSessionControl) {
            case BLE_CONNECTION_SESSION_ACCEPT:
                serialConnectionStatusManager.connectionRequestAccepted();
                break;

            case BLE_CONNECTION_SESSION_REJECT:
                serialConnectionStatusManager.connectionRequestDenied();
                break;

            default:
                break;
        }
    }


    private void logDebug(String message){
        Log.d(TAG, message);
    }


    /**
     * Only one listener is held; setting a new one replaces the previous, and null stops delivery.
     */
    public void setSerialConsoleEventListener(SerialConsoleEventListener serialConsoleEventListener) {
        this.serialConsoleEventListener = serialConsoleEventListener;
    }

    @Override
    public void getHardwareRev() {
        // The listener receives null if no SYSTEM_DATA has arrived yet.
        notifyHardwareRevisionAvailable(hardwareRev);
    }

    // wrong overload for the serial transport; only logs an error.
    @Override
    public void sendMessage(NlsTransport transportPacket) {
        Log.e(TAG, "YO! WRONG SEND!!!!!!!!!!!!!!!!!!!!!!!!!!!!!");
    }

    @Override
    public void startLog() {
        // Each call replaces any earlier logger instance held by this object.
        nlsLogger = new NlsLogger(BUFFER_SIZE, SERVICE_ID);
    }

    @Override
    public String getId() {
        // Needs startLog to have run first; among the logging methods only postUpdate checks for a
        // missing logger.
        return nlsLogger.getId();
    }

    @Override
    public String getLog() {
        return nlsLogger.getLog();
    }

    @Override
    public void addEntry(String s) {
        nlsLogger.addEntry(s);
    }

    @Override
    public void postUpdate(String s) {
        if(nlsLogger != null) {
            nlsLogger.postUpdate(s);
        }
    }

    @Override
    public void setLogUpdateCallback(LogUpdateCallback logUpdateCallback) {
        nlsLogger.setLogUpdateCallback(logUpdateCallback);
    }

    @Override
    public void clearLog() {
        nlsLogger.clearLog();
    }
}
