/*
 * Wraps an Android GATT descriptor, giving its UUID as a Kotlin UUID and holding incoming and
 * outgoing byte buffers, with data returning the buffer activeData refers to.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble

import android.bluetooth.BluetoothGattDescriptor
import kotlinx.uuid.UUID
import kotlinx.uuid.toKotlinUUID

/**
 * Represents the BLE GATT Descriptor
 */
class BleDescriptor(val descriptor: BluetoothGattDescriptor) {

    val uuid: UUID
        get() = descriptor.uuid.toKotlinUUID()

    var inData: ByteArray = byteArrayOf()
    var outData: ByteArray = byteArrayOf()
    var activeData: ByteArray = inData

    val data: ByteArray
        get() = activeData

    /**
     * By default both buffers are duplicated with copyOf, so the copy shares no arrays with this
     * instance.
     */
    fun copy(
        descriptor: BluetoothGattDescriptor = this.descriptor,
        inData: ByteArray = this.inData.copyOf(),
        outData: ByteArray = this.outData.copyOf()
    ) = BleDescriptor(descriptor).apply {
        this.inData = inData
        this.outData = outData
        this.activeData = inData
    }
}
