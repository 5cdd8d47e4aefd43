package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData
import com.quamelia.evritix.ui.view.metrics.LeanData

/**
 * Supplies the lean of the rider; null while there is none to show.
 */
interface LeanMetricParamsProvider : MetricParametersProvider {
    val leanData: LiveData<LeanData?>
}
