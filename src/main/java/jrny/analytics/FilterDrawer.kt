package jrny.analytics

import jrny.analytics.JrnyAnalyticsConstant.FilterButton
import jrny.analytics.model.ItemDisplayCategory
import jrny.analytics.tracker.AnalyticsProvider

/**
 * Analytics for Filter Drawer
 * ━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━━
 * Tracks user interaction with the filter drawer.
 *
 * @property eventName Unique name for the analytics event.
 */
sealed class FilterDrawer(
    eventName: String
) : JrnyAnalyticEvent(
    eventName = eventName,
    providers = AnalyticsProvider.only()
) {

    /**
     * Triggered when the filter drawer is opened.
     */
    object FiletDrawerOpened : FilterDrawer(eventName = "filter_drawer_opened")

    /**
     * Triggered when the user selects "Reset"
     */
    object ResetButtonTapped : FilterDrawer(eventName = "filter_reset_button_tapped")

    /**
     * Triggered when the user taps the see button of the filter drawer.
     */
    class SeeButtonTapped(
        val button: FilterButton,
        val itemCategory: ItemDisplayCategory?,
    ) : FilterDrawer(eventName = "filter_see_button_tapped")
}
