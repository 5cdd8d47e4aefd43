/*
 * Gives a UserSelectionFragment its ViewModelProvider.Factory. The stored Provider is queried
 * inside injectMembers, and the result is written to modelFactory through the static
 * injectModelFactory.
 */
package com.quamelia.evritix.ui.view.modal;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class UserSelectionFragment_MembersInjector implements MembersInjector<UserSelectionFragment> {
  /**
   * The provider is kept for the injector's lifetime and queried once per injected fragment.
   */
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public UserSelectionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<UserSelectionFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new UserSelectionFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(UserSelectionFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * Does the assignment without checks, so a null factory is stored as it is.
   */
  public static void injectModelFactory(UserSelectionFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
