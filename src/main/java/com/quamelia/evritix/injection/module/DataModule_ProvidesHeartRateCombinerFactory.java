/*
 * Supplies a HeartRateCombiner to Dagger by calling DataModule.providesHeartRateCombiner with a
 * HeartRateConnectionWrapper taken from its provider at the moment get() runs. The static create
 * method builds the factory from a module and a provider. The static providesHeartRateCombiner
 * method runs the module call plus the null check without needing a factory instance.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper;
import com.quamelia.evritix.managers.workouts.HeartRateCombiner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DataModule_ProvidesHeartRateCombinerFactory implements Factory<HeartRateCombiner> {
  private final DataModule module;

  private final Provider<HeartRateConnectionWrapper> heartRateConnectionWrapperProvider;

  public DataModule_ProvidesHeartRateCombinerFactory(DataModule module,
      Provider<HeartRateConnectionWrapper> heartRateConnectionWrapperProvider) {
    this.module = module;
    this.heartRateConnectionWrapperProvider = heartRateConnectionWrapperProvider;
  }

  @Override
  public HeartRateCombiner get() {
    // This class keeps no instance, so every get() resolves the wrapper again and calls the module
    // method again.
    return providesHeartRateCombiner(module, heartRateConnectionWrapperProvider.get());
  }

  public static DataModule_ProvidesHeartRateCombinerFactory create(DataModule module,
      Provider<HeartRateConnectionWrapper> heartRateConnectionWrapperProvider) {
    return new DataModule_ProvidesHeartRateCombinerFactory(module, heartRateConnectionWrapperProvider);
  }

  public static HeartRateCombiner providesHeartRateCombiner(DataModule module,
      HeartRateConnectionWrapper heartRateConnectionWrapper) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so a null result fails here and is never handed to the caller.
    return Preconditions.checkNotNullFromProvides(module.providesHeartRateCombiner(heartRateConnectionWrapper));
  }
}
