/*
 * Writes a ViewModelProvider.Factory into ProfileSecurityFragment.modelFactory. The injector
 * stores only the provider, and each injectMembers call resolves it before the static setter makes
 * the assignment.
 */
package com.quamelia.evritix.ui.view.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSecurityFragment_MembersInjector implements MembersInjector<ProfileSecurityFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ProfileSecurityFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ProfileSecurityFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new ProfileSecurityFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileSecurityFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(ProfileSecurityFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // Assigns with no null check, so whatever was resolved ends up in the fragment, whose
    // modelFactory field must be visible to this package.
    instance.modelFactory = modelFactory;
  }
}
