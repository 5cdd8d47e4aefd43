/*
 * Adapts a fitness machine SDK to the app's ConsoleConnectionWrapper interface. It scans through a
 * debouncer backed by SDK discovery, connects to a machine built from a cached discovery result,
 * runs workouts and OTA updates, and relays SDK callbacks into Rx subjects. The discovery callback
 * caches each result by address and feeds the debouncer. connectConsole later looks up that cache
 * by the console's MAC address, so a scan in this service must have found the device before it can
 * connect. Two CompletableSubjects coordinate connecting and disconnecting, and whether each is
 * still pending decides how handleDisconnect treats a dropped link. Workout state lives in
 * WorkoutStateRepository, gated by the local startWorkoutCalled flag, while woStatusCallback
 * pushes metrics into the stream, engine and summary subjects.
 */
package com.quamelia.evritix.service.workout.fmsdk

import android.content.Context

import com.evritix.fitnessmachinesdk.Platform
import com.evritix.fitnessmachinesdk.api.communication.CommType
import com.evritix.fitnessmachinesdk.api.communication.MachineCommunicationCallback
import com.evritix.fitnessmachinesdk.api.connection.ConnectionQuality
import com.evritix.fitnessmachinesdk.api.connection.SignalQuality
import com.evritix.fitnessmachinesdk.api.discovery.DiscoveryResult
import com.evritix.fitnessmachinesdk.api.discovery.FilterConfig
import com.evritix.fitnessmachinesdk.api.discovery.MachineDiscovery
import com.evritix.fitnessmachinesdk.api.error.Error
import com.evritix.fitnessmachinesdk.api.error.WorkoutError
import com.evritix.fitnessmachinesdk.api.firmware.FirmwareUpdateCallback
import com.evritix.fitnessmachinesdk.api.firmware.OtaError
import com.evritix.fitnessmachinesdk.api.machine.DeviceCapabilities
import com.evritix.fitnessmachinesdk.api.machine.FitnessMachine
import com.evritix.fitnessmachinesdk.api.machine.FitnessMachineErrorCallback
import com.evritix.fitnessmachinesdk.api.machine.MachineConnectionCallback
import com.evritix.fitnessmachinesdk.api.machine.MachineStatusCallback
import com.evritix.fitnessmachinesdk.api.machine.SystemInfo
import com.evritix.fitnessmachinesdk.api.workout.Workout
import com.evritix.fitnessmachinesdk.api.workout.WorkoutStatusCallback
import com.evritix.fitnessmachinesdk.api.workout.metrics.AggregateMetrics
import com.evritix.fitnessmachinesdk.api.workout.metrics.RealtimeMetrics
import com.evritix.fitnessmachinesdk.api.workout.metrics.WorkoutSummary
import com.evritix.fitnessmachinesdk.api.workout.program.ProgramType
import com.evritix.fitnessmachinesdk.api.workout.program.treadmill.TreadmillProgramId
import com.google.gson.GsonBuilder
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.ConsoleSystemInfo
import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.data.ConsolidatedWorkoutData
import com.quamelia.evritix.data.CountdownState
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.TerrainData
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.WorkoutEngineData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutStreamData
import com.quamelia.evritix.data.enums.AppWorkoutState
import com.quamelia.evritix.data.enums.BtcState
import com.quamelia.evritix.data.enums.ConnectableState
import com.quamelia.evritix.data.enums.ConnectivitySource
import com.quamelia.evritix.data.enums.ConsoleError
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutProgramType
import com.quamelia.evritix.extensions.toAppOtaStatus
import com.quamelia.evritix.extensions.toAppVersion
import com.quamelia.evritix.extensions.toAppWorkoutData
import com.quamelia.evritix.extensions.toEngineData
import com.quamelia.evritix.extensions.toSdkVersion
import com.quamelia.evritix.extensions.toStreamData
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.workouts.HeartRateCombiner
import com.quamelia.evritix.ota.OtaStatus
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.service.workout.state.WorkoutStateRepository
import com.quamelia.evritix.util.ScanDebouncer
import com.quamelia.evritix.util.StreamDataList

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject

import java.util.UUID
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Implements ConsoleConnectionWrapper using machines and discoverers made by
 * fitnessMachineFactory. The context is passed to the mapping from discovery results to
 * ConsoleData.
 */
