/*
 * Gives ProfileAboutFragment its modelFactory. The injector holds the provider captured at
 * creation, and injectMembers fetches a factory from it and delegates the assignment to
 * injectModelFactory.
 */
package com.quamelia.evritix.ui.view.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileAboutFragment_MembersInjector implements MembersInjector<ProfileAboutFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ProfileAboutFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ProfileAboutFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new ProfileAboutFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileAboutFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(ProfileAboutFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // Direct write with no validation, so any previous value is replaced. The field must be
    // reachable from this package.
    instance.modelFactory = modelFactory;
  }
}
