/*
 * Produces CheckPermissionsUtils from a Context and a SettingsManager. Both are held as Providers,
 * resolved only when get() is called, and forwarded to the module through
 * provideCheckPermissionsUtils, which refuses a null result.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.util.permissions.CheckPermissionsUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideCheckPermissionsUtilsFactory implements Factory<CheckPermissionsUtils> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public AppModule_ProvideCheckPermissionsUtilsFactory(AppModule module,
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public CheckPermissionsUtils get() {
    // Context is requested first and SettingsManager second, matching the module method's
    // parameter order; each get() repeats both lookups and the module call.
    return provideCheckPermissionsUtils(module, contextProvider.get(), settingsManagerProvider.get());
  }

  public static AppModule_ProvideCheckPermissionsUtilsFactory create(AppModule module,
      Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
    // Equivalent to the constructor, with no checks of its own.
    return new AppModule_ProvideCheckPermissionsUtilsFactory(module, contextProvider, settingsManagerProvider);
  }

  public static CheckPermissionsUtils provideCheckPermissionsUtils(AppModule instance,
      Context context, SettingsManager settingsManager) {
    // Throws NullPointerException if the module's method returns null.
    return Preconditions.checkNotNullFromProvides(instance.provideCheckPermissionsUtils(context, settingsManager));
  }
}
