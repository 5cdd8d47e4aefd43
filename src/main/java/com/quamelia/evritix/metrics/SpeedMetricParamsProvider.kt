/*
 * Exposes displayed speed as DisplayTargetDataDouble LiveData and inherits the isMetric unit
 * check.
 */
package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData
import com.quamelia.evritix.ui.view.metrics.DisplayTargetDataDouble

interface SpeedMetricParamsProvider : UnitMetricParamsProvider {
    val displaySpeed: LiveData<DisplayTargetDataDouble>
}
