package com.evritix.fitnessmachinesdk.api.workout.metrics

/**
 * An immutable class that holds a snapshot of the current data from the interval metrics of the treadmill.
 * This class should not be instantiated directly as
 * you only receive a snapshot of this data wrapped in a [TreadmillIntervalMetrics] object from [TreadmillAggregateMetrics].
 * @property index The snapshot index sent by the Treadmill.
 * @property totalCompleted The number of completed intervals sent by the Treadmill.
 * @property state The [IntervalState] type.
 * @property averageBurnRate The [DataMetric] with this interval's average burn rate.
 * @property timeRemaining The [DataMetric] with the interval time remaining.
 */
open class IntervalMetrics(
        val index:              Int          = -1,
        val totalCompleted:     Int          = 0,
        val state:              IntervalState = IntervalState.UNKNOWN,
        val timeRemaining:      DataMetric   = NullDataMetric,
        val averageBurnRate:    DataMetric   = NullDataMetric
) {
    /**
     * Writes one line per property in a fixed order, each ending with a line separator, so the
     * result can be appended after other blocks without adding one. A default snapshot still
     * prints index -1 and state UNKNOWN rather than leaving them out.
     */
    open fun toFormattedString(): String {
        val output = buildString {
            appendLine("Interval Index -> $index")
            appendLine("Interval Total Completed -> $totalCompleted")
            appendLine("Interval State -> $state")
            appendLine("Interval Time Remaining -> ${timeRemaining.value} ${timeRemaining.unit}")
            appendLine("Interval Average Burn Rate -> ${averageBurnRate.value} ${averageBurnRate.unit}")
        }
        return output
    }
}
