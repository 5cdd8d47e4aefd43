/*
 * Wraps an Android GATT characteristic, giving its UUID as a Kotlin UUID, wrappers for its
 * descriptors, and incoming and outgoing byte buffers, with data returning whichever buffer
 * activeData refers to.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble

import android.bluetooth.BluetoothGattCharacteristic
import kotlinx.uuid.UUID
import kotlinx.uuid.toKotlinUUID

/**
 * Represents the BLE GATT Characteristic
 */
class BleCharacteristic(val characteristic: BluetoothGattCharacteristic) {

    val uuid: UUID
        get() = characteristic.uuid.toKotlinUUID()

    var inData: ByteArray = byteArrayOf()
    var outData: ByteArray = byteArrayOf()
    /**
     * Starts as the same empty array as inData; assigning inData later leaves activeData
     * unchanged.
     */
    var activeData: ByteArray = inData

    val data: ByteArray
        get() = activeData

    val descriptors: List<BleDescriptor> = characteristic.descriptors.map {
        BleDescriptor(it)
    }

    fun copy(
        characteristic: BluetoothGattCharacteristic = this.characteristic,
        inData: ByteArray = this.inData.copyOf(),
        outData: ByteArray = this.outData.copyOf()
    ) = BleCharacteristic(characteristic).apply {
        this.inData = inData
        this.outData = outData
        // The copy's data therefore returns its incoming bytes.
        this.activeData = inData
    }
}
