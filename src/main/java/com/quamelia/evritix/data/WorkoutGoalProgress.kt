/*
 * Groups time and consistency progress with distance progress, which may be null.
 */
package com.quamelia.evritix.data

data class WorkoutGoalProgress (
    val time: WorkoutTimeGoalProgress,
    val consistency: WorkoutConsistencyGoalProgress,
    val distance: WorkoutDistanceGoalProgress?
)
