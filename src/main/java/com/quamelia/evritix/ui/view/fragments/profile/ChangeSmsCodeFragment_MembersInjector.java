/*
 * Delivers a ViewModelProvider.Factory to ChangeSmsCodeFragment through Dagger's MembersInjector.
 * create builds the injector, and injectMembers resolves the provider and stores the factory
 * through injectModelFactory.
 */
package com.quamelia.evritix.ui.view.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangeSmsCodeFragment_MembersInjector implements MembersInjector<ChangeSmsCodeFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ChangeSmsCodeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ChangeSmsCodeFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new ChangeSmsCodeFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ChangeSmsCodeFragment instance) {
    // get() is called before the write, so an exception thrown by the provider leaves the
    // fragment's field untouched.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(ChangeSmsCodeFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
