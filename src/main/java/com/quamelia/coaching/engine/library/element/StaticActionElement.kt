/*
 * Base for timed elements bound to one action, with NON_PREEMPTABLE priority by default.
 * Activation executes the action and deactivation completes it, both with the parent passed
 * through.
 */
package com.quamelia.coaching.engine.library.element

import com.quamelia.coaching.engine.library.action.ExecutableAction
import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

abstract class StaticActionElement(
    offset: String,
    duration: String,
    priority: WorkoutElement.Priority = WorkoutElement.Priority.NON_PREEMPTABLE,
) : StaticElement(offset, duration, priority) {

    /**
     * Subclasses that implement this as a getter hand different instances to execute and complete.
     */
    abstract val action: ExecutableAction

    override fun activate(parent: CompositeElement?, environment: WorkoutEnvironment) {
        action.execute(parent, environment)
    }

    override fun deactivate(parent: CompositeElement?, environment: WorkoutEnvironment) {
        action.complete(parent, environment)
    }
}
