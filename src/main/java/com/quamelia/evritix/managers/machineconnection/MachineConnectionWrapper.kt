/*
 * Declares the contract for finding, connecting, pairing and monitoring consoles, along with
 * user-slot management and firmware update checks. Asynchronous operations return RxJava Single
 * values with a MachineConnectionResult or other payload. Ongoing state changes are pushed to
 * subscribers through Publish and Behavior subjects. Three nested listener interfaces carry
 * connection, hardware-interaction and workout-saved callbacks. The only logic present is the
 * default bodies in those listeners.
 */
package com.quamelia.evritix.managers.machineconnection

import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.ConsoleSystemInfo
import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.ObservableProperty
import com.quamelia.evritix.data.UpdateStatusResponse
import com.quamelia.evritix.data.UserDetails
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.ConsoleError
import com.quamelia.evritix.data.enums.MachineConnectionResult
import com.quamelia.evritix.data.enums.MipConnectionState
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.UpdateStatus
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

interface MachineConnectionWrapper {
    /**
     * Default arguments declared here apply to every caller through this interface, and Kotlin
     * forbids overriding implementations from redeclaring them, so shouldPair is true unless
     * passed.
     */
    fun connectMachine(consoleData: ConsoleData, shouldPair: Boolean = true): Single<MachineConnectionResult>

    fun pairUserSlot(userIndex: Int): Single<MachineConnectionResult>
    fun slotlessUserPairedSuccessfully()
    fun checkForPairingNeeded(): Single<MachineConnectionResult>
    fun connectToPreviousMachine(): Single<MachineConnectionResult>

    fun disconnectMachine(triggerObservers: Boolean = true)

    /**
     * Unless callers pass a value, the scan waits under the 20-second default timeoutInSeconds and
     * pairs (shouldPair true) before the Single emits its result.
     */
    fun scanAndConnectToMachine(
        macAddress: String,
        shouldPair: Boolean = true,
        timeoutInSeconds: Long = 20L
    ): Single<MachineConnectionResult>

    fun initialize()

    fun startScan()
    fun stopScan()

    fun cancelReconnect()

    /**
     * A PublishSubject only delivers events emitted after subscription, while the BehaviorSubject
     * below replays the most recent Unit to late subscribers, so the two let observers choose
     * whether they see a past change.
     */
    var connectedMachineChanged: PublishSubject<Unit>
    var connectedMachineBehaviorChanged: BehaviorSubject<Unit>
    /**
     * Being a BehaviorSubject, a new subscriber immediately receives the last published list of
     * consoles.
     */
    var availableMachines: BehaviorSubject<List<ConsoleData>>
    var machineDisconnected: PublishSubject<Unit>
    /**
     * Reconnection outcomes are pushed here rather than returned, since no reconnect method in
     * this interface yields a Single.
     */
    var reconnectMachineResultSubject: PublishSubject<MachineConnectionResult>

    fun getDefaultProductId(modalityFilter: MipModality? = null): ProductId
    fun getWiredMachine(productId: ProductId): Single<ConsoleData>
    fun isMachineConnected(): Boolean
    fun isBleMachineConnected(): Boolean
    fun isWiredConnection(): Boolean
    fun getConsoleSystemInfo(forceRefresh: Boolean = false): Single<ConsoleSystemInfo>

    var connectedMachine: ConsoleData?
    var lastFailedConnectionMachineData: ConsoleData?
    var consoleUpdateStatusResponse: UpdateStatusResponse?
    var currentConnectingMachine: ConsoleData?

    var bleConnectionStateSubject: BehaviorSubject<MipConnectionState>
    var serialConnectionStateSubject: BehaviorSubject<MipConnectionState>
    var wiredUserInteractionStateSubject: PublishSubject<ConsoleUserInteraction>

    var emergencyStopActivatedSubject: BehaviorSubject<Boolean>

    /**
     * Nullable function type, so callers must invoke it with a safe call such as
     * onConsoleDataChanged?.invoke().
     */
    var onConsoleDataChanged: (() -> Unit)?

