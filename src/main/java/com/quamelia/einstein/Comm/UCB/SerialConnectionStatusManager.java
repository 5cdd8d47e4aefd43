package com.quamelia.einstein.Comm.UCB;

import android.util.Log;

import com.quamelia.einstein.MIP2.DataTypes.SystemData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The {@link SerialConnectionStatusManager} class encapsulates the connection state handling
 * of a serial connection: connection request, system data handshake, connection timeouts and watchdog.
 */
public class SerialConnectionStatusManager {

    private static final String TAG = SerialConnectionStatusManager.class.getSimpleName();

    public static final int OPEN_CONNECTION = 0;

    public static final int CONNECTION_ACCEPTED = 6;
    public static final int SYSTEM_DATA_SET = 9;
    public static final int CONNECTION_TIMEOUT = 8;
    public static final int DISCONNECTED = 11;
    public static final int WATCH_DOG_TIMEOUT = 12;
    public static final int SYSTEM_DATA_SET_GOLDEN_IMG = 13;

    private static final int CONNECTION_TIMEOUT_MS = 10_000;
    private static final int WATCH_DOG_TIMEOUT_MS = 15_000;
    private static final int MAX_CONSECUTIVE_CONN_TIMEOUTS = 5;

    private final ConnectionStatusListener connectionStatusListener;
    private boolean isDfuMode = false;

    private enum State {CONNECTING, CONNECTED, DISCONNECTED}

    private State state = State.DISCONNECTED;

    private final UcbTimeoutEvent connectionFailure;
    private final UcbTimeoutEvent watchDogTimeout;
    private int consecutiveConnectionTimeouts = 0;


    public SerialConnectionStatusManager(ConnectionStatusListener connectionStatusListener) {
        // Null timeouts fall back to the 10 s connection timer and 15 s watchdog defaults.
        this(connectionStatusListener, null, null);
    }

    public SerialConnectionStatusManager(ConnectionStatusListener connectionStatusListener, UcbTimeoutEvent connectionFailure, UcbTimeoutEvent watchDogTimeout){
        this.connectionStatusListener = connectionStatusListener;

        if(connectionFailure == null) {
            // Default timers call back into this manager; injected timers must wire up their own
            // callbacks.
            this.connectionFailure = new SimpleTimeoutEvent(CONNECTION_TIMEOUT_MS, this::onConnectionTimeout);
        }
        else{
            this.connectionFailure = connectionFailure;
        }

        if(watchDogTimeout == null){
            this.watchDogTimeout = new SimpleTimeoutEvent(WATCH_DOG_TIMEOUT_MS, this::onWatchDogTimeout);
        }
        else{
            this.watchDogTimeout = watchDogTimeout;
        }
    }

    /**
     * Begin the connection process
     */
    public void connect() {
        this.connectionStatusListener.onConnectionStatusChanged(OPEN_CONNECTION);
        // restart rather than trigger, so any pending timer is replaced and the window starts
        // again.
        this.connectionFailure.restart();
        this.state = State.CONNECTING;
    }

    /**
     * Called when our connection request has been accepted
     */
    public void connectionRequestAccepted() {
        // Acceptance hands over from the connection timer to the watchdog and clears the timeout
        // streak; state stays CONNECTING until system data arrives.
        this.connectionFailure.release();
        this.connectionStatusListener.onConnectionStatusChanged(CONNECTION_ACCEPTED);
        this.watchDogTimeout.restart();
        this.consecutiveConnectionTimeouts = 0;
    }

    /**
     * If we don't get accepted by UCB, this is how we communicate that
     */
    public void connectionRequestDenied() {
        reset();
    }

    /**
     * When we receive system data from UCB, we know that connection has been completed
     *
     * @param systemData System data received from the UCB
     */
    public void systemDataSet(SystemData systemData) {
        this.connectionFailure.release();

        // A build variant containing "G" is reported as the golden image status instead of
        // SYSTEM_DATA_SET.
        if (systemData.buildVariant.contains("G")) {
            this.connectionStatusListener.onConnectionStatusChanged(SYSTEM_DATA_SET_GOLDEN_IMG);
        } else {
            this.connectionStatusListener.onConnectionStatusChanged(SYSTEM_DATA_SET);
        }

        // The only place that sets CONNECTED.
        this.state = State.CONNECTED;
    }

    /**
     * Called when we don't receive a system data message from UCB in response to our connection request
     * <p>
     * If we get too many of these in a row, we communicate that the connection attempts have stopped
     */
    private void onConnectionTimeout() {
        // reset already reports DISCONNECTED, so the listener sees DISCONNECTED,
        // CONNECTION_TIMEOUT, then either DISCONNECTED again or OPEN_CONNECTION.
        reset();
        this.connectionStatusListener.onConnectionStatusChanged(CONNECTION_TIMEOUT);

        //if we have too many consecutive connection timeouts, we go quietly away until a manual connection attempt
        this.consecutiveConnectionTimeouts += 1;
        // The streak is cleared in connectionRequestAccepted and when retrying stops, so a later
        // manual connection attempt gets a full retry cycle.
        if (this.consecutiveConnectionTimeouts >= MAX_CONSECUTIVE_CONN_TIMEOUTS) {
            this.consecutiveConnectionTimeouts = 0;
            this.connectionStatusListener.onConnectionStatusChanged(DISCONNECTED);
            return;
        }

        //We'll try again if we haven't received enough timeouts in a row
        connect();
    }

    /**
     * Called when we don't receive any communication from UCB in the watchdog Timeout interval
     * We will immediately try to reconnect if we aren't in DFU mode
     */
    private void onWatchDogTimeout() {
        Log.e(TAG, "CONSOLE ERROR. NO COMMUNICATION!!!! ");
        // In DFU mode the timeout is only logged and the watchdog is not restarted until
        // resetWatchDogTimeout is called.
        if(!this.isDfuMode) {
            this.connectionStatusListener.onConnectionStatusChanged(WATCH_DOG_TIMEOUT);
            reset();
            connect();
        }
    }


    /**
     * Call this when we receive any communication from UCB to reset the watchdog timer
     */
    public void resetWatchDogTimeout(){
        this.watchDogTimeout.restart();
    }

    /**
     * Just the cleanup portions of the connection process, without reconnecting
     */
    public void reset() {
        // Releases without waiting, so this can run from a timer's own callback thread.
        this.connectionFailure.release();
        this.watchDogTimeout.release();

        this.state = State.DISCONNECTED;
        // Reports DISCONNECTED every time, even when already disconnected.
        this.connectionStatusListener.onConnectionStatusChanged(DISCONNECTED);
    }

    public boolean isConnecting() {
        return state == State.CONNECTING;
    }

    public boolean isConnected() {
        return state == State.CONNECTED;
    }

    public boolean isDisconnected() {
        return state == State.DISCONNECTED;
    }

    public void setDfuMode(boolean dfuMode) {
        isDfuMode = dfuMode;
    }

    public interface ConnectionStatusListener {

        @Retention(RetentionPolicy.SOURCE)
        @interface ConnectionStatus {
        }

        void onConnectionStatusChanged(@ConnectionStatus int status);
    }

}
