/*
 * Turns the headphone and heart-rate Bluetooth managers' device streams into UI device models, and
 * also answers workout, connection and language queries. Each observe method maps the manager's
 * device list to HeadphoneDevice or HeartRateDevice values. While doing so it keeps the latest raw
 * device for each address in a private list. The click handlers look devices up in those lists, so
 * a list must have emitted through its observe method before a click can find the device. Every Rx
 * subscription is held in one of three CompositeDisposables, and all three are cleared in
 * onCleared.
 */
package com.quamelia.evritix.viewmodel

import android.content.Context
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.data.ScanFailedException
import com.quamelia.evritix.data.enums.BleDeviceConnectionState
import com.quamelia.evritix.data.enums.BleScanFailedReason
import com.quamelia.evritix.managers.bluetooth.BleHeartRateDevice
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper
import com.quamelia.evritix.managers.bluetooth.headphones.HeadphonesManager
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager
import com.quamelia.evritix.managers.language.LanguageManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.workouts.WorkoutManager
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.runsocial.HeadphoneConnectionState
import com.quamelia.runsocial.HeadphoneDevice
import com.quamelia.runsocial.HeartRateDevice
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import timber.log.Timber

class ETWViewModel @Inject constructor(
    private val context: Context,
    private val headphonesManager: HeadphonesManager,
    private val headphonesConnectionManager: HeadphonesConnectionManager,
    private val heartRateConnectionManager: HeartRateConnectionWrapper,
    private val workoutManager: WorkoutManager,
    private val appConfigStorage: AppConfigStorage,
    private val connectionManager: MachineConnectionWrapper,
    private val languageManager: LanguageManager
) : ViewModel() {

    private val compositeDisposable = CompositeDisposable()
    private val heartRateDisposable = CompositeDisposable()
    /**
     * Public so that callers outside this class can add workout-completion subscriptions that
     * should end when this ViewModel is cleared.
     */
    val workoutCompleteDisposable = CompositeDisposable()
    /**
     * Latest BleHeadphonesDevice per address, filled only as a side effect of observeHeadphones
     * and read by onHeadphoneClick; its order changes as devices are replaced.
     */
    private val currentDevices = mutableListOf<BleHeadphonesDevice>()
    /**
     * Latest BleHeartRateDevice per MAC address, filled only by observeHeartRateList and read by
     * onHeartRateDeviceClick.
     */
    private val heartRateDeviceList: MutableList<BleHeartRateDevice> = mutableListOf()

    var etwFinished = false

    fun isHeadphonesAvailable(): Boolean = headphonesManager.isHeadphonesAvailable()

    /**
     * The device cache is updated inside map, so it changes only while something is subscribed,
     * and once per emission for each subscriber.
     */
    fun observeHeadphones(): Observable<List<HeadphoneDevice>> =
        headphonesConnectionManager
            .deviceListObservable()
            .map { deviceList ->
                deviceList.mapNotNull {
                    // A device missing its address or its name is left out of the result and is
                    // also never cached. Clicking such an id therefore reaches the "Can't find
                    // device" path.
                    it.address?.let { address ->
                        val connectionMappedState = mapJRNYConnectionStateToETW(it.connectionState)
                        it.deviceName?.let { name ->
                            updateCurrentDeviceList(it)
                            HeadphoneDevice(
                                id = address,
                                name = name,
                                state = connectionMappedState
                            )
                        }
                    }
                }
            }

    /**
     * Unlike headphones, only a missing MAC address drops a device here. The display name comes
     * from getDisplayName, and every entry is typed as Watch.
     */
    fun observeHeartRateList(): Observable<List<HeartRateDevice>> =
        heartRateConnectionManager.deviceListObservable().map { deviceList ->
            deviceList.mapNotNull {
                it.macAddress?.let { address ->
                    val name = it.getDisplayName(context, false)
                    val connectionMappedState = mapHrJRNYConnectionStateToETW(it.connectionState)

                    updateHeartRateList(it)
                    HeartRateDevice(
                        address,
                        name,
                        HeartRateDevice.Type.Watch,
                        connectionMappedState
                    )
                }
            }
        }

    /**
     * The scan is subscribed on the io scheduler and observed on the main thread; no success or
     * error handling is attached here.
     */
    fun startScanHeadphones() {
        headphonesConnectionManager
            .startScan()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe()
            .addTo(heartRateDisposable)
    }

    /**
     * A ScanFailedException is handled by reason, and any other throwable is only logged.
     * doOnError only adds side effects, so the error still reaches subscribe.
     */
    fun startScanHeartRateDevices() {
        heartRateConnectionManager
            .startScan()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnError {
                Timber.d("scan error")
                if (it is ScanFailedException) {
                    when (it.reason) {
                        // With Bluetooth off, the manager's scan is stopped explicitly instead of
                        // being left running.
                        BleScanFailedReason.BLUETOOTH_NOT_ENABLED -> heartRateConnectionManager.stopScan()
                        BleScanFailedReason.PERMISSION_NOT_GRANTED -> Timber.e(it, "Error heart rate startScan needs permission!")
                        else -> {}
                    }
                } else {
                    Timber.e(it, "Error heart rate startScan")
                }
            }
            .doOnComplete {
                Timber.d("startScan complete")
            }
            .subscribe()
            .addTo(heartRateDisposable)
    }

    fun stopScanHeartRateDevices() {
        heartRateConnectionManager.stopScan()
    }

    fun stopScanHeadphones() {
        headphonesConnectionManager.stopScan()
    }

    /**
     * The device's cached state picks the action: CONNECTED disconnects (no device passed),
     * NOT_CONNECTED connects, and PREV_PAIRED forgets. Any other state, such as CONNECTING, does
     * nothing. A missing device, or a throw while setting up, calls headphoneError at once, while
     * errors from the started operation call it later through doOnError.
     */
    fun onHeadphoneClick(deviceId: String, headphoneError: () -> Unit) {
        try {
            val device = currentDevices.firstOrNull { it.address == deviceId }
                ?: throw IllegalStateException("Can't find device in list.")

            when (device.connectionState) {
                BleDeviceConnectionState.CONNECTED -> {
                    headphonesConnectionManager.disconnect()
                        .doOnError {
                            headphoneError()
                        }
                        .subscribe()
                        .addTo(compositeDisposable)
                }

                BleDeviceConnectionState.NOT_CONNECTED -> {
                    headphonesConnectionManager.connect(device)
                        .doOnError {
                            headphoneError()
                        }
                        .subscribe()
                        .addTo(compositeDisposable)
                }

                BleDeviceConnectionState.PREV_PAIRED -> {
                    headphonesConnectionManager.forget(device)
                        .doOnError {
                            headphoneError()
                        }
                        .subscribe()
                        .addTo(compositeDisposable)
                }

                else -> {}
            }
        } catch (ex: Throwable) {
            headphoneError()
            Timber.e("onHeadphoneClick " + ex.message)
        }
    }

    /**
     * An unknown MAC address is only logged here and never passed to heartRateError. That callback
     * fires only when connecting fails, and it receives the cached device's name. Disconnect
     * errors have no callback.
     */
    fun onHeartRateDeviceClick(macAddress: String, heartRateError: (String?) -> Unit) {
        try {
            val device = heartRateDeviceList.firstOrNull { it.macAddress == macAddress }
                ?: throw IllegalStateException("Can't find device in list.")

            when (device.connectionState) {
                BleDeviceConnectionState.CONNECTED -> {
                    heartRateConnectionManager.disconnect()
                        .subscribe()
                        .addTo(heartRateDisposable)
                }

                BleDeviceConnectionState.NOT_CONNECTED -> {
                    heartRateConnectionManager.connect(device)
                        .doOnError { heartRateError(device.deviceName) }
                        .subscribe()
                        .addTo(heartRateDisposable)
                }

                else -> {}
            }
        } catch (ex: Throwable) {
            Timber.e("onHeartRateClick " + ex.message)
        }
    }

    /**
     * clear() disposes the current subscriptions but leaves the containers usable.
     */
    override fun onCleared() {
        compositeDisposable.clear()
        heartRateDisposable.clear()
        workoutCompleteDisposable.clear()
        super.onCleared()
    }

    /**
     * The matching entry is replaced by the newer object and moved to the end. For example, with
     * cached [A, B], an update for A gives [B, A'].
     */
    private fun updateCurrentDeviceList(headphone: BleHeadphonesDevice) {
        val oldValue = currentDevices.firstOrNull { it.address == headphone.address }
        if (oldValue != null) {
            currentDevices.remove(oldValue)
            currentDevices.add(headphone)
        } else {
            currentDevices.add(headphone)
        }
    }

    /**
     * Every entry with the same MAC address is removed before the new object is appended, so each
     * address is held at most once.
     */
    private fun updateHeartRateList(heartRate: BleHeartRateDevice) {
        val oldValue = heartRateDeviceList.firstOrNull { it.macAddress == heartRate.macAddress }
        if (oldValue != null) {
            heartRateDeviceList.removeAll { it.macAddress == heartRate.macAddress }
            heartRateDeviceList.add(heartRate)
        } else {
            heartRateDeviceList.add(heartRate)
        }
    }

    /**
     * CONNECTED, NOT_CONNECTED, PREV_PAIRED and CONNECTING each map to their own headphone state,
     * and any other value falls back to Disconnected.
     */
    private fun mapJRNYConnectionStateToETW(
        jrnyState: BleDeviceConnectionState
    ): HeadphoneConnectionState = when (jrnyState) {
        BleDeviceConnectionState.CONNECTED -> HeadphoneConnectionState.Connected
        BleDeviceConnectionState.NOT_CONNECTED -> HeadphoneConnectionState.Disconnected
        BleDeviceConnectionState.PREV_PAIRED -> HeadphoneConnectionState.PrevPaired
        BleDeviceConnectionState.CONNECTING -> HeadphoneConnectionState.Connecting
        else -> HeadphoneConnectionState.Disconnected
    }

    /**
     * Heart-rate devices have no previously paired state, so PREV_PAIRED falls through to
     * Disconnected along with any other unlisted value.
     */
    private fun mapHrJRNYConnectionStateToETW(
        state: BleDeviceConnectionState
    ): HeartRateDevice.ConnectionState = when (state) {
        BleDeviceConnectionState.CONNECTED -> HeartRateDevice.ConnectionState.Connected
        BleDeviceConnectionState.NOT_CONNECTED -> HeartRateDevice.ConnectionState.Disconnected
        BleDeviceConnectionState.CONNECTING -> HeartRateDevice.ConnectionState.Connecting
        else -> HeartRateDevice.ConnectionState.Disconnected
    }

    /**
     * The duration string comes from a WorkoutProgramViewModel built around the selected config.
     * The program id is read from selectedProgramConfig again rather than from it. With no program
     * selected, the result is an empty string.
     */
    fun getWorkoutProgramDisplayName(): String {
        workoutManager.selectedProgramConfig?.let {
            val workoutProgramViewModel = WorkoutProgramViewModel(it)
            val duration = workoutProgramViewModel.getDurationInMinutesString(context)
            return FormattingUtil.getProgramDisplayName(workoutManager.selectedProgramConfig?.programId, duration, context)
        }
        return ""
    }

    fun getWorkoutDurationThreshold(): Int = appConfigStorage.getWorkoutDurationThreshold()

    /**
     * This is false when no machine is connecting or when its capabilities are null, so the
     * connection tab is hidden only when the machine explicitly disables other connections.
     */
    fun getHideConnectionTab() = connectionManager.currentConnectingMachine?.capabilities?.disablesOtherConnections ?: false

    /**
    * Returns the app language as a tag in the format `[language ID]-[ISO 15924 script ID]`;
    * the script part is only added when the current locale has one.
    */
    fun getCurrentLanguageScript(): String {
        // Only the first app locale is used.
        val currentLanguage = languageManager.getCurrentAppLocales()[0]
        var languageScript = currentLanguage.language
        // For example, a locale of zh-Hant-TW yields "zh-Hant" and en-US yields "en"; the country
        // part is always dropped.
        if (currentLanguage.script.isNotEmpty()) {
            languageScript += "-" + currentLanguage.script
        }
        Timber.d("getCurrentLanguageScript " + languageScript)
        return languageScript
    }
}
