/*
 * Hands out ConnectivityStateManager instances by passing a Context, taken from the stored
 * provider at call time, to the module's provideConnectivityStateManager and checking the result
 * for null.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.ConnectivityStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideConnectivityStateManagerFactory implements Factory<ConnectivityStateManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvideConnectivityStateManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ConnectivityStateManager get() {
    // The module method runs again on each call; this class holds no instance between calls.
    return provideConnectivityStateManager(module, contextProvider.get());
  }

  public static AppModule_ProvideConnectivityStateManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvideConnectivityStateManagerFactory(module, contextProvider);
  }

  public static ConnectivityStateManager provideConnectivityStateManager(AppModule instance,
      Context context) {
    // A null from the module is turned into a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideConnectivityStateManager(context));
  }
}
