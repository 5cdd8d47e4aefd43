/*
 * Common view contract: an observable machine interaction property, spinner control, and modals
 * for stuck buttons and emergency stop. Most members have empty defaults, so implementers must
 * supply only forceHideSpinner and interactedWith.
 */
package com.quamelia.evritix.ui.view

import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.ObservableProperty
import com.quamelia.evritix.data.enums.Theme
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper

interface BaseView {
    var interactedWith: ObservableProperty<MachineConnectionWrapper.InteractionStateListener.Interaction>?
    fun showSpinner(theme: Theme = Theme.DARK) {}
    fun hideSpinner() {}
    fun forceHideSpinner()
    fun showButtonStuckErrorModalIfNeeded(firmwareStuckButtonInfo: FirmwareStuckButtonInfo?) {}
    fun showEmergencyStopModal() {}
    fun hideEmergencyStopModal() {}
    fun onSecretClick() {}
}
