/*
 * Writes a ViewModelProvider.Factory into ChangeSmsConfirmFragment.modelFactory. The injector
 * holds only the provider, and each injectMembers call resolves it afresh before the static setter
 * assigns the value.
 */
package com.quamelia.evritix.ui.view.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeSmsConfirmFragment_MembersInjector implements MembersInjector<ChangeSmsConfirmFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ChangeSmsConfirmFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ChangeSmsConfirmFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new ChangeSmsConfirmFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangeSmsConfirmFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(ChangeSmsConfirmFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // Sets the field with no null check, so the fragment's modelFactory must be reachable from
    // this package. This can be called directly with a factory that is already at hand.
    instance.modelFactory = modelFactory;
  }
}
