package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.ui.view.metrics.burn_rate.BurnRateIntervalData

/**
 * Supplies the burn rate for the tachometer, the target of the current interval, and the tachometer version used when the content names none.
 */
interface BurnRateMetricParamsProvider : MetricParametersProvider {
    val burnRate: LiveData<Float>
    val burnRareIntervalData: LiveData<BurnRateIntervalData>
    var defaultTachVersion: TachometerVersion?
}
