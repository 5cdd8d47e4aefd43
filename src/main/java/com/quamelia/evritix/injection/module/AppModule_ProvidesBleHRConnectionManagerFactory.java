/*
 * Builds a BleHRConnectionManager through AppModule.providesBleHRConnectionManager from a Context,
 * the BluetoothStateManager and CheckPermissionsUtils, each taken from its provider. get resolves
 * the three on every call and forwards them to the static providesBleHRConnectionManager, which
 * also makes sure the module did not return null.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.BluetoothStateManager;
import com.quamelia.evritix.managers.bluetooth.BleHRConnectionManager;
import com.quamelia.evritix.util.permissions.CheckPermissionsUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesBleHRConnectionManagerFactory implements Factory<BleHRConnectionManager> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BluetoothStateManager> bluetoothStateManagerProvider;

  private final Provider<CheckPermissionsUtils> checkPermissionsUtilsProvider;

  /**
   * Only stores the providers; none is resolved or null-checked until get runs.
   */
  public AppModule_ProvidesBleHRConnectionManagerFactory(AppModule module,
      Provider<Context> contextProvider,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<CheckPermissionsUtils> checkPermissionsUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bluetoothStateManagerProvider = bluetoothStateManagerProvider;
    this.checkPermissionsUtilsProvider = checkPermissionsUtilsProvider;
  }

  @Override
  public BleHRConnectionManager get() {
    // Resolution runs context, then Bluetooth state, then permissions utilities. An exception from
    // an earlier provider means the later ones are never asked.
    return providesBleHRConnectionManager(module, contextProvider.get(), bluetoothStateManagerProvider.get(), checkPermissionsUtilsProvider.get());
  }

  public static AppModule_ProvidesBleHRConnectionManagerFactory create(AppModule module,
      Provider<Context> contextProvider,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<CheckPermissionsUtils> checkPermissionsUtilsProvider) {
    return new AppModule_ProvidesBleHRConnectionManagerFactory(module, contextProvider, bluetoothStateManagerProvider, checkPermissionsUtilsProvider);
  }

  public static BleHRConnectionManager providesBleHRConnectionManager(AppModule instance,
      Context context, BluetoothStateManager bluetoothStateManager,
      CheckPermissionsUtils checkPermissionsUtils) {
    // A null return from the module method becomes a NullPointerException here rather than
    // reaching injection sites.
    return Preconditions.checkNotNullFromProvides(instance.providesBleHRConnectionManager(context, bluetoothStateManager, checkPermissionsUtils));
  }
}
