/*
 * Measures one interval of a challenge and reports the result to the enclosing ChallengeElement.
 * On the tick when the interval first reads COMPLETE, it builds a metric identifier from its own
 * name and the challenge's metric. It then resolves that identifier numerically against the
 * environment and passes the number to the parent before the base class finishes the tick.
 */
package com.quamelia.coaching.engine.library.element.challenge

import com.quamelia.coaching.engine.library.element.CompositeElement
import com.quamelia.coaching.engine.library.element.SegmentElement
import com.quamelia.coaching.engine.library.element.WorkoutElement
import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment
import com.quamelia.coaching.engine.library.identifier.Identifier
import com.quamelia.coaching.engine.library.identifier.SegmentProvider
import com.quamelia.coaching.engine.library.metrics.MetricDescriptor

class ChallengeIntervalElement(
    offset: String = "",
    duration: String = "",
    name: String = "",
    promptSetId: String = "",
    elements: List<WorkoutElement> = listOf()
) : SegmentElement(offset, duration, name, promptSetId, null, elements) {
    override fun advanceWorkoutClock(parent: CompositeElement?, environment: WorkoutEnvironment): ExecutionStatus {
        when {
            executionStatus == ExecutionStatus.COMPLETE && !isCompleted -> updateChallengeOutcome(parent, environment)
        }
        return super.advanceWorkoutClock(parent, environment)
    }

    /**
     * Does nothing unless the parent is a ChallengeElement. The environment must also be a
     * SegmentProvider, or the cast throws. If parsing yields null, null is passed on, and the
     * challenge grades it INVALID once a baseline exists.
     */
    private fun updateChallengeOutcome(parent: CompositeElement?, environment: WorkoutEnvironment) {
        val challenge = parent as? ChallengeElement
        if (challenge != null) {
            val identifierString = getIdentifier(challenge.getMetricName())
            val identifier = Identifier.parse(identifierString, environment as SegmentProvider)
            challenge.onIntervalComplete(identifier?.resolveAsNumeric(environment))
        }
    }

    private fun getIdentifier(metric: MetricDescriptor.Name?): String {
        return when (metric) {
            null -> ""
            MetricDescriptor.Name.BURN_RATE -> "$name.${metric.stringName}.max"
            MetricDescriptor.Name.DISTANCE -> "$name.${metric.stringName}.current"
            else -> ""
        }
    }
}
