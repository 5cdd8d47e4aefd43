/*
 * Supplies ProfileInfoFragment with a ViewModelProvider.Factory. create or the constructor
 * captures the provider, and injectMembers resolves it and passes the value to injectModelFactory.
 */
package com.quamelia.evritix.ui.view.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileInfoFragment_MembersInjector implements MembersInjector<ProfileInfoFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ProfileInfoFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ProfileInfoFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new ProfileInfoFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileInfoFragment instance) {
    // Asks the provider on every call. Injecting the same fragment twice replaces its factory with
    // the second result.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(ProfileInfoFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
