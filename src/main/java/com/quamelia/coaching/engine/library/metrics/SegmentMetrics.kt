/*
 * Holds one Metric per descriptor name and feeds each reading of a MetricState into the matching
 * metric. The map is filled once at construction. update then maps every MetricState field to its
 * name, turns the non-Double fields into Double, and sends each one through updateMetric.
 * updateMetric drops null readings and names that have no metric. getMetric hands back the live
 * metric for a name, or null when none was built.
 */
package com.quamelia.coaching.engine.library.metrics

class SegmentMetrics(
    metricDescriptors: List<MetricDescriptor>,
) {
    private val metrics: MutableMap<MetricDescriptor.Name, Metric> = mutableMapOf()

    init {
        // A later descriptor with the same name replaces the metric built for an earlier one, so
        // only the last one per name is kept.
        metricDescriptors.forEach { descriptor ->
            metrics[descriptor.name] = descriptor.create()
        }
    }

    fun update(metricState: MetricState) {
        updateMetric(MetricDescriptor.Name.BURN_RATE, metricState.burnRate)
        updateMetric(MetricDescriptor.Name.CADENCE, metricState.cadence?.toDouble())
        updateMetric(MetricDescriptor.Name.CALORIES, metricState.calories)
        updateMetric(MetricDescriptor.Name.DISTANCE, metricState.distance)
        updateMetric(MetricDescriptor.Name.HEART_RATE, metricState.heartRate)
        updateMetric(MetricDescriptor.Name.INCLINE, metricState.incline)
        updateMetric(MetricDescriptor.Name.POWER, metricState.power?.toDouble())
        updateMetric(MetricDescriptor.Name.RESISTANCE, metricState.resistance?.toDouble())
        updateMetric(MetricDescriptor.Name.RPM, metricState.rpm)
        updateMetric(MetricDescriptor.Name.SPEED, metricState.speed)
        updateMetric(MetricDescriptor.Name.ZONE, metricState.zone?.toDouble())
        updateMetric(MetricDescriptor.Name.TARGET_MINIMUM, metricState.targetMinimum)
        updateMetric(MetricDescriptor.Name.TARGET_MAXIMUM, metricState.targetMaximum)
    }

    fun updateMetric(name: MetricDescriptor.Name, value: Double?) {
        value?.let { metrics[name]?.update(value) }
    }

    fun getMetric(name: MetricDescriptor.Name): Metric? {
        return metrics[name]
    }
}
