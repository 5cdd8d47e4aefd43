/*
 * Builds MetricMessageGeneratorImpl for Dagger: get resolves a MachineConnectionWrapper from the
 * stored provider and passes it to newInstance, which invokes the constructor.
 */
package com.quamelia.evritix.metrics;

import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MetricMessageGeneratorImpl_Factory
    implements Factory<MetricMessageGeneratorImpl> {
  private final Provider<MachineConnectionWrapper> machineConnectionWrapperProvider;

  public MetricMessageGeneratorImpl_Factory(
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider) {
    this.machineConnectionWrapperProvider = machineConnectionWrapperProvider;
  }

  @Override
  public MetricMessageGeneratorImpl get() {
    // The wrapper is resolved on each get call, and every call constructs a new generator; whether
    // generators share one wrapper is decided by the wrapper's own provider.
    return newInstance(machineConnectionWrapperProvider.get());
  }

  public static MetricMessageGeneratorImpl_Factory create(
      Provider<MachineConnectionWrapper> machineConnectionWrapperProvider) {
    return new MetricMessageGeneratorImpl_Factory(machineConnectionWrapperProvider);
  }

  public static MetricMessageGeneratorImpl newInstance(MachineConnectionWrapper machineConnectionWrapper) {
    return new MetricMessageGeneratorImpl(machineConnectionWrapper);
  }
}
