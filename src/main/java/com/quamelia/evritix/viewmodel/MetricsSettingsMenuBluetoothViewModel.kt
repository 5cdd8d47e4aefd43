/*
 * Drives a Bluetooth settings screen that shows two device sections, heart-rate sensors and
 * headphones, each published as its own LiveData list. subscribe() opens a device-list stream and
 * starts a scan for each section, but covers headphones only when headphonesManager reports them
 * available. Each emitted list is prefixed with its section header, and an empty list or a stream
 * error becomes a single NoBleDevice placeholder. connectDevice and disconnect pick a manager by
 * device type and send errors through onConnectionFailed, which decides whether the caller's
 * failure callback runs. All subscriptions share one CompositeDisposable, which onCleared disposes
 * before stopping both scans.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.adapter.connectionsAdapterItems.ConnectionsHeader
import com.quamelia.evritix.adapter.connectionsAdapterItems.NoBleDevice
import com.quamelia.evritix.data.enums.BleHRConnectionFailedReason
import com.quamelia.evritix.managers.bluetooth.BleHRConnectionError
import com.quamelia.evritix.managers.bluetooth.BleHeartRateDevice
import com.quamelia.evritix.managers.bluetooth.ConnectDeviceInterface
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManager
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class MetricsSettingsMenuBluetoothViewModel @Inject constructor(
    private val heartRateConnectionWrapper: HeartRateConnectionWrapper,
    private val headphonesConnectionManager: HeadphonesConnectionManager,
    private val headphonesManager: HeadphonesManager,
    context: Context
) : ViewModel() {

    /**
     * Backing lists are written with postValue, so the Rx callbacks can update them from whatever
     * thread they run on.
     */
    private val _heartRateDevicesData: MutableLiveData<List<ConnectDeviceInterface>> = MutableLiveData()
    private val _headphonesDevicesData: MutableLiveData<List<ConnectDeviceInterface>> = MutableLiveData()

    /**
     * The headers are mutable and are placed inside the posted lists. isVisible decides whether a
     * refresh function returns anything at all, and scanActive is set on subscribe and cleared in
     * onCleared.
     */
    private val headphonesHeader: ConnectionsHeader =
        ConnectionsHeader.headPhoneSection(context)
    private val heartRateHeader: ConnectionsHeader =
        ConnectionsHeader.heartRateSection(context)

    val heartRateDevicesData: LiveData<List<ConnectDeviceInterface>> get() = _heartRateDevicesData
    val headphonesDevicesData: LiveData<List<ConnectDeviceInterface>> get() = _headphonesDevicesData

    private var disposable: CompositeDisposable = CompositeDisposable()

    /**
     * If headphones are unavailable, _headphonesDevicesData is never given a value, so its
     * observers receive nothing.
     */
    fun subscribe() {
        subscribeToHeartRates()
        if (headphonesManager.isHeadphonesAvailable()) {
            subscribeToHeadphones()
        }
    }

    private fun subscribeToHeartRates() {
        // Visibility must be set before the first post, because refreshHeartRateDevicesList
        // returns an empty list while the header is hidden.
        heartRateHeader.isVisible = true
        heartRateHeader.scanActive = true
        // Posting an empty device list yields just [header], so the section appears while the scan
        // is still starting.
        _heartRateDevicesData.postValue(refreshHeartRateDevicesList(listOf()))
        // For example, an emission of two devices posts [header, d1, d2], while an emission of []
        // or an error posts [header, NoBleDevice].
        heartRateConnectionWrapper
            .deviceListObservable()
            .subscribeBy(
                onError = {
                    _heartRateDevicesData.postValue(refreshHeartRateDevicesList(listOf(NoBleDevice())))
                },
                onNext = { list ->
                    if (list.isNotEmpty()) {
                        _heartRateDevicesData.postValue(refreshHeartRateDevicesList(list))
                    } else {
                        _heartRateDevicesData.postValue(refreshHeartRateDevicesList(listOf(NoBleDevice())))
                    }
                }
            ).addTo(disposable)

        // The scan runs on the io scheduler and its own result is not used; found devices arrive
        // through deviceListObservable instead.
        heartRateConnectionWrapper.startScan()
            .subscribeOn(Schedulers.io())
            .subscribe()
            .addTo(disposable)
    }

    private fun subscribeToHeadphones() {
        headphonesHeader.isVisible = true
        headphonesHeader.scanActive = true
        _headphonesDevicesData.postValue(refreshHeadphonesDevicesList(listOf()))
        // The same mapping as the heart-rate list, but it is done in doOnNext and doOnError side
        // effects before a plain subscribe().
        headphonesConnectionManager
            .deviceListObservable()
            .doOnNext { list ->
                if (list.isNotEmpty()) {
                    _headphonesDevicesData.postValue(refreshHeadphonesDevicesList(list))
                } else {
                    _headphonesDevicesData.postValue(refreshHeadphonesDevicesList(listOf(NoBleDevice())))
                }
            }.doOnError {
                _headphonesDevicesData.postValue(refreshHeadphonesDevicesList(listOf(NoBleDevice())))
            }.subscribe()
            .addTo(disposable)

        // Unlike the heart-rate scan, this one is subscribed on the calling thread with no
        // scheduler set.
        headphonesConnectionManager.startScan()
            .subscribe()
            .addTo(disposable)
    }

    fun isHeadphonesAvailable(): Boolean {
        return headphonesManager.isHeadphonesAvailable()
    }

    /**
     * Devices that are neither BleHeadphonesDevice nor BleHeartRateDevice fall through both checks
     * and nothing happens. By default onFailed does nothing.
     */
    fun connectDevice(
        device: ConnectDeviceInterface,
        onFailed: (ConnectDeviceInterface) -> Unit = {}
    ) {
        if (device is BleHeadphonesDevice) {
            connectHeadphonesDevice(device, onFailed)
        } else if (device is BleHeartRateDevice) {
            connectHearRateDevice(device, onFailed)
        }
    }

    private fun connectHearRateDevice(
        heartRateDevice: BleHeartRateDevice,
        onFailed: (ConnectDeviceInterface) -> Unit = {}
    ) {
        // Only failures are handled here; a successful connection triggers no action in this
        // class.
        heartRateConnectionWrapper
            .connect(heartRateDevice)
            .subscribeBy(
                onError = { error ->
                    onConnectionFailed(error, onFailed, heartRateDevice)
                }
            ).addTo(disposable)
    }

    private fun connectHeadphonesDevice(
        bleHeadphonesDevice: BleHeadphonesDevice,
        onFailed: (ConnectDeviceInterface) -> Unit = {}
    ) {
        headphonesConnectionManager
            .connect(bleHeadphonesDevice)
            .doOnError { e ->
                onConnectionFailed(e, onFailed, bleHeadphonesDevice)
            }.subscribe()
            .addTo(disposable)
    }

    /**
     * CONNECTION_IN_PROGRESS is only logged and ALREADY_CONNECTED calls the heart-rate wrapper's
     * disconnect; neither case invokes the callback. Any other reason, and any error that is not a
     * BleHRConnectionError, is logged and reported through the callback.
     */
    private fun onConnectionFailed(
        error: Throwable,
        onShowErroCallback: (ConnectDeviceInterface) -> Unit,
        device: ConnectDeviceInterface
    ) {
        if (error is BleHRConnectionError) {
            when (error.reason) {
                BleHRConnectionFailedReason.CONNECTION_IN_PROGRESS -> {
                    Timber.d("connection is in progress")
                }

                BleHRConnectionFailedReason.ALREADY_CONNECTED -> {
                    heartRateConnectionWrapper.disconnect()
                }

                else -> {
                    Timber.w(error, "heart rate connect error")
                    onShowErroCallback(device)
                }
            }
        } else {
            Timber.w(error, "Unexpected heart rate connect error")
            onShowErroCallback(device)
        }
    }

    /**
     * Disconnect errors reuse onConnectionFailed with a no-op callback, so they only log or take
     * the ALREADY_CONNECTED branch.
     */
    fun disconnect(device: ConnectDeviceInterface) {
        if (device is BleHeadphonesDevice) {
            headphonesConnectionManager
                .disconnect()
                .doOnError { e ->
                    onConnectionFailed(e, {}, device)
                }.subscribe()
                .addTo(disposable)
        } else if (device is BleHeartRateDevice) {
            heartRateConnectionWrapper.disconnect()
                .doOnError { e ->
                    onConnectionFailed(e, {}, device)
                }.subscribe()
                .addTo(disposable)
        }
    }

    /**
     * A new list is built on every call, so each post hands LiveData a fresh instance. When the
     * header is hidden, the result is empty whatever deviceList holds.
     */
    private fun refreshHeartRateDevicesList(deviceList: List<ConnectDeviceInterface>): List<ConnectDeviceInterface> {
        val list = mutableListOf<ConnectDeviceInterface>()
        if (heartRateHeader.isVisible) {
            list.add(heartRateHeader)
            list.addAll(deviceList)
        }
        return list
    }

    /**
     * Mirrors refreshHeartRateDevicesList but is gated on and prefixed with headphonesHeader.
     */
    private fun refreshHeadphonesDevicesList(deviceList: List<ConnectDeviceInterface>): List<ConnectDeviceInterface> {
        val list = mutableListOf<ConnectDeviceInterface>()
        if (headphonesHeader.isVisible) {
            list.add(headphonesHeader)
            list.addAll(deviceList)
        }
        return list
    }

    override fun onCleared() {
        super.onCleared()
        // Disposing first ends the list and connection subscriptions before the scans are stopped
        // and the headers are marked inactive.
        disposable.dispose()
        heartRateConnectionWrapper.stopScan()
        headphonesConnectionManager.stopScan()
        headphonesHeader.scanActive = false
        heartRateHeader.scanActive = false
    }
}
