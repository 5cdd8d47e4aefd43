/*
 * Wraps a resistance value as a RESISTANCE control property and reports that same number as its
 * control value.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

internal class ResistanceControlProperty(val resistance: Float) : ControlProperty {
    override val type: ControlPropertyType
        get() = ControlPropertyType.RESISTANCE
    override val controlValue: Float
        get() = resistance
}
