/*
 * Callbacks that IntervalManager invokes on interval changes and on workout completion.
 */
package com.evritix.fitnessmachinesdk.domain.workout.interval

interface IntervalManagerObserver {
    fun onIntervalStatusChanged(interval: Interval)
    fun onAllIntervalsComplete()
}
