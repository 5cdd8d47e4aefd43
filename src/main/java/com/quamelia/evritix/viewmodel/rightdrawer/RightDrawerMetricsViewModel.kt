/*
 * Keeps the state behind the drawer's metric-settings pages and sends their analytics events. It
 * turns two LiveData sources from the metrics manager into coroutine flows. While the UI collects
 * a flow, it observes the matching LiveData, and it stops observing once nobody collects. It also
 * stores the selected tab and decides from the connecting machine whether to show the connection
 * tab.
 */
package com.quamelia.evritix.viewmodel.rightdrawer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.quamelia.evritix.analytics.util.tracker.tabs.MetricBarSettingsTabTracker
import com.quamelia.evritix.analytics.util.tracker.tabs.TabsEventTracker
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager
import com.quamelia.evritix.metrics.MetricItemInfo
import com.quamelia.evritix.metrics.MetricStateChangeEvent
import com.quamelia.evritix.metrics.MetricStateChangeEventType
import com.quamelia.evritix.metrics.MetricsSelection
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.fragments.MetricsSettingsMenuPageAdapter
import com.quamelia.evritix.util.postValueIfChanged

import javax.inject.Inject

import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn

class RightDrawerMetricsViewModel @Inject constructor(
    private val drawerEventTracker: MetricBarSettingsTabTracker,
    private val interactionListenerManager: InteractionListenerManager,
    private val metricsManager: ActiveWorkoutMetricsManager,
    private val connectionManager: MachineConnectionWrapper
) : ViewModel(), UserInteractionConfigurator {

    /**
     * Only setSelectedTab writes this backing field, and the UI reads it through the read-only
     * selectedTab.
     */
    private val _selectedTab = MutableLiveData<MetricsSettingsMenuPageAdapter.TabType>()
    val selectedTab: LiveData<MetricsSettingsMenuPageAdapter.TabType> = _selectedTab

    /**
     * observeForever is called only while a collector is active, and awaitClose removes the
     * observer when the last collector leaves. Until the first bar list arrives, collectors see a
     * count of 0. For example, a bar list of 3 items emits MetricsSelection(3, maxMetrics).
     */
    val barMetricsCount: StateFlow<MetricsSelection> = callbackFlow {
        val observer = Observer<List<MetricItemInfo>> { metrics ->
            trySend(MetricsSelection(metrics.size, metricsManager.maxMetrics))
        }
        metricsManager.barMetrics.observeForever(observer)
        awaitClose { metricsManager.barMetrics.removeObserver(observer) }
    }.stateIn(
        viewModelScope,
        SharingStarted.WhileSubscribed(),
        MetricsSelection(0, metricsManager.maxMetrics)
    )

    // Events other than IMPOSSIBLE_TO_ENABLE are emitted as null
    val metricsChangeEventData: SharedFlow<MetricStateChangeEvent?> = callbackFlow<MetricStateChangeEvent?> {
        // shareIn is given no replay, so a collector that subscribes after an event misses it. The
        // nulls sent for other states replace a stale IMPOSSIBLE_TO_ENABLE event for collectors
        // that are already subscribed.
        val observer = Observer<MetricStateChangeEvent> { event ->
            trySend(filterByState(event))
        }
        metricsManager.metricsChangeEventData.observeForever(observer)
        awaitClose { metricsManager.metricsChangeEventData.removeObserver(observer) }
    }.shareIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed()
    )

    fun configureUserInteractionListener(view: BaseView) {
        configureUserInteractionListener(view, interactionListenerManager)
    }

    fun setSelectedTab(selectedTab: MetricsSettingsMenuPageAdapter.TabType) {
        _selectedTab.postValueIfChanged(selectedTab)
    }

    fun trackTabSelected(
        selectedTab: MetricsSettingsMenuPageAdapter.TabType,
        activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?
    ){
        // Converts the adapter's tab type to the tracker's tab type with Tab.from before sending
        // the event.
        drawerEventTracker.trackTabSelected(
            TabsEventTracker.Tab.from(selectedTab),
            activeWorkoutSnapshot
        )
    }

    fun trackDrawerClosed(activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?){
        drawerEventTracker.trackDrawerClosed(activeWorkoutSnapshot)
    }

    /**
     * Returns true only when a machine is connecting and its capabilities set
     * disablesOtherConnections. With no connecting machine or no capabilities, the result is
     * false.
     */
    fun getHideConnectionTab(): Boolean =
        connectionManager.currentConnectingMachine?.capabilities?.disablesOtherConnections ?: false

    /**
     * Passes the event through unchanged only when its state is IMPOSSIBLE_TO_ENABLE, and maps
     * every other state to null.
     */
    private fun filterByState(event: MetricStateChangeEvent): MetricStateChangeEvent? =
        if (event.state == MetricStateChangeEventType.IMPOSSIBLE_TO_ENABLE) event else null
}
