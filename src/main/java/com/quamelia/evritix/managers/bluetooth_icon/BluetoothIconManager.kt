/*
 * Publishes, as LiveData, whether the machine counts as connected for the Bluetooth icon. The
 * answer comes from the icon provider and is recomputed on three triggers: Bluetooth state
 * emissions, console data changes reported through the wrapper's callback, and serial connection
 * state changes, which are followed only for wired connections. Every trigger ends in the same
 * update method, which posts the provider's current answer.
 */
package com.quamelia.evritix.managers.bluetooth_icon

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quamelia.evritix.managers.BluetoothStateManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class BluetoothIconManager(private val bluetoothIconProvider: BluetoothIconProvider,
                           private val connectionManager: MachineConnectionWrapper,
                           private val bluetoothStateManager: BluetoothStateManager) {

    /**
     * Holds no value until the first trigger fires, so observers get nothing before then.
     */
    private val _isMachineConnected = MutableLiveData<Boolean>()
    val isMachineConnected: LiveData<Boolean> = _isMachineConnected

    init {
        observeBluetoothStateChanged()
        // This is a single callback property, so assigning it here replaces any callback set
        // earlier on the same wrapper.
        connectionManager.onConsoleDataChanged = {
            updateBluetoothIconStatus()
        }
        // The connection type is checked only once, at construction.
        if(connectionManager.isWiredConnection()) {
            subscribeToSerialConnectionState()
        }
    }

    private fun observeBluetoothStateChanged() {
        // If the stream is null, the safe-call chain skips the subscription and Bluetooth changes
        // never trigger an update.
        bluetoothStateManager.bluetoothStateChanged
                ?.subscribeOn(Schedulers.io())
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.doOnNext {
                    updateBluetoothIconStatus()
                }
                ?.subscribe()
    }

    private fun subscribeToSerialConnectionState() {
        connectionManager.serialConnectionStateSubject
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    updateBluetoothIconStatus()
                }
                .subscribe()
    }

    private fun updateBluetoothIconStatus() {
        // postValue works from any thread, but several posts made before the main thread runs may
        // collapse into the latest one.
        _isMachineConnected.postValue(bluetoothIconProvider.isMachineConnected())
    }
}
