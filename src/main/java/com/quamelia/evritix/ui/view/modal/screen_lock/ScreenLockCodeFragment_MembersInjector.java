/*
 * Injects ScreenLockCodeFragment's ViewModel factory through Dagger. On every call, injectMembers
 * draws one ViewModelProvider.Factory from the stored provider and passes it to
 * injectModelFactory, which sets the fragment's modelFactory field.
 */
package com.quamelia.evritix.ui.view.modal.screen_lock;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ScreenLockCodeFragment_MembersInjector implements MembersInjector<ScreenLockCodeFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ScreenLockCodeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ScreenLockCodeFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new ScreenLockCodeFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ScreenLockCodeFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * Writes the field directly, so it must stay visible from this package. The static form lets a
   * caller inject a factory it already holds.
   */
  public static void injectModelFactory(ScreenLockCodeFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
