package com.quamelia.einstein.MIP2.Constants;

/**
 * Connection state the app keeps for a console.
 */
public enum NlsConnectionState {
    NLS_DISCONNECTED,
    NLS_CONNECTING,
    NLS_CONNECTED
}
