/*
 * Turns tab switches and drawer closes into paired opened and closed events, and remembers the
 * last selected tab between calls. Subclasses supply the event for each tab, and this class fixes
 * the order: it closes the previous tab before opening the new one, and closes the remembered tab
 * when the drawer closes. A call without a workout snapshot is ignored and leaves the remembered
 * tab unchanged.
 */
package com.quamelia.evritix.analytics.util.tracker.tabs

import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot
import jrny.analytics.tracker.JrnyEventTracker

abstract class PagerTabTracker(private val eventTracker: JrnyEventTracker): TabsEventTracker {

    private var lastSelectedDrawerTab: TabsEventTracker.Tab? = null

    override fun trackTabSelected(
        tab: TabsEventTracker.Tab,
        activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?
    ) {
        if (activeWorkoutSnapshot == null) {
            return
        }

        // Local copy lets the compiler smart-cast the mutable field to non-null.
        val lastSelectedDrawerTab = lastSelectedDrawerTab

        // Reselecting the same tab sends only another opened event. The first selection after a
        // drawer close sends no closed event, because the remembered tab was cleared.
        if (lastSelectedDrawerTab != null && lastSelectedDrawerTab != tab) {
            trackEvent(getClosedTabEvent(lastSelectedDrawerTab, activeWorkoutSnapshot))
        }

        trackEvent(getSelectedTabEvent(tab, activeWorkoutSnapshot))
        this.lastSelectedDrawerTab = tab
    }

    override fun trackDrawerClosed(activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?) {
        if (activeWorkoutSnapshot == null) {
            return
        }

        if (lastSelectedDrawerTab != null) {
            trackEvent(getClosedTabEvent(lastSelectedDrawerTab!!, activeWorkoutSnapshot))
        }

        // Cleared so the next selection starts a fresh pair without closing a stale tab.
        lastSelectedDrawerTab = null
    }

    protected abstract fun getClosedTabEvent(
        tab: TabsEventTracker.Tab,
        activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot
    ): JrnyAnalyticEvent.Auxiliary

    protected abstract fun getSelectedTabEvent(
        tab: TabsEventTracker.Tab,
        activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot
    ): JrnyAnalyticEvent.Auxiliary

    private fun trackEvent(event: JrnyAnalyticEvent.Auxiliary) {
        eventTracker.trackEvent(event)
    }
}
