package com.evritix.fitnessmachinesdk.domain.workout

/**
 * Adds distance and cadence to the shared aggregate metrics.
 */
class IndoorBikeAggregateWorkoutMetrics : AggregateWorkoutMetrics() {

    /**
     * CADENCE must have a list here, or addMetricsData skips cadence samples.
     */
    init {
        IndoorBikeAggregateWorkoutMetricsFields.entries.forEach { field ->
            dataSampleLists[field] = mutableListOf()
            dataMaximums[field] = 0f
            dataAverages[field] = 0f
        }
    }

    fun addMetricsData(data: IndoorBikeRealtimeMetricsData) {
        super.addMetricsData(data)

        // Distance keeps only the latest reported total; a null distance keeps the previous one.
        data.totalDistance?.let { dataMetrics[IndoorBikeAggregateWorkoutMetricsFields.DISTANCE] = it }
        data.instantCadence?.let { dataSampleLists[IndoorBikeAggregateWorkoutMetricsFields.CADENCE]?.add(it) }
    }

    /**
     * Distance is the latest total and cadence the average; 0 when nothing has been recorded.
     */
    fun getMetricValue(metricType: IndoorBikeAggregateWorkoutMetricsFields): Float =
        when (metricType) {
            IndoorBikeAggregateWorkoutMetricsFields.DISTANCE -> dataMetrics[metricType] ?: 0f
            IndoorBikeAggregateWorkoutMetricsFields.CADENCE -> dataAverages[metricType] ?: 0f
        }
}
