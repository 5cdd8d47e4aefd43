/*
 * Exposes recommendation state as an Observable and accepts new states or a cancellation signal.
 */
package com.quamelia.evritix.managers.content.recommendations.state

import io.reactivex.Observable

interface RecommendationsStateStore {
    val recommendationsStateSubject: Observable<RecommendationsState>
    fun cancelRecommendationUpdates()
    fun updateState(state: RecommendationsState)
}
