/*
 * Injects a TroubleshootingFragment's modelFactory field. Construction only records the Provider,
 * and the factory is requested when injectMembers runs. It is then written through the public
 * static injectModelFactory, which can also be used on its own when no Provider is at hand.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TroubleshootingFragment_MembersInjector implements MembersInjector<TroubleshootingFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public TroubleshootingFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<TroubleshootingFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new TroubleshootingFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(TroubleshootingFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(TroubleshootingFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // A null instance throws NullPointerException here, leaving nothing assigned.
    instance.modelFactory = modelFactory;
  }
}
