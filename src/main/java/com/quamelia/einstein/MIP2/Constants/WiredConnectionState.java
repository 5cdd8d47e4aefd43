package com.quamelia.einstein.MIP2.Constants;

/**
 * Connection state of a console reached over USB serial.
 */
public enum WiredConnectionState implements ConnectionState {
    NLS_DISCONNECTED,
    NLS_CONNECTING,
    NLS_CONNECTED,
    NLS_COMM_ERROR,
    NLS_FW_UPDATE,
    NLS_FAIL_SAFE_MODE,
    NLS_BOOTING_FAIL_SAFE
}
