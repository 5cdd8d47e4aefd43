/*
 * Keeps one fitness machine connected through ConsoleConnectionWrapper and publishes its state
 * through Rx subjects and listener callbacks. A connection runs from connectMachine through
 * connectConsole to onMachineConnected, which records and announces the machine, then
 * checkForUpdates, then checkForPairingNeeded. A known or newly created profile link ends in
 * onUserSlotKnown, which selects the slot on the console and starts the offline-workout pull.
 * connectedMachine, currentConnectingMachine and activeUserIndex are shared state that these steps
 * and clearConnectedMachine set and reset. initialize() must run before console states reach
 * handleConnectionState, which clears the machine on a lost link and may start a reconnect.
 */
package com.quamelia.evritix.managers.machineconnection

import android.content.Context
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.BluetoothConnectionInfo
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.ConsoleSystemInfo
import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.ProfileLink
import com.quamelia.evritix.data.UpdateStatusResponse
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.ConsoleError
import com.quamelia.evritix.data.enums.MachineConnectionResult
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.managers.LauncherBroadcastManager
import com.quamelia.evritix.managers.MachineProfileManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.content.product.ProductConnectionManager
import com.quamelia.evritix.managers.storage.UpdateStatusStorage
import com.quamelia.evritix.managers.storage.realm.RealmManager
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository
import com.quamelia.evritix.service.support.ISupportService
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.util.BuildUtils
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Singles
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import jrny.analytics.tracker.JrnyEventTracker
import java.util.Date
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import kotlin.jvm.internal.Ref
import timber.log.Timber

/**
 * Connects the app to one fitness machine through the console service: scanning, connecting,
 * pairing the user with a slot of the machine, console updates, reconnecting after a drop and
 * pulling the workouts the console recorded offline.
 */
