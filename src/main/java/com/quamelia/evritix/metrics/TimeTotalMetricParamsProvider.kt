/*
 * Exposes total time as an integer LiveData for observers.
 */
package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData

interface TimeTotalMetricParamsProvider : MetricParametersProvider {
    val timeTotal: LiveData<Int>
}
