/*
 * Sets the NewPasswordFragment's modelFactory to a ViewModelProvider.Factory obtained from the
 * provider held since construction, once per injectMembers call.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NewPasswordFragment_MembersInjector implements MembersInjector<NewPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public NewPasswordFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<NewPasswordFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new NewPasswordFragment_MembersInjector(modelFactoryProvider);
  }

  /**
   * Calls get() on every injection, so a null provider fails here with a NullPointerException.
   */
  @Override
  public void injectMembers(NewPasswordFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * Writes the field directly. Because it is public and static, it can be used without creating
   * the injector.
   */
  public static void injectModelFactory(NewPasswordFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