class MachineConnectionManager(
    private val machineConnectionService: ConsoleConnectionWrapper,
    private val context: Context,
    private val apiWrapper: ApiWrapper,
    internal val sessionStore: SessionStore,
    private val supportService: ISupportService,
    private val productConnectionManager: Provider<ProductConnectionManager>,
    internal val workoutSummaryRepository: WorkoutSummaryRepository,
    private val accessManager: Provider<AccessManager>,
    private val jrnyEventTracker: Provider<JrnyEventTracker>,
    private val settingsManager: SettingsManager,
    private val updateStatusStorage: UpdateStatusStorage,
    private val realmManager: RealmManager,
    private val machineProfileManager: MachineProfileManager,
    private val launcherBroadcastManager: LauncherBroadcastManager,
    private val buildUtils: BuildUtils
) : MachineConnectionWrapper {

    /**
     * Slots a machine keeps for its users. [slotCount] above zero means the user picks a slot.
     */
    enum class MachineSlotCountType(val slotCount: Int) {
        /**
         * Shares slotCount 0 with SLOTLESS_MACHINE, so the two can be told apart only by comparing
         * the constants, not by slotCount.
         */
        MACHINE_NOT_CONNECTED(0),
        SLOTLESS_MACHINE(0),
        /**
         * With no profile link, checkForPairingNeeded reports SLOTS_FULL once the machine's
         * profile count reaches this number; two profiles here give SLOTS_FULL and one gives
         * PAIRING_NEEDED.
         */
        TWO_SLOT_MACHINE(2),
        FOUR_SLOT_MACHINE(4)
    }

    /**
     * Reaches only current subscribers, while connectedMachineBehaviorChanged replays the last
     * change to late ones; notifyConnectedMachineChanged always feeds both.
     */
    override var connectedMachineChanged: PublishSubject<Unit> = PublishSubject.create()
    override var connectedMachineBehaviorChanged: BehaviorSubject<Unit> = BehaviorSubject.create()
    /**
     * Starts as an empty list so a new subscriber gets a value at once; publishAvailableMachines
     * replaces it with the valid scanned machines.
     */
    override var availableMachines: BehaviorSubject<List<ConsoleData>> = BehaviorSubject.createDefault(emptyList())
    /**
     * Fires only from clearConnectedMachine with triggerObservers set, so disconnectMachine(false)
     * ends the connection without it.
     */
    override var machineDisconnected: PublishSubject<Unit> = PublishSubject.create()
    /**
     * Receives the outcome of each automatic reconnect: the connect result on success, TIMEOUT
     * when the scan times out and NOT_CONNECTED on any other error.
     */
    override var reconnectMachineResultSubject: PublishSubject<MachineConnectionResult> = PublishSubject.create()

    /**
     * Set in onMachineConnected and nulled in clearConnectedMachine; a non-null value alone does
     * not mean the link is up, which is why isMachineConnected also asks the service.
     */
    override var connectedMachine: ConsoleData? = null
    /**
     * Set on a failed connect and on an unexpected link loss, and cleared by the next successful
     * connect; saveFailedConnectionSupportDetails reports it first.
     */
    override var lastFailedConnectionMachineData: ConsoleData? = null
    override var consoleUpdateStatusResponse: UpdateStatusResponse? = null
    /**
     * Non-null while a connect is under way; connect answers CONNECTION_ALREADY_IN_PROGRESS while
     * it is set, and doFinally clears it.
     */
    override var currentConnectingMachine: ConsoleData? = null

    /**
     * handleConnectionState writes each state either here or to serialConnectionStateSubject,
     * depending on isWiredConnection at that moment; both subjects start at UNKNOWN.
     */
    override var bleConnectionStateSubject: BehaviorSubject<MipConnectionState> =
        BehaviorSubject.createDefault(MipConnectionState.UNKNOWN)
    override var serialConnectionStateSubject: BehaviorSubject<MipConnectionState> =
        BehaviorSubject.createDefault(MipConnectionState.UNKNOWN)
    override var wiredUserInteractionStateSubject: PublishSubject<ConsoleUserInteraction> = PublishSubject.create()
    override var emergencyStopActivatedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /**
     * Called for changes the UI should redraw: the start and end of a connect attempt,
     * connected-machine changes and a clear without observers.
     */
    override var onConsoleDataChanged: (() -> Unit)? = null
    override var connectionStateListener: MachineConnectionWrapper.ConnectionStateListener? = null
    override var interactionStateListener: MachineConnectionWrapper.InteractionStateListener? = null

    /**
     * The current user's machine slot, null until one is known from a profile link, pairing, a
     * user switch or setActiveUserSlot; clearConnectedMachine resets it.
     */
    override var activeUserIndex: Int? = null

    /**
     * Read from the service on each access; nothing is cached here.
     */
    override val lastConnectionErrorCondition: ConsoleError
        get() = machineConnectionService.getLastErrorCondition()

    /**
     * Written only by checkForUpdates, clearConnectedMachine and clearUpdateResponseCache, so it
     * reflects the last update check for the current machine.
     */
    override var consoleOptionalUpdateAvailable: Boolean = false
        private set

    /**
     * Prefers the connected machine's modality; with no machine it parses the product id saved on
     * this device, so a value is still given after a disconnect.
     */
    override val lastModality: MipModality
        get() = connectedMachine?.productId?.modality
            ?: ProductId.productIdStringToType(lastConnectedProductIdForCurrentDevice()).modality

    /** Workouts the console holds for the active user that the server has not seen yet. */
    internal val workoutUUIDsToSync: MutableList<String> = mutableListOf()
    /**
     * addWorkoutPulledAndSavedListener appends without checking for duplicates, so a listener
     * registered twice is held twice.
     */
    internal val workoutSavedListeners: MutableList<MachineConnectionWrapper.WorkoutPulledAndSavedListener> =
        mutableListOf()

    /**
     * Keyed by MAC address in insertion order; a repeat sighting replaces the entry but keeps its
     * place. Every access is inside synchronized(scannedMachines).
     */
    private val scannedMachines = linkedMapOf<String, ConsoleData>()
    /**
     * Holds the subscriptions from initialize, connection-info posts, golden-image refreshes, and
     * the offline-workout sync and pulls.
     */
    private val compositeDisposable = CompositeDisposable()
    /**
     * Kept apart from compositeDisposable so a scan or a reconnect can be cancelled on its own.
     */
    private var scanDisposable: Disposable? = null
    private var reconnectDisposable: Disposable? = null
    /**
     * Last console system info; getConsoleSystemInfo serves it unless forced, and
     * clearConnectedMachine drops it.
     */
    private var consoleSystemInfo: ConsoleSystemInfo? = null
    /**
     * While true, any lost link counts as expected: no failure is recorded, no modal is asked for
     * and no reconnect starts.
     */
    private var waitingForDisconnectForUpdate = false
    /**
     * Set when the user cancels an optional update; onMachineConnected resets it, so the alert can
     * show again on the next connection.
     */
    private var optionalUpdateDeclined = false
    private var initialized = false

    /**
     * A getter, so settingsManager.deviceSettings is read afresh on each use.
     */
    private val deviceSettings get() = settingsManager.deviceSettings

    override fun initialize() {
        // Repeat calls return here, so the console streams are subscribed at most once.
        if (initialized) return
        initialized = true
        machineConnectionService.connectionStateObservable
            .subscribeBy(onNext = ::handleConnectionState, onError = BleStateSubscriptionErrorLogger)
            .addTo(compositeDisposable)
        // Each interaction goes to the subject before the listener, so Rx subscribers see it
        // first.
        machineConnectionService.userInteractionStateSubject
            .map { UserInteractionSelector(it) }
            .subscribeBy(onNext = { interaction ->
                wiredUserInteractionStateSubject.onNext(interaction)
                interactionStateListener?.onUserInteractionWithMachine(interaction)
            }, onError = SerialStateSubscriptionErrorLogger)
            .addTo(compositeDisposable)
        launcherBroadcastManager.screenStateObservable
            .subscribeBy(onNext = ScreenOnTimeRecorder)
            .addTo(compositeDisposable)
    }

    // ---------------------------------------------------------------- connecting

    override fun connectMachine(consoleData: ConsoleData, shouldPair: Boolean): Single<MachineConnectionResult> =
        Single.defer { connect(consoleData, shouldPair) }

    /**
     * Runs at subscription because connectMachine defers it, so the in-progress check sees the
     * state at that time rather than at the call.
     */
    private fun connect(consoleData: ConsoleData, shouldPair: Boolean): Single<MachineConnectionResult> {
        if (currentConnectingMachine != null) {
            return Single.just(MachineConnectionResult.CONNECTION_ALREADY_IN_PROGRESS)
        }
        currentConnectingMachine = consoleData
        consoleData.isAttemptingConnection = true
        onConsoleDataChanged?.invoke()
        // onMachineConnected must come before checkForUpdates, which returns NOT_CONNECTED while
        // connectedMachine is null.
        return machineConnectionService.connectConsole(consoleData)
            .andThen(Single.defer {
                onMachineConnected(consoleData)
                checkForUpdates()
            })
            .flatMap { updateResult ->
                when (updateResult) {
                    // A required update ends the flow without pairing. Otherwise a pairing result
                    // other than CONNECTED replaces the update result: OPTIONAL_UPDATE_AVAILABLE
                    // stays as it is when pairing gives CONNECTED, and becomes PAIRING_NEEDED when
                    // pairing gives PAIRING_NEEDED.
                    MachineConnectionResult.FIRMWARE_UPDATE_REQUIRED,
                    MachineConnectionResult.APP_UPDATE_REQUIRED -> Single.just(updateResult)
                    else -> (if (shouldPair) checkForPairingNeeded() else Single.just(MachineConnectionResult.CONNECTED))
                        .map { pairing -> if (pairing == MachineConnectionResult.CONNECTED) updateResult else pairing }
                }
            }
            .doOnError { error ->
                Timber.e(error, "Connection to ${consoleData.macAddress} failed")
                // An error that arrives after the console link was made, such as a failed
                // profile-link request, leaves connectedMachine set; only this record of the
                // failure is added.
                lastFailedConnectionMachineData = consoleData
            }
            .doFinally {
                // doFinally runs on success, error and disposal alike, so the attempt flag and the
                // in-progress guard are released in every case.
                consoleData.isAttemptingConnection = false
                currentConnectingMachine = null
                onConsoleDataChanged?.invoke()
            }
    }

    /**
     * The scan must find the device before the timeout, or the Single fails with TimeoutException,
     * which callers handle apart from other errors.
     */
    override fun scanAndConnectToMachine(
        macAddress: String,
        shouldPair: Boolean,
        timeoutInSeconds: Long
    ): Single<MachineConnectionResult> =
        machineConnectionService.scanForSpecificDevice(macAddress)
            .timeout(timeoutInSeconds, TimeUnit.SECONDS)
            .flatMap { connectMachine(it, shouldPair) }

    override fun connectToPreviousMachine(): Single<MachineConnectionResult> {
        // An established link skips any scan.
        if (isMachineConnected()) return Single.just(MachineConnectionResult.CONNECTED)
        if (buildUtils.isUsbConnectionTypeBuild) {
            // Wired builds skip scanning and ask the service for the machine of the saved wired
            // product id, or of the default when none is saved.
            return getWiredMachine(deviceSettings.getWiredProductId() ?: getDefaultProductId())
                .flatMap { connectMachine(it) }
        }
        val macAddress = deviceSettings.getLastConnectedMachineMacAddress()
        // No machine was ever saved on this device, so there is nothing to reconnect to.
        if (macAddress.isNullOrEmpty()) return Single.just(MachineConnectionResult.NOT_CONNECTED)
        // A machine that is not found within the scan time is left to a later attempt.
        return scanAndConnectToMachine(macAddress)
            .onErrorResumeNext { error: Throwable ->
                if (error is java.util.concurrent.TimeoutException) {
                    Single.just(MachineConnectionResult.CONNECTION_IN_BACKGROUND)
                } else {
                    Single.error(error)
                }
            }
    }

    override fun checkForPairingNeeded(): Single<MachineConnectionResult> {
        val machine = connectedMachine ?: return Single.just(MachineConnectionResult.NOT_CONNECTED)
        // A guest session skips the server check and counts as paired.
        if (sessionStore.isGuestSession) return Single.just(MachineConnectionResult.CONNECTED)
        val slotCountType = connectedMachineSlotCountType()
        // The link for this machine is found by matching its MAC address among the user's profile
        // links.
        return apiWrapper.getMachineProfileLinks().flatMap { profileLinks ->
            val link = profileLinks.find { it.consoleMacAddress == machine.macAddress }
            when {
                // A link already exists, so its slot is applied and the offline-workout pull
                // starts.
                link != null -> {
                    onUserSlotKnown(link.userIndex)
                    Single.just(MachineConnectionResult.CONNECTED)
                }
                // Without a link, a slotless machine needs server-side pairing. A slotted machine
                // is full when its profile count reaches slotCount, so three profiles on a
                // four-slot machine give PAIRING_NEEDED and four give SLOTS_FULL.
                slotCountType == MachineSlotCountType.SLOTLESS_MACHINE ->
                    Single.just(MachineConnectionResult.SLOTLESS_SERVER_PAIRING_NEEDED)
                else -> machineProfileManager.getMachineProfiles(machine.macAddress).map { profiles ->
                    if (profiles.size >= slotCountType.slotCount) MachineConnectionResult.SLOTS_FULL
                    else MachineConnectionResult.PAIRING_NEEDED
                }
            }
        }
    }

    override fun pairUserSlot(userIndex: Int): Single<MachineConnectionResult> {
        val machine = connectedMachine ?: return Single.just(MachineConnectionResult.NOT_CONNECTED)
        val profileLink = ProfileLink(
            consoleMacAddress = machine.macAddress,
            product = machine.productId.toString(),
            manufacturer = machine.manufacturerId.toString(),
            userIndex = userIndex,
            connectionDateTime = Date()
        )
        // The slot is applied only after the server stores the link; if the request fails, the
        // error reaches the caller and activeUserIndex stays as it was.
        return apiWrapper.createProfileLink(profileLink).andThen(Single.fromCallable {
            onUserSlotKnown(userIndex)
            MachineConnectionResult.CONNECTED
        })
    }

    /** The user was paired with slot 0 of a slotless machine; observers learn of the paired machine. */
    override fun slotlessUserPairedSuccessfully() {
        notifyConnectedMachineChanged()
    }

    override fun disconnectMachine(triggerObservers: Boolean) {
        // Cancelling first keeps a pending reconnect from re-attaching the machine after this
        // call.
        cancelReconnect()
        machineConnectionService.disconnectConsole()
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = DisconnectFromMachineErrorLogger, onComplete = DisconnectedLogger)
        // Runs at once without waiting for the console. If the console then reports a disconnect
        // state, onConnectionLost finds no machine and ignores it.
        clearConnectedMachine(triggerObservers)
    }

    override fun cancelReconnect() {
        reconnectDisposable?.dispose()
        reconnectDisposable = null
    }

    private fun onMachineConnected(consoleData: ConsoleData) {
        consoleData.connectionDate = Date()
        connectedMachine = consoleData
        // A successful connect clears the earlier failure and, on the next line, any declined
        // optional update.
        lastFailedConnectionMachineData = null
        optionalUpdateDeclined = false
        // Persisted for connectToPreviousMachine, lastModality and
        // lastConnectedProductIdForCurrentDevice.
        deviceSettings.saveLastConnectedMachineMacAddress(consoleData.macAddress)
        deviceSettings.saveLastConnectedMachineProductId(consoleData.productId)
        productConnectionManager.get().updateActiveProductIdToNewMachineConnection(consoleData.productId)
        // The connected machine leaves the scan map, but availableMachines is not re-sent here and
        // keeps it until the next publish.
        synchronized(scannedMachines) { scannedMachines.remove(consoleData.macAddress) }
        postConnectionInfo(consoleData)
        updateSupportDetails()
        notifyConnectedMachineChanged()
    }

    private fun postConnectionInfo(consoleData: ConsoleData) {
        // Guest sessions post nothing to the server.
        if (sessionStore.isGuestSession) return
        apiWrapper.postConnectionInfo(
            BluetoothConnectionInfo(
                macAddress = consoleData.macAddress,
                product = consoleData.productId.toString(),
                manufacturer = consoleData.manufacturerId.toString(),
                firmwareVersion = consoleData.apiVersion,
                connectionDateTime = consoleData.connectionDate
            )
        ).subscribeOn(Schedulers.io())
            .subscribeBy(onError = PostConnectionInfoErrorLogger, onComplete = PostConnectionInfoSuccessLogger)
            .addTo(compositeDisposable)
    }

    private fun onUserSlotKnown(userIndex: Int) {
        // Set first because syncOfflineWorkouts returns early while activeUserIndex is null.
        activeUserIndex = userIndex
        machineConnectionService.setActiveUserSlot(userIndex)
        // User details are sent only when the session has them.
        sessionStore.currentUserDetails?.let { machineConnectionService.setInformationForUser(it, userIndex) }
        updateSupportDetails()
        syncOfflineWorkouts()
    }

    private fun clearConnectedMachine(triggerObservers: Boolean) {
        connectedMachine = null
        activeUserIndex = null
        consoleSystemInfo = null
        consoleOptionalUpdateAvailable = false
        // Emptying the queue under its lock makes the next getOfflineWorkoutFromConsole call find
        // nothing and stop the pull chain.
        synchronized(workoutUUIDsToSync) { workoutUUIDsToSync.clear() }
        productConnectionManager.get().clearConnectedMachine()
        // With observers, machineDisconnected and both machine-change subjects fire; otherwise
        // only the UI callback runs.
        if (triggerObservers) {
            machineDisconnected.onNext(Unit)
            notifyConnectedMachineChanged()
        } else {
            onConsoleDataChanged?.invoke()
        }
    }

    private fun notifyConnectedMachineChanged() {
        connectedMachineChanged.onNext(Unit)
        connectedMachineBehaviorChanged.onNext(Unit)
        onConsoleDataChanged?.invoke()
    }

    private fun handleConnectionState(state: MipConnectionState) {
        // The route is chosen per state by isWiredConnection, which is true on every USB build.
        if (isWiredConnection()) serialConnectionStateSubject.onNext(state) else bleConnectionStateSubject.onNext(state)
        when (state) {
            MipConnectionState.CONNECTED -> connectionStateListener?.onConnectionStateConnected()
            // During a firmware update, the connecting machine is used when none is connected yet.
            MipConnectionState.FIRMWARE_UPDATE ->
                (connectedMachine ?: currentConnectingMachine)?.let { connectionStateListener?.onFirmwareUpdateInProgress(it) }
            // The console system info is fetched again with forceRefresh, replacing the cached
            // copy.
            MipConnectionState.GOLDEN_IMAGE_APPLIED -> getConsoleSystemInfo(true)
                .subscribeBy(onSuccess = ConsoleInfoUpdatedLogger, onError = ConsoleSystemInfoErrorLogger)
                .addTo(compositeDisposable)
            // A drop during a workout only informs the listener; the machine stays set and no
            // reconnect starts.
            MipConnectionState.WORKOUT_DISCONNECT -> connectionStateListener?.onConnectionStateDisconnected(
                state, showModal = false, showInWorkoutMsg = true
            )
            // These four states are handled as a lost link.
            MipConnectionState.USER_DISCONNECTED,
            MipConnectionState.UNEXPECTED_DISCONNECT,
            MipConnectionState.CONSOLE_DISCONNECT,
            MipConnectionState.COMM_ERROR -> onConnectionLost(state)
            else -> Unit
        }
    }

    private fun onConnectionLost(state: MipConnectionState) {
        // Nothing is connected, as after disconnectMachine, so the state is ignored.
        val machine = connectedMachine ?: return
        // For example, UNEXPECTED_DISCONNECT while waitingForDisconnectForUpdate is true counts as
        // expected, so no failure is recorded, no modal is asked for and no reconnect starts.
        val expected = state == MipConnectionState.USER_DISCONNECTED || waitingForDisconnectForUpdate
        if (!expected) lastFailedConnectionMachineData = machine
        clearConnectedMachine(true)
        connectionStateListener?.onConnectionStateDisconnected(state, showModal = !expected)
        // Only an unexpected disconnect on a non-USB build reconnects; COMM_ERROR and
        // CONSOLE_DISCONNECT do not.
        if (state == MipConnectionState.UNEXPECTED_DISCONNECT && !expected && !buildUtils.isUsbConnectionTypeBuild) {
            reconnect(machine)
        }
    }

    private fun reconnect(machine: ConsoleData) {
        // Any earlier reconnect is cancelled, so at most one is held in reconnectDisposable.
        cancelReconnect()
        reconnectDisposable = scanAndConnectToMachine(machine.macAddress)
            .subscribeOn(Schedulers.io())
            .subscribeBy(
                onSuccess = { reconnectMachineResultSubject.onNext(it) },
                onError = { error ->
                    if (error is java.util.concurrent.TimeoutException) {
                        // A timeout is reported as TIMEOUT without calling the listener; any other
                        // error also tells the listener that the machine could not reconnect.
                        reconnectMachineResultSubject.onNext(MachineConnectionResult.TIMEOUT)
                    } else {
                        connectionStateListener?.onConnectionStateCouldNotReconnect()
                        reconnectMachineResultSubject.onNext(MachineConnectionResult.NOT_CONNECTED)
                    }
                }
            )
    }

    // ---------------------------------------------------------------- scanning

    override fun startScan() {
        // A new scan replaces the old subscription instead of running beside it.
        scanDisposable?.dispose()
        scanDisposable = machineConnectionService.scanForDevices()
            .subscribeBy(onNext = { consoleData ->
                synchronized(scannedMachines) { scannedMachines[consoleData.macAddress] = consoleData }
                publishAvailableMachines()
            }, onError = { Timber.e(it, "Scan failed") })
    }

    override fun stopScan() {
        scanDisposable?.dispose()
        scanDisposable = null
        machineConnectionService.stopScanningForDevices()
    }

    override fun removeExpiredScans() {
        // Drops entries whose isValid() is false, then republishes so that observers lose them
        // too.
        synchronized(scannedMachines) { scannedMachines.values.removeAll { !it.isValid() } }
        publishAvailableMachines()
    }

    private fun publishAvailableMachines() {
        // Only valid entries are published; invalid ones stay in the map until removeExpiredScans
        // drops them.
        val machines = synchronized(scannedMachines) { scannedMachines.values.filter { it.isValid() } }
        availableMachines.onNext(machines)
    }

    // ---------------------------------------------------------------- machine state

    override fun getDefaultProductId(modalityFilter: MipModality?): ProductId {
        if (buildUtils.isUsbConnectionTypeBuild) {
            // On USB builds, a saved wired product id, and after it a saved simulator id, wins
            // over the modality mapping.
            deviceSettings.getWiredProductId()?.let { return it }
            deviceSettings.getUsbSimulator()?.let { return it }
        }
        // Recumbent and upright bikes share one product id; a null or unlisted modality falls back
        // to the generic bike.
        return when (modalityFilter) {
            MipModality.TREADMILL -> ProductId.EVRITIX_GENERIC_FTMS_TREADMILL
            MipModality.ELLIPTICAL -> ProductId.EVRITIX_GENERIC_FTMS_ELLIPTICAL
            MipModality.UPRIGHT_BIKE, MipModality.RECUMBENT_BIKE -> ProductId.EVRITIX_GENERIC_FTMS_UPRIGHT_BIKE
            MipModality.MAX_TRAINER -> ProductId.NLS_MAX_SE_CONSOLE
            MipModality.WEIGHTS -> ProductId.OTHER_DUMBBELLS
            else -> ProductId.EVRITIX_GENERIC_FTMS_BIKE
        }
    }

    override fun getWiredMachine(productId: ProductId): Single<ConsoleData> =
        machineConnectionService.getWiredMachine(productId)

    /**
     * Needs both a recorded machine and a live link reported by the service.
     */
    override fun isMachineConnected(): Boolean =
        connectedMachine != null && machineConnectionService.isConnected()

    override fun isBleMachineConnected(): Boolean =
        connectedMachine != null && machineConnectionService.isConnectedByBluetooth()

    /**
     * USB builds count as wired even before any connection.
     */
    override fun isWiredConnection(): Boolean =
        buildUtils.isUsbConnectionTypeBuild || machineConnectionService.isConnectedByWired()

    override fun isMachineTryingToConnect(): Boolean = currentConnectingMachine != null

    override fun getConsoleSystemInfo(forceRefresh: Boolean): Single<ConsoleSystemInfo> {
        val cached = consoleSystemInfo
        // The cached info is returned unless forceRefresh is set; a failed fetch leaves the cache
        // as it was.
        if (!forceRefresh && cached != null) return Single.just(cached)
        return fetchConsoleSystemInfo()
    }

    private fun fetchConsoleSystemInfo(): Single<ConsoleSystemInfo> =
        machineConnectionService.consoleSystemInfo.doOnSuccess { consoleSystemInfo = it }

    override fun connectedMachineSlotCountType(): MachineSlotCountType {
        val machine = connectedMachine ?: return MachineSlotCountType.MACHINE_NOT_CONNECTED
        // Builds without slot support treat every machine as slotless, whatever its product.
        if (!buildUtils.buildFeatureCapabilities.supportsUserSlots) return MachineSlotCountType.SLOTLESS_MACHINE
        return when (machine.productId) {
            // Only these consoles have slots; every other product is slotless.
            ProductId.NLS_M6_CONSOLE -> MachineSlotCountType.TWO_SLOT_MACHINE
            ProductId.NLS_M8_CONSOLE, ProductId.NLS_SCH_190_CONSOLE, ProductId.NLS_SCH_290_CONSOLE ->
                MachineSlotCountType.FOUR_SLOT_MACHINE
            else -> MachineSlotCountType.SLOTLESS_MACHINE
        }
    }

    override fun clearLastConnectionErrorCondition() {
        machineConnectionService.clearLastConnectionError()
    }

    override fun updateUserInformation(user: UserDetails, userIndex: Int) {
        machineConnectionService.setInformationForUser(user, userIndex)
    }

    override fun updateSupportDetails() {
        connectedMachine?.let {
            // Nothing is saved while no machine is recorded.
            supportService.saveSupportDetails(it, sessionStore.activeUserId, isMachineConnected(), activeUserIndex)
        }
    }

    /**
     * Prefers the machine that last failed, then the one being connected, then the connected one;
     * the connected flag is reported as false.
     */
    override fun saveFailedConnectionSupportDetails() {
        (lastFailedConnectionMachineData ?: currentConnectingMachine ?: connectedMachine)?.let {
            supportService.saveSupportDetails(it, sessionStore.activeUserId, false, activeUserIndex)
        }
    }

    override fun setJrnyConsoleNotificationIntent(targetActivity: Class<*>) {
        machineConnectionService.setJrnyConsoleNotificationIntent(targetActivity)
    }

    override fun lastConnectedProductId(modalityFilter: MipModality?): Single<String> {
        val filter = LastConnectedProductIdFilter(modalityFilter, this)
        // A guest reads the product id saved on this device; other users take it from their server
        // profile links.
        if (sessionStore.isGuestSession) {
            return Single.just(filter(deviceSettings.getLastConnectedMachineProductId().orEmpty()))
        }
        // Links are sorted newest first, with a missing date treated as the epoch, so undated
        // links come last.
        return apiWrapper.getMachineProfileLinks()
            .map { links -> links.sortedByDescending { it.connectionDateTime ?: Date(0) } }
            .flatMap { ProductIdFromProfileLinks(it) }
            .map { filter(it) }
    }

    override fun lastConnectedProductIdForCurrentDevice(): String =
        LastConnectedProductIdFilter(null, this)(deviceSettings.getLastConnectedMachineProductId().orEmpty())

    override fun isAutoAdjustCapable(): Boolean = machineConnectionService.isAutoAdjustCapable()

    override fun isAutoAdjustCloudCapable(): Boolean = machineConnectionService.isAutoAdjustCloudCapable()

    override fun setActiveUserSlot(userSlot: Int) {
        // Unlike onActiveUserSwitched, this only sets the slot: no user info is sent, support
        // details are not updated and no offline sync starts.
        activeUserIndex = userSlot
        machineConnectionService.setActiveUserSlot(userSlot)
    }

    override fun onActiveUserSwitched(updatedUserSlot: Int) {
        onUserSlotKnown(updatedUserSlot)
    }

    override fun setFtmsPairingMode(isOn: Boolean) {
        machineConnectionService.setFtmsPairingMode(isOn)
    }

    override fun addWorkoutPulledAndSavedListener(listener: MachineConnectionWrapper.WorkoutPulledAndSavedListener) {
        workoutSavedListeners.add(listener)
    }

    override fun wasBleDisconnectedInWorkout(): Boolean = machineConnectionService.bleDisconnectedInWorkout

    override fun isButtonStuck(): FirmwareStuckButtonInfo? = machineConnectionService.isButtonStuck()

    override fun emergencyStopActivated() {
        emergencyStopActivatedSubject.onNext(true)
    }

    override fun emergencyStopDeactivated() {
        emergencyStopActivatedSubject.onNext(false)
    }

    // ---------------------------------------------------------------- console updates

    override fun isWaitingForDisconnectForUpdate(): Boolean = waitingForDisconnectForUpdate

    override fun setWaitingForDisconnectForUpdate(isWaiting: Boolean) {
        // Read by onConnectionLost to treat the next drop as expected; only this setter changes
        // it.
        waitingForDisconnectForUpdate = isWaiting
    }

    /**
     * A wired console is asked at most once per [WIRED_OTA_CHECK_INTERVAL_MS] unless [forceCheck];
     * in between the cached answer is given.
     */
    override fun wiredCheckForOtaUpdates(forceCheck: Boolean): Single<UpdateStatus> {
        // The check time is stored when this is called, before the check runs, so a check that
        // fails or finds no machine still holds off the next one for an hour. For example, after a
        // check at minute 0, an unforced call at minute 30 gets the cached status and one at
        // minute 61 asks again.
        val now = System.currentTimeMillis()
        if (!forceCheck && now - wiredLastOtaCheckTime < WIRED_OTA_CHECK_INTERVAL_MS) {
            // With no cached response, the answer is NO_UPDATE.
            return Single.just(consoleUpdateStatusResponse?.getUpdateStatus() ?: UpdateStatus.NO_UPDATE)
        }
        wiredLastOtaCheckTime = now
        return checkForUpdates().map { result ->
            when (result) {
                MachineConnectionResult.FIRMWARE_UPDATE_REQUIRED -> UpdateStatus.FIRMWARE_UPDATE_REQUIRED
                MachineConnectionResult.APP_UPDATE_REQUIRED -> UpdateStatus.APP_UPDATE_REQUIRED
                MachineConnectionResult.OPTIONAL_UPDATE_AVAILABLE -> UpdateStatus.OPTIONAL_UPDATE
                else -> UpdateStatus.NO_UPDATE
            }
        }
    }

    override fun otaCanceled(updateStatus: UpdateStatus?) {
        // Only a declined optional update is remembered; cancelling a required one changes
        // nothing.
        if (updateStatus == UpdateStatus.OPTIONAL_UPDATE) optionalUpdateDeclined = true
    }

    override fun shouldDisplayOptionalUpdateAlert(): Boolean =
        consoleOptionalUpdateAvailable && !optionalUpdateDeclined

    override fun clearUpdateResponseCache() {
        // The stored response is deleted by its key, so the next check for the same firmware asks
        // the server.
        consoleUpdateStatusResponse?.let { updateStatusStorage.deleteUpdateStatusResponse(it.cacheKey) }
        consoleUpdateStatusResponse = null
        consoleOptionalUpdateAvailable = false
    }

    /** Asks the server whether the connected console needs an update; a failed check counts as none. */
    private fun checkForUpdates(): Single<MachineConnectionResult> {
        // Without a connected machine there is nothing to check.
        val machine = connectedMachine ?: return Single.just(MachineConnectionResult.NOT_CONNECTED)
        val productId = machine.productId.toString()
        return fetchConsoleSystemInfo()
            .flatMap { info ->
                val cacheKey = "${productId}_${info.firmwareVersion}_${info.consoleApiVersion}"
                // Responses are stored per product, firmware and console API version joined by
                // underscores, for example product_2_5 for firmware 2 and API 5, so a console
                // update changes the key and forces a server request.
                val cached = updateStatusStorage.getUpdateStatusResponse(cacheKey)
                if (cached != null) {
                    Single.just(cached)
                } else {
                    apiWrapper.getUpdateStatus(productId, info).map { response ->
                        response.android.also {
                            // The key is stamped on the response before it is stored, so
                            // clearUpdateResponseCache can delete it later.
                            it.cacheKey = cacheKey
                            updateStatusStorage.addUpdateStatusResponse(it)
                        }
                    }
                }
            }
            .map { response ->
                consoleUpdateStatusResponse = response
                val status = response.getUpdateStatus()
                // Recomputed on each check, so a later check without an optional update clears the
                // flag.
                consoleOptionalUpdateAvailable = status == UpdateStatus.OPTIONAL_UPDATE
                when (status) {
                    UpdateStatus.FIRMWARE_UPDATE_REQUIRED -> MachineConnectionResult.FIRMWARE_UPDATE_REQUIRED
                    UpdateStatus.APP_UPDATE_REQUIRED -> MachineConnectionResult.APP_UPDATE_REQUIRED
                    UpdateStatus.OPTIONAL_UPDATE -> MachineConnectionResult.OPTIONAL_UPDATE_AVAILABLE
                    UpdateStatus.NO_UPDATE -> MachineConnectionResult.CONNECTED
                }
            }
            .onErrorReturn { error ->
                Timber.e(error, "Console update check failed")
                // Any failure, from the system info fetch to the server request, lets the
                // connection continue as CONNECTED.
                MachineConnectionResult.CONNECTED
            }
    }

    // ---------------------------------------------------------------- offline workouts

    /** Finds the workouts the console recorded for the active user that the server lacks. */
    private fun syncOfflineWorkouts() {
        val machine = connectedMachine ?: return
        val userSlot = activeUserIndex ?: return
        // Only products with offline workouts, in non-guest sessions, are synced.
        if (!machine.productId.hasOfflineWorkouts() || sessionStore.isGuestSession) return
        // Keeps the console ids that the server lacks; console [a, b, c] and server [b] give [a,
        // c].
        Singles.zip(
            machineConnectionService.getOfflineWorkoutIds(userSlot),
            apiWrapper.getWorkoutUUIDsForMachineSlot(machine.macAddress, userSlot)
        ) { onConsole, onServer -> onConsole.filterNot { it in onServer } }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = ConsoleWorkoutsSyncErrorLogger, onSuccess = { uuids ->
                synchronized(workoutUUIDsToSync) {
                    // The queue is replaced rather than extended, so ids from an earlier sync do
                    // not pile up.
                    workoutUUIDsToSync.clear()
                    workoutUUIDsToSync.addAll(uuids)
                }
                getOfflineWorkoutFromConsole()
            })
            .addTo(compositeDisposable)
    }

    /** Pulls the next offline workout off the console and saves it; each success pulls the next. */
    internal fun getOfflineWorkoutFromConsole() {
        // Peeks at the first queued id without removing it; an empty queue or a missing machine
        // ends the chain.
        val uuidToSync = synchronized(workoutUUIDsToSync) { workoutUUIDsToSync.firstOrNull() } ?: return
        val machine = connectedMachine ?: return
        // A mutable holder, because the success handler is built at subscription, before the
        // record arrives and the summary id is known; it holds an empty string until then.
        val summaryId = Ref.ObjectRef<String>().apply { element = "" }
        machineConnectionService.getWorkoutRecord(uuidToSync)
            .flatMap { record ->
                val summary = WorkoutSummary(
                    userId = sessionStore.activeUserId.orEmpty(),
                    workoutData = record.workoutData,
                    adaptiveData = record.adaptiveData,
                    modality = machine.productId.modality.name,
                    products = listOf(machine.productId),
                    manufacturer = machine.manufacturerId,
                    completed = true
                )
                summaryId.element = summary.summaryId
                workoutSummaryRepository.writeWorkoutSummaryFile(summary)
                // OfflineWorkoutSavedNotifier runs on a successful post, before the subscriber's
                // success handler.
                apiWrapper.postWorkoutSummary(summary).doOnSuccess { OfflineWorkoutSavedNotifier(this, summary)(it) }
            }
            .subscribeOn(Schedulers.io())
            .subscribeBy(onError = OfflineWorkoutSaveErrorLogger, onSuccess = OfflineWorkoutSyncSuccessHandler(uuidToSync, this, summaryId))
            .addTo(compositeDisposable)
    }

    /**
     * wiredLastOtaCheckTime lives here, so the hourly limit is shared by every instance of this
     * class.
     */
    companion object {
        /** When a wired console was last asked for updates; 0 lets the next check through. */
        var wiredLastOtaCheckTime: Long = 0

        /**
         * 60 × 60 × 1000 ms = 3,600,000 ms, one hour.
         */
        private const val WIRED_OTA_CHECK_INTERVAL_MS = 60 * 60 * 1000L
    }
}
