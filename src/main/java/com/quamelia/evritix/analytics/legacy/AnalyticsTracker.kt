/*
 * Declares the deprecated tracking contract: an action is named by a string and a state by
 * LegacyAnalyticsMgr.StateType, each with string attributes.
 */
package com.quamelia.evritix.analytics.legacy

import com.quamelia.evritix.managers.LegacyAnalyticsMgr

@Deprecated(message = "Obsolete analytics. Use JrnyAnalyticsTracker.kt instead for new trackers")
interface AnalyticsTracker {
    fun trackAction(action: String, attributes: Map<String, String>)

    fun trackState(state: LegacyAnalyticsMgr.StateType, attributes: Map<String, String>)
}
