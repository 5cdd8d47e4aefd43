/*
 * Supplies a MetricMessageSpeedInclineInteractor built from a ConsoleConnectionWrapper and a
 * MetricMessageGenerator. get() resolves the wrapper first and then the generator. It passes both
 * through the static provideMetricMessageInteractor to the module, whose result must not be null.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.metrics.MetricMessageGenerator;
import com.quamelia.evritix.metrics.interactors.MetricMessageSpeedInclineInteractor;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricsModule_ProvideMetricMessageInteractorFactory implements Factory<MetricMessageSpeedInclineInteractor> {
  private final MetricsModule module;

  /**
   * Despite the consoleAPIService name, this provider yields a ConsoleConnectionWrapper, which the
   * module method receives as its first argument.
   */
  private final Provider<ConsoleConnectionWrapper> consoleAPIServiceProvider;

  private final Provider<MetricMessageGenerator> metricMessageGeneratorProvider;

  public MetricsModule_ProvideMetricMessageInteractorFactory(MetricsModule module,
      Provider<ConsoleConnectionWrapper> consoleAPIServiceProvider,
      Provider<MetricMessageGenerator> metricMessageGeneratorProvider) {
    this.module = module;
    this.consoleAPIServiceProvider = consoleAPIServiceProvider;
    this.metricMessageGeneratorProvider = metricMessageGeneratorProvider;
  }

  @Override
  public MetricMessageSpeedInclineInteractor get() {
    // Both dependencies are fetched again on every call and this class keeps no interactor. Each
    // get() leads to a new module call.
    return provideMetricMessageInteractor(module, consoleAPIServiceProvider.get(), metricMessageGeneratorProvider.get());
  }

  public static MetricsModule_ProvideMetricMessageInteractorFactory create(MetricsModule module,
      Provider<ConsoleConnectionWrapper> consoleAPIServiceProvider,
      Provider<MetricMessageGenerator> metricMessageGeneratorProvider) {
    return new MetricsModule_ProvideMetricMessageInteractorFactory(module, consoleAPIServiceProvider, metricMessageGeneratorProvider);
  }

  public static MetricMessageSpeedInclineInteractor provideMetricMessageInteractor(
      MetricsModule module, ConsoleConnectionWrapper consoleAPIService,
      MetricMessageGenerator metricMessageGenerator) {
    // checkNotNullFromProvides raises a NullPointerException on a null module result, so a module
    // that returns nothing fails when the interactor is first requested.
    return Preconditions.checkNotNullFromProvides(module.provideMetricMessageInteractor(consoleAPIService, metricMessageGenerator));
  }
}
