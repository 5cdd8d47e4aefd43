/*
 * Wraps a resistance level and creates a new ResistanceControlProperty with it each time one is
 * requested.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.interval

import com.evritix.fitnessmachinesdk.domain.workout.interval.ControlProperty
import com.evritix.fitnessmachinesdk.domain.workout.interval.ResistanceControlProperty

class ProgramResistanceControlAttribute(private val resistance: Float): ProgramControlAttribute() {
    /**
     * The value is passed on unchanged and unchecked.
     */
    override fun createControlProperty(): ControlProperty {
        return ResistanceControlProperty(resistance)
    }
}
