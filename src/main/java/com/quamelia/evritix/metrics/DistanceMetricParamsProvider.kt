package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData

/**
 * Supplies the distance covered, in the units that isMetric tells.
 */
interface DistanceMetricParamsProvider : UnitMetricParamsProvider {
    val distance: LiveData<Double>
}
