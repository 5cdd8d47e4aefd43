package com.quamelia.evritix.data.enums

/**
 * An enum class which represents the possible connection/pairing states with an individual BLE
 * device supported by the app
 */
enum class BleDeviceConnectionState {
    /**
     * isDeviceConnected treats only CONNECTED as connected; CONNECTING and PREV_PAIRED count as
     * not connected.
     */
    CONNECTED, // the BLE device is currently connected to the app
    CONNECTING, // the connection attempt to the BLE device is currently in progress
    NOT_CONNECTED, // the BLE device is currently not connected to the app
    ERROR, // the connection to the BLE device has ended in an error state
    PREV_PAIRED, // Previously Paired Bluetooth Accessories (classic BT)
    FORGET_COMPLETED,
}
