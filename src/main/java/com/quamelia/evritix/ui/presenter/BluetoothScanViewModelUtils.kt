/*
 * Runs a Bluetooth machine scan for a screen: it checks or requests the Bluetooth permission
 * through an attached handler, starts the connection manager's scan, and runs a once-per-second
 * timer that moves screenState between looking, machines found and no machines found. Results
 * reach the UI through ScanResultListener callbacks and through the availableMachines LiveData,
 * which every assignment to availableMachinesData reposts. attachPermissionsHandler must be called
 * before startScan, because startScan does nothing while the handler is null. clear drops the
 * handler and, unless a permission dialog is pending, the pending request.
 */
package com.quamelia.evritix.ui.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.util.permissions.PermissionType.BLUETOOTH
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import timber.log.Timber

class BluetoothScanViewModelUtils(
    private val connectionManager: MachineConnectionWrapper,
    private val scanResultListener: ScanResultListener
) {

    var screenState = DeviceConnectionState.INACTIVE
    private var permissionsHandler: PermissionsHandlerMixin? = null
    private var permissionDisposable: Disposable? = null
    /**
     * A java.util.Timer cannot be scheduled again after cancel, so every cancel here is followed
     * by a fresh Timer.
     */
    private var scanLoopTimer = Timer()

    /**
     * Start of the current stretch with no machines. It is reset when the timer loop starts and
     * when found machines disappear.
     */
    private var noMachinesStartTime = System.currentTimeMillis()

    var availableMachinesData: List<ConsoleData> = mutableListOf<ConsoleData>()
        set(value) {
            field = value
            // postValue lets the timer thread assign this list. Because it posts even when the
            // same list is assigned again, refreshMachines uses it to notify observers again.
            _availableMachines.postValue(field)
        }

    private val _availableMachines = MutableLiveData<List<ConsoleData>>()
    val availableMachines: LiveData<List<ConsoleData>> = _availableMachines

    fun startScan() {
        permissionsHandler?.let {
            // Cancelling first keeps a restarted scan from stacking a second periodic task next to
            // the old one.
            scanLoopTimer.cancel()
            scanLoopTimer = Timer()
            screenState = DeviceConnectionState.LOOKING
            if (it.isPermissionGranted(BLUETOOTH)) {
                Timber.d("already have permission, just starting the scan")
                connectionManager.startScan()
                scanResultListener.showLookingState()
                setScanLoopTimer()
            } else {
                requestLocationsPermissions()
            }
        }
    }

    private fun requestLocationsPermissions(
        onPermissionsGrantedResult: (Boolean) -> Unit = {}
    ) {
        // The asynchronous request holds the handler only weakly, so a handler dropped by clear
        // reads as null and the request yields false.
        val weakPermissionsHandler = WeakReference(permissionsHandler)
        // Only one request runs at a time. A call made while one is pending returns without
        // subscribing, and its callback is never invoked.
        if (permissionDisposable?.isDisposed == false) {
            Timber.d("already waiting for location permission result")
        } else {
            permissionDisposable =
                Single.fromCallable { weakPermissionsHandler.get()?.requestPermission(BLUETOOTH) ?: false }
                    .flatMap {
                        // True means the dialog was shown. The answer then comes from the first
                        // emission of bluetoothPermissionGranted, or false if that stream
                        // completes without emitting.
                        if (it) {
                            screenState = DeviceConnectionState.WAITING_FOR_PERMISSION
                            weakPermissionsHandler.get()?.bluetoothPermissionGranted?.first(false) ?: Single.just(false)
                        } else {
                            Timber.d("did not show permission dialog, permission denied")
                            Single.just(false)
                        }
                    }
                    .subscribeBy(onSuccess = onPermissionsGrantedResult)
        }
    }


    private fun requestLocationsPermissions() {
        val weakPermissionsHandler = WeakReference(permissionsHandler)

        requestLocationsPermissions {
            if (it) {
                screenState = DeviceConnectionState.LOOKING
                Timber.d("location permission granted = $it, starting scan ")
                connectionManager.startScan()
                setScanLoopTimer()
                scanResultListener.showLookingState()
            } else {
                Timber.d("location permission granted = $it")
                Timber.w("Location Permission denied for Bluetooth")

                if (weakPermissionsHandler.get()?.isPermissionGranted(BLUETOOTH) == true) {
                    screenState = DeviceConnectionState.PERMISSION_DENIED_DO_NOT_ASK_AGAIN
                    scanResultListener.showLocationPermissionDeniedState(true)
                } else {
                    screenState = DeviceConnectionState.PERMISSION_DENIED
                    scanResultListener.showLocationPermissionDeniedState(false)
                }
            }
        }
    }


    // Checks the scan results every second and switches to "no machines found" after 10 s without any
    private fun setScanLoopTimer() {
        noMachinesStartTime = System.currentTimeMillis()

        // The task first runs after 1000 ms and then every 1000 ms on the timer's own thread.
        scanLoopTimer.schedule(object : TimerTask() {
            override fun run() {
                connectionManager.removeExpiredScans()
                // Switching to MACHINES_FOUND calls no listener. The list itself reaches the UI
                // through the LiveData.
                if (availableMachinesData.isNotEmpty() && screenState != DeviceConnectionState.MACHINES_FOUND) {
                    screenState = DeviceConnectionState.MACHINES_FOUND
                }

                // If found machines expire, the screen goes back to looking and the ten-second
                // wait starts over.
                if (availableMachinesData.isEmpty() && screenState == DeviceConnectionState.MACHINES_FOUND){
                    screenState = DeviceConnectionState.LOOKING
                    noMachinesStartTime = System.currentTimeMillis()
                    scanResultListener.showLookingState()
                }

                if (availableMachinesData.isEmpty() && screenState == DeviceConnectionState.LOOKING) {
                    val elapsed: Long = System.currentTimeMillis() - noMachinesStartTime
                    val elapsedSeconds = TimeUnit.MILLISECONDS.toSeconds(elapsed)

                    // toSeconds truncates, so 10,999 ms gives 10 and does not switch. The switch
                    // happens on the tick at about 11 s. After that, none of the branches match
                    // until a machine appears, so showNoMachinesFoundState fires once per empty
                    // stretch.
                    if (elapsedSeconds > 10) {
                        screenState = DeviceConnectionState.NO_MACHINES_FOUND
                        scanResultListener.showNoMachinesFoundState()
                    }
                }
            }
        }, 1000, 1000)
    }

    fun cancelScanLoopTimer() {
        scanLoopTimer.cancel()
        scanLoopTimer = Timer()
    }

    fun clear() {
        permissionsHandler = null
        // keep the pending permission request if the dialog is showing to preserve the state
        if (screenState != DeviceConnectionState.WAITING_FOR_PERMISSION) {
            permissionDisposable?.dispose()
            permissionDisposable = null
        }
    }


    fun attachPermissionsHandler(permissionsHandler: PermissionsHandlerMixin) {
        this.permissionsHandler = permissionsHandler
    }


    fun userPromptedLocationPermissionRetry() {
        screenState = DeviceConnectionState.INACTIVE
        // The callback runs whatever the result is, and the listener decides what to show next.
        requestLocationsPermissions{
            scanResultListener.startMachineScanOrUpdateMessages()
        }
    }

    fun goToAppSettings() {
        screenState = DeviceConnectionState.INACTIVE
        permissionsHandler?.goToSettingsForApp()
    }

    fun goToBluetoothSettings() {
        permissionsHandler?.goToBluetoothSettings()
    }

    fun goToLocationSettings() {
        screenState = DeviceConnectionState.INACTIVE
        permissionsHandler?.goToLocationSettings()
    }

    fun clearMachines() {
        availableMachinesData = emptyList()
    }

    fun showJustConnectedMachine() {
        clearMachines()
        if (connectionManager.isMachineConnected()) {
            // The list becomes just the connected machine, or stays empty when there is none.
            connectionManager.connectedMachine?.let { availableMachinesData = listOf(it) }
        }
    }

    /**
     * Tasks added here share the scan timer, so cancelScanLoopTimer and startScan stop them as
     * well.
     */
    fun schedule(task: TimerTask, loopInterval: Long, interval: Long) {
        scanLoopTimer.schedule(task, loopInterval, interval)
    }

    fun storeMachines(filteredMachines: List<ConsoleData>) {
        availableMachinesData = filteredMachines
    }

    fun refreshMachines() {
        // Assigning the same list runs the setter, which posts it to observers again.
        availableMachinesData = availableMachinesData
    }
}
