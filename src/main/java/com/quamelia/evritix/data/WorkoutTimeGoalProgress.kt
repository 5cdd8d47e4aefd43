/*
 * Holds goal, max and timesAchieved counts; nothing here checks how they relate.
 */
package com.quamelia.evritix.data

data class WorkoutTimeGoalProgress(
    val goal: Int,
    val max: Int,
    val timesAchieved: Int
)
