/*
 * Supplies a PermissionsConfigurationProvider by taking a Context from its provider and handing it
 * to AnalyticsModule.providePermissionsConfigurationProvider. The constructor only stores the
 * module and the provider, and nothing is resolved until get() runs.
 */
package com.quamelia.evritix.injection.module.analytics;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.configurator.PermissionsConfigurationProvider;

@SuppressWarnings("GrazieInspection")
public final class AnalyticsModule_ProvidePermissionsConfigurationProviderFactory implements Factory<PermissionsConfigurationProvider> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  public AnalyticsModule_ProvidePermissionsConfigurationProviderFactory(AnalyticsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PermissionsConfigurationProvider get() {
    // Each call asks the Context provider again and runs the module method again, so repeated
    // calls may return different instances.
    return providePermissionsConfigurationProvider(module, contextProvider.get());
  }

  public static AnalyticsModule_ProvidePermissionsConfigurationProviderFactory create(
      AnalyticsModule module, Provider<Context> contextProvider) {
    return new AnalyticsModule_ProvidePermissionsConfigurationProviderFactory(module, contextProvider);
  }

  public static PermissionsConfigurationProvider providePermissionsConfigurationProvider(
      AnalyticsModule instance, Context context) {
    // A null return from the module is rejected right away with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providePermissionsConfigurationProvider(context));
  }
}
