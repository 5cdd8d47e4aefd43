/*
 * Holds one metrics screen's settings (product, screen type and three flags) as an immutable data
 * class. The nested Builder starts every flag at false and returns itself from each setter, so
 * callers can chain setters in any order before calling build().
 */
package com.quamelia.evritix.metrics.config

import com.quamelia.evritix.data.enums.MetricsScreenType
import com.quamelia.evritix.data.enums.ProductId

data class MetricsConfiguration(
    val productId: ProductId,
    val screenType: MetricsScreenType,
    val isManual: Boolean,
    val isAdaptive: Boolean,
    val excludeTimeRemaining: Boolean
) {
    class Builder(private var productId: ProductId, private var screenType: MetricsScreenType) {
        private var isManual: Boolean = false
        private var isAdaptive: Boolean = false
        private var excludeTimeRemaining: Boolean = false

        fun setManual(isManual: Boolean): Builder {
            this.isManual = isManual
            return this
        }

        fun setExcludeTimeRemaining(excludeTimeRemaining: Boolean): Builder {
            this.excludeTimeRemaining = excludeTimeRemaining
            return this
        }

        fun setAdaptive(isAdaptive: Boolean): Builder {
            this.isAdaptive = isAdaptive
            return this
        }

        /**
         * Each call makes a new instance from the builder's current values, so one builder can
         * produce several configurations.
         */
        fun build(): MetricsConfiguration {
            return MetricsConfiguration(productId, screenType, isManual, isAdaptive, excludeTimeRemaining)
        }
    }
}
