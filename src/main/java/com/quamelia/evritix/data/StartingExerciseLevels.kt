/*
 * Maps each WeightsExercise to an integer level; an exercise missing from the map has no level.
 */
package com.quamelia.evritix.data

import com.quamelia.evritix.data.enums.WeightsExercise

data class StartingExerciseLevels(val levels: Map<WeightsExercise, Int>)
