/*
 * Supplies a BuildConfigurationProvider by handing a BuildUtils value, taken from its provider on
 * each get(), to AnalyticsModule.provideBuildConfigurationProvider. Nothing is cached between
 * calls.
 */
package com.quamelia.evritix.injection.module.analytics;

import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.configurator.BuildConfigurationProvider;

public final class AnalyticsModule_ProvideBuildConfigurationProviderFactory
    implements Factory<BuildConfigurationProvider> {
  private final AnalyticsModule module;

  private final Provider<BuildUtils> buildUtilsProvider;

  public AnalyticsModule_ProvideBuildConfigurationProviderFactory(AnalyticsModule module,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public BuildConfigurationProvider get() {
    // The BuildUtils provider is resolved before the module method runs, so a failure there stops
    // the build before the module is reached.
    return provideBuildConfigurationProvider(module, buildUtilsProvider.get());
  }

  public static AnalyticsModule_ProvideBuildConfigurationProviderFactory create(
      AnalyticsModule module,
      Provider<BuildUtils> buildUtilsProvider) {
    return new AnalyticsModule_ProvideBuildConfigurationProviderFactory(module, buildUtilsProvider);
  }

  public static BuildConfigurationProvider provideBuildConfigurationProvider(
      AnalyticsModule instance, BuildUtils buildUtils) {
    // A null result from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideBuildConfigurationProvider(buildUtils));
  }
}
