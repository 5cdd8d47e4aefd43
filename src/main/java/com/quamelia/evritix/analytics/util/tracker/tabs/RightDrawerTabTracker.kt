/*
 * Maps the right drawer's VOLUME, SUBTITLE and CONNECT tabs to their opened and closed analytics
 * events, while PagerTabTracker decides the order and timing of sending them. The drawer has no
 * METRICS tab, so that constant is rejected here.
 */
package com.quamelia.evritix.analytics.util.tracker.tabs

import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot
import jrny.analytics.tracker.JrnyEventTracker

class RightDrawerTabTracker(eventTracker: JrnyEventTracker): PagerTabTracker(eventTracker) {

    override fun getClosedTabEvent(
        tab: TabsEventTracker.Tab,
        activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot
    ): JrnyAnalyticEvent.Auxiliary {
        // METRICS reaches the else branch and throws IllegalStateException. The else is required
        // because a when used as an expression over an enum must cover every constant.
        return when (tab) {
            TabsEventTracker.Tab.VOLUME -> JrnyAnalyticEvent.Auxiliary.VolumeSettingsClosed(activeWorkoutSnapshot)
            TabsEventTracker.Tab.SUBTITLE -> JrnyAnalyticEvent.Auxiliary.SubtitleSettingsClosed(activeWorkoutSnapshot)
            TabsEventTracker.Tab.CONNECT -> JrnyAnalyticEvent.Auxiliary.ConnectSettingsClosed(activeWorkoutSnapshot)
            else -> throw IllegalStateException("Unsupported tab")
        }
    }

    override fun getSelectedTabEvent(
        tab: TabsEventTracker.Tab,
        activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot
    ): JrnyAnalyticEvent.Auxiliary {
        // Must accept the same tabs as getClosedTabEvent, since the base class later closes
        // whatever tab it opened here.
        return when (tab) {
            TabsEventTracker.Tab.VOLUME -> JrnyAnalyticEvent.Auxiliary.VolumeSettingsOpened(activeWorkoutSnapshot)
            TabsEventTracker.Tab.SUBTITLE -> JrnyAnalyticEvent.Auxiliary.SubtitleSettingsOpened(activeWorkoutSnapshot)
            TabsEventTracker.Tab.CONNECT -> JrnyAnalyticEvent.Auxiliary.ConnectSettingsOpened(activeWorkoutSnapshot)
            else -> throw IllegalStateException("Unsupported tab")
        }
    }
}
