/*
 * Drives the connections drawer. It scans over Bluetooth for headphones, heart rate monitors and
 * fitness machines, merges them into one list for the adapter, and handles connect, disconnect and
 * forget clicks. Whether scanning starts depends on build capabilities, the Bluetooth permission
 * and the adapter state. `startMachineScanOrUpdateMessages` is the central entry, re-run on
 * Bluetooth state changes, machine disconnects and connection results. Section contents and header
 * states live in MutableLiveData that combining helpers fold into `devices`, while `listState`
 * swaps the list for an error or a location notice. Subscriptions sit in disposables that
 * `onCleared` stops, and BTC pairing is polled on a timer when supported.
 */
package com.quamelia.evritix.viewmodel.rightdrawer

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.location.LocationManager

import androidx.annotation.StringRes
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.ConnectionsClickListener
import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.adapter.connectionsAdapterItems.ConnectionsHeader
import com.quamelia.evritix.adapter.connectionsAdapterItems.MachineStateListItem
import com.quamelia.evritix.adapter.connectionsAdapterItems.NoBleDevice
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.data.ScanFailedException
import com.quamelia.evritix.data.enums.BleDeviceConnectionState
import com.quamelia.evritix.data.enums.BleScanFailedReason
import com.quamelia.evritix.data.enums.BtcState
import com.quamelia.evritix.data.enums.ConnectableState
import com.quamelia.evritix.data.enums.MachineConnectionResult
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.bluetooth.BleHeartRateDevice
import com.quamelia.evritix.managers.bluetooth.BleMachine
import com.quamelia.evritix.managers.bluetooth.ConnectDeviceInterface
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManager
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager
import com.quamelia.evritix.managers.content.product.ProductConnectionManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.ui.RxBus
import com.quamelia.evritix.ui.RxMachineConnectionUserInteraction
import com.quamelia.evritix.ui.presenter.BluetoothScanViewModelUtils
import com.quamelia.evritix.ui.presenter.DeviceConnectionState
import com.quamelia.evritix.ui.presenter.ErrorMessagePresenter
import com.quamelia.evritix.ui.presenter.ScanResultListener
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.CombineFourLiveData
import com.quamelia.evritix.util.CombineLiveData
import com.quamelia.evritix.util.CombineThreeLiveData
import com.quamelia.evritix.util.SingleLiveEvent
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.util.permissions.CheckPermissionsUtils
import com.quamelia.evritix.util.permissions.CheckPermissionsUtilsImpl
import com.quamelia.evritix.util.permissions.PermissionType
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

import java.util.TimerTask
import java.util.concurrent.TimeUnit

import javax.inject.Inject

import timber.log.Timber

/**
 * Injected view model that also observes the drawer's lifecycle. The permission checks
 * `isPermissionGranted` and `isUserSetDoNotAskAgain` are delegated to a CheckPermissionsUtilsImpl
 * built from the same context and settings manager.
 */
