/*
 * Contract for conditions that are activated, deactivated and evaluated against the environment
 * plus optional constraints.
 */
package com.quamelia.coaching.engine.library.condition

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

interface WorkoutCondition {
    fun activate()
    fun deactivate()
    fun evaluate(environment: WorkoutEnvironment, constraints: List<ConditionConstraint>?): Boolean
}
