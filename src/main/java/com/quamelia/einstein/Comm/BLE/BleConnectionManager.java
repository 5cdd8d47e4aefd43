/*
 * Tracks one device's connection handshake as numbered stages and reports each stage through the
 * ConnectionStatusAvailable callback, which the owning service must implement. The owner drives
 * the stages by calling setConnected, serviceDiscovered, setNotificationsEnabled,
 * connectionReqAccepted and systemDataSet in that order, and each call reports its status code
 * with the device and GATT handle. mAwaitingResponse marks the window between sending the
 * connection request and the arrival of system data. A 10 s timer guards that window and reports
 * CONNECTION_TIMEOUT if it runs out. A separate 1.5 s timer after service discovery reports
 * MTU_NEGOTIATED.
 */
package com.quamelia.einstein.Comm.BLE;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.util.Log;

import com.quamelia.einstein.Util.NlsOnTimeoutEvent;
import com.quamelia.einstein.Util.NlsTimeoutEvent;

class BleConnectionManager {
    private String TAG = this.getClass().getSimpleName();
    private final boolean DEBUG = true;

    /**
     * Status codes passed to connectionStatusUpdate. The value 2 is not used.
     */
    public static final int OPEN_CONNECTION = 0;
    public static final int GATT_SERVER_CONNECTED = 1;
    public static final int DISCOVERED_SERVICES = 3;
    public static final int MTU_NEGOTIATED = 4;
    public static final int SEND_CONNECTION_REQUEST = 5;
    public static final int CONNECTION_ACCEPTED = 6;
    public static final int CONNECTION_REJECTED = 7;
    public static final int CONNECTION_TIMEOUT = 8;
    public static final int SYSTEM_DATA_SET = 9;
    public static final int DATE_TIME_SET = 10;
    public static final int DISCONNECTED = 11;


    private ConnectionStatusAvailable mConnectionStatusAvailable;
    private BluetoothDevice mDevice;
    private BluetoothGatt mGatt;

    private boolean mDeviceConnected = false;
    private boolean mServicesDiscovered = false;
    private boolean mAreNotificationsEnabled = false;
    private static final int CONNECTION_TIMEOUT_MS = 10000;

    private boolean mConnectionReqAccepted = false;
    /// Request is pending a response from the device
    private boolean mAwaitingResponse = false;
    /**
     * Timer created on service discovery that later reports MTU_NEGOTIATED.
     * cancelConnectionProcess disarms it.
     */
    private NlsTimeoutEvent mTimedEvent = null;
    private String mThreadName = "bleConnMgr";
    /**
     * Created once per manager and armed again on each connection request. systemDataSet disarms
     * it; if it fires first, connectionTimeout reports the timeout and resets the flags.
     */
    NlsTimeoutEvent connectionFailure = new NlsTimeoutEvent(CONNECTION_TIMEOUT_MS, new NlsOnTimeoutEvent() {
        @Override
        public void execute() {
            connectionTimeout();
        }
    }, mThreadName + " timeout");

    public BleConnectionManager(FtmsBleService context, BluetoothDevice device) {
        initialize(context, device);
    }

    public BleConnectionManager(NlsBleService context, BluetoothDevice device) {
        initialize(context, device);
    }

    public BleConnectionManager(NlsUCB2BleService context, BluetoothDevice device) {
        initialize(context, device);
    }

    private void DEBUG_PRINT(String msg) {
        if (DEBUG)
            Log.d(TAG, msg);
    }

    /**
     * All three public constructors end here. The Service passed in must also implement
     * ConnectionStatusAvailable, or a ClassCastException is thrown. OPEN_CONNECTION is reported at
     * once with a null GATT, because no GATT exists yet.
     */
    private void initialize(Service context, BluetoothDevice device) {
        DEBUG_PRINT("0: Create ConnectionManager ");
        if (!(context instanceof ConnectionStatusAvailable))
            throw new ClassCastException(context.toString() + " must implement BleConnectionManager.ConnectionStatusAvailable");
        else {
            mConnectionStatusAvailable = (ConnectionStatusAvailable) context;
            mDevice = device;
            mConnectionStatusAvailable.connectionStatusUpdate(OPEN_CONNECTION, device, null);
        }
    }

