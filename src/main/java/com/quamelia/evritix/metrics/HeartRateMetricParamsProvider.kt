package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData

/**
 * Supplies the heart rate in beats per minute.
 */
interface HeartRateMetricParamsProvider : MetricParametersProvider {
    val heartRate: LiveData<Int>
}
