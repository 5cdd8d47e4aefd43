package com.evritix.fitnessmachinesdk.domain.workout

sealed class RealtimeMetrics {

    /**
     * Keyed by constants of any enum type; a value may be null.
     */
    abstract val map: Map<Enum<*>, Float?>

    /**
     * Map calculated real time metrics to other types of supported real time metric data
     * */
    abstract fun toMetricsData(
        elapsedTime: Float? = null,
        totalEnergy: Float? = null,
        totalDistance: Float? = null
    ): RealtimeMetricsData
}
