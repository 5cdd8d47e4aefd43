/*
 * Builds RightDrawerMetricsViewModel objects for Dagger from four providers: a metric-bar settings
 * tab tracker, interaction listeners, the active workout metrics manager and the machine
 * connection. The providers are stored untouched until get. Each get call asks every provider
 * once, tracker first, and passes the results through newInstance to the view model constructor.
 */
package com.quamelia.evritix.viewmodel.rightdrawer;

import com.quamelia.evritix.analytics.util.tracker.tabs.MetricBarSettingsTabTracker;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RightDrawerMetricsViewModel_Factory implements Factory<RightDrawerMetricsViewModel> {
  /**
   * Holds a MetricBarSettingsTabTracker provider, which the view model receives as
   * drawerEventTracker.
   */
  private final Provider<MetricBarSettingsTabTracker> drawerEventTrackerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<ActiveWorkoutMetricsManager> metricsManagerProvider;

  /**
   * Supplies the MachineConnectionWrapper passed on as connectionManager.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  public RightDrawerMetricsViewModel_Factory(
      Provider<MetricBarSettingsTabTracker> drawerEventTrackerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<ActiveWorkoutMetricsManager> metricsManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    this.drawerEventTrackerProvider = drawerEventTrackerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.metricsManagerProvider = metricsManagerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public RightDrawerMetricsViewModel get() {
    // Every call produces a new view model. If a provider throws, the remaining providers are not
    // asked.
    return newInstance(drawerEventTrackerProvider.get(), interactionListenerManagerProvider.get(), metricsManagerProvider.get(), connectionManagerProvider.get());
  }

  public static RightDrawerMetricsViewModel_Factory create(
      Provider<MetricBarSettingsTabTracker> drawerEventTrackerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<ActiveWorkoutMetricsManager> metricsManagerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    return new RightDrawerMetricsViewModel_Factory(drawerEventTrackerProvider, interactionListenerManagerProvider, metricsManagerProvider, connectionManagerProvider);
  }

  /**
   * Lets callers that already hold the four objects build the view model without any providers.
   * Argument order mirrors the view model constructor.
   */
  public static RightDrawerMetricsViewModel newInstance(
      MetricBarSettingsTabTracker drawerEventTracker,
      InteractionListenerManager interactionListenerManager,
      ActiveWorkoutMetricsManager metricsManager, MachineConnectionWrapper connectionManager) {
    return new RightDrawerMetricsViewModel(drawerEventTracker, interactionListenerManager, metricsManager, connectionManager);
  }
}
