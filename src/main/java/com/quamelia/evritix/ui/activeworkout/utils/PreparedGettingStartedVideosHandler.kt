/*
 * Callback that takes prepared workout data, marks it as needing no education video or target
 * explanation when those aren't allowed, and then starts the workout at the fixed next step.
 */
package com.quamelia.evritix.ui.activeworkout.utils

internal class PreparedGettingStartedVideosHandler(
    private val isEduVideoOrTargetZonesExplanationAllowed: Boolean,
    private val utilsImpl: StartWorkoutUtilsImpl,
    private val nextStep: StartWorkoutUtils.StartWorkoutStep
) : (StartWorkoutData) -> Unit {
    override fun invoke(data: StartWorkoutData) {
        val data =
            if (isEduVideoOrTargetZonesExplanationAllowed) data
            else StartWorkoutData.markNoEduOrTargetExplanationRequired(data)

        utilsImpl.startWorkoutFor(data, nextStep)
    }
}
