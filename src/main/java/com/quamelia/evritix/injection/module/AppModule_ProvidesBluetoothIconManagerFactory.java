/*
 * Supplies a BluetoothIconManager by taking a BluetoothIconProvider, a MachineConnectionWrapper
 * and a BluetoothStateManager from their providers and passing them to
 * AppModule.providesBluetoothIconManager. get resolves the three each time it runs and delegates
 * to the static providesBluetoothIconManager, which rejects a null result.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.BluetoothStateManager;
import com.quamelia.evritix.managers.bluetooth_icon.BluetoothIconManager;
import com.quamelia.evritix.managers.bluetooth_icon.BluetoothIconProvider;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesBluetoothIconManagerFactory implements Factory<BluetoothIconManager> {
  private final AppModule module;

  /**
   * A Provider of BluetoothIconProvider: calling get on it yields the icon provider object that is
   * passed to the module, not another provider.
   */
  private final Provider<BluetoothIconProvider> bluetoothIconProvider;

  /**
   * Supplies a MachineConnectionWrapper, which the module receives as machineConnectionManager.
   */
  private final Provider<MachineConnectionWrapper> machineConnectionManagerProvider;

  private final Provider<BluetoothStateManager> bluetoothStateManagerProvider;

  public AppModule_ProvidesBluetoothIconManagerFactory(AppModule module,
      Provider<BluetoothIconProvider> bluetoothIconProvider,
      Provider<MachineConnectionWrapper> machineConnectionManagerProvider,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider) {
    this.module = module;
    this.bluetoothIconProvider = bluetoothIconProvider;
    this.machineConnectionManagerProvider = machineConnectionManagerProvider;
    this.bluetoothStateManagerProvider = bluetoothStateManagerProvider;
  }

  @Override
  public BluetoothIconManager get() {
    // Resolution runs icon provider, machine connection, then Bluetooth state. Nothing is cached,
    // so each get goes through the module again.
    return providesBluetoothIconManager(module, bluetoothIconProvider.get(), machineConnectionManagerProvider.get(), bluetoothStateManagerProvider.get());
  }

  public static AppModule_ProvidesBluetoothIconManagerFactory create(AppModule module,
      Provider<BluetoothIconProvider> bluetoothIconProvider,
      Provider<MachineConnectionWrapper> machineConnectionManagerProvider,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider) {
    return new AppModule_ProvidesBluetoothIconManagerFactory(module, bluetoothIconProvider, machineConnectionManagerProvider, bluetoothStateManagerProvider);
  }

  public static BluetoothIconManager providesBluetoothIconManager(AppModule instance,
      BluetoothIconProvider bluetoothIconProvider,
      MachineConnectionWrapper machineConnectionManager,
      BluetoothStateManager bluetoothStateManager) {
    // A null from the module is turned into a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(instance.providesBluetoothIconManager(bluetoothIconProvider, machineConnectionManager, bluetoothStateManager));
  }
}
