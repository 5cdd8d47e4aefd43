/*
 * Wraps one discovered fitness machine and turns low-level connection and communication events
 * into calls on the caller's registered callbacks. The companion builds the instance from service
 * factories in a registry, and the constructor opens a Connection and subscribes
 * `connectionCallback`. A successful transport connect then creates a Communicator and starts
 * discovery. Discovered capabilities report the machine as connected and request system info, and
 * that system info in turn enables the status stream, creates the firmware updater and starts the
 * active-workout monitor. Workouts are loaded either directly or after a machine reset, which
 * waits for the reset-completed event.
 */
package com.evritix.fitnessmachinesdk.api.machine

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.api.communication.CommType
import com.evritix.fitnessmachinesdk.api.communication.MachineCommunicationCallback
import com.evritix.fitnessmachinesdk.api.discovery.DiscoveryResult
import com.evritix.fitnessmachinesdk.api.error.CommunicationError
import com.evritix.fitnessmachinesdk.api.error.ConnectionError
import com.evritix.fitnessmachinesdk.api.error.ErrorSeverity
import com.evritix.fitnessmachinesdk.api.firmware.FirmwareUpdate
import com.evritix.fitnessmachinesdk.api.workout.Workout
import com.evritix.fitnessmachinesdk.api.workout.program.WorkoutProgramConfig
import com.evritix.fitnessmachinesdk.data.communication.TransportableData
import com.evritix.fitnessmachinesdk.data.communication.protocol.TransportableMessage
import com.evritix.fitnessmachinesdk.data.error.Error
import com.evritix.fitnessmachinesdk.domain.communication.CommTypeMapper
import com.evritix.fitnessmachinesdk.domain.communication.CommunicationCallback
import com.evritix.fitnessmachinesdk.domain.communication.CommunicationService
import com.evritix.fitnessmachinesdk.domain.communication.Communicator
import com.evritix.fitnessmachinesdk.domain.connection.Connection
import com.evritix.fitnessmachinesdk.domain.connection.ConnectionCallback
import com.evritix.fitnessmachinesdk.domain.connection.ConnectionQuality
import com.evritix.fitnessmachinesdk.domain.connection.ConnectionService
import com.evritix.fitnessmachinesdk.domain.workout.MachineStatus
import com.evritix.fitnessmachinesdk.domain.workout.RealtimeMetricsData
import com.evritix.fitnessmachinesdk.domain.workout.WorkoutActiveMonitor
import com.evritix.fitnessmachinesdk.domain.workout.WorkoutEngineService
import com.evritix.fitnessmachinesdk.integration.serviceFactories

import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.lighthousegames.logging.logging

/**
 * FitnessMachine is the primary class declared in the API layer.
 * It is the entry point to connecting and using a fitness machine, and is the main endpoint for interacting with the fitness machine communication.
 */
