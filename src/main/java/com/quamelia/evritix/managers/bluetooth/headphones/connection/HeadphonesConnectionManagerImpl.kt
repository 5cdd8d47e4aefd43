/*
 * Tracks Bluetooth headphones through discovery, pairing, connection and disconnection, and
 * publishes the device list, the connection state and the pairing progress as Rx streams.
 * Broadcast actions, subscribed once in init, drive the repository and three subjects. Every
 * status change goes through updateDeviceStatus, which writes to the repository and then re-emits
 * the whole list. connect and disconnect return Completables that send their request only when
 * subscribed, then wait on the shared state subject for a matching state, with a time limit.
 * startScan starts discovery and attaches the connector, and stopScan undoes both and drops
 * disconnected devices.
 */
package com.quamelia.evritix.managers.bluetooth.headphones.connection

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context

import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.data.ScanFailedException
import com.quamelia.evritix.data.enums.BleDeviceConnectionState
import com.quamelia.evritix.data.enums.BleScanFailedReason
import com.quamelia.evritix.data.enums.bluetooth.headphones.BleHeadphonesConnectionError
import com.quamelia.evritix.data.enums.bluetooth.headphones.BleHeadphonesConnectionFailedReason
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphoneBroadcastReceiver
import com.quamelia.evritix.managers.bluetooth.headphones.connector.HeadphoneConnector
import com.quamelia.evritix.repository.ble_headphones.HeadphonesRepository
import com.quamelia.evritix.util.canBePaired
import com.quamelia.evritix.util.filterAudioDevice
import com.quamelia.evritix.util.sendBroadcastDisableAppMonitor
import com.quamelia.evritix.util.sendBroadcastEnableAppMonitor
import com.quamelia.evritix.util.permissions.CheckPermissionsUtils
import com.quamelia.evritix.util.permissions.PermissionType

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject

import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

import timber.log.Timber

/**
 * Permission checks such as isPermissionGranted are delegated to the injected
 * checkPermissionsUtils through Kotlin interface delegation.
 */
