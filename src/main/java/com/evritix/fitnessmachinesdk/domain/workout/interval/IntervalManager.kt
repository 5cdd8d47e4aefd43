/*
 * Runs a workout as a sequence of Intervals and notifies observers when the current interval or
 * sub-interval changes, or when every interval has finished. Callers pass running totals to
 * update, which turns them into deltas against stored totals before feeding the current Interval;
 * initialize must therefore reset those totals before a new workout. Frame time arrives separately
 * through updateFrameTime and is consumed by the next update. When an interval completes, the next
 * one starts, or in continuous mode all intervals are reset and the sequence restarts.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

import kotlin.time.Duration

class IntervalManager {
    private val intervals: MutableList<Interval> = mutableListOf()
    /**
     * NullInterval until start finds an interval; update still forwards to it but returns before
     * any completion checks.
     */
    private var currentInterval: Interval = NullInterval
    private var totalDurationCompleted: Duration = Duration.ZERO
    private var totalDistanceCompleted: Float = 0f
    /**
     * Incremented on each completion and not cleared by continuous restarts, so it can exceed the
     * number of intervals.
     */
    private var totalIntervalsCompleted: Int = 0
    private var continuousWorkout: Boolean = false
    private val observers: MutableList<IntervalManagerObserver> = mutableListOf()
    private var totalFrameTimeCompleted: Duration = Duration.ZERO
    /**
     * Latest value from updateFrameTime, read and diffed by the next update.
     */
    private var currentFrameTime: Duration = Duration.ZERO

    fun addObserver(observer: IntervalManagerObserver) = observers.add(observer)

    fun removeObserver(observer: IntervalManagerObserver) = observers.remove(observer)

    /**
     * Also zeroes the stored totals so the first update measures its deltas from zero. Registered
     * observers are kept.
     */
    fun initialize(intervalList: List<Interval>, continuousWorkout: Boolean = false) {
        this.intervals.clear()
        this.intervals.addAll(intervalList)
        this.totalIntervalsCompleted = 0
        this.currentInterval = NullInterval
        this.continuousWorkout = continuousWorkout
        this.totalDurationCompleted = Duration.ZERO
        this.totalDistanceCompleted = 0f
        this.totalFrameTimeCompleted = Duration.ZERO
        this.currentFrameTime = Duration.ZERO
    }

    /**
     * With an empty list it sets NullInterval and notifies no observer.
     */
    fun start(autoControlEnabled: Boolean) {
        intervals.firstOrNull()?.let { interval ->
            currentInterval = interval
            currentInterval.start(autoControlEnabled, isFirstInterval = true)

            observers.forEach {
                it.onIntervalStatusChanged(currentInterval)
            }
        } ?: run {
            currentInterval = NullInterval
        }
    }

    fun getIntervalsCount(): Int = intervals.size

    fun getIntervalsCompletedCount(): Int = totalIntervalsCompleted

    /**
     * Read from the current sub-interval, which is a NullSubInterval before start.
     */
    fun getIntervalStatus() = IntervalStatus(
        intervalNumber = currentInterval.intervalNumber,
        intervalsCompletedCount = getIntervalsCompletedCount(),
        subIntervalNumber = currentInterval.currentSubInterval.subIntervalNumber,
        subIntervalState = currentInterval.currentSubInterval.state,
        subIntervalTimeRemaining = currentInterval.currentSubInterval.timeRemaining,
        subIntervalDistanceRemaining = currentInterval.currentSubInterval.distanceRemaining,
        subIntervalAverageSpeed = currentInterval.currentSubInterval.getAverageSpeed()
    )

    fun update(
        totalElapsedDuration: Duration,
        currentSpeed: Float,
        totalDistanceCompleted: Float,
        burnRate: Float,
        autoControlEnabled: Boolean
    ) {
        val previousSubInterval = currentInterval.currentSubInterval

        // Example: totals of 30s and then 45s hand a 15s delta to the current sub-interval.
        val deltaDuration =
            (totalElapsedDuration - this.totalDurationCompleted).also {
                this.totalDurationCompleted = totalElapsedDuration
            }

        val deltaDistance = totalDistanceCompleted - this.totalDistanceCompleted
        this.totalDistanceCompleted = totalDistanceCompleted

        // Example: frame times of 10s and then 12s give a 2s delta. Going from 12s to 3s gives 3s
        // instead of a negative delta.
        val deltaFrameTime =
            if (currentFrameTime >= this.totalFrameTimeCompleted) {
                currentFrameTime.minus(this.totalFrameTimeCompleted)
            } else {
                currentFrameTime
            }
        this.totalFrameTimeCompleted = currentFrameTime

        currentInterval.update(
            elapsedTime = deltaDuration,
            speed = currentSpeed,
            distanceCompleted = deltaDistance,
            burnRate = burnRate,
            elapsedFrameTime = deltaFrameTime,
            autoControlEnabled = autoControlEnabled
        )

        // Nothing can advance while no interval has been started.
        if (currentInterval == NullInterval) {
            return
        }

        if (currentInterval.isComplete) {
            totalIntervalsCompleted++

            // Interval is complete, move to the next interval if possible
            val intervalIndex = intervals.indexOf(currentInterval)
            // The next interval starts without the control delay, because isFirstInterval defaults
            // to false.
            intervals.getOrNull(intervalIndex + 1)?.let { interval ->
                currentInterval = interval
                currentInterval.start(autoControlEnabled)
                observers.forEach {
                    it.onIntervalStatusChanged(currentInterval)
                }
            } ?: run {
                // All intervals complete, reset if this is a "continuous workout", stop if not
                if (continuousWorkout) {
                    // Sub-intervals are reset before start so that the first interval is not
                    // immediately seen as complete again.
                    intervals.forEach {
                        it.reset()
                    }
                    start(autoControlEnabled)
                } else {
                    observers.forEach {
                        it.onAllIntervalsComplete()
                    }
                }
            }
        } else if (previousSubInterval != currentInterval.currentSubInterval) {
            observers.forEach {
                it.onIntervalStatusChanged(currentInterval)
            }
        }
    }

    /**
     * Does not feed the interval directly; the value is diffed against the previous one on the
     * next update.
     */
    fun updateFrameTime(frameTime: Duration) {
        currentFrameTime = frameTime
    }
}
