/*
 * Connects the generic device communicator to a BLE peripheral. Outgoing writes, reads and
 * notification toggles are checked against the device's characteristic map before they are
 * forwarded. Platform events come back through an inner callback object that is installed at
 * construction. Service discovery fills that characteristic map, then either reads the fitness
 * machine feature characteristic or reports capabilities built from empty data, and starts a
 * periodic RSSI poll. Reads, writes and notification changes only go through for characteristics
 * that a discovery has put into the map.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.communication.Component
import com.evritix.fitnessmachinesdk.data.communication.DataDescriptor
import com.evritix.fitnessmachinesdk.data.communication.DeviceCommunicator
import com.evritix.fitnessmachinesdk.data.communication.TransportableData
import com.evritix.fitnessmachinesdk.data.communication.ble.uuid.BleServiceUUID
import com.evritix.fitnessmachinesdk.data.communication.ble.uuid.CharacteristicUUID
import com.evritix.fitnessmachinesdk.data.error.Error
import com.evritix.fitnessmachinesdk.data.error.ErrorSeverity
import com.evritix.fitnessmachinesdk.data.error.ErrorType
import com.evritix.fitnessmachinesdk.data.machine.DeviceCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.uuid.UUID
import org.lighthousegames.logging.logging

/**
 * The scope runs the coroutines launched by the write, change, descriptor-write and discovery
 * callbacks, and the RSSI polling loop.
 */
