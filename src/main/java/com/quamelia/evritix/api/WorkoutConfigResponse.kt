package com.quamelia.evritix.api

import com.quamelia.evritix.data.WorkoutProgramConfig

/**
 * @property display Whether or not this workout should be displayed to the user
 */
data class WorkoutConfigResponse (
    val display: Boolean,
    val active: Boolean,
    val id: String?,
    val difficulty: String?,
    val maximumWorkoutTime: Double?,
    val programConfig: WorkoutProgramConfig
)
