/*
 * Injects the modelFactory field of a RightDrawerMachineFragment. A Provider is kept from
 * construction, either directly or through create. injectMembers then pulls one factory from it
 * and assigns it through injectModelFactory. The setter writes the field directly, so that field
 * must stay visible within this package.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RightDrawerMachineFragment_MembersInjector implements MembersInjector<RightDrawerMachineFragment> {
  /**
   * Held for the injector's lifetime and read only in injectMembers.
   */
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public RightDrawerMachineFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<RightDrawerMachineFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new RightDrawerMachineFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(RightDrawerMachineFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(RightDrawerMachineFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
