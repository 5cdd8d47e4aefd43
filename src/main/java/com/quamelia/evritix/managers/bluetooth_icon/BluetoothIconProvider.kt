package com.quamelia.evritix.managers.bluetooth_icon

/**
 * Tells whether the machine counts as connected for the Bluetooth icon.
 */
interface BluetoothIconProvider {
    fun isMachineConnected(): Boolean
}
