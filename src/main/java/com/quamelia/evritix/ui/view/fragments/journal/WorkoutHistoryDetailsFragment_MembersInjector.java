/*
 * Supplies WorkoutHistoryDetailsFragment with its ViewModelFactory. The provider captured by
 * create or the constructor is asked for a value each time injectMembers runs, and the static
 * injectViewModelFactory then stores that value on the fragment.
 */
package com.quamelia.evritix.ui.view.fragments.journal;

import com.quamelia.evritix.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutHistoryDetailsFragment_MembersInjector implements MembersInjector<WorkoutHistoryDetailsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public WorkoutHistoryDetailsFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WorkoutHistoryDetailsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new WorkoutHistoryDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WorkoutHistoryDetailsFragment instance) {
    // Resolves the provider first and then writes, so a failure inside get() leaves the field
    // unchanged.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(WorkoutHistoryDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
