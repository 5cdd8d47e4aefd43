/*
 * Closed set of one-off navigation requests (modals, alerts, tooltips, error screens), each
 * carrying what the receiver needs to show it. Apart from the data objects these are plain
 * classes, so two events with equal fields are not equal.
 */
package com.quamelia.evritix.viewmodel.jfy.common

import android.view.View
import com.quamelia.evritix.adapter.workouts.recommendations.UiRecommendationCard
import com.quamelia.evritix.data.FirmwareStuckButtonInfo
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.ui.view.modal.BaseModalFragment
import jrny.analytics.JrnyAnalyticsConstant

sealed class JfyNavigationEvents {
    class HintModal(val view: View, val workout: UiRecommendationCard): JfyNavigationEvents()

    data object UsbConnectionError: JfyNavigationEvents()

    /**
     * The info is nullable, so the receiver must handle a modal with no firmware details.
     */
    class ButtonStuckErrorModal(val firmwareStuckButtonInfo: FirmwareStuckButtonInfo?):
        JfyNavigationEvents()

    data object GuestTooltip: JfyNavigationEvents()

    data object BluetoothPermissionGrantedAlert: JfyNavigationEvents()

    class AlertView(val fragment: BaseModalFragment, val rootTag: String?): JfyNavigationEvents()

    class MembershipModal(
        val source: JrnyAnalyticsConstant.CtaSource
    ): JfyNavigationEvents()

    class PreviewModal(
        val contentList: List<JrnyContentData>,
        val position: Int
    ): JfyNavigationEvents()
}