    public void setConnected(BluetoothGatt gatt) {
        // Repeated connect callbacks are ignored until cancelConnectionProcess clears
        // mDeviceConnected, so GATT_SERVER_CONNECTED is reported once per attempt.
        if (mDeviceConnected)
            return;
        mDeviceConnected = true;
        DEBUG_PRINT("1: set connected ");
        mGatt = gatt;
        mConnectionStatusAvailable.connectionStatusUpdate(GATT_SERVER_CONNECTED, mDevice, gatt);
    }

    public void serviceDiscovered() {
        DEBUG_PRINT("2: com.quamelia.einstein.services discovered");
        mServicesDiscovered = true;
        // DISCOVERED_SERVICES is reported right after this countdown starts. MTU_NEGOTIATED is
        // then reported by the timer about 1500 ms later, without waiting on any other call into
        // this class.
        mTimedEvent = new NlsTimeoutEvent(1500, new NlsOnTimeoutEvent() {
            @Override
            public void execute() {
                DEBUG_PRINT("3: mtu negotiated");
                mConnectionStatusAvailable.connectionStatusUpdate(MTU_NEGOTIATED, mDevice, mGatt);
            }
        }, mThreadName + " mtu neg");
        mTimedEvent.beginCountdown();
        mConnectionStatusAvailable.connectionStatusUpdate(DISCOVERED_SERVICES, mDevice, mGatt);
    }

    public void setNotificationsEnabled() {
        // While a request is outstanding, further calls are dropped, so only one connection
        // request and one failure countdown run at a time.
        if (mAwaitingResponse)
            return;
        DEBUG_PRINT("4: notifications Enabled ");
        mAwaitingResponse = true;
        mAreNotificationsEnabled = true;
        mConnectionStatusAvailable.connectionStatusUpdate(SEND_CONNECTION_REQUEST, mDevice, mGatt);
        connectionFailure.beginCountdown();
    }

    /**
     * On acceptance the awaiting flag stays set until systemDataSet arrives. On rejection the flag
     * is cleared, so setNotificationsEnabled can send a new request.
     */
    public void connectionReqAccepted(boolean accepted) {
        mConnectionReqAccepted = accepted;
        if (accepted) {
            DEBUG_PRINT("5: connection req accepted ");
            mConnectionStatusAvailable.connectionStatusUpdate(CONNECTION_ACCEPTED, mDevice, mGatt);
        } else {
            mAwaitingResponse = false;
            DEBUG_PRINT("5: connection req denied ");
            mConnectionStatusAvailable.connectionStatusUpdate(CONNECTION_REJECTED, mDevice, mGatt);
        }
    }

    /**
     * Completes the handshake: it clears the awaiting flag and stops the failure timer, so no
     * timeout is reported afterwards.
     */
    public void systemDataSet() {
        DEBUG_PRINT("6: System Data Cached ");
        mAwaitingResponse = false;
        connectionFailure.disarm();
        mConnectionStatusAvailable.connectionStatusUpdate(SYSTEM_DATA_SET, mDevice, mGatt);
    }

    /**
     * Reached from the failure timer. CONNECTION_TIMEOUT is reported before the flags are reset,
     * so the listener still receives the current GATT handle.
     */
    public void connectionTimeout() {
        DEBUG_PRINT("connection timed out");
        mAwaitingResponse = false;
        mConnectionStatusAvailable.connectionStatusUpdate(CONNECTION_TIMEOUT, mDevice, mGatt);
        cancelConnectionProcess();
    }

    public boolean isInTransition() {
        DEBUG_PRINT("isInTransition: " + mAwaitingResponse);
        return mAwaitingResponse;
    }

    /**
     * Resets the connection flags so setConnected reports again on the next attempt.
     * mServicesDiscovered and the failure timer are left as they are.
     */
    public void cancelConnectionProcess() {
        if (mTimedEvent != null)
            mTimedEvent.disarm();
        mDeviceConnected = false;
        mAwaitingResponse = false;
    }

    /**
     * The owning service implements this to receive each stage code with the device and its GATT
     * handle; the handle is null for OPEN_CONNECTION.
     */
    public interface ConnectionStatusAvailable {
        void connectionStatusUpdate(int status, BluetoothDevice connectedDevice, BluetoothGatt gatt);
    }

}
