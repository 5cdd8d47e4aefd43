/*
 * Holds a provider of MetricViewFactory and, on each injectMembers call, copies one value from it
 * into the container. injectMetricViewFactory does that single assignment for callers that already
 * hold a factory.
 */
package com.quamelia.evritix.ui.metricbar.ui;

import com.quamelia.evritix.ui.metricbar.entity.MetricViewFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills metricViewFactory on a MetricBarContainer that already exists; the container asks the app
 * component for this when it is created.
 */
public final class MetricBarContainer_MembersInjector implements MembersInjector<MetricBarContainer> {
  private final Provider<MetricViewFactory> metricViewFactoryProvider;

  public MetricBarContainer_MembersInjector(Provider<MetricViewFactory> metricViewFactoryProvider) {
    this.metricViewFactoryProvider = metricViewFactoryProvider;
  }

  public static MembersInjector<MetricBarContainer> create(
      Provider<MetricViewFactory> metricViewFactoryProvider) {
    return new MetricBarContainer_MembersInjector(metricViewFactoryProvider);
  }

  @Override
  public void injectMembers(MetricBarContainer instance) {
    // get() runs on every injection, so two containers share a factory only if the provider
    // returns the same one.
    injectMetricViewFactory(instance, metricViewFactoryProvider.get());
  }

  public static void injectMetricViewFactory(MetricBarContainer instance,
      MetricViewFactory metricViewFactory) {
    instance.metricViewFactory = metricViewFactory;
  }
}
