/*
 * Exposes the incline reading with its target, plus the auto-incline toggle state, as observable
 * data.
 */
package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData

import com.quamelia.evritix.ui.view.metrics.DisplayTargetDataDouble

interface InclineMetricParamsProvider: MetricParametersProvider {

    val displayIncline: LiveData<DisplayTargetDataDouble>
    val toggleAutoIncline: LiveData<Boolean?>

}
