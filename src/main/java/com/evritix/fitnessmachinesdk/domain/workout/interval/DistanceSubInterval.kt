/*
 * Tracks progress toward a distance goal by summing the distance delta from each update. It counts
 * as complete once the remaining distance is within epsilon of zero.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

import kotlin.time.Duration

/**
 * A distance sub-interval.
 *
 * @property distanceTarget the distance target
 * @property epsilon the epsilon value to use when determining if the distance goal has been achieved
 */
class DistanceSubInterval(
    subIntervalNumber: Int,
    val distanceTarget: Float,
    state: SubIntervalState,
    controlProperties: List<ControlProperty> = emptyList(),
    private val epsilon: Float = 0.0001f
) : SubInterval(
    subIntervalNumber = subIntervalNumber,
    type = SubIntervalType.NLS_INTERVAL_DISTANCE,
    state = state,
    controlProperties = controlProperties
) {

    private var distanceCompleted: Float = 0f
    private var elapsedTime: Duration = Duration.ZERO

    override fun update(
        elapsedTime: Duration,
        speed: Float,
        distanceCompleted: Float,
        burnRate: Float,
        elapsedFrameTime: Duration,
    ) {
        super.updateSpeed(speed)
        // Both arguments are deltas since the previous update, not running totals, so they are
        // added to the accumulators rather than assigned.
        this.elapsedTime += elapsedTime
        this.distanceCompleted += distanceCompleted
    }

    override fun reset() {
        super.resetSpeed()
        elapsedTime = Duration.ZERO
        distanceCompleted = 0f
    }

    override fun isComplete(): Boolean {
        // Example: a target of 1.0 with 0.99995 completed leaves 0.00005, which is under the
        // default 0.0001, so the sub-interval is complete. Overshooting makes the difference
        // negative, which also counts as complete.
        return distanceTarget - distanceCompleted <= epsilon
    }

    /**
     * Not clamped, so this goes negative once the target has been passed.
     */
    override val distanceRemaining: Float get() = distanceTarget - distanceCompleted
}
