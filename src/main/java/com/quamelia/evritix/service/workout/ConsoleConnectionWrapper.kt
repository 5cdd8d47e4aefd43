package com.quamelia.evritix.service.workout

import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.ConsoleSystemInfo
import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.data.ConsolidatedWorkoutData
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.BtcState
import com.quamelia.evritix.data.enums.ConnectivitySource
import com.quamelia.evritix.data.enums.ConsoleError
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.ota.OtaStatus
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Console connection surface; the EtW auto-adjust and sprint-based IFA operations come from the
 * extended interfaces.
 */
interface ConsoleConnectionWrapper : WorkoutServiceWrapper,
    ETWAutoAdjustWorkout,
    SprintBasedIFAWorkout {

    val consoleSystemInfo: Single<ConsoleSystemInfo>

    /**
     * Get data for console programs for current machine as a list
     * @return list of console programs
     */
    val consoleProgramConfigsAsList: List<WorkoutProgramConfig>

    val connectionStateObservable: Observable<MipConnectionState>

    val applyOtaStatusSubject: Observable<OtaStatus>

    /**
     * Each emission carries a percentage together with an optional OTA status.
     */
    val applyOtaPercentCompleteSubject: Observable<OtaPercentCompleteData>

    val pairedBtcDeviceNameSubject: Observable<String>

    /**
     * Each emission pairs an interaction state with a float value.
     */
    val userInteractionStateSubject: Observable<Pair<ConsoleUserInteraction, Float>>

    val appConnectionStateSubject: Observable<MipConnectionState>

    /**
     * Set all data necessary for a user on the console
     */
    fun setInformationForUser(user: UserDetails, userIndex: Int)

    /**
     * Ask the console to scan for devices
     * @param productId the product id to filter devices for or null to show all devices
     */
    fun scanForDevices(productId: ProductId? = null): Flowable<ConsoleData>

    /**
     * Ask the console to scan for devices
     * @param productIds a list of product ids to filter devices for
     */
    fun scanForDevices(productIds: List<ProductId>): Flowable<ConsoleData>

    /**
     * Resolves to a single ConsoleData for the given MAC address rather than a stream.
     */
    fun scanForSpecificDevice(macAddress: String): Single<ConsoleData>

    /**
     * Stop scanning for devices.
     */
    fun stopScanningForDevices()

    /**
     * Connect to the console
     */
    fun connectConsole(scanData: ConsoleData): Completable

    /**
     * Disconnect from console
     */
    fun disconnectConsole(): Completable

    /**
     * Clear the last saved error condition
     */
    fun clearLastConnectionError()

    fun injectWorkoutStateRunning()

    /**
     * Set the active user slot on the machine
     */
    fun setActiveUserSlot(userSlot: Int)

    fun disconnectBtc()

    fun cancelOtaUpdate()

    fun enablePairingBtc(enable: Boolean)

    fun checkPairingBtc()

    /**
     * Returns the last cached console error condition.
     */
    fun getLastErrorCondition(): ConsoleError

    /**
     * Apply a console (over-the-air) update
     * @param pathToFile the location of the downloaded console ota file on the device
     */
    fun applyOtaUpdate(pathToFile: String)

    fun getBtcState(): BtcState

    /**
     * Whether or not the connected console supports auto-adjust
     */
    fun isAutoAdjustCapable(): Boolean

    fun isFtmsCapable(): Boolean

    fun setFtmsPairingMode(isOn: Boolean)

    fun isConnected(): Boolean

    fun isConnectedByBluetooth(): Boolean

    fun isConnectedByWired(): Boolean

    /**
     * Workout ids are listed per user slot.
     */
    fun getOfflineWorkoutIds(userSlot: Int): Single<List<String>>

    /**
     * Looks up a wired console for one product id.
     */
    fun getWiredMachine(productId: ProductId): Single<ConsoleData>

    /**
     * Declared in an extended interface and redeclared here as part of this surface.
     */
    override var bleDisconnectedInWorkout: Boolean

    fun setJrnyConsoleNotificationIntent(targetActivity: Class<*>)

    fun isBtcCapable(): Boolean

    fun getWorkoutRecord(uuid: String): Single<ConsolidatedWorkoutData>

    fun getWiredConsoleMacAddress(): String?

    /**
     * Reports the connectivity source for one product id.
     */
    fun getConnectivitySourceForDevice(productId: ProductId): ConnectivitySource

    fun isSimulated(): Boolean

    fun isAutoAdjustCloudCapable(): Boolean

    /**
     * otaApplyStatus is nullable, so progress can be reported without a status.
     */
    data class OtaPercentCompleteData(
        val percentComplete: Float,
        val otaApplyStatus: OtaStatus?
    )
}
