/*
 * Reports Bluetooth status for analytics and counts it as on only at STATE_ON, so the turning-on
 * and turning-off states read as off; emulator detection comes from a static check.
 */
package com.quamelia.evritix.analytics.configuration

import android.bluetooth.BluetoothAdapter
import com.quamelia.evritix.managers.BluetoothStateManager
import jrny.analytics.configurator.BluetoothConfigurationProvider

class BluetoothConfigurationProviderImpl(
    private val bluetoothManager: BluetoothStateManager,
) : BluetoothConfigurationProvider {
    override val isBluetoothOn: Boolean
        get() = bluetoothManager.state == BluetoothAdapter.STATE_ON

    override val isEmulatorRunning: Boolean
        get() = BluetoothStateManager.isEmulatorRunning()
}
