/*
 * Supplies a CleanupStepFactory by passing a LegacyCoachingCacheCleanupStep to AppModule's
 * providesCleanupStepFactory. get() takes the step from its provider and passes it to the static
 * method, which throws if the module returns null. Nothing is cached, so each get() returns
 * whatever the module builds from a freshly resolved step.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.versioncleanup.CleanupStepFactory;
import com.quamelia.evritix.managers.versioncleanup.LegacyCoachingCacheCleanupStep;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesCleanupStepFactoryFactory implements Factory<CleanupStepFactory> {
  private final AppModule module;

  /**
   * The step is resolved only when get() runs, not when the factory is built by the constructor or
   * create().
   */
  private final Provider<LegacyCoachingCacheCleanupStep> legacyCoachingCacheCleanupStepProvider;

  public AppModule_ProvidesCleanupStepFactoryFactory(AppModule module,
      Provider<LegacyCoachingCacheCleanupStep> legacyCoachingCacheCleanupStepProvider) {
    this.module = module;
    this.legacyCoachingCacheCleanupStepProvider = legacyCoachingCacheCleanupStepProvider;
  }

  @Override
  public CleanupStepFactory get() {
    return providesCleanupStepFactory(module, legacyCoachingCacheCleanupStepProvider.get());
  }

  public static AppModule_ProvidesCleanupStepFactoryFactory create(AppModule module,
      Provider<LegacyCoachingCacheCleanupStep> legacyCoachingCacheCleanupStepProvider) {
    return new AppModule_ProvidesCleanupStepFactoryFactory(module, legacyCoachingCacheCleanupStepProvider);
  }

  public static CleanupStepFactory providesCleanupStepFactory(AppModule instance,
      LegacyCoachingCacheCleanupStep legacyCoachingCacheCleanupStep) {
    return Preconditions.checkNotNullFromProvides(instance.providesCleanupStepFactory(legacyCoachingCacheCleanupStep));
  }
}
