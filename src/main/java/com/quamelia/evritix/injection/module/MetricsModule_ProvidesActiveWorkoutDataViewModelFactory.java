/*
 * Supplies an ActiveWorkoutDataViewModel from a SessionStore and a
 * MetricMessageSpeedInclineInteractor. get() resolves the session store and then the interactor.
 * It hands both to the static providesActiveWorkoutDataViewModel, which calls the module and
 * rejects a null return.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.metrics.ActiveWorkoutDataViewModel;
import com.quamelia.evritix.metrics.interactors.MetricMessageSpeedInclineInteractor;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricsModule_ProvidesActiveWorkoutDataViewModelFactory implements Factory<ActiveWorkoutDataViewModel> {
  private final MetricsModule module;

  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * This provider is typed as MetricMessageSpeedInclineInteractor, the same type MetricsModule's
   * provideMetricMessageInteractor returns, even though the field name leaves out the
   * speed-incline part.
   */
  private final Provider<MetricMessageSpeedInclineInteractor> metricMessageInteractorProvider;

  public MetricsModule_ProvidesActiveWorkoutDataViewModelFactory(MetricsModule module,
      Provider<SessionStore> sessionStoreProvider,
      Provider<MetricMessageSpeedInclineInteractor> metricMessageInteractorProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.metricMessageInteractorProvider = metricMessageInteractorProvider;
  }

  @Override
  public ActiveWorkoutDataViewModel get() {
    // Each get() looks up both dependencies again and builds through the module once more. No view
    // model is kept between calls.
    return providesActiveWorkoutDataViewModel(module, sessionStoreProvider.get(), metricMessageInteractorProvider.get());
  }

  public static MetricsModule_ProvidesActiveWorkoutDataViewModelFactory create(
      MetricsModule module, Provider<SessionStore> sessionStoreProvider,
      Provider<MetricMessageSpeedInclineInteractor> metricMessageInteractorProvider) {
    return new MetricsModule_ProvidesActiveWorkoutDataViewModelFactory(module, sessionStoreProvider, metricMessageInteractorProvider);
  }

  public static ActiveWorkoutDataViewModel providesActiveWorkoutDataViewModel(MetricsModule module,
      SessionStore sessionStore,
      MetricMessageSpeedInclineInteractor metricMessageSpeedInclineInteractor) {
    // If the module returns null, checkNotNullFromProvides throws a NullPointerException, so the
    // view model is never injected as null.
    return Preconditions.checkNotNullFromProvides(module.providesActiveWorkoutDataViewModel(sessionStore, metricMessageSpeedInclineInteractor));
  }
}
