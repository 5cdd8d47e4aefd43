/*
 * Wires the MembershipWebViewFragment's modelFactory: a ViewModelProvider.Factory provider is held
 * from construction, and a value is drawn from it once per injectMembers call.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MembershipWebViewFragment_MembersInjector implements MembersInjector<MembershipWebViewFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public MembershipWebViewFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<MembershipWebViewFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new MembershipWebViewFragment_MembersInjector(modelFactoryProvider);
  }

  /**
   * Each call fetches again rather than caching, so injected fragments get whatever the binding's
   * scope yields.
   */
  @Override
  public void injectMembers(MembershipWebViewFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  /**
   * Stores the argument as it is, null included.
   */
  public static void injectModelFactory(MembershipWebViewFragment instance,
      ViewModelProvider.Factory modelFactory) {
    instance.modelFactory = modelFactory;
  }
}
