/*
 * Supplies SharedPreferences to Dagger by obtaining a Context from its provider and passing it to
 * AppModule.providesAppPreferences. get resolves the context on each call, and the static
 * providesAppPreferences rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesAppPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  private final Provider<Context> appContextProvider;

  public AppModule_ProvidesAppPreferencesFactory(AppModule module,
      Provider<Context> appContextProvider) {
    this.module = module;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public SharedPreferences get() {
    // Which Context arrives here depends on the binding behind appContextProvider, and this class
    // asks for it afresh on every get.
    return providesAppPreferences(module, appContextProvider.get());
  }

  public static AppModule_ProvidesAppPreferencesFactory create(AppModule module,
      Provider<Context> appContextProvider) {
    return new AppModule_ProvidesAppPreferencesFactory(module, appContextProvider);
  }

  public static SharedPreferences providesAppPreferences(AppModule instance, Context appContext) {
    return Preconditions.checkNotNullFromProvides(instance.providesAppPreferences(appContext));
  }
}
