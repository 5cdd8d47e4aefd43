/*
 * Wraps an incline in degrees and hands it to a new InclineControlProperty each time one is
 * requested.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.interval

import com.evritix.fitnessmachinesdk.domain.workout.interval.ControlProperty
import com.evritix.fitnessmachinesdk.domain.workout.interval.InclineControlProperty

class ProgramInclineControlAttribute(private val inclineDegrees: Float): ProgramControlAttribute() {
    /**
     * Returns a new instance on each call; the value is not range-checked here.
     */
    override fun createControlProperty(): ControlProperty {
        return InclineControlProperty(inclineDegrees)
    }
}
