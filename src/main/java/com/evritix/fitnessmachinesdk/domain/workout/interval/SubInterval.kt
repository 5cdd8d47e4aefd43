/*
 * Defines the base for one step of an interval workout: a fixed number, type, state and list of
 * control properties. It also keeps a log of speed samples that subclasses add to during update
 * and clear during reset. Subclasses decide when the step is complete, and they may override the
 * remaining time, distance and frames, which default to zero.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

import kotlin.time.Duration

abstract class SubInterval(
    val subIntervalNumber: Int,
    val type: SubIntervalType,
    val state: SubIntervalState,
    val controlProperties: List<ControlProperty>,
) {
    abstract fun update(
        elapsedTime: Duration = Duration.ZERO,
        speed: Float = 0f,
        distanceCompleted: Float = 0f,
        burnRate: Float = 0f,
        elapsedFrameTime: Duration = Duration.ZERO
    )
    abstract fun isComplete(): Boolean
    abstract fun reset()

    /**
     * Gains one entry per updateSpeed call until resetSpeed clears it.
     */
    private val speedSamples = mutableListOf<Float>()

    fun updateSpeed(speed: Float) {
        speedSamples.add(speed)
    }

    // Average of the recorded speed samples, or 0 when none were recorded.
    fun getAverageSpeed(): Float {
        // average() of an empty list is NaN, which the next line turns into 0; for example,
        // samples 4 and 6 give 5.
        val avg = speedSamples.average()
        return if (avg.isNaN()) 0f else avg.toFloat()
    }

    protected fun resetSpeed() {
        speedSamples.clear()
    }

    open val timeRemaining: Duration
        get() = Duration.ZERO

    open val distanceRemaining: Float
        get() = 0f

    open val framesRemaining: Int
        get() = 0
}
