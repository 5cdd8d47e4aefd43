package com.quamelia.evritix.ui.presenter

import com.quamelia.evritix.data.ConsoleData
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.util.permissions.PermissionType
import com.quamelia.evritix.util.permissions.PermissionsHandlerMixin
import com.quamelia.evritix.util.runOnUiThread
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import java.lang.ref.WeakReference
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import timber.log.Timber

/**
 * State lives in abstract properties that each implementation must back, because an interface
 * cannot hold fields.
 */
interface BluetoothScanPresenter {
    var scanLoopTimer: Timer // must create instance in concrete implementation and have getter and setter
    var permissionDisposable: Disposable?
    var availableMachines: List<ConsoleData>
    var noMachinesStartTime: Long
    var screenState: DeviceConnectionState

    fun startScan(permissionsHandler: PermissionsHandlerMixin?, connectionManager: MachineConnectionWrapper, hasAskedPermission: Boolean = false) {
        // With no handler, nothing changes: the state stays as it was and the old timer keeps
        // running.
        if (permissionsHandler == null) return

        // make sure there is not a local scan loop timer running from other activities that used this Interface
        // still running or we will get live updates while we are looking for devices
        scanLoopTimer.cancel()
        // A cancelled java.util.Timer cannot schedule again and throws IllegalStateException, so a
        // fresh one replaces it before setScanLoopTimer uses it.
        scanLoopTimer = Timer()
        screenState = DeviceConnectionState.LOOKING

        if (permissionsHandler.isPermissionGranted(PermissionType.BLUETOOTH))
        {
            Timber.d("already have permission, just starting the scan")
            connectionManager.startScan()
            runOnUiThread {
                showLookingState()
            }
            setScanLoopTimer(connectionManager)
        }
        else
        {
            requestLocationsPermissions(permissionsHandler, connectionManager)
        }
    }

    // requests the permission and starts scanning once it is granted, otherwise shows the denied state
    fun requestLocationsPermissions(permissionsHandler: PermissionsHandlerMixin?, connectionManager: MachineConnectionWrapper)
    {
        // The weak reference keeps the pending permission callback from holding on to the handler.
        val weakPermissionHandler: WeakReference<PermissionsHandlerMixin?> = WeakReference(permissionsHandler)

        requestLocationsPermissions(permissionsHandler, connectionManager) { granted ->
            if (granted) {
                screenState = DeviceConnectionState.LOOKING
                Timber.d("location permission granted = true, starting scan ")
                connectionManager.startScan()
                setScanLoopTimer(connectionManager)
                runOnUiThread(::showLookingState)
            } else {
                Timber.d("location permission granted = false")
                Timber.w("Location Permission denied for Bluetooth")
                if (weakPermissionHandler.get()?.isPermissionGranted(PermissionType.BLUETOOTH) == true) {
                    screenState = DeviceConnectionState.PERMISSION_DENIED_DO_NOT_ASK_AGAIN
                    showLocationPermissionDeniedState(true)
                } else {
                    screenState = DeviceConnectionState.PERMISSION_DENIED
                    showLocationPermissionDeniedState(false)
                }
            }
        }
    }

