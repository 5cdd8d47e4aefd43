/*
 * Supplies a ManageMachineConnectionFragment with a ViewModelProvider.Factory: the constructor or
 * create keeps the provider, and injectMembers later reads one factory from it into the fragment's
 * modelFactory field.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageMachineConnectionFragment_MembersInjector implements MembersInjector<ManageMachineConnectionFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ManageMachineConnectionFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ManageMachineConnectionFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new ManageMachineConnectionFragment_MembersInjector(modelFactoryProvider);
  }

  /**
   * One get() per injected fragment. An exception from the provider propagates, and the field
   * keeps its earlier value.
   */
  @Override
  public void injectMembers(ManageMachineConnectionFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * A direct field write, so modelFactory must be reachable from this package.
   */
  public static void injectModelFactory(ManageMachineConnectionFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
