/*
 * A placeholder sub-interval with no type-specific data: it fixes type BASE, state NONE and an
 * empty attribute list. When turned into a domain sub-interval it produces a null object rather
 * than a workout segment.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.interval

import com.evritix.fitnessmachinesdk.domain.workout.interval.NullSubInterval
import com.evritix.fitnessmachinesdk.domain.workout.interval.SubInterval

/**
 * Only the program interval number varies between instances.
 */
class ProgramBaseSubInterval(programInterval: Int): ProgramSubInterval (
    programInterval = programInterval,
    intervalType = IntervalType.NLS_INTERVAL_BASE,
    intervalState = IntervalState.NLS_INTERVAL_STATE_NONE,
    controlAttributes = listOf<ProgramControlAttribute>()
) {
    override fun clone(): ProgramBaseSubInterval {
        return ProgramBaseSubInterval(programInterval)
    }

    /**
     * Returns a NullSubInterval carrying only the given number; no control properties are built.
     */
    override fun createSubInterval(subIntervalNumber: Int): SubInterval {
        return NullSubInterval(subIntervalNumber)
    }

    /**
     * The is-check adds nothing to the base check in practice, because the base already requires
     * type BASE and only this class sets that type.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other) && other is ProgramBaseSubInterval
    }
}
