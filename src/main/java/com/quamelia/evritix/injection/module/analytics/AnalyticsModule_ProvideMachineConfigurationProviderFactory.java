/*
 * Obtains a MachineConfigurationProvider from AnalyticsModule, giving it the
 * MachineConnectionWrapper read from a provider. The constructor and create() only store
 * references. get() resolves the wrapper on each call and builds through the static method, so the
 * factory holds no instance of its own.
 */
package com.quamelia.evritix.injection.module.analytics;

import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import jrny.analytics.configurator.MachineConfigurationProvider;

public final class AnalyticsModule_ProvideMachineConfigurationProviderFactory
    implements Factory<MachineConfigurationProvider> {
  private final AnalyticsModule module;

  private final Provider<MachineConnectionWrapper> machineConnectionWrapperProvider;

  public AnalyticsModule_ProvideMachineConfigurationProviderFactory(AnalyticsModule module,
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider) {
    this.module = module;
    this.machineConnectionWrapperProvider = machineConnectionWrapperProvider;
  }

  @Override
  public MachineConfigurationProvider get() {
    // The wrapper is fetched anew on every call; whether it is the same object each time depends
    // on its provider.
    return provideMachineConfigurationProvider(module, machineConnectionWrapperProvider.get());
  }

  public static AnalyticsModule_ProvideMachineConfigurationProviderFactory create(
      AnalyticsModule module,
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider) {
    return new AnalyticsModule_ProvideMachineConfigurationProviderFactory(module, machineConnectionWrapperProvider);
  }

  public static MachineConfigurationProvider provideMachineConfigurationProvider(
      AnalyticsModule instance, MachineConnectionWrapper machineConnectionWrapper) {
    // Rejects a null from the module by throwing a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideMachineConfigurationProvider(machineConnectionWrapper));
  }
}
