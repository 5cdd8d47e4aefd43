/*
 * Sets a RightDrawerFragment's modelFactory from a stored Provider. Construction fetches nothing,
 * so an empty or failing Provider only shows up when injectMembers runs. That method gets a value
 * and routes it through the static setter.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RightDrawerFragment_MembersInjector implements MembersInjector<RightDrawerFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public RightDrawerFragment_MembersInjector(Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<RightDrawerFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new RightDrawerFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(RightDrawerFragment instance) {
    // Each call asks the Provider again and overwrites the field with that result.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(RightDrawerFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
