/*
 * Tracks a sub-interval that finishes once enough time has been logged while the burn rate is at
 * or above its target. Each update refreshes the speed in the base class and adds time only when
 * the target is met, and reset clears both the speed and the logged time.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

import kotlin.time.Duration
import kotlin.time.Duration.Companion.ZERO

class TimeTargetSubInterval(
    subIntervalNumber: Int,
    private val burnRateTarget: Float,
    val duration: Duration,
    state: SubIntervalState,
    controlProperties: List<ControlProperty> = emptyList()
) : SubInterval(
    subIntervalNumber,
    SubIntervalType.NLS_INTERVAL_TIME_TARGET,
    state,
    controlProperties
) {

    // Time spent at or above the burn rate target
    private var elapsedTime: Duration = ZERO

    override fun update(
        elapsedTime: Duration,
        speed: Float,
        distanceCompleted: Float,
        burnRate: Float,
        elapsedFrameTime: Duration
    ) {
        super.updateSpeed(speed)
        // The test uses >=, so a burn rate exactly equal to the target still counts.
        if (burnRate >= burnRateTarget) {
            this.elapsedTime += elapsedTime
        }
    }

    override fun reset() {
        super.resetSpeed()
        elapsedTime = ZERO
    }

    override fun isComplete(): Boolean {
        return elapsedTime >= duration
    }

    override val timeRemaining: Duration get() {
        // This is not clamped at zero, so logging more than the duration gives a negative result:
        // with a duration of 60s and 65s logged, it returns -5s.
        return duration - elapsedTime
    }
}
