/*
 * Supplies a FloatingMetricsVolumeToolkit to Dagger. get() pulls a Context, AudioPlaybackManager,
 * VolumeMixManager and SettingsManager from their providers and hands them, with the MetricsModule
 * instance, to the static providesFloatingMetricsAudioToolkit. That method calls the module method
 * of the same name and rejects a null result. The static create and provides methods let a caller
 * build the factory or the value without going through get(), and no instance is kept between
 * calls.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.audio.AudioPlaybackManager;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.VolumeMixManager;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsVolumeToolkit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricsModule_ProvidesFloatingMetricsAudioToolkitFactory
    implements Factory<FloatingMetricsVolumeToolkit> {
  private final MetricsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<AudioPlaybackManager> audioPlaybackManagerProvider;

  private final Provider<VolumeMixManager> volumeMixManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Only stores the five references; no provider is called and none is checked for null until
   * get() runs.
   */
  public MetricsModule_ProvidesFloatingMetricsAudioToolkitFactory(
      MetricsModule module,
      Provider<Context> contextProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<VolumeMixManager> volumeMixManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.audioPlaybackManagerProvider = audioPlaybackManagerProvider;
    this.volumeMixManagerProvider = volumeMixManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public FloatingMetricsVolumeToolkit get() {
    // Java evaluates arguments left to right, so the providers are queried in the order Context,
    // AudioPlaybackManager, VolumeMixManager, SettingsManager; if one throws, the later ones are
    // not queried and the module is not called.
    return providesFloatingMetricsAudioToolkit(
        module,
        contextProvider.get(),
        audioPlaybackManagerProvider.get(),
        volumeMixManagerProvider.get(),
        settingsManagerProvider.get());
  }

  public static MetricsModule_ProvidesFloatingMetricsAudioToolkitFactory create(
      MetricsModule module,
      Provider<Context> contextProvider,
      Provider<AudioPlaybackManager> audioPlaybackManagerProvider,
      Provider<VolumeMixManager> volumeMixManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new MetricsModule_ProvidesFloatingMetricsAudioToolkitFactory(
        module,
        contextProvider,
        audioPlaybackManagerProvider,
        volumeMixManagerProvider,
        settingsManagerProvider);
  }

  public static FloatingMetricsVolumeToolkit providesFloatingMetricsAudioToolkit(
      MetricsModule instance,
      Context context,
      AudioPlaybackManager audioPlaybackManager,
      VolumeMixManager volumeMixManager,
      SettingsManager settingsManager) {
    // A null return from the module method becomes a NullPointerException here instead of reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(
        instance.providesFloatingMetricsAudioToolkit(
            context, audioPlaybackManager, volumeMixManager, settingsManager));
  }
}
