/*
 * Gives workout metrics a replaceable chart view model, plus observable workout data and an
 * observable integer chart duration.
 */
package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData
import com.quamelia.evritix.ui.view.metrics.WorkoutData
import com.quamelia.evritix.viewmodel.brickyardchartviewmodel.DynamicChartViewModel

interface WorkoutMetricParamsProvider : MetricParametersProvider {
    var chartViewModel: DynamicChartViewModel
    val workoutData: LiveData<WorkoutData>
    val chartDurationValue: LiveData<Int>
}
