/*
 * Dagger MembersInjector for WorkoutHistoryListFragment that holds a ViewModelFactory provider
 * and, on each injection, copies one resolved factory into the fragment's viewModelFactory field.
 */
package com.quamelia.evritix.ui.view.fragments.journal;

import com.quamelia.evritix.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WorkoutHistoryListFragment_MembersInjector implements MembersInjector<WorkoutHistoryListFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public WorkoutHistoryListFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<WorkoutHistoryListFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new WorkoutHistoryListFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(WorkoutHistoryListFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Static so that injection code can set the field with an already obtained factory. It stores
   * whatever it is given, null included, and the fragment field must not be private.
   */
  public static void injectViewModelFactory(WorkoutHistoryListFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
