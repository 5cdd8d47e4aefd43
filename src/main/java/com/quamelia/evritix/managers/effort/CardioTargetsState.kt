/*
 * Models the cardio targets lifecycle: no data, loading, or loaded targets grouped by difficulty.
 */
package com.quamelia.evritix.managers.effort

import com.quamelia.evritix.managers.content.preview.Difficulty

sealed class CardioTargetsState {
    object NoData : CardioTargetsState()
    object Loading : CardioTargetsState()
    data class Targets(val data: List<TargetsData>) : CardioTargetsState() {

        fun getBurnRateTargets(difficulty: Difficulty): List<Double> {
            // The first entry matching the difficulty wins, and no match yields an empty list.
            return data.find { it.difficulty == difficulty }?.burnRateTargets ?: emptyList()
        }

        fun getSpeedTargetsInMph(difficulty: Difficulty): List<Double> {
            return data.find { it.difficulty == difficulty }?.speedTargetsInMph ?: emptyList()
        }
    }
}
