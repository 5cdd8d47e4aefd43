/*
 * Defines the forced-update and optional-update modal analytics events as singleton objects, each
 * a fixed event name sent through the providers from AnalyticsProvider.only(); none carries extra
 * properties.
 */
package jrny.analytics

import jrny.analytics.tracker.AnalyticsProvider

/**
 * Subclasses supply only an event name; the provider list is fixed here.
 */
sealed class ForceUpdateModal(
    eventName: String
) : JrnyAnalyticEvent(
    eventName = eventName,
    providers = AnalyticsProvider.only()
) {
    data object ForceUpdateModalDisplayed : ForceUpdateModal(
        eventName = "forced_update_modal_displayed"
    )

    data object OptionalForceUpdateDisplayed : ForceUpdateModal(
        eventName = "optional_update_modal_displayed"
    )

    data object ForceUpdateButtonTapped : ForceUpdateModal(
        eventName = "forced_update_button_tapped"
    )

    data object OptionalForceUpdateButtonTapped : ForceUpdateModal(
        eventName = "optional_update_button_tapped"
    )

    data object OptionalForceUpdateDismissTapped : ForceUpdateModal(
        eventName = "dismiss_update_button_tapped"
    )
}
