/*
 * Pairs an integer goal with integer progress; neither is range-checked here.
 */
package com.quamelia.evritix.data

data class WorkoutConsistencyGoalProgress (
        val goal: Int,
        val progress: Int ) {
}
