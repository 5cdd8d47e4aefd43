/*
 * Drives a Bluetooth LE fitness machine. Control calls become Fitness Machine Control Point
 * writes, and incoming characteristic data is sorted into system info, control responses, realtime
 * metrics, machine status or framed streaming messages, with each outcome reported to every
 * registered callback. Control writes, stream enables, Layer2 messages and acks are all pushed
 * onto one BleTransactionManager queue, and every write or descriptor confirmation marks a
 * transaction finished. System info is read as a chain driven by responses: while readState is
 * SYSTEM_INFO, each stored answer triggers the next read. Streaming messages are reassembled by
 * LayerManager, then MessageProcessor acks, de-duplicates and dispatches them.
 */
package com.evritix.fitnessmachinesdk.domain.communication.ble

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.communication.Component
import com.evritix.fitnessmachinesdk.data.communication.DataDescriptor
import com.evritix.fitnessmachinesdk.data.communication.DeviceCommunicator
import com.evritix.fitnessmachinesdk.data.communication.TransportableData
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.ControlPointDto
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.ControlPointSerializer
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.CrossTrainerDataSerializer
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.FitnessMachineStatusSerializer
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.IndoorBikeDataSerializer
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.TreadmillDataSerializer
import com.evritix.fitnessmachinesdk.data.communication.ble.uuid.CharacteristicUUID
import com.evritix.fitnessmachinesdk.data.communication.protocol.DebugLayersError
import com.evritix.fitnessmachinesdk.data.communication.protocol.Layer2
import com.evritix.fitnessmachinesdk.data.communication.protocol.LayerManager
import com.evritix.fitnessmachinesdk.data.communication.protocol.MessageId
import com.evritix.fitnessmachinesdk.data.communication.protocol.OtaSessionControl
import com.evritix.fitnessmachinesdk.data.communication.protocol.Priority
import com.evritix.fitnessmachinesdk.data.communication.protocol.Purpose
import com.evritix.fitnessmachinesdk.data.communication.protocol.Transaction
import com.evritix.fitnessmachinesdk.data.communication.protocol.TransportableMessage
import com.evritix.fitnessmachinesdk.data.communication.protocol.messages.MsgAck
import com.evritix.fitnessmachinesdk.data.communication.protocol.messages.MsgOtaSessionControl
import com.evritix.fitnessmachinesdk.data.error.Error
import com.evritix.fitnessmachinesdk.data.error.ErrorSeverity
import com.evritix.fitnessmachinesdk.data.error.ErrorType
import com.evritix.fitnessmachinesdk.domain.communication.CommunicationCallback
import com.evritix.fitnessmachinesdk.domain.communication.Communicator
import com.evritix.fitnessmachinesdk.domain.communication.SystemInfo
import com.evritix.fitnessmachinesdk.domain.communication.protocol.BleRequestController
import com.evritix.fitnessmachinesdk.domain.communication.protocol.BleTransactionManager
import com.evritix.fitnessmachinesdk.domain.communication.protocol.RequestController
import com.evritix.fitnessmachinesdk.domain.connection.Connection
import com.evritix.fitnessmachinesdk.domain.connection.SignalQuality
import com.evritix.fitnessmachinesdk.domain.connection.ble.BleSignalQuality
import com.evritix.fitnessmachinesdk.domain.workout.MachineStatus
import com.evritix.fitnessmachinesdk.domain.workout.RealtimeMetricsData
import com.evritix.fitnessmachinesdk.domain.workout.RealtimeMetricsMapper.toMetricsData

import kotlinx.coroutines.runBlocking
import kotlinx.uuid.UUID

import org.lighthousegames.logging.logging

/**
 * The constructor arguments go straight to Communicator. The state added here is the system info
 * being assembled, the read phase, the message processor and the transaction queue.
 */
