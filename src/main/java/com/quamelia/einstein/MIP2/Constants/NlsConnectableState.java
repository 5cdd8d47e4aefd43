package com.quamelia.einstein.MIP2.Constants;

/**
 * Whether a scanned console accepts a connection, as its advertisement tells.
 */
public enum NlsConnectableState {
    NLS_CON_READY,
    NLS_CON_NOT_READY_CONNECTED,
    NLS_CON_NOT_READY_IN_WORKOUT,
    NLS_CON_BOOTING
}
