/*
 * Immutable record of a goal's target, type, modality and creation time.
 */
package com.quamelia.evritix.data

import java.util.Date

data class WorkoutGoal (
    val createdDateTime: Date,
    val goalTarget: Double,
    val goalType: String,
    val modality: MipModality
)
