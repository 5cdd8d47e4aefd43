/*
 * Builds a MusicPlayerConfigurationProvider for injection by pulling a MusicManager from its
 * provider and passing it to AnalyticsModule.provideMusicPlayerConfigurationProvider. Both the
 * instance get() and the static method lead to that same module call, so a caller that already
 * holds a MusicManager can skip the factory object.
 */
package com.quamelia.evritix.injection.module.analytics;

import com.quamelia.evritix.managers.music.MusicManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.configurator.MusicPlayerConfigurationProvider;

/**
 * Only silences the IDE's grammar inspection for this class and has no effect at runtime.
 */
@SuppressWarnings("GrazieInspection")
public final class AnalyticsModule_ProvideMusicPlayerConfigurationProviderFactory implements Factory<MusicPlayerConfigurationProvider> {
  private final AnalyticsModule module;

  private final Provider<MusicManager> musicManagerProvider;

  public AnalyticsModule_ProvideMusicPlayerConfigurationProviderFactory(AnalyticsModule module,
      Provider<MusicManager> musicManagerProvider) {
    this.module = module;
    this.musicManagerProvider = musicManagerProvider;
  }

  @Override
  public MusicPlayerConfigurationProvider get() {
    // Resolves the MusicManager again on every call and builds a new result, because this class
    // keeps no cache of its own.
    return provideMusicPlayerConfigurationProvider(module, musicManagerProvider.get());
  }

  public static AnalyticsModule_ProvideMusicPlayerConfigurationProviderFactory create(
      AnalyticsModule module, Provider<MusicManager> musicManagerProvider) {
    return new AnalyticsModule_ProvideMusicPlayerConfigurationProviderFactory(module, musicManagerProvider);
  }

  public static MusicPlayerConfigurationProvider provideMusicPlayerConfigurationProvider(
      AnalyticsModule instance, MusicManager musicManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so the
    // failure shows here rather than where the value is later used.
    return Preconditions.checkNotNullFromProvides(instance.provideMusicPlayerConfigurationProvider(musicManager));
  }
}
