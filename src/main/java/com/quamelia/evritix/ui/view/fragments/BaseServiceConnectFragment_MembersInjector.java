/*
 * Injects a ViewModelProvider.Factory into the modelFactory field of a BaseServiceConnectFragment,
 * reading the held Provider each time injectMembers runs and writing the value through
 * injectModelFactory.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class BaseServiceConnectFragment_MembersInjector implements MembersInjector<BaseServiceConnectFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public BaseServiceConnectFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<BaseServiceConnectFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    // Static form of the constructor; it stores the provider and does not call it.
    return new BaseServiceConnectFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(BaseServiceConnectFragment instance) {
    // The provider is called once per injection, not when the injector is created.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  // Plain field assignment; calling it again overwrites the earlier factory, and a null is stored
  // as given.
  public static void injectModelFactory(BaseServiceConnectFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
