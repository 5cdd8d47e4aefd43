package com.evritix.fitnessmachinesdk.api.workout.metrics

/**
 * An immutable class that holds a snapshot of aggregate metrics data for a running workout that has been received from the treadmill hardware.
 * @property totalDistance the total distance of a workout as a [DataMetric].
 * @property averagePace the average pace of a workout as a [DataMetric].
 * @property intervalData contains information from interval workouts as [TreadmillIntervalMetrics].
 */
class TreadmillAggregateMetrics(
        val totalDistance:          DataMetric             = NullDataMetric,
        val averagePace:            DataMetric             = NullDataMetric,
        override val intervalData:  TreadmillIntervalMetrics  = NullTreadmillIntervalMetrics,
        totalElapsedTime:           DataMetric             = NullDataMetric,
        activeElapsedTime:          DataMetric             = NullDataMetric,
        instantHeartRate:           DataMetric             = NullDataMetric,
        averageBurnRate:            DataMetric             = NullDataMetric,
        averagePower:               DataMetric             = NullDataMetric,
        averageSpeed:               DataMetric             = NullDataMetric,
) : AggregateMetrics(
        totalElapsedTime,
        activeElapsedTime,
        instantHeartRate,
        averageBurnRate,
        averagePower,
        averageSpeed) {

    /**
     * The parent's text comes first and is joined by append with no separator, so the treadmill
     * lines follow straight after it. Distance and pace come next, and the interval block is
     * always last.
     */
    fun toFormattedString(): String {
        val output = buildString {
            append(super.toFormattedString(false))
            appendLine("Total Distance -> ${totalDistance.value} ${totalDistance.unit}")
            appendLine("Average Pace -> ${averagePace.value} ${averagePace.unit}")
            // When no interval data is given, NullTreadmillIntervalMetrics is used, so the
            // interval block is still printed.
            append(intervalData.toFormattedString())
        }
        return output
    }
}
