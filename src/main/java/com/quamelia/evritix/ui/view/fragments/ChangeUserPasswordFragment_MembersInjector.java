/*
 * Gives a ChangeUserPasswordFragment its ViewModelProvider.Factory: injectMembers asks the stored
 * Provider for a value and injectModelFactory assigns it to the fragment's modelFactory field.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class ChangeUserPasswordFragment_MembersInjector implements MembersInjector<ChangeUserPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ChangeUserPasswordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ChangeUserPasswordFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    // Wraps the provider in a new injector without fetching from it.
    return new ChangeUserPasswordFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangeUserPasswordFragment instance) {
    // Reads the provider at injection time, so each fragment gets whatever the provider returns at
    // that point.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  // Assigns the field directly, replacing any earlier value and accepting null unchanged.
  public static void injectModelFactory(ChangeUserPasswordFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
