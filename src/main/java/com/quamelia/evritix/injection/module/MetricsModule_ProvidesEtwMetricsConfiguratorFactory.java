/*
 * Supplies a MetricsConfigurator, built by the module's providesEtwMetricsConfigurator method from
 * an injected SettingsManager.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.metrics.config.MetricsConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Consumers receive the result typed as MetricsConfigurator. Etw appears only in the factory and
 * method names, so the module method decides which configurator comes back.
 */
public final class MetricsModule_ProvidesEtwMetricsConfiguratorFactory implements Factory<MetricsConfigurator> {
  private final MetricsModule module;

  private final Provider<SettingsManager> settingsManagerProvider;

  public MetricsModule_ProvidesEtwMetricsConfiguratorFactory(MetricsModule module,
      Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public MetricsConfigurator get() {
    // The SettingsManager is fetched fresh from its provider on each call. A null result from the
    // module raises a NullPointerException.
    return providesEtwMetricsConfigurator(module, settingsManagerProvider.get());
  }

  public static MetricsModule_ProvidesEtwMetricsConfiguratorFactory create(MetricsModule module,
      Provider<SettingsManager> settingsManagerProvider) {
    return new MetricsModule_ProvidesEtwMetricsConfiguratorFactory(module, settingsManagerProvider);
  }

  public static MetricsConfigurator providesEtwMetricsConfigurator(MetricsModule module,
      SettingsManager settingsManager) {
    return Preconditions.checkNotNullFromProvides(module.providesEtwMetricsConfigurator(settingsManager));
  }
}
