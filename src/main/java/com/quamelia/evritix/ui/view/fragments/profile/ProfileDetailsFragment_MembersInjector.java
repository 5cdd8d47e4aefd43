/*
 * Sets ProfileDetailsFragment.modelFactory using a Dagger Provider of ViewModelProvider.Factory.
 * The value is resolved only inside injectMembers, so building the injector has no effect on the
 * fragment.
 */
package com.quamelia.evritix.ui.view.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileDetailsFragment_MembersInjector implements MembersInjector<ProfileDetailsFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ProfileDetailsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ProfileDetailsFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new ProfileDetailsFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileDetailsFragment instance) {
    // Resolves first and then writes. If get() throws, the fragment keeps its previous
    // modelFactory.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(ProfileDetailsFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
