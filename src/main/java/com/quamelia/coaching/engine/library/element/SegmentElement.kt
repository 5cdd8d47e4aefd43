/*
 * Composite element for a workout segment that also gathers cardio metrics. On each START or
 * RUNNING tick it updates its metrics from the environment's metric state. This happens before the
 * composite logic publishes prompts and advances children, so a nested segment updates after its
 * parent. allSegments flattens nested segments depth-first.
 */
package com.quamelia.coaching.engine.library.element

import com.quamelia.coaching.engine.library.action.PrioritizedMetricsRule
import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment
import com.quamelia.coaching.engine.library.metrics.MetricDescriptorManager
import com.quamelia.coaching.engine.library.metrics.SegmentMetrics

open class SegmentElement(
    offset: String = "",
    duration: String = "",
    name: String = "",
    promptSetId: String = "",
    val goalMetrics: List<String>? = null,
    elements: List<WorkoutElement> = listOf(),
) : CompositeElement(offset, duration, name, promptSetId, elements) {
    val metrics: SegmentMetrics = SegmentMetrics(MetricDescriptorManager.cardioMetrics)

    private var prioritizedMetricsRule: PrioritizedMetricsRule? = null

    private val childSegments: List<SegmentElement>
        get() = elements.filterIsInstance<SegmentElement>()

    val allSegments: List<SegmentElement>
        get() = listOf(this) + childSegments.flatMap { it.allSegments }

    override fun advanceWorkoutClock(
        parent: CompositeElement?,
        environment: WorkoutEnvironment,
    ): ExecutionStatus {
        if (executionStatus == ExecutionStatus.START || executionStatus == ExecutionStatus.RUNNING) {
            metrics.update(environment.metricState)
        }
        return super.advanceWorkoutClock(parent, environment)
    }

    override fun equals(other: Any?): Boolean {
        val segmentElement = other as? SegmentElement
        return segmentElement != null &&
            offset == segmentElement.offset &&
                duration == segmentElement.duration &&
                name == segmentElement.name &&
                promptSetId == segmentElement.promptSetId &&
                goalMetrics == segmentElement.goalMetrics &&
                elements == segmentElement.elements
    }

    override fun hashCode(): Int {
        // The hash uses only name, which equals also compares, so this agrees with equals.
        return name.hashCode()
    }
}
