/*
 * Injects an androidx ViewModelProvider.Factory into AppsAndServicesFragment.modelFactory.
 * injectMembers resolves the held provider and hands the result to the static injectModelFactory,
 * which makes the assignment.
 */
package com.quamelia.evritix.ui.view.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AppsAndServicesFragment_MembersInjector implements MembersInjector<AppsAndServicesFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public AppsAndServicesFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<AppsAndServicesFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new AppsAndServicesFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(AppsAndServicesFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(AppsAndServicesFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // Direct assignment, with no check or copy. The fragment's modelFactory field must be visible
    // to this package, and a null value is stored unchanged.
    instance.modelFactory = modelFactory;
  }
}
