/*
 * Scans for BLE heart-rate peripherals, keeps a list of seen and connected devices, connects to
 * one at a time over GATT and streams its heart-rate values. Scan results go from the scan
 * callback through a viability filter into onNewResults, then through the ScanDebouncer into
 * updateDeviceList. updateDeviceList updates scannedAndConnectedDeviceList and republishes copies
 * of it on deviceListSubject. connect marks the device CONNECTING and calls connectToDevice
 * through attemptConnection, then waits for the GATT callback to push CONNECTED onto
 * bleDeviceConnectionState. The callback then reads the sensor location or subscribes to
 * notifications, whose values leave through heartRateValue. The device list, connectionState,
 * bluetoothDevice and bluetoothGatt are shared by caller threads, Rx timers and GATT callbacks.
 */
package com.quamelia.evritix.managers.bluetooth

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context

import com.quamelia.evritix.data.HeartRateReading
import com.quamelia.evritix.data.ScanFailedException
import com.quamelia.evritix.data.enums.BleDeviceConnectionState
import com.quamelia.evritix.data.enums.BleHRConnectionFailedReason
import com.quamelia.evritix.data.enums.BleScanFailedReason
import com.quamelia.evritix.data.enums.HeartRateSensorLocation
import com.quamelia.evritix.data.enums.isDeviceConnected
import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.util.GattAttributes
import com.quamelia.evritix.util.ScanDebouncer
import com.quamelia.evritix.util.getHeartRateScanFilters
import com.quamelia.evritix.util.getSensorLocation
import com.quamelia.evritix.util.isViableHeartRateDevice
import com.quamelia.evritix.util.permissions.CheckPermissionsUtils
import com.quamelia.evritix.util.permissions.PermissionType
import com.quamelia.evritix.util.getSensorLocation
import com.quamelia.evritix.util.subscribeToHeartRateCharacteristics

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.Collections
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import timber.log.Timber

/**
 * Implements HeartRateConnectionWrapper and forwards every CheckPermissionsUtils call, such as
 * isPermissionGranted, to the injected checkPermissionsUtils.
 */
