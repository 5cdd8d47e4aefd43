/*
 * Exposes the metrics manager's state to the metrics settings drawer as observable values: how
 * many bar metrics are selected against the maximum, and only those metric change events that
 * report a metric could not be enabled. It also holds the currently selected drawer tab, decides
 * from the connecting machine's capabilities whether the connection tab is hidden, and passes tab
 * and drawer-close analytics to the tracker.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.analytics.util.tracker.tabs.MetricBarSettingsTabTracker
import com.quamelia.evritix.analytics.util.tracker.tabs.TabsEventTracker
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager
import com.quamelia.evritix.metrics.MetricStateChangeEvent
import com.quamelia.evritix.metrics.MetricStateChangeEventType
import com.quamelia.evritix.metrics.MetricsSelection
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuPageAdapter
import javax.inject.Inject
import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot

class MetricsSettingsMenuModalViewModel @Inject constructor(
    private val metricsManager: ActiveWorkoutMetricsManager,
    private val metricSettingsMenuTracker: MetricBarSettingsTabTracker,
    private val connectionManager: MachineConnectionWrapper
) : ViewModel() {

    /**
     * Recomputed on each barMetrics emission, reading maxMetrics at that moment; for example 3 bar
     * metrics with a maximum of 5 give MetricsSelection(3, 5).
     */
    val barMetricsCount = Transformations.map(metricsManager.barMetrics) {
        MetricsSelection(
            it.size,
            metricsManager.maxMetrics
        )
    }

    val metricsChangeEventData: LiveData<MetricStateChangeEvent?> =
        Transformations.map(metricsManager.metricsChangeEventData) {
            // Events of any other state become null, so observers still receive a value and must
            // ignore null.
            filterByState(it)
        }

    private val _selectedTab = MutableLiveData(MetricsSettingsMenuPageAdapter.TabType.METRICS)
    val selectedTab: MutableLiveData<MetricsSettingsMenuPageAdapter.TabType>   = _selectedTab

    fun selectTab(tab: MetricsSettingsMenuPageAdapter.TabType)
    {
        // postValue delivers later on the main thread, so when several tabs are posted before
        // delivery only the last reaches observers.
        _selectedTab.postValue(tab)
    }

    fun getHideConnectionTab(): Boolean {
        // False when no machine is connecting or its capabilities are absent.
        return connectionManager.currentConnectingMachine?.capabilities?.disablesOtherConnections ?: false
    }

    fun trackTabSelected(tab: TabsEventTracker.Tab, activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?){
        metricSettingsMenuTracker.trackTabSelected(tab, activeWorkoutSnapshot)
    }

    fun trackDrawerClosed(activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?){
        metricSettingsMenuTracker.trackDrawerClosed(activeWorkoutSnapshot)
    }

    private fun filterByState(event: MetricStateChangeEvent) = when (event.state) {
        MetricStateChangeEventType.IMPOSSIBLE_TO_ENABLE -> event
        else -> null
    }
}
