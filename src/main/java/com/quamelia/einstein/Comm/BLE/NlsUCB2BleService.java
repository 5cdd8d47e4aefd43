/*
 * Runs as an Android Service that links the app to a console over Bluetooth LE, carrying UCB2
 * packets out through one write characteristic and in through four notifying stream
 * characteristics. Most outward calls (connect, disconnect, sendMessage, the device-info getters)
 * do not touch the GATT link directly; they push Transactions into a BleTransactionManager. Most
 * GATT callbacks mark the running transaction finished and then call checkTransactions, so GATT
 * operations run one after another. Connection setup is a staged handshake reported through
 * connectionStatusUpdate codes from BleConnectionManager. Incoming fragments are reassembled by
 * Ucb2LayerManager, acknowledged and checked for repeats, then handed to the rest of the app only
 * as LocalBroadcastManager intents. Outgoing non-ack messages go through a request controller that
 * is completed when a matching ack arrives.
 */
package com.quamelia.einstein.Comm.BLE;

import android.annotation.TargetApi;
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
import com.quamelia.einstein.Comm.Layers.NlsTransportTest;
import com.quamelia.einstein.Comm.Layers.UCB2Layer2;
import com.quamelia.einstein.Comm.Layers.Ucb2LayerManager;
import com.quamelia.einstein.Comm.MIP2CommService;
import com.quamelia.einstein.Comm.MessagePriority;
import com.quamelia.einstein.Comm.MsgBleAck;
import com.quamelia.einstein.Comm.NlsByteStream;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.RequestController;
import com.quamelia.einstein.Comm.UCB.Messages.Purpose;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgAck;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgConnectionSessionControl;
import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgStringDebug;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Comm.iNlsCommService;
import com.quamelia.einstein.Comm.iRequestController;
import com.quamelia.einstein.Console.Base.BleConnectSessionControl;
import com.quamelia.einstein.MIP2.Constants.BleConnectionState;
import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.R;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import net.danlew.android.joda.JodaTimeAndroid;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Service for managing connection and data communication with a Bluetooth LE NLS console
 * through the use of a Ucb2 byte stream protocol.
 */
