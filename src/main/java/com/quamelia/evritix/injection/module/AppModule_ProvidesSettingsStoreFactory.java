/*
 * Supplies a SettingsStore by calling AppModule with the Context taken from its provider. The
 * Context is fetched only when get() runs, and a null return from the module throws instead of
 * being passed on.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.settings.SettingsStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesSettingsStoreFactory implements Factory<SettingsStore> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesSettingsStoreFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public SettingsStore get() {
    // No instance is kept here, so each call fetches the Context again and asks the module for a
    // store again.
    return providesSettingsStore(module, contextProvider.get());
  }

  public static AppModule_ProvidesSettingsStoreFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesSettingsStoreFactory(module, contextProvider);
  }

  public static SettingsStore providesSettingsStore(AppModule instance, Context context) {
    // checkNotNullFromProvides turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.providesSettingsStore(context));
  }
}
