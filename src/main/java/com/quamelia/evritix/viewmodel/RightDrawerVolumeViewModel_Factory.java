/*
 * Builds RightDrawerVolumeViewModel instances for Dagger from four providers: an application
 * Context, an AudioPlaybackManager, a VolumeMixManager and an InteractionListenerManager. The
 * constructor and create only store the providers, so nothing is resolved until get, which asks
 * each provider for a value and hands the four values to newInstance, which calls the view model
 * constructor.
 */
package com.quamelia.evritix.viewmodel;

import android.content.Context;

import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Every get call builds a fresh view model and this class keeps no instance between calls, so any
 * sharing of dependencies depends only on what the providers return.
 */
public final class RightDrawerVolumeViewModel_Factory implements Factory<RightDrawerVolumeViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<AudioPlaybackManager> audioPlaybackManagerProvider;

  private final Provider<VolumeMixManager> volumeMixManagerProvider;

  private final Provider<InteractionListenerManager> interactionListenerManagerProvider;

  public RightDrawerVolumeViewModel_Factory(Provider<Context> appContextProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<VolumeMixManager> volumeMixManagerProvider,
      Provider<InteractionListenerManager> interactionListenerManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.audioPlaybackManagerProvider = audioPlaybackManagerProvider;
    this.volumeMixManagerProvider = volumeMixManagerProvider;
    this.interactionListenerManagerProvider = interactionListenerManagerProvider;
  }

  @Override
  public RightDrawerVolumeViewModel get() {
    // Java evaluates arguments left to right, so the providers are queried in parameter order; a
    // null provider fails here with a NullPointerException, not when the factory is constructed.
    return newInstance(appContextProvider.get(), audioPlaybackManagerProvider.get(), volumeMixManagerProvider.get(), interactionListenerManagerProvider.get());
  }

  public static RightDrawerVolumeViewModel_Factory create(
      javax.inject.Provider<Context> appContextProvider,
      javax.inject.Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      javax.inject.Provider<VolumeMixManager> volumeMixManagerProvider,
      javax.inject.Provider<InteractionListenerManager> interactionListenerManagerProvider) {
    return new RightDrawerVolumeViewModel_Factory(appContextProvider, audioPlaybackManagerProvider, volumeMixManagerProvider, interactionListenerManagerProvider);
  }

  /**
   * Lets callers that already hold the four dependencies build the view model without wrapping
   * them in providers.
   */
  public static RightDrawerVolumeViewModel newInstance(Context appContext,
      AudioPlaybackManager audioPlaybackManager, VolumeMixManager volumeMixManager,
      InteractionListenerManager interactionListenerManager) {
    return new RightDrawerVolumeViewModel(appContext, audioPlaybackManager, volumeMixManager, interactionListenerManager);
  }
}
