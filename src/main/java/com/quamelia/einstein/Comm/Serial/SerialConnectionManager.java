/*
 * Tracks the stages of setting up a connection and reports each stage as an integer status code to
 * the owning Service, which must implement ConnectionStatusAvailable. connect reports
 * OPEN_CONNECTION and starts a 10 s failure countdown. connectionReqAccepted disarms that
 * countdown and, on acceptance, starts a fresh 12 s watchdog. systemDataSet then marks the link
 * connected, so the expected order is connect, connectionReqAccepted(true), systemDataSet. The
 * watchdog is kept alive by watchDogReset; its callback reports WATCH_DOG_TIMEOUT and disconnects.
 * The failure countdown's callback disconnects and reports CONNECTION_TIMEOUT.
 */
package com.quamelia.einstein.Comm.Serial;

import android.app.Service;
import android.util.Log;

import com.quamelia.einstein.MIP2.DataTypes.SystemData;
import com.quamelia.einstein.Util.NlsOnTimeoutEvent;
import com.quamelia.einstein.Util.NlsTimeoutEvent;

public class SerialConnectionManager {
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
    public static final int WATCH_DOG_TIMEOUT = 12;
    public static final int SYSTEM_DATA_SET_GOLDEN_IMG = 13;
    /**
     * Milliseconds allowed from connect until the request is answered or system data arrives.
     */
    private static final int CONNECTION_TIMEOUT_MS = 10000;
    /**
     * Milliseconds the watchdog waits between resets before its callback fires.
     */
    private static final int WATCH_DOG_TIMEOUT_MS = 12000;
    private final boolean DEBUG;

    /* Interface implemented by client to get connection status ongoing */
    public interface ConnectionStatusAvailable {
        void connectionStatusUpdate(int connectionStatus);
    }

    private String TAG = getClass().getSimpleName();
    private ConnectionStatusAvailable mConnectionStatusAvailable;
    /**
     * Replaced on every accepted request after the previous event is disarmed, so only the newest
     * watchdog is left armed.
     */
    private volatile NlsTimeoutEvent mWatchDogTimeout;
    private boolean mDeviceConnected;
    private boolean mConnectionReqAccepted;
    private boolean mAwaitingResponse;
    private NlsTimeoutEvent mTimedEvent;
    private String mThreadName;
    private boolean mIsConnected;

    private NlsOnTimeoutEvent watchDogTimeout;

    private NlsTimeoutEvent connectionFailure;

    public SerialConnectionManager(Service service) {
        DEBUG = true;
        mDeviceConnected = false;
        mConnectionReqAccepted = false;
        mAwaitingResponse = false;
        mTimedEvent = null;
        mThreadName = "serConnMgr";

        // Created once and shared by every watchdog event built in connectionReqAccepted.
        watchDogTimeout = new NlsOnTimeoutEvent() {
            @Override
            public void execute() {
                Log.e(TAG, "CONSOLE ERROR. NO COMMUNICATION!!!! ");
                mConnectionStatusAvailable.connectionStatusUpdate(WATCH_DOG_TIMEOUT);
                disconnect();
            }
        };

        // Built once and reused by every connect. disconnect runs first to clear the flags, then
        // connectionTimeout reports CONNECTION_TIMEOUT and disarms the watchdog.
        connectionFailure = new NlsTimeoutEvent(CONNECTION_TIMEOUT_MS, new NlsOnTimeoutEvent() {
            @Override
            public void execute() {
                disconnect();
                connectionTimeout();
            }
        }, mThreadName + " timeout");

        DEBUG_PRINT("0: Create Connection Manager ");

        // Every status report later calls this listener without a null check, so a Service without
        // the interface is refused here with ClassCastException.
        if (service instanceof ConnectionStatusAvailable) {
            mConnectionStatusAvailable = (ConnectionStatusAvailable) service;
        } else {
            throw new ClassCastException(service.toString()
                    + " must implement ConnectionStatusAvailable ");
        }
        mAwaitingResponse = false;
        mIsConnected = false;
    }

