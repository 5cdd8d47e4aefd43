/*
 * Supplies WifiStateManager by resolving a Context and a ConnectivityStateManager on each get()
 * call and passing them to AppModule.provideWifiStateManager. Both dependencies stay as providers
 * until get() runs. The module result is checked for null before it is returned.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.ConnectivityStateManager;
import com.quamelia.evritix.managers.WifiStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideWifiStateManagerFactory implements Factory<WifiStateManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  /**
   * The WifiStateManager depends on this ConnectivityStateManager, so whatever provider is wired
   * here decides which connectivity state it is built on.
   */
  private final Provider<ConnectivityStateManager> connectivityStateManagerProvider;

  public AppModule_ProvideWifiStateManagerFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<ConnectivityStateManager> connectivityStateManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.connectivityStateManagerProvider = connectivityStateManagerProvider;
  }

  @Override
  public WifiStateManager get() {
    // Context is resolved before the connectivity state manager, and both are resolved on every
    // call.
    return provideWifiStateManager(module, contextProvider.get(), connectivityStateManagerProvider.get());
  }

  public static AppModule_ProvideWifiStateManagerFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<ConnectivityStateManager> connectivityStateManagerProvider) {
    return new AppModule_ProvideWifiStateManagerFactory(module, contextProvider, connectivityStateManagerProvider);
  }

  public static WifiStateManager provideWifiStateManager(AppModule instance, Context context,
      ConnectivityStateManager connectivityStateManager) {
    // checkNotNullFromProvides throws if the module returns null, so a null WifiStateManager is
    // never returned.
    return Preconditions.checkNotNullFromProvides(instance.provideWifiStateManager(context, connectivityStateManager));
  }
}
