/*
 * Couples a workout condition, optional occurrence constraints and an action into a DynamicElement
 * that runs the action whenever evaluate finds the condition true. activate only records that the
 * element has been activated, and deactivate passes on to the condition.
 */
package com.quamelia.coaching.engine.library.element

import com.quamelia.coaching.engine.library.action.ExecutableAction
import com.quamelia.coaching.engine.library.condition.ConditionConstraint
import com.quamelia.coaching.engine.library.condition.WorkoutCondition
import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

class TriggeredActionElement(
    duration: String,
    private val condition: WorkoutCondition,
    private val constraints: List<ConditionConstraint>? = null,
    private val action: ExecutableAction,
    priority: Priority = Priority.NON_PREEMPTABLE,
) : DynamicElement(duration, priority) {
    var activated: Boolean = false
        private set

    override fun activate(parent: CompositeElement?, environment: WorkoutEnvironment) {
        if (!activated) {
            activated = true
        }
    }

    override fun deactivate(parent: CompositeElement?, environment: WorkoutEnvironment) {
        condition.deactivate()
    }

    override fun evaluate(environment: WorkoutEnvironment) {
        if (condition.evaluate(environment, constraints)) {
            execute(environment)
        }
    }

    /**
     * The action runs with no parent element, and each constraint records an occurrence only after
     * the action has run; a null constraint list skips that step.
     */
    private fun execute(environment: WorkoutEnvironment) {
        action.execute(null, environment)
        constraints?.forEach { it.markOccurrence(environment) }
    }
}
