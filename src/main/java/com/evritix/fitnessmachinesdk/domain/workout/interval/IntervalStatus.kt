/*
 * Holds a mutable snapshot of interval progress: which interval and sub-interval are active, their
 * state, how many intervals are done, the time, distance and calories left, and the average speed
 * and pace. Every field defaults to zero, ZERO or the NONE state, so a new instance describes no
 * active interval.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

import kotlin.time.Duration

data class IntervalStatus(
    var intervalNumber: Int = 0,
    var subIntervalNumber: Int = 0,
    var subIntervalState: SubIntervalState = SubIntervalState.NLS_INTERVAL_STATE_NONE,
    var intervalsCompletedCount: Int = 0,
    var subIntervalTimeRemaining: Duration = Duration.ZERO,
    var subIntervalDistanceRemaining: Float = 0f,
    var subIntervalCaloriesRemaining: Float = 0f,
    var subIntervalAverageSpeed: Float = 0f,
    var subIntervalAveragePace: Float = 0f,
) {
    /**
     * Copies every field from the given status into this instance in place, so anyone holding this
     * object sees the new values without swapping references.
     */
    fun update(intervalStatus: IntervalStatus) {
        this.intervalNumber = intervalStatus.intervalNumber
        this.subIntervalNumber = intervalStatus.subIntervalNumber
        this.subIntervalState = intervalStatus.subIntervalState
        this.intervalsCompletedCount = intervalStatus.intervalsCompletedCount
        this.subIntervalTimeRemaining = intervalStatus.subIntervalTimeRemaining
        this.subIntervalDistanceRemaining = intervalStatus.subIntervalDistanceRemaining
        this.subIntervalCaloriesRemaining = intervalStatus.subIntervalCaloriesRemaining
        this.subIntervalAverageSpeed = intervalStatus.subIntervalAverageSpeed
        this.subIntervalAveragePace = intervalStatus.subIntervalAveragePace
    }

}
