/*
 * Adds an observable power value in watts to the shared metric parameters.
 */
package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData

interface WattsMetricParamsProvider : MetricParametersProvider {
    val watts: LiveData<Double>
}
