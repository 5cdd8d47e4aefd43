/*
 * Builds WeightsWorkoutMetricViewModel instances for Dagger from two providers, an application
 * Context and a WeightsWorkoutManager. get() pulls a value from each provider and passes both to
 * newInstance, which calls the constructor, so every get() call yields a new view model.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout;

import android.content.Context;

import com.quamelia.evritix.managers.workouts.WeightsWorkoutManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WeightsWorkoutMetricViewModel_Factory
    implements Factory<WeightsWorkoutMetricViewModel> {
  private final Provider<Context> appContextProvider;

  private final Provider<WeightsWorkoutManager> workoutManagerProvider;

  public WeightsWorkoutMetricViewModel_Factory(
      Provider<Context> appContextProvider,
      Provider<WeightsWorkoutManager> workoutManagerProvider) {
    this.appContextProvider = appContextProvider;
    this.workoutManagerProvider = workoutManagerProvider;
  }

  @Override
  public WeightsWorkoutMetricViewModel get() {
    return newInstance(appContextProvider.get(), workoutManagerProvider.get());
  }

  public static WeightsWorkoutMetricViewModel_Factory create(
      Provider<Context> appContextProvider,
      Provider<WeightsWorkoutManager> workoutManagerProvider) {
    return new WeightsWorkoutMetricViewModel_Factory(appContextProvider, workoutManagerProvider);
  }

  /**
   * Takes the context first and the manager second, matching the view model constructor; it can
   * also be called directly to build a view model without providers.
   */
  public static WeightsWorkoutMetricViewModel newInstance(
      Context appContext, WeightsWorkoutManager workoutManager) {
    return new WeightsWorkoutMetricViewModel(appContext, workoutManager);
  }
}
