/*
 * Holds BLE headphone entries in an insertion-ordered set in memory, with no synchronization
 * around it. insert, remove and update match entries by address, while add and addAll rely on the
 * set's own equality, so two entries with one address can coexist. getAll hands back a new list
 * grouped by connection state rather than the set itself.
 */
package com.quamelia.evritix.repository.ble_headphones

import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.data.enums.BleDeviceConnectionState
import timber.log.Timber

class HeadphonesRepositoryImpl : HeadphonesRepository {

    private val devices: MutableSet<BleHeadphonesDevice> = LinkedHashSet()
    /**
     * Only these states survive removeDisconnectedDevices, so CONNECTING and PREV_PAIRED entries
     * are removed too.
     */
    private val agreedStates = listOf(BleDeviceConnectionState.CONNECTED)

    override fun getConnectedDevice(): BleHeadphonesDevice? {
        return devices.firstOrNull { it.connectionState == BleDeviceConnectionState.CONNECTED }
    }

    override fun removeConnectedDevice() {
        devices.removeIf {
            it.connectionState == BleDeviceConnectionState.CONNECTED
        }
    }

    override fun removeDisconnectedDevices() {
        devices.removeAll { !agreedStates.contains(it.connectionState) }
    }

    override fun getAll(): List<BleHeadphonesDevice> {
        return sortByConnectingOrder(devices.toList())
    }

    override fun insert(device: BleHeadphonesDevice) {
        // Remove only if there is an entry with this MAC address and this entry isn't connected
        devices.removeIf {
            // A connected entry with the same address is kept, so the add below can leave two
            // entries for that address.
            it.address == device.address && it.connectionState != BleDeviceConnectionState.CONNECTED
        }
        devices.add(device)
    }

    override fun add(device: BleHeadphonesDevice) {
        devices.add(device)
    }

    override fun addAll(devices: List<BleHeadphonesDevice>) {
        this.devices.addAll(devices)
    }

    override fun remove(device: BleHeadphonesDevice) {
        devices.removeIf { device.address == it.address }
    }

    override fun update(device: BleHeadphonesDevice, status: BleDeviceConnectionState) {
        try {
            // A missing address is thrown and caught right here, so a failed update only logs and
            // leaves the set unchanged.
            val currentDevice = devices.firstOrNull { it.address == device.address }
                ?: throw IllegalStateException("Invalid state.")

            // Changes the stored entry in place; the passed device supplies only its address.
            currentDevice.connectionState = status

        } catch (e: IllegalStateException) {
            Timber.e("Update can't device = ${device.deviceName}, have empty currentDevice , error = ${e.message}")
        }
    }

    override fun clear() = devices.clear()

    /**
     * Keeps insertion order inside each group and drops any other state; for example [A
     * NOT_CONNECTED, B CONNECTED, C CONNECTING] becomes [B, C, A].
     */
    private fun sortByConnectingOrder(devices: List<BleHeadphonesDevice>): List<BleHeadphonesDevice> {
        val connected = devices.filter { it.connectionState == BleDeviceConnectionState.CONNECTED }
        val connecting = devices.filter { it.connectionState == BleDeviceConnectionState.CONNECTING }
        val disconnected = devices.filter { it.connectionState == BleDeviceConnectionState.NOT_CONNECTED }
        val previousPaired = devices.filter { it.connectionState == BleDeviceConnectionState.PREV_PAIRED }

        return connected + connecting + disconnected + previousPaired
    }
}
