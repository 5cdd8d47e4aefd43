/*
 * Builds the list of metrics shown in the settings menu by merging the manager's current metrics
 * with every possible metric, then hiding required ones and ordering the rest. Toggles go straight
 * to the manager, and only disable events and events reporting a metric could not be enabled are
 * passed to observers.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager
import com.quamelia.evritix.metrics.MetricItemInfo
import com.quamelia.evritix.metrics.MetricStateChangeEvent
import com.quamelia.evritix.metrics.MetricStateChangeEventType
import com.quamelia.evritix.metrics.MetricType
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import javax.inject.Inject

class MetricsSettingsMenuViewModel @Inject constructor(
    private val interactionListenerManager: InteractionListenerManager,
    private val metricsManager: ActiveWorkoutMetricsManager
) : ViewModel(),
    UserInteractionConfigurator {

    /**
     * Recomputed on each allMetrics emission; currentPossibleMetrics is read at that moment.
     */
    val metricsList = Transformations.map(metricsManager.allMetrics) { it ->
        mergeMetrics(it)
    }

    val metricsChangeEventData: LiveData<MetricStateChangeEvent?> =
        Transformations.map(metricsManager.metricsChangeEventData) {
            filterMetricsChangeEventData(it)
        }

    /**
     * Delegates to the UserInteractionConfigurator overload with the injected manager.
     */
    fun configureUserInteractionListener(baseView: BaseView) {
        configureUserInteractionListener(baseView, interactionListenerManager)
    }

    fun onMetricStateChanged(metricType: MetricType, enabled: Boolean) {
        metricsManager.onMetricStateChanged(metricType, enabled)
    }

    /**
     * Any other state maps to null, which observers still receive.
     */
    private fun filterMetricsChangeEventData(event: MetricStateChangeEvent) = when (event.state) {
        MetricStateChangeEventType.IMPOSSIBLE_TO_ENABLE -> event
        MetricStateChangeEventType.DISABLED -> event
        else -> null
    }

    /**
     * Given current [A order 1, B order 3 required] and possible [B, C order 2], only C is added,
     * B is then dropped as required, and the result is C, A.
     */
    private fun mergeMetrics(currentMetrics: List<MetricItemInfo>): List<MetricItemInfo> {
        var mergedMetricsList = currentMetrics.toMutableList()
        // Only possible metrics whose type is not already listed are added, so current entries win
        // over possible ones.
        metricsManager.currentPossibleMetrics.forEach { metricItem ->
            if(!mergedMetricsList.any{it.metricType == metricItem.metricType}){
                mergedMetricsList.add(metricItem.copy(required = metricItem.required))
            }
        }

        // Only items whose required equals true are removed; higher order values come first.
        return mergedMetricsList.filterNot { it.required == true }.sortedByDescending{ it.order}
    }


}
