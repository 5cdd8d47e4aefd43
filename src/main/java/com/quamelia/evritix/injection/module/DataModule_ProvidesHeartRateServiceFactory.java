/*
 * Supplies the HeartRateConnectionWrapper that DataModule.providesHeartRateService builds from a
 * Context, a BluetoothStateManager and a CheckPermissionsUtils. get() resolves the three providers
 * and passes the values to the static providesHeartRateService step, which rejects a null result
 * from the module. create only pairs the module with the providers, and nothing is resolved until
 * get() is called.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.BluetoothStateManager;
import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper;
import com.quamelia.evritix.util.permissions.CheckPermissionsUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesHeartRateServiceFactory implements Factory<HeartRateConnectionWrapper> {
  private final DataModule module;

  private final Provider<Context> contextProvider;

  private final Provider<BluetoothStateManager> bluetoothStateManagerProvider;

  private final Provider<CheckPermissionsUtils> checkPermissionsUtilsProvider;

  public DataModule_ProvidesHeartRateServiceFactory(DataModule module,
      Provider<Context> contextProvider,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<CheckPermissionsUtils> checkPermissionsUtilsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.bluetoothStateManagerProvider = bluetoothStateManagerProvider;
    this.checkPermissionsUtilsProvider = checkPermissionsUtilsProvider;
  }

  @Override
  public HeartRateConnectionWrapper get() {
    // Java evaluates the arguments left to right, so the context, Bluetooth state manager and
    // permission helper are all obtained before the module method runs. An exception from any
    // provider stops the call before the module is reached.
    return providesHeartRateService(module, contextProvider.get(), bluetoothStateManagerProvider.get(), checkPermissionsUtilsProvider.get());
  }

  public static DataModule_ProvidesHeartRateServiceFactory create(DataModule module,
      Provider<Context> contextProvider,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider,
      Provider<CheckPermissionsUtils> checkPermissionsUtilsProvider) {
    return new DataModule_ProvidesHeartRateServiceFactory(module, contextProvider, bluetoothStateManagerProvider, checkPermissionsUtilsProvider);
  }

  public static HeartRateConnectionWrapper providesHeartRateService(DataModule module,
      Context context, BluetoothStateManager bluetoothStateManager,
      CheckPermissionsUtils checkPermissionsUtils) {
    // A null from the module raises NullPointerException here rather than being returned as a
    // HeartRateConnectionWrapper.
    return Preconditions.checkNotNullFromProvides(module.providesHeartRateService(context, bluetoothStateManager, checkPermissionsUtils));
  }
}
