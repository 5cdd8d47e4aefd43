/*
 * Contract for element steps: execute runs the step and complete finishes it. Both receive an
 * optional parent and the environment.
 */
package com.quamelia.coaching.engine.library.action

import com.quamelia.coaching.engine.library.element.CompositeElement
import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

interface ExecutableAction {

    fun execute(parent: CompositeElement?, environment: WorkoutEnvironment)

    fun complete(parent: CompositeElement?, environment: WorkoutEnvironment)
}
