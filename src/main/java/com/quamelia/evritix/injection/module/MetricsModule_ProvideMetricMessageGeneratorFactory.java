/*
 * Supplies a MetricMessageGenerator by resolving a MachineConnectionWrapper from its provider and
 * passing it to the module's provideMetricMessageGenerator method. The static method of the same
 * name does the module call and rejects a null result, so get() only has to resolve the provider.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.metrics.MetricMessageGenerator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MetricsModule_ProvideMetricMessageGeneratorFactory implements Factory<MetricMessageGenerator> {
  private final MetricsModule module;

  private final Provider<MachineConnectionWrapper> machineConnectionWrapperProvider;

  public MetricsModule_ProvideMetricMessageGeneratorFactory(MetricsModule module,
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider) {
    this.module = module;
    this.machineConnectionWrapperProvider = machineConnectionWrapperProvider;
  }

  @Override
  public MetricMessageGenerator get() {
    // The wrapper is looked up again on each call and no generator is cached here. A null from the
    // module raises a NullPointerException.
    return provideMetricMessageGenerator(module, machineConnectionWrapperProvider.get());
  }

  public static MetricsModule_ProvideMetricMessageGeneratorFactory create(MetricsModule module,
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider) {
    return new MetricsModule_ProvideMetricMessageGeneratorFactory(module, machineConnectionWrapperProvider);
  }

  public static MetricMessageGenerator provideMetricMessageGenerator(MetricsModule module,
      MachineConnectionWrapper machineConnectionWrapper) {
    return Preconditions.checkNotNullFromProvides(module.provideMetricMessageGenerator(machineConnectionWrapper));
  }
}
