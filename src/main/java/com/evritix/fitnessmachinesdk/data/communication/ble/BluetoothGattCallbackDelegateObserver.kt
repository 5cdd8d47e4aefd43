/*
 * Callback contract fed by BleGattCallbackDelegate: each success event carries the device address
 * and, where relevant, kotlinx UUIDs and raw bytes, while failures come through onError.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble

import kotlinx.uuid.UUID

interface BluetoothGattCallbackDelegateObserver {

    fun onConnect(address: String)

    fun onDisconnect(address: String)

    fun onServicesDiscovered(address: String)

    fun onCharacteristicReadComplete(address: String, characteristicUUID: UUID, data: ByteArray)

    fun onCharacteristicChangeComplete(address: String, characteristicUUID: UUID, data: ByteArray)

    fun onCharacteristicWriteComplete(address: String, characteristicUUID: UUID)

    fun onDescriptorReadComplete(address: String, characteristicUUID: UUID, descriptorUUID: UUID, data: ByteArray)

    fun onDescriptorWriteComplete(address: String, characteristicUUID: UUID, descriptorUUID: UUID)

    fun onRSSIRead(address: String, rssi: Int)

    /**
     * Carries only the GATT status code and a message, with no address or UUID, so a failure
     * cannot be tied to a device here.
     */
    fun onError(code: Int, message: String)
}
