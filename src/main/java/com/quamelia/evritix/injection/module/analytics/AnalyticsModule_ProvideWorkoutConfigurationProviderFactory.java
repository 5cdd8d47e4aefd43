/*
 * Builds a WorkoutConfigurationProvider from a WorkoutServiceWrapper and a LastSummaryIdStorage.
 * Unlike the other dependencies in these factories, the WorkoutServiceWrapper is passed to the
 * module as an unresolved Provider, so the module decides when, or whether, to obtain it. Only the
 * LastSummaryIdStorage is resolved inside get().
 */
package com.quamelia.evritix.injection.module.analytics;

import com.quamelia.evritix.analytics.util.storage.LastSummaryIdStorage;
import com.quamelia.evritix.service.workout.WorkoutServiceWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.configurator.WorkoutConfigurationProvider;

@SuppressWarnings("GrazieInspection")
public final class AnalyticsModule_ProvideWorkoutConfigurationProviderFactory implements Factory<WorkoutConfigurationProvider> {
  private final AnalyticsModule module;

  private final Provider<WorkoutServiceWrapper> workoutServiceWrapperProvider;

  private final Provider<LastSummaryIdStorage> lastSummaryIdStorageProvider;

  public AnalyticsModule_ProvideWorkoutConfigurationProviderFactory(AnalyticsModule module,
      Provider<WorkoutServiceWrapper> workoutServiceWrapperProvider,
      Provider<LastSummaryIdStorage> lastSummaryIdStorageProvider) {
    this.module = module;
    this.workoutServiceWrapperProvider = workoutServiceWrapperProvider;
    this.lastSummaryIdStorageProvider = lastSummaryIdStorageProvider;
  }

  @Override
  public WorkoutConfigurationProvider get() {
    // The workout-service provider is forwarded as is, without get(). Adding a get() call would
    // require the module method to take the resolved type, because the static method's signature
    // has to match it.
    return provideWorkoutConfigurationProvider(module, workoutServiceWrapperProvider, lastSummaryIdStorageProvider.get());
  }

  public static AnalyticsModule_ProvideWorkoutConfigurationProviderFactory create(
      AnalyticsModule module, Provider<WorkoutServiceWrapper> workoutServiceWrapperProvider,
      Provider<LastSummaryIdStorage> lastSummaryIdStorageProvider) {
    return new AnalyticsModule_ProvideWorkoutConfigurationProviderFactory(module, workoutServiceWrapperProvider, lastSummaryIdStorageProvider);
  }

  public static WorkoutConfigurationProvider provideWorkoutConfigurationProvider(
      AnalyticsModule instance, Provider<WorkoutServiceWrapper> workoutServiceWrapperProvider,
      LastSummaryIdStorage lastSummaryIdStorage) {
    // The static entry point also takes the Provider rather than the wrapper itself, which keeps
    // resolution deferred to the module's code. A null result still raises a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkoutConfigurationProvider(workoutServiceWrapperProvider, lastSummaryIdStorage));
  }
}
