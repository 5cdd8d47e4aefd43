/*
 * Wraps a speed value as a SPEED control property whose control value is that speed.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

internal class SpeedControlProperty(val speed: Float) : ControlProperty {
    override val type: ControlPropertyType
        get() = ControlPropertyType.SPEED
    override val controlValue: Float
        get() = speed
}
