/*
 * Supplies a VideoSubtitleManager by resolving a SettingsManager from its provider and passing it
 * to AppModule.providesVideoSubtitleManager. The static helper performs that module call and
 * throws if it returns null. This class caches nothing, so each get repeats the lookup and the
 * call.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.VideoSubtitleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesVideoSubtitleManagerFactory implements Factory<VideoSubtitleManager> {
  private final AppModule module;

  private final Provider<SettingsManager> settingsManagerProvider;

  public AppModule_ProvidesVideoSubtitleManagerFactory(AppModule module,
      Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public VideoSubtitleManager get() {
    // The settings manager is requested from its provider on every call, not once when the factory
    // is built.
    return providesVideoSubtitleManager(module, settingsManagerProvider.get());
  }

  public static AppModule_ProvidesVideoSubtitleManagerFactory create(AppModule module,
      Provider<SettingsManager> settingsManagerProvider) {
    return new AppModule_ProvidesVideoSubtitleManagerFactory(module, settingsManagerProvider);
  }

  public static VideoSubtitleManager providesVideoSubtitleManager(AppModule instance,
      SettingsManager settingsManager) {
    // checkNotNullFromProvides throws NullPointerException on a null result, so get never returns
    // null.
    return Preconditions.checkNotNullFromProvides(instance.providesVideoSubtitleManager(settingsManager));
  }
}
