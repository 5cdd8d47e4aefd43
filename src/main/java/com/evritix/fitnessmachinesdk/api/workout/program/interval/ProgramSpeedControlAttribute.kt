/*
 * Wraps a speed in km/h and creates a new SpeedControlProperty with it each time one is requested.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.interval

import com.evritix.fitnessmachinesdk.domain.workout.interval.ControlProperty
import com.evritix.fitnessmachinesdk.domain.workout.interval.SpeedControlProperty

class ProgramSpeedControlAttribute(private val speedKph: Float) : ProgramControlAttribute() {
    /**
     * A new property object is made on every call, so callers never share one.
     */
    override fun createControlProperty(): ControlProperty {
        return SpeedControlProperty(speedKph)
    }
}
