/*
 * Provides MusicPlayerViewModel to Dagger from five dependencies: a music manager, a music mapper,
 * a network state manager, a legacy analytics manager and an interaction listener manager. Each is
 * held behind a javax.inject Provider set once in the constructor, so nothing is obtained until
 * get() runs. get() then resolves all five in field order and forwards them to newInstance, the
 * single spot that calls the view model constructor.
 */
package com.quamelia.evritix.viewmodel;

import com.quamelia.evritix.managers.LegacyAnalyticsMgr;
import com.quamelia.evritix.managers.NetworkStateManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.music.players.common.MusicMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MusicPlayerViewModel_Factory implements Factory<MusicPlayerViewModel> {
  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<MusicMapper> musicMapperProvider;

  private final Provider<NetworkStateManager> networkStateManagerProvider;

  /**
   * Named analyticsMgr here but typed LegacyAnalyticsMgr; it becomes the fourth constructor
   * argument.
   */
  private final Provider<LegacyAnalyticsMgr> analyticsMgrProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  public MusicPlayerViewModel_Factory(Provider<MusicManager> musicManagerProvider,
      Provider<MusicMapper> musicMapperProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<LegacyAnalyticsMgr> analyticsMgrProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider) {
    this.musicManagerProvider = musicManagerProvider;
    this.musicMapperProvider = musicMapperProvider;
    this.networkStateManagerProvider = networkStateManagerProvider;
    this.analyticsMgrProvider = analyticsMgrProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
  }

  @Override
  public MusicPlayerViewModel get() {
    // Left-to-right evaluation means the music manager provider runs first and the interaction
    // listener provider last. An exception from any of them stops the call before the view model
    // exists.
    return newInstance(musicManagerProvider.get(), musicMapperProvider.get(), networkStateManagerProvider.get(), analyticsMgrProvider.get(), interactionListenerManagerProvider.get());
  }

  public static MusicPlayerViewModel_Factory create(Provider<MusicManager> musicManagerProvider,
      Provider<MusicMapper> musicMapperProvider,
      Provider<NetworkStateManager> networkStateManagerProvider,
      Provider<LegacyAnalyticsMgr> analyticsMgrProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider) {
    return new MusicPlayerViewModel_Factory(musicManagerProvider, musicMapperProvider, networkStateManagerProvider, analyticsMgrProvider, interactionListenerManagerProvider);
  }

  /**
   * Static, so a caller holding the five instances can build the view model without a factory.
   */
  public static MusicPlayerViewModel newInstance(MusicManager musicManager,
      MusicMapper musicMapper, NetworkStateManager networkStateManager,
      LegacyAnalyticsMgr analyticsMgr, InteractionListenerManager interactionListenerManager) {
    return new MusicPlayerViewModel(musicManager, musicMapper, networkStateManager, analyticsMgr, interactionListenerManager);
  }
}
