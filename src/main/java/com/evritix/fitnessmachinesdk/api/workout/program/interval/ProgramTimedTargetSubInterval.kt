/*
 * Carries a burn-rate threshold and a length in whole seconds for one program sub-interval, and
 * turns them into a domain TimeTargetSubInterval. Equality and clone extend the base class with
 * these two fields. createSubInterval is where the seconds become a Duration and the attributes
 * become control properties.
 */
package com.evritix.fitnessmachinesdk.api.workout.program.interval

import com.evritix.fitnessmachinesdk.domain.workout.interval.SubInterval
import com.evritix.fitnessmachinesdk.domain.workout.interval.TimeTargetSubInterval
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * Timed target workout program sub-interval, checked against [burnRateThreshold].
 */
class ProgramTimedTargetSubInterval internal constructor(
        programInterval: Int,
        intervalState: IntervalState,
        /**
         * The burn rate threshold of this interval.
         */
        val burnRateThreshold: Float = 0f,
        /**
         * The number of seconds long this interval is.
         */
        val intervalTimeInSeconds: Int = 0,
        controlAttributes: List<ProgramControlAttribute> = listOf(),
) : ProgramSubInterval(programInterval, IntervalType.NLS_INTERVAL_TIME_TARGET, intervalState, controlAttributes) {

    override fun equals(other: Any?): Boolean {
        // The base comparison runs first, then the type check. The Float fields compare by IEEE
        // rules here, so a NaN threshold never equals itself.
        return super.equals(other) &&
                other is ProgramTimedTargetSubInterval &&
                burnRateThreshold == other.burnRateThreshold &&
                intervalTimeInSeconds == other.intervalTimeInSeconds
    }

    /**
     * toList gives the copy its own attribute list, so adding or removing attributes on one leaves
     * the other unchanged; the attribute objects themselves are shared.
     */
    override fun clone() =
            ProgramTimedTargetSubInterval(programInterval, intervalState, burnRateThreshold, intervalTimeInSeconds, controlAttributes.toList())

    /**
     * The caller supplies subIntervalNumber. For example, intervalTimeInSeconds 90 becomes a
     * 90-second Duration, and each control attribute yields one control property in the same
     * order.
     */
    override fun createSubInterval(subIntervalNumber: Int): SubInterval = TimeTargetSubInterval(
            subIntervalNumber,
            burnRateThreshold,
            intervalTimeInSeconds.toDuration(DurationUnit.SECONDS),
            state = intervalState.toSubIntervalState(),
            controlProperties = controlAttributes.map { it.createControlProperty() },
    )
}
