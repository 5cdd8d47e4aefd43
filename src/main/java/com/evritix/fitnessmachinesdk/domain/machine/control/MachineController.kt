/*
 * Sends workout and machine-setting commands to a fitness machine through one installed
 * Communicator and turns each acknowledgement callback into a wait the caller can suspend on. Each
 * command checks control first, asking through getControl if it is not yet held. It then replaces
 * the matching CompletableDeferred, sends the command, and awaits that deferred until the
 * communication callback completes it. The same callback records discovered capabilities, rebuilds
 * the ControlMapper from their modality, enables the machine-status stream, and sends safety ready
 * again after a stop. Setpoint commands run in new coroutines and return at once, while workout
 * and reset commands suspend the caller.
 */
package com.evritix.fitnessmachinesdk.domain.machine.control

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.communication.Component
import com.evritix.fitnessmachinesdk.data.communication.DataDescriptor
import com.evritix.fitnessmachinesdk.data.communication.TransportableData
import com.evritix.fitnessmachinesdk.data.communication.ble.uuid.CharacteristicUUID
import com.evritix.fitnessmachinesdk.data.communication.protocol.TransportableMessage
import com.evritix.fitnessmachinesdk.data.error.Error
import com.evritix.fitnessmachinesdk.data.machine.ControlPoint
import com.evritix.fitnessmachinesdk.data.machine.DeviceCapabilities
import com.evritix.fitnessmachinesdk.data.machine.UnknownDeviceCapabilities
import com.evritix.fitnessmachinesdk.domain.communication.CommunicationCallback
import com.evritix.fitnessmachinesdk.domain.communication.Communicator
import com.evritix.fitnessmachinesdk.domain.communication.SystemInfo
import com.evritix.fitnessmachinesdk.domain.connection.ConnectionQuality
import com.evritix.fitnessmachinesdk.domain.workout.MachineStatus
import com.evritix.fitnessmachinesdk.domain.workout.RealtimeMetricsData
import com.evritix.fitnessmachinesdk.domain.workout.WorkoutControlProvider
import com.evritix.fitnessmachinesdk.domain.workout.interval.IntervalControlProvider

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.lighthousegames.logging.logging

/**
 * controlDelayDuration is waited before a setpoint command only when its withControlDelay flag is
 * true. safetyReadyDuration is the pause between a safety stop and the automatic sendSafetyReady.
 */
