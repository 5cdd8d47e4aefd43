/*
 * Publishes the zone timer text and its integer color as observable values.
 */
package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData

interface ZoneTimerMetricParamsProvider : MetricParametersProvider {
    val zoneTime: LiveData<String>
    val zoneColor: LiveData<Int>
}
