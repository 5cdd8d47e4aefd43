/*
 * Raises a timeout when speed readings stay at zero for longer than a set duration, timing the run
 * only as readings arrive.
 */
package com.evritix.fitnessmachinesdk.domain.workout

import kotlin.time.Duration
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class WorkoutSpeedMonitor(
    private val timeoutDuration: Duration,
    private val timeoutEventCallback: WorkoutTimeoutEvent,
    private val clock: Clock = Clock.System
) {

    private var speedZeroStartTime: Instant? = null

    fun update(currentSpeed: Float) {
        if (currentSpeed == 0.0f) {
            if (speedZeroStartTime != null) {
                val timeElapsed = clock.now()
                    .minus(speedZeroStartTime!!)
                    .inWholeMilliseconds
                // The check is strictly greater. With a 30 s timeout, zeros at 0 s and 31 s fire
                // the callback once and clear the start time, so a zero at 32 s begins a new run.
                if (timeElapsed > timeoutDuration.inWholeMilliseconds) {
                    timeoutEventCallback.speedTimerExpired()
                    reset()
                }
            } else {
                speedZeroStartTime = clock.now()
            }
        } else {
            reset()
        }
    }

    private fun reset() {
        speedZeroStartTime = null
    }
}
