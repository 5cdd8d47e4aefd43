/*
 * Defines a sub-interval that lasts a fixed duration. Each update adds its time step to a running
 * total, and the step is complete once that total reaches the duration.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

import kotlin.time.Duration

class TimeSubInterval(
    subIntervalNumber: Int,
    val duration: Duration,
    state: SubIntervalState,
    controlProperties: List<ControlProperty> = emptyList()
) : SubInterval(
    subIntervalNumber = subIntervalNumber,
    type = SubIntervalType.NLS_INTERVAL_TIME,
    state = state,
    controlProperties = controlProperties
) {
    private var elapsedTime: Duration = Duration.ZERO

    override fun isComplete(): Boolean {
        // Uses >= so an overshoot still counts; for example, a 30 s duration with updates of 20 s
        // and then 15 s is complete at 35 s.
        return elapsedTime >= duration
    }

    override fun update(elapsedTime: Duration, speed: Float, distanceCompleted: Float, burnRate: Float, elapsedFrameTime: Duration) {
        super.updateSpeed(speed)
        this.elapsedTime += elapsedTime
    }

    override val timeRemaining: Duration
        get() = duration - elapsedTime

    override fun reset() {
        super.resetSpeed()
        this.elapsedTime = Duration.ZERO
    }
}
