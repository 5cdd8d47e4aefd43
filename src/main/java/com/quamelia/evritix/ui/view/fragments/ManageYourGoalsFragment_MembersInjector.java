/*
 * For each ManageYourGoalsFragment passed to injectMembers, pulls a ViewModelProvider.Factory from
 * the stored provider and assigns it to modelFactory, the only member this injector touches.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ManageYourGoalsFragment_MembersInjector implements MembersInjector<ManageYourGoalsFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ManageYourGoalsFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ManageYourGoalsFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new ManageYourGoalsFragment_MembersInjector(modelFactoryProvider);
  }

  /**
   * A null instance causes a NullPointerException in the setter, and a null provider causes one at
   * get().
   */
  @Override
  public void injectMembers(ManageYourGoalsFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * Static, so it works on any fragment of this type without an injector object.
   */
  public static void injectModelFactory(ManageYourGoalsFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
