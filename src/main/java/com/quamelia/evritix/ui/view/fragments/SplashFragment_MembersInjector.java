/*
 * Sets the modelFactory of a SplashFragment. A Provider stored at construction is queried inside
 * injectMembers, and the value goes through the static setter, which assigns the field directly.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SplashFragment_MembersInjector implements MembersInjector<SplashFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public SplashFragment_MembersInjector(Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<SplashFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new SplashFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(SplashFragment instance) {
    // Repeated calls fetch again and overwrite the previous factory.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * Calling this setter on its own skips the Provider entirely.
   */
  public static void injectModelFactory(SplashFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
