/*
 * Holds one difficulty's burn-rate targets and speed targets in miles per hour.
 */
package com.quamelia.evritix.managers.effort

import com.quamelia.evritix.managers.content.preview.Difficulty

data class TargetsData(
    val difficulty: Difficulty,
    val burnRateTargets: List<Double>,
    val speedTargetsInMph: List<Double>
)