class RightDrawerMachineViewModel @Inject constructor(
    private val connectionManager: MachineConnectionWrapper,
    private val workoutService: ConsoleConnectionWrapper,
    private val bluetoothStateManager: BluetoothStateManager,
    private val apiWrapper: ApiWrapper,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val context: Context,
    private val hrDeviceWrapper: HeartRateConnectionWrapper,
    private val sessionStore: SessionStore,
    private val productConnectionManager: ProductConnectionManager,
    private val headphonesConnectionManager: HeadphonesConnectionManager,
    private val headphonesManager: HeadphonesManager,
    private val firebaseConfigRepository: FirebaseConfigRepository,
    private val settingsManager: SettingsManager,
    private val interactionListenerManager: InteractionListenerManager,
    private val buildUtils: BuildUtils
) : ViewModel(), DefaultLifecycleObserver, UserInteractionConfigurator, ErrorMessagePresenter,
    CheckPermissionsUtils by CheckPermissionsUtilsImpl(context, settingsManager) {

    companion object {
        /**
         * Milliseconds the paired BTC name stream must stay quiet before a name reaches
         * `pairedBtcName`, so a burst of changes collapses into its last value.
         */
        const val DEBOUNCE_TIMEOUT = 1000L

        /**
         * Passed as both the delay and the period, in milliseconds, to the scheduling call that
         * makes the workout service check BTC pairing.
         */
        const val btcScanLoopInterval = 3000L
    }

    /**
     * True between onStart and onStop of the observed lifecycle. `disconnectMachine` and
     * `onConnectionResultError` only restart scanning while it is set.
     */
    private var drawerIsExist = false
    /**
     * Holds the composite of the current heart rate scan, so starting a new scan disposes both
     * subscriptions of the previous one together.
     */
    private var heartRateScanDisposable: Disposable? = null
    /**
     * Non-null and not disposed while a machine connect request is pending;
     * `isMachineConnectionInProgress` reads it to ignore repeated machine clicks.
     */
    private var machineConnectDisposable: Disposable? = null
    /**
     * Subscription that restarts scanning when the connected machine drops; it is replaced each
     * time the permission-managed scan path runs.
     */
    private var machineDisconnectDisposable: Disposable? = null
    /**
     * Bluetooth adapter state subscription. It is not added to `compositeDisposable`, so only
     * `stopObservingBluetoothStateChange` disposes it.
     */
    private var subscriptionBTstate: Disposable? = null
    /**
     * Current subscription to the machine list. It is removed from `compositeDisposable` before
     * each new machine scan, which also disposes it, so only one stays active.
     */
    private var availableMachinesDisposable: Disposable? = null
    /**
     * Watches for a machine finishing a connection that was already under way when a scan started.
     */
    private var connectedMachineChangedDisposable: Disposable? = null

    /**
     * Events for the view to act on once. Every sender assigns `value` on the LiveData, so each
     * sender has to run on the main thread.
     */
    sealed class ActionEvent {
        /**
         * Asks the view to confirm forgetting the given headphones; the view model itself does not
         * forget the device.
         */
        class ShowHeadphoneForgetDialogEvent(val device: BleHeadphonesDevice) : ActionEvent()
        /**
         * Carries ready-made texts from `deviceAlreadyConnectedErrorMessage` for a machine that
         * cannot accept the connection.
         */
        class ShowDeviceAlreadyConnectedErrorMessageEvent(val title: String, val description: String) : ActionEvent()

        /**
         * Sent for guest sessions, so the user can be informed that
         * some features are disabled in guest mode.
         */
        data object ShowDisabledForGuestModeEvent : ActionEvent()
        /**
         * Shows a predefined error modal; `deviceName` may be null and is passed on exactly as the
         * device reports it.
         */
        class ShowPredefinedErrorEvent(
            val errorModalType: ErrorModalType,
            val deviceName: String?
        ) : ActionEvent()
    }

    /**
     * State of a section header. For headphones and heart rate, HIDDEN drops the whole section and
     * any other value shows it, with the scan indicator on only for SCANNING. SCANNING_TIMEOUT is
     * set when a machine scan finds nothing while GPS is on.
     */
    enum class HeaderState {
        HIDDEN, SHOWN, SCANNING, SCANNING_TIMEOUT
    }

    /**
     * Action behind the button of an error list state; `onErrorClick` maps each value to a
     * settings or permission call on the scan helper.
     */
    enum class ListErrorActionType {
        GO_TO_BLUETOOTH_SETTINGS,
        GO_TO_APP_SETTINGS,
        GO_TO_LOCATION_SETTINGS,
        RETRY_LOCATION_PERMISSION,
    }

    /**
     * What the list area shows: the device list, a location services notice, or an error whose
     * string resources give the title, message and button text, together with the button's action.
     */
    sealed class ListState {
        data object DevicesList : ListState()
        data object LocationServicesDisabledState : ListState()
        class Error(
            @StringRes val titleId: Int,
            @StringRes val messageId: Int,
            @StringRes val buttonTextId: Int,
            val action: ListErrorActionType,
        ) : ListState()
    }

    /**
     * Taken from the build's launcher capability on each read.
     */
    val launcherControlsWifi: Boolean
        get() = buildUtils.buildFeatureCapabilities.usesJrnyLauncher

    /**
     * Wi-Fi views stay hidden unless the launcher controls Wi-Fi and no workout is running. For
     * example, launcher true with a workout active gives true.
     */
    val hideWiFiViews: Boolean
        get() = !launcherControlsWifi || isWorkoutActive()

    /**
     * When false, the machines section is always hidden and the disconnect button never shows.
     */
    private val supportsUserProductConnectionControl: Boolean
        get() = buildUtils.buildFeatureCapabilities.supportsUserProductConnectionControl

    /**
     * Remote config flags, read on each access. A false flag removes that console product from the
     * machine list in `startBluetoothMachineScan`.
     */
    val isICSEEnabled: Boolean
        get() = firebaseConfigRepository.isICSEEnabled()

    val isIT9Enabled: Boolean
        get() = firebaseConfigRepository.isT9Enabled()

    val isIT101Enabled: Boolean
        get() = firebaseConfigRepository.isT101Enabled()

    val isQMSEEnabled: Boolean
        get() = firebaseConfigRepository.isQMSEEnabled()

    /**
     * Also selects the Bluetooth-off message in `setBluetoothDisabledError`.
     */
    fun isUsbBuild(): Boolean = buildUtils.isUsbConnectionTypeBuild

    /**
     * Should run before scanning, because `startMachineScanOrUpdateMessages` reads `_hideMachines`
     * straight away. Setting it with `value` makes the new flag visible to that read. Machines are
     * hidden when the caller asks or when the build lacks product connection control.
     */
    fun initView(hideMachines: Boolean, inWorkout: Boolean) {
        _hideMachines.value = hideMachines || !supportsUserProductConnectionControl
        // Posted, so the machine section and the disconnect button only see the workout flag once
        // the main thread handles the post.
        _inWorkout.postValue(inWorkout)

        // Guest sessions get a notice event; the rest of the setup is unchanged.
        if (sessionStore.isGuestSession) {
            _actionEvent.value = ActionEvent.ShowDisabledForGuestModeEvent
        }
    }

    /**
     * Starts the scans and the Bluetooth state subscription, then BTC pairing when the build
     * supports it. The final permission check repeats the one inside the scan start, and posts the
     * permission error again when it fails.
     */
    fun initBtc() {
        startMachineScanOrUpdateMessages(true)
        if (buildUtils.buildFeatureCapabilities.supportsBtc) enableBtc()
        ensureBluetoothPermissionsAreGranted()
    }

    /**
     * Passes the shared interaction listener manager to the configurator's default implementation.
     */
    fun configureUserInteractionListener(view: BaseView) {
        configureUserInteractionListener(view, interactionListenerManager)
    }

    /**
     * Scan helper that owns the machine list and the scan loop timer. Its callbacks route back
     * into this view model, and its retry callback restarts scanning together with the Bluetooth
     * state subscription.
     */
    private val bluetoothScanViewModelUtils = BluetoothScanViewModelUtils(connectionManager, object : ScanResultListener {
        override fun showLookingState() {
            this@RightDrawerMachineViewModel.showLookingState()
        }

        override fun showNoMachinesFoundState() {
            this@RightDrawerMachineViewModel.showNoMachinesFoundState()
        }

        override fun showLocationPermissionDeniedState(userSetDoNotAskAgain: Boolean) {
            this@RightDrawerMachineViewModel.showLocationPermissionDeniedState(userSetDoNotAskAgain)
        }

        override fun startMachineScanOrUpdateMessages() {
            this@RightDrawerMachineViewModel.startMachineScanOrUpdateMessages(true)
        }
    })

    /**
     * Long-lived machine, BTC and API subscriptions, cleared in `onCleared`.
     */
    private val compositeDisposable = CompositeDisposable()
    private val _hideMachines = MutableLiveData(false)
    /**
     * Name of the paired BTC device, or null when none is paired or the stream fails.
     */
    private val _pairedBtcName = MutableLiveData<String?>()
    val pairedBtcName: LiveData<String?> = _pairedBtcName

    /**
     * Headphone scan and connection subscriptions. Each headphone scan stop clears it, which also
     * drops any pending connect or disconnect call.
     */
    private val headphoneDisposable = CompositeDisposable()
    /**
     * Starts with a single NoBleDevice placeholder, so a shown section is never empty.
     */
    private val _headphonesDevices = MutableLiveData<Set<ConnectDeviceInterface>>(setOf(NoBleDevice()))
    private val _headphonesState = MutableLiveData(HeaderState.HIDDEN)
    /**
     * Gives a header followed by the devices when the state is not HIDDEN, and an empty list
     * otherwise. For example, SCANNING_TIMEOUT with two devices gives a header with its indicator
     * off plus both devices.
     */
    private val _headphonesSection: LiveData<List<ConnectDeviceInterface>> = CombineLiveData(_headphonesDevices, _headphonesState) { set, state ->
            val list = ArrayList<ConnectDeviceInterface>()
            if (state != null && state != HeaderState.HIDDEN) {
                list.add(ConnectionsHeader.headPhoneSection(context).apply {
                    scanActive = state == HeaderState.SCANNING
                    isVisible = true
                })
                list.addAll(set.orEmpty())
            }
            list
        }
    /**
     * Null until `initView` posts it; the machine section and the disconnect button treat null as
     * not ready.
     */
    private val _inWorkout = MutableLiveData<Boolean>()
    val inWorkout: LiveData<Boolean> = _inWorkout

    /**
     * Starts empty, unlike the headphones set; scans put a NoBleDevice placeholder here when
     * nothing is found.
     */
    private val _heartRateDevices = MutableLiveData(emptyList<ConnectDeviceInterface>())
    private val _heartRateState = MutableLiveData(HeaderState.HIDDEN)
    /**
     * Same shape as the headphones section: a header plus the devices unless the state is HIDDEN.
     */
    private val _heartRateSection: LiveData<List<ConnectDeviceInterface>> = CombineLiveData(_heartRateDevices, _heartRateState) { items, state ->
        val list = ArrayList<ConnectDeviceInterface>()

        if (state != null && state != HeaderState.HIDDEN) {
            list.add(ConnectionsHeader.heartRateSection(context).apply {
                scanActive = state == HeaderState.SCANNING
                isVisible = true
            })
            list.addAll(items.orEmpty())
        }

        list
    }


    /**
     * Machine header state. The machine section only reacts to SCANNING, which turns the header's
     * indicator on and allows the looking row.
     */
    private val _machineState = MutableLiveData(HeaderState.HIDDEN)
    val machineState: LiveData<HeaderState> = _machineState

    /**
     * Recomputed whenever the machine list, the hide flag, the workout flag or the header state
     * changes.
     */
    private val _machineSection: LiveData<List<ConnectDeviceInterface>> = CombineFourLiveData(
        bluetoothScanViewModelUtils.availableMachines,
        _hideMachines,
        _inWorkout,
        _machineState
    ) { list, hideMachines, inWorkout, machineState ->
        val devices: MutableList<ConnectDeviceInterface> = mutableListOf()
        // Both flags must be exactly false, so a null workout flag, before `initView` posts it,
        // leaves the section empty.
        if (inWorkout == false && hideMachines == false) {
            devices.add(ConnectionsHeader.machinesSection(context).apply {
                scanActive = machineState == HeaderState.SCANNING
            })
            // Reads the helper's stored data rather than the emitted `list`, converting each
            // console entry with the QA or development build flag.
            devices.addAll(bluetoothScanViewModelUtils.availableMachinesData.map {
                BleMachine.fromConsoleData(
                    it,
                    buildUtils.isQAorDevelopmentBuild
                )
            })
            // With no machines the header stands alone, plus a looking-for-machines row only while
            // SCANNING.
            if (bluetoothScanViewModelUtils.availableMachinesData.isEmpty()) {
                if (machineState == HeaderState.SCANNING) {
                    devices.add(MachineStateListItem(context.getString(R.string.looking_for_machines), false))
                }
            }
        }
        devices
    }

    /**
     * The single list for the adapter, in a fixed order: headphones, heart rate, then machines. A
     * section not yet computed is skipped.
     */
    val devices: LiveData<List<ConnectDeviceInterface>> =
        CombineThreeLiveData<List<ConnectDeviceInterface>, List<ConnectDeviceInterface>, List<ConnectDeviceInterface>, List<ConnectDeviceInterface>>(
            _headphonesSection,
            _heartRateSection,
            _machineSection
        ) { headphones, hr, machine ->

            val devices: MutableList<ConnectDeviceInterface> = mutableListOf()

            headphones?.let { devices.addAll(it) }
            hr?.let { devices.addAll(hr) }
            machine?.let { devices.addAll(machine) }

            devices
        }

    private val _actionEvent = SingleLiveEvent<ActionEvent>()

    /** One-shot UI events: error dialogs, the guest mode notice and the headphone forget dialog. */
    val actionEvent: LiveData<ActionEvent?> = _actionEvent

    /* The connected machine among the available machines, if any */
    private val _connectedMachine =
        Transformations.map(bluetoothScanViewModelUtils.availableMachines) { list -> list.firstOrNull { it.isConnected() } }

    /**
     * Shown only when some available machine reports connected, the build allows user connection
     * control, and both flags are exactly false. For example, a connected machine during a workout
     * gives false.
     */
    val showDisconnectButton: LiveData<Boolean> =
        CombineThreeLiveData(_hideMachines, _connectedMachine, _inWorkout) { hideMachines, connectedMachine, inWorkout ->
            return@CombineThreeLiveData connectedMachine != null && supportsUserProductConnectionControl && hideMachines == false && inWorkout == false
        }

    /**
     * Has no initial value; the first scan start or error posts one.
     */
    private val _listState = MutableLiveData<ListState>()
    val listState: LiveData<ListState> = _listState

    /**
     * Builds an adapter listener whose callbacks forward to the private handlers; the machine
     * disconnect callback ignores which machine was clicked.
     */
    fun createConnectionChangeListener(): ConnectionsClickListener {
        return object : ConnectionsClickListener {
            override fun onBleHeadphonesConnectClick(device: BleHeadphonesDevice) {
                handleHeadphoneDeviceClick(device)
            }

            override fun onBleHeadphonesDisconnectClick(device: BleHeadphonesDevice) =
                handleHeadphoneDisconnect(device)

            override fun onBleHeadphoneForgetClick(device: BleHeadphonesDevice) = handleHeadphoneForget(device)
            override fun onBleDeviceClick(device: BleHeartRateDevice) = handleHeartRateConnectClick(device)
            override fun onMachineClick(machine: BleMachine) = handleConnectMachineClicked(machine)
            override fun onBleDisconnectClick(device: BleHeartRateDevice) = handleHeartRateDisconnectClick(device)
            override fun onMachineDisconnectClick(machine: BleMachine) = handleDisconnectMachineClicked()
        }
    }

    /**
     * Lets the scan helper check or request permissions through the view's handler.
     */
    fun permissionsHandler(permissionsHandler: PermissionsHandlerMixin) {
        bluetoothScanViewModelUtils.attachPermissionsHandler(permissionsHandler)
    }

    /**
     * Set so that disconnects and connection errors restart scanning only while the drawer is
     * started.
     */
    override fun onStart(owner: LifecycleOwner) {
        drawerIsExist = true
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        drawerIsExist = false
        super.onStop(owner)
    }

    /** Start the console scanning */
    private fun startMachineScanOrUpdateMessages(shouldStartObservingBluetoothStateChange: Boolean) {
        // Resubscribes to adapter state changes. `updateState` passes false, so its own
        // subscription is not disposed while its callback is running.
        if (shouldStartObservingBluetoothStateChange) {
            startObservingBluetoothStateChange()
        }

        // Builds without permission management scan heart rate and headphones straight away. They
        // only show the already connected machine, with no machine scan and no Bluetooth check.
        if (!buildUtils.buildFeatureCapabilities.requiresPermissionManagement) {
            startSbcHeartRateScan()
            startScanningForHeadphones()
        } else {
            // Check if Bluetooth permissions are granted
            if (ensureBluetoothPermissionsAreGranted()) {
                // Check if Bluetooth is enabled
                if (BluetoothStateManager.isBluetoothEnabled()) {

                    // Headphones and heart rate are scanned whether or not machines are shown.
                    startScanningForHeadphones()
                    startScanningForHeartRateMonitors()

                    // A null hide flag, before `initView` sets it, counts as hidden.
                    val hideMachines = _hideMachines.value
                    if (!isWorkoutActive() && hideMachines != null && !hideMachines) {

                        when {
                            // With a connect already under way, the code also watches for it to
                            // complete, so the UI updates once the machine connects.
                            connectionManager.isMachineTryingToConnect() -> {
                                Timber.d("BT Connection Warning: already trying to connect to a machine")
                                watchForConnectedMachineChanged()
                                startBluetoothMachineScan()
                            }

                            connectionManager.isMachineConnected() -> {
                                startBluetoothMachineScan()
                            }

                            else -> {
                                // Only with no machine connected or connecting is the list
                                // switched to the looking state before the scan;
                                // `startBluetoothMachineScan` posts it again unless a permission
                                // error applies.
                                showLookingState()
                                startBluetoothMachineScan()
                            }
                        }
                    } else {
                        // During a workout, or with machines hidden, no scan runs; only the
                        // connected machine is kept, under an idle header.
                        bluetoothScanViewModelUtils.showJustConnectedMachine()
                        _machineState.postValue(HeaderState.SHOWN)
                        _listState.postValue(ListState.DevicesList)
                    }
                } else {
                    // With Bluetooth off, all scans stop, the lists empty, and the list shows an
                    // error with a settings button.
                    stopScansAndResetLists()
                    setBluetoothDisabledError()
                }
            }

            // Note here we are *not* guarded by shouldStartObservingBluetoothStateChange
            machineDisconnectDisposable?.let { if (!it.isDisposed) compositeDisposable.remove(it) }

            // Runs for every permission-managed build, even when permission is missing or
            // Bluetooth is off, so a later disconnect reruns the whole check. The previous
            // subscription is removed first so only one exists. Nothing is subscribed if the
            // manager's stream is null.
            machineDisconnectDisposable =
                connectionManager
                    .machineDisconnected
                    ?.subscribeOn(Schedulers.io())
                    ?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribeBy { startMachineScanOrUpdateMessages(true) }

            machineDisconnectDisposable?.addTo(compositeDisposable)
        }
    }

    private fun startScanningForHeadphones() {
        // Headphones are only scanned when `isHeadphonesAvailable` is true; that value is read
        // once, at construction.
        if (isHeadphonesAvailable) startScanningHeadphones()
    }

    private fun startSbcHeartRateScan() {
        // Used when the build does not manage permissions itself
        startScanningForHeartRateMonitors()
        // Only the connected machine is shown and no machine scan runs, so the header is set to
        // SHOWN rather than SCANNING.
        bluetoothScanViewModelUtils.showJustConnectedMachine()
        _machineState.postValue(HeaderState.SHOWN)
    }

    private fun startBluetoothMachineScan() {

        // Removing the old machine list subscription from the composite disposes it before the new
        // one is made.
        availableMachinesDisposable?.let { compositeDisposable.remove(it) }
        // Each emitted list is sorted by MAC address, products whose remote flag is off are
        // dropped, and the rest replaces the stored machines. For example, with the IC SE flag
        // off, a list holding an IC SE console and one other console keeps only the other console.
        availableMachinesDisposable = connectionManager.availableMachines
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { list ->
                // Hide machines whose product is disabled by remote config
                val filteredMachines = list.asSequence()
                    .sortedBy { it.macAddress }
                    .filterNot { !isICSEEnabled && it.productId == ProductId.NLS_IC_SE_CONSOLE }
                    .filterNot { !isIT9Enabled && it.productId == ProductId.NLS_BXT9_CONSOLE }
                    .filterNot { !isIT101Enabled && it.productId == ProductId.HRZ_T101_CONSOLE }
                    .filterNot { !isQMSEEnabled && it.productId == ProductId.NLS_MAX_SE_CONSOLE }
                    .toMutableList()

                bluetoothScanViewModelUtils.storeMachines(filteredMachines)

                // Posts SCANNING only once a machine is in the list, and only if it differs from
                // the current header state.
                if (bluetoothScanViewModelUtils.availableMachinesData.isNotEmpty())
                    _machineState.postValueIfChanged(HeaderState.SCANNING)
            }
            .subscribe()
            .addTo(compositeDisposable)

        Timber.d("bluetooth scan presenter state is ${bluetoothScanViewModelUtils.screenState}")
        // A permission denial recorded by the helper shows the permission error instead of a scan.
        // Any other state starts a new scan in the looking state.
        when (bluetoothScanViewModelUtils.screenState) {
            DeviceConnectionState.PERMISSION_DENIED -> showLocationPermissionDeniedState(userSetDoNotAskAgain = false)
            DeviceConnectionState.PERMISSION_DENIED_DO_NOT_ASK_AGAIN -> showLocationPermissionDeniedState(userSetDoNotAskAgain = true)
            else -> {
                Timber.d("starting new scan")
                _machineState.postValue(HeaderState.SCANNING)
                showLookingState()
                bluetoothScanViewModelUtils.startScan()
            }
        }
    }

    /** Stop the console scanning */
    private fun stopBluetoothMachineScan() {
        // Removes the machine disconnect watcher, so a drop no longer restarts scanning, and
        // returns the header to idle.
        machineDisconnectDisposable?.let { if (!it.isDisposed) compositeDisposable.remove(it) }

        _machineState.postValue(HeaderState.SHOWN)
        connectionManager.stopScan()
        // The BTC poll uses this same helper timer, so stopping a machine scan also stops BTC
        // pairing checks.
        bluetoothScanViewModelUtils.cancelScanLoopTimer()
    }

    /**
     * Reached through the helper when a machine scan finds nothing. With GPS off, the list
     * switches to the location services notice. With GPS on, or with no location manager, the
     * header changes to SCANNING_TIMEOUT.
     */
    private fun showNoMachinesFoundState() {
        val locationManager =
            context.getSystemService(Context.LOCATION_SERVICE) as? LocationManager
        if (locationManager != null && !locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            // GPS is disabled, show location services state
            Timber.w("No machines found.  GPS service is Disabled")
            _listState.postValue(ListState.LocationServicesDisabledState)
        } else {
            // Otherwise the scan timed out with no machines found
            Timber.w("No machines found.  GPS service is Enabled")
            _machineState.postValue(HeaderState.SCANNING_TIMEOUT)
        }
    }

    /**
     * Used when a scan starts: shows the device list with the machine header scanning.
     */
    private fun showLookingState() {
        _listState.postValue(ListState.DevicesList)
        _machineState.postValue(HeaderState.SCANNING)
    }

    /**
     * Both the helper's denial callbacks and the permission check land here. After
     * do-not-ask-again, the button leads to app settings instead of a retry.
     */
    private fun showLocationPermissionDeniedState(userSetDoNotAskAgain: Boolean) {
        Timber.w("Location Permission denied for Bluetooth")
        setPermissionNotGranted(userSetDoNotAskAgain)
    }

    /**
     * Disposes any earlier subscription first, so repeated scan starts keep a single observer.
     * Nothing subscribes if the stream is null.
     */
    private fun startObservingBluetoothStateChange() {
        stopObservingBluetoothStateChange()

        subscriptionBTstate = bluetoothStateManager.bluetoothStateChanged
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribeBy {
                updateState()
            }
    }

    /**
     * Rechecks permission on each adapter state change. ON clears the stale machine list and
     * rescans without resubscribing. OFF or turning off stops everything and shows the
     * Bluetooth-off error.
     */
    private fun updateState() {
        if (ensureBluetoothPermissionsAreGranted()) {
            when (bluetoothStateManager.state) {
                BluetoothAdapter.STATE_ON -> {

                    clearMachineList()
                    startMachineScanOrUpdateMessages(false)
                }

                BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_OFF -> {

                    stopScansAndResetLists()
                    setBluetoothDisabledError()
                }

                else -> {
                    /** other states (e.g. turning on) are ignored */
                }
            }
        }
    }

    /**
     * Returns whether the Bluetooth permission is held. On false it has already posted the
     * permission error, so callers simply stop.
     */
    private fun ensureBluetoothPermissionsAreGranted(): Boolean {
        return if (!isPermissionGranted(PermissionType.BLUETOOTH)) {
            showLocationPermissionDeniedState(userSetDoNotAskAgain = isUserSetDoNotAskAgain(PermissionType.BLUETOOTH))
            false
        } else true
    }

    private fun stopObservingBluetoothStateChange() {
        subscriptionBTstate?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    private fun clearMachineList() {
        bluetoothScanViewModelUtils.clearMachines()
    }

    /**
     * Full reset used when Bluetooth goes off: the machine scan stops, the machines are cleared,
     * and the heart rate and headphone sections are force hidden.
     */
    private fun stopScansAndResetLists() {
        stopBluetoothMachineScan()
        clearMachineList()
        stopScanningForHeartRateMonitors(true)
        if (isHeadphonesAvailable) {
            stopScanningHeadphones(true)
        }
    }

    /**
     * Disconnects any current machine first. It then connects only if the clicked MAC is still in
     * the stored list and that entry says it can connect. An entry busy in a workout raises the
     * already-connected message; other refusals, and a MAC no longer listed, are only logged.
     */
    private fun attemptMachineConnection(bleMachine: BleMachine) {
        // disconnect from the current machine if there is one
        if (connectionManager.connectedMachine != null) {
            disconnectMachine()
        }

        val selectedMachine = bluetoothScanViewModelUtils.availableMachinesData.firstOrNull { it.macAddress == bleMachine.macAddress }

        if (selectedMachine?.canConnectMachine() == true) {
            // Stops the scan that `disconnectMachine` may have just restarted, so the connect runs
            // with no machine scan active.
            stopBluetoothMachineScan()
            connectMachine(selectedMachine)
            bluetoothScanViewModelUtils.refreshMachines()
        } else {
            when (selectedMachine?.connectableState) {
                ConnectableState.NLS_CON_NOT_READY_IN_WORKOUT -> {
                    showDeviceAlreadyConnectedErrorMessage(ConnectableState.NLS_CON_NOT_READY_IN_WORKOUT)
                }

                else -> {
                    Timber.d("Unknown ConnectableState")
                }
            }
        }
    }

    /**
     * Replaces any earlier connect subscription, and `isMachineConnectionInProgress` stays true
     * until this Single ends. A connect with no result within 25 seconds turns into NOT_CONNECTED,
     * which `processMachineConnection` only logs.
     */
    private fun connectMachine(consoleData: ConsoleData) {
        bluetoothScanViewModelUtils.cancelScanLoopTimer()
        machineConnectDisposable?.dispose()

        machineConnectDisposable = connectionManager.connectMachine(consoleData, true)
            .subscribeOn(Schedulers.io())
            .timeout(25, TimeUnit.SECONDS, Single.just(MachineConnectionResult.NOT_CONNECTED))
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { result -> processMachineConnection(result, consoleData) },
                onError = { error -> onConnectionResultError(error) }
            )

        bluetoothScanViewModelUtils.refreshMachines()
    }

    /**
     * NOT_CONNECTED, whether from the timeout or from the manager, is only logged here. Every
     * other result goes to `onConnectionResultSuccess`, so that method's NOT_CONNECTED branch is
     * not reached from this path.
     */
    private fun processMachineConnection(connectionResult: MachineConnectionResult, consoleData: ConsoleData) {
        if (connectionResult != MachineConnectionResult.NOT_CONNECTED) {
            onConnectionResultSuccess(connectionResult, consoleData.macAddress, machineProductId = consoleData.productId)
        } else {
            Timber.d("Machine not connected")
        }
    }

    /**
     * True only while a connect subscription exists and has neither finished nor been disposed;
     * null gives false.
     */
    private fun isMachineConnectionInProgress(): Boolean = machineConnectDisposable?.isDisposed == false

    /**
     * @param result is the status of the connection to the machine
     */
    private fun onConnectionResultSuccess(
        result: MachineConnectionResult, macAddress: String, shouldDisplayError: Boolean = true, machineProductId: ProductId
    ) {
        // Most results are republished on RxBus for other listeners.
        // CONNECTION_ALREADY_IN_PROGRESS is only logged, and NOT_CONNECTED is dropped when
        // `shouldDisplayError` is false. CONNECTED and SLOTS_FULL also rerun scan setup, while
        // NOT_CONNECTED and APP_UPDATE_REQUIRED disconnect the machine.
        when (result) {
            MachineConnectionResult.CONNECTED -> {
                // The active product is updated before scanning restarts and before the bus
                // message goes out.
                productConnectionManager.updateActiveProductIdToNewMachineConnection(machineProductId)
                onMachineConnected()
                RxBus.publish(RxMachineConnectionUserInteraction(macAddress, result))
            }

            MachineConnectionResult.SLOTS_FULL -> {

                onMachineConnectionFailed()
                startMachineScanOrUpdateMessages(false)
                RxBus.publish(RxMachineConnectionUserInteraction(macAddress, result))
            }

            MachineConnectionResult.PAIRING_NEEDED -> {
                RxBus.publish(RxMachineConnectionUserInteraction(macAddress, result))
            }

            MachineConnectionResult.SLOTLESS_SERVER_PAIRING_NEEDED -> {
                RxBus.publish(RxMachineConnectionUserInteraction(macAddress, result))
            }

            MachineConnectionResult.NOT_CONNECTED -> {

                // Disconnects before announcing, so listeners already see no machine connected.
                if (shouldDisplayError) {
                    disconnectMachine()
                    RxBus.publish(RxMachineConnectionUserInteraction(macAddress, result))
                }
            }

            MachineConnectionResult.APP_UPDATE_REQUIRED -> {
                RxBus.publish(RxMachineConnectionUserInteraction(macAddress, result))
                disconnectMachine()
            }

            MachineConnectionResult.FIRMWARE_UPDATE_REQUIRED -> {
                RxBus.publish(RxMachineConnectionUserInteraction(macAddress, result))
            }

            // An optional update that the manager says not to show is published as plain
            // CONNECTED.
            MachineConnectionResult.OPTIONAL_UPDATE_AVAILABLE -> {
                if (connectionManager.shouldDisplayOptionalUpdateAlert()) {
                    RxBus.publish(RxMachineConnectionUserInteraction(macAddress, MachineConnectionResult.OPTIONAL_UPDATE_AVAILABLE))
                } else {
                    RxBus.publish(RxMachineConnectionUserInteraction(macAddress, MachineConnectionResult.CONNECTED))
                }
            }

            MachineConnectionResult.TIMEOUT -> {
                RxBus.publish(RxMachineConnectionUserInteraction(macAddress, MachineConnectionResult.TIMEOUT))
            }

            MachineConnectionResult.CONNECTION_IN_BACKGROUND -> {
                RxBus.publish(RxMachineConnectionUserInteraction(macAddress, MachineConnectionResult.CONNECTION_IN_BACKGROUND))
            }

            MachineConnectionResult.CONNECTION_ALREADY_IN_PROGRESS -> Timber.d("Drawer onConnectionResultSuccess: CONNECTION_ALREADY_IN_PROGRESS")

            else -> Unit // We shouldn't get here, but the compiler won't allow this to be exhaustive...
        }
    }

    /**
     * Reruns scan setup without resubscribing to Bluetooth state, refreshes the list, and points
     * the console notification at HomeActivity.
     */
    private fun onMachineConnected() {
        startMachineScanOrUpdateMessages(false)
        bluetoothScanViewModelUtils.refreshMachines()
        connectionManager.setJrnyConsoleNotificationIntent(HomeActivity::class.java)
    }

    private fun onMachineConnectionFailed() {
        bluetoothScanViewModelUtils.refreshMachines()
    }

    /**
     * Replaces any earlier watcher. Each change that leaves a machine connected runs the connected
     * handling; changes to no machine are ignored.
     */
    private fun watchForConnectedMachineChanged() {
        connectedMachineChangedDisposable?.let { compositeDisposable.remove(it) }
        connectedMachineChangedDisposable = connectionManager
            .connectedMachineChanged
            ?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.doOnNext {
                if (connectionManager.connectedMachine != null) {
                    Timber.d("BT Connection Warning: watchForConnectedMachineChanged connected machine")
                    onMachineConnected()
                }
            }
            ?.subscribe()
            ?.addTo(compositeDisposable)
    }

    private fun getConnectedUser(macAddress: String, connectableState: ConnectableState) {
        apiWrapper.getConnectedUser(macAddress)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onSuccess = { showDeviceAlreadyConnectedErrorMessage(connectableState, it.firstNameLastInitial()) },
                onError = { showDeviceAlreadyConnectedErrorMessage(connectableState) }
            )
            .addTo(compositeDisposable)
    }

    /**
     * The texts come from the ErrorMessagePresenter helper, with the optional name. The event is
     * assigned with `value`, so this must run on the main thread.
     */
    private fun showDeviceAlreadyConnectedErrorMessage(connectableState: ConnectableState, givenName: String? = null) {
        val result = deviceAlreadyConnectedErrorMessage(context, connectableState, givenName)
        _actionEvent.value = ActionEvent.ShowDeviceAlreadyConnectedErrorMessageEvent(
            title = result.first,
            description = result.second
        )
    }


    /**
     * Forgets the saved last machine before disconnecting, then rescans only while the drawer is
     * started.
     */
    private fun disconnectMachine() {
        settingsManager.deviceSettings.removeLastConnectedMachineMacAddress()
        connectionManager.disconnectMachine()
        if (drawerIsExist) startMachineScanOrUpdateMessages(false)
        else Timber.d("Warning: startMachineScanOrUpdateMessages not started from disconnectMachine()")
    }

    /**
     * Disconnects the machine and reports NOT_CONNECTED when the connection attempt fails
     * @param throwable The specific error that occurred
     */
    private fun onConnectionResultError(throwable: Throwable) {
        disconnectMachine()
        RxBus.publish(RxMachineConnectionUserInteraction("", MachineConnectionResult.NOT_CONNECTED))
        if (drawerIsExist) startMachineScanOrUpdateMessages(false)
    }

    private fun trackAction(action: LegacyAnalyticsMgr.ActionType, screen: LegacyAnalyticsMgr.Screen) {
        legacyAnalyticsMgr.trackActionCommon(action, screen)
    }

    /**
     * Read live from the workout service each time, so `hideWiFiViews` and scan start follow the
     * current workout.
     */
    fun isWorkoutActive(): Boolean = workoutService.isWorkoutActive

    /**
     * Marks the header as scanning, then runs two subscriptions in `headphoneDisposable`: the scan
     * itself and the device list stream.
     */
    private fun startScanningHeadphones() {
        // Update UI
        _headphonesState.postValue(HeaderState.SCANNING)
        _listState.postValue(ListState.DevicesList)

        // Start Scan
        headphonesConnectionManager.startScan()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // A failed scan leaves the header idle and passes the error to the shared handler,
                // which may show the Bluetooth or permission error.
                _headphonesState.postValue(HeaderState.SHOWN)
                handleConnectionErrors(it)
            }
            .subscribe()
            .addTo(headphoneDisposable)

        // Show Devices
        headphonesConnectionManager.deviceListObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                // A broken device stream falls back to the placeholder under an idle header.
                _headphonesDevices.postValue(setOf(NoBleDevice()))
                _headphonesState.postValue(HeaderState.SHOWN)
            }
            .doOnNext {
                Timber.e("TEST devices =$it")
                // Any list, even an empty one, ends the scanning indicator; an empty list shows
                // the placeholder instead.
                _headphonesState.postValue(HeaderState.SHOWN)
                if (it.isNotEmpty()) _headphonesDevices.postValue(it.toSet()) else
                    _headphonesDevices.postValue(setOf(NoBleDevice()))
            }
            .subscribe()
            .addTo(headphoneDisposable)
    }

    /**
     * Shared by the headphone and heart rate scans. A missing permission shows the app settings
     * error. Bluetooth off resets all scans and shows the Bluetooth-off error, except on an
     * emulator. Other scan failures are ignored, and non-scan errors are only logged.
     */
    private fun handleConnectionErrors(error: Throwable) {
        val bleScanFailedException = error as? ScanFailedException
        if (bleScanFailedException != null) {
            when (bleScanFailedException.reason) {
                BleScanFailedReason.PERMISSION_NOT_GRANTED -> {
                    setNoBluetoothPermissions()
                    Timber.w("Error heart rate startScan needs permission!")
                }

                BleScanFailedReason.BLUETOOTH_NOT_ENABLED -> {

                    stopScansAndResetLists()

                    if (!BluetoothStateManager.isEmulatorRunning()) {
                        setBluetoothDisabledError()
                    }
                }

                else -> Unit
            }
        } else {
            Timber.w(error, "Error heart rate startScan")
        }
    }

    /** Start heart rate monitor scan */
    private fun startScanningForHeartRateMonitors() {

        // Both scan subscriptions go into a fresh composite held by `heartRateScanDisposable`, so
        // disposing it ends the scan and its device stream together.
        val scanCompositeDisposable = CompositeDisposable()

        // cancel any previous scan
        heartRateScanDisposable?.dispose()

        heartRateScanDisposable = scanCompositeDisposable

        // Update UI
        _heartRateState.postValue(HeaderState.SCANNING)
        _listState.postValue(ListState.DevicesList)

        // Start Scan
        hrDeviceWrapper.startScan()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    _heartRateState.postValue(HeaderState.SHOWN)
                    handleConnectionErrors(it)
                },
                onComplete = {
                    Timber.w("HR scan complete")
                }
            ).addTo(scanCompositeDisposable)

        // Show Devices
        hrDeviceWrapper.deviceListObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = {
                    Timber.e("HR scan error: $it")

                    _heartRateState.postValue(HeaderState.SHOWN)
                    _heartRateDevices.postValue(listOf(NoBleDevice()))
                },
                onNext = { results ->
                    if (results.isNotEmpty()) _heartRateDevices.postValue(results) else
                        _heartRateDevices.postValue(listOf(NoBleDevice()))

                    Timber.d("HR scan results:")
                    for (device in results) {
                        Timber.d("device: ${device.deviceName} ${device.macAddress} ${device.connectionState}")
                    }
                }
            ).addTo(scanCompositeDisposable)
    }

    /**
     * Without force, the section stays visible with an idle header while some headphones are
     * connected. Otherwise, or when forced, it hides and resets to the placeholder. In every case
     * all headphone subscriptions are disposed and the manager's scan stops.
     */
    private fun stopScanningHeadphones(forceHide: Boolean) {
        if (!forceHide)
            _headphonesDevices.value.orEmpty()
                .find { it is BleHeadphonesDevice && it.connectionState == BleDeviceConnectionState.CONNECTED }
                .also {
                    if (it != null) {
                        _headphonesState.postValue(HeaderState.SHOWN)
                    } else {
                        _headphonesState.postValue(HeaderState.HIDDEN)
                        _headphonesDevices.postValue(setOf(NoBleDevice()))
                    }
                }
        else {
            _headphonesState.postValue(HeaderState.HIDDEN)
            _headphonesDevices.postValue(setOf(NoBleDevice()))
        }
        headphoneDisposable.clear()
        headphonesConnectionManager.stopScan()
    }

    /**
     * Same rule for heart rate, except the list resets to empty. Stopping also disposes pending
     * connect and disconnect calls in `deviceConnectionStatusDisposable`.
     */
    private fun stopScanningForHeartRateMonitors(forceHideHeartRateDevices: Boolean) {
        if (!forceHideHeartRateDevices) {
            _heartRateDevices.value.orEmpty()
                .find { it is BleHeartRateDevice && it.connectionState == BleDeviceConnectionState.CONNECTED }
                .also {
                    if (it != null) {
                        _heartRateState.postValue(HeaderState.SHOWN)
                    } else {
                        _heartRateState.postValue(HeaderState.HIDDEN)
                        _heartRateDevices.postValue(emptyList())
                    }
                }
        } else {
            _heartRateState.postValue(HeaderState.HIDDEN)
            _heartRateDevices.postValue(emptyList())
        }

        Timber.d("disposing of scan stuff")
        heartRateScanDisposable?.dispose()
        heartRateScanDisposable = null
        deviceConnectionStatusDisposable.clear()

        hrDeviceWrapper.stopScan()
    }

    /**
     * A connect error raises the heart rate error modal with the device name. On success the same
     * list is reposted so observers recompute the section with fresh connection states.
     */
    private fun handleHeartRateConnectClick(device: BleHeartRateDevice) {
        hrDeviceWrapper.connect(device)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                Timber.e(it, "Unexpected heart rate connect error")
                _actionEvent.value =
                    ActionEvent.ShowPredefinedErrorEvent(
                        ErrorModalType.HEART_RATE_CONNECTION_ERROR,
                        deviceName = device.deviceName
                    )
            }
            .doOnComplete {
                _heartRateDevices.postValue(_heartRateDevices.value ?: emptyList())
            }
            .subscribe()
            .addTo(deviceConnectionStatusDisposable)
    }

    /**
     * Holds heart rate connect and disconnect calls; it is cleared when heart rate scanning stops
     * and in `onCleared`.
     */
    private var deviceConnectionStatusDisposable = CompositeDisposable()

    private fun handleHeartRateDisconnectClick(device: BleHeartRateDevice) {
        hrDeviceWrapper.disconnect().subscribe().addTo(deviceConnectionStatusDisposable)
    }

    /**
     * Connect and disconnect calls share `headphoneDisposable`, so stopping the headphone scan
     * cancels them too.
     */
    private fun handleHeadphoneDeviceClick(device: BleHeadphonesDevice) {
        headphonesConnectionManager.connect(device).subscribeHeadphones(device).addTo(headphoneDisposable)
    }

    private fun handleHeadphoneDisconnect(device: BleHeadphonesDevice) {
        headphonesConnectionManager.disconnect().subscribeHeadphones(device).addTo(headphoneDisposable)
    }

    private fun handleHeadphoneForget(device: BleHeadphonesDevice) {
        _actionEvent.value = ActionEvent.ShowHeadphoneForgetDialogEvent(device)
    }

    /**
     * On completion, reposts the current set so the section is recomputed with new connection
     * states. On error, raises the headphone error modal with the device name.
     */
    private fun Completable.subscribeHeadphones(device: BleHeadphonesDevice): Disposable =
        this
            .observeOn(AndroidSchedulers.mainThread())
            .doOnComplete {
                _headphonesDevices.postValue(_headphonesDevices.value ?: emptySet())
            }
            .doOnError {
                _actionEvent.value = ActionEvent.ShowPredefinedErrorEvent(
                    ErrorModalType.HEADPHONE_CONNECTION_ERROR, deviceName = device.deviceName
                )
            }
            .subscribe()

    /**
     * Read once, at construction, so later changes in availability are not seen by scan start,
     * stop or clearing.
     */
    private val isHeadphonesAvailable = headphonesManager.isHeadphonesAvailable()

    /**
     * The click is tracked and the list refreshed even when it is ignored because a connect is
     * pending.
     */
    private fun handleConnectMachineClicked(bleMachine: BleMachine) {
        trackAction(LegacyAnalyticsMgr.ActionType.MachineConnectSelect, LegacyAnalyticsMgr.Screen.ControlDrawerMachines)

        if (!isMachineConnectionInProgress()) {
            attemptMachineConnection(bleMachine)
        } else {
            Timber.d("RightDrawerMachineFragment: Ignoring onMachineClick because connection in progress.")
        }
        bluetoothScanViewModelUtils.refreshMachines()
    }

    /**
     * Tracks the action and then disconnects, which also clears the saved last machine.
     */
    fun handleDisconnectMachineClicked() {
        trackAction(LegacyAnalyticsMgr.ActionType.MachineConnectDisconnect, LegacyAnalyticsMgr.Screen.ControlDrawerMachines)

        disconnectMachine()
    }

    /**
     * Starts the pairing poll and follows the paired device name only for BTC-capable consoles,
     * then turns pairing on if the console is not already pairing.
     */
    private fun enableBtc() {

        if (workoutService.isBtcCapable()) {
            startBtcScanLoopTimer()

            workoutService.pairedBtcDeviceNameSubject
                .subscribeOn(Schedulers.io())
                .debounce(DEBOUNCE_TIMEOUT, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                    onError = {
                        Timber.e(it)
                        _pairedBtcName.postValue(null)
                    },
                    onNext = {
                        if (it.isNotEmpty()) {
                            // Empty names map to null, so the view sees a single "no device"
                            // value.
                            _pairedBtcName.postValue(it)
                        } else {
                            _pairedBtcName.postValue(null)
                        }
                    }
                )
                .addTo(compositeDisposable)
        }

        checkBtcStateAndDo(BtcState.NOT_PAIRING) {
            workoutService.enablePairingBtc(true)
        }
    }

    /**
     * Turns pairing off only if it is currently on, then stops the shared scan loop timer.
     */
    private fun disableBtc() {
        checkBtcStateAndDo(BtcState.PAIRING) {
            workoutService.enablePairingBtc(false)
        }
        cancelBtcScanLoopTimer()
    }

    /**
     * Clears the shown name at once; the console is told to disconnect only if it is capable and
     * currently connected.
     */
    fun disconnectBtc() {
        _pairedBtcName.postValue(null)
        checkBtcStateAndDo(BtcState.CONNECTED, workoutService::disconnectBtc)
    }

    /**
     * Runs the action only on a BTC-capable console that is in exactly the given state. For
     * example, `disableBtc` while CONNECTED does nothing.
     */
    private fun checkBtcStateAndDo(state: BtcState, action: () -> Unit) {
        if (workoutService.isBtcCapable() && workoutService.getBtcState() == state) {
            action()
        }
    }

    /**
     * Uses the helper's scan loop timer, so stopping a machine scan ends this poll as well.
     */
    private fun startBtcScanLoopTimer() =
        bluetoothScanViewModelUtils.schedule(object : TimerTask() {
            override fun run() {
                workoutService.checkPairingBtc()
            }
        }, btcScanLoopInterval, btcScanLoopInterval)

    private fun cancelBtcScanLoopTimer() = bluetoothScanViewModelUtils.cancelScanLoopTimer()

    /**
     * Forwards the error button's action to the scan helper, which owns navigation to settings and
     * the permission prompts.
     */
    fun onErrorClick(errorActionType: ListErrorActionType) {
        when (errorActionType) {
            ListErrorActionType.GO_TO_BLUETOOTH_SETTINGS -> bluetoothScanViewModelUtils.goToBluetoothSettings()
            ListErrorActionType.GO_TO_APP_SETTINGS -> bluetoothScanViewModelUtils.goToAppSettings()
            ListErrorActionType.GO_TO_LOCATION_SETTINGS -> bluetoothScanViewModelUtils.goToLocationSettings()
            ListErrorActionType.RETRY_LOCATION_PERMISSION -> bluetoothScanViewModelUtils.userPromptedLocationPermissionRetry()
            else -> {
                /** do nothing */
            }
        }
    }

    /**
     * The message depends on the connection type: wired builds get their own text, and the others
     * are told to open settings.
     */
    private fun setBluetoothDisabledError() {
        _listState.postValue(
            ListState.Error(
                R.string.bluetooth_is_off_title,
                if (buildUtils.isUsbConnectionTypeBuild) R.string.enable_bluetooth_message_wired else R.string.open_settings_to_enable_bluetooth_message,
                R.string.open_android_settings,
                ListErrorActionType.GO_TO_BLUETOOTH_SETTINGS
            )
        )
    }

    private fun setNoBluetoothPermissions() {
        _listState.postValue(
            ListState.Error(
                R.string.bluetooth_no_permissions_title,
                R.string.open_settings_to_grant_bluetooth_permissions_message,
                R.string.open_android_permissions_settings,
                ListErrorActionType.GO_TO_APP_SETTINGS
            )
        )
    }

    /**
     * Same texts as `setNoBluetoothPermissions`; only the action differs. It offers a retry while
     * the prompt can still be shown, and app settings after do-not-ask-again.
     */
    private fun setPermissionNotGranted(userSetDoNotAskAgain: Boolean) {
        _listState.postValue(
            ListState.Error(
                R.string.bluetooth_no_permissions_title,
                R.string.open_settings_to_grant_bluetooth_permissions_message,
                R.string.open_android_permissions_settings,
                if (userSetDoNotAskAgain) ListErrorActionType.GO_TO_APP_SETTINGS
                else ListErrorActionType.RETRY_LOCATION_PERMISSION
            )
        )
    }

    /**
     * Records the manage Wi-Fi action under the Wi-Fi drawer screen.
     */
    fun trackManageWifiAction() =
        trackAction(LegacyAnalyticsMgr.ActionType.ManageWifi, LegacyAnalyticsMgr.Screen.ControlDrawerManageWifi)

    /**
     * Stops machine scanning and the Bluetooth state watcher and clears the long-lived
     * subscriptions. It then stops the heart rate and headphone scans without force, so a
     * connected device keeps its section shown. BTC pairing is switched off last when the build
     * supports it.
     */
    override fun onCleared() {
        stopBluetoothMachineScan()
        stopObservingBluetoothStateChange()
        compositeDisposable.clear()
        stopScanningForHeartRateMonitors(false)
        if (isHeadphonesAvailable) {
            stopScanningHeadphones(false)
        }
        deviceConnectionStatusDisposable.clear()
        bluetoothScanViewModelUtils.clear()
        if (buildUtils.buildFeatureCapabilities.supportsBtc) disableBtc()

        super.onCleared()
    }
}
