/*
 * Runs an Android service that owns one Bluetooth LE GATT connection to a fitness console and
 * turns its traffic into local broadcasts for the rest of the app. Clients reach it through
 * LocalBinder or the public methods. Most GATT operations are wrapped in a Transaction and pushed
 * onto a BleTransactionManager; the callbacks in mGattCallback call transactionFinished and then
 * checkTransactions, so requests run one after another. A BleConnectionManager steps each
 * connection attempt and reports every step back through connectionStatusUpdate, which starts
 * discovery, the device check, and the feature and device-information reads. Incoming
 * notifications are either forwarded raw as standard fitness-machine data or reassembled by
 * Ucb2LayerManager into UCB2 packets, which are acknowledged, checked for repeated sequence IDs
 * and dispatched. Subclasses supply the streaming and custom characteristic UUID lists, which are
 * switched on and off as groups.
 */
package com.quamelia.einstein.Comm.BLE;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.quamelia.einstein.Comm.ForegroundServiceHelper;
import com.quamelia.einstein.Comm.Layers.DebugLayersError;
import com.quamelia.einstein.Comm.Layers.Layer2;
import com.quamelia.einstein.Comm.Layers.LayerManager;
import com.quamelia.einstein.Comm.Layers.UCB2Layer2;
import com.quamelia.einstein.Comm.Layers.Ucb2LayerManager;
import com.quamelia.einstein.Comm.MIP2CommService;
import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.MessagePriority;
import com.quamelia.einstein.Comm.MsgBleAck;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.RequestController;
import com.quamelia.einstein.Comm.UCB.Messages.Purpose;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgAck;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgOtaSessionControl;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Comm.iRequestController;
import com.quamelia.einstein.Console.Base.MsgBleConnectionSessionControl;
import com.quamelia.einstein.Console.Base.UCB2_OtaSessionControl;
import com.quamelia.einstein.MIP2.Constants.BleConnectionState;
import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.danlew.android.joda.JodaTimeAndroid;

public abstract class FtmsBleService extends Service implements BleConnectionManager.ConnectionStatusAvailable,  MIP2CommService {
    /**
     * Uses the runtime class name, so log lines carry the concrete subclass name rather than this
     * abstract base.
     */
    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Constant gate for DEBUG_PRINT; while false, every DEBUG_PRINT call logs nothing.
     */
    private final boolean DEBUG = false;

    /**
     * Volatile because it is written inside GATT callbacks and read by callers on other threads.
     * It is set at connection transition 3 and cleared on every disconnect or failure path, and
     * most methods treat null as "no usable device" and return early.
     */
    protected volatile ConnectedDevice mConnectedDevice;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;

    /**
     * Created per attempt in _connect and set to null on failure, Bluetooth off, transitions 8 and
     * 11, or service kill; connect() and setMaxUser read its isInTransition state, so null means
     * no attempt is in progress.
     */
    private BleConnectionManager mBleConnectionManager;
    /**
     * Created in initialize; the public GATT helpers below push their work here instead of calling
     * BluetoothGatt directly.
     */
    private BleTransactionManager mBleTransactionManager;
    /**
     * Built in initialize around mRequestObservable and cleared in killThisService; the
     * sendMessage overloads drop every message while it is null.
     */
    private iRequestController mRequestController;

    /**
     * Filled by the subclass in initStreamingCharacteristics; enableStreamNotifications toggles
     * these, and disconnect disables them unless the console runs a golden image.
     */
    protected ArrayList<String> mStreamingCharacteristics;
    protected ArrayList<String> mCustomCharacteristics;

    /**
     * parseFirmwareVersion only stores a version when exactly this many numeric groups are found.
     */
    private static final int FIRMWARE_SEMANTIC_PARAMETERS_COUNT = 3;
    /**
     * Default hardware-variant values that processBluetoothGattCharacteristic assigns when the
     * model number marks a golden image.
     */
    private static final int SCHWINN_190_DEFAULT_HARDWARE_VERSION = 103;
    private static final int SCHWINN_490_DEFAULT_HARDWARE_VERSION = 105;
    private static final int EVRITIX_IC_BIKE_SE_DEFAULT_HARDWARE_VERSION = 114;
    private static final int EVRITIX_MAX_SE_DEFAULT_HARDWARE_VERSION = 115;
    protected int mMaxUserCount;

    protected byte[] mManufacturerName = null;
    protected byte[] mModelNumber = null;
    protected byte[] mHardwareRev = null;
    protected byte[] mFirmwareRev = null;
    protected byte[] mSoftwareRev = null;
    protected byte[] mUniqueId = null;
    protected boolean mIsGoldenImage = false;

    /**
     * Sequence ID of the last accepted priority-2 UCB2 packet. The start value 300 lies outside
     * what a byte can hold, so as long as sequence IDs are byte-sized, the first packet after
     * clearCache never counts as a repeat.
     */
    private volatile int mLastRxSeqID = 300;

    /**
     * Set true only by transition 9 or a session-accept message. While it is false, each
     * successful characteristic read is reported to the connection manager as a setup step.
     */
    protected volatile boolean mIsConnected = false;
    /**
     * Set by killThisService while a device is still connected, so the later STATE_DISCONNECTED
     * callback finishes the kill; connect() refuses new attempts while it is set.
     */
    private volatile boolean mIsKillingService = false;
    /**
     * Set by consoleReqDisconnect and consumed once by the STATE_DISCONNECTED callback, which then
     * broadcasts a forced disconnection instead of a plain one.
     */
    private boolean mForceDisconnect = false;
    /**
     * Counts retries after GATT status 133 and is reset to 0 on any successful connection or final
     * failure.
     */
    private int reconnectCount = 0;
    private static final int MAX_NUMBER_OF_RECONNECTS = 5;
    /**
     * Replaced on each getCachedSystemData call and filled in by
     * processBluetoothGattCharacteristic and parseFirmwareVersion.
     */
    private SystemData mSystemData = null;

