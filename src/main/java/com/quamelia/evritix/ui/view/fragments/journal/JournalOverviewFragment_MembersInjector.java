/*
 * Puts a project ViewModelFactory into a JournalOverviewFragment under Dagger's MembersInjector
 * contract. The stored provider is read only when injectMembers runs.
 */
package com.quamelia.evritix.ui.view.fragments.journal;

import com.quamelia.evritix.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalOverviewFragment_MembersInjector implements MembersInjector<JournalOverviewFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public JournalOverviewFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JournalOverviewFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new JournalOverviewFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(JournalOverviewFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so the fragment's viewModelFactory cannot be
   * private and must be reachable from this package. It can also be called on its own to set the
   * field without a provider.
   */
  public static void injectViewModelFactory(JournalOverviewFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
