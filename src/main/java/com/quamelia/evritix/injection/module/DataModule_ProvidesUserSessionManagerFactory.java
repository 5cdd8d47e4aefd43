/*
 * Supplies a SessionStore by calling DataModule.providesUserSessionManager with a
 * Provider<SettingsManager> that is handed over unresolved. No SettingsManager is created when
 * get() runs. The module decides when to call get() on the provider. The static step rejects a
 * null from the module.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesUserSessionManagerFactory implements Factory<SessionStore> {
  private final DataModule module;

  private final Provider<SettingsManager> settingsManagerProvider;

  public DataModule_ProvidesUserSessionManagerFactory(DataModule module,
      Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public SessionStore get() {
    // The provider itself is passed, not settingsManagerProvider.get(), so the SettingsManager is
    // built only if the module or the SessionStore asks for it.
    return providesUserSessionManager(module, settingsManagerProvider);
  }

  public static DataModule_ProvidesUserSessionManagerFactory create(DataModule module,
      Provider<SettingsManager> settingsManagerProvider) {
    return new DataModule_ProvidesUserSessionManagerFactory(module, settingsManagerProvider);
  }

  public static SessionStore providesUserSessionManager(DataModule module,
      Provider<SettingsManager> settingsManagerProvider) {
    // A null return from the module fails here with NullPointerException.
    return Preconditions.checkNotNullFromProvides(module.providesUserSessionManager(settingsManagerProvider));
  }
}
