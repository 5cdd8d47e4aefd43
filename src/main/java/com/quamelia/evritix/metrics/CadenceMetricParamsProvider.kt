package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData

/**
 * Supplies the cadence in revolutions per minute.
 */
interface CadenceMetricParamsProvider : MetricParametersProvider {
    val rpm: LiveData<Double>
}
