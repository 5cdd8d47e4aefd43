/*
 * Copies a ViewModelProvider.Factory from the held provider into the modelFactory field of an
 * existing JustForYouFragment on each injectMembers call. The static injectModelFactory does the
 * same assignment with a factory the caller supplies.
 */
package com.quamelia.evritix.ui.justforyoutab;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class JustForYouFragment_MembersInjector implements MembersInjector<JustForYouFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public JustForYouFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<JustForYouFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new JustForYouFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(JustForYouFragment instance) {
    // The provider is asked anew on every injection.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(JustForYouFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
