/*
 * A sub-interval that lasts a set number of seconds. It adds the duration to the shared fields,
 * includes it in equality and clone, and turns it into a kotlin Duration when building the domain
 * TimeSubInterval.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.interval

import com.evritix.fitnessmachinesdk.domain.workout.interval.SubInterval
import com.evritix.fitnessmachinesdk.domain.workout.interval.TimeSubInterval
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Defaults give a zero-second interval with no attributes.
 */
class ProgramTimedSubInterval(programInterval: Int,
                              intervalState: IntervalState,
                              val intervalTimeInSeconds: Int = 0,
                              controlAttributes: List<ProgramControlAttribute> = listOf<ProgramControlAttribute>()) : ProgramSubInterval(
    programInterval = programInterval,
    intervalType = IntervalType.NLS_INTERVAL_TIME,
    intervalState = intervalState,
    controlAttributes = controlAttributes
    ) {

    /**
     * Only the duration is added to the base comparison; the hash is inherited.
     */
    override fun equals(other: Any?): Boolean = super.equals(other) && other is ProgramTimedSubInterval && intervalTimeInSeconds == other.intervalTimeInSeconds

    /**
     * Keeps the duration and state, with a new list holding the same attribute objects.
     */
    override fun clone(): ProgramTimedSubInterval {
        return ProgramTimedSubInterval(
            programInterval = programInterval,
            intervalState = intervalState,
            intervalTimeInSeconds = intervalTimeInSeconds,
            controlAttributes = controlAttributes.toList()
        )
    }

    /**
     * Seconds become a Duration, so 90 gives 1m 30s; the default 0 gives a zero-length duration,
     * and negative values are not rejected here.
     */
    override fun createSubInterval(subIntervalNumber: Int): SubInterval {

        return TimeSubInterval(
            subIntervalNumber = subIntervalNumber,
            duration = intervalTimeInSeconds.toDuration(DurationUnit.SECONDS),
            state = intervalState.toSubIntervalState(),
            controlProperties = controlAttributes.map { it.createControlProperty() }
        )
    }
}
