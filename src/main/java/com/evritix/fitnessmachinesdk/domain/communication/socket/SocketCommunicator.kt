/*
 * Translates between the workout controls of the SDK and JSON text messages on a socket, and turns
 * incoming messages into callback events. Incoming payloads enter through processReceivedData,
 * which decodes them to a string, classifies them and dispatches on the message type.
 * Workout-state messages drive three flags that decide which start, pause, resume or stop
 * callbacks fire. The outgoing control methods check isConnected() and then hasControl(),
 * serialise a request and write it through deviceCommunicator. requestControl() must succeed
 * before any of them sends, and realtime metrics reach listeners only after enableStream has
 * switched them on.
 */
package com.evritix.fitnessmachinesdk.domain.communication.socket

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.communication.DataDescriptor
import com.evritix.fitnessmachinesdk.data.communication.DeviceCommunicator
import com.evritix.fitnessmachinesdk.data.communication.TransportableData
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.FitnessMachineStatusData
import com.evritix.fitnessmachinesdk.data.communication.ble.uuid.CharacteristicUUID
import com.evritix.fitnessmachinesdk.data.communication.socket.EmergencyStopEvent
import com.evritix.fitnessmachinesdk.data.communication.socket.GetEquipmentInfoResponse
import com.evritix.fitnessmachinesdk.data.communication.socket.MatrixJsonCommunication
import com.evritix.fitnessmachinesdk.data.communication.socket.WorkoutControlResponse
import com.evritix.fitnessmachinesdk.data.communication.socket.WorkoutStateEvent
import com.evritix.fitnessmachinesdk.data.error.Error
import com.evritix.fitnessmachinesdk.data.error.ErrorSeverity
import com.evritix.fitnessmachinesdk.data.error.ErrorType
import com.evritix.fitnessmachinesdk.domain.communication.CommunicationCallback
import com.evritix.fitnessmachinesdk.domain.communication.Communicator
import com.evritix.fitnessmachinesdk.domain.communication.SystemInfo
import com.evritix.fitnessmachinesdk.domain.connection.Connection
import com.evritix.fitnessmachinesdk.domain.connection.SignalQuality
import com.evritix.fitnessmachinesdk.domain.workout.MachineStatus
import com.evritix.fitnessmachinesdk.domain.workout.RealtimeMetricsData
import com.evritix.fitnessmachinesdk.domain.workout.TreadmillRealtimeMetricsData

import kotlinx.serialization.json.Json


/**
 * Communicator exchanging Matrix JSON messages with the equipment over a socket connection.
 */