class BleCommunicator(
    deviceCommunicator: DeviceCommunicator,
    connection: Connection,
    modality: Modality
) : Communicator(deviceCommunicator, connection, modality) {

    /**
     * Filled one field at a time as system info responses arrive, and handed to callbacks by
     * finishReadingSystemInfo. The same instance is reused by later getSystemInfo calls, so a
     * field whose read fails keeps its earlier value.
     */
    private val systemInfo = SystemInfo()
    /**
     * Becomes SYSTEM_INFO in getSystemInfo and returns to NONE in finishReadingSystemInfo. While
     * it is SYSTEM_INFO, processSystemInfoReceived claims every characteristic packet.
     */
    private var readState = ReadState.NONE

    /**
     * Delegates to the BLE-specific buckets in BleSignalQuality.
     */
    override fun getSignalQuality(signalStrength: Int): SignalQuality =
        BleSignalQuality.getSignalQuality(signalStrength)

    /**
     * The result is not returned. It arrives later through onSystemInfoReceived once the read
     * chain ends.
     */
    override fun getSystemInfo() {
        // Set before the first read is issued, so that the model number response is routed to
        // processSystemInfoReceived.
        readState = ReadState.SYSTEM_INFO

        // read from machine
        readModelNumber()
    }

    /**
     * Asks the machine for control. If control is already held, nothing is sent and no callback
     * fires. The grant or refusal arrives later in processControlResponseReceived, which sets
     * controlGranted.
     */
    override fun requestControl() {
        if (isConnected()) {
            if (!hasControl()) {
                val descriptor = DataDescriptor(
                    Component.CHARACTERISTIC,
                    CharacteristicUUID.FITNESS_MACHINE_CONTROL_POINT.uuid
                )
                val serializer = ControlPointSerializer
                // The control point stream enable is pushed onto the queue before the write. The
                // enable therefore runs first, so the machine's response to the request can come
                // back on that characteristic.
                enableStream(descriptor, enable = true)
                // The RequestControl op code takes no parameter here, so 0 is passed.
                writeQueued(
                    TransportableData(
                        serializer.serialize(
                            ControlPointDto(
                                ControlPointSerializer.OpCode.RequestControl, 0
                            )
                        ), descriptor
                    )
                )
            }
        } else {
            // With no connection, the request is dropped, logged and reported to every callback as
            // a severe communication error.
            log.e { "Attempted to run communication function while not connected!" }
            communicationCallbacks.forEach {
                it.onError(
                    Error(
                        ErrorType.COMMUNICATION,
                        ErrorSeverity.SEVERE,
                        "operation failed - communicator not connected"
                    )
                )
            }
        }
    }

    /**
     * Start and resume share one op code, so both methods produce the same write.
     */
    override fun controlWorkoutStart() {
        controlWorkoutStartResume()
    }

    /**
     * Stop and pause share the StopPauseWorkout op code and differ only in its parameter: 1 for
     * stop and 2 for pause.
     */
    override fun controlWorkoutStop() {
        controlWorkoutStopPause(WorkoutControlParamCodes.Stop.codeVal)
    }

    override fun controlWorkoutPause() {
        controlWorkoutStopPause(WorkoutControlParamCodes.Pause.codeVal)
    }

    override fun controlWorkoutResume() {
        controlWorkoutStartResume()
    }

    /**
     * Shared path for start and resume. It needs both a connection and control. Otherwise it
     * reports a CONTROL or a COMMUNICATION error and sends nothing.
     */
    private fun controlWorkoutStartResume() {
        if (isConnected()) {
            if (!hasControl()) {
                communicationCallbacks.forEach {
                    it.onError(
                        Error(
                            ErrorType.CONTROL,
                            ErrorSeverity.SEVERE,
                            "Control required to start/resume workout"
                        )
                    )
                }
                // Returns after reporting, so nothing is queued while control is not held.
                return
            }
            val descriptor = DataDescriptor(
                Component.CHARACTERISTIC,
                CharacteristicUUID.FITNESS_MACHINE_CONTROL_POINT.uuid
            )
            // The write is queued rather than written directly, so it stays ordered behind any
            // pending stream enable or earlier command.
            writeQueued(
                TransportableData(
                    ControlPointSerializer.serialize(
                        ControlPointDto(
                            ControlPointSerializer.OpCode.StartResumeWorkout, 0
                        )
                    ),
                    descriptor
                )
            )
        } else {
            log.e { "Attempted to run communication function while not connected!" }
            communicationCallbacks.forEach {
                it.onError(
                    Error(
                        ErrorType.COMMUNICATION,
                        ErrorSeverity.SEVERE,
                        "operation failed - communicator not connected"
                    )
                )
            }
        }
    }

    /**
     * commandId is a WorkoutControlParamCodes value and is sent unchanged as the op code
     * parameter.
     */
    private fun controlWorkoutStopPause(commandId: Int) {
        if (isConnected()) {
            if (!hasControl()) {
                communicationCallbacks.forEach {
                    it.onError(
                        Error(
                            ErrorType.CONTROL,
                            ErrorSeverity.SEVERE,
                            "Control required to stop/pause workout"
                        )
                    )
                }
                return
            }
            val descriptor = DataDescriptor(
                Component.CHARACTERISTIC,
                CharacteristicUUID.FITNESS_MACHINE_CONTROL_POINT.uuid
            )
            writeQueued(
                TransportableData(
                    ControlPointSerializer.serialize(
                        ControlPointDto(
                            ControlPointSerializer.OpCode.StopPauseWorkout, commandId
                        )
                    ),
                    descriptor

                )
            )
        } else {
            log.e { "Attempted to run communication function while not connected!" }
            communicationCallbacks.forEach {
                it.onError(
                    Error(
                        ErrorType.COMMUNICATION,
                        ErrorSeverity.SEVERE,
                        "operation failed - communicator not connected"
                    )
                )
            }
        }
    }


    /**
     * Sends the Reset op code under the same connection and control checks. Success is reported
     * later through onResetCompleted.
     */
    override fun controlReset() {
        if (isConnected()) {
            if (!hasControl()) {
                communicationCallbacks.forEach {
                    it.onError(
                        Error(
                            ErrorType.CONTROL,
                            ErrorSeverity.SEVERE,
                            "Control required to reset"
                        )
                    )
                }
                return
            }
            val descriptor = DataDescriptor(
                Component.CHARACTERISTIC,
                CharacteristicUUID.FITNESS_MACHINE_CONTROL_POINT.uuid
            )
            writeQueued(
                TransportableData(
                    ControlPointSerializer.serialize(
                        ControlPointDto(
                            ControlPointSerializer.OpCode.Reset, 0
                        )
                    ), descriptor
                )
            )
        } else {
            log.e { "Attempted to run communication function while not connected!" }
            communicationCallbacks.forEach {
                it.onError(
                    Error(
                        ErrorType.COMMUNICATION,
                        ErrorSeverity.SEVERE,
                        "operation failed - communicator not connected"
                    )
                )
            }
        }
    }

    /**
     * Resistance is sent in tenths and truncated toward zero by toInt. For example, 2.5 becomes
     * 25, and 2.56 (25.6) also becomes 25.
     */
    override fun controlTargetResistance(resistance: Float) {
        if (isConnected()) {
            if (!hasControl()) {
                communicationCallbacks.forEach {
                    it.onError(
                        Error(
                            ErrorType.CONTROL,
                            ErrorSeverity.SEVERE,
                            "Control required to set resistance"
                        )
                    )
                }
                return
            }
            val descriptor = DataDescriptor(
                Component.CHARACTERISTIC,
                CharacteristicUUID.FITNESS_MACHINE_CONTROL_POINT.uuid
            )
            // value is multiplied by 10 to get it in the right units: 1 = 0.1
            val resistanceConverted = (resistance * 10).toInt()
            writeQueued(
                TransportableData(
                    ControlPointSerializer.serialize(
                        ControlPointDto(
                            ControlPointSerializer.OpCode.SetTargetResistance,
                            resistanceConverted
                        )
                    ), descriptor
                )
            )
        } else {
            log.e { "Attempted to run communication function while not connected!" }
            communicationCallbacks.forEach {
                it.onError(
                    Error(
                        ErrorType.COMMUNICATION,
                        ErrorSeverity.SEVERE,
                        "operation failed - communicator not connected"
                    )
                )
            }
        }
    }

    /**
     * Speed is sent in hundredths of a kph after truncation. For example, 5.5 kph becomes 550.
     */
    override fun controlTargetSpeed(speedKph: Float) {
        if (isConnected()) {
            if (!hasControl()) {
                communicationCallbacks.forEach {
                    it.onError(
                        Error(
                            ErrorType.CONTROL,
                            ErrorSeverity.SEVERE,
                            "Control required to set speed"
                        )
                    )
                }
                return
            }
            val descriptor = DataDescriptor(
                Component.CHARACTERISTIC,
                CharacteristicUUID.FITNESS_MACHINE_CONTROL_POINT.uuid
            )
            // value is multiplied by 100 to get it in the right units: 1 = 0.01kph
            val speedConverted = (speedKph * 100).toInt()
            writeQueued(
                TransportableData(
                    ControlPointSerializer.serialize(
                        ControlPointDto(
                            ControlPointSerializer.OpCode.SetTargetSpeed,
                            speedConverted
                        )
                    ), descriptor
                )
            )
        } else {
            log.e { "Attempted to run communication function while not connected!" }
            communicationCallbacks.forEach {
                it.onError(
                    Error(
                        ErrorType.COMMUNICATION,
                        ErrorSeverity.SEVERE,
                        "operation failed - communicator not connected"
                    )
                )
            }
        }
    }

    /**
     * Incline is sent in tenths of a percent after truncation toward zero. For example, 1.25 times
     * 10 is 12.5, which toInt turns into 12, so the machine receives 1.2%.
     */
    override fun controlTargetIncline(inclinePercent: Float) {
        if (isConnected()) {
            if (!hasControl()) {
                communicationCallbacks.forEach {
                    it.onError(
                        Error(
                            ErrorType.CONTROL,
                            ErrorSeverity.SEVERE,
                            "Control required to set incline"
                        )
                    )
                }
                return
            }
            val descriptor = DataDescriptor(
                Component.CHARACTERISTIC,
                CharacteristicUUID.FITNESS_MACHINE_CONTROL_POINT.uuid
            )
            // value is multiplied by 10 to get it in the right units: 1 = 0.1%
            val inclineConverted = (inclinePercent * 10).toInt()
            writeQueued(
                TransportableData(
                    ControlPointSerializer.serialize(
                        ControlPointDto(
                            ControlPointSerializer.OpCode.SetTargetIncline,
                            inclineConverted
                        )
                    ), descriptor
                )
            )
        } else {
            log.e { "Attempted to run communication function while not connected!" }
            communicationCallbacks.forEach {
                it.onError(
                    Error(
                        ErrorType.COMMUNICATION,
                        ErrorSeverity.SEVERE,
                        "operation failed - communicator not connected"
                    )
                )
            }
        }
    }

    /**
     * Called for every confirmed characteristic write, whichever characteristic it targeted. The
     * data itself is never inspected.
     */
    override fun handleDataTransmitted(data: TransportableData) {
        transactionManager.transactionFinished()
    }

    /**
     * Descriptor writes end a queued transaction the same way as data writes do.
     */
    override fun handleDescriptorWritten(data: TransportableData) {
        transactionManager.transactionFinished()
    }

    /**
     * Gives one incoming packet to the first handler that claims it and returns whether any did.
     * Order matters: system info goes first because it claims every characteristic while reading.
     * Control point responses, realtime metrics and machine status follow, and streaming messages
     * come last.
     */
    override fun processReceivedData(data: TransportableData): Boolean {
        DEBUG_PRINT("processReceivedData($data)")

        // Non-characteristic data is never processed here and returns false at once.
        if (!data.isCharacteristic())
            return false

        if (processSystemInfoReceived(data))
            return true

        if (processControlResponseReceived(data))
            return true

        if (processRealtimeData(data))
            return true

        if (processMachineStatusData(data))
            return true

        if (processMessage(data)) return true

        return false
    }

    private fun TransportableData.isCharacteristic(): Boolean =
        descriptor.component == Component.CHARACTERISTIC

    /**
     * Stores one system info string and triggers the next read in the chain: model, firmware,
     * serial, hardware id, manufacturer, then finish. While reading, it returns true for any
     * characteristic, even one whose UUID matches no branch. Control, metric and status data
     * arriving during the read are therefore consumed here and reach no other handler.
     */
    private fun processSystemInfoReceived(data: TransportableData): Boolean {
        if (readState != ReadState.SYSTEM_INFO)
            return false

        when (data.descriptor.uuid) {
            CharacteristicUUID.MODEL_NUMBER_STRING.uuid -> {
                // NUL characters at either end are removed. Other whitespace is kept.
                systemInfo.modelName = data.payload.decodeToString().trim('\u0000')
                readFirmwareVersion()
            }

            CharacteristicUUID.SOFTWARE_REVISION_STRING.uuid -> {
                systemInfo.firmwareVersion = data.payload.decodeToString().trim('\u0000')
                readSerialNumber()
            }

            CharacteristicUUID.SERIAL_NUMBER_STRING.uuid -> {
                systemInfo.serialNumber = data.payload.decodeToString().trim('\u0000')
                readHardwareId()
            }

            CharacteristicUUID.HARDWARE_REVISION_STRING.uuid -> {
                // Unlike the other fields, whitespace is trimmed first and NULs second. For
                // example, a payload of two spaces, 42 and a NUL ends up as 42 and parses to 42.
                val stringVal = data.payload.decodeToString().trim().trim('\u0000')
                try {
                    systemInfo.hardwareID = Integer.parseInt(stringVal)
                } catch (e: NumberFormatException) {
                    // A non-numeric value leaves hardwareID unchanged, and the chain still moves
                    // on to the manufacturer read.
                    logger.w { "failed to read hardware id, it's possible this device doesn't support a hardware id" }
                }
                readManufacturerName()
            }

            CharacteristicUUID.MANUFACTURER_NAME_STRING.uuid -> {
                systemInfo.manufacturer = data.payload.decodeToString().trim('\u0000')
                // Manufacturer is the last field, so this response ends the chain and publishes
                // systemInfo.
                finishReadingSystemInfo()
            }
        }

        return true
    }

    /**
     * Handles data on the control point characteristic. Any control point data returns true, even
     * when it is not a response packet or its request code is unhandled, so it never reaches the
     * later handlers.
     */
    private fun processControlResponseReceived(data: TransportableData): Boolean {
        if (data.isControlPoint()) {
            val serializer = ControlPointSerializer
            if (serializer.isResponsePacket(data.payload)) {
                DEBUG_PRINT("processControlResponseReceived - isResponsePacket")
                // The request code tells which command a response answers, so outcomes are matched
                // by op code and not by the order of sending.
                val requestCode = serializer.getRequestCode(data.payload)
                when (requestCode) {
                    ControlPointSerializer.OpCode.RequestControl -> {
                        DEBUG_PRINT("processControlResponseReceived - RequestControl")
                        DEBUG_PRINT("processControlResponseReceived - resultCode = ${serializer.getResultCode(data.payload)}")
                        // Every RequestControl response overwrites controlGranted, so a refusal
                        // clears a grant held before it.
                        controlGranted =
                            (ControlPointSerializer.ResultCode.Success == serializer.getResultCode(
                                data.payload
                            ))
                        if (controlGranted) {
                            communicationCallbacks.forEach {
                                it.onControlGranted()
                            }
                        } else {
                            communicationCallbacks.forEach {
                                it.onError(
                                    Error(
                                        ErrorType.CONTROL,
                                        ErrorSeverity.SEVERE,
                                        "control not granted by machine"
                                    )
                                )
                            }
                        }
                    }
                    ControlPointSerializer.OpCode.Reset -> {
                        DEBUG_PRINT("processControlResponseReceived - Reset")
                        DEBUG_PRINT("processControlResponseReceived - resultCode = ${serializer.getResultCode(data.payload)}")
                        if (ControlPointSerializer.ResultCode.Success == serializer.getResultCode(
                                data.payload
                            )
                        ) {
                            communicationCallbacks.forEach {
                                it.onResetCompleted()
                            }
                        } else {
                            communicationCallbacks.forEach {
                                it.onError(
                                    Error(
                                        ErrorType.CONTROL,
                                        ErrorSeverity.SEVERE,
                                        "machine reset failed"
                                    )
                                )
                            }
                        }
                    }
                    ControlPointSerializer.OpCode.StartResumeWorkout -> {
                        DEBUG_PRINT("processControlResponseReceived - StartResumeWorkout")
                        DEBUG_PRINT("processControlResponseReceived - resultCode = ${serializer.getResultCode(data.payload)}")
                        val resultCode = serializer.getResultCode(data.payload)
                        if (ControlPointSerializer.ResultCode.Success == resultCode) {
                            // On success, both onWorkoutStarted and onWorkoutResumed fire, because
                            // the response is handled the same way whichever of the two commands
                            // was sent.
                            communicationCallbacks.forEach {
                                it.onWorkoutStarted()
                            }
                            communicationCallbacks.forEach {
                                it.onWorkoutResumed()
                            }
                        } else {
                            communicationCallbacks.forEach {
                                it.onError(
                                    Error(
                                        ErrorType.CONTROL,
                                        ErrorSeverity.SEVERE,
                                        "start/resume workout control failed ($resultCode)"
                                    )
                                )
                            }
                        }
                    }
                    ControlPointSerializer.OpCode.StopPauseWorkout -> {
                        DEBUG_PRINT("processControlResponseReceived - StopPauseWorkout")
                        DEBUG_PRINT("processControlResponseReceived - resultCode = ${serializer.getResultCode(data.payload)}")
                        val resultCode = serializer.getResultCode(data.payload)
                        if (ControlPointSerializer.ResultCode.Success == resultCode) {
                            // Likewise, a successful StopPauseWorkout fires both onWorkoutStopped
                            // and onWorkoutPaused, whether a stop or a pause was sent.
                            communicationCallbacks.forEach {
                                it.onWorkoutStopped()
                            }
                            communicationCallbacks.forEach {
                                it.onWorkoutPaused()
                            }
                        } else {
                            communicationCallbacks.forEach {
                                it.onError(
                                    Error(
                                        ErrorType.CONTROL,
                                        ErrorSeverity.SEVERE,
                                        "stop/pause workout control failed ($resultCode)"
                                    )
                                )
                            }
                        }
                    }
                    // For the three target updates, only success is reported. A failed result
                    // fires no callback and no error.
                    ControlPointSerializer.OpCode.SetTargetResistance -> {
                        DEBUG_PRINT("processControlResponseReceived - SetTargetResistance")
                        DEBUG_PRINT("processControlResponseReceived - resultCode = ${serializer.getResultCode(data.payload)}")
                        if (ControlPointSerializer.ResultCode.Success == serializer.getResultCode(
                                data.payload
                            )
                        ) {
                            communicationCallbacks.forEach {
                                it.onTargetResistanceUpdated()
                            }
                        }
                    }
                    ControlPointSerializer.OpCode.SetTargetSpeed -> {
                        DEBUG_PRINT("processControlResponseReceived - SetTargetSpeed")
                        DEBUG_PRINT("processControlResponseReceived - resultCode = ${serializer.getResultCode(data.payload)}")
                        if (ControlPointSerializer.ResultCode.Success == serializer.getResultCode(
                                data.payload
                            )
                        ) {
                            communicationCallbacks.forEach {
                                it.onTargetSpeedUpdated()
                            }
                        }
                    }
                    ControlPointSerializer.OpCode.SetTargetIncline -> {
                        DEBUG_PRINT("processControlResponseReceived - SetTargetIncline")
                        DEBUG_PRINT("processControlResponseReceived - resultCode = ${serializer.getResultCode(data.payload)}")
                        if (ControlPointSerializer.ResultCode.Success == serializer.getResultCode(
                                data.payload
                            )
                        ) {
                            communicationCallbacks.forEach {
                                it.onTargetInclineUpdated()
                            }
                        }
                    }
                    else -> {}
                }
            }
            return true
        }
        return false
    }

    /**
     * Converts cross trainer, indoor bike or treadmill data into the common RealtimeMetricsData
     * and passes it to every callback.
     */
    private fun processRealtimeData(data: TransportableData): Boolean {
        if (data.isRealtimeMetrics()) {
            deserializeRealtimeMetrics(data)?.let { metrics ->
                communicationCallbacks.forEach { it.onRealtimeDataReceived(metrics) }
            }
            return true
        }
        return false
    }

    /**
     * Forwards each machine status to every callback. For StoppedBySafetyKey it also fires
     * onSafetyStop, after onMachineStatusReceived.
     */
    private fun processMachineStatusData(data: TransportableData): Boolean {
        if (data.isMachineStatus()) {
            deserializeMachineStatus(data)?.let { status ->
                communicationCallbacks.forEach { it.onMachineStatusReceived(status) }
                when (status.id) {
                    MachineStatus.MachineStatusOpCode.StoppedBySafetyKey -> {
                        communicationCallbacks.forEach {
                            it.onSafetyStop("Fitness Machine Stopped by Safety Key")
                        }
                    }
                    else -> {
                        // nothing
                    }
                }
            }
            return true
        }
        return false
    }

    /**
     * Wraps the base stream enable in a Transaction, so it runs through the same queue as writes
     * and stays ordered with them.
     */
    override fun enableStream(descriptor: DataDescriptor, enable: Boolean) {
        DEBUG_PRINT("enableStream(${descriptor.uuid},$enable)")
        // super is used inside the lambda so the queued transaction calls the base implementation.
        // Calling this override would only push another transaction.
        val transaction = Transaction { super.enableStream(descriptor, enable) }
        transactionManager.pushTransaction(transaction)
    }

    /**
     * Turns Fitness Machine Status updates on or off through the same queued path.
     */
    override fun enableMachineStatusStream(enable: Boolean) {
        val descriptor =
            DataDescriptor(Component.CHARACTERISTIC, CharacteristicUUID.FITNESS_MACHINE_STATUS.uuid)
        enableStream(descriptor, enable = enable)
    }

    /**
     * There are only two phases: idle, or assembling system info.
     */
    enum class ReadState {
        NONE,
        SYSTEM_INFO
    }

    /**
     * First link of the read chain. On success the next read is triggered by
     * processSystemInfoReceived when the model number arrives. The trailing lambda is
     * readFromDevice's onError, which runs only if read throws. It continues the chain from the
     * firmware read, so one failing characteristic does not stop the rest.
     */
    private fun readModelNumber() {
        readFromDevice(
            uuid = CharacteristicUUID.MODEL_NUMBER_STRING.uuid,
            errorMessage = "Error reading device model",
            ignoreNotFoundError = true
        ) {
            readFirmwareVersion {
                readSerialNumber {
                    readHardwareId {
                        readManufacturerName {
                            finishReadingSystemInfo()
                        }
                    }
                }
            }
        }
    }

    /**
     * Same pattern as the model read. A response continues the chain in processSystemInfoReceived,
     * and a read that throws falls through to the serial number read.
     */
    private fun readFirmwareVersion(onError: (() -> Unit)? = null) {
        readFromDevice(
            uuid = CharacteristicUUID.SOFTWARE_REVISION_STRING.uuid,
            errorMessage = "Error reading firmware version",
            ignoreNotFoundError = true
        ) {
            readSerialNumber {
                readHardwareId {
                    readManufacturerName {
                        finishReadingSystemInfo()
                    }
                }
            }
        }
    }

    /**
     * A read that throws falls through to the hardware id read.
     */
    internal fun readSerialNumber(onError: (() -> Unit)? = null) {
        readFromDevice(
            uuid = CharacteristicUUID.SERIAL_NUMBER_STRING.uuid,
            errorMessage = "Error reading serial number",
            ignoreNotFoundError = true
        ) {
            readHardwareId {
                readManufacturerName {
                    finishReadingSystemInfo()
                }
            }
        }
    }

    /**
     * A read that throws falls through to the manufacturer read.
     */
    internal fun readHardwareId(onError: (() -> Unit)? = null) {
        readFromDevice(
            uuid = CharacteristicUUID.HARDWARE_REVISION_STRING.uuid,
            errorMessage = "Error reading hardware ID",
            ignoreNotFoundError = true
        ) {
            readManufacturerName {
                finishReadingSystemInfo()
            }
        }
    }

    /**
     * Last read. If it throws, the info gathered so far is still published.
     */
    internal fun readManufacturerName(onError: (() -> Unit)? = null) {
        readFromDevice(
            uuid = CharacteristicUUID.MANUFACTURER_NAME_STRING.uuid,
            errorMessage = "Error reading manufacturer name",
            ignoreNotFoundError = true
        ) {
            finishReadingSystemInfo()
        }
    }

    /**
     * Publishes the shared systemInfo instance to every callback. It then returns readState to
     * NONE, so later characteristic data reaches the normal handlers again.
     */
    internal fun finishReadingSystemInfo() {
        communicationCallbacks.forEach {
            it.onSystemInfoReceived(systemInfo)
        }
        readState = ReadState.NONE
    }

    private fun TransportableData.isMachineStatus() =
        descriptor.uuid == CharacteristicUUID.FITNESS_MACHINE_STATUS.uuid

    private fun TransportableData.isControlPoint() =
        descriptor.uuid == CharacteristicUUID.FITNESS_MACHINE_CONTROL_POINT.uuid

    /**
     * Lists the three machine data characteristics accepted as realtime metrics. Each one has its
     * own serializer in deserializeRealtimeMetrics.
     */
    private fun TransportableData.isRealtimeMetrics(): Boolean {
        return when (descriptor.uuid) {
            CharacteristicUUID.CROSS_TRAINER_DATA.uuid -> true
            CharacteristicUUID.INDOOR_BIKE_DATA.uuid -> true
            CharacteristicUUID.TREADMILL_DATA.uuid -> true
            else -> false
        }
    }

    /**
     * Returns null only for a UUID outside the three checked by isRealtimeMetrics, which
     * processRealtimeData has already ruled out. A new serializer is created for every packet.
     */
    private fun deserializeRealtimeMetrics(data: TransportableData): RealtimeMetricsData? {
        return when (data.descriptor.uuid) {
            CharacteristicUUID.CROSS_TRAINER_DATA.uuid ->
                CrossTrainerDataSerializer()
                    .deserialize(data.payload).toMetricsData()
            CharacteristicUUID.INDOOR_BIKE_DATA.uuid ->
                IndoorBikeDataSerializer()
                    .deserialize(data.payload).toMetricsData()
            CharacteristicUUID.TREADMILL_DATA.uuid ->
                TreadmillDataSerializer()
                    .deserialize(data.payload).toMetricsData()
            else -> null
        }
    }

    /**
     * Builds a MachineStatus from a FitnessMachineStatusSerializer over the raw payload. It
     * returns null for any other characteristic.
     */
    private fun deserializeMachineStatus(data: TransportableData): MachineStatus? {
        return if (data.descriptor.uuid == CharacteristicUUID.FITNESS_MACHINE_STATUS.uuid) {
            MachineStatus.getMachineStatus(FitnessMachineStatusSerializer(data.payload))
        } else
            null
    }

    /**
     * Handles the four streaming data characteristics that carry framed protocol messages.
     * runBlocking blocks the calling thread until the packet is handled. Any streaming packet
     * returns true, even one that fails to parse, so it is never passed on as unprocessed.
     */
    private fun processMessage(data: TransportableData): Boolean {
        return runBlocking {
            if (data.descriptor.uuid == CharacteristicUUID.STREAMING_DATA_0.uuid ||
                data.descriptor.uuid == CharacteristicUUID.STREAMING_DATA_1.uuid ||
                data.descriptor.uuid == CharacteristicUUID.STREAMING_DATA_2.uuid ||
                data.descriptor.uuid == CharacteristicUUID.STREAMING_DATA_3.uuid
            ) {

                // process updated fmt-streaming data
                val errorObj = LayerManager.processPackets(data.payload)

                // A completed Layer2 message is fetched only when packet processing reports
                // NO_ERROR. It is dispatched only if one is available.
                if (errorObj.error == DebugLayersError.Error.NO_ERROR) {
                    LayerManager.getCompletedPacket()?.let { layer2Message ->
                        messageProcessor.processMessage(layer2Message)
                    } ?: {
                        logging(TAG).e { "error processing received message layer 2" }
                    }
                } else {
                    logging(TAG).e { "error processing received message - error: $errorObj" }
                }
                true
            } else {
                false
            }
        }
    }

    /**
     * With acked true, the message is handed to the request controller, and processAck later feeds
     * incoming acks back to it. With acked false, it is pushed straight onto the transaction queue
     * with no tracking.
     */
    fun sendMessage(purpose: Purpose, message: TransportableMessage, acked: Boolean = true) {
        if (acked)
            messageProcessor.sendAckedMessage(purpose, message)
        else
            transactionManager.pushTransaction(Layer2(purpose, message))
    }

    /**
     * Used for acks, so the outgoing message carries a given sequence id. toByte keeps only the
     * low 8 bits: 300 becomes 44, and 200 becomes -56.
     */
    private fun sendMessage(purpose: Purpose, message: TransportableMessage, seqId: Int) {
        val layer2Message = Layer2(purpose, message, seqId.toByte())
        DEBUG_PRINT("sending message: ${layer2Message.messageId.name} ${layer2Message.purpose.name} ${layer2Message.sequenceId} ${layer2Message.priority.name}")
        transactionManager.pushTransaction(layer2Message)
    }

    /**
     * Acts on the one queue that is shared by control writes, stream enables, messages and acks
     * alike.
     */
    fun clearTransactions() {
        transactionManager.clearQueue()
    }

    /**
     * Clears only the request controller's requests. Transactions already queued are left as they
     * are.
     */
    fun clearRequests() {
        messageProcessor.clearRequests()
    }

    /**
     * Public entry point for queued writes. The write runs only when the transaction manager
     * executes the transaction.
     */
    fun writeQueued(transportable: TransportableData) {
        DEBUG_PRINT("writeQueued($transportable)")
        val transaction = Transaction { write(transportable) }
        transactionManager.pushTransaction(transaction)
    }

    /**
     * Issues a read whose answer arrives later through processReceivedData. Only an exception
     * thrown by read is handled here. Every callback then gets a severe communication error
     * carrying errorMessage, and onError runs next, which the read chain uses to skip to the next
     * field.
     */
    private fun readFromDevice(
        uuid: UUID,
        errorMessage: String = "Error reading $uuid",
        ignoreNotFoundError: Boolean = false,
        onError: (() -> Unit)? = null,
    ) {
        DEBUG_PRINT("readFromDevice($uuid)")
        val descriptor = DataDescriptor(Component.CHARACTERISTIC, uuid)
        try {
            read(descriptor, ignoreNotFoundError)
        } catch (e: Exception) {
            communicationCallbacks.forEach {
                it.onError(
                    Error(
                        ErrorType.COMMUNICATION, ErrorSeverity.SEVERE,
                        errorMessage
                    )
                )
            }
            if (onError != null) onError()
        }
    }

    /**
     * Although declared after the methods, it is initialized during construction in declaration
     * order, after systemInfo and readState.
     */
    internal val messageProcessor = MessageProcessor()

    /**
     * Built with this communicator, and shared by every queued write, stream enable, outgoing
     * message and ack.
     */
    private val transactionManager = BleTransactionManager(this)

    /**
     * An inner class, so it can reach its communicator's transactionManager and
     * communicationCallbacks. Outgoing acked messages go to the request controller. Incoming
     * Layer2 messages are acked, checked for repeats and then dispatched.
     */
    inner class MessageProcessor {
        // Bridge for the request controller: send pushes a raw Layer2 payload onto the transaction
        // queue, and droppedPacket reports a critical error to every callback.
        private val requestObserver = object : RequestController.Observable {
            override suspend fun send(payload: ByteArray) {
                transactionManager.pushTransaction(Layer2(payload))
            }

            override fun droppedPacket(payload: ByteArray) {
                logging(TAG).e { "dropped packet" }
                communicationCallbacks.forEach {
                    it.onError(
                        Error(
                            ErrorType.COMMUNICATION,
                            ErrorSeverity.CRITICAL,
                            "dropped packet"
                        )
                    )
                }
            }
        }

        private val requestController = BleRequestController(requestObserver)

        // Holds the sequence id of the last acked incoming message and is used to drop repeats. It
        // starts at 300, so the first message counts as a repeat only if its id is 300.
        var prevSequenceId: Int = 300

        fun sendAckedMessage(purpose: Purpose, message: TransportableMessage) {
            val layer2Message = Layer2(purpose, message)
            DEBUG_PRINT("sending message: ${layer2Message.messageId.name} ${layer2Message.purpose.name} ${layer2Message.sequenceId} ${layer2Message.priority.name}")
            requestController.pushRequest(layer2Message)
        }

        // The ack echoes the incoming message id and sequence id, and it is sent unacked with that
        // same sequence id.
        private fun sendAck(layer2: Layer2) {
            val ack = MsgAck(layer2.messageId, layer2.sequenceId)
            DEBUG_PRINT("sending ack: $ack")
            sendMessage(Purpose.ACK, ack, ack.sequenceId)
        }

        private fun processAck(data: ByteArray) {
            DEBUG_PRINT("ack received")
            requestController.compareAndComplete(data)
        }

        fun processMessage(layer2: Layer2) {
            DEBUG_PRINT("received message: ${layer2.messageId.name} ${layer2.purpose.name} ${layer2.sequenceId} ${layer2.priority.name}")
            // Acks go to the request controller and are neither acked back nor dispatched.
            if (layer2.purpose == Purpose.ACK) {
                messageProcessor.processAck(layer2.payload)
                return
            }
            // Only priorities ordered above CRITICAL are acked and checked for repeats. The ack is
            // sent before the repeat check, so a repeated message is acked again but not
            // processed. Only the previous id is remembered: ids 5 then 5 drop the second message,
            // but 5, 6, 5 processes all three.
            if (layer2.priority > Priority.CRITICAL) {
                messageProcessor.sendAck(layer2)
                if (layer2.sequenceId == prevSequenceId) {
                    logging(TAG).e {
                        "repeated sequence id ${layer2.sequenceId} (msg id: ${layer2.messageId.name})"
                    }
                    return
                }
                prevSequenceId = layer2.sequenceId
            }

            // Message constructors receive only the object bytes extracted from the payload.
            val msgBytes = Layer2.extractObjectBytes(layer2.payload)
            when (layer2.messageId) {
                MessageId.CONNECT_SESSION_CNTRL -> {
                    // connect to session, ignore
                }
                // OTA session control is the only message type forwarded to callbacks.
                MessageId.OTA_SESSION_CONTROL -> {
                    val msg = MsgOtaSessionControl(msgBytes)
                    DEBUG_PRINT("OTA_SESSION_CONTROL: ${OtaSessionControl.fromInt(msg.data).name}")
                    communicationCallbacks.forEach {
                        it.onMessageReceived(msg)
                    }
                }
                MessageId.ACK -> {
                    DEBUG_PRINT("received ack message id")
                }
                else -> {
                    logging(TAG).w { "message ${layer2.messageId} not handled" }
                }
            }
        }

        fun clearRequests() {
            requestController.clearRequests()
        }
    }

    /**
     * Parameter values for the StopPauseWorkout op code.
     */
    private enum class WorkoutControlParamCodes(val codeVal: Int) {
        Stop(1),
        Pause(2)
    }

    /**
     * TAG names both the companion logger and the loggers created on the spot with logging(TAG).
     * DEBUG_PRINT sends messages at debug level.
     */
    companion object {
        const val TAG = "BleCommunicator"
        private val logger = logging(TAG)
        private fun DEBUG_PRINT(message: String) {
            logger.d { message }
        }
    }
}
