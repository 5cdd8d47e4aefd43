/*
 * Builds the DeviceConfigurationProvider for analytics from a Context and a SettingsManager, which
 * are given to AnalyticsModule.provideDeviceConfigurationProvider. Both inputs are held as
 * providers. Every get() resolves them, context first, and routes the result through the static
 * method's null check. The factory caches nothing, so instance sharing is left to the providers
 * and the module.
 */
package com.quamelia.evritix.injection.module.analytics;

import android.content.Context;

import com.quamelia.evritix.managers.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.configurator.DeviceConfigurationProvider;

public final class AnalyticsModule_ProvideDeviceConfigurationProviderFactory
    implements Factory<DeviceConfigurationProvider> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public AnalyticsModule_ProvideDeviceConfigurationProviderFactory(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public DeviceConfigurationProvider get() {
    // The context provider is called before the settings provider because Java evaluates arguments
    // from left to right.
    return provideDeviceConfigurationProvider(
        module, contextProvider.get(), settingsManagerProvider.get());
  }

  public static AnalyticsModule_ProvideDeviceConfigurationProviderFactory create(
      AnalyticsModule module,
      Provider<Context> contextProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new AnalyticsModule_ProvideDeviceConfigurationProviderFactory(
        module, contextProvider, settingsManagerProvider);
  }

  public static DeviceConfigurationProvider provideDeviceConfigurationProvider(
      AnalyticsModule instance, Context context, SettingsManager settingsManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(
        instance.provideDeviceConfigurationProvider(context, settingsManager));
  }
}
