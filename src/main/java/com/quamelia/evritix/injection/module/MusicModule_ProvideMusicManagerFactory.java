/*
 * Builds the MusicManager from four dependencies: an AudioPlaybackManager, a RadioManager, a
 * MusicMapper and a PlayerStateImpl. Each is fetched from its provider on every get() and passed
 * to MusicModule.provideMusicManager. The RadioManager input comes from the radio factory in this
 * package, which also takes a MusicMapper and a PlayerStateImpl. So one MusicManager request can
 * reach those two types by two paths, and whether both paths receive the same objects depends on
 * how those providers are bound.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.music.players.common.MusicMapper;
import com.quamelia.evritix.managers.music.players.radio.RadioManager;
import com.quamelia.evritix.managers.music.states.PlayerStateImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MusicModule_ProvideMusicManagerFactory implements Factory<MusicManager> {
  private final MusicModule module;

  private final Provider<AudioPlaybackManager> audioPlaybackManagerProvider;

  private final Provider<RadioManager> radioManagerProvider;

  private final Provider<MusicMapper> musicMapperProvider;

  /**
   * The player state is injected as the concrete PlayerStateImpl, the same type the RadioManager
   * factory requests.
   */
  private final Provider<PlayerStateImpl> playerStateProvider;

  public MusicModule_ProvideMusicManagerFactory(MusicModule module,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<RadioManager> radioManagerProvider, Provider<MusicMapper> musicMapperProvider,
      Provider<PlayerStateImpl> playerStateProvider) {
    this.module = module;
    this.audioPlaybackManagerProvider = audioPlaybackManagerProvider;
    this.radioManagerProvider = radioManagerProvider;
    this.musicMapperProvider = musicMapperProvider;
    this.playerStateProvider = playerStateProvider;
  }

  /**
   * Arguments are evaluated left to right, so the order is the audio playback manager, then the
   * radio manager (which may itself build a mapper and player state), then the mapper and player
   * state here. The module method runs only after all four are obtained.
   */
  @Override
  public MusicManager get() {
    return provideMusicManager(module, audioPlaybackManagerProvider.get(), radioManagerProvider.get(), musicMapperProvider.get(), playerStateProvider.get());
  }

  public static MusicModule_ProvideMusicManagerFactory create(MusicModule module,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<RadioManager> radioManagerProvider, Provider<MusicMapper> musicMapperProvider,
      Provider<PlayerStateImpl> playerStateProvider) {
    return new MusicModule_ProvideMusicManagerFactory(module, audioPlaybackManagerProvider, radioManagerProvider, musicMapperProvider, playerStateProvider);
  }

  /**
   * Lets a caller holding all four objects build a MusicManager without any providers.
   */
  public static MusicManager provideMusicManager(MusicModule instance,
      AudioPlaybackManager audioPlaybackManager, RadioManager radioMgr, MusicMapper mapper,
      PlayerStateImpl playerState) {
    // A null from the module method becomes an immediate NullPointerException, so no consumer is
    // ever given a null MusicManager.
    return Preconditions.checkNotNullFromProvides(instance.provideMusicManager(audioPlaybackManager, radioMgr, mapper, playerState));
  }
}
