package com.quamelia.evritix.metrics

import com.quamelia.evritix.data.enums.MetricsScreenType
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.metrics.config.MetricsConfiguration

/**
 * Configuration for saving and retrieving metrics for a product.
 *
 * @property productId The ID of the product.
 * @property screen The screen type where metrics are displayed.
 * @property isAdaptive A flag indicating whether the metrics are adaptive.
 */
data class MetricPersistenceConfig(
    val productId: ProductId,
    val screen: MetricsScreenType,
    val isAdaptive: Boolean
) {
    companion object {
        /**
         * screen defaults to the configuration's own screen type. Pass another screen to store the
         * same product and adaptive flag under a different screen.
         */
        fun from(
            metricsConfiguration: MetricsConfiguration,
            screen: MetricsScreenType = metricsConfiguration.screenType
        ): MetricPersistenceConfig {
            return MetricPersistenceConfig(
                metricsConfiguration.productId,
                screen,
                metricsConfiguration.isAdaptive
            )
        }
    }
}
