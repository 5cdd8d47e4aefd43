/*
 * Passes the recommendations list from a DataReady state to the callback; the list it hands over
 * may be null.
 */
package com.quamelia.evritix.ui.presenter

import com.quamelia.evritix.data.TimeRangeRecommendations
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsState

internal class RecommendationsDeliverer(
    private val doAfter: (List<TimeRangeRecommendations>?)-> Unit
) : (RecommendationsState) -> Unit {

    override fun invoke(state: RecommendationsState) {
        // Any state other than DataReady throws here, so only DataReady states may reach this.
        doAfter((state as RecommendationsState.DataReady).recommendations)
    }

}