class HeadphonesConnectionManagerImpl(
    private val context: Context,
    headphoneBroadcastReceiver: HeadphoneBroadcastReceiver,
    private val headphonesRepository: HeadphonesRepository,
    private val configurator: HeadphonesBluetoothConfigurator,
    private val headphoneConnector: HeadphoneConnector,
    checkPermissionsUtils: CheckPermissionsUtils
) : HeadphonesConnectionManager, CheckPermissionsUtils by checkPermissionsUtils {

    /**
     * Each emission is a full snapshot from the repository. Being a PublishSubject, it gives a new
     * subscriber nothing until the next refresh.
     */
    private val availableDevices = PublishSubject.create<List<BleHeadphonesDevice>>()
    /**
     * Shared by connect(), disconnect(), disconnectDevice and the receiver. As a BehaviorSubject
     * it replays the latest state to each new subscriber, so a state from any device or earlier
     * attempt can reach a pending wait.
     */
    private val deviceStateSubject = BehaviorSubject.create<BleDeviceConnectionState>()
    /**
     * Pairing progress with no replay, so only subscribers present at the time see an event.
     */
    private val pairingStateSubject = PublishSubject.create<PairingState>()

    init {
        // The Disposable is discarded, so this handler runs for as long as receivedActions emits.
        // Each action comes paired with the device it concerns.
        headphoneBroadcastReceiver.receivedActions.doOnNext { (action, selectedDevice) ->
            when (action) {
                BluetoothDevice.ACTION_FOUND -> {
                    // A newly found device is stored and the list is pushed at once, so scan
                    // results appear as they arrive.
                    headphonesRepository.insert(selectedDevice)
                    refresh()
                }

                BluetoothDevice.ACTION_BOND_STATE_CHANGED -> {
                    // Both bond values may be null. The null checks below make each comparison
                    // false when there is no bond information.
                    val previousBondState = selectedDevice.bond?.prevState
                    val bondState = selectedDevice.bond?.currentState
                    if (bondState != null && bondState == BluetoothDevice.BOND_BONDING) {
                        // While bonding runs, the list shows the device as CONNECTING.
                        updateDeviceStatus(selectedDevice, BleDeviceConnectionState.CONNECTING)
                    }
                    if (previousBondState != null && previousBondState == BluetoothDevice.BOND_BONDING
                        && bondState != null && bondState == BluetoothDevice.BOND_NONE
                    ) {
                        // Emitting ERROR here ends any pending connect() wait with a failure, because
                        // connect() only waits for CONNECTED or ERROR.
                        deviceStateSubject.onNext(BleDeviceConnectionState.ERROR)
                        // After a failed or cancelled bond, the device falls back to PREV_PAIRED
                        // if the system still lists it as bonded, and is removed otherwise.
                        updateStatusAfterDisconnect(selectedDevice)
                        pairingStateSubject.onNext(PairingState.CANCELED)
                    }
                    if (previousBondState != null && previousBondState == BluetoothDevice.BOND_BONDING
                        && bondState != null && bondState == BluetoothDevice.BOND_BONDED
                    ) {
                        // Re-enables the app monitor that the pairing request disabled.
                        sendBroadcastEnableAppMonitor(context)
                        headphonesRepository.add(selectedDevice)
                        // The state is pushed to the subject before the list is updated, so a
                        // pending connect() finishes as soon as bonding succeeds.
                        deviceStateSubject.onNext(BleDeviceConnectionState.CONNECTED)
                        updateDeviceStatus(selectedDevice, BleDeviceConnectionState.CONNECTED)
                        pairingStateSubject.onNext(PairingState.COMPLETED)
                    }
                }

                BluetoothDevice.ACTION_PAIRING_REQUEST -> {
                    pairingStateSubject.onNext(PairingState.STARTED)
                    // The monitor is turned on again on a successful bond, on an ACL connect, or
                    // when disconnectDevice sees NOT_CONNECTED.
                    sendBroadcastDisableAppMonitor(context)
                }

                BluetoothDevice.ACTION_ACL_DISCONNECTED -> {
                    // NOT_CONNECTED is what a pending disconnect() waits for.
                    deviceStateSubject.onNext(BleDeviceConnectionState.NOT_CONNECTED)
                    updateStatusAfterDisconnect(selectedDevice)
                }

                BluetoothDevice.ACTION_ACL_CONNECTED -> {
                    val bluetoothDevice = configurator.getBluetoothDevice(selectedDevice)
                    // Only bonded devices are marked as connected
                    if (bluetoothDevice?.bondState == BluetoothDevice.BOND_BONDED) {
                        // Keeps at most one headphone connected: another headphone the repository
                        // marks as connected, with a different address, is asked to disconnect.
                        disconnectPreviousConnectedHeadphones(selectedDevice)
                        headphonesRepository.add(selectedDevice)
                        updateDeviceStatus(selectedDevice, BleDeviceConnectionState.CONNECTED)
                        deviceStateSubject.onNext(BleDeviceConnectionState.CONNECTED)
                    }
                    // Runs whether or not the device is bonded.
                    sendBroadcastEnableAppMonitor(context)
                }
            }
        }.subscribe()
    }

    private fun updateStatusAfterDisconnect(bluetoothHeadphones: BleHeadphonesDevice) {
        // With no adapter the bonded set is empty, so every device is removed. getBluetoothDevice
        // also returns null then, and the set does not contain null.
        val pairedDevices = configurator.bluetoothAdapter?.bondedDevices.orEmpty()
        // Change status to Paired if device is still bond else remove the device from the list
        if (pairedDevices.contains(configurator.getBluetoothDevice(bluetoothHeadphones)))
            updateDeviceStatus(bluetoothHeadphones, BleDeviceConnectionState.PREV_PAIRED)
        else {
            headphonesRepository.remove(bluetoothHeadphones)
            refresh()
        }
    }

    private fun disconnectPreviousConnectedHeadphones(newBleHeadphones: BleHeadphonesDevice) =
        getPreviousConnectedDevice()?.let {
            // Comparing addresses means reconnecting the same device never disconnects it first.
            if (it.address != newBleHeadphones.address) {
                disconnectDevice(it)
            }
        }

    override fun deviceListObservable(): Observable<List<BleHeadphonesDevice>> =
        availableDevices

    /**
     * Each status change calls this, so subscribers always receive the full repository contents,
     * never a delta.
     */
    private fun refresh() = availableDevices.onNext(headphonesRepository.getAll())


    override fun startScan(): Completable {
        // The permission check runs when startScan is called, not when the Completable is
        // subscribed.
        if (!isPermissionGranted(PermissionType.BLUETOOTH)) {
            return Completable.error(ScanFailedException(BleScanFailedReason.PERMISSION_NOT_GRANTED))
        }
        return Completable.fromCallable {
            // Clears the visible list, then refills it with bonded audio devices before discovery
            // adds found ones.
            availableDevices.onNext(emptyList())
            insertPreviousPairedDevices()
            // With no adapter, discovery is skipped and the Completable still completes.
            configurator.bluetoothAdapter?.startDiscovery()
            headphoneConnector.attachConnector()
        }
    }

    override fun stopScan() {
        if (!isPermissionGranted(PermissionType.BLUETOOTH)) {
            return
        }
        // Without the permission this method does nothing, so discovery and the connector stay as
        // they were.
        configurator.bluetoothAdapter?.cancelDiscovery()
        headphoneConnector.detachConnector()
        headphonesRepository.removeDisconnectedDevices()
        availableDevices.onNext(headphonesRepository.getAll())
    }

    override fun connect(bleHeadphonesDevice: BleHeadphonesDevice): Completable {
        // The request goes ahead only if the device can be paired and no stored device is
        // CONNECTING. Otherwise the Completable completes at once and nothing is attempted.
        if (bleHeadphonesDevice.canBePaired()
            && headphonesRepository.getAll().firstOrNull { it.connectionState == BleDeviceConnectionState.CONNECTING } == null
        ) {
            // Runs at call time, before subscription, so the old headphone is asked to disconnect
            // even if the result is never subscribed.
            disconnectPreviousConnectedHeadphones(bleHeadphonesDevice)
            return deviceStateSubject
                .doOnSubscribe {
                    // Replaces the replayed latest state, so only results of this attempt end the wait.
                    deviceStateSubject.onNext(BleDeviceConnectionState.CONNECTING)
                    updateDeviceStatus(bleHeadphonesDevice, BleDeviceConnectionState.CONNECTING)
                    // Only CONNECTED and ERROR from the connector are forwarded. Other states
                    // leave the wait to the receiver or the timeout.
                    headphoneConnector.connect(bleHeadphonesDevice) {
                        if (it == BleDeviceConnectionState.CONNECTED) {
                            deviceStateSubject.onNext(BleDeviceConnectionState.CONNECTED)
                            updateDeviceStatus(
                                bleHeadphonesDevice,
                                BleDeviceConnectionState.CONNECTED
                            )
                        }
                        if (it == BleDeviceConnectionState.ERROR) {
                            deviceStateSubject.onNext(BleDeviceConnectionState.ERROR)
                        }
                    }
                }
                .filter { it == BleDeviceConnectionState.CONNECTED || it == BleDeviceConnectionState.ERROR }
                .firstOrError()
                .timeout(CONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
                .retryWhen {
                    // The branch is chosen once, when the chain is subscribed, from the bond state
                    // at that moment. After a BONDING to NONE change (pairing cancelled), the
                    // retry waits on a single CONNECT_TIMEOUT_SEC timer, and the retry runs
                    // doOnSubscribe again, so the connect request is sent again. Otherwise the
                    // timeout error is passed on without a retry.
                    if (bleHeadphonesDevice.bond?.prevState == BluetoothDevice.BOND_BONDING
                        && bleHeadphonesDevice.bond?.currentState == BluetoothDevice.BOND_NONE
                    ) {
                        return@retryWhen Flowable.timer(
                            CONNECT_TIMEOUT_SEC,
                            TimeUnit.SECONDS
                        )
                    } else {
                        // Every error, not only the timeout, is passed straight through here, so
                        // the first error ends the chain.
                        return@retryWhen it.flatMap { error -> Flowable.error<Long>(error) }
                    }
                }
                .doOnSuccess {
                    if (it == BleDeviceConnectionState.ERROR) {
                        // This error is wrapped again by mapConnectionErrors, whose non-timeout
                        // branch also gives CONNECTION_FAILED.
                        throw BleHeadphonesConnectionError(BleHeadphonesConnectionFailedReason.CONNECTION_FAILED)
                    }
                }
                .ignoreElement()
                .mapConnectionErrors()
                .doOnComplete {
                    Timber.d("Headphone connected ${bleHeadphonesDevice.deviceName}")
                }
                .doOnError {
                    // On any failure, including a timeout, the list shows the device as
                    // NOT_CONNECTED.
                    updateDeviceStatus(
                        bleHeadphonesDevice,
                        BleDeviceConnectionState.NOT_CONNECTED
                    )
                }
        } else return Completable.complete()
    }

    override fun disconnect(): Completable {
        // The connected device is looked up when disconnect is called. With none, the Completable
        // fails at once with NullPointerException.
        val bleHeadphones =
            headphonesRepository.getConnectedDevice() ?: return Completable.error(
                NullPointerException(
                    "Device can't be null"
                )
            )
        // The wait ends on NOT_CONNECTED, which comes from the disconnectDevice callback or from
        // an ACL disconnect broadcast.
        return deviceStateSubject
            .doOnSubscribe { disconnectDevice(bleHeadphones) }
            .filter { it == BleDeviceConnectionState.NOT_CONNECTED }
            .firstOrError()
            .timeout(DISCONNECT_TIMEOUT_SEC, TimeUnit.SECONDS)
            .ignoreElement()
            .mapConnectionErrors()
            .doOnComplete { Timber.d("Headphone disconnected ${bleHeadphones.deviceName}") }
            .doOnError {
                // If the disconnect fails or times out, the list shows the device as CONNECTED
                // again.
                updateDeviceStatus(
                    bleHeadphones,
                    BleDeviceConnectionState.CONNECTED
                )
            }
    }

    override fun disconnectWhenUserLogOut(): Completable {
        val deviceToRemove =
            headphonesRepository.getConnectedDevice() ?: return Completable.error(
                NullPointerException(
                    "Device can't be null"
                )
            )
        // Completes as soon as attachConnector has been called. The disconnect itself happens
        // later, in the callback.
        return Completable.fromAction {
            headphoneConnector.attachConnector {
                disconnectDevice(deviceToRemove)
                // The device is set to PREV_PAIRED right after the request, without waiting for
                // the NOT_CONNECTED callback, and then the connector is detached.
                updateDeviceStatus(deviceToRemove, BleDeviceConnectionState.PREV_PAIRED)
                headphoneConnector.detachConnector()
            }
        }
    }

    override fun forget(bleHeadphonesDevice: BleHeadphonesDevice): Completable {
        // The Completable completes once the request is sent. The device leaves the repository
        // only when the callback reports FORGET_COMPLETED.
        return Completable.fromAction {
            headphoneConnector.forget(bleHeadphonesDevice) {
                if (it == BleDeviceConnectionState.FORGET_COMPLETED) {
                    headphonesRepository.remove(bleHeadphonesDevice)
                    refresh()
                }
            }
        }
    }

    override fun pairingModeStatusObservable(): Observable<PairingState> = pairingStateSubject


    /**
     * There is no separate disconnecting state, so CONNECTING is shown until the connector reports
     * NOT_CONNECTED.
     */
    private fun disconnectDevice(bleHeadphonesDevice: BleHeadphonesDevice) {
        updateDeviceStatus(bleHeadphonesDevice, BleDeviceConnectionState.CONNECTING)
        headphoneConnector.disconnect(bleHeadphonesDevice) {
            if (it == BleDeviceConnectionState.NOT_CONNECTED) {
                // This emission is what completes a pending disconnect().
                deviceStateSubject.onNext(BleDeviceConnectionState.NOT_CONNECTED)
                sendBroadcastEnableAppMonitor(context)
                updateDeviceStatus(bleHeadphonesDevice, BleDeviceConnectionState.NOT_CONNECTED)
            }
        }
    }

    private fun insertPreviousPairedDevices() {
        val pairedDevices = configurator.bluetoothAdapter?.bondedDevices.orEmpty()
        // Only bonded devices that pass filterAudioDevice are added. The list is then published so
        // they show before discovery finds others.
        val filteredDevices = pairedDevices.filterAudioDevice(true)
        headphonesRepository.addAll(filteredDevices)
        availableDevices.onNext(headphonesRepository.getAll())
    }

    private fun updateDeviceStatus(
        device: BleHeadphonesDevice,
        status: BleDeviceConnectionState
    ) {
        // Single path for status changes: the repository is updated first, so refresh publishes
        // the new state.
        headphonesRepository.update(device, status)
        refresh()
    }

    class HeadphonesBluetoothConfigurator {
        /**
         * getDefaultAdapter returns null on hardware without Bluetooth, so every adapter use above
         * is null-safe.
         */
        val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()

        fun getBluetoothDevice(bleHeadphonesDevice: BleHeadphonesDevice): BluetoothDevice? {
            // getRemoteDevice looks the device up by its MAC address, and Android throws
            // IllegalArgumentException for a malformed one.
            return bluetoothAdapter?.getRemoteDevice(bleHeadphonesDevice.address)
        }
    }

    /**
     * Only TimeoutException becomes CONNECTION_TIMED_OUT. Every other error, including one already
     * of type BleHeadphonesConnectionError, becomes CONNECTION_FAILED.
     */
    private fun Completable.mapConnectionErrors(): Completable =
        onErrorResumeNext { throwable ->
            when (throwable) {
                is TimeoutException -> Completable.error(
                    BleHeadphonesConnectionError(BleHeadphonesConnectionFailedReason.CONNECTION_TIMED_OUT)
                )
                else -> Completable.error(
                    BleHeadphonesConnectionError(BleHeadphonesConnectionFailedReason.CONNECTION_FAILED)
                )
            }
        }

    private fun getPreviousConnectedDevice() = headphonesRepository.getConnectedDevice()

    /**
     * STARTED comes from a pairing request, CANCELED from a bond going from BONDING to NONE, and
     * COMPLETED from a bond going from BONDING to BONDED.
     */
    enum class PairingState {
        STARTED, CANCELED, COMPLETED
    }

    companion object {
        /**
         * Used both as the connect timeout and as the delay before the retry after a cancelled
         * pairing.
         */
        private const val CONNECT_TIMEOUT_SEC = 15L
        /**
         * Fifteen-second limit for disconnect() to see NOT_CONNECTED before it fails with
         * CONNECTION_TIMED_OUT.
         */
        private const val DISCONNECT_TIMEOUT_SEC = 15L
    }
}
