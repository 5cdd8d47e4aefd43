/*
 * Wraps a scanned BluetoothDevice as a connections list entry, deriving its icon, label, action
 * text, spinner and clickability from the mutable connectionState and sensorLocation. Each
 * instance starts NOT_CONNECTED with lastSeen set to its creation time. connectionState,
 * sensorLocation and lastSeen are public vars that callers may update, and isOld reads lastSeen so
 * a list can drop entries that have not been seen recently.
 */
package com.quamelia.evritix.managers.bluetooth

import android.bluetooth.BluetoothDevice
import android.content.Context

import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.ConnectionsAdapter
import com.quamelia.evritix.data.enums.BleDeviceConnectionState
import com.quamelia.evritix.data.enums.HeartRateSensorLocation

class BleHeartRateDevice(device: BluetoothDevice): ConnectDeviceInterface {
    /**
     * Milliseconds an unconnected device may go unseen before isOld reports true, which is 15
     * seconds.
     */
    private val lifeSpan: Long = 15000

    val deviceName: String? = device.name
    val macAddress: String? = device.address
    /**
     * True only when NOT_CONNECTED and more than lifeSpan has passed since lastSeen. For example,
     * lastSeen 1000 and now 16001 gives 15001 > 15000, so the device is old, while now 16000 is
     * not; any other state is never old.
     */
    val isOld: Boolean
        get() {
            if (connectionState == BleDeviceConnectionState.NOT_CONNECTED) {
                val now = System.currentTimeMillis()
                if (now - lastSeen > lifeSpan) {
                    return true
                }
            }
            return false
        }
    var sensorLocation: HeartRateSensorLocation? = null
    var lastSeen: Long
    var bleDevice: BluetoothDevice
    var connectionState: BleDeviceConnectionState

    override fun getListViewType(): ConnectionsAdapter.ViewType {
        return ConnectionsAdapter.ViewType.HEART_RATE_DEVICE
    }

    override fun getIcon(): Int? {

        val connected = connectionState == BleDeviceConnectionState.CONNECTED
        // A null or unlisted location falls through to the generic icon, and wrist, finger and
        // hand share the watch icon.
        return when (sensorLocation) {
            HeartRateSensorLocation.CHEST -> if (connected) R.drawable.ic_heart_rate_chest_connected else R.drawable.ic_heart_rate_chest_not_connected
            HeartRateSensorLocation.EAR_LOBE -> if (connected) R.drawable.ic_heart_rate_ear_connected else R.drawable.ic_heart_rate_ear_not_connected
            HeartRateSensorLocation.WRIST, HeartRateSensorLocation.FINGER, HeartRateSensorLocation.HAND -> if (connected) R.drawable.ic_heart_rate_watch_connected else R.drawable.ic_heart_rate_watch_not_connected
            else -> if (connected) R.drawable.ic_heart_rate_generic_connected else R.drawable.ic_heart_rate_generic_not_connected
        }
    }

    override fun getDisplayName(context: Context, addDebugInfo: Boolean): String {
        // Only the last four characters go into the string; a name shorter than four is used
        // whole.
        return if (deviceName != null) {
            // Only the last 4 characters of the name are shown
            context.getString(R.string.heart_rate_monitor_name, deviceName.takeLast(4))
        } else {
            context.getString(R.string.unknown_name)
        }
    }

    /**
     * CONNECTED and NOT_CONNECTED give the action the user can take, ERROR gives STATE_ERROR, and
     * CONNECTING or any other state gives null.
     */
    override fun getConnectionState(context: Context): String? {
        return when (connectionState) {
            BleDeviceConnectionState.CONNECTED -> context.getString(R.string.right_drawer_disconnect)
            BleDeviceConnectionState.NOT_CONNECTED -> context.getString(R.string.right_drawer_connect)
            BleDeviceConnectionState.ERROR -> STATE_ERROR
            else -> null
        }
    }

    override fun showSpinner(): Boolean {
        return connectionState == BleDeviceConnectionState.CONNECTING
    }

    /**
     * Only an unconnected device reports clickable; connected, connecting and error entries do
     * not.
     */
    override fun isClickable(): Boolean {
        return connectionState == BleDeviceConnectionState.NOT_CONNECTED
    }

    override fun isConnected(): Boolean {
        return connectionState == BleDeviceConnectionState.CONNECTED
    }

    companion object {
        const val STATE_ERROR = "!"
    }

    /**
     * Runs after the property initializers, so connectionState, bleDevice and lastSeen are all set
     * before any getter or isOld can read them.
     */
    init {
        bleDevice = device
        connectionState = BleDeviceConnectionState.NOT_CONNECTED
        lastSeen = System.currentTimeMillis()
    }
}
