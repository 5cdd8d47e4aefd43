/*
 * Sets the modelFactory field of a WelcomeNoWifiFragment. The injector keeps a single Provider,
 * and on each injectMembers call it obtains a factory and passes it to injectModelFactory. That
 * setter is the one place that writes the field, so a caller with its own factory can use it
 * directly.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WelcomeNoWifiFragment_MembersInjector implements MembersInjector<WelcomeNoWifiFragment> {
  /**
   * The field is final, so the Provider cannot be swapped after construction.
   */
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public WelcomeNoWifiFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<WelcomeNoWifiFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new WelcomeNoWifiFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(WelcomeNoWifiFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(WelcomeNoWifiFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
