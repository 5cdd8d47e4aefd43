/*
 * Declares a store of BLE headphone entries with lookup of the connected device, single and bulk
 * additions, removal by device or by connection state, state changes on stored entries, and
 * clearing.
 */
package com.quamelia.evritix.repository.ble_headphones

import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.data.enums.BleDeviceConnectionState

interface HeadphonesRepository {

    fun getConnectedDevice(): BleHeadphonesDevice?

    fun removeConnectedDevice()

    fun removeDisconnectedDevices()

    fun getAll(): List<BleHeadphonesDevice>

    fun insert(device: BleHeadphonesDevice)

    fun add(device: BleHeadphonesDevice)

    fun addAll(devices: List<BleHeadphonesDevice>)

    fun remove(device: BleHeadphonesDevice)

    fun update(device: BleHeadphonesDevice, status: BleDeviceConnectionState)

    fun clear()
}
