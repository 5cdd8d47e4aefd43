/*
 * Dagger MembersInjector for ProfileFragment. It keeps a ViewModelProvider.Factory provider and,
 * on each injection, stores one resolved factory in the fragment's modelFactory field.
 */
package com.quamelia.evritix.ui.view.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ProfileFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new ProfileFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(ProfileFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // Static and direct, so the field cannot be private. It stores null without complaint and
    // overwrites any earlier factory.
    instance.modelFactory = modelFactory;
  }
}