    var connectionStateListener: ConnectionStateListener?
    var interactionStateListener: InteractionStateListener?

    /// User Management
    var activeUserIndex: Int?

    val lastConnectionErrorCondition: ConsoleError
    fun clearLastConnectionErrorCondition()
    fun updateUserInformation(user: UserDetails, userIndex: Int)
    fun updateSupportDetails()
    fun saveFailedConnectionSupportDetails()

    /// Miscellaneous
    fun setJrnyConsoleNotificationIntent(targetActivity: Class<*>) //activity to reopen when clicking on the JRNY notification whilst in an activity
    /**
     * Returns the id asynchronously as a Single, whereas lastConnectedProductIdForCurrentDevice
     * below returns a String directly.
     */
    fun lastConnectedProductId(modalityFilter: MipModality? = null): Single<String>
    fun lastConnectedProductIdForCurrentDevice(): String
    fun removeExpiredScans()

    fun clearUpdateResponseCache()

    fun isWaitingForDisconnectForUpdate(): Boolean
    fun setWaitingForDisconnectForUpdate(isWaiting: Boolean)

    fun wiredCheckForOtaUpdates(forceCheck: Boolean = false): Single<UpdateStatus>

    fun otaCanceled(updateStatus: UpdateStatus?)

    val consoleOptionalUpdateAvailable: Boolean

    fun shouldDisplayOptionalUpdateAlert(): Boolean

    fun isAutoAdjustCapable(): Boolean
    fun isAutoAdjustCloudCapable(): Boolean

    fun setActiveUserSlot(userSlot: Int)
    fun onActiveUserSwitched(updatedUserSlot: Int)

    fun setFtmsPairingMode(isOn: Boolean)
    fun connectedMachineSlotCountType(): MachineConnectionManager.MachineSlotCountType

    fun isMachineTryingToConnect(): Boolean

    val lastModality: MipModality

    fun addWorkoutPulledAndSavedListener(listener: WorkoutPulledAndSavedListener)

    fun wasBleDisconnectedInWorkout(): Boolean

    fun isButtonStuck(): FirmwareStuckButtonInfo?

    fun emergencyStopActivated()
    /**
     * emergencyStopActivatedSubject replays its latest Boolean to new subscribers, so observers
     * can read the current stop state on subscription.
     */
    fun emergencyStopDeactivated()

    interface ConnectionStateListener {
        fun onConnectionStateConnected()
        // With no arguments, the state is UNKNOWN, a modal is requested and no in-workout message
        // is requested.
        fun onConnectionStateDisconnected(
            mipConnectionState: MipConnectionState = MipConnectionState.UNKNOWN,
            showModal: Boolean = true,
            showInWorkoutMsg: Boolean = false
        )
        // Has an empty default body, so implementers may ignore it; the other three callbacks must
        // be implemented.
        fun onConnectionStateCouldNotReconnect() { }
        fun onFirmwareUpdateInProgress(consoleData: ConsoleData?)
    }

    interface InteractionStateListener {
        var interactedWith: ObservableProperty<Interaction>?
        fun handleHardwareButtonPress(withButton: ConsoleUserInteraction)
        /**
         * The property is updated before the handler runs, so the handler sees the new value; if
         * interactedWith is null the safe call skips the update but the handler still runs.
         */
        fun onUserInteractionWithMachine(withButton: ConsoleUserInteraction) {
            interactedWith?.value = Interaction.MachineHardware(withButton)
            handleHardwareButtonPress(withButton)
        }

        /**
         * Sealed, so a when over Interaction is exhaustive with these three cases; Application and
         * UserTouch are singletons, and MachineHardware carries the pressed button.
         */
        sealed class Interaction {
            object Application : Interaction()
            object UserTouch : Interaction()
            class MachineHardware(val type: ConsoleUserInteraction) : Interaction()
        }
    }

    interface WorkoutPulledAndSavedListener {
        fun onWorkoutPulledAndSaved(workoutSummary: WorkoutSummary, workoutId: String)
    }
}
