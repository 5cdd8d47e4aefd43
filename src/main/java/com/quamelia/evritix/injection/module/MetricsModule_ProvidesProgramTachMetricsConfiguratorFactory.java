/*
 * Supplies the program-tach MetricsConfigurator by fetching a SettingsManager from its provider
 * and passing it to MetricsModule.providesProgramTachMetricsConfigurator. The result is one of the
 * four inputs of the MetricsConfigurationProvider factory above, and each get() builds it again.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.metrics.config.MetricsConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricsModule_ProvidesProgramTachMetricsConfiguratorFactory implements Factory<MetricsConfigurator> {
  private final MetricsModule module;

  private final Provider<SettingsManager> settingsManagerProvider;

  public MetricsModule_ProvidesProgramTachMetricsConfiguratorFactory(
      MetricsModule module, Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public MetricsConfigurator get() {
    return providesProgramTachMetricsConfigurator(module, settingsManagerProvider.get());
  }

  /**
   * Like the constructor, this only stores the module and the provider. No SettingsManager is
   * fetched until get() is called.
   */
  public static MetricsModule_ProvidesProgramTachMetricsConfiguratorFactory create(
      MetricsModule module, Provider<SettingsManager> settingsManagerProvider) {
    return new MetricsModule_ProvidesProgramTachMetricsConfiguratorFactory(module, settingsManagerProvider);
  }

  public static MetricsConfigurator providesProgramTachMetricsConfigurator(
      MetricsModule instance, SettingsManager settingsManager) {
    // A null return from the module method raises a NullPointerException here instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providesProgramTachMetricsConfigurator(settingsManager));
  }
}
