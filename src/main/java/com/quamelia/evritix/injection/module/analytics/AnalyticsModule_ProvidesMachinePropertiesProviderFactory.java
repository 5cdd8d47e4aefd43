/*
 * Builds a MachinePropertiesProvider for Dagger by delegating to
 * AnalyticsModule.providesMachinePropertiesProvider. The constructor and create store the module
 * and three providers. get resolves the logger, the machine configuration and the device
 * configuration from those providers. It hands them, with the module, to the static
 * providesMachinePropertiesProvider, which calls the module method and rejects a null result.
 */
package com.quamelia.evritix.injection.module.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.configurator.DeviceConfigurationProvider;
import jrny.analytics.configurator.MachineConfigurationProvider;
import jrny.analytics.dataprovider.MachinePropertiesProvider;
import jrny.analytics.logger.Logger;

public final class AnalyticsModule_ProvidesMachinePropertiesProviderFactory
    implements Factory<MachinePropertiesProvider> {
  private final AnalyticsModule module;

  private final Provider<Logger> loggerProvider;

  private final Provider<MachineConfigurationProvider> machineConfigurationProvider;

  private final Provider<DeviceConfigurationProvider> deviceConfigurationProvider;

  public AnalyticsModule_ProvidesMachinePropertiesProviderFactory(
      AnalyticsModule module,
      Provider<Logger> loggerProvider,
      Provider<MachineConfigurationProvider> machineConfigurationProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.machineConfigurationProvider = machineConfigurationProvider;
    this.deviceConfigurationProvider = deviceConfigurationProvider;
  }

  @Override
  public MachinePropertiesProvider get() {
    // Each call resolves all three providers afresh and invokes the module method again, because
    // this factory caches nothing; whether callers share one instance depends on how the providers
    // and the binding are scoped.
    return providesMachinePropertiesProvider(
        module,
        loggerProvider.get(),
        machineConfigurationProvider.get(),
        deviceConfigurationProvider.get());
  }

  public static AnalyticsModule_ProvidesMachinePropertiesProviderFactory create(
      AnalyticsModule module,
      Provider<Logger> loggerProvider,
      Provider<MachineConfigurationProvider> machineConfigurationProvider,
      Provider<DeviceConfigurationProvider> deviceConfigurationProvider) {
    return new AnalyticsModule_ProvidesMachinePropertiesProviderFactory(
        module, loggerProvider, machineConfigurationProvider, deviceConfigurationProvider);
  }

  /**
   * Being static, this lets component code call the module method with arguments it has already
   * resolved; checkNotNullFromProvides throws a NullPointerException if the module returns null,
   * so a null never reaches an injection site.
   */
  public static MachinePropertiesProvider providesMachinePropertiesProvider(
      AnalyticsModule instance,
      Logger logger,
      MachineConfigurationProvider machineConfigurationProvider,
      DeviceConfigurationProvider deviceConfigurationProvider) {
    return Preconditions.checkNotNullFromProvides(instance.providesMachinePropertiesProvider(
        logger, machineConfigurationProvider, deviceConfigurationProvider));
  }
}
