/*
 * Sets BindSmsConfirmFragment.modelFactory to an androidx ViewModelProvider.Factory taken from a
 * Dagger Provider. The provider is captured at construction and resolved only inside
 * injectMembers.
 */
package com.quamelia.evritix.ui.view.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindSmsConfirmFragment_MembersInjector implements MembersInjector<BindSmsConfirmFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public BindSmsConfirmFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<BindSmsConfirmFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new BindSmsConfirmFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(BindSmsConfirmFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(BindSmsConfirmFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // Overwrites any earlier value, so calling it twice leaves only the second factory. The field
    // cannot be private.
    instance.modelFactory = modelFactory;
  }
}
