/*
 * Defines a sub-interval with no target that never ends by itself. It records one speed sample and
 * adds the time step on each update, and reset clears both.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

import kotlin.time.Duration

class ManualSubInterval(
    subIntervalNumber: Int,
    controlProperties: List<ControlProperty> = emptyList()
) : SubInterval(
    subIntervalNumber = subIntervalNumber,
    type = SubIntervalType.NLS_INTERVAL_MANUAL,
    state = SubIntervalState.NLS_INTERVAL_STATE_NONE,
    controlProperties = controlProperties
) {
    /**
     * Running total of the time steps passed to update; reset sets it back to zero.
     */
    private var elapsedTime: Duration = Duration.ZERO

    // A manual sub-interval never finishes on its own.
    override fun isComplete(): Boolean {
        return false
    }

    /**
     * Only speed and the time step are used; distance, burn rate and frame time are ignored.
     */
    override fun update(elapsedTime: Duration, speed: Float, distanceCompleted: Float, burnRate: Float, elapsedFrameTime: Duration) {
        super.updateSpeed(speed)
        this.elapsedTime += elapsedTime
    }

    override fun reset() {
        super.resetSpeed()
        this.elapsedTime = Duration.ZERO
    }
}
