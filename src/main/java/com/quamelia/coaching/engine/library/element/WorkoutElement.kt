package com.quamelia.coaching.engine.library.element

import com.quamelia.coaching.engine.library.engine.ClockComponents
import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

abstract class WorkoutElement(val duration: String, val priority: Priority = Priority.NON_PREEMPTABLE) {
    enum class Priority {
        PREEMPTABLE,
        DELAYABLE,
        NON_PREEMPTABLE
    }
    enum class ExecutionStatus {
        NONE,
        WAITING,
        START,
        RUNNING,
        COMPLETE
    }

    val durationSeconds: Int
        get() = ClockComponents(duration).getSeconds()

    /**
     * The base status is fixed at NONE. Subclasses override it with a getter computed from
     * secondsElapsed.
     */
    open val executionStatus = ExecutionStatus.NONE
    var secondsElapsed: Int = 0
        private set
    /**
     * Advances the workout clock by this element. The default implementation increments the
     * number of seconds that this element has been running.
     *
     * @return [ExecutionStatus] as it was before the clock was advanced.
     */
    open fun advanceWorkoutClock(parent: CompositeElement?, environment: WorkoutEnvironment): ExecutionStatus {
        // Captured before the increment, so a status derived from secondsElapsed reports the tick
        // being processed, not the following one.
        val executionStatus = executionStatus
        secondsElapsed++
        return executionStatus
    }

    open fun activate(parent: CompositeElement?, environment: WorkoutEnvironment) {}

    open fun deactivate(parent: CompositeElement?, environment: WorkoutEnvironment) {}

    open fun getPreviousElement(element: WorkoutElement): WorkoutElement? {
        return null
    }
}
