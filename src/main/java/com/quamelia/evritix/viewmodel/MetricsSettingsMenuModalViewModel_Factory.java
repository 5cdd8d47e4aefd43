/*
 * Supplies MetricsSettingsMenuModalViewModel to Dagger from three providers: the active workout
 * metrics manager, a metric bar settings tab tracker and a machine connection wrapper. get()
 * resolves them in that order and passes them to newInstance, which alone calls the view model
 * constructor.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.analytics.util.tracker.tabs.MetricBarSettingsTabTracker;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricsSettingsMenuModalViewModel_Factory implements Factory<MetricsSettingsMenuModalViewModel> {
  private final Provider<ActiveWorkoutMetricsManager> metricsManagerProvider;

  /**
   * Typed MetricBarSettingsTabTracker although named for a settings menu tracker; the binding
   * follows the type, not the name.
   */
  private final Provider<MetricBarSettingsTabTracker> metricSettingsMenuTrackerProvider;

  /**
   * Holds a MachineConnectionWrapper despite the connectionManager name; newInstance passes it as
   * the third constructor argument.
   */
  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  public MetricsSettingsMenuModalViewModel_Factory(
      Provider<ActiveWorkoutMetricsManager> metricsManagerProvider,
      Provider<MetricBarSettingsTabTracker> metricSettingsMenuTrackerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    this.metricsManagerProvider = metricsManagerProvider;
    this.metricSettingsMenuTrackerProvider = metricSettingsMenuTrackerProvider;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public MetricsSettingsMenuModalViewModel get() {
    // Returns a new view model on every call. Arguments are positional, so any reordering here or
    // in newInstance must still match the view model constructor.
    return newInstance(metricsManagerProvider.get(), metricSettingsMenuTrackerProvider.get(), connectionManagerProvider.get());
  }

  public static MetricsSettingsMenuModalViewModel_Factory create(
      Provider<ActiveWorkoutMetricsManager> metricsManagerProvider,
      Provider<MetricBarSettingsTabTracker> metricSettingsMenuTrackerProvider,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    return new MetricsSettingsMenuModalViewModel_Factory(metricsManagerProvider, metricSettingsMenuTrackerProvider, connectionManagerProvider);
  }

  public static MetricsSettingsMenuModalViewModel newInstance(
      ActiveWorkoutMetricsManager metricsManager,
      MetricBarSettingsTabTracker metricSettingsMenuTracker,
      MachineConnectionWrapper connectionManager) {
    return new MetricsSettingsMenuModalViewModel(metricsManager, metricSettingsMenuTracker, connectionManager);
  }
}
