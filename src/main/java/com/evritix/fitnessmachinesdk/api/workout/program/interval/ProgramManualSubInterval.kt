/*
 * A sub-interval with no target of its own, only optional control attributes. It always uses type
 * MANUAL and state NONE, and because it defines no extra fields it relies on the base equals and
 * hashCode.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.interval

import com.evritix.fitnessmachinesdk.domain.workout.interval.ManualSubInterval
import com.evritix.fitnessmachinesdk.domain.workout.interval.SubInterval

/**
 * Only the interval number and the attribute list can be chosen; the state is always NONE.
 */
class ProgramManualSubInterval(programInterval: Int,
                               controlAttributes: List<ProgramControlAttribute> = listOf<ProgramControlAttribute>()): ProgramSubInterval(
    programInterval = programInterval,
    intervalType = IntervalType.NLS_INTERVAL_MANUAL,
    intervalState = IntervalState.NLS_INTERVAL_STATE_NONE,
    controlAttributes = controlAttributes,
) {

    /**
     * The state is omitted because the constructor always sets it to NONE.
     */
    override fun clone(): ProgramManualSubInterval {
        return ProgramManualSubInterval(
            programInterval = programInterval,
            controlAttributes = controlAttributes.toList()
        )
    }

    /**
     * No state is passed to ManualSubInterval, unlike the distance, frame and time variants.
     */
    override fun createSubInterval(subIntervalNumber: Int): SubInterval {
        return ManualSubInterval(
            subIntervalNumber = subIntervalNumber,
            controlProperties = controlAttributes.map { it.createControlProperty() }
        )
    }
}
