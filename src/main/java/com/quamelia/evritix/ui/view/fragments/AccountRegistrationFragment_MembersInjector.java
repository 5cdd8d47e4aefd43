/*
 * Gives an AccountRegistrationFragment its ViewModelProvider.Factory by reading the stored
 * Provider on every injectMembers call and assigning the result to the fragment's modelFactory
 * field.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class AccountRegistrationFragment_MembersInjector implements MembersInjector<AccountRegistrationFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public AccountRegistrationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<AccountRegistrationFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    // Equivalent to the constructor; the provider is kept, not invoked.
    return new AccountRegistrationFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(AccountRegistrationFragment instance) {
    // The provider is read here, once per injected fragment, rather than cached in the injector.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  // Direct field write with no null check; a later call overwrites an earlier one.
  public static void injectModelFactory(AccountRegistrationFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
