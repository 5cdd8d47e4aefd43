/*
 * Fills the modelFactory field of a ProgramsTabFragment. The constructor and create only keep the
 * Provider. injectMembers reads it once per call and hands the value to the static setter, which
 * other code can also call directly.
 */
package com.quamelia.evritix.ui.view.fragments;

import androidx.lifecycle.ViewModelProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProgramsTabFragment_MembersInjector implements MembersInjector<ProgramsTabFragment> {
  private final Provider<ViewModelProvider.Factory> modelFactoryProvider;

  public ProgramsTabFragment_MembersInjector(Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    this.modelFactoryProvider = modelFactoryProvider;
  }

  public static MembersInjector<ProgramsTabFragment> create(
      Provider<ViewModelProvider.Factory> modelFactoryProvider) {
    return new ProgramsTabFragment_MembersInjector(modelFactoryProvider);
  }

  @Override
  public void injectMembers(ProgramsTabFragment instance) {
    injectModelFactory(instance, modelFactoryProvider.get());
  }

  public static void injectModelFactory(ProgramsTabFragment instance,
      ViewModelProvider.Factory modelFactory) {
    // There is no null check: a null instance throws NullPointerException, and a null factory is
    // stored as given.
    instance.modelFactory = modelFactory;
  }
}
