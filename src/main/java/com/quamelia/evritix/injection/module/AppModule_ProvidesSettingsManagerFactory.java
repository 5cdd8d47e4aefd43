/*
 * Builds a SettingsManager from DeviceSettings and UserSettings by passing both to AppModule. The
 * two providers are resolved only inside get(), device settings first, and a null from the module
 * raises an exception rather than being returned.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.settings.DeviceSettings;
import com.quamelia.evritix.settings.UserSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSettingsManagerFactory implements Factory<SettingsManager> {
  private final AppModule module;

  private final Provider<DeviceSettings> deviceSettingsProvider;

  private final Provider<UserSettings> userSettingsProvider;

  public AppModule_ProvidesSettingsManagerFactory(AppModule module,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<UserSettings> userSettingsProvider) {
    this.module = module;
    this.deviceSettingsProvider = deviceSettingsProvider;
    this.userSettingsProvider = userSettingsProvider;
  }

  @Override
  public SettingsManager get() {
    // Java's left-to-right evaluation asks for device settings before user settings; if the first
    // lookup throws, the second is never requested.
    return providesSettingsManager(module, deviceSettingsProvider.get(), userSettingsProvider.get());
  }

  /**
   * Does the same as the constructor and performs no lookups.
   */
  public static AppModule_ProvidesSettingsManagerFactory create(AppModule module,
      Provider<DeviceSettings> deviceSettingsProvider,
      Provider<UserSettings> userSettingsProvider) {
    return new AppModule_ProvidesSettingsManagerFactory(module, deviceSettingsProvider, userSettingsProvider);
  }

  public static SettingsManager providesSettingsManager(AppModule instance,
      DeviceSettings deviceSettings, UserSettings userSettings) {
    // Forwards the arguments in the same order the module declares them and rejects a null result
    // with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSettingsManager(deviceSettings, userSettings));
  }
}
