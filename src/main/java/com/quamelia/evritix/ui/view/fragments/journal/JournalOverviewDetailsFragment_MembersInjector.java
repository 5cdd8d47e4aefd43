/*
 * Fills the viewModelFactory field of a JournalOverviewDetailsFragment from a Dagger Provider. The
 * constructor or create keeps the provider, and each injectMembers call takes one ViewModelFactory
 * from it and passes it to the static setter.
 */
package com.quamelia.evritix.ui.view.fragments.journal;

import com.quamelia.evritix.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalOverviewDetailsFragment_MembersInjector implements MembersInjector<JournalOverviewDetailsFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public JournalOverviewDetailsFragment_MembersInjector(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JournalOverviewDetailsFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new JournalOverviewDetailsFragment_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(JournalOverviewDetailsFragment instance) {
    // get() runs on every injection, not once at construction, so each fragment receives whatever
    // the binding yields at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(JournalOverviewDetailsFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