class BleHRConnectionManager(
        private val context: Context,
        private val bluetoothStateManager: BluetoothStateManager,
        checkPermissionsUtils: CheckPermissionsUtils
) :
        HeartRateConnectionWrapper,
        CheckPermissionsUtils by checkPermissionsUtils {

    /**
     * connectToDevice sets this and disconnectDevice clears it; disconnectDevice and
     * connectedBluetoothDevice read it.
     */
    private var bluetoothDevice: BluetoothDevice? = null
    /**
     * The open GATT client, which connectToDevice closes and replaces on each call and
     * closeGattService closes and nulls.
     */
    private var bluetoothGatt: BluetoothGatt? = null
    private var emptyListDisposable: Disposable? = null
    private var foundDevicesDisposable: Disposable? = null
    /**
     * Receives every filtered scan batch as it arrives, before the debouncer sees it.
     */
    var scannedBleDevices: PublishSubject<List<ScanResult>> = PublishSubject.create()
    private var listCheckerDisposable: Disposable? = null
    private var permissionDisposable: Disposable? = null
    /**
     * A PublishSubject keeps no past events, so attemptConnection and disconnect subscribe first
     * and trigger the GATT action in doOnSubscribe, or they would miss the reply.
     */
    private val bleDeviceConnectionState: PublishSubject<BleDeviceConnectionState> = PublishSubject.create()

    override fun getBleDeviceConnectionState(): Observable<BleDeviceConnectionState> = bleDeviceConnectionState
    /**
     * The last status set by updateDeviceStatus or the GATT callback, which connectToDevice checks
     * before opening a connection.
     */
    private var connectionState: BleDeviceConnectionState = BleDeviceConnectionState.NOT_CONNECTED
    /**
     * Starts with an empty list, so a new subscriber gets a value at once.
     */
    private val deviceListSubject: BehaviorSubject<List<BleHeartRateDevice>> = BehaviorSubject.createDefault(emptyList())
    var heartRateValue: PublishSubject<Int> = PublishSubject.create()
    /**
     * Worked out again on each read as the first listed device in CONNECTED state.
     */
    private val connectedDevice: BleHeartRateDevice? get() = scannedAndConnectedDeviceList.find { it.connectionState == BleDeviceConnectionState.CONNECTED }
    /**
     * Compound reads and writes are wrapped in synchronized on this list in removeOldDevices,
     * removeDisconnectedDevices and deviceListSnapshot.
     */
    private val scannedAndConnectedDeviceList: MutableList<BleHeartRateDevice> = Collections.synchronizedList(mutableListOf())
    private val bluetoothManager = context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager
    /**
     * Read from the manager on each access, and null when the platform offers no adapter.
     */
    private val bluetoothAdapter: BluetoothAdapter? get() = bluetoothManager.adapter
    /**
     * Entries are keyed by device MAC address, which clearDevices matches against.
     */
    private val scanDebouncer: ScanDebouncer<ScanResult> = ScanDebouncer(getAddress = { scanResult -> scanResult.device.address })

    private val scanSettings: ScanSettings =
        ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_BALANCED).build()

    private val scanFilters: List<ScanFilter> = getHeartRateScanFilters()

    /**
     * Drops null results and results without a scan record, keeps those passing
     * isViableHeartRateDevice, and passes the batch to onNewResults.
     */
    private val scanCallback: SimpleBleScanCallback =
        SimpleBleScanCallback(
                isValidResult = { result -> result != null && result.scanRecord != null },
                scanResultAction = { list ->
                    list.filter(isViableHeartRateDevice).also(this::onNewResults)
                }
        )

    init {
        // Subscribing at construction means the device is released whenever Bluetooth turns off,
        // even when no scan is running.
        observeBluetoothStateChanged()
    }

    override fun deviceListObservable(): Observable<List<BleHeartRateDevice>> {
        // Prunes first, so if any stale devices are removed, the subject's current value already
        // excludes them when returned.
        removeOldDevices()
        return deviceListSubject
    }

    /**
     * Arms a timer that, unless updateDeviceList cancels it, emits the current list after
     * NOT_FOUND_TIMEOUT_IN_SEC, so observers get a possibly empty answer after 10 seconds instead
     * of waiting forever.
     */
    private fun emitEmptyListIfNothingFound() {
        cancelEmptyListEvent()

        emptyListDisposable = Observable.timer(NOT_FOUND_TIMEOUT_IN_SEC, TimeUnit.SECONDS)
                .doOnComplete {
                    Timber.d("no scan results after $NOT_FOUND_TIMEOUT_IN_SEC seconds, emitting empty list")
                    // A snapshot of the list is emitted, so holders of an earlier emission do not
                    // see later changes.
                    deviceListSubject.onNext(deviceListSnapshot())
                }
                .subscribe()
    }

    private fun cancelEmptyListEvent() {
        emptyListDisposable?.dispose()
        emptyListDisposable = null
    }

    /**
     * Copies under the list's lock so the copy is never taken mid-change.
     */
    private fun deviceListSnapshot(): List<BleHeartRateDevice> =
            synchronized(scannedAndConnectedDeviceList) { scannedAndConnectedDeviceList.toList() }

    private fun startCheckingList() {
        // Disposing first keeps a single 5-second pruning timer however many times startScan is
        // called.
        listCheckerDisposable?.dispose()
        listCheckerDisposable = Observable.interval(5L, TimeUnit.SECONDS).subscribeBy(
                onNext = { removeOldDevices() }
        )
    }

    private fun removeOldDevices() {
        synchronized(scannedAndConnectedDeviceList) {
            // Addresses are collected before removal so the debouncer can drop its entries for the
            // same devices.
            val oldAddresses = scannedAndConnectedDeviceList.filter { it.isOld }.map { it.macAddress }

            // Emits a new list only when something was removed.
            if (scannedAndConnectedDeviceList.removeAll { it.isOld }) {
                Timber.d("removed some old devices")

                scanDebouncer.clearDevices { networkDevice -> oldAddresses.contains(networkDevice.device.address) }
                deviceListSubject.onNext(deviceListSnapshot())
            }
        }
    }

    /**
     * The permission and scanner checks and the timers run when startScan is called. The scan
     * itself starts only on subscription: it stops any running scan, blocks the subscribing thread
     * for 1500 ms, then starts again. A missing permission gives PERMISSION_NOT_GRANTED, and a
     * null adapter or scanner gives BLUETOOTH_NOT_ENABLED.
     */
    override fun startScan(): Completable {
        // check for permissions
        if (!isPermissionGranted(PermissionType.BLUETOOTH)) {
            return Completable.error(ScanFailedException(BleScanFailedReason.PERMISSION_NOT_GRANTED))
        }

        return bluetoothAdapter?.bluetoothLeScanner?.let { bluetoothLeScanner ->
            removeOldDevices()
            startCheckingList()
            emitEmptyListIfNothingFound()

            Completable.fromCallable {
                stopScanning()
                Thread.sleep(BT_RESTART_SCAN_DELAY_MILLIS)
                // observeScanDebouncer runs inside the start action, so the found-devices
                // subscription is renewed before each platform scan begins.
                scanDebouncer.startScan { observeScanDebouncer(); bluetoothLeScanner.startScan(scanFilters, scanSettings, scanCallback) }
            }

        } ?: Completable.error(ScanFailedException(BleScanFailedReason.BLUETOOTH_NOT_ENABLED))
    }

    /**
     * Stops the scan, drops devices that are not connected and ends the pruning timer; CONNECTING
     * and CONNECTED devices stay listed.
     */
    override fun stopScan() {
        stopScanning()
        removeDisconnectedDevices()
        listCheckerDisposable?.dispose()
        listCheckerDisposable = null
    }

    private fun removeDisconnectedDevices() {
        synchronized(scannedAndConnectedDeviceList) {
            val disconnectedAddresses = scannedAndConnectedDeviceList.filter { it.connectionState == BleDeviceConnectionState.NOT_CONNECTED }
                    .map { it.macAddress }

            val removed = scannedAndConnectedDeviceList.removeAll { it.connectionState == BleDeviceConnectionState.NOT_CONNECTED }

            if (removed) {
                Timber.d("removed disconnected devices")
                scanDebouncer.clearDevices { networkDevice -> disconnectedAddresses.contains(networkDevice.device.address) }
                deviceListSubject.onNext(deviceListSnapshot())
            }
        }
    }

    override fun connect(heartRateDevice: BleHeartRateDevice): Completable {
        Timber.d("${heartRateDevice.macAddress} is CONNECTING")
        // A second connect while any device is CONNECTING fails immediately with
        // CONNECTION_IN_PROGRESS, without starting a connection.
        if (isConnecting()) {
            return Completable.error(BleHRConnectionError(BleHRConnectionFailedReason.CONNECTION_IN_PROGRESS))
        }

        if (isThisDeviceConnected(heartRateDevice)) {
            // this device is Connected
            return Completable.complete()
        }

        // Only the GATT link is closed here; the old device's state is reset by clearDevicesStatus
        // next.
        if (connectedDevice != null) {
            Timber.d("DISCONNECTING the currently connecting device")
            disconnectFromGatt()
        }

        // Resets every device to NOT_CONNECTED without emitting; updateDeviceStatus then emits one
        // list with the new device marked CONNECTING.
        clearDevicesStatus()
        updateDeviceStatus(heartRateDevice.bleDevice, BleDeviceConnectionState.CONNECTING)

        // With retries 1 there are at most two attempts of 10 seconds each, and every retry
        // resubscribes and so calls connectToDevice again. A final TimeoutException maps to
        // CONNECTION_TIMED_OUT and any other error to CONNECTION_FAILED. Error or disposal resets
        // the device to NOT_CONNECTED, and disposal also closes the GATT client.
        return attemptConnection(heartRateDevice, 1)
                .onErrorResumeNext {
                    if (it is TimeoutException) {
                        Completable.error(BleHRConnectionError(BleHRConnectionFailedReason.CONNECTION_TIMED_OUT))
                    } else {
                        Completable.error(BleHRConnectionError(BleHRConnectionFailedReason.CONNECTION_FAILED))
                    }
                }
                .doOnError { updateDeviceStatus(heartRateDevice.bleDevice, BleDeviceConnectionState.NOT_CONNECTED) }
                .doOnDispose {
                    bluetoothGatt?.close()
                    updateDeviceStatus(heartRateDevice.bleDevice, BleDeviceConnectionState.NOT_CONNECTED)
                }
                .doOnComplete { updateDeviceStatus(heartRateDevice.bleDevice, BleDeviceConnectionState.CONNECTED) }
    }

    /**
     * Completes on the first CONNECTED event, which onConnectionStateChange sends as soon as the
     * link is up, before services are discovered.
     */
    fun attemptConnection(bleHeartRateDevice: BleHeartRateDevice, retries: Long): Completable {
        return bleDeviceConnectionState
                .doOnSubscribe { connectToDevice(bleHeartRateDevice.bleDevice) }
                .filter { it == BleDeviceConnectionState.CONNECTED }
                .firstOrError()
                .timeout(10L, TimeUnit.SECONDS)
                .retry(retries)
                .ignoreElement()
    }

    private fun isConnecting(): Boolean {
        return scannedAndConnectedDeviceList.any { it.connectionState == BleDeviceConnectionState.CONNECTING }
    }

    private fun isThisDeviceConnected(heartRateDevice: BleHeartRateDevice): Boolean {
        val connectedDevice = scannedAndConnectedDeviceList.find { device ->
            heartRateDevice.macAddress == device.macAddress
        }
        return connectedDevice?.connectionState == BleDeviceConnectionState.CONNECTED
    }

    /**
     * Adds the device if it is not yet listed, then publishes a new copy of the list.
     */
    private fun setSensorLocation(device: BluetoothDevice, location: HeartRateSensorLocation) {
        val bleHeartRateDevice = scannedAndConnectedDeviceList.find { device.address == it.macAddress }
        if (bleHeartRateDevice != null) {
            bleHeartRateDevice.sensorLocation = location
        } else {
            BleHeartRateDevice(device = device).also { it.sensorLocation = location }.also { scannedAndConnectedDeviceList.add(it) }
        }
        deviceListSubject.onNext(deviceListSnapshot())
    }

    /**
     * Adds the device if it is absent, and also stores the status in connectionState, which
     * connectToDevice reads.
     */
    private fun updateDeviceStatus(device: BluetoothDevice, status: BleDeviceConnectionState) {
        val bleHeartRateDevice = scannedAndConnectedDeviceList.find { device.address == it.macAddress }
        if (bleHeartRateDevice != null) {
            bleHeartRateDevice.connectionState = status
        } else {
            BleHeartRateDevice(device = device).also { it.connectionState = status }.also { scannedAndConnectedDeviceList.add(it) }
        }
        connectionState = status
        deviceListSubject.onNext(deviceListSnapshot())
    }

    private fun clearDevicesStatus() {
        scannedAndConnectedDeviceList.forEach {
            it.connectionState = BleDeviceConnectionState.NOT_CONNECTED
        }
    }

    override fun subscribeToBleHeartRateReadings(
        scanDuration: Long
    ): Observable<HeartRateReading> {
        // Each value gets its timestamp when map runs on the io scheduler, not when the
        // notification arrived.
        return heartRateValue
            .observeOn(Schedulers.io())
            .map {
                Timber.d("reading: $it")
                HeartRateReading(
                    it,
                    System.currentTimeMillis()
                )
            }
    }

    /**
     * Subscribes before calling disconnectFromGatt so the NOT_CONNECTED event is not missed. If
     * none arrives within 10 seconds the Completable fails and disconnectDevice does not run, so
     * the GATT client stays open.
     */
    override fun disconnect(): Completable {
        Timber.d("disconnecting heart rate peripheral")
        return bleDeviceConnectionState
                .doOnSubscribe { disconnectFromGatt() }
                .filter { it == BleDeviceConnectionState.NOT_CONNECTED }
                .firstOrError()
                .timeout(10L, TimeUnit.SECONDS)
                .ignoreElement()
                .doOnComplete { disconnectDevice() }
    }

    private fun disconnectDevice() {
        // Does nothing when no device is recorded, so repeated calls after the first have no
        // effect.
        bluetoothDevice?.let {
            updateDeviceStatus(it, BleDeviceConnectionState.NOT_CONNECTED)
            bluetoothDevice = null
            closeGattService()
        }
    }

    /**
     * Asks for a disconnect but keeps the client open. Exceptions are logged and not rethrown, so
     * callers always continue.
     */
    fun disconnectFromGatt() {
        Timber.e("Attempting to disconnect from BLE Device! bluetoothGatt $bluetoothGatt")
        try {
            bluetoothGatt?.disconnect()
        } catch (ex: Exception) {
            Timber.e("Error disconnecting from Gatt $ex")
        }
    }

    /**
     * Runs on the io scheduler for each result the debouncer lets through. A known address only
     * gets a fresh lastSeen, while a new address is added. Either way the empty-list timer is
     * cancelled.
     */
    private fun updateDeviceList(result: ScanResult) {
        Timber.d("updateDeviceList ${result.device.address}")

        val bleHeartRateDeviceFromList = scannedAndConnectedDeviceList.find {
            result.device.address == it.macAddress
        }

        if (bleHeartRateDeviceFromList != null) {
            Timber.d("device was already on list")

            bleHeartRateDeviceFromList.lastSeen = System.currentTimeMillis()
            deviceListSubject.onNext(deviceListSnapshot())

        } else {
            Timber.d("new result, adding device")
            scannedAndConnectedDeviceList.add(BleHeartRateDevice(device = result.device))
            deviceListSubject.onNext(deviceListSnapshot())
        }

        if(scannedAndConnectedDeviceList.isNotEmpty()) {
            cancelEmptyListEvent()
        }
    }

    /**
     * The whole batch goes to scannedBleDevices, but only its first result is passed to the
     * debouncer.
     */
    private fun onNewResults(newResults: List<ScanResult>) {
        Timber.i("Bluetooth Adapter Found " + newResults.size + " BLE Devices!")
        scannedBleDevices.onNext(newResults)
        newResults.firstOrNull()?.also {
            scanDebouncer.onDeviceFound(it)
        }
    }

    /**
     * The platform stop and the found-devices subscription are released only while the Bluetooth
     * permission is granted.
     */
    private fun stopScanning() = scanDebouncer.stopScan {
        if (isPermissionGranted(PermissionType.BLUETOOTH)) {
            Timber.i("Bluetooth Adapter not scanning!")
            bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
            permissionDisposable?.dispose()
            foundDevicesDisposable?.dispose()
            foundDevicesDisposable = null
        }
    }

    inner class BluetoothGattCallbackImpl : BluetoothGattCallback() {
        // GATT client connect and disconnect events
        override fun onConnectionStateChange(gatt: BluetoothGatt?, status: Int, newState: Int) {
            // On STATE_CONNECTED this starts service discovery and emits CONNECTED at once. On
            // STATE_DISCONNECTED with a connected device listed, disconnect() subscribes before
            // the NOT_CONNECTED emission below, so that emission completes it and disconnectDevice
            // runs. Other states are ignored.
            when (newState) {
                BluetoothProfile.STATE_CONNECTED -> {
                    bluetoothGatt?.discoverServices()
                    bleDeviceConnectionState.onNext(BleDeviceConnectionState.CONNECTED)
                }
                BluetoothProfile.STATE_DISCONNECTED -> {
                    if (connectedDevice != null) {
                        disconnect().subscribe()
                    }
                    bleDeviceConnectionState.onNext(BleDeviceConnectionState.NOT_CONNECTED)
                }
            }
        }

        // Should be sensor location
        override fun onCharacteristicRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?, status: Int) {
            // Only the sensor-location read is handled; onSensorLocationRead then finishes the
            // connection set-up.
            if (characteristic?.uuid == GattAttributes.UUID_HEART_RATE_SENSOR_LOCATION) {
                onSensorLocationRead(gatt, characteristic)
            } else {
                Timber.d("unhandled characteristic read: ${characteristic?.uuid}")
            }
        }

        /**
         * Discovery kicks off one of two paths. When getSensorLocation returns false, the
         * connection is marked CONNECTED and notifications start here. When it returns true,
         * onCharacteristicRead does this later. A failed status or null gatt emits NOT_CONNECTED
         * and disconnects.
         */
        override fun onServicesDiscovered(gatt: BluetoothGatt?, status: Int) {
            Timber.i("Service discovered: $gatt")
            if (status == BluetoothGatt.GATT_SUCCESS) {
                gatt?.let { bluetoothGatt ->
                    val getSensorLocation = getSensorLocation(bluetoothGatt)
                    if (!getSensorLocation) {
                        Timber.d("No sensor location characteristic")
                        connectionState = BleDeviceConnectionState.CONNECTED
                        bleDeviceConnectionState.onNext(connectionState)
                        subscribeToHeartRateCharacteristics(bluetoothGatt)
                    }
                } ?: kotlin.run {
                    connectionState = BleDeviceConnectionState.NOT_CONNECTED
                    bleDeviceConnectionState.onNext(connectionState)
                    Timber.e("Failed to discover services")
                    bluetoothGatt?.disconnect()
                }
            } else {
                connectionState = BleDeviceConnectionState.NOT_CONNECTED
                bleDeviceConnectionState.onNext(connectionState)
                Timber.i("onServiceDiscovered received: $status")
                bluetoothGatt?.disconnect()
            }
        }

        /**
         * Only the characteristic matching the UUID literal is decoded. Example: bytes [0x00,
         * 0x48] have flag bit 0 clear, so a UINT8 at offset 1 gives 72. Bytes [0x01, 0x2C, 0x01]
         * have the bit set, so a little-endian UINT16 at offset 1 gives 300.
         */
        override fun onCharacteristicChanged(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
            characteristic?.let {
                if (it.uuid?.compareTo(UUID.fromString("00002a37-0000-1000-8000-00805f9b34fb")) == 0) {
                    val flag = it.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)
                    // Bit 0 of the payload's flags byte selects an 8-bit or 16-bit reading.
                    // The reading starts at byte offset 1.
                    val formatType = if (flag and 1 == 0) BluetoothGattCharacteristic.FORMAT_UINT8 else BluetoothGattCharacteristic.FORMAT_UINT16
                    val hr = it.getIntValue(formatType, 1)

                    heartRateValue.onNext(hr)
                }
            }
        }

    }

    /**
     * Exposes the device last recorded by connectToDevice, or null after disconnectDevice.
     */
    val connectedBluetoothDevice get() = bluetoothDevice

    /**
     * The device is recorded before the state check, so a call while
     * connectionState.isDeviceConnected() is true still replaces bluetoothDevice without opening a
     * connection.
     */
    fun connectToDevice(device: BluetoothDevice) {
        this.bluetoothDevice = device
        if (connectionState.isDeviceConnected()) {
            return
        }
        Timber.i("Attempting to connect to HR Device.")
        // autoConnect is false, so this is a direct connection attempt. Each call creates a new
        // callback and closes and replaces bluetoothGatt.
        this.bluetoothGatt?.close()
        this.bluetoothGatt = this.bluetoothDevice?.connectGatt(context, false, BluetoothGattCallbackImpl())
    }

    private fun observeBluetoothStateChanged() {
        // Acts only on OFF or TURNING_OFF, read from bluetoothStateManager.state rather than from
        // the emitted value. The subscription is kept for the manager's lifetime.
        bluetoothStateManager.bluetoothStateChanged
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnNext {
                    if (bluetoothStateManager.state == BluetoothAdapter.STATE_OFF
                            || bluetoothStateManager.state == BluetoothAdapter.STATE_TURNING_OFF
                    ) {
                        disconnectDevice()
                    }
                }?.subscribe()
    }

    internal fun observeScanDebouncer() {
        // Disposing the earlier subscription keeps a single collector feeding updateDeviceList.
        foundDevicesDisposable?.dispose()
        foundDevicesDisposable = scanDebouncer.foundDevicesFlowable
                .observeOn(Schedulers.io())
                .subscribe { result -> updateDeviceList(result) }
    }

    /**
     * The first byte is used as an ordinal into HeartRateSensorLocation. For example, 1 selects
     * the second constant, while an out-of-range value is only logged. In every case the
     * connection is then marked CONNECTED and notifications start.
     */
    private fun onSensorLocationRead(gatt: BluetoothGatt?, characteristic: BluetoothGattCharacteristic?) {
        characteristic?.getIntValue(BluetoothGattCharacteristic.FORMAT_UINT8, 0)?.let {
            val location = HeartRateSensorLocation.values().getOrNull(it)
            if (location != null) {
                gatt?.device?.also { device -> setSensorLocation(device, location) }
            } else {
                Timber.d("unknown sensor location value: $it")
            }
        }

        connectionState = BleDeviceConnectionState.CONNECTED
        bleDeviceConnectionState.onNext(connectionState)
        gatt?.let { subscribeToHeartRateCharacteristics(it) }
    }

    /**
     * If close throws, bluetoothGatt is left set and the error is only logged.
     */
    private fun closeGattService() {
        Timber.i("Disconnected from Gatt: $bluetoothGatt")
        try {
            bluetoothGatt?.close()
            bluetoothGatt = null
        } catch (ex: Exception) {
            Timber.e("Unable to close Gatt $ex")
        }
    }

    companion object {
        /**
         * Pause between stopping and restarting a scan in startScan.
         */
        private const val BT_RESTART_SCAN_DELAY_MILLIS = 1500L
        /**
         * Seconds emitEmptyListIfNothingFound waits before publishing the list.
         */
        private const val NOT_FOUND_TIMEOUT_IN_SEC = 10L
    }
}
