/*
 * For a PhoneBindingFragment, fetches a ViewModelProvider.Factory from the stored provider during
 * injectMembers and stores it in modelFactory.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhoneBindingFragment_MembersInjector implements MembersInjector<PhoneBindingFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public PhoneBindingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<PhoneBindingFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new PhoneBindingFragment_MembersInjector(modelFactoryProvider);
  }

  /**
   * One provider lookup per call. Injecting the same fragment again overwrites the factory it
   * already holds.
   */
  @Override
  public void injectMembers(PhoneBindingFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * No null check is made. A null factory is stored as it is, and the fragment sees it only when
   * it reads the field.
   */
  public static void injectModelFactory(PhoneBindingFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
