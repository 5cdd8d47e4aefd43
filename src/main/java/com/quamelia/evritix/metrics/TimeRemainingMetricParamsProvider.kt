/*
 * Exposes remaining time as an integer LiveData for observers.
 */
package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData

interface TimeRemainingMetricParamsProvider : MetricParametersProvider {
    val timeRemaining: LiveData<Int>
}
