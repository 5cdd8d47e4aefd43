/*
 * Yields the JrnyEventTracker used for analytics by passing an EventPropertiesFactoryProvider to
 * AnalyticsModule.provideAnalyticsSender. That input has the same type that
 * AnalyticsModule_ProvideEventPropertiesProviderFactoryFactory produces. Each get() resolves it
 * and calls the module anew.
 */
package com.quamelia.evritix.injection.module.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.tracker.EventPropertiesFactoryProvider;
import jrny.analytics.tracker.JrnyEventTracker;

public final class AnalyticsModule_ProvideAnalyticsSenderFactory implements Factory<JrnyEventTracker> {
  private final AnalyticsModule module;

  /**
   * Provider of the EventPropertiesFactoryProvider, whose value is read on each get().
   */
  private final Provider<EventPropertiesFactoryProvider> eventPropertiesProviderFactoryProvider;

  public AnalyticsModule_ProvideAnalyticsSenderFactory(
      AnalyticsModule module,
      Provider<EventPropertiesFactoryProvider> eventPropertiesProviderFactoryProvider) {
    this.module = module;
    this.eventPropertiesProviderFactoryProvider = eventPropertiesProviderFactoryProvider;
  }

  @Override
  public JrnyEventTracker get() {
    return provideAnalyticsSender(module, eventPropertiesProviderFactoryProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsSenderFactory create(
      AnalyticsModule module,
      Provider<EventPropertiesFactoryProvider> eventPropertiesProviderFactoryProvider) {
    return new AnalyticsModule_ProvideAnalyticsSenderFactory(
        module, eventPropertiesProviderFactoryProvider);
  }

  public static JrnyEventTracker provideAnalyticsSender(
      AnalyticsModule instance, EventPropertiesFactoryProvider eventPropertiesProviderFactory) {
    // Throws a NullPointerException if the module returns null, so the tracker is never null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideAnalyticsSender(eventPropertiesProviderFactory));
  }
}
