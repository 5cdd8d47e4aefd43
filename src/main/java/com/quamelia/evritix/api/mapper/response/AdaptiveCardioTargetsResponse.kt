/*
 * Pairs a difficulty level with burn-rate targets and speed targets in miles per hour.
 */
package com.quamelia.evritix.api.mapper.response

import com.quamelia.evritix.managers.content.preview.Difficulty

data class AdaptiveCardioTargetsResponse(
    val difficulty: Difficulty,
    val burnRateTargets: List<Double>,
    val speedTargetsInMph: List<Double>
)
