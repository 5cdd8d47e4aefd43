/*
 * Base for elements with a duration and priority but no offset. evaluate does nothing unless
 * overridden.
 */
package com.quamelia.coaching.engine.library.element

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

abstract class DynamicElement(duration: String, priority: WorkoutElement.Priority) :
    WorkoutElement(duration, priority) {

    open fun evaluate(environment: WorkoutEnvironment) {}

}
