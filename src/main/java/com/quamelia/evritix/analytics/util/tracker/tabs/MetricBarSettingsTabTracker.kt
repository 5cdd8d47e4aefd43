/*
 * Maps the metric bar settings dialog's tabs to their opened and closed analytics events, while
 * PagerTabTracker decides when each is sent. Only METRICS and CONNECT are handled, and CONNECT
 * produces the same connect settings events as the right drawer tracker.
 */
package com.quamelia.evritix.analytics.util.tracker.tabs

import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot
import jrny.analytics.tracker.JrnyEventTracker

class MetricBarSettingsTabTracker(eventTracker: JrnyEventTracker): PagerTabTracker(eventTracker) {

    override fun getClosedTabEvent(
        tab: TabsEventTracker.Tab,
        activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot
    ): JrnyAnalyticEvent.Auxiliary {
        // Any other tab, such as VOLUME or SUBTITLE, throws IllegalStateException, so callers must
        // pass only the tabs this dialog shows.
        return when (tab) {
            TabsEventTracker.Tab.METRICS -> JrnyAnalyticEvent.Auxiliary.MetricBarSettingsClosed(activeWorkoutSnapshot)
            TabsEventTracker.Tab.CONNECT -> JrnyAnalyticEvent.Auxiliary.ConnectSettingsClosed(activeWorkoutSnapshot)
            else -> throw IllegalStateException("Unsupported tab")
        }
    }

    override fun getSelectedTabEvent(
        tab: TabsEventTracker.Tab,
        activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot
    ): JrnyAnalyticEvent.Auxiliary {
        // Same two tabs as the closed mapping; keep both in step when adding a tab.
        return when (tab) {
            TabsEventTracker.Tab.METRICS -> JrnyAnalyticEvent.Auxiliary.MetricBarSettingsOpened(activeWorkoutSnapshot)
            TabsEventTracker.Tab.CONNECT -> JrnyAnalyticEvent.Auxiliary.ConnectSettingsOpened(activeWorkoutSnapshot)
            else -> throw IllegalStateException("Unsupported tab")
        }
    }
}