class FitnessMachineService(
    val context: Context,
    /* FMSDK Implementation Components */
    private val fitnessMachineFactory: FitnessMachineFactory,
    private val workoutStateRepo: WorkoutStateRepository,
    private val settingsManager: SettingsManager,
    private val heartRateCombiner: HeartRateCombiner
) : ConsoleConnectionWrapper {

    // BTC
    override fun getBtcState(): BtcState = BtcState.NOT_PAIRING
    /**
     * BTC pairing is not supported here: the state is always NOT_PAIRING and the pairing calls do
     * nothing.
     */
    override fun enablePairingBtc(enable: Boolean) { /* no-op */ }
    override fun disconnectBtc() { /* no-op */ }
    /**
     * Nothing in this class emits to this subject, so subscribers only see values pushed from
     * elsewhere.
     */
    override val pairedBtcDeviceNameSubject: BehaviorSubject<String> = BehaviorSubject.create()
    override fun checkPairingBtc() { /* no-op */ }


    /**
     * Route-based auto adjust is not offered, so callers always get null rather than an empty set.
     */
    override val autoAdjustRoutes: Set<String>?
        get() = null

    override fun enableStreamData() { /* no-op */ }

    override fun isButtonStuck(): FirmwareStuckButtonInfo? {
        return null
    }

    override fun setJrnyConsoleNotificationIntent(targetActivity: Class<*>) { /* no-op */ }

    /**
     * Of the four capability flags below, only cloud auto-adjust reports true, so callers should
     * use the cloud path for auto adjust.
     */
    override fun isAutoAdjustCapable(): Boolean {
        return false
    }

    override fun isFtmsCapable(): Boolean {
        return false
    }

    override fun isBtcCapable(): Boolean {
        return false
    }

    override fun isAutoAdjustCloudCapable(): Boolean {
        return true
    }

    override fun setFtmsPairingMode(isOn: Boolean) { /* no-op */ }

    /* Communication */
    // Fitness machine base interface
    private var fitnessMachine: FitnessMachine? = null

    // Discovery process
    var discoverer: MachineDiscovery? = null
    /**
     * Keyed by the SDK result's address and filled only by the discovery callback in scan().
     * Entries are not removed in this class, so results from earlier scans stay available to
     * connectToFitnessMachine and getWiredMachine.
     */
    val discoveryResults: MutableMap<String, DiscoveryResult> = mutableMapOf()

    /**
     * A PublishSubject does not replay, so a subscriber added after a state change misses that
     * state and only sees later ones.
     */
    override val appConnectionStateSubject: PublishSubject<MipConnectionState> =
        PublishSubject.create()

    override val userInteractionStateSubject: PublishSubject<Pair<ConsoleUserInteraction, Float>> =
        PublishSubject.create()

    /**
     * Set true only in onConnect and set false only in disposeFitnessMachine.
     */
    private var isConnected: Boolean = false

    override fun isConnected(): Boolean = isConnected

    override fun isConnectedByWired(): Boolean = false
    /**
     * Wired connections are never reported, so any connection counts as Bluetooth.
     */
    override fun isConnectedByBluetooth(): Boolean = isConnected

    /** Wired connection */
    override fun getWiredConsoleMacAddress(): String? = null


    /**
     * When the console is simulated, both scanForDevices overloads return an empty Flowable
     * without starting discovery.
     */
    override fun isSimulated(): Boolean = settingsManager.deviceSettings.isConsoleSimulated()

    private var lastErrorCondition: ConsoleError = ConsoleError.NONE

    override fun getLastErrorCondition(): ConsoleError = lastErrorCondition

    /** Stubs */
    override fun injectWorkoutStateRunning() { /* no-op */ }
    /**
     * The interval, user slot and user information calls are accepted but have no effect with this
     * SDK.
     */
    override fun startIFASprintInterval() { /* no-op */ }
    override fun setConsoleSprintBasedIFAProgram(): WorkoutProgramConfig? { return null }

    override fun setActiveUserSlot(userSlot: Int) { /* no-op */ }

    override fun setInformationForUser(user: UserDetails, userIndex: Int) { /* no-op */ }

    /** Scan debouncer that keys found devices by MAC address */
    val scanDebouncer = ScanDebouncer<ConsoleData> { device -> device.macAddress }
    /**
     * Guards the stop-then-start of discovery in scan() and the creation of discoverer inside the
     * debouncer's start block, so two scans cannot create discoverers at the same time.
     */
    val scanLock = Any()

    /* FMSDK Compatibility */
    companion object {
        // Products compatible with FMSDK machine discovery
        val compatibleProducts = listOf(
            ProductId.HRZ_T101_CONSOLE,
            ProductId.NLS_BXT9_CONSOLE,
            ProductId.EVRITIX_GENERIC_FTMS_TREADMILL,
            ProductId.HORIZON_GENERIC_FTMS_TREADMILL,
            ProductId.EVRITIX_GENERIC_FTMS_BIKE,
            ProductId.HORIZON_GENERIC_FTMS_BIKE,
            ProductId.EVRITIX_GENERIC_FTMS_ELLIPTICAL,
            ProductId.HORIZON_GENERIC_FTMS_ELLIPTICAL,
            ProductId.EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE,
            ProductId.HORIZON_GENERIC_FTMS_UPRIGHT_BIKE,
            ProductId.MATRIX_GENERIC_SOCKET_TREADMILL
        )
    }

    /** Workout countdown */
    private val workoutCountdownSubject: PublishSubject<CountdownState> = PublishSubject.create()

    // Error callback for the fitness machine
    private val fmErrorCallback = object : FitnessMachineErrorCallback {
        // Only logs. Machine errors do not change connection or workout state.
        override fun onError(error: Error) {
            Timber.e("Fitness Machine Error: ${error.type}: ${error.message}")
        }
    }

    /**
     * Drives the system info chain. onCapabilitiesDiscovered calls getDeviceInformation, which
     * asks the machine for system info. The reply arrives in onSystemInfoReceived and is stored
     * for consoleSystemInfo.
     */
    private val fmCommunicationCallback = object : MachineCommunicationCallback {
        override fun onError(error: Error) {
            Timber.e("Fitness Machine Error: ${error.type}: ${error.message}")
        }

        // getDeviceInformation only sends the request while the machine reports itself connected.
        override fun onCapabilitiesDiscovered(capabilities: DeviceCapabilities) {
            Timber.d("MachineCommunicationCallback::onCapabilitiesDiscovered(${fitnessMachine?.address})")
            getDeviceInformation()
        }

        // Overwrites any info stored earlier, so consoleSystemInfo reflects the latest reply.
        override fun onSystemInfoReceived(systemInfo: SystemInfo) {
            Timber.d("MachineCommunicationCallback::onSystemInfoReceived(${fitnessMachine?.address})")
            fmSystemInfo = systemInfo
        }

        // Stores the latest signal quality reported by the machine.
        override fun onConnectionQualityChanged(quality: ConnectionQuality) {
            Timber.i("MachineCommunicationCallback::onConnectionQualityChanged(${fitnessMachine?.address}) ${quality.signalQuality}")
            fmConnectionStrength = quality.signalQuality
        }
    }


    /**
     * Null until the machine replies. Until then consoleSystemInfo reports empty firmware and
     * serial strings.
     */
    private var fmSystemInfo: SystemInfo? = null

    private var fmConnectionStrength: SignalQuality? = null

    // Connection callback for the fitness machine
    private val fmConnectionCallback = object : MachineConnectionCallback {
        // A successful connection resets the retry counter and the workout-disconnect flag. It
        // then emits CONNECTED and completes connectionCompletable, which resolves the Completable
        // returned by connectConsole.
        override fun onConnect(machine: FitnessMachine) {
            Timber.d("MachineConnectionCallback::onConnect(${machine.address})")
            failedAttempts = 0
            isConnected = true
            bleDisconnectedInWorkout = false
            appConnectionStateSubject.onNext(MipConnectionState.CONNECTED)
            connectionCompletable.onComplete()
        }

        // Every disconnect, whether requested or not, goes through handleDisconnect. That method
        // picks the reaction from the current subject and workout state.
        override fun onDisconnect(machine: FitnessMachine) {
            Timber.d("MachineConnectionCallback::onDisconnect(${machine.address})")
            handleDisconnect()
        }

        // Only logs. No connection state or completable is changed here.
        override fun onError(machine: FitnessMachine, error: Error) {
            Timber.e("MachineConnectionCallback::onError(${machine.address} error: ${error.type}: ${error.message})")
        }
    }

    // Connection attempts for first bluetooth connection errors. Total attempts = 2 (failedAttempts = 0 and = 1)
    private var failedAttempts = 0

    // Workout statuses, summaries, and data
    override val workoutStateSubject: Observable<AppWorkoutState>
        get() = workoutStateRepo.workoutStateSubject

    /**
     * Read straight from the repository, so it is not gated by startWorkoutCalled the way
     * isWorkoutRunning and isWorkoutActive are.
     */
    override val appWorkoutState: AppWorkoutState?
        get() = workoutStateRepo.appWorkoutState
    /**
     * Declared as var because handleDisconnect may terminate it with onError, and a terminated
     * PublishSubject cannot emit again. connectToFitnessMachine therefore replaces it on each new
     * connection.
     */
    private var workoutSummarySubject = PublishSubject.create<ConsolidatedWorkoutData>()
    /**
     * Fed by onRealtimeMetricsUpdated and exposed through onWorkoutDataAvailable.
     */
    private val workoutStreamDataSubject = PublishSubject.create<WorkoutStreamData>()
    /**
     * Fed by onAggregateMetricsUpdated and exposed through onEngineDataAvailable.
     */
    private val workoutEngineDataSubject = PublishSubject.create<WorkoutEngineData>()
    /**
     * Passed as 1.0 to getAvgHrMeasurementTime when a workout summary is built.
     */
    private val engineDataFrequency = 1

    // Workout Statuses
    override val isWorkoutRunning: Boolean
        get() = workoutStateRepo.isWorkoutRunning && startWorkoutCalled

    // Workout statuses and helpers
    override var isWorkoutCompleting: Boolean
        get() = workoutStateRepo.isWorkoutCompleting
        set(value) { workoutStateRepo.isWorkoutCompleting = value }
    /**
     * Stored only in the repository. This service reads and writes it but does not act on it.
     */
    override var isStreamingSelected: Boolean?
        get() = workoutStateRepo.isStreamingSelected
        set(value) { workoutStateRepo.isStreamingSelected = value }
    /**
     * Like isWorkoutRunning, this requires startWorkoutCalled as well as the repository state. The
     * repository alone reporting active is not enough until startWorkout has actually started the
     * SDK workout.
     */
    override val isWorkoutActive: Boolean
        get() = workoutStateRepo.isWorkoutActive && startWorkoutCalled
    /**
     * The paused, stopped, preparing and assessment flags pass straight through to the repository
     * with no extra gate.
     */
    override val isWorkoutPaused: Boolean
        get() = workoutStateRepo.isWorkoutPaused
    override val isWorkoutStopped: Boolean
        get() = workoutStateRepo.isWorkoutStopped
    override val isWorkoutPreparing: Boolean
        get() = workoutStateRepo.isWorkoutPreparing
    override val isFitnessAssessmentRunning: Boolean
        get() = workoutStateRepo.isFitnessAssessmentRunning

    // Connection completable is only used during the connection process
    private var connectionCompletable: CompletableSubject = CompletableSubject.create()

    // Disconnect completable is only used during the disconnection process
    private var disconnectionCompletable: CompletableSubject = CompletableSubject.create()

    /**
     * Set true only after the SDK workout's start() in startWorkout. It is cleared by stopWorkout
     * and onWorkoutComplete, but not by disconnects.
     */
    private var startWorkoutCalled = false
    /**
     * Ensures WORKOUT_DISCONNECT is emitted only once per connection, even if handleDisconnect
     * runs several times during a workout. onConnect resets it.
     */
    override var bleDisconnectedInWorkout: Boolean = false

    /**
     * Resets only the local error field. Connection state is not touched.
     */
    override fun clearLastConnectionError() {
        lastErrorCondition = ConsoleError.NONE
    }

    /**************
     * Connection
     **************/

    private fun getConnectedModality(): MipModality? {
        // Null whenever no console is connected, because disposeFitnessMachine clears
        // connectedMachine.
        return connectedMachine?.modality
    }

    // Dispose the fitness machine and reset the connection state
    private fun disposeFitnessMachine() {
        // Disposes the SDK machine, then clears every reference to it and marks the service
        // disconnected, so the next connect starts from a clean state.
        fitnessMachine?.dispose()
        fitnessMachine = null
        connectedMachine = null
        isConnected = false
    }

    /**
     * Handle a disconnect according to the current connection/workout state:
     * - A requested disconnect is pending: dispose and complete [disconnectionCompletable].
     * - A workout is running, active or preparing: report [MipConnectionState.WORKOUT_DISCONNECT] once,
     *   fail [workoutSummarySubject] and dispose the machine after one second.
     * - A connection is in progress: retry once, then fail [connectionCompletable].
     * - Otherwise: report an unexpected disconnect and dispose.
     */
    private fun handleDisconnect() {
        // Branches are checked in order and only the first match runs. A pending disconnect
        // request wins even during a workout. A subject counts as pending while it has neither
        // completed nor errored. After connectConsole's initial disconnectConsole call,
        // disconnectionCompletable is complete, so it only becomes pending again after a later
        // disconnectConsole call replaces it.
        when {
            // If disconnect is manually requested, return a complete to disconnect completable
            !disconnectionCompletable.hasComplete() && !disconnectionCompletable.hasThrowable()-> {
                Timber.d("handleBleDisconnectState : requested disconnect has completed -> MipConnectionState.USER_DISCONNECTED")
                disposeFitnessMachine()
                appConnectionStateSubject.onNext(MipConnectionState.USER_DISCONNECTED)
                Timber.d("Requested disconnect completed")
                disconnectionCompletable.onComplete()
            }

            // A workout is in progress: return an error to the summary subject
            isWorkoutRunning || isWorkoutActive || isWorkoutPreparing -> {
                // Guards the emission so repeated disconnects in one workout report
                // WORKOUT_DISCONNECT only once.
                if(!bleDisconnectedInWorkout) {
                    bleDisconnectedInWorkout = true
                    appConnectionStateSubject.onNext(MipConnectionState.WORKOUT_DISCONNECT)
                    Timber.d("handleDisconnect: Workout Disconnect detected")
                }

                // Terminates the current summary subject. Anyone waiting in onWorkoutEnded gets
                // this error instead of a summary.
                workoutSummarySubject.onError(Exception("Connection lost during workout"))

                Timber.d("Debug: FitnessMachineService: Scheduling delayed disposeFitnessMachine (1s)")
                // The machine is captured so the delayed disposal only runs if no new machine was
                // created in the meantime. If a reconnect within the second assigns a new
                // fitnessMachine, the identity check fails and the new connection is left alone.
                val droppedMachine = fitnessMachine
                // The subscription is not stored, so the delayed disposal cannot be cancelled once
                // scheduled. It runs on the main thread.
                Observable.timer(1, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        Timber.d("Debug: FitnessMachineService: Executing delayed disposeFitnessMachine")
                        if (fitnessMachine === droppedMachine) {
                            disposeFitnessMachine()
                            disconnectionCompletable.onComplete()
                        }
                    }
            }

            // A connection is in progress
            !connectionCompletable.hasComplete() && !connectionCompletable.hasThrowable() -> {
                // A drop while connectionCompletable is still pending counts as a failed attempt.
                // With Bluetooth on, failedAttempts 0 becomes 1 and the same machine reconnects. A
                // second drop finds failedAttempts at 1, which is not less than 1, so the failure
                // branch runs.
                Timber.d("handleBleDisconnectState : connection in progress")
                // If a failed connection attempt was the first attempt
                if (BluetoothStateManager.isBluetoothEnabled() && failedAttempts < 1)
                {
                    Timber.d("handleBleDisconnectState : connection in progress : first attempt failed, trying again")
                    failedAttempts ++
                    appConnectionStateSubject.onNext(MipConnectionState.CONNECTING)
                    fitnessMachine?.connect()
                }
                // If it is on the second attempt, then declare a failed connection
                else {
                    // Fails the Completable returned by connectConsole and also completes any
                    // pending disconnect request. It then resets the counter to 0 for the next
                    // connection and releases the machine.
                    Timber.e("handleBleDisconnectState : connection in progress : 2nd attempt failed, ending connection attempt with connectionCompletable.onError")
                    connectionCompletable.onError(Exception("Disconnected while waiting for connection"))
                    disconnectionCompletable.onComplete()
                    failedAttempts = 0
                    disposeFitnessMachine()
                    appConnectionStateSubject.onNext(MipConnectionState.USER_DISCONNECTED)
                }
            }
            // Unexpected disconnect (could be also when bluetooth is turned off)
            else -> {
                // Reached when no disconnect was requested, no workout is in progress and no
                // connection is pending, for example when the link drops while idle.
                Timber.e("handleBleDisconnectState : no connection was in progress -  MipConnectionState.UNEXPECTED_DISCONNECT")
                appConnectionStateSubject.onNext(MipConnectionState.UNEXPECTED_DISCONNECT)
                disconnectionCompletable.onComplete()
                disposeFitnessMachine()
            }
        }
    }

    /**
     * Builds a Flowable of found consoles. Stopping any earlier scan happens right away, but
     * discovery itself only starts when the result is subscribed. A null filterConfig means
     * discovery runs without a filter.
     */
    private fun scan(filterConfig: FilterConfig? = null): Flowable<ConsoleData> {
        Timber.i("Starting Scan")

        // scanLock is taken here and again inside the start block, so stopping the old discoverer
        // and creating a new one never overlap.
        synchronized(scanLock) {

            stopScanningForDevices()

            // Found devices from the debouncer; discovery starts on subscribe
            val scanResult = scanDebouncer.foundDevicesFlowable
                .onBackpressureBuffer()
                .doOnSubscribe {
                    // The block handed to startScan creates a new discoverer and registers the
                    // discovery callback before discover is called, so no result arrives without a
                    // handler.
                    scanDebouncer.startScan {
                        synchronized(scanLock) {
                            // Start Machine Discovery
                            discoverer = fitnessMachineFactory.createMachineDiscovery()?.apply {
                                // Add the callback for anytime a device is found
                                registerDiscoveryCallback { result ->
                                    val appData = result.toAppVersion(context)
                                    // Each result is cached before it is handed to the debouncer.
                                    // That way, when a console reaches a subscriber, its discovery
                                    // result is already there for connectToFitnessMachine.
                                    Timber.i("FMSDK Discovery Result ${appData.productId} ${appData.macAddress} ${appData.connectableState} ${appData.manufacturerId}")
                                    discoveryResults[result.address] = result
                                    scanDebouncer.onDeviceFound(appData)
                                }

                                // Discover with the filter if one is given, otherwise without
                                if(filterConfig != null)
                                    // Used by getWiredMachine, which needs a SOCKET filter. All
                                    // other scans call discover() without one.
                                    discover(filterConfig)
                                else
                                    discover()
                            }
                        }
                    }
                }
            // The lock is released on return. The doOnSubscribe work runs later, at subscription
            // time.
            return scanResult
        }
    }

    /**
     * A null productId returns all scan results unfiltered. Otherwise only consoles whose
     * productId matches are passed on.
     */
    override fun scanForDevices(productId: ProductId?): Flowable<ConsoleData> {
        if (isSimulated()) {
            return Flowable.empty()
        }
        return productId?.let { scan().filter { it.productId == productId } } ?: scan()
    }

    /**
     * An empty list filters out every console, so the Flowable emits nothing.
     */
    override fun scanForDevices(productIds: List<ProductId>): Flowable<ConsoleData> {
        if (isSimulated()) {
            return Flowable.empty()
        }
        return scan().filter { productIds.contains(it.productId) }
    }

    /**
     * Stopping also disposes the discoverer and clears the field, so the next scan must create a
     * fresh one.
     */
    override fun stopScanningForDevices() {
        Timber.i("Stopping Scan")

        scanDebouncer.stopScan {
            discoverer?.stopDiscovery()
            discoverer?.dispose()
            discoverer = null
        }
    }

    /**
     * Emits the first console with the given MAC that reports NLS_CON_READY. If the scan ends with
     * no match, firstOrError signals an error. doFinally stops scanning on success, error or
     * disposal.
     */
    override fun scanForSpecificDevice(macAddress: String): Single<ConsoleData> =
        scan()
            .filter { it.macAddress == macAddress
                    && it.connectableState == ConnectableState.NLS_CON_READY }
            .take(1)
            .doFinally { stopScanningForDevices() }
            .firstOrError()

    /**
     * Takes the first SOCKET discovery result, whatever its product. It then maps the cached
     * result again using the requested productId. If no result is cached under the console's MAC
     * address, the Single fails with IllegalStateException.
     */
    override fun getWiredMachine(productId: ProductId): Single<ConsoleData> {
        val filterConfig = FilterConfig.Builder()
            .setCommType(CommType.SOCKET)
            .build()

        return scan(filterConfig)
            .firstOrError()
            .map {
                discoveryResults[it.macAddress]?.toAppVersion(context, productId)
                    ?: throw IllegalStateException("Wired product fmsdk discovery could not be mapped".toString())
            }
            .doFinally { stopScanningForDevices() }
    }

    /* Connection and Disconnection of physical devices */

    // Save broadcast data object after a console connects
    private var connectedMachine: ConsoleData? = null

    /**
     * The workout state is reset as soon as this is called, not when the Completable is
     * subscribed. The connect step is deferred until the preceding disconnect finishes, so the old
     * machine is released before a new one is created.
     */
    override fun connectConsole(scanData: ConsoleData): Completable {
        workoutStateRepo.resetWorkoutState()

        return disconnectConsole()
            .andThen(
                Completable.defer {
                    // Only a finished subject is replaced. A still-pending one is reused, so
                    // callers waiting on it are resolved by the same onConnect or failure.
                    if (connectionCompletable.hasComplete() || connectionCompletable.hasThrowable()) {
                        connectionCompletable = CompletableSubject.create()
                    }
                    connectToFitnessMachine(scanData)
                    connectionCompletable
                }
            )
    }


    /**
     * Connects to a Fitness Machine based on the scan results.
     */
    private fun connectToFitnessMachine(scanData: ConsoleData) {

        // When the current machine already reports a connection, this only logs and creates
        // nothing.
        if (fitnessMachine?.isConnected() == true) {
            Timber.e("Fitness machine has an existing connection")
        } else {
            // Requires the device to have been found by a scan in this service, because the
            // machine is built from the cached discovery result.
            val discoveryResult = discoveryResults[scanData.macAddress]

            if (discoveryResult != null) {

                // Fresh summary subject and the machine being connected
                workoutSummarySubject = PublishSubject.create()
                connectedMachine = scanData

                // All four callbacks are registered before connect() runs at the end of the
                // method.
                fitnessMachine = fitnessMachineFactory.createFitnessMachine(discoveryResult)
                fitnessMachine?.registerErrorCallback(fmErrorCallback)
                fitnessMachine?.addConnectionCallback(fmConnectionCallback)
                fitnessMachine?.addCommunicationCallback(fmCommunicationCallback)
                fitnessMachine?.registerStatusCallback(machineStatusCallback)

                // Create a default program. An actual program will be set in another function.
                setSelectedProgram(WorkoutProgramConfig())
            } else {
                // With no cached result, the pending connectionCompletable fails right away and
                // USER_DISCONNECTED is emitted.
                val errorText = "No discovery result found for device (${scanData.macAddress}"
                Timber.e(errorText)
                connectionCompletable.onError(Exception(errorText))
                appConnectionStateSubject.onNext(MipConnectionState.USER_DISCONNECTED)
                this.connectedMachine = null
            }

            // Runs after both branches. When no machine is held, the safe call does nothing.
            fitnessMachine?.connect()
        }

    }

    /**
     * Exposes the same PublishSubject, so it has the same no-replay behaviour.
     */
    override val connectionStateObservable: Observable<MipConnectionState>
        get() = appConnectionStateSubject

    override val consoleSystemInfo: Single<ConsoleSystemInfo>
        get() {

        // Example: a version of "ab1234" becomes "1234", while "1.2" (length 3) is kept as is.
        var firmwareVersion = fmSystemInfo?.firmwareVersion
        // Drop the first two characters of version strings longer than three characters
        if(firmwareVersion != null && firmwareVersion.length > 3)
            firmwareVersion = firmwareVersion.subSequence(2, firmwareVersion.length).toString()

        // The hardware ID is reported as the serial number, or as an empty string when unknown.
        val serialNumber = fmSystemInfo?.hardwareID?.toString()

        val fmsdkVersion = Platform().version

        // The values are read when this property is accessed, not when the Single is subscribed. A
        // Single obtained before the system info reply keeps empty strings.
        return Single.just(
            ConsoleSystemInfo(
                firmwareVersion ?: "",
                serialNumber ?: "",
                fmsdkVersion
            )
        )
    }

    /**
     * Returns a Completable that ends when handleDisconnect finishes a requested disconnect.
     */
    override fun disconnectConsole(): Completable {
        // With nothing to disconnect, the current subject is marked complete as well. A later link
        // drop is then not mistaken for a requested disconnect.
        if(!isConnected && fitnessMachine == null) {
            Timber.d("already disconnected")
            disconnectionCompletable.onComplete()
            return Completable.complete()
        }

        // Only onComplete is ever called on this subject here. A completed subject is replaced,
        // while a pending one is returned as is, so concurrent callers share one request.
        if (disconnectionCompletable.hasComplete()) {
            disconnectionCompletable = CompletableSubject.create()
        }
        // The machine's disconnect() is issued on each subscription. Completion comes later from
        // onDisconnect through handleDisconnect's first branch.
        return disconnectionCompletable
            .doOnSubscribe {
                Timber.d("disconnecting console ${fitnessMachine?.address}")

                fitnessMachine?.disconnect()

            }
    }

    /**
     * The FM_SDK source depends only on the product's isFmsdkSupported flag.
     */
    override fun getConnectivitySourceForDevice(productId: ProductId): ConnectivitySource =
        if (productId.isFmsdkSupported) {
            ConnectivitySource.FM_SDK
        } else {
            ConnectivitySource.UNKNOWN
        }

    /**************
     * Workout Data
     **************/
    override fun getOfflineWorkoutIds(userSlot: Int): Single<List<String>> = Single.just(listOf())
    /**
     * Stored workout records are not available through this service, so the Single always fails.
     */
    override fun getWorkoutRecord(uuid: String): Single<ConsolidatedWorkoutData> {
        return Single.error(Exception("Not implemented"))
    }
    /**
     * This SDK path provides no StreamDataList.
     */
    override val streamData: StreamDataList?
        get() { return null }

    /**************
     * OTA updates
     **************/

    override val applyOtaStatusSubject: PublishSubject<OtaStatus> = PublishSubject.create()

    /**
     * Percentages are emitted only while the mapped status is DataTransfer.
     */
    override val applyOtaPercentCompleteSubject: PublishSubject<ConsoleConnectionWrapper.OtaPercentCompleteData> =
        PublishSubject.create()

    /**
     * Maps SDK firmware-update events onto the app's OtaStatus and percent subjects. It is
     * registered in applyOtaUpdate.
     */
    private val otaStatusCallback: FirmwareUpdateCallback = object : FirmwareUpdateCallback {
        override fun onCancel() {
            Timber.d("OTA onCancel")
            applyOtaStatusSubject.onNext(OtaStatus.Canceled)
        }

        // Only NO_ERROR emits Complete. Any other code emits nothing from this method.
        override fun onComplete(error: OtaError) {
            Timber.d("OTA onComplete error: $error")
            if(error == OtaError.NO_ERROR)
                applyOtaStatusSubject.onNext(OtaStatus.Complete)
        }

        // Codes that toAppOtaStatus maps to null are logged but not emitted.
        override fun onError(error: OtaError, message: String) {
            Timber.e("OTA onError: $error $message")
            error.toAppOtaStatus()?.let { applyOtaStatusSubject.onNext(it) }
        }

        // The SDK status type is fully qualified because the app's OtaStatus is the one imported.
        override fun onProgress(percentComplete: Int, status: com.evritix.fitnessmachinesdk.api.firmware.OtaStatus) {
            Timber.d("OTA onProgress: $status - $percentComplete")

            val appStatus = status.toAppVersion()
            appStatus?.let{
                // A DataTransfer update emits both a percent value and the status. Statuses that
                // map to errors are left out of the status subject here.
                if (it == OtaStatus.DataTransfer) {
                    applyOtaPercentCompleteSubject.onNext(
                        ConsoleConnectionWrapper.OtaPercentCompleteData(percentComplete.toFloat(), appStatus)
                    )
                }

                if(!it.isError())
                    applyOtaStatusSubject.onNext(appStatus)
            }
        }

        override fun onStart() {
            Timber.d("OTA onStart")
        }
    }

    /**
     * The callback is registered before start each time. Nothing happens when there is no machine
     * or it exposes no firmwareUpdate.
     */
    override fun applyOtaUpdate(pathToFile: String) {
        fitnessMachine?.firmwareUpdate?.apply {
            registerCallback(otaStatusCallback)
            start(pathToFile)
        }
    }

    override fun cancelOtaUpdate() {
        fitnessMachine?.firmwareUpdate?.cancel()
    }

    /**
     * Kept until replaced. getEtwAutoAdjustProgramConfig only uses it when its id equals the
     * requested terrainId.
     */
    private var loadedTerrainData: TerrainData? = null
    override fun setTerrainData(terrainData: TerrainData) {
        loadedTerrainData = terrainData
    }

    /**
     * An SDK program is built only when the loaded terrain has the requested id and a config is
     * given; otherwise the Single fails.
     */
    override fun getEtwAutoAdjustProgramConfig(
        jrnyId: String,
        terrainId: Int?,
        programConfig: WorkoutProgramConfig?
    ): Single<WorkoutProgramConfig> {
        // Build the program from the loaded terrain data
        if(terrainId != null && loadedTerrainData?.id == terrainId && programConfig != null) {
            // serializeNulls keeps null fields in the terrain JSON handed to the SDK, rather than
            // leaving them out.
            val terrainJson = GsonBuilder().serializeNulls().create().toJson(loadedTerrainData)
            // The frame type comes from the connected console's modality. If it has no SDK
            // equivalent, the program falls back to NLS_GOAL_NONE.
            val etwFrameTypeForModality = WorkoutProgramType.getEtwFrameTypeForModality(getConnectedModality())
            val programType = etwFrameTypeForModality.toSdkVersion() ?: ProgramType.NLS_GOAL_NONE
            val fmsdkWorkout = com.evritix.fitnessmachinesdk.api.workout.program.WorkoutProgramConfig.createFromTerrainData(TreadmillProgramId.MANUAL.ordinal, programType, terrainJson)
            val fmSdkSubIntervals = fmsdkWorkout.subIntervals.map { it.toAppVersion() }
            // The caller's config is changed in place and the same instance is returned, after the
            // SDK-built intervals, totals and count are copied into it.
            programConfig.programType = etwFrameTypeForModality
            programConfig.intervals = fmSdkSubIntervals.toMutableList()
            programConfig.totalIntervalTimeInSeconds = fmsdkWorkout.getTotalIntervalTimeInSeconds()
            programConfig.intervalCount = fmsdkWorkout.getIntervalCount()
            // The SDK program built here is passed directly, so setWorkoutProgramConfig loads it
            // without converting appConfig.
            setWorkoutProgramConfig(programConfig, fmsdkWorkout)

            return Single.just(programConfig)
        } else {
            // Also fails when the ids match but programConfig is null, or when no terrain is
            // loaded.
            return Single.error(IllegalStateException("No terrain $terrainId loaded for $jrnyId"))
        }
    }

    /**
     * Ignored when no workout is loaded.
     */
    override fun updateFrameTime(frameTime: Double) {
        fitnessMachine?.workout?.updateFrameTime(frameTime)
    }

    /**
     * No console-stored programs exist on this path. Both the list and the Single are always
     * empty.
     */
    override fun getConsoleProgramConfigs(): Single<List<WorkoutProgramConfig>> {
        return Single.just(listOf())
    }

    override val consoleProgramConfigsAsList: List<WorkoutProgramConfig>
        get() {
        return listOf()
    }

    override val updatedIFAProgramConfig: Observable<WorkoutProgramConfig>
        get() {
        return Observable.empty()
    }

    /**
     * A null config is ignored, leaving the previous selection and loaded workout in place.
     */
    override fun setSelectedProgram(workout: WorkoutProgramConfig?) {
        workout?.let {
            setWorkoutProgramConfig(workout, null)
        }
    }

    /**
     * Stored in the repository, so it outlives a machine reconnect.
     */
    override var selectedProgramConfig: WorkoutProgramConfig?
        get() = workoutStateRepo.selectedProgramConfig
        set(value) {
            workoutStateRepo.selectedProgramConfig = value
        }

    // Load the program on the machine and select it
    private fun setWorkoutProgramConfig(appConfig: WorkoutProgramConfig, fmsdkConfig: com.evritix.fitnessmachinesdk.api.workout.program.WorkoutProgramConfig?) {
        // Disposes the currently loaded workout before loading the new one. registered holds the
        // result of registerStatusCallback. It is null when there is no machine, when no workout
        // exists after loading, or when the app config has no SDK form, and in that case the
        // selection is cleared.
        fitnessMachine?.workout?.dispose()
        this.selectedProgramConfig = appConfig
        val registered = (fmsdkConfig ?: appConfig.toSdkVersion())?.let {
            fitnessMachine?.loadWorkout(it)
            fitnessMachine?.workout?.registerStatusCallback(woStatusCallback)
        }
        if (registered == null) {
            selectedProgramConfig = null
        }
    }

    /**************
     * Workout
     **************/
    override fun startWorkout(userDetails: UserDetails?) {
        // Does nothing unless a workout is loaded on the machine. Heart-rate counting and the
        // repository's starting state begin before the SDK workout is started.
        fitnessMachine?.workout?.let {
            if (!BluetoothStateManager.isEmulatorRunning()) {
                heartRateCombiner.startHRCount()
            } else {
                Timber.d("Android emulator does not support heart rate devices.")
            }
            clearLastConnectionError()
            workoutStateRepo.startingWorkout()
            it.start()
            // Set only after start(), which makes isWorkoutRunning and isWorkoutActive able to
            // report true.
            startWorkoutCalled = true
        }
    }


    /**
     * Only updates repository state. The machine is not contacted.
     */
    override fun prepareWorkout() {
        workoutStateRepo.preparingWorkout()
    }

    override fun clearPreparing() {
        workoutStateRepo.clearPreparing()
    }

    override fun onWorkoutDataAvailable(): Flowable<WorkoutStreamData> {
        // LATEST keeps only the newest metrics when a slow subscriber falls behind.
        return workoutStreamDataSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * Nothing in this class emits countdown states.
     */
    override fun onCountdownChanged(): Observable<CountdownState> = workoutCountdownSubject

    override fun onEngineDataAvailable(): Flowable<WorkoutEngineData> {
        return workoutEngineDataSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    /**
     * startWorkoutCalled is cleared at once, so isWorkoutRunning is false even before
     * onWorkoutStop arrives.
     */
    override fun stopWorkout() {
        fitnessMachine?.workout?.stop()
        startWorkoutCalled = false
        workoutStateRepo.stoppingWorkout()
    }

    /**
     * The repository is updated right away, and again by onWorkoutPause when the machine confirms.
     */
    override fun pauseWorkout() {
        fitnessMachine?.workout?.pause()
        workoutStateRepo.pausingWorkout()
    }

    /**
     * Same as pause: the repository is updated immediately and again by onWorkoutResume.
     */
    override fun resumeWorkout() {
        fitnessMachine?.workout?.resume()
        workoutStateRepo.resumingWorkout()
    }

    /**
     * Subscribe before the workout completes, because the PublishSubject does not replay the
     * summary. The Single fails if handleDisconnect errors the subject first.
     */
    override fun onWorkoutEnded(): Single<ConsolidatedWorkoutData> {
        heartRateCombiner.stopBleHRCount()
        return workoutSummarySubject.firstOrError()
    }

    /**
     * Ignored when no workout is loaded.
     */
    override fun enableAutoAdjust(enable: Boolean) {
        fitnessMachine?.workout?.let {
            if(enable){
                it.enableAutoControl()
            } else {
                it.disableAutoControl()
            }
        }
    }

    // Workout status callback for workouts in progress
    private val woStatusCallback = object : WorkoutStatusCallback {
        // The interval state is taken from the selected program's interval at the metrics'
        // subIntervalIndex. getOrNull keeps the metrics' own state when that index is out of
        // range. Heart rate is replaced only when the combiner returns a value.
        override fun onAggregateMetricsUpdated(metrics: AggregateMetrics) {
            val engineData = metrics.toEngineData()
            val intervalState = selectedProgramConfig?.intervals?.getOrNull(engineData.subIntervalIndex)?.intervalState
            intervalState?.let { engineData.intervalState = it }
            heartRateCombiner.adjustRunningHRCalculations()?.let { engineData.heartRate = it }

            workoutEngineDataSubject.onNext(engineData)
        }

        override fun onRealtimeMetricsUpdated(metrics: RealtimeMetrics) {
            workoutStreamDataSubject.onNext(metrics.toStreamData())
        }

        // The summary is emitted only when the selected program has a programId. Otherwise waiting
        // subscribers get nothing. Each completion gets a new random UUID.
        override fun onWorkoutComplete(metrics: WorkoutSummary) {
            Timber.d("onWorkoutComplete: $metrics")
            startWorkoutCalled = false
            heartRateCombiner.stopBleHRCount()
            workoutStateRepo.onWorkoutCompleted()

            selectedProgramConfig?.programId?.let { programId ->
                metrics.toAppWorkoutData(programId, UUID.randomUUID().toString()).let{ workoutData ->
                    workoutData.avgHeartRate = heartRateCombiner.getAverageHR(workoutData.avgHeartRate)
                    workoutData.maxHeartRate = heartRateCombiner.getMaxHr(workoutData.maxHeartRate)
                    // With engineDataFrequency 1 this passes 1.0.
                    workoutData.avgHeartRateMeasurementTime = heartRateCombiner.getAvgHrMeasurementTime(engineDataFrequency.toDouble())
                    Timber.d("onWorkoutComplete: $workoutData")
                    workoutSummarySubject.onNext(ConsolidatedWorkoutData(null, workoutData))
                }
            }
        }

        // Workout errors are only logged and do not change state.
        override fun onWorkoutError(error: WorkoutError) {
            Timber.e("onWorkoutError: ${error.message}")
        }

        // The four callbacks below mirror the machine's confirmed transitions into the repository.
        override fun onWorkoutPause() {
            Timber.d("onWorkoutPause")
            workoutStateRepo.onWorkoutPaused()
        }

        override fun onWorkoutResume() {
            Timber.d("onWorkoutResume")
            workoutStateRepo.onWorkoutResumed()
        }

        override fun onWorkoutStart() {
            Timber.d("onWorkoutStart")
            workoutStateRepo.onWorkoutStarted()
        }

        override fun onWorkoutStop() {
            Timber.d("onWorkoutStop")
            workoutStateRepo.onWorkoutStopped()
        }
    }

    /**
     * The reply comes back through onSystemInfoReceived, not as a return value.
     */
    private fun getDeviceInformation() {
        if(fitnessMachine?.isConnected() == true){
            fitnessMachine?.getSystemInfo()
        }
    }


    /**
     * Status callback for the fitness machine
     */
    private val machineStatusCallback = object : MachineStatusCallback {
        // Registered in connectToFitnessMachine. Every handler here only logs.
        override fun onError(error: Error) {
            Timber.e("MachineStatusCallback::onError(error: ${error.type}: ${error.message})")
        }

        override fun onFirmwareError(error: Error) {
            Timber.e("MachineStatusCallback::onFirmwareError(error: ${error.type}: ${error.message})")
        }

        override fun onSafetyReady() {
            Timber.d("MachineStatusCallback::onSafetyReady()")
        }

        // The safety-stop message is not logged or acted on.
        override fun onSafetyStop(message: String) {
            Timber.d("MachineStatusCallback::onSafetyStop()")
        }

        // The loaded workout is not used here. setWorkoutProgramConfig reads
        // fitnessMachine.workout directly after loadWorkout.
        override fun onWorkoutLoaded(workout: Workout) {
            Timber.d("MachineStatusCallback::onWorkoutLoaded()")
        }
    }

}
