/*
 * Sets a JournalFragment's viewModelFactory from a provider of the app's own ViewModelFactory
 * type, not the ViewModelProvider.Factory that the neighbouring fragments receive.
 */
package com.quamelia.evritix.ui.view.fragments;

import com.quamelia.evritix.injection.ViewModelFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JournalFragment_MembersInjector implements MembersInjector<JournalFragment> {
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  public JournalFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<JournalFragment> create(
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    return new JournalFragment_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Resolves the provider anew on each call, so injecting the same fragment twice replaces the
   * first factory.
   */
  @Override
  public void injectMembers(JournalFragment instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * The field is assigned directly and is not checked for null.
   */
  public static void injectViewModelFactory(JournalFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
