package com.quamelia.evritix.metrics.config

import com.quamelia.evritix.metrics.MetricItemInfo
import com.quamelia.evritix.metrics.MetricPersistenceConfig

/**
 * Every method takes a MetricPersistenceConfig, so the possible metrics and the saved settings are
 * scoped to that config.
 */
interface MetricsConfigurator {
    /**
     * Provides a list of all possible metrics.  The list may contain metrics that are already
     * enabled or disabled.
     */
    fun getPossibleMetrics(config: MetricPersistenceConfig): List<MetricItemInfo>

    /**
     * Provides a list of metrics that may or may not be currently excluded based on user settings
     */
    fun getUserDefinedMetrics(config: MetricPersistenceConfig): List<MetricItemInfo>

    fun saveUserSettings(config: MetricPersistenceConfig, metrics: List<MetricItemInfo>)
}
