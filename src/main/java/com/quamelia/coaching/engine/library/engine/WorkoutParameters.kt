package com.quamelia.coaching.engine.library.engine

import com.quamelia.coaching.engine.library.metrics.Goal

/**
 * Data class representing the parameters that control audio coach behavior.
 *
 * @property targetZone The target zone of the workout.
 * @property goals The list of goals for the workout.
 * @property workoutGoal The workout goal, by default chosen at random from the list of goals.
 */
data class WorkoutParameters(
    var targetZone: Int = 0,
    val goals: List<Goal> = emptyList(),
    val workoutGoal: Goal? = goals.randomOrNull(),
)