class SocketCommunicator constructor(
    deviceCommunicator: DeviceCommunicator,
    connection: Connection,
    modality: Modality
) : Communicator(deviceCommunicator, connection, modality) {

    /**
     * Fixed transaction ids attached to workout requests, one per command, so every start request
     * carries 1 and every stop request carries 4; the id echoed in a WORKOUT_CONTROL response is
     * only logged.
     */
    enum class TransactionId(val id: Int) {
        WorkoutStart(1),
        WorkoutPause(2),
        WorkoutResume(3),
        WorkoutStop(4)
    }

    /**
     * Gate for realtime metrics; set only by enableStream for the cross trainer, indoor bike and
     * treadmill data UUIDs, and false until then.
     */
    private var isRealtimeMetricsDataEnabled: Boolean = false

    /**
     * Cached equipment info, holding defaults until a GET_EQUIPMENT_INFO message arrives;
     * getSystemInfo() reports whatever is cached at the time.
     */
    private var systemInfo: SystemInfo = SystemInfo()
    /**
     * The three workout-state flags start as stopped, so the first "run" event is reported as a
     * start, not a resume.
     */
    private var lastWorkoutStateRunning: Boolean = false
    private var lastWorkoutStatePaused: Boolean = false
    private var workoutStateStopped: Boolean = true

    /**
     * Forwards a metrics record to every listener when streaming is enabled and silently drops it
     * otherwise; it returns true in both cases.
     */
    private fun processRealtimeData(realtimeData: RealtimeMetricsData): Boolean {
        if (isRealtimeMetricsDataEnabled) {
            communicationCallbacks.forEach { it.onRealtimeDataReceived(realtimeData) }
        }
        return true
    }

    /**
     * Handles one complete incoming message and returns true for every message type, including
     * UNKNOWN.
     */
    override fun processReceivedData(data: TransportableData): Boolean {

        // The payload is read as UTF-8 text, so a message split across two transfers is seen as
        // two partial strings and is likely to be classified UNKNOWN.
        val dataString = data.payload.decodeToString()
        var messageType : MatrixJsonCommunication.MessageType = MatrixJsonCommunication.parseMessage(dataString)

        // ignoreUnknownKeys lets messages with fields that the data classes don't declare still
        // decode; malformed JSON still makes decodeFromString throw, and nothing here catches it.
        val json = Json { ignoreUnknownKeys = true }
        log.d { "messageType = "+messageType }
        when (messageType) {
            // Only the console serial number is taken from the response; the other SystemInfo
            // fields are filled with the fixed values assigned below.
            MatrixJsonCommunication.MessageType.GET_EQUIPMENT_INFO -> {
                val equipmentInfo : GetEquipmentInfoResponse = MatrixJsonCommunication.parseGetEquipmentInfoResponse(dataString)
                var model : String = ""
                var manufacturer : String = ""
                val serialNumber : String = equipmentInfo.snConsole
                var protocolVersion : Int = 0
                var additionalInfo : String = ""
                systemInfo = SystemInfo(model, manufacturer, serialNumber, protocolVersion, additionalInfo)
            }
            // The message doesn't say which target changed, so all three target callbacks fire for
            // every SET_WORKOUT_PARAMETER message.
            MatrixJsonCommunication.MessageType.SET_WORKOUT_PARAMETER -> {
                communicationCallbacks.forEach { it.onTargetSpeedUpdated() }
                communicationCallbacks.forEach { it.onTargetInclineUpdated() }
                communicationCallbacks.forEach { it.onTargetResistanceUpdated() }
                log.d { "MatrixCommunicatorUtil.MessageType.SET_WORKOUT_PARAMETER " }
            }
            // Start acknowledgements are only logged; listeners learn that a workout started from
            // the following WORKOUT_STATE_EVENT instead.
            MatrixJsonCommunication.MessageType.START_WORKOUT -> {
                log.d { "MatrixCommunicatorUtil.MessageType.START_WORKOUT " }
            }
            MatrixJsonCommunication.MessageType.WORKOUT_CONTROL -> {
                log.d { "MatrixCommunicatorUtil.MessageType.WORKOUT_CONTROL " }
                // The response is decoded in full, but its fields, result included, are only
                // logged and raise no callback or error.
                val workoutControlResponse = json.decodeFromString(WorkoutControlResponse.serializer(), dataString)
                log.d { "Parsed WorkoutControl: $workoutControlResponse" }
                log.d { "WORKOUT_CONTROL command: ${workoutControlResponse.command} " }
                log.d { "WORKOUT_CONTROL version: ${workoutControlResponse.version} " }
                log.d { "WORKOUT_CONTROL transactionId: ${workoutControlResponse.transactionId ?: ""}" }
                log.d { "WORKOUT_CONTROL errorMessage: ${workoutControlResponse.errorMessage ?: ""}" }
                log.d { "WORKOUT_CONTROL result: ${workoutControlResponse.result}" }
            }
            MatrixJsonCommunication.MessageType.EMERGENCY_STOP_EVENT -> {
                log.d { "MatrixCommunicatorUtil.MessageType.EMERGENCY_STOP_EVENT" }
                val emergencyStopEvent = json.decodeFromString(EmergencyStopEvent.serializer(), dataString)

                log.d { "EMERGENCY_STOP_EVENT command: ${emergencyStopEvent.value} " }
                // Only the exact values "set" and "reset" are acted on; any other value is logged
                // and ignored.
                if (emergencyStopEvent.value == "set") {
                    communicationCallbacks.forEach { it.onSafetyStop("Fitness Machine Stopped by Safety Key") }
                } else if (emergencyStopEvent.value == "reset") {
                    communicationCallbacks.forEach { it.onSafetyReady() }
                }
            }
            // Repeated state events are collapsed into transitions. Starting from stopped, "run"
            // fires onWorkoutStarted; further "run" events fire nothing; "pause" fires
            // onWorkoutPaused once; the next "run" fires onWorkoutResumed.
            MatrixJsonCommunication.MessageType.WORKOUT_STATE_EVENT -> {
                val workoutStateEvent = json.decodeFromString(WorkoutStateEvent.serializer(), dataString)

                // Log the parsed values for debugging
                log.d { "Parsed WorkoutStateEvent: $workoutStateEvent" }
                log.d { "Workout State: ${workoutStateEvent.state}" }
                log.d { "Workout Time: ${workoutStateEvent.time} seconds" }
                log.d { "Calories Burned: ${workoutStateEvent.calories}" }
                // lastWorkoutStateRunning is set on every "run" event, before the transition
                // check, so that a later "pause" is reported.
                if (workoutStateEvent.state == "run") {
                    log.d { "workoutStateEvent.state == \"run\"" }
                    lastWorkoutStateRunning = true
                    // A transition is reported only when leaving paused or stopped, so a steady
                    // stream of "run" events doesn't repeat the start callback.
                    if (lastWorkoutStatePaused || workoutStateStopped) {
                        log.d { "lastWorkoutStatePaused" }
                        val machineStatus = MachineStatus(MachineStatus.MachineStatusOpCode.StartedOrResumedByUser)
                        // Paused is tested first: if both flags were somehow set, the transition
                        // counts as a resume.
                        if (lastWorkoutStatePaused) {
                            communicationCallbacks.forEach { it.onWorkoutResumed() }
                        } else {
                            communicationCallbacks.forEach { it.onWorkoutStarted() }
                        }
                        communicationCallbacks.forEach { it.onMachineStatusReceived(machineStatus) }
                        lastWorkoutStatePaused = false
                        workoutStateStopped = false
                    }
                } else if (workoutStateEvent.state == "pause") {
                    log.d { "workoutStateEvent.state == \"pause\"" }
                    // Pause is reported only if the previous reported state was running; a "pause"
                    // arriving while stopped sets the flag but fires nothing, so the next "run" is
                    // reported as a resume.
                    lastWorkoutStatePaused = true
                    // Clearing the running flag after reporting stops repeated "pause" events from
                    // firing onWorkoutPaused again.
                    if (lastWorkoutStateRunning) {
                        val machineStatus = MachineStatus(
                            MachineStatus.MachineStatusOpCode.StoppedOrPausedByUser,
                            FitnessMachineStatusData.ControlInformation.Pause
                        )
                        communicationCallbacks.forEach { it.onWorkoutPaused() }
                        communicationCallbacks.forEach { it.onMachineStatusReceived(machineStatus) }
                        lastWorkoutStateRunning = false
                    }
                } else if (workoutStateEvent.state == "stop") {
                    log.d { "workoutStateEvent.state == \"stop\"" }
                    // Unlike run and pause, "stop" fires onWorkoutStopped and a machine status on
                    // every stop event, even when already stopped.
                    lastWorkoutStatePaused = false
                    lastWorkoutStateRunning = false
                    val machineStatus = MachineStatus(
                        MachineStatus.MachineStatusOpCode.StoppedOrPausedByUser,
                        FitnessMachineStatusData.ControlInformation.Stop)
                    communicationCallbacks.forEach { it.onWorkoutStopped() }
                    communicationCallbacks.forEach { it.onMachineStatusReceived(machineStatus) }
                    // Marking the workout stopped makes the next "run" event report a fresh start
                    // and not a resume.
                    workoutStateStopped = true
                } // other states are ignored
                // pass on the data
                processRealtimeData(
                    TreadmillRealtimeMetricsData(
                        workoutStateEvent.speed,
                        workoutStateEvent.speed,
                        workoutStateEvent.distance,
                        null,
                        null,
                        workoutStateEvent.calories.toFloat(),
                        null,
                        null,
                        workoutStateEvent.heartrate?.toFloat(),
                        workoutStateEvent.time.toFloat(),
                        workoutStateEvent.time.toFloat(),
                        workoutStateEvent.time.toFloat(),
                        null,
                        workoutStateEvent.incline)
                )
            }
            // Logged only; the message is dropped with no callback.
            MatrixJsonCommunication.MessageType.UNKNOWN -> {
                log.e { "MatrixCommunicatorUtil.MessageType.UNKNOWN (incomplete message possible)" }
            }
        }
        // The return value doesn't reflect whether the message was understood or acted on.
        return true
    }

    /**
     * No request is sent to the equipment; listeners get the cached info, which keeps its initial
     * defaults until equipment info has been received.
     */
    override fun getSystemInfo() {
        communicationCallbacks.forEach { it.onSystemInfoReceived(systemInfo) }
    }

    /**
     * Control is granted locally, without any exchange with the equipment, whenever the connection
     * is up; later control methods check it through hasControl().
     */
    override fun requestControl() {
        log.d { "SocketCommunicator: requestControl()" }
        if (isConnected()) {
            controlGranted = true
            communicationCallbacks.forEach { it.onControlGranted() }
        } else {
            log.e { "Attempted to run communication function while not connected!" }
            communicationCallbacks.forEach {
                it.onError(
                    Error(
                        ErrorType.COMMUNICATION, ErrorSeverity.SEVERE,
                        "operation failed - communicator not connected"
                    )
                )
            }
        }
    }

    /**
     * Sends a time-based start request whose duration is MAX_WORKOUT_DURATION; the started
     * callback comes later from the state event, not from this method.
     */
    override fun controlWorkoutStart() {
        log.d { "SocketCommunicator: controlWorkoutStart()" }
        if (isConnected()) {
            if (hasControl()) {
                // The second and third arguments choose a time goal and its length.
                val jsonMessage: String = MatrixJsonCommunication.createStartWorkoutRequest(TransactionId.WorkoutStart.id, "time", MatrixJsonCommunication.MAX_WORKOUT_DURATION)
                deviceCommunicator.write(TransportableData(jsonMessage.encodeToByteArray(), DataDescriptor()))
            } else {
                communicationCallbacks.forEach { it.onError(Error(ErrorType.CONTROL, ErrorSeverity.SEVERE,
                    "Control required to start/resume workout"
                )) }
            }
        } else {
            log.e { "Attempted to run communication function while not connected!" }
            communicationCallbacks.forEach { it.onError(Error(ErrorType.COMMUNICATION, ErrorSeverity.SEVERE,
                "operation failed - communicator not connected"
            )) }
        }
    }

    /**
     * Like the other control methods, it reports a CONTROL error when control is missing and a
     * COMMUNICATION error when not connected, and writes nothing in either case.
     */
    override fun controlWorkoutStop() {
        log.d { "SocketCommunicator: controlWorkoutStop()" }
        if (isConnected()) {
            if (hasControl()) {
                val jsonMessage: String = MatrixJsonCommunication.createWorkoutControlRequest(TransactionId.WorkoutStop.id, "stop")
                deviceCommunicator.write(TransportableData(jsonMessage.encodeToByteArray(), DataDescriptor()))
            } else {
                communicationCallbacks.forEach { it.onError(Error(ErrorType.CONTROL, ErrorSeverity.SEVERE,
                    "Control required to stop workout"
                )) }
            }
        } else {
            log.e { "Attempted to run communication function while not connected!" }
            communicationCallbacks.forEach { it.onError(Error(ErrorType.COMMUNICATION, ErrorSeverity.SEVERE,
                "operation failed - communicator not connected"
            )) }
        }
    }

    /**
     * Sends a "pause" workout-control request tagged with the pause transaction id;
     * onWorkoutPaused fires only once the equipment reports the "pause" state.
     */
    override fun controlWorkoutPause() {
        log.d { "SocketCommunicator: controlWorkoutPause()" }
        if (isConnected()) {
            if (hasControl()) {
                log.d { "controlWorkoutPause() : hasControl == true" }
                val jsonMessage: String = MatrixJsonCommunication.createWorkoutControlRequest(TransactionId.WorkoutPause.id, "pause")
                deviceCommunicator.write(
                    TransportableData(
                        jsonMessage.encodeToByteArray(), DataDescriptor()
                    )
                )
            } else {
                log.d { "controlWorkoutPause() : hasControl == false" }
                communicationCallbacks.forEach {
                    it.onError(
                        Error(
                            ErrorType.CONTROL, ErrorSeverity.SEVERE,
                            "Control required to start/resume workout"
                        )
                    )
                }
            }
        } else {
            log.e { "Attempted to run communication function while not connected!" }
            communicationCallbacks.forEach {
                it.onError(
                    Error(
                        ErrorType.COMMUNICATION, ErrorSeverity.SEVERE,
                        "operation failed - communicator not connected"
                    )
                )
            }
        }
    }

    /**
     * Sends a "resume" request; the resumed callback depends on the paused flag being set when the
     * next "run" state event arrives.
     */
    override fun controlWorkoutResume() {
        log.d { "SocketCommunicator: controlWorkoutResume()" }
        if (isConnected()) {
            if (hasControl()) {
                val jsonMessage: String = MatrixJsonCommunication.createWorkoutControlRequest(TransactionId.WorkoutResume.id, "resume")
                deviceCommunicator.write(TransportableData(jsonMessage.encodeToByteArray(), DataDescriptor()))
            } else {
                communicationCallbacks.forEach { it.onError(Error(ErrorType.CONTROL, ErrorSeverity.SEVERE,
                    "Control required to start/resume workout"
                )) }
            }
        } else {
            log.e { "Attempted to run communication function while not connected!" }
            communicationCallbacks.forEach { it.onError(Error(ErrorType.COMMUNICATION, ErrorSeverity.SEVERE,
                "operation failed - communicator not connected"
            )) }
        }
    }


    /**
     * Only logs; no request is written and no callback fires, even when not connected.
     */
    override fun controlTargetResistance(resistance: Float) {
        log.d { "SocketCommunicator: controlTargetResistance()" }
    }

    /**
     * Only logs, like controlTargetResistance; the speed argument is not used.
     */
    override fun controlTargetSpeed(speed: Float) {
        log.d { "SocketCommunicator: controlTargetSpeed()" }
    }

    /**
     * The only target setter here that writes to the equipment, and it is guarded by the same
     * connection and control checks as the workout commands.
     */
    override fun controlTargetIncline(incline: Float) {
        log.d { "SocketCommunicator: controlTargetIncline()" }
        if (isConnected()) {
            if (hasControl()) {
                // The equipment's SET_WORKOUT_PARAMETER reply is what fires the target-updated
                // callbacks in processReceivedData.
                val jsonMessage: String = MatrixJsonCommunication.createSetWorkoutParameterRequest(type = "incline", value = incline)
                deviceCommunicator.write(TransportableData(jsonMessage.encodeToByteArray(), DataDescriptor()))
            } else {
                communicationCallbacks.forEach { it.onError(Error(ErrorType.CONTROL, ErrorSeverity.SEVERE,
                    "Control required to set incline"
                )) }
            }
        } else {
            log.e { "Attempted to run communication function while not connected!" }
            communicationCallbacks.forEach { it.onError(Error(ErrorType.COMMUNICATION, ErrorSeverity.SEVERE,
                "operation failed - communicator not connected"
            )) }
        }
    }

    /**
     * Returns at once with no effect; the socket protocol here has no reset message.
     */
    override fun controlReset() {
        return
    }

    /**
     * Returns at once; nothing needs to follow up after a write completes.
     */
    override fun handleDataTransmitted(data: TransportableData) {
        return
    }

    override fun handleDescriptorWritten(data: TransportableData) {
        return
    }

    /**
     * The base class handles the stream first; this override then records whether realtime metrics
     * should be forwarded.
     */
    override fun enableStream(descriptor: DataDescriptor, enable: Boolean) {
        log.d { "enableStream(${descriptor.uuid},$enable)" }
        super.enableStream(descriptor, enable)
        // Any of the three machine-data UUIDs toggles the same single flag, so disabling one of
        // them stops metrics for all; other UUIDs leave the flag unchanged.
        when (descriptor.uuid) {
            CharacteristicUUID.CROSS_TRAINER_DATA.uuid,
            CharacteristicUUID.INDOOR_BIKE_DATA.uuid,
            CharacteristicUUID.TREADMILL_DATA.uuid -> isRealtimeMetricsDataEnabled = enable
        }
    }

    /**
     * Returns at once; machine status events are sent to listeners whether or not this stream is
     * enabled.
     */
    override fun enableMachineStatusStream(enable: Boolean) {
        return
    }

    /**
     * Returns EXCELLENT for every input; the signalStrength argument is not used.
     */
    override fun getSignalQuality(signalStrength: Int): SignalQuality {
        return SignalQuality.EXCELLENT
    }
}
