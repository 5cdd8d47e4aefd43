/*
 * Supplies a TooltipSettingAdapter by resolving a SessionStore and a SettingsManager from their
 * providers and passing both to AppModule.providesTooltipSettingAdapter. get does the lookups and
 * delegates to the static helper, which makes the module call and rejects a null result. This
 * class keeps no instance, so every get repeats both lookups and the module call.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.settings.TooltipSettingAdapter;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesTooltipSettingAdapterFactory implements Factory<TooltipSettingAdapter> {
  private final AppModule module;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public AppModule_ProvidesTooltipSettingAdapterFactory(AppModule module,
      Provider<SessionStore> sessionStoreProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.module = module;
    this.sessionStoreProvider = sessionStoreProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public TooltipSettingAdapter get() {
    // Java evaluates arguments left to right, so the session store is resolved before the settings
    // manager on each call.
    return providesTooltipSettingAdapter(module, sessionStoreProvider.get(), settingsManagerProvider.get());
  }

  public static AppModule_ProvidesTooltipSettingAdapterFactory create(AppModule module,
      Provider<SessionStore> sessionStoreProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new AppModule_ProvidesTooltipSettingAdapterFactory(module, sessionStoreProvider, settingsManagerProvider);
  }

  public static TooltipSettingAdapter providesTooltipSettingAdapter(AppModule instance,
      SessionStore sessionStore, SettingsManager settingsManager) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null, so a
    // caller of get never receives a null adapter.
    return Preconditions.checkNotNullFromProvides(instance.providesTooltipSettingAdapter(sessionStore, settingsManager));
  }
}
