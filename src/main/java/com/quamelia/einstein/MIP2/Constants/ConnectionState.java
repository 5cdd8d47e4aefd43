package com.quamelia.einstein.MIP2.Constants;

/**
 * Common type of the connection states a console reports (BleConnectionState,
 * WiredConnectionState).
 */
public interface ConnectionState {
}
