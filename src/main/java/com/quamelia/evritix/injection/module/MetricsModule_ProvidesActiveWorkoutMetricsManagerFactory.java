/*
 * Supplies an ActiveWorkoutMetricsManager by resolving a MetricsConfigurationProvider and passing
 * it to the module's providesActiveWorkoutMetricsManager method. get() does the lookup, and the
 * static method does the module call and the null check.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.metrics.ActiveWorkoutMetricsManager;
import com.quamelia.evritix.metrics.MetricsConfigurationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricsModule_ProvidesActiveWorkoutMetricsManagerFactory implements Factory<ActiveWorkoutMetricsManager> {
  private final MetricsModule module;

  /**
   * The field is a javax Provider whose get() returns a MetricsConfigurationProvider object. In
   * get(), metricsConfigurationProvider.get() is therefore the configuration object, not another
   * Provider.
   */
  private final Provider<MetricsConfigurationProvider> metricsConfigurationProvider;

  public MetricsModule_ProvidesActiveWorkoutMetricsManagerFactory(MetricsModule module,
      Provider<MetricsConfigurationProvider> metricsConfigurationProvider) {
    this.module = module;
    this.metricsConfigurationProvider = metricsConfigurationProvider;
  }

  @Override
  public ActiveWorkoutMetricsManager get() {
    // The configuration object is fetched again on each call. A null manager from the module
    // raises a NullPointerException instead of being injected.
    return providesActiveWorkoutMetricsManager(module, metricsConfigurationProvider.get());
  }

  public static MetricsModule_ProvidesActiveWorkoutMetricsManagerFactory create(
      MetricsModule module, Provider<MetricsConfigurationProvider> metricsConfigurationProvider) {
    return new MetricsModule_ProvidesActiveWorkoutMetricsManagerFactory(module, metricsConfigurationProvider);
  }

  public static ActiveWorkoutMetricsManager providesActiveWorkoutMetricsManager(
      MetricsModule module, MetricsConfigurationProvider metricsConfigurationProvider) {
    return Preconditions.checkNotNullFromProvides(module.providesActiveWorkoutMetricsManager(metricsConfigurationProvider));
  }
}
