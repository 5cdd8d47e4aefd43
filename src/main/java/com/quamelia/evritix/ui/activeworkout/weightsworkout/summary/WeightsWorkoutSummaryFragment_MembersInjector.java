/*
 * Fills two fields of an existing WeightsWorkoutSummaryFragment: the summary presenter and the
 * ViewModelProvider.Factory. Each comes from its own provider. The static helpers set one field
 * each, so a caller holding a ready value can assign it without building the injector.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout.summary;

import androidx.lifecycle.ViewModelProvider;

import com.quamelia.evritix.ui.contract.WorkoutSummaryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeightsWorkoutSummaryFragment_MembersInjector implements MembersInjector<WeightsWorkoutSummaryFragment> {
  private final Provider<WorkoutSummaryContract.Presenter> presenterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WeightsWorkoutSummaryFragment_MembersInjector(
      Provider<WorkoutSummaryContract.Presenter> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WeightsWorkoutSummaryFragment> create(
      Provider<WorkoutSummaryContract.Presenter> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WeightsWorkoutSummaryFragment_MembersInjector(presenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WeightsWorkoutSummaryFragment instance) {
    // The presenter is set first, then the factory, and each is fetched from its provider when
    // injection runs.
    injectPresenter(instance, presenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPresenter(WeightsWorkoutSummaryFragment instance,
      WorkoutSummaryContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewModelFactory(WeightsWorkoutSummaryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    // Direct field writes need both fields to be visible from this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
