/*
 * Creates a JrnyAccountPropertiesProvider from a Logger and a SessionConfigurationProvider. The
 * latter has the same type that AnalyticsModule.provideSessionConfigurationProvider returns. get()
 * resolves both providers and passes them to
 * AnalyticsModule.providesJrnyAccountPropertiesProvider.
 */
package com.quamelia.evritix.injection.module.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.configurator.SessionConfigurationProvider;
import jrny.analytics.dataprovider.JrnyAccountPropertiesProvider;
import jrny.analytics.logger.Logger;

@SuppressWarnings("GrazieInspection")
public final class AnalyticsModule_ProvidesJrnyAccountPropertiesProviderFactory implements Factory<JrnyAccountPropertiesProvider> {
  private final AnalyticsModule module;

  private final Provider<Logger> loggerProvider;

  /**
   * Held as a Provider, so no session configuration is produced until get() is called.
   */
  private final Provider<SessionConfigurationProvider> sessionConfigurationProvider;

  public AnalyticsModule_ProvidesJrnyAccountPropertiesProviderFactory(AnalyticsModule module,
      Provider<Logger> loggerProvider,
      Provider<SessionConfigurationProvider> sessionConfigurationProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.sessionConfigurationProvider = sessionConfigurationProvider;
  }

  @Override
  public JrnyAccountPropertiesProvider get() {
    // The Logger is resolved first and the session configuration second, following Java's
    // left-to-right argument evaluation. Both are fetched again on every call.
    return providesJrnyAccountPropertiesProvider(module, loggerProvider.get(), sessionConfigurationProvider.get());
  }

  public static AnalyticsModule_ProvidesJrnyAccountPropertiesProviderFactory create(
      AnalyticsModule module, Provider<Logger> loggerProvider,
      Provider<SessionConfigurationProvider> sessionConfigurationProvider) {
    return new AnalyticsModule_ProvidesJrnyAccountPropertiesProviderFactory(module, loggerProvider, sessionConfigurationProvider);
  }

  public static JrnyAccountPropertiesProvider providesJrnyAccountPropertiesProvider(
      AnalyticsModule instance, Logger logger,
      SessionConfigurationProvider sessionConfigurationProvider) {
    // A null from the module is turned into a NullPointerException immediately.
    return Preconditions.checkNotNullFromProvides(instance.providesJrnyAccountPropertiesProvider(logger, sessionConfigurationProvider));
  }
}
