/*
 * Passes a finished list of stream samples to WorkoutManager.getAndPostWorkoutSummary, which
 * builds and posts the summary.
 */
package com.quamelia.evritix.managers.workouts

import com.quamelia.evritix.data.WorkoutStreamData

internal class ProcessStreamDataCallback(private val workoutManager: WorkoutManager) : (List<WorkoutStreamData>) -> Unit {
    override fun invoke(stream: List<WorkoutStreamData>) {
        workoutManager.getAndPostWorkoutSummary(stream)
    }
}
