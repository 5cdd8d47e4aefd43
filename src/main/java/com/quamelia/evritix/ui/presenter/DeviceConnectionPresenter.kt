/*
 * Runs a screen that scans for Bluetooth machines of the selected modality, lets the user connect
 * one, and keeps the view's device list in step with connection progress. attachView subscribes to
 * Bluetooth state changes. scanForDevices either disconnects and starts a scan stream, or, when
 * the view skips the disconnect, marks the console kept after an update as connected. Scan
 * emissions replace availableMachines and rebuild availableMachinesCopy. The state strings on
 * those copies ("Connecting", "Connected", "NotSelected" or the product name) feed each new view
 * model. detachView tears down the subscriptions, the delayed handler, the scan timer and the
 * scan.
 */
package com.quamelia.evritix.ui.presenter

import android.content.Context
import android.location.LocationManager
import android.os.Handler
import android.os.Looper
import android.widget.RelativeLayout

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.MachineProfile
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ConnectableState
import com.quamelia.evritix.data.enums.MachineConnectionResult
import com.quamelia.evritix.data.enums.UpdateStatus
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.HalManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.ui.contract.DeviceConnectionContract
import com.quamelia.evritix.ui.view.components.HalPosition
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.util.runOnUiThread
import com.quamelia.evritix.viewmodel.AvailableDevicesViewModel

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.Timer
import java.util.concurrent.TimeUnit

import timber.log.Timber

/**
 * Device connection screen presenter.
 */
