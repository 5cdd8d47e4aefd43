package com.evritix.fitnessmachinesdk.domain.workout

/**
 * Tracks samples over the duration of a workout, calculating average and max value for each metric and holds measurement and custom Evritix
 * data such as power, speed, and distance.
 */
class CrossTrainerAggregateWorkoutMetrics : AggregateWorkoutMetrics() {

    /**
     * Runs after the base init, so the base metrics are already registered.
     */
    init {
        // Initialize additional metrics specific to cross trainer
        val additionalMetrics = listOf(
            CrossTrainerAggregateWorkoutMetricsFields.DISTANCE,
            CrossTrainerAggregateWorkoutMetricsFields.STEP_RATE,
        )

        additionalMetrics.forEach { metric ->
            dataSampleLists[metric] = mutableListOf()
            dataMaximums[metric] = 0f
            dataAverages[metric] = 0f
        }
    }

    /**
     * Adds or updates metrics data including cross trainer-specific fields.
     * Only non-null values are updated.
     * @param data The CrossTrainerRealtimeMetricsData
     */
    fun addMetricsData(data: CrossTrainerRealtimeMetricsData) {
        // Handle base metrics first
        super.addMetricsData(data)

        // Handle cross trainer specific metrics
        data.totalDistance?.let { dataMetrics[CrossTrainerAggregateWorkoutMetricsFields.DISTANCE] = it }
        // This method overloads rather than overrides the base method. A caller holding an
        // AggregateWorkoutMetrics reference gets the base version, and these fields are skipped.
        data.stepsPerMinute?.let { dataSampleLists[CrossTrainerAggregateWorkoutMetricsFields.STEP_RATE]?.add(it) }
        // Stores the latest total. A null value keeps the previous count.
        data.strideCount?.let { dataMetrics[CrossTrainerAggregateWorkoutMetricsFields.STRIDE_COUNT] = it }
    }

    /**
     * Gets the current value for a specific cross trainer metric field.
     * @param metricType The field to retrieve the value for
     * @return The current metric value or 0f if not available
     */
    fun getMetricValue(metricType: CrossTrainerAggregateWorkoutMetricsFields): Float {
        // Distance and stride count return the latest value, and step rate returns the average.
        // Base fields go through the base overload.
        return when (metricType) {
            CrossTrainerAggregateWorkoutMetricsFields.DISTANCE -> dataMetrics[CrossTrainerAggregateWorkoutMetricsFields.DISTANCE] ?: 0f
            CrossTrainerAggregateWorkoutMetricsFields.STEP_RATE -> dataAverages[CrossTrainerAggregateWorkoutMetricsFields.STEP_RATE] ?: 0f
            CrossTrainerAggregateWorkoutMetricsFields.STRIDE_COUNT -> dataMetrics[CrossTrainerAggregateWorkoutMetricsFields.STRIDE_COUNT] ?: 0f

        }
    }
}
