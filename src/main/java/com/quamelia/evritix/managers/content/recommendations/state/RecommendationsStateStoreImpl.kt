/*
 * Pushes every state, the cancellation marker included, into one BehaviorSubject, so each new
 * subscriber first receives the latest state, or InvalidState(NOT_INITIALIZED) before any update.
 */
package com.quamelia.evritix.managers.content.recommendations.state

import io.reactivex.subjects.BehaviorSubject

class RecommendationsStateStoreImpl: RecommendationsStateStore {
    override var recommendationsStateSubject =  BehaviorSubject.createDefault<RecommendationsState>(
        RecommendationsState.InvalidState(
            RecommendationsInvalidReasons.NOT_INITIALIZED
        )
    )
    /**
     * Only emits UpdatingFromServerCancelled; any stopping of work is up to whoever subscribes.
     */
    override fun cancelRecommendationUpdates(){
        recommendationsStateSubject.onNext(RecommendationsState.UpdatingFromServerCancelled)
    }
    override fun updateState(state: RecommendationsState){
        recommendationsStateSubject.onNext(state)
    }
}
