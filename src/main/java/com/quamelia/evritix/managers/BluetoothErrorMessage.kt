/*
 * Messages for BluetoothConnectionErrorManager; CouldNotReconnect carries three Int values for
 * title, message and primary button.
 */
package com.quamelia.evritix.managers

import com.quamelia.evritix.ui.view.modal.ErrorModalType

sealed class BluetoothErrorMessage {
    data class Disconnected(val errorType: ErrorModalType) : BluetoothErrorMessage()
    object Connected : BluetoothErrorMessage()
    data class CouldNotReconnect(val title: Int, val message: Int, val primaryButton: Int) : BluetoothErrorMessage()
}
