/*
 * Contract for extra gates on a condition: activate, evaluate, and record each occurrence that
 * fired.
 */
package com.quamelia.coaching.engine.library.condition

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

interface ConditionConstraint {
    fun activate(environment: WorkoutEnvironment)
    fun evaluate(environment: WorkoutEnvironment): Boolean
    fun markOccurrence(environment: WorkoutEnvironment)
}
