/*
 * Runs a workout state machine on a coroutine that ticks every engineUpdatePeriod. The public
 * start, pause, resume and stop methods and the machine status callbacks only write
 * currentWorkoutEngineCommand. Each tick copies that command into currentWorkoutEngineState, runs
 * the handler for the state, and notifies observers when the state changed since the previous
 * tick. Requests from the API also send a command to the machine through MachineController on its
 * own dispatcher. Realtime data feeds MetricsManager and the timeout monitors, and a monitor that
 * expires stops the workout with an error. loadWorkout must come before startWorkout. After a
 * stop, later ticks pass through COMPLETE, where summary metrics are built, and back to IDLE.
 */
package com.evritix.fitnessmachinesdk.domain.workout

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.communication.Component
import com.evritix.fitnessmachinesdk.data.communication.DataDescriptor
import com.evritix.fitnessmachinesdk.data.communication.TransportableData
import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms.FitnessMachineStatusData
import com.evritix.fitnessmachinesdk.data.communication.ble.uuid.CharacteristicUUID
import com.evritix.fitnessmachinesdk.data.communication.protocol.TransportableMessage
import com.evritix.fitnessmachinesdk.data.error.Error
import com.evritix.fitnessmachinesdk.data.error.ErrorReason
import com.evritix.fitnessmachinesdk.data.error.ErrorSeverity
import com.evritix.fitnessmachinesdk.data.error.ErrorType
import com.evritix.fitnessmachinesdk.data.error.NoError
import com.evritix.fitnessmachinesdk.data.machine.DeviceCapabilities
import com.evritix.fitnessmachinesdk.domain.communication.CommunicationCallback
import com.evritix.fitnessmachinesdk.domain.communication.Communicator
import com.evritix.fitnessmachinesdk.domain.communication.SystemInfo
import com.evritix.fitnessmachinesdk.domain.connection.ConnectionQuality
import com.evritix.fitnessmachinesdk.domain.machine.control.MachineController
import com.evritix.fitnessmachinesdk.domain.workout.interval.Interval
import com.evritix.fitnessmachinesdk.domain.workout.interval.IntervalManager
import com.evritix.fitnessmachinesdk.domain.workout.interval.IntervalManagerObserver
import com.evritix.fitnessmachinesdk.domain.workout.interval.NullInterval

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

import org.lighthousegames.logging.logging

private const val STATE_MACHINE_UPDATE_JOB_PERIOD_MS = 50L
private const val INACTIVE_WORKOUT_TIMEOUT_MS = 120_000
private const val START_WORKOUT_STREAM_TIMEOUT_MS = 20_000
private const val START_WORKOUT_STATUS_TIMEOUT_MS = 4_000
private const val DEFAULT_AGGREGATE_METRICS_UPDATE_TIMEOUT_SEC = 1

/**
 * The metrics and machine-control dispatchers default to the engine dispatcher. The duration
 * arguments set the tick period and the monitor timeouts.
 */
