/*
 * Forwards analytics state and action events to the Qualtrics manager as intercept requests,
 * tagging each with a key that separates states from actions. Building the tracker initializes the
 * Qualtrics project, so that setup happens before any event is tracked.
 */
package com.quamelia.evritix.analytics

import com.quamelia.evritix.analytics.legacy.AnalyticsTracker
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.qualtrics.QualtricsJRNYManager

class QualtricsAnalyticsTracker(
    private val qualtricsJRNYManager: QualtricsJRNYManager,
) : AnalyticsTracker {
    init {
        qualtricsJRNYManager.initializeProject()
    }

    override fun trackState(
        state: LegacyAnalyticsMgr.StateType,
        attributes: Map<String, String>,
    ) {
        trackAttributes(NLS_STATE, state.stateName, attributes)
    }

    override fun trackAction(
        action: String,
        attributes: Map<String, String>,
    ) {
        trackAttributes(NLS_ACTION, action, attributes)
    }

    /**
     * Both public entry points end here; the second argument is the state name or the action
     * string that goes with the key.
     */
    private fun trackAttributes(
        key: String,
        action: String,
        attributes: Map<String, String>,
    ) {
        qualtricsJRNYManager.showIntercept(key, action, attributes)
    }

    companion object {
        const val NLS_STATE = "nls.maxTrainer.state"
        const val NLS_ACTION = "nls.maxTrainer.action"
    }
}