    /**
     * Follows adapter on/off changes; initialize registers it at most once per service instance.
     */
    private final BroadcastReceiver mBluetoothAdapterReceiver = new BroadcastReceiver() {
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {

                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR);
                switch (state) {
                    // With mConnectedDevice already null, the disconnect() call below only
                    // broadcasts the disconnected state and returns, so no GATT work is queued on
                    // a dead adapter.
                    case BluetoothAdapter.STATE_OFF:
                        mConnectedDevice = null;
                        DEBUG_PRINT("Bluetooth off");
                        mBleConnectionManager = null;
                        mConnectedDevice = null;
                        disconnect();
                        break;
                    // Clears queued GATT work while the adapter is still going down, then tells
                    // both listener families (the nlsconsole action and the MIP2 connection-state
                    // action) that Bluetooth is off.
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        mBleTransactionManager.clearQueue();
                        DEBUG_PRINT("Turning Bluetooth off...");
                        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_BLUETOOTH_TURNED_OFF");
                        broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                BleConnectionState.NLS_BLUETOOTH_OFF);
                        break;
                    case BluetoothAdapter.STATE_ON:
                        DEBUG_PRINT("Bluetooth on");
                        break;
                    case BluetoothAdapter.STATE_TURNING_ON:
                        DEBUG_PRINT("Turning Bluetooth on...");
                        break;
                }
            }
        }
    };



    /**
     * The only holder of this observable is mRequestController, which is constructed with it in
     * initialize; it is the controller's way to put payloads on the air and to report packets it
     * dropped.
     */
    private RequestController.Observable mRequestObservable = new RequestController.Observable() {
        @Override
        public void send(byte[] payload) {
            // Wraps the raw payload in a UCB2Layer2, queues it with Ucb2LayerManager, then prompts
            // the transaction manager to look for work.
            Ucb2LayerManager.queueMessage(new UCB2Layer2(payload));
            mBleTransactionManager.checkTransactions();
        }

        @Override
        public void droppedPacket(byte[] ackKey) {
            // A dropped packet ends the link: both broadcast families are told, then the normal
            // queued disconnect runs.
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DROPPED_PACKET");
            broadcastUpdate("com.quamelia.einstein.MIP2_DROPPED_PACKET");
            disconnect();
        }
    };

    // Implements callback methods for GATT events that the app cares about.  For example,
    // connection change and services discovered.
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        // Each callback marks the current transaction finished first, because the transaction
        // manager holds back further requests until then.
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState) {
            mBleTransactionManager.transactionFinished();
            // Any non-success status is mapped to broadcasts and error codes, and then the link is
            // torn down completely by the shared cleanup below.
            if (status != BluetoothGatt.GATT_SUCCESS) {
                DEBUG_PRINT("error status: " + status);
                switch (status) {
                    // Status 19 only reports a forced disconnection and sends no error message.
                    case 19:
                        broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION);
                        break;
                    // Status 8 reports an unexpected disconnect and sends error 30.
                    case 0x8:
                        broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                BleConnectionState.NLS_UNEXPECTED_DISCONNECT);
                        sendErrorMessage(30);
                        break;
                    // Status 133 is retried: with MAX_NUMBER_OF_RECONNECTS = 5, counts 0 to 4
                    // retry (five retries), count 5 gives up with a forced-disconnection broadcast
                    // and error 133, and any higher count sends error 22.
                    case 133:
                        if (reconnectCount < MAX_NUMBER_OF_RECONNECTS) {
                            mBleTransactionManager.clearQueue();
                            gatt.close();
                            mConnectedDevice = null;
                            DEBUG_PRINT("GATT_COMM_ERROR. Trying to reconnect. Reconnect count: " + reconnectCount);
                            reconnectCount++;
                            // The early return skips the shared cleanup, so reconnectCount keeps
                            // its value for the next failure. mConnectedDevice is null now, so
                            // connect() goes on to handleNewConnection unless the existing
                            // connection manager still reports isInTransition.
                            connect(gatt.getDevice().getAddress());
                            return;
                        } else if (reconnectCount == MAX_NUMBER_OF_RECONNECTS){
                            broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                    "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                    BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION);
                            sendErrorMessage(133);
                        } else {
                            sendErrorMessage(22);
                        }
                        break;
                    default:
                        sendErrorMessage(22);
                        break;
                }
                // Shared teardown for every failure status. Because mConnectedDevice is null by
                // the time disconnect() runs, that call only broadcasts the disconnected state.
                mBleConnectionManager = null;
                mBleTransactionManager.clearQueue();
                gatt.close();
                reconnectCount = 0;
                mConnectedDevice = null;
                disconnect();
                return;
            }

            String deviceAddress = gatt.getDevice().getAddress();
            switch (newState){
                // The connection manager is advanced only if an attempt is still in progress; high
                // connection priority asks the stack for shorter connection intervals.
                case BluetoothProfile.STATE_CONNECTED:
                    DEBUG_PRINT("Connected to GATT server: " + deviceAddress);
                    if (mBleConnectionManager != null) {
                        gatt.requestConnectionPriority(BluetoothGatt.CONNECTION_PRIORITY_HIGH);
                        mBleConnectionManager.setConnected(gatt);
                    }
                    reconnectCount = 0;
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    DEBUG_PRINT("Connecting to GATT server: " + deviceAddress);
                    break;
                case BluetoothProfile.STATE_DISCONNECTING:
                    DEBUG_PRINT("Disconnecting from GATT server: " + deviceAddress);
                    break;
                // The GATT object is closed here rather than in _disconnect, so a disconnect is
                // only complete once this callback arrives.
                case BluetoothProfile.STATE_DISCONNECTED:
                    DEBUG_PRINT("disconnected from GATT server: " + deviceAddress);
                    mBleTransactionManager.clearQueue();
                    mConnectedDevice = null;
                    mIsConnected = false;
                    gatt.close();
                    // A console-requested disconnect is reported once as forced, and the flag is
                    // cleared for the next connection.
                    if (mForceDisconnect) {
                        mForceDisconnect = false;
                        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_CONSOLE_REQ_DISCONNECT");
                        broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION);
                    } else {
                        // mConnectedDevice is null now, so killThisService takes its stop branch
                        // and ends the service. The return skips checkTransactions, because the
                        // kill has already cleared the queue.
                        if (mIsKillingService) {
                            killThisService();
                            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DISCONNECTED");
                            broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                    "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                    BleConnectionState.NLS_DISCONNECTED);
                            return;
                        } else {
                            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DISCONNECTED");
                            broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                    "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                    BleConnectionState.NLS_DISCONNECTED);
                        }
                    }
                    break;
                default:
                    break;
            }
            // Every other path ends by letting the transaction manager start the next queued
            // request, such as service discovery after the link comes up.
            mBleTransactionManager.checkTransactions();
        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            mBleTransactionManager.transactionFinished();
            DEBUG_PRINT("onServicesDiscovered received: " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mBleConnectionManager.serviceDiscovered();
                mBleTransactionManager.checkTransactions();
            } else {
                sendErrorMessage(22);
            }
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            DEBUG_PRINT("onCharacteristicRead " + characteristic.getUuid().toString());
            mBleTransactionManager.transactionFinished();
            if (status == BluetoothGatt.GATT_SUCCESS) {
                // During connection setup each successful read counts as a system-data step for
                // the connection manager; this is how the reads queued at transition 4 report
                // progress.
                if (!mIsConnected) {
                    mBleConnectionManager.systemDataSet();
                }

                switch (characteristic.getUuid().toString()){
                    // The case labels are the standard Bluetooth UUIDs for model number,
                    // manufacturer name, hardware, firmware and software revision, and fitness
                    // machine feature.
                    case "00002a24-0000-1000-8000-00805f9b34fb":
                        mModelNumber = characteristic.getValue();
                        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE",
                                "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mModelNumber);
                        break;
                    case "00002a29-0000-1000-8000-00805f9b34fb":
                        mManufacturerName = characteristic.getValue();
                        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE",
                                "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mManufacturerName);
                        break;
                    case "00002a27-0000-1000-8000-00805f9b34fb":
                        byte[] charData = characteristic.getValue();
                        //subtract one additional padding byte
                        mHardwareRev = Arrays.copyOf(charData, charData.length - 1);
                        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE",
                                "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mHardwareRev);
                        break;
                    case "00002a26-0000-1000-8000-00805f9b34fb":
                        mFirmwareRev = characteristic.getValue();
                        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE",
                                "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mFirmwareRev);
                        break;
                    case "00002a28-0000-1000-8000-00805f9b34fb":
                        mSoftwareRev = characteristic.getValue();
                        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE",
                                "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mSoftwareRev);
                        break;
                    // The feature value is broadcast on every read and is not cached in a field.
                    case "00002acc-0000-1000-8000-00805f9b34fb":
                        broadcastUpdate("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_AVAILABLE",
                                "com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_FEATURE_EXTRA",
                                characteristic.getValue());
                        break;
                    default:
                        break;
                }
                mBleTransactionManager.checkTransactions();
            } else {
                sendErrorMessage(22);
            }
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status){
            mBleTransactionManager.transactionFinished();
            DEBUG_PRINT("onCharacteristicWrite: " +GATT.lookupName(characteristic.getUuid().toString()));
            if(characteristic.getUuid().toString().matches("43aea2f2-b7a5-46af-b50b-7de3c24aed13")) {
                if (status == BluetoothGatt.GATT_FAILURE || status == BluetoothGatt.GATT_WRITE_NOT_PERMITTED) {
                    liveDebug("t_fail: gatt status: " + status);
                    liveDebug("TX DROPPED: " + Arrays.toString(characteristic.getValue()));
                } else {
                    liveDebug("tx");
                }
                // Pauses the GATT callback thread for the setDelay value in milliseconds before
                // the next write is released; with the default 0 it returns at once.
                try { Thread.sleep(delay); } catch (Exception e) { e.printStackTrace(); }

                if (status != BluetoothGatt.GATT_SUCCESS) {
                    DEBUG_PRINT("onCharacteristic Write failure: " + status);
                    sendErrorMessage(22);
                } else {
                    mBleTransactionManager.checkTransactions();
                }
            }
        }

        @Override
        public synchronized void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
            DEBUG_PRINT("onCharacteristicChanged " + GATT.lookupName(characteristic.getUuid().toString()));

            switch (characteristic.getUuid().toString()) {
                // Standard fitness-machine, heart-rate and cycling speed and cadence notifications
                // are not parsed here; their raw bytes are broadcast under an action of their own.
                case "00002ad2-0000-1000-8000-00805f9b34fb":
                    broadcastUpdate("com.quamelia.einstein.Console.FtmsConsole.Constants.BIKE_DATA_AVAILABLE",
                                    "com.quamelia.einstein.Console.FtmsConsole.Constants.BIKE_DATA_EXTRA", characteristic.getValue());
                break;
                case "00002a37-0000-1000-8000-00805f9b34fb":
                    broadcastUpdate("com.quamelia.einstein.Console.FtmsConsole.Constants.HEART_RATE_AVAILABLE",
                                    "com.quamelia.einstein.Console.FtmsConsole.Constants.HEART_RATE_EXTRA", characteristic.getValue());
                break;
                case "00002ad9-0000-1000-8000-00805f9b34fb":
                    broadcastUpdate("com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_CONTROL_AVAILABLE",
                                    "com.quamelia.einstein.Console.FtmsConsole.Constants.CONTROL_DATA_EXTRA", characteristic.getValue());
                break;
                case "00002a5b-0000-1000-8000-00805f9b34fb":
                    broadcastUpdate("com.quamelia.einstein.Console.FtmsConsole.Constants.CSC_DATA_AVAILABLE",
                                    "com.quamelia.einstein.Console.FtmsConsole.Constants.CSC_DATA_EXTRA", characteristic.getValue());
                    break;
                case "00002a5c-0000-1000-8000-00805f9b34fb":
                    broadcastUpdate("com.quamelia.einstein.Console.FtmsConsole.Constants.CSC_FEATURE_AVAILABLE",
                                    "com.quamelia.einstein.Console.FtmsConsole.Constants.CSC_FEATURE_EXTRA", characteristic.getValue());
                    break;
                case "00002ace-0000-1000-8000-00805f9b34fb":
                    broadcastUpdate("com.quamelia.einstein.Console.FtmsConsole.Constants.CROSS_TRAINER_DATA_AVAILABLE",
                            "com.quamelia.einstein.Console.FtmsConsole.Constants.CROSS_TRAINER_DATA_EXTRA", characteristic.getValue());
                break;
                case "00002ada-0000-1000-8000-00805f9b34fb":
                    broadcastUpdate("com.quamelia.einstein.Console.FtmsConsole.Constants.CUSTOM_DATA_AVAILABLE",
                            "com.quamelia.einstein.Console.FtmsConsole.Constants.FTMS_STATUS_DATA_EXTRA", characteristic.getValue());
                break;
                // All four custom characteristics feed the same UCB2 byte-stream reassembly.
                case "ff4658db-6c9a-49fd-b717-0eb093a08a10":
                case "63397400-c091-4963-9796-13f3cd4bf628":
                case "2fd7b7d0-e138-4e8f-a4ff-fdf1696f1ca8":
                case "d8b01138-ed1e-4f9b-a3fe-41d716a8fa61":
                    //process incoming byte stream
                    if (mConnectedDevice != null) {
                        // A non-null result means a layer error. A null result only means the
                        // fragment was accepted, so the packet may still be incomplete, which is
                        // why getCompletedPacket can return null.
                        DebugLayersError debugLayersError = Ucb2LayerManager.packetHandler(characteristic.getValue());
                        if (debugLayersError != null) {
                            Log.e(TAG, "error, layer: " + debugLayersError.getLayer() + " " + debugLayersError.getErrorMessage());
                        } else {
                            UCB2Layer2 completedPacket = Ucb2LayerManager.getCompletedPacket();

                            if (completedPacket != null) {
                                liveDebug("completed");

                                // An ACK-purpose packet completes the pending request whose
                                // payload matches and returns at once: it is never acknowledged
                                // back and skips the debug-layers broadcast.
                                if (completedPacket.getPurpose() == Purpose.ACK) {
                                    DEBUG_PRINT("ack received: " + completedPacket.getMessageId().name() + " seqId: " + completedPacket.getSequenceId());
                                    mRequestController.compareAndComplete(completedPacket.getPayload());
                                    return;
                                }

                                // Stream notifications are exempt from acknowledgement and from
                                // the repeated-sequence check.
                                if (UcbMessageIds.fromInt(completedPacket.getRawMessageId()) != UcbMessageIds.STREAM_NTFCN) {
                                    DEBUG_PRINT("msgID incoming: " + completedPacket.getMessageId()
                                            + " seqid " + completedPacket.getSequenceId()
                                            + " priority " + MessagePriority.getPriority(completedPacket.getMessageId()));
                                    // The ACK is sent before the repeat check, so a resent packet
                                    // is acknowledged again even though it is then dropped.
                                    if (completedPacket.getPriority() == 2) {
                                        DEBUG_PRINT("sending Ack: " + completedPacket.getMessageId().name() + " " + completedPacket.getSequenceId());
                                        sendMessage(Purpose.ACK, new UcbMsgAck(completedPacket.getMessageId(), completedPacket.getSequenceId()), completedPacket.getSequenceId());
                                        // Example: after seq 7 is accepted, a second packet with
                                        // seq 7 is only logged and dropped, while seq 8 is
                                        // dispatched and becomes the new last ID. For a repeated
                                        // OTA session control packet, the session value is decoded
                                        // only for the log.
                                        if (completedPacket.getSequenceId() == mLastRxSeqID) {
                                            Log.e(TAG, "!!! REPEATED SEQ ID: " + mLastRxSeqID + " !!!");
                                            Log.e(TAG, completedPacket.getMessageId().name());
                                            if (completedPacket.getRawMessageId() == UcbMessageIds.OTA_SESSION_CONTROL.ordinal()){
                                                byte[] payload = completedPacket.getPayload();
                                                UcbMsgOtaSessionControl msgOtaSessionControl = new UcbMsgOtaSessionControl(payload);
                                                UCB2_OtaSessionControl session = UCB2_OtaSessionControl.fromInt(msgOtaSessionControl.mRawOtaSessionControl);
                                                DEBUG_PRINT("OtaSessionControl -> " + session.name());
                                            }
                                            return;
                                        }else {
                                            mLastRxSeqID = completedPacket.getSequenceId();
                                        }
                                    }
                                }

                                // ACK message IDs complete pending requests, connection-session
                                // messages go to handleConnectionStatus, and everything else is
                                // broadcast twice: once as the UCB2Layer2 object and once as its
                                // raw payload.
                                switch (UcbMessageIds.fromInt(completedPacket.getRawMessageId())) {
                                    case ACK:
                                        if (mRequestController != null) {
                                            MsgBleAck ackMessage = new MsgBleAck(completedPacket.getObjectBytes());
                                            DEBUG_PRINT("incoming ack: " + ackMessage.getAckedMessage());
                                            mRequestController.compareAndComplete(completedPacket.getPayload());
                                        }
                                        break;
                                    case CONNECT_SESSION_CNTRL:
                                        handleConnectionStatus(completedPacket);
                                        break;
                                    default:
                                        DEBUG_PRINT("NLSTRANSPORT_AVAILABLE");
                                        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_NLSTRANSPORT_AVAILABLE",
                                                "com.quamelia.einstein.nlsconsole.KEY_LAYER2_OBJECT",
                                                completedPacket);

                                        broadcastUpdate("com.quamelia.einstein.MIP2_RAW_OBJECT_AVAILABLE",
                                                "com.quamelia.einstein.MIP2_RAW_OBJECT_EXTRA",
                                                completedPacket.getPayload());
                                        break;

                                }
                            }
                        }
                        // Sent after every notification on these characteristics that reaches this
                        // point; the extra holds the layer error, or null when there was none.
                        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DEBUG_LAYERS_AVAILABLE",
                                "com.quamelia.einstein.nlsconsole.EXTRA_DEBUG_LAYERS_MSG", debugLayersError);
                    }
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status){
            mBleTransactionManager.transactionFinished();
            DEBUG_PRINT("onDescriptorRead " + descriptor.getUuid().toString());
            if (status != BluetoothGatt.GATT_SUCCESS) {
                sendErrorMessage(22);
            } else {
                mBleTransactionManager.checkTransactions();
            }
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status){
            mBleTransactionManager.transactionFinished();
            DEBUG_PRINT("onDescriptorWrite " + descriptor.getUuid().toString());
            if (status != BluetoothGatt.GATT_SUCCESS) {
                Log.e(TAG, "onDescriptorWrite Error:  "+status );
                sendErrorMessage(22);
            }
            mBleTransactionManager.checkTransactions();
        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status){
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status){

            mBleTransactionManager.transactionFinished();
            if (status != BluetoothGatt.GATT_SUCCESS) {
                sendErrorMessage(22);
                return;
            }
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_RSSI_AVAILABLE",
                    "com.quamelia.einstein.nlsconsole.NLS_EXTRA_INT", rssi);
            mBleTransactionManager.checkTransactions();
        }
    };

    @Override
    public void connectionStatusUpdate(int connectionTransition, BluetoothDevice device, BluetoothGatt gatt) {
        DEBUG_PRINT("connection status: " + connectionTransition);

        switch (connectionTransition){
            // Step 0 opens the GATT link directly, outside the queue, with autoConnect false and
            // LE transport; the outcome arrives in onConnectionStateChange.
            case 0:
                DEBUG_PRINT("gatt.connect");
                device.connectGatt(getApplicationContext(), false, mGattCallback, BluetoothDevice.TRANSPORT_LE);

                broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_CONNECTING");
                break;
            // Step 1: the link is up. Cached values from any earlier device are cleared before
            // service discovery is queued.
            case 1:
                clearCache();
                Transaction transaction = new Transaction(gatt, "discoverServices", null);
                mBleTransactionManager.pushTransaction(transaction);
                broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                BleConnectionState.NLS_CONNECTING);
                break;
            // Step 3 wraps the discovered GATT in a ConnectedDevice. If setGatt returns false, the
            // link is dropped at once through disconnectGatt, bypassing the queue.
            case 3:
                mConnectedDevice = new ConnectedDevice();
                boolean isSupported_RSC = mConnectedDevice.setGatt(gatt);
                if(!isSupported_RSC){
                    disconnectGatt();
                }
                break;
            // Step 4 queues the feature read and the device-information reads; their completions
            // reach the connection manager through onCharacteristicRead.
            case 4:
                getFtmsFeatures();
                getConsoleInformationCache();
                break;
            // Step 7 cancels the attempt and queues a normal disconnect, then reports the
            // disconnected state.
            case 7:
                mBleConnectionManager.cancelConnectionProcess();
                disconnect();
                broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DISCONNECTED");
                broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                BleConnectionState.NLS_DISCONNECTED);
                break;
            // Step 8 drops the manager before disconnect(), so _disconnect finds nothing to
            // cancel, and reports error 22.
            case 8:
                mBleConnectionManager = null;
                disconnect();
                sendErrorMessage(22);
                break;
            // Step 9 marks the connection usable and reports it to both listener families.
            case 9:
                mIsConnected = true;
                reconnectCount = 0;
                broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_CONNECTED");
                broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                BleConnectionState.NLS_CONNECTED);
                break;
            // Step 11 only releases the manager and leaves the link as it is.
            case 11:
                mBleConnectionManager = null;
                break;
            default:
                break;
        }
    }

    public void setPendingIntent(PendingIntent pendingIntent) {
        ForegroundServiceHelper.setPendingIntent(pendingIntent);
    }

    /**
     * Each message is sent with CRLF appended, on the nlsconsole live-debug action.
     */
    public void liveDebug(String msg) {
        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_LIVE_DEBUG",
                "com.quamelia.einstein.nlsconsole.EXTRA_LIVE_DEBUG_MSG", msg + "\r\n");
    }

    /**
     * Runs at transition 1, so the getters read every value again from the new device; the
     * sequence ID is reset to 300, so the first packet from that device is never taken as a
     * repeat.
     */
    public void clearCache(){
        mMaxUserCount = 0;
        mModelNumber = null;
        mManufacturerName = null;
        mHardwareRev = null;
        mFirmwareRev = null;
        mSoftwareRev = null;
        mUniqueId = null;
        mLastRxSeqID = 300;
    }

    /**
     * Varargs form; copies the UUIDs into a list for the recursive overload.
     */
    private boolean areNotificationsEnabled(ConnectedDevice device, String... listUUID){
        return areNotificationsEnabled(device, new ArrayList<String>(Arrays.asList(listUUID)));
    }

    /**
     * Throws an unchecked RuntimeException when the subclass left the list empty;
     * enableStreamNotifications calls this before touching the device.
     */
    protected void assertStreamingCharacteristics(){
        if(mStreamingCharacteristics == null || mStreamingCharacteristics.isEmpty()){
            throw new RuntimeException("Streaming Characteristics not Set!");
        }
    }

    protected void assertCustomCharacteristics(){
        if(mCustomCharacteristics == null || mCustomCharacteristics.isEmpty()){
            throw new RuntimeException("Custom Characteristics not Set!");
        }
    }

    /**
     * Recursive method to enumerate all Notification Characteristics and return true if all values are set
     * @return True if all characteristics have notifications enabled
     */
    private boolean areNotificationsEnabled(ConnectedDevice device, List<String> listUUID){
        // The copy is taken so removing the head leaves the caller's list intact. Example with [A,
        // B]: A's 0x2902 descriptor value must equal ENABLE_NOTIFICATION_VALUE, then the call
        // recurses on [B], then on [], which returns true. The && stops at the first UUID that is
        // not enabled.
        List<String> tempList = new ArrayList<>(listUUID);
        return !(listUUID.size() > 0) ||
                (Arrays.equals(device.getCharacteristic(tempList.remove(0)).
                        getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")).getValue(),
                        BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)
                        && areNotificationsEnabled(device, tempList));
    }

    /**
     * Sets the pause in milliseconds that onCharacteristicWrite applies after each write to the
     * watched custom characteristic.
     */
    public void setDelay(int millis){
        delay = millis;
    }

    /**
     * This binder provides an interface to the functionality of the service and connects the
     * activity that uses this class.
     */
    protected final IBinder mBinder = new LocalBinder();

    /**
     * This class defines an interface to the service that gives a handle to the specialized service of this class.
     */
    public class LocalBinder extends Binder {
        /**
         * Returns the running service itself, so clients bound in the same process call its
         * methods directly.
         */
        public FtmsBleService getService() {
            return FtmsBleService.this;
        }
    }

    /**
     * Milliseconds, 0 by default, which means no pause.
     */
    int delay = 0;

    /**
     * True after a successful initialize. disconnect, cancelInitialization and killThisService
     * clear it, and the next initialize then builds new transaction and request managers.
     */
    private boolean mIsInitialized = false;

    /**
     * Set once the adapter receiver is registered; nothing resets it, so initialize registers the
     * receiver only once per instance.
     */
    private boolean mIsReceiverRegistered = false;


    public boolean isInitialized() {
        return mIsInitialized;
    }
    /**
     * Forces the next initialize call to rebuild the managers.
     */
    public void cancelInitialization(){
        mIsInitialized = false;
    }


    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    /**
     * Subclasses add their UUID strings to mStreamingCharacteristics here. It is called on every
     * initialize, including calls that return early as already initialized.
     */
    protected abstract void initStreamingCharacteristics();

    protected abstract void initCustomCharacteristics();

    /**
     * Initializes a reference to the local Bluetooth adapter.
     *
     * @return Return true if the initialization is successful.
     */
    public boolean initialize() {

        // The lists are created before the subclass hooks run, so the hooks can add to them
        // directly.
        if (mStreamingCharacteristics == null) {
            mStreamingCharacteristics = new ArrayList<>();
        }

        if (mCustomCharacteristics == null) {
            mCustomCharacteristics = new ArrayList<>();
        }

        initStreamingCharacteristics();
        initCustomCharacteristics();

        // For API level 18 and above, get a reference to BluetoothAdapter through
        // BluetoothManager.
        if (mIsInitialized) {
            DEBUG_PRINT("Already Initialized");
            return true;
        } else {
            DEBUG_PRINT("Initialize");

            // The BluetoothManager is kept across calls, while the adapter is fetched again on
            // each full initialization.
            if (mBluetoothManager == null) {
                mBluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
                if (mBluetoothManager == null) {
                    Log.e(TAG, "Unable to initialize BluetoothManager.");
                    return false;
                }
            }

            mBluetoothAdapter = mBluetoothManager.getAdapter();
            if (mBluetoothAdapter == null) {
                Log.e(TAG, "Unable to obtain a BluetoothAdapter.");
                return false;
            }


            IntentFilter intentFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
            if (!mIsReceiverRegistered) {
                // Above API level 33 the overload with an explicit exported flag is used.
                if (Build.VERSION.SDK_INT > 33) {
                    registerReceiver(mBluetoothAdapterReceiver, intentFilter, Context.RECEIVER_EXPORTED);
                } else {
                    registerReceiver(mBluetoothAdapterReceiver, intentFilter);
                }
                mIsReceiverRegistered = true;
            }

            // New managers replace any instances from an earlier session, so later GATT requests
            // and UCB2 requests go through these new instances.
            mIsKillingService = false;
            mIsInitialized = true;
            mIsConnected = false;

            mBleTransactionManager = new BleTransactionManager(this);
            mRequestController = new BleUCB2RequestController(mRequestObservable, 3, 2000);

            // Joda-Time needs this Android context setup before it is used elsewhere in the app.
            JodaTimeAndroid.init(this);
            return true;
        }
    }

    @Override
    public void onCreate() {
        // Initializes before the platform's onCreate, so the managers exist before any bind or
        // start command arrives.
        DEBUG_PRINT("onCreate");
        initialize();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Tears down GATT work and connection state, then removes the adapter receiver.
        DEBUG_PRINT("onDestroy");
        killThisService();
        unregisterReceiver(mBluetoothAdapterReceiver);
        super.onDestroy();
    }

    @Override
    public void onRebind(Intent intent) {
        // Re-initializes on rebind, because a disconnect in the meantime clears mIsInitialized.
        DEBUG_PRINT("onRebind");
        initialize();
        super.onRebind(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        DEBUG_PRINT("onTaskRemoved");
    }

    /**
     * Stopping takes two phases when a device is connected. The first call clears managers, sets
     * mIsKillingService and queues a disconnect; the STATE_DISCONNECTED callback then calls this
     * method again with mConnectedDevice null and reaches the stop branch.
     */
    private void killThisService(){
        if (mBleTransactionManager != null){
            mBleTransactionManager.clearQueue();
        }
        if (mBleConnectionManager != null) {
            mBleConnectionManager.cancelConnectionProcess();
            mBleConnectionManager = null;
        }
        if (mRequestController != null) {
            mRequestController.kill();
            mRequestController = null;
        }

        // The flag is set before disconnect() so the disconnect callback knows to finish the kill.
        mIsKillingService = true;
        if (mConnectedDevice != null){
            DEBUG_PRINT("kill service disconnect first ");
            disconnect();
        } else {
            DEBUG_PRINT("kill service ");
            // With no device, clients are asked to unbind, the foreground state is dropped and the
            // service stops itself; the flag is cleared for a later start.
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MIP_BE_KIND_PLEASE_UNBIND");
            broadcastUpdate("com.quamelia.einstein.MIP2_MIP_BE_KIND_PLEASE_UNBIND");
            mIsInitialized = false;
            ForegroundServiceHelper.stopService(this);
            mIsKillingService = false;
            stopSelf();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Actions are compared with matches(), so the dots are regex wildcards. Any action except
        // stop initializes first; stop only kills when the service is initialized.
        if (intent != null && intent.getAction() != null) {
            DEBUG_PRINT("onStartCommand: " + intent.getAction());
            if (!intent.getAction().matches("com.quamelia.einstein.nlsconsole.STOP_FOREGROUND_ACTION")) {
                initialize();
            }
            if (intent.getAction().matches("com.quamelia.einstein.nlsconsole.START_FOREGROUND_ACTION")) {
                DEBUG_PRINT( " start service !" );
                ForegroundServiceHelper.startForegroundService(this);
            } else if (intent.getAction().matches("com.quamelia.einstein.nlsconsole.STOP_FOREGROUND_ACTION") && mIsInitialized) {
                DEBUG_PRINT( " stop service !" );
                killThisService();
            }
        }
        // START_REDELIVER_INTENT makes the platform restart the service and redeliver the last
        // intent if it is killed.
        return START_REDELIVER_INTENT;
    }

    @Override
    public ComponentName startService(Intent service) {
        // Initializes before forwarding, so the service is ready when the start command arrives.
        DEBUG_PRINT("startService");
        initialize();
        return super.startService(service);
    }

    /**
     * Creates a notification builder with the required notification channel.
     * @return notification builder
     */
    public static NotificationCompat.Builder getNotificationBuilder(Context context, String id, int importance) {
        // Makes sure the channel with this id exists, then returns a builder bound to that channel
        // id.
        prepareChannel(context, id, importance);
        return new NotificationCompat.Builder(context, id);
    }

    /**
     * Creates the notification channel if it does not exist yet.
     */
    private static void prepareChannel(Context context, String id, int importance) {
        // An existing channel is left untouched, so the importance argument only takes effect when
        // the channel is first created; new channels get no vibration pattern.
        final String appName = context.getString(R.string.app_name);
        String description = context.getString(R.string.notifications_channel_description);
        final NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (nm != null) {
            NotificationChannel nChannel = nm.getNotificationChannel(id);

            if (nChannel == null) {
                nChannel = new NotificationChannel(id, appName, importance);
                nChannel.setDescription(description);
                nChannel.setVibrationPattern(null);

                nm.createNotificationChannel(nChannel);
            }
        }
    }

    /**
     * Connects to the GATT server hosted on the Bluetooth LE device.
     * The connection result is reported asynchronously through the
     * {@code BluetoothGattCallback#onConnectionStateChange(android.bluetooth.BluetoothGatt, int, int)}
     * callback.
     *
     * @param address The device address of the destination device.
     */
    @Override
    public void connect(final String address) {
        DEBUG_PRINT("CONNECTING " + address);
        // Three outcomes: an attempt in transition is left alone, an existing device is reported
        // as connected again without GATT work, and otherwise a new attempt is queued unless the
        // service is being killed.
        if (mBleConnectionManager != null && mBleConnectionManager.isInTransition()) {
            DEBUG_PRINT("already pending connection ");
        } else {
            if (mConnectedDevice != null){
                DEBUG_PRINT("already connected ");
                // Resets the retry counter and repeats the connected broadcasts, so a caller that
                // missed the first ones still gets the state.
                reconnectCount =0;
                broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_CONNECTED");
                broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                BleConnectionState.NLS_CONNECTED);
                return;
            }

            if (!mIsKillingService) {
                handleNewConnection(address);
            } else {
                DEBUG_PRINT("connect() while killing service");
            }
        }

    }

    private void handleNewConnection(String address) {
        if (mBleTransactionManager != null) {
            // Both the UCB2 layer queue and the GATT transaction queue are cleared before _connect
            // is queued, so outgoing data from an earlier link is not sent on the new one.
            Transaction connectTransaction = new Transaction(this, "_connect", new Object[]{address});
            LayerManager.clearQueue();
            mBleTransactionManager.clearQueue();
            mBleTransactionManager.pushTransaction(connectTransaction);
        } else {
            DEBUG_PRINT("mBleTransactionManager is null");
        }
    }


    protected boolean _connect(final String address) {
        // Returns false, creating no connection manager, when the adapter is missing or no address
        // was given.
        if (mBluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }

        // Previously connected device.  Try to reconnect.
        BluetoothDevice device = null;
        // An existing connection's device is reused in place of a lookup by address.
        if (mConnectedDevice != null){
            device = mConnectedDevice.gatt().getDevice();
        } else {
            final BluetoothDevice remoteDevice = mBluetoothAdapter.getRemoteDevice(address);
            device = remoteDevice;
        }

        if (device == null) {
            Log.w(TAG, "Device not found.  Unable to connect.");
            return false;
        }
        // The new manager is given this service as its ConnectionStatusAvailable, so every step of
        // the attempt comes back through connectionStatusUpdate.
        mBleConnectionManager = new BleConnectionManager(this, device);
        return true;
    }

    public void consoleReqDisconnect(){
        DEBUG_PRINT("forceDisconnect");
        // The flag is read by the STATE_DISCONNECTED callback, which reports a forced
        // disconnection once and clears it.
        mForceDisconnect = true;
        disconnect();
    }

    private void disconnectGatt(){
        // Disconnects and closes at once without the queue, and reports the disconnected state
        // itself; used when the device check at transition 3 fails.
        DEBUG_PRINT("disconnectGatt()");
        mConnectedDevice.gatt().disconnect();
        mConnectedDevice.gatt().close();
        mConnectedDevice = null;
        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DISCONNECTED");
        broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                        "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                        BleConnectionState.NLS_DISCONNECTED);
    }

    /**
     * Queued teardown: pending UCB2 requests are cancelled, notification-off writes are queued for
     * each characteristic, and _disconnect is queued last so the descriptor writes go out before
     * the link drops.
     */
    public void disconnect() {
        DEBUG_PRINT("disconnect");
        mIsConnected = false;
        // Clearing this makes the next initialize build new managers for the next session.
        mIsInitialized = false;
        if (mRequestController != null) {
            mRequestController.cancel();
        }

        // With no device there is nothing to queue, so only the disconnected state is broadcast.
        if (mConnectedDevice == null) {
            Log.e(TAG, "no device connected ");
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DISCONNECTED");
            broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                            "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                            BleConnectionState.NLS_DISCONNECTED);
            return;
        } else {
            // On a golden image the streaming characteristics are skipped; the custom ones are
            // always switched off.
            if (!isGoldenImage()) {
                for (String characteristic : mStreamingCharacteristics) {
                    setCharacteristicNotification(characteristic, false);
                }
            }
            for (String characteristic : mCustomCharacteristics) {
                setCharacteristicNotification(characteristic, false);
            }
        }
        Transaction disconnectTransaction = new Transaction(this, "_disconnect", new Object[]{});
        mBleTransactionManager.pushTransaction(disconnectTransaction);
    }

    public void _disconnect() {
        // Runs from the queue: cancels any attempt still in progress and asks the link to drop.
        // The GATT object is closed later in the STATE_DISCONNECTED callback.
        if (mBluetoothAdapter == null ) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        if (mBleConnectionManager != null) {
            Log.w(TAG, "Cancelling connection process");
            mBleConnectionManager.cancelConnectionProcess();
        }
        if (mConnectedDevice != null) {
            DEBUG_PRINT("Disconnecting! ");
            mConnectedDevice.gatt().disconnect();
            // During a kill this calls killThisService again while the device is still set; the
            // stop itself happens once the disconnect callback clears mConnectedDevice.
            if (mIsKillingService) {
                DEBUG_PRINT("killing service flag set");
                killThisService();
            }
        } else {
            Log.e(TAG, "no device connected");
        }
    }

    public void getRSSI(String address) {
        if (mBluetoothAdapter == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        if(mConnectedDevice == null){
            return;
        }
        // The RSSI read is queued; its result comes back in onReadRemoteRssi and is broadcast as
        // MSG_RSSI_AVAILABLE.
        BluetoothGatt lo_bluetoothGatt = mConnectedDevice.gatt();
        DEBUG_PRINT("gatt = " + lo_bluetoothGatt.toString());
        Transaction readRemoteRssi = new Transaction(lo_bluetoothGatt, "readRemoteRssi", null);
        mBleTransactionManager.pushTransaction(readRemoteRssi);
    }

    /**
     * After using a given BLE device, the app must call this method to ensure resources are
     * released properly.
     */
    protected void close() {
        //If you are finished with Bluetooth, call close() to ensure that Bluetooth resources are release properly.
        DEBUG_PRINT("CLOSING!");
        if (mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.close();
        mBluetoothGatt = null;
    }

    /**
     * Request a write on a given {@code BluetoothGattCharacteristic}. The write result is reported
     * asynchronously through the {@code BluetoothGattCallback#onCharacteristicWrite(android.bluetooth.BluetoothGatt, android.bluetooth.BluetoothGattCharacteristic, int)}
     * callback.
     *
     * @param characteristicUUID The characteristic to write to.
     */
    protected void writeCharacteristic(String characteristicUUID, byte[] bytes) {
        DEBUG_PRINT("writeCharacteristic: " + characteristicUUID + ", bytes = " + bytes.toString());
        // Queues the write; the outcome arrives in onCharacteristicWrite.
        Transaction transaction = new Transaction(this, "_writeCharacteristic", new Object[]{characteristicUUID, bytes});
        mBleTransactionManager.pushTransaction(transaction);
    }

    private void _writeCharacteristic(String characteristicUUID, byte[] bytes) {
        if (mBluetoothAdapter == null ) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        // If the device dropped between queueing and running, the transaction manager is told this
        // transaction failed.
        if (mConnectedDevice == null) {
            DEBUG_PRINT("disconnected before completed transactions ");
            mBleTransactionManager.clearFailedTransaction();
            return;
        }
        BluetoothGatt lo_bluetoothGatt = mConnectedDevice.gatt();
        BluetoothGattCharacteristic lo_bluetoothGattCharacteristic = mConnectedDevice.getCharacteristic(characteristicUUID);
        lo_bluetoothGattCharacteristic.setValue(bytes);
        lo_bluetoothGatt.writeCharacteristic(lo_bluetoothGattCharacteristic);
        // Live debug for the watched custom characteristic. The message number is the low five
        // bits of the first byte, for example 0x65 & 0x1f = 5.
        if ("43aea2f2-b7a5-46af-b50b-7de3c24aed13".matches(characteristicUUID)) {
            liveDebug("tx");
            int msgId = bytes[0] & 0x1f;
            liveDebug(msgId + ": " + Arrays.toString(bytes));
        }
    }

    /**
     * Request a read on a given {@code BluetoothGattCharacteristic}. The read result is reported
     * asynchronously through the {@code BluetoothGattCallback#onCharacteristicRead(android.bluetooth.BluetoothGatt, android.bluetooth.BluetoothGattCharacteristic, int)}
     * callback.
     *
     * @param characteristicUUID The characteristic to read from.
     */
    protected void readCharacteristic(String characteristicUUID){
        // Queues the read; the value arrives in onCharacteristicRead, which caches and broadcasts
        // it.
        Transaction transaction = new Transaction(this, "_readCharacteristic", new Object[]{characteristicUUID});
        mBleTransactionManager.pushTransaction(transaction);
    }

    private void _readCharacteristic(String characteristicUUID) {
        if (mBluetoothAdapter == null ) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        if(mConnectedDevice == null){
            return;
        }
        mConnectedDevice.gatt().readCharacteristic(mConnectedDevice.getCharacteristic(characteristicUUID));
    }

    /**
     * Enables or disables notification on a give characteristic.
     *
     * @param characteristicUUID Characteristic to act on.
     * @param enabled    If true, enable notification.  False otherwise.
     */
    private void setCharacteristicNotification(String characteristicUUID, boolean enabled) {
        // The device is checked when the request is queued, and the queued step checks it again
        // because the link can drop in between.
        if (mConnectedDevice == null) {
            Log.e(TAG, "no device connected ");
            return;
        }
        Transaction transaction = new Transaction(this, "_setCharacteristicNotification", new Object[]{characteristicUUID, enabled});
        mBleTransactionManager.pushTransaction(transaction);
    }

    /**
     * Takes two steps: enables local delivery with setCharacteristicNotification, then writes the
     * 0x2902 client configuration descriptor so the peer starts or stops sending. The descriptor
     * write completes in onDescriptorWrite.
     */
    private void _setCharacteristicNotification(String characteristicUUID, boolean enabled){
        if (mBluetoothAdapter == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        if(mConnectedDevice == null){
            return;
        }
        BluetoothGatt lo_bluetoothGatt = mConnectedDevice.gatt();
        BluetoothGattCharacteristic lo_bluetoothGattCharacteristic;

        // A lookup failure is logged and that single characteristic is skipped, so the other
        // writes in a group toggle still run.
        try {
            lo_bluetoothGattCharacteristic = mConnectedDevice.getCharacteristic(characteristicUUID);
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
            return;
        }

        lo_bluetoothGatt.setCharacteristicNotification(lo_bluetoothGattCharacteristic, enabled);

        BluetoothGattDescriptor descriptor = lo_bluetoothGattCharacteristic.getDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (enabled) {
            DEBUG_PRINT("Enabling notification for " + characteristicUUID);
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        } else {
            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }
        lo_bluetoothGatt.writeDescriptor(descriptor);
    }

    /**
     * Enables or disables indications on a give characteristic.
     *
     * @param characteristicUUID Characteristic to act on.
     * @param enabled    If true, enable indication.  False otherwise.
     */
    protected void setCharacteristicIndication(String characteristicUUID, boolean enabled) {
        // Same queueing as the notification variant, but for indications.
        if (mConnectedDevice == null) {
            Log.e(TAG, "no device connected ");
            return;
        }
        Transaction transaction = new Transaction(this, "_setCharacteristicIndication", new Object[]{characteristicUUID, enabled});
        mBleTransactionManager.pushTransaction(transaction);
    }

    protected void _setCharacteristicIndication(String characteristicUUID, boolean enabled){
        if (mBluetoothAdapter == null ) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        if(mConnectedDevice == null){
            return;
        }
        BluetoothGatt lo_bluetoothGatt = mConnectedDevice.gatt();
        BluetoothGattCharacteristic lo_bluetoothGattCharacteristic = mConnectedDevice.getCharacteristic(characteristicUUID);
        lo_bluetoothGatt.setCharacteristicNotification(lo_bluetoothGattCharacteristic, enabled);

        BluetoothGattDescriptor descriptor = lo_bluetoothGattCharacteristic.getDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        // Enabling writes the indication value; disabling writes DISABLE_NOTIFICATION_VALUE, the
        // all-zero configuration that turns off both notifications and indications.
        if (enabled) {
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_INDICATION_VALUE);
        } else {
            descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        }
        lo_bluetoothGatt.writeDescriptor(descriptor);
    }

    /**
     * Retrieves a list of supported GATT services on the connected device. This should be
     * invoked only after {@code BluetoothGatt#discoverServices()} completes successfully.
     *
     * @return A {@code List} of supported services.
     */
    protected List<BluetoothGattService> getSupportedGattServices(String address) {
        // Returns null when no device is connected.
        if (mConnectedDevice != null) {
            return mConnectedDevice.gatt().getServices();
        }
        return null;
    }

    protected void sendErrorMessage(int error){
        // The same numeric code goes to both broadcast families.
        Log.e(TAG, "error num: " + error);
        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_BLE_ERROR",
                "com.quamelia.einstein.nlsconsole.BLE_ERROR_STATUS", error);
        broadcastUpdate("com.quamelia.einstein.MIP2_ERROR", "com.quamelia.einstein.MIP2_ERROR_STRING_EXTRA", error);
    }

    public void connect() {
        // Reconnects to the current device's address. Because mConnectedDevice is set,
        // connect(address) then only repeats the connected broadcasts unless an attempt is still
        // in transition.
        DEBUG_PRINT("address: " + mConnectedDevice.getAddress());
        connect(mConnectedDevice.getAddress());
    }

    public boolean isConnected(){
        // Reflects mIsConnected, which becomes true only at transition 9 or on session accept.
        return mIsConnected;
    }

    public void getRssi() {
        // Reads the field once into a local, so a disconnect on another thread cannot null it
        // between the check and the use.
        ConnectedDevice device = mConnectedDevice;
        if (device == null) {
            return;
        }
        getRSSI(device.getAddress());
    }

    public void getFirmwareRev() {
        // Answers from the cache when it can; otherwise the read is queued and the same broadcast
        // comes later from onCharacteristicRead.
        if (mFirmwareRev == null) {
            readCharacteristic("00002a26-0000-1000-8000-00805f9b34fb");
        } else {
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE",
                    "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mFirmwareRev);
        }
    }

    public void getSoftwareRev() {
        if (mSoftwareRev == null) {
            readCharacteristic("00002a28-0000-1000-8000-00805f9b34fb");
        } else {
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE",
                    "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mSoftwareRev);
        }
    }

    public void getManufacturerName() {
        if (mManufacturerName == null) {
            readCharacteristic("00002a29-0000-1000-8000-00805f9b34fb");
        } else {
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE",
                    "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mManufacturerName);
        }
    }

    public void getModelNumber() {
        if (mModelNumber == null) {
            readCharacteristic("00002a24-0000-1000-8000-00805f9b34fb");
        } else {
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE",
                    "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mModelNumber);
        }
    }

    public void getHardwareRev() {
        if (mHardwareRev == null) {
            readCharacteristic("00002a27-0000-1000-8000-00805f9b34fb");
        } else {
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE",
                    "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mHardwareRev);
        }
    }

    public SystemData getCachedSystemData() {
        // Builds a fresh SystemData on each call from values already held by the GATT
        // characteristics, without issuing reads. Returns null when no device is connected or the
        // standard Device Information service (0x180a) is absent.
        mSystemData = new SystemData();

        if (mConnectedDevice == null) {
            DEBUG_PRINT("Device is not connected.");
            return null;
        }

        List<BluetoothGattService> gattServices = getSupportedGattServices(mConnectedDevice.getAddress());

        for (BluetoothGattService service : gattServices) {
            if("0000180a-0000-1000-8000-00805f9b34fb".equals(service.getUuid().toString())){
                processBluetoothGattDeviceInfoService(service);
                return mSystemData;
            }
        }

        return null;
    }

    private void processBluetoothGattDeviceInfoService(BluetoothGattService bluetoothGattService) {
        List<BluetoothGattCharacteristic> gattCharacteristics = bluetoothGattService.getCharacteristics();

        // Characteristics are handled in the service's order, which matters because both the
        // model-number and software-revision cases can set hardwareVariant.
        for (BluetoothGattCharacteristic characteristic : gattCharacteristics) {
            processBluetoothGattCharacteristic(characteristic);
        }
    }

    private void processBluetoothGattCharacteristic(BluetoothGattCharacteristic characteristic) {
        switch (characteristic.getUuid().toString()) {

            // The hardware revision case only reads the value into a local and changes nothing.
            case "00002a27-0000-1000-8000-00805f9b34fb":
                byte[] hardwareRevisionBytes = characteristic.getValue();
                break;
            case "00002a24-0000-1000-8000-00805f9b34fb":
                if (characteristic.getValue() != null) {
                    String modelNumber = characteristic.getStringValue(0);

                    // Model-number substrings mark a golden image and pick its default hardware
                    // variant; any other model clears the golden-image flag. If the software
                    // revision is processed later and parses into three numbers, its minor number
                    // overwrites this variant.
                    if (modelNumber.contains("SCH_190G") || modelNumber.contains("SCH_290G")) {
                        onGoldenImageDetected();
                        mSystemData.hardwareVariant = SCHWINN_190_DEFAULT_HARDWARE_VERSION;
                    } else if (modelNumber.contains("SCH_490G") || modelNumber.contains("SCH_590G")) {
                        onGoldenImageDetected();
                        mSystemData.hardwareVariant = SCHWINN_490_DEFAULT_HARDWARE_VERSION;
                    } else if (modelNumber.contains("QMSEG")){
                        onGoldenImageDetected();
                        mSystemData.hardwareVariant = EVRITIX_MAX_SE_DEFAULT_HARDWARE_VERSION;
                    } else if (modelNumber.contains("ICSEG")) {
                        onGoldenImageDetected();
                        mSystemData.hardwareVariant = EVRITIX_IC_BIKE_SE_DEFAULT_HARDWARE_VERSION;
                    } else {
                        mIsGoldenImage = false;
                    }
                }

                break;
            case "00002a28-0000-1000-8000-00805f9b34fb":
                // The software revision string is tried first as a user image and then as a golden
                // image; if both attempts throw, only an error is logged and mSystemData keeps its
                // earlier values.
                if (characteristic.getValue() != null) {

                    String version = characteristic.getStringValue(0);
                    version = version.trim();

                    try {
                        // assume firmware is a user image and try parsing for its version
                        parseFirmwareVersion(version, false);
                    } catch (Exception e) {
                        // if we fail parsing as a user image, then try parsing as a golden image
                        Log.w(TAG, "Error parsing user image firmware version - attempting to parse GI firmware version");
                        try {
                            parseFirmwareVersion(version, true);
                        } catch (Exception ee) {
                            Log.e(TAG, "Failed to parse GI firmware version");
                        }
                    }
                }

                break;
            default:
                break;
        }
    }

    private void onGoldenImageDetected() {
        DEBUG_PRINT("Golden Image firmware detected");
        mIsGoldenImage = true;
    }

    private void parseFirmwareVersion(String version, boolean isGoldenImage) {
        String buildVariant = "";
        Matcher matcher;
        if (isGoldenImage) {
            // Golden format: numbers come from the text before the first dash, for example
            // "1.4.7-x" gives 1, 4, 7 with build variant "G".
            String[] fwRevSplit = version.split("-");
            matcher = Pattern.compile("\\d+").matcher(fwRevSplit[0]);

            buildVariant = "G";
        } else {
            // User format: the text before the first underscore is the build variant and the
            // numbers come from the second part, for example "A_1.4.7" gives variant "A" and 1, 4,
            // 7. A string without an underscore makes the index throw, which sends the caller to
            // the golden format.
            String[] fwRevSplit = version.split("_");
            buildVariant = fwRevSplit[0];
            matcher = Pattern.compile("\\d+").matcher(fwRevSplit[1]);
        }

        List<Integer> semanticNumbersList = new ArrayList<>();

        while (matcher.find()) {
            semanticNumbersList.add(Integer.valueOf(matcher.group()));
        }

        Log.d(TAG, "buildVariant = " + buildVariant);
        Log.d(TAG, "semanticNumbersList = " + semanticNumbersList);

        // Any count other than three leaves mSystemData unchanged, for example "A_1.4" gives only
        // two numbers.
        if (semanticNumbersList.size() == FIRMWARE_SEMANTIC_PARAMETERS_COUNT) {
            mSystemData.buildVariant = buildVariant;
            mSystemData.semanticMajor = semanticNumbersList.get(0);
            mSystemData.semanticMinor = semanticNumbersList.get(1);
            mSystemData.semanticBugFix = semanticNumbersList.get(2);
            // The hardware variant is taken from the minor number, so "A_1.4.7" sets it to 4.
            mSystemData.hardwareVariant = mSystemData.semanticMinor;
        }
    }

    public String[] getConsoleInformationCache() {
        // Queues a read for each field that is still missing and returns null, so callers retry
        // after the read broadcasts arrive. Once all five are cached it returns them without any
        // GATT work.
        boolean emptyCache = false;

        if (mHardwareRev == null) {
            readCharacteristic("00002a27-0000-1000-8000-00805f9b34fb");
            emptyCache = true;
        }

        if (mSoftwareRev == null) {
            readCharacteristic("00002a28-0000-1000-8000-00805f9b34fb");
            emptyCache = true;
        }

        if (mModelNumber == null) {
            readCharacteristic("00002a24-0000-1000-8000-00805f9b34fb");
            emptyCache = true;
        }

        if (mManufacturerName == null) {
            readCharacteristic("00002a29-0000-1000-8000-00805f9b34fb");
            emptyCache = true;
        }

        if (mFirmwareRev == null) {
            readCharacteristic("00002a26-0000-1000-8000-00805f9b34fb");
            emptyCache = true;
        }

        if (emptyCache) {
            return null;
        } else {
            // Order is hardware, software, model, manufacturer, firmware, each decoded with the
            // platform default charset.
            String[] consoleInfo = {new String(mHardwareRev),
                    new String(mSoftwareRev),
                    new String(mModelNumber),
                    new String(mManufacturerName),
                    new String(mFirmwareRev)};

            return consoleInfo;
        }

    }

    public int getMaxUserCount() {
        return mMaxUserCount;
    }

    public void setMaxUser( int value ){
        // While a connection attempt is in transition, receiving the user count counts as a
        // system-data step for the connection manager.
        if (mBleConnectionManager != null && mBleConnectionManager.isInTransition()) {
            mBleConnectionManager.systemDataSet();
        }
        mMaxUserCount = value;
    }

    public void enableStreamNotifications(boolean enable) {
        // Throws before checking the device if the subclass supplied no streaming UUIDs; otherwise
        // one notification toggle is queued per UUID.
        assertStreamingCharacteristics();
        if (mConnectedDevice != null) {
            for (String characteristic : mStreamingCharacteristics) {
                setCharacteristicNotification(characteristic, enable);
            }
        } else {
            DEBUG_PRINT( " Connected device is NULL!! ");
        }
    }

    public void enableCustomNotifications(boolean enable) {
        // Same as the streaming variant, but for the subclass's custom UUID list.
        assertCustomCharacteristics();
        if (mConnectedDevice != null) {
            for (String characteristic : mCustomCharacteristics) {
                setCharacteristicNotification(characteristic, enable);
            }
        } else {
            DEBUG_PRINT( " Connected device is NULL!! ");
        }
    }

    public void sendMessage(NlsTransport message) {
        Log.d(TAG, "send message called");
        // Messages are silently dropped while no device is connected or after the request
        // controller was killed.
        if (mConnectedDevice == null || mRequestController == null) {
            DEBUG_PRINT( "connected device null: " + (mConnectedDevice== null) + " request controller: " + (mRequestController == null));
            return;
        }
        Layer2 msg = new Layer2(message);
        // Priority-2 messages go to the request controller, keyed by payload, sequence ID and
        // message byte, which sends them through mRequestObservable; other priorities are queued
        // directly as Layer2 transactions.
        if (MessagePriority.getPriority((MessageIds) message.getMessageId()) == 2) {
            mRequestController.pushRequest(msg.getPayload(), msg.getSequenceId(), MessageIds.getByte(msg.getMessageId()));
        } else {
            mBleTransactionManager.pushTransaction(msg);
        }

        DEBUG_PRINT("sending " + message.getMessageId().name());
    }

    public void sendMessage(Purpose purpose, NlsTransport message) {
        if (mConnectedDevice == null || mRequestController == null) {
            DEBUG_PRINT( "connected device null: " + (mConnectedDevice== null) + " request controller: " + (mRequestController == null));
            return;
        }

        // Every non-ACK purpose goes through the request controller whatever its priority; ACKs
        // are queued directly and are not tracked.
        if (purpose != Purpose.ACK) {
            UCB2Layer2 outgoing = new UCB2Layer2(purpose, message);
            mRequestController.pushRequest(outgoing.getPayload(), outgoing.getSequenceId(), outgoing.getRawMessageId());
            Log.d(TAG, outgoing.toString());
        } else {
            UCB2Layer2 msg = new UCB2Layer2(purpose, message);
            mBleTransactionManager.pushTransaction(msg);
            Log.d(TAG, "ACK" + msg.toString());
        }

        DEBUG_PRINT("Queuing " + purpose.name() + " " + message.getMessageId().name());
    }

    public void sendMessage(Purpose purpose, NlsTransport message, int seqId) {
        if (mConnectedDevice == null || mRequestController == null) {
            DEBUG_PRINT("connected device null: " + (mConnectedDevice== null) + " request controller: " + (mRequestController == null));
            return;
        }

        // Only ACKs are accepted here, with a caller-chosen sequence ID narrowed to a byte, for
        // example 7 stays 7 and 200 becomes -56. Any other purpose is logged and dropped.
        if (purpose == Purpose.ACK) {
            UCB2Layer2 msg = new UCB2Layer2(purpose, message, (byte)seqId);
            mBleTransactionManager.pushTransaction(msg);
            Log.d(TAG, "ACK" + msg.toString());
        } else {
            Log.w(TAG, "wrong method. dropping request");
        }
    }

    public boolean isGoldenImage(){
        // Set by processBluetoothGattCharacteristic from the model number and read by disconnect
        // to skip the streaming list.
        return mIsGoldenImage;
    }

    public void getFtmsFeatures(){
        // The value arrives in onCharacteristicRead and is broadcast on every read without being
        // cached.
        if (mConnectedDevice != null) {
            readCharacteristic("00002acc-0000-1000-8000-00805f9b34fb");
        }
    }

    public void DEBUG_PRINT(String message) {
        // Logs only while DEBUG is true, with an "(nls)" prefix.
        if(DEBUG) {
            Log.d(TAG, "(nls) " + message);
        }
    }

    private void broadcastUpdate(final String action) {
        // Uses LocalBroadcastManager, so the broadcasts reach only receivers registered in this
        // app's process.
        final Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void broadcastUpdate(final String action, final String key, final int value){
        final Intent intent = new Intent(action);
        intent.putExtra(key, value);

        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void broadcastUpdate(final String action, final String key, final Serializable value){
        // Carries byte arrays, UCB2Layer2 packets and DebugLayersError values, including null when
        // no layer error occurred.
        final Intent intent = new Intent(action);
        intent.putExtra(key, value);

        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void broadcastUpdate(final String action, final String key, final String value){
        final Intent intent = new Intent(action);
        intent.putExtra(key, value);

        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void handleConnectionStatus(UCB2Layer2 message) {

        // The message is parsed before the manager check, and a session control that arrives with
        // no attempt in progress is ignored.
        MsgBleConnectionSessionControl msgBleConnectionSessionControl =
                new MsgBleConnectionSessionControl(message.getObjectBytes());

        if (mBleConnectionManager == null) {
            return;
        }

        // Accept and reject both go back to the connection manager. Accept also marks the link
        // usable, while reject clears that flag.
        switch (msgBleConnectionSessionControl.mBleConnectSessionControl) {
            case BLE_CONNECTION_SESSION_ACCEPT:
                mBleConnectionManager.connectionReqAccepted(true);
                mIsConnected = true;
                break;
            case BLE_CONNECTION_SESSION_REJECT:
                mBleConnectionManager.connectionReqAccepted(false);
                mIsConnected = false;
                break;
            default:
                break;
        }
    }
}
