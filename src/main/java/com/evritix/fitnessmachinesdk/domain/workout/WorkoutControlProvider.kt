/*
 * Suspending start, pause, resume and stop commands for a workout.
 */
package com.evritix.fitnessmachinesdk.domain.workout

interface WorkoutControlProvider {

  suspend fun startWorkout()

  suspend fun pauseWorkout()

  suspend fun resumeWorkout()

  suspend fun stopWorkout()
}
