/*
 * Extends the aggregate workout metrics with treadmill distance and pace. addMetricsData passes
 * each reading to the base class, keeps the latest distance and appends each pace sample.
 * getMetricValue then reads these back.
 */
package com.evritix.fitnessmachinesdk.domain.workout

class TreadmillAggregateWorkoutMetrics : AggregateWorkoutMetrics() {

    init {
        val dataSampleFields = listOf(
            TreadmillAggregateWorkoutMetricsFields.DISTANCE,
            TreadmillAggregateWorkoutMetricsFields.PACE,
        )

        for (f in dataSampleFields) {
            this.dataSampleLists[f] = mutableListOf()
            this.dataMaximums[f] = 0.0f
            this.dataAverages[f] = 0.0f
        }
    }

    fun addMetricsData(data: TreadmillRealtimeMetricsData) {
        super.addMetricsData(data)

        // Overwrites rather than sums, since the reading is a running total. Reports of 1.2 and
        // then 1.5 leave 1.5.
        data.totalDistance?.let { distance ->
            this.dataMetrics[TreadmillAggregateWorkoutMetricsFields.DISTANCE] = distance
        }

        data.instantPace?.let { instantPace ->
            this.dataSampleLists[TreadmillAggregateWorkoutMetricsFields.PACE]?.let { list ->
                list as MutableList<Float>
                list.add(instantPace)
            }
        }
    }

    /**
     * Pace comes from the averages map, so it shows only what has been stored there, and it is 0
     * as seeded by init until then.
     */
    fun getMetricValue(metricType: TreadmillAggregateWorkoutMetricsFields): Float {
        return when (metricType) {
            TreadmillAggregateWorkoutMetricsFields.DISTANCE -> {
                this.dataMetrics[TreadmillAggregateWorkoutMetricsFields.DISTANCE] ?: 0.0f
            }

            TreadmillAggregateWorkoutMetricsFields.PACE -> {
                this.dataAverages[TreadmillAggregateWorkoutMetricsFields.PACE] ?: 0.0f
            }
        }
    }

}
