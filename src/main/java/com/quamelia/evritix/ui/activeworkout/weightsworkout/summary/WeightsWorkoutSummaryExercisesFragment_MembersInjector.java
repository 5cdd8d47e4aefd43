/*
 * Sets the presenter field of a WeightsWorkoutSummaryExercisesFragment that already exists, using
 * the held provider. The static create and injectPresenter methods let callers build the injector
 * or assign the field themselves.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout.summary;

import com.quamelia.evritix.ui.contract.WorkoutSummaryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightsWorkoutSummaryExercisesFragment_MembersInjector implements MembersInjector<WeightsWorkoutSummaryExercisesFragment> {
  private final Provider<WorkoutSummaryContract.Presenter> presenterProvider;

  public WeightsWorkoutSummaryExercisesFragment_MembersInjector(Provider<WorkoutSummaryContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeightsWorkoutSummaryExercisesFragment> create(
      Provider<WorkoutSummaryContract.Presenter> presenterProvider) {
    return new WeightsWorkoutSummaryExercisesFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeightsWorkoutSummaryExercisesFragment instance) {
    // The provider is asked again on each injection, so whether fragments share a presenter
    // depends on what the provider returns.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WeightsWorkoutSummaryExercisesFragment instance,
      WorkoutSummaryContract.Presenter presenter) {
    // The field is written directly, so it must not be private.
    instance.presenter = presenter;
  }
}
