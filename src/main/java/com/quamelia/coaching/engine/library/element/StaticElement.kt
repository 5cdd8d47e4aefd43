/*
 * Places a workout element at a fixed offset and duration on the elapsed-seconds clock and derives
 * its phase from that clock. On each tick it runs activate on the single START tick, and
 * deactivate once on first reaching COMPLETE (guarded by isCompleted), before the base class
 * increments the clock.
 */
package com.quamelia.coaching.engine.library.element

import com.quamelia.coaching.engine.library.engine.ClockComponents
import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

abstract class StaticElement(offset: String, duration: String, priority: Priority = Priority.NON_PREEMPTABLE) : WorkoutElement(duration, priority) {
    var offset: String = offset

    var isCompleted: Boolean = false
        private set

    val offsetSeconds: Int
        get() = ClockComponents(offset).getSeconds()

    override val executionStatus: ExecutionStatus
        get() = when {
            secondsElapsed < offsetSeconds -> ExecutionStatus.WAITING
            secondsElapsed == offsetSeconds -> ExecutionStatus.START
            secondsElapsed < offsetSeconds + durationSeconds -> ExecutionStatus.RUNNING
            else -> ExecutionStatus.COMPLETE
        }

    override fun advanceWorkoutClock(parent: CompositeElement?, environment: WorkoutEnvironment): ExecutionStatus {
        when {
            executionStatus == ExecutionStatus.START -> activate(parent, environment)
            executionStatus == ExecutionStatus.COMPLETE && !isCompleted -> {
                isCompleted = true
                deactivate(parent, environment)
            }
        }
        return super.advanceWorkoutClock(parent, environment)
    }
}
