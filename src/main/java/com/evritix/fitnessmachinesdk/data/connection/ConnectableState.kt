package com.evritix.fitnessmachinesdk.data.connection

/**
 * General connectivity state of a connected device.
 */
enum class ConnectableState {
    UNKNOWN,
    NLS_CON_READY,
    NLS_CON_NOT_READY_CONNECTED,
    NLS_CON_NOT_READY_IN_WORKOUT
}
