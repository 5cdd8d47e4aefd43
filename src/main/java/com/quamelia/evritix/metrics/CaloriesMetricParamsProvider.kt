package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData

/**
 * Supplies the calories burnt so far.
 */
interface CaloriesMetricParamsProvider : MetricParametersProvider {
    val calories: LiveData<Double>
}
