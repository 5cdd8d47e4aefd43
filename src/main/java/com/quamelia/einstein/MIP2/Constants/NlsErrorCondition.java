package com.quamelia.einstein.MIP2.Constants;

/**
 * Errors the library reports through an ErrorCallback.
 */
public enum NlsErrorCondition {
    NLS_ALREADY_DISCONNECTED,
    NLS_INVALID_USER_INDEX,
    NLS_DROPPED_BLE_CONNECTION,
    NLS_CONSOLE_NOT_CONNECTED,
    NLS_REQ_INVALID_UUID,
    NLS_INVALID_DATE_TIME
}
