/*
 * Provides an empty base-type sub-interval with no control properties, whose update and reset do
 * nothing.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

import kotlin.time.Duration

internal class NullSubInterval(subIntervalNumber: Int = 0): SubInterval(
    subIntervalNumber = subIntervalNumber,
    type = SubIntervalType.NLS_INTERVAL_BASE,
    state = SubIntervalState.NLS_INTERVAL_STATE_NONE,
    controlProperties = emptyList()
) {
    override fun update(elapsedTime: Duration, speed: Float, distanceCompleted: Float, burnRate: Float, elapsedFrameTime: Duration) { }

    /**
     * Always true, so it never counts as still running.
     */
    override fun isComplete(): Boolean {
        return true
    }

    override fun reset() { }

}
