/*
 * Closed set of recommendation states: ready data with its modality and update time in
 * milliseconds, an invalid reason, an empty result for a modality, an error, or the two stateless
 * updating markers. DataReady's recommendations list may be null.
 */
package com.quamelia.evritix.managers.content.recommendations.state

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.TimeRangeRecommendations

sealed class RecommendationsState {
    class DataReady(
        val modality:MipModality,
        val recommendations: List<TimeRangeRecommendations>?,
        val lastTimeUpdatedMs:Long
    ): RecommendationsState()

    class InvalidState(
        val reason:RecommendationsInvalidReasons
    ): RecommendationsState()

    object UpdatingFromServer: RecommendationsState()

    object UpdatingFromServerCancelled: RecommendationsState()

    class EmptyState(
        val modality: MipModality
    ): RecommendationsState()

    class Error(
        val error: Throwable
    ): RecommendationsState()
}
