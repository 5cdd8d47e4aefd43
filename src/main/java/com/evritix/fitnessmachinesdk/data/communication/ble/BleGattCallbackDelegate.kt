/*
 * Turns Android GATT callbacks into calls on registered observers, naming the device by its
 * address and attributes by kotlinx UUIDs. Each callback first writes a verbose log line with the
 * status text from the companion map. Most callbacks then forward their data to every observer on
 * a success status, and otherwise send onError with the code and a message. The deprecated
 * overloads only take the value out of the characteristic or descriptor and call the newer
 * overloads, so each read or change has one handling path.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble

import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothProfile
import kotlinx.uuid.toKotlinUUID
import org.lighthousegames.logging.logging

/**
 * [BluetoothGattCallback] implementation which forwards callbacks to registered [observers].
 */
@Suppress("DEPRECATION")
class BleGattCallbackDelegate : BluetoothGattCallback() {

    private val log = logging()

    /**
     * Public and mutable, so callers add and remove observers directly; each event reaches them in
     * list order.
     */
    val observers: MutableList<BluetoothGattCallbackDelegateObserver> = mutableListOf()

    /**
     * Only the connected and disconnected states are handled, and any other newState is ignored.
     * The status is only logged, so a disconnect caused by an error still reaches observers as a
     * plain onDisconnect.
     */
    override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
        when (newState) {
            BluetoothProfile.STATE_CONNECTED -> {
                log.verbose { "onConnectionStateChange(${gatt?.device?.address}) - Connected: ${BLUETOOTH_GATT_RESULT_STRING.getValue(status)}" }
                // A null gatt skips every observer, since there is no address to pass.
                observers.forEach { if (gatt != null) it.onConnect(gatt.device.address) }
            }
            BluetoothProfile.STATE_DISCONNECTED -> {
                log.verbose { "onConnectionStateChange(${gatt?.device?.address}) - Disconnected: ${BLUETOOTH_GATT_RESULT_STRING.getValue(status)}" }
                observers.forEach { if (gatt != null) it.onDisconnect(gatt.device.address) }
            }
        }
    }

    /**
     * The status decides between onServicesDiscovered and onError; on success observers get only
     * the address, not a service list.
     */
    override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
        log.verbose { "onServicesDiscovered(${gatt?.device?.address}): ${BLUETOOTH_GATT_RESULT_STRING.getValue(status)}" }

        if (status == BluetoothGatt.GATT_SUCCESS) {
            observers.forEach { if (gatt != null) it.onServicesDiscovered(gatt.device.address) }
        } else {
            // The failure is sent without an address, even when gatt is present.
            observers.forEach { it.onError(status, "failed to discover BLE services (error code $status)") }
        }
    }

    @Deprecated(
        "Used natively in Android 12 and lower",
        ReplaceWith("onCharacteristicRead(gatt, characteristic, characteristic.value, status)")
    )
    /**
     * Passes the characteristic's own value to the four-argument overload, so reads arriving
     * through either callback variant are handled once.
     */
    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        bluetoothCharacteristic: BluetoothGattCharacteristic,
        status: Int
    ) = onCharacteristicRead(gatt, bluetoothCharacteristic, bluetoothCharacteristic.value, status)

    override fun onCharacteristicRead(
        gatt: BluetoothGatt,
        bluetoothCharacteristic: BluetoothGattCharacteristic,
        value: ByteArray,
        status: Int
    ) {
        log.verbose { "onCharacteristicRead(${bluetoothCharacteristic.uuid}): ${BLUETOOTH_GATT_RESULT_STRING.getValue(status)}, ${value.toHex()}" }

        // Every observer receives the same value array, so an observer that changes it changes
        // what later observers see.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            observers.forEach {
                it.onCharacteristicReadComplete(gatt.device.address, bluetoothCharacteristic.uuid.toKotlinUUID(), value)
            }
        } else {
            observers.forEach { it.onError(status, "failed to read BLE characteristic ${bluetoothCharacteristic.uuid} (error code $status)") }
        }
    }

    @Deprecated(
        "Used natively in Android 12 and lower",
        ReplaceWith("onCharacteristicChanged(gatt, characteristic, characteristic.value)")
    )
    /**
     * Same forwarding as the read overload, using the characteristic's current value.
     */
    override fun onCharacteristicChanged(gatt: BluetoothGatt, bluetoothCharacteristic: BluetoothGattCharacteristic) =
        onCharacteristicChanged(gatt, bluetoothCharacteristic, bluetoothCharacteristic.value)

    override fun onCharacteristicChanged(
        gatt: BluetoothGatt,
        bluetoothCharacteristic: BluetoothGattCharacteristic,
        value: ByteArray
    ) {
        // A change notification carries no status, so every one is forwarded to the observers.
        log.verbose { "onCharacteristicChanged(${bluetoothCharacteristic.uuid}): ${value.toHex()}" }

        observers.forEach {
            it.onCharacteristicChangeComplete(gatt.device.address, bluetoothCharacteristic.uuid.toKotlinUUID(), value)
        }
    }

    override fun onCharacteristicWrite(
        bluetoothGatt: BluetoothGatt,
        bluetoothCharacteristic: BluetoothGattCharacteristic,
        status: Int
    ) {
        log.verbose { "onCharacteristicWrite(${bluetoothCharacteristic.uuid}): ${BLUETOOTH_GATT_RESULT_STRING.getValue(status)}" }

        // Success, write-not-permitted and status 13 each get their own outcome; any other code,
        // for example 5, takes the else branch, which logs at error level and sends onError with
        // "(error code 5)".
        when (status) {
            BluetoothGatt.GATT_SUCCESS -> observers.forEach {
                it.onCharacteristicWriteComplete(bluetoothGatt.device.address, bluetoothCharacteristic.uuid.toKotlinUUID())
            }

            BluetoothGatt.GATT_WRITE_NOT_PERMITTED -> observers.forEach {
                it.onError(status, "failed to write BLE characteristic ${bluetoothCharacteristic.uuid} ($status: write not permitted)")
            }

            13 -> observers.forEach {
                it.onError(status, "failed to write BLE characteristic ${bluetoothCharacteristic.uuid} ($status: write exceeded connection ATT MTU)")
            }
            // Other failures are logged and reported to observers
            else -> {
                log.error { "failed to write BLE characteristic ${bluetoothCharacteristic.uuid} (error code $status)" }
                observers.forEach {
                    it.onError(status, "failed to write BLE characteristic ${bluetoothCharacteristic.uuid} (error code $status)")
                }
            }
        }
    }

    @Deprecated(
        "Used natively in Android 12 and lower",
        ReplaceWith("onDescriptorRead(gatt, descriptor, status, descriptor.value)")
    )
    /**
     * Forwards with the descriptor's own value; the newer overload takes status before value.
     */
    override fun onDescriptorRead(
        gatt: BluetoothGatt,
        bluetoothDescriptor: BluetoothGattDescriptor,
        status: Int
    ) = onDescriptorRead(gatt, bluetoothDescriptor, status, bluetoothDescriptor.value)

    override fun onDescriptorRead(
        bluetoothGatt: BluetoothGatt,
        bluetoothDescriptor: BluetoothGattDescriptor,
        status: Int,
        value: ByteArray
    ) {
        log.verbose { "onDescriptorRead(${bluetoothDescriptor.uuid}): ${BLUETOOTH_GATT_RESULT_STRING.getValue(status)}, ${value.toHex()}" }

        if (status == BluetoothGatt.GATT_SUCCESS) {
            observers.forEach {
                // Passes the owning characteristic's UUID as well, so the same descriptor UUID
                // under two characteristics stays distinguishable.
                it.onDescriptorReadComplete(
                    bluetoothGatt.device.address,
                    bluetoothDescriptor.characteristic.uuid.toKotlinUUID(), bluetoothDescriptor.uuid.toKotlinUUID(), value
                )
            }
        } else {
            observers.forEach { it.onError(status, "failed to read BLE descriptor ${bluetoothDescriptor.uuid} (error code $status)") }
        }
    }


    override fun onDescriptorWrite(
        bluetoothGatt: BluetoothGatt,
        bluetoothDescriptor: BluetoothGattDescriptor,
        status: Int
    ) {
        // Logs both the characteristic and descriptor UUIDs, unlike the descriptor read log.
        log.verbose { "onDescriptorWrite(${bluetoothDescriptor.characteristic.uuid},${bluetoothDescriptor.uuid}): ${BLUETOOTH_GATT_RESULT_STRING.getValue(status)}" }

        if (status == BluetoothGatt.GATT_SUCCESS) {
            observers.forEach {
                it.onDescriptorWriteComplete(
                    bluetoothGatt.device.address,
                    bluetoothDescriptor.characteristic.uuid.toKotlinUUID(), bluetoothDescriptor.uuid.toKotlinUUID()
                )
            }
        } else {
            observers.forEach { it.onError(status, "failed to write BLE descriptor ${bluetoothDescriptor.uuid} (error code $status)") }
        }
    }

    override fun onReadRemoteRssi(
        bluetoothGatt: BluetoothGatt,
        rssi: Int,
        status: Int
    ) {
        log.verbose { "onReadRemoteRssi(${bluetoothGatt.device.address},$rssi): ${BLUETOOTH_GATT_RESULT_STRING.getValue(status)}" }

        // Observers receive rssi only when the read succeeded; a failed read is only logged.
        if (status == BluetoothGatt.GATT_SUCCESS) {
            observers.forEach { it.onRSSIRead(bluetoothGatt.device.address, rssi) }
        }
    }

    /**
     * Success is only logged: observers are never told the new mtu, and only failures reach them
     * as onError.
     */
    override fun onMtuChanged(gatt: BluetoothGatt, mtu: Int, status: Int) {
        log.verbose { "onMtuChanged(${gatt.device?.address},$mtu): ${BLUETOOTH_GATT_RESULT_STRING.getValue(status)}" }

        if (status != BluetoothGatt.GATT_SUCCESS) {
            observers.forEach { it.onError(status, "failed to change BLE MTU (error code $status)") }
        }
    }

    companion object {
        /**
         * withDefault makes getValue return Failure for any unlisted status instead of throwing
         * NoSuchElementException, so a status of 8 logs as Failure.
         */
        private val BLUETOOTH_GATT_RESULT_STRING = mapOf(
            0 to "Success",
            13 to "Invalid Attribute Length",
            3 to "Write Not Permitted"
        ).withDefault { "Failure" }
    }
}
