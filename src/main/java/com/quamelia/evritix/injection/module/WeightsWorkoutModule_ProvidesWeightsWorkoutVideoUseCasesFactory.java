/*
 * Produces WeightsWorkoutVideoUseCases by handing a Context, an AudioPlaybackManager and a
 * VideoSubtitleManager to WeightsWorkoutModule. The three inputs are read from providers held
 * since construction. get() resolves them fresh on each call, then lets the static method invoke
 * the module and reject a null result. Because the factory holds no result of its own, repeated
 * get() calls build again unless the providers or the module method reuse objects.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.managers.VideoSubtitleManager;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeightsWorkoutModule_ProvidesWeightsWorkoutVideoUseCasesFactory
    implements Factory<WeightsWorkoutVideoUseCases> {
  private final WeightsWorkoutModule module;

  /**
   * Provider for the Context passed to the module; the field name marks it as the application
   * context, but the type alone only guarantees a Context.
   */
  private final Provider<Context> appContextProvider;

  private final Provider<AudioPlaybackManager> audioPlaybackManagerProvider;

  private final Provider<VideoSubtitleManager> videoSubtitleManagerProvider;

  public WeightsWorkoutModule_ProvidesWeightsWorkoutVideoUseCasesFactory(
      WeightsWorkoutModule module,
      Provider<Context> appContextProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<VideoSubtitleManager> videoSubtitleManagerProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
    this.audioPlaybackManagerProvider = audioPlaybackManagerProvider;
    this.videoSubtitleManagerProvider = videoSubtitleManagerProvider;
  }

  @Override
  public WeightsWorkoutVideoUseCases get() {
    // Arguments resolve in the order written: context, audio playback manager, then subtitle
    // manager.
    return providesWeightsWorkoutVideoUseCases(
        module,
        appContextProvider.get(),
        audioPlaybackManagerProvider.get(),
        videoSubtitleManagerProvider.get());
  }

  public static WeightsWorkoutModule_ProvidesWeightsWorkoutVideoUseCasesFactory create(
      WeightsWorkoutModule module,
      Provider<Context> appContextProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<VideoSubtitleManager> videoSubtitleManagerProvider) {
    return new WeightsWorkoutModule_ProvidesWeightsWorkoutVideoUseCasesFactory(
        module, appContextProvider, audioPlaybackManagerProvider, videoSubtitleManagerProvider);
  }

  public static WeightsWorkoutVideoUseCases providesWeightsWorkoutVideoUseCases(
      WeightsWorkoutModule instance,
      Context appContext,
      AudioPlaybackManager audioPlaybackManager,
      VideoSubtitleManager videoSubtitleManager) {
    // Any null coming back from the module method becomes a NullPointerException at this point.
    return Preconditions.checkNotNullFromProvides(
        instance.providesWeightsWorkoutVideoUseCases(
            appContext, audioPlaybackManager, videoSubtitleManager));
  }
}
