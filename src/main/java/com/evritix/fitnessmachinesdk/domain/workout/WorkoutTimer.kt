package com.evritix.fitnessmachinesdk.domain.workout

import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

class WorkoutTimer(private val clock: Clock) {

    // class properties
    // ----------------

    @OptIn(ExperimentalTime::class)
    private var isWorkoutActive: Boolean = false
    private var isWorkoutPaused: Boolean = false
    private var currentTimeInstant: Instant = clock.now()
    private var workoutStartInstant: Instant = clock.now()
    private var workoutEndInstant: Instant = clock.now()
    private var workoutTotalPauseDuration: Duration = Duration.ZERO
    private var workoutActivePauseStartInstant: Instant = clock.now()
    private var workoutActivePauseEndInstant: Instant = clock.now()

    // functions
    // ---------

    fun update() {
        // set new current time
        currentTimeInstant = clock.now()

        // update active workout end times
        if (isWorkoutActive) {
            // The end instant advances only while active, so after stop() both elapsed times stay
            // fixed.
            workoutEndInstant = currentTimeInstant

            // currently active pause ending
            if (isWorkoutPaused) {
                workoutActivePauseEndInstant = currentTimeInstant
            }
        }
    }

    /**
     * Uses the instant from the last update(), not clock.now(), so call update() first or the
     * workout starts at a stale time.
     */
    fun start() {
        if (!isWorkoutActive) {
            isWorkoutActive = true
            isWorkoutPaused = false

            // start new workout time duration
            workoutStartInstant = currentTimeInstant
            workoutEndInstant = currentTimeInstant

            // reset pause times
            workoutTotalPauseDuration = Duration.ZERO
            workoutActivePauseStartInstant = currentTimeInstant
            workoutActivePauseEndInstant = currentTimeInstant
        }
    }

    /**
     * Stopping during a pause leaves that pause open: update() no longer moves its end, and
     * getActiveElapsedTime() still subtracts it.
     */
    fun stop() {
        if (isWorkoutActive) {
            isWorkoutActive = false

            // stop workout, but leave end time active
            workoutEndInstant = currentTimeInstant
        }
    }

    /**
     * Like start(), this marks the pause from the last update() time, not the moment of the call.
     */
    fun pause() {
        if (isWorkoutActive && !isWorkoutPaused) {
            isWorkoutPaused = true

            // start the active pause at the current time; update() moves
            // the pause end forward while the pause is active
            workoutActivePauseStartInstant = currentTimeInstant
            workoutActivePauseEndInstant = currentTimeInstant
        }
    }

    @OptIn(ExperimentalTime::class)
    fun resume() {
        if (isWorkoutActive && isWorkoutPaused) {
            isWorkoutPaused = false

            // add total paused time
            workoutTotalPauseDuration += (workoutActivePauseEndInstant - workoutActivePauseStartInstant)

            // set pause start and end equal, so the finished pause will not be
            // added again by the get time function calculation
            workoutActivePauseStartInstant = currentTimeInstant
            workoutActivePauseEndInstant = currentTimeInstant
        }
    }

    fun getStartTime(): Instant {
        return workoutStartInstant
    }

    fun getEndTime(): Instant {
        return workoutEndInstant
    }

    fun getTotalElapsedTime(): Duration {
        // get total elapsed time of workout, including any pauses
        return (workoutEndInstant - workoutStartInstant)
    }

    fun getActiveElapsedTime(): Duration {
        // get total elapsed time of workout, including any pauses
        val totalTime: Duration = getTotalElapsedTime()

        // get updated pause time based on last end pause time
        val totalPauseTime: Duration = workoutTotalPauseDuration +
                (workoutActivePauseEndInstant - workoutActivePauseStartInstant)

        // get relative task active time, i.e. total time minus pause time
        val activeTime: Duration = if (Duration.ZERO < totalPauseTime) {
            // Example: start at 0 s, pause at 10 s, update at 25 s gives total 25 s, pause 15 s,
            // active 10 s.
            totalTime - totalPauseTime
        } else {
            // no pause time
            totalTime
        }
        return activeTime
    }

}
