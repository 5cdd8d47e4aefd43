/*
 * Sets the modelFactory field of a TargetsExplanationFragment from a ViewModelProvider.Factory
 * Provider held by this injector. The constructor or create only stores the Provider, and each
 * injectMembers call fetches a factory from it and hands it to the static setter.
 */
package com.quamelia.evritix.ui.targets;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TargetsExplanationFragment_MembersInjector implements MembersInjector<TargetsExplanationFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public TargetsExplanationFragment_MembersInjector(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<TargetsExplanationFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new TargetsExplanationFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(TargetsExplanationFragment instance) {
    // The Provider is asked at injection time, once per call, not when the injector is built.
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(TargetsExplanationFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // The factory is stored with no null check, so a null factory replaces the field's value.
    instance.modelFactory = modelFactory;
  }
}
