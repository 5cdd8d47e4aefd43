/*
 * Copies an incoming bundle, changing only its target-explanation flag to the showTargetInfo value
 * fixed at construction.
 */
package com.quamelia.evritix.ui.activeworkout.utils

class BuildWorkoutBundleAction(private val showTargetInfo: Boolean) : (WorkoutBundle) -> WorkoutBundle {
    override fun invoke(workoutBundle: WorkoutBundle) =
            workoutBundle.copy(requiresTargetExplanations = showTargetInfo)
}
