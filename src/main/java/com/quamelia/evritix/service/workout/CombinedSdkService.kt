/*
 * Presents two ConsoleConnectionWrapper instances, a console one and a fitness-machine one, as a
 * single wrapper. Scanning, wired lookup and connectivity queries choose between them with
 * ProductId.isFmsdkSupported. connectConsole picks one, disconnects the other and stores it in
 * activeSDK, and most later calls are forwarded there. With no active wrapper, those calls return
 * fixed defaults such as false, null, an empty list or a Single error. Event streams are merged
 * from both wrappers, so subscribers keep one subscription whichever wrapper is active.
 * disconnectConsole clears the active wrapper, so forwarded calls only reach a device between a
 * connect and the next disconnect.
 */
package com.quamelia.evritix.service.workout

import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.ConsoleSystemInfo
import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.data.ConsolidatedWorkoutData
import com.quamelia.evritix.data.CountdownState
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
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
import com.quamelia.evritix.ota.OtaStatus
import com.quamelia.evritix.service.workout.fmsdk.FitnessMachineService
import com.quamelia.evritix.util.StreamDataList
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * A combined SDK service that delegates to a console SDK and a fitness machine SDK
 * based on the device being connected.
 */
class CombinedSdkService(
    private val consoleSDK: ConsoleConnectionWrapper,
    private val fmSDK: ConsoleConnectionWrapper
) : ConsoleConnectionWrapper {

    /**
     * Set only by connectConsole and cleared only by disconnectConsole; while it is null, every
     * forwarded member falls back to its default instead of calling either wrapper.
     */
    private var activeSDK: ConsoleConnectionWrapper? = null

    // Combined observables - flowables
    private val streamFlowable: Flowable<WorkoutStreamData> = Flowable.merge(
        consoleSDK.onWorkoutDataAvailable(),
        fmSDK.onWorkoutDataAvailable()
    )

    /**
     * Built once at construction, like streamFlowable, so items from either wrapper pass through
     * whether or not it is the active one.
     */
    private val engineDataFlowable: Flowable<WorkoutEngineData> = Flowable.merge(
        consoleSDK.onEngineDataAvailable(),
        fmSDK.onEngineDataAvailable()
    )

    // Combined observables - subjects (Observable)
    override val appConnectionStateSubject: Observable<MipConnectionState> = Observable.merge(
        consoleSDK.appConnectionStateSubject,
        fmSDK.appConnectionStateSubject
    )

    /**
     * Like the other merged subjects, this is built once from the Observable each wrapper exposes
     * at construction time; a wrapper that later swaps its property is not picked up.
     */
    override val userInteractionStateSubject: Observable<Pair<ConsoleUserInteraction, Float>> = Observable.merge(
        consoleSDK.userInteractionStateSubject,
        fmSDK.userInteractionStateSubject
    )

    override val pairedBtcDeviceNameSubject: Observable<String> = Observable.merge(
        consoleSDK.pairedBtcDeviceNameSubject,
        fmSDK.pairedBtcDeviceNameSubject
    )

    override val applyOtaStatusSubject: Observable<OtaStatus> = Observable.merge(
        consoleSDK.applyOtaStatusSubject,
        fmSDK.applyOtaStatusSubject
    )

    override val applyOtaPercentCompleteSubject: Observable<ConsoleConnectionWrapper.OtaPercentCompleteData> =
        Observable.merge(
            consoleSDK.applyOtaPercentCompleteSubject,
            fmSDK.applyOtaPercentCompleteSubject
        )

    /**
     * Emissions from the inactive wrapper reach subscribers too, so a stray state from the
     * disconnected side is not filtered out here.
     */
    override val workoutStateSubject: Observable<AppWorkoutState> = Observable.merge(
        consoleSDK.workoutStateSubject,
        fmSDK.workoutStateSubject
    )

    // Connection status
    override fun isConnected(): Boolean =
        activeSDK?.isConnected() ?: (consoleSDK.isConnected() || fmSDK.isConnected())

    /**
     * Unlike isConnected and isSimulated, this and isConnectedByWired do not fall back to asking
     * both wrappers; with no active wrapper they report false.
     */
    override fun isConnectedByBluetooth(): Boolean =
        activeSDK?.isConnectedByBluetooth() ?: false

    override fun isConnectedByWired(): Boolean =
        activeSDK?.isConnectedByWired() ?: false

    /**
     * connectConsole reads this before assigning activeSDK, so on a first connect it is true if
     * either wrapper is simulated, and on a later connect it reflects the previously active
     * wrapper.
     */
    override fun isSimulated(): Boolean =
        activeSDK?.isSimulated() ?: (consoleSDK.isSimulated() || fmSDK.isSimulated())

    override fun getLastErrorCondition(): ConsoleError =
        activeSDK?.getLastErrorCondition() ?: ConsoleError.NONE

    /**
     * Reads true if either wrapper's flag is set, and writes go to both so the two flags stay
     * equal after any assignment here.
     */
    override var bleDisconnectedInWorkout: Boolean
        get() = consoleSDK.bleDisconnectedInWorkout || fmSDK.bleDisconnectedInWorkout
        set(value) {
            consoleSDK.bleDisconnectedInWorkout = value
            fmSDK.bleDisconnectedInWorkout = value
        }

    override fun getWiredConsoleMacAddress(): String? =
        activeSDK?.getWiredConsoleMacAddress()

    override fun getBtcState(): BtcState =
        activeSDK?.getBtcState() ?: BtcState.NOT_PAIRING

    // Workout status
    override val isWorkoutRunning: Boolean
        get() = activeSDK?.isWorkoutRunning ?: false

    override val isWorkoutActive: Boolean
        get() = activeSDK?.isWorkoutActive ?: false

    override val isWorkoutPaused: Boolean
        get() = activeSDK?.isWorkoutPaused ?: false

    /**
     * Defaults to true, the opposite of the other workout flags, so with no active wrapper callers
     * see a stopped workout rather than a running one.
     */
    override val isWorkoutStopped: Boolean
        get() = activeSDK?.isWorkoutStopped ?: true

    override val isWorkoutPreparing: Boolean
        get() = activeSDK?.isWorkoutPreparing ?: false

    /**
     * The getter ORs both wrappers, but the setter writes only the active one; with activeSDK null
     * the assignment is dropped while the getter can still return true from either wrapper.
     */
    override var isWorkoutCompleting: Boolean
        get() = consoleSDK.isWorkoutCompleting || fmSDK.isWorkoutCompleting
        set(value) {
            activeSDK?.isWorkoutCompleting = value
        }

    override var selectedProgramConfig: WorkoutProgramConfig?
        get() = activeSDK?.selectedProgramConfig
        set(value) {
            activeSDK?.selectedProgramConfig = value
        }

    override val isFitnessAssessmentRunning: Boolean
        get() = activeSDK?.isFitnessAssessmentRunning ?: false

    override val appWorkoutState: AppWorkoutState?
        get() = activeSDK?.appWorkoutState

    override var isStreamingSelected: Boolean?
        get() = activeSDK?.isStreamingSelected
        set(value) {
            activeSDK?.isStreamingSelected = value
        }

    // Connection methods - route based on product ID
    override fun scanForDevices(productId: ProductId?): Flowable<ConsoleData> {
        // With a product, exactly one wrapper scans; for example, a product whose isFmsdkSupported
        // is true goes only to fmSDK. A null productId, or a null scan from the chosen wrapper,
        // falls through to the merged scan below.
        productId?.let {
            val productScan = if (productId.isFmsdkSupported) {
                // Only scan with the FM SDK for products it supports
                fmSDK.scanForDevices(it)
            } else {
                // Otherwise only scan with the console SDK
                consoleSDK.scanForDevices(it)
            }
            if (productScan != null) {
                return productScan
            }
        }
        // Fallback to scanning with both SDK's
        return Flowable.merge(
            consoleSDK.scanForDevices(getConsoleSdkProducts()),
            fmSDK.scanForDevices(FitnessMachineService.compatibleProducts),
        )
    }

    /**
     * Splits the list between the wrappers; for input [A, B] where only A is FMSDK-supported,
     * console gets [B] and fmSDK gets [A]. Every entry lands in exactly one list, and either list
     * may be empty.
     */
    override fun scanForDevices(productIds: List<ProductId>): Flowable<ConsoleData> {
        return Flowable.merge(
            consoleSDK.scanForDevices(productIds.filter { getConsoleSdkProducts().contains(it) }),
            fmSDK.scanForDevices(productIds.filter { it.isFmsdkSupported })
        )
    }

    override fun stopScanningForDevices() {
        consoleSDK.stopScanningForDevices()
        fmSDK.stopScanningForDevices()
    }

    /**
     * Emits the first scan result with this MAC that is ready to connect. doFinally stops both
     * wrappers' scans on success, error or disposal. If the scan completes with no match,
     * firstOrError fails with NoSuchElementException.
     */
    override fun scanForSpecificDevice(macAddress: String): Single<ConsoleData> =
        scanForDevices()
            .filter { it.macAddress == macAddress && it.connectableState == ConnectableState.NLS_CON_READY }
            .take(1)
            .doFinally { stopScanningForDevices() }
            .firstOrError()

    /**
     * Uses the same FMSDK-supported rule as scanning, so the wrapper that found a product also
     * answers for its wired machine.
     */
    override fun getWiredMachine(productId: ProductId): Single<ConsoleData> =
        if (productId.isFmsdkSupported) fmSDK.getWiredMachine(productId) else consoleSDK.getWiredMachine(productId)

    override fun connectConsole(scanData: ConsoleData): Completable {
        // Select the SDK that owns this device's protocol
        val targetSDK = when {
            // In simulated mode the console wrapper is chosen even for FMSDK-supported products.
            scanData.productId.isFmsdkSupported && !isSimulated() -> fmSDK
            else -> consoleSDK
        }

        // Disconnect the SDK that is not used
        val otherSDK = if (targetSDK == consoleSDK) fmSDK else consoleSDK
        // Fire-and-forget: the disconnect is not awaited, so it runs alongside the new connect,
        // and an error from it goes to the global RxJava error handler.
        otherSDK.disconnectConsole().subscribe()

        // Assigned before the returned Completable is subscribed, so forwarded calls reach the
        // target while connecting and stay routed there even if the connect later fails.
        activeSDK = targetSDK
        return targetSDK.connectConsole(scanData)
    }

    /**
     * Builds a new merged Observable on every access, unlike the subjects above, which are merged
     * once.
     */
    override val connectionStateObservable: Observable<MipConnectionState>
        get() = Observable.merge(
            consoleSDK.connectionStateObservable,
            fmSDK.connectionStateObservable
        )

    /**
     * Fails on subscription when nothing is connected, instead of returning null.
     */
    override val consoleSystemInfo: Single<ConsoleSystemInfo>
        get() = activeSDK?.consoleSystemInfo ?: Single.error(Exception("No active SDK"))

    override fun clearLastConnectionError() {
        consoleSDK.clearLastConnectionError()
        fmSDK.clearLastConnectionError()
    }

    /**
     * mergeArray only subscribes both disconnects when the caller subscribes to the result.
     * activeSDK is cleared at once, so forwarded calls stop before the disconnect actually runs.
     */
    override fun disconnectConsole(): Completable {
        val result = Completable.mergeArray(
            consoleSDK.disconnectConsole(),
            fmSDK.disconnectConsole()
        )
        activeSDK = null
        return result
    }

    override fun setActiveUserSlot(userSlot: Int) {
        activeSDK?.setActiveUserSlot(userSlot)
    }

    override fun getConnectivitySourceForDevice(productId: ProductId): ConnectivitySource =
        if (productId.isFmsdkSupported) fmSDK.getConnectivitySourceForDevice(productId)
        else consoleSDK.getConnectivitySourceForDevice(productId)

    /**
     * An empty list, not an error, when no wrapper is active, so callers see zero offline
     * workouts.
     */
    override fun getOfflineWorkoutIds(userSlot: Int): Single<List<String>> =
        activeSDK?.getOfflineWorkoutIds(userSlot) ?: Single.just(emptyList<String>())

    override fun getWorkoutRecord(uuid: String): Single<ConsolidatedWorkoutData> =
        activeSDK?.getWorkoutRecord(uuid) ?: Single.error(Exception("No active SDK"))

    override fun setInformationForUser(user: UserDetails, userIndex: Int) {
        activeSDK?.setInformationForUser(user, userIndex)
    }

    override fun injectWorkoutStateRunning() {
        activeSDK?.injectWorkoutStateRunning()
    }

    override fun isAutoAdjustCapable(): Boolean {
        return activeSDK?.isAutoAdjustCapable() ?: false
    }

    override fun isAutoAdjustCloudCapable(): Boolean {
        return activeSDK?.isAutoAdjustCloudCapable() ?: false
    }

    override fun isFtmsCapable(): Boolean {
        return activeSDK?.isFtmsCapable() ?: false
    }

    override fun setFtmsPairingMode(isOn: Boolean) {
        activeSDK?.setFtmsPairingMode(isOn)
    }

    override fun isBtcCapable(): Boolean {
        return activeSDK?.isBtcCapable() ?: false
    }

    override fun enablePairingBtc(enable: Boolean) {
        activeSDK?.enablePairingBtc(enable)
    }

    override fun checkPairingBtc() {
        activeSDK?.checkPairingBtc()
    }

    override fun disconnectBtc() {
        activeSDK?.disconnectBtc()
    }

    override fun setJrnyConsoleNotificationIntent(targetActivity: Class<*>) {
        activeSDK?.setJrnyConsoleNotificationIntent(targetActivity)
    }

    override fun applyOtaUpdate(pathToFile: String) {
        activeSDK?.applyOtaUpdate(pathToFile)
    }

    override fun cancelOtaUpdate() {
        activeSDK?.cancelOtaUpdate()
    }

    override fun setTerrainData(terrainData: TerrainData) {
        activeSDK?.setTerrainData(terrainData)
    }

    override fun getEtwAutoAdjustProgramConfig(
        jrnyId: String,
        terrainId: Int?,
        programConfig: WorkoutProgramConfig?
    ): Single<WorkoutProgramConfig> {
        return activeSDK?.getEtwAutoAdjustProgramConfig(jrnyId, terrainId, programConfig)
            ?: Single.error(Exception("No active SDK"))
    }

    override val autoAdjustRoutes: Set<String>?
        get() {
        return activeSDK?.autoAdjustRoutes
    }

    override fun updateFrameTime(frameTime: Double) {
        activeSDK?.updateFrameTime(frameTime)
    }

    override fun setConsoleSprintBasedIFAProgram(): WorkoutProgramConfig? {
        return activeSDK?.setConsoleSprintBasedIFAProgram()
    }

    /**
     * Like connectionStateObservable, re-merged on every access, so each caller gets its own
     * merged stream over both wrappers.
     */
    override val updatedIFAProgramConfig: Observable<WorkoutProgramConfig>
        get() {
        return Observable.merge(
            consoleSDK.updatedIFAProgramConfig,
            fmSDK.updatedIFAProgramConfig
        )
    }

    override fun startIFASprintInterval() {
        activeSDK?.startIFASprintInterval()
    }

    override val consoleProgramConfigsAsList: List<WorkoutProgramConfig>
        get() {
        return activeSDK?.consoleProgramConfigsAsList ?: emptyList()
    }

    override val streamData: StreamDataList?
        get() {
        return activeSDK?.streamData
    }

    override fun setSelectedProgram(workout: WorkoutProgramConfig?) {
        activeSDK?.setSelectedProgram(workout)
    }

    override fun getConsoleProgramConfigs(): Single<List<WorkoutProgramConfig>> {
        return activeSDK?.getConsoleProgramConfigs() ?: Single.just(emptyList())
    }

    /**
     * Runs the ConsoleConnectionWrapper interface's own implementation and is not forwarded to
     * activeSDK.
     */
    override fun resumeWorkoutWithCountdown() {
        super.resumeWorkoutWithCountdown()
    }

    override fun startWorkout(userDetails: UserDetails?) {
        activeSDK?.startWorkout(userDetails)
    }

    override fun prepareWorkout() {
        activeSDK?.prepareWorkout()
    }

    /**
     * Sent to both wrappers, so the preparing state is cleared even on the side that is not
     * active.
     */
    override fun clearPreparing() {
        consoleSDK.clearPreparing()
        fmSDK.clearPreparing()
    }

    /**
     * Returns the same merged instance on every call, so it works before connecting and across
     * changes of active wrapper.
     */
    override fun onWorkoutDataAvailable(): Flowable<WorkoutStreamData> = streamFlowable

    /**
     * Resolved when called, so subscribers follow the wrapper active at that moment. If called
     * with none active, the empty Observable completes at once and never picks up a later
     * connection.
     */
    override fun onCountdownChanged(): Observable<CountdownState> =
        activeSDK?.onCountdownChanged() ?: Observable.empty()

    override fun onEngineDataAvailable(): Flowable<WorkoutEngineData> = engineDataFlowable

    override fun stopWorkout() {
        activeSDK?.stopWorkout()
    }

    override fun pauseWorkout() {
        activeSDK?.pauseWorkout()
    }

    override fun resumeWorkout() {
        activeSDK?.resumeWorkout()
    }

    /**
     * Bound to the wrapper active at call time; with none, the Single fails immediately with an
     * exception.
     */
    override fun onWorkoutEnded(): Single<ConsolidatedWorkoutData> =
        activeSDK?.onWorkoutEnded() ?: Single.error(Exception("No active SDK"))

    override fun isButtonStuck(): FirmwareStuckButtonInfo? {
        return activeSDK?.isButtonStuck()
    }

    override fun enableStreamData() {
        activeSDK?.enableStreamData()
    }

    override fun enableAutoAdjust(enable: Boolean) {
        activeSDK?.enableAutoAdjust(enable)
    }

    /**
     * The complement of isFmsdkSupported over all ProductId entries, recomputed on each call. Used
     * by the fallback scan and, inside scanForDevices(List), once per filtered element.
     */
    private fun getConsoleSdkProducts(): List<ProductId> =
        ProductId.entries.filter { !it.isFmsdkSupported }

}
