/*
 * Member injector that gives FeatureFlagFragment its modelFactory. It stores a Provider of
 * ViewModelProvider.Factory and resolves it once for each injectMembers call.
 */
package com.quamelia.evritix.ui.view.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeatureFlagFragment_MembersInjector implements MembersInjector<FeatureFlagFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public FeatureFlagFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<FeatureFlagFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new FeatureFlagFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(FeatureFlagFragment instance) {
    // Each call fetches anew, so repeated injection can replace the fragment's factory with a
    // different instance if the binding is unscoped.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(FeatureFlagFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
