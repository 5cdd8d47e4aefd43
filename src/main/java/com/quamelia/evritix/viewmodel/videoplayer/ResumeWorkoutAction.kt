/*
 * Resumes the view model's workout when invoked, passing false to resumeWorkout.
 */
package com.quamelia.evritix.viewmodel.videoplayer

internal class ResumeWorkoutAction(
    val viewModel: VideoPlayerViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.workoutManager.resumeWorkout(false)
    }
}
