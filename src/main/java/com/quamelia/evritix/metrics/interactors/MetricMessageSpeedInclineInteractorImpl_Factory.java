/*
 * Builds MetricMessageSpeedInclineInteractorImpl for Dagger from a ConsoleConnectionWrapper and a
 * MetricMessageGenerator. get resolves both providers and hands the results to newInstance, which
 * passes them unchanged to the interactor constructor.
 */
package com.quamelia.evritix.metrics.interactors;

import com.quamelia.evritix.metrics.MetricMessageGenerator;
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricMessageSpeedInclineInteractorImpl_Factory
    implements Factory<MetricMessageSpeedInclineInteractorImpl> {
  private final Provider<ConsoleConnectionWrapper> consoleAPIServiceProvider;

  private final Provider<MetricMessageGenerator> metricMessageGeneratorProvider;

  public MetricMessageSpeedInclineInteractorImpl_Factory(
      Provider<ConsoleConnectionWrapper> consoleAPIServiceProvider,
      Provider<MetricMessageGenerator> metricMessageGeneratorProvider) {
    this.consoleAPIServiceProvider = consoleAPIServiceProvider;
    this.metricMessageGeneratorProvider = metricMessageGeneratorProvider;
  }

  @Override
  public MetricMessageSpeedInclineInteractorImpl get() {
    // Java evaluates arguments left to right, so the console wrapper is resolved before the
    // generator; if the first provider throws, the second is never called and no interactor is
    // built.
    return newInstance(consoleAPIServiceProvider.get(), metricMessageGeneratorProvider.get());
  }

  public static MetricMessageSpeedInclineInteractorImpl_Factory create(
      Provider<ConsoleConnectionWrapper> consoleAPIServiceProvider,
      Provider<MetricMessageGenerator> metricMessageGeneratorProvider) {
    return new MetricMessageSpeedInclineInteractorImpl_Factory(
        consoleAPIServiceProvider, metricMessageGeneratorProvider);
  }

  /**
   * Being static, this builds an interactor when the caller already holds both instances, without
   * going through the providers.
   */
  public static MetricMessageSpeedInclineInteractorImpl newInstance(
      ConsoleConnectionWrapper consoleAPIService, MetricMessageGenerator metricMessageGenerator) {
    return new MetricMessageSpeedInclineInteractorImpl(
        consoleAPIService, metricMessageGenerator);
  }
}
