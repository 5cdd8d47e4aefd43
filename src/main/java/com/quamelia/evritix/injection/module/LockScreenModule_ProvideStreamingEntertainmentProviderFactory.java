/*
 * Produces a ScreenLockManager from a FirebaseConfigRepository, a SettingsManager and a
 * BuildUtils, each supplied by its own Provider. get() resolves the three providers in that order.
 * It then hands them to the static provideStreamingEntertainmentProvider, which calls the module
 * method of the same name and rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.lockscreen.ScreenLockManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The value produced is a ScreenLockManager, as the Factory type argument and the return types
 * show. The streaming-entertainment wording appears only in the factory and method names.
 */
public final class LockScreenModule_ProvideStreamingEntertainmentProviderFactory implements Factory<ScreenLockManager> {
  private final LockScreenModule module;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public LockScreenModule_ProvideStreamingEntertainmentProviderFactory(LockScreenModule module,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public ScreenLockManager get() {
    // No instance is kept between calls. Each get() repeats the three provider lookups and the
    // module call.
    return provideStreamingEntertainmentProvider(module, firebaseConfigRepositoryProvider.get(), settingsManagerProvider.get(), buildUtilsProvider.get());
  }

  public static LockScreenModule_ProvideStreamingEntertainmentProviderFactory create(
      LockScreenModule module,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new LockScreenModule_ProvideStreamingEntertainmentProviderFactory(module, firebaseConfigRepositoryProvider, settingsManagerProvider, buildUtilsProvider);
  }

  public static ScreenLockManager provideStreamingEntertainmentProvider(LockScreenModule module,
      FirebaseConfigRepository firebaseConfigRepository, SettingsManager settingsManager,
      BuildUtils buildUtils) {
    return Preconditions.checkNotNullFromProvides(module.provideStreamingEntertainmentProvider(firebaseConfigRepository, settingsManager, buildUtils));
  }
}