class FitnessMachine internal constructor(
    discoveryResult: DiscoveryResult,
    private val connectionService: ConnectionService,
    private val communicationService: CommunicationService,
    private val workoutEngineService: WorkoutEngineService
) {
    /**
     * Builds the FitnessMachine from a [DiscoveryResult].
     */
    internal companion object {
        /**
         * Declares the checked exception for Java callers, since `create` throws for unregistered
         * services and for unsupported communication types.
         */
        @Throws(Exception::class)
        fun create(discoveryResult: DiscoveryResult): FitnessMachine =
            when (discoveryResult.commType) {
                // BLE and SOCKET share one construction path, and every other CommType falls
                // through to the `else` branch and throws.
                CommType.BLE,
                CommType.SOCKET -> {
                    // Resolve each required service from the service registry
                    val connectionServiceLog = logging()
                    // Logs the registry's keys so a missing registration shows up in debug output
                    // before the lookup throws.
                    connectionServiceLog.debug { serviceFactories.keys.toString() }
                    // A missing factory throws IllegalArgumentException, and a factory that yields
                    // some other type fails at the `as` cast that follows.
                    val connectionServiceFactory = serviceFactories[ConnectionService::class]
                        ?: throw IllegalArgumentException("Unregistered service ${ConnectionService::class} requested!")
                    val connectionService = connectionServiceFactory() as ConnectionService

                    val communicationServiceLog = logging()
                    communicationServiceLog.debug { serviceFactories.keys.toString() }
                    val communicationServiceFactory = serviceFactories[CommunicationService::class]
                        ?: throw IllegalArgumentException("Unregistered service ${CommunicationService::class} requested!")
                    val communicationService = communicationServiceFactory() as CommunicationService

                    val workoutEngineServiceLog = logging()
                    workoutEngineServiceLog.debug { serviceFactories.keys.toString() }
                    val workoutEngineServiceFactory = serviceFactories[WorkoutEngineService::class]
                        ?: throw IllegalArgumentException("Unregistered service ${WorkoutEngineService::class} requested!")
                    val workoutEngineService = workoutEngineServiceFactory() as WorkoutEngineService

                    FitnessMachine(
                        discoveryResult,
                        connectionService = connectionService,
                        communicationService = communicationService,
                        workoutEngineService = workoutEngineService
                    )
                }
                else -> { throw Exception("Communication type ${discoveryResult.commType.name} has no fitness machine implementation") }
            }
    }

    /**
     * Null until the transport connects and `connectionCallback.onConnect` builds it;
     * `getSystemInfo` reports an error while it is null.
     */
    private var communicator: Communicator? = null
    private val log = logging()
    /**
     * Created in `onConnect`, but started only once system info arrives.
     */
    private var workoutActiveMonitor: WorkoutActiveMonitor? = null

    /**
     * The machine's advertised name (may not be unique).
     */
    val name: String
    /**
     * The machine's product id.
     */
    val productId: Int
    /**
     * The device's [Modality].
     */
    var modality: Modality
    /**
     * The machine's address.
     */
    val address: String
    /**
     * Built once in the first init block and kept for the machine's lifetime; every connect and
     * disconnect goes through it.
     */
    private var connection: Connection

    /**
     * Set only after system info is received, because it needs both the communicator and the
     * hardware ID; it stays null before that.
     */
    var firmwareUpdate: FirmwareUpdate? = null
        private set


    /**
     * Kotlin runs init blocks and property initializers in textual order, so only the Connection
     * is created here, and subscribing to it waits for the second init block at the end of the
     * class.
     */
    init {
        name = discoveryResult.advertisedName
        productId = discoveryResult.productId
        modality  = discoveryResult.modality
        address = discoveryResult.address
        connection = connectionService.initializeConnection(
            CommTypeMapper.fromName(discoveryResult.commType.name),
            discoveryResult.address
        )
    }

    /**
     * Unsubscribes from the connection before disposing the service, and does not call
     * `disconnect` itself.
     */
    fun dispose() {
        connection.removeCallback(connectionCallback)
        connectionService.dispose()
    }

    /**
     * Determines if the Fitness Machine is currently connected.
     * @return is the Fitness Machine currently connected?
     */
    fun isConnected(): Boolean {
        return connection.isConnected()
    }

    /**
     * Connecting an already connected machine does nothing, and success is reported asynchronously
     * through the connection callback rather than by a return value.
     */
    fun connect() {
        if(!connection.isConnected()) {
            connection.connect()
        }
    }

    /**
     * Disconnecting a machine that is not connected is not silent: every connection callback gets
     * a WARNING error instead.
     */
    fun disconnect() {
        if(connection.isConnected()) {
            connection.disconnect()
        } else {
            connectionCallbacks.forEach { connectionCallback ->
                connectionCallback.onError(this, ConnectionError(ErrorSeverity.WARNING, "Fitness Machine not Connected."))
            }
        }
    }

    /**
     * The `run` branch sends a CRITICAL error to the communication callbacks when no communicator
     * exists yet, for example before the transport has connected.
     */
    fun getSystemInfo() {
        log.debug { "getSystemInfo()" }
        communicator?.getSystemInfo() ?: run {
            machineCommunicationCallbacks.forEach { callback ->
                callback.onError(CommunicationError(ErrorSeverity.CRITICAL, "Error reading system info - communicator null"))
            }
        }
    }

    /**
     * Listeners that `addConnectionCallback` registers; they are notified on capability discovery,
     * disconnect and connection errors.
     */
    private val connectionCallbacks: MutableList<MachineConnectionCallback> = mutableListOf()

    fun addConnectionCallback(callback: MachineConnectionCallback) {
        // A callback registered twice is stored once, so it is also notified only once.
        connectionCallbacks.addExclusive(callback)
    }

    /**
     * Returns true only if the callback was registered.
     */
    fun removeConnectionCallback(callback: MachineConnectionCallback) = connectionCallbacks.remove(callback)

    /**
     * Listeners for quality changes, capabilities, system info and communication errors.
     */
    private var machineCommunicationCallbacks: MutableList<MachineCommunicationCallback> = mutableListOf()

    fun addCommunicationCallback(callback: MachineCommunicationCallback) {
        machineCommunicationCallbacks.addExclusive(callback)
    }

    fun removeCommunicationCallback(callback: MachineCommunicationCallback) = machineCommunicationCallbacks.remove(callback)

    var workout: Workout? = null
        private set

    /**
     * Listeners for workout loads and safety events.
     */
    private val machineStatusCallbacks: MutableList<MachineStatusCallback> = mutableListOf()

    /**
     * Adds the element only if the list does not already contain it, as judged by `contains`.
     */
    private fun <E> MutableList<E>.addExclusive(element: E) { if(!this.contains(element)) { this.add(element) } }

    // ---------------------------------------------------------------------------
    // Public API
    // ---------------------------------------------------------------------------

    /**
     * Load a workout definition onto the Fitness Machine.
     * Uses a full reset.
     * @param config the workout program configuration.
     * @param autoControlEnabled when true, auto control behaviors are enabled.
     */
    fun loadWorkoutWithReset(config: WorkoutProgramConfig, autoControlEnabled: Boolean = true) {
        // The previous workout is disposed right away, before the reset starts, so no workout is
        // current while the reset is pending.
        workout?.dispose()

        // Runs off the caller's thread and returns at once; the new workout reaches callers only
        // through `onWorkoutLoaded`.
        CoroutineScope(Dispatchers.Default).launch {
            // A fresh deferred is installed before the reset command is sent, so the completion
            // event cannot land on an older deferred that is already completed.
            deviceCommunicationCallback.deferUntilResetCompleted = CompletableDeferred()

            workoutEngineService.machineController.resetMachine()

            // Suspends until `onResetCompleted` completes this deferred, and stays suspended if
            // that event never arrives.
            deviceCommunicationCallback.deferUntilResetCompleted.await()

            val loaded = Workout(config, workoutEngineService, autoControlEnabled)
            workout = loaded

            // Iterates over a copy, so a callback may unregister itself while being notified.
            machineStatusCallbacks.toList().forEach { callback ->
                callback.onWorkoutLoaded(loaded)
            }
        }
    }

    /**
     * Load a workout definition onto the Fitness Machine.
     * @param config the workout program configuration.
     * @param autoControlEnabled when true, auto control behaviors are enabled.
     */
    fun loadWorkout(config: WorkoutProgramConfig, autoControlEnabled: Boolean = true): Workout {
        // Synchronous counterpart of `loadWorkoutWithReset`: it disposes, replaces and notifies on
        // the calling thread and returns the new workout.
        workout?.dispose()

        workout = Workout(config, workoutEngineService, autoControlEnabled)

        machineStatusCallbacks.forEach { callback ->
            callback.onWorkoutLoaded(workout!!)
        }

        return workout!!
    }

    fun registerStatusCallback(callback: MachineStatusCallback) {
        machineStatusCallbacks.addExclusive(callback)
    }

    fun unregisterStatusCallback(callback: MachineStatusCallback) = machineStatusCallbacks.remove(callback)

    /**
     * Receives every event from the Communicator created in `onConnect`; most workout and target
     * events are accepted and ignored here.
     */
    private val deviceCommunicationCallback = object : CommunicationCallback {
        override fun onConnectionQualityChanged(quality: ConnectionQuality) {
            val machineQuality = com.evritix.fitnessmachinesdk.api.connection.ConnectionQuality.fromDomain(quality)
            machineCommunicationCallbacks.forEach { callback ->
                callback.onConnectionQualityChanged(machineQuality)
            }
        }

        override fun onCapabilitiesDiscovered(capabilities: com.evritix.fitnessmachinesdk.data.machine.DeviceCapabilities) {
            log.debug { "capabilities discovered: $capabilities" }
            // A modality is adopted only if discovery left it UNKNOWN and the capabilities report
            // a known one. For example, UNKNOWN from discovery plus a known value from the
            // capabilities stores that value and pushes it to the monitor, while a modality
            // already known from discovery is never overwritten.
            if (Modality.UNKNOWN == modality && Modality.UNKNOWN != capabilities.modality) {
                modality = capabilities.modality
                workoutActiveMonitor?.modality = modality
            }
            // Clients hear `onConnect` only at this point, after capability discovery, not when
            // the transport link comes up.
            connectionCallbacks.forEach { callback ->
                callback.onConnect(this@FitnessMachine)
            }
            machineCommunicationCallbacks.forEach { callback ->
                callback.onCapabilitiesDiscovered(
                    DeviceCapabilities.fromDomain(capabilities)
                )
            }
            // Capability discovery leads on to the system-info request, which continues the
            // startup chain in `onSystemInfoReceived`.
            getSystemInfo()
        }

        override fun onSystemInfoReceived(systemInfo: com.evritix.fitnessmachinesdk.domain.communication.SystemInfo) {
            // The stored value is replaced before the callbacks run, so they see the same data
            // that the firmware updater receives below.
            this@FitnessMachine.systemInfo = systemInfo.toSystemInfo()

            this@FitnessMachine.machineCommunicationCallbacks.forEach { callback ->
                callback.onSystemInfoReceived(
                    this@FitnessMachine.systemInfo
                )
            }

            log.debug { "System Info: $systemInfo" }

            // Enable machine status stream and initialize firmware update service
            val comm = this@FitnessMachine.communicator
            // Without a communicator, the status stream, firmware updater and monitor are all
            // skipped, but the callbacks above are still notified.
            if (comm != null) {
                // Turns on the machine status stream.
                comm.enableMachineStatusStream(true)
                firmwareUpdate = FirmwareUpdate(
                    communicator = comm,
                    hardwareId = this@FitnessMachine.systemInfo.hardwareID
                )

                // Start the active-workout detector.
                val monitor = this@FitnessMachine.workoutActiveMonitor
                // The monitor is created in `onConnect`, so it is normally present whenever a
                // communicator is present.
                if (monitor != null) {
                    monitor.addCallback(workoutActiveMonitorCallback)
                    monitor.start()
                }
            }
        }

        override fun onWorkoutStarted() {
        }

        override fun onWorkoutPaused() {
        }

        override fun onWorkoutResumed() {
        }

        override fun onWorkoutStopped() {
        }

        override fun onControlGranted() {
        }

        override fun onControlLost() {
        }

        override fun onSafetyReady() {
            machineStatusCallbacks.forEach { callback ->
                callback.onSafetyReady()
            }
        }

        override fun onSafetyStop(message: String) {
            machineStatusCallbacks.forEach { callback ->
                callback.onSafetyStop(message)
            }
        }

        // Starts out as an unused deferred; `loadWorkoutWithReset` replaces it before each reset.
        var deferUntilResetCompleted = CompletableDeferred<Unit>()

        override fun onResetCompleted() {
            // A second completion of the same deferred has no effect, and a reset event with no
            // pending load completes a deferred that nobody awaits.
            deferUntilResetCompleted.complete(Unit)
        }

        override fun onTargetSpeedUpdated() {
        }

        override fun onTargetInclineUpdated() {
        }

        override fun onTargetResistanceUpdated() {
        }

        override fun onRealtimeDataReceived(data: RealtimeMetricsData) {
        }

        override fun onDataTransmitted(data: TransportableData) {
        }

        override fun onMachineStatusReceived(status: MachineStatus) {
        }

        override fun onMessageReceived(message: TransportableMessage) {
            // Messages are forwarded only once the firmware updater exists, which is after system
            // info has been received.
            firmwareUpdate?.handleMessageReceived(message)
        }

        // The firmware updater is told first, and then the domain error is mapped to an API error
        // for each communication callback.
        override fun onError(error: Error) {
            log.error { "Communication error: $error" }
            firmwareUpdate?.handleCommError()
            machineCommunicationCallbacks.forEach { callback ->
                callback.onError(
                    with(com.evritix.fitnessmachinesdk.api.error.Error) { error.toApiError() }
                )
            }
        }


    }

    /**
     * Holds a default value until the first `onSystemInfoReceived` replaces it.
     */
    private var systemInfo: SystemInfo = SystemInfo("", "", "", 0, "")

    /**
     * Subscribed in the second init block; it drives the lifecycle of the communicator and the
     * workout engine.
     */
    private var connectionCallback = object : ConnectionCallback {
        override fun onConnect(connection: Connection) {
            log.debug { "onConnect(${connection.connectionAddress})" }
            // The communicator is built with the modality known at connect time, which may still
            // be UNKNOWN until capabilities arrive.
            communicator = communicationService.initializeCommunicator(connection, modality)
            communicator?.let {
                it.addCallback(deviceCommunicationCallback)
                workoutEngineService.installCommunicator(it)
                // The monitor is given the communicator and a one-second duration, but it is not
                // started until system info arrives.
                workoutActiveMonitor = WorkoutActiveMonitor(modality, it, 1.seconds)
                // Starts discovery, whose result comes back as `onCapabilitiesDiscovered`.
                it.discover()
            }
        }

        override fun onDisconnect(connection: Connection) {
            log.debug { "onDisconnect(${connection.connectionAddress})" }
            // The firmware updater is told about the disconnect before clients are, and the
            // communicator is detached from the workout engine after them.
            firmwareUpdate?.handleDisconnect()
            connectionCallbacks.forEach { callback ->
                callback.onDisconnect(this@FitnessMachine)
            }
            communicator?.let {
                workoutEngineService.removeCommunicator(it)
            }
        }

        // Forwards transport errors to the connection callbacks only, converted to API errors
        // together with this machine.
        override fun onError(
            connection: Connection,
            error: Error
        ) {
            connectionCallbacks.forEach { callback ->
                callback.onError(
                    this@FitnessMachine,
                    with(com.evritix.fitnessmachinesdk.api.error.Error) { error.toApiError() }
                )
            }
        }
    }

    fun registerErrorCallback(callback: FitnessMachineErrorCallback) {
        // Error callbacks are currently ignored.
    }

    /**
     * Only logs the monitor's verdicts and does not forward them to any callback list.
     */
    private val workoutActiveMonitorCallback = object : WorkoutActiveMonitor.WorkoutActiveMonitorCallback {
        override fun onWorkoutActive() {
            log.debug { "Workout active monitor found active workout in-progress (warning: this may be a false positive on some consoles)..." }
        }
        override fun onWorkoutInactive() {
            log.debug { "Workout active monitor found no active workout." }
        }
    }

    init {
        connection.addCallback(connectionCallback)
    }

}
