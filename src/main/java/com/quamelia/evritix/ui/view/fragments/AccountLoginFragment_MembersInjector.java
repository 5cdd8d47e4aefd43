/*
 * Fills the modelFactory field of an AccountLoginFragment with a ViewModelProvider.Factory that
 * comes from the stored Provider each time injectMembers is called.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AccountLoginFragment_MembersInjector implements MembersInjector<AccountLoginFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public AccountLoginFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<AccountLoginFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    // Only wraps the provider; nothing is fetched until injection.
    return new AccountLoginFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountLoginFragment instance) {
    // Gets the factory from the provider during injectMembers, so each injected fragment receives
    // what the provider returns at that moment.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  // Assigns the field with no checks, replacing any value it already held.
  public static void injectModelFactory(AccountLoginFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
