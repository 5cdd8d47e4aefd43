/*
 * Supplies a FloatingMetricsEntertainmentToolkit to Dagger by resolving a Context, a
 * LauncherBroadcastManager and a MusicManager from their providers on each get() and passing them
 * to the MetricsModule method providesFloatingMetricsEntertainmentToolkit. The static overload
 * performs that call and null check for callers that already hold the three dependencies, and
 * create is a static entry point that mirrors the constructor.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.LauncherBroadcastManager;
import com.quamelia.evritix.managers.music.MusicManager;
import com.quamelia.evritix.util.floatingmetricsbar.FloatingMetricsEntertainmentToolkit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricsModule_ProvidesFloatingMetricsEntertainmentToolkitFactory
    implements Factory<FloatingMetricsEntertainmentToolkit> {
  private final MetricsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider;

  private final Provider<MusicManager> musicManagerProvider;

  /**
   * Providers are stored unresolved, so the dependencies are obtained lazily, only when get() is
   * called.
   */
  public MetricsModule_ProvidesFloatingMetricsEntertainmentToolkitFactory(
      MetricsModule module,
      Provider<Context> contextProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<MusicManager> musicManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.launcherBroadcastManagerProvider = launcherBroadcastManagerProvider;
    this.musicManagerProvider = musicManagerProvider;
  }

  @Override
  public FloatingMetricsEntertainmentToolkit get() {
    // Each get() makes three provider calls and then one module call; whether these return shared
    // or new objects depends on each binding, not on this class.
    return providesFloatingMetricsEntertainmentToolkit(
        module,
        contextProvider.get(),
        launcherBroadcastManagerProvider.get(),
        musicManagerProvider.get());
  }

  public static MetricsModule_ProvidesFloatingMetricsEntertainmentToolkitFactory create(
      MetricsModule module,
      Provider<Context> contextProvider,
      Provider<LauncherBroadcastManager> launcherBroadcastManagerProvider,
      Provider<MusicManager> musicManagerProvider) {
    return new MetricsModule_ProvidesFloatingMetricsEntertainmentToolkitFactory(
        module, contextProvider, launcherBroadcastManagerProvider, musicManagerProvider);
  }

  public static FloatingMetricsEntertainmentToolkit providesFloatingMetricsEntertainmentToolkit(
      MetricsModule instance,
      Context context,
      LauncherBroadcastManager launcherBroadcastManager,
      MusicManager musicManager) {
    // Throws NullPointerException if the module hands back null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesFloatingMetricsEntertainmentToolkit(
            context, launcherBroadcastManager, musicManager));
  }
}
