/*
 * Holds an ordered list of sub-intervals and walks through them one at a time. start makes the
 * first sub-interval current. Each update feeds the current sub-interval and, once it reports
 * completion, advances to the next one and sends that one's control properties to the
 * IntervalControlProvider. The last sub-interval stays current after it completes, so completion
 * of the whole interval is judged by counting completed sub-intervals.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

import kotlin.time.Duration
import org.lighthousegames.logging.logging

class Interval(
    val intervalNumber: Int,
    private val controlProvider: IntervalControlProvider = NullIntervalControlProvider
) {
    private val subIntervals: MutableList<SubInterval> = mutableListOf()
    /**
     * Stays a NullSubInterval until start finds at least one sub-interval; isActive checks for
     * exactly that.
     */
    var currentSubInterval: SubInterval = NullSubInterval()
        private set

    val subIntervalsCount: Int get() = subIntervals.size
    val subIntervalsCompletedCount: Int
        get() = subIntervals.count {
            it.isComplete()
        }
    val isActive: Boolean get() = currentSubInterval !is NullSubInterval
    /**
     * True for an interval with no sub-intervals, since zero completed equals zero total.
     */
    val isComplete: Boolean get() = subIntervalsCompletedCount == subIntervalsCount

    /**
     * Sub-intervals run in insertion order, so add them all before calling start.
     */
    fun addSubInterval(subInterval: SubInterval) {
        subIntervals.add(subInterval)
    }

    /**
     * isFirstInterval is forwarded as the control-delay flag. Advancing in update never passes it,
     * so only the first sub-interval of the first interval can request delayed commands.
     */
    fun start(autoControlEnabled: Boolean, isFirstInterval: Boolean = false) {
        subIntervals.firstOrNull()?.let { subInterval ->
            currentSubInterval = subInterval
            processControlProperties(subInterval, autoControlEnabled, isFirstInterval)
        }
    }

    /**
     * Clears each sub-interval's progress but leaves currentSubInterval pointing where it was; a
     * following start makes the first sub-interval current again.
     */
    fun reset() {
        subIntervals.forEach {
            it.reset()
        }
    }

    fun update(
        elapsedTime: Duration = Duration.ZERO,
        speed: Float = 0f,
        distanceCompleted: Float = 0f,
        burnRate: Float = 0f,
        elapsedFrameTime: Duration = Duration.ZERO,
        autoControlEnabled: Boolean
    ) {
        currentSubInterval.update(
            elapsedTime = elapsedTime,
            speed = speed,
            distanceCompleted = distanceCompleted,
            burnRate = burnRate,
            elapsedFrameTime = elapsedFrameTime
        )

        // isActive stops a NullSubInterval from triggering advancement. When the last sub-interval
        // completes, getOrNull finds nothing, so it simply remains current.
        if (isActive && currentSubInterval.isComplete()) {
            val subIntervalIndex = subIntervals.indexOf(currentSubInterval)
            subIntervals.getOrNull(subIntervalIndex + 1)?.let { subInterval ->
                currentSubInterval = subInterval
                processControlProperties(subInterval, autoControlEnabled)
            }
        }
    }

    override fun toString(): String {
        val string = StringBuilder()
        string.appendLine("Interval #$intervalNumber")
        subIntervals.forEach { subInterval ->
            if (subInterval.controlProperties.isNotEmpty()) {
                subInterval.controlProperties.forEach { controlProperty ->
                    string.appendLine("  |-> SubInterval #${subInterval.subIntervalNumber} control property: ${controlProperty.type}=${controlProperty.controlValue}")
                }
            } else {
                string.appendLine("  |-> SubInterval #${subInterval.subIntervalNumber} has no control properties")
            }
        }
        return string.toString()
    }

    /**
     * Each control property maps to exactly one provider call. With auto-control off nothing is
     * sent, but the caller has already made the sub-interval current, so progress tracking
     * continues.
     */
    private fun processControlProperties(
        subInterval: SubInterval,
        autoControlEnabled: Boolean,
        withControlDelay: Boolean = false
    ) {
        if (!autoControlEnabled) {
            logging().debug { "auto-control disabled, not processing machine control command" }
            return
        }

        subInterval.controlProperties.forEach { controlProperty ->
            when (controlProperty.type) {
                ControlPropertyType.INCLINE -> controlProvider.controlIncline(
                    controlProperty.controlValue,
                    withControlDelay
                )

                ControlPropertyType.RESISTANCE -> controlProvider.controlResistance(
                    controlProperty.controlValue,
                    withControlDelay
                )

                ControlPropertyType.SPEED -> controlProvider.controlSpeed(
                    controlProperty.controlValue,
                    withControlDelay
                )
            }
        }
    }
}
