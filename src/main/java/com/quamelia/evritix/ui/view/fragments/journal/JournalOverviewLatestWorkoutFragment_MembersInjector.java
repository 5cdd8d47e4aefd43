/*
 * Injects a ViewModelFactory into JournalOverviewLatestWorkoutFragment. create and the constructor
 * only capture the provider, and injectMembers resolves it and writes the result through
 * injectViewModelFactory.
 */
package com.quamelia.evritix.ui.view.fragments.journal;

import com.quamelia.evritix.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalOverviewLatestWorkoutFragment_MembersInjector implements MembersInjector<JournalOverviewLatestWorkoutFragment> {
  /**
   * Held unchanged for the injector's lifetime, and dereferenced on each injectMembers call.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public JournalOverviewLatestWorkoutFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JournalOverviewLatestWorkoutFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new JournalOverviewLatestWorkoutFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(JournalOverviewLatestWorkoutFragment instance) {
    // Until this runs, the fragment's viewModelFactory keeps its default value. A null from the
    // provider is stored as is.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(JournalOverviewLatestWorkoutFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
