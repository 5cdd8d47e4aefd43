/*
 * Works out whether the icon should show the machine as connected, by combining the wrapper's
 * connection status with the adapter state for wireless links.
 */
package com.quamelia.evritix.managers.bluetooth_icon

import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper

class BluetoothIconProviderImpl(
        private val connectionManager: MachineConnectionWrapper): BluetoothIconProvider {

    override fun isMachineConnected(): Boolean {
        var isMachineConnected = connectionManager.isMachineConnected()
        // Wired links skip the Bluetooth check: connected and wired with Bluetooth off gives true,
        // while the same state over a wireless link gives false.
        if(!connectionManager.isWiredConnection()) {
            isMachineConnected = isMachineConnected && BluetoothStateManager.isBluetoothEnabled()
        }
        return isMachineConnected
    }
}
