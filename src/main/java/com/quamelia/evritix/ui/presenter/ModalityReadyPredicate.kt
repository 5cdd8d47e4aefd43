/*
 * Predicate that is true only for a DataReady recommendations state whose modality equals the
 * given one; every other state gives false.
 */
package com.quamelia.evritix.ui.presenter

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsState

internal class ModalityReadyPredicate(
    private val modality: MipModality
) : (RecommendationsState) -> Boolean {

    override fun invoke(state: RecommendationsState): Boolean {
        return state is RecommendationsState.DataReady && state.modality == modality
    }

}
