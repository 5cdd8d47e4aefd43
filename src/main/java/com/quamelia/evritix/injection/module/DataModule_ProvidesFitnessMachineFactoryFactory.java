/*
 * Supplies a FitnessMachineFactory from DataModule.providesFitnessMachineFactory, which takes no
 * arguments, and throws if that method returns null.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.service.workout.fmsdk.FitnessMachineFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DataModule_ProvidesFitnessMachineFactoryFactory implements Factory<FitnessMachineFactory> {
  private final DataModule module;

  public DataModule_ProvidesFitnessMachineFactoryFactory(DataModule module) {
    this.module = module;
  }

  @Override
  public FitnessMachineFactory get() {
    return providesFitnessMachineFactory(module);
  }

  public static DataModule_ProvidesFitnessMachineFactoryFactory create(DataModule module) {
    return new DataModule_ProvidesFitnessMachineFactoryFactory(module);
  }

  public static FitnessMachineFactory providesFitnessMachineFactory(DataModule instance) {
    // The module method runs again on every call; this class keeps no earlier factory.
    return Preconditions.checkNotNullFromProvides(instance.providesFitnessMachineFactory());
  }
}
