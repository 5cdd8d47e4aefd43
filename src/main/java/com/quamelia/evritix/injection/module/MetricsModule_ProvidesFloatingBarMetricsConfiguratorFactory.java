/*
 * Supplies a MetricsConfigurator to Dagger by fetching a SettingsManager from its provider and
 * passing it to the MetricsModule instance's providesFloatingBarMetricsConfigurator method,
 * rejecting a null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.metrics.config.MetricsConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricsModule_ProvidesFloatingBarMetricsConfiguratorFactory
    implements Factory<MetricsConfigurator> {
  private final MetricsModule module;

  private final Provider<SettingsManager> settingsManagerProvider;

  public MetricsModule_ProvidesFloatingBarMetricsConfiguratorFactory(
      MetricsModule module, Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public MetricsConfigurator get() {
    // The SettingsManager is fetched on every call rather than at construction, and nothing is
    // cached here, so each get() asks the module for a result again.
    return providesFloatingBarMetricsConfigurator(module, settingsManagerProvider.get());
  }

  public static MetricsModule_ProvidesFloatingBarMetricsConfiguratorFactory create(
      MetricsModule module, Provider<SettingsManager> settingsManagerProvider) {
    return new MetricsModule_ProvidesFloatingBarMetricsConfiguratorFactory(
        module, settingsManagerProvider);
  }

  public static MetricsConfigurator providesFloatingBarMetricsConfigurator(
      MetricsModule instance, SettingsManager settingsManager) {
    // checkNotNullFromProvides throws a NullPointerException when the module returns null, so
    // callers never receive null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesFloatingBarMetricsConfigurator(settingsManager));
  }
}
