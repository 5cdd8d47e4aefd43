package com.quamelia.einstein.MIP2.Constants;

/**
 * Connection state of a console reached over BLE.
 */
public enum BleConnectionState implements ConnectionState {
    NLS_DISCONNECTED,
    NLS_CONNECTING,
    NLS_CONNECTED,
    NLS_UNEXPECTED_DISCONNECT,
    NLS_CONSOLE_FORCED_DISCONNECTION,
    NLS_BLUETOOTH_OFF,
    NLS_FAIL_SAFE_MODE,
    NLS_COMM_ERROR
}
