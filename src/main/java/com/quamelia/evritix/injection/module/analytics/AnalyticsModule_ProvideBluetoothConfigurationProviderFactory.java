/*
 * Exposes the BluetoothConfigurationProvider from AnalyticsModule to the graph, feeding it the
 * BluetoothStateManager obtained from a provider. create() and the constructor only store the
 * module and the provider. get() resolves the manager each time and builds through the static
 * method.
 */
package com.quamelia.evritix.injection.module.analytics;

import com.quamelia.evritix.managers.BluetoothStateManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.configurator.BluetoothConfigurationProvider;

public final class AnalyticsModule_ProvideBluetoothConfigurationProviderFactory
    implements Factory<BluetoothConfigurationProvider> {
  private final AnalyticsModule module;

  private final Provider<BluetoothStateManager> bluetoothStateManagerProvider;

  public AnalyticsModule_ProvideBluetoothConfigurationProviderFactory(AnalyticsModule module,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider) {
    this.module = module;
    this.bluetoothStateManagerProvider = bluetoothStateManagerProvider;
  }

  @Override
  public BluetoothConfigurationProvider get() {
    // No value is kept between calls; a second get() asks the provider again and calls the module
    // again.
    return provideBluetoothConfigurationProvider(module, bluetoothStateManagerProvider.get());
  }

  public static AnalyticsModule_ProvideBluetoothConfigurationProviderFactory create(
      AnalyticsModule module,
      Provider<BluetoothStateManager> bluetoothStateManagerProvider) {
    return new AnalyticsModule_ProvideBluetoothConfigurationProviderFactory(module, bluetoothStateManagerProvider);
  }

  public static BluetoothConfigurationProvider provideBluetoothConfigurationProvider(
      AnalyticsModule instance, BluetoothStateManager bluetoothStateManager) {
    // Guards the module's return value and throws NullPointerException rather than passing null
    // on.
    return Preconditions.checkNotNullFromProvides(instance.provideBluetoothConfigurationProvider(bluetoothStateManager));
  }
}
