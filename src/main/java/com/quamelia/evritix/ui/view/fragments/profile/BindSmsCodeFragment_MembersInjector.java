/*
 * Member injector for BindSmsCodeFragment. It keeps a provider of ViewModelProvider.Factory and,
 * when injectMembers is called, fetches one factory and writes it to the fragment's modelFactory
 * field.
 */
package com.quamelia.evritix.ui.view.fragments.profile;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindSmsCodeFragment_MembersInjector implements MembersInjector<BindSmsCodeFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public BindSmsCodeFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<BindSmsCodeFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new BindSmsCodeFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(BindSmsCodeFragment instance) {
    // The provider is consulted on each call. The field stays unset until this method or
    // injectModelFactory runs.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(BindSmsCodeFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
