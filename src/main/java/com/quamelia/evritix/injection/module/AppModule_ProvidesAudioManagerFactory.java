/*
 * Provides the AudioPlaybackManager binding, built by AppModule.providesAudioManager from a
 * Context, settings, the launcher broadcast manager, the coaching engine and build utilities.
 * Construction stores the five providers. get resolves them in that order and passes them to the
 * static providesAudioManager, which rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.coachingengine.CoachingEngine;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The class and module method are named for an audio manager but produce an AudioPlaybackManager.
 */
public final class AppModule_ProvidesAudioManagerFactory implements Factory<AudioPlaybackManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  private final Provider<CoachingEngine> coachingEngineProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  /**
   * No argument is null-checked, so a null provider fails only when get runs.
   */
  public AppModule_ProvidesAudioManagerFactory(AppModule module,
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<CoachingEngine> coachingEngineProvider, Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
    this.coachingEngineProvider = coachingEngineProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  @Override
  public AudioPlaybackManager get() {
    // Providers are asked left to right, Context first and BuildUtils last. If one throws, the
    // remaining providers and the module are skipped. Every call repeats the whole resolution,
    // because nothing is stored.
    return providesAudioManager(module, contextProvider.get(), settingsManagerProvider.get(), launcherBroadcastManagerProvider.get(), coachingEngineProvider.get(), buildUtilsProvider.get());
  }

  public static AppModule_ProvidesAudioManagerFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<CoachingEngine> coachingEngineProvider, Provider<BuildUtils> buildUtilsProvider) {
    return new AppModule_ProvidesAudioManagerFactory(module, contextProvider, settingsManagerProvider, launcherBroadcastManagerProvider, coachingEngineProvider, buildUtilsProvider);
  }

  public static AudioPlaybackManager providesAudioManager(AppModule instance, Context context,
      SettingsManager settingsManager, LauncherBroadcastManager launcherBroadcastManager,
      CoachingEngine coachingEngine, BuildUtils buildUtils) {
    // Also callable directly with resolved dependencies. A null from the module ends in
    // NullPointerException instead of being handed on.
    return Preconditions.checkNotNullFromProvides(instance.providesAudioManager(context, settingsManager, launcherBroadcastManager, coachingEngine, buildUtils));
  }
}
