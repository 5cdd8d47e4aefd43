/*
 * Makes the EventPropertiesFactoryProvider from a WorkoutConfigurationProvider via
 * AnalyticsModule. Its output is the same type that AnalyticsModule_ProvideAnalyticsSenderFactory
 * consumes, so the two form a chain from workout configuration to event tracker. get() resolves
 * the workout configuration each time and builds again.
 */
package com.quamelia.evritix.injection.module.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.configurator.WorkoutConfigurationProvider;
import jrny.analytics.tracker.EventPropertiesFactoryProvider;

public final class AnalyticsModule_ProvideEventPropertiesProviderFactoryFactory
    implements Factory<EventPropertiesFactoryProvider> {
  private final AnalyticsModule module;

  /**
   * The field holds a Provider of WorkoutConfigurationProvider, not the configuration itself, and
   * is read only inside get().
   */
  private final Provider<WorkoutConfigurationProvider> workoutConfigurationProvider;

  public AnalyticsModule_ProvideEventPropertiesProviderFactoryFactory(AnalyticsModule module,
      Provider<WorkoutConfigurationProvider> workoutConfigurationProvider) {
    this.module = module;
    this.workoutConfigurationProvider = workoutConfigurationProvider;
  }

  @Override
  public EventPropertiesFactoryProvider get() {
    return provideEventPropertiesProviderFactory(module, workoutConfigurationProvider.get());
  }

  public static AnalyticsModule_ProvideEventPropertiesProviderFactoryFactory create(
      AnalyticsModule module,
      Provider<WorkoutConfigurationProvider> workoutConfigurationProvider) {
    return new AnalyticsModule_ProvideEventPropertiesProviderFactoryFactory(module, workoutConfigurationProvider);
  }

  public static EventPropertiesFactoryProvider provideEventPropertiesProviderFactory(
      AnalyticsModule instance, WorkoutConfigurationProvider workoutConfigurationProvider) {
    // Null from the module ends in a NullPointerException rather than an injected null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideEventPropertiesProviderFactory(workoutConfigurationProvider));
  }
}
