/*
 * Adds an isMetric query to the parameter provider contract.
 */
package com.quamelia.evritix.metrics

interface UnitMetricParamsProvider : MetricParametersProvider {
    fun isMetric(): Boolean
}