class WorkoutEngineService(
    private val engineCoroutineDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val metricsCoroutineDispatcher: CoroutineDispatcher = engineCoroutineDispatcher,
    private val machineControlCoroutineDispatcher: CoroutineDispatcher = engineCoroutineDispatcher,
    private val engineClock: Clock = Clock.System,
    val engineUpdatePeriod: Duration = 50.milliseconds,
    private val inactiveWorkoutTimeout: Duration = 120_000.milliseconds,
    private val startWorkoutStreamTimeout: Duration = 20_000.milliseconds,
    private val startWorkoutStatusTimeout: Duration = 4_000.milliseconds
) {
    private val log = logging()

    /**
     * Only API requests send a command to the machine. HARDWARE and INTERNAL update the engine
     * alone; HARDWARE because the machine reported the change itself.
     */
    enum class WorkoutControlSource {
        API, HARDWARE, INTERNAL
    }

    /**
     * Set by loadWorkout. startWorkout from IDLE refuses until it is true.
     */
    private var workoutLoaded = false
    private val workoutEngineObservers = mutableListOf<WorkoutServiceObserver>()
    private var activeCommunicator: Communicator? = null

    /**
     * Public methods and status callbacks write only this command, and each tick copies it into
     * currentWorkoutEngineState. previousWorkoutEngineState holds the prior tick's state, so
     * handlers can detect their first tick in a state.
     */
    private var currentWorkoutEngineCommand = WorkoutEngineState.IDLE
    private var currentWorkoutEngineState = WorkoutEngineState.IDLE
    private var previousWorkoutEngineState = WorkoutEngineState.IDLE
    private val workoutEngineTimer = WorkoutTimer(engineClock)
    private val intervalManager = IntervalManager()

    var currentInterval: Interval = NullInterval
        private set

    /**
     * Set from discovered capabilities and reset to UNKNOWN when the communicator is removed. It
     * chooses which data stream to toggle, and loadWorkout hands it to MetricsManager, so loading
     * should follow capability discovery.
     */
    private var activeModality: Modality = Modality.INDOOR_BIKE

    /**
     * Replaced on each loadWorkout. The initial instance is given only the dispatcher.
     */
    private var metricsManager = MetricsManager(metricsCoroutineDispatcher)

    private val intervalManagerObserver = object : IntervalManagerObserver {
        override fun onIntervalStatusChanged(interval: Interval) {
            currentInterval = interval
        }

        // The engine stops itself with INTERNAL, so stopWorkout sends nothing. This callback then
        // sends pause followed by stop to the machine on the control dispatcher.
        override fun onAllIntervalsComplete() {
            log.d { "onAllIntervalsComplete()" }
            workoutEngineTimer.stop()
            stopWorkout(WorkoutControlSource.INTERNAL, NoError())
            CoroutineScope(machineControlCoroutineDispatcher).launch {
                workoutControlProvider.pauseWorkout()
                workoutControlProvider.stopWorkout()
            }
        }
    }

    // -Duration.INFINITE marks that no aggregate metrics update has happened yet
    private var lastAggregateMetricsUpdate = -Duration.INFINITE
    /**
     * Compared in whole seconds, so a value under one second, such as 500 ms, truncates to 0 and
     * aggregates run every tick.
     */
    var aggregateMetricsUpdateTimeout = 1.seconds

    private val communicationCallback = object : CommunicationCallback {
        override fun onCapabilitiesDiscovered(capabilities: DeviceCapabilities) {
            activeModality = capabilities.modality
        }

        override fun onRealtimeDataReceived(data: RealtimeMetricsData) {
            // Realtime data reaches the metrics whatever the engine state.
            metricsManager.updateRealtimeMetrics(data)
            // A missing speed counts as 0 for the zero-speed timeout.
            speedMonitor.update(data.instantSpeed ?: 0F)
            // runBlocking holds the callback thread while the monitors are updated. The first
            // packet after a start ends the start-up stream wait, leaving streamMonitor with its
            // inactiveWorkoutTimeout.
            runBlocking {
                if (startWorkoutStreamMonitor.running) startWorkoutStreamMonitor.stop()
                streamMonitor.update()
            }
        }

        override fun onMachineStatusReceived(status: MachineStatus) {
            log.d { "onMachineStatusReceived( ${status.id}: ${status.value} )" }
            when (status.id) {
                MachineStatus.MachineStatusOpCode.StartedOrResumedByUser -> processMachineStatusStartOrResume(status)
                MachineStatus.MachineStatusOpCode.StoppedOrPausedByUser -> processMachineStatusStopOrPause(status)

                // Uses the default API source, so a stop command is also sent to the machine.
                // onSafetyStop below does the same.
                MachineStatus.MachineStatusOpCode.StoppedBySafetyKey -> stopWorkout()

                else -> {
                    log.w { "Machine status ${status.id} not processed" }
                }
            }
        }

        override fun onSafetyStop(message: String) {
            stopWorkout()
        }

        override fun onWorkoutStarted() {
            // Interval progress begins when the communicator reports that the workout started,
            // using the current autoControlEnabled.
            intervalManager.start(autoControlEnabled)
        }

        override fun onError(error: Error) {
            // not used
        }

        override fun onDataTransmitted(data: TransportableData) {
            // not used
        }

        override fun onMessageReceived(message: TransportableMessage) {
            // not used
        }

        override fun onConnectionQualityChanged(quality: ConnectionQuality) {
            // not used
        }

        override fun onSystemInfoReceived(systemInfo: SystemInfo) {
            // not used
        }

        override fun onControlGranted() {
            // not used
        }

        override fun onTargetSpeedUpdated() {
            // not used
        }

        override fun onTargetInclineUpdated() {
            // not used
        }

        override fun onTargetResistanceUpdated() {
            // not used
        }

        override fun onResetCompleted() {
            // not used
        }

        override fun onWorkoutPaused() {
            // not used
        }

        override fun onWorkoutResumed() {
            // not used
        }

        override fun onWorkoutStopped() {
            // not used
        }

        override fun onControlLost() {
            // not used
        }

        override fun onSafetyReady() {
            // not used
        }
    }

    internal val machineController = MachineController(machineControlCoroutineDispatcher)
    /**
     * The same instance as machineController; every machine command in this class goes through it.
     */
    private val workoutControlProvider: MachineController = machineController

    /**
     * Shared by speedMonitor and streamMonitor. Each expiry stops with the API source, so the
     * machine is told to stop and observers receive the error.
     */
    private val inactiveWorkoutTimeoutEvent = object : WorkoutTimeoutEvent {
        override fun workoutStatusTimerExpired() {

        }

        override fun realtimeStreamTimerExpired() {
            val msg =
                "stopping workout due to no realtime data for ${inactiveWorkoutTimeout.inWholeSeconds} seconds"
            log.d { msg }
            val error = Error(
                ErrorType.WORKOUT, ErrorSeverity.SEVERE, msg, ErrorReason.REALTIME_METRICS_TIMEOUT
            )
            stopWorkout(workoutError = error)
        }

        override fun speedTimerExpired() {
            val msg =
                "stopping workout due to zero speed for ${inactiveWorkoutTimeout.inWholeSeconds} seconds"
            log.d { msg }
            val error = Error(
                ErrorType.WORKOUT, ErrorSeverity.SEVERE, msg, ErrorReason.SPEED_ZERO_TIMEOUT
            )
            stopWorkout(workoutError = error)
        }
    }

    /**
     * Given only to startWorkoutStreamMonitor, which waits for the first realtime packet once a
     * start has been accepted.
     */
    private val startWorkoutTimeoutEvent = object : WorkoutTimeoutEvent {
        override fun workoutStatusTimerExpired() {

        }

        override fun realtimeStreamTimerExpired() {
            val msg =
                "stopping workout due to no realtime data for ${startWorkoutStreamTimeout.inWholeSeconds} seconds after starting workout"
            log.d { msg }
            val error = Error(
                ErrorType.WORKOUT,
                ErrorSeverity.SEVERE,
                msg,
                ErrorReason.REALTIME_METRICS_START_TIMEOUT
            )
            stopWorkout(workoutError = error)
        }

        override fun speedTimerExpired() {

        }
    }

    /**
     * Given only to startWorkoutStatusMonitor, which is started only by an API start and waits for
     * the console's start status.
     */
    private val startWorkoutStatusTimeoutEvent = object : WorkoutTimeoutEvent {
        override fun workoutStatusTimerExpired() {
            val msg =
                "workout failed due to no workout status from console for ${startWorkoutStatusTimeout.inWholeSeconds} seconds after starting workout"
            log.d { msg }
            val error = Error(
                ErrorType.WORKOUT,
                ErrorSeverity.SEVERE,
                msg,
                ErrorReason.WORKOUT_STATUS_TIMEOUT
            )
            stopWorkout(workoutError = error)
        }

        override fun realtimeStreamTimerExpired() {

        }

        override fun speedTimerExpired() {

        }
    }

    /**
     * speedMonitor and streamMonitor share inactiveWorkoutTimeout. The two start-up monitors each
     * use their own timeout.
     */
    private val speedMonitor = WorkoutSpeedMonitor(
        inactiveWorkoutTimeout, inactiveWorkoutTimeoutEvent, engineClock
    )
    private val streamMonitor = WorkoutTimeoutMonitor(
        inactiveWorkoutTimeout, inactiveWorkoutTimeoutEvent, engineClock, engineCoroutineDispatcher
    )
    private val startWorkoutStreamMonitor = WorkoutTimeoutMonitor(
        startWorkoutStreamTimeout, startWorkoutTimeoutEvent, engineClock, engineCoroutineDispatcher
    )
    private val startWorkoutStatusMonitor = WorkoutStatusMonitor(
        startWorkoutStatusTimeout, startWorkoutStatusTimeoutEvent, engineClock, engineCoroutineDispatcher
    )

    /**
     * Read when intervals start and on every ACTIVE tick, so changing it affects a running
     * workout.
     */
    var autoControlEnabled = true

    private lateinit var stateMachineLoop: Job

    fun workoutState(): WorkoutEngineState = currentWorkoutEngineState

    fun workoutTime(): Duration = workoutEngineTimer.getTotalElapsedTime()

    /**
     * Read from the MetricsManager created by the latest loadWorkout.
     */
    fun workoutDistance(): Float = metricsManager.totalDistanceKm

    init {
        intervalManager.addObserver(intervalManagerObserver)

        // The loop can tick before the constructor returns. While IDLE, a tick only updates the
        // timer, copies the command and compares states, because the IDLE handler is empty.
        stateMachineLoop = CoroutineScope(engineCoroutineDispatcher).launch(
            CoroutineName("WorkoutEngineService-${engineClock.now().toEpochMilliseconds()}")
        ) {
            while (isActive) {
                workoutEngineTimer.update()
                executeStateMachineCycle()
                // The delay follows each cycle's work, so ticks are spaced by engineUpdatePeriod
                // plus the cycle's own run time.
                delay(engineUpdatePeriod.inWholeMilliseconds)
            }
        }
    }

    suspend fun dispose() {
        // Cancels the tick loop and waits for it to end, then stops the status and stream
        // monitors.
        stateMachineLoop.cancelAndJoin()

        startWorkoutStatusMonitor.stop()
        startWorkoutStreamMonitor.stop()
        streamMonitor.stop()
    }

    /**
     * Only one communicator is tracked. removeCommunicator acts only when it is passed this same
     * instance.
     */
    fun installCommunicator(communicator: Communicator) {
        activeCommunicator = communicator
        activeCommunicator?.addCallback(communicationCallback)
        machineController.installCommunicator(communicator)
    }

    fun removeCommunicator(communicator: Communicator) {
        if (communicator == activeCommunicator) {
            // Reset to UNKNOWN, so stream enabling and disabling fall to the log branch until
            // capabilities are discovered again.
            activeModality = Modality.UNKNOWN
            activeCommunicator?.let {
                it.removeCallback(communicationCallback)
                machineController.removeCommunicator(it)
            }
            activeCommunicator = null
        }
    }

    fun addObserver(observer: WorkoutServiceObserver) {
        workoutEngineObservers.add(observer)
    }

    fun removeObserver(observer: WorkoutServiceObserver) {
        workoutEngineObservers.remove(observer)
    }

    fun loadWorkout(
        programId: Int,
        intervalList: List<Interval>,
        continuousWorkout: Boolean = false,
    ) {
        // Creates a fresh MetricsManager per workout, given the observer list, program id,
        // modality at load time and the timer-backed time provider.
        metricsManager = MetricsManager(
            workoutEngineObservers,
            programId,
            activeModality,
            metricsManagerTimeProvider,
            metricsCoroutineDispatcher
        )
        intervalManager.initialize(intervalList, continuousWorkout)
        workoutLoaded = true
    }

    fun startWorkout(controlSource: WorkoutControlSource = WorkoutControlSource.API) {
        log.d { "startWorkout(): currentWorkoutEngineState=$currentWorkoutEngineState" }

        // Checks the state applied at the last tick, not the pending command.
        when (currentWorkoutEngineState) {
            WorkoutEngineState.IDLE -> {
                if (workoutLoaded) {
                    if (WorkoutControlSource.API == controlSource) {
                        // An API start waits in STARTING for the console.
                        // processMachineStatusStartOrResume moves it to ACTIVE, and otherwise the
                        // status monitor fails it after startWorkoutStatusTimeout.
                        currentWorkoutEngineCommand = WorkoutEngineState.STARTING
                        CoroutineScope(machineControlCoroutineDispatcher).launch {
                            workoutControlProvider.startWorkout()
                        }
                        startWorkoutStatusMonitor.start()
                    } else {
                        // A start reported by the machine goes straight to ACTIVE and begins the
                        // data-arrival monitors at once.
                        currentWorkoutEngineCommand = WorkoutEngineState.ACTIVE
                        startWorkoutStreamMonitor.start()
                        streamMonitor.start()
                    }
                } else {
                    log.e { "start workout not allowed without a loaded workout" }
                }
            }

            WorkoutEngineState.STARTING,
            WorkoutEngineState.ACTIVE,
            WorkoutEngineState.PAUSED,
            WorkoutEngineState.RESUMING,
            WorkoutEngineState.STOPPED,
            WorkoutEngineState.COMPLETE -> {
                log.e { "start workout not allowed while machine in state $currentWorkoutEngineState" }
            }
        }
    }

    fun pauseWorkout(controlSource: WorkoutControlSource = WorkoutControlSource.API) {
        log.d { "pauseWorkout(): currentWorkoutEngineState=$currentWorkoutEngineState" }

        when (currentWorkoutEngineState) {
            WorkoutEngineState.IDLE,
            WorkoutEngineState.STARTING,
            WorkoutEngineState.PAUSED,
            WorkoutEngineState.STOPPED,
            WorkoutEngineState.COMPLETE -> {
                log.e { "pause workout not allowed while machine in state $currentWorkoutEngineState" }
            }

            WorkoutEngineState.ACTIVE,
            WorkoutEngineState.RESUMING -> {
                // A hardware pause only updates the engine, because the machine has already
                // paused.
                currentWorkoutEngineCommand = WorkoutEngineState.PAUSED
                if (WorkoutControlSource.API == controlSource) {
                    CoroutineScope(machineControlCoroutineDispatcher).launch {
                        workoutControlProvider.pauseWorkout()
                    }
                }
            }
        }
    }

    fun resumeWorkout(controlSource: WorkoutControlSource = WorkoutControlSource.API) {
        log.d { "resumeWorkout(): currentWorkoutEngineState=$currentWorkoutEngineState" }

        when (currentWorkoutEngineState) {
            WorkoutEngineState.IDLE,
            WorkoutEngineState.STARTING,
            WorkoutEngineState.ACTIVE,
            WorkoutEngineState.RESUMING,
            WorkoutEngineState.STOPPED,
            WorkoutEngineState.COMPLETE -> {
                log.e { "resume workout not allowed while machine in state $currentWorkoutEngineState" }
            }

            WorkoutEngineState.PAUSED -> {
                if (WorkoutControlSource.API == controlSource) {
                    // An API resume waits in RESUMING until the machine reports
                    // StartedOrResumedByUser.
                    currentWorkoutEngineCommand = WorkoutEngineState.RESUMING
                    CoroutineScope(machineControlCoroutineDispatcher).launch {
                        workoutControlProvider.resumeWorkout()
                    }
                } else {
                    currentWorkoutEngineCommand = WorkoutEngineState.ACTIVE
                }
            }
        }
    }

    fun stopWorkout(
        controlSource: WorkoutControlSource = WorkoutControlSource.API,
        workoutError: Error = NoError()
    ) {
        log.d { "stopWorkout(): currentWorkoutEngineState=$currentWorkoutEngineState" }

        when (currentWorkoutEngineState) {
            WorkoutEngineState.IDLE,
            WorkoutEngineState.STOPPED,
            WorkoutEngineState.COMPLETE -> {
                log.e { "stop workout not allowed while machine in state $currentWorkoutEngineState" }
            }

            WorkoutEngineState.STARTING,
            WorkoutEngineState.ACTIVE,
            WorkoutEngineState.PAUSED,
            WorkoutEngineState.RESUMING -> {
                currentWorkoutEngineCommand = WorkoutEngineState.STOPPED
                if (WorkoutControlSource.API == controlSource) {
                    CoroutineScope(machineControlCoroutineDispatcher).launch {
                        workoutControlProvider.stopWorkout()
                    }
                }
            }
        }

        // Observers get the error even when the stop itself was rejected above.
        if (workoutError !is NoError) {
            workoutEngineObservers.forEach { it.onWorkoutError(workoutError) }
        }
    }

    fun updateFrameTime(frameTime: Duration) {
        intervalManager.updateFrameTime(frameTime)
    }

    private val metricsManagerTimeProvider = object : MetricsManagerTimeProvider {
        override val workoutStartTime: Instant
            get() = workoutEngineTimer.getStartTime()

        override val workoutEndTime: Instant
            get() = workoutEngineTimer.getEndTime()

        override val workoutTotalElapsedTime: Duration
            get() = workoutEngineTimer.getTotalElapsedTime()

        override val workoutActiveElapsedTime: Duration
            get() = workoutEngineTimer.getActiveElapsedTime()
    }

    /**
     * Handlers may write the next command, which takes effect on the following tick: STOPPED sets
     * COMPLETE and COMPLETE sets IDLE. A stop from ACTIVE traces as follows. Tick 1 disables the
     * stream and reports ACTIVE to STOPPED. Tick 2 builds summary metrics and reports STOPPED to
     * COMPLETE. Tick 3 reports COMPLETE to IDLE.
     */
    private fun executeStateMachineCycle() {
        currentWorkoutEngineState = currentWorkoutEngineCommand

        // STARTING and RESUMING have no handler; they only wait for machine status.
        when (currentWorkoutEngineState) {
            WorkoutEngineState.IDLE -> processWorkoutIdleState()
            WorkoutEngineState.ACTIVE -> processWorkoutActiveState()
            WorkoutEngineState.PAUSED -> processWorkoutPausedState()
            WorkoutEngineState.STOPPED -> processWorkoutStoppedState()
            WorkoutEngineState.COMPLETE -> processWorkoutCompleteState()
            else -> {}
        }

        // If the command changed twice between ticks, observers see only the final state. For
        // example, an API start confirmed before the next tick is reported as IDLE to ACTIVE.
        if (currentWorkoutEngineState != previousWorkoutEngineState) {
            workoutEngineObservers.forEach { observer ->
                log.d { "workout state changed from $previousWorkoutEngineState to $currentWorkoutEngineState" }
                observer.onWorkoutStateChanged(
                    previousWorkoutEngineState, currentWorkoutEngineState
                )
            }
            previousWorkoutEngineState = currentWorkoutEngineState
        }
    }

    private fun processWorkoutActiveState() {
        when (previousWorkoutEngineState) {
            // IDLE is included because a start can reach ACTIVE without any tick applying
            // STARTING.
            WorkoutEngineState.IDLE, WorkoutEngineState.STARTING -> {
                log.d { "enabling stream" }
                // The timer start and aggregate reset happen only in the three modality branches.
                when (activeModality) {
                    Modality.CROSS_TRAINER -> {
                        activeCommunicator?.enableStream(
                            DataDescriptor(
                                Component.CHARACTERISTIC,
                                CharacteristicUUID.CROSS_TRAINER_DATA.uuid
                            ), true
                        )
                        workoutEngineTimer.start()
                        // Resetting to the sentinel makes the first aggregate update run on this
                        // tick.
                        lastAggregateMetricsUpdate = -Duration.INFINITE
                    }

                    Modality.INDOOR_BIKE -> {
                        activeCommunicator?.enableStream(
                            DataDescriptor(
                                Component.CHARACTERISTIC, CharacteristicUUID.INDOOR_BIKE_DATA.uuid
                            ), true
                        )
                        workoutEngineTimer.start()
                        lastAggregateMetricsUpdate = -Duration.INFINITE
                    }

                    Modality.TREADMILL -> {
                        activeCommunicator?.enableStream(
                            DataDescriptor(
                                Component.CHARACTERISTIC, CharacteristicUUID.TREADMILL_DATA.uuid
                            ), true
                        )
                        workoutEngineTimer.start()
                        lastAggregateMetricsUpdate = -Duration.INFINITE
                    }

                    else -> log.d { "Stream not enabled; unsupported modality: $activeModality" }
                }
            }

            // Leaving a pause, the timer resumes on the first ACTIVE tick. A RESUMING tick in
            // between does not resume it.
            WorkoutEngineState.PAUSED, WorkoutEngineState.RESUMING -> {
                workoutEngineTimer.resume()
                metricsManager.workoutPaused = false
            }

            else -> {}
        }

        // Each ACTIVE tick feeds the interval manager the active time and current metrics. If it
        // reports all intervals complete, the observer sets the command to STOPPED for the next
        // tick.
        intervalManager.update(
            workoutEngineTimer.getActiveElapsedTime(),
            metricsManager.currentSpeed,
            metricsManager.totalDistanceKm,
            metricsManager.burnRate,
            autoControlEnabled
        )
        processAggregateMetricsIfReady()
    }

    private fun processWorkoutPausedState() {
        // Only the first PAUSED tick pauses the timer; later PAUSED ticks just keep the aggregate
        // metrics updating.
        when (previousWorkoutEngineState) {
            WorkoutEngineState.ACTIVE, WorkoutEngineState.RESUMING -> {
                workoutEngineTimer.pause()
                metricsManager.workoutPaused = true
            }

            else -> {}
        }
        processAggregateMetricsIfReady()
    }

    private fun processWorkoutStoppedState() {
        when (previousWorkoutEngineState) {
            WorkoutEngineState.STARTING,
            WorkoutEngineState.ACTIVE,
            WorkoutEngineState.PAUSED,
            WorkoutEngineState.RESUMING -> {
                log.d { "disabling stream" }

                // The timer stop and final interval status happen only in the three modality
                // branches.
                when (activeModality) {
                    Modality.CROSS_TRAINER -> {
                        activeCommunicator?.enableStream(
                            DataDescriptor(
                                Component.CHARACTERISTIC,
                                CharacteristicUUID.CROSS_TRAINER_DATA.uuid
                            ), false
                        )
                        workoutEngineTimer.stop()
                        metricsManager.updateIntervalStatus(intervalManager.getIntervalStatus())
                    }

                    Modality.INDOOR_BIKE -> {
                        activeCommunicator?.enableStream(
                            DataDescriptor(
                                Component.CHARACTERISTIC, CharacteristicUUID.INDOOR_BIKE_DATA.uuid
                            ), false
                        )
                        workoutEngineTimer.stop()
                        metricsManager.updateIntervalStatus(intervalManager.getIntervalStatus())
                    }

                    Modality.TREADMILL -> {
                        activeCommunicator?.enableStream(
                            DataDescriptor(
                                Component.CHARACTERISTIC, CharacteristicUUID.TREADMILL_DATA.uuid
                            ), false
                        )
                        workoutEngineTimer.stop()
                        metricsManager.updateIntervalStatus(intervalManager.getIntervalStatus())
                    }

                    else -> log.d { "Stream not disabled; unsupported modality: $activeModality" }
                }

                // All three monitors stop for every modality, including those without a stream
                // branch.
                startWorkoutStatusMonitor.stop()
                startWorkoutStreamMonitor.stop()
                streamMonitor.stop()
            }

            else -> {}
        }
        // Always advances, so the next tick is COMPLETE even when this tick did no teardown.
        currentWorkoutEngineCommand = WorkoutEngineState.COMPLETE
    }

    private fun processWorkoutIdleState() {

    }

    private fun processWorkoutCompleteState() {
        when (previousWorkoutEngineState) {
            WorkoutEngineState.STOPPED -> {
                // Summary metrics are built once, only when COMPLETE directly follows STOPPED; the
                // aggregates are then cleared.
                metricsManager.processSummaryMetrics()
                metricsManager.clearAggregateMetrics()
            }

            else -> {}
        }
        // Returns to IDLE with workoutLoaded still true, so another start is accepted without
        // reloading.
        currentWorkoutEngineCommand = WorkoutEngineState.IDLE
    }

    private fun processAggregateMetricsIfReady() {
        val elapsedTime = workoutEngineTimer.getTotalElapsedTime()

        // The sentinel test must come first. -Duration.INFINITE has an inWholeSeconds of
        // Long.MIN_VALUE, and the || keeps the subtraction from running on it. Seconds are
        // truncated before subtracting: with a 1 s timeout, a last update at 3.9 s (3) and a
        // current time of 4.0 s (4) qualifies after only 0.1 s.
        if (lastAggregateMetricsUpdate == -Duration.INFINITE || (elapsedTime.inWholeSeconds - lastAggregateMetricsUpdate.inWholeSeconds >= aggregateMetricsUpdateTimeout.inWholeSeconds)) {

            lastAggregateMetricsUpdate = elapsedTime
            metricsManager.updateIntervalStatus(intervalManager.getIntervalStatus())
            metricsManager.processAggregateMetrics()
        }
    }

    /**
     * In STARTING this is the console's confirmation of an API start, as it is in IDLE while that
     * start still waits for the next tick; otherwise in IDLE the user started on the machine. In
     * RESUMING it confirms an API resume.
     */
    private fun processMachineStatusStartOrResume(status: MachineStatus) {
        when (currentWorkoutEngineState) {
            WorkoutEngineState.IDLE -> {
                if (currentWorkoutEngineCommand == WorkoutEngineState.STARTING) {
                    if (startWorkoutStatusMonitor.running) {
                        startWorkoutStatusMonitor.stop()
                    }
                    currentWorkoutEngineCommand = WorkoutEngineState.ACTIVE
                    // Data-arrival monitors start only after the console confirms, so the start
                    // stream timeout counts from confirmation.
                    startWorkoutStreamMonitor.start()
                    streamMonitor.start()
                } else {
                    startWorkout(WorkoutControlSource.HARDWARE)
                }
            }

            WorkoutEngineState.STARTING -> {
                if (startWorkoutStatusMonitor.running) {
                    startWorkoutStatusMonitor.stop()
                }
                currentWorkoutEngineCommand = WorkoutEngineState.ACTIVE
                startWorkoutStreamMonitor.start()
                streamMonitor.start()
            }

            WorkoutEngineState.PAUSED -> {
                // The machine resumed on its own, so resumeWorkout goes straight to ACTIVE without
                // sending a command.
                resumeWorkout(WorkoutControlSource.HARDWARE)
            }

            WorkoutEngineState.RESUMING -> {
                currentWorkoutEngineCommand = WorkoutEngineState.ACTIVE
            }

            else -> {
                log.w { "Received ${status.id} while workout in state $currentWorkoutEngineState" }
            }
        }
    }

    private fun processMachineStatusStopOrPause(status: MachineStatus) {
        // Pause and Stop come from the machine, so they pass HARDWARE and nothing is sent back.
        when (val controlInformation = status.value as FitnessMachineStatusData.ControlInformation) {
            FitnessMachineStatusData.ControlInformation.Pause -> {
                pauseWorkout(WorkoutControlSource.HARDWARE)
            }

            FitnessMachineStatusData.ControlInformation.Stop -> {
                stopWorkout(WorkoutControlSource.HARDWARE)
            }

            else -> {
                log.d { "Unknown control info $controlInformation - using default control logic" }

                // Without usable control information, a stop-or-pause status toggles the workout:
                // ACTIVE pauses and PAUSED stops. Both calls use the default API source, so these
                // commands are also sent to the machine.
                when (currentWorkoutEngineState) {
                    WorkoutEngineState.ACTIVE -> {
                        pauseWorkout()
                    }

                    WorkoutEngineState.PAUSED -> {
                        stopWorkout()
                    }

                    else -> {
                        log.w { "Received ${status.id} outside of workout (in workout state $currentWorkoutEngineState)" }
                    }
                }
            }
        }
    }
}
