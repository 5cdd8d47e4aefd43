/*
 * Forwards a device to the connection manager's forget operation and starts it.
 */
package com.quamelia.evritix.ui.view.modal.headphone

import androidx.lifecycle.ViewModel
import com.quamelia.evritix.adapter.connectionsAdapterItems.BleHeadphonesDevice
import com.quamelia.evritix.managers.bluetooth.headphones.connection.HeadphonesConnectionManager
import javax.inject.Inject

class HeadphoneForgetViewModel @Inject constructor(
    private val headphonesConnectionManager: HeadphonesConnectionManager
): ViewModel()  {

    fun forget(bleHeadphonesDevice: BleHeadphonesDevice) {
        // The subscription is dropped, so nothing here cancels it or handles its result or error.
        headphonesConnectionManager.forget(bleHeadphonesDevice).subscribe()
    }
}
