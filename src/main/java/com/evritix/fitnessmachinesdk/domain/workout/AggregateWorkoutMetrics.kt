package com.evritix.fitnessmachinesdk.domain.workout

/**
 * Tracks samples over the duration of a workout, calculating average and max value for each metric and holds measurement data such as
 * power and speed.
 */
open class AggregateWorkoutMetrics : WorkoutMetrics() {

    /**
     * Holds the latest value for non-sampled metrics. Keys are Enum<*> so that subclass field
     * enums can share the map.
     */
    protected val dataMetrics: MutableMap<Enum<*>, Float> = mutableMapOf()

    init {
        val supportedMetrics = listOf(
            AggregateWorkoutMetricsFields.BURN_RATE,
            AggregateWorkoutMetricsFields.POWER,
            AggregateWorkoutMetricsFields.SPEED
        )

        // addMetricsData adds samples through ?.add, so a metric not registered here silently
        // drops its samples.
        supportedMetrics.forEach { metric ->
            dataSampleLists[metric] = mutableListOf()
            dataMaximums[metric] = 0f
            dataAverages[metric] = 0f
        }
    }

    /**
     * Overwrites the stored time rather than adding to it.
     */
    fun updateElapsedActiveTime(timeVal: Float) {
        dataMetrics[AggregateWorkoutMetricsFields.ELAPSED_ACTIVE_TIME] = timeVal
    }

    /**
     * Adds or updates metrics data where only non-null values are updated.
     * @param data The RealtimeMetricsData containing new metric values
     */
    fun addMetricsData(data: RealtimeMetricsData) {
        // Counts a sample even when every field in data is null.
        incrementSampleCount()

        // Update metrics
        data.elapsedTime?.let { dataMetrics[AggregateWorkoutMetricsFields.ELAPSED_TOTAL_TIME] = it }
        // A null field leaves the previous value in place, so a missing heart rate keeps the last
        // reading.
        data.heartRate?.let { dataMetrics[AggregateWorkoutMetricsFields.HEART_RATE] = it }

        // Add samples for tracked metrics
        data.energyPerMinute?.let { dataSampleLists[AggregateWorkoutMetricsFields.BURN_RATE]?.add(it) }
        data.instantPower?.let { dataSampleLists[AggregateWorkoutMetricsFields.POWER]?.add(it) }
        // Only these three metrics collect samples, and their reads come from dataAverages, not
        // from the latest sample.
        data.instantSpeed?.let { dataSampleLists[AggregateWorkoutMetricsFields.SPEED]?.add(it) }
    }

    override fun clear() {
        super.clear()
        // Runs after super.clear so that the latest values are dropped as well.
        dataMetrics.clear()
    }

    /**
     * Gets the current value for a specific metric field.
     * @param metricType The field to retrieve the value for
     * @return The current metric value or 0f if not available
     */
    fun getMetricValue(metricType: AggregateWorkoutMetricsFields): Float {
        // Time and heart rate report the latest value. Burn rate, power and speed report averages.
        // Before any data arrives, every field reads 0f.
        return when (metricType) {
            AggregateWorkoutMetricsFields.ELAPSED_TOTAL_TIME -> dataMetrics[AggregateWorkoutMetricsFields.ELAPSED_TOTAL_TIME] ?: 0f
            AggregateWorkoutMetricsFields.ELAPSED_ACTIVE_TIME -> dataMetrics[AggregateWorkoutMetricsFields.ELAPSED_ACTIVE_TIME] ?: 0f
            AggregateWorkoutMetricsFields.HEART_RATE -> dataMetrics[AggregateWorkoutMetricsFields.HEART_RATE] ?: 0f
            AggregateWorkoutMetricsFields.BURN_RATE -> dataAverages[AggregateWorkoutMetricsFields.BURN_RATE] ?: 0f
            AggregateWorkoutMetricsFields.POWER -> dataAverages[AggregateWorkoutMetricsFields.POWER] ?: 0f
            AggregateWorkoutMetricsFields.SPEED -> dataAverages[AggregateWorkoutMetricsFields.SPEED] ?: 0f
        }
    }
}
