/*
 * Runs a workout tree from outside metric updates and passes what it produces to an
 * AudioCoachHandler. Each updateMetrics call stores the new state and advances the root segment's
 * clock, with this object acting as the WorkoutEnvironment. Elements reached during that advance
 * call back into speak and setTargetZone, which forward to the handler.
 */
package com.quamelia.coaching.engine.library.engine

import com.quamelia.coaching.engine.library.element.SegmentElement
import com.quamelia.coaching.engine.library.element.WorkoutElement
import com.quamelia.coaching.engine.library.metrics.MetricDescriptor
import com.quamelia.coaching.engine.library.metrics.MetricState
import com.quamelia.coaching.engine.library.metrics.UserProfileProvider
import com.quamelia.coaching.engine.library.prompts.Prompt

/**
 * Implementation of the [AudioCoach] interface.
 *
 * Advances the workout clock on each metric update and forwards spoken prompts and target zone
 * changes to the [AudioCoachHandler].
 */
class AudioCoachImpl(
    private val audioCoachHandler: AudioCoachHandler,
    override val rootSegment: SegmentElement,
    override val userProfile: UserProfileProvider
) : AudioCoach, WorkoutEnvironment {

    constructor(
        audioCoachHandler: AudioCoachHandler,
        workoutJson: String,
        userProfile: UserProfileProvider
    ) : this(audioCoachHandler, WorkoutLoader.loadWorkout(workoutJson), userProfile)

    override var promptSetId: String? = null

    // Workout metrics and Audio Coach behavior
    override val workoutParameters = WorkoutParameters(targetZone = 0, goals = userProfile.goals)

    override var metricState = MetricState()

    /**
     * This is declared above the init block so the map already exists when createSegmentMap fills
     * it, because initializers run in source order.
     */
    private val segmentMap = mutableMapOf<String, SegmentElement>()

    init {
        createSegmentMap()
    }

    override val goalMetrics: List<MetricDescriptor.Name>?
        get() = rootSegment.goalMetrics?.mapNotNull { goal -> MetricDescriptor.Name.parseName(goal) }

    private fun createSegmentMap() {
        rootSegment.allSegments.forEach { segmentElement ->
            segmentMap[segmentElement.name.lowercase()] = segmentElement
        }
    }

    override fun getSegment(name: String): SegmentElement? {
        // The lookup is exact, so callers must pass the lowercased name.
        return segmentMap[name]
    }

    override val segmentNames: List<String>
        get() = segmentMap.keys.toList()

    private fun advanceRootSegmentClock() {
        // Once the root reports COMPLETE, later updates only store the metric state.
        if (rootSegment.executionStatus != WorkoutElement.ExecutionStatus.COMPLETE) {
            rootSegment.advanceWorkoutClock(
                parent = null,
                environment = this
            )
        }
    }

    override fun updateMetrics(metricState: MetricState) {
        // The state is stored before advancing so that elements read the new secondsElapsed during
        // this tick.
        this.metricState = metricState
        advanceRootSegmentClock()
    }

    override fun speak(prompt: Prompt) {
        val vocalization = prompt.spokenText
        // Prompts whose spokenText is null or empty are not forwarded.
        if ((vocalization?.length ?: 0) > 0) {
            audioCoachHandler.handlePromptPlayback(prompt)
        }
    }

    override fun setTargetZone(zone: Int) {
        // Update targetZone here directly with the new zone
        workoutParameters.targetZone = zone

        // Parameters are already updated when the handler is notified.
        audioCoachHandler.onTargetZoneChanged(zone)
    }
}
