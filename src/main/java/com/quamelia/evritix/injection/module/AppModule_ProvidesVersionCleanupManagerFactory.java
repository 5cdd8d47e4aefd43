/*
 * Supplies a VersionCleanupManager by resolving a SettingsManager, BuildUtils and a
 * CleanupStepFactory from their providers and handing them to
 * AppModule.providesVersionCleanupManager. get performs the three lookups and delegates to the
 * static helper, which makes the module call and rejects null. This class keeps no state beyond
 * the module and the providers, so each get repeats the lookups and the call.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.versioncleanup.CleanupStepFactory;
import com.quamelia.evritix.managers.versioncleanup.VersionCleanupManager;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesVersionCleanupManagerFactory implements Factory<VersionCleanupManager> {
  private final AppModule module;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  private final Provider<CleanupStepFactory> cleanupStepFactoryProvider;

  /**
   * The providers are only stored; nothing is resolved until get.
   */
  public AppModule_ProvidesVersionCleanupManagerFactory(AppModule module,
      Provider<SettingsManager> settingsManagerProvider, Provider<BuildUtils> buildUtilsProvider,
      Provider<CleanupStepFactory> cleanupStepFactoryProvider) {
    this.module = module;
    this.settingsManagerProvider = settingsManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
    this.cleanupStepFactoryProvider = cleanupStepFactoryProvider;
  }

  @Override
  public VersionCleanupManager get() {
    // The three dependencies are resolved left to right: the settings manager, then the build
    // utilities, then the cleanup step factory.
    return providesVersionCleanupManager(module, settingsManagerProvider.get(), buildUtilsProvider.get(), cleanupStepFactoryProvider.get());
  }

  public static AppModule_ProvidesVersionCleanupManagerFactory create(AppModule module,
      Provider<SettingsManager> settingsManagerProvider, Provider<BuildUtils> buildUtilsProvider,
      Provider<CleanupStepFactory> cleanupStepFactoryProvider) {
    return new AppModule_ProvidesVersionCleanupManagerFactory(module, settingsManagerProvider, buildUtilsProvider, cleanupStepFactoryProvider);
  }

  /**
   * Bypasses the providers for a caller that already holds the three instances, with the same null
   * check as get.
   */
  public static VersionCleanupManager providesVersionCleanupManager(AppModule instance,
      SettingsManager settingsManager, BuildUtils buildUtils,
      CleanupStepFactory cleanupStepFactory) {
    // A null from the module method causes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.providesVersionCleanupManager(settingsManager, buildUtils, cleanupStepFactory));
  }
}
