/*
 * Wraps AnalyticsModule.provideAudioConfigurationProvider so that the injection graph can obtain
 * an AudioConfigurationProvider built from the AudioPlaybackManager. The manager is taken from its
 * provider on every get(), and the factory itself caches nothing.
 */
package com.quamelia.evritix.injection.module.analytics;

import com.quamelia.evritix.audio.AudioPlaybackManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.configurator.AudioConfigurationProvider;

public final class AnalyticsModule_ProvideAudioConfigurationProviderFactory
    implements Factory<AudioConfigurationProvider> {
  private final AnalyticsModule module;

  private final Provider<AudioPlaybackManager> audioPlaybackManagerProvider;

  public AnalyticsModule_ProvideAudioConfigurationProviderFactory(AnalyticsModule module,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider) {
    this.module = module;
    this.audioPlaybackManagerProvider = audioPlaybackManagerProvider;
  }

  @Override
  public AudioConfigurationProvider get() {
    // Resolves the manager, then delegates to the static method, which also serves callers holding
    // a manager already.
    return provideAudioConfigurationProvider(module, audioPlaybackManagerProvider.get());
  }

  public static AnalyticsModule_ProvideAudioConfigurationProviderFactory create(
      AnalyticsModule module,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider) {
    return new AnalyticsModule_ProvideAudioConfigurationProviderFactory(module, audioPlaybackManagerProvider);
  }

  public static AudioConfigurationProvider provideAudioConfigurationProvider(
      AnalyticsModule instance, AudioPlaybackManager audioPlaybackManager) {
    // Fails with a NullPointerException when the module yields null.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioConfigurationProvider(audioPlaybackManager));
  }
}
