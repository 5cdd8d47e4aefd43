/*
 * Dagger member injector that sets JournalPastWorkoutsFragment.viewModelFactory. It resolves the
 * stored provider at injection time and writes the value through a static helper that other
 * generated code can also call.
 */
package com.quamelia.evritix.ui.view.fragments.journal;

import com.quamelia.evritix.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalPastWorkoutsFragment_MembersInjector implements MembersInjector<JournalPastWorkoutsFragment> {
  /**
   * Kept as a Provider rather than a ready value, so nothing is resolved while the injector is
   * built.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public JournalPastWorkoutsFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JournalPastWorkoutsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new JournalPastWorkoutsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(JournalPastWorkoutsFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(JournalPastWorkoutsFragment instance,
      ViewModelFactory viewModelFactory) {
    // A plain field write, which requires the target field to be non-private in this package.
    // Calling it twice overwrites the first factory.
    instance.viewModelFactory = viewModelFactory;
  }
}
