package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData

/**
 * Supplies the burn rate in calories per minute.
 */
interface BurnRateCalMinMetricParamsProvider : MetricParametersProvider {
    val burnRateCalMin: LiveData<Double>
}
