/*
 * Supplies WeightsWorkoutLogExerciseUseCases to the injection graph by taking a
 * WeightsWorkoutManager, a Context and a SessionStore from their providers and passing them to
 * WeightsWorkoutModule's method of the same name. get() resolves the three providers, in that
 * order, on every call. It keeps nothing between calls, so whether callers share one instance
 * depends on how the module method and providers are scoped. The static method does the actual
 * build and refuses a null result, while create() only bundles the four inputs.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.managers.workouts.WeightsWorkoutManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.ui.activeworkout.weightsworkout.WeightsWorkoutLogExerciseUseCases;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class WeightsWorkoutModule_ProvidesWeightsWorkoutLogExerciseUseCasesFactory
    implements Factory<WeightsWorkoutLogExerciseUseCases> {
  /**
   * Module whose method builds the use cases; every get() on this factory reaches this same module
   * instance.
   */
  private final WeightsWorkoutModule module;

  private final Provider<WeightsWorkoutManager> workoutManagerProvider;

  private final Provider<Context> contextProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  public WeightsWorkoutModule_ProvidesWeightsWorkoutLogExerciseUseCasesFactory(
      WeightsWorkoutModule module,
      Provider<WeightsWorkoutManager> workoutManagerProvider,
      Provider<Context> contextProvider,
      Provider<SessionStore> sessionStoreProvider) {
    this.module = module;
    this.workoutManagerProvider = workoutManagerProvider;
    this.contextProvider = contextProvider;
    this.sessionStoreProvider = sessionStoreProvider;
  }

  @Override
  public WeightsWorkoutLogExerciseUseCases get() {
    // Nothing is cached here, so each call asks all three providers again and invokes the module
    // method again.
    return providesWeightsWorkoutLogExerciseUseCases(
        module,
        workoutManagerProvider.get(),
        contextProvider.get(),
        sessionStoreProvider.get());
  }

  public static WeightsWorkoutModule_ProvidesWeightsWorkoutLogExerciseUseCasesFactory create(
      WeightsWorkoutModule module,
      Provider<WeightsWorkoutManager> workoutManagerProvider,
      Provider<Context> contextProvider,
      Provider<SessionStore> sessionStoreProvider) {
    return new WeightsWorkoutModule_ProvidesWeightsWorkoutLogExerciseUseCasesFactory(
        module, workoutManagerProvider, contextProvider, sessionStoreProvider);
  }

  public static WeightsWorkoutLogExerciseUseCases providesWeightsWorkoutLogExerciseUseCases(
      WeightsWorkoutModule instance,
      WeightsWorkoutManager workoutManager,
      Context context,
      SessionStore sessionStore) {
    // checkNotNullFromProvides throws a NullPointerException when the module method returns null,
    // so get() never hands out null.
    return Preconditions.checkNotNullFromProvides(
        instance.providesWeightsWorkoutLogExerciseUseCases(
            workoutManager, context, sessionStore));
  }
}
