package com.quamelia.coaching.engine.library.engine

import com.quamelia.coaching.engine.library.element.SegmentElement
import com.quamelia.coaching.engine.library.identifier.SegmentProvider
import com.quamelia.coaching.engine.library.metrics.MetricDescriptor
import com.quamelia.coaching.engine.library.metrics.MetricState
import com.quamelia.coaching.engine.library.metrics.UserProfileProvider
import com.quamelia.coaching.engine.library.prompts.Prompt

/**
 * Interface representing the workout environment.
 */
interface WorkoutEnvironment : SegmentProvider {
    /**
     * The list of goal metrics for the workout.
     */
    val goalMetrics: List<MetricDescriptor.Name>?

    /**
     * The ID of the prompt set used in the workout.
     */
    var promptSetId: String?

    /**
     * Sets the target zone for the workout.
     *
     * @param zone The target zone to set.
     */
    fun setTargetZone(zone: Int)

    /**
     * The current metric state of the workout.
     */
    var metricState: MetricState

    /**
     * The user profile providing user-specific information.
     */
    val userProfile: UserProfileProvider

    /**
     * The root segment element of the workout.
     */
    val rootSegment: SegmentElement

    /**
     * The parameters for the workout.
     */
    val workoutParameters: WorkoutParameters

    /**
     * Speaks the given prompt during the workout.
     *
     * @param prompt The prompt to speak.
     */
    fun speak(prompt: Prompt)

    /**
     * The elapsed time of the workout in seconds.
     */
    val secondsElapsed: Int
        get() = metricState.secondsElapsed
}
