/*
 * Runs after workout progress is posted and marks the content completed once the elapsed duration
 * reaches the total.
 */
package com.quamelia.evritix.managers.workouts

internal class PostWorkoutProgressCompletion(
            private val elapsedDuration: Int,
            private val totalDuration: Int,
            private val workoutManager: WorkoutManager,
            private val contentId: String
        ) : () -> Unit {
            override fun invoke() {
                // For example, 600 of 600 seconds clears caches and marks completion, while 599
                // does nothing.
                if (elapsedDuration >= totalDuration) {
                    workoutManager.apiWrapper.clearContentCaches()
                    workoutManager.completedManager.updateCompleted(contentId, true)
                }
            }
        }
