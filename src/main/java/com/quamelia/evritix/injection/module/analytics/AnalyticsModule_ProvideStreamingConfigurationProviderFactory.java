/*
 * Creates a StreamingConfigurationProvider by resolving a StreamingEntertainmentProvider and
 * passing it to AnalyticsModule.provideStreamingConfigurationProvider. The field named
 * streamingEntertainmentProvider is a javax Provider wrapping that type, not an instance of it, so
 * the instance only exists after get() is called.
 */
package com.quamelia.evritix.injection.module.analytics;

import com.quamelia.evritix.managers.StreamingEntertainmentProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.configurator.StreamingConfigurationProvider;

@SuppressWarnings("GrazieInspection")
public final class AnalyticsModule_ProvideStreamingConfigurationProviderFactory implements Factory<StreamingConfigurationProvider> {
  private final AnalyticsModule module;

  private final Provider<StreamingEntertainmentProvider> streamingEntertainmentProvider;

  public AnalyticsModule_ProvideStreamingConfigurationProviderFactory(AnalyticsModule module,
      Provider<StreamingEntertainmentProvider> streamingEntertainmentProvider) {
    this.module = module;
    this.streamingEntertainmentProvider = streamingEntertainmentProvider;
  }

  @Override
  public StreamingConfigurationProvider get() {
    // A new module call happens on each invocation, and the StreamingEntertainmentProvider is
    // fetched again every time.
    return provideStreamingConfigurationProvider(module, streamingEntertainmentProvider.get());
  }

  public static AnalyticsModule_ProvideStreamingConfigurationProviderFactory create(
      AnalyticsModule module,
      Provider<StreamingEntertainmentProvider> streamingEntertainmentProvider) {
    return new AnalyticsModule_ProvideStreamingConfigurationProviderFactory(module, streamingEntertainmentProvider);
  }

  public static StreamingConfigurationProvider provideStreamingConfigurationProvider(
      AnalyticsModule instance, StreamingEntertainmentProvider streamingEntertainmentProvider) {
    // A null from the module becomes a NullPointerException here instead of being returned.
    return Preconditions.checkNotNullFromProvides(instance.provideStreamingConfigurationProvider(streamingEntertainmentProvider));
  }
}