public class NlsUCB2BleService extends Service implements iNlsCommService,
        BleConnectionManager.ConnectionStatusAvailable, MIP2CommService{

    /**
     * getClass() is resolved at runtime, so a subclass logs under its own simple name rather than
     * this one.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * A constant false, so every DEBUG_PRINT call is a no-op unless this value is changed.
     */
    private final boolean DEBUG = false;
    protected boolean mLiveDebug = false;
    private BluetoothManager mBluetoothManager;
    private BluetoothAdapter mBluetoothAdapter;
    private BluetoothGatt mBluetoothGatt;
    private BleTransactionManager mBleTransactionManager;

    /**
     * Device Information values, filled by characteristic reads in onCharacteristicRead (or, for
     * the hardware revision, from SystemData). Null means not yet fetched: the getters and
     * getConsoleInformationCache queue a read for each null entry. clearCache resets them all on
     * every new link.
     */
    protected byte[] mManufacturerName = null;
    protected byte[] mModelNumber = null;
    protected byte[] mHardwareRev = null;
    protected byte[] mFirmwareRev = null;
    protected byte[] mSoftwareRev = null;
    protected byte[] mUniqueId = null;
    /**
     * Zero means unknown; while it is zero, getConsoleInformationCache sends a SYSTEM_DATA GET and
     * returns null.
     */
    protected int mMaxUserCount;

    /**
     * Set true only when the console accepts the session in handleConnectionStatus, not when the
     * GATT link comes up, so isConnected reports session state.
     */
    protected volatile boolean mIsConnected = false;

    /**
     * Static, so the flag is shared by every instance of the service; initialize returns early
     * while it is true, and onDestroy and killThisService reset it.
     */
    private static boolean mIsInitialized;
    /**
     * Sequence id of the last received priority-2 message, used to drop repeats; clearCache resets
     * it to 300 so the first message after a new link is only treated as a repeat if its id is
     * 300.
     */
    private volatile int mLastRxSeqID = 300;         //unset value for sequenceID
    /**
     * Set by killThisService and cleared only by initialize; while set, connect refuses new links
     * and the disconnect callbacks finish stopping the service.
     */
    private volatile boolean mIsKillingService = false;
    /**
     * Set by consoleReqDisconnect and consumed once in the STATE_DISCONNECTED branch, which then
     * broadcasts a forced disconnection instead of a plain one.
     */
    private boolean mForceDisconnect = false;

    /**
     * Parsed from the message that arrives while the connection manager is in transition;
     * clearCache does not reset it, so getCachedSystemData can return the previous console's data
     * until a new one arrives.
     */
    private SystemData mSystemData = null;

    /**
     * Body of the SYSTEM_DATA GET sent by getConsoleInformationCache: four bytes holding a zero
     * encoded as uint32 at the given offset.
     */
    private final NlsTransport getSystemInfo = new NlsTransport() {
        @Override
        public void setObjectBytes(byte[] bytes, int offset) {
            BytesUtil.encodeAsUint32(bytes, 0, offset);
        }

        @Override
        public UcbMessageIds getMessageId() {
            return UcbMessageIds.SYSTEM_DATA;
        }

        @Override
        public byte getRawId() {
            return UcbMessageIds.getByte(getMessageId());
        }

        @Override
        public int getSize() {
            return 4;
        }
    };

    /**
     * Body of the DATE_TIME POST sent in connection step 6. Each encoder's return value advances
     * index, giving day at offset, month at offset+1, year at offset+2 and +3, then second, minute
     * and hour at offset+4, +5 and +6: seven bytes, matching getSize.
     */
    private final NlsTransport setDateTimeNow = new NlsTransport() {
        @Override
        public void setObjectBytes(byte[] bytes, int offset) {
            // The clock is read when the bytes are written, not when this object is created, so
            // each send carries the current time.
            DateTime date = DateTime.now();
            int index = offset;
            index += BytesUtil.encodeAsUint8(bytes,  date.getDayOfMonth(), index);
            index += BytesUtil.encodeAsUint8(bytes,  date.getMonthOfYear(), index);
            index += BytesUtil.encodeAsUint16(bytes, date.getYear(), index);
            index += BytesUtil.encodeAsUint8(bytes,  date.getSecondOfMinute(), index);
            index += BytesUtil.encodeAsUint8(bytes,  date.getMinuteOfHour(), index);
            index += BytesUtil.encodeAsUint8(bytes,  date.getHourOfDay(), index);
        }

        @Override
        public UcbMessageIds getMessageId() {
            return UcbMessageIds.DATE_TIME;
        }

        @Override
        public byte getRawId() {
            return UcbMessageIds.getByte(getMessageId());
        }

        @Override
        public int getSize() {
            return 7;
        }
    };

    /*Monitors adapter for correct states  */
    private final BroadcastReceiver mBluetoothAdapterReceiver =new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Registered in initialize and unregistered in onDestroy; only adapter state changes
            // are acted on.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE,
                        BluetoothAdapter.ERROR);
                switch (state) {
                    case BluetoothAdapter.STATE_OFF:
                        // With the adapter off the link is gone, so the device is dropped and
                        // later calls see no connection.
                        mConnectedDevice = null;
                        DEBUG_PRINT("Bluetooth off");
                        break;
                    case BluetoothAdapter.STATE_TURNING_OFF:
                        // Pending GATT transactions are dropped before the radio goes down so none
                        // is started against a dying adapter.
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
     * Bridge used by the request controller: it hands over bytes ready to transmit, or reports a
     * packet it has given up on.
     */
    private RequestController.Observable mRequestObservable = new RequestController.Observable() {
        @Override
        public void send(byte[] data) {
            // Raw bytes are wrapped as a layer-2 packet and queued in Ucb2LayerManager;
            // checkTransactions then lets the transaction manager start sending if it is idle.
            UCB2Layer2 layer2 = new UCB2Layer2(data);
            Ucb2LayerManager.queueMessage(layer2);
            mBleTransactionManager.checkTransactions();
        }

        @Override
        public void droppedPacket(byte[] data) {
            // A dropped packet is treated as a broken link: both listener channels are told, then
            // the link is torn down through disconnect.
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DROPPED_PACKET");
            broadcastUpdate("com.quamelia.einstein.MIP2_DROPPED_PACKET");
            disconnect();
        }
    };

    /** Handles GATT events of the connected console **/
    private final BluetoothGattCallback mGattCallback = new BluetoothGattCallback() {
        int count = 0;
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status,
                                            int newState) {
            // Any connection event ends the pending GATT operation, whether it was a connect or a
            // disconnect, so the queue can move on.
            mBleTransactionManager.transactionFinished();

            if (status != BluetoothGatt.GATT_SUCCESS) {
                DEBUG_PRINT("error status: " + status);
                // Statuses 8 and 19 are reported as distinct connection states (8 also as error
                // 30); any other failing status is reported as error 22.
                if (status == 8) {
                    broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                            "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                            BleConnectionState.NLS_UNEXPECTED_DISCONNECT);
                    sendErrorMessage(30);
                } else if (status == 19) {
                    broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                            "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                            BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION);
                } else {
                    sendErrorMessage(22);
                }
                // Nulling the connection manager stops connect() from seeing a handshake in
                // transition, and clearing the queue plus closing the GATT releases the failed
                // link before a new connect.
                mBleConnectionManager = null;
                mBleTransactionManager.clearQueue();
                gatt.close();
                mConnectedDevice = null;
                mIsConnected = false;
                if (mIsKillingService) {
                    killThisService();
                }

                /* force the app to analyze off of a disconnected state*/
                disconnect();
                return;
            }
            String devAddress = gatt.getDevice().getAddress();

            switch (newState) {
                case BluetoothProfile.STATE_CONNECTED:
                    DEBUG_PRINT("Connected to GATT server: " + devAddress);
                    // The connection manager is null when the handshake was cancelled or already
                    // finished, in which case the link is left as is.
                    if(mBleConnectionManager != null)
                        mBleConnectionManager.setConnected(gatt);
                    break;
                case BluetoothProfile.STATE_CONNECTING:
                    DEBUG_PRINT("Connecting to GATT server: " + devAddress);
                    break;
                case BluetoothProfile.STATE_DISCONNECTING:
                    DEBUG_PRINT("Disconnecting from GATT server: " + devAddress);
                    break;
                case BluetoothProfile.STATE_DISCONNECTED:
                    DEBUG_PRINT("disconnected from GATT server: " + devAddress);
                    // Queue, device and connected flag are reset and the GATT closed before any
                    // broadcast, so listeners that react by reconnecting find a clean state.
                    mBleTransactionManager.clearQueue();
                    mConnectedDevice = null;
                    mIsConnected = false;
                    gatt.close();

                    if(mForceDisconnect) {
                        mForceDisconnect = false;
                        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_CONSOLE_REQ_DISCONNECT");
                        broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION);
                    } else if(mIsKillingService) {
                        // With mConnectedDevice now null, this second killThisService call takes
                        // its stop branch; the return skips checkTransactions because the queue
                        // has been torn down.
                        killThisService();
                        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DISCONNECTED");
                        broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                BleConnectionState.NLS_DISCONNECTED);
                        return;
                    }
                    else {
                        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DISCONNECTED");
                        broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                                "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                                BleConnectionState.NLS_DISCONNECTED);
                    }
                    break;
                default:
                    break;
            }

            // Reached for every non-failing connection event except the killing branch, so the
            // next queued transaction starts.
            mBleTransactionManager.checkTransactions();


        }

        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status) {
            // Success advances the handshake; failure reports error 22 and returns without
            // advancing the queue from here.
            mBleTransactionManager.transactionFinished();
            DEBUG_PRINT("onServicesDiscovered received: " + status);
            if (status == BluetoothGatt.GATT_SUCCESS) {
                mBleConnectionManager.serviceDiscovered();
            } else {
                sendErrorMessage(22);
                return;
            }
            mBleTransactionManager.checkTransactions();

        }

        @Override
        public void onReliableWriteCompleted(BluetoothGatt gatt, int status) {
            //only needed for reliable writes
        }

        @Override
        public void onReadRemoteRssi(BluetoothGatt gatt, int rssi, int status) {
            // The RSSI requested through getRSSI arrives here and is broadcast as an int extra.
            mBleTransactionManager.transactionFinished();
            if (status != BluetoothGatt.GATT_SUCCESS) {
                sendErrorMessage(22);
                return;
            }
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_RSSI_AVAILABLE",
                    "com.quamelia.einstein.nlsconsole.NLS_EXTRA_INT", rssi);
            mBleTransactionManager.checkTransactions();
        }

        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status) {
            mBleTransactionManager.transactionFinished();
            if (status != BluetoothGatt.GATT_SUCCESS) {
                sendErrorMessage(22);
                return;
            }
            // Each Device Information read is cached in its field and broadcast, so the matching
            // getter answers from cache next time; unknown characteristics are ignored but still
            // advance the queue.
            String UUID = characteristic.getUuid().toString();
            byte[] out;
            switch (UUID) {
                case "00002a27-0000-1000-8000-00805f9b34fb":
                    out = characteristic.getValue();
                    // Keeps every byte except the last: a four-byte value yields a three-byte
                    // mHardwareRev.
                    mHardwareRev = Arrays.copyOf(out, out.length - 1);
                    broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE",
                            "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mHardwareRev);
                    break;
                case "00002a28-0000-1000-8000-00805f9b34fb":
                    mSoftwareRev = characteristic.getValue();
                    broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE",
                            "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mSoftwareRev);
                    break;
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
                case "00002a26-0000-1000-8000-00805f9b34fb":
                    mFirmwareRev =characteristic.getValue();
                    broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE",
                            "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mFirmwareRev);
                    break;
                default:
                    break;
            }
            mBleTransactionManager.checkTransactions();
        }

        @Override
        public void onCharacteristicWrite(BluetoothGatt gatt,
                                          BluetoothGattCharacteristic characteristic, int status) {
            // The transaction is marked finished for any characteristic, but checkTransactions is
            // called only for the tx characteristic or skipped on failure.
            mBleTransactionManager.transactionFinished();
            String UUID = characteristic.getUuid().toString();

            // String.matches treats its argument as a regex; a UUID string holds only hex digits
            // and dashes, which match literally, so this acts as an equality test.
            if(UUID.matches("43aea2f2-b7a5-46af-b50b-7de3c24aed13")) {
                // Only the live-debug text depends on statuses 257 and 3; the check that aborts
                // the queue below is any status other than GATT_SUCCESS.
                if(status != 257 && status != 3) {
                    liveDebug("tx");
                } else {
                    liveDebug("t_fail: gatt status: " + status);
                    liveDebug("TX DROPPED: " + Arrays.toString(characteristic.getValue()));
                }

                try {
                    // Holds this callback thread for delay milliseconds (0 unless setDelay changed
                    // it) before the next transaction can start, spacing out consecutive writes.
                    Thread.sleep(delay);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (status != BluetoothGatt.GATT_SUCCESS) {
                    DEBUG_PRINT("onCharacteristic Write failure: " + status);
                    sendErrorMessage(22);
                    return;
                }
                mBleTransactionManager.checkTransactions();
            }
        }

        // synchronized keeps reassembly in Ucb2LayerManager to one notification at a time.
        @Override
        public synchronized void onCharacteristicChanged(BluetoothGatt gatt,
                                                         BluetoothGattCharacteristic characteristic) {
            String UUID = characteristic.getUuid().toString();
            // only the stream characteristics carry UCB2 packets
            List<String> mUUIDS = new ArrayList<String>(Arrays.asList(
                    "ff4658db-6c9a-49fd-b717-0eb093a08a10",
                    "63397400-c091-4963-9796-13f3cd4bf628",
                    "2fd7b7d0-e138-4e8f-a4ff-fdf1696f1ca8",
                    "d8b01138-ed1e-4f9b-a3fe-41d716a8fa61"
            ));

            // Notifications from other characteristics, or arriving after mConnectedDevice was
            // cleared, are ignored entirely.
            if(mUUIDS.contains(UUID) && mConnectedDevice!=null) {

                DebugLayersError error = null;
                // A null result means the fragment was accepted; otherwise it describes which
                // layer rejected it.
                error = Ucb2LayerManager.packetHandler(characteristic.getValue());

                if (error == null) {
                    UCB2Layer2 completedMessage = null;
                    // Stays null while more fragments are needed, in which case only the
                    // debug-layers broadcast below happens.
                    completedMessage = Ucb2LayerManager.getCompletedPacket();

                    if (completedMessage != null) {
                        liveDebug("completed");
                        // An ack packet completes the matching pending request and returns early,
                        // skipping the debug-layers broadcast.
                        if (completedMessage.getPurpose() == Purpose.ACK) {
                            Log.d(TAG, "ack received: " + completedMessage.getMessageId().name() + " seqId: " + completedMessage.getSequenceId());
                            if (mRequestController != null) {
                                mRequestController.compareAndComplete(completedMessage.getPayload());
                            }
                            return;
                        } else {
                            if (UcbMessageIds.fromInt(completedMessage.getRawMessageId()) != UcbMessageIds.STREAM_NTFCN) {
                                DEBUG_PRINT("msgID incoming: " + completedMessage.getMessageId() + " seqid " + completedMessage.getSequenceId() + " priority " + MessagePriority.getPriority(completedMessage.getMessageId()));
                                // Priority-2 messages demand an ack; stream notifications are
                                // excluded by the check above and get neither an ack nor the
                                // repeat check.
                                if (completedMessage.getPriority() == 2) {

                                    Log.d(TAG, "sending Ack: " + completedMessage.getMessageId().name() + " " + completedMessage.getSequenceId());
                                    // The ack is sent before the repeat check, so a repeat is
                                    // still acknowledged and only its processing is skipped; for
                                    // example, seq 17 arriving twice is acked twice but dispatched
                                    // once.
                                    sendMessage(Purpose.ACK, new UcbMsgAck(completedMessage.getMessageId(), completedMessage.getSequenceId()), completedMessage.getSequenceId());

                                    // terrain map seq ID's are static so ignoring check
                                    if (completedMessage.getSequenceId() == mLastRxSeqID && completedMessage.getMessageId() != UcbMessageIds.TERRAIN_MAP) {
                                        Log.e(TAG, "!!! REPEATED SEQ ID: " + mLastRxSeqID + " !!!");
                                        return;
                                    } else {
                                        mLastRxSeqID = completedMessage.getSequenceId();
                                    }
                                }
                            }

                            switch (UcbMessageIds.fromInt(completedMessage.getRawMessageId())) {
                                // Handles messages whose id is ACK but whose purpose was not ACK;
                                // MsgBleAck is built only for the debug print.
                                case ACK:
                                    if (mRequestController != null) {
                                        MsgBleAck ackMsg = new MsgBleAck(completedMessage.getObjectBytes());
                                        DEBUG_PRINT("incoming ack: " + ackMsg.getAckedMessage());
                                        mRequestController.compareAndComplete(completedMessage.getPayload());
                                    }
                                    break;
                                case CONNECT_SESSION_CNTRL:
                                    handleConnectionStatus(completedMessage);
                                    break;
                                default:
                                    // While the handshake is in transition, each other incoming
                                    // message is parsed as SystemData; mHardwareRev becomes the
                                    // one-byte hardware variant and systemDataSet advances the
                                    // handshake.
                                    if (mBleConnectionManager != null &&
                                            mBleConnectionManager.isInTransition()) {
                                        mSystemData = new SystemData(completedMessage.getObjectBytes());
                                        mHardwareRev = new byte[1];
                                        mHardwareRev[0] = (byte) mSystemData.hardwareVariant;
                                        mMaxUserCount = mSystemData.maxUsers;
                                        mBleConnectionManager.systemDataSet();
                                    }
                                    // Every dispatched message goes out twice: the whole layer-2
                                    // object on one channel and its payload on the other.
                                    broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_NLSTRANSPORT_AVAILABLE",
                                            "com.quamelia.einstein.nlsconsole.KEY_LAYER2_OBJECT",
                                            completedMessage);
                                    broadcastUpdate("com.quamelia.einstein.MIP2_RAW_OBJECT_AVAILABLE",
                                            "com.quamelia.einstein.MIP2_RAW_OBJECT_EXTRA",
                                            completedMessage.getPayload());
                                    break;
                            }

                        }

                    }
                } else {
                    Log.e(TAG, "error, layer: " + error.getLayer() + " " +error.getErrorMessage());
                }
                // Sent for each stream fragment that gets this far, with error null on success.
                broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DEBUG_LAYERS_AVAILABLE",
                        "com.quamelia.einstein.nlsconsole.EXTRA_DEBUG_LAYERS_MSG", error);

            }
        }


        @Override
        public void onDescriptorRead(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            // Reads are only checked for failure; the value itself is not used.
            mBleTransactionManager.transactionFinished();
            DEBUG_PRINT("onDescriptorRead " + descriptor.getUuid().toString());
            if (status != BluetoothGatt.GATT_SUCCESS) {
                sendErrorMessage(22);
                return;
            }
            mBleTransactionManager.checkTransactions();
        }

        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status) {
            mBleTransactionManager.transactionFinished();
            DEBUG_PRINT("onDescriptorWrite " + descriptor.getUuid().toString());
            if (status != BluetoothGatt.GATT_SUCCESS)  {
                Log.e(TAG, "onDescriptorWrite Error:  " + status);
                sendErrorMessage(22);
                return;
            }

            // descriptor values here are the local ones set in _setCharacteristicNotification, so
            // the check passes only after the last of the four enable writes succeeds; during
            // disconnect the values are DISABLE, so it never fires.
            if (mConnectedDevice != null && areNotificationsEnabled(mConnectedDevice,
                    "ff4658db-6c9a-49fd-b717-0eb093a08a10",
                    "63397400-c091-4963-9796-13f3cd4bf628",
                    "2fd7b7d0-e138-4e8f-a4ff-fdf1696f1ca8",
                    "d8b01138-ed1e-4f9b-a3fe-41d716a8fa61")){
                // final descriptor set
                mBleConnectionManager.setNotificationsEnabled();
            }
            mBleTransactionManager.checkTransactions();
        }
    };
    /**
     * The same status number goes to both listener channels.
     */
    protected void sendErrorMessage(int errorStatus) {
        Log.e(TAG, "error num: " + errorStatus);
        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_BLE_ERROR",
                "com.quamelia.einstein.nlsconsole.BLE_ERROR_STATUS", errorStatus);
        broadcastUpdate("com.quamelia.einstein.MIP2_ERROR",
                "com.quamelia.einstein.MIP2_ERROR_STRING_EXTRA", errorStatus);

    }
    /**
     * Appends CRLF so listeners can concatenate messages into a log.
     */
    public void liveDebug(String message) {
        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_LIVE_DEBUG",
                "com.quamelia.einstein.nlsconsole.EXTRA_LIVE_DEBUG_MSG", message + "\r\n");
    }

    /**
     * Step handler for BleConnectionManager.ConnectionStatusAvailable; each code triggers one
     * stage of connection setup or teardown, and codes not listed are ignored.
     */
    @Override
    public void connectionStatusUpdate(int statusCode, BluetoothDevice device,
                                       BluetoothGatt addition) {
        switch (statusCode) {
            case 0: {
                // attempt connection
                DEBUG_PRINT("gatt.connect");
                BluetoothDevice btDevice = device;
                // autoConnect false requests a direct connection attempt; every resulting event
                // arrives in mGattCallback.
                btDevice.connectGatt(getApplicationContext(), false, mGattCallback,2);
                broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_CONNECTING");
                broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                        "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                        BleConnectionState.NLS_CONNECTING);
                break;
            }
            case 1: {
                // connected: discover the services
                clearCache();
                Transaction temp = new Transaction(addition, "discoverServices", null);
                mBleTransactionManager.pushTransaction(temp);
                break;
            }
            case 3:
                // Binds the connected GATT to a new ConnectedDevice; if setGatt rejects it,
                // disconnectGatt tears the link down at once without going through the queue.
                mConnectedDevice = new ConnectedDevice();
                if(!mConnectedDevice.setGatt(addition)) {
                    disconnectGatt();
                }
                break;
            case 4:
                // Queues the four notification-descriptor writes; onDescriptorWrite reports
                // completion once all four are enabled.
                this.enableStreamNotifications(true);
                break;
            case 5:
                // Asks the console for a session; its reply is handled by handleConnectionStatus.
                sendMessage(Purpose.POST, new UcbMsgConnectionSessionControl(BleConnectSessionControl.BLE_REQ_CONNECTION_SESSION));
                break;
            case 6: {
                DateTime localTime = DateTime.now();
                // Pattern gives two-digit month and day, four-digit year and 24-hour time.
                String dateFormat = "MM-dd-yyyy HH:mm:ss";
                DateTimeFormatter formatter = DateTimeFormat.forPattern(dateFormat);

                UcbMsgStringDebug debug = new UcbMsgStringDebug(
                        "\n(Android)\n" + Build.MODEL +
                                "\nsdk: " + Build.VERSION.SDK_INT + "\n" +
                                formatter.print(localTime) + "\n");
                // The debug text, the clock and any missing device-info reads are queued in that
                // order.
                sendMessage(Purpose.POST, debug);
                sendMessage(Purpose.POST, setDateTimeNow);
                getConsoleInformationCache();

                break;
            }
            case 7:
                // Cancels the handshake, then tears down and reports DISCONNECTED on both
                // channels.
                mBleConnectionManager.cancelConnectionProcess();
                disconnect();
                broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DISCONNECTED");
                broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                        "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                        BleConnectionState.NLS_DISCONNECTED);
                break;
            case 8:
                // Handshake failure: the manager is dropped first so disconnect and later connect
                // calls do not see a transition.
                mBleConnectionManager = null;
                disconnect();
                sendErrorMessage(22);
                break;
            case 9:
                mBleConnectionManager = null;
                // Handshake complete: the manager is dropped so connect() no longer sees a
                // transition, and both channels are told the link is up.
                broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_CONNECTED");
                broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                        "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                        BleConnectionState.NLS_CONNECTED);
                break;
            case 11:
                mBleConnectionManager = null;
                break;
            default:
                break;
        }

    }

    @Override
    public void clearCache() {
        // Called at the start of each new link; mLastRxSeqID returns to 300 so repeat detection
        // starts fresh, while mSystemData is kept.
        mMaxUserCount = 0;
        mLastRxSeqID = 300;
        mManufacturerName = null;
        mModelNumber = null;
        mHardwareRev = null;
        mFirmwareRev = null;
        mSoftwareRev = null;
        mUniqueId = null;
    }

    /**
     * Milliseconds slept in onCharacteristicWrite after each tx write.
     */
    int delay = 0;
    public void setDelay(int newDelay) {
        delay = newDelay;
    }

    /**
     * Written from the GATT callback thread and read from caller threads; non-null from connection
     * step 3 until the link drops, and most send and read paths are skipped while it is null.
     */
    private volatile ConnectedDevice mConnectedDevice;
    /**
     * Non-null only while a connection handshake is in progress; connection codes 8, 9 and 11, the
     * failure path, and killThisService all null it.
     */
    private BleConnectionManager mBleConnectionManager;
    /**
     * Created in initialize and killed and nulled in killThisService, after which sendMessage does
     * nothing.
     */
    private iRequestController mRequestController;
    protected final IBinder mBinder = new LocalBinder();

    private static boolean areNotificationsEnabled(ConnectedDevice device, String... UUIDS) {
        // Copied into an ArrayList because the recursive overload removes elements, which the
        // fixed-size list from Arrays.asList does not allow.
        List<String> uuids = new ArrayList<String>(Arrays.asList(UUIDS));
        return areNotificationsEnabled(device, uuids);
    }
    private static boolean areNotificationsEnabled(ConnectedDevice device, List<String> UUIDS) {
        // Checks the head UUID and recurses on the rest; an empty list means all passed. Example:
        // four UUIDs with the fourth disabled return false after four lookups, while one disabled
        // first returns false after one.
        if(UUIDS.size() <= 0)
            return true;

        String currentUUID = UUIDS.remove(0);
        BluetoothGattCharacteristic characteristic =device.getCharacteristic(currentUUID);
        // The descriptor that _setCharacteristicNotification writes the notification enable or
        // disable value to.
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (Arrays.equals(descriptor.getValue(),BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE))
            return areNotificationsEnabled(device, UUIDS);
        return false;
    }

    public boolean isInitialized() {
        return mIsInitialized;
    }

    /**
     * Returns this instance to same-process clients that bind to the service.
     */
    public class LocalBinder extends Binder {
        public NlsUCB2BleService getService() {
            return NlsUCB2BleService.this;
        }
    }

    @Override
    public IBinder onBind(Intent arg0) {
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    public boolean initialize() {
        // Idempotent through the static flag, so repeated calls from onCreate, onRebind,
        // onStartCommand and startService do nothing once set.
        if (mIsInitialized) {
            DEBUG_PRINT("Already Initialized");
            return true;
        }
        DEBUG_PRINT("Initialize");

        if(mBluetoothManager == null) {
            // BluetoothManager is looked up only once; the adapter is refreshed on each real
            // initialization.
            mBluetoothManager = (BluetoothManager)
                    getSystemService(Context.BLUETOOTH_SERVICE);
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
        IntentFilter bluetoothStateFilter = new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED);
        // Registered once per real initialization; onDestroy unregisters it.
        registerReceiver(mBluetoothAdapterReceiver, bluetoothStateFilter);

        mIsKillingService = false;
        mIsInitialized = true;
        mIsConnected = false;
        // Fresh managers replace any left from a killed session; the two numbers are passed
        // through to the request controller unchanged.
        mBleTransactionManager = new BleTransactionManager(this);
        mRequestController = new BleUCB2RequestController(mRequestObservable, 3, 1000);
        // Initialises Joda time-zone data, needed before DateTime.now() is used in setDateTimeNow
        // and connection step 6.
        JodaTimeAndroid.init(this);
        return true;
    }

    @Override
    public void onCreate() {
        DEBUG_PRINT("onCreate");
        initialize();
        super.onCreate();
    }
    @Override
    public void onDestroy() {
        DEBUG_PRINT("onDestroy");
        // Starts teardown before the initialized flag is cleared and the adapter receiver is
        // unregistered.
        killThisService();
        mIsInitialized = false;
        unregisterReceiver(mBluetoothAdapterReceiver);
        super.onDestroy();
    }
    @Override
    public void onRebind(Intent intent) {
        DEBUG_PRINT("onRebind");
        initialize();
        super.onRebind(intent);
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        DEBUG_PRINT("onTaskRemoved");
        // Removing the app's task tears the service down just as a STOP action would.
        killThisService();
    }
    public void setPendingIntent(PendingIntent intent) {
        // Handed to ForegroundServiceHelper, which starts and stops the foreground state in
        // onStartCommand and killThisService.
        ForegroundServiceHelper.setPendingIntent(intent);
    }
    /**
     * Two-phase stop. With a device connected it clears the queue, cancels the handshake and
     * controller, sets the killing flag and only disconnects; the STATE_DISCONNECTED callback then
     * calls this again with mConnectedDevice null, which asks clients to unbind, leaves the
     * foreground and stops the service.
     */
    private void killThisService() {
        if (mBleTransactionManager != null) {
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

        mIsKillingService = true;
        if(mConnectedDevice != null) {
            DEBUG_PRINT("kill service disconnect first ");
            disconnect();
        } else {
            DEBUG_PRINT("kill service ");
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MIP_BE_KIND_PLEASE_UNBIND");
            broadcastUpdate("com.quamelia.einstein.MIP2_MIP_BE_KIND_PLEASE_UNBIND");
            mIsInitialized = false;
            ForegroundServiceHelper.stopService(this);
            stopSelf();
        }
    }
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        DEBUG_PRINT(intent.getAction());
        // Every action except STOP initializes the service first, so START finds the managers
        // ready.
        if(! intent.getAction().matches("com.quamelia.einstein.nlsconsole.STOP_FOREGROUND_ACTION"))
            initialize();
        if (intent.getAction().matches("com.quamelia.einstein.nlsconsole.START_FOREGROUND_ACTION")) {
            Log.d(TAG, " start service !");
            ForegroundServiceHelper.startForegroundService(this);
        } else if (intent.getAction().matches("com.quamelia.einstein.nlsconsole.STOP_FOREGROUND_ACTION")) {
            // A STOP before initialization is ignored.
            if(mIsInitialized) {
                Log.d(TAG, " stop service !");
                killThisService();
            }
        }
        // START_NOT_STICKY keeps the system from recreating the service after it is killed.
        return START_NOT_STICKY;
    }
    @Override
    public ComponentName startService(Intent service) {
        DEBUG_PRINT("startService");
        // Initializes before delegating, so a service started through this instance finds the
        // managers ready.
        this.initialize();
        return super.startService(service);
    }


    public static NotificationCompat.Builder getNotificationBuilder(Context context, String channelId, int importance) {
        // Ensures the channel exists before the builder is returned, since channel ids must be
        // registered before use on API 26 and later.
        prepareChannel(context, channelId, importance);
        return new NotificationCompat.Builder(context, channelId);
    }

    @TargetApi(26)
    private static void prepareChannel(Context context, String id, int importance) {
        final String appName = context.getString(R.string.app_name);
        String notifications_channel_description = context.getString(R.string.notifications_channel_description);
        final String description = notifications_channel_description;
        final NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // An existing channel is left as it is; a missing NotificationManager skips creation.
        if(notificationManager != null && notificationManager.getNotificationChannel(id) == null) {
            NotificationChannel notificationChannel = new NotificationChannel(id, appName, importance);

            notificationChannel.setDescription(description);
            notificationChannel.setVibrationPattern(null);
            notificationManager.createNotificationChannel(notificationChannel);
        }
    }


    @Override
    public void disconnect() {

        DEBUG_PRINT("disconnect");
        // With no device this only broadcasts DISCONNECTED; the connected-device path instead
        // reports through onConnectionStateChange later.
        if (mConnectedDevice == null) {
            Log.e(TAG, "no device connected ");
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DISCONNECTED");
            broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                    "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                    BleConnectionState.NLS_DISCONNECTED);
            return;
        }
        // Pending requests are cancelled so the controller does not keep waiting on acks over a
        // link that is closing.
        if (mRequestController != null) {
            mRequestController.cancel();
        }
        // These four disable writes are queued ahead of _disconnect, so they run on the link
        // before it is dropped.
        setCharacteristicNotification("ff4658db-6c9a-49fd-b717-0eb093a08a10",false);
        setCharacteristicNotification("63397400-c091-4963-9796-13f3cd4bf628",false);
        setCharacteristicNotification("2fd7b7d0-e138-4e8f-a4ff-fdf1696f1ca8",false);
        setCharacteristicNotification("d8b01138-ed1e-4f9b-a3fe-41d716a8fa61",false);
        Transaction temp = new Transaction(this,"_disconnect");
        mBleTransactionManager.pushTransaction(temp);
    }

    @Override
    public void connect(String address) {
        DEBUG_PRINT("CONNECTING " + address);


        // A handshake in progress wins; an existing device only re-broadcasts CONNECTED; a new
        // link is refused while the service is being killed.
        if(mBleConnectionManager != null && mBleConnectionManager.isInTransition()) {
            DEBUG_PRINT("already pending connection ");
            return;
        }
        else if (mConnectedDevice != null) {
            DEBUG_PRINT("already connected ");
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_CONNECTED");
            broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                    "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                    BleConnectionState.NLS_CONNECTED);
        }
        else if(! mIsKillingService){
            DEBUG_PRINT("new connection ");
            Transaction temp = new Transaction(this,"_connect",address);
            // Both queues are emptied so no packet or GATT operation left from an earlier link
            // runs on the new one.
            Ucb2LayerManager.clearQueue();
            mBleTransactionManager.clearQueue();
            mBleTransactionManager.pushTransaction(temp);
        } else {
            DEBUG_PRINT("connect() while killing service");
        }

    }
    /**
     * Named by string in the Transaction queued by connect rather than called directly; it runs
     * when the transaction manager reaches it.
     */
    private boolean _connect(String address) {
        BluetoothDevice device;
        if (mBluetoothAdapter == null || address == null) {
            Log.w(TAG, "BluetoothAdapter not " +
                    "initialized or unspecified address.");
            return  false;
        }
        // mConnectedDevice can be set between queuing and running, in which case its device is
        // reused instead of looking up the address.
        if(mConnectedDevice != null){
            device = mConnectedDevice.gatt().getDevice();
        } else {
            device = mBluetoothAdapter.getRemoteDevice(address);
        }
        if (device == null) {
            Log.w(TAG, "Device not found.  Unable to connect.");
            return  false;
        }

        // The new manager gets this service as its status listener, so its progress arrives in
        // connectionStatusUpdate.
        mBleConnectionManager = new BleConnectionManager(this,device);

        return  true;
    }

    /**
     * Queued by disconnect; the outcome of gatt.disconnect() arrives later in
     * onConnectionStateChange.
     */
    public void _disconnect() {
        if (mBluetoothAdapter == null ) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        if( mConnectedDevice != null) {
            DEBUG_PRINT("Disconnecting! ");
            mConnectedDevice.gatt().disconnect();
            if(mIsKillingService) {
                DEBUG_PRINT("killing service flag set");
                killThisService();
            }
        }else {
            Log.e(TAG,"no device connected");
        }

    }

    @Override
    public void consoleReqDisconnect() {
        DEBUG_PRINT("forceDisconnect");
        // The flag makes the later STATE_DISCONNECTED callback report a console-forced
        // disconnection.
        mForceDisconnect = true;
        disconnect();
    }

    /**
     * Immediate teardown outside the queue, used when binding the GATT in connection step 3 fails;
     * mConnectedDevice must be non-null on entry.
     */
    private void disconnectGatt(){
        mConnectedDevice.gatt().disconnect();
        mConnectedDevice.gatt().close();
        mConnectedDevice = null;
        broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_DISCONNECTED");
        broadcastUpdate("com.quamelia.einstein.MIP2_CONNECTION_CHANGE",
                "com.quamelia.einstein.MIP2_CONNECTION_CHANGE_EXTRA",
                BleConnectionState.NLS_DISCONNECTED);
    }
    protected void close() {
        DEBUG_PRINT("CLOSING!");
        // Returns early when mBluetoothGatt is null, so repeated calls are harmless.
        if (mBluetoothGatt == null) {
            return;
        }
        mBluetoothGatt.close();
        mBluetoothGatt = null;
    }
    /**
     * Queues an RSSI read on the connected GATT; the value arrives in onReadRemoteRssi as a
     * broadcast. Does nothing without an adapter or device.
     */
    public void getRSSI(String address) {
        if (mBluetoothAdapter == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        if(mConnectedDevice == null)
            return;

        BluetoothGatt tempGatt = mConnectedDevice.gatt();
        Transaction temp = new Transaction(tempGatt, "readRemoteRssi", null);
        mBleTransactionManager.pushTransaction(temp);
    }

    /**
     * Queues the write; the real work happens in _writeCharacteristic when the transaction manager
     * reaches it.
     */
    protected void writeCharacteristic(String UUID, byte[] payload) {
        Transaction temp = new Transaction(this, "_writeCharacteristic",UUID,payload);
        mBleTransactionManager.pushTransaction(temp);
    }
    private void _writeCharacteristic(String UUID, byte[] payload) {
        if (mBluetoothAdapter == null ) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        if(mConnectedDevice == null) {
            DEBUG_PRINT(" disconnected before completed transactions ");
            return;
        }
                // The device can be cleared between queuing and running, which the null check
                // above handles by dropping the write.
                BluetoothGatt tempGatt = mConnectedDevice.gatt();
                BluetoothGattCharacteristic characteristic =mConnectedDevice.getCharacteristic(UUID);
                characteristic.setValue(payload);
                tempGatt.writeCharacteristic(characteristic);
                if ("43aea2f2-b7a5-46af-b50b-7de3c24aed13".matches(UUID)) {
                    liveDebug("tx");
                    // Logs the low five bits of the first byte: a first byte of 0xE6 prints as 6.
                    liveDebug((payload[0] & 0x1f) + ": " + Arrays.toString(payload));
                }
    }

    private void readCharacteristic(String UUID) {
        // Queued like writes; the result arrives in onCharacteristicRead, which caches and
        // broadcasts it.
        Transaction temp = new Transaction(this, "_readCharacteristic",UUID);
        mBleTransactionManager.pushTransaction(temp);
    }
    private void _readCharacteristic(String UUID) {
        if (mBluetoothAdapter == null ) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        if(mConnectedDevice == null)
            return;
        mConnectedDevice.gatt().readCharacteristic(mConnectedDevice.getCharacteristic(UUID));
    }

    private void setCharacteristicNotification(String UUID, boolean enabled) {
        // Without a device nothing is queued, so disconnect's disable writes are skipped once the
        // link is gone.
        if (mConnectedDevice != null) {
            Transaction temp = new Transaction(this, "_setCharacteristicNotification", UUID, enabled);
            mBleTransactionManager.pushTransaction(temp);
        } else {
            Log.e(TAG, "no device connected ");
        }
    }
    private void _setCharacteristicNotification(String UUID, boolean enabled){
        if (mBluetoothAdapter == null) {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        if (mConnectedDevice == null)
            return;
        BluetoothGatt tempGatt = mConnectedDevice.gatt();
        BluetoothGattCharacteristic characteristic = mConnectedDevice.getCharacteristic(UUID);
        // Two steps are needed: setCharacteristicNotification enables delivery on this side, and
        // the descriptor write tells the peripheral to send; completion arrives in
        // onDescriptorWrite.
        tempGatt.setCharacteristicNotification(characteristic, enabled);
        BluetoothGattDescriptor descriptor = characteristic.getDescriptor(java.util.UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"));
        if (enabled)
            descriptor.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        else descriptor.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        tempGatt.writeDescriptor(descriptor);
    }
    protected List<BluetoothGattService> getSupportedGattServices(String UUID) {
        // Returns null when no device is bound.
        if (mConnectedDevice != null)
            return (mConnectedDevice.gatt()).getServices();
        return null;
    }

    /**
     * Requires mConnectedDevice non-null; connect(address) then takes its already-connected branch
     * and only re-broadcasts CONNECTED unless a handshake is in transition.
     */
    public void connect() {
        DEBUG_PRINT("address: " + mConnectedDevice.getAddress());
        connect(mConnectedDevice.getAddress());
    }

    @Override
    public boolean isConnected() {return mIsConnected;}



    /**
     * Broadcasts data under the given action; null data sends nothing.
     */
    private void sendMessage(String action, byte[] data) {
        if (data!= null) {
            broadcastUpdate(action, "com.quamelia.einstein.nlsconsole.EXTRA_DATA", data);
        }
        return;
    }

    public void getRssi() {
        // Requires mConnectedDevice non-null; the address is passed through to getRSSI.
        getRSSI(mConnectedDevice.getAddress());
    }

    @Override
    public void getFirmwareRev() {
        // Answers from cache when possible; otherwise the queued read's result is broadcast from
        // onCharacteristicRead under the same action. The four getters below follow the same rule.
        if(mFirmwareRev == null) {
            readCharacteristic("00002a26-0000-1000-8000-00805f9b34fb");
        } else {
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_FW_REV_AVAILABLE",
                    "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mFirmwareRev);
        }
    }

    @Override
    public void getSoftwareRev() {
        if(mSoftwareRev == null) {
            readCharacteristic("00002a28-0000-1000-8000-00805f9b34fb");
        } else {
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_SW_REV_AVAILABLE",
                    "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mSoftwareRev);
        }
    }

    @Override
    public void getManufacturerName() {
        if (mManufacturerName == null) {
            readCharacteristic("00002a29-0000-1000-8000-00805f9b34fb");
        } else {
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_MANF_NAME_AVAILABLE",
                    "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mManufacturerName);
        }
    }

    @Override
    public void getModelNumber() {
        if (mModelNumber == null) {
            readCharacteristic("00002a24-0000-1000-8000-00805f9b34fb");
        } else {
            broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_MODEL_NUM_AVAILABLE",
                    "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mModelNumber);
        }
    }

    @Override
    public void getHardwareRev() {
        if (mHardwareRev == null) {
            readCharacteristic("00002a27-0000-1000-8000-00805f9b34fb");
        } else {
           broadcastUpdate("com.quamelia.einstein.nlsconsole.MSG_HW_REV_AVAILABLE",
                    "com.quamelia.einstein.nlsconsole.EXTRA_DATA", mHardwareRev);
        }
    }

    @Override
    public SystemData getCachedSystemData() {
        return mSystemData;
    }

    /**
     * Queues a fetch for every missing value and returns null if any was missing, so callers retry
     * after the broadcasts arrive. Example: with only the firmware revision missing, one read is
     * queued and null returned; the next call returns all six strings.
     */
    @Override
    public String[] getConsoleInformationCache() {

        boolean error = false;
        if (mHardwareRev == null) {
            readCharacteristic("00002a27-0000-1000-8000-00805f9b34fb");
            error = true;
        }
        if (mSoftwareRev == null) {
            readCharacteristic("00002a28-0000-1000-8000-00805f9b34fb");
            error = true;
        }
        if (mModelNumber == null) {
            readCharacteristic("00002a24-0000-1000-8000-00805f9b34fb");
            error = true;
        }
        if (mManufacturerName == null) {
            readCharacteristic("00002a29-0000-1000-8000-00805f9b34fb");
            error = true;
        }
        if (mFirmwareRev == null) {
            readCharacteristic("00002a26-0000-1000-8000-00805f9b34fb");
            error = true;
        }

        // Zero means SYSTEM_DATA has not been received; once it arrives mHardwareRev is also set,
        // so no hardware-revision read is queued.
        if (mMaxUserCount == 0) {
            sendMessage(Purpose.GET, getSystemInfo);
            error = true;
        }

        if (error == true)
            return null;

        // Order is hardware, software, model, manufacturer, firmware, max users; byte arrays are
        // decoded with the platform default charset.
        String[] out = {new String(mHardwareRev),
                new String(mSoftwareRev),
                new String(mModelNumber),
                new String(mManufacturerName),
                new String(mFirmwareRev),
                new String(Integer.toString(mMaxUserCount))};
        return out;
    }
    public int getMaxUserCount() {
        return mMaxUserCount;
    }

    @Override
    public void setMaxUser(int maxUserCount) {
        // A max-user value supplied during the handshake counts as the system data and advances
        // it.
        if(mBleConnectionManager != null && mBleConnectionManager.isInTransition())
            mBleConnectionManager.systemDataSet();
        mMaxUserCount = maxUserCount;
    }

    public void enableStreamNotifications(boolean enabled) {
        // Writes are queued only when not all four are already enabled; each of the four gets the
        // same enabled value.
        if (mConnectedDevice != null &&
                ! areNotificationsEnabled(mConnectedDevice,
                        "ff4658db-6c9a-49fd-b717-0eb093a08a10",
                        "63397400-c091-4963-9796-13f3cd4bf628",
                        "2fd7b7d0-e138-4e8f-a4ff-fdf1696f1ca8",
                        "d8b01138-ed1e-4f9b-a3fe-41d716a8fa61")){
            setCharacteristicNotification("ff4658db-6c9a-49fd-b717-0eb093a08a10",enabled);
            setCharacteristicNotification("63397400-c091-4963-9796-13f3cd4bf628",enabled);
            setCharacteristicNotification("2fd7b7d0-e138-4e8f-a4ff-fdf1696f1ca8",enabled);
            setCharacteristicNotification("d8b01138-ed1e-4f9b-a3fe-41d716a8fa61",enabled);
           }
        else {
            DEBUG_PRINT(" stream notifications are set ");
        }
    }


    private void broadcastUpdate(final String action) {
        // Local broadcasts stay within the app process; each overload differs only in the extra it
        // attaches.
        final Intent intent = new Intent(action);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void broadcastUpdate(final String action, final String extraName, final int extra) {
        final Intent intent = new Intent(action);
        intent.putExtra(extraName, extra);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void broadcastUpdate(final String action, final String extraName, final Serializable obj) {
        final Intent intent = new Intent(action);
        intent.putExtra(extraName, obj);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    private void broadcastUpdate(final String action, final String extraName, final String extra) {
        final Intent intent = new Intent(action);
        intent.putExtra(extraName, extra);
        LocalBroadcastManager.getInstance(getApplicationContext()).sendBroadcast(intent);
    }

    @Override
    public void pushRequest(byte[] payload) {

    }

    @Override
    public void sendMessage(NlsTransport transport) {
        Log.e(TAG, "WRONG SEND! OLD BLE! ");
    }

    public void sendMessage(Purpose purpose, NlsTransport message, int sequenceId) {
        // Sending needs both a bound device and a live request controller; otherwise the message
        // is dropped.
        if (mConnectedDevice == null || mRequestController == null) {
            DEBUG_PRINT("connected device null: " + (mConnectedDevice == null) + " request controller: " + (mRequestController == null) );
            return;
        }
        if (purpose == Purpose.ACK) {
            // The cast keeps the low eight bits: 130 becomes -126.
            UCB2Layer2 ack = new UCB2Layer2(purpose, message, (byte) sequenceId);
            mBleTransactionManager.pushTransaction(ack);
        } else {
            Log.w(TAG, "wrong method. dropping request");
        }
    }

    public void sendMessage(Purpose purpose, NlsTransport message) {
        if (mConnectedDevice == null || mRequestController == null) {
            DEBUG_PRINT("connected device null: " + (mConnectedDevice == null) + " request controller: " + (mRequestController == null) );
            return;
        }
        // Non-ack messages are tracked by the request controller until a matching ack completes
        // them; acks are pushed straight to the transaction queue and never tracked.
        if (purpose != Purpose.ACK) {
            UCB2Layer2 layer2Packet = new UCB2Layer2(purpose, message);
            mRequestController.pushRequest(layer2Packet.getPayload(),
                    layer2Packet.getSequenceId(),
                    layer2Packet.getRawMessageId());
            Log.d(TAG, layer2Packet.toString());
        } else {
            UCB2Layer2 ack = new UCB2Layer2(purpose, message);
            mBleTransactionManager.pushTransaction(ack);

            Log.d(TAG, "ACK"+ack.toString());
        }

        DEBUG_PRINT("Queuing " + purpose.name() + " " + message.getMessageId().name());
    }

    /**
     * Builds a GET payload and extracts its sequence and message ids so the controller can match
     * the reply; unlike sendMessage it does not check for a null controller or device.
     */
    public void getMessage(UcbMessageIds messageID) {
        byte[] payload = NlsByteStream.createGet(messageID);
        int sequenceID = NlsByteStream.ucbGetSeqId(payload);
        int messageId = NlsByteStream.ucbGetRawMsgId(payload);
        Log.d(TAG, "Tx[" + UcbMessageIds.fromInt(messageId) + "][" + sequenceID + "]");

        mRequestController.pushRequest(payload, sequenceID, messageId);
    }

    /**
     * Queues a test packet straight into the layer manager, bypassing the request controller, then
     * prompts the transaction manager.
     */
    private void sendLayer2() {
        byte[] test;
        Random random = new Random();
        // nextFloat lies in [0, 1), so size ranges from 1 to 114; a size of 3 gives {0xE6, 1, 2}.
        int size = (int) (114 * random.nextFloat()) + 1;
        test = new byte[size];
        test[0] = (byte) 0xe6;
        for(int i = 1; i < size; i++)
            test[i] = (byte)(i % 254);
        NlsTransportTest transport = new NlsTransportTest(test);
        Layer2 layer2 = new Layer2(transport);
        Ucb2LayerManager.queueMessage(layer2);
        mBleTransactionManager.checkTransactions();
    }

    private void handleConnectionStatus(UCB2Layer2 inMessage) {
        // The reply is parsed before the null check, and ignored when no handshake is in progress.
        UcbMsgConnectionSessionControl connectionReply = new UcbMsgConnectionSessionControl(inMessage.getObjectBytes());
        if(mBleConnectionManager == null)
            return;
        // Accept and reject both report to the handshake and set mIsConnected; other values change
        // nothing.
        switch(connectionReply.mBleConnectSessionControl) {
            case BLE_CONNECTION_SESSION_ACCEPT:
                mBleConnectionManager.connectionReqAccepted(true);
                mIsConnected = true;
                break;
            case BLE_CONNECTION_SESSION_REJECT:
                mBleConnectionManager.connectionReqAccepted(false);
                mIsConnected = false;
                break;
        }
    }

    public void DEBUG_PRINT(String msg) {
        // DEBUG is a constant false, so nothing is logged here.
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }




}