class DeviceConnectionPresenter(
    private val connectionManager: MachineConnectionWrapper,
    private val bluetoothStateManager: BluetoothStateManager,
    private val halManager: HalManager,
    private val apiWrapper: ApiWrapper,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val context: Context,
    private val interactionListenerManager: InteractionListenerManager,
    private val settingsManager: SettingsManager
) : ErrorMessagePresenter, DeviceConnectionContract.Presenter, BluetoothScanPresenter {

    /**
     * Replaced with a new AvailableDevicesViewModel, rather than mutated, whenever the list
     * changes in handleAvailableMachineOnNext or updateViewModel.
     */
    override var viewModel: AvailableDevicesViewModel? = null
    var view: DeviceConnectionContract.View? = null

    /**
     * The "Connecting" copy of the selected machine, set by connectDevice. It stays null when the
     * selected tag matches no entry, is cleared on detach, and is exposed as
     * selectDeviceForConsoleUpdate.
     */
    private var deviceToConnect: ConsoleData? = null
    /**
     * Set true once scanForDevices has started a scan; only setHasAskedPermissionToFalse resets
     * it.
     */
    private var hasAskedPermission: Boolean = false

    private val compositeDisposable = CompositeDisposable()
    /**
     * Becomes true the first time a scan emission arrives while the previous list was non-empty,
     * and is never reset here.
     */
    private var hasTriggeredAvailableMachinesSnippet: Boolean = false

    /**
     * Holds the single live scan subscription. startBluetoothMachineScan replaces it and
     * connectDevice disposes it.
     */
    private var scanDisposable: Disposable? = null
    /**
     * Holds the handler for the 3000 ms state reset posted by onMachineConnected. detachView
     * removes its callbacks so the runnable does not run against a detached screen.
     */
    private var machineConnectionHandler: Handler? = null

    /**
     * MAC address of the chosen machine, matched against availableMachinesCopy entries. It is an
     * empty string until a device is chosen.
     */
    var selectedDeviceTag: String = ""

    override var noMachinesStartTime: Long = System.currentTimeMillis()

    override var scanLoopTimer: Timer = Timer()

    override var screenState: DeviceConnectionState = DeviceConnectionState.LOOKING

    /**
     * Latest modality-filtered scan result. Error paths overwrite its entries' state with their
     * product name.
     */
    override var availableMachines: List<ConsoleData> = mutableListOf()

    /**
     * Per-entry copies whose state strings drive the view model, so progress labels do not touch
     * the scan list. consoleUpdateCanceled is the exception: it fills this list with the same
     * objects as availableMachines.
     */
    var availableMachinesCopy: MutableList<ConsoleData> = mutableListOf()

    /**
     * Read only in scanForDevices when the view skips the disconnect; it then becomes the sole
     * entry of availableMachinesCopy.
     */
    override var connectedDeviceAfterConsoleUpdate: ConsoleData? = null

    override var permissionDisposable: Disposable? = null

    override var selectedModality: MipModality? = null

    /**
     * Read live from connectionManager on each access, never cached.
     */
    override val isConnected: Boolean get() = connectionManager.isMachineConnected()

    override val isConnecting: Boolean get() = connectionManager.isMachineTryingToConnect()

    /**
     * The view is cleared first, so late callbacks that use view?. do nothing. The permission
     * subscription survives while WAITING_FOR_PERMISSION, so a pending permission result can still
     * arrive after detach.
     */
    override fun detachView(view: DeviceConnectionContract.View) {
        this.view = null
        deviceToConnect = null

        compositeDisposable.clear()
        halManager.detachContainer(true)
        halManager.permissionsHandler = null
        machineConnectionHandler?.removeCallbacksAndMessages(null)
        machineConnectionHandler = null
        cancelScanLoopTimer()

        connectionManager.stopScan()

        if (screenState != DeviceConnectionState.WAITING_FOR_PERMISSION) {
            permissionDisposable?.dispose()
            permissionDisposable = null
        }
    }

    /**
     * Each attach adds a Bluetooth-state subscription to compositeDisposable, which detachView
     * clears, so attach and detach must be paired.
     */
    override fun attachView(view: DeviceConnectionContract.View) {
        this.view = view

        observeBluetoothStateChange()

        configureUserInteractionListener(view, interactionListenerManager)
    }

    override fun configureHal(container: RelativeLayout, permissionsHandler: PermissionsHandlerMixin) {
        halManager.attachContainer(container, HalPosition.APPBAR)
        halManager.permissionsHandler = permissionsHandler
    }

    /**
     * Does nothing without an attached view. When the view skips the disconnect and
     * connectedDeviceAfterConsoleUpdate is null, the copy list is left as is, yet
     * onMachineConnected still marks whatever entry matches the current tag.
     */
    override fun scanForDevices(permissionsHandler: PermissionsHandlerMixin) {
        view?.let {
            if (!it.skipDisconnect) {
                connectionManager.disconnectMachine()

                startBluetoothMachineScan(permissionsHandler)

                hasAskedPermission = true
            } else if (it.skipDisconnect) {
                connectedDeviceAfterConsoleUpdate?.let { consoleData ->
                    availableMachinesCopy = mutableListOf(consoleData)
                    selectedDeviceTag = consoleData.macAddress
                }
                onMachineConnected(true)
            }
        }
    }

    /**
     * Disposes any earlier subscription first, so only one stream feeds the list. Results move
     * from the io scheduler to the main thread, and errors are only logged.
     */
    private fun startBluetoothMachineScan(permissionsHandler: PermissionsHandlerMixin?) {
        scanDisposable?.dispose()
        scanDisposable =
            connectionManager
                .availableMachines
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Timber.d(it)
                    },
                    onNext =
                        {
                            if (scanDisposable != null && !scanDisposable!!.isDisposed) {
                                // Keeps only machines whose productId.modality equals
                                // selectedModality; while selectedModality is null, only machines
                                // with a null modality pass.
                                handleAvailableMachineOnNext(
                                    it.filter {
                                            machine ->
                                        machine.productId.modality == selectedModality
                                    }.toMutableList()
                                )
                            }
                        }
                )

        // In either denied state the subscription stays but no scan is started and the denied
        // screen is shown. Every other state, including INACTIVE set by the retry and settings
        // methods, shows the looking state and starts scanning.
        when (screenState) {
            DeviceConnectionState.PERMISSION_DENIED -> showLocationPermissionDeniedState(false)
            DeviceConnectionState.PERMISSION_DENIED_DO_NOT_ASK_AGAIN -> showLocationPermissionDeniedState(true)
            else -> {
                Timber.d("starting new scan")
                view?.showLookingState()
                startScan(permissionsHandler, connectionManager)
            }
        }
    }

    override fun setHasAskedPermissionToFalse() {
        hasAskedPermission = false
    }

    override fun userPromptedLocationPermissionRetry(permissionsHandler: PermissionsHandlerMixin) {
        // Leaving the denied state first makes the following startBluetoothMachineScan take the
        // scanning branch instead of showing the denied screen again.
        screenState = DeviceConnectionState.INACTIVE
        startBluetoothMachineScan(permissionsHandler)
    }

    override fun goToAppSettings(permissionsHandler: PermissionsHandlerMixin) {
        // Setting INACTIVE means the next scan after returning from settings starts scanning
        // rather than re-showing the denied screen.
        screenState = DeviceConnectionState.INACTIVE
        permissionsHandler?.goToSettingsForApp()
    }

    override fun goToLocationSettings(permissionsHandler: PermissionsHandlerMixin) {
        screenState = DeviceConnectionState.INACTIVE
        permissionsHandler?.goToLocationSettings()
    }

    /**
     * The flag check looks at the previous list before it is replaced. The first emission after an
     * empty list leaves it false; the next emission sets it true. The whole copy list is rebuilt
     * on each emission, discarding any state labels, and an empty result refreshes the model
     * without calling onMachineFound.
     */
    private fun handleAvailableMachineOnNext(devices: List<ConsoleData>) {
        if (!hasTriggeredAvailableMachinesSnippet) {
            if (availableMachines.isNotEmpty()) {
                hasTriggeredAvailableMachinesSnippet = true
            }
        }

        availableMachines = devices

        availableMachinesCopy.clear()
        availableMachines.forEach { machine ->
            availableMachinesCopy.add(machine.copy())
        }

        viewModel = AvailableDevicesViewModel(availableMachinesCopy)

        if (availableMachines.isNotEmpty()) {
            view?.onMachineFound()
        }
    }

    override fun showLookingState() {
        view?.showLookingState()
    }

    override fun showNoMachinesFoundState() {
        // If the system service is unavailable, the safe cast yields null; null == false is false,
        // so the no-machines message is shown.
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager

        // if location is manually disabled we need to show the alternative message
        if (locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == false) {
            Timber.w("Location Permission used for Bluetooth is disabled")
            view?.showLocationServicesDisabledState()
        } else {
            Timber.w("no machines found")
            view?.showNoMachinesFoundState()
        }
    }

    override fun showLocationPermissionDeniedState(userSetDoNotAskAgain: Boolean) {
        view?.showLocationPermissionNotGrantedState(userSetDoNotAskAgain)
    }

    /**
     * The scan and loop timer stop first so new emissions cannot rebuild the copy list
     * mid-connection. With copies [A, B] and a tag matching B, B is replaced by B.copy(state =
     * "Connecting") and becomes deviceToConnect. With duplicate MACs the last match wins; with no
     * match the model refreshes with a null mirror and the error path runs.
     */
    override fun connectDevice(selectedDeviceTag: String) {
        Timber.d("selected device tag: $selectedDeviceTag")
        connectionManager.stopScan()
        scanDisposable?.dispose()

        cancelScanLoopTimer()

        this.selectedDeviceTag = selectedDeviceTag
        deviceToConnect = null

        availableMachinesCopy.forEachIndexed { index, consoleData ->
            if (consoleData.macAddress == selectedDeviceTag) {
                consoleData.copy(state = "Connecting").let {
                    deviceToConnect = it
                    availableMachinesCopy[index] = it
                }
            }
        }
        updateViewModel(deviceToConnect)

        Timber.d("DEVICE TO CONNECT: $deviceToConnect")

        // handleConnectionError returns Unit, so the return both reports the error and leaves the
        // function.
        val consoleToConnect = deviceToConnect ?: return handleConnectionError(Exception("Could not find selected device"))

        // When the console cannot accept a connection, the API is asked who is connected and an
        // already-connected message is shown instead.
        if (canConnectMachine(consoleToConnect)) {
            connectionManager.connectMachine(consoleToConnect, false)
                .subscribeOn(Schedulers.io())
                .timeout(30, TimeUnit.SECONDS, Single.just(MachineConnectionResult.NOT_CONNECTED))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        handleConnectionError(it)
                    },
                    onSuccess = {
                        if (it == MachineConnectionResult.NOT_CONNECTED) {
                            handleConnectionError(Exception("Error connecting to machine"))
                        } else {
                            handleConnectionSuccess(it)
                        }
                    }
                )
        } else {
            getConnectedUser(consoleToConnect)
        }
    }

    /**
     * Cancelling an optional update still completes the connection. Other statuses restore every
     * entry's label to its product name and rebuild the copy from the same objects.
     */
    override fun consoleUpdateCanceled(updateStatus: UpdateStatus?) {
        if (updateStatus == UpdateStatus.OPTIONAL_UPDATE) {
            onMachineConnected()
        } else {
            availableMachines.forEach { machine ->
                machine.state = machine.productName
            }

            availableMachinesCopy = availableMachines.map { machine ->
                machine
            }.toMutableList()

            updateViewModel()
        }
    }

    override val selectDeviceForConsoleUpdate: ConsoleData?
        get() = deviceToConnect

    /**
     * Saves the modality's default product id from connectionManager, not the id of any scanned
     * machine.
     */
    override fun selectModalitySavingProductId(modality: MipModality) {
        this.selectedModality = modality
        settingsManager.deviceSettings.saveLastConnectedMachineProductId(
            connectionManager.getDefaultProductId(modality)
        )
    }

    private fun canConnectMachine(consoleData: ConsoleData): Boolean {
        return consoleData.canConnectMachine()
    }

    /**
     * Both outcomes show the already-connected message and reset the list; only success adds the
     * profile's short name. The subscription is added to compositeDisposable so detach cancels it.
     */
    private fun getConnectedUser(consoleData: ConsoleData) {
        apiWrapper.getConnectedUser(consoleData.macAddress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    showDeviceAlreadyConnectedErrorMessage(consoleData.connectableState)

                    handleDeviceAlreadyConnectedError(it)
                },
                onSuccess = { profile: MachineProfile ->
                    showDeviceAlreadyConnectedErrorMessage(consoleData.connectableState, profile.firstNameLastInitial())

                    handleDeviceAlreadyConnectedError(null)
                }
            ).addTo(compositeDisposable)
    }

    /**
     * Labels are reset on the originals before copying, so every copy shows its product name
     * again. On the success path the error passed in is null.
     */
    private fun handleDeviceAlreadyConnectedError(error: Throwable?) {
        availableMachines.forEach { machine ->
            machine.state = machine.productName
        }

        availableMachinesCopy.clear()
        availableMachines.forEach { machine ->
            availableMachinesCopy.add(machine.copy())
        }

        updateViewModel()

        Timber.e(error)
    }

    /**
     * The message pair comes from deviceAlreadyConnectedErrorMessage and is shown through
     * runOnUiThread.
     */
    private fun showDeviceAlreadyConnectedErrorMessage(connectableState: ConnectableState, givenName: String? = null) {
        deviceAlreadyConnectedErrorMessage(context, connectableState, givenName).let {
            runOnUiThread { view?.showDeviceAlreadyConnectedErrorMessage(it.first, it.second) }
        }
    }

    /**
     * OPTIONAL_UPDATE_AVAILABLE connects directly unless the optional update alert should be
     * displayed. Required app or firmware updates show a message without marking the machine
     * connected, and any other result counts as connected.
     */
    private fun handleConnectionSuccess(result: MachineConnectionResult) {
        when (result) {
            MachineConnectionResult.OPTIONAL_UPDATE_AVAILABLE -> {
                if (connectionManager.shouldDisplayOptionalUpdateAlert()) {
                    view?.showConsoleUpdateMessage(UpdateStatus.OPTIONAL_UPDATE)
                } else {
                    onMachineConnected()
                }
            }
            MachineConnectionResult.APP_UPDATE_REQUIRED ->
                view?.showConsoleUpdateMessage(UpdateStatus.APP_UPDATE_REQUIRED)
            MachineConnectionResult.FIRMWARE_UPDATE_REQUIRED ->
                view?.showConsoleUpdateMessage(UpdateStatus.FIRMWARE_UPDATE_REQUIRED)
            else -> onMachineConnected()
        }
    }

    /**
     * With copies [A, B] and tag B, B becomes "Connected" and A "NotSelected". After 3000 ms on
     * the current looper (or the main one), B's label reverts to its product name and a copy of B
     * becomes the mirror. Entries left "NotSelected" keep that label, and the last non-NotSelected
     * entry wins the mirror.
     */
    private fun onMachineConnected(skipDetectingSelectedButton: Boolean = false) {
        var connectedDevice: ConsoleData? = null

        availableMachinesCopy.forEachIndexed { index, consoleData ->
            if (consoleData.macAddress == selectedDeviceTag) {
                consoleData.copy(state = "Connected").let {
                    connectedDevice = it
                    availableMachinesCopy[index] = it
                }
            }
        }

        updateNonConnectedDevice()

        updateViewModel(connectedDevice)

        view?.onMachineConnected(skipDetectingSelectedButton)

        machineConnectionHandler = Handler(Looper.myLooper() ?: Looper.getMainLooper()).also { handler ->
            handler.postDelayed(
                {
                    availableMachinesCopy.forEach { machine ->
                        if (machine.state != "NotSelected") {
                            machine.state = machine.productName
                            connectedDevice = machine.copy()
                        }
                    }

                    updateViewModel(connectedDevice)
                },
                3000
            )
        }
    }

    /**
     * Puts every machine back to its product-name label and refreshes the model before showing the
     * error on the UI thread.
     */
    private fun handleConnectionError(error: Throwable) {
        availableMachines.forEach { machine ->
            machine.state = machine.productName
        }

        availableMachinesCopy.clear()
        availableMachines.forEach { machine ->
            availableMachinesCopy.add(machine.copy())
        }

        updateViewModel()

        runOnUiThread { view?.showConnectionErrorMessage() }

        Timber.e(error)
    }

    /**
     * Builds a fresh model from the copy list and mirrors the given device, or null when none is
     * passed, then asks the view to redraw.
     */
    private fun updateViewModel(device: ConsoleData? = null) {
        viewModel = AvailableDevicesViewModel(availableMachinesCopy)
        viewModel?.setMirrorData(device)
        view?.refreshDeviceCircles()
    }

    /**
     * Mutates the copies in place: every entry whose MAC differs from selectedDeviceTag is
     * labelled "NotSelected".
     */
    fun updateNonConnectedDevice() {
        val notSelected = availableMachinesCopy
            .filter { consoleData -> consoleData.macAddress != selectedDeviceTag }
        notSelected.forEach { consoleData -> consoleData.state = "NotSelected" }
    }

    /**
     * Only first-use sessions are tracked.
     */
    override fun trackState(isFirstUse: Boolean) {
        if (isFirstUse) legacyAnalyticsMgr.trackStateFirstUseMachineConnect()
    }

    override fun trackSkipAction(isFirstUse: Boolean) {
        if (isFirstUse) legacyAnalyticsMgr.trackActionFirstUseMachineConnectSkip()
    }

    override fun trackConnectedAction(isFirstUse: Boolean) {
        if (isFirstUse) legacyAnalyticsMgr.trackActionFirstUseMachineConnectConnected()
    }

    /**
     * When bluetoothStateChanged is null, nothing is subscribed. Every emission, whatever its
     * value, shows the Bluetooth connection screen.
     */
    private fun observeBluetoothStateChange() {
        bluetoothStateManager.bluetoothStateChanged?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext {
                view?.showBluetoothConnectionScreen()
            }?.subscribe()
            ?.addTo(compositeDisposable)
    }

    companion object {
        const val noMachinesFoundTimeout = 10
        const val scanLoopInterval = 1000L
    }
}
