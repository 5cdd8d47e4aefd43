/*
 * Root of a closed set of machine settings (incline, resistance, speed), each attached to a
 * program sub-interval and turned into a domain control property when the sub-interval is built.
 * Being sealed, it allows subclasses only in this module and package.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.interval

import com.evritix.fitnessmachinesdk.domain.workout.interval.ControlProperty

sealed class ProgramControlAttribute {
    internal abstract fun createControlProperty(): ControlProperty
}
