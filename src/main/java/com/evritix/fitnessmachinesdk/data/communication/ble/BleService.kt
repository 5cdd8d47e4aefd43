/*
 * Wraps a platform GATT service, exposing its UUID as a kotlinx UUID and its characteristics as
 * BleCharacteristic objects.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble

import android.bluetooth.BluetoothGattService
import kotlinx.uuid.UUID
import kotlinx.uuid.toKotlinUUID

class BleService(val service: BluetoothGattService) {
    val uuid: UUID
        get() = service.uuid.toKotlinUUID()
    /**
     * Rebuilt on every access, so each read creates new wrapper objects.
     */
    val characteristics: List<BleCharacteristic>
        get() = service.characteristics.map { BleCharacteristic(it) }
}
