/*
 * Builds the MetricsConfigurationProvider for Dagger. It pulls four MetricsConfigurator instances
 * from their providers and hands them to MetricsModule.providesMetricsConfigurator. The
 * program-tach and video configurators come from the two factories that follow in this package,
 * and each of those is built from a SettingsManager. Nothing is cached here, so every get() asks
 * all four providers again and calls the module method again.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.metrics.MetricsConfigurationProvider;
import com.quamelia.evritix.metrics.config.MetricsConfigurator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricsModule_ProvidesMetricsConfiguratorFactory implements Factory<MetricsConfigurationProvider> {
  private final MetricsModule module;

  /**
   * All four configurator providers share the type Provider<MetricsConfigurator>, so only their
   * position tells them apart. Passing the video provider where the program-tach one belongs would
   * still compile and would silently swap the two configurators.
   */
  private final Provider<MetricsConfigurator> floatingBarMetricsConfiguratorProvider;

  private final Provider<MetricsConfigurator> programTachMetricsConfiguratorProvider;

  private final Provider<MetricsConfigurator> videoMetricsConfiguratorProvider;

  private final Provider<MetricsConfigurator> etwMetricsConfiguratorProvider;

  public MetricsModule_ProvidesMetricsConfiguratorFactory(
      MetricsModule module,
      Provider<MetricsConfigurator> floatingBarMetricsConfiguratorProvider,
      Provider<MetricsConfigurator> programTachMetricsConfiguratorProvider,
      Provider<MetricsConfigurator> videoMetricsConfiguratorProvider,
      Provider<MetricsConfigurator> etwMetricsConfiguratorProvider) {
    this.module = module;
    this.floatingBarMetricsConfiguratorProvider = floatingBarMetricsConfiguratorProvider;
    this.programTachMetricsConfiguratorProvider = programTachMetricsConfiguratorProvider;
    this.videoMetricsConfiguratorProvider = videoMetricsConfiguratorProvider;
    this.etwMetricsConfiguratorProvider = etwMetricsConfiguratorProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in this order: floating
   * bar, program tach, video, then etw. All four are asked before the module method runs, and if
   * any provider throws, the module method is never reached.
   */
  @Override
  public MetricsConfigurationProvider get() {
    return providesMetricsConfigurator(
        module,
        floatingBarMetricsConfiguratorProvider.get(),
        programTachMetricsConfiguratorProvider.get(),
        videoMetricsConfiguratorProvider.get(),
        etwMetricsConfiguratorProvider.get());
  }

  public static MetricsModule_ProvidesMetricsConfiguratorFactory create(
      MetricsModule module,
      Provider<MetricsConfigurator> floatingBarMetricsConfiguratorProvider,
      Provider<MetricsConfigurator> programTachMetricsConfiguratorProvider,
      Provider<MetricsConfigurator> videoMetricsConfiguratorProvider,
      Provider<MetricsConfigurator> etwMetricsConfiguratorProvider) {
    return new MetricsModule_ProvidesMetricsConfiguratorFactory(module, floatingBarMetricsConfiguratorProvider, programTachMetricsConfiguratorProvider, videoMetricsConfiguratorProvider, etwMetricsConfiguratorProvider);
  }

  /**
   * Callers that already hold the four configurators can call this directly and skip the
   * providers. get() delegates here, so both paths go through the same null check.
   */
  public static MetricsConfigurationProvider providesMetricsConfigurator(
      MetricsModule instance,
      MetricsConfigurator floatingBarMetricsConfigurator,
      MetricsConfigurator programTachMetricsConfigurator,
      MetricsConfigurator videoMetricsConfigurator,
      MetricsConfigurator etwMetricsConfigurator) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null. A
    // missing provider therefore fails at this point, not later inside whatever consumes it.
    return Preconditions.checkNotNullFromProvides(instance.providesMetricsConfigurator(floatingBarMetricsConfigurator, programTachMetricsConfigurator, videoMetricsConfigurator, etwMetricsConfigurator));
  }
}
