/*
 * Supplies a MetricViewFactory to Dagger by taking an ActiveWorkoutDataViewModel from its provider
 * and passing it to the MetricsModule method providesMetricFactory, with the result required to be
 * non-null.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel;
import com.quamelia.evritix.ui.metricbar.entity.MetricViewFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricsModule_ProvidesMetricFactoryFactory implements Factory<MetricViewFactory> {
  private final MetricsModule module;

  private final Provider<ActiveWorkoutDataViewModel> activeWorkoutDataViewModelProvider;

  public MetricsModule_ProvidesMetricFactoryFactory(
      MetricsModule module,
      Provider<ActiveWorkoutDataViewModel> activeWorkoutDataViewModelProvider) {
    this.module = module;
    this.activeWorkoutDataViewModelProvider = activeWorkoutDataViewModelProvider;
  }

  @Override
  public MetricViewFactory get() {
    // The view model is resolved on each call; whether that yields a shared or a new instance
    // depends on its binding, not on this class.
    return providesMetricFactory(module, activeWorkoutDataViewModelProvider.get());
  }

  public static MetricsModule_ProvidesMetricFactoryFactory create(
      MetricsModule module,
      Provider<ActiveWorkoutDataViewModel> activeWorkoutDataViewModelProvider) {
    return new MetricsModule_ProvidesMetricFactoryFactory(
        module, activeWorkoutDataViewModelProvider);
  }

  public static MetricViewFactory providesMetricFactory(
      MetricsModule instance, ActiveWorkoutDataViewModel activeWorkoutDataViewModel) {
    // A null result becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(
        instance.providesMetricFactory(activeWorkoutDataViewModel));
  }
}
