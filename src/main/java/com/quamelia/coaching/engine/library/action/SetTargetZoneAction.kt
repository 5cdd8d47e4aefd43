/*
 * On execute, sets the environment's target zone to the fixed zone number. The parent is ignored,
 * and completion does nothing.
 */
package com.quamelia.coaching.engine.library.action

import com.quamelia.coaching.engine.library.element.CompositeElement
import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

class SetTargetZoneAction(val zone: Int) : ExecutableAction {

    override fun execute(parent: CompositeElement?, environment: WorkoutEnvironment) {
        environment.setTargetZone(zone)
    }

    override fun complete(parent: CompositeElement?, environment: WorkoutEnvironment) { }
}
