/*
 * Builds a ProfileIconManager on request by pulling a SettingsManager from its provider and
 * handing it to the AppModule method that creates the manager. The provider is only asked for a
 * value inside get(), not when the factory is built, and a null result from the module method is
 * turned into an exception rather than returned.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.ProfileIconManager;
import com.quamelia.evritix.managers.SettingsManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesProfileIconManagerFactory implements Factory<ProfileIconManager> {
  private final AppModule module;

  private final Provider<SettingsManager> settingsManagerProvider;

  public AppModule_ProvidesProfileIconManagerFactory(AppModule module,
      Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public ProfileIconManager get() {
    // Each call asks the provider again and then calls the module method again; this class keeps
    // no instance, so whether callers share one manager depends on how the factory is wrapped.
    return providesProfileIconManager(module, settingsManagerProvider.get());
  }

  public static AppModule_ProvidesProfileIconManagerFactory create(AppModule module,
      Provider<SettingsManager> settingsManagerProvider) {
    return new AppModule_ProvidesProfileIconManagerFactory(module, settingsManagerProvider);
  }

  public static ProfileIconManager providesProfileIconManager(AppModule instance,
      SettingsManager settingsManager) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so
    // callers of get() never receive null.
    return Preconditions.checkNotNullFromProvides(instance.providesProfileIconManager(settingsManager));
  }
}
