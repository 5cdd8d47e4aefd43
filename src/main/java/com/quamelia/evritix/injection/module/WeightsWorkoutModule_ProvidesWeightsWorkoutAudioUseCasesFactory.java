/*
 * Produces WeightsWorkoutAudioUseCases by resolving an AudioPlaybackManager, a
 * VoiceSupportManager, a WeightsWorkoutManager, a MusicManager and an AccessManager, then passing
 * them to WeightsWorkoutModule.providesWeightsWorkoutAudioUseCases. VoiceSupportManager is the
 * type built by VoiceSupportModule_ProvideVoiceSupportManagerFactory. The result is an input of
 * the positioning use-case factory, which links the voice-support module into the weights-workout
 * chain. Providers stay unresolved until get, which calls each one and routes through the static
 * proxy so that a null result raises a NullPointerException.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.managers.workouts.WeightsWorkoutManager;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutAudioUseCases;
import com.quamelia.evritix.voicesupport.VoiceSupportManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeightsWorkoutModule_ProvidesWeightsWorkoutAudioUseCasesFactory
    implements Factory<WeightsWorkoutAudioUseCases> {
  private final WeightsWorkoutModule module;

  private final Provider<AudioPlaybackManager> audioPlaybackManagerProvider;

  /**
   * When this provider is backed by the VoiceSupportModule factory, resolving it pulls in that
   * whole chain: context, user settings, app config storage, repository and build utilities.
   */
  private final Provider<VoiceSupportManager> voiceSupportManagerProvider;

  private final Provider<WeightsWorkoutManager> weightsWorkoutManagerProvider;

  private final Provider<MusicManager> musicManagerProvider;

  private final Provider<AccessManager> accessManagerProvider;

  public WeightsWorkoutModule_ProvidesWeightsWorkoutAudioUseCasesFactory(
      WeightsWorkoutModule module,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<VoiceSupportManager> voiceSupportManagerProvider,
      Provider<WeightsWorkoutManager> weightsWorkoutManagerProvider,
      Provider<MusicManager> musicManagerProvider,
      Provider<AccessManager> accessManagerProvider) {
    // The constructor does nothing beyond assignment, so creating this factory is cheap and never
    // touches the managers; that happens only inside get.
    this.module = module;
    this.audioPlaybackManagerProvider = audioPlaybackManagerProvider;
    this.voiceSupportManagerProvider = voiceSupportManagerProvider;
    this.weightsWorkoutManagerProvider = weightsWorkoutManagerProvider;
    this.musicManagerProvider = musicManagerProvider;
    this.accessManagerProvider = accessManagerProvider;
  }

  @Override
  public WeightsWorkoutAudioUseCases get() {
    // All five providers are queried on every call, in argument order, and the module method runs
    // again each time; this class keeps no previous result.
    return providesWeightsWorkoutAudioUseCases(
        module,
        audioPlaybackManagerProvider.get(),
        voiceSupportManagerProvider.get(),
        weightsWorkoutManagerProvider.get(),
        musicManagerProvider.get(),
        accessManagerProvider.get());
  }

  public static WeightsWorkoutModule_ProvidesWeightsWorkoutAudioUseCasesFactory
      create(
          WeightsWorkoutModule module,
          Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
          Provider<VoiceSupportManager> voiceSupportManagerProvider,
          Provider<WeightsWorkoutManager> weightsWorkoutManagerProvider,
          Provider<MusicManager> musicManagerProvider,
          Provider<AccessManager> accessManagerProvider) {
    return new WeightsWorkoutModule_ProvidesWeightsWorkoutAudioUseCasesFactory(
        module,
        audioPlaybackManagerProvider,
        voiceSupportManagerProvider,
        weightsWorkoutManagerProvider,
        musicManagerProvider,
        accessManagerProvider);
  }

  /** Proxies {@link WeightsWorkoutModule#providesWeightsWorkoutAudioUseCases(AudioPlaybackManager, VoiceSupportManager, WeightsWorkoutManager, MusicManager, AccessManager)}. */
  public static WeightsWorkoutAudioUseCases providesWeightsWorkoutAudioUseCases(
      WeightsWorkoutModule instance,
      AudioPlaybackManager audioPlaybackManager,
      VoiceSupportManager voiceSupportManager,
      WeightsWorkoutManager weightsWorkoutManager,
      MusicManager musicManager,
      AccessManager accessManager) {
    // Because the module instance is passed explicitly, this static method can be used with
    // dependencies already in hand, without any Provider objects.
    return Preconditions.checkNotNullFromProvides(
        instance.providesWeightsWorkoutAudioUseCases(
            audioPlaybackManager,
            voiceSupportManager,
            weightsWorkoutManager,
            musicManager,
            accessManager));
  }
}
