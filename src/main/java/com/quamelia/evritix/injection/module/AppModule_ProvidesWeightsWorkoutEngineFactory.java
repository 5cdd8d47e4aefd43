/*
 * Supplies a WeightsWorkoutEngine by resolving a HeartRateConnectionWrapper and
 * WeightsWorkoutVideoUseCases from their providers and passing both to
 * AppModule.providesWeightsWorkoutEngine. get performs the two lookups and delegates to the static
 * helper, which calls the module and rejects null. This class keeps only the module and the
 * providers, so every get repeats the lookups and the module call.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.bluetooth.HeartRateConnectionWrapper;
import com.quamelia.evritix.managers.workouts.WeightsWorkoutEngine;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutVideoUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvidesWeightsWorkoutEngineFactory implements Factory<WeightsWorkoutEngine> {
  private final AppModule module;

  private final Provider<HeartRateConnectionWrapper> heartRatePeripheralProvider;

  private final Provider<WeightsWorkoutVideoUseCases> weightsWorkoutVideoUseCasesProvider;

  /**
   * The providers are stored without being called, so the heart rate wrapper and the video use
   * cases are not requested until get.
   */
  public AppModule_ProvidesWeightsWorkoutEngineFactory(AppModule module,
      Provider<HeartRateConnectionWrapper> heartRatePeripheralProvider,
      Provider<WeightsWorkoutVideoUseCases> weightsWorkoutVideoUseCasesProvider) {
    this.module = module;
    this.heartRatePeripheralProvider = heartRatePeripheralProvider;
    this.weightsWorkoutVideoUseCasesProvider = weightsWorkoutVideoUseCasesProvider;
  }

  @Override
  public WeightsWorkoutEngine get() {
    // The heart rate wrapper is resolved before the video use cases, following left-to-right
    // argument evaluation.
    return providesWeightsWorkoutEngine(module, heartRatePeripheralProvider.get(), weightsWorkoutVideoUseCasesProvider.get());
  }

  public static AppModule_ProvidesWeightsWorkoutEngineFactory create(AppModule module,
      Provider<HeartRateConnectionWrapper> heartRatePeripheralProvider,
      Provider<WeightsWorkoutVideoUseCases> weightsWorkoutVideoUseCasesProvider) {
    return new AppModule_ProvidesWeightsWorkoutEngineFactory(module, heartRatePeripheralProvider, weightsWorkoutVideoUseCasesProvider);
  }

  /**
   * Direct path for a caller that already has both instances; the module call and null check are
   * the same as in get.
   */
  public static WeightsWorkoutEngine providesWeightsWorkoutEngine(AppModule instance,
      HeartRateConnectionWrapper heartRatePeripheral,
      WeightsWorkoutVideoUseCases weightsWorkoutVideoUseCases) {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(instance.providesWeightsWorkoutEngine(heartRatePeripheral, weightsWorkoutVideoUseCases));
  }
}