class BleDeviceCommunicator(
    remoteDevice: BleDevice,
    val scope: CoroutineScope = CoroutineScope(Dispatchers.Default)
) : DeviceCommunicator(remoteDevice) {

    /**
     * Pause between readRSSI calls in the polling loop, which is 10 seconds.
     */
    internal val SIGNAL_JOB_PERIOD_MS: Long = 10_000

    /**
     * Last RSSI passed to deviceCallback. Int.MAX_VALUE serves as a sentinel, so the first real
     * reading differs from it and gets reported.
     */
    internal var prevRSSI = Int.MAX_VALUE

    private val bleCallback: BleCommunicationCallback

    init {
        logger = logging()
        bleCallback = BleCallback(remoteDevice)
        // The callback is installed here so that events caused by discover and the other requests
        // reach this instance.
        remoteDevice.callback = bleCallback
    }

    override fun discover() {
        (device as BleDevice).discoverServices()
    }

    /**
     * Only characteristic writes are supported. A null uuid or any other component is reported as
     * a SEVERE error and nothing is written.
     */
    override fun write(data: TransportableData) {
        when (data.descriptor.component) {
            Component.CHARACTERISTIC -> {
                // also returns the non-null uuid, so the run branch executes only when the uuid is
                // null.
                data.descriptor.uuid?.also { uuid -> writeCharacteristic(uuid, data.payload) }
                    ?: run {
                        deviceCallback?.onError(Error(ErrorType.COMMUNICATION, ErrorSeverity.SEVERE, "UUID is null"))
                    }
            }

            else -> {
                deviceCallback?.onError(
                    Error(
                        ErrorType.COMMUNICATION,
                        ErrorSeverity.SEVERE,
                        "write for ${data.descriptor.component} not implemented"
                    )
                )
            }
        }
    }

    /**
     * A null uuid is dropped silently here, with no error and no log, unlike write and
     * enableNotifications.
     */
    override fun read(descriptor: DataDescriptor, ignoreNotFoundError: Boolean) {
        DEBUG_PRINT("read($descriptor)")
        descriptor.uuid?.also { uuid -> readCharacteristic(uuid, ignoreNotFoundError) }
    }

    override fun enableNotifications(descriptor: DataDescriptor, enable: Boolean) {
        DEBUG_PRINT("enableNotifications($descriptor, $enable)")
        descriptor.uuid?.also { uuid -> enableNotifications(uuid, enable) }
            ?: run {
                logger.warn { "failed to enable notification - uuid null" }
            }
    }

    /**
     * When the characteristic is missing and ignoreNotFoundError is false, the caller gets two
     * errors: the generic not-found error, then the read-specific one.
     */
    private fun readCharacteristic(uuid: UUID, ignoreNotFoundError: Boolean = false) =
        runIfCharacteristicExist(
            uuid,
            ignoreNotFoundError = ignoreNotFoundError,
            onError = {
                deviceCallback?.onError(
                    Error(
                        ErrorType.COMMUNICATION,
                        ErrorSeverity.SEVERE,
                        "Failed to read characteristic $uuid"
                    )
                )
            }
        ) {
            (device as BleDevice).readCharacteristic(uuid)
        }

    private fun writeCharacteristic(uuid: UUID, data: ByteArray) =
        runIfCharacteristicExist(
            uuid,
            onError = {
                deviceCallback?.onError(
                    Error(
                        ErrorType.COMMUNICATION,
                        ErrorSeverity.SEVERE,
                        "Failed to write characteristic $uuid"
                    )
                )
            }
        ) {
            (device as BleDevice).writeCharacteristic(uuid = uuid, data = data)
        }

    /**
     * Existence is known only from the map filled in onServicesDiscovered. Before any discovery,
     * every uuid counts as missing.
     */
    private fun characteristicExists(uuid: UUID): Boolean =
        (device as BleDevice).characteristics[uuid] != null

    /**
     * ignoreNotFoundError suppresses both the generic error and onError, but the warning is still
     * logged.
     */
    private inline fun runIfCharacteristicExist(
        uuid: UUID,
        ignoreNotFoundError: Boolean = false,
        onError: () -> Unit = {},
        block: () -> Unit
    ) {
        if (characteristicExists(uuid = uuid)) block()
        else {
            logger.warn { "Characteristic with UUID $uuid not found" }
            if (!ignoreNotFoundError) {
                deviceCallback?.onError(
                    Error(
                        ErrorType.COMMUNICATION,
                        ErrorSeverity.SEVERE,
                        "Characteristic with UUID $uuid not found"
                    )
                )
                onError()
            }
        }
    }

    private fun enableNotifications(characteristicUuid: UUID, enable: Boolean) =
        runIfCharacteristicExist(
            uuid = characteristicUuid,
            onError = {
                deviceCallback?.onError(
                    Error(
                        ErrorType.COMMUNICATION,
                        ErrorSeverity.SEVERE,
                        "Failed to enable notifications on characteristic $characteristicUuid"
                    )
                )
            }
        ) {
            (device as BleDevice).apply {
                // Notifications and indications are both switched with the same flag for the same
                // uuid.
                enableNotifications(uuid = characteristicUuid, enable = enable)
                enableIndications(uuid = characteristicUuid, enable = enable)
            }
        }


    companion object {
        private const val DEBUG = false
    }

    /**
     * DEBUG is a false constant, so these prints never run unless that constant is changed.
     */
    internal fun DEBUG_PRINT(s: String) {
        if (DEBUG) println(s)
    }

    /**
     * It is an inner class so that it can read deviceCallback, scope, prevRSSI and logger of the
     * enclosing communicator.
     */
    private inner class BleCallback constructor(private val remoteDevice: BleDevice) : BleCommunicationCallback {
        override fun onCharacteristicWrite(characteristic: BleCharacteristic) {
            // Each event gets its own coroutine on scope. With a multi-threaded dispatcher such as
            // Dispatchers.Default, events may reach deviceCallback in a different order than they
            // arrived. A missing payload becomes an empty array.
            scope.launch {
                DEBUG_PRINT("onCharacteristicWrite ${characteristic?.uuid}")
                deviceCallback?.onDataTransmitted(
                    TransportableData(
                        payload = characteristic?.data ?: byteArrayOf(),
                        descriptor = DataDescriptor(
                            component = Component.CHARACTERISTIC,
                            uuid = characteristic?.uuid
                        )
                    )
                )
            }
        }

        /**
         * Capabilities built from real feature data are reported only in this callback. The read
         * started in onServicesDiscovered therefore completes its capability report only if its
         * result arrives here.
         */
        override fun onCharacteristicChanged(characteristic: BleCharacteristic) {
            scope.launch {
                val data = TransportableData(
                    payload = characteristic.data ?: byteArrayOf(),
                    descriptor = DataDescriptor(
                        component = Component.CHARACTERISTIC,
                        uuid = characteristic.uuid
                    )
                )
                val uuid = characteristic.uuid

                DEBUG_PRINT("onCharacteristicChanged: ${uuid?.let { CharacteristicUUID.fromUUID(it) }}(${uuid}): $data")

                // Every change is forwarded as plain data first, the feature characteristic
                // included. The capability report follows.
                deviceCallback?.onDataReceived(data)

                if (CharacteristicUUID.FITNESS_MACHINE_FEATURE.uuid == characteristic.uuid) {
                    logger.debug { "FM Feature data received, modality = $modality" }
                    deviceCallback?.onCapabilitiesDiscovered(
                        DeviceCapabilities.fromData(
                            modality = modality,
                            data = data.payload
                        )
                    )
                }
            }
        }

        /**
         * Modality is recomputed on each access from the current map. Example: only TREADMILL_DATA
         * present gives TREADMILL. TREADMILL_DATA together with INDOOR_BIKE_DATA, or none of the
         * three, gives UNKNOWN.
         */
        val modality: Modality
            get() {
                val characteristics = remoteDevice.characteristics
                logger.debug { "getModality() -> characteristics = $characteristics" }
                val hasTreadmill = characteristics.containsKey(CharacteristicUUID.TREADMILL_DATA.uuid)
                val hasBike = characteristics.containsKey(CharacteristicUUID.INDOOR_BIKE_DATA.uuid)
                val hasCrossTrainer = characteristics.containsKey(CharacteristicUUID.CROSS_TRAINER_DATA.uuid)

                return when {
                    hasTreadmill && !hasBike && !hasCrossTrainer -> Modality.TREADMILL

                    !hasTreadmill && hasBike && !hasCrossTrainer -> Modality.INDOOR_BIKE

                    !hasTreadmill && !hasBike && hasCrossTrainer -> Modality.CROSS_TRAINER

                    else -> Modality.UNKNOWN
                }
            }

        override fun onDescriptorWrite(descriptor: BleDescriptor, data: ByteArray) {
            scope.launch {
                DEBUG_PRINT("onDescriptorWrite for ${descriptor?.uuid}: $data")
                deviceCallback?.onDescriptorWritten(
                    data = TransportableData(
                        payload = data,
                        descriptor = DataDescriptor(
                            component = Component.DESCRIPTOR,
                            uuid = descriptor?.uuid
                        )
                    )
                )
            }
        }

        /**
         * Descriptor changes are only debug-printed and never forwarded to deviceCallback.
         */
        override fun onDescriptorChanged(descriptor: BleDescriptor, data: ByteArray) {
            DEBUG_PRINT("onDescriptorChanged for ${descriptor.uuid}: $data")
        }

        override fun onServicesDiscovered(services: List<BleService>) {
            scope.launch {
                logger.debug { "onServicesDiscovered" }
                val remoteDevice = remoteDevice

                var fitnessMachineServiceAvailable = false

                // The map is cleared so that characteristics from an earlier discovery do not
                // linger. Characteristics with a null uuid are skipped.
                remoteDevice.characteristics.clear()
                for (service in services) {
                    logger.debug { " service uuid: ${service.uuid}" }

                    for (characteristic in service.characteristics) {
                        logger.debug { "  characteristic: ${characteristic.uuid}" }
                        // If the same uuid appears in two services, the characteristic from the
                        // later service overwrites the earlier one.
                        characteristic.uuid?.also { uuid ->
                            remoteDevice.characteristics[uuid] = characteristic
                        }
                    }

                    if (BleServiceUUID.FITNESS_MACHINE.uuid == service.uuid) {
                        fitnessMachineServiceAvailable = true
                    }
                }

                // Both the fitness machine service and the feature characteristic must be present.
                // The feature characteristic may come from any discovered service, because the map
                // is shared across services.
                if (fitnessMachineServiceAvailable && remoteDevice.characteristics.containsKey(
                        CharacteristicUUID.FITNESS_MACHINE_FEATURE.uuid
                    )
                ) {
                    // The read only requests data. Capabilities are reported later, when the value
                    // arrives through onCharacteristicChanged.
                    readCharacteristic(
                        uuid = CharacteristicUUID.FITNESS_MACHINE_FEATURE.uuid,
                        ignoreNotFoundError = false
                    )
                } else {
                    // Without feature data, capabilities rest on the modality inferred from the
                    // data characteristics, with an empty payload.
                    deviceCallback?.onCapabilitiesDiscovered(
                        DeviceCapabilities.fromData(
                            modality = modality,
                            data = byteArrayOf()
                        )
                    )
                }

                // Poll the signal strength while the device stays connected
                scope.launch {
                    // The reset makes the first reading after each discovery get reported, even if
                    // it equals the last reading.
                    prevRSSI = Int.MAX_VALUE
                    // connected is checked only before each read, so the loop may sleep up to one
                    // period after a disconnect before it ends.
                    while (remoteDevice.connected) {
                        remoteDevice.readRSSI()
                        delay(SIGNAL_JOB_PERIOD_MS)
                    }
                }
            }
        }

        /**
         * This runs on the caller's thread, not on scope. Only changes are reported; for example,
         * readings of -60, -60 and -58 produce two reports.
         */
        override fun onRSSIReceived(rssi: Int) {
            if (rssi == prevRSSI) return
            prevRSSI = rssi

            deviceCallback?.onConnectionQualityChanged(signalStrength = rssi)
        }

        /**
         * Errors are forwarded directly on the calling thread rather than launched on scope.
         */
        override fun onCommunicationError(code: Int, message: String) {
            logger.warn { "onCommunicationError: ($code) $message" }
            deviceCallback?.onError(
                Error(
                    ErrorType.COMMUNICATION,
                    ErrorSeverity.SEVERE,
                    "($code) $message"
                )
            )
        }
    }


}
