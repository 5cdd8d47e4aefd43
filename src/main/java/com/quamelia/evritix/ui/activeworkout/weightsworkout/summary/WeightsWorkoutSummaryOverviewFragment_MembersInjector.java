/*
 * Sets the presenter field of a WeightsWorkoutSummaryOverviewFragment from the held provider each
 * time injectMembers runs. create builds the injector, and injectPresenter lets a caller assign a
 * presenter it already has.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout.summary;

import com.quamelia.evritix.ui.contract.WorkoutSummaryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightsWorkoutSummaryOverviewFragment_MembersInjector implements MembersInjector<WeightsWorkoutSummaryOverviewFragment> {
  private final Provider<WorkoutSummaryContract.Presenter> presenterProvider;

  public WeightsWorkoutSummaryOverviewFragment_MembersInjector(Provider<WorkoutSummaryContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeightsWorkoutSummaryOverviewFragment> create(
      Provider<WorkoutSummaryContract.Presenter> presenterProvider) {
    return new WeightsWorkoutSummaryOverviewFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeightsWorkoutSummaryOverviewFragment instance) {
    // A fresh get() on every injection, so sharing a presenter across fragments depends on the
    // provider.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(WeightsWorkoutSummaryOverviewFragment instance,
      WorkoutSummaryContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
