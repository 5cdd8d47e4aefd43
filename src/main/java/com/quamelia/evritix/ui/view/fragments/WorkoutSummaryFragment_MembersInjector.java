/*
 * Fills two fields of a WorkoutSummaryFragment, a WorkoutSummaryContract.Presenter and a
 * viewModelFactory, each from its own Provider supplied at construction. injectMembers fetches and
 * assigns them one after the other through separate static setters. The factory field here is
 * named viewModelFactory. Both the constructor and create take the presenter Provider first and
 * the factory Provider second.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import com.quamelia.evritix.ui.contract.WorkoutSummaryContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutSummaryFragment_MembersInjector implements MembersInjector<WorkoutSummaryFragment> {
  private final Provider<WorkoutSummaryContract.Presenter> presenterProvider;

  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public WorkoutSummaryFragment_MembersInjector(
      Provider<WorkoutSummaryContract.Presenter> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.presenterProvider = presenterProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WorkoutSummaryFragment> create(
      Provider<WorkoutSummaryContract.Presenter> presenterProvider,
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new WorkoutSummaryFragment_MembersInjector(presenterProvider, viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WorkoutSummaryFragment instance) {
    // The presenter is set first. If the factory Provider throws, the presenter is already
    // assigned and viewModelFactory is not.
    injectPresenter(instance, presenterProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectPresenter(WorkoutSummaryFragment instance,
      WorkoutSummaryContract.Presenter presenter) {
    instance.presenter = presenter;
  }

  public static void injectViewModelFactory(WorkoutSummaryFragment instance,
      ViewModelProvider.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
