/*
 * Defines the tab-tracking contract and one shared Tab enum, which unifies tab types from two page
 * adapters and the RunSocialBridge. Callers convert their own tab type with the matching from
 * overload before calling trackTabSelected or trackDrawerClosed. The snapshot may be null, and
 * PagerTabTracker then treats the call as nothing to track.
 */
package com.quamelia.evritix.analytics.util.tracker.tabs

import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuPageAdapter
import com.quamelia.evritix.ui.view.fragments.RightDrawerPageAdapter
import com.quamelia.runsocial.RunSocialBridge

import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot

interface TabsEventTracker {

    fun trackTabSelected(tab: Tab, activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?)

    fun trackDrawerClosed(activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?)

    enum class Tab {
        // CONNECT is the only value reachable from all four source types, so its events come from
        // both drawers.
        VOLUME, CONNECT, METRICS, SUBTITLE;

        companion object {
            fun from(tab: RightDrawerPageAdapter.TabType): Tab {
                // No else branch, so a new source tab value stops compilation until it is mapped
                // here.
                return when(tab) {
                    RightDrawerPageAdapter.TabType.SUBTITLE -> Tab.SUBTITLE
                    RightDrawerPageAdapter.TabType.VOLUME -> Tab.VOLUME
                    RightDrawerPageAdapter.TabType.CONNECT -> Tab.CONNECT
                }
            }

            fun from(tab: RunSocialBridge.RightDrawerTab): Tab {
                return when(tab) {
                    RunSocialBridge.RightDrawerTab.Volume -> VOLUME
                    RunSocialBridge.RightDrawerTab.Connect -> CONNECT
                }
            }

            fun from(tab: RunSocialBridge.MetricsSettingsDialogTab): Tab {
                return when (tab) {
                    RunSocialBridge.MetricsSettingsDialogTab.Metrics -> METRICS
                    RunSocialBridge.MetricsSettingsDialogTab.Connect -> CONNECT
                }
            }

            fun from(tab: MetricsSettingsMenuPageAdapter.TabType): Tab {
                return when(tab) {
                    MetricsSettingsMenuPageAdapter.TabType.METRICS -> METRICS
                    // BLUETOOTH maps to CONNECT, so it gives the same connect settings events as
                    // the Connect tabs of the other sources.
                    MetricsSettingsMenuPageAdapter.TabType.BLUETOOTH -> CONNECT
                }
            }
        }
    }
}
