/*
 * Supplies a BluetoothStateManager that AppModule builds from an Android Context. Each get() asks
 * the provider for the Context, passes it through the static providesBluetoothStateManager and
 * rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.BluetoothStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesBluetoothStateManagerFactory implements Factory<BluetoothStateManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public AppModule_ProvidesBluetoothStateManagerFactory(AppModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public BluetoothStateManager get() {
    return providesBluetoothStateManager(module, contextProvider.get());
  }

  public static AppModule_ProvidesBluetoothStateManagerFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new AppModule_ProvidesBluetoothStateManagerFactory(module, contextProvider);
  }

  public static BluetoothStateManager providesBluetoothStateManager(AppModule instance,
      Context context) {
    // If the module method returns null, Dagger's checkNotNullFromProvides throws a
    // NullPointerException, so null is never injected.
    return Preconditions.checkNotNullFromProvides(instance.providesBluetoothStateManager(context));
  }
}
