/*
 * Exposes resistance and a nullable auto-resistance toggle as observable LiveData.
 */
package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData

interface ResistanceMetricParamsProvider : MetricParametersProvider {
    val resistance: LiveData<Int>
    val toggleAutoResistance: LiveData<Boolean?>
}
