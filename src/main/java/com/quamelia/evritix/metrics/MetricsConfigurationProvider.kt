/*
 * Declares how to read a config's user-defined and possible metrics and how to save the user's
 * metric list.
 */
package com.quamelia.evritix.metrics

interface MetricsConfigurationProvider {
    fun getUserDefinedMetrics(config: MetricPersistenceConfig): List<MetricItemInfo>
    fun getPossibleMetrics(config: MetricPersistenceConfig): List<MetricItemInfo>
    fun saveUserSettings(config: MetricPersistenceConfig, metrics: List<MetricItemInfo>)
}
