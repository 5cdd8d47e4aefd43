/*
 * Builds the RadioManager from seven dependencies: Context, AssetManagerBroadcastManager,
 * MusicMapper, VolumeFader, PlayerStateImpl, SettingsManager and AppConfigStorage. All seven go to
 * MusicModule.providesRadioManager. Its output is one of the inputs of the MusicManager factory,
 * and two of its own inputs, the MusicMapper and PlayerStateImpl, are types that other factories
 * in this package build. Creating the factory resolves nothing; every get() asks each provider
 * again and calls the module method again.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.AssetManagerBroadcastManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.VolumeFader;
import com.quamelia.evritix.managers.music.players.common.MusicMapper;
import com.quamelia.evritix.managers.music.players.radio.RadioManager;
import com.quamelia.evritix.managers.music.states.PlayerStateImpl;
import com.quamelia.evritix.managers.storage.AppConfigStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Each of the seven providers has its own type. Unlike in the metrics configurator factory,
 * passing them in the wrong order fails to compile instead of swapping values.
 */
public final class MusicModule_ProvidesRadioManagerFactory implements Factory<RadioManager> {
  private final MusicModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider;

  private final Provider<MusicMapper> musicMapperProvider;

  private final Provider<VolumeFader> volumeFaderProvider;

  private final Provider<PlayerStateImpl> playerStateProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  /**
   * Only stores references. A provider that cannot supply its value is discovered at the first
   * get(), not here.
   */
  public MusicModule_ProvidesRadioManagerFactory(MusicModule module,
      Provider<Context> contextProvider,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
      Provider<MusicMapper> musicMapperProvider, Provider<VolumeFader> volumeFaderProvider,
      Provider<PlayerStateImpl> playerStateProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.assetManagerBroadcastManagerProvider = assetManagerBroadcastManagerProvider;
    this.musicMapperProvider = musicMapperProvider;
    this.volumeFaderProvider = volumeFaderProvider;
    this.playerStateProvider = playerStateProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
  }

  /**
   * The providers are asked in parameter order, context first and app config storage last. An
   * exception from any of them stops the sequence, and the module method is not reached.
   */
  @Override
  public RadioManager get() {
    return providesRadioManager(module, contextProvider.get(), assetManagerBroadcastManagerProvider.get(), musicMapperProvider.get(), volumeFaderProvider.get(), playerStateProvider.get(), settingsManagerProvider.get(), appConfigStorageProvider.get());
  }

  public static MusicModule_ProvidesRadioManagerFactory create(MusicModule module,
      Provider<Context> contextProvider,
      Provider<AssetManagerBroadcastManager> assetManagerBroadcastManagerProvider,
      Provider<MusicMapper> musicMapperProvider, Provider<VolumeFader> volumeFaderProvider,
      Provider<PlayerStateImpl> playerStateProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider) {
    return new MusicModule_ProvidesRadioManagerFactory(module, contextProvider, assetManagerBroadcastManagerProvider, musicMapperProvider, volumeFaderProvider, playerStateProvider, settingsManagerProvider, appConfigStorageProvider);
  }

  /**
   * Callers that already hold all seven objects can use this static method directly and skip the
   * providers; get() shares its null check.
   */
  public static RadioManager providesRadioManager(MusicModule instance, Context context,
      AssetManagerBroadcastManager assetManagerBroadcastManager, MusicMapper musicMapper,
      VolumeFader volumeFader, PlayerStateImpl playerState, SettingsManager settingsManager,
      AppConfigStorage appConfigStorage) {
    // checkNotNullFromProvides turns a null from the module into an immediate
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesRadioManager(context, assetManagerBroadcastManager, musicMapper, volumeFader, playerState, settingsManager, appConfigStorage));
  }
}