    private void DEBUG_PRINT(String debugString) {
        if (DEBUG) {
            Log.d(TAG, debugString);
        }
    }

    /**
     * Requests a connection to a UCB. The connection is not trivial, so is broken down into several stages with
     * corresponding event codes. We are not connected until we have successfully completed all these stages.
     */
    public void connect() {
        mConnectionStatusAvailable.connectionStatusUpdate(OPEN_CONNECTION);
        // If neither connectionReqAccepted nor systemDataSet disarms this countdown within 10 s,
        // the failure callback fires.
        connectionFailure.beginCountdown();
        mAwaitingResponse = true;
        mIsConnected = false;
    }

    public void connectionReqAccepted(boolean accepted) {
        mConnectionReqAccepted = accepted;
        // The countdown is disarmed whether or not the request was accepted, so a rejection
        // produces no later timeout report.
        connectionFailure.disarm();

        if (accepted) {
            DEBUG_PRINT("5: connection req accepted ");
            mConnectionStatusAvailable.connectionStatusUpdate(CONNECTION_ACCEPTED);

            if (mWatchDogTimeout != null) {
                mWatchDogTimeout.disarm();
            }
            mWatchDogTimeout = new NlsTimeoutEvent(WATCH_DOG_TIMEOUT_MS, watchDogTimeout, mThreadName + " watchdog");
            mWatchDogTimeout.beginCountdown();
        } else {
            // After a rejection, isConnecting turns false and mIsConnected stays false.
            mAwaitingResponse = false;
            DEBUG_PRINT("5: connection req denied ");
            mConnectionStatusAvailable.connectionStatusUpdate(CONNECTION_REJECTED);
        }
    }

    public void systemDataSet(SystemData systemData) {
        DEBUG_PRINT("System Data Cached ");
        mAwaitingResponse = false;
        connectionFailure.disarm();

        // Any build variant containing an uppercase G is reported as SYSTEM_DATA_SET_GOLDEN_IMG. A
        // null buildVariant throws NullPointerException.
        if(systemData.buildVariant.contains("G")) {
            mConnectionStatusAvailable.connectionStatusUpdate(SYSTEM_DATA_SET_GOLDEN_IMG);
        } else {
            mConnectionStatusAvailable.connectionStatusUpdate(SYSTEM_DATA_SET);
        }

        // This is the only place that sets mIsConnected to true.
        mIsConnected = true;
    }

    public void connectionTimeout() {
        DEBUG_PRINT("connection timed out ");
        mAwaitingResponse = false;
        mConnectionStatusAvailable.connectionStatusUpdate(CONNECTION_TIMEOUT);
        if (mWatchDogTimeout != null) {
            mWatchDogTimeout.disarm();
        }
    }

    /**
     * Stops the timers held in fields and clears the waiting flag without reporting any status to
     * the listener.
     */
    public void cancelConnectionProcess() {
        if (mTimedEvent != null) {
            mTimedEvent.disarm();
        }

        if (mWatchDogTimeout != null) {
            mWatchDogTimeout.disarm();
        }

        mDeviceConnected = false;
        mAwaitingResponse = false;
    }

    /**
     * Before the first accepted request there is no watchdog, so this does nothing.
     */
    public void watchDogReset() {
        if (mWatchDogTimeout != null) {
            mWatchDogTimeout.resetTimer();
        }
    }

    /**
     * Reports nothing itself. Callers such as the watchdog callback send the status before calling
     * this.
     */
    public void disconnect() {
        if (mWatchDogTimeout != null) {
            mWatchDogTimeout.disarm();
        }
        mIsConnected = false;
        mAwaitingResponse = false;
    }

    /**
     * True from connect until the request is rejected, system data arrives, the attempt times out,
     * or the link is disconnected or cancelled.
     */
    boolean isConnecting() {
        DEBUG_PRINT("isConnecting: " + mAwaitingResponse);
        return mAwaitingResponse;
    }

    public boolean isConnected() {
        return mIsConnected;
    }
}
