/*
 * Supplies a WifiConfigurationProvider by pulling a WifiStateManager from its provider and handing
 * it to AnalyticsModule.provideWifiConfigurationProvider. Construction only stores references, and
 * all work happens inside get() or the static provide method.
 */
package com.quamelia.evritix.injection.module.analytics;

import com.quamelia.evritix.managers.WifiStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.configurator.WifiConfigurationProvider;

@SuppressWarnings("GrazieInspection")
public final class AnalyticsModule_ProvideWifiConfigurationProviderFactory implements Factory<WifiConfigurationProvider> {
  private final AnalyticsModule module;

  private final Provider<WifiStateManager> wifiStateManagerProvider;

  public AnalyticsModule_ProvideWifiConfigurationProviderFactory(AnalyticsModule module,
      Provider<WifiStateManager> wifiStateManagerProvider) {
    this.module = module;
    this.wifiStateManagerProvider = wifiStateManagerProvider;
  }

  @Override
  public WifiConfigurationProvider get() {
    // Resolves the WifiStateManager fresh on each call and builds a new result, since this class
    // caches nothing.
    return provideWifiConfigurationProvider(module, wifiStateManagerProvider.get());
  }

  public static AnalyticsModule_ProvideWifiConfigurationProviderFactory create(
      AnalyticsModule module, Provider<WifiStateManager> wifiStateManagerProvider) {
    return new AnalyticsModule_ProvideWifiConfigurationProviderFactory(module, wifiStateManagerProvider);
  }

  public static WifiConfigurationProvider provideWifiConfigurationProvider(AnalyticsModule instance,
      WifiStateManager wifiStateManager) {
    // Throws a NullPointerException if the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideWifiConfigurationProvider(wifiStateManager));
  }
}
