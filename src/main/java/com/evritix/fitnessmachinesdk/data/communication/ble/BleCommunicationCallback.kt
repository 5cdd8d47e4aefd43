/*
 * Receives events from a BLE connection: signal strength, discovered services, characteristic and
 * descriptor changes and writes, and errors given as a code and message.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble

interface BleCommunicationCallback {
    fun onRSSIReceived(rssi: Int)

    fun onServicesDiscovered(services: List<BleService>)

    fun onCharacteristicChanged(characteristic: BleCharacteristic)

    fun onCharacteristicWrite(characteristic: BleCharacteristic)

    fun onCommunicationError(code: Int, message: String)

    fun onDescriptorChanged(descriptor: BleDescriptor, data: ByteArray)

    fun onDescriptorWrite(descriptor: BleDescriptor, data: ByteArray)
}