    fun requestLocationsPermissions(permissionsHandler: PermissionsHandlerMixin?, connectionManager: MachineConnectionWrapper, onPermissionsGrantedResult: (Boolean) -> Unit = {} )
    {
        val weakPermissionHandler: WeakReference<PermissionsHandlerMixin?> = WeakReference(permissionsHandler)

        // If we are already waiting for permission, don't do anything (new permission probably already showing)
        if (permissionDisposable != null && permissionDisposable?.isDisposed == false) {
            Timber.d("already waiting for location permission result")
            return
        }

        val completionHandler = weakPermissionHandler
            // try to show permission dialogs
            // logic goes:
            //  if have not asked for permission yet, requestPermission should show dialog and return true
            //  if have asked for permission yet (either allow or deny) or do not ask again has been checked:
            //      then requestPermission should show NOTHING and return false
            .let {
                Single.fromCallable {
                    // If the handler has been collected, this counts as no dialog shown and ends
                    // as not granted.
                    it.get()?.requestPermission(PermissionType.BLUETOOTH) ?: false
                }
            }
            // If we showed the dialog, then wait for the result
            // SideNote:
            //    If called requestPermission and they have ALREADY answered permission (allow/deny) in the past or
            //    have checked do not ask again, the permission library shows nothing and returns false
            .flatMap { didShowPermissionDialog ->
                when {
                    didShowPermissionDialog -> {
                        screenState = DeviceConnectionState.WAITING_FOR_PERMISSION
                        // first(false) takes only the first emitted result, and gives false if the
                        // stream completes without one.
                        weakPermissionHandler
                            .get()
                            ?.bluetoothPermissionGranted
                            ?.first(false)
                            ?: Single.just(false)
                    }
                    else -> {
                        Timber.d("did not show permission dialog, permission denied")

                        // we have already answered permission or checked do not ask again, return false
                        Single.just(false)
                    }
                }
            }

        permissionDisposable = completionHandler.subscribeBy (
            onSuccess = {
                onPermissionsGrantedResult(it)
            }
        )
    }

    // put looking for devices and timer in this function cause we need to cancel it in onViewPause
    fun setScanLoopTimer(connectionManager: MachineConnectionWrapper)
    {
        // The no-machines timeout is measured from when the loop is scheduled, not from when
        // scanning started.
        noMachinesStartTime = System.currentTimeMillis()
        val task = object: TimerTask() {
            override fun run() {
                connectionManager.removeExpiredScans()

                if (availableMachines.isNotEmpty() && screenState != DeviceConnectionState.MACHINES_FOUND)
                { // a machine just got found
                    screenState = DeviceConnectionState.MACHINES_FOUND
                }
                if (availableMachines.isEmpty() && screenState == DeviceConnectionState.MACHINES_FOUND)
                { // machines were just removed
                    // reset state start time and go back to the looking state
                    screenState = DeviceConnectionState.LOOKING
                    // Restarting the clock keeps the check below, which runs in this same tick,
                    // from timing out right away.
                    noMachinesStartTime = System.currentTimeMillis()
                    runOnUiThread {
                        showLookingState()
                    }
                }
                if (availableMachines.isEmpty() && screenState == DeviceConnectionState.LOOKING)
                { // still looking are we over time?
                    val noMachinesInMills = System.currentTimeMillis() - noMachinesStartTime
                    val noMachinesInSeconds = TimeUnit.MILLISECONDS.toSeconds(noMachinesInMills)
                    // toSeconds truncates, so 10999 ms counts as 10 seconds and the timeout fires
                    // only once at least 11000 ms have passed without machines.
                    if (noMachinesInSeconds > 10)
                    { // looked for over 10 seconds and no results
                        // From here only a machine appearing changes the state again, because the
                        // other two checks need MACHINES_FOUND or LOOKING.
                        screenState = DeviceConnectionState.NO_MACHINES_FOUND
                        runOnUiThread {
                            showNoMachinesFoundState()
                        }
                    }
                }
            }
        }
        // The first tick runs after 1 second and then every second on the timer's own thread,
        // which is why UI changes inside the task go through runOnUiThread.
        scanLoopTimer.schedule(task, 1000, 1000)
    }

    fun cancelScanLoopTimer()
    {
        // Cancelling also drops the scheduled scan-loop task, so no more state changes come from
        // it.
        scanLoopTimer.cancel() // need to re init to use again also incase this got canceled because user clicked a machine
        scanLoopTimer = Timer()
    }

    // show looking animation and has devie buttons enabled
    fun showLookingState()

    // hide looking aniamtions and other ui elemetns
    // at this point the permission has NOT been granted
    fun showLocationPermissionDeniedState(userSetDoNotAskAgain: Boolean)

    // show no machines found message of some sort
    fun showNoMachinesFoundState()
}
