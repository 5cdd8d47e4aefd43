/*
 * Closed set of navigation events for the preview, two of which carry data, so a `when` can handle
 * them exhaustively.
 */
package com.quamelia.evritix.viewmodel.preview

import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.ui.view.modal.BaseModalFragment

sealed class PreviewNavigationEvent {
    data object OpenMusic : PreviewNavigationEvent()
    data object UsbConnectionError : PreviewNavigationEvent()
    /**
     * The stuck-button info is nullable, so handlers must cope with its absence.
     */
    class ButtonStuckErrorModal(val firmwareStuckButtonInfo: FirmwareStuckButtonInfo?) : PreviewNavigationEvent()
    /**
     * rootTag may be null.
     */
    class AlertView(val fragment: BaseModalFragment, val rootTag: String?) : PreviewNavigationEvent()
}
