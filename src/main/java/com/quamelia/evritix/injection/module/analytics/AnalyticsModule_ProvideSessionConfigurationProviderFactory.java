/*
 * Assembles a SessionConfigurationProvider from two dependencies, a SessionStore and an
 * AccessManager, which the module method combines. get() resolves both providers and forwards them
 * together with the stored module. The static methods let callers bypass the instance path.
 */
package com.quamelia.evritix.injection.module.analytics;

import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.configurator.SessionConfigurationProvider;

@SuppressWarnings("GrazieInspection")
public final class AnalyticsModule_ProvideSessionConfigurationProviderFactory implements Factory<SessionConfigurationProvider> {
  private final AnalyticsModule module;

  private final Provider<SessionStore> sessionStoreProvider;

  /**
   * Held as a Provider, so the AccessManager is only created or looked up once get() is called.
   */
  private final Provider<AccessManager> accessManagerProvider;

  public AnalyticsModule_ProvideSessionConfigurationProviderFactory(AnalyticsModule module,
      Provider<SessionStore> sessionStoreProvider,
      Provider<AccessManager> accessManagerProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.accessManagerProvider = accessManagerProvider;
  }

  @Override
  public SessionConfigurationProvider get() {
    // Java evaluates arguments left to right, so the SessionStore is resolved before the
    // AccessManager. If resolving the SessionStore throws, the AccessManager provider is never
    // asked.
    return provideSessionConfigurationProvider(module, sessionStoreProvider.get(), accessManagerProvider.get());
  }

  public static AnalyticsModule_ProvideSessionConfigurationProviderFactory create(
      AnalyticsModule module, Provider<SessionStore> sessionStoreProvider,
      Provider<AccessManager> accessManagerProvider) {
    return new AnalyticsModule_ProvideSessionConfigurationProviderFactory(module, sessionStoreProvider, accessManagerProvider);
  }

  public static SessionConfigurationProvider provideSessionConfigurationProvider(
      AnalyticsModule instance, SessionStore sessionStore, AccessManager accessManager) {
    // Guards the module result against null, so a null SessionConfigurationProvider never leaves
    // this method.
    return Preconditions.checkNotNullFromProvides(instance.provideSessionConfigurationProvider(sessionStore, accessManager));
  }
}
