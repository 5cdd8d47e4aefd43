/*
 * Lets Dagger build MetricsSettingsMenuViewModel from an interaction listener manager and the
 * active workout metrics manager. The constructor only stores the two providers. get() resolves
 * both, interaction listener first, and newInstance calls the view model constructor with them.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricsSettingsMenuViewModel_Factory implements Factory<MetricsSettingsMenuViewModel> {
  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  private final Provider<ActiveWorkoutMetricsManager> metricsManagerProvider;

  public MetricsSettingsMenuViewModel_Factory(
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<ActiveWorkoutMetricsManager> metricsManagerProvider) {
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
    this.metricsManagerProvider = metricsManagerProvider;
  }

  @Override
  public MetricsSettingsMenuViewModel get() {
    // Both providers are asked again on every call, so each view model gets whatever instances
    // their scopes yield at that moment.
    return newInstance(interactionListenerManagerProvider.get(), metricsManagerProvider.get());
  }

  public static MetricsSettingsMenuViewModel_Factory create(
      Provider<InteractionListenerManager> interactionListenerManagerProvider,
      Provider<ActiveWorkoutMetricsManager> metricsManagerProvider) {
    return new MetricsSettingsMenuViewModel_Factory(interactionListenerManagerProvider, metricsManagerProvider);
  }

  /**
   * Builds the view model from instances the caller already holds, with no provider involved.
   */
  public static MetricsSettingsMenuViewModel newInstance(
      InteractionListenerManager interactionListenerManager,
      ActiveWorkoutMetricsManager metricsManager) {
    return new MetricsSettingsMenuViewModel(interactionListenerManager, metricsManager);
  }
}