class MachineController(
    private val coroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
    internal val controlDelayDuration: Duration = 250.milliseconds,
    internal val safetyReadyDuration: Duration = 1.seconds,
) : IntervalControlProvider,
    WorkoutControlProvider {

    internal val log = logging()

    /**
     * Starts as UnknownDeviceCapabilities and returns to it in removeCommunicator; its modality
     * and controlPoints decide which setpoint commands are accepted.
     */
    internal var deviceCapabilities: DeviceCapabilities = UnknownDeviceCapabilities
    /**
     * Null until installCommunicator runs; every command logs an error and returns without sending
     * while it is null.
     */
    internal var activeCommunicator: Communicator? = null
    /**
     * Cached control flag, set by the control callbacks and getControl and cleared on removal;
     * commands only ask for control when it is false.
     */
    internal var hasControl = false

    /**
     * One deferred per kind of acknowledgement. A command swaps in a fresh one before sending, the
     * matching callback completes it, and completing one that is already done has no effect.
     */
    private var deferUntilControlUpdated = CompletableDeferred<Unit>()
    private var deferUntilResetCompleted = CompletableDeferred<Unit>()
    private var deferUntilWorkoutStarted = CompletableDeferred<Unit>()
    private var deferUntilWorkoutStopped = CompletableDeferred<Unit>()
    private var deferUntilWorkoutPaused = CompletableDeferred<Unit>()
    private var deferUntilWorkoutResumed = CompletableDeferred<Unit>()

    /**
     * Kept internal, unlike the workout deferreds, so the setpoint waits can be reached from
     * inside the module.
     */
    internal var deferUntilResistanceUpdated = CompletableDeferred<Unit>()
    internal var deferUntilSpeedUpdated = CompletableDeferred<Unit>()
    internal var deferUntilInclineUpdated = CompletableDeferred<Unit>()

    /**
     * Remains a default ControlMapper until capabilities with a known modality arrive.
     */
    internal var controlMapper = ControlMapper()

    private val communicationCallback = object : CommunicationCallback {
        // Holds the pending delayed safety-ready job, so a second stop can cancel the first timer.
        private var safetyReadyTimeout: Job? = null

        // Unknown capabilities leave the current mapper in place rather than replacing it.
        private fun initializeControlMapper() {
            if (UnknownDeviceCapabilities != deviceCapabilities) {
                controlMapper = ControlMapper.create(deviceCapabilities.modality)
            }
        }

        override fun onCapabilitiesDiscovered(capabilities: DeviceCapabilities) {
            deviceCapabilities = capabilities
            initializeControlMapper()
        }

        // The system info content is not read; its arrival only triggers enabling notifications on
        // the fitness machine status characteristic.
        override fun onSystemInfoReceived(systemInfo: SystemInfo) {
            activeCommunicator?.enableStream(
                descriptor = DataDescriptor(
                    component = Component.CHARACTERISTIC,
                    uuid = CharacteristicUUID.FITNESS_MACHINE_STATUS.uuid,
                ),
                enable = true,
            )
        }

        override fun onSafetyReady() {
            log.d { "onSafetyReady()" }
        }

        override fun onSafetyStop(message: String) {
            log.d { "onSafetyStop($message)" }
            // Restart the timer that reports safety ready again after a stop.
            safetyReadyTimeout?.cancel()
            // Launched in a new scope on the controller's dispatcher, so the timer is not tied to
            // any caller's coroutine.
            safetyReadyTimeout = CoroutineScope(coroutineDispatcher).launch(
                context = CoroutineName(name = "MachineController-SafetyReadyTimeout}"),
            ) {
                delay(safetyReadyDuration)
                // Reads activeCommunicator when the delay ends, so if the communicator was removed
                // in the meantime nothing is sent.
                activeCommunicator?.sendSafetyReady()
            }
        }

        // hasControl is written before the deferred completes, so getControl, once woken, returns
        // the new value.
        override fun onControlGranted() {
            hasControl = true
            deferUntilControlUpdated.complete(Unit)
        }
        override fun onControlLost() {
            hasControl = false
            deferUntilControlUpdated.complete(Unit)
        }
        override fun onResetCompleted() {
            deferUntilResetCompleted.complete(Unit)
        }
        override fun onWorkoutStarted() {
            deferUntilWorkoutStarted.complete(Unit)
        }
        override fun onWorkoutStopped() {
            deferUntilWorkoutStopped.complete(Unit)
        }
        override fun onWorkoutPaused() {
            deferUntilWorkoutPaused.complete(Unit)
        }
        override fun onWorkoutResumed() {
            deferUntilWorkoutResumed.complete(Unit)
        }
        override fun onTargetResistanceUpdated() {
            deferUntilResistanceUpdated.complete(Unit)
        }
        override fun onTargetSpeedUpdated() {
            deferUntilSpeedUpdated.complete(Unit)
        }
        override fun onTargetInclineUpdated() {
            deferUntilInclineUpdated.complete(Unit)
        }
        // Any error releases every pending wait at once, so callers resume as though acknowledged.
        // getControl then returns the unchanged hasControl value.
        override fun onError(error: Error) {
            deferUntilControlUpdated.complete(Unit)
            deferUntilResetCompleted.complete(Unit)
            deferUntilWorkoutStarted.complete(Unit)
            deferUntilWorkoutStopped.complete(Unit)
            deferUntilWorkoutPaused.complete(Unit)
            deferUntilWorkoutResumed.complete(Unit)
            deferUntilResistanceUpdated.complete(Unit)
            deferUntilSpeedUpdated.complete(Unit)
            deferUntilInclineUpdated.complete(Unit)
        }

        // These events are not needed for command acknowledgement and are ignored.
        override fun onConnectionQualityChanged(quality: ConnectionQuality) { }
        override fun onDataTransmitted(data: TransportableData) { }
        override fun onMessageReceived(message: TransportableMessage) { }
        override fun onMachineStatusReceived(status: MachineStatus) { }
        override fun onRealtimeDataReceived(data: RealtimeMetricsData) { }
    }

    /**
     * Returns immediately, with the work done in a launched coroutine. For example, with
     * withControlDelay true the command goes out no sooner than 250 ms later by default.
     */
    override fun controlIncline(inclineDegrees: Float, withControlDelay: Boolean) {
        log.d { "controlIncline(inclineDegrees = $inclineDegrees, withControlDelay = $withControlDelay)" }

        CoroutineScope(coroutineDispatcher).launch {
            if (withControlDelay) {
                log.v { "Delaying incline command by $controlDelayDuration..." }
                delay(controlDelayDuration)
            }

            when (deviceCapabilities.modality) {
                Modality.TREADMILL,
                Modality.CROSS_TRAINER,
                -> {
                    // The degree input is converted by the modality-specific mapper, and the
                    // result is logged with a percent sign.
                    val targetIncline = controlMapper.inclineToMachineControlValue(inclineDegrees)
                    log.i { "Target Incline value changed to $targetIncline%" }
                    // Short-circuits: getControl runs only when control is not already cached, and
                    // a false result aborts the command.
                    if (!hasControl && !getControl()) {
                        log.e { "Error controlling incline; device control not granted." }
                        return@launch
                    }
                    val communicator = activeCommunicator
                    if (communicator == null) {
                        log.e { "Error controlling incline; no communicator installed." }
                        return@launch
                    }
                    // Replaced before sending so that an acknowledgement arriving during the send
                    // completes this wait and not an older, already completed one.
                    deferUntilInclineUpdated = CompletableDeferred()
                    log.v { "Waiting for Incline Control to complete..." }
                    communicator.controlTargetIncline(incline = targetIncline)
                    deferUntilInclineUpdated.await()
                    log.v { "Incline Control Complete." }
                }
                // On an indoor bike the mapped incline is sent as a resistance target.
                // withControlDelay is false because any delay was already applied above.
                // controlResistance launches its own coroutine, so this coroutine finishes without
                // waiting for it.
                Modality.INDOOR_BIKE -> controlResistance(
                    resistance = controlMapper.inclineToMachineControlValue(inclinePercent = inclineDegrees),
                    withControlDelay = false,
                )
                else -> log.e { "Error controlling incline; incline control not implemented." }
            }
        }
    }

    override fun controlResistance(resistance: Float, withControlDelay: Boolean) {
        log.d { "controlResistance(resistance = $resistance, withControlDelay = $withControlDelay)" }

        CoroutineScope(coroutineDispatcher).launch {
            if (withControlDelay) {
                log.v { "Delaying resistance command by $controlDelayDuration..." }
                delay(controlDelayDuration)
            }

            // Accepted if the machine is an indoor bike or advertises RESISTANCE_TARGET_SETTING. A
            // treadmill without that control point, for instance, is rejected here.
            if (Modality.INDOOR_BIKE != deviceCapabilities.modality &&
                ControlPoint.RESISTANCE_TARGET_SETTING !in deviceCapabilities.controlPoints
            ) {
                log.e { "Error controlling resistance; connected device does not support resistance control." }
                return@launch
            }

            if (!hasControl && !getControl()) {
                log.e { "Error controlling resistance; device control not granted." }
                return@launch
            }
            val communicator = activeCommunicator
            if (communicator == null) {
                log.e { "Error controlling resistance; no communicator installed." }
                return@launch
            }
            deferUntilResistanceUpdated = CompletableDeferred()
            log.v { "Waiting for Resistance Control to complete..." }
            communicator.controlTargetResistance(resistance = resistance)
            deferUntilResistanceUpdated.await()
            log.v { "Resistance Control Complete." }
        }
    }

    override fun controlSpeed(speedKph: Float, withControlDelay: Boolean) {
        log.d { "controlSpeed(speedKph = $speedKph, withControlDelay = $withControlDelay)" }

        CoroutineScope(coroutineDispatcher).launch {
            if (withControlDelay) {
                log.v { "Delaying speed command by $controlDelayDuration..." }
                delay(controlDelayDuration)
            }

            // Accepted if the machine is a treadmill or advertises SPEED_TARGET_SETTING, so a bike
            // that lists that control point can still take a speed.
            if (Modality.TREADMILL != deviceCapabilities.modality &&
                ControlPoint.SPEED_TARGET_SETTING !in deviceCapabilities.controlPoints
            ) {
                log.e { "Error controlling speed; connected device does not support speed control." }
                return@launch
            }

            if (!hasControl && !getControl()) {
                log.e { "Error controlling speed; device control not granted." }
                return@launch
            }
            val communicator = activeCommunicator
            if (communicator == null) {
                log.e { "Error controlling speed; no communicator installed." }
                return@launch
            }
            deferUntilSpeedUpdated = CompletableDeferred()
            log.v { "Waiting for Speed Control to complete..." }
            communicator.controlTargetSpeed(speed = speedKph)
            deferUntilSpeedUpdated.await()
            log.v { "Speed Control Complete." }
        }
    }

    /**
     * Suspends until onWorkoutStarted or onError completes the deferred. No timeout is applied, so
     * the caller waits for as long as neither callback arrives.
     */
    override suspend fun startWorkout() {
        log.d { "startWorkout()" }
        if (!hasControl && !getControl()) {
            log.e { "Error starting workout; device control not granted." }
            return
        }
        val communicator = activeCommunicator
        if (communicator == null) {
            log.e { "Error starting workout; no communicator installed." }
            return
        }
        deferUntilWorkoutStarted = CompletableDeferred()
        communicator.controlWorkoutStart()
        log.v { "Waiting for start to complete..." }
        deferUntilWorkoutStarted.await()
        log.v { "Start Complete." }
    }

    /**
     * Follows the same control check, fresh deferred, send and await sequence as startWorkout,
     * ending on onWorkoutStopped or onError.
     */
    override suspend fun stopWorkout() {
        log.d { "stopWorkout()" }
        if (!hasControl && !getControl()) {
            log.e { "Error stopping workout; device control not granted." }
            return
        }
        val communicator = activeCommunicator
        if (communicator == null) {
            log.e { "Error stopping workout; no communicator installed." }
            return
        }
        deferUntilWorkoutStopped = CompletableDeferred()
        communicator.controlWorkoutStop()
        log.v { "Waiting for stop to complete..." }
        deferUntilWorkoutStopped.await()
        log.v { "Stop Complete." }
    }

    /**
     * Ends on onWorkoutPaused or onError.
     */
    override suspend fun pauseWorkout() {
        log.d { "pauseWorkout()" }
        if (!hasControl && !getControl()) {
            log.e { "Error pausing workout; device control not granted." }
            return
        }
        val communicator = activeCommunicator
        if (communicator == null) {
            log.e { "Error pausing workout; no communicator installed." }
            return
        }
        deferUntilWorkoutPaused = CompletableDeferred()
        communicator.controlWorkoutPause()
        log.v { "Waiting for pause to complete..." }
        deferUntilWorkoutPaused.await()
        log.v { "Pause Complete." }
    }

    /**
     * Ends on onWorkoutResumed or onError.
     */
    override suspend fun resumeWorkout() {
        log.d { "resumeWorkout()" }
        if (!hasControl && !getControl()) {
            log.e { "Error resuming workout; device control not granted." }
            return
        }
        val communicator = activeCommunicator
        if (communicator == null) {
            log.e { "Error resuming workout; no communicator installed." }
            return
        }
        deferUntilWorkoutResumed = CompletableDeferred()
        communicator.controlWorkoutResume()
        log.v { "Waiting for resume to complete..." }
        deferUntilWorkoutResumed.await()
        log.v { "Resume Complete." }
    }

    /**
     * Must run before any command. Registering the shared callback is what lets capability and
     * acknowledgement events reach this controller.
     */
    fun installCommunicator(communicator: Communicator) {
        activeCommunicator = communicator
        communicator.addCallback(communicationCallback)
    }

    /**
     * A communicator other than the active one is ignored. For the active one, capabilities and
     * control revert to their initial state and the callback is unregistered.
     */
    fun removeCommunicator(communicator: Communicator) {
        if (communicator == activeCommunicator) {
            deviceCapabilities = UnknownDeviceCapabilities
            hasControl = false
            activeCommunicator?.removeCallback(communicationCallback)
            activeCommunicator = null
        }
    }

    /**
     * Not one of the overridden provider methods; it waits on onResetCompleted or onError in the
     * same way as the workout commands.
     */
    suspend fun resetMachine() {
        log.d { "resetMachine()" }
        if (!hasControl && !getControl()) {
            log.e { "Error resetting device; device control not granted." }
            return
        }
        val communicator = activeCommunicator
        if (communicator == null) {
            log.e { "Error resetting; no communicator installed." }
            return
        }
        deferUntilResetCompleted = CompletableDeferred()
        communicator.controlReset()
        deferUntilResetCompleted.await()
    }

    /**
     * Only unregisters the callback; activeCommunicator, capabilities and hasControl keep their
     * values.
     */
    fun dispose() {
        activeCommunicator?.removeCallback(callback = communicationCallback)
    }

    // Requests control from the communicator if needed and waits for the answer.
    internal suspend fun getControl(): Boolean {
        // There are three outcomes. With no communicator it returns the cached flag. A
        // communicator already holding control sets the flag to true. Otherwise it requests
        // control and waits for the answer.
        return activeCommunicator?.let {
            if (it.hasControl()) {
                hasControl = true
            } else {
                // The async block is awaited straight away, so the caller stays suspended until
                // the control callback or onError arrives.
                CoroutineScope(coroutineDispatcher).async {
                    log.v { "Waiting for control request to complete..." }
                    // Renewed only once spent, so callers asking at the same time share one wait.
                    if (deferUntilControlUpdated.isCompleted) deferUntilControlUpdated = CompletableDeferred()
                    // Sent only after the deferred is in place, so a fast reply cannot complete a
                    // stale deferred.
                    it.requestControl()
                    log.v { "Control Request Complete." }
                    deferUntilControlUpdated.await()
                }.await()
            }
            // Returns the flag as updated by onControlGranted or onControlLost; an error leaves it
            // unchanged.
            hasControl
        } ?: hasControl
    }
}
