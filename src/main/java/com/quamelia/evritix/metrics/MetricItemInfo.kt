package com.quamelia.evritix.metrics

/**
 * Represents a metric item information with its type,
 * enabled state, required status, excluding type, and display order.
 *
 * @param metricType The type of the metric.
 * @param enabled Indicates whether the metric is enabled.
 * @param required Indicates whether the metric is required.
 * @param excludingType The type of metric to exclude, if any.
 * @param order The display order of the metric.
 */
data class MetricItemInfo(
    val metricType: MetricType,
    var enabled: Boolean,
    val required: Boolean,
    val excludingType: MetricType? = null,
    val order: Int = -1
)
