/*
 * Runs the action of every case whose condition holds, checking each condition against the
 * environment with the shared optional constraints. Cases are checked in list order and are not
 * exclusive, so one call may run several actions. An empty list does nothing.
 */
package com.quamelia.coaching.engine.library.action

import com.quamelia.coaching.engine.library.condition.ConditionConstraint
import com.quamelia.coaching.engine.library.condition.WorkoutCondition
import com.quamelia.coaching.engine.library.element.CompositeElement
import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

class ConditionalAction(private val cases: List<Case>,
                        private val constraints: List<ConditionConstraint>? = null) : ExecutableAction {
    override fun execute(parent: CompositeElement?, environment: WorkoutEnvironment) {
        cases.forEach { case ->
            if (case.condition.evaluate(environment, constraints)) {
                // Nested actions receive the same parent that this action was given.
                case.action.execute(parent, environment)
            }
        }
    }

    override fun complete(parent: CompositeElement?, environment: WorkoutEnvironment) = Unit

    class Case(val condition: WorkoutCondition, val action: ExecutableAction)
}
