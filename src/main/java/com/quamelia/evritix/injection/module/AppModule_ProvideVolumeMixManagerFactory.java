/*
 * Supplies VolumeMixManager by resolving an AccessManager, a MusicManager and an
 * AudioPlaybackManager on each get() call. The three results go to
 * AppModule.provideVolumeMixManager. The factory holds only providers and the module, builds
 * nothing at construction, and caches nothing between calls.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.user.AccessManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideVolumeMixManagerFactory implements Factory<VolumeMixManager> {
  /**
   * The module whose provideVolumeMixManager method performs the construction.
   */
  private final AppModule module;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<AudioPlaybackManager> audioPlaybackManagerProvider;

  public AppModule_ProvideVolumeMixManagerFactory(AppModule module,
      Provider<AccessManager> accessManagerProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider) {
    this.module = module;
    this.accessManagerProvider = accessManagerProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.audioPlaybackManagerProvider = audioPlaybackManagerProvider;
  }

  @Override
  public VolumeMixManager get() {
    // Access, music and audio-playback providers are queried left to right before the module runs;
    // the module is never reached if one of them throws.
    return provideVolumeMixManager(module, accessManagerProvider.get(), musicManagerProvider.get(), audioPlaybackManagerProvider.get());
  }

  public static AppModule_ProvideVolumeMixManagerFactory create(AppModule module,
      Provider<AccessManager> accessManagerProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider) {
    // Stores the three providers without calling them, the same as the constructor.
    return new AppModule_ProvideVolumeMixManagerFactory(module, accessManagerProvider, musicManagerProvider, audioPlaybackManagerProvider);
  }

  public static VolumeMixManager provideVolumeMixManager(AppModule instance,
      AccessManager accessManager, MusicManager musicManager,
      AudioPlaybackManager audioPlaybackManager) {
    // A null from the module makes checkNotNullFromProvides throw NullPointerException, so callers
    // receive a usable VolumeMixManager or an exception.
    return Preconditions.checkNotNullFromProvides(instance.provideVolumeMixManager(accessManager, musicManager, audioPlaybackManager));
  }
}
