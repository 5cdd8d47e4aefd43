/*
 * Implements the interval control provider with speed, incline and resistance calls that all do
 * nothing, so any control request sent to it is dropped.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

internal object NullIntervalControlProvider : IntervalControlProvider {
    override fun controlSpeed(speedKph: Float, withControlDelay: Boolean) {}

    override fun controlIncline(inclineDegrees: Float, withControlDelay: Boolean) {}

    override fun controlResistance(resistance: Float, withControlDelay: Boolean) {}
}
