/*
 * Pairs a metric type with its new state and an index.
 */
package com.quamelia.evritix.metrics

data class MetricStateChangeEvent(
    val metricType: MetricType,
    val state: MetricStateChangeEventType,
    val index: Int,
)
