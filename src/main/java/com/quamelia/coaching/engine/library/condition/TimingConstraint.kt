/*
 * Time gate for a condition, measured in the environment's elapsed seconds. It passes once a delay
 * since activation has run out, a gap since the last marked occurrence has run out, and the
 * occurrence count is still below the limit. Activation records its start time only on the first
 * call.
 */
package com.quamelia.coaching.engine.library.condition

import com.quamelia.coaching.engine.library.engine.WorkoutEnvironment

class TimingConstraint(
    private val timeBefore: Int = 0,
    private val timeBetween: Int = 0,
    private val limit: Int = Int.MAX_VALUE,
) : ConditionConstraint {

    var timeActivated: Int = 0
        private set
    private var isActivated: Boolean = false
    var timeLastOccurred: Int = 0
        private set
    var occurrences: Int = 0
        private set

    override fun activate(environment: WorkoutEnvironment) {
        if (isActivated) return

        isActivated = true
        timeActivated = environment.secondsElapsed
    }

    override fun evaluate(environment: WorkoutEnvironment): Boolean {
        // Example: with timeBefore 10 and activation at second 30, the check passes from second
        // 40. With timeBetween 5 and the last occurrence at second 42, the next pass is at second
        // 47.
        return validateTimeBefore(environment) && validateTimeBetween(environment) && validateLimit()
    }

    override fun markOccurrence(environment: WorkoutEnvironment) {
        timeLastOccurred = environment.secondsElapsed
        occurrences += 1
    }

    private fun validateTimeBefore(environment: WorkoutEnvironment): Boolean {
        return (environment.secondsElapsed - timeActivated) >= timeBefore
    }

    private fun validateTimeBetween(environment: WorkoutEnvironment): Boolean {
        // Before any occurrence has been marked, timeLastOccurred is still 0, so the gap check is
        // skipped.
        return occurrences <= 0 || environment.secondsElapsed - timeLastOccurred >= timeBetween
    }

    private fun validateLimit(): Boolean {
        return occurrences < limit
    }
}
