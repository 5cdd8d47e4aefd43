/*
 * Connects the app to one fitness console at a time, over a BLE link or a wired link, and turns
 * the console SDK's callbacks into app-side types (via toAppVersion) published on RxJava subjects.
 * It also sends workout commands, program configs, auto-adjust input, OTA updates and FTMS/BTC
 * pairing requests back to the console. connectConsole creates basicConsole, either through
 * MIPConsoleFactory or from a simulator, and registers bleConnectionCallback or consoleCallback.
 * Those callbacks move the connection state, complete the pending connection Completable and
 * install the workout callbacks. Workout flags such as isWorkoutRunning and isWorkoutActive are
 * shared state: both the command methods and the console's state callbacks write them, so the last
 * writer wins.
 */
package com.quamelia.evritix.service.workout

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.data.AdaptiveData
import com.quamelia.evritix.data.AppWorkoutData
import com.quamelia.evritix.data.ConsoleCapabilities
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.ConsoleSdkConnectionLog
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
import com.quamelia.evritix.data.enums.ManufacturerId
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.extensions.toAppVersion
import com.quamelia.evritix.extensions.toConsoleVersion
import com.quamelia.evritix.extensions.isReadyToConnect
import com.quamelia.evritix.extensions.getStringOrEmpty
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.workouts.HeartRateCombiner
import com.quamelia.evritix.ota.OtaStatus
import com.quamelia.evritix.ota.OtaStatusError
import com.quamelia.evritix.simulators.FakeC6Simulator
import com.quamelia.evritix.simulators.FakeSCH21Simulator
import com.quamelia.evritix.simulators.FakeT216Simulator
import com.quamelia.evritix.simulators.MiniBXT118Simulator
import com.quamelia.evritix.simulators.MiniC7Simulator
import com.quamelia.evritix.simulators.MockBXT8Console
import com.quamelia.evritix.simulators.MockCoachConsole
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.getDeviceBatteryLevel
import com.quamelia.evritix.util.getActivityPendingIntentFlags
import com.quamelia.evritix.util.ScanDebouncer
import com.quamelia.evritix.util.StreamDataList
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalFitnessAssessmentProgramConfig
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.Programs.EllipticalProgramConfig
import com.quamelia.einstein.Console.FtmsConsole.Elliptical.SCH490
import com.quamelia.einstein.Console.FtmsConsole.Legacy.Bike.C6
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.DataType.MY21BikesProgramConfig
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.MY21BikeR290
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.MY21BikeU190
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs.ProgramConfigFitnessAssessmentSCH190
import com.quamelia.einstein.Console.FtmsConsole.MY21.Bikes.Programs.ProgramConfigFitnessAssessmentSCH290
import com.quamelia.einstein.Console.Legacy.BXT8BXT9.BXT8
import com.quamelia.einstein.Console.Legacy.Constants.CardioPhase
import com.quamelia.einstein.Console.Legacy.MY18Treads.MY18Treads
import com.quamelia.einstein.Console.Legacy.T216T116.DataTypes.T216T116StreamData
import com.quamelia.einstein.Console.Legacy.T216T116.DataTypes.T216T116WorkoutData
import com.quamelia.einstein.Console.Legacy.T216T116.T216T116
import com.quamelia.einstein.Console.MaxTrainer.DataTypes.MTProgramConfig
import com.quamelia.einstein.Console.MaxTrainer.M6M8.DataTypes.M6M8AdaptiveWorkoutSummary
import com.quamelia.einstein.Console.MaxTrainer.M6M8.M6M8
import com.quamelia.einstein.Console.MaxTrainer.M6M8.Simulator.M6M8Simulator
import com.quamelia.einstein.Console.MaxTrainer.MaxSBC.M15
import com.quamelia.einstein.Console.MaxTrainer.MaxSBC.M9
import com.quamelia.einstein.Console.MaxTrainer.Programs.ProgramConfigFitnessAssessment
import com.quamelia.einstein.Console.Treads.BXT
import com.quamelia.einstein.Console.Treads.BXTInteraction
import com.quamelia.einstein.Console.Treads.DataTypes.BXTErrorTypes
import com.quamelia.einstein.Console.Treads.DataTypes.BXTreadProgramConfig
import com.quamelia.einstein.Console.VeloCore.CBikes.C10
import com.quamelia.einstein.Console.VeloCore.CBikes.C7
import com.quamelia.einstein.Console.VeloCore.CBikes.C9
import com.quamelia.einstein.Console.VeloCore.DataTypes.CBikesProgramConfig
import com.quamelia.einstein.MIP2.Callbacks.ConnectionCallback
import com.quamelia.einstein.MIP2.Callbacks.ErrorCallback
import com.quamelia.einstein.MIP2.Callbacks.EtwProgramConfigCallback
import com.quamelia.einstein.MIP2.Callbacks.FwErrorCallback
import com.quamelia.einstein.MIP2.Callbacks.OtaApplyStatusCallback
import com.quamelia.einstein.MIP2.Callbacks.WiredConsoleCallback
import com.quamelia.einstein.MIP2.Constants.BleConnectionState
import com.quamelia.einstein.MIP2.Constants.NlsConnectionState
import com.quamelia.einstein.MIP2.Constants.NlsErrorCondition
import com.quamelia.einstein.MIP2.Constants.NlsFwErrorType
import com.quamelia.einstein.MIP2.Constants.NlsProductID
import com.quamelia.einstein.MIP2.Constants.NlsUnits
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState
import com.quamelia.einstein.MIP2.Constants.UserInteractionType
import com.quamelia.einstein.MIP2.Constants.WiredConnectionState
import com.quamelia.einstein.MIP2.DataTypes.EngineData
import com.quamelia.einstein.MIP2.DataTypes.ErrorLog
import com.quamelia.einstein.MIP2.DataTypes.ProgramConfig
import com.quamelia.einstein.MIP2.DataTypes.StreamData
import com.quamelia.einstein.MIP2.DataTypes.SystemData
import com.quamelia.einstein.MIP2.DataTypes.UserData
import com.quamelia.einstein.MIP2.DataTypes.WorkoutData
import com.quamelia.einstein.MIP2.Interfaces.AutoAdjustCapable
import com.quamelia.einstein.MIP2.Interfaces.BasicConsole
import com.quamelia.einstein.MIP2.Interfaces.BasicWorkout
import com.quamelia.einstein.MIP2.Interfaces.BleConnection
import com.quamelia.einstein.MIP2.Interfaces.BtcCapable
import com.quamelia.einstein.MIP2.Interfaces.CloudAutoAdjustCapable
import com.quamelia.einstein.MIP2.Interfaces.ConfigurableUser
import com.quamelia.einstein.MIP2.Interfaces.ControllableWorkout
import com.quamelia.einstein.MIP2.Interfaces.FtmsCapable
import com.quamelia.einstein.MIP2.Interfaces.FwUpdateble
import com.quamelia.einstein.MIP2.Interfaces.Rebootable
import com.quamelia.einstein.MIP2.Interfaces.StandaloneConsole
import com.quamelia.einstein.MIP2.Interfaces.WiredConnection
import com.quamelia.einstein.MIP2.MIPConsoleFactory
import com.quamelia.einstein.MIP2.Scanner.NlsScanCallback
import com.quamelia.einstein.MIP2.Scanner.NlsScanner
import com.quamelia.einstein.MIP2.Scanner.ScanData
import com.quamelia.einstein.MIP2.TerrainMaps.TerrainMap

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.CompletableSubject
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject

import java.util.Date
import java.util.concurrent.TimeUnit

import javax.inject.Provider

import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.JrnyAnalyticEvent.BluetoothPairing
import jrny.analytics.JrnyAnalyticEvent.BluetoothPairing.BluetoothConnectionFailed
import jrny.analytics.JrnyAnalyticEvent.BluetoothPairing.BluetoothUnexpectedlyDisconnected
import jrny.analytics.JrnyAnalyticEvent.WiredPairing
import jrny.analytics.tracker.JrnyEventTracker

import korlibs.time.DateTime

import timber.log.Timber

/**
 * Single console gateway. heartRateCombiner corrects heart-rate figures in engine data, stream
 * data and final summaries; eventTrackerProvider is resolved on each tracked analytics event;
 * settingsManager decides whether a simulated console replaces the real one; buildUtils selects
 * the serial or BLE OTA path.
 */
