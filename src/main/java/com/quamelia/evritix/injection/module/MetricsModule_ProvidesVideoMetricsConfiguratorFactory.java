/*
 * Supplies the video MetricsConfigurator by fetching a SettingsManager from its provider and
 * passing it to MetricsModule.providesVideoMetricsConfigurator. The result is one of the four
 * inputs of the MetricsConfigurationProvider factory, and no result is cached between calls.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.metrics.config.MetricsConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricsModule_ProvidesVideoMetricsConfiguratorFactory implements Factory<MetricsConfigurator> {
  private final MetricsModule module;

  private final Provider<SettingsManager> settingsManagerProvider;

  public MetricsModule_ProvidesVideoMetricsConfiguratorFactory(
      MetricsModule module, Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * The SettingsManager is requested anew on every call. Whether the same manager comes back each
   * time depends on how its provider is bound, not on this class.
   */
  @Override
  public MetricsConfigurator get() {
    return providesVideoMetricsConfigurator(module, settingsManagerProvider.get());
  }

  public static MetricsModule_ProvidesVideoMetricsConfiguratorFactory create(
      MetricsModule module, Provider<SettingsManager> settingsManagerProvider) {
    return new MetricsModule_ProvidesVideoMetricsConfiguratorFactory(module, settingsManagerProvider);
  }

  public static MetricsConfigurator providesVideoMetricsConfigurator(
      MetricsModule instance, SettingsManager settingsManager) {
    // If the module method returns null, this throws a NullPointerException rather than handing
    // null to the metrics provider factory.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoMetricsConfigurator(settingsManager));
  }
}
