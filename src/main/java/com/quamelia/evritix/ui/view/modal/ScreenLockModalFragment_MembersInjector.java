/*
 * Sets the modelFactory field of a ScreenLockModalFragment. It reads a ViewModelProvider.Factory
 * from the Provider held since construction and leaves the write to injectModelFactory.
 */
package com.quamelia.evritix.ui.view.modal;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenLockModalFragment_MembersInjector implements MembersInjector<ScreenLockModalFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ScreenLockModalFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  /**
   * Same as the constructor, exposed as a static method that returns the MembersInjector
   * interface.
   */
  public static MembersInjector<ScreenLockModalFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new ScreenLockModalFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ScreenLockModalFragment instance) {
    // The fragment's field is overwritten on every call, so injecting twice leaves the factory
    // from the latest provider lookup.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(ScreenLockModalFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
