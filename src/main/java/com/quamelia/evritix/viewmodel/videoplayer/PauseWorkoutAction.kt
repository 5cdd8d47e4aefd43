/*
 * Pauses the view model's workout when invoked, passing false to pauseWorkout.
 */
package com.quamelia.evritix.viewmodel.videoplayer

internal class PauseWorkoutAction(
    val viewModel: VideoPlayerViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.workoutManager.pauseWorkout(false)
    }
}
