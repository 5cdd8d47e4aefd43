package com.evritix.fitnessmachinesdk.domain.workout.interval

/**
 * Incline control property for [SubInterval]s.
 *
 * @property incline the desired incline (degrees)
 */
class InclineControlProperty(val incline: Float) : ControlProperty {
    override val type: ControlPropertyType = ControlPropertyType.INCLINE
    /**
     * Interval sends controlValue to controlIncline, so it must mirror incline.
     */
    override val controlValue: Float = incline
}
