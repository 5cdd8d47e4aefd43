/*
 * Holds a double goal and a double max, plus an integer count of times achieved.
 */
package com.quamelia.evritix.data

data class WorkoutDistanceGoalProgress (
        val goal: Double,
        val max: Double,
        val timesAchieved: Int ) {
}
