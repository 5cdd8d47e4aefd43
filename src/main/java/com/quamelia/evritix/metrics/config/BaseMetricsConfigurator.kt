/*
 * Picks the metric list for a MetricPersistenceConfig and saves the user's choice, with
 * getPossibleMetrics supplying the default set. Reads try the current saved format, then the
 * compat format, then the defaults. Saved lists are rebuilt from fresh default items. Each save
 * also rewrites the config that has the opposite isAdaptive flag.
 */
package com.quamelia.evritix.metrics.config

import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.metrics.MetricItemInfo
import com.quamelia.evritix.metrics.MetricPersistenceConfig
import com.quamelia.evritix.metrics.MetricType
import timber.log.Timber

abstract class BaseMetricsConfigurator(
    private val settingsManager: SettingsManager
) : MetricsConfigurator {

    override fun getUserDefinedMetrics(config: MetricPersistenceConfig): List<MetricItemInfo> =
        when {
            settingsManager.userSettings.hasSavedMetricsSettings(config) -> {
                refreshMetrics(
                    settingsManager.userSettings.getMetricsSettings(config),
                    config
                )
            }
            // Compat lists ignore the saved flags for the time pair: isAdaptive true turns
            // TIME_REMAINING on and TIME_TOTAL off, and false does the reverse.
            settingsManager.userSettings.hasSavedMetricsSettingsCompat(config) -> {
                val adaptive = config.isAdaptive
                val list = settingsManager.userSettings
                    .getMetricsSettingsCompat(config)
                    .map { metric ->
                        when (metric.metricType) {
                            MetricType.TIME_REMAINING -> {
                                metric.copy(enabled = adaptive)
                            }
                            MetricType.TIME_TOTAL -> {
                                metric.copy(enabled = !adaptive)
                            }
                            else ->  metric
                        }
                    }
                refreshMetrics(list, config)
            }
            else -> {
                Timber.d("${javaClass.simpleName} using default set of metrics")
                // Only defaults that are required or enabled pass, and a product with no default
                // set gives an empty list.
                getPossibleMetrics(config).filter { it.required || it.enabled }
            }
        }

    override fun saveUserSettings(
        config: MetricPersistenceConfig,
        metrics: List<MetricItemInfo>
    ) {
        settingsManager.userSettings.saveMetricSettings(config, metrics)
        updateAlternateMetricsSet(config, metrics)
    }

    /**
     * Applies the saved selection to the opposite adaptive configuration: metrics whose default
     * enabled state is the same in both sets take the new selection, the others keep what was
     * saved for the opposite set.
     */
    private fun updateAlternateMetricsSet(
        config: MetricPersistenceConfig,
        newMetricsList: List<MetricItemInfo>
    ) {
        val oppositeConfig = config.copy(isAdaptive = !config.isAdaptive)
        val originalMap = getPossibleMetrics(config)
            .map { it.metricType to it }
            .toMap()
        val oppositeMap = getPossibleMetrics(oppositeConfig)
            .map { it.metricType to it }
            .toMap()
        // This compares default flags, not the user's choices. In the floating bar sets only
        // TIME_REMAINING and TIME_TOTAL differ, so every other type counts as common.
        val commonMetricTypes = originalMap.mapNotNull { (metricType, metricItem) ->
            oppositeMap[metricType]
                ?.takeIf { it.enabled == metricItem.enabled }
                ?.metricType
        }
        // The opposite set keeps its own non-common entries first, and the new list's common
        // entries are appended after them. With nothing saved for the opposite config, this read
        // goes through the defaults filter.
        val mandatoryMetricsForOppositeState = getUserDefinedMetrics(oppositeConfig)
            .filter { it.metricType !in commonMetricTypes }.toMutableList()
        mandatoryMetricsForOppositeState
            .addAll(
                newMetricsList
                    .filter { it.metricType in commonMetricTypes }
            )
        settingsManager.userSettings.saveMetricSettings(
            oppositeConfig,
            mandatoryMetricsForOppositeState
        )
    }

    private fun refreshMetrics(
        metrics: List<MetricItemInfo>,
        config: MetricPersistenceConfig
    ): List<MetricItemInfo> {
        val possibleMetrics = getPossibleMetrics(config)
        // Each saved type is matched to a fresh default item, which takes the saved enabled flag.
        // Saved order is kept, types no longer possible are dropped, and possible types that were
        // never saved are not added.
        return metrics.mapNotNull { metricFromSettings ->
            possibleMetrics.find {
                it.metricType == metricFromSettings.metricType
            }?.apply {
                enabled = metricFromSettings.enabled
            }
        }
    }

}
