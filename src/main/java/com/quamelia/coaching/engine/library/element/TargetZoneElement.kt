/*
 * A static timed element whose action sets the target zone to its zone; each read of action builds
 * a new SetTargetZoneAction.
 */
package com.quamelia.coaching.engine.library.element

import com.quamelia.coaching.engine.library.action.ExecutableAction
import com.quamelia.coaching.engine.library.action.SetTargetZoneAction

class TargetZoneElement(
    offset: String = "",
    duration: String = "",
    private val zone: Int = 0,
) : StaticActionElement(offset, duration) {
    override val action: ExecutableAction
        get() = SetTargetZoneAction(zone)
}
