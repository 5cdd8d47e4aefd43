/*
 * Receives the machine control commands that Interval issues for a sub-interval's control
 * properties, optionally with a delay.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

interface IntervalControlProvider {
    fun controlIncline(
        inclineDegrees: Float,
        withControlDelay: Boolean = false
    )

    fun controlSpeed(
        speedKph: Float,
        withControlDelay: Boolean = false
    )

    fun controlResistance(
        resistance: Float,
        withControlDelay: Boolean = false
    )
}
