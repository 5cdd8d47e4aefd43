/*
 * Assigns a WelcomeScreenFragment its modelFactory. A Provider is stored when the injector is
 * built, through the constructor or create. injectMembers later fetches from it and calls the
 * static setter, which does a plain field write with no null checks.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeScreenFragment_MembersInjector implements MembersInjector<WelcomeScreenFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public WelcomeScreenFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<WelcomeScreenFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new WelcomeScreenFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(WelcomeScreenFragment instance) {
    // If get() throws, the fragment is left untouched.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(WelcomeScreenFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
