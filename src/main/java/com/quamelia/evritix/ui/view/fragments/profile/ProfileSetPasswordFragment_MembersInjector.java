/*
 * Fills the fragment's modelFactory field with a ViewModelProvider.Factory taken from a Provider.
 * injectMembers fetches the factory and hands it to the static injectModelFactory, which does the
 * plain field assignment.
 */
package com.quamelia.evritix.ui.view.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSetPasswordFragment_MembersInjector implements MembersInjector<ProfileSetPasswordFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ProfileSetPasswordFragment_MembersInjector(Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ProfileSetPasswordFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new ProfileSetPasswordFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileSetPasswordFragment instance) {
    // The provider is asked for a factory on each call, so injecting the same fragment twice
    // repeats the lookup and overwrites the field.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(ProfileSetPasswordFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
