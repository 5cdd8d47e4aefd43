/*
 * Creates the MetricBarSettingsTabTracker through AnalyticsModule.provideMetricBarTabTracker,
 * passing it a JrnyEventTracker. That tracker is the same type produced by
 * AnalyticsModule_ProvideAnalyticsSenderFactory. Each get() resolves the tracker and calls the
 * module again.
 */
package com.quamelia.evritix.injection.module.analytics;

import com.quamelia.evritix.analytics.util.tracker.tabs.MetricBarSettingsTabTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.JrnyEventTracker;

public final class AnalyticsModule_ProvideMetricBarTabTrackerFactory
    implements Factory<MetricBarSettingsTabTracker> {
  private final AnalyticsModule module;

  private final Provider<JrnyEventTracker> eventTrackerProvider;

  public AnalyticsModule_ProvideMetricBarTabTrackerFactory(AnalyticsModule module,
      Provider<JrnyEventTracker> eventTrackerProvider) {
    this.module = module;
    this.eventTrackerProvider = eventTrackerProvider;
  }

  @Override
  public MetricBarSettingsTabTracker get() {
    // Resolving the event tracker runs before the tab tracker is built, so any failure in building
    // the tracker stops here.
    return provideMetricBarTabTracker(module, eventTrackerProvider.get());
  }

  public static AnalyticsModule_ProvideMetricBarTabTrackerFactory create(AnalyticsModule module,
      Provider<JrnyEventTracker> eventTrackerProvider) {
    return new AnalyticsModule_ProvideMetricBarTabTrackerFactory(module, eventTrackerProvider);
  }

  public static MetricBarSettingsTabTracker provideMetricBarTabTracker(AnalyticsModule instance,
      JrnyEventTracker eventTracker) {
    // Throws a NullPointerException when the module returns a null tab tracker.
    return Preconditions.checkNotNullFromProvides(instance.provideMetricBarTabTracker(eventTracker));
  }
}
