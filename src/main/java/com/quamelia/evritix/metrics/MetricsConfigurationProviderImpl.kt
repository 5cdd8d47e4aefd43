/*
 * Routes each metrics configuration request to one of four configurators, chosen by the screen
 * type in the given config. User-defined metrics, possible metrics and saved settings for a screen
 * therefore all go through the same configurator.
 */
package com.quamelia.evritix.metrics

import com.quamelia.evritix.data.enums.MetricsScreenType
import com.quamelia.evritix.metrics.config.MetricsConfigurator

class MetricsConfigurationProviderImpl(
    private val floatingBarMetricsConfigurator: MetricsConfigurator,
    private val programTachMetricsConfigurator: MetricsConfigurator,
    private val videoMetricsConfigurator: MetricsConfigurator,
    private val etwMetricsConfigurator: MetricsConfigurator
) :
    MetricsConfigurationProvider {

    override fun getUserDefinedMetrics(config: MetricPersistenceConfig): List<MetricItemInfo> =
        selectConfigurator(config.screen).getUserDefinedMetrics(config)

    override fun getPossibleMetrics(config: MetricPersistenceConfig): List<MetricItemInfo> =
        selectConfigurator(config.screen).getPossibleMetrics(config)

    override fun saveUserSettings(config: MetricPersistenceConfig, metrics: List<MetricItemInfo>) {
        selectConfigurator(config.screen).saveUserSettings(config, metrics)
    }

    /**
     * The when expression covers every MetricsScreenType, so adding a screen type stops
     * compilation until a configurator is mapped for it here.
     */
    private fun selectConfigurator(metricScreenType: MetricsScreenType): MetricsConfigurator =
        when (metricScreenType) {
            MetricsScreenType.FLOATING -> floatingBarMetricsConfigurator
            MetricsScreenType.PROGRAMS -> programTachMetricsConfigurator
            MetricsScreenType.ETW -> etwMetricsConfigurator
            MetricsScreenType.VIDEOS -> videoMetricsConfigurator
        }
}
