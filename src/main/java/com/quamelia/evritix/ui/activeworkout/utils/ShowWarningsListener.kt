/*
 * Callbacks a proceed check uses to report a stuck console button or show an error modal fragment.
 */
package com.quamelia.evritix.ui.activeworkout.utils

import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.ui.view.modal.BaseModalFragment

interface ShowWarningsListener {
    fun showButtonStuckErrorModalIfNeeded(firmwareStuckButtonInfo: FirmwareStuckButtonInfo?)
    fun displayAlertView(fragment: BaseModalFragment, rootTag : String? = null)
}
