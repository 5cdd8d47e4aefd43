/*
 * Supplies DeviceSettings for injection, derived from a SettingsStore through
 * AppModule.providesDeviceSettings.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.settings.DeviceSettings;
import com.quamelia.evritix.settings.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesDeviceSettingsFactory implements Factory<DeviceSettings> {
  private final AppModule module;

  private final Provider<SettingsStore> settingsStoreProvider;

  public AppModule_ProvidesDeviceSettingsFactory(AppModule module,
      Provider<SettingsStore> settingsStoreProvider) {
    this.module = module;
    this.settingsStoreProvider = settingsStoreProvider;
  }

  /**
   * Fetches the SettingsStore from its provider on every call and caches nothing, so repeated
   * calls each run the module method.
   */
  @Override
  public DeviceSettings get() {
    return providesDeviceSettings(module, settingsStoreProvider.get());
  }

  public static AppModule_ProvidesDeviceSettingsFactory create(AppModule module,
      Provider<SettingsStore> settingsStoreProvider) {
    return new AppModule_ProvidesDeviceSettingsFactory(module, settingsStoreProvider);
  }

  /**
   * Static path for callers that already hold a SettingsStore; a null from the module fails with a
   * NullPointerException instead of being returned.
   */
  public static DeviceSettings providesDeviceSettings(AppModule module, SettingsStore settingsStore) {
    return Preconditions.checkNotNullFromProvides(module.providesDeviceSettings(settingsStore));
  }
}
