/*
 * Builds a BluetoothIconProvider by handing a MachineConnectionWrapper to AppModule's
 * providesBluetoothIconProvider. The instance method get() asks its provider for the wrapper and
 * passes it to the static providesBluetoothIconProvider, which throws if the module returns null.
 * create() is a static form of the constructor.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.bluetooth_icon.BluetoothIconProvider;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesBluetoothIconProviderFactory implements Factory<BluetoothIconProvider> {
  private final AppModule module;

  private final Provider<MachineConnectionWrapper> connectionManagerProvider;

  public AppModule_ProvidesBluetoothIconProviderFactory(AppModule module,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    this.module = module;
    this.connectionManagerProvider = connectionManagerProvider;
  }

  @Override
  public BluetoothIconProvider get() {
    // Nothing is cached here: every call asks the provider for a wrapper and asks the module for a
    // new result, so any single-instance guarantee must come from the provider or the module.
    return providesBluetoothIconProvider(module, connectionManagerProvider.get());
  }

  public static AppModule_ProvidesBluetoothIconProviderFactory create(AppModule module,
      Provider<MachineConnectionWrapper> connectionManagerProvider) {
    return new AppModule_ProvidesBluetoothIconProviderFactory(module, connectionManagerProvider);
  }

  public static BluetoothIconProvider providesBluetoothIconProvider(AppModule instance,
      MachineConnectionWrapper connectionManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesBluetoothIconProvider(connectionManager));
  }
}