class ConsoleAPIService(
    val context: Context,
    private val heartRateCombiner: HeartRateCombiner,
    private val eventTrackerProvider: Provider<JrnyEventTracker>,
    private val settingsManager: SettingsManager,
    private val buildUtils: BuildUtils
) : ConsoleConnectionWrapper {

    /**
     * A PublishSubject, so a subscriber sees only states emitted after it subscribes. Both
     * connection callbacks, the BLE retry logic and the serial comm-error handler feed it.
     */
    override val appConnectionStateSubject: PublishSubject<MipConnectionState> = PublishSubject.create()
    /**
     * Pairs the converted interaction with the touch count the wired console reports alongside it.
     * Only consoleCallback.onUserInteraction emits here.
     */
    override val userInteractionStateSubject: PublishSubject<Pair<ConsoleUserInteraction, Float>> =
        PublishSubject.create()
    /**
     * Written by errorCallback. clearLastConnectionError resets it, and startWorkout calls that
     * reset, so a new workout starts with ConsoleError.NONE.
     */
    private var lastErrorCondition: ConsoleError = ConsoleError.NONE

    /**
     * enablePairingBtc moves this between NOT_PAIRING and PAIRING, the BTC data callback moves
     * PAIRING to CONNECTED, and disconnectBtc moves CONNECTED back to NOT_PAIRING.
     */
    private var btcState: BtcState = BtcState.NOT_PAIRING
    /**
     * A BehaviorSubject, so new subscribers get the latest name at once. The empty string is
     * pushed whenever pairing starts, stops or is checked again.
     */
    override val pairedBtcDeviceNameSubject: BehaviorSubject<String> = BehaviorSubject.create()
    override val applyOtaStatusSubject: PublishSubject<OtaStatus> = PublishSubject.create()
    /**
     * Carries a progress value together with the OTA status it belongs to. It only emits for
     * statuses that count as data transfer.
     */
    override val applyOtaPercentCompleteSubject: PublishSubject<ConsoleConnectionWrapper.OtaPercentCompleteData> =
        PublishSubject.create()
    /**
     * Starts true because no workout has run yet. startWorkout clears it; stop, complete and the
     * stopped console states set it again.
     */
    override var isWorkoutStopped = true

    override var isWorkoutPaused = false

    override val workoutStateSubject: Subject<AppWorkoutState> = PublishSubject.create()
    /**
     * Completed by a CONNECTED state from either link, or errored after the BLE retry gives up. A
     * CompletableSubject cannot be reset, so connectConsole creates a new one once the current one
     * has terminated.
     */
    private var connectionCompletable: CompletableSubject = CompletableSubject.create()
    /**
     * handleBleDisconnectState reads whether this is still pending to decide whether a BLE
     * disconnect was asked for (by disconnectConsole) or happened on its own.
     */
    private var disconnectionCompletable: CompletableSubject = CompletableSubject.create()
    private var connectionState: NlsConnectionState = NlsConnectionState.NLS_DISCONNECTED
    /**
     * Holds the previous BLE state for the whole run of bleConnectionCallback and is overwritten
     * only at its end, so the branches can compare the old state with the new one.
     */
    private var bleConnectionState: BleConnectionState = BleConnectionState.NLS_DISCONNECTED
    private var wiredConnectionState: WiredConnectionState = WiredConnectionState.NLS_DISCONNECTED

    /**
     * Bound to the looper of the creating thread, or the main looper if that thread has none.
     * Runnables posted here run on that looper.
     */
    private var ftmsPairingHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    /**
     * Turns FTMS pairing off. startFtmsShutdownTimer posts it two minutes after a workout
     * completes or stops.
     */
    private val ftmsPairingRunnable = Runnable { setFtmsPairingMode(false) }
    /**
     * The SDK console for the current connection, replaced on every connectConsole. Most methods
     * cast it to a capability interface and do nothing when the console lacks that capability.
     */
    internal var basicConsole: BasicConsole<*>? = null
    /**
     * The ConsoleData last passed to connectConsole. The wired console's MAC address callback
     * overwrites its macAddress.
     */
    private var consoleData: ConsoleData? = null
    /**
     * Built from consoleData in connectConsole and reused for BLE retries, serial reconnects after
     * a comm error, and connection logging.
     */
    private var scanData: ScanData? = null
    /**
     * Counts BLE failures for the current attempt. handleBleDisconnectState allows a retry only
     * while it is below 1, and every CONNECTED state resets it to 0.
     */
    private var failedAttempts = 0
    /**
     * A latch so WORKOUT_DISCONNECT and its analytics event fire only once per loss of connection
     * during a workout. A later BLE CONNECTED clears it.
     */
    override var bleDisconnectedInWorkout = false
    override var selectedProgramConfig: WorkoutProgramConfig? = null
    /**
     * Set when a BLE connection starts and cleared by deregisterBleConsole, so the console is
     * deregistered at most once per connection attempt.
     */
    private var deregisterConsoleOnDisconnect = true
    /**
     * onWorkoutEnded takes the first summary published here. The wired completion callback and
     * both BLE completion paths publish to it.
     */
    private var workoutSummarySubject: PublishSubject<ConsolidatedWorkoutData> =
        PublishSubject.create()
    private var workoutStreamDataSubject: PublishSubject<WorkoutStreamData> = PublishSubject.create()
    /**
     * Only fed by consoles that implement BXTInteraction, through the countdown observer set when
     * the wired link connects.
     */
    private var workoutCountdownSubject: PublishSubject<CountdownState> =
        PublishSubject.create()
    /**
     * The latest converted engine sample. The legacy stream callback overwrites its heartRate with
     * the combiner's running correction between engine samples.
     */
    private var appEngineData: WorkoutEngineData? = null
    private var workoutEngineDataSubject: PublishSubject<WorkoutEngineData> = PublishSubject.create()
    private var programConfigChangedSubject: PublishSubject<WorkoutProgramConfig> =
        PublishSubject.create()
    private val workoutStartSubject: PublishSubject<AppWorkoutState> = PublishSubject.create()
    /**
     * A BehaviorSubject, so the last reply is cached. checkMachineReachable skips that cached
     * value to wait for a fresh reply.
     */
    private val consoleSystemInfoSubject: BehaviorSubject<ConsoleSystemInfo> = BehaviorSubject.create()
    /**
     * Set when the BLE link reports an unexpected disconnect and cleared on the next CONNECTED
     * from either link.
     */
    private var checkUnexpectedDisconnected = false
    /**
     * Remembered so that setLastPendingIntent can reapply the notification intent after a wired
     * reconnect.
     */
    private var lastPendingIntentActivityClass: Class<*>? = null
    private val btcHandler: Handler = Handler(Looper.myLooper() ?: Looper.getMainLooper())
    // Polls the paired BTC device name every second until a device is reported
    private val fetchPairedBtcNameRunnable = object : Runnable {
        // Each run posts itself again after PAIRED_BTC_NAME_FETCH_DELAY, so the loop continues
        // until enablePairingBtc or the BTC data callback removes it. The name request is sent
        // only while btcState is PAIRING. Its return value is not used here; names are published
        // by the BTC data callback set in enablePairingBtc.
        override fun run() {
            if (btcState == BtcState.PAIRING) {
                getWiredConsole()?.let {
                    it as? BtcCapable
                }?.getPairedBtcDeviceName()
            }
            btcHandler.postDelayed(this, PAIRED_BTC_NAME_FETCH_DELAY)
        }
    }

    /**
     * Elapsed time of the last engine sample accepted, shared by the wired and BLE engine
     * callbacks. It starts at -1 so the first sample always passes. A sample whose elapsedTime
     * equals the previous one is logged and dropped: for example, 42 followed by another 42
     * publishes only once.
     */
    private var lastElapseTimeCheckHack: Int = -1

    /**
     * Passed to getAvgHrMeasurementTime for summaries that are not T216T116WorkoutData;
     * treadmillStreamIntervalSeconds (0.1) is used for those.
     */
    private val engineDataIntervalSeconds = 1.0
    private val treadmillStreamIntervalSeconds = 0.1

    /**
     * Results are keyed by macAddress, so the debouncer treats repeated advertisements from one
     * device as one device.
     */
    internal val scanDebouncer: ScanDebouncer<ScanData> = ScanDebouncer { scanData -> scanData.macAddress }
    /**
     * trackBluetoothPairing drops an event equal to this one, which stops repeated callbacks from
     * logging the same event. deregisterBleConsole resets it so the next connection can log again.
     */
    private var lastBluetoothConnectionEvent: JrnyAnalyticEvent.BluetoothPairing? = null
    private var lastWiredConnectionEvent: JrnyAnalyticEvent.WiredPairing? = null
    /**
     * Set by the firmware stuck-button error and cleared by the matching clear error.
     * isButtonStuck returns it only while the BXT console also reports the stuck state.
     */
    private var stuckButtonInfo: FirmwareStuckButtonInfo? = null

    override var isWorkoutRunning = false
    override var isWorkoutActive = false
    override var isWorkoutPreparing = false
    override var isWorkoutCompleting = false
    /**
     * Allows one automatic retry of a serial OTA after the console rejects confirmation. A second
     * rejection resets the console instead of retrying.
     */
    private var hasRetriedOta = false
    /**
     * Held true for 5 seconds around an OTA-triggered console reset, so the comm error the reset
     * causes does not start a serial reconnect.
     */
    private var ignoreCommError = false
    override var appWorkoutState: AppWorkoutState? = null

    override var isStreamingSelected: Boolean? = null

    /**
     * Only converts and stores the condition; it emits nothing, so callers read it later through
     * getLastErrorCondition.
     */
    private val errorCallback = ErrorCallback<NlsErrorCondition> { nlsErrorCondition, nlsErrorStr ->
        lastErrorCondition = nlsErrorCondition.toAppVersion()
        Timber.e("Console Error: ${lastErrorCondition.name} - $nlsErrorStr")
    }

    /**
     * Set on the wired console when it connects. Only two error types change state; every other
     * type is just logged.
     */
    private val firmwareErrorCallback: FwErrorCallback =
        FwErrorCallback { nlsFwErrorType, subSystemFwThread, level, timestamp, s ->
            Timber.e("Console firmwareError: \"$s\", nlsFwErrorType: $nlsFwErrorType, subSystemFwThread: $subSystemFwThread, level: $level, timestamp: $timestamp")
            // Handle hardware button stuck / unstuck firmwareError
            if (nlsFwErrorType == BXTErrorTypes.NLS_BUTTON_STUCK.raw) {
                // The button ID is parsed from the message text; see getButtonIdFromMessage.
                handleHardwareButtonStuck(nlsFwErrorType, s)
            } else if (nlsFwErrorType == 12) {
                // Type 12 is the only other handled value. It clears the stored stuck-button
                // record.
                handleHardwareButtonUnstuck(nlsFwErrorType, s)
            }
        }

    /**
     * Handles BLE link states. During a preparing, active or running workout only loss of
     * connection is acted on. Otherwise each state is mapped to a MipConnectionState, with
     * analytics and the retry logic in handleBleDisconnectState. The previous state in
     * this.bleConnectionState decides which transitions count.
     */
    private val bleConnectionCallback: ConnectionCallback<BleConnectionState> =
        ConnectionCallback { bleConnectionState ->
            val attemptCount: Int = failedAttempts
            Timber.d("*** CONNECTION CALLBACK: $bleConnectionState, attempt $attemptCount")
            // In a workout, the connect, retry and analytics logic below is skipped. The app is
            // told once, and the console is deregistered.
            if (isWorkoutRunning || isWorkoutActive || isWorkoutPreparing) {
                when (bleConnectionState) {
                    BleConnectionState.NLS_DISCONNECTED,
                    BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION,
                    BleConnectionState.NLS_BLUETOOTH_OFF,
                    BleConnectionState.NLS_UNEXPECTED_DISCONNECT -> {
                        // Only the first disconnect-type state in a workout emits and logs; later
                        // ones, such as DISCONNECTED after UNEXPECTED_DISCONNECT, only reach the
                        // deregister call.
                        if (!bleDisconnectedInWorkout) {
                            bleDisconnectedInWorkout = true
                            appConnectionStateSubject.onNext(MipConnectionState.WORKOUT_DISCONNECT)
                            trackBluetoothPairing(
                                BluetoothPairing.BluetoothUnexpectedlyDisconnected(
                                    bleConnectionState.name
                                )
                            )
                            logConnectionInfo(bleConnectionState)
                        }
                        // Runs on every disconnect-type state, but deregisterBleConsole acts only
                        // once per connection.
                        deregisterBleConsole()
                    }
                    else -> {}
                }
                // The state is stored before returning because the early return skips the
                // assignment at the end of the callback.
                this.bleConnectionState = bleConnectionState
                return@ConnectionCallback
            }

            when (bleConnectionState) {
                BleConnectionState.NLS_CONNECTING -> {
                    // Re-arms deregistration for the new connection attempt, after the previous
                    // attempt's deregister cleared it.
                    deregisterConsoleOnDisconnect = true
                    appConnectionStateSubject.onNext(MipConnectionState.CONNECTING)
                    trackBluetoothPairing(BluetoothPairing.BluetoothConnectionStarted)
                }
                BleConnectionState.NLS_CONNECTED -> {
                    failedAttempts = 0
                    appConnectionStateSubject.onNext(MipConnectionState.CONNECTED)
                    // This is what completes the Completable that connectConsole returned.
                    connectionCompletable.onComplete()
                    checkUnexpectedDisconnected = false
                    bleDisconnectedInWorkout = false
                    Timber.i("NLS_CONNECTED: ${scanData?.productId} ${scanData?.macAddress}")
                    basicConsole?.setErrorCallback(errorCallback)
                    // Legacy treadmill consoles get stream-based callbacks that correct heart rate
                    // and detect the countdown. The other BLE consoles use engine-data callbacks.
                    if (isByodTreadmillConsole()) {
                        setLegacyBleWorkoutCallbacks()
                    } else {
                        setBleWorkoutCallbacks()
                    }
                }
                BleConnectionState.NLS_DISCONNECTED -> {
                    // Counts a failure only when the link was lost unexpectedly, was forced closed
                    // by the console, or Bluetooth is off. A plain disconnect after connecting
                    // does not count.
                    if (this.bleConnectionState == BleConnectionState.NLS_UNEXPECTED_DISCONNECT ||
                        this.bleConnectionState == BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION ||
                        !BluetoothStateManager.isBluetoothEnabled()
                    ) {
                        logConnectionInfo(this.bleConnectionState)
                        failedAttempts++
                    }

                    // A DISCONNECTED that follows DISCONNECTED or FORCED_DISCONNECTION is a
                    // repeat. For example, FORCED_DISCONNECTION emits CONSOLE_DISCONNECT, and the
                    // DISCONNECTED after it is counted above but not handled again.
                    if (this.bleConnectionState == BleConnectionState.NLS_DISCONNECTED ||
                        this.bleConnectionState == BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION
                    ) {
                        Timber.d("BleConnectionState.NLS_DISCONNECTED already handled or duplicate, ignoring")
                    } else {
                        handleBleDisconnectState()
                    }
                }
                BleConnectionState.NLS_BLUETOOTH_OFF -> {
                    // Bluetooth turning off is handled only if the link was not already down, so a
                    // disconnect followed by Bluetooth off is not handled twice.
                    if (this.bleConnectionState != BleConnectionState.NLS_BLUETOOTH_OFF &&
                        this.bleConnectionState != BleConnectionState.NLS_DISCONNECTED &&
                        this.bleConnectionState != BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION
                    ) {
                        logConnectionInfo(bleConnectionState)
                        handleBleDisconnectState()

                        trackBluetoothConnectionError(bleConnectionState, false)
                    }
                }
                BleConnectionState.NLS_UNEXPECTED_DISCONNECT -> {
                    // Only marks the loss here. The DISCONNECTED state that follows sees
                    // UNEXPECTED_DISCONNECT as the previous state and runs
                    // handleBleDisconnectState.
                    checkUnexpectedDisconnected = true
                    trackBluetoothConnectionError(bleConnectionState,true)
                }
                BleConnectionState.NLS_CONSOLE_FORCED_DISCONNECTION -> {
                    appConnectionStateSubject.onNext(MipConnectionState.CONSOLE_DISCONNECT)
                    trackBluetoothConnectionError(bleConnectionState,false)
                }
                BleConnectionState.NLS_FAIL_SAFE_MODE -> {
                    appConnectionStateSubject.onNext(MipConnectionState.GOLDEN_IMAGE_APPLIED)
                    trackBluetoothConnectionError(bleConnectionState,true)
                }
                BleConnectionState.NLS_COMM_ERROR -> {
                    logConnectionInfo(bleConnectionState)
                    Timber.w("NLS_COMM_ERROR occurred: ${scanData?.productId} ${scanData?.macAddress}")
                    appConnectionStateSubject.onNext(MipConnectionState.UNEXPECTED_DISCONNECT)
                    trackBluetoothConnectionError(bleConnectionState,true)
                }
                else -> {
                    appConnectionStateSubject.onNext(MipConnectionState.UNKNOWN)
                    trackBluetoothConnectionError(bleConnectionState,true)
                }
            }
            // Assigned last so every check above compares against the previous state.
            this.bleConnectionState = bleConnectionState
        }

    /**
     * Wired-link callbacks. They map connection states, forward system info, user interactions,
     * program config changes and workout data to the app subjects, and keep the workout flags in
     * step with the console's state.
     */
    private val consoleCallback: WiredConsoleCallback<StreamData, EngineData, WorkoutData, ProgramConfig<*>> =
        object : WiredConsoleCallback<StreamData, EngineData, WorkoutData, ProgramConfig<*>> {
            override fun onConnectionStateChanged(connectionCallback: WiredConnectionState?) {
                // A null state is stored as disconnected, before the matching connection event is
                // emitted: its receivers read the wired state.
                wiredConnectionState = connectionCallback ?: WiredConnectionState.NLS_DISCONNECTED
                when (connectionCallback) {
                    WiredConnectionState.NLS_CONNECTING -> {
                        appConnectionStateSubject.onNext(MipConnectionState.CONNECTING)
                    }
                    WiredConnectionState.NLS_CONNECTED -> {
                        failedAttempts = 0
                        appConnectionStateSubject.onNext(MipConnectionState.CONNECTED)
                        connectionCompletable.onComplete()
                        checkUnexpectedDisconnected = false
                        // The MAC address arrives asynchronously and is written to both scanData
                        // and consoleData, so getWiredConsoleMacAddress can be null until it does.
                        getWiredConsole()?.getMacAddress { macAddress ->
                            scanData?.macAddress = macAddress
                            consoleData?.macAddress = macAddress
                        }
                        getWiredConsole()?.setErrorCallback(errorCallback)
                        getWiredConsole()?.setFwErrorCallback(firmwareErrorCallback)
                        // Re-applies the notification intent remembered from an earlier
                        // setJrnyConsoleNotificationIntent call, if there is one.
                        setLastPendingIntent()

                        getWiredConsole()?.let {
                            if (it is BXTInteraction) {
                                // Countdown consoles are configured and observed again on every
                                // connect, because the console object may be new.
                                it.configureWithCountdownSeconds()
                                it.setCountdownObserver {
                                    workoutCountdownSubject.onNext(it.toAppVersion())
                                }
                            }
                        }
                    }
                    WiredConnectionState.NLS_DISCONNECTED -> {
                        appConnectionStateSubject.onNext(MipConnectionState.UNEXPECTED_DISCONNECT)
                        trackWiredPairing(WiredPairing.ConsoleDisconnected)
                    }
                    WiredConnectionState.NLS_FAIL_SAFE_MODE -> {
                        appConnectionStateSubject.onNext(MipConnectionState.GOLDEN_IMAGE_APPLIED)
                    }
                    WiredConnectionState.NLS_BOOTING_FAIL_SAFE -> {
                        appConnectionStateSubject.onNext(MipConnectionState.BOOTING_TO_FAIL_SAFE)
                    }
                    WiredConnectionState.NLS_COMM_ERROR -> {
                        // May reopen the serial link; see handleSerialCommError.
                        handleSerialCommError()
                    }
                    WiredConnectionState.NLS_FW_UPDATE -> {
                        appConnectionStateSubject.onNext(MipConnectionState.FIRMWARE_UPDATE)
                    }
                    else -> {
                        appConnectionStateSubject.onNext(MipConnectionState.UNKNOWN)
                    }
                }
            }

            // The Boolean result reports whether the data was present and published.
            override fun onSystemDataAvailable(systemData: SystemData?): Boolean {
                systemData?.let {
                    consoleSystemInfoSubject.onNext(it.toAppVersion())
                }
                return systemData != null
            }

            override fun onUserInteraction(
                userInteractionType: UserInteractionType?,
                touchCount: Float
            ): Boolean {
                userInteractionType?.let { userInteraction ->
                    userInteractionStateSubject.onNext(
                        Pair(
                            userInteraction.toAppVersion(),
                            touchCount
                        )
                    )
                }
                return userInteractionType != null
            }

            // Unlike onArmWorkoutStateChanged, RUNNING here sets the running flags even if no
            // workout was started from the app. PAUSED applies only while running, and COMPLETE or
            // STOPPED clear both running and active.
            override fun onWorkoutStateChange(workoutState: NlsWorkoutState?) {
                workoutState?.let {
                    appWorkoutState = it.toAppVersion()
                    when (appWorkoutState) {
                        AppWorkoutState.NLS_WORKOUT_RUNNING -> {
                            isWorkoutRunning = true
                            isWorkoutPaused = false
                        }
                        AppWorkoutState.NLS_WORKOUT_PAUSED -> {
                            if (isWorkoutRunning) {
                                isWorkoutRunning = false
                                isWorkoutPaused = true
                            }
                        }
                        AppWorkoutState.NLS_WORKOUT_COMPLETE,
                        AppWorkoutState.NLS_WORKOUT_STOPPED -> {
                            isWorkoutRunning = false
                            isWorkoutActive = false
                            isWorkoutStopped = true
                        }
                        else -> {
                            Timber.d("WorkoutState $workoutState")
                        }
                    }
                    // Runs before the state is published, so the FTMS shutdown timer is already
                    // scheduled when subscribers react to a completed or stopped workout.
                    checkIfShouldStartFtmsTimer()
                    workoutStateSubject.onNext(it.toAppVersion())
                }
            }

            override fun onProgramConfigChanged(programConfig: ProgramConfig<*>?) {
                programConfig?.let {
                    programConfigChangedSubject.onNext(it.toAppVersion())
                }
            }

            override fun onWorkoutComplete(workoutData: WorkoutData?) {
                workoutData?.let {
                    heartRateCombiner.stopBleHRCount()
                    // adjustFinalHRCalculations changes it in place, so the converted data below
                    // carries the corrected heart-rate figures.
                    adjustFinalHRCalculations(it)
                    val updatedData = it.toAppVersion()
                    workoutSummarySubject.onNext(ConsolidatedWorkoutData(adaptiveData = null, workoutData = updatedData))
                }
            }

            override fun onEngineData(engineData: EngineData?) {
                // Drops a sample that repeats the last elapsed time; see lastElapseTimeCheckHack.
                if (engineData != null && engineData.elapsedTime == lastElapseTimeCheckHack) {
                    Timber.e("VI EIN-16014 bug - console  " + basicConsole?.toString() + ", " + engineData.elapsedTime)
                } else if (engineData != null) {
                    lastElapseTimeCheckHack =  engineData.elapsedTime

                    appEngineData = engineData.toAppVersion()
                    // When the combiner returns a corrected value, it replaces the console's heart
                    // rate before publishing; when it returns null, the console's value is kept.
                    val correctedHR: Double? = heartRateCombiner.adjustRunningHRCalculations()
                    correctedHR?.let {
                        appEngineData?.heartRate = correctedHR
                    }
                    appEngineData?.let {
                        workoutEngineDataSubject.onNext(it)
                    }
                }
            }

            override fun onStreamDataAvailable(streamData: StreamData?) {
                streamData?.let {
                    workoutStreamDataSubject.onNext(it.toAppVersion())
                }
            }

            // Returning false reports error logs and raw responses as not handled.
            override fun onErrorLogAvailable(errorLog: ErrorLog?): Boolean = false

            override fun onResponse(response: String?): Boolean = false
        }

    /**
     * True if any of the general, BLE or wired states reports connected.
     */
    override fun isConnected(): Boolean {
        return connectionState == NlsConnectionState.NLS_CONNECTED || isConnectedByBluetooth() || isConnectedByWired()
    }

    override fun isConnectedByBluetooth(): Boolean {
        return bleConnectionState == BleConnectionState.NLS_CONNECTED
    }

    override fun isConnectedByWired(): Boolean {
        return wiredConnectionState == WiredConnectionState.NLS_CONNECTED
    }

    /**
     * Simulation is judged by the concrete class of basicConsole, not by the device setting.
     */
    override fun isSimulated(): Boolean {
        return basicConsole is M6M8Simulator || basicConsole is FakeT216Simulator ||
                basicConsole is MiniC7Simulator || basicConsole is MiniBXT118Simulator || basicConsole is FakeSCH21Simulator
                || basicConsole is FakeC6Simulator || basicConsole is MockCoachConsole || basicConsole is MockBXT8Console
    }

    override fun getLastErrorCondition(): ConsoleError = lastErrorCondition

    override fun getBtcState(): BtcState = btcState

    override fun getWiredConsoleMacAddress(): String? {
        return consoleData?.macAddress
    }

    /**
     * Unchecked cast: the generic arguments are not checked at runtime, only the WiredConnection
     * type.
     */
    private fun getWiredConsole(): WiredConnection<StreamData, EngineData, WorkoutData>? {
        return basicConsole as? WiredConnection<StreamData, EngineData, WorkoutData>
    }

    private fun getBleConsole(): BleConnection<StreamData, EngineData, WorkoutData>? {
        return basicConsole as? BleConnection<StreamData, EngineData, WorkoutData>
    }

    /**
     * These console types take the legacy BLE callback path on connect.
     */
    private fun isByodTreadmillConsole(): Boolean {
        return basicConsole is T216T116 || basicConsole is MY18Treads || basicConsole is BXT8 || basicConsole is MockBXT8Console
    }

    /**
     * Uses the stored previous state, since callers run before bleConnectionCallback overwrites
     * it. If the link was CONNECTING, the event is a connection failure. Otherwise an
     * unexpected-disconnect event is logged only when defaultCondition is true. For example,
     * CONNECTING followed by COMM_ERROR logs BluetoothConnectionFailed.
     */
    private fun trackBluetoothConnectionError(bleConnectionState: BleConnectionState, defaultCondition: Boolean) {
        if (this@ConsoleAPIService.bleConnectionState == BleConnectionState.NLS_CONNECTING) {
            trackBluetoothPairing(BluetoothConnectionFailed(bleConnectionState.name))
        } else if (defaultCondition) {
            trackBluetoothPairing(BluetoothUnexpectedlyDisconnected(bleConnectionState.name))
        }
    }

    /**
     * An event equal to the last one tracked is skipped, which removes consecutive repeats from
     * flapping callbacks.
     */
    private fun trackBluetoothPairing(event: BluetoothPairing) {
        if (lastBluetoothConnectionEvent != event) {
            eventTrackerProvider.get().trackEvent(event)
            lastBluetoothConnectionEvent = event
        }
    }

    private fun trackWiredPairing(event: WiredPairing) {
        if (lastWiredConnectionEvent != event) {
            eventTrackerProvider.get().trackEvent(event)
            lastWiredConnectionEvent = event
        }
    }

    /**
     * Takes a snapshot of the link and phone conditions (Bluetooth, location, battery,
     * backgrounding, signal) and logs it as JSON. RSSI falls back to 0 when there is no scanData.
     */
    private fun logConnectionInfo(bleConnectionState: BleConnectionState) {
        val productId: NlsProductID? = scanData?.productId
        val rssi: Int = scanData?.rssiStrength ?: 0
        val locationProviderEnabled: Boolean = run {
            val locationManager: LocationManager? =
                context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
            locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) ?: false
        }
        val batteryLevel: Int = getDeviceBatteryLevel(context)
        // Battery level and the location provider are read at logging time, not at connect time.
        val sdkConnectionLog = ConsoleSdkConnectionLog(
            macAddress = scanData?.macAddress,
            productId = productId,
            bleConnectionState = bleConnectionState,
            isBluetoothEnabled = BluetoothStateManager.isBluetoothEnabled(),
            isWorkoutActive = isWorkoutActive,
            batteryLevel = batteryLevel,
            rssiSignalStrength = rssi,
            isAppBackgrounded = AppApplication.isBackgrounded,
            isLocationServiceEnabled = locationProviderEnabled,
            isEmulatorRunning = BluetoothStateManager.isEmulatorRunning()
        )
        val result: String = Gson().toJson(sdkConnectionLog)
        println(result)
        Timber.w(result)
    }

    /**
     * Emits COMM_ERROR and then UNEXPECTED_DISCONNECT, and reopens the serial link with the same
     * scanData and callback. Nothing happens while ignoreCommError is set during an OTA reset.
     */
    private fun handleSerialCommError() {
        Timber.w("NLS_COMM_ERROR occurred: ${scanData?.productId} ${scanData?.macAddress}")
        if (ignoreCommError) {
            return
        }
        appConnectionStateSubject.onNext(MipConnectionState.COMM_ERROR)
        appConnectionStateSubject.onNext(MipConnectionState.UNEXPECTED_DISCONNECT)
        trackWiredPairing(WiredPairing.ConsoleDisconnected)
        Timber.d("attempting to re-open serial connection after comm error")
        getWiredConsole()?.connectToConsole(scanData, consoleCallback, true)
    }

    /**
     * Decides what a BLE disconnect means. If the disconnect Completable is pending, the user
     * asked for it. Otherwise, if the connect Completable is pending, a connection attempt failed
     * and may be retried once. Otherwise the connection was lost unexpectedly.
     */
    private fun handleBleDisconnectState() {
        Timber.d("ble disconnected " + "disconnectionCompletable.hasComplete() " + disconnectionCompletable.hasComplete() + " disconnectionCompletable.hasThrowable() " + disconnectionCompletable.hasThrowable())
        if (!disconnectionCompletable.hasComplete() && !disconnectionCompletable.hasThrowable()) {
            Timber.d("handleBleDisconnectState : requested disconnect has completed -> MipConnectionState.USER_DISCONNECTED")
            deregisterBleConsole()
            appConnectionStateSubject.onNext(MipConnectionState.USER_DISCONNECTED)
            Timber.d("Requested disconnect completed")
            disconnectionCompletable.onComplete()
        } else if (!connectionCompletable.hasComplete() && !connectionCompletable.hasThrowable()) {
            Timber.d("handleBleDisconnectState : connection in progress")
            // Retry the connection once before giving up
            if (BluetoothStateManager.isBluetoothEnabled() && failedAttempts < 1) {
                Timber.d("handleBleDisconnectState : connection in progress : first attempt failed, trying again")
                failedAttempts++
                appConnectionStateSubject.onNext(MipConnectionState.CONNECTING)
                getBleConsole()?.connectToConsole(scanData, bleConnectionCallback)
            } else {
                Timber.e("handleBleDisconnectState : connection in progress : 2nd attempt failed, ending connection attempt with connectionCompletable.onError")
                // The error reaches whoever subscribed to connectConsole. Completing the
                // disconnect Completable keeps a later disconnect from being read as
                // user-requested.
                connectionCompletable.onError(Exception("Disconnected while waiting for connection"))
                disconnectionCompletable.onComplete()
                failedAttempts = 0
                deregisterBleConsole()
                appConnectionStateSubject.onNext(MipConnectionState.USER_DISCONNECTED)
            }
        } else {
            Timber.e("handleBleDisconnectState : no connection was in progress -  MipConnectionState.UNEXPECTED_DISCONNECT")
            appConnectionStateSubject.onNext(MipConnectionState.UNEXPECTED_DISCONNECT)
            disconnectionCompletable.onComplete()
            deregisterBleConsole()
        }
    }

    /**
     * Guarded by deregisterConsoleOnDisconnect so that deregister and the analytics reset run once
     * per connection attempt.
     */
    private fun deregisterBleConsole() {
        if (deregisterConsoleOnDisconnect) {
            lastBluetoothConnectionEvent = null
            deregisterConsoleOnDisconnect = false
            Timber.d("deregistering console instance $basicConsole")
            basicConsole?.deregister()
        }
    }

    override val connectionStateObservable: Observable<MipConnectionState>
        get() = appConnectionStateSubject

    /**
     * Clears the workout flags before a new connection. isWorkoutPaused and isWorkoutStopped are
     * left as they are.
     */
    private fun resetWorkoutStatusFlags() {
        isWorkoutRunning = false
        isWorkoutActive = false
        isWorkoutPreparing = false
    }

    /**
     * Rejects a new connection while one is in progress or the state does not allow connecting,
     * unless the console is simulated. Failing ScanData conversion gives an error Completable.
     * Otherwise it disconnects first, then creates and connects the new console. The result
     * completes when a CONNECTED state arrives, or errors when the BLE retry gives up.
     */
    override fun connectConsole(consoleData: ConsoleData): Completable {
        Timber.d("connectToConsole")
        if (connectionState == NlsConnectionState.NLS_CONNECTING ||
            bleConnectionState == BleConnectionState.NLS_CONNECTING ||
            wiredConnectionState == WiredConnectionState.NLS_CONNECTING) {
            if (!isSimulated()) {
                Timber.d("connection already in progress, not going to connect")
                return Completable.error(Throwable("Connection attempt already in progress"))
            } else {
                Timber.d("ignoring connection already in progress because simulated")
            }
        }
        // isReadyToConnect is checked on connectionState; simulated consoles skip this check.
        if (!connectionState.isReadyToConnect()  && !isSimulated() ) {
            Timber.d("bad state for connecting: $connectionState")
            return Completable.error(Throwable("Can't connect in state: $connectionState"))
        }
        try {
          scanData = ScanData(
                consoleData.productId.toConsoleVersion(),
                consoleData.manufacturerId.toConsoleVersion(),
                consoleData.rssiStrength,
                consoleData.macAddress,
                consoleData.adName,
                consoleData.connectableState.toConsoleVersion())
        } catch (e: Exception) {
            Timber.d("bad ScanData for connecting: $consoleData.productId, $consoleData.manufacturerId")
            return Completable.error(Exception(e))
        }
        resetWorkoutStatusFlags()
        // The deferred block creates the console only after the previous BLE disconnect has
        // finished, and only when the caller subscribes.
        return disconnectConsole().andThen(Completable.defer {
            this@ConsoleAPIService.consoleData = consoleData
            // A pending connect Completable is reused; a terminated one is replaced, because it
            // cannot emit again.
            if (connectionCompletable.hasComplete() || connectionCompletable.hasThrowable()) {
                connectionCompletable = CompletableSubject.create()
            }

            basicConsole = if (settingsManager.deviceSettings.isConsoleSimulated()) {
                createSimulatedConsole(consoleData)
            } else {
                MIPConsoleFactory.create(context, scanData) as? BasicConsole<*>
            }
            Timber.d("initializing + connecting to new console  object")
            // The system-data callback is set before connecting, so system info sent during
            // connection reaches consoleSystemInfoSubject.
            this@ConsoleAPIService.initializeConsoleSystemInfoCallback()
            // The console class picks the link. Wired consoles report to consoleCallback, BLE
            // consoles report to bleConnectionCallback.
            when (basicConsole) {
                is WiredConnection<*, *, *> -> {
                    getWiredConsole()?.connectToConsole(scanData, consoleCallback, true)
                    getWiredConsole()?.getMacAddress {
                        scanData?.macAddress = it
                        this@ConsoleAPIService.consoleData?.macAddress = it
                    }
                }
                is BleConnection<*, *, *> -> {
                    getBleConsole()?.connectToConsole(scanData, bleConnectionCallback)
                }
            }
            // Records the phone's battery level at connect time on the caller's ConsoleData.
            consoleData.batteryLevel = getDeviceBatteryLevel(context)
            connectionCompletable
        })
    }

    /**
     * Chooses a simulator from the product's modality and ID. The mock coach console is picked by
     * adName. Unit and UI test runs get null unless they use that adName. MAX_TRAINER products go
     * through the real factory, and unknown modalities return null.
     */
    private fun createSimulatedConsole(consoleData: ConsoleData): BasicConsole<*>? {
        var simulatedConsole: BasicConsole<*>? = null
        if (consoleData.adName == "MOCK_COACH_CONSOLE") {
            Timber.e("using mock coach console")
            simulatedConsole = MockCoachConsole()
        } else if (!AppApplication.isRunningUnitTest() && !AppApplication.isRunningUITest()) {
            when (consoleData.productId.modality) {
                MipModality.TREADMILL -> {
                    when (consoleData.productId) {
                        ProductId.NLS_BXT8_CONSOLE -> {
                            return MockBXT8Console()
                        }
                        ProductId.NLS_T128_CONSOLE,
                        ProductId.NLS_BXT118_CONSOLE,
                        ProductId.NLS_BXT218_CONSOLE,
                        ProductId.NLS_BXT318_CONSOLE -> {
                            return MiniBXT118Simulator()
                        }
                        else -> {
                            simulatedConsole = FakeT216Simulator()
                        }
                    }
                }
                MipModality.UPRIGHT_BIKE, MipModality.RECUMBENT_BIKE, MipModality.BIKE -> {
                    when (consoleData.productId) {
                        ProductId.NLS_SCH_190_CONSOLE,
                        ProductId.NLS_SCH_290_CONSOLE -> {return FakeSCH21Simulator() }
                        ProductId.NLS_C6_CONSOLE -> { return FakeC6Simulator() }
                        else -> {
                            simulatedConsole = MiniC7Simulator()
                        }
                    }
                }
                MipModality.MAX_TRAINER -> {
                    simulatedConsole = MIPConsoleFactory.create(context, scanData) as? BasicConsole<*>
                }
                else -> {
                    Timber.d("MipModality: ${consoleData.productId.modality}")
                }
            }
        }
        return simulatedConsole
    }

    /**
     * The disconnect is sent only when the BLE link is connected; otherwise the pending
     * Completable is completed and an already-finished one is returned. A console on the wired
     * link alone returns at once, since only bleConnectionCallback sets bleConnectionState.
     */
    override fun disconnectConsole(): Completable {
        if (bleConnectionState != BleConnectionState.NLS_CONNECTED) {
            Timber.d("already disconnected $bleConnectionState")
            disconnectionCompletable.onComplete()
            return Completable.complete()
        }

        if (disconnectionCompletable.hasComplete()) {
            disconnectionCompletable = CompletableSubject.create()
        }

        // The disconnect is sent when someone subscribes. The returned Completable finishes only
        // when handleBleDisconnectState sees the link drop.
        return disconnectionCompletable
            .doOnSubscribe {
                Timber.d("disconnecting console $basicConsole")

                getBleConsole()?.disconnect()
            }
    }

    fun startScan(callback: NlsScanCallback, filterProduct: ProductId?) {
        val isSimulated = settingsManager.deviceSettings.isConsoleSimulated()
        // A product filter is passed to the scanner only when one is given; otherwise all products
        // are scanned.
        filterProduct?.let {
            NlsScanner.scan(context, callback, isSimulated, it.toConsoleVersion())
        } ?: NlsScanner.scan(context, callback, isSimulated)
    }

    /**
     * The scan starts when the Flowable is subscribed, not when this method is called. Every raw
     * result goes through the debouncer. The buffer keeps results when a slow subscriber falls
     * behind, and each result is converted to ConsoleData.
     */
    override fun scanForDevices(productId: ProductId?): Flowable<ConsoleData> {
        Timber.d("scanForDevices, product id filter of $productId")
        // Hands every scan result to the debouncer
        val callback = object : NlsScanCallback() {
            override fun onScanResult(scanData: ScanData) {
                scanDebouncer.onDeviceFound(scanData)
            }
        }
        return scanDebouncer.foundDevicesFlowable.onBackpressureBuffer()
            .doOnSubscribe {
                scanDebouncer.startScan {
                    startScan(callback, productId)
                }
            }.map { it.toAppVersion(context) }
    }

    override fun scanForDevices(productIds: List<ProductId>): Flowable<ConsoleData> {
        // Runs the scan without a product filter and keeps results whose productId is in the list,
        // so an empty list lets nothing through.
        return scanForDevices().filter { productIds.contains(it.productId) }
    }

    /**
     * Completes with the first result that has this MAC address. doFinally stops scanning on
     * success, error or disposal.
     */
    override fun scanForSpecificDevice(macAddress: String): Single<ConsoleData> {
        Timber.d("scanForSpecificDevice, mac address filter of $macAddress")
        return scanForDevices()
            .filter { it.macAddress == macAddress }
            .take(1)
            .doFinally { stopScanningForDevices() }
            .firstOrError()
    }

    /**
     * Builds a connectable ConsoleData from the product ID alone, with no scan and no MAC address.
     * The address is filled in after the wired link connects.
     */
    override fun getWiredMachine(productId: ProductId): Single<ConsoleData> {
        val wiredMachine = ConsoleData(
            modality = productId.modality,
            productName = context.getStringOrEmpty(productId.displayProductName),
            fullProductName = context.getStringOrEmpty(productId.displayFullProductName),
            manufacturerId = ManufacturerId.NLS_MFG_NAUTILUS,
            scanReceivedTime = Date(),
            connectableState = ConnectableState.NLS_CON_READY,
            productId = productId,
            connectivitySource = getConnectivitySourceForDevice(productId),
            capabilities = ConsoleCapabilities.defaultByProductId(productId)
        )
        return Single.just(wiredMachine)
    }

    override fun stopScanningForDevices() {
        Timber.d("stopScanningForDevices")
        scanDebouncer.stopScan { NlsScanner.stopScan() }
    }

    override fun setActiveUserSlot(userSlot: Int) {
        (basicConsole as? StandaloneConsole<*, *>)?.setActiveUser(userSlot)
    }

    /**
     * Every product maps to CON_SDK.
     */
    override fun getConnectivitySourceForDevice(productId: ProductId): ConnectivitySource {
        return ConnectivitySource.CON_SDK
    }

    private fun initializeConsoleSystemInfoCallback() {
        basicConsole?.setSystemDataCallback { systemData ->
            consoleSystemInfoSubject.onNext(systemData.toAppVersion())
            true
        }
    }

    /**
     * Simulated and C6 consoles get fixed values. Otherwise getSystemInfo is requested on
     * subscription and the first value is taken. Since the subject is a BehaviorSubject, a cached
     * reply is returned at once if one exists.
     */
    override val consoleSystemInfo: Single<ConsoleSystemInfo>
        get() {
        return if (isSimulated()) {
            Single.just(ConsoleSystemInfo("9.9.9", "123", "5.4.13"))
        } else if (basicConsole is C6) {
            Single.just(
                ConsoleSystemInfo(
                    "Not available",
                    "Not available",
                    "5.4.13"
                )
            )
        } else {
            consoleSystemInfoSubject.doOnSubscribe {
                basicConsole?.getSystemInfo()
            }.firstOrError()
        }
    }

    override fun clearLastConnectionError() {
        lastErrorCondition = ConsoleError.NONE
    }

    /**
     * Only M6M8 consoles are supported. The user record for userIndex is read asynchronously, its
     * weight is replaced with the user's weight in pounds, and it is written back from inside the
     * callback. Errors are logged, not returned.
     */
    override fun setInformationForUser(user: UserDetails, userIndex: Int) {
        if (basicConsole is M6M8) {
            val m6M8 = (basicConsole as? M6M8) ?: return
            m6M8.setUserDataCallback { userData ->
                userData.weight = user.weightInPounds.toFloat()
                try {
                    m6M8.setUserData(userData)
                } catch (e: Exception) {
                    Timber.e(e.localizedMessage, javaClass.simpleName)
                }
            }
            try {
                m6M8.getUserData(userIndex)
            } catch (e: Exception) {
                Timber.e(e.localizedMessage, javaClass.simpleName)
            }
        } else {
            Timber.e("connected console ${getBleConsole()} does not support this setInformationForUser function")
        }
    }

    /**
     * Resolves with an empty list when the console cannot list offline workouts or the request
     * throws. On M6M8 consoles the list comes from the record-list callback.
     */
    override fun getOfflineWorkoutIds(userSlot: Int): Single<List<String>> {
        return Single.create { emitter ->
            if (basicConsole is StandaloneConsole<*, *>) {
                (basicConsole as? StandaloneConsole<*, *>)?.setWorkoutRecordListCallback { _, workoutRecordList ->
                    emitter.onSuccess(workoutRecordList)
                }
                try {
                    if (basicConsole is M6M8) {
                        (basicConsole as? M6M8)?.getWorkoutRecordList(userSlot)
                    } else {
                        Timber.e("connected console ${basicConsole} does not support fetching list of offline workouts")
                        emitter.onSuccess(listOf())
                    }
                } catch (e: Exception) {
                    Timber.e(e.localizedMessage, javaClass.simpleName)
                    emitter.onSuccess(listOf())
                }
            } else {
                Timber.e("getOfflineWorkout not supported")
                emitter.onSuccess(listOf())
            }
        }
    }

    /**
     * M6M8 only. A record without a dateTime is rejected; otherwise it is returned together with
     * its adaptive summary.
     */
    override fun getWorkoutRecord(uuid: String): Single<ConsolidatedWorkoutData> {
        return Single.create { emitter ->
            if (basicConsole is M6M8) {
                (basicConsole as? M6M8)?.setWorkoutRecordCallback { workoutData ->
                    if (workoutData.dateTime != null) {
                        val adaptiveSummary: M6M8AdaptiveWorkoutSummary = workoutData.adaptiveSummary
                        val appAdaptiveWorkoutSummary: AdaptiveData = adaptiveSummary.toAppVersion()
                        val appWorkoutData: AppWorkoutData = (workoutData as WorkoutData).toAppVersion()
                        emitter.onSuccess(
                            ConsolidatedWorkoutData(
                                adaptiveData = appAdaptiveWorkoutSummary,
                                workoutData = appWorkoutData
                            )
                        )
                    } else {
                        emitter.onError(Exception("Workout DateTime is null. Skipping."))
                    }
                }
                (basicConsole as? M6M8)?.getWorkoutRecord(uuid)
            } else {
                Timber.e("connected console $basicConsole does not support getWorkoutRecord for offline workouts")
                emitter.onError(Exception("Connected console does not support getWorkoutRecord"))
            }
        }
    }
    /**
     * Single.just evaluates the list when this method is called, so the result reflects the
     * console connected at that moment.
     */
    override fun getConsoleProgramConfigs(): Single<List<WorkoutProgramConfig>> {
        return Single.just(consoleProgramConfigsAsList)
    }

    /**
     * Empty when nothing is connected or the console type has no program list.
     * NLS_BK_FITNESS_ASSESSMENT entries are removed after conversion;
     * setConsoleSprintBasedIFAProgram selects assessment programs instead.
     */
    override val consoleProgramConfigsAsList: List<WorkoutProgramConfig>
        get() {
        if (!isConnected()) {
            return listOf()
        }
        val programConfigs: List<ProgramConfig<*>> = when (basicConsole) {
            is C7 -> (basicConsole as C7).programConfigList
            is C9 -> (basicConsole as C9).programConfigList
            is C10 -> (basicConsole as C10).programConfigList
            is M9 -> (basicConsole as M9).programConfigList
            is M15 -> (basicConsole as M15).programConfigList
            is M6M8 -> (basicConsole as M6M8).programConfigList
            is BXT -> (basicConsole as BXT).programConfigList
            is MY21BikeU190 -> (basicConsole as MY21BikeU190).programConfigList
            is MY21BikeR290 -> (basicConsole as MY21BikeR290).programConfigList
            is SCH490 -> (basicConsole as SCH490).programConfigList
            else -> listOf()
        }
        return programConfigs.map { it.toAppVersion() }.filterNot {
            it.programId == WorkoutProgramId.NLS_BK_FITNESS_ASSESSMENT
        }
    }

    /**
     * Goes through onArmWorkoutStateChanged, so the running flags change only if a workout is
     * already active, but state subscribers are told either way.
     */
    override fun injectWorkoutStateRunning()  {
        onArmWorkoutStateChanged(NlsWorkoutState.NLS_WORKOUT_RUNNING)
    }

    /**
     * Chooses the fitness-assessment config for the connected console's modality and selects it.
     * For other modalities nothing is selected and the previous selection is returned.
     */
    override fun setConsoleSprintBasedIFAProgram(): WorkoutProgramConfig? {
        val streamProductId = basicConsole?.productId?.toAppVersion()
        val modality = streamProductId?.modality
        val workoutProgramConfig: WorkoutProgramConfig? = when (modality) {
            MipModality.UPRIGHT_BIKE -> (ProgramConfigFitnessAssessmentSCH190.get() as ProgramConfig<*>).toAppVersion()
            MipModality.RECUMBENT_BIKE -> (ProgramConfigFitnessAssessmentSCH290.get() as ProgramConfig<*>).toAppVersion()
            MipModality.BIKE -> (com.quamelia.einstein.Console.VeloCore.Programs.ProgramConfigFitnessAssessment.get() as ProgramConfig<*>).toAppVersion()
            MipModality.MAX_TRAINER -> (ProgramConfigFitnessAssessment.get() as ProgramConfig<*>).toAppVersion()
            MipModality.ELLIPTICAL -> (EllipticalFitnessAssessmentProgramConfig.get() as ProgramConfig<*>).toAppVersion()
            else -> null
        }
        workoutProgramConfig?.let {
            setSelectedProgram(it)
        } ?: run {
            Timber.w("No console IFA program support for connected machine ${consoleData?.productId}")
        }
        return selectedProgramConfig
    }

    /**
     * Stores the app-side config even if the console rejects it. It then converts the config for
     * the connected product and sends it when it matches one of the supported config families. A
     * ClassCastException from the unchecked casts is only logged.
     */
    override fun setSelectedProgram(workout: WorkoutProgramConfig?) {
        workout?.let {
            selectedProgramConfig = it
            val consoleVersionProgramConfig: ProgramConfig<*>? =
                it.toConsoleVersion(consoleData?.productId)
            try {
                (consoleVersionProgramConfig as? MY21BikesProgramConfig)?.let { config ->
                    (basicConsole as? ControllableWorkout<ProgramConfig<*>>)?.setProgramConfig(config)
                }
                (consoleVersionProgramConfig as? CBikesProgramConfig)?.let { config ->
                    (basicConsole as? ControllableWorkout<ProgramConfig<*>>)?.setProgramConfig(config)
                }
                (consoleVersionProgramConfig as? MTProgramConfig)?.let { config ->
                    (basicConsole as? ControllableWorkout<ProgramConfig<*>>)?.setProgramConfig(config)
                }
                (consoleVersionProgramConfig as? BXTreadProgramConfig)?.let { config ->
                    (basicConsole as? ControllableWorkout<ProgramConfig<*>>)?.setProgramConfig(config)
                }
                (consoleVersionProgramConfig as? EllipticalProgramConfig)?.let { config ->
                    (basicConsole as? ControllableWorkout<ProgramConfig<*>>)?.setProgramConfig(config)
                }
            } catch (e: ClassCastException) {
                Timber.e("incompatible program config type: workout id is ${it.programId} console is ${consoleData?.productId}")
            }
        }
    }

    /**
     * LATEST backpressure keeps only the newest engine sample for a slow consumer.
     */
    override fun onEngineDataAvailable(): Flowable<WorkoutEngineData> {
        return workoutEngineDataSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override val updatedIFAProgramConfig: Observable<WorkoutProgramConfig>
        get() {
        return programConfigChangedSubject
    }

    override fun enableStreamData() {
        basicConsole?.setStreamingEnabled(true)
    }

    override fun prepareWorkout() {
        isWorkoutPreparing = true
    }

    override fun clearPreparing() {
        isWorkoutPreparing = false
    }

    override fun startIFASprintInterval()  {
        startWorkout()
    }

    /**
     * Heart-rate counting is skipped on an emulator. Consoles with user data get the user's
     * weight, defaulting to 180 lb, and units that are metric only when metricUnits is true. The
     * flags are set before the start command, so they read as running even if the console does not
     * support that command.
     */
    override fun startWorkout(userDetails: UserDetails?) {
        if (!BluetoothStateManager.isEmulatorRunning()) {
            heartRateCombiner.startHRCount()
        } else {
            Timber.d("Android emulator does not support heart rate devices.")
        }
        (basicConsole as? ConfigurableUser)?.let {
            val userData = UserData().apply {
                userIndex = it.userData.userIndex
                weight = userDetails?.weightInPounds?.toFloat() ?: 180f
                units = if (userDetails?.metricUnits == true) NlsUnits.NLS_METRIC else NlsUnits.NLS_IMPERIAL
            }
            it.userData = userData
        }
        basicConsole?.setStreamingEnabled(true)
        clearLastConnectionError()
        isWorkoutRunning = true
        isWorkoutActive = true
        isWorkoutPaused = false
        isWorkoutStopped = false
        isWorkoutPreparing = false
        isWorkoutCompleting = false
        (basicConsole as? ControllableWorkout<ProgramConfig<*>>)?.startWorkout()
    }

    /**
     * The flags change even when the console does not support pausing.
     */
    override fun pauseWorkout() {
        (basicConsole as? ControllableWorkout<ProgramConfig<*>>)?.pauseWorkout()
        isWorkoutRunning = false
        isWorkoutPaused = true
    }

    override fun resumeWorkout() {
        (basicConsole as? ControllableWorkout<ProgramConfig<*>>)?.resumeWorkout()
        isWorkoutRunning = true
        isWorkoutPaused = false
    }
    /**
     * Leaves the flags to the console's state callbacks, unlike resumeWorkout.
     */
    override fun resumeWorkoutWithCountdown() {
        (basicConsole as? ControllableWorkout<ProgramConfig<*>>)?.resumeWorkout()
    }

    /**
     * When paused, the console is first pinged. If it does not answer within the timeout, no stop
     * is sent and the flags stay as they are.
     */
    override fun stopWorkout() {
        if (appWorkoutState == AppWorkoutState.NLS_WORKOUT_PAUSED) {
            checkMachineReachable { reachable ->
                if (reachable) {
                    doStopWorkout()
                }
            }
        } else {
            doStopWorkout()
        }
    }

    /**
     * Only wired BXT consoles are checked. A stuck state reported without a stored firmware record
     * returns an all-null record.
     */
    override fun isButtonStuck(): FirmwareStuckButtonInfo? {
        getWiredConsole()?.let {
            if (it is BXT) {
                return if (it.workoutReady() == NlsFwErrorType.BUTTON_STUCK) {
                    stuckButtonInfo ?: FirmwareStuckButtonInfo(null, null, null)
                } else {
                    null
                }
            }
        }
        return null
    }

    /**
     * "buttonID 3" gives 3 and "bId = 7" gives 7. The text after the marker must be only digits,
     * so "buttonID 3 pressed" gives null.
     */
    private fun getButtonIdFromMessage(message: String): Int? {
        // Try both patterns: "buttonID " and "bId = "
        val id = message.substringAfter("buttonID ", "").ifEmpty {
            message.substringAfter("bId = ", "")
        }
        return id.toIntOrNull()
    }

    private fun handleHardwareButtonStuck(nlsFwErrorType: Int, message: String) {
        val buttonId = getButtonIdFromMessage(message)
        val console = getWiredConsole()
        val friendlyProductId = console?.productId?.toAppVersion()

        // The record keeps when the error arrived, which button it was and the product, for
        // isButtonStuck to return.
        stuckButtonInfo =
            FirmwareStuckButtonInfo(DateTime.now(), buttonId, friendlyProductId)

        Timber.i("Stuck button firmwareError: ${stuckButtonInfo?.description()}")
    }

    private fun handleHardwareButtonUnstuck(nlsFwErrorType: Int, message: String) {
        Timber.i("Clearing firmwareError stuck button: ${stuckButtonInfo?.description()}")
        stuckButtonInfo = null
    }
    
    /**
     * Legacy treadmill BLE path: streaming is turned on and workout callbacks are set as soon as
     * the link connects. Heart rate comes from stream data, not engine data.
     */
    private fun setLegacyBleWorkoutCallbacks() {
        Timber.d("enabling streaming and arming for workout")
        basicConsole?.setStreamingEnabled(true)
        clearLastConnectionError()
        basicConsole?.setErrorCallback(errorCallback)
        (basicConsole as? BasicWorkout<StreamData, EngineData, WorkoutData, *>)?.let {
            it.setWorkoutComplete { workoutData ->
                workoutData?.let {
                    heartRateCombiner.stopBleHRCount()
                    val adjustedData = adjustFinalHRCalculations(it)
                    val updatedData = adjustedData.toAppVersion()
                    workoutSummarySubject.onNext(ConsolidatedWorkoutData(adaptiveData = null, workoutData = updatedData))
                }
            }
            it.setWorkoutStateChangeCallback(this::onArmWorkoutStateChanged)
            it.setStreamDataCallback { streamData ->
                streamData?.let {
                    if (isWorkoutRunning) {
                        // Heart-rate correction runs only while the workout is running; stream
                        // samples outside a run are published with the console's own value.
                        streamData.heartRate = heartRateCombiner.getCorrectedHr(streamData.heartRate.toDouble()).toInt()
                        val correctedHR: Double? = heartRateCombiner.adjustRunningHRCalculations()
                        correctedHR?.let {
                            appEngineData?.heartRate = correctedHR
                        }
                    }
                    workoutStreamDataSubject.onNext(it.toAppVersion())
                }
                streamData?.let {
                    val lastTimeStamp = streamData.elapsedTime.toDouble()
                    val phase: CardioPhase? = (streamData as? T216T116StreamData)?.phase
                    // The legacy treadmill start is detected from stream data: a T216T116 sample
                    // in the countdown phase at elapsed time 0 or 1 marks the workout as started.
                    if (phase == CardioPhase.COUNTDOWN_RAMP_WARMUP && lastTimeStamp <= 1) {
                        workoutStartSubject.onNext(AppWorkoutState.NLS_WORKOUT_RUNNING)
                    }
                }
            }
            it.setWorkoutStateChangeCallback(this::onArmWorkoutStateChanged)
        }
    }

    /**
     * State handler for workouts started from the app. RUNNING counts only if isWorkoutActive is
     * set, so a stray running state does not mark a workout running.
     */
    private fun onArmWorkoutStateChanged(workoutState: NlsWorkoutState?) {
        workoutState?.let {
            appWorkoutState = it.toAppVersion()
            when (appWorkoutState) {
                AppWorkoutState.NLS_WORKOUT_RUNNING -> {
                    if (isWorkoutActive) {
                        isWorkoutRunning = true
                        isWorkoutPaused = false
                    }
                }
                AppWorkoutState.NLS_WORKOUT_PAUSED -> {
                    if (isWorkoutRunning) {
                        isWorkoutRunning = false
                        isWorkoutPaused = true
                    }
                }
                AppWorkoutState.NLS_WORKOUT_COMPLETE,
                AppWorkoutState.NLS_WORKOUT_STOPPED -> {
                    isWorkoutRunning = false
                    isWorkoutActive = false
                    isWorkoutStopped = true
                }
                else -> {
                    Timber.d("WorkoutState $workoutState")
                }
            }

            checkIfShouldStartFtmsTimer()
            workoutStateSubject.onNext(it.toAppVersion())
        }
    }

    /**
     * Answers whether the console responds. Simulated and C6 consoles use fixed info. Others skip
     * the cached subject value so that only a fresh reply counts. Any error or a 10-second timeout
     * gives false, and the result arrives on the main thread.
     */
    private fun checkMachineReachable(onResult: (Boolean) -> Unit) {
        val systemInfo: Single<ConsoleSystemInfo> = if (isSimulated() || basicConsole is C6) {
            consoleSystemInfo
        } else {
            consoleSystemInfoSubject
                .skip(if (consoleSystemInfoSubject.hasValue()) 1L else 0L)
                .doOnSubscribe { basicConsole?.getSystemInfo() }
                .firstOrError()
        }
        systemInfo
            .timeout(PING_MACHINE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .map { true }
            .onErrorReturnItem(false)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onResult)
    }

    /**
     * Streaming is turned off before the stop command, so no samples are published after it.
     */
    private fun doStopWorkout() {
        basicConsole?.setStreamingEnabled(false)
        (basicConsole as? ControllableWorkout<ProgramConfig<*>>)?.stopWorkout()
        isWorkoutActive = false
        isWorkoutRunning = false
        isWorkoutStopped = true
    }

    override fun onWorkoutDataAvailable(): Flowable<WorkoutStreamData> {
        return workoutStreamDataSubject.toFlowable(BackpressureStrategy.LATEST)
    }

    override fun onCountdownChanged(): Observable<CountdownState> {
        return workoutCountdownSubject
    }

    /**
     * A PublishSubject does not replay, so subscribe before the workout ends; a summary published
     * earlier is not delivered.
     */
    override fun onWorkoutEnded(): Single<ConsolidatedWorkoutData> {
        Timber.d("onConsoleEndedWorkout")
        return workoutSummarySubject.firstOrError()
    }

    override var isFitnessAssessmentRunning: Boolean = false
        // Based on the selected program id, not on the value last set.
        get() =  selectedProgramConfig?.programId == WorkoutProgramId.NLS_FITNESS_ASSESSMENT ||
                selectedProgramConfig?.programId == WorkoutProgramId.NLS_BK_FITNESS_ASSESSMENT ||
                selectedProgramConfig?.programId == WorkoutProgramId.NLS_RECUMBENT_BK_FITNESS_ASSESSMENT ||
                selectedProgramConfig?.programId == WorkoutProgramId.NLS_UPRIGHT_BK_FITNESS_ASSESSMENT ||
                selectedProgramConfig?.programId == WorkoutProgramId.NLS_ELP_FITNESS_ASSESSMENT


    /**
     * Clears every pending message on the handler before posting, so only one shutdown timer is
     * ever queued and a new one restarts the two minutes.
     */
    private fun startFtmsShutdownTimer() {
        if (isFtmsCapable()) {
            Timber.d("FTMS- Starting two minute shutoff delay.")
            ftmsPairingHandler.removeCallbacksAndMessages(null)
            ftmsPairingHandler.postDelayed(ftmsPairingRunnable, TWO_MIN_DELAY)
        }
    }

    /**
     * Serial path: a first confirmation rejection stops the workout and retries after one second;
     * a second resets the console while comm errors are ignored for five seconds. Rejections are
     * not passed to applyOtaStatusSubject. The BLE path only reports progress for DataTransfer and
     * passes on every status.
     */
    override fun applyOtaUpdate(pathToFile: String) {
        // USB connection builds apply the OTA over the wired console, others over BLE.
        if (buildUtils.isUsbConnectionTypeBuild) {
            // Each new call allows one retry again.
            hasRetriedOta = false

            val callback = OtaApplyStatusCallback { otaApplyStatus, percentValue, errorCode ->
                Timber.d("***APPLY STATUS: $otaApplyStatus - $percentValue - $errorCode")
                // The non-null assertion throws if the SDK reports a null status.
                val otaStatus: OtaStatus? = otaApplyStatus!!.toAppVersion(isSerial = true)
                otaStatus?.let { status ->
                    if (status.isAnyDataTransfer()) {
                        applyOtaPercentCompleteSubject.onNext(ConsoleConnectionWrapper.OtaPercentCompleteData(percentValue.toFloat(), status))
                    }
                    if ((status as? OtaStatus.StatusError)?.error == OtaStatusError.CONFIRMATION_REJECTED_ERROR) {
                        Timber.w("CONFIRMATION_REJECTED_ERROR, ignoreCommError:${ignoreCommError}, hasRetriedOta:${hasRetriedOta}")
                        if (hasRetriedOta) {
                            ignoreCommError = true
                            (basicConsole as? Rebootable)?.resetConsole()
                            Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed({
                                ignoreCommError = false
                            }, 5000)
                        } else {
                            this@ConsoleAPIService.stopWorkout()
                            hasRetriedOta = true
                            Handler(Looper.myLooper() ?: Looper.getMainLooper()).postDelayed({
                                applyOtaUpdate(pathToFile)
                                // Set again after the retry call, because applyOtaUpdate resets it
                                // to false. That way a second rejection takes the reset branch.
                                hasRetriedOta = true
                            }, 1000)
                        }
                    } else {
                        applyOtaStatusSubject.onNext(status)
                    }
                }
            }

            Timber.d("Applying OTA from $pathToFile")
            (getWiredConsole() as? FwUpdateble)?.OTABegin(pathToFile, callback)
            if (getWiredConsole() == null) {
                Timber.w("OTA attempted where wiredConsole as? WiredConsole results in null")
            }
        } else {
            val callback = OtaApplyStatusCallback { otaApplyStatus, percentValue, errorCode ->
                Timber.d("***APPLY STATUS: $otaApplyStatus - $percentValue - $errorCode")
                val otaStatus: OtaStatus? = otaApplyStatus!!.toAppVersion(isSerial = false)
                if (otaStatus == OtaStatus.DataTransfer) {
                    applyOtaPercentCompleteSubject.onNext(ConsoleConnectionWrapper.OtaPercentCompleteData(percentValue.toFloat(), OtaStatus.DataTransfer))
                }
                otaStatus?.let { applyOtaStatusSubject.onNext(it) }
            }

            Timber.d("Applying BYOD  OTA from $pathToFile")
            (getBleConsole() as? FwUpdateble)?.OTABegin(pathToFile, callback)
        }
    }

    override fun cancelOtaUpdate() {
        (basicConsole as? FwUpdateble)?.cancelOTA()
    }

    /**
     * Changes data in place and returns the same object. The heart-rate measurement-time interval
     * is 0.1 s for T216T116 summaries and 1.0 s for all others.
     */
    private fun adjustFinalHRCalculations(data: WorkoutData): WorkoutData {
        data.avgHeartRate = heartRateCombiner.getAverageHR(data.avgHeartRate)
        data.maxHeartRate = heartRateCombiner.getMaxHr(data.maxHeartRate)
        val interval: Double = if (data is T216T116WorkoutData) treadmillStreamIntervalSeconds else engineDataIntervalSeconds
        data.avgHeartRateMeasurementTime = heartRateCombiner.getAvgHrMeasurementTime(interval)

        return data
    }

    /**
     * Engine-data path for the other BLE consoles. Unlike the legacy path, the state callback here
     * only records and publishes the state and leaves the flags alone; only workout completion
     * clears running and active.
     */
    private fun setBleWorkoutCallbacks() {
        (basicConsole as? BasicWorkout<StreamData, EngineData, WorkoutData, *>)?.let {
            it.setStreamDataCallback { streamData ->
                streamData?.let {
                    workoutStreamDataSubject.onNext(streamData.toAppVersion())
                }
            }

            it.setEngineDataCallback { engineData ->
                if (engineData != null && engineData.elapsedTime == lastElapseTimeCheckHack) {
                    Timber.e("VI EIN-16014 bug - console  " + basicConsole?.toString() + ", " + engineData.elapsedTime)
                } else if (engineData != null) {
                    lastElapseTimeCheckHack =  engineData.elapsedTime
                    appEngineData = engineData.toAppVersion()
                    val correctedHR: Double? = heartRateCombiner.adjustRunningHRCalculations()
                    correctedHR?.let {
                        appEngineData?.heartRate = correctedHR
                    }
                    appEngineData?.let {
                        workoutEngineDataSubject.onNext(it)
                    }

                }
            }

            it.setWorkoutStateChangeCallback { workoutState ->
                workoutState?.let {
                    appWorkoutState = it.toAppVersion()
                    checkIfShouldStartFtmsTimer()
                    workoutStateSubject.onNext(it.toAppVersion())
                }
            }

            it.setWorkoutComplete { workoutData ->
                workoutData?.let {
                    heartRateCombiner.stopBleHRCount()
                    val adjustedData = adjustFinalHRCalculations(it)
                    isWorkoutRunning = false
                    isWorkoutActive = false
                    isFitnessAssessmentRunning = false
                    val updatedData = adjustedData.toAppVersion()
                    workoutSummarySubject.onNext(ConsolidatedWorkoutData(adaptiveData = null, workoutData = updatedData))
                }
            }
        }

        (basicConsole as? ControllableWorkout<ProgramConfig<*>>)?.let {
            // Console-side program changes, such as those made during a fitness assessment, reach
            // updatedIFAProgramConfig through this subject.
            it.setProgramConfigChangedCallback { programConfig ->
                programConfigChangedSubject.onNext(programConfig.toAppVersion())
            }
        }
    }

    /**
     * Only FTMS-capable wired consoles start the two-minute shutdown, and only when the state is
     * complete or stopped.
     */
    private fun checkIfShouldStartFtmsTimer() {
        if (isFtmsCapable() && (appWorkoutState == AppWorkoutState.NLS_WORKOUT_COMPLETE ||
                    appWorkoutState == AppWorkoutState.NLS_WORKOUT_STOPPED)) {
            Timber.d("FTMS - end of workout/stop")
            startFtmsShutdownTimer()
        }
    }

    /**
     * Clearing the handler first cancels any pending automatic shutoff, so a manual setting is not
     * undone by the timer.
     */
    override fun setFtmsPairingMode(isOn: Boolean) {
        Timber.v("FTMS- Setting Pairing Mode: " + if(isOn) "on" else "off")
        ftmsPairingHandler.removeCallbacksAndMessages(null)
        (getWiredConsole() as? FtmsCapable)?.enableFtmsPairing(isOn)
    }

    /**
     * Both callback kinds are registered, and the first to fire resolves the Single. The cloud
     * variant also replaces selectedProgramConfig for bike and elliptical configs. A terrainId
     * also sends the terrain-based config. An error is returned at once when no console is
     * connected.
     */
    override fun getEtwAutoAdjustProgramConfig(
        jrnyId: String,
        terrainId: Int?,
        programConfig: WorkoutProgramConfig?
    ): Single<WorkoutProgramConfig> {
        return if (isConnected()) {
            Single.create { emitter ->
                (basicConsole as? AutoAdjustCapable<ProgramConfig<*>>)?.setEtwProgramConfigCallback(
                    EtwProgramConfigCallback<ProgramConfig<*>> { etwProgramConfig ->
                        emitter.onSuccess(etwProgramConfig.toAppVersion())
                    })
                (basicConsole as? CloudAutoAdjustCapable<ProgramConfig<*>>)?.setEtwProgramConfigCallback { etwProgramConfig ->
                    (etwProgramConfig as? MY21BikesProgramConfig)?.let {
                        selectedProgramConfig = (it as ProgramConfig<*>).toAppVersion()
                    }
                    (etwProgramConfig as? EllipticalProgramConfig)?.let {
                        selectedProgramConfig = (it as ProgramConfig<*>).toAppVersion()
                    }
                    emitter.onSuccess(etwProgramConfig.toAppVersion())
                }
                try {
                    (basicConsole as? AutoAdjustCapable<ProgramConfig<*>>)?.getEtwProgramConfig(jrnyId)
                    terrainId?.let {
                        setETWProgramConfig(terrainId)
                    }
                } catch (e: Exception) {
                    Timber.e("getEtwAutoAdjustProgramConfig Error with jrnyId: $jrnyId")
                    Timber.e(e.localizedMessage, javaClass.simpleName)
                    emitter.onError(e)
                }
            }
        } else {
            Single.error(IllegalStateException("Console not connected"))
        }
    }

    private fun setETWProgramConfig(terrainId: Int) {
        (basicConsole as? CloudAutoAdjustCapable<ProgramConfig<*>>)?.let {
            it.setETWProgramConfig(terrainId)
        }
    }

    override fun setTerrainData(terrainData: TerrainData) {
        // serializeNulls keeps null fields in the JSON given to TerrainMap.create.
        val gson = GsonBuilder().serializeNulls().create()
        (basicConsole as? CloudAutoAdjustCapable<ProgramConfig<*>>)?.let {
            it.setTerrainMap(TerrainMap.create(gson.toJson(terrainData)))
        }
    }

    /**
     * Null when disconnected or when the console is not AutoAdjustCapable.
     */
    override val autoAdjustRoutes: Set<String>?
        get() {
        return if (isConnected()) {
            (basicConsole as? AutoAdjustCapable<ProgramConfig<*>>)?.routeUUIDs
        } else {
            null
        }
    }

    /**
     * Both auto-adjust interfaces are tried, and each one the console lacks logs a warning, so a
     * console that has only one still logs one warning.
     */
    override fun enableAutoAdjust(enable: Boolean) {
        (basicConsole as? AutoAdjustCapable<ProgramConfig<*>>)?.let {
            it.enableAutoAdjust(enable)
            Timber.d("enableAutoAdjust: $enable")
        } ?: run {
            Timber.w("AutoAdjust not supported by console.")
        }
        (basicConsole as? CloudAutoAdjustCapable<ProgramConfig<*>>)?.let {
            it.enableAutoAdjust(enable)
        } ?: run {
            Timber.w("AutoAdjust not supported by console.")
        }
    }

    override fun updateFrameTime(frameTime: Double) {
        (basicConsole as? AutoAdjustCapable<ProgramConfig<*>>)?.let {
            it.updateFrameTime(frameTime)
        }
        (basicConsole as? CloudAutoAdjustCapable<ProgramConfig<*>>)?.let {
            it.updateFrameTime(frameTime)
        }
    }

    override fun isAutoAdjustCapable(): Boolean {
        return basicConsole is AutoAdjustCapable<*>
    }
    override fun isAutoAdjustCloudCapable(): Boolean {
        return basicConsole is CloudAutoAdjustCapable<*>
    }

    override fun isFtmsCapable(): Boolean {
        return getWiredConsole() is FtmsCapable
    }

    override fun isBtcCapable(): Boolean {
        return getWiredConsole() is BtcCapable
    }

    /**
     * btcState toggles based on its current value, whatever the enable argument is, while enable
     * itself is sent to the console. From NOT_PAIRING it starts pairing and polls for the name
     * every second; from PAIRING or CONNECTED it stops and clears the name.
     */
    override fun enablePairingBtc(enable: Boolean) {
        (getWiredConsole() as? BtcCapable)?.let {
            when(btcState) {
                BtcState.NOT_PAIRING -> {
                    btcState = BtcState.PAIRING
                    pairedBtcDeviceNameSubject.onNext("")
                    // A non-null name means a device is paired: the state becomes CONNECTED and
                    // polling stops. A null name is published as the empty string.
                    it.setBtcDataCallback { deviceName ->
                        deviceName?.let {
                            btcState = BtcState.CONNECTED
                            btcHandler.removeCallbacks(fetchPairedBtcNameRunnable)
                        }
                        pairedBtcDeviceNameSubject.onNext(deviceName ?: "")
                    }
                    btcHandler.postDelayed(fetchPairedBtcNameRunnable, PAIRED_BTC_NAME_FETCH_DELAY)
                }
                BtcState.PAIRING,
                BtcState.CONNECTED -> {
                    btcState = BtcState.NOT_PAIRING
                    pairedBtcDeviceNameSubject.onNext("")
                    btcHandler.removeCallbacks(fetchPairedBtcNameRunnable)
                }
            }
            it.enableBtcPairing(enable)
        }
    }

    /**
     * Clears the published name first, so a stale name is not shown until the console answers.
     */
    override fun checkPairingBtc() {
        (getWiredConsole() as? BtcCapable)?.let {
            pairedBtcDeviceNameSubject.onNext("")
            it.getPairedBtcDeviceName()
        }
    }

    /**
     * Acts only when connected; pairing in progress is stopped through enablePairingBtc instead.
     */
    override fun disconnectBtc() {
        if (btcState == BtcState.CONNECTED) {
            (getWiredConsole() as? BtcCapable)?.forceBtcDisconnect()
            btcState = BtcState.NOT_PAIRING
            pairedBtcDeviceNameSubject.onNext("")
        }
    }

    override val streamData: StreamDataList?
        get() = null

    fun getLastPendingIntentActivityClass(): Class<*>? {
        return lastPendingIntentActivityClass
    }

    fun setLastPendingIntentActivityClass(targetActivityClass: Class<*>?) {
        lastPendingIntentActivityClass = targetActivityClass
    }

    /**
     * The class is remembered even when the console has no BLE link, so a later wired connect can
     * reapply it. The request code is the thread's CPU time truncated to Int, and the flags reuse
     * an existing activity instance instead of stacking a new one.
     */
    override fun setJrnyConsoleNotificationIntent(targetActivityClass: Class<*>) {
        lastPendingIntentActivityClass = targetActivityClass
        getBleConsole()?.let {
            val intent = Intent(context, targetActivityClass).apply {
                action = Intent.ACTION_VIEW
                flags = android.content.Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        android.content.Intent.FLAG_ACTIVITY_SINGLE_TOP
            }
            val requestCode = SystemClock.currentThreadTimeMillis().toInt()
            PendingIntent.getActivity(
                context,
                requestCode,
                intent,
                getActivityPendingIntentFlags()
            )?.let { pendingIntent ->
                it.setPendingIntent(pendingIntent)
                Timber.d("setByodPendingIntent for $targetActivityClass")
            } ?: run {
                Timber.d("setByodPendingIntent invalid PendingIntent")
            }
        } ?: if (getBleConsole() == null) {
            Timber.d("setPendingIntent not supported on null console")
        } else {
            Timber.d("setPendingIntent not supported on console type")
        }
    }

    /**
     * Called when the wired link connects. It goes through the BLE console check in
     * setJrnyConsoleNotificationIntent, so it has effect only for consoles that also implement
     * BleConnection.
     */
    private fun setLastPendingIntent() {
        lastPendingIntentActivityClass?.let {
            setJrnyConsoleNotificationIntent(it)
        }
    }

    /**
     * Delays are in milliseconds except PING_MACHINE_TIMEOUT_SECONDS: 120000 ms is the two-minute
     * FTMS shutoff and 1000 ms the BTC name poll.
     */
    companion object {
        private const val JRNY_NLS_BUTTON_STUCK: Int = 8
        const val BLE_TIMEOUT = 25L
        private const val TWO_MIN_DELAY: Long = 120_000
        const val SYSTEM_INFO_DELAY : Long = 200L
        private const val PING_MACHINE_TIMEOUT_SECONDS = 10L
        private const val PAIRED_BTC_NAME_FETCH_DELAY: Long = 1000
        const val logTag = "AndroidConsole"
    }
}
