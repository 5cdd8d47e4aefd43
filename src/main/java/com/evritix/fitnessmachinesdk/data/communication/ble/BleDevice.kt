/*
 * Wraps one Android GATT connection. Public methods start reads, writes, descriptor writes, MTU
 * and RSSI requests on the BluetoothGatt, and log an error when a request could not be started.
 * The observer overrides receive the finished results. Discovery must run first, because
 * onServicesDiscovered fills the service and characteristic maps that every UUID lookup depends
 * on. Bytes sent are stored as outData on the cached wrapper when a request starts, and bytes
 * received are stored as inData. activeData points at whichever applies, and results are forwarded
 * to the optional callback.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothStatusCodes
import android.os.Build
import com.evritix.fitnessmachinesdk.data.communication.RemoteDevice
import com.evritix.fitnessmachinesdk.data.communication.ble.uuid.DescriptorUUID
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.uuid.UUID
import kotlinx.uuid.toKotlinUUID
import org.lighthousegames.logging.logging

/**
 * Implements the observer interface so GATT results can be routed here; each observer method first
 * compares the given address with this device's address before it acts.
 */
class BleDevice(
    private val peripheral: BluetoothDevice,
    private val bluetoothGatt: BluetoothGatt,
) : RemoteDevice(), BluetoothGattCallbackDelegateObserver {

    private val log = logging()

    /**
     * Falls back to the hardware address when the device reports no name, so name is never null.
     */
    override val name: String = peripheral.name ?: run { peripheral.address }

    override val address: String = peripheral.address

    /**
     * Keyed by service UUID; filled only in onServicesDiscovered and handed to the callback as a
     * list after each discovery.
     */
    private val servicesDiscovered = mutableMapOf<UUID, BleService>()

    /**
     * Flat map of every discovered characteristic, keyed by its own UUID across all services. If
     * two services expose the same characteristic UUID, the one added later replaces the earlier
     * one. The map is never cleared, so entries from an earlier discovery stay unless overwritten.
     */
    val characteristics = mutableMapOf<UUID, BleCharacteristic>()

    /**
     * When null, completion events are still stored and logged but not delivered.
     */
    var callback: BleCommunicationCallback? = null

    fun discoverServices() {
        // Only the start of discovery is checked here; the service list arrives later through
        // onServicesDiscovered.
        if (!bluetoothGatt.discoverServices()) {
            log.e { "failed to initiate discovery of services ($address)" }
        }
    }

    fun readCharacteristic(uuid: UUID) {
        // Lookup goes through the cached wrapper, so a UUID is readable only after discovery; the
        // value arrives later in onCharacteristicReadComplete.
        characteristics[uuid]?.characteristic?.let { characteristic ->
            if (!bluetoothGatt.readCharacteristic(characteristic)) {
                log.e { "failed to initiate read for characteristic ($address,$uuid)" }
            }
        } ?: run {
            log.e { "characteristic ($address,$uuid) not found" }
        }
    }

    fun writeCharacteristic(uuid: UUID, data: ByteArray) {
        characteristics[uuid]?.characteristic?.let { characteristic ->
            var success = false
            var status: Int = -1
            // On Android 13 (API 33) and later, the call takes the bytes and write type directly
            // and returns a status code. Older versions need the value set on the characteristic
            // object and return only a boolean, so status stays -1 there and appears only in the
            // error log.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                log.v { "Running Android (${Build.VERSION.SDK_INT}) characteristic write($address,$uuid,${data.toHex()})..." }
                status = bluetoothGatt.writeCharacteristic(
                    characteristic,
                    data,
                    characteristic.writeType
                )
                success = status == BluetoothStatusCodes.SUCCESS
            } else {
                log.v { "Running legacy Android (${Build.VERSION.SDK_INT}) characteristic write($address,$uuid,${data.toHex()})..." }
                characteristic.value = data
                success = bluetoothGatt.writeCharacteristic(characteristic)
            }
            // The bytes are recorded only when the write was started, so
            // onCharacteristicWriteComplete can report them as outData; a second write started
            // before the first completes overwrites that record.
            if (success) {
                characteristics[uuid]?.apply {
                    outData = data
                    activeData = outData
                } ?: run {
                    log.e { "failed to find characteristic ($address,$uuid)" }
                }
            } else {
                log.e { "failed to initiate write for characteristic ($address,$uuid): $status" }
            }
        } ?: run {
            log.e { "characteristic ($address,$uuid) not found" }
        }
    }

    fun readDescriptor(uuid: UUID, data: ByteArray) {
        var bleDescriptor: BluetoothGattDescriptor? = null
        // Scans the descriptors of every characteristic and keeps the last match. Since
        // mutableMapOf iterates in insertion order, a descriptor UUID shared by many
        // characteristics, such as the client configuration descriptor, resolves to the one on the
        // last-discovered characteristic.
        characteristics.forEach { (_, bleCharacteristic) ->
            bleCharacteristic.descriptors.forEach { descriptor ->
                if (descriptor.uuid == uuid) {
                    bleDescriptor = descriptor.descriptor
                }
            }
        }
        bleDescriptor?.let { descriptor ->
            if (!bluetoothGatt.readDescriptor(descriptor)) {
                log.e { "failed to initiate read for descriptor ($address,$uuid)" }
            }
        } ?: run {
            log.e { "descriptor ($address,$uuid) not found" }
        }
    }

    fun enableNotifications(uuid: UUID, enable: Boolean) {
        characteristics[uuid]?.characteristic?.let { characteristic ->
            val properties = characteristic.properties
            // A characteristic without the notify property is skipped silently, with nothing
            // written and nothing logged.
            if (properties.and(BluetoothGattCharacteristic.PROPERTY_NOTIFY) != 0) {
                val bytes = if (enable) {
                    BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                } else {
                    BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                }
                setCharacteristicNotification(characteristic, enable, bytes)
            }
        } ?: run {
            log.e { "characteristic ($address,$uuid) not found" }
        }
    }

    fun enableIndications(uuid: UUID, enable: Boolean) {
        characteristics[uuid]?.characteristic?.let { characteristic ->
            val properties = characteristic.properties
            // Same flow as enableNotifications but gated on the indicate property; enabling writes
            // ENABLE_INDICATION_VALUE, while disabling writes DISABLE_NOTIFICATION_VALUE.
            if (properties.and(BluetoothGattCharacteristic.PROPERTY_INDICATE) != 0) {
                val bytes = if (enable) {
                    BluetoothGattDescriptor.ENABLE_INDICATION_VALUE
                } else {
                    BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
                }
                setCharacteristicNotification(characteristic, enable, bytes)
            }
        } ?: run {
            log.e { "characteristic ($address,$uuid) not found" }
        }
    }

    fun changeMTU(size: Int) {
        // Only the start of the request is checked; Android reports the negotiated size
        // asynchronously.
        if (!bluetoothGatt.requestMtu(size)) {
            log.e { "failed to initiate setting MTU size ($address,$size)" }
        }
    }

    fun readRSSI() {
        // The measured value arrives later through onRSSIRead.
        if (!bluetoothGatt.readRemoteRssi()) {
            log.e { "failed to initiate reading RSSI ($address)" }
        }
    }

    /**
     * Works in two ordered steps: it first switches local delivery in the Android stack, then
     * writes the client characteristic configuration descriptor so the remote device starts or
     * stops sending. If the local step fails, no descriptor is written. If the characteristic has
     * no such descriptor, only the local state changes and nothing is logged.
     */
    private fun setCharacteristicNotification(
        characteristic: BluetoothGattCharacteristic,
        enable: Boolean,
        descriptorValue: ByteArray
    ) {
        val enableData = if (enable) { "ENABLE" } else { "DISABLE" }

        log.v { "Setting characteristic notification (${characteristic.uuid}) state to $enableData in BLE GATT..." }

        if (bluetoothGatt.setCharacteristicNotification(characteristic, enable)) {
            characteristic.descriptors.firstOrNull { element ->
                element.uuid.toKotlinUUID() == DescriptorUUID.CLIENT_CHARACTERISTIC_CONFIGURATION.uuid
            }?.let { descriptor ->
                log.v { "Setting characteristic notification (${characteristic.uuid}) state to $enableData on remote device..." }

                var success = false
                var status: Int = -1
                // Same API split as in writeCharacteristic: a status code from API 33 on, a
                // boolean with the value set on the descriptor before that.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    log.v { "Running Android (${Build.VERSION.SDK_INT}) descriptor write($address,${characteristic.uuid},${descriptor.uuid},${descriptorValue.toHex()})..." }
                    status = bluetoothGatt.writeDescriptor(descriptor, descriptorValue)
                    success = status == BluetoothStatusCodes.SUCCESS
                } else {
                    log.v { "Running legacy Android (${Build.VERSION.SDK_INT}) descriptor write($address,${characteristic.uuid},${descriptor.uuid},${descriptorValue.toHex()})..." }
                    descriptor.value = descriptorValue
                    success = bluetoothGatt.writeDescriptor(descriptor)
                }
                // Records the written value on the cached descriptor wrapper, found again through
                // the characteristic's UUID, so onDescriptorWriteComplete can report it as
                // outData.
                if (success) {
                    characteristics[characteristic.uuid?.toKotlinUUID()]?.let { bleCharacteristic ->
                        bleCharacteristic.descriptors.firstOrNull { bleDescriptor ->
                            DescriptorUUID.CLIENT_CHARACTERISTIC_CONFIGURATION.uuid == bleDescriptor.uuid
                        }?.let { bleDescriptor ->
                            bleDescriptor.outData = descriptorValue
                            bleDescriptor.activeData = bleDescriptor.outData
                        } ?: run {
                            log.e { "failed to find descriptor ($address,${characteristic.uuid},${descriptor.uuid})" }
                        }
                    } ?: run {
                        log.e { "failed to find characteristic ($address,${characteristic.uuid})" }
                    }
                } else {
                    log.e { "failed to initiate write for descriptor ($address,${characteristic.uuid},${descriptor.uuid}): $status" }
                }
            }
        } else {
            log.e {
                "Failed to ${if (enable) { "enable" } else { "disable" } } notification for characteristic ${characteristic.uuid}"
            }
        }
    }

    /**
     * Runs body with the platform characteristic for uuid, or logs errMsg when discovery has not
     * produced it.
     */
    private fun runIfCharacteristicFound(uuid: UUID, errMsg: String, body: (BluetoothGattCharacteristic) -> Unit) {
        characteristics[uuid]?.characteristic?.let { characteristic ->
            body(characteristic)
        } ?: run {
            log.e { errMsg }
        }
    }

    /**
     * Uses the same last-match descriptor search as readDescriptor and passes the found platform
     * descriptor to body.
     */
    private fun runIfDescriptorFound(uuid: UUID, errMsg: String, body: (BluetoothGattDescriptor) -> Unit) {
        var bleDescriptor: BluetoothGattDescriptor? = null
        characteristics.forEach { (_, bleCharacteristic) ->
            bleCharacteristic.descriptors.forEach { descriptor ->
                if (descriptor.uuid == uuid) {
                    bleDescriptor = descriptor.descriptor
                }
            }
        }
        bleDescriptor?.let { descriptor ->
            body(descriptor)
        } ?: run {
            log.e { errMsg }
        }
    }

    override fun onError(code: Int, message: String) {
        // runBlocking blocks the calling thread until the launched callback completes, so the
        // error is delivered before this method returns.
        runBlocking {
            launch {
                callback?.onCommunicationError(code, message)
            }
        }
    }

    override fun onConnect(address: String) {
    }

    override fun onDisconnect(address: String) {
    }

    override fun onServicesDiscovered(address: String) {
        // Events carrying another address are only logged and change no state.
        if (this.address == address) {
            val services = bluetoothGatt.services
            services.forEach { service ->
                log.v { "Adding service ${service.uuid}" }
                // Existing entries with the same UUID are replaced by fresh wrappers, which drops
                // any inData or outData they held.
                servicesDiscovered[service.uuid.toKotlinUUID()] = BleService(service)

                service.characteristics.forEach { characteristic ->
                    log.v { "Adding characteristic ${characteristic.uuid.toKotlinUUID()},${characteristic.uuid}" }
                    log.v { "properties = ${characteristic.properties}, permissions = ${characteristic.permissions}, writeType = ${characteristic.writeType}" }
                    characteristics[characteristic.uuid.toKotlinUUID()] = BleCharacteristic(characteristic)
                }
            }
            // The callback gets a new list of all stored services, including any kept from an
            // earlier discovery.
            runBlocking {
                launch {
                    callback?.onServicesDiscovered(servicesDiscovered.values.toList())
                }
            }
        } else {
            log.e { "onServicesDiscovered($address): incorrect address" }
        }
    }

    override fun onCharacteristicReadComplete(address: String, characteristicUUID: UUID, data: ByteArray) {
        if (this.address == address) {
            // The stored wrapper keeps the latest received bytes; the callback receives the result
            // of copy() with activeData pointed at inData.
            characteristics[characteristicUUID]?.let { bleCharacteristic ->
                bleCharacteristic.inData = data
                bleCharacteristic.activeData = bleCharacteristic.inData

                val characteristic = bleCharacteristic.copy()
                characteristic.activeData = characteristic.inData

                log.v { "Read from characteristic ${characteristic.uuid} | value: ${characteristic.data?.toHex()}" }

                runBlocking {
                    launch {
                        callback?.onCharacteristicChanged(characteristic)
                    }
                }
            } ?: run {
                log.e { "onCharacteristicReadComplete($address,$characteristicUUID): characteristic not found" }
            }
        } else {
            log.e { "onCharacteristicReadComplete($address,$characteristicUUID): incorrect address" }
        }
    }

    override fun onRSSIRead(address: String, rssi: Int) {
        if (this.address == address) {
            // Called directly, without the runBlocking wrapper that the other events use.
            callback?.onRSSIReceived(rssi)
        } else {
            log.e { "onRSSIRead($address): incorrect address" }
        }
    }

    override fun onCharacteristicWriteComplete(address: String, characteristicUUID: UUID) {
        if (this.address == address) {
            // Nothing new is stored here; the outData saved when the write started is what gets
            // reported, by pointing the copy's activeData at it.
            characteristics[characteristicUUID]?.let { bleCharacteristic ->
                val characteristic = bleCharacteristic.copy()
                characteristic.activeData = characteristic.outData

                log.v { "Wrote to characteristic ${characteristic.uuid} | value: ${characteristic.data?.toHex()}" }

                runBlocking {
                    launch {
                        callback?.onCharacteristicWrite(characteristic)
                    }
                }
            } ?: run {
                log.e { "onCharacteristicWriteComplete($address,$characteristicUUID): characteristic not found" }
            }
        } else {
            log.e { "onCharacteristicWriteComplete($address,$characteristicUUID): incorrect address" }
        }
    }

    override fun onCharacteristicChangeComplete(address: String, characteristicUUID: UUID, data: ByteArray) {
        if (this.address == address) {
            // Notifications and indications update the same inData as reads and go to the same
            // onCharacteristicChanged callback, so the call alone does not show which kind of
            // event it was.
            characteristics[characteristicUUID]?.let { bleCharacteristic ->
                bleCharacteristic.inData = data
                bleCharacteristic.activeData = bleCharacteristic.inData

                val characteristic = bleCharacteristic.copy()
                characteristic.activeData = characteristic.inData

                log.v { "Change for characteristic ${characteristic.uuid} | value: ${characteristic.data?.toHex()}" }

                runBlocking {
                    launch {
                        callback?.onCharacteristicChanged(characteristic)
                    }
                }
            } ?: run {
                log.e { "onCharacteristicChangeComplete($address,$characteristicUUID): characteristic not found" }
            }
        } else {
            log.e { "onCharacteristicChangeComplete($address,$characteristicUUID): incorrect address" }
        }
    }

    override fun onDescriptorReadComplete(address: String, characteristicUUID: UUID, descriptorUUID: UUID, data: ByteArray) {
        if (this.address == address) {
            // The descriptor is looked up under the given characteristic rather than by the global
            // search in readDescriptor, so a descriptor UUID shared by several characteristics
            // updates the right instance.
            characteristics[characteristicUUID]?.let { bleCharacteristic ->
                bleCharacteristic.descriptors.firstOrNull { bleDescriptor ->
                    descriptorUUID == bleDescriptor.uuid
                }?.let { bleDescriptor ->
                    bleDescriptor.inData = data
                    bleDescriptor.activeData = bleDescriptor.inData

                    val descriptor = bleDescriptor.copy()
                    descriptor.activeData = descriptor.inData

                    log.v { "Read from descriptor ${descriptor.uuid} | value: ${descriptor.data?.toHex()}" }

                    runBlocking {
                        launch {
                            // Both the copy and its data are passed to the callback.
                            callback?.onDescriptorChanged(descriptor, descriptor.data)
                        }
                    }
                }  ?: run {
                    log.e { "onDescriptorReadComplete($address,$characteristicUUID,$descriptorUUID): descriptor not found" }
                }
            } ?: run {
                log.e { "onDescriptorReadComplete($address,$characteristicUUID,$descriptorUUID): characteristic not found" }
            }
        } else {
            log.e { "onDescriptorReadComplete($address,$characteristicUUID,$descriptorUUID): incorrect address" }
        }
    }

    override fun onDescriptorWriteComplete(address: String, characteristicUUID: UUID, descriptorUUID: UUID) {
        if (this.address == address) {
            // Uses the same two-level lookup as onDescriptorReadComplete: the characteristic
            // first, then the descriptor by UUID within it.
            characteristics[characteristicUUID]?.let { bleCharacteristic ->
                bleCharacteristic.descriptors.firstOrNull { bleDescriptor ->
                    descriptorUUID == bleDescriptor.uuid
                }?.let { bleDescriptor ->
                    val descriptor = bleDescriptor.copy()
                    // Reports the outData recorded by setCharacteristicNotification when the
                    // descriptor write was started.
                    descriptor.activeData = descriptor.outData

                    log.v { "Wrote to descriptor ($address,$characteristicUUID,$descriptorUUID) | value: ${descriptor.data?.toHex()}" }

                    runBlocking {
                        launch {
                            callback?.onDescriptorWrite(descriptor, descriptor.data)
                        }
                    }
                }  ?: run {
                    log.e { "onDescriptorWriteComplete($address,$characteristicUUID,$descriptorUUID): descriptor not found" }
                }
            } ?: run {
                log.e { "onDescriptorWriteComplete($address,$characteristicUUID,$descriptorUUID): characteristic not found" }
            }
        } else {
            log.e { "onDescriptorWriteComplete($address,$characteristicUUID,$descriptorUUID): incorrect address" }
        }
    }

}
