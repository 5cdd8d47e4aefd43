/*
 * Fills the modelFactory field of an AppForcedUpdateFragment with a factory taken from a stored
 * Provider. Construction only keeps the Provider, and injectMembers calls get on it and passes the
 * result to injectModelFactory.
 */
package com.quamelia.evritix.ui.view.activity;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppForcedUpdateFragment_MembersInjector implements MembersInjector<AppForcedUpdateFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public AppForcedUpdateFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<AppForcedUpdateFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new AppForcedUpdateFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(AppForcedUpdateFragment instance) {
    // Each call fetches a fresh result from the Provider, so the Provider sets what one injection
    // receives.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(AppForcedUpdateFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // The field must be visible in this package, because the setter writes it directly.
    instance.modelFactory = modelFactory;
  }
}
