/*
 * Assembles a DevicePropertiesProvider from six dependencies: a Logger plus build, audio,
 * Bluetooth, permissions and device configuration providers. Each one is held as a javax Provider
 * and resolved only when get() runs, then all six are passed together to
 * AnalyticsModule.providesDevicePropertiesProvider. The permissions type here is the same
 * PermissionsConfigurationProvider type that
 * AnalyticsModule.providePermissionsConfigurationProvider returns. The order of parameters in the
 * constructor, create and the static method must stay aligned with the module method's signature.
 */
package com.quamelia.evritix.injection.module.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.configurator.AudioConfigurationProvider;
import jrny.analytics.configurator.BluetoothConfigurationProvider;
import jrny.analytics.configurator.BuildConfigurationProvider;
import jrny.analytics.configurator.DeviceConfigurationProvider;
import jrny.analytics.configurator.PermissionsConfigurationProvider;
import jrny.analytics.dataprovider.DevicePropertiesProvider;
import jrny.analytics.logger.Logger;

@SuppressWarnings("GrazieInspection")
public final class AnalyticsModule_ProvidesDevicePropertiesProviderFactory implements Factory<DevicePropertiesProvider> {
  private final AnalyticsModule module;

  /**
   * Each of these fields wraps one dependency lazily. No instance is created or looked up until
   * get() resolves it.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<BuildConfigurationProvider> buildConfigurationProvider;

  private final Provider<AudioConfigurationProvider> audioConfigurationProvider;

  private final Provider<BluetoothConfigurationProvider> bluetoothConfigurationProvider;

  private final Provider<PermissionsConfigurationProvider> permissionsConfigurationProvider;

  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

  /**
   * Stores only the references, so constructing this factory performs no resolution. A null
   * provider passed here would only surface as a failure inside get().
   */
  public AnalyticsModule_ProvidesDevicePropertiesProviderFactory(AnalyticsModule module,
      Provider<Logger> loggerProvider, Provider<BuildConfigurationProvider> buildConfigurationProvider,
      Provider<AudioConfigurationProvider> audioConfigurationProvider,
      Provider<BluetoothConfigurationProvider> bluetoothConfigurationProvider,
      Provider<PermissionsConfigurationProvider> permissionsConfigurationProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.buildConfigurationProvider = buildConfigurationProvider;
    this.audioConfigurationProvider = audioConfigurationProvider;
    this.bluetoothConfigurationProvider = bluetoothConfigurationProvider;
    this.permissionsConfigurationProvider = permissionsConfigurationProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
  }

  @Override
  public DevicePropertiesProvider get() {
    // Resolves all six providers in order, from the logger through to the device configuration,
    // before the module method runs. If any one of them throws, the module is never called and the
    // later providers are never asked. Every call repeats the whole resolution, because this class
    // holds no result.
    return providesDevicePropertiesProvider(module, loggerProvider.get(), buildConfigurationProvider.get(), audioConfigurationProvider.get(), bluetoothConfigurationProvider.get(), permissionsConfigurationProvider.get(), deviceConfigurationProvider.get());
  }

  /**
   * Equivalent to calling the constructor directly. The argument order matches the fields one to
   * one.
   */
  public static AnalyticsModule_ProvidesDevicePropertiesProviderFactory create(
      AnalyticsModule module, Provider<Logger> loggerProvider,
      Provider<BuildConfigurationProvider> buildConfigurationProvider,
      Provider<AudioConfigurationProvider> audioConfigurationProvider,
      Provider<BluetoothConfigurationProvider> bluetoothConfigurationProvider,
      Provider<PermissionsConfigurationProvider> permissionsConfigurationProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    return new AnalyticsModule_ProvidesDevicePropertiesProviderFactory(module, loggerProvider, buildConfigurationProvider, audioConfigurationProvider, bluetoothConfigurationProvider, permissionsConfigurationProvider, deviceConfigurationProvider);
  }

  public static DevicePropertiesProvider providesDevicePropertiesProvider(AnalyticsModule instance,
      Logger logger, BuildConfigurationProvider buildConfigurationProvider,
      AudioConfigurationProvider audioConfigurationProvider,
      BluetoothConfigurationProvider bluetoothConfigurationProvider,
      PermissionsConfigurationProvider permissionsConfigurationProvider,
      DeviceConfigurationProvider deviceConfigurationProvider) {
    // Wraps the module's result in checkNotNullFromProvides, so a null DevicePropertiesProvider
    // throws a NullPointerException here instead of reaching the code that injected it.
    return Preconditions.checkNotNullFromProvides(instance.providesDevicePropertiesProvider(logger, buildConfigurationProvider, audioConfigurationProvider, bluetoothConfigurationProvider, permissionsConfigurationProvider, deviceConfigurationProvider));
  }
}
