/*
 * Holds the six workout metrics shared by all machine types, plus interval data, and renders them
 * as a text block. Each line of the output is "label -> value unit", read from the matching
 * DataMetric. Interval text comes from intervalData, which is open, so the property a subclass
 * overrides is the one that gets formatted.
 */
package com.evritix.fitnessmachinesdk.api.workout.metrics

/**
 * Every metric defaults to NullDataMetric, so callers can read fields without null checks.
 * intervalData is open so subclasses can narrow its type.
 */
open class AggregateMetrics(
    val totalElapsedTime: DataMetric = NullDataMetric,
    val activeElapsedTime: DataMetric = NullDataMetric,
    val instantHeartRate: DataMetric = NullDataMetric,
    val averageBurnRate: DataMetric = NullDataMetric,
    val averagePower: DataMetric = NullDataMetric,
    val averageSpeed: DataMetric = NullDataMetric,
    open val intervalData: IntervalMetrics = NullIntervalMetrics
) {
    /**
     * Passing false leaves out the interval block. The output then ends with the newline after the
     * speed line.
     */
    fun toFormattedString(withIntervalData: Boolean = true): String {
        return buildString {
            append("Total Elapsed Time -> ${totalElapsedTime.value} ${totalElapsedTime.unit}")
            append("\n")
            append("Active Elapsed Time -> ${activeElapsedTime.value} ${activeElapsedTime.unit}")
            append("\n")
            append("Instant Heart Rate -> ${instantHeartRate.value} ${instantHeartRate.unit}")
            append("\n")
            append("Average Burn Rate -> ${averageBurnRate.value} ${averageBurnRate.unit}")
            append("\n")
            append("Average Power -> ${averagePower.value} ${averagePower.unit}")
            append("\n")
            append("Average Speed -> ${averageSpeed.value} ${averageSpeed.unit}")
            append("\n")
            // The interval block is appended straight after that newline, with no label or
            // separator of its own.
            if (withIntervalData) append(intervalData.toFormattedString())
        }
    }
}
