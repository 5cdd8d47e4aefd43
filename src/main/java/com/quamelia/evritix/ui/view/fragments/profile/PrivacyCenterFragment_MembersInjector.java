/*
 * Fills PrivacyCenterFragment.modelFactory from a Dagger Provider of ViewModelProvider.Factory.
 * The constructor keeps the provider, and injectMembers resolves it and hands the value to the
 * static injectModelFactory.
 */
package com.quamelia.evritix.ui.view.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrivacyCenterFragment_MembersInjector implements MembersInjector<PrivacyCenterFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public PrivacyCenterFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<PrivacyCenterFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new PrivacyCenterFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(PrivacyCenterFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(PrivacyCenterFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // A bare field store. Null is accepted, and the target field must not be private for this
    // class to compile.
    instance.modelFactory = modelFactory;
  }
}
