/*
 * Turns Bluetooth connection changes into one-shot UI events: a disconnect yields a Disconnected
 * message whose modal type depends on whether Bluetooth is switched on, and a reconnect yields
 * Connected.
 */
package com.quamelia.evritix.managers

import androidx.lifecycle.LiveData
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.SingleLiveEvent
import javax.inject.Inject

class BluetoothConnectionErrorManager @Inject constructor(private val buildUtils: BuildUtils){
    private val _bluetoothErrorState = SingleLiveEvent<BluetoothErrorMessage>()
    val bluetoothErrorState: LiveData<BluetoothErrorMessage?> = _bluetoothErrorState

    /**
     * Emits only when the caller asks and the build supports the error; it uses setValue, so it
     * must run on the main thread.
     */
    fun handleDisconnectedState(showDisconnectErrorModal: Boolean) {
        if (showDisconnectErrorModal && buildUtils.buildFeatureCapabilities.supportsBtDisconnectError) {
            val errorType =
                if (BluetoothStateManager.isBluetoothEnabled()) ErrorModalType.BLE_MACHINE_CONNECTION_LOST_BT_ON
                else ErrorModalType.BLE_MACHINE_CONNECTION_LOST_BT_OFF

            _bluetoothErrorState.value = BluetoothErrorMessage.Disconnected(errorType)
        }
    }

    /**
     * postValue lets this run from any thread; delivery happens later on the main thread.
     */
    fun handleConnectedState() {
        _bluetoothErrorState.postValue(BluetoothErrorMessage.Connected)
    }
}
