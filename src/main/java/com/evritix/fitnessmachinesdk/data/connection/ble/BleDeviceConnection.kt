/*
 * Opens a Bluetooth LE GATT link to one device address and reports connects, disconnects and
 * errors to the registered connection callbacks. One BleGattCallbackDelegate is passed to
 * connectGatt and fans GATT events out to its observers. This class adds its own observer at
 * construction, and after a successful connectGatt it also adds the BleDevice that wraps the
 * device and GATT. The class's observer reacts only to events whose address matches the current
 * peripheral. Call connect before disconnect; dispose closes the GATT and clears the peripheral so
 * that a later connect builds a fresh one.
 */
package com.evritix.fitnessmachinesdk.data.connection.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothManager
import com.evritix.fitnessmachinesdk.AndroidPlatform
import com.evritix.fitnessmachinesdk.data.communication.CommType
import com.evritix.fitnessmachinesdk.data.communication.ble.BleDevice
import com.evritix.fitnessmachinesdk.data.communication.ble.BleGattCallbackDelegate
import com.evritix.fitnessmachinesdk.data.communication.ble.BluetoothGattCallbackDelegateObserver
import com.evritix.fitnessmachinesdk.data.connection.DeviceConnection
import com.evritix.fitnessmachinesdk.data.error.ErrorSeverity
import com.evritix.fitnessmachinesdk.data.error.ErrorType
import kotlinx.uuid.UUID
import org.lighthousegames.logging.logging

class BleDeviceConnection(address: String)
    : DeviceConnection(CommType.BLE, address)  {
    private val log = logging()
    private var applicationContext = AndroidPlatform.getInstance().context
    /**
     * Resolved on first use in connect; a null adapter sends connect to the "adapter not
     * initialized" error branch.
     */
    private val bluetoothAdapter: BluetoothAdapter? by lazy {
        val bluetoothManager = applicationContext.getSystemService(BluetoothManager::class.java)
        bluetoothManager.adapter
    }

    private val bluetoothGattCallbackDelegate = BleGattCallbackDelegate()
    private val bleGattCallbackDelegateObserver = object : BluetoothGattCallbackDelegateObserver {
        override fun onConnect(address: String) {
            log.d { "onConnect($address)" }
            // Events for any other address are ignored, as is any event while peripheral is null,
            // for example after dispose.
            if (peripheral?.address == address) {
                isConnected = true
                for (callback in this@BleDeviceConnection.connectionCallbackList) {
                    callback.onConnect(peripheral)
                }
            }
        }

        override fun onDisconnect(address: String) {
            log.d { "onDisconnect($address)" }
            if (peripheral?.address == address) {
                isConnected = false
                for (callback in this@BleDeviceConnection.connectionCallbackList) {
                    callback.onDisconnect()
                }
            }
        }

        override fun onCharacteristicChangeComplete(
            address: String,
            characteristicUUID: UUID,
            data: ByteArray
        ) {}
        override fun onCharacteristicReadComplete(
            address: String,
            characteristicUUID: UUID,
            data: ByteArray
        ) {}
        override fun onCharacteristicWriteComplete(address: String, characteristicUUID: UUID) {}
        override fun onDescriptorReadComplete(
            address: String,
            characteristicUUID: UUID,
            descriptorUUID: UUID,
            data: ByteArray
        ) {}
        override fun onDescriptorWriteComplete(
            address: String,
            characteristicUUID: UUID,
            descriptorUUID: UUID
        ) {}
        // Errors are only logged here; connection callbacks are not told about them.
        override fun onError(code: Int, message: String) {
            log.e { "BLE error: $message (error code $code)" }
        }
        override fun onRSSIRead(address: String, rssi: Int) {}
        override fun onServicesDiscovered(address: String) {}
    }

    private var bluetoothGatt: BluetoothGatt? = null

    private var peripheral: BleDevice? = null

    init {
        bluetoothGattCallbackDelegate.observers.add(bleGattCallbackDelegateObserver)
    }

    override fun connect() {
        // A missing remote device or GATT falls through to the adapter error below
        bluetoothAdapter?.let { adapter ->
            try {
                // getRemoteDevice throws IllegalArgumentException for a malformed address, which
                // the catch below reports; it accepts only upper-case hex digits, so the address
                // is upper-cased first.
                adapter.getRemoteDevice(address.uppercase())?.let { device ->
                    bluetoothGatt?.connect() ?: run {
                        // The chain stores the GATT, wraps it with the device in a BleDevice,
                        // stores that as peripheral, and registers it for GATT events. If
                        // connectGatt returns null, both fields become null and nothing is
                        // registered.
                        device.connectGatt(applicationContext, false, bluetoothGattCallbackDelegate)
                            .also { bluetoothGatt = it }
                            ?.let { gatt -> BleDevice(device, gatt) }
                            .also { peripheral = it }
                            ?.let { bleDevice -> bluetoothGattCallbackDelegate.observers.add(bleDevice) }
                    }
                }
            } catch (_: IllegalArgumentException) {
                log.e { "BLE device not found with provided address; unable to connect" }
                connectionCallbackList.forEach { callback -> callback.onError(com.evritix.fitnessmachinesdk.data.error.Error(
                    type = ErrorType.CONNECTION,
                    severity = ErrorSeverity.SEVERE,
                    message = "BLE device not found with provided address; unable to connect")
                ) }
            }
        } ?: run {
            log.e { "Bluetooth adapter not initialized" }
            connectionCallbackList.forEach { callback -> callback.onError(com.evritix.fitnessmachinesdk.data.error.Error(
                type = ErrorType.CONNECTION,
                severity = ErrorSeverity.SEVERE,
                message = "Bluetooth adapter not initialized"
            )) }
        }
    }

    override fun disconnect() {
        // This only starts the disconnect; isConnected and the callbacks change later, through
        // onDisconnect from the delegate.
        bluetoothGatt?.disconnect()
    }

    override fun dispose() {
        // Sends onDisconnect synchronously, before the GATT is closed and the peripheral is
        // cleared. Any later GATT disconnect event no longer matches peripheral and is dropped.
        if (isConnected) {
            disconnect()
            isConnected = false
            for (callback in connectionCallbackList) {
                callback.onDisconnect()
            }
        }
        bluetoothGatt?.close()
        bluetoothGatt = null
        // Only the BleDevice observer is removed; this class's own observer stays registered for
        // the object's lifetime.
        peripheral?.let { bluetoothGattCallbackDelegate.observers.remove(it) }
        peripheral = null
    }

}
